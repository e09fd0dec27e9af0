/*
 * Declares, as abstract read-only properties with no defaults, the numeric and string values
 * shared across the app. Each implementing class must supply every one, so adding a property here
 * breaks every implementer until it does. Types are the only rule the interface keeps: Int codes,
 * Float scale and zoom factors, Long timing values, and String paths, names and actions.
 */
package com.zoho.sheet.android.common

/**
 * This interface handles all the constants used in the Sheet App
 */
interface ZSheetConstantHandler {

    /**
     * CELL_SELECT and SHEET_SELECT differ only if the implementer makes them differ; the interface
     * does not enforce uniqueness among any of its Int values.
     */
    val CELL_SELECT: Int

    val SHEET_SELECT: Int

    val FILLDIRECTION_TO_RIGHT: String

    val FILLDIRECTION_TO_LEFT: String

    val FILLDIRECTION_TO_TOP: String

    val FILLDIRECTION_TO_BOTTOM: String

    val ROW_HEADER: Int

    val COLUMN_HEADER: Int

    val ROW_FREEZED: Int

    val COLUMN_FREEZED: Int

    val ROW_COLUMN_FREEZED: Int

    /**
     * The interface does not check that DEFAULTZOOM, DEFAULTZOOM_600DP or DEFAULT_BITMAP_ZOOM fall
     * between MINSCALE and MAXSCALE.
     */
    val MAXSCALE: Float

    val MINSCALE: Float

    val URL_SCHEME: String

    val DEFAULTZOOM: Float

    val DEFAULTZOOM_600DP: Float

    val AUTH: String

    val REMOTE: String

    val IMPORT_INTENT: String

    val CONTEXT_PATH: String

    val UNAUTHENTICATED_REMOTE_URL_PATH: String

    val AUTHENTICATED_REMOTE_URL_PATH: String

    val PUBLISH_URL_PATH: String

    val STATIC_SERVER_PATH: String

    val CONTACTS_PHOTO_DOWNLOAD_PATH: String

    val COMPRESSED_FILE_PATH: String

    val LOAD_CHART_PATH: String

    val COOKBOOK_URL_PATH: String

    val DEFAULT_BITMAP_ZOOM: Float

    val CHART_VIEW_ACTION: String

    val FORMULA_DESCRIPTION_URL_PATH: String

    val IMAGE_CACHE_DIRECTORY: String

    val DEFAULT_NEW_SPREADSHEET_NAME: String

    val VERSION_INFO_PATH_URL: String

    val COLLAB_EVENT_BROADCAST_ACTION: String

    val PUBLISHED_SHEET: Int

    val PUBLISHED_RANGE: Int

    val PUBLISHED_DOC: Int

    val AUTH_REMOTE: String

    val AUTH_REMOTE_WORKBOOK_URL: String

    val docFormat: String

    /**
     * The four response timing values are Long with no stated unit, so callers and implementers
     * must agree on it.
     */
    val RESPONSE_SYNC_RETARD_TIME: Long

    val RESPONSE_SYNC_CHECK_TIME: Long

    val RESPONSE_WAITING_TIME: Long

    val RESPONSE_UNORDERED_WAITING_TIME: Long

    val AUTHENTICATED_ACESSS_TYPE: String

    val IAM_AUTH_TOKEN: String

    val URL_SCHEME_UNSECURED: String

    val VERSON_INFO_PARAM_MODE: String

    val VERSION_INFO_PARAM_MODE_VALUE: String

    val GET_ACS_API_INSTALLATION_ID: String

    val IDC_EXTERNAL_PUBLISH_DOMAIN: String

    val LOCAL_EXTERNAL_PUBLISH_DOMAIN: String

    val LAST_UPDATED_VERSION: String

    /**
     * The nine alignment properties are plain Strings, so nothing restricts them to a fixed set of
     * values.
     */
    val BOTTOM_CENTER_ALIGN: String

    val BOTTOM_LEFT_ALIGN: String

    val BOTTOM_RIGHT_ALIGN: String

    val TOP_RIGHT_ALIGN: String

    val CENTER_ALIGN: String

    val CENTER_LEFT_ALIGN: String

    val CENTER_RIGHT_ALIGN: String

    val TOP_LEFT_ALIGN: String

    val TOP_CENTER_ALIGN: String

    val BROADCAST_ACTION_REOPEN_DOCUMENT: String

    val DATAVALIDATION_WARN: String

    val DATAVALIDATION_INTERRUPT: String

    val SHEET_OPEN: String

    val PUBLISH_URL: String

    val HPUBLISH_URL: String

    val PUBLICGRAPH_URL: String

    val PUBLISHSHEET_URL: String

    val PUBLISHRANGE_URL: String

    val WD_EXPORT_PATH: String

    val SLIDE_VIEW_ANIMATION_START_DELAY: Int

    val WD_REQUEST_HEADER_ACCEPT: String

    val APP_INDEXING_JOB_ID: Int

    val FALLBACK_FONTS_LIST_PATH_URL: String

    val WMS_DOMAIN_FETCH_URL_PATH: String

    val REMOTE_DOC_SUBMIT_COUNT: String

    val WIDGET_UPDATE_UI: String

    val REGISTER_APP_FOR_NOTIFICATION: String

    val PRIVACY_DIALOG_SHOWN: String

    val ROOTED_MESSAGE_SHOWN: String
}
