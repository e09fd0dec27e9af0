/*
 * Maps drawable names to the int ids that Android resource calls expect. They are held as public
 * static fields on an abstract class with no instance state and no methods. Callers only read the
 * fields, so values flow one way, from here into whatever view or loader code takes an id. Most
 * fields get their value inline and are compile-time constants, which javac copies into each
 * caller's bytecode; five are blank finals filled by the static block, so callers read those from
 * this class at run time, and the first such read runs that block. In declaration order every
 * value is larger than the one before, so no two names share an id.
 */
package com.zoho.accounts.zohoaccounts;

/**
 * {@code R.drawable} resource ids, held as static ints.
 */
public abstract class DrawableIds {

    /**
     * The first run has no gaps: this field holds 2131230834, and each following abc_ field adds
     * one, ending at abc_vector_test with 2131230912, 79 fields in all. An id finds its drawable
     * only if it matches the resource table packaged with the app; otherwise a lookup such as
     * Resources.getDrawable throws Resources.NotFoundException.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230834;

    public static final int abc_action_bar_item_background_material = 2131230835;

    public static final int abc_btn_borderless_material = 2131230836;

    public static final int abc_btn_check_material = 2131230837;

    public static final int abc_btn_check_material_anim = 2131230838;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230839;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230840;

    public static final int abc_btn_colored_material = 2131230841;

    public static final int abc_btn_default_mtrl_shape = 2131230842;

    public static final int abc_btn_radio_material = 2131230843;

    public static final int abc_btn_radio_material_anim = 2131230844;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230845;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230846;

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

    /**
     * Last id of the unbroken run. The next field jumps from 2131230912 to 2131230917, so an id
     * cannot be worked out by adding an offset to a neighbour and must be read from its own field.
     */
    public static final int abc_vector_test = 2131230912;

    public static final int account_recovery_bg_drawable = 2131230917;

    public static final int avd_hide_password = 2131231020;

    public static final int avd_show_password = 2131231021;

    public static final int borderless_material_custom = 2131231058;

    /**
     * The eight btn_ fields from here down hold 2131231064 through 2131231071 with no gaps, while
     * borderless_material_custom above sits at 2131231058, six lower.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231064;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231065;

    public static final int btn_checkbox_unchecked_mtrl = 2131231066;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231067;

    public static final int btn_radio_off_mtrl = 2131231068;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231069;

    public static final int btn_radio_on_mtrl = 2131231070;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231071;

    public static final int circle_line_view = 2131231103;

    public static final int circle_view = 2131231104;

    /**
     * close is 2131231109, and close_icon, set in the static block, is 2131231110, the very next
     * value. The two are separate ids, and one cannot stand in for the other.
     */
    public static final int close = 2131231109;

    /**
     * Blank final with no initializer: Java requires the static block to assign it exactly once,
     * so removing its assignment there, or adding a second one, stops the class from compiling.
     */
    public static final int close_icon;

    public static final int cn = 2131231116;

    /**
     * Blank final like close_icon. Because it is not a constant expression, it cannot serve as a
     * case label in a switch, whereas inline fields such as cn can.
     */
    public static final int com;

    public static final int common_full_open_on_phone = 2131231127;

    public static final int common_google_signin_btn_icon_dark = 2131231128;

    public static final int common_google_signin_btn_icon_dark_focused = 2131231129;

    public static final int common_google_signin_btn_icon_dark_normal = 2131231130;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231131;

    public static final int common_google_signin_btn_icon_disabled = 2131231132;

    public static final int common_google_signin_btn_icon_light = 2131231133;

    public static final int common_google_signin_btn_icon_light_focused = 2131231134;

    public static final int common_google_signin_btn_icon_light_normal = 2131231135;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131231136;

    public static final int common_google_signin_btn_text_dark = 2131231137;

    public static final int common_google_signin_btn_text_dark_focused = 2131231138;

    public static final int common_google_signin_btn_text_dark_normal = 2131231139;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131231140;

    public static final int common_google_signin_btn_text_disabled = 2131231141;

    public static final int common_google_signin_btn_text_light = 2131231142;

    public static final int common_google_signin_btn_text_light_focused = 2131231143;

    public static final int common_google_signin_btn_text_light_normal = 2131231144;

    public static final int common_google_signin_btn_text_light_normal_background = 2131231145;

    public static final int data_center_cn = 2131231178;

    public static final int data_center_com = 2131231179;

    public static final int data_centre = 2131231180;

    /**
     * dc_switch, set to 2131231182, sits after data_centre at 2131231180 and before
     * design_fab_background at 2131231199. Placing a new field by value keeps the strictly rising
     * order, which shows at a glance that no id repeats.
     */
    public static final int dc_switch;

    public static final int design_fab_background = 2131231199;

    public static final int design_ic_visibility = 2131231200;

    public static final int design_ic_visibility_off = 2131231201;

    public static final int design_password_eye = 2131231202;

    public static final int design_snackbar_background = 2131231203;

    public static final int feedback = 2131231346;

    public static final int fingerprint_dialog_error = 2131231351;

    public static final int fingerprint_dialog_fp_icon = 2131231352;

    public static final int googleg_disabled_color_18 = 2131231361;

    public static final int googleg_standard_color_18 = 2131231362;

    public static final int ic_call_answer = 2131231450;

    public static final int ic_call_answer_low = 2131231451;

    public static final int ic_call_answer_video = 2131231452;

    public static final int ic_call_answer_video_low = 2131231453;

    public static final int ic_call_decline = 2131231454;

    public static final int ic_call_decline_low = 2131231455;

    public static final int ic_close = 2131231461;

    public static final int ic_left_arrow = 2131231520;

    public static final int ic_mtrl_checked_circle = 2131231536;

    public static final int ic_mtrl_chip_checked_black = 2131231537;

    public static final int ic_mtrl_chip_checked_circle = 2131231538;

    public static final int ic_mtrl_chip_close_circle = 2131231539;

    public static final int ic_other_sign_in = 2131231545;

    public static final int ic_passkey = 2131231546;

    public static final int ic_password = 2131231547;

    public static final int ic_person_add_white_24dp = 2131231549;

    public static final int ic_stat_name = 2131231567;

    public static final int material_ic_calendar_black_24dp = 2131231668;

    public static final int material_ic_clear_black_24dp = 2131231669;

    public static final int material_ic_edit_black_24dp = 2131231670;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231671;

    /**
     * Unlike its neighbours, this field is not one more than the field above: the left arrow holds
     * 2131231671 and this one 2131231674, a gap of three.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231674;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231675;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231676;

    public static final int mtrl_dialog_background = 2131231705;

    public static final int mtrl_dropdown_arrow = 2131231706;

    public static final int mtrl_ic_arrow_drop_down = 2131231707;

    public static final int mtrl_ic_arrow_drop_up = 2131231708;

    public static final int mtrl_ic_cancel = 2131231709;

    public static final int mtrl_ic_error = 2131231713;

    public static final int mtrl_popupmenu_background = 2131231716;

    public static final int mtrl_tabs_default_indicator = 2131231730;

    public static final int navigation_empty_icon = 2131231734;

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

    public static final int on_press_button = 2131231764;

    public static final int oneauth_logo = 2131231767;

    public static final int privacy_rect = 2131231792;

    /**
     * Filled by the static block with 2131231793, which falls between privacy_rect at 2131231792
     * and profile_bg_circle at 2131231794, so the ascending order holds across both kinds of
     * field.
     */
    public static final int profile_avatar;

    public static final int profile_bg_circle = 2131231794;

    public static final int profile_bg_circle_sso = 2131231795;

    public static final int profile_sso_bg_circle = 2131231797;

    public static final int rounded_bottom_button = 2131231844;

    public static final int rounded_dialog_box_background = 2131231859;

    public static final int rounded_except_left_top_box_background = 2131231861;

    public static final int rounded_left_right_top = 2131231864;

    public static final int rounded_rect = 2131231866;

    /**
     * From rounded_rect at 2131231866 to this field at 2131232281, the value jumps by 415, the
     * widest step in the class, so nearness in the list does not mean nearness in value.
     */
    public static final int sign_in_button = 2131232281;

    public static final int sso_circle = 2131232303;

    public static final int sso_privacy_cb_selector = 2131232304;

    public static final int sso_privacy_check_box_selected_state = 2131232305;

    public static final int sso_privacy_check_box_unselected_state = 2131232306;

    public static final int sso_privacy_policy_logo = 2131232307;

    public static final int sso_zoho_logo = 2131232308;

    /**
     * Last of the five blank finals; the static block sets it to 2131232309, one above
     * sso_zoho_logo.
     */
    public static final int ssokit_selected_tick;

    public static final int test_level_drawable = 2131232338;

    public static final int tooltip_frame_dark = 2131232365;

    public static final int tooltip_frame_light = 2131232366;

    /**
     * Largest value in the class, 2131232616. It is a constant expression, so a caller compiled
     * against it keeps the copied number until that caller is rebuilt, even if this line changes.
     */
    public static final int web_dc_switch = 2131232616;

    // Assigned at class initialisation, so these are not compile-time constants.
    static {
        // Static initializers run in textual order, but this block only assigns literals, so the
        // order of its five lines does not matter. A blank final would read as zero only if
        // something reached it before the block finished, as can happen during circular class
        // initialisation.
        close_icon = 2131231110;
        com = 2131231123;
        dc_switch = 2131231182;
        profile_avatar = 2131231793;
        // After this line, all five blank finals are set. The class has no other static state, so
        // once initialised, every field keeps its value for the life of its class loader.
        ssokit_selected_tick = 2131232309;
    }

}
