/*
 * Holds named int constants that the class itself calls string resource identifiers, with editor
 * entries such as OK, link, table and the color labels declared first and a long run of prefixed
 * names after them. The type has no methods, state or instances of its own, so callers read each
 * value statically by name. Each field is a static final int set from a literal, which makes it a
 * Java constant variable. Such a field can serve as a switch case label, and its value is fixed
 * into any code that uses it when that code is compiled.
 */
package app.editor.toolbar;

/**
 * Being abstract, the class cannot be created with new, though a subclass would inherit every
 * constant. No two constants here share a value, which matters when several are case labels in one
 * switch, since duplicate labels fail to compile.
 */
public abstract class StringResourceIds {

    /**
     * OK and GENERAL_TEXT_IMAGE use upper-case names while most fields use lower case, yet all are
     * read the same way, as StringResourceIds.OK. OK is 2132017231 and COM_NOTEBOOK_OK is
     * 2132017173, so they are separate keys and code must choose one by name.
     */
    public static final int OK = 2132017231;
    public static final int GENERAL_TEXT_IMAGE = 2132017225;
    /**
     * COM_NOTEBOOK_CANCEL is one below COM_NOTEBOOK_OK (2132017172 against 2132017173), and
     * caption_cancel further down has another value again, so each cancel entry is its own key and
     * not an alias.
     */
    public static final int COM_NOTEBOOK_OK = 2132017173;
    public static final int COM_NOTEBOOK_CANCEL = 2132017172;
    /**
     * invalid_url (2132018891) and url (2132020419) are far apart, and nothing in the class links
     * one constant to another, so code needing both must reference each by name.
     */
    public static final int invalid_url = 2132018891;
    public static final int url = 2132020419;
    public static final int caption_cancel = 2132017739;
    public static final int done = 2132018706;
    /**
     * The table entries form small adjacent runs: delete_column, delete_row and delete_table are
     * 2132018699, 2132018700 and 2132018701. The add_ entries below sit at 2132017283 to
     * 2132017288, and no constant in this class takes the two values 2132017285 and 2132017286
     * between them.
     */
    public static final int delete_table = 2132018701;
    public static final int delete_row = 2132018700;
    public static final int delete_column = 2132018699;
    public static final int add_row_above = 2132017287;
    public static final int add_row_below = 2132017288;
    public static final int add_column_to_left = 2132017283;
    public static final int add_column_to_right = 2132017284;
    /**
     * In this upper block, declaration order does not follow numeric order: search_menu_title is
     * 2132019205, resource_insert_alert 2132019188 and remove_format_alert 2132019166, so position
     * in the file says nothing about relative value.
     */
    public static final int search_menu_title = 2132019205;
    public static final int resource_insert_alert = 2132019188;
    public static final int remove_format_alert = 2132019166;
    public static final int link = 2132018901;
    public static final int set_text = 2132020356;
    public static final int picker = 2132019130;
    public static final int title = 2132020404;
    /**
     * colors (2132017771), choose_color (2132017752) and recent_colors (2132019157) are three
     * unrelated keys despite their shared theme.
     */
    public static final int colors = 2132017771;
    public static final int choose_color = 2132017752;
    public static final int recent_colors = 2132019157;
    /**
     * blockquotes, codeblocks, lists and table hold 2132017712, 2132017763, 2132018903 and
     * 2132020383, each landing in a gap of the alphabetical sequence further down.
     */
    public static final int blockquotes = 2132017712;
    public static final int codeblocks = 2132017763;
    public static final int lists = 2132018903;
    public static final int table = 2132020383;
    /**
     * caption_insert and caption_tap_to_select are 2132017740 and 2132017741, so with
     * caption_cancel at 2132017739 they make three consecutive values even though they are
     * declared apart.
     */
    public static final int caption_insert = 2132017740;
    public static final int caption_tap_to_select = 2132017741;
    /**
     * From here to the end, names are in alphabetical order and their values strictly increase
     * with them. The abc_ group holds 27 constants with consecutive values from 2132017251 to
     * 2132017277, so abc_capital_off is 2132017251 + 6 = 2132017257. Nothing enforces such runs,
     * so code names each constant rather than computing offsets.
     */
    public static final int abc_action_bar_home_description = 2132017251;
    public static final int abc_action_bar_up_description = 2132017252;
    public static final int abc_action_menu_overflow_description = 2132017253;
    public static final int abc_action_mode_done = 2132017254;
    public static final int abc_activity_chooser_view_see_all = 2132017255;
    public static final int abc_activitychooserview_choose_application = 2132017256;
    public static final int abc_capital_off = 2132017257;
    public static final int abc_capital_on = 2132017258;
    public static final int abc_menu_alt_shortcut_label = 2132017259;
    public static final int abc_menu_ctrl_shortcut_label = 2132017260;
    public static final int abc_menu_delete_shortcut_label = 2132017261;
    public static final int abc_menu_enter_shortcut_label = 2132017262;
    public static final int abc_menu_function_shortcut_label = 2132017263;
    public static final int abc_menu_meta_shortcut_label = 2132017264;
    public static final int abc_menu_shift_shortcut_label = 2132017265;
    public static final int abc_menu_space_shortcut_label = 2132017266;
    public static final int abc_menu_sym_shortcut_label = 2132017267;
    public static final int abc_prepend_shortcut_label = 2132017268;
    public static final int abc_search_hint = 2132017269;
    public static final int abc_searchview_description_clear = 2132017270;
    public static final int abc_searchview_description_query = 2132017271;
    public static final int abc_searchview_description_search = 2132017272;
    public static final int abc_searchview_description_submit = 2132017273;
    public static final int abc_searchview_description_voice = 2132017274;
    public static final int abc_shareactionprovider_share_with = 2132017275;
    public static final int abc_shareactionprovider_share_with_application = 2132017276;
    public static final int abc_toolbar_collapse_description = 2132017277;
    /**
     * appbar_scrolling_view_behavior (2132017652) stands alone. bottom_sheet_behavior takes
     * 2132017715, and the bottomsheet_ entries run 2132017717 to 2132017721, leaving 2132017716
     * unused here; bottom_sheet_ sorts first because an underscore precedes a lower-case letter.
     */
    public static final int appbar_scrolling_view_behavior = 2132017652;
    public static final int bottom_sheet_behavior = 2132017715;
    public static final int bottomsheet_action_collapse = 2132017717;
    public static final int bottomsheet_action_expand = 2132017718;
    public static final int bottomsheet_action_expand_halfway = 2132017719;
    public static final int bottomsheet_drag_handle_clicked = 2132017720;
    public static final int bottomsheet_drag_handle_content_description = 2132017721;
    /**
     * The seven call_notification_ constants take the consecutive values 2132017725 to 2132017731.
     */
    public static final int call_notification_answer_action = 2132017725;
    public static final int call_notification_answer_video_action = 2132017726;
    public static final int call_notification_decline_action = 2132017727;
    public static final int call_notification_hang_up_action = 2132017728;
    public static final int call_notification_incoming_text = 2132017729;
    public static final int call_notification_ongoing_text = 2132017730;
    public static final int call_notification_screening_text = 2132017731;
    public static final int character_counter_content_description = 2132017745;
    public static final int character_counter_overflowed_content_description = 2132017746;
    public static final int character_counter_pattern = 2132017747;
    public static final int clear_text_end_icon_content_description = 2132017754;
    public static final int close_drawer = 2132017757;
    public static final int close_sheet = 2132017758;
    /**
     * These single names have scattered values with gaps between them. Only a few pair up, such as
     * fab_transformation_scrim_behavior and fab_transformation_sheet_behavior at 2132018797 and
     * 2132018798.
     */
    public static final int default_error_message = 2132018693;
    public static final int default_popup_window_title = 2132018695;
    public static final int dropdown_menu = 2132018714;
    public static final int error_a11y_label = 2132018731;
    public static final int error_icon_content_description = 2132018734;
    public static final int exposed_dropdown_menu_content_description = 2132018796;
    public static final int fab_transformation_scrim_behavior = 2132018797;
    public static final int fab_transformation_sheet_behavior = 2132018798;
    public static final int hide_bottom_view_on_scroll_behavior = 2132018860;
    public static final int icon_content_description = 2132018867;
    public static final int in_progress = 2132018883;
    public static final int indeterminate = 2132018885;
    public static final int item_view_role_description = 2132018893;
    /**
     * The m3_ group holds 16 constants with consecutive values from 2132018909 to 2132018924.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2132018909;
    public static final int m3_ref_typeface_brand_medium = 2132018910;
    public static final int m3_ref_typeface_brand_regular = 2132018911;
    public static final int m3_ref_typeface_plain_medium = 2132018912;
    public static final int m3_ref_typeface_plain_regular = 2132018913;
    public static final int m3_sys_motion_easing_emphasized = 2132018914;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018915;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018916;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132018917;
    public static final int m3_sys_motion_easing_legacy = 2132018918;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132018919;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132018920;
    public static final int m3_sys_motion_easing_linear = 2132018921;
    public static final int m3_sys_motion_easing_standard = 2132018922;
    public static final int m3_sys_motion_easing_standard_accelerate = 2132018923;
    public static final int m3_sys_motion_easing_standard_decelerate = 2132018924;
    /**
     * The material_ group holds 22 constants with consecutive values from 2132018995 to
     * 2132019016.
     */
    public static final int material_clock_display_divider = 2132018995;
    public static final int material_clock_toggle_content_description = 2132018996;
    public static final int material_hour_24h_suffix = 2132018997;
    public static final int material_hour_selection = 2132018998;
    public static final int material_hour_suffix = 2132018999;
    public static final int material_minute_selection = 2132019000;
    public static final int material_minute_suffix = 2132019001;
    public static final int material_motion_easing_accelerated = 2132019002;
    public static final int material_motion_easing_decelerated = 2132019003;
    public static final int material_motion_easing_emphasized = 2132019004;
    public static final int material_motion_easing_linear = 2132019005;
    public static final int material_motion_easing_standard = 2132019006;
    public static final int material_slider_range_end = 2132019007;
    public static final int material_slider_range_start = 2132019008;
    public static final int material_slider_value = 2132019009;
    public static final int material_timepicker_am = 2132019010;
    public static final int material_timepicker_clock_mode_description = 2132019011;
    public static final int material_timepicker_hour = 2132019012;
    public static final int material_timepicker_minute = 2132019013;
    public static final int material_timepicker_pm = 2132019014;
    public static final int material_timepicker_select_time = 2132019015;
    public static final int material_timepicker_text_input_mode_description = 2132019016;
    /**
     * The mtrl_ group holds 62 constants from 2132019031 to 2132019092 without a gap, the longest
     * unbroken run in the class.
     */
    public static final int mtrl_badge_numberless_content_description = 2132019031;
    public static final int mtrl_checkbox_button_icon_path_checked = 2132019032;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132019033;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132019034;
    public static final int mtrl_checkbox_button_icon_path_name = 2132019035;
    public static final int mtrl_checkbox_button_path_checked = 2132019036;
    public static final int mtrl_checkbox_button_path_group_name = 2132019037;
    public static final int mtrl_checkbox_button_path_name = 2132019038;
    public static final int mtrl_checkbox_button_path_unchecked = 2132019039;
    public static final int mtrl_checkbox_state_description_checked = 2132019040;
    public static final int mtrl_checkbox_state_description_indeterminate = 2132019041;
    public static final int mtrl_checkbox_state_description_unchecked = 2132019042;
    public static final int mtrl_chip_close_icon_content_description = 2132019043;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132019044;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132019045;
    /**
     * Within that run, the 37 mtrl_picker_ constants take 2132019046 to 2132019082, so
     * mtrl_picker_cancel is 2132019046 + 5 = 2132019051.
     */
    public static final int mtrl_picker_a11y_next_month = 2132019046;
    public static final int mtrl_picker_a11y_prev_month = 2132019047;
    public static final int mtrl_picker_announce_current_range_selection = 2132019048;
    public static final int mtrl_picker_announce_current_selection = 2132019049;
    public static final int mtrl_picker_announce_current_selection_none = 2132019050;
    public static final int mtrl_picker_cancel = 2132019051;
    public static final int mtrl_picker_confirm = 2132019052;
    public static final int mtrl_picker_date_header_selected = 2132019053;
    public static final int mtrl_picker_date_header_title = 2132019054;
    public static final int mtrl_picker_date_header_unselected = 2132019055;
    public static final int mtrl_picker_day_of_week_column_header = 2132019056;
    public static final int mtrl_picker_end_date_description = 2132019057;
    public static final int mtrl_picker_invalid_format = 2132019058;
    public static final int mtrl_picker_invalid_format_example = 2132019059;
    public static final int mtrl_picker_invalid_format_use = 2132019060;
    public static final int mtrl_picker_invalid_range = 2132019061;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132019062;
    public static final int mtrl_picker_navigate_to_year_description = 2132019063;
    public static final int mtrl_picker_out_of_range = 2132019064;
    public static final int mtrl_picker_range_header_only_end_selected = 2132019065;
    public static final int mtrl_picker_range_header_only_start_selected = 2132019066;
    public static final int mtrl_picker_range_header_selected = 2132019067;
    public static final int mtrl_picker_range_header_title = 2132019068;
    public static final int mtrl_picker_range_header_unselected = 2132019069;
    public static final int mtrl_picker_save = 2132019070;
    public static final int mtrl_picker_start_date_description = 2132019071;
    public static final int mtrl_picker_text_input_date_hint = 2132019072;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132019073;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132019074;
    public static final int mtrl_picker_text_input_day_abbr = 2132019075;
    public static final int mtrl_picker_text_input_month_abbr = 2132019076;
    public static final int mtrl_picker_text_input_year_abbr = 2132019077;
    public static final int mtrl_picker_today_description = 2132019078;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132019079;
    public static final int mtrl_picker_toggle_to_day_selection = 2132019080;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132019081;
    public static final int mtrl_picker_toggle_to_year_selection = 2132019082;
    public static final int mtrl_switch_thumb_group_name = 2132019083;
    public static final int mtrl_switch_thumb_path_checked = 2132019084;
    public static final int mtrl_switch_thumb_path_morphing = 2132019085;
    public static final int mtrl_switch_thumb_path_name = 2132019086;
    public static final int mtrl_switch_thumb_path_pressed = 2132019087;
    public static final int mtrl_switch_thumb_path_unchecked = 2132019088;
    public static final int mtrl_switch_track_decoration_path = 2132019089;
    public static final int mtrl_switch_track_path = 2132019090;
    public static final int mtrl_timepicker_cancel = 2132019091;
    public static final int mtrl_timepicker_confirm = 2132019092;
    /**
     * After the mtrl_ run, values jump again, with navigation_menu at 2132019095 and not_selected
     * at 2132019106.
     */
    public static final int navigation_menu = 2132019095;
    public static final int not_selected = 2132019106;
    public static final int password_toggle_content_description = 2132019119;
    public static final int path_password_eye = 2132019121;
    public static final int path_password_eye_mask_strike_through = 2132019122;
    public static final int path_password_eye_mask_visible = 2132019123;
    public static final int path_password_strike_through = 2132019124;
    /**
     * range_end (2132019155) comes before range_start (2132019156) only because of alphabetical
     * order, so the smaller value belongs to the end entry.
     */
    public static final int range_end = 2132019155;
    public static final int range_start = 2132019156;
    public static final int searchbar_scrolling_view_behavior = 2132019210;
    public static final int searchview_clear_text_content_description = 2132020348;
    public static final int searchview_navigation_content_description = 2132020349;
    public static final int selected = 2132020351;
    public static final int side_sheet_accessibility_pane_title = 2132020368;
    public static final int side_sheet_behavior = 2132020369;
    /**
     * state_empty, state_off and state_on take 2132020375 to 2132020377, and
     * status_bar_notification_info_overflow continues the run at 2132020378.
     */
    public static final int state_empty = 2132020375;
    public static final int state_off = 2132020376;
    public static final int state_on = 2132020377;
    public static final int status_bar_notification_info_overflow = 2132020378;
    /**
     * switch_role is 2132020380 and tab is 2132020382, and table from the upper block fills
     * 2132020383 just after them.
     */
    public static final int switch_role = 2132020380;
    public static final int tab = 2132020382;
    public static final int template_percent = 2132020401;
    public static final int tooltip_description = 2132020406;
    /**
     * tooltip_label at 2132020407 ends the alphabetical block, but url at 2132020419 holds the
     * largest value in the class.
     */
    public static final int tooltip_label = 2132020407;

}
