package app.resources;

/**
 * Holds only public static final int constants, each naming one drawable by its field name, and
 * the class is abstract, so callers read the values straight off the class, as in
 * DrawableIds.mtrl_ic_error, rather than from an instance. Every initializer is a literal, so each
 * field is a compile-time constant that javac copies into any class that reads it. A changed value
 * here therefore reaches other classes only once they are recompiled. The same property lets these
 * names serve as case labels in a switch.
 */
abstract public class DrawableIds {

	/**
	 * Every value shares the upper sixteen bits 0x7f08 and differs only in the lower sixteen. This
	 * first one is 0x7f08 * 65536 + 0x72 = 2131230834. Because the top byte 0x7f is below 0x80,
	 * every value stays positive in an int; the largest, 0x7f08066e, is 2131232366. Values rise
	 * strictly in the same order as the field names sorted by character code, so no two constants
	 * share a value.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080072;
	public static final int abc_action_bar_item_background_material = 0x7f080073;
	public static final int abc_btn_borderless_material = 0x7f080074;
	public static final int abc_btn_check_material = 0x7f080075;
	public static final int abc_btn_check_material_anim = 0x7f080076;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080077;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080078;
	public static final int abc_btn_colored_material = 0x7f080079;
	public static final int abc_btn_default_mtrl_shape = 0x7f08007a;
	public static final int abc_btn_radio_material = 0x7f08007b;
	public static final int abc_btn_radio_material_anim = 0x7f08007c;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08007d;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08007e;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08007f;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080080;
	public static final int abc_cab_background_internal_bg = 0x7f080081;
	public static final int abc_cab_background_top_material = 0x7f080082;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080083;
	public static final int abc_control_background_material = 0x7f080084;
	public static final int abc_dialog_material_background = 0x7f080085;
	public static final int abc_edit_text_material = 0x7f080086;
	public static final int abc_ic_ab_back_material = 0x7f080087;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080088;
	public static final int abc_ic_clear_material = 0x7f080089;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08008a;
	public static final int abc_ic_go_search_api_material = 0x7f08008b;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08008c;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08008d;
	public static final int abc_ic_menu_overflow_material = 0x7f08008e;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08008f;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080090;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080091;
	public static final int abc_ic_search_api_material = 0x7f080092;
	public static final int abc_ic_voice_search_api_material = 0x7f080093;
	public static final int abc_item_background_holo_dark = 0x7f080094;
	public static final int abc_item_background_holo_light = 0x7f080095;
	public static final int abc_list_divider_material = 0x7f080096;
	public static final int abc_list_divider_mtrl_alpha = 0x7f080097;
	public static final int abc_list_focused_holo = 0x7f080098;
	public static final int abc_list_longpressed_holo = 0x7f080099;
	public static final int abc_list_pressed_holo_dark = 0x7f08009a;
	public static final int abc_list_pressed_holo_light = 0x7f08009b;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f08009c;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f08009d;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f08009e;
	public static final int abc_list_selector_disabled_holo_light = 0x7f08009f;
	public static final int abc_list_selector_holo_dark = 0x7f0800a0;
	public static final int abc_list_selector_holo_light = 0x7f0800a1;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800a2;
	public static final int abc_popup_background_mtrl_mult = 0x7f0800a3;
	public static final int abc_ratingbar_indicator_material = 0x7f0800a4;
	public static final int abc_ratingbar_material = 0x7f0800a5;
	public static final int abc_ratingbar_small_material = 0x7f0800a6;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800a7;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800a8;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800a9;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800aa;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800ab;
	public static final int abc_seekbar_thumb_material = 0x7f0800ac;
	public static final int abc_seekbar_tick_mark_material = 0x7f0800ad;
	public static final int abc_seekbar_track_material = 0x7f0800ae;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f0800af;
	public static final int abc_spinner_textfield_background_material = 0x7f0800b0;
	public static final int abc_star_black_48dp = 0x7f0800b1;
	public static final int abc_star_half_black_48dp = 0x7f0800b2;
	public static final int abc_switch_thumb_material = 0x7f0800b3;
	public static final int abc_switch_track_mtrl_alpha = 0x7f0800b4;
	public static final int abc_tab_indicator_material = 0x7f0800b5;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800b6;
	/**
	 * This entry shows the sort is by character code rather than by word. The underscore (0x5f)
	 * comes before 'f' (0x66), so abc_text_cursor_material and the three abc_text_select_handle_
	 * entries take 0xb7 to 0xba before abc_textfield_ starts at 0xbb.
	 */
	public static final int abc_text_cursor_material = 0x7f0800b7;
	public static final int abc_text_select_handle_left_mtrl = 0x7f0800b8;
	public static final int abc_text_select_handle_middle_mtrl = 0x7f0800b9;
	public static final int abc_text_select_handle_right_mtrl = 0x7f0800ba;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800bb;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f0800bc;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800bd;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800be;
	public static final int abc_textfield_search_material = 0x7f0800bf;
	/**
	 * This closes an unbroken run of 79 consecutive values from 0x72 to 0xc0. The next field jumps
	 * to 0x12c, skipping 107 values, so an ID cannot be found by adding one to its neighbour
	 * across a prefix change.
	 */
	public static final int abc_vector_test = 0x7f0800c0;
	/**
	 * These two sit at adjacent values 0x12c and 0x12d. The next constant resumes 42 values later,
	 * at 0x158.
	 */
	public static final int avd_hide_password = 0x7f08012c;
	public static final int avd_show_password = 0x7f08012d;
	/**
	 * The eight btn_ constants fill 0x158 through 0x15f without a gap. design_fab_background then
	 * lands 127 values further on, at 0x1df.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f080158;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080159;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f08015a;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08015b;
	public static final int btn_radio_off_mtrl = 0x7f08015c;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08015d;
	public static final int btn_radio_on_mtrl = 0x7f08015e;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08015f;
	/**
	 * The five design_ entries run consecutively from 0x1df to 0x1e3. The following ic_ entry lies
	 * 210 values beyond, at 0x2b6.
	 */
	public static final int design_fab_background = 0x7f0801df;
	public static final int design_ic_visibility = 0x7f0801e0;
	public static final int design_ic_visibility_off = 0x7f0801e1;
	public static final int design_password_eye = 0x7f0801e2;
	public static final int design_snackbar_background = 0x7f0801e3;
	/**
	 * Within the ic_ prefix the values are not consecutive. They step from 0x2b6 to 0x2da, from
	 * 0x2df to 0x2e3 and from 0x2e4 to 0x319, yet their order still matches the name order.
	 */
	public static final int ic_arrow_back_black_24 = 0x7f0802b6;
	public static final int ic_call_answer = 0x7f0802da;
	public static final int ic_call_answer_low = 0x7f0802db;
	public static final int ic_call_answer_video = 0x7f0802dc;
	public static final int ic_call_answer_video_low = 0x7f0802dd;
	public static final int ic_call_decline = 0x7f0802de;
	public static final int ic_call_decline_low = 0x7f0802df;
	public static final int ic_clear_black_24 = 0x7f0802e3;
	public static final int ic_clock_black_24dp = 0x7f0802e4;
	public static final int ic_keyboard_black_24dp = 0x7f080319;
	/**
	 * ic_m3_ sorts before ic_mtrl_ because the character '3' precedes 't'. The values agree: 0x322
	 * to 0x324 here, then 0x330 onward after an eleven-value jump.
	 */
	public static final int ic_m3_chip_check = 0x7f080322;
	public static final int ic_m3_chip_checked_circle = 0x7f080323;
	public static final int ic_m3_chip_close = 0x7f080324;
	public static final int ic_mtrl_checked_circle = 0x7f080330;
	public static final int ic_mtrl_chip_checked_black = 0x7f080331;
	public static final int ic_mtrl_chip_checked_circle = 0x7f080332;
	public static final int ic_mtrl_chip_close_circle = 0x7f080333;
	/**
	 * At 0x349 this is the last ic_ value. It is followed 52 values later by indeterminate_static
	 * at 0x37e.
	 */
	public static final int ic_search_black_24 = 0x7f080349;
	public static final int indeterminate_static = 0x7f08037e;
	/**
	 * m3_ names precede material_ names for the same reason as at ic_m3_, since '3' is lower than
	 * 'a'. The eleven m3_ values, 0x39a to 0x3a4, are consecutive, and material_ begins 14 values
	 * after the last of them.
	 */
	public static final int m3_avd_hide_password = 0x7f08039a;
	public static final int m3_avd_show_password = 0x7f08039b;
	public static final int m3_bottom_sheet_drag_handle = 0x7f08039c;
	public static final int m3_password_eye = 0x7f08039d;
	public static final int m3_popupmenu_background_overlay = 0x7f08039e;
	public static final int m3_radiobutton_ripple = 0x7f08039f;
	public static final int m3_selection_control_ripple = 0x7f0803a0;
	public static final int m3_tabs_background = 0x7f0803a1;
	public static final int m3_tabs_line_indicator = 0x7f0803a2;
	public static final int m3_tabs_rounded_line_indicator = 0x7f0803a3;
	public static final int m3_tabs_transparent_background = 0x7f0803a4;
	/**
	 * The ten material_ constants take 0x3b3 through 0x3bc in unbroken order, leaving 17 values
	 * before mtrl_ starts.
	 */
	public static final int material_cursor_drawable = 0x7f0803b3;
	public static final int material_ic_calendar_black_24dp = 0x7f0803b4;
	public static final int material_ic_clear_black_24dp = 0x7f0803b5;
	public static final int material_ic_edit_black_24dp = 0x7f0803b6;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803b7;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803b8;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803b9;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803ba;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0803bb;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0803bc;
	/**
	 * The mtrl_ prefix forms a run of 37 consecutive values from 0x3ce to 0x3f2, the longest after
	 * the abc_ run. Adding or renaming an entry here would shift the alphabetical position it must
	 * occupy to keep the ordering invariant.
	 */
	public static final int mtrl_bottomsheet_drag_handle = 0x7f0803ce;
	public static final int mtrl_checkbox_button = 0x7f0803cf;
	public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0803d0;
	public static final int mtrl_checkbox_button_icon = 0x7f0803d1;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0803d2;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0803d3;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0803d4;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0803d5;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0803d6;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0803d7;
	public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0803d8;
	public static final int mtrl_dialog_background = 0x7f0803d9;
	public static final int mtrl_dropdown_arrow = 0x7f0803da;
	public static final int mtrl_ic_arrow_drop_down = 0x7f0803db;
	public static final int mtrl_ic_arrow_drop_up = 0x7f0803dc;
	public static final int mtrl_ic_cancel = 0x7f0803dd;
	public static final int mtrl_ic_check_mark = 0x7f0803de;
	public static final int mtrl_ic_checkbox_checked = 0x7f0803df;
	public static final int mtrl_ic_checkbox_unchecked = 0x7f0803e0;
	public static final int mtrl_ic_error = 0x7f0803e1;
	public static final int mtrl_ic_indeterminate = 0x7f0803e2;
	public static final int mtrl_navigation_bar_item_background = 0x7f0803e3;
	public static final int mtrl_popupmenu_background = 0x7f0803e4;
	public static final int mtrl_popupmenu_background_overlay = 0x7f0803e5;
	/**
	 * The mtrl_switch_thumb_ variants sort by their suffix text, so _checked_pressed (0x3e8)
	 * precedes _checked_unchecked (0x3e9), and _pressed (0x3ea) precedes _pressed_checked (0x3eb).
	 */
	public static final int mtrl_switch_thumb = 0x7f0803e6;
	public static final int mtrl_switch_thumb_checked = 0x7f0803e7;
	public static final int mtrl_switch_thumb_checked_pressed = 0x7f0803e8;
	public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0803e9;
	public static final int mtrl_switch_thumb_pressed = 0x7f0803ea;
	public static final int mtrl_switch_thumb_pressed_checked = 0x7f0803eb;
	public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0803ec;
	public static final int mtrl_switch_thumb_unchecked = 0x7f0803ed;
	public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0803ee;
	public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0803ef;
	public static final int mtrl_switch_track = 0x7f0803f0;
	public static final int mtrl_switch_track_decoration = 0x7f0803f1;
	public static final int mtrl_tabs_default_indicator = 0x7f0803f2;
	/**
	 * This entry sits three values past mtrl_tabs_default_indicator, at 0x3f6, and ten before the
	 * first notification_ constant.
	 */
	public static final int navigation_empty_icon = 0x7f0803f6;
	/**
	 * The notification_ values skip 0x402, 0x409 to 0x40a, and 0x40d to 0x40e. An offset computed
	 * from notification_bg would therefore land on values that no field here carries.
	 */
	public static final int notification_action_background = 0x7f080401;
	public static final int notification_bg = 0x7f080403;
	public static final int notification_bg_low = 0x7f080404;
	public static final int notification_bg_low_normal = 0x7f080405;
	public static final int notification_bg_low_pressed = 0x7f080406;
	public static final int notification_bg_normal = 0x7f080407;
	public static final int notification_bg_normal_pressed = 0x7f080408;
	public static final int notification_icon_background = 0x7f08040b;
	public static final int notification_oversize_large_icon_bg = 0x7f08040c;
	public static final int notification_template_icon_bg = 0x7f08040f;
	public static final int notification_template_icon_low_bg = 0x7f080410;
	public static final int notification_tile_bg = 0x7f080411;
	/**
	 * notify_ follows notification_ because 'y' sorts after 'i', giving 0x412, directly after
	 * notification_tile_bg at 0x411.
	 */
	public static final int notify_panel_notification_icon_bg = 0x7f080412;
	/**
	 * At 0x652 this value is 575 past notify_panel_notification_icon_bg, the widest jump between
	 * neighbouring fields in the class.
	 */
	public static final int test_level_drawable = 0x7f080652;
	public static final int tooltip_frame_dark = 0x7f08066d;
	/**
	 * Together with tooltip_frame_dark at 0x66d, this entry ends the list at 0x66e, the highest
	 * value declared, 26 values after test_level_drawable.
	 */
	public static final int tooltip_frame_light = 0x7f08066e;

}
