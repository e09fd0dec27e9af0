package com.zoho.sheet.android.common

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Contains constants related to remote and local functionalities
 */

object ZSheetConstants: ZSheetConstantHandler {

    /**
     * Maximum value for scaling
     */
    override val MAXSCALE = 2.0f

    /**
     * Minimum value for scaling
     */
    override val MINSCALE = 0.75f


    /**
     * Default zoom value
     */
    override val DEFAULTZOOM = 1.0f

    /**
     * SOURCE retention means this annotation is discarded at compile time and cannot be read
     * through reflection.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FillDirection

    /**
     * Fill direction values
     */
    private const val FILLDIRECTION_TO_BOTTOM_CONST = "TO_BOTTOM"
    private const val FILLDIRECTION_TO_LEFT_CONST = "TO_LEFT"
    private const val FILLDIRECTION_TO_RIGHT_CONST = "TO_RIGHT"
    private const val FILLDIRECTION_TO_TOP_CONST = "TO_TOP"

    /**
     * These strings equal the private constants above, so change both sets together to keep them
     * identical.
     */
    override val FILLDIRECTION_TO_BOTTOM = "TO_BOTTOM"
    override val FILLDIRECTION_TO_TOP = "TO_TOP"
    override val FILLDIRECTION_TO_LEFT = "TO_LEFT"
    override val FILLDIRECTION_TO_RIGHT = "TO_RIGHT"

    /**
     * Value paired with the "mode" parameter name in VERSON_INFO_PARAM_MODE.
     */
    override val VERSION_INFO_PARAM_MODE_VALUE = "android"

    /**
     * Default zoom value for 600dp
     */
    override val DEFAULTZOOM_600DP = 1.2f

    /**
     * Equal to DEFAULTZOOM, and it lies within MINSCALE 0.75 to MAXSCALE 2.0.
     */
    override val DEFAULT_BITMAP_ZOOM = 1.0f

    /**
     * Server context path
     */
    override val CONTEXT_PATH = "/sheet"

    /**
     * URL path for the chart view action
     */
    override val CHART_VIEW_ACTION = "/mchartviewaction.do"

    /**
     * URL path for published documents
     */
    override val PUBLISH_URL_PATH = "/published"

    /**
     * URL path for fetching contacts photo
     */
    override val CONTACTS_PHOTO_DOWNLOAD_PATH = "/file/download"

    /**
     * URL path for published ranges
     */
    override val PUBLISHRANGE_URL = "/publishedrange"

    /**
     * URL path for published sheets
     */
    override val PUBLISHSHEET_URL = "/publishedsheet"

    /**
     * URL path for published graphs
     */
    override val PUBLICGRAPH_URL = "/publicgraphs"

    /**
     * URL path for published documents
     */
    override val PUBLISH_URL = "/published.do"

    /**
     * URL path for published documents
     */
    override val HPUBLISH_URL = "/hpublished.do"

    /**
     * URL path for formula description
     */
    override val FORMULA_DESCRIPTION_URL_PATH = "/html/functions/en/"

    /**
     * Static server path.
     */
    override val STATIC_SERVER_PATH = "localjs.staticserver.example/sheet/Apr_18_2018_4_1563544"

    /**
     * Broadcast action string for updating UI from widget.
     */
    override val WIDGET_UPDATE_UI = "update_ui"

    /**
     * default new document name
     */
    override val DEFAULT_NEW_SPREADSHEET_NAME = "Untitled Spreadsheet"

    /**
     * shared preference for last updated version
     */
    override val LAST_UPDATED_VERSION = "last_updated_version"

    /**
     * Broadcast action for reopening Document
     */
    override val BROADCAST_ACTION_REOPEN_DOCUMENT = "max_999_reopen_doc"

    /**
     * Spreadsheet document format.
     */
    override val docFormat = "xlsx"

    /**
     * Remote Sheet Open server url path.
     */
    override val SHEET_OPEN = "/sheet/open/"

    /**
     * Api path for fetching the WMS domain
     */
    override val WMS_DOMAIN_FETCH_URL_PATH = "sheet/fetchWMSDomain.do"

    /**
     * Api path for version info
     */
    override val VERSION_INFO_PATH_URL = "sheet/getAppVersionInfo.do"


    /**
     * Parameter name for version info requests and the URL schemes
     */

    override val VERSON_INFO_PARAM_MODE = "mode"
    /**
     * Scheme names only, without "://", so the separator must be added when a URL is built.
     */
    override val URL_SCHEME = "https"
    override val URL_SCHEME_UNSECURED = "http"

    /**
     * Preference key for the remote document submission count.
     */
    override val REMOTE_DOC_SUBMIT_COUNT = "remote_doc_submit_count"

    /**
     * Selection kinds need distinct values; 3 is unused here, so 4 follows 2.
     */
    override val CELL_SELECT = 0
    override val ROW_HEADER = 1
    override val COLUMN_HEADER = 2
    override val SHEET_SELECT = 4

    /**
     * Published kinds are numbered 0 to 2 and must stay distinct.
     */
    override val PUBLISHED_DOC = 0
    override val PUBLISHED_SHEET = 1
    override val PUBLISHED_RANGE = 2


    /**
     * Freeze states of rows and columns
     */
    override val COLUMN_FREEZED: Int = 3
    /**
     * Each freeze state needs its own value, and none of them uses 0.
     */
    override val ROW_FREEZED: Int = 2
    override val ROW_COLUMN_FREEZED: Int = 1

    /**
     * External publish domains
     */
    override val IDC_EXTERNAL_PUBLISH_DOMAIN = "https://sheet.localpublic.example"
    /**
     * These domains include the scheme, whereas the path constants do not.
     */
    override val LOCAL_EXTERNAL_PUBLISH_DOMAIN = "https://sheet.public.example"

    /**
     * Access type path for authenticated documents
     */
    override val AUTHENTICATED_ACESSS_TYPE = "/h/a/"

    /**
     * Import intent key and alignment values
     */
    override val IMPORT_INTENT = "import"
    override val BOTTOM_CENTER_ALIGN = "bottomcenter"
    override val BOTTOM_LEFT_ALIGN = "bottomleft"
    override val BOTTOM_RIGHT_ALIGN = "bottomright"
    override val CENTER_ALIGN = "center"
    override val CENTER_LEFT_ALIGN = "centerleft"
    override val CENTER_RIGHT_ALIGN = "centerright"
    override val TOP_CENTER_ALIGN = "topcenter"
    override val TOP_LEFT_ALIGN = "topleft"
    override val TOP_RIGHT_ALIGN = "topright"

    override val DATAVALIDATION_INTERRUPT = "INTERRUPT"
    override val DATAVALIDATION_WARN = "WARN"

    override val AUTHENTICATED_REMOTE_URL_PATH = "/ar"
    override val UNAUTHENTICATED_REMOTE_URL_PATH = "/officeapi/v1"
    override val AUTH_REMOTE_WORKBOOK_URL = "/sheet/mauthremoteview.do"

    /**
     * Holds the literal placeholders [rid] and [format], which must be replaced before the path
     * can be requested.
     */
    override val WD_EXPORT_PATH = "/api/v1/export/[rid]?extension=[format]"
    override val WD_REQUEST_HEADER_ACCEPT = "application/vnd.api+json;charset=UTF-8,text/html"

    override val PRIVACY_DIALOG_SHOWN = "privacy_dialog_display_status"
    override val ROOTED_MESSAGE_SHOWN = "rooted_message_shown"

    override val GET_ACS_API_INSTALLATION_ID = "/pushNotification.do"
    override val REGISTER_APP_FOR_NOTIFICATION = "/notificationRegister.do"

    override val COLLAB_EVENT_BROADCAST_ACTION = "COLLAB_EVENT_BROADCAST"

    /**
     * keys related to authenticated and unauthenticated remote
     */
    override val AUTH = "auth"
    override val REMOTE = "remote"
    override val AUTH_REMOTE = "auth_remote"

    /**
     * Kept as Long; 30000L is six times the retard time and three times each waiting time.
     */
    override val RESPONSE_SYNC_CHECK_TIME = 30000L
    override val RESPONSE_SYNC_RETARD_TIME = 5000L
    override val RESPONSE_WAITING_TIME = 10000L
    override val RESPONSE_UNORDERED_WAITING_TIME = 10000L


    /**
     * Url path of cookbook.
     */
    override val COOKBOOK_URL_PATH= "/open"


    override val SLIDE_VIEW_ANIMATION_START_DELAY = 170

    /**
     * Same action as CHART_VIEW_ACTION, but prefixed with "sheet/" and with no leading slash.
     */
    override val LOAD_CHART_PATH = "sheet/mchartviewaction.do"
    override val IMAGE_CACHE_DIRECTORY = "ZS_IMG_CACHE_DIR"

    /**
     * This is a const val, not an override, so it is reachable only through ZSheetConstants and
     * not through ZSheetConstantHandler.
     */
    const val IMPORT_SPREADSHEET_SIZE_LIMIT= 25.0

    override val COMPRESSED_FILE_PATH = "/appsheet/compressedJS/chart_compressed.js"

    override val IAM_AUTH_TOKEN = "IAMAUTHTOKEN"

    /**
     * Job Id for app indexing
     */
    override val APP_INDEXING_JOB_ID = 42

    /**
     * Like the other "sheet/" .do paths, this has no leading slash, unlike the slash-prefixed
     * paths above.
     */
    override val FALLBACK_FONTS_LIST_PATH_URL = "sheet/getFallbackFontLists.do"
}
