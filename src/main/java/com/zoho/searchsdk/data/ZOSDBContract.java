package com.zoho.searchsdk.data;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

import java.lang.reflect.Field;

/**
 * Constants for the search SDK's content provider: URI path segments, table names, column names,
 * index names and MIME types. TABLE_NAME and the PATH_ segment of a table are independent strings.
 * For example, EverNoteNoteBookTable stores in "evernote_folders" but is addressed by
 * "evernotenotebook". Renaming one changes only the database schema or only the URI, never both.
 */
public final class ZOSDBContract {

    private static final String LOG_TAG = "ZOSDBContract";

    public static final String CONTENT_AUTHORITY = initAuthority();

    /**
     * Every CONTENT_URI and MIME type below is derived from this value and CONTENT_AUTHORITY.
     * Changing the authority changes all of them together.
     */
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Used by SearchHistoryTable (table search_history). It is distinct from PATH_HISTORYSEARCH,
     * which belongs to HistorySearchTable.
     */
    public static final String PATH_SEARCH_HISTORY = "searchhistory";

    public static final String PATH_USER_CONTACTS = "usercontacts";

    public static final String PATH_USER_ACCOUNTS = "useraccounts";

    public static final String PATH_USER_APPS = "userapps";

    public static final String PATH_MAIL_ACCOUNTS = "mailaccounts";

    public static final String PATH_MAIL_FOLDERS = "mailfolders";

    public static final String PATH_MAIL_TAGS = "mailtags";

    public static final String PATH_PEOPLE_DEPARTMENTS = "peopledepartments";

    public static final String PATH_DESK_PORTALS = "deskportals";

    public static final String PATH_DESK_MODULES = "deskmodules";

    public static final String PATH_DESK_DEPARTMENTS = "deskdepartments";

    public static final String PATH_CRM_MODULES = "crmmodules";

    public static final String PATH_CRM_NEW_MODULES = "crmnewmodules";

    public static final String PATH_PORTALS = "portals";

    /**
     * These two paths address history_search and contacts_search. Do not confuse them with
     * PATH_SEARCH_HISTORY and PATH_USER_CONTACTS, which address the separate search_history and
     * user_contacts tables.
     */
    public static final String PATH_CONTACTSSEARCH = "contactssearch";
    /**
     * "historysearch" and "searchhistory" are different paths that map to different tables.
     * Swapping them routes URIs to the wrong table.
     */
    public static final String PATH_HISTORYSEARCH = "historysearch";

    public static final String PATH_USER_WIKIS = "userwikis";

    public static final String PATH_CONNECT_PORTALS = "connectportals";

    public static final String PATH_GMAIL_ACCOUNTS = "gmailaccounts";

    public static final String PATH_OUTLOOK_ACCOUNTS = "outlookaccounts";

    public static final String PATH_OUTLOOK_FOLDERS = "outlookfolder";

    public static final String PATH_EVERNOTE_ACCOUNTS = "evernotesaccounts";

    public static final String PATH_EVERNOTE_NOTEBOOK = "evernotenotebook";

    public static final String PATH_ZENDESK_ACCOUNTS = "zendeskaccounts";

    public static final String PATH_ZENDESK_ORG = "zendeskorganisation";

    public static final String PATH_ONEDRIVE_ACCOUNTS = "onedriveaccounts";

    public static final String PATH_DROPBOX_ACCOUNTS = "dropboxaccounts";

    public static final String PATH_BOX_ACCOUNTS = "boxaccounts";

    public static final String PATH_GDRIVE_ACCOUNTS = "gdriveaccounts";

    public static final String PATH_INVENTORY_MODULE = "inventorymodule";

    public static final String PATH_INVENTORY_ORG = "inventoryorganisation";

    public static final String PATH_INVOICE_MODULES = "invoicemodules";

    public static final String PATH_INVOICE_ORG = "invoiceorganisation";

    public static final String PATH_CONNECTOR_ORG = "connectororganisation";

    public static final String PATH_CONNECTOR_MODULES = "connectornmodules";

    public static final String PATH_BOOKS_ORG = "booksorganisation";

    public static final String PATH_BOOKS_MODULES = "booksmodules";

    public static final String PATH_HELP_PAGE_SERVICES = "helppageservices";

    public static final String PATH_CALENDAR_SERVICES = "calendarservices";

    public static final String PATH_WORKDRIVE_FOLDERS = "workdrivefolders";

    public static final String PATH_WORKDRIVE_TEAMS = "workdriveteams";

    public static final String PATH_SAVED_CARDS = "savedcards";

    public static final String PATH_SAVED_SEARCH = "savedsearch";

    public static final String PATH_CARDS_ZUID = "cardszuid";

    public static final String PATH_CAMPAIGN_MODULES = "campaignmodules";

    public static final String PATH_PROJECTS = "projects";

    public static final String PATH_PROJECT_MODULES = "projectmodules";

    public static final String PATH_REPORTS_WORKSPACES = "reportsworkspaces";

    /**
     * Holds only constants, so there is never an instance. The same holds for every private table
     * constructor below.
     */
    private ZOSDBContract() {}

    // Reads the authority from an optional host-provided class, falling back to the default
    private static String initAuthority(){
        try{
            // The helper class is looked up by name through this class's own loader, so a host app
            // can set the authority by declaring that class with a CONTENT_AUTHORITY field. The
            // class does not have to exist at compile time. getDeclaredField only sees a field
            // declared directly on that class, not one it inherits.
            Field field = ZOSDBContract.class.getClassLoader().loadClass("com.zoho.searchsdk.data.SearchSDKAuthority").getDeclaredField("CONTENT_AUTHORITY");
            // Passing null as the receiver only works for a static field. Reading a static field
            // through reflection initializes the helper class first if needed. toString() means a
            // non-String value is used through its string form. If the field is an instance field
            // or holds null, a NullPointerException is thrown. That exception is not in the catch
            // list below, so it fails initialization of this whole class.
            return field.get(null).toString();
        }
        catch (ClassNotFoundException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            // This default is used whenever the helper class or field cannot be read. Content URIs
            // built from it only resolve if a provider is registered under this exact authority.
            return "com.zoho.searchsdk";
        }
    }

    /**
     * Adds ACCOUNT_ZUID to the _ID and _COUNT names inherited from BaseColumns. Any Columns
     * interface that extends this one exposes all three names. The ones that do not extend it
     * (user accounts, mail tags, mail folders, Evernote notebooks, Outlook folders) have no _ID or
     * account_zuid constant.
     */
    public interface ZOSBaseColumns extends BaseColumns{

        /**
         * This column name is shared by every table whose Columns extends ZOSBaseColumns. Renaming
         * it renames the column in all of them at once.
         */
        String ACCOUNT_ZUID = "account_zuid";
    }

    public static final class HistorySearchTable {

        public static final String TABLE_NAME = "history_search";

        /**
         * Uri.withAppendedPath appends the segment without escaping it. That is fine only while
         * PATH_ values contain characters that are legal in a URI path, as the lowercase-only
         * constants above do.
         */
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_HISTORYSEARCH);

        /**
         * Mime Type for History Search Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_HISTORYSEARCH;

        /**
         * Mime Type for History Search Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_HISTORYSEARCH;

        private HistorySearchTable() {}

        public interface Columns extends ZOSBaseColumns {

            String SEARCH_ID = "search_id";

            String SEARCH_QUERY = "search_query";

            String MENTION_ZUID = "mention_zuid";

            // Criteria in which respect the query needs to be deleted
            String DELETE_CRITERIA = "delete_criteria";

        }
    }

    public static final class UserContactsSearchTable {

        public static final String TABLE_NAME = "contacts_search";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CONTACTSSEARCH);

        /**
         * Mime Type for Contacts Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONTACTSSEARCH;

        /**
         * Mime Type for Contacts Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONTACTSSEARCH;

        private UserContactsSearchTable() {}

        public interface Columns extends ZOSBaseColumns {

            String EMAIL = "email";

            String NAMES = "names";

        }
    }

    public static final class UserContactsTable {

        public static final String TABLE_NAME = "user_contacts";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_USER_CONTACTS);

        /**
         * Mime Type for Contacts Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_CONTACTS;

        /**
         * Mime Type for Contacts Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_CONTACTS;

        private UserContactsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Contact email address
             * Type TEXT
             */
            String EMAIL_ADRS = "email_address";

            /**
             * Contact user zuid
             * Type TEXT
             */
            String CONTACT_ZUID = "contact_zuid";

            /**
             * Contact first name
             * Type TEXT
             */
            String FIRST_NAME = "first_name";

            /**
             * Contact last name
             * Type TEXT
             */
            String LAST_NAME = "last_name";

            /**
             * Contact nick name
             * Type TEXT
             */
            String NICK_NAME = "nick_name";

            /**
             * Number of times this contact was used
             * Type INTEGER
             */
            String USAGE_COUNT = "usage_count";
        }

        /**
         * Index names for user_contacts. They are plain identifiers; renaming one means the schema
         * that creates the index must use the new name too.
         */
        public interface Indices {
            String ACCOUNT_ZUID_INDEX = "accounts_zuid_idx";

            String USAGE_COUNT_INDEX = "contacts_usage_count_idx";
        }
    }

    public static final class UserAccountsTable {

        public static final String TABLE_NAME = "user_accounts";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_USER_ACCOUNTS);

        /**
         * Mime Type for Accounts Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_ACCOUNTS;

        /**
         * Mime Type for Accounts Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_ACCOUNTS;

        private UserAccountsTable() {}

        /**
         * These column names do not extend ZOSBaseColumns, so no _ID or account_zuid constant is
         * offered for this table. The user's own ZUID is held in the "zuid" column instead.
         */
        public interface Columns {
            /**
             * User ZOID value
             * Type TEXT
             */
            String USER_ACCOUNT_ZOID = "zoid";

            /**
             * User ZUID value
             * Type INT
             */
            String USER_ACCOUNT_ZUID = "zuid";

            /**
             * User email value
             * Type TEXT
             */
            String USER_ACCOUNT_EMAIL = "email";

            /**
             * Display name value
             */
            String ACCOUNT_DISPLAY_NAME = "display_name";

            /**
             * First Name value
             */
            String FIRST_NAME = "first_name";

            /**
             * Last Name value
             */
            String LAST_NAME = "last_name";

            /**
             * Timezone value
             */
            String TIMEZONE = "timezone";

            /**
             * Language value
             */
            String LANGUAGE_CODE = "language";

            /**
             * Country code value
             */
            String COUNTRY_CODE = "country";
        }
    }

    public static final class UserAppsTable {

        public static final String TABLE_NAME = "user_apps";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_USER_APPS);

        /**
         * Mime Type for Apps Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_APPS;

        /**
         * Mime Type for Apps Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_APPS;

        private UserAppsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Service name value
             * Type TEXT
             */
            String SERVICE_NAME = "service_name";

            /**
             * App id value
             * Type TEXT
             */
            String APP_ID = "app_id";

            /**
             * Sort by value
             * Type TEXT
             */
            String SORT_BY = "sort_by";

            /**
             * Is app enabled
             * Type INT
             */
            String IS_ENABLED = "is_enabled";

            /**
             * IS Supported search for app
             * Type INT
             */
            String IS_SUPPORTED = "is_supported";
        }
    }

    public static final class GMailAccountsTable {

        public static final String TABLE_NAME = "gmail_accounts";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_GMAIL_ACCOUNTS);

        /**
         * Mime Type for Gmail Accounts Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_GMAIL_ACCOUNTS;

        /**
         * Mime Type for Gmail Accounts Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_GMAIL_ACCOUNTS;

        private GMailAccountsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Type of account
             * Type TEXT
             */
            String ACCOUNT_TYPE = "account_type";

            /**
             * Email address
             * Type TEXT
             */
            String EMAIL_ADRS = "email_address";

            /**
             * App ID of the service
             * Type TEXT
             */
            String APP_ID = "app_id";

            /**
             * Is this account enable to search
             * Type INTEGER
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Order of Gmail account
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";

            /**
             * account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";
        }
    }

    public static final class ProjectsTable {

        public static final String TABLE_NAME = "projects";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_PROJECTS);

        /**
         * Mime Type for Projects Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PROJECTS;

        /**
         * Mime Type for Projects Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PROJECTS;

        private ProjectsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Project ID
             * Type TEXT
             */
            String PROJECT_ID = "project_id";

            /**
             * Project name
             * Type TEXT
             */
            String PROJECT_NAME = "project_name";

            /**
             * Portal ID
             * Type TEXT
             */
            String PORTAL_ID = "portal_id";

            /**
             * Order of projects
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    public static final class ProjectModulesTable {

        public static final String TABLE_NAME = "project_modules";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_PROJECT_MODULES);

        /**
         * Mime Type for Project modules Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PROJECT_MODULES;

        /**
         * Mime Type for Project modules Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PROJECT_MODULES;

        private ProjectModulesTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Project ID
             * Type TEXT
             */
            String PROJECT_ID = "project_id";

            /**
             * Name of the module
             * Type TEXT
             */
            String MODULE_NAME = "module_name";

            /**
             * Module ID
             * Type TEXT
             */
            String MODULE_ID = "module_id";

            /**
             * Order of project modules
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    public static final class CampaignModulesTable {

        public static final String TABLE_NAME = "campaign_modules";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CAMPAIGN_MODULES);

        /**
         * Mime Type for Campaign Modules Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CAMPAIGN_MODULES;

        /**
         * Mime Type for Campaign Modules Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CAMPAIGN_MODULES;

        private CampaignModulesTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Name of the module
             * Type TEXT
             */
            String MODULE_NAME = "module_name";

            /**
             * Module ID
             * Type TEXT
             */
            String MODULE_ID = "module_id";

            /**
             * Is this module enable
             * Type TEXT
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Order of campaign modules
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    public static final class ConnectorModulesTable {

        public static final String TABLE_NAME = "connector_modules";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CONNECTOR_MODULES);

        /**
         * Mime Type for Connect modules Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONNECTOR_MODULES;

        /**
         * Mime Type for Connect modules Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONNECTOR_MODULES;

        private ConnectorModulesTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * ID of connector
             * Type TEXT
             */
            String CONNECTOR_ID = "connector_id";

            /**
             * Name of the connector
             * Type TEXT
             */
            String CONNECTOR_NAME = "connector_name";

            /**
             * Connector org id
             * Type TEXT
             */
            String ORG_ID = "org_id";

            /**
             * Order of connector modules
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";

        }
    }

    public static final class BooksModulesTable {

        public static final String TABLE_NAME = "books_modules";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_BOOKS_MODULES);

        /**
         * Mime Type for Books modules Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_BOOKS_MODULES;

        /**
         * Mime Type for Books modules Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_BOOKS_MODULES;

        private BooksModulesTable() {}

        public interface Columns extends ZOSBaseColumns {

            /**
             * Name of the module
             * TYPE TEXT
             */
            String MODULE_NAME = "module_name";

            /**
             * Books org id
             * Type TEXT
             */
            String ORG_ID = "org_id";

        }
    }

    public static final class InvoiceModulesTable {

        public static final String TABLE_NAME = "invoice_modules";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_INVOICE_MODULES);

        /**
         * Mime Type for Invoice modules Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_INVOICE_MODULES;

        /**
         * Mime Type for Invoice modules Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_INVOICE_MODULES;

        private InvoiceModulesTable() {}

        public interface Columns extends ZOSBaseColumns {

            /**
             * Name of the module
             * Type TEXT
             */
            String MODULE_NAME = "module_name";

            /**
             * Invoice org id
             * Type INT
             */
            String ORG_ID = "org_id";

        }
    }

    public static final class InventoryModulesTable {

        public static final String TABLE_NAME = "inventory_modules";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_INVENTORY_MODULE);

        /**
         * Mime Type for Inventory modules Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_INVENTORY_MODULE;

        /**
         * Mime Type for Inventory modules Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_INVENTORY_MODULE;

        private InventoryModulesTable() {}

        public interface Columns extends ZOSBaseColumns {

            /**
             * Name of the module
             * Type TEXT
             */
            String MODULE_NAME = "module_name";

            /**
             * Inventory org id
             * Type INT
             */
            String ORG_ID = "org_id";

        }
    }

    public static final class ConnectPortalsTable {

        public static final String TABLE_NAME = "connect_portals";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CONNECT_PORTALS);

        /**
         * Mime Type for Connect Portals Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONNECT_PORTALS;

        /**
         * Mime Type for Connect Portals Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONNECT_PORTALS;

        private ConnectPortalsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * PORTAL ID
             * Type TEXT
             */
            String PORTAL_ID = "portal_id";

            /**
             * PORTAL Name
             * Type TEXT
             */
            String PORTAL_NAME = "portal_name";

            /**
             * Is this portal enabled
             * Type INTEGER
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Is default portal
             * Type INTEGER
             */
            String IS_DEF_PORTAL = "is_default";

            /**
             * Order of portals
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    public static final class CRMModulesTable {

        public static final String TABLE_NAME = "crm_modules";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CRM_MODULES);

        /**
         * Mime Type for CRM Modules Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CRM_MODULES;

        /**
         * Mime Type for CRM Modules Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CRM_MODULES;

        private CRMModulesTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Module ID
             * Type TEXT
             */
            String MODULE_ID = "module_id";

            /**
             * Module Name
             * Type TEXT
             */
            String MODULE_NAME = "module_name";

            /**
             * Module Display Name
             * Type TEXT
             */
            String MODULE_DISPLAY_NAME = "module_display_name";

            /**
             * Module Query Name
             * Type TEXT
             */
            String MODULE_QUERY_NAME = "module_query_name";

            /**
             * CRM ORG ID
             * Type TEXT
             */
            String ORG_ID = "org_id";
        }
    }

    public static final class CRMNewModulesTable {

        public static final String TABLE_NAME = "crm_new_modules";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CRM_NEW_MODULES);

        /**
         * Mime Type for CRM New Modules Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CRM_NEW_MODULES;

        /**
         * Mime Type for CRM New Modules Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CRM_NEW_MODULES;

        private CRMNewModulesTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Module ID
             * Type TEXT
             */
            String MODULE_ID = "module_id";

            /**
             * Module Name
             * Type TEXT
             */
            String MODULE_NAME = "module_name";

            /**
             * Module Display Name
             * Type TEXT
             */
            String MODULE_DISPLAY_NAME = "module_display_name";

            /**
             * Module Query Name
             * Type TEXT
             */
            String MODULE_QUERY_NAME = "module_query_name";

            /**
             * CRM ORG ID
             * Type TEXT
             */
            String ORG_ID = "org_id";

            /**
             * CRM Profile name
             * Type TEXT
             */
            String PROFILE = "profile";
        }
    }

    public static final class DeskPortalsTable {

        public static final String TABLE_NAME = "desk_portals";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_DESK_PORTALS);

        /**
         * Mime Type for Desk Portals Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DESK_PORTALS;

        /**
         * Mime Type for Desk Portals Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DESK_PORTALS;

        private DeskPortalsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * PORTAL ID
             * Type TEXT
             */
            String PORTAL_ID = "portal_id";

            /**
             * PORTAL Name
             * Type TEXT
             */
            String PORTAL_NAME = "portal_name";

            /**
             * Is this portal enabled
             * Type INTEGER
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Is default portal
             * Type INTEGER
             */
            String IS_DEF_PORTAL = "is_default";

            /**
             * Order of portals
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    public static final class DeskModulesTable {

        public static final String TABLE_NAME = "desk_modules";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_DESK_MODULES);

        /**
         * Mime Type for Desk Modules Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DESK_MODULES;

        /**
         * Mime Type for Desk Modules Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DESK_MODULES;

        private DeskModulesTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Module ID
             * Type TEXT
             */
            String MODULE_ID = "module_id";

            /**
             * Module Name
             * Type TEXT
             */
            String MODULE_NAME = "module_name";

            /**
             * Portal ID
             * Type TEXT
             */
            String PORTAL_ID = "portal_id";
        }
    }

    public static final class DeskDepartmentsTable {

        public static final String TABLE_NAME = "desk_departments";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_DESK_DEPARTMENTS);

        /**
         * Mime Type for Desk Dept Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DESK_DEPARTMENTS;

        /**
         * Mime Type for Desk Dept Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DESK_DEPARTMENTS;

        private DeskDepartmentsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Dept ID
             * Type TEXT
             */
            String DEPT_ID = "dept_id";

            /**
             * Dept Name
             * Type TEXT
             */
            String DEPT_NAME = "dept_name";

            /**
             * Portal ID
             * Type TEXT
             */
            String PORTAL_ID = "portal_id";
        }
    }

    public static final class PeopleDepartmentsTable {

        public static final String TABLE_NAME = "people_departments";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_PEOPLE_DEPARTMENTS);

        /**
         * Mime Type for People Dept Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PEOPLE_DEPARTMENTS;

        /**
         * Mime Type for People Dept Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PEOPLE_DEPARTMENTS;

        private PeopleDepartmentsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Dept ID
             * Type TEXT
             */
            String DEPARTMENT_ID = "department_id";

            /**
             * Dept Name
             * Type TEXT
             */
            String DEPARTMENT_NAME = "department_name";

            /**
             * Org id
             * Type TEXT
             */
            String ORG_ID = "org_id";
        }
    }

    public static final class MailAcntTagsTable {

        public static final String TABLE_NAME = "mail_tags";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_MAIL_TAGS);

        /**
         * Mime Type for Mail Accounts Tags Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MAIL_TAGS;

        /**
         * Mime Type for Mail Accounts Tags Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MAIL_TAGS;

        private MailAcntTagsTable() {}

        /**
         * Does not extend ZOSBaseColumns. Rows are tied to an account through ACCOUNT_ID only, and
         * no _ID constant is exposed.
         */
        public interface Columns {
            /**
             * Account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";

            /**
             * Tag ID
             * Type TEXT
             */
            String TAG_ID = "tag_id";

            /**
             * Tag name
             * Type TEXT
             */
            String TAG_NAME = "tag_name";

            /**
             * Tag color code
             * Type TEXT
             */
            String TAG_COLOR_CODE = "color_code";
        }
    }

    public static final class MailAcntFoldersTable {

        public static final String TABLE_NAME = "mail_folders";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_MAIL_FOLDERS);

        /**
         * Mime Type for Mail Accounts Folder Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MAIL_FOLDERS;

        /**
         * Mime Type for Mail Accounts Folder Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MAIL_FOLDERS;

        private MailAcntFoldersTable() {}

        /**
         * Does not extend ZOSBaseColumns, so only ACCOUNT_ID links a folder to its mail account.
         */
        public interface Columns {
            /**
             * Account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";

            /**
             * Folder ID
             * Type TEXT
             */
            String FOLDER_ID = "folder_id";

            /**
             * Folder name
             * Type TEXT
             */
            String FOLDER_NAME = "folder_name";
        }
    }

    public static final class MailAccountsTable {

        public static final String TABLE_NAME = "mail_accounts";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_MAIL_ACCOUNTS);

        /**
         * Mime Type for Mail Accounts Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MAIL_ACCOUNTS;

        /**
         * Mime Type for Mail Accounts Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MAIL_ACCOUNTS;

        private MailAccountsTable() {}

        /**
         * IS_DEF_ACNT, like every IS_DEF_* constant in this class, maps to the same "is_default"
         * column name. The constant names differ by table, but the stored column does not.
         */
        public interface Columns extends ZOSBaseColumns {
            /**
             * Account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";

            /**
             * Email address
             * Type TEXT
             */
            String EMAIL_ADRS = "email_address";

            /**
             * Name of the account
             * Type TEXT
             */
            String DISPLAY_NAME = "display_name";

            /**
             * Type of account
             * Type TEXT
             */
            String ACCOUNT_TYPE = "account_type";

            /**
             * Is default account
             * Type INTEGER
             */
            String IS_DEF_ACNT = "is_default";

            /**
             * Is this account enable to search
             * Type INTEGER
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Order of accounts
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    public static final class EverNoteAccountsTable {

        public static final String TABLE_NAME = "evernote_accounts";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_EVERNOTE_ACCOUNTS);

        /**
         * Mime Type for Notebook Accounts Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_EVERNOTE_ACCOUNTS;

        /**
         * Mime Type for Notebook Accounts Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_EVERNOTE_ACCOUNTS;

        private EverNoteAccountsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Type of account
             * Type TEXT
             */
            String ACCOUNT_TYPE = "account_type";

            /**
             * Email address
             * Type TEXT
             */
            String EMAIL_ADRS = "email_address";

            /**
             * App ID of the service
             * Type TEXT
             */
            String APP_ID = "app_id";

            /**
             * Is this account enable to search
             * Type INTEGER
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Order of notebook account
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";

            /**
             * account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";
        }
    }

    public static final class EverNoteNoteBookTable {

        public static final String TABLE_NAME = "evernote_folders";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_EVERNOTE_NOTEBOOK);

        /**
         * Mime Type for Notebook Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_EVERNOTE_NOTEBOOK;

        /**
         * Mime Type for Notebook Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_EVERNOTE_NOTEBOOK;

        private EverNoteNoteBookTable() {}

        /**
         * Does not extend ZOSBaseColumns. Notebooks are linked to their account through
         * ACCOUNT_ID.
         */
        public interface Columns {
            /**
             * Account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";

            /**
             * Folder ID
             * Type TEXT
             */
            String FOLDER_ID = "folder_id";

            /**
             * Folder name
             * Type TEXT
             */
            String FOLDER_NAME = "folder_name";
        }
    }

    public static final class OutLookAccountsTable {

        public static final String TABLE_NAME = "outlook_accounts";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_OUTLOOK_ACCOUNTS);

        /**
         * Mime Type for Outlook Accounts Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_OUTLOOK_ACCOUNTS;

        /**
         * Mime Type for Outlook Accounts Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_OUTLOOK_ACCOUNTS;

        private OutLookAccountsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Type of account
             * Type TEXT
             */
            String ACCOUNT_TYPE = "account_type";

            /**
             * Email address
             * Type TEXT
             */
            String EMAIL_ADRS = "email_address";

            /**
             * App ID of the service
             * Type TEXT
             */
            String APP_ID = "app_id";

            /**
             * Is this account enable to search
             * Type INTEGER
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Order of Outlook account
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";

            /**
             * account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";
        }
    }

    public static final class OutLookFoldersTable {

        public static final String TABLE_NAME = "outlook_folders";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_OUTLOOK_FOLDERS);

        /**
         * Mime Type for Outlook Folders Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_OUTLOOK_FOLDERS;

        /**
         * Mime Type for Outlook Folders Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_OUTLOOK_FOLDERS;

        private OutLookFoldersTable() {}

        /**
         * Does not extend ZOSBaseColumns. Folders are linked to their Outlook account through
         * ACCOUNT_ID.
         */
        public interface Columns {
            /**
             * Account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";

            /**
             * Folder ID
             * Type TEXT
             */
            String FOLDER_ID = "folder_Id";

            /**
             * Folder name
             * Type TEXT
             */
            String FOLDER_NAME = "folder_name";
        }
    }

    public static final class ZendeskAccountsTable {

        public static final String TABLE_NAME = "zendesk_accounts";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_ZENDESK_ACCOUNTS);

        /**
         * Mime Type for Zendesk Accounts Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_ZENDESK_ACCOUNTS;

        /**
         * Mime Type for Zendesk Accounts Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_ZENDESK_ACCOUNTS;

        private ZendeskAccountsTable() {}

        /**
         * The constant is named IS_DEF_PORTAL here even though this is an accounts table. The
         * column it names is "is_default", the same as every other default flag.
         */
        public interface Columns extends ZOSBaseColumns {
            /**
             * Account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";

            /**
             * App ID
             * Type TEXT
             */
            String APP_ID = "app_id";

            /**
             * Email address
             * Type TEXT
             */
            String EMAIL_ADRS = "email_address";

            /**
             * Is default account
             * Type INTEGER
             */
            String IS_DEF_PORTAL = "is_default";

            /**
             * Is this account enable to search
             * Type INTEGER
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Order of Zendesk accounts
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    public static final class ZendeskOrganisationTable {

        public static final String TABLE_NAME = "zendesk_org";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_ZENDESK_ORG);

        /**
         * Mime Type for Zendesk Org Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_ZENDESK_ORG;

        /**
         * Mime Type for Zendesk Org Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_ZENDESK_ORG;

        private ZendeskOrganisationTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Org ID
             * Type TEXT
             */
            String ORG_ID = "org_id";

            /**
             * Org Name
             * Type TEXT
             */
            String ORG_NAME = "org_name";

            /**
             * Account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";
        }
    }

    public static final class ConnectorOrganisationTable {

        public static final String TABLE_NAME = "connector_org";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CONNECTOR_ORG);

        /**
         * Mime Type for Connector Org Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONNECTOR_ORG;

        /**
         * Mime Type for Connector Org Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONNECTOR_ORG;

        private ConnectorOrganisationTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Connector Org ID
             * Type TEXT
             */
            String ORG_ID = "org_id";

            /**
             * Connector Org Name
             * Type TEXT
             */
            String ORG_NAME = "org_name";

            /**
             * Connector Is Enabled
             * Type INT
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Connector Display order
             * Type INT
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    public static final class BooksOrganisationTable {

        public static final String TABLE_NAME = "books_org";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_BOOKS_ORG);

        /**
         * Mime Type for Books Org Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_BOOKS_ORG;

        /**
         * Mime Type for Books Org Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_BOOKS_ORG;

        private BooksOrganisationTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Books Org ID
             * Type TEXT
             */
            String ORG_ID = "org_id";

            /**
             * Books Org Name
             * Type TEXT
             */
            String ORG_NAME = "org_name";

            /**
             * Books Is Enabled
             * Type INT
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Is this default org
             * Type INTEGER
             */
            String IS_DEF_ORG = "is_default";

            /**
             * Order of Books orgs
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    public static final class InvoiceOrganisationTable {

        public static final String TABLE_NAME = "invoice_org";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_INVOICE_ORG);

        /**
         * Mime Type for Invoice Org Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_INVOICE_ORG;

        /**
         * Mime Type for Invoice Org Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_INVOICE_ORG;

        private InvoiceOrganisationTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Invoice Org ID
             * Type TEXT
             */
            String ORG_ID = "org_id";

            /**
             * Invoice Org Name
             * Type TEXT
             */
            String ORG_NAME = "org_name";

            /**
             * Invoice Is Enabled
             * Type INT
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Is this default org
             * Type INTEGER
             */
            String IS_DEF_ORG = "is_default";

            /**
             * Order of Invoice orgs
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    public static final class InventoryOrganisationTable {

        public static final String TABLE_NAME = "inventory_org";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_INVENTORY_ORG);

        /**
         * Mime Type for Inventory Org Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_INVENTORY_ORG;

        /**
         * Mime Type for Inventory Org Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_INVENTORY_ORG;

        private InventoryOrganisationTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Inventory Org ID
             * Type TEXT
             */
            String ORG_ID = "org_id";

            /**
             * Inventory Org Name
             * Type TEXT
             */
            String ORG_NAME = "org_name";

            /**
             * Inventory Is Enabled
             * Type INT
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Is this default org
             * Type INTEGER
             */
            String IS_DEF_ORG = "is_default";

            /**
             * Order of Inventory orgs
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    public static final class HelpPageServicesTable {

        public static final String TABLE_NAME = "help_page_services";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_HELP_PAGE_SERVICES);

        /**
         * Mime Type for Help Page Services Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_HELP_PAGE_SERVICES;

        /**
         * Mime Type for Help Page Services Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_HELP_PAGE_SERVICES;

        private HelpPageServicesTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Name of the service
             * Type TEXT
             */
            String SERVICE_DISPLAY_NAME = "service_name";

            /**
             * Service key
             * Type TEXT
             */
            String SERVICE_KEY = "service_key";

            /**
             * Org id
             * Type TEXT
             */
            String ORG_ID = "org_id";

        }
    }

    public static final class CalendarServicesTable {

        public static final String TABLE_NAME = "calendar_services";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CALENDAR_SERVICES);

        /**
         * Mime Type for Calendar Services Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CALENDAR_SERVICES;

        /**
         * Mime Type for Calendar Services Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CALENDAR_SERVICES;

        private CalendarServicesTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Name of the service
             * Type TEXT
             */
            String SERVICE_DISPLAY_NAME = "service_display_name";

            /**
             * Module ID
             * Type TEXT
             */
            String MODULE_ID = "module_id";

            /**
             * Is this service enabled
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Order of calendar services
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    public static final class UserWikisTable {

        public static final String TABLE_NAME = "user_wikis";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_USER_WIKIS);

        /**
         * Mime Type for User Wikis Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_WIKIS;

        /**
         * Mime Type for User Wikis Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_WIKIS;

        private UserWikisTable() {}

        /**
         * Values stored in the WIKI_TYPE column. Rows already in the database keep these numbers,
         * so existing values must not be renumbered.
         */
        public interface WikiType {
            int PERSONAL = 0;
            int SUBSCRIBED = 1;
        }

        public interface Columns extends ZOSBaseColumns {
            /**
             * Wiki ID
             * Type INT
             */
            String WIKI_ID = "wiki_id";

            /**
             * Wiki Name
             * Type TEXT
             */
            String WIKI_NAME = "wiki_name";

            /**
             * Wiki Type
             * Type INT
             */
            String WIKI_TYPE = "wiki_type";

            /**
             * IS DEF Wiki
             * Type INT
             */
            String IS_DEF_WIKI = "is_default";

            /**
             * Is this wiki is enabled
             * Type INT
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Wiki displayOrder
             * Type INT
             */
            String DISPLAY_ORDER = "display_order";

        }
    }

    public static final class DropBoxAccountsTable {

        public static final String TABLE_NAME = "dropbox_accounts";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_DROPBOX_ACCOUNTS);

        /**
         * Mime Type for Dropbox Accounts Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DROPBOX_ACCOUNTS;

        /**
         * Mime Type for Dropbox Accounts Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DROPBOX_ACCOUNTS;

        private DropBoxAccountsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Type of account
             * Type TEXT
             */
            String ACCOUNT_TYPE = "account_type";

            /**
             * Email address
             * Type TEXT
             */
            String EMAIL_ADRS = "email_address";

            /**
             * App ID of the service
             * Type TEXT
             */
            String APP_ID = "app_id";

            /**
             * Is this account enable to search
             * Type INTEGER
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Order of Dropbox account
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";

            /**
             * account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";
        }
    }

    public static final class BoxAccountsTable {

        public static final String TABLE_NAME = "box_accounts";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_BOX_ACCOUNTS);

        /**
         * Mime Type for Box Accounts Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_BOX_ACCOUNTS;

        /**
         * Mime Type for Box Accounts Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_BOX_ACCOUNTS;

        private BoxAccountsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Type of account
             * Type TEXT
             */
            String ACCOUNT_TYPE = "account_type";

            /**
             * Email address
             * Type TEXT
             */
            String EMAIL_ADRS = "email_address";

            /**
             * App ID of the service
             * Type TEXT
             */
            String APP_ID = "app_id";

            /**
             * Is this account enable to search
             * Type INTEGER
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Order of Box account
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";

            /**
             * account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";
        }
    }

    public static final class WorkDriveFoldersTable {

        public static final String TABLE_NAME = "workdrive_folders";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_WORKDRIVE_FOLDERS);

        /**
         * Mime Type for Work Drive Folders Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_WORKDRIVE_FOLDERS;

        /**
         * Mime Type for Work Drive Folders Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_WORKDRIVE_FOLDERS;

        private WorkDriveFoldersTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Order of work drive folders
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";

            /**
             * Folder ID
             * Type TEXT
             */
            String FOLDER_ID = "folder_id";

            /**
             * Team ID
             * Type TEXT
             */
            String TEAM_ID = "team_id";

            /**
             * Folder Name
             * Type TEXT
             */
            String FOLDER_NAME = "folder_name";
        }
    }

    public static final class WorkDriveTeamsTable {

        public static final String TABLE_NAME = "workdrive_teams";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_WORKDRIVE_TEAMS);

        /**
         * Mime Type for Work Drive Teams Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_WORKDRIVE_TEAMS;

        /**
         * Mime Type for Work Drive Teams Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_WORKDRIVE_TEAMS;

        private WorkDriveTeamsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Team ID
             * Type TEXT
             */
            String TEAM_ID = "team_id";

            /**
             * Team Name
             * Type TEXT
             */
            String TEAM_NAME = "team_name";

            /**
             * IS DEF Team
             * Type INT
             */
            String IS_DEF_TEAM = "is_default";

            /**
             * Order of work drive teams
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    public static final class GDriveAccountsTable {

        public static final String TABLE_NAME = "g_drive_accounts";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_GDRIVE_ACCOUNTS);

        /**
         * Mime Type for Google Drive Accounts Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_GDRIVE_ACCOUNTS;

        /**
         * Mime Type for Google Drive Accounts Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_GDRIVE_ACCOUNTS;

        private GDriveAccountsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Type of account
             * Type TEXT
             */
            String ACCOUNT_TYPE = "account_type";

            /**
             * Email address
             * Type TEXT
             */
            String EMAIL_ADRS = "email_address";

            /**
             * App ID of the service
             * Type TEXT
             */
            String APP_ID = "app_id";

            /**
             * Is this account enable to search
             * Type INTEGER
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Order of Google Drive account
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";

            /**
             * account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";
        }
    }

    public static final class OneDriveAccountsTable {

        public static final String TABLE_NAME = "onedrive_accounts";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_ONEDRIVE_ACCOUNTS);

        /**
         * Mime Type for OneDrive Accounts Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_ONEDRIVE_ACCOUNTS;

        /**
         * Mime Type for OneDrive Accounts Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_ONEDRIVE_ACCOUNTS;

        private OneDriveAccountsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * Type of account
             * Type TEXT
             */
            String ACCOUNT_TYPE = "account_type";

            /**
             * Email address
             * Type TEXT
             */
            String EMAIL_ADRS = "email_address";

            /**
             * App ID of the service
             * Type TEXT
             */
            String APP_ID = "app_id";

            /**
             * Is this account enable to search
             * Type INTEGER
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Order of OneDrive account
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";

            /**
             * account ID
             * Type TEXT
             */
            String ACCOUNT_ID = "account_id";
        }
    }

    public static final class PortalsTable {

        public static final String TABLE_NAME = "portals";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_PORTALS);

        /**
         * Mime Type for Portals Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PORTALS;

        /**
         * Mime Type for Portals Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PORTALS;

        private PortalsTable() {}

        public interface Columns extends ZOSBaseColumns {
            /**
             * PORTAL ID
             * Type TEXT
             */
            String PORTAL_ID = "portal_id";

            /**
             * SERVICE_PORTAL_ID
             * Type TEXT
             */
            String SERVICE_PORTAL_ID = "service_portal_id";

            /**
             * PORTAL Name
             * Type TEXT
             */
            String PORTAL_NAME = "portal_name";

            /**
             * Name of the service
             * Type TEXT
             */
            String SERVICE_NAME = "service_name";

            /**
             * Is this portal enabled
             * Type INTEGER
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Is default portal
             * Type INTEGER
             */
            String IS_DEF_PORTAL = "is_default";

            /**
             * Order of portals
             * Type INTEGER
             */
            String DISPLAY_ORDER = "display_order";
        }
    }

    /**
     * Not the same table as HistorySearchTable. This one is search_history at path
     * "searchhistory", and it carries per-result mention data and a timestamp. HistorySearchTable
     * is history_search at path "historysearch".
     */
    public static final class SearchHistoryTable {

        public static final String TABLE_NAME = "search_history";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_SEARCH_HISTORY);

        /**
         * Mime Type for Search History Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_SEARCH_HISTORY;

        /**
         * Mime Type for Search History Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_SEARCH_HISTORY;

        private SearchHistoryTable() {}

        /**
         * Several columns here share their names with HistorySearchTable columns. Code that builds
         * queries by column name alone must pick the right table.
         */
        public interface Columns extends ZOSBaseColumns {

            /**
             * Type of search
             */
            String SEARCH_TYPE = "search_type";

            /** Search query text
             * Type TEXT
             */
            String SEARCH_QUERY = "search_query";

            /**
             * Search query id
             * Type TEXT
             */
            String SEARCH_ID = "search_id";

            /**
             * Search result count
             * Type INTEGER
             */
            String RESULT_COUNT = "result_count";

            /**
             * Mentioned row ZUID text
             * Type TEXT
             */
            String MENTION_ZUID = "mention_zuid";

            /**
             * Mentioned row User name
             * Type TEXT
             */
            String MENTION_USER_NAME = "mention_user_name";

            /**
             * Mentioned row User Mail ID
             * Type TEXT
             */
            String MENTION_USER_MAIL_ID = "mention_user_mail_id";

            /**
             * Mentioned row User image url
             * Type TEXT
             */
            String MENTION_USER_IMG_URL = "mention_user_img_url";

            /**
             * Timestamp
             * Type datetime
             */
            String TIMESTAMP = "timestamp";
        }

        /**
         * Index names for search_history, one over the account ZUID and one over the timestamp.
         */
        public interface Indices {
            String ACCOUNT_ZUID_INDEX = "hist_acnts_zuid_idx";

            String TIMESTAMP_INDEX = "search_timestamp_idx";
        }
    }

    public static final class SavedCardsTable {

        public static final String TABLE_NAME = "saved_cards";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_SAVED_CARDS);

        /**
         * Mime Type for Saved Cards Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_SAVED_CARDS;

        /**
         * Mime Type for Saved Cards Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_SAVED_CARDS;

        private SavedCardsTable() { }

        /**
         * SAVED_SEARCH_ID exists here but not in SavedSearchTable. That is the one column name the
         * two tables do not share.
         */
        public interface Columns extends ZOSBaseColumns {

            String SERVICE_NAME = "service_name";

            /** Search query JSON
             * Type TEXT
             */
            String QUERY_JSON = "query_json";

            /**
             * Saved search id
             * Type TEXT
             */
            String SAVED_SEARCH_ID = "saved_search_id";

            String SAVED_SEARCH_NAME = "saved_search_name";

            String SAVED_SEARCH_DESCRIPTION = "saved_search_description";

            /**
             * Timestamp
             * Type datetime
             */
            String TIMESTAMP = "timestamp";
        }

        public interface Indices {

            String ACCOUNT_ZUID_INDEX = "accounts_zuid_idx";

        }
    }

    public static final class SavedSearchTable {

        public static final String TABLE_NAME = "saved_search";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_SAVED_SEARCH);

        /**
         * Mime Type for Saved Search Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_SAVED_SEARCH;

        /**
         * Mime Type for Saved Search Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_SAVED_SEARCH;

        private SavedSearchTable() { }

        /**
         * Same column set as SavedCardsTable except SAVED_SEARCH_ID.
         */
        public interface Columns extends ZOSBaseColumns {

            String SERVICE_NAME = "service_name";

            /** Search query JSON
             * Type TEXT
             */
            String QUERY_JSON = "query_json";

            String SAVED_SEARCH_NAME = "saved_search_name";

            String SAVED_SEARCH_DESCRIPTION = "saved_search_description";

            /**
             * Timestamp
             * Type datetime
             */
            String TIMESTAMP = "timestamp";
        }

        public interface Indices {

            String ACCOUNT_ZUID_INDEX = "accounts_zuid_idx";

        }
    }

    public static final class CardsZuidTable {

        public static final String TABLE_NAME = "cards_zuid";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CARDS_ZUID);

        /**
         * Mime Type for Cards ZUID Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CARDS_ZUID;

        /**
         * Mime Type for Cards ZUID Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CARDS_ZUID;

        private CardsZuidTable() { }

        /**
         * CARDS_ZUID maps to "user_zuid", not "cards_zuid". Queries must use the constant rather
         * than a name guessed from the table.
         */
        public interface Columns extends ZOSBaseColumns {

            /**
             * User Name value
             * Type TEXT
             */
            String USER_NAME = "user_name";

            /**
             * User ZUID value
             * Type INT
             */
            String CARDS_ZUID = "user_zuid";

            /**
             * Timestamp
             * Type datetime
             */
            String TIMESTAMP = "timestamp";
        }

        public interface Indices {

            String ACCOUNT_ZUID_INDEX = "accounts_zuid_idx";

        }
    }

    public static final class ReportsWorkspacesTable {

        public static final String TABLE_NAME = "reports_workspaces";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_REPORTS_WORKSPACES);

        /**
         * Mime Type for Reports Workspaces Table - list of items
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_REPORTS_WORKSPACES;

        /**
         * Mime Type for Reports Workspaces Table - single item
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_REPORTS_WORKSPACES;

        private ReportsWorkspacesTable() {}

        /**
         * Values stored in the WORKSPACE_TYPE column. As with WikiType, stored rows depend on
         * these exact numbers.
         */
        public interface WorkspaceType {
            int PERSONAL = 0;
            int SHARED = 1;
        }

        /**
         * ORGID maps to "org_id", the same column name that ORG_ID uses in the other tables.
         */
        public interface Columns extends ZOSBaseColumns {
            /**
             * Workspace ID
             * Type INT
             */
            String WORKSPACE_ID = "workspace_id";

            /**
             * Workspace Name
             * Type TEXT
             */
            String WORKSPACE_NAME = "workspace_name";

            /**
             * Workspace Type
             * Type INT
             */
            String WORKSPACE_TYPE = "workspace_type";

            /**
             * IS DEF Workspace
             * Type INT
             */
            String IS_DEF_WORKSPACE = "is_default";

            /**
             * Is this workspace is enabled
             * Type INT
             */
            String IS_ENABLED = "is_enabled";

            /**
             * Workspace displayOrder
             * Type INT
             */
            String DISPLAY_ORDER = "display_order";

            /**
             * Workspace org ID
             * Type INT
             */
            String ORGID = "org_id";
        }
    }
}
