/*
 * Collects the shared string and numeric constants the accounts code uses as request parameter
 * names, JSON keys, intent extra keys, preference keys, HTTP header names, cryptography settings,
 * timing offsets and status codes. The class has no methods and no mutable state: every member is
 * a public static final field, so no call order applies and any code can read a value directly.
 * Because String and primitive constants like these are compile-time constants, Java copies their
 * values into each class that reads them, so changing a value here needs the reading classes to be
 * recompiled too.
 */
package com.zoho.accounts.zohoaccounts.constants;

/**
 * SMSREGX, near the end, is a Java-escaped pattern: the doubled backslash becomes \d, so it
 * matches exactly seven digits, one space, then a fixed phrase held in capture group 1. The digits
 * are not grouped, so a caller wanting the code has to take the first seven characters of the
 * match. The final dot is unescaped and matches any character, and with no anchors, find() on
 * "12345678 is your..." fails at the first digit but matches starting at the second.
 */
public class IAMConstants {
    //constants that need not be changed
    public static final String NOT_CONFIGURED = "NOT_CONFIGURED";
    /**
     * Two scopes joined by a comma with no spaces, so splitting on a comma yields exactly two
     * clean entries; inserted spaces would leave leading blanks in the pieces.
     */
    public static final String PHOTO_UPDATE_SCOPE = "zohoprofile.userphoto.read,zohoprofile.userphoto.update";
    public static final String ONEAUTH_CLIENT_ID = "YOUR_ONEAUTH_CLIENT_ID";
    /**
     * Five comma-separated scopes with no spaces, so the string can travel as one scope parameter
     * value or be split on commas into five entries.
     */
    public static final String ONEAUTH_SCOPES = "AaaServer.mfaSetup.CREATE,AaaServer.mfaSetup.UPDATE,AaaServer.profile.UPDATE,zohocontacts.userphoto.READ,AaaServer.profile.READ";

    /*JSON Parsing Constants*/
    public static final String HTML_CONTENT = "htmlcontent";

    public static final String BUTTON_NAME = "buttonName";
    public static final String BUTTON_VALUE = "buttonValue";
    public static final String BUTTON_ACTION = "buttonAction";
    public static final String MESSAGE = "message";
    /**
     * Held as text rather than a boolean, so it is compared with equals against string values read
     * from parsed data.
     */
    public static final String TRUE = "true";
    public static final String CLOSE = "close";
    public static final String CANCEL = "cancel";
    public static final String REDIRECT_URL = "redirect_url";


    /*Cipher Constants*/
    public static final String ENCODING_UTF8 = "UTF-8";
    /**
     * Transformation in the algorithm/mode/padding form that Cipher.getInstance accepts. With RSA,
     * each doFinal call handles one block whose plaintext limit is the key length in bytes minus
     * 11 for PKCS#1 v1.5 padding; for a 2048-bit key that is 256 minus 11, or 245 bytes.
     */
    public static final String CIPHER_SUITE = "RSA/ECB/PKCS1Padding";

    /*Shared Preference Constants*/
    public static final String PREF_PUBLICKEY = "publickey";
    /**
     * The public and private key entries are stored under separate preference keys, so writer and
     * reader must use the same pair of names or the stored key pair cannot be found again.
     */
    public static final String PREF_PRIVATEKEY = "privatekey";
    public static final String PREF_LOCATION = "location";

    /**
     * "BC" is the name under which the Bouncy Castle provider registers with the Java cryptography
     * architecture; a getInstance call naming it throws NoSuchProviderException if that provider
     * is not installed.
     */
    public static final String CRYPTO_PROVIDER = "BC";
    /**
     * Matches the first part of CIPHER_SUITE, so keys generated or rebuilt with this algorithm
     * name fit the cipher built from that transformation.
     */
    public static final String CRYPTO_ALGORITHM = "RSA";

    /*HTTP Connection Constants*/
    public static final String KEY_LOCATION_META= "X-Location-Meta";

    /**
     * The trailing space is part of the value, so concatenating a token directly after it gives a
     * scheme, one space and the token with no further separator needed.
     */
    public static final String OAUTH_PREFIX = "Zoho-oauthtoken ";

    /*Error Codes*/
    public static final int INACTIVE_USER = 0;
    /**
     * The three user states are distinct, and USER_NULL is negative so it cannot be mistaken for
     * either the inactive value 0 or the active value 1.
     */
    public static final int ACTIVE_USER = 1;
    public static final int USER_NULL = -111;

    // Three variations of query keys:-
    /* PARAM_KEY -> query params used in requesting to Zoholab Servers.
     EXTRA_KEY -> query params passed in the mentioned intent.
     JSON_KEY -> to be used for any json parsing from zoholabs
    */

    public static final String COLON = ":";

    public static final String EMAIL = "email";

    /**
     * Standard OAuth 2.0 form field names, sent as keys with the client credentials and refresh
     * token as values.
     */
    public static final String CLIENT_ID = "client_id";
    public static final String CLIENT_SECRET = "client_secret";
    /**
     * Holds the same text as JSON_REFERSH_TOKEN, so equals cannot tell the two apart; editing one
     * does not change the other.
     */
    public static final String REFRESH_TOKEN = "refresh_token";

    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";

    public static final String INTERNAL = "Internal";
    /**
     * Intent extra keys carry a package-style prefix so they do not collide with extras other
     * components put in the same Intent.
     */
    public static final String EXTRA_URL = "com.zoho.accounts.url";
    public static final String EXTRA_URL_FOR ="com.zoho.accounts.url_for";

    public static final String LOCAL_BASE = "localzoho";
    public static final String IS_ANDROID = "is_android";


    public static final String EXTRA_COLOR = "com.zoho.accounts.color";
    /**
     * Android hands this number back in onActivityResult, so it has to differ from any other
     * request code the same activity uses, or the results get mixed up.
     */
    public static final int GOOGLE_SIGN_IN_REQUEST_CODE = 1002;

    public static final String SCOPE = "scope";
    public static final String PROVIDER = "provider";
    /*default iam scopes*/
    public static final String IAM_DEFAULT_SCOPES = "aaaserver.profile.read";
    public static final String ALIAS = "alias";
    public static final String EMAIL_ID = "email_id";

    public static final String REDIRECT_URI = "redirect_uri";

    public static final String REASON = "reason";
    public static final String PARAM_CODE = "code";
    public static final String PARAM_ACCOUNTS_SERVER = "accounts-server";

    public static final String PRIVACY_POLICY_MAIL = "mailto:";

    public static final String RESPONSE_TYPE = "response_type";
    public static final String ACCESS_TYPE = "access_type";
    /**
     * Sent as the value for ACCESS_TYPE, paired with that key in an authorization request.
     */
    public static final String ACCESS_TYPE_OFFLINE = "offline";

    public static final String ENHANCEMENT_SCOPE = "enhancement_scope";
    public static final String SCOPE_ENHANCED = "scope_enhanced";
    public static final String SCOPE_ALREADY_ENHANCED = "scope_already_enhanced";
    public static final String SCOPE_TOKEN = "scope_token";

    public static final String REMOTE_LOGIN_TOKEN = "remote_login_token";
    public static final String APP_VERIFY = "app_verify";

    public static final String DEVICE_VERIFIED = "device_verified";

    public static final String X_MOBILE_MIGRATED_V2 = "x_mobileapp_migrated_s2";

    /*Devce id*/
    public static final String DEVICE_ID_ACCOUNT_NAME = "zohoaccountsdeviceid";
    public static final String DEVICE_ID_PACKAGE_NAME = "com.zoho.accounts.device_id";

    public static final String DEVICE_ID_ANDROID = "1";
    /**
     * The trailing hyphen makes this a prefix: appending an identifier directly after it yields
     * one hyphen-separated value.
     */
    public static final String MDM_TOKEN_GCM = "mdmtoken-";

    /*MDM Restriction*/
    public static final String MDM_RESTRICTION_MDM_TOKEN_KEY = "mdm_restrict_login";
    public static final String MDM_RESTRICTION_NIC_BASE_URL = "mdm_nic_base_url";
    public static final String MDM_RESTRICTION_NIC_PROFILE_BASE_URL = "mdm_nic_profile_base_url";
    public static final String MDM_RESTRICTION_NIC_CONTACTS_BASE_URL = "mdm_nic_contacts_base_url";

    public static final String CPU_ARCH = "cpuArch";

    /*Device id end*/
    /*MICS Constants Start*/
    public static final String MICS_CACHE_DATA = "mics_cache_data";
    public static final String MICS_FEEDBACK="feedback";
    public static final String MICS_CACHE_DATA_EXPIRY_TIME = "mics_cache_data_expires_in";
    public static final String FEEDBACK = "Feedback";

    public static final String MICS_PROMOTION_ID="PromotionId";

    public static final String POPUP = "Popup";
    public static final String INLINE = "Inline";

    public static final String TOP = "Top";

    public static final String CENTER = "Center";
    public static final String SD_CARD = "SD Card";

    /**
     * Promotion event codes are strings, not integers, so they are compared with equals; the three
     * values are distinct.
     */
    public static final String PROMOTION_DELIVERED = "2";
    public static final String PROMOTION_CTA_CLICKED = "3";
    public static final String PROMOTION_DISMISSED = "4";

    public static final String CLOSE_ACCOUNT = "close_account";
    public static final String TOKEN = "token";
    public static final String TOK = "tok";
    public static final String JWT_TOKEN = "jwt_token";

    /**
     * HTTP header names; the HTTP standard treats header names case-insensitively, so servers
     * accept them regardless of letter case.
     */
    public static final String X_DEVICE_ID = "X-Device-Id";
    public static final String X_CLIENT_ID = "X-Client-Id";
    public static final String X_MDM_TOKEN = "X-MDM-Token";

    public static final String VERIFY_EMAIL_ACTION = "verify_email";
    public static final String DC_SWITCH = "DC SWITCH";
    public static final String DEEP_LINK = "deep link";

    public static final String CLIENT_ZID = "client_zid";
    public static final String CN = "cn";
    public static final String C_ID = "c_id";
    public static final String MZUID = "mzuid";
    public static final String DATA = "data";
    public static final String ERROR_CODE = "error_code";
    public static final String STATUS_CODE = "status_code";
    /**
     * Kept as text so it can be compared with a status code that has been read as a string.
     */
    public static final String STATUS_500 = "500";

    /*device info*/
    public static final String PLATFORM = "platform";
    public static final String DEVICE_ID = "deviceId";
    public static final String DEVICE_BRAND = "devicebrand";
    public static final String DEVICE_MODEL = "deviceModel";
    public static final String DEVICE_NAME = "deviceName";
    /**
     * Same text as the standard Java system property key, so System.getProperty with it returns
     * the JVM's reported architecture.
     */
    public static final String OS_ARCH = "os.arch";
    public static final String DEVICE_TYPE = "deviceType";
    /**
     * Same value as DEVICE_ID_ANDROID, so the two are interchangeable in comparisons even though
     * they are separate fields.
     */
    public static final String DEVICE_TYPE_ANDROID = "1";
    /**
     * Both slashes are part of the value, so a name appended directly after it lands inside that
     * directory.
     */
    public static final String STORAGE_PLACE = "/data/";
    public static final String STORAGE_INFO = "storageInfo";
    public static final String AVAILABLE_MEMORY = "availableMemory";
    public static final String SUPPORTED_CPU = "supportedCpu";
    public static final String MILLIS_REMAINING = "millisRemaining";
    public static final String PACKAGE_NAME = "packageName";
    public static final String AVAILABLE_STORAGE = "availableStorage";


    public static final String SSO_PACKAGE_NAME = "com.zoho.accounts.oneauth";
    public static final String NIC_SSO_PACKAGE_NAME = "in.nic.oneauth";

    /**
     * 5 * 60 * 1000 is 300000 milliseconds, five minutes; the product is computed in int and then
     * widened to long, which is exact because it is far below the int limit.
     */
    public static final long OFFSET_FOR_REDIRECTION = 5 * 60* 1000;
    /**
     * 7 * 60 * 1000 is 420000 milliseconds, seven minutes, two minutes longer than
     * OFFSET_FOR_REDIRECTION.
     */
    public static final long OFFSET_FOR_WMS = 7 * 60* 1000;

    /*Login Constants*/
    public static final String USER_CONFIRMED = "user_confirmed";
    public static final String RE_AUTH = "reauth";

    /*Activity animation constants*/
    public static final String ACTIVITY_START_ENTER_ANIMATION = "START_ENTER_ANIMATION";
    public static final String ACTIVITY_START_EXIT_ANIMATION = "START_EXIT_ANIMATION";
    public static final String ACTIVITY_FINISH_ENTER_ANIMATION = "FINISH_ENTER_ANIMATION";
    public static final String ACTIVITY_FINISH_EXIT_ANIMATION = "FINISH_EXIT_ANIMATION";

    public static final String MDM_TOKEN = "mdm_token";
    public static final String IS_DB_ENCRYPTED = "is_db_encrypted";
    public static final String IS_NEW_ENCR = "is_new_encr";


    // Constants that are used for customizing the app with the server data.
    public static final String DESCRIPTION = "description";
    public static final String ACTION = "action";
    public static final String ANDROID = "android";

    public static final String USE_CASE = "usecase";
    public static final String CTA = "CTA";
    public static final String NEW_MOBILE_PAGE = "newmobilepage";

    // google client id
    public static final String GOOGLE_CLIENT_ID = "google client id";

    public static final String DOMAIN_BASE = "com";


    //KEY VALUES USED IN UI
    public static final String LOGIN_PARAMS = "login_params";
    public static final String TEAM_PARAMS = "teamParams";
    public static final String PORTAL_ID = "portal_id";

    public static final String HIDE_SIGNUP_PARAM = "hide_signup";
    public static final String HIDE_CHANGE_BUTTON_PARAM = "hide_change";

    public static final String APP = "App";

    public static final String POSITION = "position";
    public static final String BANNER_TYPE = "bannertype";
    public static final String NOTIFICATION_DETAILS = "NotificationDetails";
    public static final String EXTRAS_PARAMS = "params";
    public static final String PROMOTION_ID = "promotionid";
    public static final String HEIGHT = "height";
    public static final String WIDTH = "width";
    public static final String HIDE_SMARTBANNER_PARAM_NAME = "hide_smartbanner";
    public static final String LANGUAGE = "Language";

    public static final String DEVICE_VERIFY_TOKEN = "device_verify_token";

    public static final String NOTIFY_SERVICE = "notify_service";

    public static final String GOOGLE = "google";

    public static final String TEMP_TOKEN = "temp_token";

    //add secondary email action
    public static final String ADD_SECONDARY_EMAIL = "secondary_email";
    /**
     * Same text as ADD_SECONDARY_EMAIL, so either constant matches the same incoming value.
     */
    public static final String ADD_SECONDARY_EMAIL_ACTION = "secondary_email";

    /**
     * Another intent extra key in the same prefixed namespace as EXTRA_URL, naming a different
     * extra.
     */
    public static final String STATE_PARAM_NEEDED = "com.zoho.accounts.url.state.parameter";
    public static final String STATE = "state";

    public static final String CUSTOM_SIGN_UP_URL = "custom_sign_up_url";
    public static final String CUSTOM_SIGN_UP_CN_URL = "custom_sign_up_cn_url";

    public static final String AVAILABLE_MEMORY_PERCENTAGE = "MemoryPercentAvail";

    public static final String RESTRICTED_EMAIL_ID_VALUE_PARAM = "login_id";
    public static final String RESTRICT_EMAIL_EDIT_PARAM = "u_readonly";

    // Android KeyStore constants
    public static final String IV = "iv";
    public static final String WEB_SESSION = "websession";
    public static final String ID_DATA = "id_data";

    public static final String GTHASH_COOKIE_NAME = "gt_hash";
    /**
     * Cookie names are matched exactly as written when a cookie is read or set.
     */
    public static final String CSEC_COOKIE_NAME = "gt_sec";

    //Presentation Constant
    public static final String HIDE_GOOGLE_SIGNIN = "hidegooglesignin";

    public static final String PROFILE_USERINFO_READ = "profile.userinfo.READ";

    public static final String TIMESTAMP = "timestamp";
    public static final String NBF = "nbf";
    /**
     * nbf and exp are the standard JWT claim names for the not-before and expiry times, both given
     * in seconds since the epoch.
     */
    public static final String EXP = "exp";
    public static final String FS_TOKEN = "fs_token";

    public static final String PRESENT_LOGIN_SCREEN = "login_screen";
    public static final String PRESENT_WECHAT_LOGIN_SCREEN = "wechat_login_screen";

    public static final String PRESENT_ACCOUNT_CHOOSER = "account_chooser";

    public static final String PRESENT_PRIVACY_SCREEN = "privacy_screen";

    public static final String PRESENT_SIGNUP_SCREEN = "sign_up_screen";

    public static final String ACTION_ID = "action_id";

    //wechat constants
    public static final String HAND_SHAKE_ID = "handShakeId";

    // China time zones
    public static final String CST_SHANGHAI = "Asia/Shanghai";
    /**
     * Both are IANA time zone IDs; TimeZone.getTimeZone returns GMT instead of failing for an ID
     * it does not know, so a misspelling would go unnoticed.
     */
    public static final String CST_URUMQI = "Asia/Urumqi";

//remote signin constants
    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String CONTENT_TYPE = "Content-Type";

    public static final String ACCEPT = "Accept";
    public static final String TIMEOUT = "Timeout";

    public static final String ZUID = "ZUID";

    public static final String JSON_ERRORS = "errors";
    /**
     * Media type string used as the value of the Content-Type or Accept headers named above it.
     */
    public static final String JSON_TYPE_API_HEADER = "application/json";

    //oauth2/v1/token api parameters
    public static final String GRANT_TYPE = "grant_type";

    //response Json Constants
    public static final String JSON_REFERSH_TOKEN = "refresh_token";

    public static final String JSON_ACCESS_TOKEN = "access_token";

    /**
     * Under OAuth 2.0 the expires_in field of a token response counts seconds, not milliseconds.
     */
    public static final String JSON_EXPIRES_IN = "expires_in";

    public static final String ABOUT_TO_EXPIRE_IN = "AboutToExpireIn";
    public static final String JSON_ERROR = "error";

    public static final String HEADER_ERROR = "header_error";

    //introspect api parameters
    public static final String ACTIVATE_TOKEN = "activate_token";
    public static final String REDIRECTION_ACTIVATE_TOKEN = "redirection_activate_token";

    //Remote login response status
    public static final String STATUS = "status";

    // Pattern of the verification code SMS
    public static final String SMSREGX = "\\d{7} (is your Zoho Verification Code.)";

    public static final String SS_ID = "ss_id";
}
