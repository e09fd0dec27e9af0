/*
 * Declares a flat table of public static final int constants, written in ascending name order by
 * character code, with values that also rise strictly from first to last, so no two constants
 * share a value. Each is a compile-time constant, so a class that reads one gets the number copied
 * in when that class is compiled, and a changed value reaches it only after it is recompiled.
 * Nothing here reads, changes or maps a value back to its name; the class holds the constants and
 * nothing else.
 */
package app.editor.toolbar;

/**
 * Abstract with an implicit public no-argument constructor, so it cannot be instantiated directly,
 * though a subclass can be and inherits every constant. Reading a constant needs no instance,
 * since every member is static.
 */
public abstract class DrawableResources {
   /**
    * First and lowest value. From here through abc_vector_test the values form one unbroken run
    * one apart, 2131230834 to 2131230912, which is 79 constants since 2131230912 - 2131230834 + 1
    * = 79.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230834;
   public static final int abc_action_bar_item_background_material = 2131230835;
   public static final int abc_btn_borderless_material = 2131230836;
   public static final int abc_btn_check_material = 2131230837;
   public static final int abc_btn_check_material_anim = 2131230838;
   /**
    * Digits at the end of names such as _000 and _015 are part of the identifiers, not offsets:
    * the values 2131230839 and 2131230840 still step by one, not by 15.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230839;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230840;
   public static final int abc_btn_colored_material = 2131230841;
   public static final int abc_btn_default_mtrl_shape = 2131230842;
   public static final int abc_btn_radio_material = 2131230843;
   public static final int abc_btn_radio_material_anim = 2131230844;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230845;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230846;
   /**
    * Here too the suffixes _00001 and _00012 do not show in the values, which are neighbours:
    * 2131230847 and 2131230848.
    */
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230847;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230848;
   public static final int abc_cab_background_internal_bg = 2131230849;
   public static final int abc_cab_background_top_material = 2131230850;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230851;
   public static final int abc_control_background_material = 2131230852;
   public static final int abc_dialog_material_background = 2131230853;
   public static final int abc_edit_text_material = 2131230854;
   public static final int abc_ic_ab_back_material = 2131230855;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230856;
   public static final int abc_ic_clear_material = 2131230857;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230858;
   public static final int abc_ic_go_search_api_material = 2131230859;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230860;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230861;
   public static final int abc_ic_menu_overflow_material = 2131230862;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230863;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230864;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230865;
   public static final int abc_ic_search_api_material = 2131230866;
   public static final int abc_ic_voice_search_api_material = 2131230867;
   public static final int abc_item_background_holo_dark = 2131230868;
   public static final int abc_item_background_holo_light = 2131230869;
   public static final int abc_list_divider_material = 2131230870;
   public static final int abc_list_divider_mtrl_alpha = 2131230871;
   public static final int abc_list_focused_holo = 2131230872;
   public static final int abc_list_longpressed_holo = 2131230873;
   public static final int abc_list_pressed_holo_dark = 2131230874;
   public static final int abc_list_pressed_holo_light = 2131230875;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230876;
   public static final int abc_list_selector_background_transition_holo_light = 2131230877;
   public static final int abc_list_selector_disabled_holo_dark = 2131230878;
   public static final int abc_list_selector_disabled_holo_light = 2131230879;
   public static final int abc_list_selector_holo_dark = 2131230880;
   public static final int abc_list_selector_holo_light = 2131230881;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230882;
   public static final int abc_popup_background_mtrl_mult = 2131230883;
   public static final int abc_ratingbar_indicator_material = 2131230884;
   public static final int abc_ratingbar_material = 2131230885;
   public static final int abc_ratingbar_small_material = 2131230886;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230887;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230888;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230889;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230890;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230891;
   public static final int abc_seekbar_thumb_material = 2131230892;
   public static final int abc_seekbar_tick_mark_material = 2131230893;
   public static final int abc_seekbar_track_material = 2131230894;
   public static final int abc_spinner_mtrl_am_alpha = 2131230895;
   public static final int abc_spinner_textfield_background_material = 2131230896;
   public static final int abc_star_black_48dp = 2131230897;
   public static final int abc_star_half_black_48dp = 2131230898;
   public static final int abc_switch_thumb_material = 2131230899;
   public static final int abc_switch_track_mtrl_alpha = 2131230900;
   public static final int abc_tab_indicator_material = 2131230901;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230902;
   public static final int abc_text_cursor_material = 2131230903;
   public static final int abc_text_select_handle_left_mtrl = 2131230904;
   public static final int abc_text_select_handle_middle_mtrl = 2131230905;
   public static final int abc_text_select_handle_right_mtrl = 2131230906;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230907;
   public static final int abc_textfield_default_mtrl_alpha = 2131230908;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230909;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230910;
   public static final int abc_textfield_search_material = 2131230911;
   public static final int abc_vector_test = 2131230912;
   /**
    * The opening run breaks here: 2131231020 - 2131230912 = 108, so the 107 numbers in between
    * belong to no constant in this class. This constant and the next are one apart, 2131231020 and
    * 2131231021.
    */
   public static final int avd_hide_password = 2131231020;
   public static final int avd_show_password = 2131231021;
   /**
    * Gap of 43 from 2131231021, then eight constants one apart, 2131231064 to 2131231071.
    */
   public static final int btn_checkbox_checked_mtrl = 2131231064;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231065;
   public static final int btn_checkbox_unchecked_mtrl = 2131231066;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231067;
   public static final int btn_radio_off_mtrl = 2131231068;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131231069;
   public static final int btn_radio_on_mtrl = 2131231070;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131231071;
   /**
    * Gap of 128 after 2131231071, then a run of five, 2131231199 to 2131231203.
    */
   public static final int design_fab_background = 2131231199;
   public static final int design_ic_visibility = 2131231200;
   public static final int design_ic_visibility_off = 2131231201;
   public static final int design_password_eye = 2131231202;
   public static final int design_snackbar_background = 2131231203;
   /**
    * Gap of 211 after 2131231203. The ic_ names that follow are not one run: after 2131231414 the
    * values skip 2131231415 to 2131231419, then skip 2131231421 before the broken_image pair and
    * 2131231428 before format_align_center.
    */
   public static final int ic_arrow_back_black_24 = 2131231414;
   public static final int ic_baseline_add_24 = 2131231420;
   public static final int ic_baseline_broken_image_24 = 2131231422;
   public static final int ic_baseline_broken_image_24_black = 2131231423;
   public static final int ic_baseline_check_box_24 = 2131231424;
   public static final int ic_baseline_close_24 = 2131231425;
   public static final int ic_baseline_color_lens_24 = 2131231426;
   public static final int ic_baseline_date_range_24 = 2131231427;
   /**
    * From here the values run unbroken up to 2131231448 at the undo name, 20 constants in all.
    */
   public static final int ic_baseline_format_align_center_24 = 2131231429;
   public static final int ic_baseline_format_align_justify_24 = 2131231430;
   public static final int ic_baseline_format_align_left_24 = 2131231431;
   public static final int ic_baseline_format_align_right_24 = 2131231432;
   public static final int ic_baseline_format_bold_24 = 2131231433;
   public static final int ic_baseline_format_indent_decrease_24 = 2131231434;
   public static final int ic_baseline_format_indent_increase_24 = 2131231435;
   public static final int ic_baseline_format_italic_24 = 2131231436;
   public static final int ic_baseline_format_list_bulleted_24 = 2131231437;
   public static final int ic_baseline_format_list_numbered_24 = 2131231438;
   public static final int ic_baseline_format_quote_24 = 2131231439;
   public static final int ic_baseline_format_underlined_24 = 2131231440;
   public static final int ic_baseline_grid_on_24 = 2131231441;
   public static final int ic_baseline_insert_link_24 = 2131231442;
   public static final int ic_baseline_photo_camera_24 = 2131231443;
   public static final int ic_baseline_redo_24 = 2131231444;
   public static final int ic_baseline_remove_24 = 2131231445;
   public static final int ic_baseline_strikethrough_s_24 = 2131231446;
   public static final int ic_baseline_text_format_24 = 2131231447;
   public static final int ic_baseline_undo_24 = 2131231448;
   /**
    * 2131231449 is skipped; six constants follow one apart, 2131231450 to 2131231455, each name
    * directly followed by its _low variant.
    */
   public static final int ic_call_answer = 2131231450;
   public static final int ic_call_answer_low = 2131231451;
   public static final int ic_call_answer_video = 2131231452;
   public static final int ic_call_answer_video_low = 2131231453;
   public static final int ic_call_decline = 2131231454;
   public static final int ic_call_decline_low = 2131231455;
   /**
    * 2131231456 to 2131231458 are skipped; this constant and the next are one apart, and the one
    * after jumps to 2131231466.
    */
   public static final int ic_clear_black_24 = 2131231459;
   public static final int ic_clock_black_24dp = 2131231460;
   public static final int ic_code_block_24px = 2131231466;
   /**
    * Gap of 47 from 2131231466; the next three constants start 9 higher, at 2131231522.
    */
   public static final int ic_keyboard_black_24dp = 2131231513;
   public static final int ic_m3_chip_check = 2131231522;
   public static final int ic_m3_chip_checked_circle = 2131231523;
   public static final int ic_m3_chip_close = 2131231524;
   /**
    * 2131231525 to 2131231535 are skipped; four constants follow one apart, 2131231536 to
    * 2131231539.
    */
   public static final int ic_mtrl_checked_circle = 2131231536;
   public static final int ic_mtrl_chip_checked_black = 2131231537;
   public static final int ic_mtrl_chip_checked_circle = 2131231538;
   public static final int ic_mtrl_chip_close_circle = 2131231539;
   public static final int ic_remove_formatting_24px = 2131231554;
   public static final int ic_search_black_24 = 2131231561;
   /**
    * Gap of 53 from the previous value, 2131231561.
    */
   public static final int indeterminate_static = 2131231614;
   /**
    * Run of eleven, 2131231642 to 2131231652; the next group starts 15 higher at 2131231667 and is
    * also eleven long, ending at 2131231677.
    */
   public static final int m3_avd_hide_password = 2131231642;
   public static final int m3_avd_show_password = 2131231643;
   public static final int m3_bottom_sheet_drag_handle = 2131231644;
   public static final int m3_password_eye = 2131231645;
   public static final int m3_popupmenu_background_overlay = 2131231646;
   public static final int m3_radiobutton_ripple = 2131231647;
   public static final int m3_selection_control_ripple = 2131231648;
   public static final int m3_tabs_background = 2131231649;
   public static final int m3_tabs_line_indicator = 2131231650;
   public static final int m3_tabs_rounded_line_indicator = 2131231651;
   public static final int m3_tabs_transparent_background = 2131231652;
   public static final int material_cursor_drawable = 2131231667;
   public static final int material_ic_calendar_black_24dp = 2131231668;
   public static final int material_ic_clear_black_24dp = 2131231669;
   public static final int material_ic_edit_black_24dp = 2131231670;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231671;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231672;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231673;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231674;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131231675;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131231676;
   public static final int material_toggle_icon_bg_selector = 2131231677;
   /**
    * Longest run after the first: 37 constants one apart from 2131231694 to 2131231730, since
    * 2131231730 - 2131231694 + 1 = 37.
    */
   public static final int mtrl_bottomsheet_drag_handle = 2131231694;
   public static final int mtrl_checkbox_button = 2131231695;
   public static final int mtrl_checkbox_button_checked_unchecked = 2131231696;
   public static final int mtrl_checkbox_button_icon = 2131231697;
   public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231698;
   public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231699;
   public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231700;
   public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231701;
   public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231702;
   public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231703;
   public static final int mtrl_checkbox_button_unchecked_checked = 2131231704;
   public static final int mtrl_dialog_background = 2131231705;
   public static final int mtrl_dropdown_arrow = 2131231706;
   public static final int mtrl_ic_arrow_drop_down = 2131231707;
   public static final int mtrl_ic_arrow_drop_up = 2131231708;
   public static final int mtrl_ic_cancel = 2131231709;
   public static final int mtrl_ic_check_mark = 2131231710;
   public static final int mtrl_ic_checkbox_checked = 2131231711;
   public static final int mtrl_ic_checkbox_unchecked = 2131231712;
   public static final int mtrl_ic_error = 2131231713;
   public static final int mtrl_ic_indeterminate = 2131231714;
   public static final int mtrl_navigation_bar_item_background = 2131231715;
   public static final int mtrl_popupmenu_background = 2131231716;
   public static final int mtrl_popupmenu_background_overlay = 2131231717;
   public static final int mtrl_switch_thumb = 2131231718;
   public static final int mtrl_switch_thumb_checked = 2131231719;
   public static final int mtrl_switch_thumb_checked_pressed = 2131231720;
   public static final int mtrl_switch_thumb_checked_unchecked = 2131231721;
   public static final int mtrl_switch_thumb_pressed = 2131231722;
   public static final int mtrl_switch_thumb_pressed_checked = 2131231723;
   public static final int mtrl_switch_thumb_pressed_unchecked = 2131231724;
   public static final int mtrl_switch_thumb_unchecked = 2131231725;
   public static final int mtrl_switch_thumb_unchecked_checked = 2131231726;
   public static final int mtrl_switch_thumb_unchecked_pressed = 2131231727;
   public static final int mtrl_switch_track = 2131231728;
   public static final int mtrl_switch_track_decoration = 2131231729;
   public static final int mtrl_tabs_default_indicator = 2131231730;
   public static final int navigation_empty_icon = 2131231734;
   /**
    * Values from here to notify_panel skip 2131231746, 2131231753, 2131231754, 2131231757 and
    * 2131231758, so neighbouring names are not always one apart.
    */
   public static final int notification_action_background = 2131231745;
   public static final int notification_bg = 2131231747;
   public static final int notification_bg_low = 2131231748;
   public static final int notification_bg_low_normal = 2131231749;
   public static final int notification_bg_low_pressed = 2131231750;
   public static final int notification_bg_normal = 2131231751;
   public static final int notification_bg_normal_pressed = 2131231752;
   public static final int notification_icon_background = 2131231755;
   public static final int notification_oversize_large_icon_bg = 2131231756;
   public static final int notification_template_icon_bg = 2131231759;
   public static final int notification_template_icon_low_bg = 2131231760;
   public static final int notification_tile_bg = 2131231761;
   public static final int notify_panel_notification_icon_bg = 2131231762;
   /**
    * Largest jump in the table: 2131232332 - 2131231762 = 570, so 569 numbers between these
    * neighbours name no constant here.
    */
   public static final int table_cell_border = 2131232332;
   public static final int test_level_drawable = 2131232338;
   /**
    * Gap of 27 from 2131232338; this constant and the last are one apart.
    */
   public static final int tooltip_frame_dark = 2131232365;
   /**
    * Highest value; with the first constant it bounds every value in the class to 2131230834
    * through 2131232366, so an int outside that range matches none of these names.
    */
   public static final int tooltip_frame_light = 2131232366;
}
