/*
 * Holds query-string fragments for callout requests, grouped in nested classes per product. Most
 * end with "=" so a value can be appended directly; for example, EMAIL_ID followed by an address
 * gives "emailid=" plus that address.
 */
package com.zoho.search.android.client.callout;

/**
 * Callout request params which will be a part of actual callOut request.
 */

public class CalloutRequestParamConstants {

    /**
     * Same text as the SEARCH_TYPE constants in the CRM, Bigin and Desk groups.
     */
    public static final String SEARCH_TYPE = "searchType=";
    public static final String CLICK_POSITION = "cpos=";

    /**
     * Parameters for campaign callouts.
     */
    public final class CampaignsCallOutAPIParams {
        public static final String MODULE = "module=";
        public static final String VERSION = "version=";
        public static final String EMAIL_ID = "emailid=";
        public static final String CAMPAIGN_TYPE = "campaigntype=";
        public static final String LIST_KEY = "listKey=";
        public static final String CAMPAIGN_KEY = "campaignkey=";
    }

    /**
     * Parameters for website knowledge-base callouts.
     */
    public final class WebsiteCallOutAPIParams {
        public static final String ARTICLE_ID = "aId=";
        public static final String PORTAL_ID = "portalId=";
    }

    /**
     * Shares the "docId=", "wikiId=" and "wikiCatId=" keys with the wiki group.
     */
    public final class ConnectorCallOutAPIParams {
        public static final String DOC_ID = "docId=";
        public static final String ACTION = "action=";
        public static final String WIKI_ID = "wikiId=";
        public static final String FIELD_NAME = "field_name=";
        public static final String WIKI_CAT_ID = "wikiCatId=";
        public static final String APP_ID = "app_id=";
        public static final String OBJECT_ID = "object_id=";
        public static final String DS_ID = "ds_id=";
    }

    /**
     * Parameters for wiki callouts; the category id uses the same key text as the connector group.
     */
    public final class WikiCallOutAPIParams {
        public static final String WIKI_ID = "wikiId=";
        public static final String WIKI_CATEGORY_ID = "wikiCatId=";
        public static final String TYPE = "type=";
        public static final String DOC_ID = "docId=";
    }

    public final class ConnectCallOutAPIParams {
        public static final String NETWORK_ID = "networkId=";
        public static final String STREAM_ID = "streamId=";
        public static final String CONNECT_TYPE = "ctype=";
    }

    /**
     * The CRM and Bigin groups use the same org, entity and search-type keys. They differ only in
     * the module key, "crmMod=" here and "module=" for Bigin.
     */
    public final class CrmCallOutAPIParams {
        public static final String CRM_ORD_ID = "orgId=";
        public static final String ENTIIY_ID = "entityId=";
        public static final String CRM_MODULE = "crmMod=";
        public static final String SEARCH_TYPE = "searchType=";
    }

    public final class BiginCallOutAPIParams {
        public static final String BIGIN_ORD_ID = "orgId=";
        public static final String ENTIIY_ID = "entityId=";
        public static final String BIGIN_MODULE = "module=";
        public static final String SEARCH_TYPE = "searchType=";
    }

    /**
     * Parameters for calendar events; the account key uses an underscore, unlike the mail account
     * key.
     */
    public final class CalendarCalloutAPIParams {
        public static final String CALENDAR_ID = "calendarId=";
        public static final String EVENT_ID = "eventId=";
        public static final String ACCOUNT_ID = "account_id=";
        public static final String SERVICE_ID = "sId=";
    }

    /**
     * The desk record id key is the bare "id=".
     */
    public final class DeskCallOutAPIParams {
        public static final String DESK_ID = "id=";
        public static final String PORTAL_ID = "portalId=";
        public static final String MODULE = "module=";
        public static final String DEPARTMENT = "department=";
        public static final String PORTAL = "portal=";
        public static final String MODE = "mode=";
        public static final String SEARCH_TYPE = "searchType=";
    }

    /**
     * Mail parameters identify the message and account, plus an attachment by index and name.
     */
    public final class MailCallOutAPIParams {
        public static final String ACCOUNT_ID = "accId=";
        public static final String MESSAGE_ID = "msgId=";
        public static final String ACCOUNT_TYPE = "accType=";
        public static final String ATTACH_INDEX = "atIndex=";
        public static final String ATTACH_NAME = "atName=";
    }

    /**
     * Parameters for people callouts; a single key.
     */
    public final class PeopleCallOutAPIParams {
        public static final String ERECT_NO = "erecno=";
    }

    /**
     * Unlike the other groups, several names here carry no "=". EVENT_ID_PREFIX is a value prefix
     * rather than a key.
     */
    public final class GDriveCalloutAPIParams {
        public static final String CONNECTOR_ID = "connector_id";
        public static final String EVENT_ID = "event-id=";
        public static final String EVENT_ID_PREFIX = "search_download_";
        public static final String PK_ID = "pkid";
        public static final String ACTION = "action";
        public static final String SERVICE_NAME = "service_name";
        public static final String RESOURCE_NAME = "res_name";
        public static final String RESOURCE_EXTENSION = "res_extn";
        public static final String MIME_TYPE = "mime_type";
        /**
         * Two of these entries are hyphenated names ending in "=", like the other query keys.
         */
        public static final String X_CLIENT_MESSAGE = "x-cli-msg=";
        public static final String X_SERVICE = "x-service=";
    }


}
