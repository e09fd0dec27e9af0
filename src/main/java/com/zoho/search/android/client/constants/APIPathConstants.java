/*
 * Collects the server-relative paths of the enterprise search endpoints as string constants, to be
 * joined onto a base URL elsewhere. Most sit under versioned /api/v1 or /api/v2 prefixes, but the
 * connector PDF preview and contact photo download paths do not, so callers cannot assume a common
 * prefix.
 */
package com.zoho.search.android.client.constants;

public class APIPathConstants {

    //Enterprise API path constants

    public static final String SETTINGS_API = "/api/v2/getmetadata";

    /**
     * Reading settings and updating them go through different API versions, v2 for the metadata
     * read and v1 for the update.
     */
    public static final String SETTINGS_UPDATE_API = "/api/v1/gsUpdateSettings";

    public static final String SEARCH_API = "/api/v2/getserviceresults";
    public static final String SSE_SEARCH_API = "/api/v1/ssesearch";

    public static final String CONNECTOR_CALLOUT_PDF_API = "/esearch/preview";

    public static final String SAVED_SEARCH_API = "/api/v1/gscards";

    public static final String SAVED_SEARCH_UPDATE_API = "/api/v1/gsupdatecards";

    public static final String WIDGET_SERVICE_DATA_API = "/api/v1/widgetdata/servicedata";

    public static final String DASHBOARD_API = "/api/v1/gsdashboards";

    public static final String CALLOUT_API = "/api/v1/callout";

    public static final String CALLOUT_ATTACHMENT_API = "/api/v1/callout/attachments";

    public static final String CALLOUT_ACTIONS_API = "/api/v1/gsserviceaction";

    public static final String CONTACTS_API = "/api/v1/accounts";

    public static final String CONTACTS_PHOTO_API = "/file/download";

    // External connectors account info API path
    public static final String EXTERNAL_CONNECTORS_ACCOUNT_INFO_API = "/api/v1/exconnector/connections";
}
