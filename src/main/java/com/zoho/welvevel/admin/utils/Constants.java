/*
 * Holds the string literals shared by the admin code: request parameter names and values, key and
 * field names, filter identifiers, base addresses, header names and user-facing messages, plus one
 * enum of setting names. Nothing here computes anything; callers read the public static fields by
 * name. Each public static final String initialised with a literal is a compile-time constant that
 * Java inlines into the classes that use it, so changing a value only takes effect once those
 * callers are recompiled.
 */
package com.zoho.welvevel.admin.utils;

/**
 * Declared abstract so it cannot be instantiated with new; every member is static, so no instance
 * is ever needed.
 */
public abstract class Constants {


    /**
     * String forms of the two booleans; they equal what String.valueOf(true) and
     * String.valueOf(false) return, so equals comparisons against converted flags match.
     */
    public static final String TRUE = "true";

    public static final String FALSE = "false";
    /**
     * AUTHORIZATION and X_AUTHORIZATION are two distinct header names, so one cannot stand in for
     * the other when a header is set or read.
     */
    public static final String AUTHORIZATION = "Authorization";
    public static final String X_AUTHORIZATION = "X-Authorization";
    public static final String FAILED_LOGIN = "failed_login";
    public static final String SUCCESS_LOGIN = "success_login";
    public static final String PASSWORD_POLICY = "password_policy";
    public static final String POLICY = "policy";
    public static final String QUICK_ACTION_RESET = "QuickActionBottomSheetFragment";
    public static final String QUICK_ACTION_RESET_PASSWORD = "quick_action_reset_password";
    public static final String IS_ONE_TIME_PASSWORD = "is_one_time_password";
    public static final String IS_EXCLUDED = "is_excluded";
    public static final String IS_ORG_TAB = "is_org_tab";
    /**
     * MESSAGE and NOTIFY begin with an underscore, so appending either to another key gives a
     * joined name, e.g. POLICY + MESSAGE is "policy_message".
     */
    public static final String MESSAGE = "_message";
    public static final String NOTIFY = "_notify";
    public static final String FIELDS = "fields";
    public static final String SUCCESS = "success";
    public static final String INACTIVE = "inactive";
    public static final String ALL = "all";
    public static final String ALL_ADMIN = "alladmin";
    public static final String LIGHT_USER_ADDONS = "light_user_addons";
    /**
     * One comma-separated string with no spaces naming five fields; FIRST_NAME and IS_LIGHT_USER
     * hold its first and last entries, so those spellings must stay in step with this list.
     */
    public static final String FIELDS_VALUES = "first_name,last_name,user_status,user_type,is_light_user";
    public static final String API_SESSION = "api_session";
    public static final String GET = "get";
    public static final String PREFERENCE = "preference";
    public static final String BASE_URL = "base_url";
    /**
     * Dotted values here and below, e.g. members.member_info.departments, are single literals; the
     * periods are part of the text and are not split or read by this class.
     */
    public static final String MANAGE_INFO = "members.manage_info";
    public static final String USER_NOT_ACTIVE = "user_not_active";
    /**
     * The identifier is spelled REFESH while its value says refreshtoken; callers must use the
     * identifier exactly as written.
     */
    public static final String INACTIVE_REFESH_TOKEN = "inactive_refreshtoken";
    public static final String INACTIVE_ORG = "inactive_org";
    public static final String INCLUDE = "include";
    public static final String ACTIVE = "active";
    public static final String POST = "post";
    public static final String LOGO = "logo.exists";
    public static final String CONFIGURED = "configured";
    public static final String FIRST_NAME = "first_name";
    public static final String CREATOR = "creator";
    public static final String EMAIL_PRIMARY = "emails.primary";
    public static final String EMAILS = "emails";
    public static final String CREATOR_DEPARTMENTS = "creator.departments";
    public static final String ORG_STATS = "org_stats";
    public static final String USER_STATS = "user_stats";
    public static final String ORG_INFO = "org_info";
    public static final String MEMBERS = "members";
    public static final String MEMBERS_COUNT = "members.count";
    /**
     * Uses "allmembers" with no separator, so unlike MEMBERS_COUNT it does not begin with the
     * "members." prefix.
     */
    public static final String ALL_MEMBERS_COUNT = "allmembers.count";
    public static final String MEMBERS_ALL = "members_all";
    public static final String MEMBERS_MEMBERS_LIGHT_INFO = "members.members_light_info";
    public static final String MEMBER_MEMBER_INFO = "members.member_info";
    public static final String MEMBER_MEMBER_INFO_DEPARTMENT = "members.member_info.departments";
    public static final String MEMBERS_ADMINS = "members.admin";
    public static final String PENDING = "pending";
    public static final String PENDING_USERS = "pending_users";
    /**
     * Holds only the character "%" despite the spelling of its name; callers refer to this exact
     * identifier.
     */
    public static final String PERRCENTAGE = "%";
    public static final String PENDING_USERS_COUNT = "pending_users.count";
    public static final String CREATED_TIME = "created_time";
    public static final String PENDING_USERS_ADMIN = "pending_users.admin";
    public static final String TABS = "tabs";
    public static final String ROLE = "role";
    public static final String ACCOUNT_PROPERTIES = "accountproperties";
    public static final String OWNER = "owner";
    public static final String USERS = "users";
    /**
     * COMMON_ERROR and NO_INTERNET are complete English sentences for display rather than keys, so
     * rewording them changes only what users read.
     */
    public static final String COMMON_ERROR = "Server Error! Please try again later";
    public static final String NO_INTERNET = "No internet connectivity, turn on Mobile data or Wifi";
    /**
     * Ends with a trailing space, so text appended directly after it stays separated by one space.
     */
    public static final String ZOHOONE_PASSWORD = "ZohoOne-password ";
    public static final String ZOHOONE = "zohoone";
    /**
     * A full https address, unlike ORG_URL below, which has no scheme.
     */
    public static final String ZO_IMAGE_URL = "https://profile.vendor.example/file/download";
    public static final String ROLES = "roles";
    public static final String DEPARTMENTS = "departments";
    public static final String LOCATION = "locations";
    public static final String STARTS_WITH = "starts_with";
    public static final String QUERY = "q";
    public static final String PER_PAGE = "per_page";
    /**
     * Paging values are kept as strings like the other parameter values; arithmetic needs parsing
     * first, e.g. Integer.parseInt(PER_PAGE_VAL) gives 100, and PAGE_VAL_500 parses to 500.
     */
    public static final String PER_PAGE_VAL = "100";
    public static final String PAGE_VAL_500 = "500";
    public static final String PAGE_VAL = "1";
    public static final String PAGE = "page";
    public static final String SORT = "sort";
    public static final String SUCCESS_MESSAGE = "Success";
    public static final String EMPTY_STRING = "";
    public static final String SPACE = " ";
    /**
     * Every FILTER_ value starts with "filter_" and no two are equal; filter_member and
     * filter_members, and filter_department and filter_departments, differ only by a final s, so
     * they are separate identifiers.
     */
    public static final String FILTER_STATUS = "filter_status";
    public static final String FILTER_DEPARTMENTS = "filter_departments";
    public static final String FILTER_SMART_GROUP = "filter_smart_group";
    public static final String FILTER_CREATE_APPLICATION = "filter_create_application";
    public static final String FILTER_APP_STATUS = "filter_app_status";
    public static final String FILTER_MEMBERS = "filter_members";
    public static final String FILTER_DEPARTMENT_STATUS = "filter_department_status";
    public static final String FILTER_USERS = "filter_users";
    public static final String FILTER_USER_HOME = "filter_userhome";
    public static final String FILTER_CURRENT_USER = "filter_current_user";
    public static final String FILTER_APPLICATIONS = "filter_applications";
    public static final String FILTER_ACCOUNT_SETUP = "filter_account_setup";
    public static final String FILTER_MEMBER = "filter_member";
    public static final String FILTER_DEPARTMENT = "filter_department";
    public static final String FILTER_USER_TYPE = "filter_user_type";
    /**
     * GEO_GET_KEY holds the same text "get" as GET, so the two compare equal; the GEO_ keys and
     * values pair up, e.g. GEO_GET_KEY with GEO_GET_COUNTRY_VAL would give get=countries.
     */
    public static final String GEO_GET_KEY = "get";
    public static final String GEO_LANGUAGE_CODE_KEY = "language_code";
    public static final String GEO_LANGUAGE_CODE_VAL = "en";
    public static final String GEO_GET_COUNTRY_VAL = "countries";
    public static final String GEO_GET_LANGUAGE_VAL = "languages";
    public static final String GEO_GET_TIME_ZONE_VAL = "timezones";
    public static final String FILTER_TO = "filter_to";
    public static final String FILTER_FROM = "filter_from";
    public static final String SEARCH_COMPARATOR = "search_comparator";
    public static final String APPS_ALL = "apps_all";
    public static final String APPS = "apps";
    public static final String TOTAL_COUNT = "total_count";
    public static final String INVALID_AUTHTOKEN = "invalid_authtoken";
    /**
     * These two are plain static int fields, not final, so they are not compile-time constants:
     * callers read them at run time instead of having the numbers inlined.
     */
    public static int ERROR_CODE_PRIMARY = 7003;
    public static int ERROR_CODE_SECONDARY = 7005;
    public static final String FILTER_ACCOUNT_TYPE = "filter_account_type";
    public static final String FILTER_LOCATION = "filter_location";
    public static final String FILTER_ROLE = "filter_role";
    public static final String FILTER_SIGNIN_TYPE = "filter_signin_type";
    public static final String PROFILES = "profiles";
    public static final String DIRECTORY = "directory";
    public static final String GROUPS = "groups";
    public static final String GROUP_FRAGMENT = "group_fragment";
    public static final String GROUP_DESCRIPTION = "group_description";
    public static final String GROUP_NAME = "group_name";
    public static final String SUBSCRIPTION_PAUSED = "subscription_paused";

    /**
     * Names an activity by its fully qualified class name as text, so code can refer to it without
     * a compile-time dependency; moving or renaming that class would leave this string unmatched
     * without any compile error.
     */
    public static final String MAIN_ACTIVITY_CLASS = "com.zoho.zohoone.login.MainActivity";

    public static final String ZIA_SEARCH_DB = "ZohoSearchSDK.db";
    /**
     * ORG_URL has no scheme and ends with a slash, while HTTP supplies a scheme, so HTTP + ORG_URL
     * forms a complete http address that ends in a slash.
     */
    public static final String ORG_URL = "one.vendor.example/suite/";
    public static final String HTTP = "http://";
    public static final String APP_LOGO_FAILED = "app logo update failed";
    public static final String REPLACE_FIELD_ID = "replace_field_id";
    public static final String FORCE = "force";
    public static final String IS_FORCE = "is_force";
    public static final String GENERATE = "generate";

    /**
     * The trailing space separates the scheme word from a token appended after it, e.g. appending
     * "abc" gives the word, one space, then abc.
     */
    public static final String ZOHO_ONE_HEADER = "Zoho-oauthtoken ";

    /**
     * A header name, like AUTHORIZATION, rather than a header value.
     */
    public static final String HEADER_PARAM = "X-Post-And-Get";
    /**
     * Both base URLs end with a slash, so a path appended to either must not begin with one, or
     * the result contains a double slash.
     */
    public static final String ZOHO_ONE_BASE_URL = "https://one.vendor.example/";
    public static final String ZOHO_DIRECTORY_BASE_URL = "https://directory.vendor.example/";
    public static final String USER_LOCATION = "user.location";
    public static final String USER_DEPARTMENT_INFO = "user.departmentinfo";
    public static final String USER_EXTENDED_INFO = "user.extendedinfo";

    public static final String IS_CHROME = "org.chromium.arc.device_management";

  /**
   * The constants carry no data; each name() string, e.g. "MAX_SESSION_ALLOWED", is what valueOf
   * accepts back, so renaming a constant changes that text.
   */
  public enum AdvanceSettings {
        TICKET_IDLE_TIME_IN_MIN,
        MAX_SESSION_ALLOWED,
        SESSION_VALIDITY_IN_HOURS,
        SESSION_VALIDITY_IN_DAYS

    }//Advance Settings Enums


    /**
     * MAIL_SETTINGS and MAIL_SETTING differ only by a final s; they are separate keys and must not
     * be swapped.
     */
    public static final String MAIL_SETTINGS = "mailsettings";
    public static final String MAIL_SETTING = "mailsetting";
// Custom Fields
   public static final String CUSTOM_FIELDS = "custom_fields";

    /**
     * Two base addresses, each ending in a slash; the choice between them is left to the caller.
     */
    public static final String PRIVACY_POLICY_TERMS_BASE_URL = "https://www.vendor.example/";
    public static final String PRIVACY_POLICY_TERMS_CN_BASE_URL = "https://www.vendor-cn.example/";


    //Custom App

    public static final String CUSTOM_APPS = "customapps";

    public static final String CUSTOM_APPS_INFO = "customapps.info";

    //Third Party Apps
    public static final String THIRD_PARTY_APPS = "thirdpartyapps";


    public static final String APP_USER_PERMISSIONS = "user_permissions";


    public static final String CHANGE_MEMBER_STATUS = "change_member_status";



    public static final String USER_AGENT = "user_agent";
    public static final String MEMBER_INFO = "member_info";
    public static final String PORTAL = "portal";

    //Smart Groups
    public static final String SMART_GROUPS = "smart_groups";


    public static final String UPDATE_AND_DELETE = "update_and_delete";

    public static final String USER_ROLE = "user_role";

    public static final String CHILD_APPS = "child_apps";

    /**
     * Bracketed values such as appaccountlogo[custom_icon_color] are single literal field names
     * with the brackets as part of the text; all four of them share the appaccountlogo prefix.
     */
    public static final String CUSTOM_APP_ICON_COLOR = "appaccountlogo[custom_icon_color]";

    public static final String CUSTOM_APP_ICON_NAME = "appaccountlogo[custom_icon_name]";
    public static final String CUSTOM_APP_FILE = "customAppImages";
    /**
     * The MIME type "image/jpeg" matches the .jpg extension in FILE_NAME, so changing the image
     * format means changing both.
     */
    public static final String CUSTOM_APP_IMAGE_TYPE = "image/jpeg";
    public static final String CUSTOM_APP_PROFILE_PHOTO = "appaccountlogo[profile_photo]";
   public static final String CUSTOM_APP_PROFILE_COORDINATES = "appaccountlogo[coords]";
    //CUSTOM APP CREATION
    public static final String THIRD_PARTY_CUSTOM_APP_URL = "http://google.com";
    public static final String THIRD_PARTY_CUSTOM_APP_DES = "App is used to make work easier";

    public static final String FILE_NAME = "applogo.jpg";

    //OTHERS
    public static final String ZOHO_CONTACTS_SCOPE = "zohocontacts.userphoto.READ";

    public static final String TICKET ="ticket";
    public static final String TICKET_ID ="TICKET_ID_PLACEHOLDER";

    public static final String UNIQUE_USERS = "unique_users";

    public static final String MEMBER_INFO_DEPARTMENT ="member_info.departments";

    public static final String APP_ACCOUNT_OWNER_ZUID = "appaccounts.owner_id";
    public static final String NOTIFY_USER = "notify_user";
    public static final String ADDRESS = "address";
    public static final String IMAGE_URL = "image_url";

    public static final String IS_LIGHT_USER = "is_light_user";

    public static final String IS_PENDING_USER = "is_pending_user";

}
