/*
 * Sets up and maintains the SDK's SQLCipher-encrypted SQLite database as a lazily created
 * singleton keyed with a password from SecureKeyUtil. The schema is built by a fixed sequence of
 * CREATE statements in onCreate. Upgrades first rekey databases that cross version 14, then run
 * one asset SQL script per version step. onOpen turns on foreign keys for each connection, which
 * the ON DELETE CASCADE clauses need so that removing a user_accounts row clears that account's
 * dependent rows. The class also drops the whole schema, rekeys the live database, runs an
 * in-place cipher migration of a database file, and reads single scalar values through
 * QueryHelper.
 */
package com.zoho.searchsdk.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.text.TextUtils;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.security.SecureKeyUtil;
import com.zoho.searchsdk.util.ZOSLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.util.Date;

import net.zetetic.database.sqlcipher.SQLiteClosable;
import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

/**
 * Helper class used to manage the encrypted SQLite database of the search SDK
 */
public class ZOSDBHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "ZohoSearchSDK.db";

    /**
     * The value is joined into the truncation trigger's SQL when the class loads. Because that
     * trigger is created only in onCreate, changing it affects only newly created databases unless
     * a migration script recreates the trigger.
     */
    private static final int MAX_RECENT_SEARCHES = 5000; // Recent 5000 searches will be stored on disk

    /**
     * Each account is one row keyed by zuid, and re-inserting an existing zuid replaces the row.
     * Most other tables point at this zuid through account_zuid.
     */
    private static final String SQL_CREATE_ACCOUNTS_TABLE =
            "CREATE TABLE user_accounts (zuid INTEGER PRIMARY KEY,zoid INTEGER DEFAULT -1,email TEXT DEFAULT NULL,display_name TEXT DEFAULT NULL,first_name TEXT DEFAULT NULL,last_name TEXT DEFAULT NULL,country TEXT DEFAULT NULL,timezone TEXT DEFAULT NULL,language TEXT DEFAULT NULL,UNIQUE (zuid) ON CONFLICT REPLACE)";

    /**
     * Each account has at most one row per service_name, and re-inserting the same pair replaces
     * it. sort_by defaults to 1, and both flags default to 0.
     */
    private static final String SQL_CREATE_USERAPPS_TABLE =
            "CREATE TABLE user_apps (_id INTEGER PRIMARY KEY AUTOINCREMENT,service_name TEXT NOT NULL,is_supported INTEGER DEFAULT 0,is_enabled INTEGER DEFAULT 0,sort_by INTEGER DEFAULT 1,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,service_name) ON CONFLICT REPLACE)";

    /**
     * user_zuid is a text primary key, so a given user_zuid can appear only once across all
     * accounts.
     */
    private static final String SQL_CREATE_CARDS_ZUID_TABLE =
            "CREATE TABLE cards_zuid (user_zuid TEXT NOT NULL PRIMARY KEY,user_name TEXT NOT NULL,timestamp INTEGER,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,user_zuid) ON CONFLICT REPLACE)";

    /**
     * This full-text (fts4) table holds query text keyed by search_id, mirroring search_history.
     * Its rows are removed by the search_history delete trigger, not by foreign keys.
     */
    private static final String SQL_CREATE_HISTORYSEARCH_TABLE =
            "CREATE VIRTUAL TABLE history_search USING fts4(search_id INTEGER PRIMARY KEY,search_query TEXT,delete_criteria TEXT,mention_zuid TEXT DEFAULT 0)";

    /**
     * Search history is stored per account, with search_id assigned by AUTOINCREMENT. The
     * timestamp column drives both the truncation trigger and the timestamp index.
     */
    private static final String SQL_CREATE_SEARCHHIST_TABLE =
            "CREATE TABLE search_history (search_id INTEGER PRIMARY KEY AUTOINCREMENT,search_type TEXT DEFAULT NULL,search_query TEXT NOT NULL,mention_zuid INTEGER DEFAULT -1,mention_user_name TEXT DEFAULT NULL,mention_user_mail_id TEXT DEFAULT NULL,mention_user_img_url TEXT DEFAULT NULL,result_count INTEGER,timestamp INTEGER,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,search_id) ON CONFLICT REPLACE)";

    /**
     * Speeds up filtering history by account.
     */
    private static final String SQL_CREATE_HISTORY_ACCOUNT_ZUID_IDX =
            "CREATE INDEX hist_acnts_zuid_idx ON search_history(account_zuid)";

    /**
     * Supports the ORDER BY timestamp scan in the truncation trigger.
     */
    private static final String SQL_CREATE_HISTORY_TIMESTAMP_IDX =
            "CREATE INDEX search_timestamp_idx ON search_history(timestamp)";

    /**
     * After each insert, if the table holds more than MAX_RECENT_SEARCHES rows, the oldest excess
     * rows by timestamp are deleted. For example, with 5001 rows the LIMIT is 5001 - 5000 = 1, so
     * the single oldest search goes. The count covers all accounts together, not each account
     * separately.
     */
    private static final String SQL_CREATE_SEARCHHISTORY_TRUNCATE_OLDER_SEARCHES_TRIGGER =
            "CREATE TRIGGER IF NOT EXISTS truncate_old_searches AFTER INSERT ON search_history" +
                    " WHEN ((SELECT COUNT(search_id) FROM search_history) > " + MAX_RECENT_SEARCHES + ")" +
                    "\nBEGIN\n" +
                    " DELETE FROM search_history WHERE search_id IN (" +
                    "SELECT search_id FROM search_history ORDER BY timestamp ASC" +
                    " LIMIT (SELECT COUNT(search_id) - " + MAX_RECENT_SEARCHES + " FROM search_history));" +
                    "\nEND;";

    /**
     * Deleting a history row also deletes its full-text twin with the same search_id. This
     * includes rows removed by the truncation trigger.
     */
    private static final String SQL_CREATE_SEARCHHISTORY_DELETE_TRIGGER =
            "CREATE TRIGGER IF NOT EXISTS search_history_delete DELETE ON search_history" +
                    "\nBEGIN\n" +
                    " DELETE FROM history_search WHERE search_id = OLD.search_id;" +
                    "\nEND;";

    /**
     * Mail accounts belong to a user account and are the parent of mail_folders and mail_tags
     * through account_id.
     */
    private static final String SQL_CREATE_MAILACCOUNTS_TABLE =
            "CREATE TABLE mail_accounts (account_id INTEGER PRIMARY KEY,account_type INTEGER DEFAULT 0,display_name TEXT DEFAULT NULL,email_address TEXT NOT NULL,is_default INTEGER DEFAULT 0,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,account_id) ON CONFLICT REPLACE)";

    /**
     * Folders are unique per mail account and cascade away when their mail_accounts row is
     * deleted. The foreign key points at mail_accounts, not user_accounts.
     */
    private static final String SQL_CREATE_MAILACNT_FOLDERS_TABLE =
            "CREATE TABLE mail_folders (_id INTEGER PRIMARY KEY AUTOINCREMENT,folder_id INTEGER,folder_name TEXT NOT NULL,account_id INTEGER,FOREIGN KEY(account_id) REFERENCES mail_accounts(account_id) ON DELETE CASCADE,UNIQUE (account_id,folder_id) ON CONFLICT REPLACE)";

    /**
     * Tags follow the same rules as mail_folders: they are unique per mail account and cascade
     * from mail_accounts.
     */
    private static final String SQL_CREATE_MAILACNT_TAGS_TABLE =
            "CREATE TABLE mail_tags (_id INTEGER PRIMARY KEY AUTOINCREMENT,tag_id INTEGER,tag_name TEXT NOT NULL,color_code TEXT NOT NULL,account_id INTEGER,FOREIGN KEY(account_id) REFERENCES mail_accounts(account_id) ON DELETE CASCADE,UNIQUE (account_id,tag_id) ON CONFLICT REPLACE)";

    /**
     * Portals are keyed by portal_id, with per-account ordering and enable flags.
     */
    private static final String SQL_CREATE_DESK_PORTALS_TABLE =
            "CREATE TABLE desk_portals (portal_id INTEGER PRIMARY KEY,portal_name INTEGER DEFAULT 0,is_default INTEGER DEFAULT 0,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,portal_id) ON CONFLICT REPLACE)";

    /**
     * Uniqueness includes portal_id, so the same dept_id under two portals of one account gives
     * two rows.
     */
    private static final String SQL_CREATE_DESK_DEPARTMENTS_TABLE =
            "CREATE TABLE desk_departments (_id INTEGER PRIMARY KEY AUTOINCREMENT,dept_id INTEGER,dept_name TEXT NOT NULL,portal_id INTEGER,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,dept_id,portal_id) ON CONFLICT REPLACE)";

    /**
     * Like desk_departments, modules are unique per account, module and portal.
     */
    private static final String SQL_CREATE_DESK_MODULES_TABLE =
            "CREATE TABLE desk_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_id INTEGER,module_name TEXT NOT NULL,portal_id INTEGER,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,module_id,portal_id) ON CONFLICT REPLACE)";

    /**
     * Modules here are unique per account by module_name. Re-inserting a module with the same name
     * replaces the row, even if module_id differs.
     */
    private static final String SQL_CREATE_CRM_MODULES_TABLE =
            "CREATE TABLE crm_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_id INTEGER,org_id INTEGER,module_name TEXT NOT NULL,module_display_name TEXT NOT NULL,module_query_name TEXT NOT NULL,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,module_name) ON CONFLICT REPLACE)";

    /**
     * Unlike crm_modules, uniqueness is by module_id and org_id, and an optional profile text
     * column is added.
     */
    private static final String SQL_CREATE_CRM_NEW_MODULES_TABLE =
            "CREATE TABLE crm_new_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_id INTEGER,org_id INTEGER,profile TEXT,module_name TEXT NOT NULL,module_display_name TEXT NOT NULL,module_query_name TEXT NOT NULL,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,module_id,org_id) ON CONFLICT REPLACE)";

    /**
     * Uniqueness is per account and portal_id. _id is only a surrogate row key.
     */
    private static final String SQL_CREATE_CONNECT_PORTALS_TABLE =
            "CREATE TABLE connect_portals (_id INTEGER PRIMARY KEY AUTOINCREMENT,portal_id INTEGER,portal_name TEXT NOT NULL,is_default INTEGER DEFAULT 0,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,portal_id) ON CONFLICT REPLACE)";

    /**
     * Each account has one row per wiki_id, carrying a type, a default flag and display settings.
     */
    private static final String SQL_CREATE_USER_WIKIS_TABLE =
            "CREATE TABLE user_wikis (_id INTEGER PRIMARY KEY AUTOINCREMENT,wiki_id INTEGER,wiki_name TEXT NOT NULL,wiki_type INTEGER,is_default INTEGER DEFAULT 0,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,wiki_id) ON CONFLICT REPLACE)";

    /**
     * UNIQUE(contact_zuid) uses ON CONFLICT IGNORE, unlike the REPLACE used elsewhere. Inserting a
     * known contact_zuid leaves the existing row, including its usage_count, unchanged. The
     * constraint is global, not per account.
     */
    private static final String SQL_CREATE_USERCONTACTS_TABLE =
            "CREATE TABLE user_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_zuid INTEGER,first_name TEXT DEFAULT NULL,last_name TEXT DEFAULT NULL,nick_name TEXT DEFAULT NULL,email_address TEXT DEFAULT NULL,usage_count INTEGER DEFAULT 0,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (contact_zuid) ON CONFLICT IGNORE)";

    /**
     * Supports ordering or filtering contacts by usage_count.
     */
    private static final String SQL_CREATE_CONTACTS_USAGE_COUNT_IDX =
            "CREATE INDEX contacts_usage_count_idx ON user_contacts(usage_count)";

    /**
     * Speeds up looking up contacts by owning account.
     */
    private static final String SQL_CREATE_CONTACTS_ACCOUNT_ZUID_IDX =
            "CREATE INDEX accounts_zuid_idx ON user_contacts(account_zuid)";

    /**
     * This full-text index over contact names and email uses _id values that match
     * user_contacts._id. The delete trigger below depends on that match.
     */
    private static final String SQL_CREATE_USERCONTACTSSEARCH_TABLE =
            "CREATE VIRTUAL TABLE contacts_search USING fts4(_id INTEGER PRIMARY KEY,names TEXT,email TEXT)";

    /**
     * Keeps contacts_search in step when a contact row is deleted.
     */
    private static final String SQL_CREATE_USERCONTACTS_DELETE_TRIGGER =
            "CREATE TRIGGER IF NOT EXISTS user_contacts_delete DELETE ON user_contacts" +
                    "\nBEGIN\n" +
                    " DELETE FROM contacts_search WHERE _id = OLD._id;" +
                    "\nEND;";

    /**
     * The unique constraint has no conflict clause, so inserting a duplicate (account_zuid,
     * saved_search_name) fails instead of replacing. saved_search_name is also the primary key, so
     * it must be unique across all accounts.
     */
    private static final String SQL_CREATE_SAVED_SEARCH_TABLE =
            "CREATE TABLE saved_search (saved_search_name TEXT NOT NULL PRIMARY KEY,saved_search_description TEXT NOT NULL,service_name TEXT NOT NULL,query_json TEXT DEFAULT NULL,timestamp INTEGER,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,saved_search_name))";

    /**
     * Saved cards are keyed by saved_search_id, and a duplicate id for the same account replaces
     * the existing row.
     */
    private static final String SQL_CREATE_SAVED_CARDS_TABLE =
            "CREATE TABLE saved_cards (saved_search_name TEXT NOT NULL,saved_search_description TEXT DEFAULT NULL,saved_search_id TEXT NOT NULL PRIMARY KEY,service_name TEXT NOT NULL,query_json TEXT DEFAULT NULL,timestamp INTEGER,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,saved_search_id) ON CONFLICT REPLACE)";

    /**
     * Departments are unique per account and department_id, and org_id is stored alongside.
     */
    private static final String SQL_CREATE_PEOPLE_DEPARTMENTS_TABLE =
            "CREATE TABLE people_departments (_id INTEGER PRIMARY KEY AUTOINCREMENT,department_id INTEGER,org_id INTEGER,department_name TEXT NOT NULL,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,department_id) ON CONFLICT REPLACE)";

    /**
     * org_id is not in this statement; it is added by SQL_UPDATE_REPORTS_WORKSPACE_TABLE at the
     * end of onCreate.
     */
    private static final String SQL_CREATE_REPORTS_WORKSPACE_TABLE =
            "CREATE TABLE reports_workspaces (_id INTEGER PRIMARY KEY AUTOINCREMENT,workspace_id INTEGER,workspace_name TEXT NOT NULL,workspace_type INTEGER,is_default INTEGER DEFAULT 0,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,workspace_id) ON CONFLICT REPLACE)";

    /**
     * Each account has one row per service_key, and a repeated key replaces the row.
     */
    private static final String SQL_CREATE_HELP_PAGE_SERVICES_TABLE =
            "CREATE TABLE help_page_services (_id INTEGER PRIMARY KEY AUTOINCREMENT,service_key TEXT NOT NULL,service_name TEXT NOT NULL,org_id TEXT NOT NULL,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,service_key) ON CONFLICT REPLACE)";

    /**
     * Organisation rows are the parent of inventory_modules. Deleting an account cascades here,
     * and from here on to the modules.
     */
    private static final String INVENTORY_ORGANISATION_TABLE =
            "CREATE TABLE inventory_org (org_id INTEGER PRIMARY KEY,org_name TEXT NOT NULL,is_default INTEGER DEFAULT 0,display_order INTEGER,account_zuid INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,org_id) ON CONFLICT REPLACE)";

    /**
     * Modules hang off inventory_org rather than the account, so they are removed through the
     * two-step cascade from user_accounts.
     */
    private static final String INVENTORY_MODULES_TABLE =
            "CREATE TABLE inventory_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_name TEXT NOT NULL,org_id INTEGER,FOREIGN KEY(org_id) REFERENCES inventory_org(org_id) ON DELETE CASCADE,UNIQUE (org_id,module_name) ON CONFLICT REPLACE)";

    /**
     * This table has the same parent role for books_modules as inventory_org has for
     * inventory_modules.
     */
    private static final String BOOKS_ORGANISATION_TABLE =
            "CREATE TABLE books_org (org_id INTEGER PRIMARY KEY,is_default INTEGER DEFAULT 0,org_name TEXT NOT NULL,display_order INTEGER,account_zuid INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,org_id) ON CONFLICT REPLACE)";

    /**
     * Modules cascade from books_org and are unique by module_name within an org.
     */
    private static final String BOOKS_MODULES_TABLE =
            "CREATE TABLE books_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_name TEXT NOT NULL,org_id INTEGER,FOREIGN KEY(org_id) REFERENCES books_org(org_id) ON DELETE CASCADE,UNIQUE (org_id,module_name) ON CONFLICT REPLACE)";

    /**
     * This table is the parent of invoice_modules through org_id.
     */
    private static final String INVOICE_ORGANISATION_TABLE =
            "CREATE TABLE invoice_org (org_id INTEGER PRIMARY KEY,org_name TEXT NOT NULL,is_default INTEGER DEFAULT 0,display_order INTEGER,account_zuid INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,org_id) ON CONFLICT REPLACE)";

    /**
     * Modules cascade from invoice_org and are unique by module_name within an org.
     */
    private static final String INVOICE_MODULES_TABLE =
            "CREATE TABLE invoice_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_name TEXT NOT NULL,org_id INTEGER,FOREIGN KEY(org_id) REFERENCES invoice_org(org_id) ON DELETE CASCADE,UNIQUE (org_id,module_name) ON CONFLICT REPLACE)";

    /**
     * Modules are tied directly to the account and are unique by module_name within it.
     */
    private static final String CAMPAIGN_MODULES_TABLE =
            "CREATE TABLE campaign_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_id INTEGER,module_name TEXT NOT NULL,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,module_name) ON CONFLICT REPLACE)";

    /**
     * This table is the parent of connector_modules through org_id.
     */
    private static final String CONNECTOR_ORGANISATION_TABLE =
            "CREATE TABLE connector_org (org_id INTEGER PRIMARY KEY,org_name TEXT NOT NULL,display_order INTEGER,account_zuid INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,org_id) ON CONFLICT REPLACE)";

    /**
     * connector_id is a text primary key, while uniqueness within an org is by connector_name.
     * Rows cascade from connector_org.
     */
    private static final String CONNECTOR_MODULES_TABLE =
            "CREATE TABLE connector_modules (connector_id TEXT PRIMARY KEY,connector_name TEXT NOT NULL,display_order INTEGER,org_id INTEGER,FOREIGN KEY(org_id) REFERENCES connector_org(org_id) ON DELETE CASCADE,UNIQUE (org_id,connector_name) ON CONFLICT REPLACE)";

    /**
     * Teams are identified by text team_id and are unique per account.
     */
    private static final String WORKDRIVE_TEAMS_TABLE =
            "CREATE TABLE workdrive_teams (_id INTEGER PRIMARY KEY AUTOINCREMENT,team_id TEXT NOT NULL,team_name TEXT NOT NULL,is_default INTEGER DEFAULT 0,display_order INTEGER,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,team_id) ON CONFLICT REPLACE)";

    /**
     * This table declares no foreign key, so deleting an account or a team does not cascade to
     * these rows. Uniqueness is per team_id and folder_id.
     */
    private static final String WORKDRIVE_FOLDERS_TABLE =
            "CREATE TABLE workdrive_folders (_id INTEGER PRIMARY KEY AUTOINCREMENT,folder_id TEXT NOT NULL,folder_name TEXT NOT NULL,display_order INTEGER,team_id TEXT,account_zuid INTEGER,UNIQUE (team_id,folder_id) ON CONFLICT REPLACE)";

    /**
     * Rows are unique per account by service_display_name, not by module_id.
     */
    private static final String CALENDAR_SERVICES_TABLE =
            "CREATE TABLE calendar_services (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_id TEXT NOT NULL,service_display_name TEXT NOT NULL,is_enabled INTEGER DEFAULT 1,display_order INTEGER,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,service_display_name) ON CONFLICT REPLACE)";

    /**
     * One shared portals table serves several services, told apart by service_name. Uniqueness
     * covers account, portal_id and service_name together.
     */
    private static final String PORTALS_TABLE =
            "CREATE TABLE portals (_id INTEGER PRIMARY KEY AUTOINCREMENT,portal_id INTEGER,portal_name TEXT NOT NULL,service_name TEXT NOT NULL,is_default INTEGER DEFAULT 0,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,service_portal_id TEXT NOT NULL,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,portal_id,service_name) ON CONFLICT REPLACE)";

    /**
     * This and the following per-service *_accounts tables share one column layout: account_id as
     * primary key, app_id, email, display settings, and a cascade from user_accounts.
     */
    private static final String G_DRIVE_TABLE =
            "CREATE TABLE g_drive_accounts (account_id INTEGER PRIMARY KEY,app_id INTEGER,email_address TEXT NOT NULL,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,account_id) ON CONFLICT REPLACE)";

    private static final String DROPBOX_TABLE =
            "CREATE TABLE dropbox_accounts (account_id INTEGER PRIMARY KEY,app_id INTEGER,email_address TEXT NOT NULL,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,account_id) ON CONFLICT REPLACE)";

    private static final String ONEDRIVE_TABLE =
            "CREATE TABLE onedrive_accounts (account_id INTEGER PRIMARY KEY,app_id INTEGER,email_address TEXT NOT NULL,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,account_id) ON CONFLICT REPLACE)";

    private static final String OUTLOOK_TABLE =
            "CREATE TABLE outlook_accounts (account_id INTEGER PRIMARY KEY,app_id INTEGER,email_address TEXT NOT NULL,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,account_id) ON CONFLICT REPLACE)";

    /**
     * Folder rows cascade from their parent accounts table through account_id and are unique per
     * account and folder_Id.
     */
    private static final String OUTLOOK_FOLDERS_TABLE =
            "CREATE TABLE outlook_folders (_id INTEGER PRIMARY KEY AUTOINCREMENT,folder_Id TEXT NOT NULL,folder_name TEXT NOT NULL,account_id TEXT NOT NULL,FOREIGN KEY(account_id) REFERENCES outlook_accounts(account_id) ON DELETE CASCADE,UNIQUE (account_id,folder_Id) ON CONFLICT REPLACE)";

    private static final String EVERNOTE_TABLE =
            "CREATE TABLE evernote_accounts (account_id INTEGER PRIMARY KEY,app_id INTEGER,email_address TEXT NOT NULL,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,account_id) ON CONFLICT REPLACE)";

    /**
     * This table has the same shape and cascade rules as the folders table above, with its parent
     * in the accounts table above it.
     */
    private static final String EVERNOTE_FOLDERS_TABLE =
            "CREATE TABLE evernote_folders (_id INTEGER PRIMARY KEY AUTOINCREMENT,folder_id TEXT NOT NULL,folder_name TEXT NOT NULL,account_id TEXT NOT NULL,FOREIGN KEY(account_id) REFERENCES evernote_accounts(account_id) ON DELETE CASCADE,UNIQUE (account_id,folder_id) ON CONFLICT REPLACE)";

    private static final String GMAIL_TABLE =
            "CREATE TABLE gmail_accounts (account_id INTEGER PRIMARY KEY,app_id INTEGER,email_address TEXT NOT NULL,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,account_id) ON CONFLICT REPLACE)";

    private static final String BOX_TABLE =
            "CREATE TABLE box_accounts (account_id INTEGER PRIMARY KEY,app_id INTEGER,email_address TEXT NOT NULL,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,account_id) ON CONFLICT REPLACE)";

    /**
     * Projects have no foreign key to user_accounts, so account deletion does not remove them.
     * Their modules cascade from here.
     */
    private static final String PROJECTS_TABLE =
            "CREATE TABLE projects (project_id INTEGER PRIMARY KEY,project_name TEXT NOT NULL,account_zuid INTEGER,display_order INTEGER,portal_id INTEGER,UNIQUE (portal_id,project_id) ON CONFLICT REPLACE)";

    /**
     * Modules are removed when their project row is deleted, and are unique by module_name within
     * a project.
     */
    private static final String PROJECT_MODULES_TABLE =
            "CREATE TABLE project_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_name TEXT NOT NULL,module_id INTEGER,account_zuid INTEGER,project_id INTEGER ,display_order INTEGER,FOREIGN KEY(project_id) REFERENCES projects(project_id) ON DELETE CASCADE,UNIQUE (project_id,module_name) ON CONFLICT REPLACE)";

    /**
     * Unlike the other per-service account tables, email_address here is optional, and there is an
     * is_default flag.
     */
    private static final String ZENDESK_ACCOUNT_TABLE =
            "CREATE TABLE zendesk_accounts (account_id INTEGER PRIMARY KEY,app_id INTEGER,email_address TEXT DEFAULT 0,is_default INTEGER DEFAULT 0,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,account_id) ON CONFLICT REPLACE)";

    /**
     * Organisation rows cascade from zendesk_accounts through account_id.
     */
    private static final String ZENDESK_ORGANISATION_TABLE =
            "CREATE TABLE zendesk_org (_id INTEGER PRIMARY KEY AUTOINCREMENT,org_id TEXT NOT NULL,org_name TEXT NOT NULL,account_id INTEGER,account_zuid INTEGER,FOREIGN KEY(account_id) REFERENCES zendesk_accounts(account_id) ON DELETE CASCADE,UNIQUE (account_id,org_id) ON CONFLICT REPLACE)";

    /**
     * This runs as the last step of onCreate, so a fresh database gets the org_id column on
     * reports_workspaces just as upgraded databases do.
     */
    private static final String SQL_UPDATE_REPORTS_WORKSPACE_TABLE =
            "ALTER TABLE reports_workspaces ADD org_id TEXT";

    // Current database schema version
    private static final int DB_VERSION = 25;

    /**
     * Holds the process-wide instance created on the first getInstance call made after the SDK is
     * initialized.
     */
    private static ZOSDBHelper databaseOpenHelper;
    private static final String LOG_TAG = ZOSDBHelper.class.getSimpleName();

    /**
     * Static method for getting the singleton instance of this helper
     */
    public static ZOSDBHelper getInstance(Context context) {
        // If the SDK is not initialized and no instance exists yet, nothing is created and the
        // method returns null. Callers must handle that null.
        if (ZohoOneSearchSDK.isSdkInitialized() && databaseOpenHelper == null) {
            databaseOpenHelper = new ZOSDBHelper(context);
        }
        return databaseOpenHelper;
    }

    /**
     * The super call only records the name, key, version and options. The database is opened later
     * on the first readable or writable access, and that access fires onCreate, onUpgrade and
     * onOpen.
     */
    public ZOSDBHelper(Context context) {
        super(context, DB_NAME, SecureKeyUtil.getEncryptedDBPassword(), null, DB_VERSION, 1, null, null, false);
        // This loads the native library before any database is opened through this helper.
        System.loadLibrary("sqlcipher");
    }

    /**
     * Initialize SQLCipher Database
     */
    private void initializeSQLCipher(Context context) {
        // This opens, or creates, the file at the app's database path with no factory and closes
        // it straight away. Its only effect is that the file exists.
        System.loadLibrary("sqlcipher");
        File databaseFile = context.getDatabasePath(DB_NAME);
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        database.close();
    }

    /**
     * Reads the named asset and runs its statements. A blank name does nothing. IOException,
     * including an asset that does not exist, is logged and swallowed. SQL errors thrown by
     * execSQL propagate to the caller.
     */
    private void readAndExecuteSQLScript(SQLiteDatabase database, Context context, String scriptName) {
        if (TextUtils.isEmpty(scriptName)) {
            return;
        }
        AssetManager assetManager = context.getAssets();
        BufferedReader reader = null;
        try {
            InputStream inputStream = assetManager.open(scriptName);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);
            executeSQLScript(database, reader);
        } catch (IOException e) {
            ZOSLogger.e(LOG_TAG, "Exception while reading migration script:", e);
        } finally {
            // Closing the BufferedReader also closes the wrapped reader and asset stream, so this
            // is the only close needed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    ZOSLogger.w(LOG_TAG, "Exception while closing Input Stream:", e);
                }
            }
        }
    }

    /**
     * Builds one statement from consecutive lines until a line ends with a semicolon, then
     * executes it. For example, lines "CREATE TABLE t (" and "a INTEGER);" run as one execSQL. A
     * semicolon followed by trailing spaces does not end a statement, and text left after the last
     * semicolon is never executed.
     */
    private void executeSQLScript(SQLiteDatabase database, BufferedReader reader) throws IOException {
        String line;
        StringBuilder statement = new StringBuilder();
        while ((line = reader.readLine()) != null) {
            statement.append(line).append("\n");
            if (line.endsWith(";")) {
                database.execSQL(statement.toString());
                statement = new StringBuilder();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // user_accounts is created first because most of the following tables declare foreign keys
        // to it.
        database.execSQL(SQL_CREATE_ACCOUNTS_TABLE); //accounts table
        database.execSQL(SQL_CREATE_USERAPPS_TABLE); //user_apps table
        database.execSQL(SQL_CREATE_SEARCHHIST_TABLE);
        // The trigger's WHEN clause and body read search_history, which exists by this point.
        database.execSQL(SQL_CREATE_SEARCHHISTORY_TRUNCATE_OLDER_SEARCHES_TRIGGER);
        database.execSQL(SQL_CREATE_HISTORYSEARCH_TABLE);
        database.execSQL(SQL_CREATE_SEARCHHISTORY_DELETE_TRIGGER);
        database.execSQL(SQL_CREATE_HISTORY_TIMESTAMP_IDX);
        database.execSQL(SQL_CREATE_HISTORY_ACCOUNT_ZUID_IDX);
        database.execSQL(SQL_CREATE_USERCONTACTS_TABLE);
        database.execSQL(SQL_CREATE_CONTACTS_USAGE_COUNT_IDX);
        database.execSQL(SQL_CREATE_CONTACTS_ACCOUNT_ZUID_IDX);
        database.execSQL(SQL_CREATE_USERCONTACTSSEARCH_TABLE);
        database.execSQL(SQL_CREATE_USERCONTACTS_DELETE_TRIGGER);
        database.execSQL(SQL_CREATE_MAILACCOUNTS_TABLE);
        database.execSQL(SQL_CREATE_MAILACNT_FOLDERS_TABLE);
        database.execSQL(SQL_CREATE_MAILACNT_TAGS_TABLE);
        database.execSQL(SQL_CREATE_DESK_PORTALS_TABLE);
        database.execSQL(SQL_CREATE_DESK_DEPARTMENTS_TABLE);
        database.execSQL(SQL_CREATE_DESK_MODULES_TABLE);
        database.execSQL(SQL_CREATE_CRM_MODULES_TABLE);
        database.execSQL(SQL_CREATE_CRM_NEW_MODULES_TABLE);
        database.execSQL(SQL_CREATE_CONNECT_PORTALS_TABLE);
        database.execSQL(SQL_CREATE_USER_WIKIS_TABLE);
        database.execSQL(SQL_CREATE_SAVED_SEARCH_TABLE);
        database.execSQL(SQL_CREATE_SAVED_CARDS_TABLE);
        database.execSQL(SQL_CREATE_CARDS_ZUID_TABLE);
        database.execSQL(SQL_CREATE_PEOPLE_DEPARTMENTS_TABLE);
        database.execSQL(SQL_CREATE_REPORTS_WORKSPACE_TABLE);
        database.execSQL(SQL_CREATE_HELP_PAGE_SERVICES_TABLE);
        database.execSQL(BOOKS_ORGANISATION_TABLE);
        database.execSQL(BOOKS_MODULES_TABLE);
        database.execSQL(INVENTORY_ORGANISATION_TABLE);
        database.execSQL(INVENTORY_MODULES_TABLE);
        database.execSQL(INVOICE_ORGANISATION_TABLE);
        database.execSQL(INVOICE_MODULES_TABLE);
        database.execSQL(CAMPAIGN_MODULES_TABLE);
        database.execSQL(CONNECTOR_ORGANISATION_TABLE);
        database.execSQL(CONNECTOR_MODULES_TABLE);
        database.execSQL(WORKDRIVE_TEAMS_TABLE);
        database.execSQL(WORKDRIVE_FOLDERS_TABLE);
        database.execSQL(CALENDAR_SERVICES_TABLE);
        database.execSQL(PORTALS_TABLE);
        database.execSQL(G_DRIVE_TABLE);
        database.execSQL(DROPBOX_TABLE);
        database.execSQL(ONEDRIVE_TABLE);
        database.execSQL(OUTLOOK_TABLE);
        database.execSQL(OUTLOOK_FOLDERS_TABLE);
        database.execSQL(EVERNOTE_TABLE);
        database.execSQL(EVERNOTE_FOLDERS_TABLE);
        database.execSQL(GMAIL_TABLE);
        database.execSQL(BOX_TABLE);
        database.execSQL(PROJECTS_TABLE);
        database.execSQL(PROJECT_MODULES_TABLE);
        database.execSQL(ZENDESK_ACCOUNT_TABLE);
        database.execSQL(ZENDESK_ORGANISATION_TABLE);
        // This must follow the reports_workspaces CREATE, because it alters that table.
        database.execSQL(SQL_UPDATE_REPORTS_WORKSPACE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext());
        // The start and end of each upgrade are logged with both versions and the current time.
        ZOSLogger.e(LOG_TAG, "Updating Database from " + oldVersion + " to " + newVersion + " on Date: " + new Date());
        int currentVersion = oldVersion;

        // Rekeying happens only when the upgrade crosses version 14. From 14 to 25 it runs, but
        // from 15 to 25 it does not.
        if(oldVersion <= 14 && newVersion > 14) {
            // The new key is applied before any migration script runs, so every step runs on the
            // rekeyed database.
            database.changePassword(SecureKeyUtil.getNewEncryptedDBPassword());
            try {
                // Records in preferences that the new password is in use. If that write fails, it
                // is reported as a non-fatal error and the upgrade goes on.
                new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext()).setNewPasswordStatus(true);
            } catch (GeneralSecurityException | IOException e) {
                ExceptionLogger.logNonFatalException(e);
            }
        }

        // Runs one script per version step. From 22 to 25 it tries migrate_db_from_22_to_23.sql,
        // then 23_to_24, then 24_to_25.
        while (currentVersion < newVersion) {
            try {
                // Java evaluates the arguments left to right, so the first %d gets the value
                // before the increment and the second gets the value after it.
                String scriptName = String.format("migrate_db_from_%d_to_%d.sql", currentVersion, ++currentVersion);
                readAndExecuteSQLScript(database, ZohoOneSearchSDK.getApplicationContext(), scriptName);
            } catch (Exception e) {
                // A missing asset is logged inside readAndExecuteSQLScript and the loop continues.
                // An SQL failure reaches this catch, stops the remaining steps, and is not
                // rethrown.
                ZOSLogger.e(LOG_TAG, "Exception running upgrade script:", e);
                break;
            }
        }
        ZOSLogger.e(LOG_TAG, "Upgraded Database from " + oldVersion + " to " + newVersion + " on Date: " + new Date());
    }
    @Override
    public void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
        database.execSQL("PRAGMA foreign_keys = ON;");
    }

    /**
     * getWritableDatabase opens the database under the current key if it is not already open, then
     * rekeys it with newPassword.
     */
    public void resetPassword(String oldPassword, String newPassword) {
        // update password in database
        getWritableDatabase().changePassword(newPassword);
    }


    /**
     * Helpers that return the first column of the first row of a query run with no bound
     * arguments.
     */
    public static class QueryHelper {
        /**
         * The result comes from cursor.getInt(0) after moveToFirst, and the cursor is closed
         * before returning. A null cursor yields 0.
         */
        public static int singleIntegerValueFromQuery(SQLiteDatabase database, String query) {
            Cursor cursor = database.rawQuery(query, new String[]{});
            if (cursor != null) {
                int result;
                cursor.moveToFirst();
                result = cursor.getInt(0);
                cursor.close();
                return result;
            }
            return 0;
        }

        /**
         * Works the same way as singleIntegerValueFromQuery but reads a string. A null cursor
         * yields an empty string.
         */
        public static String singleValueFromQuery(SQLiteDatabase database, String query) {
            Cursor cursor = database.rawQuery(query, new String[]{});
            if (cursor != null) {
                String result;
                cursor.moveToFirst();
                result = cursor.getString(0);
                cursor.close();
                return result;
            }
            return "";
        }
    }
    /**
     * Each DROP uses IF EXISTS, so tables that are absent are skipped. Indexes and triggers on a
     * table are dropped along with it by SQLite. Nothing is recreated here.
     */
    public void dropAllTables(SQLiteDatabase database) {

        database.execSQL("DROP TABLE IF EXISTS user_accounts");
        database.execSQL("DROP TABLE IF EXISTS user_apps");
        database.execSQL("DROP TABLE IF EXISTS search_history");
        database.execSQL("DROP TABLE IF EXISTS history_search");
        database.execSQL("DROP TABLE IF EXISTS user_contacts");
        database.execSQL("DROP TABLE IF EXISTS contacts_search");
        database.execSQL("DROP TABLE IF EXISTS mail_accounts");
        database.execSQL("DROP TABLE IF EXISTS mail_folders");
        database.execSQL("DROP TABLE IF EXISTS mail_tags");
        database.execSQL("DROP TABLE IF EXISTS desk_portals");
        database.execSQL("DROP TABLE IF EXISTS desk_departments");
        database.execSQL("DROP TABLE IF EXISTS desk_modules");
        database.execSQL("DROP TABLE IF EXISTS crm_modules");
        database.execSQL("DROP TABLE IF EXISTS crm_new_modules");
        database.execSQL("DROP TABLE IF EXISTS connect_portals");
        database.execSQL("DROP TABLE IF EXISTS user_wikis");
        database.execSQL("DROP TABLE IF EXISTS saved_search");
        database.execSQL("DROP TABLE IF EXISTS cards_zuid");
        database.execSQL("DROP TABLE IF EXISTS saved_cards");
        database.execSQL("DROP TABLE IF EXISTS people_departments");
        database.execSQL("DROP TABLE IF EXISTS reports_workspaces");
        database.execSQL("DROP TABLE IF EXISTS help_page_services");
        database.execSQL("DROP TABLE IF EXISTS books_modules");
        database.execSQL("DROP TABLE IF EXISTS books_org");
        database.execSQL("DROP TABLE IF EXISTS inventory_modules");
        database.execSQL("DROP TABLE IF EXISTS inventory_org");
        database.execSQL("DROP TABLE IF EXISTS invoice_org");
        database.execSQL("DROP TABLE IF EXISTS invoice_modules");
        database.execSQL("DROP TABLE IF EXISTS campaign_modules");
        database.execSQL("DROP TABLE IF EXISTS connector_org");
        database.execSQL("DROP TABLE IF EXISTS connector_modules");
        database.execSQL("DROP TABLE IF EXISTS workdrive_teams");
        database.execSQL("DROP TABLE IF EXISTS workdrive_folders");
        database.execSQL("DROP TABLE IF EXISTS calendar_services");
        database.execSQL("DROP TABLE IF EXISTS portals");
        database.execSQL("DROP TABLE IF EXISTS gmail_accounts");
        database.execSQL("DROP TABLE IF EXISTS zendesk_accounts");
        database.execSQL("DROP TABLE IF EXISTS zendesk_org");
        database.execSQL("DROP TABLE IF EXISTS g_drive_accounts");
        database.execSQL("DROP TABLE IF EXISTS dropbox_accounts");
        database.execSQL("DROP TABLE IF EXISTS onedrive_accounts");
        database.execSQL("DROP TABLE IF EXISTS outlook_folders");
        database.execSQL("DROP TABLE IF EXISTS outlook_accounts");
        database.execSQL("DROP TABLE IF EXISTS evernote_folders");
        database.execSQL("DROP TABLE IF EXISTS evernote_accounts");
        database.execSQL("DROP TABLE IF EXISTS box_accounts");
        database.execSQL("DROP TABLE IF EXISTS project_modules");
        database.execSQL("DROP TABLE IF EXISTS projects");
    }

    public boolean execute(SQLiteDatabase finalDatabase, File databaseFile) {
        // The caller's handle is closed before the same file is opened again through a separate
        // connection.
        if(finalDatabase != null && finalDatabase.isOpen()) finalDatabase.close();
        // A one-element array lets the anonymous hook write the result back into this method.
        final boolean[] status = {false};
        try {
            // preKey does nothing. All work happens in postKey, after the key has been applied to
            // the connection.
            SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
                @Override
                public void preKey(SQLiteConnection connection) {

                }

                @Override
                public void postKey(SQLiteConnection connection) {
                    if(finalDatabase != null) {
                        // cipher_migrate converts a file written in an older SQLCipher format to
                        // the current one and returns "0" on success.
                        String result = connection.executeForString("PRAGMA cipher_migrate", null, null);
                        status[0] = Integer.valueOf(result) == 0;
                    }
                }
            };

            // The connection is opened only so that postKey runs, and it is closed immediately
            // after.
            SQLiteClosable sqLiteClosable = SQLiteDatabase.openOrCreateDatabase(databaseFile, SecureKeyUtil.getEncryptedDBPassword(), null, null, hook);
            if (sqLiteClosable != null){
                sqLiteClosable.close();
            }
        } catch (Exception e) {
            ZOSLogger.w("DDBB Migration error","error", e);
        }
        return status[0];
    }
}
