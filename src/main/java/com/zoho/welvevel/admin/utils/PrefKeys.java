/*
 * Gathers the string keys used for stored preferences, a connector for building compound keys, and
 * integer user-type codes. SharedPreferenceHelper.clearAll reads the BASE_URL, IMAGE_URL,
 * THIRD_PARTY_IMAGE_URL, FCM_TOKEN and THEME entries before clearing and then writes them back, so
 * those keys outlive a clear while every other key here is wiped.
 */
package com.zoho.welvevel.admin.utils;

public class PrefKeys {

    /**
     * The stored name is the string value, not the constant name, and several differ, such as
     * ORG_OWNER_ZUID stored as org_zuid. Renaming a constant is therefore harmless, but editing a
     * value strands data saved under the old string.
     */
    public static final String BASE_URL = "base_url";
    public static final String IMAGE_URL = "image_url";
    public static final String THIRD_PARTY_IMAGE_URL = "third_party_image_url";
    public static final String ZOHO_URL = "zoho_url";
    public static final String ENHANCE_TOKEN = "enhance_token";
    public static final String AUTH_TOKEN = "auth_token";
    public static final String INACTIVE_REFRESH_TOKEN = "inactive_refresh_token";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String START_DATE = "start_date";
    public static final String RE_SYNC = "re_sync";
    public static final String USER_LOGGED_IN = "user_logged_in";
    public static final String ORG_SWITCH = "org_switch";
    public static final String LOGGED_IN_AS = "logged_in_as";
    public static final String MILLIS = "millis";
    public static final String ORG_OWNER_ZUID = "org_zuid";
    public static final String SYNC_SUCCESS = "sync_success";
    /**
     * THEME, LIGHT, DARK and FOLLOW_SYSTEM use upper-case values, unlike the lower-case keys
     * around them.
     */
    public static final String THEME = "THEME";
    public static final String LIGHT = "LIGHT";
    public static final String DARK = "DARK";
    public static final String FOLLOW_SYSTEM = "FOLLOW_SYSTEM";
    public static final String SHOW_ANNOUNCEMENT = "show_banner";
    public static final String ORG_ID = "org_id";
    public static final String G_ID = "GID";
    public static final String SYNC_TIME = "sync_time";
    public static final String DESIGNATIONS = "designations";
    public static final String CUSTOM_FIELDS = "custom_fields";
    public static final String IS_USER = "is_user";
    public static final String IS_SERVICE_ADMIN = "is_service_admin";
    public static final String LAUNCHER_ADMIN_PANEL_COACH_MARK_SHOWN = "launcher_admin_panel_coach_mark_shown";
    public static final String LAUNCHER_MY_APPS = "launcher_my_apps";
    public static final String LAUNCHER_MY_TABS = "launcher_my_tabs";
    public static final String LAUNCHER_TAB_COACH_MARK_SHOWN = "launcher_tab_coach_mark_shown";
    public static final String DASHBAORD_COACH_MARK_SHOWN = "dashboard_coach_mark_shown";
    public static final String WHATS_NEW_DASHBOARD_COACH_MARK_SHOWN = "whats_new_dashboard_coach_mark_shown";
    public static final String DASHBAORD_FAB_COACH_MARK_SHOWN = "dashboard_fab_coach_mark_shown";
    public static final String DASHBAORD_USER_LIST_COACH_MARK_SHOWN = "dashboard_user_list_coach_mark_shown";
    public static final String RATE_US_SHOWN = "rate_us_shown";
    public static final String SCOPE_ENHANCED = "scope_enhanced";
    public static final String TOTAL_ORG_USERS = "org_users_count";
    public static final String TOTAL_ORG_GROUPS = "org_groups_count";
    public static final String IS_CUSTOM_FIELDS_PRESENT = "is_custom_fields_present";
    public static final String TRACK_USER_DIALOG_SHOWN = "track_user_dialog_shown";
    public static final String ZANALYTICS_DIALOG_SCREEN_SHOWN = "zanalytics_dialog_shown";
    public static final String DEFAULT_ADMIN_PANEL = "default_admin_panel";
    public static final String DEFAULT_ADMIN_PANEL_ASK_AGAIN = "default_admin_panel_ask_again";
    public static final String APP_UPDATE_REFRESH = "refresh_for_app_update";
    public static final String IS_APP_REFRESHED = "app_refreshed";
    public static final String DATE_RANGE = "date_range";
    public static final String END_DATE = "end_date";
    public static final String DATE_RANGE_NEW = "date_range_new";
    public static final String DEP_WHATS_NEW = "dep_whats_new";

    public static final String KEY_CONNECTOR = "_*_";

    /**
     * Returns an empty string when called with no arguments. The first part is used as given, even
     * when null or empty, and later null or empty parts are skipped without a connector. Example:
     * ("sales", null, "north") gives "sales_*_north".
     */
    public static final String getCombinedKey(String... deptKeys) {
        String combinedKey = "";
        for (int i = 0; i < deptKeys.length; i++) {
            if (i == 0) {
                combinedKey = deptKeys[i];
            } else {
                if (deptKeys[i] == null || deptKeys[i].isEmpty()) {
                    continue;
                }
                combinedKey += KEY_CONNECTOR + deptKeys[i];
            }
        }
        return combinedKey;
    }

    /**
     * A non-static inner class, but its members are compile-time constants, so they are read as
     * PrefKeys.User.ADMIN without any instance. The six codes use each value from 1 to 6 once and
     * are declared out of numeric order.
     */
    public class User {
        public static final int ZOHO_ONE_USER = 1;
        public static final int ADMIN = 5;
        public static final int SERVICE_ADMIN = 6;
        public static final int EXPIRED = 2;
        public static final int INACTIVE = 3;
        public static final int ZOHO_USER = 4;
    }
}
