/*
 * Holds the URI bases, parameter keys and path pieces used to build deep-link URIs into other
 * apps, with one nested class per target app. Most nested classes read their base URI from a
 * string resource through ZohoOneSearchSDK.getApplicationContext() when the class is first
 * initialized, so the SDK's application context must be available before any of those URI fields
 * is first read. Fields holding string literals are compile-time constants that are inlined at
 * use, so reading only them does not initialize the class or touch the context. Keys ending in '='
 * are meant to have a value appended directly after them.
 */
package com.zoho.searchsdk.constants;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;

public final class IntentBuilderParams {

    public final static class Mail {

        /**
         * Read from resources once, during class initialization; later resource or locale changes
         * do not update it.
         */
        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_mail_uri);
        public static final String FOLDER_ID = "folderId=";
        public static final String MESSAGE_ID = "messageId=";
        public static final String ACCOUNT_ID = "accId=";
        public static final String ZUID = "zuId=";
        public static final String ACTION = "action=";
        /**
         * Possible values for the ACTION key, for example ACTION followed by ACTION_TYPE_REPLY
         * gives "action=reply".
         */
        public static final String ACTION_TYPE_VIEW = "view";
        public static final String ACTION_TYPE_REPLY = "reply";
        public static final String ACTION_TYPE_FORWARD = "forward";
        public static final String ACTION_TYPE_REPLY_ALL = "replyall";
    }

    public final static class NoteBook {

        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_notebook_uri);
        /**
         * Leading and trailing slashes let an id be appended directly after the base URI and this
         * segment; NOTE_CARDS has no trailing slash.
         */
        public static final String ALL_NOTES = "/all-notes/";
        public static final String NOTEBOOKS = "/notebooks/";
        public static final String NOTE_CARDS = "/notecards";
    }

    public final static class Crm {

        /**
         * Same key texts as Bigin's ORG_ID and ZUID, but kept as separate constants in each class.
         */
        public static final String CRM = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_crm_uri);
        public static final String ORG_ID = "zgid=";
        public static final String ZUID = "zuid=";
        public static final String RECORD_ID = "record_id=";
        public static final String OPERATION = "operation=";
        public static final String MODULE = "module=";
        /**
         * Value for the OPERATION key.
         */
        public static final String OPERATION_TYPE_VIEW = "view";
    }

    public final static class Bigin {

        public static final String BIGIN = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_bigin_uri);
        public static final String ORG_ID = "zgid=";
        public static final String ZUID = "zuid=";
        public static final String RECORD_ID = "record_id=";
        public static final String OPERATION = "operation=";
        public static final String MODULE = "module=";
        /**
         * Bigin's only key that Crm does not also have.
         */
        public static final String SOURCE_APP = "source_app=";
        public static final String OPERATION_TYPE_VIEW = "view";
    }

    public final static class WorkDrive {

        public static final String WORKDRIVE_URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_workdrive_uri);
        public static final String FILE = "/file/";
        public static final String FOLDER = "/folder/";
    }

    /**
     * An inner, non-static class; it still compiles because its fields are compile-time constants,
     * and unlike its neighbours it reads no base URI from resources.
     */
    public final class Docs {

        public static final String FILE_PATH = "/file/";
        public static final String FOLDER_PATH = "/folder/";
    }

    public final static class People {

        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_people_uri);
        public static final String EMAIL = "email=";
    }

    public final static class Connect {

        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_connect_uri);
        /**
         * These have no trailing '=', unlike URL below, so they cannot have a value appended the
         * way the '='-suffixed keys can.
         */
        public static final String FORUM_PATH = "bid";
        public static final String FEED_PATH = "sid";
        public static final String URL = "url=";
    }

    public final static class ShowTimePresenter {

        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_showtimepresenter_uri);
    }

    public final static class Show {

        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_show_uri);
        /**
         * A bare key with no '=', unlike the Writer and Projects keys.
         */
        public static final String RESOURCE_ID = "resourceId";
    }

    public final static class Writer {

        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_writer_uri);
        public static final String ZUID = "zuid=";
        public static final String RESOURCE_ID = "rid=";
    }

    public final static class Reports {

        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_reports_uri);
        /**
         * Ends with '?', so STAND_ALONE and OBJECT_ID pairs can follow it directly.
         */
        public static final String ZDBDATASHEETVIEW = "/ZDBDataSheetView.cc?";
        public static final String STAND_ALONE = "STANDALONE=";
        public static final String OBJECT_ID = "OBJID=";
    }

    public final static class Campaigns {

        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_campaigns_uri);
        public static final String CAMPAIGN_KEY = "campaignkey=";
        public static final String ZUID = "zuid=";
        public static final String MODULE_NAME = "modulename=";
        public static final String IDENTIFIER = "identifier=";
        /**
         * Value for the MODULE_NAME key, giving "modulename=Campaigns".
         */
        public static final String CAMPAIGN_MODULE_NAME = "Campaigns";
    }

    public final static class Creator {

        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_creator_uri);
    }

    public final static class Projects {

        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_projects_uri);
        public static final String PORTAL_ID = "portalId=";
        public static final String PROJECT_ID = "projectId=";
        /**
         * Uses the mixed-case "zuId=", like Mail, while Crm, Bigin, Writer, Campaigns and Desk use
         * "zuid="; the exact casing has to be kept per app.
         */
        public static final String ZUID = "zuId=";
        public static final String MODULE_NAME = "module=";
        public static final String ITEM_ID = "itemId=";
    }

    public final static class Radar {

        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_radar_uri);
        public static final String ORG_ID = "orgId=";
        public static final String TICKET_ID = "ticketId=";
    }

    public final static class Desk {

        public static final String DESK = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_desk_uri);
        public static final String ZUID = "zuid=";
        public static final String DEPARTMENT_ID = "departmentId=";
        public static final String MODULE = "module=";
        public static final String ENTITY_ID = "entityId=";
        public static final String ORG_ID = "orgId=";
        /**
         * Values for the MODULE key.
         */
        public static final String TICKETS_MODULE = "tickets";
        public static final String CONTACTS_MODULE = "contacts";
    }

    public final static class Cliq {

        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_cliq_uri);
        /**
         * Bare names with no '=', unlike most keys in this file.
         */
        public static final String CHAT_ID = "pushchid";
        public static final String MESSAGE_TIME = "msgtime";
        public static final String MSG_ID = "msguid";
        public static final String ZUID = "zuid";
        public static final String INFO = "info";
    }

    public final static class Box {

        public static final String URI = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_box_uri);
        /**
         * Bare names with no '='; FOLDER and FILE here have no slashes, unlike the WorkDrive path
         * segments.
         */
        public static final String FOLDER = "folder";
        public static final String FILE = "file";
        public static final String ID = "id";
    }
}
