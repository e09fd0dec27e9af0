/*
 * Holds a catalogue of string keys, grouped into public static nested classes so that a caller
 * reads one as ZAEvents.group.field without creating anything. Each value is written by hand as
 * the nested class name, one hyphen, then the field name; for example, settings.tapped_cell_3
 * holds "settings-tapped_cell_3". There are no methods and no state other than these static
 * strings, so no call order applies: every string is in place once the nested class is
 * initialised. A Java identifier cannot contain a hyphen, so splitting any value at its first
 * hyphen gives back the group name and the field name, here "settings" and "tapped_cell_3".
 */
package com.zoho.apptics.analytics;

/**
 * The outer class declares only nested classes. Because it is abstract it cannot be created with
 * new, and nothing needs an instance since every nested class is static. Java requires nested
 * class names to be unique within this class and field names to be unique within each nested
 * class. Since each string joins the two with a hyphen, no two fields in the file hold the same
 * string, even where field names repeat across groups.
 */
public abstract class ZAEvents {

    /**
     * This is the largest settings group, and it mixes lower-case fields such as viewed and
     * tapped_logout with upper-case ones such as CLICKED_LOGOUT. The string keeps the field's
     * exact case, so tapped_logout and CLICKED_LOGOUT are two unrelated keys,
     * "settings-tapped_logout" and "settings-CLICKED_LOGOUT". A new field needs its string typed
     * out as settings- plus the field name, because nothing derives it.
     */
    public static class settings{
        /**
         * Like every field in the file, this is public static but not final, so it is not a
         * constant expression. It cannot label a switch case, readers fetch it at run time rather
         * than receiving a compiled-in copy, and any code that can see it may assign a new value,
         * which every later reader would then get.
         */
        public static String viewed = "settings-viewed";
        /**
         * The numbered cell keys cover indexes 0 to 6 only, one field each, so index 3 maps to
         * tapped_cell_3, "settings-tapped_cell_3", while an index of 7 or more has no key here.
         * The un-numbered tapped_cell further down is a separate key and does not belong to the
         * numbered set.
         */
        public static String tapped_cell_0 = "settings-tapped_cell_0";
        public static String tapped_cell_1 = "settings-tapped_cell_1";
        public static String tapped_cell_2 = "settings-tapped_cell_2";
        public static String tapped_cell_3 = "settings-tapped_cell_3";
        public static String tapped_cell_4 = "settings-tapped_cell_4";
        public static String tapped_cell_5 = "settings-tapped_cell_5";
        public static String tapped_cell_6 = "settings-tapped_cell_6";
        public static String tapped_cell = "settings-tapped_cell";
        public static String tapped_logout = "settings-tapped_logout";
        public static String more_fragment = "settings-more_fragment";
        /**
         * Its string extends the text of tapped_logout, so "settings-tapped_logout" is a prefix of
         * "settings-tapped_logout_yes". A startsWith check on the first would match both, and only
         * an equality check tells them apart.
         */
        public static String tapped_logout_yes = "settings-tapped_logout_yes";
        public static String deleted_oauth_token = "settings-deleted_oauth_token";
        public static String deleted_device_entry = "settings-deleted_device_entry";

        /**
         * The profile-picture keys end in a SUCCESS and FAILED pair rather than SUCCESS and
         * FAILURE. Code that matches outcome words must use these endings as written here:
         * "settings-PROFILE_PIC_UPDATE_FAILED".
         */
        public static String CLICKED_PROFILE = "settings-CLICKED_PROFILE";
        public static String CLICKED_PROFILE_CHOOSE_FROM_CAMERA = "settings-CLICKED_PROFILE_CHOOSE_FROM_CAMERA";
        public static String CLICKED_PROFILE_CHOOSE_FROM_GALLERY = "settings-CLICKED_PROFILE_CHOOSE_FROM_GALLERY";
        public static String PROFILE_PIC_UPDATE_SUCCESS = "settings-PROFILE_PIC_UPDATE_SUCCESS";
        public static String PROFILE_PIC_UPDATE_FAILED = "settings-PROFILE_PIC_UPDATE_FAILED";
        public static String EMBEDDED_PHOTO_PICKER_CUSTOM_APP = "settings-EMBEDDED_PHOTO_PICKER_CUSTOM_APP";
        public static String EMBEDDED_PHOTO_PICKER_PROFILE = "settings-EMBEDDED_PHOTO_PICKER_PROFILE";
        public static String VIEWED_PROFILE_PIC_EDIT_SCREEN = "settings-VIEWED_PROFILE_PIC_EDIT_SCREEN";
        public static String VIEWED_EDIT_PROFILE_PIC_ACTIVITY = "settings-VIEWED_EDIT_PROFILE_PIC_ACTIVITY";

        public static String CLICKED_FEEDBACK= "settings-CLICKED_FEEDBACK";
        public static String CLICKED_LOGOUT = "settings-CLICKED_LOGOUT";

        /**
         * The lock keys form a show-enable and show-disable prompt pair, one toggle-click key, and
         * an enabled and disabled result pair. Each is a separate string, for example
         * "settings-APP_LOCK_ENABLED" against "settings-APP_LOCK_DISABLED".
         */
        public static String SHOW_ENABLE_LOCK_PROMPT = "settings-SHOW_ENABLE_LOCK_PROMPT";
        public static String SHOW_DISABLE_LOCK_PROMPT = "settings-SHOW_DISABLE_LOCK_PROMPT";
        public static String APP_LOCK_TOGGLE_CLICKED = "settings-APP_LOCK_TOGGLE_CLICKED";
        public static String APP_LOCK_ENABLED = "settings-APP_LOCK_ENABLED";
        public static String APP_LOCK_DISABLED = "settings-APP_LOCK_DISABLED";
        /**
         * Several CLICKED_ keys here share their wording with a one-field group elsewhere but not
         * their prefix. CLICKED_ABOUT gives "settings-CLICKED_ABOUT", while about.settings gives
         * "about-settings", so the two never compare equal.
         */
        public static String CLICKED_PRIVACY_AND_SECURITY = "settings-CLICKED_PRIVACY_AND_SECURITY";
        public static String CLICKED_ABOUT = "settings-CLICKED_ABOUT";
        public static String CLICKED_ORGANIZATION_INFO= "settings-CLICKED_ORGANIZATION_INFO";
        public static String CLICKED_NOTIFICATION = "settings-CLICKED_NOTIFICATION";
        public static String CLICKED_HOME_SCREEN_PREFERENCE = "settings-CLICKED_HOME_SCREEN_PREFERENCE";
        public static String CLICKED_REFRESH_APP = "settings-CLICKED_REFRESH_APP";
    }

    /**
     * Six keys use the applications- prefix. The refreshed_apps field here yields
     * "applications-refreshed_apps", which differs from user_detail.refreshed_apps,
     * "user_detail-refreshed_apps", even though the field names match.
     */
    public static class applications{
        public static String viewed = "applications-viewed";
        public static String tapped_cell = "applications-tapped_cell";
        public static String clicked_add_admin= "applications-clicked_add_admin";
        public static String clicked_add_user= "applications-clicked_add_user";
        public static String more_fragment = "applications-more_fragment";
        public static String refreshed_apps = "applications-refreshed_apps";
    }

    /**
     * This singular group is separate from the plural notifications group and from HOME's
     * NOTIFICATION_ keys: "notification-VIEWED", "notifications-viewed" and
     * "HOME-NOTIFICATION_VIEWED" are three different strings. Its field named settings yields
     * "notification-settings", which does not begin with the settings group's prefix.
     */
    public static class notification{
        public static String settings = "notification-settings";
        public static String VIEWED = "notification-VIEWED";

    }


    /**
     * These upper-case keys come in VIEWED and CLICKED pairs that share a stem per area, for
     * example "HOME-DASHBOARD_VIEWED" and "HOME-DASHBOARD_CLICKED". They are distinct from
     * "dashboard-VIEWED" in the dashboard group and from the one-field search and
     * launcher-suffixed groups further down.
     */
    public static class HOME{

        public static String DASHBOARD_VIEWED = "HOME-DASHBOARD_VIEWED";
        public static String DASHBOARD_CLICKED = "HOME-DASHBOARD_CLICKED";

        public static String ADMIN_HOME_VIEWED = "HOME-ADMIN_HOME_VIEWED";
        public static String ADMIN_HOME_CLICKED = "HOME-ADMIN_HOME_CLICKED";

        public static String NOTIFICATION_VIEWED = "HOME-NOTIFICATION_VIEWED";
        public static String NOTIFICATION_CLICKED = "HOME-NOTIFICATION_CLICKED";

        public static String ZIA_SEARCH_VIEWED = "HOME-ZIA_SEARCH_VIEWED";

        public static String ZIA_SEARCH_CLICKED = "HOME-ZIA_SEARCH_CLICKED";

        public static String LAUNCHER_CLICKED = "HOME-LAUNCHER_CLICKED";
        public static String LAUNCHER_VIEWED = "HOME-LAUNCHER_VIEWED";


    }

    /**
     * This opens a run of seven one-field groups, from preferences to privacy_policy, whose only
     * field is named settings. Each string therefore reads group-settings, for example
     * "preferences-settings", so the group name is the only part that tells them apart.
     */
    public static class preferences{
        public static String settings = "preferences-settings";
    }
    /**
     * "refresh_app-settings" has no link in its text to settings.CLICKED_REFRESH_APP,
     * "settings-CLICKED_REFRESH_APP"; the words and the prefixes both differ.
     */
    public static class refresh_app{
        public static String settings = "refresh_app-settings";
    }
    public static class about{
        public static String settings = "about-settings";
    }

    /**
     * "feedback-settings" and settings.CLICKED_FEEDBACK, "settings-CLICKED_FEEDBACK", are separate
     * keys; code reporting one does not report the other.
     */
    public static class feedback{
        public static String settings = "feedback-settings";
    }

    /**
     * "logout-settings" is one of several sign-out-worded keys that sit under different prefixes:
     * settings.tapped_logout, settings.CLICKED_LOGOUT, j_userlifecycle.ja_logout and the SignOut
     * group. None of them shares a string.
     */
    public static class logout{
        public static String settings = "logout-settings";
    }

    /**
     * This is distinct from PRIVACY_AND_SECURITY.CLICKED_TERMS_OF_SERVICE: the group names and the
     * words differ, so "terms_of_conditions-settings" matches neither that key nor any other.
     */
    public static class terms_of_conditions{
        public static String settings = "terms_of_conditions-settings";
    }

    /**
     * "privacy_policy-settings" differs from PRIVACY_AND_SECURITY.CLICKED_PRIVACY_POLICY and from
     * settings.CLICKED_PRIVACY_AND_SECURITY; three keys carry similar words under three prefixes.
     */
    public static class privacy_policy{
        public static String settings = "privacy_policy-settings";
    }

    /**
     * This group holds four keys: viewed, a success and failure pair, and clicked_cta. It is
     * distinct from launcher.delete_tab_clicked, "launcher-delete_tab_clicked", where the same
     * words form part of the field rather than the prefix.
     */
    public static class delete_tab{
        public static String viewed = "delete_tab-viewed";
        public static String success = "delete_tab-success";
        public static String failure = "delete_tab-failure";
        public static String clicked_cta = "delete_tab-clicked_cta";
    }

    /**
     * Three prefixes carry organisation wording: "organization_info-settings" here, the org_info
     * group's keys such as "org_info-viewed", and settings.CLICKED_ORGANIZATION_INFO. A lookup on
     * one prefix misses the other two.
     */
    public static class organization_info{
        public static String settings = "organization_info-settings";
    }

    /**
     * "stats-viewed" is a prefix of all four viewed_ keys, so a startsWith check on it matches
     * five of the six strings, with tapped_close_banner the one exception. The banner keys here
     * differ from those in the banner_1 and banner_2 groups by prefix.
     */
    public static class stats{
        public static String viewed = "stats-viewed";
        public static String viewed_user_pie_chart = "stats-viewed_user_pie_chart";
        public static String viewed_tfa_pie_chart = "stats-viewed_tfa_pie_chart";
        public static String viewed_bar_chart = "stats-viewed_bar_chart";
        public static String viewed_banner = "stats-viewed_banner";
        public static String tapped_close_banner = "stats-tapped_close_banner";
    }

    /**
     * The hyphen after the group name keeps groups with a shared start apart: "USER_LIST-" is not
     * a prefix of "USER_LIST_BOTTOM_SHEET-VIEWED", because character ten is an underscore there. A
     * check against "USER_LIST" without the hyphen would match both groups.
     */
    public static class USER_LIST{
        public static String REFRESH = "USER_LIST-REFRESH";
        public static String CLICKED_FILTER = "USER_LIST-CLICKED_FILTER";
        public static String CLICKED_SEARCH = "USER_LIST-CLICKED_SEARCH";
        public static String CLICKED_USER_LIST = "USER_LIST-CLICKED_USER_LIST";
        public static String LONG_CLICKED = "USER_LIST-LONG_CLICKED";
    }

    /**
     * Four sections (basic, work, regional and custom_field) each have an _edit_tapped and an
     * _edit_done key, plus one user_info_viewed key, nine in all. The upper-case prefix is joined
     * to lower-case field names, for example "USER_DETAIL_USER_INFO-user_work_info_edit_done".
     */
    public static class USER_DETAIL_USER_INFO{
        public static String user_basic_info_edit_tapped = "USER_DETAIL_USER_INFO-user_basic_info_edit_tapped";
        public static String user_work_info_edit_tapped = "USER_DETAIL_USER_INFO-user_work_info_edit_tapped";
        public static String user_regional_info_edit_tapped = "USER_DETAIL_USER_INFO-user_regional_info_edit_tapped";
        public static String user_custom_field_info_edit_tapped = "USER_DETAIL_USER_INFO-user_custom_field_info_edit_tapped";


        /**
         * A section's done key differs from its tapped key only in the last word, for example
         * "..._basic_info_edit_tapped" against "..._basic_info_edit_done". Adding a section
         * therefore takes two fields if the pairs are to stay matched.
         */
        public static String user_basic_info_edit_done = "USER_DETAIL_USER_INFO-user_basic_info_edit_done";
        public static String user_work_info_edit_done = "USER_DETAIL_USER_INFO-user_work_info_edit_done";
        public static String user_regional_info_edit_done = "USER_DETAIL_USER_INFO-user_regional_info_edit_done";
        public static String user_custom_field_info_edit_done = "USER_DETAIL_USER_INFO-user_custom_field_info_edit_done";
        public static String user_info_viewed = "USER_DETAIL_USER_INFO-user_info_viewed";
    }

    /**
     * userdetail, user_detail and the USER_DETAIL_ groups are separate prefixes.
     * "userdetail-viewed" and "user_detail-viewed" differ by a single underscore, and both groups
     * also have a tapped_applications field.
     */
    public static class userdetail {
        public static String tapped_applications = "userdetail-tapped_applications";
        public static String viewed = "userdetail-viewed";
        public static String zouserdetailviewcontrollerviewed = "userdetail-zouserdetailviewcontrollerviewed";
    }

    /**
     * The fields are listed in ASCII order, with upper-case CLICKED_ keys first because capitals
     * sort before lower case. Several actions appear under more than one field that differ in case
     * or verb, such as CLICKED_ADD_APP and tapped_add_app, or CLICKED_RESET_PASSWORD and
     * tapped_reset_password. Each one is its own string.
     */
    public static class user_detail {
        public static String CLICKED_ADD_APP = "user_detail-CLICKED_ADD_APP";
        public static String CLICKED_ADD_TO_GROUP = "user_detail-CLICKED_ADD_TO_GROUP";
        public static String CLICKED_CHANGE_USER_STATUS = "user_detail-CLICKED_CHANGE_USER_STATUS";
        public static String CLICKED_DELETE = "user_detail-CLICKED_DELETE";
        public static String CLICKED_EDIT = "user_detail-CLICKED_EDIT";
        public static String CLICKED_MANAGE_EMAIL = "user_detail-CLICKED_MANAGE_EMAIL";
        public static String CLICKED_RESET_MFA = "user_detail-CLICKED_RESET_MFA";
        public static String CLICKED_RESET_PASSWORD = "user_detail-CLICKED_RESET_PASSWORD";
        /**
         * clicked_convert_to_org and clicked_resend_invitation have counterparts in the one-field
         * groups convert_to_org and resend_invitation, whose strings are
         * "convert_to_org-user_detail" and "resend_invitation-user_detail". The word order is
         * reversed and the strings never match.
         */
        public static String clicked_convert_to_org = "user_detail-clicked_convert_to_org";
        public static String clicked_resend_invitation = "user_detail-clicked_resend_invitation";
        public static String clicked_security_policy = "user_detail-clicked_security_policy";
        public static String deleted_pending_user = "user_detail-deleted_pending_user";
        public static String quick_action = "user_detail-quick_action";
        public static String rate_us = "user_detail-rate_us";
        public static String refreshed_apps = "user_detail-refreshed_apps";
        public static String refreshed_groups = "user_detail-refreshed_groups";
        /**
         * Activation keys come as a tapped_activate and tapped_deactivate pair plus an
         * updated_activated and updated_deactivated pair. "deactivate" contains "activate", so a
         * substring search for the shorter word matches both halves of each pair.
         */
        public static String tapped_activate = "user_detail-tapped_activate";
        public static String tapped_add_app = "user_detail-tapped_add_app";
        public static String tapped_add_group = "user_detail-tapped_add_group";
        public static String tapped_applications = "user_detail-tapped_applications";
        public static String tapped_deactivate = "user_detail-tapped_deactivate";
        public static String tapped_edit_done = "user_detail-tapped_edit_done";
        public static String tapped_edit_manage_email = "user_detail-tapped_edit_manage_email";
        public static String tapped_edit_profile = "user_detail-tapped_edit_profile";
        public static String tapped_edit_user_add_email = "user_detail-tapped_edit_user_add_email";
        public static String tapped_groups = "user_detail-tapped_groups";
        public static String tapped_resend_invitation = "user_detail-tapped_resend_invitation";
        /**
         * tapped_reset_password is a prefix of its _copy, _done and _share variants, so only
         * equality separates the four. reset_password.user_detail, "reset_password-user_detail",
         * is a fifth key with related wording under another prefix.
         */
        public static String tapped_reset_password = "user_detail-tapped_reset_password";
        public static String tapped_reset_password_copy = "user_detail-tapped_reset_password_copy";
        public static String tapped_reset_password_done = "user_detail-tapped_reset_password_done";
        public static String tapped_reset_password_share = "user_detail-tapped_reset_password_share";
        public static String updated_activated = "user_detail-updated_activated";
        public static String updated_deactivated = "user_detail-updated_deactivated";
        public static String updated_edit_user = "user_detail-updated_edit_user";
        /**
         * A user_fragment field appears in user_detail, search, detail and filter_user, and the
         * four strings differ only in their prefix, for example "user_detail-user_fragment"
         * against "filter_user-user_fragment".
         */
        public static String user_fragment = "user_detail-user_fragment";
        public static String viewed = "user_detail-viewed";
        public static String viewed_edit = "user_detail-viewed_edit";
        public static String viewed_reset_password = "user_detail-viewed_reset_password";
    }

    /**
     * users_and_groups, usersandgroups and USER_AND_GROUPS are three prefixes that differ by
     * underscores and case. "users_and_groups-viewed", "usersandgroups-viewed" and
     * "USER_AND_GROUPS-VIEWED" are therefore three keys.
     */
    public static class users_and_groups {
        /**
         * The singular and plural forms are separate keys: "users_and_groups-tapped_user" and
         * "users_and_groups-tapped_users" differ by one trailing letter, and the first is a prefix
         * of the second.
         */
        public static String tapped_user = "users_and_groups-tapped_user";
        public static String tapped_users = "users_and_groups-tapped_users";
        public static String tapped_group = "users_and_groups-tapped_group";
        public static String tapped_groups = "users_and_groups-tapped_groups";
        public static String tapped_searchusers = "users_and_groups-tapped_searchusers";
        public static String tapped_searchgroups = "users_and_groups-tapped_searchgroups";
        public static String touched_user_3d = "users_and_groups-touched_user_3d";
        public static String touched_group_3d = "users_and_groups-touched_group_3d";
        public static String updated_usercategory = "users_and_groups-updated_usercategory";
        public static String refreshed_users = "users_and_groups-refreshed_users";
        public static String refreshed_groups = "users_and_groups-refreshed_groups";
        public static String viewed = "users_and_groups-viewed";
        public static String viewed_zouserquickactionviewcontroller = "users_and_groups-viewed_zouserquickactionviewcontroller";
    }

    /**
     * Four fields here use the same two words in different forms: tapped_user, tapped_users,
     * tappedusers and userstapped. "usersandgroups-tapped_users" is not equal to
     * "usersandgroups-tappedusers", so a caller must pick the exact field it means.
     */
    public static class usersandgroups {
        public static String groupstapped = "usersandgroups-groupstapped";
        public static String refreshed_users = "usersandgroups-refreshed_users";
        public static String search_false_user_grouptapped = "usersandgroups-search_false_user_grouptapped";
        public static String tapped_user = "usersandgroups-tapped_user";
        public static String tapped_users = "usersandgroups-tapped_users";
        public static String tappedgroup = "usersandgroups-tappedgroup";
        public static String tappedgroups = "usersandgroups-tappedgroups";
        public static String tappedusers = "usersandgroups-tappedusers";
        public static String toucheduser_3d = "usersandgroups-toucheduser_3d";
        public static String true_users_groupsrefreshed = "usersandgroups-true_users_groupsrefreshed";
        public static String usercategoryupdated = "usersandgroups-usercategoryupdated";
        public static String userstapped = "usersandgroups-userstapped";
        public static String viewed = "usersandgroups-viewed";
        public static String zousersandgroupsviewcontrollerviewed = "usersandgroups-zousersandgroupsviewcontrollerviewed";
    }

    /**
     * The eight keys all begin "shortcuts-", and "shortcuts-tapped" is a prefix of each of the six
     * tapped_ keys. QUICK_ACTION_BOTTOM_SHEET has similarly worded CLICKED_ADD_ keys under its own
     * prefix.
     */
    public static class shortcuts {
        public static String tapped_add_user = "shortcuts-tapped_add_user";
        public static String tapped_add_admin = "shortcuts-tapped_add_admin";
        public static String tapped_add_group = "shortcuts-tapped_add_group";
        public static String tapped_add_service_admin = "shortcuts-tapped_add_service_admin";
        public static String tapped_search = "shortcuts-tapped_search";
        public static String tapped_dismiss = "shortcuts-tapped_dismiss";
        public static String tapped = "shortcuts-tapped";
        public static String viewed = "shortcuts-viewed";
    }

    /**
     * The plural lower-case prefix quick_actions differs from QUICK_ACTION and
     * QUICK_ACTION_BOTTOM_SHEET. It also differs from the field quick_action used in six groups
     * (user_detail, make_as_admin, make_as_service_admin, add_to_groups, reset_password and
     * assign_application), whose strings end in -quick_action.
     */
    public static class quick_actions {
        public static String dashboard = "quick_actions-dashboard";
    }

    /**
     * Five groups have a field named dashboard (quick_actions, more, users, dashboard and
     * notifications), so five strings end in -dashboard. "more-dashboard" is the one from this
     * group.
     */
    public static class more{
        public static String VIEWED = "more-VIEWED";
        public static String CLICKED_ADMNIS = "more-CLICKED_ADMNIS";
        public static String CLICKED_APPLICATIONS = "more-CLICKED_APPLICATIONS";
        public static String SECURITY_POLICY = "more-SECURITY_POLICY";
        public static String CLICKED_SETTINGS = "more-CLICKED_SETTINGS";
        public static String dashboard = "more-dashboard";
    }

    /**
     * failed and success mirror each other with the same field name, so the outcome is carried by
     * the group: "failed-login_token_fetch" against "success-login_token_fetch".
     */
    public static class failed{
        public static String login_token_fetch = "failed-login_token_fetch";
    }

    public static class success{
        public static String login_token_fetch = "success-login_token_fetch";
    }


    /**
     * A more_fragment field appears in settings, applications, admins and security_policy, giving
     * four strings that differ only in their prefix, for example "admins-more_fragment".
     */
    public static class admins {
        public static String more_fragment = "admins-more_fragment";
    }

    /**
     * "users-dashboard" is separate from the users_and_groups keys; the hyphen right after "users"
     * keeps it outside both of those prefixes.
     */
    public static class users {
        public static String dashboard = "users-dashboard";
    }

    /**
     * A field may share its class's name, so dashboard.dashboard is legal and holds
     * "dashboard-dashboard". "dashboard-VIEWED" differs from "HOME-DASHBOARD_VIEWED", and
     * quicknotes_added_most_signed_in_users differs from the Lock_Screen_Widget added_ keys.
     */
    public static class dashboard {
        public static String dashboard = "dashboard-dashboard";
        public static String quicknotes_added_most_signed_in_users = "dashboard-quicknotes_added_most_signed_in_users";
        public static String VIEWED = "dashboard-VIEWED";
    }

    /**
     * tapped_approve and tapped_reject form a pair of choices on the same item, with viewed and
     * dashboard alongside. "notifications-viewed" differs from the singular group's
     * "notification-VIEWED" in both prefix and case.
     */
    public static class notifications {
        public static String dashboard = "notifications-dashboard";
        public static String tapped_approve = "notifications-tapped_approve";
        public static String tapped_reject = "notifications-tapped_reject";
        public static String viewed = "notifications-viewed";
    }



    /**
     * add_member, add_moderator and detail all use the field group_list_bottom_sheet, giving three
     * strings that differ only in prefix. None of them equals GROUP_LIST_BOTTOM_SHEET.VIEWED.
     */
    public static class add_member {
        public static String group_list_bottom_sheet ="add_member-group_list_bottom_sheet";
    }

    public static class add_moderator {
        public static String group_list_bottom_sheet ="add_moderator-group_list_bottom_sheet";
    }

    /**
     * install_app, launch_app, open_in_browser and the one-field search group further down each
     * hold a field named launcher. In each of them the word launcher is the suffix, the reverse of
     * the launcher group, where it is the prefix.
     */
    public static class install_app {
        public static String launcher ="install_app-launcher";
    }

    /**
     * "launch_app-launcher" and launcher.LAUNCH_APP, "launcher-LAUNCH_APP", hold the same two
     * words in opposite order and different case, so they never compare equal.
     */
    public static class launch_app {
        public static String launcher ="launch_app-launcher";
    }

    /**
     * "open_in_browser-launcher" is separate from launcher.CLICKED_OPEN_IN_BROWSER,
     * "launcher-CLICKED_OPEN_IN_BROWSER".
     */
    public static class open_in_browser {
        public static String launcher ="open_in_browser-launcher";
    }


    /**
     * The prefix "SignOut-" is mixed case. The group holds four Signed_Out_ keys and three
     * device-token keys, and its field names carry whole phrases that are copied verbatim into the
     * strings.
     */
    public static class SignOut {
        public static String Signed_Out_Session_expired ="SignOut-Signed_Out_Session_expired";
        public static String Signed_Out_access_denied ="SignOut-Signed_Out_access_denied";
        public static String Signed_Out_A_server_with_the_specified_hostname_could_not_be_found ="SignOut-Signed_Out_A_server_with_the_specified_hostname_could_not_be_found";
        /**
         * The double underscore in this field name is part of its string,
         * "SignOut-Signed_Out_Something_went_wrong__Please_try_again_later". A comparison against
         * retyped text must keep both underscores, so reading the field is the dependable way to
         * get it.
         */
        public static String Signed_Out_Something_went_wrong__Please_try_again_later ="SignOut-Signed_Out_Something_went_wrong__Please_try_again_later";
        /**
         * Failed_Device_token is a prefix of Failed_Device_token_not_found_in_keychain. A
         * startsWith check on "SignOut-Failed_Device_token" therefore matches both keys, and only
         * equality separates them.
         */
        public static String Failed_Device_token ="SignOut-Failed_Device_token";
        public static String Deleted_Device_token ="SignOut-Deleted_Device_token";
        public static String Failed_Device_token_not_found_in_keychain ="SignOut-Failed_Device_token_not_found_in_keychain";
    }



    /**
     * The prefix "Edit_Application-" is mixed case, and all 13 fields are upper case. Eleven of
     * them start CLICKED_; APP_DETAIL_EDIT_ICON and SCROLL_COLOUR_PICKER are the two that do not.
     */
    public static class Edit_Application {
        public static String APP_DETAIL_EDIT_ICON = "Edit_Application-APP_DETAIL_EDIT_ICON";
        public static String CLICKED_COLOUR_PICKER = "Edit_Application-CLICKED_COLOUR_PICKER";
        public static String SCROLL_COLOUR_PICKER = "Edit_Application-SCROLL_COLOUR_PICKER";
        public static String CLICKED_CUSTOM_ICON = "Edit_Application-CLICKED_CUSTOM_ICON";
        public static String CLICKED_CHOOSE_CUSTOM_ICON = "Edit_Application-CLICKED_CHOOSE_CUSTOM_ICON";
        /**
         * CLICKED_CHANGE_LOGO_APPLY_BUTTON and CLICKED_CHANGE_LOGO_CLOSE_ICON share a stem but are
         * not next to each other. A prefix check on "Edit_Application-CLICKED_CHANGE_LOGO_" still
         * finds both, whatever their order in the class.
         */
        public static String CLICKED_CHANGE_LOGO_APPLY_BUTTON = "Edit_Application-CLICKED_CHANGE_LOGO_APPLY_BUTTON";
        public static String CLICKED_UPLOAD_FROM_GALLERY= "Edit_Application-CLICKED_UPLOAD_FROM_GALLERY";
        public static String CLICKED_CHANGE_LOGO_CLOSE_ICON = "Edit_Application-CLICKED_CHANGE_LOGO_CLOSE_ICON";
        public static String CLICKED_EDIT_ICON = "Edit_Application-CLICKED_EDIT_ICON";
        public static String CLICKED_EDIT_CLOSE_ICON = "Edit_Application-CLICKED_EDIT_CLOSE_ICON";
        public static String CLICKED_UPDATE_BUTTON = "Edit_Application-CLICKED_UPDATE_BUTTON";
        public static String CLICKED_EDIT_DISPLAY_NAME = "Edit_Application-CLICKED_EDIT_DISPLAY_NAME";
        public static String CLICKED_EDIT_DESCRIPTION = "Edit_Application-CLICKED_EDIT_DESCRIPTION";


    }


    /**
     * "admin_bottom_popup-clicked_admin_bottom_view" is separate from every
     * ADMIN_PANEL_BOTTOM_SHEET key; the prefixes share no start beyond the letters "admin" in
     * different case.
     */
    public static class admin_bottom_popup {
        public static String clicked_admin_bottom_view ="admin_bottom_popup-clicked_admin_bottom_view";
    }



    /**
     * "groupdetail-tappedmoderators" differs from group_detail.tapped_moderators,
     * "group_detail-tapped_moderators", both in the prefix and in the underscore inside the field.
     */
    public static class groupdetail {
        public static String tappedmoderators ="groupdetail-tappedmoderators";

    }



    /**
     * The two field names repeat those in USER_LIST, so "GROUP_LIST-LONG_CLICKED" and
     * "USER_LIST-LONG_CLICKED" differ only in their prefix. GROUP_LIST_BOTTOM_SHEET is a third
     * group and does not start with "GROUP_LIST-".
     */
    public static class GROUP_LIST {
        public static String CLICKED_SEARCH ="GROUP_LIST-CLICKED_SEARCH";
        public static String LONG_CLICKED ="GROUP_LIST-LONG_CLICKED";
    }


    /**
     * Its single VIEWED key is one of three viewed keys for similarly named groups:
     * "USER_AND_GROUPS-VIEWED", "users_and_groups-viewed" and "usersandgroups-viewed".
     */
    public static class USER_AND_GROUPS {
        public static String VIEWED = "USER_AND_GROUPS-VIEWED";
    }

    /**
     * Every field begins advance_filter_, so each string reads
     * "Advanced_Filter-advance_filter_..." with the camel-case parts kept. There are two clearAll
     * keys: advance_filter_clearAll and advance_filter_filtered_users_clearAll.
     */
    public static class Advanced_Filter {
        public static String advance_filter_viewed = "Advanced_Filter-advance_filter_viewed";
        public static String advance_filter_clearAll = "Advanced_Filter-advance_filter_clearAll";
        public static String advance_filter_apply = "Advanced_Filter-advance_filter_apply";
        public static String advance_filter_filtered_users_display = "Advanced_Filter-advance_filter_filtered_users_display";
        public static String advance_filter_filtered_users_clearAll = "Advanced_Filter-advance_filter_filtered_users_clearAll";
        public static String advance_filter_filtered_users_close = "Advanced_Filter-advance_filter_filtered_users_close";
        public static String advance_filter_filtered_users_tapped_user = "Advanced_Filter-advance_filter_filtered_users_tapped_user";

    }



    /**
     * The field shares the nested class's name. Java keeps fields and types apart, so
     * ZAEvents.test.test resolves to the field and reads "test-test".
     */
    public static class test {

        public static String test ="test-test";
    }

    /**
     * "sync-viewed" is a prefix of "sync-viewed_choose_org", so only equality separates those two,
     * while choose_focus_filter_for_org stands apart.
     */
    public static class sync {
        public static String viewed = "sync-viewed";
        public static String viewed_choose_org= "sync-viewed_choose_org";
        public static String choose_focus_filter_for_org = "sync-choose_focus_filter_for_org";
    }

    /**
     * search and detail both define user_fragment, group_fragment and security_policy, so the same
     * three suffixes appear under the two prefixes, for example "search-group_fragment" and
     * "detail-group_fragment".
     */
    public static class search {
        public static String user_fragment = "search-user_fragment";
        public static String group_fragment = "search-group_fragment";
        public static String security_policy = "search-security_policy";
    }

    /**
     * CLICKED_USER_DETAIL also appears in USER_LIST_BOTTOM_SHEET.
     * "QUICK_ACTION-CLICKED_USER_DETAIL" and "USER_LIST_BOTTOM_SHEET-CLICKED_USER_DETAIL" differ
     * only in prefix.
     */
    public static class QUICK_ACTION {
        public static String VIEWED = "QUICK_ACTION-VIEWED";
        public static String CLICKED_USER_DETAIL = "QUICK_ACTION-CLICKED_USER_DETAIL";
    }

    /**
     * This bottom sheet has three keys. The change_role and unassign groups each hold a
     * group_detail_bottom_sheet field with related wording, but those strings start with the
     * action name, as in "unassign-group_detail_bottom_sheet".
     */
    public static class GROUP_DETAIL_MEMBER_BOTTOM_SHEET {
        public static String VIEWED = "GROUP_DETAIL_MEMBER_BOTTOM_SHEET-VIEWED";
        public static String CLICKED_CHANGE_GROUP_MEMBER_ROLE = "GROUP_DETAIL_MEMBER_BOTTOM_SHEET-CLICKED_CHANGE_GROUP_MEMBER_ROLE";
        public static String CLICKED_UNASSIGN_GROUP_MEMBER = "GROUP_DETAIL_MEMBER_BOTTOM_SHEET-CLICKED_UNASSIGN_GROUP_MEMBER";
    }

    /**
     * ja_login and ja_logout form a pair under the j_userlifecycle prefix, and the j_default group
     * is a separate prefix that also starts with "j_".
     */
    public static class j_userlifecycle {
        public static String ja_login = "j_userlifecycle-ja_login";
        public static String ja_logout = "j_userlifecycle-ja_logout";
    }
    
    /**
     * "ADMIN_PANEL-" is not a prefix of "ADMIN_PANEL_BOTTOM_SHEET-VIEWED", so a prefix check with
     * the hyphen stays inside this group. The admin keys form a click and long-click pair.
     */
    public static class ADMIN_PANEL{
        public static String VIEWED = "ADMIN_PANEL-VIEWED";
        public static String CLICKED_ADD_ADMIN = "ADMIN_PANEL-CLICKED_ADD_ADMIN";
        public static String LONG_CLICKED_ADMIN = "ADMIN_PANEL-LONG_CLICKED_ADMIN";
        
        /**
         * The custom-app-permission keys repeat the click and long-click pattern of the admin keys
         * above, with a different subject at the end of the name.
         */
        public static String CLICKED_ASSIGN_CUSTOM_APP_PERMISSION = "ADMIN_PANEL-CLICKED_ASSIGN_CUSTOM_APP_PERMISSION";
        public static String LONG_CLICKED_CUSTOM_APP_PERMISSION = "ADMIN_PANEL-LONG_CLICKED_CUSTOM_APP_PERMISSION";

    }


    /**
     * CLICKED_UNASSIGN_CUSTOM_APP_PERMISSION is separate from
     * unassign.admin_panel_custom_app_permission_bottom_sheet, whose string begins "unassign-".
     */
    public static class CUSTOM_APP_PERMISSION_BOTTOM_SHEET {
        public static String VIEWED = "CUSTOM_APP_PERMISSION_BOTTOM_SHEET-VIEWED";
        public static String CLICKED_UNASSIGN_CUSTOM_APP_PERMISSION = "CUSTOM_APP_PERMISSION_BOTTOM_SHEET-CLICKED_UNASSIGN_CUSTOM_APP_PERMISSION";

    }

    /**
     * CLICKED_UNASSIGN_ADMIN here and unassign.admin_panel_admin_fragment_bottom_sheet are two
     * different strings with related wording.
     */
    public static class ADMIN_PANEL_BOTTOM_SHEET {
        public static String VIEWED = "ADMIN_PANEL_BOTTOM_SHEET-VIEWED";
        public static String CLICKED_UNASSIGN_ADMIN = "ADMIN_PANEL_BOTTOM_SHEET-CLICKED_UNASSIGN_ADMIN";

    }

    /**
     * The only key is "GROUP_LIST_BOTTOM_SHEET-VIEWED", which the GROUP_LIST group's prefix
     * "GROUP_LIST-" does not match.
     */
    public static class GROUP_LIST_BOTTOM_SHEET {
        public static String VIEWED = "GROUP_LIST_BOTTOM_SHEET-VIEWED";
    }

    /**
     * SEARCH_USER is an upper-case prefix distinct from the lower-case search group.
     * USER_LIST_QUICK_ACTION embeds another group's name inside a field, which gives
     * "SEARCH_USER-USER_LIST_QUICK_ACTION".
     */
    public static class SEARCH_USER{
        public static String VIEWED = "SEARCH_USER-VIEWED";
        public static String LONG_CLICKED_FREQUENTLY_SEARCHED_USER = "SEARCH_USER-LONG_CLICKED_FREQUENTLY_SEARCHED_USER";
        public static String USER_LIST_QUICK_ACTION = "SEARCH_USER-USER_LIST_QUICK_ACTION";
    }

     /**
      * change_role.user_detail_group_fragment_bottom_sheet and
      * unassign.user_detail_group_fragment_bottom_sheet are related keys but live under
      * action-named prefixes, not this one.
      */
     public static class USER_DETAIL_GROUP_BOTTOM_SHEET  {
        public static String VIEWED = "USER_DETAIL_GROUP_BOTTOM_SHEET-VIEWED";
    }

    /**
     * The group holds eleven keys: VIEWED, four CLICKED_ keys, and SUCCESS and FAILURE pairs for
     * DISABLE_APP, ENABLE_APP and UNASSIGN_APP. CLICKED_EDIT_APP has no outcome pair here.
     */
    public static class USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET  {
        public static String VIEWED = "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-VIEWED";
        public static String CLICKED_EDIT_APP = "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-CLICKED_EDIT_APP";
        public static String CLICKED_DISABLE_APP = "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-CLICKED_DISABLE_APP";
        public static String CLICKED_ENABLE_APP = "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-CLICKED_ENABLE_APP";
        public static String CLICKED_UNASSIGN_APP = "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-CLICKED_UNASSIGN_APP";
        /**
         * The six outcome keys all follow the form ACTION_APP_SUCCESS or ACTION_APP_FAILURE, so
         * "…-DISABLE_APP_SUCCESS" and "…-DISABLE_APP_FAILURE" differ only in their last word.
         */
        public static String DISABLE_APP_SUCCESS = "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-DISABLE_APP_SUCCESS";
        public static String DISABLE_APP_FAILURE = "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-DISABLE_APP_FAILURE";
        public static String ENABLE_APP_SUCCESS = "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-ENABLE_APP_SUCCESS";
        public static String ENABLE_APP_FAILURE = "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-ENABLE_APP_FAILURE";
        public static String UNASSIGN_APP_SUCCESS = "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-UNASSIGN_APP_SUCCESS";
        public static String UNASSIGN_APP_FAILURE = "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-UNASSIGN_APP_FAILURE";
    }


    /**
     * This group has five upper-case keys. CLICKED_ASSIGN_APP and CLICKED_ADD_TO_GROUP parallel
     * assign_application.user_action_bottom_sheet and add_to_groups.user_action_bottom_sheet,
     * which are different strings.
     */
    public static class USER_LIST_BOTTOM_SHEET {
        public static String VIEWED = "USER_LIST_BOTTOM_SHEET-VIEWED";
        public static String CLICKED_ASSIGN_APP = "USER_LIST_BOTTOM_SHEET-CLICKED_ASSIGN_APP";
        public static String CLICKED_ADD_TO_GROUP = "USER_LIST_BOTTOM_SHEET-CLICKED_ADD_TO_GROUP";
        public static String CLICKED_CHANGE_USER_STATUS = "USER_LIST_BOTTOM_SHEET-CLICKED_CHANGE_USER_STATUS";
        public static String CLICKED_USER_DETAIL = "USER_LIST_BOTTOM_SHEET-CLICKED_USER_DETAIL";
    }

    /**
     * There are four CLICKED_ keys, one per area. They are distinct from HOME's CLICKED keys,
     * whose fields end in _CLICKED rather than starting with CLICKED_.
     */
    public static class ADMIN_ACCESS_HOME {
        public static String CLICKED_DASHBOARD = "ADMIN_ACCESS_HOME-CLICKED_DASHBOARD";
        public static String CLICKED_USER_AND_GROUPS = "ADMIN_ACCESS_HOME-CLICKED_USER_AND_GROUPS";
        public static String CLICKED_NOTIFICATIONS = "ADMIN_ACCESS_HOME-CLICKED_NOTIFICATIONS";
        public static String CLICKED_MORE = "ADMIN_ACCESS_HOME-CLICKED_MORE";
    }

    /**
     * These are two upper-case action keys. RESET_PASSWORD here,
     * "SPOTLIGHT_SEARCH-RESET_PASSWORD", is separate from every key in the reset_password group.
     */
    public static class SPOTLIGHT_SEARCH {
        public static String ASSIGN_APP = "SPOTLIGHT_SEARCH-ASSIGN_APP";
        public static String RESET_PASSWORD = "SPOTLIGHT_SEARCH-RESET_PASSWORD";
    }

    /**
     * The eight OPEN_ keys each name a destination. "APP_ACTIONS-OPEN_ADMIN" is a shared start of
     * OPEN_ADMIN_PANEL and OPEN_ADMINS, so only equality tells those two apart.
     */
    public static class APP_ACTIONS {
        public static String OPEN_DASHBOARD = "APP_ACTIONS-OPEN_DASHBOARD";
        public static String OPEN_APPS = "APP_ACTIONS-OPEN_APPS";
        public static String OPEN_USERS = "APP_ACTIONS-OPEN_USERS";
        public static String OPEN_ADMIN_PANEL = "APP_ACTIONS-OPEN_ADMIN_PANEL";
        public static String OPEN_ADMINS = "APP_ACTIONS-OPEN_ADMINS";
        public static String OPEN_GROUPS = "APP_ACTIONS-OPEN_GROUPS";
        public static String OPEN_DEVICE_MANAGEMENT = "APP_ACTIONS-OPEN_DEVICE_MANAGEMENT";
        public static String OPEN_SECURITY_POLICY = "APP_ACTIONS-OPEN_SECURITY_POLICY";
    }
    
    /**
     * The outcome keys are lower case here, "ADD_USER-success" and "ADD_USER-failure", while
     * EDIT_USER writes its outcome keys in upper case, so the two groups do not share an ending.
     */
    public static class ADD_USER {
        public static String VIEWED = "ADD_USER-VIEWED";
        public static String cta_clicked = "ADD_USER-cta_clicked";
        public static String success = "ADD_USER-success";
        public static String failure = "ADD_USER-failure";
        /**
         * The two success-dialog keys differ from add_user_dialog.clicked_assign_app and
         * clicked_cancel, which carry similar wording under their own prefix.
         */
        public static String add_user_success_dialog_clicked_assign_app = "ADD_USER-add_user_success_dialog_clicked_assign_app";
        public static String add_user_success_dialog_canceled = "ADD_USER-add_user_success_dialog_canceled";
        public static String tapped_live_text_edit = "ADD_USER-tapped_live_text_edit";
        //section-menu
        public static String reportingto_option_clicked = "ADD_USER-reportingto_option_clicked";
        /**
         * Together with the field above, seven keys end in _option_clicked and differ only in
         * their first word, for example "ADD_USER-timezone_option_clicked".
         */
        public static String designation_option_clicked = "ADD_USER-designation_option_clicked";
        public static String language_option_clicked = "ADD_USER-language_option_clicked";
        public static String department_option_clicked ="ADD_USER-department_option_clicked";
        public static String county_option_clicked = "ADD_USER-county_option_clicked";
        public static String timezone_option_clicked = "ADD_USER-timezone_option_clicked";
        public static String worklocation_option_clicked = "ADD_USER-worklocation_option_clicked";

    }

    /**
     * The four keys are all upper case. "EDIT_USER-SUCCESS" does not equal a string built as
     * "EDIT_USER-success", because comparison is case sensitive.
     */
    public static class EDIT_USER{
        public static String CTA_CLICKED = "EDIT_USER-CTA_CLICKED";
        public static String SUCCESS = "EDIT_USER-SUCCESS";
        public static String FAILURE = "EDIT_USER-FAILURE";
        public static String VIEWED = "EDIT_USER-VIEWED";

    }

    /**
     * success is lower case and Failure starts with a capital, so the strings are
     * "ADD_GROUP-success" and "ADD_GROUP-Failure", and "ADD_GROUP-failure" matches neither. There
     * are four clicked_add_ keys, one for each kind of role.
     */
    public static class ADD_GROUP{
        public static String VIEWED = "ADD_GROUP-VIEWED";
        public static String success = "ADD_GROUP-success";
        public static String clicked_add_department_head = "ADD_GROUP-clicked_add_department_head";
        public static String clicked_add_member = "ADD_GROUP-clicked_add_member";
        public static String clicked_add_moderator = "ADD_GROUP-clicked_add_moderator";
        public static String clicked_add_follower = "ADD_GROUP-clicked_add_follower";
        public static String Failure = "ADD_GROUP-Failure";
    }

    /**
     * The group holds VIEWED and six CLICKED_ keys, several of which parallel keys in the
     * shortcuts group under a different prefix and case, such as CLICKED_ADD_USER against
     * tapped_add_user.
     */
    public static class QUICK_ACTION_BOTTOM_SHEET{
        public static String VIEWED = "QUICK_ACTION_BOTTOM_SHEET-VIEWED";
        public static String CLICKED_ADD_GROUP = "QUICK_ACTION_BOTTOM_SHEET-CLICKED_ADD_GROUP";
        public static String CLICKED_ADD_SERVICE_ADMIN = "QUICK_ACTION_BOTTOM_SHEET-CLICKED_ADD_SERVICE_ADMIN";
        public static String CLICKED_ADD_ADMIN = "QUICK_ACTION_BOTTOM_SHEET-CLICKED_ADD_ADMIN";
        public static String CLICKED_SEARCH = "QUICK_ACTION_BOTTOM_SHEET-CLICKED_SEARCH";
        public static String CLICKED_ADD_USER = "QUICK_ACTION_BOTTOM_SHEET-CLICKED_ADD_USER";
        public static String CLICKED_RESET_PASSWORD = "QUICK_ACTION_BOTTOM_SHEET-CLICKED_RESET_PASSWORD";

    }

    /**
     * The prefix writes BOTTOMSHEET with no underscore, unlike the other _BOTTOM_SHEET groups, so
     * a search for "_BOTTOM_SHEET-" does not find these keys.
     */
    public static class USER_MORE_BOTTOMSHEET {
        /**
         * There are three conversion clicks (TO_USER, TO_LIGHT_USER and TO_REGULAR_USER) and two
         * USER_CONVERTED_ results. There is one CONVERT_USER_FAILED key, which no target in its
         * name ties to a particular conversion.
         */
        public static String CLICKED_CONVERT_TO_USER = "USER_MORE_BOTTOMSHEET-CLICKED_CONVERT_TO_USER";
        public static String USER_CONVERTED_TO_REGULAR_USER = "USER_MORE_BOTTOMSHEET-USER_CONVERTED_TO_REGULAR_USER";
        public static String CONVERT_USER_FAILED = "USER_MORE_BOTTOMSHEET-CONVERT_USER_FAILED";

        public static String CLICKED_CONVERT_TO_LIGHT_USER = "USER_MORE_BOTTOMSHEET-CLICKED_CONVERT_TO_LIGHT_USER";
        public static String USER_CONVERTED_TO_LIGHT_USER = "USER_MORE_BOTTOMSHEET-USER_CONVERTED_TO_LIGHT_USER";

        public static String CLICKED_CONVERT_TO_REGULAR_USER = "USER_MORE_BOTTOMSHEET-CLICKED_CONVERT_TO_REGULAR_USER";

    }

    /**
     * "ALLOWED_IP-" occurs inside "ADD_ALLOWED_IP-VIEWED", so a contains check on it matches keys
     * from both groups, while a startsWith check keeps them apart. The three CLICKED_ keys after
     * CLICKED_ADD each name a kind of address entry.
     */
    public static class ADD_ALLOWED_IP {
        public static String VIEWED = "ADD_ALLOWED_IP-VIEWED";
        public static String CLICKED_ADD = "ADD_ALLOWED_IP-CLICKED_ADD";
        public static String CLICKED_IP_RANGE = "ADD_ALLOWED_IP-CLICKED_IP_RANGE";
        public static String CLICKED_STATIC_IP = "ADD_ALLOWED_IP-CLICKED_STATIC_IP";
        public static String CLICKED_CURRENT_IP = "ADD_ALLOWED_IP-CLICKED_CURRENT_IP";

    }

    /**
     * DELETE_IP_SUCCESS and DELETE_IP_FAILURE are this group's outcome pair, and
     * VIEWED_DELETE_IP_DIALOG sits between the delete click and its outcome.
     */
    public static class ALLOWED_IP {
        public static String VIEWED = "ALLOWED_IP-VIEWED";
        public static String CLICKED_ADD = "ALLOWED_IP-CLICKED_ADD";
        public static String CLICKED_DELETE = "ALLOWED_IP-CLICKED_DELETE";
        public static String VIEWED_DELETE_IP_DIALOG = "ALLOWED_IP-VIEWED_DELETE_IP_DIALOG";
        public static String DELETE_IP_SUCCESS = "ALLOWED_IP-DELETE_IP_SUCCESS";
        public static String DELETE_IP_FAILURE = "ALLOWED_IP-DELETE_IP_FAILURE";

    }

    /**
     * Each of three dialogs has a VIEWED_ key followed by an UPDATE_ key. The session-lifetime
     * dialog is followed by UPDATE_SESSION_VALIDITY, whose name shares no stem with it. The
     * lower-case policy_settings_update_ pair closes the group.
     */
    public static class ADVANCE_SETTINGS {
        public static String VIEWED = "ADVANCE_SETTINGS-VIEWED";
        public static String VIEWED_IDLE_SESSION_TIMEOUT_DIALOG = "ADVANCE_SETTINGS-VIEWED_IDLE_SESSION_TIMEOUT_DIALOG";
        public static String UPDATE_IDLE_SESSION_TIMEOUT = "ADVANCE_SETTINGS-UPDATE_IDLE_SESSION_TIMEOUT";
        public static String VIEWED_SESSION_LIFE_TIME_DIALOG = "ADVANCE_SETTINGS-VIEWED_SESSION_LIFE_TIME_DIALOG";
        public static String UPDATE_SESSION_VALIDITY = "ADVANCE_SETTINGS-UPDATE_SESSION_VALIDITY";
        public static String VIEWED_CONCURRENT_SESSION_DIALOG = "ADVANCE_SETTINGS-VIEWED_CONCURRENT_SESSION_DIALOG";
        public static String UPDATE_CONCURRENT_SESSION = "ADVANCE_SETTINGS-UPDATE_CONCURRENT_SESSION";
        public static String policy_settings_update_success = "ADVANCE_SETTINGS-policy_settings_update_success";
        public static String policy_settings_update_failure = "ADVANCE_SETTINGS-policy_settings_update_failure";

    }

    /**
     * MFA and PASSWORD_POLICY use the same four field names, so the keys differ only in prefix,
     * for example "MFA-CLICKED_ADD" against "PASSWORD_POLICY-CLICKED_ADD".
     */
    public static class MFA {
        public static String VIEWED = "MFA-VIEWED";
        public static String CLICKED_REMOVE = "MFA-CLICKED_REMOVE";
        public static String CLICKED_ADD = "MFA-CLICKED_ADD";
        public static String CLICKED_UPDATE = "MFA-CLICKED_UPDATE";

    }

    public static class PASSWORD_POLICY {
        public static String VIEWED = "PASSWORD_POLICY-VIEWED";
        public static String CLICKED_REMOVE = "PASSWORD_POLICY-CLICKED_REMOVE";
        public static String CLICKED_ADD = "PASSWORD_POLICY-CLICKED_ADD";
        public static String CLICKED_UPDATE = "PASSWORD_POLICY-CLICKED_UPDATE";

    }

    /**
     * These are two click keys. The one-field privacy_policy and terms_of_conditions groups hold
     * separate strings with related wording.
     */
    public static class PRIVACY_AND_SECURITY {

        public static String CLICKED_PRIVACY_POLICY = "PRIVACY_AND_SECURITY-CLICKED_PRIVACY_POLICY";
        public static String CLICKED_TERMS_OF_SERVICE = "PRIVACY_AND_SECURITY-CLICKED_TERMS_OF_SERVICE";
    }

    /**
     * "security_policy-" is not a prefix of "security_policy_detail-VIEWED", because of the
     * hyphen. This group's more_fragment is lower case among upper-case keys.
     */
    public static class security_policy{
        public static String VIEWED = "security_policy-VIEWED";
        public static String CLICKED_SECURITY_POLICY_LIST = "security_policy-CLICKED_SECURITY_POLICY_LIST";
        public static String DELETE_SECURITY_POLICY = "security_policy-DELETE_SECURITY_POLICY";
        public static String CLICKED_ADD_SECURITY_POLICY = "security_policy-CLICKED_ADD_SECURITY_POLICY";
        public static String more_fragment = "security_policy-more_fragment";
    }


    /**
     * The group has nine keys. ss_stats and ss_viewadmins each have an ss_d_ counterpart, while
     * ss_d_adduser, ss_d_creategroup and ss_d_sp appear only in the ss_d_ form.
     */
    public static class j_default {
        public static String push_permission_denied = "j_default-push_permission_denied";
        public static String ss_stats = "j_default-ss_stats";
        public static String ss_viewadmins = "j_default-ss_viewadmins";
        public static String ss_d_stats = "j_default-ss_d_stats";
        public static String ss_d_viewadmins = "j_default-ss_d_viewadmins";
        public static String ss_d_adduser = "j_default-ss_d_adduser";
        public static String ss_d_creategroup = "j_default-ss_d_creategroup";
        public static String ss_d_sp = "j_default-ss_d_sp";
        public static String janalyticscampaigndata = "j_default-janalyticscampaigndata";

    }

    /**
     * MDM holds 24 keys. CLICKED_ACTIVE_DEVICES is a prefix of CLICKED_ACTIVE_DEVICES_DETAIL,
     * which is in turn a prefix of CLICKED_ACTIVE_DEVICES_DETAIL_INFO, so only equality picks one
     * of the three. The device_management group has similar keys under its own prefix.
     */
    public static class MDM {
        public static String VIEWED = "MDM-VIEWED";
        public static String CLICKED_ACTIVE_DEVICES = "MDM-CLICKED_ACTIVE_DEVICES";
        public static String CLICKED_PROFILES = "MDM-CLICKED_PROFILES";
        public static String CLICKED_STAGE_DEVICES = "MDM-CLICKED_STAGE_DEVICES";
        public static String CLICKED_ENROLLMENT_PENDDING = "MDM-CLICKED_ENROLLMENT_PENDDING";
        public static String CLICKED_ACTIVE_DEVICES_DETAIL = "MDM-CLICKED_ACTIVE_DEVICES_DETAIL";
        public static String CLICKED_DISTRIBUTE_APPS = "MDM-CLICKED_DISTRIBUTE_APPS";
        public static String CLICKED_ACTIVE_DEVICES_DETAIL_INFO = "MDM-CLICKED_ACTIVE_DEVICES_DETAIL_INFO";
        public static String CLICKED_PROFILE_DETAIL = "MDM-CLICKED_PROFILE_DETAIL";
        public static String CLICKED_ASSOCIATE_PROFILES = "MDM-CLICKED_ASSOCIATE_PROFILES";
        public static String CLICKED_DELETE_PROFILE = "MDM-CLICKED_DELETE_PROFILE";
        public static String CLICKED_PUBLISH_PROFILE = "MDM-CLICKED_PUBLISH_PROFILE";
        /**
         * CLICKED_REASSIGN_DEVICE and CLICKED_ASSIGN_DEVICE are distinct, but a contains check for
         * "ASSIGN_DEVICE" matches both.
         */
        public static String CLICKED_REASSIGN_DEVICE = "MDM-CLICKED_REASSIGN_DEVICE";
        public static String CLICKED_ASSIGN_DEVICE = "MDM-CLICKED_ASSIGN_DEVICE";
        /**
         * These six keys are lower case. clicked_install_app_filter and
         * clicked_installed_app_filter differ only by the letters "ed", and clicked_app_install is
         * a third, separate install key.
         */
        public static String clicked_update_app_filter = "MDM-clicked_update_app_filter";
        public static String clicked_install_app_filter ="MDM-clicked_install_app_filter";
        public static String clicked_installed_app_filter = "MDM-clicked_installed_app_filter";
        public static String clicked_app_update = "MDM-clicked_app_update";
        public static String clicked_app_install = "MDM-clicked_app_install";
        public static String clicked_open_app = "MDM-clicked_open_app";
        /**
         * The four TAP_SEARCH_ keys match four list names above, but the profile one is singular,
         * TAP_SEARCH_PROFILE, while the list key is CLICKED_PROFILES.
         */
        public static String TAP_SEARCH_ENROLLMENT_PENDDING = "MDM-TAP_SEARCH_ENROLLMENT_PENDDING";

        public static String TAP_SEARCH_PROFILE = "MDM-TAP_SEARCH_PROFILE";

        public static String TAP_SEARCH_STAGE_DEVICES = "MDM-TAP_SEARCH_STAGE_DEVICES";

        public static String TAP_SEARCH_ACTIVE_DEVICES = "MDM-TAP_SEARCH_ACTIVE_DEVICES";


    }

    /**
     * The group holds thirteen keys, including pairs that differ by a single underscore:
     * tapped_policy_cell and tappedpolicy_cell, vieweddetails and viewed_details,
     * tappeddetails_back and tapped_details_back, and refresheddetails and refreshed_details. Each
     * of them is a separate string.
     */
    public static class securitypolicies{
        public static String refreshed = "securitypolicies-refreshed";
        public static String tapped_policy_cell = "securitypolicies-tapped_policy_cell";
        public static String tappedpolicy_cell = "securitypolicies-tappedpolicy_cell";
        public static String viewed = "securitypolicies-viewed";
        public static String vieweddetails = "securitypolicies-vieweddetails";
        public static String viewed_details = "securitypolicies-viewed_details";
        public static String tappeddetails_back = "securitypolicies-tappeddetails_back";
        public static String updated_reorder = "securitypolicies-updated_reorder";
        public static String tapped_details_back = "securitypolicies-tapped_details_back";
        public static String tapped_edit_policy_switch_password_policy = "securitypolicies-tapped_edit_policy_switch_password_policy";
        public static String refresheddetails = "securitypolicies-refresheddetails";
        public static String refreshed_details = "securitypolicies-refreshed_details";
        public static String viewed_edit_policy = "securitypolicies-viewed_edit_policy";
    }

    /**
     * This lower-case group holds 22 keys. "security_policies-tapped_add_policy" is a prefix of
     * five further keys, the four add and delete keys for groups and members and
     * tapped_add_policy_done, so only equality isolates it.
     */
    public static class security_policies{
        public static String touched_policy_cell_3d = "security_policies-touched_policy_cell_3d";
        public static String tapped_add_policy = "security_policies-tapped_add_policy";
        public static String tapped_details_edit = "security_policies-tapped_details_edit";
        public static String tapped_details_activate = "security_policies-tapped_details_activate";
        public static String tapped_details_deactivate = "security_policies-tapped_details_deactivate";
        public static String tapped_details_back = "security_policies-tapped_details_back";
        /**
         * deleted_edit_policy_allowed_ip and tapped_edit_policy_delete_ip are two separate keys
         * for removing an address, and they share no prefix beyond the group.
         */
        public static String added_edit_policy_allowed_ips_static = "security_policies-added_edit_policy_allowed_ips_static";
        public static String deleted_edit_policy_allowed_ip = "security_policies-deleted_edit_policy_allowed_ip";
        public static String tapped_edit_policy_switch_tfa = "security_policies-tapped_edit_policy_switch_tfa";
        public static String tapped_edit_policy_switch_password_policy = "security_policies-tapped_edit_policy_switch_password_policy";
        public static String viewed_add_policy = "security_policies-viewed_add_policy";
        public static String tapped_add_policy_add_group = "security_policies-tapped_add_policy_add_group";
        public static String tapped_add_policy_delete_group = "security_policies-tapped_add_policy_delete_group";
        public static String tapped_add_policy_add_member = "security_policies-tapped_add_policy_add_member";
        public static String tapped_add_policy_delete_member = "security_policies-tapped_add_policy_delete_member";
        public static String added_add_policy = "security_policies-added_add_policy";
        public static String tapped_edit_policy_delete_ip = "security_policies-tapped_edit_policy_delete_ip";
        public static String tapped_edit_policy_switch_allowed_ips = "security_policies-tapped_edit_policy_switch_allowed_ips";
        public static String tapped_edit_policy_done = "security_policies-tapped_edit_policy_done";
        public static String tapped_add_policy_done = "security_policies-tapped_add_policy_done";
        public static String viewed_details = "security_policies-viewed_details";
        public static String viewed_edit_policy = "security_policies-viewed_edit_policy";
    }

    /**
     * From here down to unassign_app, the group names an action and each field names a place. One
     * action reported from two places therefore uses two fields of the same group, for example
     * "edit-user_detail" and "edit-group_detail".
     */
    public static class add{
        public static String security_policy = "add-security_policy";
        public static String admin_fragment = "add-admin_fragment";
        public static String app_user_fragment = "add-app_user_fragment";
        public static String custom_app_permission_fragment = "add-custom_app_permission_fragment";
        public static String group_detail = "add-group_detail";
    }

    /**
     * tfa_configured and password_policy_configured use the same two field names, while
     * allowed_ip_configured further down has only security_policy_detail.
     */
    public static class tfa_configured{
        public static String policy_configuration = "tfa_configured-policy_configuration";
        public static String security_policy_detail = "tfa_configured-security_policy_detail";
    }

    public static class password_policy_configured{
        public static String policy_configuration = "password_policy_configured-policy_configuration";
        public static String security_policy_detail = "password_policy_configured-security_policy_detail";
    }

    public static class allowed_ip_configured{
        public static String security_policy_detail = "allowed_ip_configured-security_policy_detail";
    }

    /**
     * Its single key, "enable_disable_app-app_account_bottom_sheet", is separate from the
     * CLICKED_ENABLE_APP and CLICKED_DISABLE_APP keys in USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET.
     */
    public static class enable_disable_app{
        public static String app_account_bottom_sheet = "enable_disable_app-app_account_bottom_sheet";
    }

    /**
     * edit's four fields name four places, and app_account_bottom_sheet also appears as a field in
     * enable_disable_app and unassign_app.
     */
    public static class edit{
        public static String user_detail = "edit-user_detail";
        public static String group_detail = "edit-group_detail";
        public static String security_policy_detail = "edit-security_policy_detail";
        public static String app_account_bottom_sheet = "edit-app_account_bottom_sheet";
    }

    /**
     * "add_applications-" and "add_app-" are different prefixes, and neither is a prefix of the
     * other because of the hyphen.
     */
    public static class add_applications{
        public static String app_account_fragment = "add_applications-app_account_fragment";
    }

    public static class change_role{
        public static String user_detail_group_fragment_bottom_sheet = "change_role-user_detail_group_fragment_bottom_sheet";
        public static String group_detail_bottom_sheet = "change_role-group_detail_bottom_sheet";
    }

    /**
     * detail shares user_fragment, group_fragment and security_policy with search, and shares
     * group_list_bottom_sheet with add_member and add_moderator.
     */
    public static class detail{
        public static String security_policy = "detail-security_policy";
        public static String user_action_bottom_sheet = "detail-user_action_bottom_sheet";
        public static String group_list_bottom_sheet = "detail-group_list_bottom_sheet";
        public static String user_fragment = "detail-user_fragment";
        public static String group_fragment = "detail-group_fragment";
    }

    /**
     * POLICY_CONFIGURATION is upper case here, while delete_tfa.policy_configuration is lower
     * case, so the two strings differ in case as well as in prefix.
     */
    public static class delete_password_policy{
        public static String POLICY_CONFIGURATION = "delete_password_policy-POLICY_CONFIGURATION";
        public static String security_policy_detail = "delete_password_policy-security_policy_detail";
    }

    /**
     * These mirror security_policy_detail.delete_tfa_success and delete_tfa_failure with the words
     * swapped: "delete_tfa-security_policy_detail" is not equal to
     * "security_policy_detail-delete_tfa_success".
     */
    public static class delete_tfa{
        public static String policy_configuration = "delete_tfa-policy_configuration";
        public static String security_policy_detail = "delete_tfa-security_policy_detail";
    }

    /**
     * "policy_status-security_policy_detail" is separate from
     * security_policy_detail.TOGGLED_SECURITY_POLICY_STATUS.
     */
    public static class policy_status{
        public static String security_policy_detail = "policy_status-security_policy_detail";
    }

    /**
     * Four places share the unassign action. "unassign-" is not a prefix of
     * "unassign_app-app_account_bottom_sheet", so the next group stays separate from this one.
     */
    public static class unassign{
        public static String admin_panel_admin_fragment_bottom_sheet = "unassign-admin_panel_admin_fragment_bottom_sheet";
        public static String group_detail_bottom_sheet = "unassign-group_detail_bottom_sheet";
        public static String user_detail_group_fragment_bottom_sheet = "unassign-user_detail_group_fragment_bottom_sheet";
        public static String admin_panel_custom_app_permission_bottom_sheet = "unassign-admin_panel_custom_app_permission_bottom_sheet";
    }

    public static class unassign_app {
        public static String app_account_bottom_sheet = "unassign_app-app_account_bottom_sheet";
    }

    /**
     * There are seven added_ keys: four added_dashboard_ ones and three added_inline_ ones,
     * grouped by that second word.
     */
    public static class Lock_Screen_Widget {
        public static String added_dashboard_most_signed_in_app = "Lock_Screen_Widget-added_dashboard_most_signed_in_app";
        public static String added_dashboard_users_count = "Lock_Screen_Widget-added_dashboard_users_count";
        public static String added_dashboard_groups_count = "Lock_Screen_Widget-added_dashboard_groups_count";
        public static String added_dashboard_apps_count = "Lock_Screen_Widget-added_dashboard_apps_count";
        public static String added_inline_successful_logins_count = "Lock_Screen_Widget-added_inline_successful_logins_count";
        public static String added_inline_failed_logins_count = "Lock_Screen_Widget-added_inline_failed_logins_count";
        public static String added_inline_unique_users_count = "Lock_Screen_Widget-added_inline_unique_users_count";
    }

    public static class WHATS_NEW {
        public static String whats_new_dialog_fragment_viewed = "WHATS_NEW-whats_new_dialog_fragment_viewed";
    }

    /**
     * "org_info-tapped_edit" is a prefix of tapped_edit_save and tapped_edit_close, and viewed is
     * a prefix of viewed_edit, so only equality separates them.
     */
    public static class org_info {
        public static String viewed = "org_info-viewed";
        public static String viewed_edit = "org_info-viewed_edit";
        public static String tapped_edit = "org_info-tapped_edit";
        public static String tapped_edit_save = "org_info-tapped_edit_save";
        public static String tapped_edit_close = "org_info-tapped_edit_close";
        public static String updated = "org_info-updated";
    }



    /**
     * The group holds 28 keys, mostly action triads of clicked, success and failure. The triads
     * appear in different orders, which changes nothing, since each key is read by name.
     */
    public static class security_policy_detail{
        public static String VIEWED = "security_policy_detail-VIEWED";
        public static String CLICKED_DELETE = "security_policy_detail-CLICKED_DELETE";
        public static String CLICKED_EDIT = "security_policy_detail-CLICKED_EDIT";
        public static String delete_tfa_success = "security_policy_detail-delete_tfa_success";
        public static String delete_tfa_failure = "security_policy_detail-delete_tfa_failure";
        public static String delete_tfa_clicked = "security_policy_detail-delete_tfa_clicked";
        public static String add_tfa_success = "security_policy_detail-add_tfa_success";
        public static String add_tfa_failure = "security_policy_detail-add_tfa_failure";
        public static String add_tfa_clicked = "security_policy_detail-add_tfa_clicked";
        public static String add_password_policy_clicked = "security_policy_detail-add_password_policy_clicked";
        public static String add_password_policy_failure = "security_policy_detail-add_password_policy_failure";
        public static String add_password_policy_success = "security_policy_detail-add_password_policy_success";
        public static String security_policy_update_success = "security_policy_detail-security_policy_update_success";
        public static String security_policy_update_failure = "security_policy_detail-security_policy_update_failure";
        public static String security_policy_delete_success = "security_policy_detail-security_policy_delete_success";
        public static String security_policy_delete_failure = "security_policy_detail-security_policy_delete_failure";
        /**
         * The field security_policy yields "security_policy_detail-security_policy", which is
         * separate from the security_policy group's keys that begin "security_policy-".
         */
        public static String security_policy = "security_policy_detail-security_policy";
        public static String CLICKED_ALLOWED_IP_POLICY = "security_policy_detail-CLICKED_ALLOWED_IP_POLICY";
        public static String CLICKED_PASSWORD_POLICY = "security_policy_detail-CLICKED_PASSWORD_POLICY";
        public static String CLICKED_TFA_POLICY = "security_policy_detail-CLICKED_TFA_POLICY";
        public static String TOGGLED_SECURITY_POLICY_STATUS = "security_policy_detail-TOGGLED_SECURITY_POLICY_STATUS";
        public static String clicked_advance_settings = "security_policy_detail-clicked_advance_settings";
        /**
         * The deactivate triad and the activate triad below are separate keys, but "deactivate"
         * contains "activate", so a contains check on "_activate_" would miss the deactivate keys
         * while one on "activate_" would match all six.
         */
        public static String security_policy_deactivate_clicked = "security_policy_detail-security_policy_deactivate_clicked";
        public static String security_policy_deactivate_failure = "security_policy_detail-security_policy_deactivate_failure";
        public static String security_policy_deactivate_success = "security_policy_detail-security_policy_deactivate_success";

        public static String security_policy_activate_clicked = "security_policy_detail-security_policy_activate_clicked";
        public static String security_policy_activate_failure = "security_policy_detail-security_policy_activate_failure";
        public static String security_policy_activate_success = "security_policy_detail-security_policy_activate_success";

    }

    /**
     * banner_2 and banner_1 use the same three field names, so the keys differ only in the digit
     * of the prefix: "banner_2-share" against "banner_1-share".
     */
    public static class banner_2 {
        public static String viewed = "banner_2-viewed";
        public static String share = "banner_2-share";
        public static String book_tickets = "banner_2-book_tickets";


    }

    public static class banner_1 {

        public static String viewed = "banner_1-viewed";
        public static String share = "banner_1-share";
        public static String book_tickets = "banner_1-book_tickets";

    }


    /**
     * This is a one-field group whose string ends in -launcher, like install_app, launch_app and
     * open_in_browser. It is not equal to HOME's two search keys, which sit under the HOME-
     * prefix.
     */
    public static class zia_search {
        public static String launcher = "zia_search-launcher";
    }
    /**
     * login holds five keys built from the same words in different joins: tappedsign_in,
     * sign_intapped and tapped_sign_in, plus signed_insign_in and signed_in_sign_in. Each is a
     * separate string.
     */
    public static class login {
        public static String tappedsign_in = "login-tappedsign_in";
        public static String sign_intapped = "login-sign_intapped";
        public static String signed_insign_in = "login-signed_insign_in";
        public static String signed_in_sign_in = "login-signed_in_sign_in";
        public static String tapped_sign_in = "login-tapped_sign_in";

    }

    /**
     * signin reuses two of login's field names, so "signin-tapped_sign_in" and
     * "login-tapped_sign_in" differ only in prefix.
     */
    public static class signin {
        public static String tapped_sign_in = "signin-tapped_sign_in";
        public static String signed_in_sign_in = "signin-signed_in_sign_in";

    }

    /**
     * The group holds 19 keys. CLICKED_EDIT and tapped_edit are separate strings, and viewed_edit
     * sits alongside them. groupdetail, which differs only by an underscore in its prefix, is a
     * distinct group.
     */
    public static class group_detail {
        public static String group_fragment = "group_detail-group_fragment";
        public static String VIEWED = "group_detail-VIEWED";
        public static String CLICKED_ADD_MEMBER = "group_detail-CLICKED_ADD_MEMBER";
        public static String CLICKED_EDIT = "group_detail-CLICKED_EDIT";
        public static String tapped_done = "group_detail-tapped_done";
        public static String tapped_edit = "group_detail-tapped_edit";
        public static String viewed_edit = "group_detail-viewed_edit";
        public static String tapped_add_moderator = "group_detail-tapped_add_moderator";
        public static String tapped_moderators = "group_detail-tapped_moderators";
        public static String touched_moderators_3d = "group_detail-touched_moderators_3d";
        public static String tapped_members = "group_detail-tapped_members";
        public static String touched_members_3d = "group_detail-touched_members_3d";
        public static String viewed_delete_department = "group_detail-viewed_delete_department";
        /**
         * These two field names repeat the group name, so the strings read
         * "group_detail-group_detail_followers_tapped" and
         * "group_detail-group_detail_followers_3d_touched".
         */
        public static String group_detail_followers_tapped = "group_detail-group_detail_followers_tapped";
        public static String group_detail_followers_3d_touched = "group_detail-group_detail_followers_3d_touched";
        public static String updated_group = "group_detail-updated_group";
        public static String refreshed_members = "group_detail-refreshed_members";
        public static String refreshed_moderators = "group_detail-refreshed_moderators";
        public static String rate_us = "group_detail-rate_us";
    }


    public static class filter_user {
        public static String user_fragment = "filter_user-user_fragment";
    }

    /**
     * Two places share this action. change_user_status.user_action_bottom_sheet differs from
     * USER_LIST_BOTTOM_SHEET.CLICKED_CHANGE_USER_STATUS.
     */
    public static class change_user_status {

        public static String user_detail = "change_user_status-user_detail";
        public static String user_action_bottom_sheet = "change_user_status-user_action_bottom_sheet";
    }

    /**
     * "make_as_admin-" is not a prefix of "make_as_service_admin-quick_action", so the two groups
     * stay separate under prefix checks.
     */
    public static class make_as_admin {
        public static String quick_action = "make_as_admin-quick_action";
        public static String user_detail = "make_as_admin-user_detail";
    }

    public static class make_as_service_admin {
        public static String quick_action = "make_as_service_admin-quick_action";
    }

    /**
     * add_to_groups names three places. "add_to_groups-user_detail_group_fragment" is separate
     * from user_detail.CLICKED_ADD_TO_GROUP.
     */
    public static class add_to_groups {
        public static String quick_action = "add_to_groups-quick_action";
        public static String user_detail_group_fragment = "add_to_groups-user_detail_group_fragment";
        public static String user_action_bottom_sheet = "add_to_groups-user_action_bottom_sheet";
    }

    public static class create_mail_box {
        public static String user_detail = "create_mail_box-user_detail";
    }

    public static class convert_to_org {
        public static String user_detail = "convert_to_org-user_detail";
    }

    public static class resend_invitation {
        public static String user_detail = "resend_invitation-user_detail";
    }

    public static class delete_user {
        public static String user_detail = "delete_user-user_detail";
    }

    /**
     * The group holds 16 keys. Several field names repeat reset_password, so
     * "reset_password-reset_password_generate_password" and
     * "reset_password-RESET_PASSWORD_GENERATE_PASSWORD_CLICKED" differ in case and suffix.
     * FAILURE_SCREEN_VIEW ends in VIEW while SUCCESS_SCREEN_VIEWED ends in VIEWED.
     */
    public static class reset_password {
        public static String user_detail = "reset_password-user_detail";
        public static String viewed = "reset_password-viewed";
        public static String quick_action = "reset_password-quick_action";
        public static String user_action_bottom_sheet = "reset_password-user_action_bottom_sheet";
        public static String reset_password_generate_password = "reset_password-reset_password_generate_password";
        public static String RESET_PASSWORD_GENERATE_PASSWORD_CLICKED = "reset_password-RESET_PASSWORD_GENERATE_PASSWORD_CLICKED";
        public static String RESET_PASSWORD_BUTTON_CLICKED = "reset_password-RESET_PASSWORD_BUTTON_CLICKED";
        public static String RESET_PASSWORD_SUCCESS_SCREEN_VIEWED = "reset_password-RESET_PASSWORD_SUCCESS_SCREEN_VIEWED";
        public static String RESET_PASSWORD_SUCCESS_SCREEN_COPY_CLICKED = "reset_password-RESET_PASSWORD_SUCCESS_SCREEN_COPY_CLICKED";
        public static String RESET_PASSWORD_SUCCESS_SCREEN_SHARE_CLICKED = "reset_password-RESET_PASSWORD_SUCCESS_SCREEN_SHARE_CLICKED";
        public static String Bulk_Users_Reset_Password_Generate = "reset_password-Bulk_Users_Reset_Password_Generate";
        public static String RESET_PASSWORD_FAILURE_SCREEN_RETRY_CLICKED = "reset_password-RESET_PASSWORD_FAILURE_SCREEN_RETRY_CLICKED";
        public static String RESET_PASSWORD_FAILURE_SCREEN_CANCEL_CLICKED = "reset_password-RESET_PASSWORD_FAILURE_SCREEN_CANCEL_CLICKED";
        public static String RESET_PASSWORD_FAILURE_SCREEN_VIEW = "reset_password-RESET_PASSWORD_FAILURE_SCREEN_VIEW";
        public static String RESET_PASSWORD_SUCCESS_FRAGMENT_VIEWED = "reset_password-RESET_PASSWORD_SUCCESS_FRAGMENT_VIEWED";
        public static String RESET_PASSWORD_VERIFY_IDENTITY_CONFIRM_BUTTON_CLIC = "reset_password-RESET_PASSWORD_VERIFY_IDENTITY_CONFIRM_BUTTON_CLIC";
    }

    public static class delete {
        public static String security_policy = "delete-security_policy";
    }

    /**
     * "reorder-security_policy" is separate from securitypolicies.updated_reorder and from the
     * launcher reorder keys.
     */
    public static class reorder {
        public static String security_policy = "reorder-security_policy";
    }

    /**
     * The group holds eleven keys: a cta, success and failure triad, viewed, two choose_user_
     * keys, two clicked_ choices, app_removed_from_list, and two place-named fields.
     */
    public static class assign_application {
        public static String quick_action = "assign_application-quick_action";
        public static String user_action_bottom_sheet = "assign_application-user_action_bottom_sheet";
        public static String clicked_role = "assign_application-clicked_role";
        public static String clicked_profile = "assign_application-clicked_profile";
        public static String app_removed_from_list = "assign_application-app_removed_from_list";
        public static String cta = "assign_application-cta";
        public static String success = "assign_application-success";
        public static String failure = "assign_application-failure";
        public static String viewed = "assign_application-viewed";
        public static String choose_user_scree_viewed = "assign_application-choose_user_scree_viewed";
        public static String choose_user_next_clicked = "assign_application-choose_user_next_clicked";

    }

    /**
     * "app_detail-" is not a prefix of "app_details-viewed", so the two groups stay apart under
     * prefix checks. "app_detail-VIEWED" and "app_details-viewed" also differ in case.
     */
    public static class app_detail {

        public static String VIEWED = "app_detail-VIEWED";
        public static String CLICKED_ADD_APP_MEMBER = "app_detail-CLICKED_ADD_APP_MEMBER";
        public static String LONG_CLICKED = "app_detail-LONG_CLICKED";
        public static String apps_list = "app_detail-apps_list";
        public static String change_owner_failure = "app_detail-change_owner_failure";
        public static String change_owner_success = "app_detail-change_owner_success";
    }

    public static class app_details {
        public static String refreshed = "app_details-refreshed";
        public static String tapped_add_member = "app_details-tapped_add_member";
        public static String tapped_admins = "app_details-tapped_admins";
        public static String tapped_users = "app_details-tapped_users";
        public static String touched_cell_3d = "app_details-touched_cell_3d";
        public static String viewed = "app_details-viewed";
    }

    /**
     * "add_app-tapped_done" is a prefix of its three variants (app_multiple_user, app_single_user
     * and custom_app_single_user), so only equality isolates the plain one.
     */
    public static class add_app {

        public static String added_app_to_users = "add_app-added_app_to_users";
        public static String tapped_done = "add_app-tapped_done";
        public static String tapped_done_app_multiple_user = "add_app-tapped_done_app_multiple_user";
        public static String tapped_done_app_single_user = "add_app-tapped_done_app_single_user";
        public static String tapped_done_custom_app_single_user = "add_app-tapped_done_custom_app_single_user";
        public static String viewed = "add_app-viewed";
    }

    public static class add_user_dialog {

        public static String clicked_cancel = "add_user_dialog-clicked_cancel";
        public static String clicked_assign_app = "add_user_dialog-clicked_assign_app";
    }

    /**
     * The group holds nine keys, with make_as_primary and delete_mail each having a success and
     * failure pair. user_detail.CLICKED_MANAGE_EMAIL is a separate key.
     */
    public static class manage_email {
        public static String clicked_add_user_mail = "manage_email-clicked_add_user_mail";
        public static String clicked_add_group_mail = "manage_email-clicked_add_group_mail";
        public static String clicked_delete = "manage_email-clicked_delete";
        public static String clicked_make_as_primary = "manage_email-clicked_make_as_primary";
        public static String make_as_primary_success = "manage_email-make_as_primary_success";
        public static String make_as_primary_failure = "manage_email-make_as_primary_failure";
        public static String delete_mail_success = "manage_email-delete_mail_success";
        public static String delete_mail_failure = "manage_email-delete_mail_failure";
        public static String user_detail = "manage_email-user_detail";

    }

    /**
     * The group holds 14 lower-case keys. Its three filter fields are also defined in
     * device_search, so for example "device_management-clicked_active_device_filter" and
     * "device_search-clicked_active_device_filter" differ only in prefix.
     */
    public static class device_management {
        public static String viewed_device_tab = "device_management-viewed_device_tab";
        public static String viewed_profiles_tab = "device_management-viewed_profiles_tab";
        public static String clicked_active_device_filter = "device_management-clicked_active_device_filter";
        public static String clicked_staged_device_filter = "device_management-clicked_staged_device_filter";
        public static String clicked_enrollment_pending_filter = "device_management-clicked_enrollment_pending_filter";
        public static String long_click_device = "device_management-long_click_device";
        public static String long_click_profile = "device_management-long_click_profile";
        public static String clicked_device_search = "device_management-clicked_device_search";
        public static String clicked_profile_search = "device_management-clicked_profile_search";
        public static String associate_profile_clicked = "device_management-associate_profile_clicked";
        public static String delete_profile_clicked = "device_management-delete_profile_clicked";
        public static String publish_profile_clicked = "device_management-publish_profile_clicked";
        public static String assign_device_clicked = "device_management-assign_device_clicked";
        public static String distribute_app_clicked = "device_management-distribute_app_clicked";


    }

    /**
     * clicked_disassociate_group and clicked_disassociate_profile are a pair here, and
     * device_detail.clicked_disassociate_profile is a third, separate key.
     */
    public static class profile_detail {
        public static String viewed = "profile_detail-viewed";
        public static String clicked_add_devices = "profile_detail-clicked_add_devices";
        public static String publish_profile = "profile_detail-publish_profile";
        public static String delete_profile = "profile_detail-delete_profile";
        public static String clicked_disassociate_group = "profile_detail-clicked_disassociate_group";
        public static String clicked_disassociate_profile = "profile_detail-clicked_disassociate_profile";


    }

    /**
     * profile_search and device_search both define clicked_recent_device, and only the prefix
     * tells the two strings apart.
     */
    public static class profile_search {
        public static String clicked_recent_device = "profile_search-clicked_recent_device";
    }

    public static class device_search {
        public static String clicked_recent_device = "device_search-clicked_recent_device";
        public static String clicked_active_device_filter = "device_search-clicked_active_device_filter";
        public static String clicked_enrollment_pending_filter = "device_search-clicked_enrollment_pending_filter";
        public static String clicked_staged_device_filter = "device_search-clicked_staged_device_filter";
    }


    /**
     * The group holds 23 keys. Eight end in _success, and each shares its stem with a clicked_
     * key, for example clicked_remote_lock and remote_lock_success. Since the success text is not
     * a prefix of the clicked text, a match on one never catches the other.
     */
    public static class device_detail {
        public static String viewed = "device_detail-viewed";
        public static String clicked_more = "device_detail-clicked_more";
        public static String clicked_device_info = "device_detail-clicked_device_info";
        public static String clicked_assocaite_profile = "device_detail-clicked_assocaite_profile";
        public static String clicked_remove_installable_app = "device_detail-clicked_remove_installable_app";
        public static String clicked_remote_alarm = "device_detail-clicked_remote_alarm";
        public static String clicked_enable_lost_mode = "device_detail-clicked_enable_lost_mode";
        public static String clicked_remote_lock = "device_detail-clicked_remote_lock";
        public static String clicked_reset_passcode = "device_detail-clicked_reset_passcode";
        public static String clicked_clear_passcode = "device_detail-clicked_clear_passcode";
        public static String clicked_corporate_wipe = "device_detail-clicked_corporate_wipe";
        public static String clicked_complete_wipe = "device_detail-clicked_complete_wipe";
        public static String clicked_distribute_app = "device_detail-clicked_distribute_app";
        public static String clicked_disable_lost_mode = "device_detail-clicked_disable_lost_mode";
        public static String clicked_disassociate_profile = "device_detail-clicked_disassociate_profile";
        public static String enable_lost_mode_success = "device_detail-enable_lost_mode_success";
        public static String disable_lost_mode_success = "device_detail-disable_lost_mode_success";
        public static String remote_alarm_success = "device_detail-remote_alarm_success";
        public static String remote_lock_success = "device_detail-remote_lock_success";
        public static String reset_passcode_success = "device_detail-reset_passcode_success";
        public static String clear_passcode_success = "device_detail-clear_passcode_success";
        public static String corporate_wipe_success = "device_detail-corporate_wipe_success";
        public static String complete_wipe_success = "device_detail-complete_wipe_success";

    }

    /**
     * Three upper-case keys sit under the TIP_KIT- prefix, separate from the launcher and settings
     * keys with related wording.
     */
    public static class TIP_KIT {
        public static String QUICK_ACTIONS = "TIP_KIT-QUICK_ACTIONS";
        public static String BACK_BUTTON_LAUNCHER_TAB = "TIP_KIT-BACK_BUTTON_LAUNCHER_TAB";
        public static String EDIT_PROFILE = "TIP_KIT-EDIT_PROFILE";

    }

    /**
     * The case is mixed within this group, with viewed and cta_clicked lower case and SUCCESS and
     * FAILURE upper case, and each string copies its field's case exactly.
     */
    public static class ADD_LAUNCHER_TAB {
        public static String viewed = "ADD_LAUNCHER_TAB-viewed";
        public static String SUCCESS = "ADD_LAUNCHER_TAB-SUCCESS";
        public static String FAILURE = "ADD_LAUNCHER_TAB-FAILURE";
        public static String cta_clicked = "ADD_LAUNCHER_TAB-cta_clicked";

    }

    /**
     * The group holds four keys. clicked_add_new_tab here is separate from
     * launcher.CLICKED_ADD_TAB and from the ADD_LAUNCHER_TAB group.
     */
    public static class add_or_move_launcher_app {
        public static String clicked_add_new_tab = "add_or_move_launcher_app-clicked_add_new_tab";
        public static String failure = "add_or_move_launcher_app-failure";
        public static String success = "add_or_move_launcher_app-success";
        public static String viewed = "add_or_move_launcher_app-viewed";
    }

    /**
     * This is the largest group. General launcher keys come first, then runs of per-app keys, then
     * tab and reorder keys. Lower-case and capitalised forms of the same words, such as tapped_
     * and Tapped_, give distinct strings.
     */
    public static class launcher {
        public static String VIEWED = "launcher-VIEWED";
        /**
         * "launcher-delete_tab_clicked" is separate from the delete_tab group's four keys.
         */
        public static String delete_tab_clicked = "launcher-delete_tab_clicked";
        public static String CLICKED_ADD_TAB = "launcher-CLICKED_ADD_TAB";
        /**
         * CLICKED_SEARCH and tapped_search are two separate search keys in the same group,
         * differing in verb and case.
         */
        public static String CLICKED_SEARCH = "launcher-CLICKED_SEARCH";
        public static String tapped_search = "launcher-tapped_search";
        public static String CLICKED_ASSIGN_APP = "launcher-CLICKED_ASSIGN_APP";
        /**
         * There are three request-access keys: CLICKED_REQUESTAPP_ACCESS,
         * Tapped_RequestAccess_Button, and Tapped_RequestAccess_Confirm_Button, which extends the
         * button key's stem.
         */
        public static String CLICKED_REQUESTAPP_ACCESS = "launcher-CLICKED_REQUESTAPP_ACCESS";
        public static String Tapped_RequestAccess_Button = "launcher-Tapped_RequestAccess_Button";
        public static String Tapped_RequestAccess_Confirm_Button = "launcher-Tapped_RequestAccess_Confirm_Button";
        public static String CLICKED_OPEN_IN_BROWSER = "launcher-CLICKED_OPEN_IN_BROWSER";
        /**
         * There are fifteen CLICKED_INSTALL_APP_ keys, each ending in a different lower-case
         * suffix. They are separate from install_app.launcher, "install_app-launcher".
         */
        public static String CLICKED_INSTALL_APP_com_zoho_zohosocial = "launcher-CLICKED_INSTALL_APP_com_zoho_zohosocial";
        public static String CLICKED_INSTALL_APP_com_zoho_sign_zohosign = "launcher-CLICKED_INSTALL_APP_com_zoho_sign_zohosign";
        public static String CLICKED_INSTALL_APP_com_zoho_motivator = "launcher-CLICKED_INSTALL_APP_com_zoho_motivator";
        public static String CLICKED_INSTALL_APP_com_zoho_vault = "launcher-CLICKED_INSTALL_APP_com_zoho_vault";
        public static String CLICKED_INSTALL_APP_com_zoho_support = "launcher-CLICKED_INSTALL_APP_com_zoho_support";
        public static String CLICKED_INSTALL_APP_com_zoho_people = "launcher-CLICKED_INSTALL_APP_com_zoho_people";
        public static String CLICKED_INSTALL_APP_com_zoho_work_drive = "launcher-CLICKED_INSTALL_APP_com_zoho_work_drive";
        public static String CLICKED_INSTALL_APP_com_zoho_sprints = "launcher-CLICKED_INSTALL_APP_com_zoho_sprints";
        public static String CLICKED_INSTALL_APP_com_zoho_notebook = "launcher-CLICKED_INSTALL_APP_com_zoho_notebook";
        public static String CLICKED_INSTALL_APP_com_zoho_showtime_presenter = "launcher-CLICKED_INSTALL_APP_com_zoho_showtime_presenter";
        public static String CLICKED_INSTALL_APP_com_zoho_zsm = "launcher-CLICKED_INSTALL_APP_com_zoho_zsm";
        public static String CLICKED_INSTALL_APP_com_zoho_projects = "launcher-CLICKED_INSTALL_APP_com_zoho_projects";
        public static String CLICKED_INSTALL_APP_com_zoho_recurit = "launcher-CLICKED_INSTALL_APP_com_zoho_recurit";
        public static String CLICKED_INSTALL_APP_com_zoho_meeting = "launcher-CLICKED_INSTALL_APP_com_zoho_meeting";
        public static String CLICKED_INSTALL_APP_com_zoho_assist = "launcher-CLICKED_INSTALL_APP_com_zoho_assist";
        /**
         * LAUNCH_APP and tapped_app are general keys that carry no app name, unlike the per-app
         * runs below.
         */
        public static String LAUNCH_APP = "launcher-LAUNCH_APP";
        public static String tapped_app = "launcher-tapped_app";

        /**
         * From here the fields come in per-app runs, many opening with a CLICKED_APP_ key and
         * followed by Tapped_AppStore_, Tapped_Open_, Tapped_Request_ and tapped_ variants. Runs
         * differ in which variants they have, and some have no CLICKED_APP_ key.
         */
        public static String CLICKED_APP_motivator= "launcher-CLICKED_APP_motivator";
        public static String Tapped_AppStore_Motivator = "launcher-Tapped_AppStore_Motivator";
        public static String Tapped_AppStore_ZohoMotivator = "launcher-Tapped_AppStore_ZohoMotivator";
        public static String Tapped_Open_zohomotivator = "launcher-Tapped_Open_zohomotivator";
        public static String tapped_zohomotivator = "launcher-tapped_zohomotivator";

        public static String CLICKED_APP_recruit = "launcher-CLICKED_APP_recruit";
        public static String Tapped_Open_recruit = "launcher-Tapped_Open_recruit";
        public static String Tapped_Request_Recruit = "launcher-Tapped_Request_Recruit";
        public static String Tapped_AppStore_Recruit = "launcher-Tapped_AppStore_Recruit";
        public static String tapped_recruit = "launcher-tapped_recruit";

        public static String CLICKED_APP_projects = "launcher-CLICKED_APP_projects";
        public static String tapped_zohoprojects = "launcher-tapped_zohoprojects";
        public static String Tapped_Open_zohoprojects = "launcher-Tapped_Open_zohoprojects";
        public static String Tapped_Request_Projects = "launcher-Tapped_Request_Projects";
        public static String Tapped_AppStore_Projects = "launcher-Tapped_AppStore_Projects";

        public static String CLICKED_APP_connect = "launcher-CLICKED_APP_connect";
        public static String Tapped_AppStore_Connect = "launcher-Tapped_AppStore_Connect";
        public static String Tapped_Open_zohoconnect = "launcher-Tapped_Open_zohoconnect";
        public static String Tapped_Request_Connect = "launcher-Tapped_Request_Connect";
        public static String tapped_zohoconnect = "launcher-tapped_zohoconnect";
        public static String Tapped_AppStore_Zoho_Connect = "launcher-Tapped_AppStore_Zoho_Connect";

        public static String CLICKED_APP_meeting = "launcher-CLICKED_APP_meeting";
        public static String Tapped_AppStore_Meeting = "launcher-Tapped_AppStore_Meeting";
        public static String Tapped_Request_Meeting = "launcher-Tapped_Request_Meeting";

        public static String CLICKED_APP_chat = "launcher-CLICKED_APP_chat";
        public static String Tapped_AppStore_Cliq = "launcher-Tapped_AppStore_Cliq";
        public static String Tapped_Open_zohochat = "launcher-Tapped_Open_zohochat";
        public static String tapped_zohochat = "launcher-tapped_zohochat";


        public static String CLICKED_APP_social = "launcher-CLICKED_APP_social";
        public static String Tapped_AppStore_Social = "launcher-Tapped_AppStore_Social";
        public static String Tapped_Open_zohosocial = "launcher-Tapped_Open_zohosocial";
        public static String Tapped_Request_Social = "launcher-Tapped_Request_Social";
        public static String tapped_zohosocial = "launcher-tapped_zohosocial";
        public static String Tapped_AppStore_Zoho_Social = "launcher-Tapped_AppStore_Zoho_Social";


        public static String CLICKED_APP_notebook = "launcher-CLICKED_APP_notebook";
        public static String Tapped_AppStore_Notebook = "launcher-Tapped_AppStore_Notebook";
        public static String Tapped_Open_zohonotebook = "launcher-Tapped_Open_zohonotebook";
        public static String Tapped_Request_Notebook = "launcher-Tapped_Request_Notebook";
        public static String tapped_zohonotebook = "launcher-tapped_zohonotebook";


        public static String CLICKED_APP_sprints = "launcher-CLICKED_APP_sprints";
        public static String Tapped_AppStore_Sprints = "launcher-Tapped_AppStore_Sprints";
        public static String Tapped_AppStore_ZohoSprints = "launcher-Tapped_AppStore_ZohoSprints";
        public static String Tapped_Open_zohosprintsdev = "launcher-Tapped_Open_zohosprintsdev";
        public static String Tapped_Request_Sprints = "launcher-Tapped_Request_Sprints";
        public static String tapped_zohosprintsdev = "launcher-tapped_zohosprintsdev";


        public static String CLICKED_APP_marketinghub = "launcher-CLICKED_APP_marketinghub";
        public static String Tapped_AppStore_Campaigns = "launcher-Tapped_AppStore_Campaigns";
        public static String Tapped_Open_zohocampaigns = "launcher-Tapped_Open_zohocampaigns";
        public static String Tapped_Request_Campaigns = "launcher-Tapped_Request_Campaigns";
        public static String tapped_zohocampaigns = "launcher-tapped_zohocampaigns";


        public static String CLICKED_APP_showtime = "launcher-CLICKED_APP_showtime";
        public static String Tapped_AppStore_ShowTime = "launcher-Tapped_AppStore_ShowTime";
        public static String Tapped_Request_ShowTime = "launcher-Tapped_Request_ShowTime";
        public static String Tapped_AppStore_ZohoShowtime = "launcher-Tapped_AppStore_ZohoShowtime";



        public static String CLICKED_APP_docs = "launcher-CLICKED_APP_docs";
        public static String Tapped_AppStore_Docs = "launcher-Tapped_AppStore_Docs";
        public static String Tapped_Open_zohodocs = "launcher-Tapped_Open_zohodocs";
        public static String Tapped_Request_Desk = "launcher-Tapped_Request_Desk";
        public static String tapped_zohodocs = "launcher-tapped_zohodocs";

        public static String CLICKED_APP_sites = "launcher-CLICKED_APP_sites";

        public static String CLICKED_APP_pagesense = "launcher-CLICKED_APP_pagesense";

        public static String CLICKED_APP_sign = "launcher-CLICKED_APP_sign";
        public static String Tapped_AppStore_Sign = "launcher-Tapped_AppStore_Sign";
        public static String Tapped_AppStore_ZohoSign = "launcher-Tapped_AppStore_ZohoSign";
        public static String Tapped_Open_zohosign = "launcher-Tapped_Open_zohosign";
        public static String Tapped_Request_Sign = "launcher-Tapped_Request_Sign";
        public static String tapped_zohosign = "launcher-tapped_zohosign";


        public static String CLICKED_APP_backstage = "launcher-CLICKED_APP_backstage";
        public static String Tapped_AppStore_Zoho_Backstage = "launcher-Tapped_AppStore_Zoho_Backstage";
        public static String Tapped_AppStore_zohobackstage = "launcher-Tapped_AppStore_zohobackstage";


        public static String CLICKED_APP_assist = "launcher-CLICKED_APP_assist";
        public static String Tapped_AppStore_Assist = "launcher-Tapped_AppStore_Assist";
        public static String Tapped_Open_zohoassist = "launcher-Tapped_Open_zohoassist";
        public static String tapped_zohoassist = "launcher-tapped_zohoassist";



        public static String CLICKED_APP_mail = "launcher-CLICKED_APP_mail";
        public static String Tapped_AppStore_Mail= "launcher-Tapped_AppStore_Mail";
        public static String Tapped_Open_zohomail = "launcher-Tapped_Open_zohomail";
        public static String tapped_zohomail = "launcher-tapped_zohomail";


        public static String CLICKED_APP_people = "launcher-CLICKED_APP_people";
        public static String Tapped_AppStore_People = "launcher-Tapped_AppStore_People";
        public static String Tapped_Open_zohopeople1 = "launcher-Tapped_Open_zohopeople1";
        public static String tapped_zohopeople1 = "launcher-tapped_zohopeople1";
        public static String Tapped_Request_People = "launcher-Tapped_Request_People";


        public static String CLICKED_APP_vault = "launcher-CLICKED_APP_vault";
        public static String Tapped_AppStore_Vault = "launcher-Tapped_AppStore_Vault";
        public static String Tapped_Open_zvault = "launcher-Tapped_Open_zvault";
        public static String tapped_zvault = "launcher-tapped_zvault";
        public static String Tapped_Request_Vault = "launcher-Tapped_Request_Vault";


        /**
         * This run writes its open and store keys in lower case (tapped_open_ and
         * tapped_appstore_), so a case-sensitive startsWith check on "launcher-Tapped_Open_" skips
         * it.
         */
        public static String CLICKED_APP_teamdrive = "launcher-CLICKED_APP_teamdrive";
        public static String tapped_open_zohoteamdrive = "launcher-tapped_open_zohoteamdrive";
        public static String tapped_zohoteamdrive = "launcher-tapped_zohoteamdrive";
        public static String tapped_appstore_workdrive = "launcher-tapped_appstore_workdrive";
        public static String Tapped_Request_WorkDrive = "launcher-Tapped_Request_WorkDrive";


        public static String CLICKED_APP_support = "launcher-CLICKED_APP_support";
        public static String Tapped_AppStore_Desk = "launcher-Tapped_AppStore_Desk";
        public static String Tapped_Open_zohosupport = "launcher-Tapped_Open_zohosupport";
        public static String tapped_zohosupport = "launcher-tapped_zohosupport";


        public static String Tapped_AppStore_Forms = "launcher-Tapped_AppStore_Forms";
        public static String Tapped_Open_zohoform = "launcher-Tapped_Open_zohoform";
        public static String Tapped_Request_Forms = "launcher-Tapped_Request_Forms";
        public static String tapped_zohoform = "launcher-tapped_zohoform";


        public static String Tapped_AppStore_CRM = "launcher-Tapped_AppStore_CRM";
        public static String Tapped_Open_zohocrm = "launcher-Tapped_Open_zohocrm";
        public static String Tapped_Request_CRM = "launcher-Tapped_Request_CRM";
        public static String tapped_zohocrm = "launcher-tapped_zohocrm";

        public static String Tapped_AppStore_SalesIQ = "launcher-Tapped_AppStore_SalesIQ";

        public static String Tapped_Request_Zoho_Analytics = "launcher-Tapped_Request_Zoho_Analytics";



        public static String CLICKED_APP_contactmanager = "launcher-CLICKED_APP_contactmanager";
        public static String Tapped_AppStore_Contact_Manager = "launcher-Tapped_AppStore_Contact_Manager";
        public static String Tapped_Open_zohocm = "launcher-Tapped_Open_zohocm";
        public static String tapped_zohocm = "launcher-tapped_zohocm";
        public static String Tapped_AppStore_ContactManager = "launcher-Tapped_AppStore_ContactManager";


        public static String Tapped_AppStore_Inventory = "launcher-Tapped_AppStore_Inventory";
        public static String Tapped_Open_zohoinventory = "launcher-Tapped_Open_zohoinventory";
        public static String Tapped_Request_Inventory = "launcher-Tapped_Request_Inventory";
        public static String tapped_zohoinventory = "launcher-tapped_zohoinventory";


        public static String CLICKED_APP_subscriptions = "launcher-CLICKED_APP_subscriptions";
        public static String Tapped_AppStore_Subscriptions = "launcher-Tapped_AppStore_Subscriptions";
        public static String Tapped_Open_zohosubscriptions = "launcher-Tapped_Open_zohosubscriptions";
        public static String Tapped_Request_Subscriptions = "launcher-Tapped_Request_Subscriptions";
        public static String tapped_zohosubscriptions = "launcher-tapped_zohosubscriptions";
        public static String Tapped_AppStore_Zoho_Subscriptions = "launcher-Tapped_AppStore_Zoho_Subscriptions";


        public static String CLICKED_APP_checkout = "launcher-CLICKED_APP_checkout";


        public static String Tapped_AppStore_Expense = "launcher-Tapped_AppStore_Expense";
        public static String Tapped_Open_zohoexpense = "launcher-Tapped_Open_zohoexpense";
        public static String Tapped_Request_Expense = "launcher-Tapped_Request_Expense";
        public static String tapped_zohoexpense = "launcher-tapped_zohoexpense";
        public static String Tapped_AppStore_Zoho_Expense = "launcher-Tapped_AppStore_Zoho_Expense";


        public static String Tapped_AppStore_Invoice = "launcher-Tapped_AppStore_Invoice";
        public static String Tapped_Open_zohoinvoice = "launcher-Tapped_Open_zohoinvoice";
        public static String Tapped_Request_Invoice = "launcher-Tapped_Request_Invoice";
        public static String tapped_zohoinvoice = "launcher-tapped_zohoinvoice";
        public static String Tapped_AppStore_Zoho_Invoice = "launcher-Tapped_AppStore_Zoho_Invoice";


        public static String CLICKED_APP_books = "launcher-CLICKED_APP_books";
        public static String Tapped_AppStore_Books = "launcher-Tapped_AppStore_Books";
        public static String Tapped_Open_zohobooks = "launcher-Tapped_Open_zohobooks";
        public static String Tapped_Request_Books = "launcher-Tapped_Request_Books";
        public static String tapped_zohobooks = "launcher-tapped_zohobooks";
        public static String Tapped_AppStore_Zoho_Books = "launcher-Tapped_AppStore_Zoho_Books";


        public static String CLICKED_APP_survey = "launcher-CLICKED_APP_survey";
        public static String Tapped_AppStore_Survey = "launcher-Tapped_AppStore_Survey";




        /**
         * These are the tab-management keys: clicked_sort_alphabetically, clicked_rename,
         * clicked_more and clicked_reorder. clicked_reorder is separate from reorder_app_clicked
         * further down.
         */
        public static String clicked_sort_alphabetically = "launcher-clicked_sort_alphabetically";
        public static String clicked_rename = "launcher-clicked_rename";

        public static String clicked_more = "launcher-clicked_more";
        public static String clicked_reorder = "launcher-clicked_reorder";

        /**
         * Tab-level outcomes end in _success and _failure, while the app-level pair further down
         * ends in app_reorder_success and app_reorder_failed, so matching on "_failure" misses the
         * latter.
         */
        public static String sort_success = "launcher-sort_success";
        public static String sort_failure = "launcher-sort_failure";
        public static String reorder_success = "launcher-reorder_success";
        public static String reorder_failure = "launcher-reorder_failure";
        /**
         * Tapped_Organization_tabs ends in lower-case tabs and Tapped_Personal_Tabs in capitalised
         * Tabs, and each string keeps that case.
         */
        public static String Tapped_Organization_tabs = "launcher-Tapped_Organization_tabs";
        public static String Tapped_Personal_Tabs = "launcher-Tapped_Personal_Tabs";

        public static String app_reorder_success = "launcher-app_reorder_success";
        public static String app_reorder_failed = "launcher-app_reorder_failed";
        public static String reorder_app_clicked = "launcher-reorder_app_clicked";

        /**
         * rate_us is also defined in user_detail and group_detail, so three strings end in
         * -rate_us and differ only in prefix.
         */
        public static String REFRESH = "launcher-REFRESH";
        public static String rate_us = "launcher-rate_us";

    }

}
