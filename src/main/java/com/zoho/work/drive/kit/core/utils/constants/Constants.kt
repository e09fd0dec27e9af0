/*
 * Holds the compile-time constants shared across the kit: HTTP header names and values, string
 * keys, Int type and request codes, file type codes, file extensions, role codes, preview status
 * codes and notification identifiers. Every member is a const val, so its value is copied into
 * each place that uses it at compile time. Because the object is internal, only this module can
 * reach it. Nested objects group related values under their own name, as in
 * Constants.PAGINATION.FILES_LIMIT. Many groups reuse the same numbers or strings, so a value only
 * has meaning next to the group it was taken from.
 */
package com.zoho.work.drive.kit.core.utils.constants

internal object Constants {

    /**
     * Holds a single space character, so isEmpty() is false for it while isBlank() is true.
     */
    const val EMPTY_STRING_WITH_SPACE = " "
    const val EMPTY_STRING = ""
    const val HTTP_GET = "GET"
    /**
     * HTTP header names are matched without regard to case, so this spelling with a lowercase t
     * names the same header as Content-Type.
     */
    const val CONTENT_TYPE = "Content-type"
    const val OAUTH_AUTHORIZATION = "Authorization"
    const val INCLUDE_AUTH = "include_auth"
    /**
     * This is a complete name=value pair in Cookie header form, used with COOKIE_KEY as the header
     * name; any further cookies joined to it would follow after "; ".
     */
    const val ZDOCS_COOKIE = "ZDT_IPRC=1"
    const val COOKIE_KEY = "Cookie"
    const val ACCEPT = "Accept"
    const val CONTENT_TYPE_APPLICATION_JSON = "application/json"
    const val BOOKMARK = "bookmark"
    const val DUMMY_CONTACT = 1111
    const val CONTACT_TYPE_EXTERNAL_ORG_USER = 4

    const val EMPTY = ""
    const val ME="me"
    /**
     * These Int codes, together with AVATAR_NPS_URL, NOTIFICATION_AVATAR_URL,
     * FILE_PREVIEW_DATA_URL and WRITER_PDF_DOWNLOAD_URL further down, take distinct values between
     * 108 and 126; check the whole file before choosing a new one, since 125 is the only free
     * value above 118 in that range.
     */
    const val FCM_INSID_API = 120
    const val FCM_REGISTER_API = 121
    const val PDF_PREVIEW_DATA_URL = 122
    const val AVATAR_DOWNLOAD_NPS_URL = 123
    const val AVATAR_NPS_URL = 119
    const val APP_DOCUMENT_PROVIDER_DOWNLOAD_URL = 124
    const val FILE_MARK_COMPLETED_AND_SHARE = 126
    /**
     * The values are 200 for users, workspaces and group members, 10 for contact search, 20 for
     * PAGE_SIZE and 50 for the rest. Used as a page size, a limit of 50 covers 120 items in three
     * fetches of 50, 50 and 20.
     */
    object PAGINATION {
        const val USERS_LIMIT = 200
        const val FILES_LIMIT = 50
        const val PAGE_SIZE = 20
        const val PERMISSIONS_LIMIT = 50
        const val GROUPS_LIMIT = 50
        const val CONTACTS_LIMIT = 50
        const val CONTACTS_SEARCH_LIMIT = 10
        const val WORKSPACE_LIMIT = 200
        const val WORKSPACE_PERMISSIONS_LIMIT = 50
        const val GROUP_MEMBERS_LIMIT = 200
    }

    /**
     * Keys are compared exactly and case-sensitively, and their styles vary: RESOURCE_TYPE is
     * capitalised while RESOURCE_ID is camel case, and BUNDLE_QUERY and PARENT_ID use underscores,
     * so copy a key's string rather than retyping it.
     */
    object BundleKeys {
        const val CONTENT_DESCRIPTION_FRAGMENT_LIST = "fragmentList"
        const val BOTTOM_SHEET_MODEL_LIST = "bottomSheetModelList"
        const val FILE = "file"
        const val PARENT_FILE = "parentFile"
        const val IS_PARENT = "isParent"
        const val LABEL = "label"
        const val FILE_QUERY = "fileQuery"
        const val SHARED_WITH_ME_USER_FILTER = "userFilter"
        const val BUNDLE_QUERY = "bundle_query"
        const val ALLOWED = "allowed"
        const val FILE_NAME = "fileName"
        const val FROM = "from"
        const val PERMA_LINK="permalink"
        /**
         * The STRING_* members are readable phrases rather than key-style names, and their spaces
         * and capitals are part of the value.
         */
        const val STRING_SHARE_WTIH_ME = "Shared with me"
        const val STRING_MY_FOLDER = "My Folder"
        const val STRING_RECENT_FILES = "Recent Files"
        const val STRING_FAVORITES = "Favorites"
        const val BUNDLE_FILE_LIST_CACHE_KEY = "bundle_file_list_cache_key"
        const val PARENT_ID = "parent_id"
        const val STRING_SORT_BY = "sortBy"
        const val STRING_SORT_ORDER = "sortOrder"
        const val FILE_TYPE = "fileType"
        const val FILE_ID = "fileId"
        const val FILE_ID_LIST = "fileIdList"
        const val FILTER_TYPE = "filterType"
        const val SELECTED_FILES = "selected_files"
        const val PARENT_PRIVATE_FILE = "parentPrivateFile"
        const val PARENT_WORKSPACE_FILE = "parentWorkspaceFile"
        const val RESOURCE_ID ="resourceId"
        const val RESOURCE_TYPE="ResourceType"
    }

    object NotificationKeys {
        const val sharedType = "sharedType"
    }

    /**
     * FOLDER here holds the same string as the top-level FOLDER, so a value matches either
     * constant.
     */
    object BreadCrumbsResourceType {
        const val TEAM = "team"
        const val WORKSPACE = "workspace"
        const val FOLDER = "folder"
        const val PRIVATE_SPACE = "privatespace"
    }

    object LicenceStatus{
        const val LICENCE_STATUS_TYPE_SUSPEND = 0
    }

    object OfflineUtils {
        const val DOWNLOAD_PROGRESS = "downloadProgress"
        const val MESSAGE = "message"
        const val IS_DOWNLOAD_SUCCESS = "isDownloadSuccess"
    }

    /**
     * This group has one String member and five Int codes, 0 to 4, each distinct, so a when over
     * the Ints needs an else branch for any other number.
     */
    object DownloadTypes {
        const val DownloadType = "DownloadType"
        const val DOWNLOAD = 0
        const val PREVIEW = 1
        const val ATTACHMENT = 2
        const val PRINT = 3
        const val OFFLINE=4
    }

    object ShareEmailOTP{
        const val IS_OTP_LINK = "is_otp_link"
        const val USER_ENCRYPT_ID = "User_Encrypt_ID"
        const val USER_SECRET_ID = "User_Secret_ID"
    }

    /**
     * Channel and group ids are strings, while the four summary ids are the distinct Ints 1 to 4.
     * If these are posted as notification ids, Android treats a new notification with an id
     * already showing as a replacement for it, so a new summary id needs a value that none of
     * these use.
     */
    object Notification {
        const val GENERAL_CHANNEL_ID = "General"
        const val GENERAL_GROUP = "General_Group"
        const val GENERAL_SUMMARY_ID = 1
        const val DOWNLOAD_CHANNEL_ID = "Download"
        const val DOWNLOAD_RUNNING_GROUP = "Download_Running_Group"
        const val DOWNLOAD_SUCCESS_GROUP = "Download_Success_Group"
        const val DOWNLOAD_SUMARY_ID = 2
        const val DOWNLOAD_SUCCESS_SUMMARY_ID = 3
        /**
         * The Offline channel has no group or summary id in this object, unlike General, Download
         * and Upload.
         */
        const val OFFLINE_CHANNEL_ID = "Offline"
        const val UPLOAD_CHANNEL_ID = "Upload"
        const val UPLOAD_SUMMARY_ID = 4
        const val UPLOAD_GROUP = "Upload_Group"
    }

    const val BUNDLE_DOCUMENT_ID = "document_ID"
    const val BUNDLE_DOCUMENT_NAME = "document_name"
    const val BUNDLE_DOCUMENT_DOWNLOAD = "download"
    const val BUNDLE_FILE_TYPE = "docs_file_type"
    const val BUNDLE_FILE_DOWNLOAD_URL = "file_download_url"
    /**
     * Spreadsheets have three spellings here (sheet, spreadsheets, spreadsheet), and a match on
     * one of them does not accept the other two. DOCUMENT_TYPE_SPREADSHEET holds the same string
     * as SPREAD_SHEET below.
     */
    const val DOCUMENT_TYPE_DOCS = "docs"
    const val DOCUMENT_TYPE_WRITER = "writer"
    const val DOCUMENT_TYPE_SHEET = "sheet"
    const val DOCUMENT_TYPE_SPREADSHEETS = "spreadsheets"
    const val DOCUMENT_TYPE_SPREADSHEET = "spreadsheet"
    const val DOCUMENT_TYPE_SHOW = "show"
    const val DOCUMENT_TYPE_HTML = "html"
    const val SHEET_TYPE_NATIVE = "NATIVE"
    const val SHEET_TYPE_NON_NATIVE = "NON_NATIVE"

    const val CONSTANT_FILE = "docs_file_object"
    const val CONSTANT_IMAGE = "image"
    const val CONSTANT_FILES_LIST = "docs_file_list"
    const val CONSTANT_FILE_NAME = "docs_file_name"
    const val CONSTANT_FILE_ID = "docs_file_id"
    const val BUNDLE_FILE_EXTENSION = "docs_file_extension"
    /**
     * This holds the same string as SEARCH_FILE_TYPE_PDF, and FILE_EXTENSION_ZOHO_WRITER on the
     * next line but one matches DOCUMENT_TYPE_WRITER.
     */
    const val FILE_EXTENSION_PDF = "pdf"
    const val FILE_EXTENSION_JPG = "jpg"
    const val FILE_EXTENSION_ZOHO_WRITER = "writer"
    /**
     * FOLDER, SPREAD_SHEET and IMAGE repeat the strings of BreadCrumbsResourceType.FOLDER,
     * DOCUMENT_TYPE_SPREADSHEET and CONSTANT_IMAGE, so code may use either name in each pair.
     */
    const val FOLDER = "folder"
    const val SPREAD_SHEET = "spreadsheet"
    const val IMAGE = "image"
    const val PRESENTATION = "presentation"
    const val REQUEST_TYPE_LINK = "linkRequestType"

    const val START_OFFLINE_SERVICE_ID = 999333
    const val CONSTANT_WORKSPACE_ID = "workspace_id"
    const val CONSTANT_WORKSPACE_NAME = "workspace_name"
    const val CONSTANT_WORKSPACE_OBJECT = "workspace_object"
    const val CAN_CUSTOMISE_FOLDER = "can_customise_folder"
    const val IS_FROM_PRIVATE_SPACE_LIST = "is_from_private_space_list"
    const val BUNDLE_BREAD_CRUMBS_LIST = "bread_crumbs_list"
    const val IS_PERSONAL_TRASH = "is_personal_trash"
    const val IS_CUSTOMISED_FOLDER = "is_customised_folder"
    const val IS_FROM_NOTIFICATION = "is_from_notification"
    const val CONSTANT_CAN_PUBLISH_DOCUMENT = "can_publish_document"
    const val CONSTANT_SHARE_PARENT_FOLDER_ID = "share_parent_folder_id"
    const val CONSTANT_SHARE_PARENT_FOLDER_NAME = "share_parent_folder_name"
    const val CONSTANT_SHARE_PARENT_FOLDER_CUSTOMIZED = "share_parent_folder_customized"
    /**
     * The file type codes cover 3001 to 3031 with 3013 unused, plus 3999 for FILE_TYPE_UNKNOWN,
     * and each of the 31 values is distinct. To stay unique, a new type needs 3013 or a value
     * above 3031 that is not 3999.
     */
    const val FILE_TYPE_FOLDER = 3014
    const val FILE_TYPE_DOCUMENT = 3010
    const val FILE_TYPE_TXT_DOCUMENT = 3011
    const val FILE_TYPE_ZOHO_WRITER = 3002
    const val FILE_TYPE_ZOHO_SHEET = 3001
    const val FILE_TYPE_ZOHO_SHOW = 3003
    const val FILE_TYPE_PDF = 3005
    const val FILE_TYPE_IMAGE = 3006
    const val FILE_TYPE_DEVELOPER_FILES = 3004
    const val FILE_TYPE_EXECUTABLE_FILES = 3009
    const val FILE_TYPE_APK = 3016
    const val FILE_TYPE_MSG = 3026
    const val FILE_TYPE_AUDIO = 3008
    const val FILE_TYPE_OTHER_FILES = 3012
    const val FILE_TYPE_RTF = 3018
    const val FILE_TYPE_CSV = 3019
    const val FILE_TYPE_ZIP = 3015
    const val FILE_TYPE_HTML = 3021
    const val FILE_TYPE_EML = 3025
    const val FILE_TYPE_ODT = 3022
    const val FILE_TYPE_OTHER_AUDIO_FORMATE = 3023
    const val FILE_TYPE_EPUB = 3024
    const val FILE_TYPE_VIDEO = 3007
    const val FILE_TYPE_JAR = 3017
    const val FILE_TYPE_TIFF = 3020
    const val FILE_TYPE_OPUS = 3031
    const val FILE_TYPE_SKETCH = 3030
    const val FILE_TYPE_PAGES = 3027
    const val FILE_TYPE_KEY = 3028
    const val FILE_TYPE_NUMBERS = 3029
    const val FILE_TYPE_UNKNOWN = 3999
    const val ORGANIZATION_PERSONAL = 1
    const val ORGANIZATION_TEAM = 2
    const val ORGANIZATION_ENTERPRISE = 3
    const val WORK_DRIVE_FILE_ACTION_TYPE = "wd_file_action_type"
    /**
     * The action codes 1221 to 1223 here and WORK_DRIVE_FILE_DOWNLOAD and WORK_DRIVE_FILE_UPLOAD
     * (1225, 1226) share the 1200s with the bottom sheet and list codes below, and no two of them
     * are equal.
     */
    const val WORK_DRIVE_FILE_ACTION_MOVE = 1221
    const val WORK_DRIVE_FILE_ACTION_COPY = 1222
    const val WORK_DRIVE_SELECT_FOLDER = 1223
    const val BOTTOM_SHEET_LOAD_TEAMS = "load_teams"
    const val NOTIFICATION_GROUP_ID = "team_drive_notification_group"
    const val BOTTOM_SHEET_LOAD_TEAM_FOLDER = "load_team_folder"
    /**
     * The BOTTOM_SHEET_* codes run from 1201 to 1208. TEAMS_LIST and TEAM_FOLDER_FILES_LIST follow
     * at 1211 and 1212.
     */
    const val BOTTOM_SHEET_TEAM_LIST = 1201
    const val BOTTOM_SHEET_ORG_FOLDER_LIST = 1202
    const val BOTTOM_SHEET_TEAM_FOLDER_LIST = 1203
    const val BOTTOM_SHEET_FILE_TYPE_LIST = 1204
    const val BOTTOM_SHEET_DATE_LIST = 1205
    const val BOTTOM_SHEET_PRIVATE_FILE_TYPE_LIST = 1206
    const val BOTTOM_SHEET_TEAM_FOLDER_FILE_TYPE_LIST = 1207
    const val BOTTOM_SHEET_RECENT_FILE_TYPE_LIST = 1208
    const val TEAMS_LIST = 1211
    const val TEAM_FOLDER_FILES_LIST = 1212
    const val WORK_DRIVE_FILE_DOWNLOAD = 1225
    const val WORK_DRIVE_FILE_UPLOAD = 1226

    /**
     * This is a String, not an Int, so comparing it with equals to the Int -1 gives false; folder
     * ids must be compared as text.
     */
    const val ROOT_FOLDER_ID = "-1"
    const val SEARCH_FILE_TYPE_PDF = "pdf"
    const val SEARCH_IN_PRIVATE_SPACE = "search_in_private_space"
    /**
     * The two search codes are 9876001 and 9876003; 9876002 does not appear in this object.
     */
    const val SEARCH_ALL_LOCATION = 9876001
    const val SEARCH_SHARED_WITH_ME = 9876003

    const val RECIPIENTS_EMAIL_ID_LIST = "recipient_email_id_list"
    const val SHARED_TYPE_PERSONALLY_SHARED = "personal"
    const val BUNDLE_ZOHO_FILES_TYPE = "zoho_files_type"

    const val TEAM_SPECIFIC = "teamSpecific"

    const val CONSTANT_LINK = "externalLink"
    const val LINK = "Link"
    const val EXTERNAL_SHARE_USER_NAME = "USER_NAME"
    const val EXTERNAL_SHARE_USER_ID = "USER_ID"
    const val EXTERNAL_SHARE_BUNDLE = "external_share_bundle"
    const val EXTERNAL_SHARE_COOKIE = "external_share_cookie"
    const val EXTERNAL_SHARE_LINK_ID ="LINK_ID"
    /**
     * The link codes are 9990, 9992 and 9993, with 9991 unused here, and
     * TYPE_EXTERNAL_SHARE_GET_FILE_LIST sits apart at 7001.
     */
    const val TYPE_GET_EXTERNAL_LINK_PSW = 9990
    const val TYPE_CREATE_EXTERNAL_LINK = 9992
    const val TYPE_UPDATE_EXTERNAL_LINK = 9993
    const val EXTERNAL_SHARE_SHORTEN_URL = "external_share_shorten_url"
    const val EXTERNAL_SHARE_DOMAIN = "external_share_base_domain"
    const val TYPE_EXTERNAL_SHARE_GET_FILE_LIST = 7001
    /**
     * These keys keep their capital letters, and one contains a space (Required Fields). Because
     * lookups are case-sensitive, a key written as name does not find Name.
     */
    const val EXTERNAL_SHARE_USER_DATA_NAME_KEY = "Name"
    const val EXTERNAL_SHARE_USER_DATA_EMAIL_KEY = "Email"
    const val EXTERNAL_SHARE_USER_DATA_PHONE_KEY = "Phone"
    const val EXTERNAL_SHARE_USER_REQUIRED_FIELDS_KEY  = "Required Fields"
    const val EXTERNAL_SHARE_LINK_USER_DATA = "LINK_USER_DATA"
    const val EXTERNAL_SHARE_RESOURCE_ID  = "RESOURCE_ID"
    const val EXTERNAL_SHARE_DOWNLOAD_URL  = "DOWNLOAD_URL"
    /**
     * File, folder and workspace roles share one numbering. Edit is 5 and organize is 3 for both
     * files and folders, 6 is the comment level in all three groups, and 34 is the view level in
     * all three. A role value of 34 therefore equals the view constant of every group.
     * FILE_ROLE_SHARE (4), FILE_ROLE_VIEW_FILL (33) and FOLDER_ROLE_UPLOAD (7) appear in only one
     * group each.
     */
    const val FILE_ROLE_EDIT = 5
    const val FILE_ROLE_ORGANIZE = 3
    const val FILE_ROLE_SHARE = 4
    const val FILE_ROLE_VIEW = 34
    const val FILE_ROLE_VIEW_FILL = 33
    const val FILE_ROLE_VIEW_COMMENT = 6
    const val FOLDER_ROLE_UPLOAD = 7
    const val FOLDER_ROLE_EDIT = 5
    const val FOLDER_ROLE_ORGANIZE = 3
    const val FOLDER_ROLE_VIEW_AND_COMMENT = 6
    const val FOLDER_ROLE_VIEW = 34
    const val WORKSPACE_ROLE_WORKSPACE_ADMIN = 1
    const val WORKSPACE_ROLE_ORGANIZER = 2
    const val WORKSPACE_ROLE_COMMENTER = 6
    const val WORKSPACE_ROLE_VIEWER = 34
    const val EXTERNAL_SHARE_IS_ZOHO_FILE_TYPE = "is_zoho_file_type"
    const val EXTERNAL_SHARE_IS_EXPIRED = "IS_EXPIRED"
    const val FILE_OBJECT = "files_object"
    const val IS_UNREAD_FILE = "is_unread_file"
    const val IS_FILE_FOLDER = "is_file_folder"
    const val CONSTANT_IS_SINGLE_FILE_PREVIEW = "is_single_file_preview"
    /**
     * Both values are header names; the two constants after them carry the second name as a query
     * parameter instead.
     */
    const val PROJECT_AUTH_HEADER = "x-auth-id"
    const val PROJECT_AUTH_PREVIEW_HEADER = "x-cli-msg"
    /**
     * The two query fragments differ only in their separator. The ? form starts a query on a URL
     * that has none, and the & form adds to an existing one: path/file becomes
     * path/file?x-cli-msg=VALUE, while path/file?a=1 becomes path/file?a=1&x-cli-msg=VALUE.
     */
    const val PROJECT_AUTH_PREVIEW_HEADER_AMPERSAND_EQUALS = "&x-cli-msg="
    const val PROJECT_AUTH_PREVIEW_HEADER_QUESTION_EQUALS = "?x-cli-msg="
    const val FILE_DOWNLOAD = "Downloading"
    const val STOP_DOWNLOAD_SERVICE = "stop_download_service"
    const val DOWNLOAD_PATH = "download_path"
    const val DOWNLOAD_ABSOLUTE_PATH = "download_absolute_path"
    /**
     * This is the String "0", not the Int 0, so it only equals text.
     */
    const val SHOW_JOINTED_WORKSPACE = "0"
    /**
     * Both error codes are strings, so an Int or a code in another case does not match them.
     */
    const val USER_DATA_ERROR_CODE = "R902"
    const val PASSWORD_PROTECTED_ERROR_CODE = "R901"
    /**
     * The key and value constants come in pairs. IAM_OAUTH_SERVICE_VALUE and
     * IAM_OAUTH_SERVICE_TEAM_DERIVE_VALUE hold identical strings, so either one gives the same
     * result.
     */
    const val IAM_OAUTH_SERVICE_KEY = "oauth-service"
    const val IAM_OAUTH_SERVICE_VALUE = "TeamDrive"
    const val IAM_OAUTH_SERVICE_TEAM_DERIVE_VALUE = "TeamDrive"
    const val IAM_OAUTH_SCOPE_KEY = "oauth-scope"
    const val IAM_OAUTH_SCOPE_VALUE = "files"
    /**
     * The value 2 is also used by ORGANIZATION_TEAM and GROUP_WORK_DRIVE_GROUPS, so this code is
     * meaningful only where its own type is expected.
     */
    const val TYPE_WORKSPACE_RESOURCES_INFO = 2
    const val TYPE_WORKSPACE_SETTINGS_ROOM = 213
    /**
     * Both paths are bare names without a separator, so they only form a usable location once
     * joined under a parent directory.
     */
    const val EPUB_TOC_FILE_PATH =  "toc"
    const val EPUB_UNZIP_FILE_PATH = "unzipped"
    const val TYPE_ALL_FAVORITES_FILES = 38
    /**
     * VIEW_MODE_LIST (4001) and VIEW_MODE_GRID (4002) equal FILE_CREATED_BY and FILE_MODIFIED_BY,
     * and VIEW_TYPE_LIST and VIEW_TYPE_GRID encode the same two modes as strings instead.
     */
    const val VIEW_MODE_LIST = 4001

    //Folder name count
    const val TEAM_FOLDER_NAME_COUNT = 50

    //Offline
    const val OFFLINE_ENABLED_TEAMS = 554

    // fileExtensions
    const val FILE_EXTENSION_TXT = "txt"
    /**
     * The extensions are lowercase and carry no leading dot, with DS_Store the one mixed-case
     * value. String equality is case-sensitive, so PDF taken from Report.PDF matches
     * FILE_EXTENSION_PDF only after lowercase(). Variant spellings such as tif and tiff, or jpg
     * and jpeg, are separate constants.
     */
    const val FILE_EXTENSION_DOCM = "docm"
    const val FILE_EXTENSION_DOTX = "dotx"
    const val FILE_EXTENSION_POTX = "potx"
    const val FILE_EXTENSION_XLS = "xls"
    const val FILE_EXTENSION_XLSX = "xlsx"
    const val FILE_EXTENSION_XLSM = "xlsm"
    const val FILE_EXTENSION_POT = "pot"
    const val FILE_EXTENSION_PPSX = "ppsx"
    const val FILE_EXTENSION_POTM = "potm"
    const val FILE_EXTENSION_PPS = "pps"
    const val FILE_EXTENSION_PPSM = "ppsm"
    const val FILE_EXTENSION_PPT = "ppt"
    const val FILE_EXTENSION_PPTM = "pptm"
    const val FILE_EXTENSION_PPTX = "pptx"
    const val FILE_EXTENSION_ODP = "odp"
    const val FILE_EXTENSION_ODS = "ods"
    const val FILE_EXTENSION_CSV = "csv"
    const val FILE_EXTENSION_TSV = "tsv"
    const val FILE_EXTENSION_ODT = "odt"
    const val FILE_EXTENSION_EML = "eml"
    const val FILE_EXTENSION_ZIP = "zip"
    const val FILE_EXTENSION_AAR = "aar"
    const val FILE_EXTENSION_APK = "apk"
    const val FILE_EXTENSION_JAR = "jar"
    const val FILE_EXTENSION_WEBP = "webp"
    const val FILE_EXTENSION_TTF = "ttf"
    const val FILE_EXTENSION_ZSHEET = "zsheet"
    const val FILE_EXTENSION_ZSLIDES = "zslides"
    const val FILE_EXTENSION_ZOHO_WRITER_ZW = "zw"
    const val FILE_EXTENSION_ZOHO_ZWRITER = "zwriter"
    const val FILE_EXTENSION_ZDOC = "zdoc"
    const val FILE_EXTENSION_ZOHO_SHEET = "zohosheet"
    const val FILE_EXTENSION_ZOHO_SHOW = "zohoshow"
    const val FILE_EXTENSION_SXC  = "sxc"
    const val FILE_EXTENSION_HEIC  = "heic"
    const val FILE_EXTENSION_VIDEO = "video"
    const val FILE_EXTENSION_AVI  = "avi"
    const val FILE_EXTENSION_FLV  = "flv"
    const val FILE_EXTENSION_M4V  = "m4v"
    const val FILE_EXTENSION_MKV  = "mkv"
    const val FILE_EXTENSION_MPEG = "mpeg"
    const val FILE_EXTENSION_MPG  = "mpg"
    const val FILE_EXTENSION_VOB  = "vob"
    const val FILE_EXTENSION_WMV  = "wmv"
    const val FILE_EXTENSION_OGV  = "ogv"
    const val FILE_EXTENSION_BMP  = "bmp"
    const val FILE_EXTENSION_TIFF = "tiff"
    const val FILE_EXTENSION_TIF  = "tif"
    const val FILE_EXTENSION_GIF  = "gif"
    const val FILE_EXTENSION_EPS  = "eps"
    const val FILE_EXTENSION_MP4  = "mp4"
    const val FILE_EXTENSION_M4A  = "m4a"
    const val FILE_EXTENSION_3GP  = "3gp"
    const val FILE_EXTENSION_3G2  = "3g2"
    const val FILE_EXTENSION_3GPP = "3gpp"
    const val FILE_EXTENSION_AI   = "ai"
    const val FILE_EXTENSION_PS   = "ps"
    const val FILE_EXTENSION_PSD  = "psd"
    const val FILE_EXTENSION_SVG  = "svg"
    const val FILE_EXTENSION_AUDIO = "audio"
    const val FILE_EXTENSION_M4P  = "m4p"
    const val FILE_EXTENSION_M4B  = "m4b"
    const val FILE_EXTENSION_MP3  = "mp3"
    const val FILE_EXTENSION_WAV  = "wav"
    const val FILE_EXTENSION_WMA  = "wma"
    const val FILE_EXTENSION_OGA  = "oga"
    const val FILE_EXTENSION_FLAC = "flac"
    const val FILE_EXTENSION_MID  = "mid"
    const val FILE_EXTENSION_RA   = "ra"
    const val FILE_EXTENSION_MSG  = "msg"
    const val FILE_EXTENSION_DOC  = "doc"
    const val FILE_EXTENSION_DOCX = "docx"
    const val FILE_EXTENSION_PNG  = "png"
    const val FILE_EXTENSION_JPEG = "jpeg"
    const val FILE_EXTENSION_RTF  = "rtf"
    const val FILE_EXTENSION_OPUS = "opus"
    const val FILE_EXTENSION_EXE = "exe"
    const val FILE_EXTENSION_DMG = "dmg"
    /**
     * Because this value keeps its capitals, a comparison that lowercases its input first never
     * equals it.
     */
    const val FILE_EXTENSION_DS_STORE = "DS_Store"
    /**
     * The value is url, so this constant matches names ending in .url whatever its name says.
     */
    const val FILE_EXTENSION_BOOKMARK = "url"
    const val FILE_EXTENSION_WEBMA  = "webma"
    const val FILE_EXTENSION_WEBM = "webm"
    const val FILE_EXTENSION_SKETCH = "sketch"
    const val FILE_EXTENSION_KEY = "key"
    const val FILE_EXTENSION_NUMBERS = "numbers"
    const val FILE_EXTENSION_PAGES = "pages"
    const val FILE_EXTENSION_WRITER_FILLABLE_DOC  = "zfdoc"
    const val FILE_EXTENSION_EPUB = "epub"
    const val FILE_EXTENSION_OGG = "ogg"
    const val FILE_EXTENSION_WEBMV = "webmv"
    const val FILE_EXTENSION_MOV = "mov"
    /**
     * ICON_CLASS_DOCS and ICON_CLASS_EML hold the same strings as DOCUMENT_TYPE_DOCS and
     * FILE_EXTENSION_EML.
     */
    const val ICON_CLASS_DOCS = "docs"
    const val ICON_CLASS_SCRIPT = "script"
    const val ICON_CLASS_TEXT = "text"
    const val ICON_CLASS_EML = "eml"
    const val ICON_CLASS_IMG = "img"
    const val ICON_CLASS_UNKNOWN = "unknownfile"

    const val USER_AGENT = "User-Agent"
    const val CURRENT_FOLDER_ID = "current_folder_id"
    /**
     * The value 4 for FILE_DRAFTED is also used by FILE_ROLE_SHARE, PROPERTIES_OPTION_EDIT and
     * CONTACT_TYPE_EXTERNAL_ORG_USER, so it must be read together with the field it came from.
     */
    const val FILE_TRASH = 51
    const val FILE_DRAFTED = 4

    //Workdrive files Constant
    const val THUMBNAIL_IMAGE_SMALL = 1
    /**
     * The thumbnail sizes rise 1, 2, 3 in declaration order, so an ordering check such as >=
     * THUMBNAIL_IMAGE_MEDIUM takes in medium and large.
     */
    const val THUMBNAIL_IMAGE_MEDIUM = 2
    const val THUMBNAIL_IMAGE_LARGE = 3

    //FileInfo
    const val FILE_INFO_OBJECT = "file_info_object"
    /**
     * These five codes run from 4001 to 4005, and the first two share their values with
     * VIEW_MODE_LIST and VIEW_MODE_GRID.
     */
    const val FILE_CREATED_BY = 4001
    const val FILE_MODIFIED_BY = 4002
    const val FILE_UPLOADED_BY = 4003
    const val FILE_CREATED_TIME = 4004
    const val FILE_MODIFIED_TIME = 4005

    //wd_kit_local_db
    const val WD_KIT_DB_NAME = "wd_files_kit_db"
    const val VIEW_TYPE_LIST = "list"
    const val VIEW_TYPE_GRID = "grid"
    const val VIEW_MODE_GRID = 4002

    const val TEAM_EDITION_ROLES = 550

    //User agents
    const val DOCS_USER_AGENT = "Zoho Docs/"
    /**
     * Unlike DOCS_USER_AGENT above, which ends in a slash so that a version appended to it forms a
     * product/version token, this value is a header name.
     */
    const val DOWNLOAD_USER_AGENT = "x-dl-agent"
    const val UPLOAD_POST_SERVLET_AGENT_VALUE = "Android"
    /**
     * Both download server codes, 504 and 508, are distinct from the 108 to 126 codes elsewhere.
     */
    const val TYPE_DOWNLOAD_SERVER_AUTH_ID = 508
    const val TYPE_DOWNLOAD_SERVER = 504
    const val IS_DOWNLOAD_SERVER_API = "download_server_api"

    const val PROJECT_AUTH_ID = "project_auth_id"

    const val PREVIEW_TYPE = "preview_type"

    //notification keys
    const val NOTIFICATION = "NOTIFICATION"
    const val NOTIFICATION_AVATAR_URL = 118
    const val NOTIFICATION_REQUEST_ACCESS_ZUID = "request_access_zuid"

    //Writer preview
    const val WRITER_PDF_DOWNLOAD_URL = 108

    //file Preview
    const val FILE_PREVIEW_OBJECT = "files_preview_object"
    /**
     * This code, 116, is distinct from PDF_PREVIEW_DATA_URL, which is 122.
     */
    const val FILE_PREVIEW_DATA_URL = 116

    const val PREVIEW_REMOTE_URL = "preview_remote_url"
    const val PRIVATE_SPACE_TYPE = "private_space_type"

    //Shared with me
    const val TYPE_SHARED_WITH_ME_FILES_VIEW = 46

    //Invalid OAuth Token
    const val INVALID_OAUTH_TOKEN_TOKEN = "Invalid OAuth token."

    /**
     * This value differs from BundleKeys.STRING_MY_FOLDER only by its final s, so the two never
     * compare equal. Like INVALID_OAUTH_TOKEN_TOKEN just above, which ends in a full stop, it is a
     * literal phrase that matches only character for character.
     */
    const val MY_FOLDERS = "My Folders"

    /**
     * The 17 codes are all distinct. The four whose names lack FAILURE and OFFLINE are 0 to 3, and
     * every other code is negative, so a value < 0 picks out exactly the failure and offline
     * codes.
     */
    object PreviewStatusCodes {
        const val CONVERSION_NOTHAPPENED = 0
        const val CONVERSION_SUCCESS = 1
        const val CONVERSION_IN_PROGRESS = 2
        const val CONVERSION_FAILURE_PASS_PROTECTED = -2
        const val CONVERSION_FAILURE_GENERATION_NOTPOSSIBLE = -3
        const val CONVERSION_FAILURE_EXPORT = -4
        const val CONVERSION_FAILURE_SERVER_NOT_REACHABLE = -5
        const val CONVERSION_FAILURE_PASS_INCORRECT = -9
        /**
         * This code is negative even though its name has no FAILURE in it, so a sign test groups
         * it with the failures.
         */
        const val CONVERSION_MOBILE_OFFLINE = -999
        const val CONVERSION_NOT_REQUIRED = 3
        const val CONVERSION_FAILURE_DOCUMENT_SIZE_TOO_LARGE = -13
        const val CONVERSION_FAILURE_UNKOWN = -1
        const val CONVERSION_FAILURE_UNSUPPORTED_FILE_FORMAT = -14
        const val FAILURE_FILE_FORMAT_NOT_AVAILABLE = -15
        const val CONVERSION_FAILURE_MIMETYPE_MISMATCH = -101
        const val CONVERSION_FAILURE_PIXEL_RESTRICT = -104
        const val FAILURE_VIDEO_DURATION_LIMIT_EXCEEDED = -17
    }

    /**
     * Each value is a distinct camel-case string, and a lookup must match its case.
     */
    object FileType {
        const val TYPE_RECENT_FILES = "recentFiles"
        const val TYPE_FAVOURITE_FILES = "favouriteFiles"
        const val TYPE_ORG_FOLDER_FILES = "orgFolderFiles"
        const val TYPE_PRIVATE_FILES = "privateFiles"
        const val TYPE_PRIVATE_TRASHED_FILES = "trashedFiles"
        const val TYPE_SHARED_WITH_ME_FILES = "sharedWithMeFiles"
        const val TYPE_OFFLINE_FILES = "offlineFiles"
        const val TYPE_OFFLINE_CHILD = "offlineChildFiles"
        const val TYPE_TEAM_FOLDER = "teamFolderFiles"
        const val TYPE_LABEL_FILES = "labelFiles"
        const val TYPE_TEAM_FOLDER_UNREAD = "teamFolderUnreadFiles"
    }

    /**
     * The list codes are 37, 45, 46 and 47. The value 46 equals TYPE_SHARED_WITH_ME_FILES_VIEW,
     * and TYPE_ALL_FAVORITES_FILES takes the nearby 38.
     */
    object FileListType {
        const val TYPE_RECENT_FILES_LIST = 37
        const val TYPE_PRIVATE_SHARED_FILES = 46
        const val TYPE_PRIVATE_FAVOURITE_FILES = 47
        const val TYPE_TEAM_PRIVATE_FILES = 45
    }

    /**
     * The group codes are 2, 5 and 6. The value 2 overlaps other small codes in this file, such as
     * ORGANIZATION_TEAM.
     */
    const val GROUP_WORK_DRIVE_GROUPS = 2
    const val GROUP_IAM_ORG_GROUPS = 5
    const val GROUP_APP_GROUPS = 6

    /**
     * The option codes 1, 2, 3, 4, 6, 10, 15, 16 and 28 are distinct but not declared in numeric
     * order, so check the whole list before choosing a new one.
     */
    const val PROPERTIES_OPTION_RENAME = 1
    const val PROPERTIES_OPTION_DOWNLOAD = 2
    const val PROPERTIES_OPTION_COMMENT = 3
    const val PROPERTIES_OPTION_EDIT = 4
    const val PROPERTIES_OPTION_FAVOURITE = 6
    const val PROPERTIES_COPY_PREMA_LINK = 15
    const val PROPERTIES_EMAIL_ATTACHMENT = 16
    const val PROPERTIES_OPTION_SHARE = 10
    const val PROPERTIES_OPEN_WITH = 28

    const val PUBLIC_LINK_TEMP_COOKIE = "TempCookie"

    /**
     * Despite COUNT in its name, this is a String key, not a number.
     */
    const val MAX_FILE_ATTACHMENT_COUNT = "wd_max_file_attachment_count"

    /**
     * This key uses snake case, unlike the camel-case keys in BundleKeys.
     */
    const val BUNDLE_FILE_PATH="file_path"
}
