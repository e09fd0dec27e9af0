/*
 * Collects the string keys used to put values into and read them from Intents and Bundles, along
 * with a few integer activity request and result codes. A writer and a reader only meet when both
 * use the same string value, so the value, not the field name, is what must stay stable, and each
 * key needs a text distinct from every other key that shares a Bundle. Several values differ in
 * spelling or casing from their field names, and those values are kept exactly as they are.
 */
package com.zoho.searchsdk.constants;

public final class IntentCodes {
    public static final String LIST_VIEW_PAGE = "list_view";
    public static final String WIDGET_DATA_SYNC_MODE = "widget_data_sync_mode";
    public static final String EMPTY_QUERY = "empty_query";
    public static final String FROM_SAVED_INSTANCE = "fromSavedInstance";
    public static final String SETTINGS_FRAGMENT = "settings_fragment";
    /**
     * The field name says "DAILOG" but the stored key is spelled "dialog"; any code that reads
     * this extra must go through the constant.
     */
    public static final String TEXT_IN_SAVESEARCH_DAILOG = "text_in_savesearch_dialog";
    public static final String SINGLE_SELECTION_DIALOG = "single_selection_dialog";
    public static final String MODULE_DIALOG = "module_dialog";
    public static final String PORTAL_DIALOG = "portal_dialog";
    /**
     * The value is spelled "dailog" here and in SAVE_SEARCH_DIALOG; changing it would stop any
     * reader using the old literal from finding the extra.
     */
    public static final String SORTBY_DIALOG = "sortby_dailog";
    public static final String SAVE_SEARCH_DIALOG = "savesearch_dailog";
    public static final String VOICE_SEARCH_DIALOG = "voicesearch_dialog";
    public static final String CARDS = "cards";
    public static final String LIST = "list";
    public static final String DASHBOARDS = "dashboards";
    public static final String CLEAR_RESULTS = "clear_results";
    public static final String NON_APPLIED_FILTER = "non_applied_filter";
    public static final String SINGLE_SELECTION_DIALOG_POSITION = "SingleSelectionDialogPosition";
    public static final String FILTER_DIALOG = "filter_dialog";
    public static final String SAVED_SEARCH = "saved_search";
    public static final String FILTER_OBJECT_NAME_TYPE = "filter_obj_name_type";
    // Identification for bundle in intent for Query Object
    public static final String QUERY_OBJECT = "query_object";
    public static final String SERVICE_NAME = "service_name";
    public static final String MODULE_NAME = "module_name";
    public static final String MODULE_ID = "module_id";
    public static final String SELECTED_FILTER = "selected_filter";
    public static final String BUNDLE = "bundle";
    public static final String EMAIL = "email";
    public static final String CALLOUT_RESPONSE = "callout_response";
    public static final String SUB_TITLE = "sub_title";
    public static final String IS_OFD = "is_ofd";
    public static final String ACTIVITY_TYPE = "activity_type";
    /**
     * The name says token but the key text is just "oauth".
     */
    public static final String OAUTHTOKEN = "oauth";
    public static final String APP_SETTINGS = "app_settings";
    public static final String SELECTED_LIST = "selected_list";
    public static final String ZUID = "zuid";
    public static final String SHOW_SEARCH_BOX = "show_search_box";
    public static final String CONTACTS_SYNC_STATUS = "contacts_sync_status";
    /**
     * These four value texts differ from their field names, for example WIDGETDATA_SUCCESS maps to
     * "widget_data_download_completed".
     */
    public static final String WIDGETDATA_FAILURE = "widget_data_download_failed";
    public static final String WIDGETDATA_SUCCESS = "widget_data_download_completed";
    public static final String CONTACTS_SYNC_FAILURE = "contacts_download_failed";
    public static final String CONTACTS_SYNC_SUCCESS = "contacts_download_completed";
    /**
     * These calendar keys use camelCase values, unlike most keys here.
     */
    public static final String CALENDAR_S_ID = "sId";
    public static final String CALENDAR_ID = "calendarId";
    public static final String CALENDAR_EVENT_ID = "eventId";
    public static final String SEARCH_HISTORY = "search_history";
    public static final String IS_AUTHORIZATION_NEEDED = "is_authorization_needed";
    public static final String DASHBOARD = "dashboard";
    public static final String WORKDRIVE_AUDIO_POSITION = "WorkDrive_audioPosition";
    public static final String WORKDRIVE_VIDEO_POSITION = "WorkDrive_videoPosition";
    public static final String OPEN_SUGGESTION = "suggestion_activity";
    public static final String POSITION = "position";
    public static final String CARD_ID = "card_id";
    public static final String CARD_TYPE = "card_type";
    public static final String SELECTED_POSITION = "selected_position";
    public static final String URI = "uri";
    /**
     * Unlike most keys, this is a bare word rather than a snake_case name.
     */
    public static final String WD_NATIVE_TYPE = "native";
    public static final String MESSAGE = "message";
    public static final String DASHBOARD_NAME = "dashboard_name";
    public static final String RESULT_VIEW_MODEL = "result_view_model";
    public static final String ON_THE_FLY_DASHBOARD = "on_the_fly_dashboard";
    public static final String SEARCH_BOX_HAS_FOCUS = "search_box_has_focus";
    public static final String SAVE_SEARCH = "save_search";
    public static final String SUBCARD_TYPE = "subcardtype";
    public static final String ENTITY_ID = "entity_id";
    public static final String REQUEST_KEY = "request_key";
    public static final String TITLE = "title";
    public static final String SERVICE_LIST = "service_list";
    public static final String PORTAL_ID = "portal_id";
    public static final String ADAPTER_PORTALS_COUNT = "adapter_portals_count";
    public static final String ACCOUNT_ID = "accountId";
    public static final String MEDIA_IS_PLAYING = "media_is_playing";
    public static final String SAVE_BOOKMARK = "save_bookmark";
    public static final String FRAGMENT_NAME = "fragment_name";
    public static final String SERVICE_INFO = "service_info";

    // Activities Request Code
    public static final int VOICE_SEARCH = 100;
    /**
     * Request codes must differ from each other so a result handler can tell which request
     * returned; 100 and 111 do.
     */
    public static final int GET_QUERY_OBJECT = 111;
    //Activities Result Code
    public static final int EXIT_SDK = 222;

}
