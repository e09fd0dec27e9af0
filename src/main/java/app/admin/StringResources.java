/*
 * Gives hundreds of int values fixed names, held as public static final fields of one abstract
 * class, so other code can use a name in place of a raw number. Nothing is computed. Most fields
 * get their value in the declaration, which makes them constant expressions that javac copies into
 * each class that reads them. Five are blank finals that the static block at the end fills once,
 * so other classes read those five from this class at run time. All 311 values are distinct and
 * positive, and apart from two entries they rise in declaration order.
 */
package app.admin;

/**
 * Declared abstract only so that it cannot be created with new, and it has no instance members for
 * an instance to carry. No constructor is written, so the implicit one exists and a subclass could
 * still be declared. That subclass would reach the same static fields. Every field is public,
 * static and final, so no caller can reassign a value at run time.
 */
public abstract class StringResources {

    /**
     * The abc_ names take 27 consecutive values, 2132017251 through 2132017277, one per line in
     * declaration order. So an entry's value is 2132017251 plus its offset in the run:
     * abc_capital_off, seventh in the run, is 2132017251 + 6 = 2132017257. Because these are
     * constant expressions, classes compiled against them hold copies of the numbers. Changing a
     * value here reaches those classes only when they are recompiled.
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
     * The run breaks here: the value before is 2132017277 and this one is 2132017295. Values are
     * not contiguous across name groups, so the offset arithmetic of the group above does not
     * carry over.
     */
    public static final int android_account_chooser_title = 2132017295;
    /**
     * At 2132017291 this value is lower than the one declared just above it. It is one of only two
     * places where declaration order and numeric order differ.
     */
    public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2132017291;
    public static final int android_privacy_policy_description = 2132017315;
    public static final int android_remove_account = 2132017316;
    public static final int android_remove_confirm_message = 2132017317;
    /**
     * From here to android_sso_security_alert, values run without gaps from 2132017319 to
     * 2132017332. The entry just above is 2132017317, and no field in this class takes 2132017318,
     * so each value must be read from its own line, not inferred from its neighbours.
     */
    public static final int android_sign_in_new_account = 2132017319;
    public static final int android_so_privacy_agree = 2132017320;
    public static final int android_sso_bio_metric_dialog_description = 2132017321;
    public static final int android_sso_bio_metric_dialog_title = 2132017322;
    public static final int android_sso_close_account_description = 2132017323;
    public static final int android_sso_close_account_title = 2132017324;
    public static final int android_sso_login_restricted = 2132017325;
    public static final int android_sso_privacy_accept = 2132017326;
    public static final int android_sso_privacy_accept_privacy_policy = 2132017327;
    public static final int android_sso_privacy_policy = 2132017328;
    public static final int android_sso_privacy_reject = 2132017329;
    public static final int android_sso_rooted_device_desc = 2132017330;
    public static final int android_sso_rooted_device_restrict_login_desc = 2132017331;
    public static final int android_sso_security_alert = 2132017332;
    /**
     * Values jump by 315, from 2132017332 to 2132017647. Among the three entries here, 2132017648,
     * 2132017649 and 2132017651 are skipped.
     */
    public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2132017647;
    public static final int androidx_startup = 2132017650;
    public static final int appbar_scrolling_view_behavior = 2132017652;
    /**
     * From here to apptics_user_permission_title the apptics_ entries fill 55 consecutive values,
     * 2132017653 to 2132017707. For example, apptics_rate_us_desc, the 34th, is 2132017653 + 33 =
     * 2132017686, which matches its line.
     */
    public static final int apptics_anonymous_alert = 2132017653;
    public static final int apptics_attachment_limit_exceeded = 2132017654;
    public static final int apptics_attachments = 2132017655;
    public static final int apptics_choose_account_name = 2132017656;
    public static final int apptics_crash_consent_desc = 2132017657;
    public static final int apptics_crash_consent_opt1 = 2132017658;
    public static final int apptics_crash_consent_opt2 = 2132017659;
    public static final int apptics_crash_consent_opt3 = 2132017660;
    public static final int apptics_crash_consent_title = 2132017661;
    public static final int apptics_dialog_no = 2132017662;
    public static final int apptics_dialog_yes = 2132017663;
    public static final int apptics_feedback_accessory_title_diagnosticinfo = 2132017664;
    public static final int apptics_feedback_accessory_title_systemlogs = 2132017665;
    public static final int apptics_feedback_failure = 2132017666;
    public static final int apptics_feedback_label_title_anonymous = 2132017667;
    public static final int apptics_feedback_navbar_title_diagnosticinfo = 2132017668;
    public static final int apptics_feedback_navbar_title_feedback = 2132017669;
    public static final int apptics_feedback_navbar_title_reportbug = 2132017670;
    public static final int apptics_feedback_navbar_title_systemlogs = 2132017671;
    public static final int apptics_feedback_progress = 2132017672;
    public static final int apptics_feedback_retry = 2132017673;
    public static final int apptics_feedback_success = 2132017674;
    public static final int apptics_feedback_textview_placeholder = 2132017675;
    public static final int apptics_image_processing_progress = 2132017676;
    public static final int apptics_invalid_file = 2132017677;
    public static final int apptics_invalid_file_format = 2132017678;
    public static final int apptics_max_file_size = 2132017679;
    public static final int apptics_network_error = 2132017680;
    public static final int apptics_no_txt_warning = 2132017681;
    public static final int apptics_no_txt_warning_action = 2132017682;
    public static final int apptics_privacy_onboarding_button_title_reviewprivacy = 2132017683;
    public static final int apptics_privacy_onboarding_description = 2132017684;
    public static final int apptics_privacy_onboarding_label = 2132017685;
    public static final int apptics_rate_us_desc = 2132017686;
    public static final int apptics_rate_us_do_rate = 2132017687;
    public static final int apptics_rate_us_feedback = 2132017688;
    public static final int apptics_rate_us_later = 2132017689;
    public static final int apptics_rate_us_title = 2132017690;
    public static final int apptics_settings_crash_desc = 2132017691;
    public static final int apptics_settings_crash_title = 2132017692;
    public static final int apptics_settings_email_desc = 2132017693;
    public static final int apptics_settings_email_title = 2132017694;
    public static final int apptics_settings_logs_desc = 2132017695;
    public static final int apptics_settings_logs_title = 2132017696;
    public static final int apptics_settings_stats_desc = 2132017697;
    public static final int apptics_settings_stats_title = 2132017698;
    public static final int apptics_shake_alert_dont_show_again = 2132017699;
    public static final int apptics_shake_alert_title = 2132017700;
    public static final int apptics_something_went_wrong = 2132017701;
    public static final int apptics_thank_you = 2132017702;
    public static final int apptics_user_permission_desc = 2132017703;
    public static final int apptics_user_permission_opt1 = 2132017704;
    public static final int apptics_user_permission_opt2 = 2132017705;
    public static final int apptics_user_permission_opt3 = 2132017706;
    public static final int apptics_user_permission_title = 2132017707;
    /**
     * bottom_sheet_behavior at 2132017715 and the five bottomsheet_ entries at 2132017717 to
     * 2132017721 are separate fields despite the similar spelling. No field here takes 2132017716.
     */
    public static final int bottom_sheet_behavior = 2132017715;
    public static final int bottomsheet_action_collapse = 2132017717;
    public static final int bottomsheet_action_expand = 2132017718;
    public static final int bottomsheet_action_expand_halfway = 2132017719;
    public static final int bottomsheet_drag_handle_clicked = 2132017720;
    public static final int bottomsheet_drag_handle_content_description = 2132017721;
    /**
     * Seven call_notification_ entries run without gaps from 2132017725 to 2132017731.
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
    public static final int common_add_account_title = 2132017888;
    /**
     * common_cancel has no initializer, so it is a blank final that the static block sets to
     * 2132017890, between its neighbours 2132017888 and 2132017892. Unlike the initialized fields
     * it is not a constant expression. It cannot be a switch case label or annotation value, other
     * classes read it from here at run time, and reading it forces this class to be initialized.
     * Java requires exactly one assignment, so deleting the static-block line or also adding an
     * initializer here fails to compile.
     */
    public static final int common_cancel;
    public static final int common_choose_your_data_center = 2132017892;
    public static final int common_close = 2132017893;
    public static final int common_continue = 2132017894;
    /**
     * Fifteen consecutive values, 2132017897 to 2132017911, cover the common_google_play_services_
     * entries.
     */
    public static final int common_google_play_services_enable_button = 2132017897;
    public static final int common_google_play_services_enable_text = 2132017898;
    public static final int common_google_play_services_enable_title = 2132017899;
    public static final int common_google_play_services_install_button = 2132017900;
    public static final int common_google_play_services_install_text = 2132017901;
    public static final int common_google_play_services_install_title = 2132017902;
    public static final int common_google_play_services_notification_channel_name = 2132017903;
    public static final int common_google_play_services_notification_ticker = 2132017904;
    public static final int common_google_play_services_unknown_issue = 2132017905;
    public static final int common_google_play_services_unsupported_text = 2132017906;
    public static final int common_google_play_services_update_button = 2132017907;
    public static final int common_google_play_services_update_text = 2132017908;
    public static final int common_google_play_services_update_title = 2132017909;
    public static final int common_google_play_services_updating_text = 2132017910;
    public static final int common_google_play_services_wear_update_text = 2132017911;
    public static final int common_manage = 2132017912;
    public static final int common_open_on_phone = 2132017922;
    /**
     * From common_proceed at 2132017926 through common_sso_verify_account_title at 2132017937,
     * values run without a gap.
     */
    public static final int common_proceed = 2132017926;
    public static final int common_remove = 2132017927;
    public static final int common_signin_button_text = 2132017928;
    public static final int common_signin_button_text_long = 2132017929;
    public static final int common_sso_account_recovery_desc = 2132017930;
    public static final int common_sso_account_recovery_error = 2132017931;
    public static final int common_sso_app_lock_note = 2132017932;
    public static final int common_sso_dc_display_name_china = 2132017933;
    public static final int common_sso_dc_display_name_global = 2132017934;
    public static final int common_sso_dc_display_name_uae = 2132017935;
    public static final int common_sso_no_internet_message = 2132017936;
    public static final int common_sso_verify_account_title = 2132017937;
    /**
     * Here the common_zo_ values spread out: 2132018074, then 2132018105, then 2132018503. They
     * are not packed like the groups above.
     */
    public static final int common_zo_authorization_exception = 2132018074;
    public static final int common_zo_connection_timed_out = 2132018105;
    /**
     * A blank final like common_cancel. The static block gives it 2132018254, between 2132018105
     * above and 2132018503 below, so ascending order still holds for it.
     */
    public static final int common_zo_loading;
    /**
     * Five consecutive values, 2132018503 to 2132018507, cover the security-policy entries.
     */
    public static final int common_zo_security_policy_error_sequential_password = 2132018503;
    public static final int common_zo_security_policy_min_num_char_required = 2132018504;
    public static final int common_zo_security_policy_min_password_length_required = 2132018505;
    public static final int common_zo_security_policy_min_spl_char_required = 2132018506;
    public static final int common_zo_security_policy_mixed_case_required = 2132018507;
    /**
     * A blank final, set in the static block to 2132018513, one below
     * common_zo_server_not_reachable at 2132018514. The two values must stay distinct, or code
     * that compares identifiers could not tell these names apart.
     */
    public static final int common_zo_server_error;
    public static final int common_zo_server_not_reachable = 2132018514;
    public static final int common_zo_something_went_wrong = 2132018548;
    public static final int common_zo_unknown_exception = 2132018567;
    public static final int common_zo_user_agent = 2132018574;
    /**
     * common_zo_verify_s and common_zo_verify_your_password are both blank finals, set to the
     * adjacent values 2132018663 and 2132018664. Like the other three they are read at run time
     * and cannot appear as case labels.
     */
    public static final int common_zo_verify_s;
    public static final int common_zo_verify_your_password;
    public static final int confirm_device_credential_password = 2132018673;
    public static final int copy_toast_msg = 2132018680;
    public static final int default_error_msg = 2132018694;
    public static final int error_a11y_label = 2132018731;
    public static final int error_icon_content_description = 2132018734;
    public static final int exposed_dropdown_menu_content_description = 2132018796;
    public static final int fab_transformation_scrim_behavior = 2132018797;
    public static final int fab_transformation_sheet_behavior = 2132018798;
    public static final int fallback_menu_item_copy_link = 2132018800;
    public static final int fallback_menu_item_open_in_browser = 2132018801;
    public static final int fallback_menu_item_share_link = 2132018802;
    /**
     * Seven fingerprint_ entries run from 2132018823 to 2132018829. After them come the three
     * generic_error_ entries at 2132018845 to 2132018847.
     */
    public static final int fingerprint_dialog_touch_sensor = 2132018823;
    public static final int fingerprint_error_hw_not_available = 2132018824;
    public static final int fingerprint_error_hw_not_present = 2132018825;
    public static final int fingerprint_error_lockout = 2132018826;
    public static final int fingerprint_error_no_fingerprints = 2132018827;
    public static final int fingerprint_error_user_canceled = 2132018828;
    public static final int fingerprint_not_recognized = 2132018829;
    public static final int generic_error_no_device_credential = 2132018845;
    public static final int generic_error_no_keyguard = 2132018846;
    public static final int generic_error_user_canceled = 2132018847;
    public static final int hide_bottom_view_on_scroll_behavior = 2132018860;
    public static final int icon_content_description = 2132018867;
    public static final int item_view_role_description = 2132018893;
    public static final int log_view = 2132018907;
    /**
     * The 15 m3_ entries are consecutive, 2132018910 to 2132018924. They sit three above log_view
     * at 2132018907, and no field here takes 2132018908 or 2132018909.
     */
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
     * 22 material_ entries run from 2132018995 to 2132019016. For example, material_timepicker_am,
     * the 16th, is 2132018995 + 15 = 2132019010.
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
     * The 62 mtrl_ entries cover 2132019031 to 2132019092, the longest unbroken run in the class.
     * For example, mtrl_picker_cancel, the 21st, is 2132019031 + 20 = 2132019051.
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
     * password_toggle_content_description is 2132019119. The four path_ entries after it take
     * 2132019121 to 2132019124, leaving 2132019120 to no field here.
     */
    public static final int password_toggle_content_description = 2132019119;
    public static final int path_password_eye = 2132019121;
    public static final int path_password_eye_mask_strike_through = 2132019122;
    public static final int path_password_eye_mask_visible = 2132019123;
    public static final int path_password_strike_through = 2132019124;
    /**
     * These two are adjacent values, 2132019144 and 2132019145. Like every field here, each holds
     * only an int, not any text.
     */
    public static final int privacy_policy_url = 2132019144;
    public static final int privacy_policy_url_cn = 2132019145;
    public static final int search_menu_title = 2132019205;
    public static final int searchbar_scrolling_view_behavior = 2132019210;
    /**
     * Values jump by 1138, from 2132019210 to 2132020348, and the last few entries are also spaced
     * apart.
     */
    public static final int searchview_clear_text_content_description = 2132020348;
    public static final int searchview_navigation_content_description = 2132020349;
    public static final int settings_title = 2132020357;
    public static final int side_sheet_accessibility_pane_title = 2132020368;
    public static final int side_sheet_behavior = 2132020369;
    public static final int status_bar_notification_info_overflow = 2132020378;
    /**
     * 2132020421 is the largest value in the class and still 15463226 below Integer.MAX_VALUE
     * (2147483647). So every value fits in a signed int, and none is negative.
     */
    public static final int user_agent = 2132020421;
    /**
     * The smallest value, 2132017184, is declared last; this is the second break in ascending
     * order. It is 67 below the first abc_ value. It is also the only field whose name starts with
     * an upper-case letter.
     */
    public static final int Encrypted_shared_preference = 2132017184;

    static {
        // Runs once, when this class is first initialized. Reading any of the five blank finals
        // triggers that; reading a field initialized with a constant expression does not. Each
        // blank final must be assigned here exactly once. The five lines can be reordered freely,
        // because none reads another.
        common_cancel = 2132017890;
        common_zo_loading = 2132018254;
        // Must stay distinct from 2132018514, the value of common_zo_server_not_reachable, and
        // from every other value in the class.
        common_zo_server_error = 2132018513;
        common_zo_verify_s = 2132018663;
        // Pairs with the line above: these are the only two consecutive values among the five set
        // here.
        common_zo_verify_your_password = 2132018664;
    }

}
