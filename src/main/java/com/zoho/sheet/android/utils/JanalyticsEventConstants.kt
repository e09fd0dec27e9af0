/*
 * Defines the string names used to tag analytics events, and the group names those events are
 * filed under, as constants in the companion object of an interface that has no other members.
 * Most group names are built by putting the shared GROUP prefix in front of a short suffix, while
 * event names are standalone strings that are mostly upper case. The file holds no state and no
 * methods, so call order does not matter. Callers read the values directly, for example
 * JanalyticsEventConstants.GROUP. Most entries are compile-time const values, and a block near the
 * end is computed once when the companion object is initialized.
 */
package com.zoho.sheet.android.utils

interface JanalyticsEventConstants {

    /**
     * Members here are reached through the interface name without creating an instance. Kotlin
     * copies the value of each const val into the code that uses it at compile time. If a value
     * changes, any code compiled against the old value keeps that old string until it is
     * recompiled.
     */
    companion object{

        /**
         * This is the prefix for most group names in the file, joined by plain string
         * concatenation. For example, GROUP + "doclisting" gives "zsandroid_doclisting". Because
         * GROUP is itself a const val, each of these concatenations is also a compile-time
         * constant.
         */
        const val GROUP = "zsandroid_"

        //Events
        const val IMAGE_RESIZED = "IMAGE_RESIZED"
        const val ANONYMOUS_USER = "ANONYMOUS_USER"
        const val ACTIVE_SHEET_NULL = "ACTIVE_SHEET_NULL"
        /**
         * The stored value is longer than the constant's name and ends in
         * "_SWITCHING_TO_SHEET_ZERO". Anything that matches this event by its string has to use
         * the value, not the name.
         */
        const val FATAL_SHEET_DOES_NOT_EXIST = "FATAL_SHEET_DOES_NOT_EXIST_SWITCHING_TO_SHEET_ZERO"
        /**
         * The three format-painter values differ from their names: "COPY_FORMAT", "ENABLE_PAINTER"
         * and "DISABLE_PAINTER". The event is recorded under the value string.
         */
        const val COPY_FORMAT_PAINTER = "COPY_FORMAT"
        const val SHOW_FORMAT_PAINTER = "ENABLE_PAINTER"
        const val HIDE_FORMAT_PAINTER = "DISABLE_PAINTER"
        /**
         * The value is lower case. String comparisons are case-sensitive, so "ole_presence" and
         * "OLE_PRESENCE" are two different event names.
         */
        const val OFFLINE_DOCUMENT_WITH_OLE = "ole_presence"
        const val OPEN_DOCUMENT = "OPEN_DOCUMENT"
        /**
         * This group name is a bare literal without the GROUP prefix, so it does not begin with
         * "zsandroid_" like most other groups.
         */
        const val OCR_EVENT_GROUP = "ocr_event_group"
        /**
         * This evaluates to "zsandroid_comment_actions". The comment events declared further down,
         * such as ADD_COMMENT and DELETE_REPLY, are plain strings that carry no group prefix of
         * their own.
         */
        const val COMMENT_ACTIONS = GROUP+"comment_actions"
        /**
         * This evaluates to "zsandroid_connection_status". The connection-state names that follow,
         * such as CONNECTED and ONDISCONNECT, are separate unprefixed strings.
         */
        const val NETWORK_GROUP = GROUP+"connection_status"
        const val TABLET_SIGN_IN = "TABLET_SIGN_IN"
        const val CLASSIC = "CLASSIC"
        const val UNAVAILABLE = "UNAVAILABLE"
        const val ONBEFORECONNECT = "ONBEFORECONNECT"
        const val CONNECTED = "CONNECTED"
        const val DISCONNECTED = "DISCONNECTED"
        const val ONCONNECT = "ONCONNECT"
        const val ONDISCONNECT = "ONDISCONNECT"
        const val SIGN_IN_BUTTON_CLICK = "SIGN_IN_BUTTON_CLICK"
        const val SIGN_IN_SUCCESS= "SIGN_IN_SUCCESS"
        const val SIGN_IN_ERROR = "SIGN_IN_ERROR"
        const val GOOGLE_SIGN_IN_BUTTON_CLICK = "GOOGLE_SIGN_IN_BUTTON_CLICK"
        const val GSIGN_IN_OR_SIGNUP_ERROR= "GSIGN_IN_OR_SIGNUP_ERROR"
        const val USER_CANCELLED_ON_GSIGNIN_GSIGNUP= "USER_CANCELLED_ON_GSIGNIN_GSIGNUP"
        const val GSIGN_IN_OR_SIGNUP_SUCCESS = "GSIGN_IN_OR_SIGNUP_SUCCESS"
        const val SIGN_UP_BUTTON_CLICK = "SIGN_UP_BUTTON_CLICK"
        const val SIGN_UP_SUCCESS = "SIGN_UP_SUCCESS"
        /**
         * This evaluates to "zsandroid_new_user_sign_up". The store-specific sign-up names below
         * are unprefixed strings, and OTHER_APP_STORE is the only one of them that does not start
         * with "NEW_SIGN_UP_".
         */
        const val NEW_SIGN_UP_GROUP = GROUP + "new_user_sign_up"
        const val NEW_SIGN_UP_GOOGLE_PLAYSTORE = "NEW_SIGN_UP_GOOGLE_PLAYSTORE"
        const val NEW_SIGN_UP_AMAZON_STORE = "NEW_SIGN_UP_AMAZON_STORE"
        const val NEW_SIGN_UP_SAMSUNG_STORE = "NEW_SIGN_UP_SAMSUNG_STORE"
        const val NEW_SIGN_UP_MI_STORE = "NEW_SIGN_UP_MI_STORE"
        const val NEW_SIGN_UP_HUAWEI_STORE = "NEW_SIGN_UP_HUAWEI_STORE"
        const val OTHER_APP_STORE = "OTHER_APP_STORE"
        const val SIGN_UP_ERROR = "SIGN_UP_ERROR"
        const val USER_CANCELLED_ON_SIGNUP= "USER_CANCELLED_ON_SIGNUP"
        const val USER_CANCELLED = "USER_CANCELLED"
        /**
         * This literal has the same value that GROUP + "note" would produce, but it is typed out
         * in full. Changing GROUP therefore does not change this value, and it must be kept in
         * step by hand. The same applies to RELOAD_DOCUMENT, ZIA, CLOUD_SERVICE_GROUP, FB_TEST,
         * LOCK_CELLS_GROUP, OFFLINE_GROUP, OFFLINE_ERROR and SHARE_GROUP.
         */
        const val NOTE_GROUP = "zsandroid_note"
        const val NOTE_INSERT = "NOTE_INSERT"
        const val NOTE_DELETE = "NOTE_DELETE"
        const val DOCUMENT_OPENED = "DOCUMENT_OPENED"
        const val ERROR_OPENING_DOCUMENT = "ERROR_OPENING_DOCUMENT"
        const val PRINT = "PRINT"
        const val ZANALYTICS ="ZANALYTICS"
        const val SAVE_TO_DEVICE_STORAGE = "SAVE_TO_DEVICE_STORAGE"
        const val SAVE_TO_MY_ACCOUNT = "SAVE_TO_MY_ACCOUNT"
        const val IMPORT_REMOTE_DOC_FROM_THIS_DEVICE = "IMPORT_REMOTE_DOC_FROM_THIS_DEVICE"
        const val IMPORT_REMOTE_DOC_FROM_FILE_MANAGER = "IMPORT_REMOTE_DOC_FROM_FILE_MANAGER"
        const val IMPORT_FROM_DEVICE_LISTING_ERROR = "IMPORT_FROM_DEVICE_LISTING_ERROR"
        /**
         * These two values and FILE_DETAILS are lower case, unlike most event values around them.
         * They must be matched exactly as written.
         */
        const val OPENING_REMOTE_DOC_OFFLINE = "opening_remote_doc_offline"
        const val OPENING_REMOTE_DOC_ONLINE = "opening_remote_doc_online"
        const val FILE_DETAILS = "file_details"
        const val RENAME_DOCUMENT = "RENAME_DOCUMENT"
        const val SHARE = "SHARE"
        /**
         * The stored value is "SHARE_AS_LINK", not the constant's name. LINK_COPIED, further down,
         * extends it to "SHARE_AS_LINK_COPIED".
         */
        const val SHAREABLE_LINK = "SHARE_AS_LINK"
        /**
         * The value "EXPORT" is also held by EXPORT_DOC. An event sent with either constant
         * carries the same name, so the two cannot be told apart by name.
         */
        const val EXPORT = "EXPORT"
        const val REPORT_BUG = "REPORT_BUG"
        const val FEEDBACK_SENT = "FEEDBACK_SENT"
        /**
         * Unlike the neighbouring event names, this value already carries the "zsandroid_" prefix,
         * written out as a literal rather than built from GROUP.
         */
        const val RELOAD_DOCUMENT = "zsandroid_reload_document"
        const val DOCUMENT_SHARED = "DOCUMENT_SHARED"
        const val UPDATE_SHARED_USERS = "update_shared_users"
        const val FAVORITE = "FAVORITE"
        const val FAVORITE_REQUEST_STATUS = "FAVORITE_REQUEST_STATUS"
        const val EDITOR_ON_LOW_MEMORY = "EDITOR_ON_LOW_MEMORY"
        /**
         * This evaluates to "zsandroid_doclisting". DOCLISTING_ON_LOW_MEMORY and
         * DOCLISTING_LOAD_ERROR right after it are unprefixed event strings.
         */
        const val DOCLISTING_GROUP = GROUP + "doclisting"
        const val DOCLISTING_ON_LOW_MEMORY = "DOCLISTING_ON_LOW_MEMORY"
        const val DOCLISTING_LOAD_ERROR = "DOCLISTING_LOAD_ERROR"
        const val DOCUMENT_SEARCH = "DOCUMENT_SEARCH"
        const val MAKE_A_COPY = "MAKE_A_COPY"
        const val EXPORT_URL_PARSING_EXCEPTION = "EXPORT_URL_PARSING_EXCEPTION"
        const val PARSING_EXCEPTION = "PARSING_EXCEPTION"
        /**
         * The values from here through UNSUPPORTED_ANDROID_VERSION are lower case, while
         * PARSING_EXCEPTION just above is upper case. Case-sensitive matching keeps
         * "parsing_success" distinct from any upper-case spelling.
         */
        const val PARSING_SUCCESS = "parsing_success"
        const val PARSING_FAILURE = "parsing_failure"
        const val PASSWORD_PROTECTED = "password_protected"
        const val INVALID_PASSWORD = "invalid_password"
        const val UNSUPPORTED_FILE_FORMAT = "unsupported_file_format"
        const val UNSUPPORTED_ANDROID_VERSION = "unsupported_android_version"
        const val TRASH_DOCUMENT = "TRASH_DOCUMENT"
        const val FETCH_DOMAIN_SUCCESS = "FETCH_DOMAIN_SUCCESS"
        const val FETCH_DOMAIN_FAILURE = "FETCH_DOMAIN_FAILURE"
        const val USER_CAPABILITIES_ERROR = "USER_CAPABILITIES_ERROR"
        const val DOCUMENT_RENAME = "DOCUMENT_RENAME"
        const val DOCUMENT_LOAD_STATUS = "DOCUMENT_LOAD_STATUS"
        const val DOCUMENT_LOAD_ERROR = "DOCUMENT_LOAD_ERROR"
        const val CREATE_NEW_DOCUMENT = "CREATE_NEW_DOCUMENT"
        const val CREATE_DOCUMENT = "CREATE_DOCUMENT"
        const val OPEN_TEMPLATE = "OPEN_TEMPLATE"
        const val TEMPLATES_LISTING = "TEMPLATES_LISTING"
        const val ADD_SHORTCUT = "ADD_SHORTCUT"
        const val CHART_EXPLORE = "CHART_EXPLORE"
        const val CHART_EDIT = "CHART_EDIT"
        const val CHART_DELETE = "CHART_DELETE"
        const val CHART_MOVE = "CHART_MOVE"
        const val CHART_CLONE = "CHART_CLONE"
        /**
         * This is a group name typed out as a literal with the prefix included, not built from
         * GROUP. The ZIA_* events below it are unprefixed upper-case strings.
         */
        const val ZIA = "zsandroid_zia"
        const val ZIA_FETCH_QUERY_RESULT = "ZIA_FETCH_QUERY_RESULT"
        const val ZIA_CHART_TYPE_CHANGE = "ZIA_CHART_TYPE_CHANGE"
        const val ZIA_CHART_TYPE_CHANGE_STATUS = "ZIA_CHART_TYPE_CHANGE_STATUS"
        /**
         * The stored value is "ZIA_ERROR_NULL_DATA", which is longer than the constant's name.
         */
        const val ZIA_ERROR = "ZIA_ERROR_NULL_DATA"
        const val USER_PRESENCE = GROUP+"userpresence"
        /**
         * The value is spelled out as "USER_PRESENCE_NAVIGATION". The group USER_PRESENCE just
         * above evaluates to "zsandroid_userpresence".
         */
        const val UP_NAVIGATION = "USER_PRESENCE_NAVIGATION"
        const val FULLSCREEN = "FULL_SCREEN"
        const val FORMAT_BAR_CLICK = "FORMAT_BAR_CLICK"
        const val FORMAT_BAR_LONG_CLICK = "FORMAT_BAR_LONG_CLICK"
        /**
         * This evaluates to "zsandroid_gridactions". The suffix does not follow the constant's
         * name.
         */
        const val HOME_TAB_OPTIONS = GROUP + "gridactions"
        const val ADD_COMMENT = "ADD_COMMENT"
        const val LIKE_COMMENT = "LIKE_COMMENT"
        const val RESOLVE_COMMENT = "RESOLVE_COMMENT"
        const val EDIT_COMMENT = "EDIT_COMMENT"
        const val DELETE_COMMENT = "DELETE_COMMENT"
        const val REPLY_COMMENT = "REPLY_COMMENT"
        const val EDIT_REPLY = "EDIT_REPLY"
        const val DELETE_REPLY = "DELETE_REPLY"
        const val VIEW_COMMENTS_LIST = "VIEW_COMMENTS_LIST"
        const val VIEW_DETAILED_COMMENT = "VIEW_DETAILED_COMMENT"
        const val VIEW_LIKED_LIST = "VIEW_LIKED_LIST"
        const val ONJOIN = "ONJOIN"
        const val ONREMOVE = "ONREMOVE"
        const val ONRECONNECT = "ONRECONNECT"
        const val ONNETWORKUP = "ONNETWORKUP"
        /**
         * The four hide and unhide values are plural ("UNHIDE_ROWS", "HIDE_ROWS",
         * "UNHIDE_COLUMNS", "HIDE_COLUMNS"), while the constant names are singular and shortened.
         */
        const val UNHIDE_ROW="UNHIDE_ROWS"
        const val HIDE_ROW ="HIDE_ROWS"
        const val UNHIDE_COL ="UNHIDE_COLUMNS"
        const val HIDE_COL ="HIDE_COLUMNS"
        const val USER_SHARE_ALL_PERSONAL_DATA = "USER_SHARE_ALL_PERSONAL_DATA"
        const val DONT_SHARE_ANY_DATA = "DONT_SHARE_ANY_DATA"
        const val SET_AUTH_CONNECTION = "SET_AUTH_CONNECTION"
        const val SET_UNAUTH_CONNECTION = "SET_UNAUTH_CONNECTION"
        /**
         * The stored value is "FORMULABAR_CRASH", with no underscore between FORMULA and BAR.
         * FB_CRASH, further down, holds "FORMULA_BAR_CRASH", so these are two distinct event
         * names.
         */
        const val FORMULA_BAR_CRASH = "FORMULABAR_CRASH"
        const val AUTH_REMOTE_OPEN = "AUTH_REMOTE_OPEN"
        const val AUTH_REMOTE_OPEN_SUCCESS = "AUTH_REMOTE_OPEN_SUCCESS"
        const val UNAUTH_REMOTE_OPEN = "UNAUTH_REMOTE_OPEN"
        const val UNAUTH_REMOTE_OPEN_SUCCESS = "UNAUTH_REMOTE_OPEN_SUCCESS"
        const val EMPTY_RESOURCEID = "EMPTY_RESOURCEID"
        const val AUTO_FIT_COL_WIDTH = "AUTO_FIT_COL_WIDTH"
        const val INSERT_CHART = "INSERT_CHART"
        const val DELETE_SHEET = "DELETE_SHEET"
        const val MOVE_SHEET = "MOVE_SHEET"
        const val SHEET_COPY = "SHEET_COPY"
        const val SHEET_PASTE = "SHEET_PASTE"
        const val HIDE_SHEET = "HIDE_SHEET"
        /**
         * The value is "HIDDEN_SHEET", not "UNHIDE_SHEET". Anything that matches this event by its
         * string needs the value.
         */
        const val UNHIDE_SHEET = "HIDDEN_SHEET"
        const val INSERT_SHEET = "INSERT_SHEET"
        const val DUPLICATE_SHEET = "DUPLICATE_SHEET"
        const val RENAME_SHEET = "RENAME_SHEET"
        const val CLOUD_DRIVE_FILE_ACTION = "CLOUD_DRIVE_FILE_ACTION"
        /**
         * REMOTE_GROUP, URL_ERROR, HYPERLINK_GROUP and PEX_GROUP all evaluate to "zsandroid_"
         * followed by their suffix. For example, URL_ERROR becomes "zsandroid_url_error".
         */
        const val REMOTE_GROUP = GROUP+"remotedoc"
        const val URL_ERROR = GROUP + "url_error"
        const val HYPERLINK_GROUP = GROUP+"hyperlink"
        const val INSERT_HYPERLINK = "INSERT_HYPERLINK"
        const val REMOVE_HYPERLINK = "REMOVE_HYPERLINK"
        const val PEX_GROUP = GROUP+"pex"
        const val FREEZE_PANES = "FREEZE_PANES"
        /**
         * This holds "EXPORT", the same value as EXPORT above.
         */
        const val EXPORT_DOC = "EXPORT"
        /**
         * The value is the lower-case "join_collaborator_request", while the success and failure
         * events that follow are upper case.
         */
        const val JOIN_COLLAB_REQUEST = "join_collaborator_request"
        const val JOIN_COLLAB_SUCCESS = "JOIN_COLLAB_SUCCESS"
        const val JOIN_COLLAB_FAILURE = "JOIN_COLLAB_FAILURE"
        const val ON_BOARD_ACTIONS = GROUP + "on_board_actions"
        /**
         * This evaluates to "zsandroid_RESPONSE_QUEUE". The suffix is upper case, unlike the
         * lower-case suffixes of the other prefixed groups.
         */
        const val RESPONSE_QUEUE = GROUP + "RESPONSE_QUEUE"
        const val RESPONSE_QUEUE_LIMIT_EXCEEDED = "RESPONSE_QUEUE_LIMIT_EXCEEDED"
        const val CALL_OPTIONS = "CALL_OPTIONS"
        /**
         * This evaluates to "zsandroid_hidden". The suffix does not follow the constant's name,
         * and the toggle events GRIDLINES_TOGGLE and HEADERS_TOGGLE come right after it.
         */
        const val VISIBILITY = GROUP+"hidden"
        const val GRIDLINES_TOGGLE = "GRIDLINES_TOGGLE"
        const val HEADERS_TOGGLE = "HEADERS_TOGGLE"
        /**
         * This evaluates to "zsandroid_context_menu". HARD_KEYBOARD, a few entries below,
         * similarly becomes "zsandroid_hard_keyboard".
         */
        const val CONTEXT_MENU_GROUP = GROUP + "context_menu"
        const val INSERT_DELETE = "INSERT_DELETE"
        const val PASTE_CLIPBOARD_ERROR = "PASTE_CLIPBOARD_ERROR"
        const val HARD_KEYBOARD = GROUP + "hard_keyboard"
        const val NAVIGATE_COMMENT = "NAVIGATE_COMMENT"
        const val FETCH_CLOUD_ACCOUNTS  = "FETCH_CLOUD_ACCOUNTS"
        const val CLOUD_ACCOUNTS_FETCH_RESULT  = "CLOUD_ACCOUNTS_FETCH_RESULT"
        const val SERVICE_AUTHENTICATION_RESULT  = "SERVICE_AUTHENTICATION_RESULT"
        const val LOG_OUT  = "LOG_OUT"
        const val ADD_ACCOUNT  = "ADD_ACCOUNT"
        const val SWITCH_ACCOUNT  = "SWITCH_ACCOUNT"
        const val HARD_KEYBOARD_RETURN_KEY  = "HARD_KEYBOARD_RETURN_KEY"
        const val KEY_BOARD_TOGGLE_ICON ="KEY_BOARD_TOGGLE_ICON"
        /**
         * Both this literal and FB_TEST include the prefix directly instead of using GROUP, giving
         * "zsandroid_cloud_service" and "zsandroid_fbtest".
         */
        const val CLOUD_SERVICE_GROUP ="zsandroid_cloud_service"
        const val SERVICE_AUTH_CODE_FETCH_RESULT ="SERVICE_AUTH_CODE_FETCH_RESULT"
        const val FB_TEST = "zsandroid_fbtest"
        const val COMMUNITY = "COMMUNITY"
        const val HELP_CENTER = "HELP_CENTER"
        const val BLOG = "BLOG"
        const val POLICIES = "POLICIES"
        const val TERMS_OF_SERVICE ="TERMS_OF_SERVICE"
        /**
         * FORMAT_BAR, EDITOR_ACTIONS and NUMBER_FORMAT_GROUP evaluate to "zsandroid_format_bar",
         * "zsandroid_editoractions" and "zsandroid_numberformat".
         */
        const val FORMAT_BAR = GROUP +"format_bar"
        const val EDITOR_ACTIONS = GROUP + "editoractions"
        const val NUMBER_FORMAT_GROUP = GROUP + "numberformat"

        const val PROPERTIES_GROUP = GROUP + "properties"

        const val MEMORY_HANDLING_GROUP = GROUP + "memory_handling"

        const val SETTINGS_PAGE_GROUP = GROUP + "settingspage"
        const val SYNTAX_INFO = "SYNTAX_INFO"


        /**
         * This holds "FORMULA_BAR_CRASH", which differs from FORMULA_BAR_CRASH's own value
         * "FORMULABAR_CRASH". The constant named FORMULA_BAR_CRASH and the value
         * "FORMULA_BAR_CRASH" belong to different constants.
         */
        const val FB_CRASH = "FORMULA_BAR_CRASH"
        /**
         * This evaluates to "zsandroid_error". The group is shared by name only; nothing here ties
         * particular events to it.
         */
        const val ERROR = GROUP + "error"

        const val USER_CONSENT = GROUP + "user_consent"

        /**
         * This evaluates to "zsandroid_conditional_format". Separately, the value
         * "CONDITIONAL_FORMAT" also appears as the event APPLY_CONDITIONAL_FORMAT further down.
         */
        const val CF_GROUP = GROUP + "conditional_format"

        const val AUTO_FIT_ROW_HEIGHT = "AUTO_FIT_ROW_HEIGHT"
        const val CF_ADD_RULE = "CF_ADD_RULE"


        const val RATE_APP_IN_PLAYSTORE = "RATE_APP_IN_PLAYSTORE"
        const val RATE_APP_LATER = "RATE_APP_LATER"

        const val ROW_RESIZE="ROW_RESIZE"
        const val COLUMN_RESIZE = "COLUMN_RESIZE"


        const val READ_SUBDOMAIN = "READ_SUBDOMAIN"
        const val READ_DOMAIN = "READ_DOMAIN"
        const val IN_APP_UPDATE_GROUP = GROUP + "in_app_update"
        const val INSTALL_UPDATE_TAPPED = "INSTALL_UPDATE_TAPPED"

        const val BOTTOM_NAVIGATION = "BOTTOM_NAVIGATION"

        const val APP_LOCK = "APP_LOCK"
        const val INSERT_FUNCTION = "INSERT_FUNCTION"
        const val FUNCTION_ARGUMENT_EXCEPTION = "FUNCTION_ARGUMENT_EXCEPTION"

        const val TEXT_ROTATION_NONE = "TEXT_ROTATION_NONE"
        const val TEXT_ROTATION_ROTATE_UP = "TEXT_ROTATION_ROTATE_UP"
        const val TEXT_ROTATION_ROTATE_DOWN = "TEXT_ROTATION_ROTATE_DOWN"
        const val TEXT_ROTATION_TILT_UP = "TEXT_ROTATION_TILT_UP"
        const val TEXT_ROTATION_TILT_DOWN = "TEXT_ROTATION_TILT_DOWN"
        const val TEXT_ROTATION_CUSTOM = "TEXT_ROTATION_CUSTOM"

        /**
         * These two values spell out "USER_PRESENCE", while the constant names shorten it to UP.
         */
        const val DISABLE_UP = "DISABLE_USER_PRESENCE"
        const val ENABLE_UP = "ENABLE_USER_PRESENCE"

        const val RATE_OUR_APP = "RATE_OUR_APP"
        const val LINK_COPIED = "SHARE_AS_LINK_COPIED"


        const val MANAGE_RULES = "MANAGE_RULES"
        /**
         * This evaluates to "zsandroid_app_rating".
         */
        const val APP_RATING = GROUP+"app_rating"

        const val THEME_LIGHT = "THEME_LIGHT"
        const val THEME_DARK = "THEME_DARK"
        const val THEME_SYSTEM_DEFAULT = "THEME_SYSTEM_DEFAULT"
        const val FORMAT_PAINTER_GROUP = GROUP+"format_painter"
        const val CHART_GROUP = GROUP+"charts"
        const val FUNCTION_GROUP = GROUP + "functions"
        const val FORMULA_GROUP = GROUP + "formula"
        /**
         * This evaluates to "zsandroid_document_load_error". It is a group name and is distinct
         * from the event DOCUMENT_LOAD_ERROR, whose value has no prefix and is upper case.
         */
        const val DOC_OPEN_ERROR = GROUP + "document_load_error"
        const val DOCUMENT_ACTIONS = GROUP+"documentactions"
        const val UNSUPPORTED_URL_LOAD_ERROR = "UNSUPPORTED_URL_LOAD_ERROR"
        const val EDITOR_BACK = "EDITOR_BACK"
        const val SIGN_OUT = "SIGN_OUT"
        /**
         * This is a literal with the prefix included. The LOCK_CELLS and LOCK_SHEET event values
         * that follow are plain upper-case strings.
         */
        const val LOCK_CELLS_GROUP = "zsandroid_lock_cells"
        const val LOCK_CELLS = "LOCK_CELLS"
        const val LOCK_SHEET = "LOCK_SHEET"
        const val PROPERTIES_USAGE_DETAILS = "PROPERTIES_USAGE_DETAILS"
        const val PROPERTIES_RENAME = "PROPERTIES_RENAME"
        const val PROPERTIES_ADD_PEOPLE  = "PROPERTIES_ADD_PEOPLE"
        const val WD_GET_FAV_LIST = "WD_GET_FAV_LIST"
        const val WD_GET_RECENT_LIST = "WD_GET_RECENT_LIST"
        const val WD_GET_SHARED_LIST = "WD_GET_SHARED_LIST"
        const val WD_GET_TRASH_LIST = "WD_GET_TRASH_LIST"
        const val WD_DELETE_FOREVER = "WD_DELETE_FOREVER"
        const val WD_MOVE_TO_TRASH = "WD_MOVE_TO_TRASH"
        const val WD_RENAME_ACTION = "WD_RENAME_ACTION"
        const val WD_FAVORITE_ACTION = "WD_FAVORITE_ACTION"
        const val WD_SEARCH = "WD_SEARCH"
        /**
         * This evaluates to "zsandroid_wdlisting". The WD_* event values around it are upper-case
         * strings without a prefix.
         */
        const val WD_LISTING = GROUP+"wdlisting"
        const val WD_GET_PRIVATE_SPACE_ID = "WD_GET_PRIVATE_SPACE_ID"
        const val WD_GET_ORGS_LIST = "WD_GET_ORGS_LIST"
        const val WD_ORG_SWITCHED = "WD_ORG_SWITCHED"
        const val WD_GET_PRODUCTS = "WD_GET_PRODUCTS"
        const val WD_GET_USER_PRODUCTS = "WD_GET_USER_PRODUCTS"
        const val WD_GET_USER_OBJ_FOR_ORG = "WD_GET_USER_OBJ_FOR_ORG"
        const val PERMISSION_DENIAL = "PERMISSION_DENIAL"
        const val WRAP_TEXT = "WRAP_TEXT"
        const val MULTILINE_ICON = "MULTILINE_ICON"
        const val ZIA_SUGGESTION = "ZIA_SUGGESTION"
        /**
         * This evaluates to "zsandroid_zs_camera_actions". The camera events further down that
         * start with ZS_ are unprefixed strings.
         */
        const val ZS_CAMERA_ACTIONS_GROUP = GROUP+ "zs_camera_actions"

        const val CROSS_PRODUCT_MESSAGE = "CROSS_PRODUCT_MESSAGE"
        const val REQUEST_ERROR = "REQUEST_ERROR"
        const val REQUEST_EXCEPTION = "REQUEST_EXCEPTION"
        const val  DATE_PICKER_SUBMIT = "DATE_PICKER_SUBMIT"
        const val TIME_PICKER_SUBMIT = "TIME_PICKER_SUBMIT"
        const val DATE_TIME_PICKER_SUBMIT = "DATE_TIME_PICKER_SUBMIT"
        const val DATE_ICON_TOGGLE = "DATE_ICON_TOGGLE"
        const val TIME_ICON_TOGGLE = "TIME_ICON_TOGGLE"
        /**
         * This evaluates to "zsandroid_toolbar". The format-painter click events listed right
         * after it are separate unprefixed strings.
         */
        const val TOOLBAR_GROUP = GROUP + "toolbar"
        const val FORMAT_PAINTER_SINGLE_CLICK = "FORMAT_PAINTER_SINGLE_CLICK"
        const val FORMAT_PAINTER_DOUBLE_CLICK = "FORMAT_PAINTER_DOUBLE_CLICK"
        const val FORMAT_PAINTER_INFO_CLICKED = "FORMAT_PAINTER_INFO_CLICKED"
        const val FORMAT_PAINTER_FROM_FORMAT_BAR = "FORMAT_PAINTER_FROM_FORMAT_BAR"
        const val FORMAT_PAINTER_FROM_CMD_SHEET = "FORMAT_PAINTER_FROM_CMD_SHEET"

        /**
         * This evaluates to "zsandroid_sheetaction".
         */
        const val SHEET_ACTION = GROUP+"sheetaction"

        const val FAB_DATA_FROM_PICTURE = "FAB_DATA_FROM_PICTURE"
        const val DL_DATA_FROM_PICTURE = "DL_DATA_FROM_PICTURE"
        const val DL_CATEGORY_CHANGE = "DL_CATEGORY_CHANGE"
        const val CREATE_NEW_DOCUMENT_FROM_SHORTCUT = "CREATE_NEW_DOCUMENT_FROM_SHORTCUT"
        const val CREATE_NEW_DOCUMENT_FAB_CLICK = "CREATE_NEW_DOCUMENT_FAB_CLICK"

        const val DOC_LISTING_UPDATE_CONFIRMED = "DOC_LISTING_UPDATE_CONFIRMED"
        const val DOC_LISTING_FORCE_UPDATE_CONFIRMED = "DOC_LISTING_FORCE_UPDATE_CONFIRMED"

        const val APPBAR_FX_ICON = "APPBAR_FX_ICON"
        const val FORMULA_BAR_FX_ICON = "FORMULA_BAR_FX_ICON"
        const val PLAY_SERVICE_UPDATE_PROMPT = "PLAY_SERVICE_UPDATE_PROMPT"
        const val QUICK_FUNCTION_CLICK = "QUICK_FUNCTION_CLICK"
        const val FORMULA_RETURN_KEY_PRESS ="FORMULA_RETURN_KEY_PRESS"
        const val FORMULA_TAB_KEY_PRESS  ="FORMULA_TAB_KEY_PRESS"
        /**
         * This evaluates to "zsandroid_smart_bar". The SMART_BAR_* events further down sit under a
         * comment naming this same string.
         */
        const val SMART_BAR_GROUP =  GROUP + "smart_bar"
        /**
         * The stored values in this number-format family begin with "NF_" rather than
         * "NUMBER_FORMAT_". For example, NUMBER_FORMAT_CURRENCY holds "NF_CURRENCY".
         */
        const val NUMBER_FORMAT_CURRENCY = "NF_CURRENCY"
        const val NUMBER_FORMAT_PERCENTAGE = "NF_PERCENTAGE"
        const val NUMBER_FORMAT_NUMBER = "NF_NUMBER"
        const val NUMBER_FORMAT_REGIONAL = "NF_REGIONAL"
        const val NUMBER_FORMAT_DATE_TIME = "NF_DATE_TIME"
        const val NUMBER_FORMAT_DURATION = "NF_DURATION"
        const val NUMBER_FORMAT_TEXT = "NF_TEXT"

        const val NUMBER_FORMAT_OPTION_CLICK = "NF_OPTION_CLICK"
        const val NUMBER_FORMAT_OPTION_TRIGGER_REQUEST = "NF_OPTION_TRIGGER_REQUEST"
        const val NUMBER_FORMAT_OPTION_SET_PREVIEW = "NF_OPTION_SET_PREVIEW"
        const val NUMBER_FORMAT_PATTERN_FETCH_COMPLETE = "NF_PATTERN_FETCH_COMPLETE"
        const val NUMBER_FORMAT_OPTION_PREVIEW_VALUES = "NF_OPTION_PREVIEW_VALUES"
        const val NUMBER_FORMAT_OPTION_BACKPRESSED = "NF_OPTION_BACKPRESSED"
        /**
         * The value ends in "SELECTION_STATE", not "SELECTED_STATE" as in the constant's name.
         */
        const val NUMBER_FORMAT_OPTION_SELECTED_STATE = "NF_OPTION_SELECTION_STATE"
        /**
         * This is not a const. It is computed once, when the companion object is initialized, by
         * calling uppercase() on a string that is already upper case, so the result is
         * "NF_SHORTCUTS". Because it is not a compile-time constant, it cannot appear in
         * annotation arguments or in other const val expressions.
         */
        val NUMBER_FORMAT_SHORTCUTS =  "NF_SHORTCUTS".uppercase()

        /**
         * This evaluates to "zsandroid_view_charts". The VIEW_CHARTS_* events are unprefixed.
         */
        const val VIEW_CHART_GROUP = GROUP + "view_charts"
        const val VIEW_CHARTS_LIST = "VIEW_CHARTS_LIST"
        const val VIEW_CHARTS_FETCH_CHART_DATA_SUCCESS = "VIEW_CHARTS_FETCH_CHART_DATA_SUCCESS"
        const val VIEW_CHARTS_FETCH_CHART_DATA_FAILED = "VIEW_CHARTS_FETCH_CHART_DATA_FAILED"
        const val VIEW_CHARTS_SPINNER_ITEM_SELECTED = "VIEW_CHARTS_SPINNER_ITEM_SELECTED"
        const val VIEW_CHARTS_ITEM_DELETED_MESSAGE= "VIEW_CHARTS_ITEM_DELETED_MESSAGE"


        const val SELECT_AT_MENTION_USER = "SELECT_AT_MENTION_USER"
        const val ON_JOIN_CALLED_FROM_HANDLER = "ON_JOIN_CALLED_FROM_HANDLER"

        const val LINKEDIN = "LINKEDIN"
        const val TWITTER = "TWITTER"
        const val MAPS = "MAPS"
        const val MANAGE_LOCK_SETTINGS_SHEETS_UNLOCKED = "MANAGE_LOCK_SETTINGS_SHEETS_UNLOCKED"
        const val MANAGE_LOCK_SETTINGS_RANGES_UNLOCKED = "MANAGE_LOCK_SETTINGS_RANGES_UNLOCKED"
        const val TRASH_REQUEST_STATUS = "TRASH_REQUEST_STATUS"
        const val APP_LINK = "APP_LINK"
        const val APP_LINK_ERROR = "APP_LINK_ERROR"
        const val APP_LINK_ERROR_RID_NULL = "APP_LINK_ERROR_RID_NULL"
        const val PLAY_SERVICE_FORCE_UPDATE_PROMPT = "PLAY_SERVICE_FORCE_UPDATE_PROMPT"
        const val ZS_FRONT_CAMERA = "ZS_FRONT_CAMERA"
        const val ZS_BACK_CAMERA = "ZS_BACK_CAMERA"
        const val ZS_CAMERA_FLASH_ON = "ZS_CAMERA_FLASH_ON"
        const val ZS_CAMERA_FLASH_OFF = "ZS_CAMERA_FLASH_OFF"
        const val ZS_CAMERA_CAPTURE = "ZS_CAMERA_CAPTURE"
        const val ZS_CAMERA_RETAKE = "ZS_CAMERA_RETAKE"
        const val ZS_CAMERA_SUBMIT_PIC = "ZS_CAMERA_SUBMIT_PIC"
        const val ZS_IMG_DELETED_ON_RETAKE = "ZS_IMG_DELETED_ON_RETAKE"
        const val IMAGE_INSERTED_FROM_GALLERY = "IMAGE_INSERTED_FROM_GALLERY"
        const val IMAGE_INSERTED_FROM_LIBRARY = "IMAGE_INSERT_FROM_LIBRARY"
        const val IMAGE_INSERT_FROM_ZS_CAMERA = "IMAGE_INSERT_FROM_ZS_CAMERA"
        const val ZS_FORCE_UPDATE_PROMPT = "ZS_FORCE_UPDATE_PROMPT"
        const val DOCLISTING_LOAD_COMPLETE = "DOCLISTING_LOAD_COMPLETE"
        const val SAVE_AS_NEW_SPREADSHEET = "SAVE_AS_NEW_SPREADSHEET"
        const val ZIA_SAVE = "ZIA_SAVE"
        const val ACCESS_DEVICE_SPREADSHEET = "ACCESS_DEVICE_SPREADSHEET"
        const val ACCESS_CLOUD_SERVICE_FILES = "ACCESS_CLOUD_SERVICE_FILES"
        const val UPDATE_DOWNLOADED = "UPDATE_DOWNLOADED"
        const val PRODUCT_TOUR = "PRODUCT_TOUR"
        const val WALKTHROUGH_UPDATE_CONFIRMED = "WALKTHROUGH_UPDATE_CONFIRMED"
        const val WALKTHROUGH_FORCE_UPDATE_CONFIRMED = "WALKTHROUGH_FORCE_UPDATE_CONFIRMED"
        const val ONOPEN = "ONOPEN"
        const val ORG_SWITCH = "ORG_SWITCH"
        const val WHATS_NEW = "WHATS_NEW"
        const val WD_UPDATE_LAST_VIEWED_ORG = "WD_UPDATE_LAST_VIEWED_ORG"
        /**
         * The vals from here through APPLY_CONDITIONAL_FORMAT are built at runtime with Kotlin's
         * uppercase(), which is locale-independent. For example, "Edit_Hyperlink" becomes
         * "EDIT_HYPERLINK" on every device regardless of its language. They are set when the
         * companion object is initialized and are not compile-time constants.
         */
        val COPY = "Copy".uppercase()
        val CUT = "Cut".uppercase()
        val PASTE = "Paste".uppercase()
        val CLEAR = "Clear".uppercase()
        val FILL = "Fill".uppercase()
        val EDIT_HYPERLINK = "Edit_Hyperlink".uppercase()
        val SHOW_NOTE = "Show_note".uppercase()
        val FIND_ACTION = "Find_action".uppercase()
        val UNDO = "Undo".uppercase()
        val REDO = "Redo".uppercase()
        val SHOW_HYPERLINK = "Show_Hyperlink".uppercase()
        val BOLD = "Bold".uppercase()
        val ITALIC= "Italic".uppercase()
        val UNDERLINE = "Underline".uppercase()
        /**
         * "StrikeThrough" is converted to "STRIKETHROUGH", with no underscore, because uppercase()
         * only changes letter case.
         */
        val STRIKETHROUGH = "StrikeThrough".uppercase()
        val ALIGNMENT = "Alignment".uppercase()
        val BORDER_COLOR = "Border_color".uppercase()
        /**
         * The source string is singular, so the value is "BORDER_LINE_TYPE" even though the
         * constant's name ends in TYPES.
         */
        val BORDER_LINE_TYPES = "Border_line_type".uppercase()
        val MERGE_CELLS = "Merge_cells".uppercase()
        val SORT = "Sort".uppercase()
        val FILTER = "Filter".uppercase()
        val INSERT_NOTE = "Insert_note".uppercase()
        val REPLACE_ACTION = "Replace_action".uppercase()
        /**
         * This is a plain val like its neighbours, but it is given directly as an upper-case
         * literal with no uppercase() call.
         */
        val REPLACE_ALL_ACTION  = "REPLACE_ALL_ACTION"
        /**
         * The value becomes "CONDITIONAL_FORMAT", so it does not contain the word APPLY from the
         * constant's name.
         */
        val APPLY_CONDITIONAL_FORMAT = "Conditional_format".uppercase()
        const val ZIA_OPEN = "ZIA_OPEN"
        const val ZIA_FILTER = "ZIA_FILTER"
        /**
         * The stored value ends in "RECEIVED_IMAGE", spelled out in full, while the name shortens
         * it to IMG.
         */
        const val OLE_CONTROLLER_RECEIVED_IMG = "OLE_CONTROLLER_RECEIVED_IMAGE"
        const val APPLY_COLOR_SCALES = "APPLY_COLOR_SCALES"
        const val ADD_URL_HYPERLINK = "ADD_URL_HYPERLINK"
        const val ADD_EMAIL_HYPERLINK = "ADD_EMAIL_HYPERLINK"
        const val ADD_CONTACT_HYPERLINK = "ADD_CONTACT_HYPERLINK"
        const val ADD_PLACE_IN_DOCUMENT_HYPERLINK = "ADD_PLACE_IN_DOCUMNET_HYPERLINK"
        const val NON_FORMULA_SUBMIT = "NON_FORMULA_SUBMIT"
        const val GET_IAM_TOKEN_FAILED="GET_IAM_TOKEN_FAILED"
        const val GET_OAUTH_TOKEN_FAILED="GET_OAUTH_TOKEN_FAILED"
        const val SCOPE_ENHANCE_EVENT="SCOPE_ENHANCE_EVENT"
        const val FORMULA_SUBMIT  = "FORMULA_SUBMIT"
        const val ARRAY_FORMULA_SUBMIT = "ARRAY_FORMULA_SUBMIT"
        const val MR_SHEET_SELECT="MR_SHEET_SELECT"
        const val MR_EDIT_RULE="MR_EDIT_RULE"
        const val MR_DELETE_RULE="MR_DELETE_RULE"
        const val MR_ADD_RULE="MR_ADD_RULE"
        const val MR_REORDER_RULE="MR_REORDER_RULE"
        const val PEX_CONNECTION_ISSUE = "PEX_CONNECTION_ISSUE"
        const val PEX_CONNECTION_SETUP_FROM_DOC_LISTING = "PEX_CONNECTION_SETUP_FROM_DOC_LISTING"
        const val PEX_CONNECTION_SETUP_FROM_EDITOR = "PEX_CONNECTION_SETUP_FROM_EDITOR"
        const val NUMBER_FORMAT_COUNTRY_LIST_FETCH_COMPLETE = "NF_COUNTRY_LIST_FETCH_COMPLETE"
        const val NUMBER_FORMAT_COUNTRY_PREVIEW_FETCH_COMPLETE = "NF_COUNTRY_PREVIEW_FETCH_COMPLETE"
        const val NUMBER_FORMAT_TIME_VALUE_SELECTED = "NF_TIME_VALUE_SELECTED"
        const val NUMBER_FORMAT_DATE_VALUE_SELECTED = "NF_DATE_VALUE_SELECTED"
        const val NUMBER_FORMAT_LIST_EXPANDED  = "NF_LIST_EXPANDED"
        const val NUMBER_FORMAT_NEGATIVE_FORMAT_SELECTED  = "NF_NEGATIVE_FORMAT_SELECTED"
        const val NUMBER_FORMAT_MORE_CURRENCIES_SELECTED  = "NF_MORE_CURRENCIES_SELECTED"
        const val NUMBER_FORMAT_MORE_COUNTRIES_SELECTED  = "NF_MORE_COUNTRIES_SELECTED"
        const val NUMBER_FORMAT_PHONE_NUMBER_SELECTED  = "NF_PHONE_NUMBER_SELECTED"
        const val NUMBER_FORMAT_REGION_SELECTED  = "NF_REGION_SELECTED"
        const val NUMBER_FORMAT_REGIONAL_TYPE_SELECTED  = "NF_REGIONAL_TYPE_SELECTED"
        const val NUMBER_FORMAT_LIST = "NF_LIST"
        const val NUMBER_FORMAT_OPTION_SELECTION = "NF_FORMAT_OPTION_SELECTION"
        const val NUMBER_FORMAT_OPTION_NAVIGATOR_SELECTION  = "NF_OPTION_NAVIGATOR_SELECTION"
        const val NUMBER_FORMAT_DURATION_VALUE_SELECTED = "NF_DURATION_VALUE_SELECTED"
        const val NUMBER_FORMAT_FRACTION_VALUE_SELECTED  = "NF_FRACTION_VALUE_SELECTED"
        /**
         * OFFLINE_GROUP and OFFLINE_ERROR are literals with the prefix included. They give
         * "zsandroid_offline" and "zsandroid_offlineerror" independently of GROUP.
         */
        const val OFFLINE_GROUP="zsandroid_offline"
        const val OFFLINE_ERROR="zsandroid_offlineerror"
        const val OFFLINE_APPBARMENU_EDIT = "OFFLINE_APPBARMENU_EDIT"
        const val EDIT_RANGE = "EDIT_RANGE"
        /**
         * This evaluates to "zsandroid_pick_list". The event values that follow use "PICK_LIST_"
         * with an underscore, and several of them are longer than their names; for example,
         * PICKLIST_DONE holds "PICK_LIST_ACTION_DONE".
         */
        const val PICKLIST_GROUP = GROUP+"pick_list"
        const val PICKLIST_CREATE = "PICK_LIST_CREATE"
        const val PICKLIST_EDIT = "PICK_LIST_EDIT"
        const val PICKLIST_MANAGE = "PICK_LIST_MANAGE"
        const val PICKLIST_DONE = "PICK_LIST_ACTION_DONE"
        const val PICKLIST_ERROR = "PICK_LIST_ERROR"
        const val PICKLIST_SORT = "PICK_LIST_ITEMS_SORT"
        const val PICKLIST_ADD_ITEM = "PICK_LIST_ADD_NEW_ITEM"
        const val PICKLIST_ITEM_SWIPE_TO_DELETE = "PICK_LIST_ITEMS_SWIPED_TO_DELETE"
        const val PICKLIST_ITEM_SUBMIT = "PICK_LIST_ITEMS_SUBMIT"
        const val FORMULA_SUGGESTION_SELECTION  = "FORMULA_SUGGESTION_SELECTION"
        const val FORMULA_SPAN_CLICKED  = "FORMULA_SPAN_CLICKED"
        const val COLOR_SCALE_CUSTOM_COLOR_SELECTION = "COLOR_SCALE_CUSTOM_COLOR_SELECTION"
        const val COLOR_SCALE_PREVIEW_SELECTION = "COLOR_SCALE_PREVIEW_SELECTION"
        const val MORE_OPTIONS_CLICK = "MORE_OPTIONS_CLICK"
        const val SHOW_PROPERTIES = "SHOW_PROPERTIES"
        const val LOAD_WORKBOOK_TIME_OUT = "LOAD_WORKBOOK_TIME_OUT"
        const val NEW_WORKBOOK_TIME_OUT = "NEW_WORKBOOK_TIME_OUT"
        const val COLOR_SCALE = "COLOR_SCALE"

        //zsandroid_smart_bar
        const val SMART_BAR_NOW_IC_CLICK = "SMART_BAR_NOW_IC_CLICK"
        const val SMART_BAR_TODAY_IC_CLICK = "SMART_BAR_TODAY_IC_CLICK"
        const val SMART_BAR_KB_MODE = "SMART_BAR_KB_MODE"

        //Sorting
        const val SORT_BY_SHEET_TYPE = "SORT_BY_SHEET_TYPE"
        const val SORT_BY_COMMENT_TYPE = "SORT_BY_COMMENT_TYPE"
        const val SORT_BY_OPTIONS = "SORT_BY_OPTIONS"

        //Type ahead suggestion
        const val TYPE_AHEAD_AUTO_FILL = "TYPEAHEAD_AUTO_FILL"
        const val TYPE_AHEAD_ITEM_CLICKED = "TYPEAHEAD_ITEM_CLICKED"


        // Font properties
        const val FONT_FAMILY = "FONT_FAMILY"
        const val FONT_SIZE = "FONT_SIZE"
        const val TEXT_COLOR = "TEXT_COLOR"
        const val FILLCOLOR = "FILLCOLOR"
        /**
         * The stored value is "APPLY_BORDER", not "BORDER".
         */
        const val BORDER = "APPLY_BORDER"

        const val EXPLORE_CHART_TITLE_CLICKED = "EXPLORE_CHART_TITLE_CLICKED"
        const val EXPLORE_CHART_LEGEND_CLICKED = "EXPLORE_CHART_LEGEND_CLICKED"
        const val EXPLORE_CHART_DATALABELS_CLICKED = "EXPLORE_CHART_DATALABELS_CLICKED"


        const val GOTO  = "GOTO"
        const val CUSTOM_SORT  = "CUSTOM_SORT"
        const val FORMULA_BAR_TOGGLE = "FORMULA_BAR_TOGGLE"
        const val REFRESH_CHART = "REFRESH_CHART"
        const val INSERT_IMAGE_ERROR = "INSERT_IMAGE_ERROR"
        const val INSERT_IMAGE_IN_CELL_ERROR = "INSERT_IMAGE_IN_CELL_ERROR"
        const val INSERT_CHECKBOX = "INSERT_CHECKBOX"
        const val SHARE_AS_IMAGE =  "SHARE_AS_IMAGE"
        /**
         * This group name is a literal giving "zsandroid_share" rather than being built from
         * GROUP. SHARE_AS_IMAGE sits just above it.
         */
        const val SHARE_GROUP = "zsandroid_share"
        /**
         * CUSTOM_CELL_RESIZE, INSERT_TAB_GROUP, FIND_AND_REPLACE_GROUP, VIEW_TAB_GROUP and
         * TEXT_ROTATION_GROUP each evaluate to "zsandroid_" followed by their suffix. For example,
         * INSERT_TAB_GROUP becomes "zsandroid_insert_tab".
         */
        const val CUSTOM_CELL_RESIZE = GROUP+"custom_cell_resize"
        const val INSERT_TAB_GROUP = GROUP+"insert_tab"
        const val SHEET_TAB_COLOR = "SHEET_TAB_COLOR"
        const val SHEET_TAB_TOGGLE = "SHEET_TAB_TOGGLE"
        const val FIND_AND_REPLACE_GROUP = GROUP+"find_and_replace"
        const val VIEW_TAB_GROUP = GROUP+"view_tab"
        const val TEXT_ROTATION_GROUP = GROUP+"text_rotation"
        const val BORDER_STYLE_NUMBER_FORMAT_ERROR = "BORDER_STYLE_NUMBER_FORMAT_ERROR"
        const val IMPORT_SPREADSHEET = "IMPORT_SPREADSHEET"
        const val IMPORT_SPREADSHEET_CALL = "IMPORT_SPREADSHEET_CALL"

        const val ZIA_MIC_USAGE = "ZIA_MIC_USAGE"
        const val ZIA_FORMULA_COPIED = "ZIA_FORMULA_COPIED"
        /**
         * The value is "EXPLORE_MODE", without the ZIA prefix that the surrounding ZIA_* values
         * carry.
         */
        const val ZIA_EXPLORE_MODE = "EXPLORE_MODE"
        const val ZIA_ADD_CHART_CLICKED = "ZIA_ADD_CHART_CLICKED"
        const val ZIA_ADD_PIVOT_CLICKED = "ZIA_ADD_PIVOT_CLICKED"
        const val IMPORT_SPREADSHEET_ERROR = "IMPORT_SPREADSHEET_ERROR"
        const val IMPORT_SPREADSHEET_PERMISSION_DENIED = "IMPORT_SPREADSHEET_PERMISSION_DENIED"
        const val IMPORT_SPREADSHEET_EXCEPTION = "IMPORT_SPREADSHEET_EXCEPTION"
        /**
         * The value "ADD_PEOPLE" is separate from PROPERTIES_ADD_PEOPLE, which holds
         * "PROPERTIES_ADD_PEOPLE". The two are distinct event names.
         */
        const val ADD_PEOPLE = "ADD_PEOPLE"
    }
}
