/*
 * Serves a local SQLCipher database to Android content resolvers, one URI path per table. A static
 * UriMatcher turns each incoming URI into an integer code. query, getType, insert, delete, update
 * and bulkInsert each switch on that code, so a path works only for the operations whose switch
 * lists it. Database access goes through the helper from ZOSDBHelper.getInstance, kept in
 * zosdbHelper and fetched again by any method that finds it null. Single inserts pass through
 * per-table checks that refuse absent keys or -1 ids before one shared routine writes the row and
 * returns its URI.
 */
package com.zoho.searchsdk.data;

import android.annotation.TargetApi;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.util.ZOSLogger;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Android hands a URI to this provider by its authority, while URI_MATCHER recognises only the
 * authority in ZOSDBContract.CONTENT_AUTHORITY. The provider's declared authority and that
 * constant must therefore agree, or each call ends in an unknown-URI branch.
 */
public class ZOSContentProvider extends ContentProvider{

    /**
     * Tag passed to ZOSLogger.e when an insert fails; getSimpleName gives the class name without
     * its package.
     */
    private static final String LOG_TAG = ZOSContentProvider.class.getSimpleName();

    /*
     * The URI_MATCHER is a matcher object designed to find out if the used URI is one of those
     * that is supported by the provider. All the constants are UriMatcher supported URIs. The UriMatcher works
     * similar to a regex, separating the query into its constituents.
     */
    private static final UriMatcher URI_MATCHER = buildUriMatcher();

    // URIMatcher supported Uri for Tables Content
    private static final int USER_APPS = 10;
    private static final int USER_APPS_WITH_ID = 11;
    private static final int USER_APPS_WITH_NAME = 12;
    private static final int SEARCH_HISTORY = 20;
    private static final int SEARCH_HISTORY_WITH_ID = 21;
    private static final int USER_CONTACTS = 30;
    private static final int USER_CONTACTS_WITH_ID = 31;
    /**
     * Public, like the other Zendesk codes further down, so classes outside this one can compare a
     * match result with it. It pairs with ZENDESK_ACCOUNTS, 472, which is declared under the BOOKS
     * heading.
     */
    public static final int ZENDESK_ACCOUNTS_WITH_ID = 473;

    // MAIL
    private static final int MAIL_ACCOUNTS = 40;
    private static final int MAIL_ACCOUNTS_WITH_ID = 41;
    private static final int MAIL_ACNT_FOLDERS = 50;
    private static final int MAIL_ACNT_FOLDERS_WITH_ID = 51;
    private static final int MAIL_ACNT_TAGS = 60;
    private static final int MAIL_ACNT_TAGS_WITH_ID = 61;

    // DESK
    private static final int DESK_PORTALS = 70;
    private static final int DESK_PORTALS_WITH_ID = 71;
    private static final int DESK_DEPARTMENTS = 80;
    private static final int DESK_DEPARTMENTS_WITH_ID = 81;
    private static final int DESK_MODULES = 90;
    private static final int DESK_MODULES_WITH_ID = 91;

    //CRM
    private static final int CRM_NEW_MODULES = 340;
    private static final int CRM_NEW_MODULES_WITH_ID = 341;
    private static final int CRM_MODULES = 100;
    private static final int CRM_MODULES_WITH_ID = 101;

    // CONNECT
    private static final int CONNECT_PORTALS = 120;
    private static final int CONNECT_PORTALS_WITH_ID = 121;

    //WIKI
    private static final int USER_WIKIS = 130;
    private static final int USER_WIKIS_WITH_ID = 131;

    //USER ACCOUNTS
    private static final int USER_ACCOUNTS = 140;
    private static final int USER_ACCOUNTS_WITH_ID = 141;
    private static final int USER_ACCOUNTS_WITH_EMAIL = 142;

    //CONTACTS SEARCH
    private static final int CONTACTS_SEARCH = 150;
    private static final int CONTACTS_SEARCH_WITH_ID = 151;

    //SEARCH
    private static final int HISTORY_SEARCH = 160;
    /**
     * Only getType and, for the bare historysearch path, delete have cases for these two codes.
     * query and insert do not, so history_search rows are written only as a side effect of
     * inserting search history.
     */
    private static final int HISTORYSEARCH_WITH_ID = 161;
    private static final int SAVED_SEARCH = 170;
    /**
     * Registered for savedsearch/#, so despite its name it matches only an all-digit segment.
     * getType answers it with the saved-search item type, and no other method has a case for it.
     */
    private static final int SAVEDSEARCH_WITH_NAME = 171;
    private static final int SAVED_CARDS = 310;
    private static final int SAVED_CARDS_WITH_ID = 311;
    private static final int CARDS_ZUID = 320;
    private static final int CARDS_ZUID_WITH_ID = 321;

    //PEOPLE
    private static final int PEOPLE_DEPARTMENTS = 180;
    private static final int PEOPLE_DEPARTMENTS_WITH_ID = 181;

    //REPORTS
    private static final int REPORTS_WORKSPACES = 190;
    private static final int REPORTS_WORKSPACES_WITH_ID = 191;

    //SETTINGS
    private static final int HELP_PAGE_SERVICES = 200;
    private static final int HELP_PAGE_SERVICES_WITH_ID = 201;

    //BOOKS
    private static final int BOOKS_ORGANISATION = 210;
    private static final int BOOKS_ORGANISATION_WITH_ID = 211;
    private static final int BOOKS_MODULES = 220;
    private static final int BOOKS_MODULES_WITH_ID = 221;
    private static final int INVENTORY_MODULE = 450;
    private static final int INVENTORY_MODULE_WITH_ID = 451;
    private static final int INVENTORY_ORGANISATION = 460;
    private static final int INVENTORY_ORGANISATION_WITH_ID = 461;
    /**
     * Declared public with its Zendesk siblings so code outside this class can test a match result
     * against it, even though it sits among the BOOKS codes.
     */
    public static final int ZENDESK_ACCOUNTS = 472;
    public static final int ZENDESK_ORGANISATION = 474;
    public static final int ZENDESK_ORGANISATION_WITH_ID = 475;

    //INVOICE
    private static final int INVOICE_ORGANISATION = 230;
    private static final int INVOICE_ORGANISATION_WITH_ID = 231;
    private static final int INVOICE_MODULES = 250;
    private static final int INVOICE_MODULES_WITH_ID = 251;

    //CONNECTOR
    private static final int CONNECTOR_ORGANISATION = 260;
    private static final int CONNECTOR_ORGANISATION_WITH_ID = 261;
    private static final int CONNECTOR_MODULES = 270;
    private static final int CONNECTOR_MODULES_WITH_ID = 271;

    //CAMPAIGN
    private static final int CAMPAIGN_MODULES = 240;
    private static final int CAMPAIGN_MODULES_WITH_ID = 241;

    //WORKDRIVE
    private static final int WORKDRIVE_TEAMS = 280;
    private static final int WORKDRIVE_TEAMS_WITH_ID = 281;
    private static final int WORKDRIVE_FOLDERS = 290;
    private static final int WORKDRIVE_FOLDERS_WITH_ID = 291;
    //PROJECTS
    private static final int PROJECTS = 370;
    private static final int PROJECTS_WITH_ID = 371;
    private static final int PROJECT_MODULES = 380;
    private static final int PROJECT_MODULES_WITH_ID = 381;
    //PORTALS
    private static final int GENERAL_PORTALS = 330;
    private static final int GENERAL_PORTALS_WITH_ID = 331;
    //GDRIVE
    private static final int GDRIVE_ACCOUNTS = 350;
    private static final int GDRIVE_ACCOUNTS_WITH_ID = 351;
    // BOX DRIVE
    private static final int BOX_ACCOUNTS = 360;
    private static final int BOX_ACCOUNTS_WITH_ID = 361;

    //DROPBOX Drive
    private static final int DROPBOX_ACCOUNTS = 390;
    private static final int DROPBOX_ACCOUNTS_WITH_ID = 391;

    // ONE DRIVE
    private static final int ONEDRIVE_ACCOUNTS = 400;
    private static final int ONEDRIVE_ACCOUNTS_WITH_ID = 401;

    //OUT LOOK
    private static final int OUTLOOK_ACCOUNTS = 410;
    private static final int OUTLOOK_ACCOUNTS_WITH_ID = 411;
    private static final int OUTLOOK_FOLDER = 420;
    private static final int OUTLOOK_FOLDER_WITH_ID = 421;

    //EVERNOTE
    private static final int EVERNOTE_ACCOUNTS = 430;
    private static final int EVERNOTE_ACCOUNTS_WTIH_ID = 431;
    private static final int EVERNOTE_NOTEBOOK = 440;
    private static final int EVERNOTE_NOTEBOOK_WITH_ID = 441;

    //Evernote End
    //calendar Service
    private static final int CALENDAR_SERVICES = 300;
    private static final int CALENDAR_SERVICES_WITH_ID = 301;

    // G Mail
    private static final int GMAIL_ACCOUNTS = 470;
    private static final int GMAIL_ACCOUNTS_WITH_ID = 471;

    /**
     * Runs once, from the static URI_MATCHER initialiser, so the path table is fixed for the life
     * of the process. Each addURI ties a path under the shared authority to one code. '#' accepts
     * a single segment of digits, '*' accepts a single segment of any text, and a deeper path such
     * as userapps/5/x matches nothing. Unregistered paths give UriMatcher.NO_MATCH, which is -1
     * and which no switch here lists, so they reach each default branch.
     */
    private static UriMatcher buildUriMatcher() {
        //Root URI Node
        final UriMatcher urimatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Reading the authority once keeps every registration on the same host. A URI with any
        // other authority returns NO_MATCH even if its path is listed.
        final String authority = ZOSDBContract.CONTENT_AUTHORITY;

        //User Accounts
        urimatcher.addURI(authority,"useraccounts",USER_ACCOUNTS);
        urimatcher.addURI(authority,"useraccounts/#",USER_ACCOUNTS_WITH_ID);
        // The '*' pattern also accepts digit-only text, so useraccounts/42 fits both this line and
        // the '#' line above, while an email-address segment fits only this one. query, insert,
        // delete and update have no case for this code; only getType does.
        urimatcher.addURI(authority,"useraccounts/*",USER_ACCOUNTS_WITH_EMAIL);
        //User Apps
        urimatcher.addURI(authority,"userapps",USER_APPS);
        urimatcher.addURI(authority,"userapps/#",USER_APPS_WITH_ID);
        urimatcher.addURI(authority,"userapps/*",USER_APPS_WITH_NAME);
        //Search History
        urimatcher.addURI(authority,"searchhistory",SEARCH_HISTORY);
        // Only getType knows searchhistory/#. Reads, inserts and deletes of search history use the
        // bare path.
        urimatcher.addURI(authority,"searchhistory/#",SEARCH_HISTORY_WITH_ID);
        //Users Contact
        urimatcher.addURI(authority,"usercontacts",USER_CONTACTS);
        urimatcher.addURI(authority,"usercontacts/#",USER_CONTACTS_WITH_ID);
        //Mail Accounts
        urimatcher.addURI(authority,"mailaccounts",MAIL_ACCOUNTS);
        urimatcher.addURI(authority,"mailaccounts/#",MAIL_ACCOUNTS_WITH_ID);

        urimatcher.addURI(authority,"mailfolders",MAIL_ACNT_FOLDERS);
        urimatcher.addURI(authority,"mailfolders/#",MAIL_ACNT_FOLDERS_WITH_ID);

        urimatcher.addURI(authority,"mailtags",MAIL_ACNT_TAGS);
        urimatcher.addURI(authority,"mailtags/#",MAIL_ACNT_TAGS_WITH_ID);

        //Desk
        urimatcher.addURI(authority,"deskportals",DESK_PORTALS);
        urimatcher.addURI(authority,"deskportals/#",DESK_PORTALS_WITH_ID);
        urimatcher.addURI(authority,"deskdepartments",DESK_DEPARTMENTS);
        urimatcher.addURI(authority,"deskdepartments/#",DESK_DEPARTMENTS_WITH_ID);
        urimatcher.addURI(authority,"deskmodules",DESK_MODULES);
        urimatcher.addURI(authority,"deskmodules/#",DESK_MODULES_WITH_ID);

        //Crm Modules
        urimatcher.addURI(authority,"crmmodules",CRM_MODULES);
        urimatcher.addURI(authority,"crmmodules/#",CRM_MODULES_WITH_ID);

        urimatcher.addURI(authority,"crmnewmodules",CRM_NEW_MODULES);
        urimatcher.addURI(authority,"crmnewmodules/#",CRM_NEW_MODULES_WITH_ID);

        //Connect Portals
        urimatcher.addURI(authority,"connectportals",CONNECT_PORTALS);
        urimatcher.addURI(authority,"connectportals/#",CONNECT_PORTALS_WITH_ID);

        //Wiki connect
        urimatcher.addURI(authority,"userwikis",USER_WIKIS);
        urimatcher.addURI(authority,"userwikis/#",USER_WIKIS_WITH_ID);
        //Contact search
        urimatcher.addURI(authority,"contactssearch",CONTACTS_SEARCH);
        // contactssearch gets rows in two ways: bulkInsert on this path, and the companion rows
        // bulkInsert writes for usercontacts. query and delete have no case for it.
        urimatcher.addURI(authority,"contactssearch/#",CONTACTS_SEARCH_WITH_ID);

        //Searchengine
        urimatcher.addURI(authority,"historysearch",HISTORY_SEARCH);
        urimatcher.addURI(authority,"historysearch/#",HISTORYSEARCH_WITH_ID);
        urimatcher.addURI(authority,"savedsearch",SAVED_SEARCH);
        urimatcher.addURI(authority,"savedsearch/#",SAVEDSEARCH_WITH_NAME);

        urimatcher.addURI(authority,"savedcards",SAVED_CARDS);
        urimatcher.addURI(authority,"savedcards/#",SAVED_CARDS_WITH_ID);
        urimatcher.addURI(authority,"cardszuid",CARDS_ZUID);
        urimatcher.addURI(authority,"cardszuid/#",CARDS_ZUID_WITH_ID);

        //peopleengine
        urimatcher.addURI(authority,"peopledepartments",PEOPLE_DEPARTMENTS);
        urimatcher.addURI(authority,"peopledepartments/#",PEOPLE_DEPARTMENTS_WITH_ID);

        // ReportsEngine
        urimatcher.addURI(authority,"reportsworkspaces",REPORTS_WORKSPACES);
        urimatcher.addURI(authority,"reportsworkspaces/#",REPORTS_WORKSPACES_WITH_ID);

        // Settings Engine
        urimatcher.addURI(authority,"helppageservices",HELP_PAGE_SERVICES);
        urimatcher.addURI(authority,"helppageservices/#",HELP_PAGE_SERVICES_WITH_ID);

        // Books
        urimatcher.addURI(authority,"booksmodules",BOOKS_MODULES);
        urimatcher.addURI(authority,"booksmodules/#",BOOKS_MODULES_WITH_ID);

        urimatcher.addURI(authority,"booksorganisation",BOOKS_ORGANISATION);
        urimatcher.addURI(authority,"booksorganisation/#",BOOKS_ORGANISATION_WITH_ID);

        //Zendesk
        urimatcher.addURI(authority,"zendeskaccounts",ZENDESK_ACCOUNTS);
        urimatcher.addURI(authority,"zendeskaccounts/#",ZENDESK_ACCOUNTS_WITH_ID);

        urimatcher.addURI(authority,"zendeskorganisation",ZENDESK_ORGANISATION);
        urimatcher.addURI(authority,"zendeskorganisation/#",ZENDESK_ORGANISATION_WITH_ID);
        // INVENTORY
        urimatcher.addURI(authority,"inventorymodule",INVENTORY_MODULE);
        urimatcher.addURI(authority,"inventorymodule/#",INVENTORY_MODULE_WITH_ID);

        urimatcher.addURI(authority,"inventoryorganisation",INVENTORY_ORGANISATION);
        urimatcher.addURI(authority,"inventoryorganisation/#",INVENTORY_ORGANISATION_WITH_ID);

        // CONNECTOR
        urimatcher.addURI(authority,"connectororganisation",CONNECTOR_ORGANISATION);
        urimatcher.addURI(authority,"connectororganisation/#",CONNECTOR_ORGANISATION_WITH_ID);

        // Callers must build this exact segment, connectornmodules, because UriMatcher compares
        // literal segments character for character.
        urimatcher.addURI(authority,"connectornmodules",CONNECTOR_MODULES);
        urimatcher.addURI(authority,"connectornmodules/#",CONNECTOR_MODULES_WITH_ID);

        urimatcher.addURI(authority,"invoiceorganisation",INVOICE_ORGANISATION);
        urimatcher.addURI(authority,"invoiceorganisation/#",INVOICE_ORGANISATION_WITH_ID);

        urimatcher.addURI(authority,"invoicemodules",INVOICE_MODULES);
        urimatcher.addURI(authority,"invoicemodules/#",INVOICE_MODULES_WITH_ID);

        urimatcher.addURI(authority,"campaignmodules",CAMPAIGN_MODULES);
        urimatcher.addURI(authority,"campaignmodules/#",CAMPAIGN_MODULES_WITH_ID);


        //Workdrive
        urimatcher.addURI(authority,"workdriveteams",WORKDRIVE_TEAMS);
        urimatcher.addURI(authority,"workdriveteams/#",WORKDRIVE_TEAMS_WITH_ID);
        urimatcher.addURI(authority,"workdrivefolders",WORKDRIVE_FOLDERS);
        urimatcher.addURI(authority,"workdrivefolders/#",WORKDRIVE_FOLDERS_WITH_ID);
        //PROJECTS
        urimatcher.addURI(authority,"projects",PROJECTS);
        urimatcher.addURI(authority,"projects/#",PROJECTS_WITH_ID);
        urimatcher.addURI(authority,"projectmodules",PROJECT_MODULES);
        urimatcher.addURI(authority,"projectmodules/#",PROJECT_MODULES_WITH_ID);
        //PORTALS
        urimatcher.addURI(authority,"portals",GENERAL_PORTALS);
        urimatcher.addURI(authority,"portals/#",GENERAL_PORTALS_WITH_ID);

        // GDRIVE
        urimatcher.addURI(authority,"gdriveaccounts",GDRIVE_ACCOUNTS);
        urimatcher.addURI(authority,"gdriveaccounts/#",GDRIVE_ACCOUNTS_WITH_ID);
        //BOX DRIVE
        urimatcher.addURI(authority,"boxaccounts",BOX_ACCOUNTS);
        urimatcher.addURI(authority,"boxaccounts/#",BOX_ACCOUNTS_WITH_ID);
        //Dropbox Drive
        urimatcher.addURI(authority,"dropboxaccounts",DROPBOX_ACCOUNTS);
        urimatcher.addURI(authority,"dropboxaccounts/#",DROPBOX_ACCOUNTS_WITH_ID);

        // ONEDRIVE
        urimatcher.addURI(authority,"onedriveaccounts",ONEDRIVE_ACCOUNTS);
        urimatcher.addURI(authority,"onedriveaccounts/#",ONEDRIVE_ACCOUNTS_WITH_ID);
        //Calendar services
        urimatcher.addURI(authority,"calendarservices",CALENDAR_SERVICES);
        urimatcher.addURI(authority,"calendarservices/#",CALENDAR_SERVICES_WITH_ID);

        // OutLook
        urimatcher.addURI(authority,"outlookaccounts",OUTLOOK_ACCOUNTS);
        urimatcher.addURI(authority,"outlookaccounts/#",OUTLOOK_ACCOUNTS_WITH_ID);
        urimatcher.addURI(authority,"outlookfolder",OUTLOOK_FOLDER);
        urimatcher.addURI(authority,"outlookfolder/#",OUTLOOK_FOLDER_WITH_ID);

        // EVERNOTE
        urimatcher.addURI(authority,"evernotesaccounts",EVERNOTE_ACCOUNTS);
        urimatcher.addURI(authority,"evernotesaccounts/#",EVERNOTE_ACCOUNTS_WTIH_ID);
        urimatcher.addURI(authority,"evernotenotebook",EVERNOTE_NOTEBOOK);
        urimatcher.addURI(authority,"evernotenotebook/#",EVERNOTE_NOTEBOOK_WITH_ID);
        // G Mail
        urimatcher.addURI(authority,"gmailaccounts",GMAIL_ACCOUNTS);
        urimatcher.addURI(authority,"gmailaccounts/#",GMAIL_ACCOUNTS_WITH_ID);

        // After this return the matcher is only read, through match calls from each operation.
        return urimatcher;
    }


    /**
     * Set in onCreate. Each method that opens a database handle fetches it again through
     * ZOSDBHelper.getInstance if it finds it null. shutdown closes the helper but leaves this
     * reference in place.
     */
    private ZOSDBHelper zosdbHelper;

    /**
     * Returns true to report a successful start. No database handle is requested here; each
     * operation asks the helper for a readable or writable one when it runs.
     */
    @Override
    public boolean onCreate() {
        /*A provider is usually a singleton, so the shared database helper is obtained here*/

        zosdbHelper = ZOSDBHelper.getInstance(getContext());
        return true;
    }


    /**
     * Answers list paths with a plain table read and userapps/# with an _id filter. projection,
     * selection, selectionArgs and sortOrder go straight to SQLiteDatabase.query with null groupBy
     * and having. selection is used as written, so values belong in selectionArgs behind ?
     * placeholders. The caller owns the returned Cursor and must close it.
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Cursor cursor;
        // Guard for a call that finds no helper yet; getContext supplies the Context the helper is
        // built from.
        if(zosdbHelper==null)
        {
            zosdbHelper = ZOSDBHelper.getInstance(getContext());
        }
        // Reads use the readable handle, while insert, delete, update and bulkInsert ask for the
        // writable one.
        SQLiteDatabase sqLiteDatabase = zosdbHelper.getReadableDatabase(); ;
        //Get the type of selection needed
        int match = URI_MATCHER.match(uri);
        switch (match){
            // User Accounts

            case USER_ACCOUNTS:
            {
                // Table names are string literals here and again in the insert helpers, delete and
                // update. Renaming a table means changing each of those sites.
                cursor=sqLiteDatabase.query("user_accounts",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            // User Apps Uris Query
            case USER_APPS:
            {
                cursor=sqLiteDatabase.query("user_apps",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case USER_APPS_WITH_ID:
            {
                // In case of URI with id. The id itself become the selection and its corresponding value
                // become selection args

                selection = BaseColumns._ID+"=?";
                // parseId turns the last path segment into a long, so userapps/7 yields selection
                // _id=? with arguments {"7"}. Any selection and arguments the caller passed are
                // overwritten, so the id alone filters the rows; projection and sortOrder still
                // apply.
                selectionArgs= new String[]{String.valueOf(ContentUris.parseId(uri))};
                cursor= sqLiteDatabase.query("user_apps",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            // Search History Uris
            case SEARCH_HISTORY:
            {
                // Reads only the parent search rows. Their query-text rows live in history_search,
                // which query has no case for.
                cursor=sqLiteDatabase.query("search_history",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }



            //User Contact Table
            case USER_CONTACTS:{
                // user_contacts rows come from insert or from bulkInsert. bulkInsert also writes a
                // matching contacts_search row keyed by the same _id.
                cursor=sqLiteDatabase.query("user_contacts",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;


            }
            case MAIL_ACCOUNTS:{
                cursor=sqLiteDatabase.query("mail_accounts",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            case MAIL_ACNT_FOLDERS:{
                cursor=sqLiteDatabase.query("mail_folders",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;

            }
            case MAIL_ACNT_TAGS:
            {
                cursor=sqLiteDatabase.query("mail_tags",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            case DESK_DEPARTMENTS:
            {
                cursor=sqLiteDatabase.query("desk_departments",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            case DESK_PORTALS:
            {
                cursor=sqLiteDatabase.query("desk_portals",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            case DESK_MODULES:
            {
                cursor=sqLiteDatabase.query("desk_modules",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            case CONNECT_PORTALS:
            {
                cursor=sqLiteDatabase.query("connect_portals",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case CRM_MODULES:
            {
                cursor=sqLiteDatabase.query("crm_modules",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case CRM_NEW_MODULES:
            {
                // crm_new_modules is a separate table from crm_modules, and each has its own path.
                cursor=sqLiteDatabase.query("crm_new_modules",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case USER_WIKIS:
            {
                cursor=sqLiteDatabase.query("user_wikis",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            case SAVED_SEARCH:
            {
                cursor=sqLiteDatabase.query("saved_search",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case SAVED_CARDS:
            {
                cursor=sqLiteDatabase.query("saved_cards",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case CARDS_ZUID:
            {
                cursor=sqLiteDatabase.query("cards_zuid",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case PEOPLE_DEPARTMENTS:
            {
                cursor=sqLiteDatabase.query("people_departments",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            case REPORTS_WORKSPACES:
            {
                cursor=sqLiteDatabase.query("reports_workspaces",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            case HELP_PAGE_SERVICES:
            {
                cursor=sqLiteDatabase.query("help_page_services",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            case BOOKS_MODULES:
            {
                cursor=sqLiteDatabase.query("books_modules",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case BOOKS_ORGANISATION:
            {
                // booksorganisation reads the books_org table, the same name used in
                // insertBooksOrganisation, delete and update.
                cursor=sqLiteDatabase.query("books_org",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            //INVOICE
            case INVOICE_ORGANISATION:
            {
                cursor=sqLiteDatabase.query("invoice_org",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case INVOICE_MODULES:
            {
                cursor=sqLiteDatabase.query("invoice_modules",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            //INVOICE END

            //CAMPAIGN
            case CAMPAIGN_MODULES:
            {
                cursor=sqLiteDatabase.query("campaign_modules",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            //CAMPAIGN END

            //CONNECTOR
            case CONNECTOR_ORGANISATION:
            {
                cursor=sqLiteDatabase.query("connector_org",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case CONNECTOR_MODULES:
            {
                cursor=sqLiteDatabase.query("connector_modules",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            //CONNECTOR END
            case WORKDRIVE_TEAMS:
            {
                cursor=sqLiteDatabase.query("workdrive_teams",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case WORKDRIVE_FOLDERS:
            {
                cursor=sqLiteDatabase.query("workdrive_folders",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            //PROJECTS
            case PROJECTS:
            {
                cursor=sqLiteDatabase.query("projects",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case PROJECT_MODULES:
            {
                cursor=sqLiteDatabase.query("project_modules",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            //PORTALS
            case GENERAL_PORTALS:
            {
                cursor=sqLiteDatabase.query("portals",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            // GDRIVE
            case GDRIVE_ACCOUNTS:
            {
                // The path gdriveaccounts maps to the table g_drive_accounts. Path text and table
                // name differ, and each switch repeats the pairing.
                cursor=sqLiteDatabase.query("g_drive_accounts",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            // BOX DRIVE
            case BOX_ACCOUNTS:
            {
                cursor=sqLiteDatabase.query("box_accounts",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case DROPBOX_ACCOUNTS:
            {
                cursor=sqLiteDatabase.query("dropbox_accounts",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            // ONE DRIVE
            case ONEDRIVE_ACCOUNTS:
            {
                cursor=sqLiteDatabase.query("onedrive_accounts",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            //CALENDAR SERVICES
            case CALENDAR_SERVICES:
            {
                cursor=sqLiteDatabase.query("calendar_services",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            // OutLook
            case OUTLOOK_ACCOUNTS:
            {
                cursor=sqLiteDatabase.query("outlook_accounts",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case OUTLOOK_FOLDER:
            {
                // The outlookfolder path reads the outlook_folders table.
                cursor=sqLiteDatabase.query("outlook_folders",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            //EVERNOTE
            case EVERNOTE_ACCOUNTS:
            {
                cursor=sqLiteDatabase.query("evernote_accounts",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case EVERNOTE_NOTEBOOK:
            {
                // The notebook path reads evernote_folders, the table that insertEverNoteNoteBook
                // writes and delete clears.
                cursor=sqLiteDatabase.query("evernote_folders",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }

            //Evernote END

            case INVENTORY_MODULE:
            {
                cursor=sqLiteDatabase.query("inventory_modules",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case INVENTORY_ORGANISATION:
            {
                cursor=sqLiteDatabase.query("inventory_org",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            // G Mail
            case GMAIL_ACCOUNTS:
            {
                cursor=sqLiteDatabase.query("gmail_accounts",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            //Zendesk
            case ZENDESK_ACCOUNTS:
            {
                cursor=sqLiteDatabase.query("zendesk_accounts",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            case ZENDESK_ORGANISATION:
            {
                // The zendeskorganisation path reads the zendesk_org table.
                cursor=sqLiteDatabase.query("zendesk_org",
                        projection,selection,selectionArgs,null,null,sortOrder);
                break;
            }
            default:
                throw new IllegalArgumentException("Can't Query Unknown URI: "+uri);

        }
        // Each case that breaks has assigned cursor first, which the compiler's
        // definite-assignment check needs before this return.
        return cursor;

    }



    /**
     * Maps each matched code to the MIME type constant on its ZOSDBContract table class:
     * CONTENT_LIST_TYPE for bare paths and CONTENT_ITEM_TYPE for /# paths. This switch covers far
     * more codes than query, insert, delete or update. A type returned here does not mean those
     * methods accept the same URI.
     */
    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case USER_APPS: {
                return ZOSDBContract.UserAppsTable.CONTENT_LIST_TYPE;
            }
            case USER_APPS_WITH_ID: {
                return ZOSDBContract.UserAppsTable.CONTENT_ITEM_TYPE;
            }
            case USER_APPS_WITH_NAME: {
                return ZOSDBContract.UserAppsTable.CONTENT_LIST_TYPE;
            }
            case USER_CONTACTS: {
                return ZOSDBContract.UserContactsTable.CONTENT_LIST_TYPE;
            }
            //USER CONTACT
            case USER_CONTACTS_WITH_ID: {
                return ZOSDBContract.UserContactsTable.CONTENT_ITEM_TYPE;
            }

            //SEARCH HISTORY
            case SEARCH_HISTORY:{

                return ZOSDBContract.SearchHistoryTable.CONTENT_LIST_TYPE;
            }

            case SEARCH_HISTORY_WITH_ID: {

                return ZOSDBContract.SearchHistoryTable.CONTENT_ITEM_TYPE;
            }
            
            //MAIL ACCOUNTS
            case MAIL_ACCOUNTS:{

                return ZOSDBContract.MailAccountsTable.CONTENT_LIST_TYPE;

            }
            case MAIL_ACCOUNTS_WITH_ID:{

                return ZOSDBContract.MailAccountsTable.CONTENT_ITEM_TYPE;

            }
            case MAIL_ACNT_FOLDERS:{

                return ZOSDBContract.MailAcntFoldersTable.CONTENT_LIST_TYPE;

            }
            case MAIL_ACNT_FOLDERS_WITH_ID:{

                return ZOSDBContract.MailAcntFoldersTable.CONTENT_ITEM_TYPE;

            }
            case MAIL_ACNT_TAGS:{

                return ZOSDBContract.MailAcntTagsTable.CONTENT_LIST_TYPE;

            }
            case MAIL_ACNT_TAGS_WITH_ID:{

                return ZOSDBContract.MailAcntTagsTable.CONTENT_ITEM_TYPE;

            }

            //DESK
            case DESK_DEPARTMENTS: {
                return ZOSDBContract.DeskDepartmentsTable.CONTENT_LIST_TYPE;
            }
            case DESK_DEPARTMENTS_WITH_ID: {
                return ZOSDBContract.DeskDepartmentsTable.CONTENT_ITEM_TYPE;
            }
            case DESK_MODULES: {
                return ZOSDBContract.DeskModulesTable.CONTENT_LIST_TYPE;
            }
            case DESK_MODULES_WITH_ID: {
                return ZOSDBContract.DeskModulesTable.CONTENT_ITEM_TYPE;
            }
            case DESK_PORTALS: {
                return ZOSDBContract.DeskPortalsTable.CONTENT_LIST_TYPE;
            }
            case DESK_PORTALS_WITH_ID: {
                return ZOSDBContract.DeskPortalsTable.CONTENT_ITEM_TYPE;
            }

            //CRM
            case CRM_MODULES: {
                return ZOSDBContract.CRMModulesTable.CONTENT_LIST_TYPE;
            }
            case CRM_MODULES_WITH_ID: {
                return ZOSDBContract.CRMModulesTable.CONTENT_ITEM_TYPE;
            }
            case CRM_NEW_MODULES: {
                return ZOSDBContract.CRMNewModulesTable.CONTENT_LIST_TYPE;
            }
            case CRM_NEW_MODULES_WITH_ID: {
                return ZOSDBContract.CRMNewModulesTable.CONTENT_ITEM_TYPE;
            }

            // CONNECT
            case CONNECT_PORTALS: {
                return ZOSDBContract.ConnectPortalsTable.CONTENT_LIST_TYPE;
            }
            case CONNECT_PORTALS_WITH_ID: {
                return ZOSDBContract.ConnectPortalsTable.CONTENT_ITEM_TYPE;
            }

            //User Wikis
            case USER_WIKIS: {
                return ZOSDBContract.UserWikisTable.CONTENT_LIST_TYPE;
            }
            case USER_WIKIS_WITH_ID: {
                return ZOSDBContract.UserWikisTable.CONTENT_ITEM_TYPE;
            }
            //User Accounts Type
            case USER_ACCOUNTS:{

                return ZOSDBContract.UserAccountsTable.CONTENT_LIST_TYPE;
            }
            case USER_ACCOUNTS_WITH_ID:{
                return ZOSDBContract.UserAccountsTable.CONTENT_ITEM_TYPE;

            }
            case USER_ACCOUNTS_WITH_EMAIL:{
                return ZOSDBContract.UserAccountsTable.CONTENT_LIST_TYPE;
            }

            //Search
            case CONTACTS_SEARCH:{
                // contactssearch gets a type here, yet query, insert, delete and update have no
                // case for it; only bulkInsert writes it.
                return ZOSDBContract.UserContactsSearchTable.CONTENT_LIST_TYPE;
            }
            case CONTACTS_SEARCH_WITH_ID:{
                return ZOSDBContract.UserContactsSearchTable.CONTENT_ITEM_TYPE;
            }
            case HISTORY_SEARCH:{
                return ZOSDBContract.HistorySearchTable.CONTENT_LIST_TYPE;
            }
            case HISTORYSEARCH_WITH_ID:{
                return ZOSDBContract.HistorySearchTable.CONTENT_ITEM_TYPE;
            }
            case SAVED_SEARCH:{
                return ZOSDBContract.SavedSearchTable.CONTENT_LIST_TYPE;
            }

            case SAVED_CARDS:{
                return ZOSDBContract.SavedCardsTable.CONTENT_LIST_TYPE;
            }
            case SAVED_CARDS_WITH_ID:{
                return ZOSDBContract.SavedCardsTable.CONTENT_ITEM_TYPE;
            }
            case CARDS_ZUID:{
                return ZOSDBContract.CardsZuidTable.CONTENT_LIST_TYPE;
            }
            case CARDS_ZUID_WITH_ID:{
                return ZOSDBContract.CardsZuidTable.CONTENT_ITEM_TYPE;
            }
            // The numeric savedsearch/# code reports the item type of the saved-search table.
            case SAVEDSEARCH_WITH_NAME:{
                return ZOSDBContract.SavedSearchTable.CONTENT_ITEM_TYPE;
            }

            case PEOPLE_DEPARTMENTS:{

                return ZOSDBContract.PeopleDepartmentsTable.CONTENT_LIST_TYPE;
            }
            case PEOPLE_DEPARTMENTS_WITH_ID:{
                return ZOSDBContract.PeopleDepartmentsTable.CONTENT_ITEM_TYPE;
            }
            case REPORTS_WORKSPACES:{

                return ZOSDBContract.ReportsWorkspacesTable.CONTENT_LIST_TYPE;
            }
            case REPORTS_WORKSPACES_WITH_ID:{
                return ZOSDBContract.ReportsWorkspacesTable.CONTENT_ITEM_TYPE;
            }

            //HELP PAGE SERVICES
            case HELP_PAGE_SERVICES:{

                return ZOSDBContract.HelpPageServicesTable.CONTENT_LIST_TYPE;
            }
            case HELP_PAGE_SERVICES_WITH_ID:{
                return ZOSDBContract.HelpPageServicesTable.CONTENT_ITEM_TYPE;
            }

            // BOOKS
            case BOOKS_MODULES:{

                return ZOSDBContract.BooksModulesTable.CONTENT_LIST_TYPE;
            }
            case BOOKS_MODULES_WITH_ID:{
                return ZOSDBContract.BooksModulesTable.CONTENT_ITEM_TYPE;
            }
            case BOOKS_ORGANISATION:{

                return ZOSDBContract.BooksOrganisationTable.CONTENT_LIST_TYPE;
            }
            case BOOKS_ORGANISATION_WITH_ID:{
                return ZOSDBContract.BooksOrganisationTable.CONTENT_ITEM_TYPE;
            }
            // INVOICE
            case INVOICE_ORGANISATION:{

                return ZOSDBContract.InvoiceOrganisationTable.CONTENT_LIST_TYPE;
            }
            case INVOICE_ORGANISATION_WITH_ID:{
                return ZOSDBContract.InvoiceOrganisationTable.CONTENT_ITEM_TYPE;
            }
            case INVOICE_MODULES:{

                return ZOSDBContract.InvoiceModulesTable.CONTENT_LIST_TYPE;
            }
            case INVOICE_MODULES_WITH_ID:{
                return ZOSDBContract.InvoiceModulesTable.CONTENT_ITEM_TYPE;
            }
            // INVOICE END

            // CONNECTOR
            case CONNECTOR_ORGANISATION:{

                return ZOSDBContract.ConnectorOrganisationTable.CONTENT_LIST_TYPE;
            }
            case CONNECTOR_ORGANISATION_WITH_ID:{
                return ZOSDBContract.ConnectorOrganisationTable.CONTENT_ITEM_TYPE;
            }
            case CONNECTOR_MODULES:{

                return ZOSDBContract.ConnectorModulesTable.CONTENT_LIST_TYPE;
            }
            case CONNECTOR_MODULES_WITH_ID:{
                return ZOSDBContract.ConnectorModulesTable.CONTENT_ITEM_TYPE;
            }
            //CONNECTOR END

            // CAMPAIGN
            case CAMPAIGN_MODULES:{

                return ZOSDBContract.CampaignModulesTable.CONTENT_LIST_TYPE;
            }
            case CAMPAIGN_MODULES_WITH_ID:{
                return ZOSDBContract.CampaignModulesTable.CONTENT_ITEM_TYPE;
            }
            //CAMPAIGN END
            //WORKDRIVE
            case WORKDRIVE_TEAMS:{

                return ZOSDBContract.WorkDriveTeamsTable.CONTENT_LIST_TYPE;
            }
            case WORKDRIVE_TEAMS_WITH_ID:{
                return ZOSDBContract.WorkDriveTeamsTable.CONTENT_ITEM_TYPE;
            }
            case WORKDRIVE_FOLDERS:{

                return ZOSDBContract.WorkDriveFoldersTable.CONTENT_LIST_TYPE;
            }
            case WORKDRIVE_FOLDERS_WITH_ID:{
                return ZOSDBContract.WorkDriveFoldersTable.CONTENT_ITEM_TYPE;
            }
            //PROJECTS
            case PROJECTS:{

                return ZOSDBContract.ProjectsTable.CONTENT_LIST_TYPE;
            }
            case PROJECTS_WITH_ID:{
                return ZOSDBContract.ProjectsTable.CONTENT_ITEM_TYPE;
            }
            case PROJECT_MODULES:{

                return ZOSDBContract.ProjectModulesTable.CONTENT_LIST_TYPE;
            }
            case PROJECT_MODULES_WITH_ID:{
                return ZOSDBContract.ProjectModulesTable.CONTENT_ITEM_TYPE;
            }
            //PORTALS

            case GENERAL_PORTALS:{

                return ZOSDBContract.PortalsTable.CONTENT_LIST_TYPE;
            }
            case GENERAL_PORTALS_WITH_ID:{
                return ZOSDBContract.PortalsTable.CONTENT_ITEM_TYPE;
            }

            //GDRIVE
            case GDRIVE_ACCOUNTS:{

                return ZOSDBContract.GDriveAccountsTable.CONTENT_LIST_TYPE;
            }
            case GDRIVE_ACCOUNTS_WITH_ID:{
                return ZOSDBContract.GDriveAccountsTable.CONTENT_ITEM_TYPE;
            }

            //BOX DRIVE
            case BOX_ACCOUNTS:{

                return ZOSDBContract.BoxAccountsTable.CONTENT_LIST_TYPE;
            }
            case BOX_ACCOUNTS_WITH_ID:{
                return ZOSDBContract.BoxAccountsTable.CONTENT_ITEM_TYPE;
            }
            case DROPBOX_ACCOUNTS:{

                return ZOSDBContract.DropBoxAccountsTable.CONTENT_LIST_TYPE;
            }
            case DROPBOX_ACCOUNTS_WITH_ID:{
                return ZOSDBContract.DropBoxAccountsTable.CONTENT_ITEM_TYPE;
            }

            // ONE DRIVE
            case ONEDRIVE_ACCOUNTS:{

                return ZOSDBContract.OneDriveAccountsTable.CONTENT_LIST_TYPE;
            }
            case ONEDRIVE_ACCOUNTS_WITH_ID:{
                return ZOSDBContract.OneDriveAccountsTable.CONTENT_ITEM_TYPE;
            }

            //CALENDAR SERVICES
            case CALENDAR_SERVICES:{

                return ZOSDBContract.CalendarServicesTable.CONTENT_LIST_TYPE;
            }
            case CALENDAR_SERVICES_WITH_ID:{
                return ZOSDBContract.CalendarServicesTable.CONTENT_ITEM_TYPE;
            }

            case OUTLOOK_ACCOUNTS:{

                return ZOSDBContract.OutLookAccountsTable.CONTENT_LIST_TYPE;
            }
            case OUTLOOK_ACCOUNTS_WITH_ID:{
                return ZOSDBContract.OutLookAccountsTable.CONTENT_ITEM_TYPE;
            }

            case OUTLOOK_FOLDER:{

                return ZOSDBContract.OutLookFoldersTable.CONTENT_LIST_TYPE;
            }
            case OUTLOOK_FOLDER_WITH_ID:{
                return ZOSDBContract.OutLookFoldersTable.CONTENT_ITEM_TYPE;
            }

            case EVERNOTE_ACCOUNTS:{

                return ZOSDBContract.EverNoteAccountsTable.CONTENT_LIST_TYPE;
            }

            case EVERNOTE_ACCOUNTS_WTIH_ID:{
                return ZOSDBContract.EverNoteAccountsTable.CONTENT_ITEM_TYPE;
            }
            case EVERNOTE_NOTEBOOK:{

                return ZOSDBContract.EverNoteNoteBookTable.CONTENT_LIST_TYPE;
            }

            case EVERNOTE_NOTEBOOK_WITH_ID:{
                return ZOSDBContract.EverNoteNoteBookTable.CONTENT_ITEM_TYPE;
            }

            //Inventory Module
            case INVENTORY_MODULE:{

                return ZOSDBContract.InventoryModulesTable.CONTENT_LIST_TYPE;
            }
            case INVENTORY_MODULE_WITH_ID:{
                return ZOSDBContract.InventoryModulesTable.CONTENT_ITEM_TYPE;
            }
            //Inventory Organisation
            case INVENTORY_ORGANISATION:{

                return ZOSDBContract.InventoryOrganisationTable.CONTENT_LIST_TYPE;
            }
            case INVENTORY_ORGANISATION_WITH_ID:{
                return ZOSDBContract.InventoryOrganisationTable.CONTENT_ITEM_TYPE;
            }
            //G Mail
            case GMAIL_ACCOUNTS:{

                return ZOSDBContract.GMailAccountsTable.CONTENT_LIST_TYPE;
            }
            case GMAIL_ACCOUNTS_WITH_ID:{
                return ZOSDBContract.GMailAccountsTable.CONTENT_ITEM_TYPE;
            }

            //Zendesk
            case ZENDESK_ACCOUNTS:{

                return ZOSDBContract.ZendeskAccountsTable.CONTENT_LIST_TYPE;
            }
            case  ZENDESK_ACCOUNTS_WITH_ID:{
                return ZOSDBContract.ZendeskAccountsTable.CONTENT_ITEM_TYPE;
            }
            case  ZENDESK_ORGANISATION:{
                return ZOSDBContract.ZendeskOrganisationTable.CONTENT_LIST_TYPE;
            }
            case  ZENDESK_ORGANISATION_WITH_ID:{
                return ZOSDBContract.ZendeskOrganisationTable.CONTENT_ITEM_TYPE;
            }

            // Throws UnsupportedOperationException, whereas query throws IllegalArgumentException
            // for an unknown URI. A caller catching one type will not catch the other.
            default:
                throw new UnsupportedOperationException("Unknown uri: "+uri);
        }
    }

    /* Inserts the values into the table matching the content URI */
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        // Only the match code decides the target table; the URI path is not otherwise inspected.
        final int match = URI_MATCHER.match(uri);
        // Stays null when a database insert fails, because insertInTable and insertSearchHistory
        // return null on a -1 row id instead of throwing. Validation failures in the helpers throw
        // instead.
        Uri returnUri;
        switch (match) {
            // Only bare list paths are accepted. Posting to an item path such as userapps/5 falls
            // to the default throw.
            case USER_ACCOUNTS:
            {
                returnUri = insertUserAccounts(uri,contentValues);
                break;
            }
            case USER_APPS:
            {
                returnUri = insertUserApps(uri,contentValues);
                break;
            }
            case SEARCH_HISTORY:
            {
                // Search history is the one insert here that writes two tables; see
                // insertSearchHistory.
                returnUri = insertSearchHistory(uri,contentValues);
                break;
            }
            case GENERAL_PORTALS:
            {
                returnUri = insertPortals(uri,contentValues);
                break;
            }
            case PROJECT_MODULES:
            {
                returnUri = insertProjectModules(uri,contentValues);
                break;
            }
            case PROJECTS:
            {
                returnUri = insertProjects(uri,contentValues);
                break;
            }

            case ZENDESK_ACCOUNTS:
            {
                returnUri = insertZendeskAccounts(uri,contentValues);
                break;
            }
            case ZENDESK_ORGANISATION:
            {
                returnUri = insertZendeskOrgs(uri,contentValues);
                break;
            }
            // A single contact insert writes only user_contacts. The contacts_search companion row
            // is written by bulkInsert, not on this path.
            case USER_CONTACTS:
            {
                returnUri = insertUserContacts(uri,contentValues);
                break;
            }
            case MAIL_ACCOUNTS:
            {
                returnUri = insertMailAccounts(uri,contentValues);
                break;
            }
            case MAIL_ACNT_FOLDERS:
            {
                returnUri = insertMailAcntFolders(uri,contentValues);
                break;
            }
            case MAIL_ACNT_TAGS:
            {
                returnUri = insertMailAcntTags(uri,contentValues);
                break;
            }
            case DESK_PORTALS:
            {
                returnUri = insertDeskPortals(uri,contentValues);
                break;
            }
            case DESK_DEPARTMENTS:
            {
                returnUri = insertDeskDepartments(uri,contentValues);
                break;
            }
            case DESK_MODULES:
            {
                returnUri = insertDeskModules(uri,contentValues);
                break;
            }
            case CRM_MODULES:
            {
                returnUri = insertCRMModules(uri,contentValues);
                break;
            }
            case CRM_NEW_MODULES:
            {
                returnUri = insertCRMNewModules(uri,contentValues);
                break;
            }
            case CONNECT_PORTALS:
            {
                returnUri = insertConnectPortals(uri,contentValues);
                break;
            }
            case USER_WIKIS:
            {
                returnUri = insertUserWikis(uri,contentValues);
                break;
            }
            case PEOPLE_DEPARTMENTS:
            {
                returnUri = insertPeopleDepartment(uri,contentValues);
                break;
            }
            case REPORTS_WORKSPACES:
            {
                returnUri = insertReportsWorkspaces(uri,contentValues);
                break;
            }
            case SAVED_SEARCH:
            {
                returnUri = insertSavedSearch(uri,contentValues);
                break;
            }
            case SAVED_CARDS:
            {
                returnUri = insertSavedCards(uri,contentValues);
                break;
            }
            case CARDS_ZUID:
            {
                returnUri = insertCardsZuid(uri,contentValues);
                break;
            }
            case HELP_PAGE_SERVICES:
            {
                returnUri = insertHelpPageServices(uri,contentValues);
                break;
            }
            case BOOKS_MODULES:
            {
                returnUri = insertBooksModules(uri,contentValues);
                break;
            }
            case BOOKS_ORGANISATION:
            {
                returnUri = insertBooksOrganisation(uri,contentValues);
                break;
            }

            case INVOICE_ORGANISATION:
            {
                returnUri = insertInvoiceOrganisation(uri,contentValues);
                break;
            }
            case INVOICE_MODULES:
            {
                returnUri = insertInvoiceModules(uri,contentValues);
                break;
            }
            case CAMPAIGN_MODULES:
            {
                returnUri = insertCampaignModules(uri,contentValues);
                break;
            }

            case CONNECTOR_ORGANISATION:
            {
                returnUri = insertConnectorOrganisation(uri,contentValues);
                break;
            }
            case CONNECTOR_MODULES:
            {
                returnUri = insertConnectorModules(uri,contentValues);
                break;
            }
            case WORKDRIVE_TEAMS:
            {
                returnUri = insertWorkDriveTeams(uri,contentValues);
                break;
            }
            case WORKDRIVE_FOLDERS:
            {
                returnUri = insertWorkDriveFolders(uri,contentValues);
                break;
            }
            case GDRIVE_ACCOUNTS:
            {
                returnUri = insertGDriveAccounts(uri,contentValues);
                break;
            }
            case BOX_ACCOUNTS:
            {
                returnUri = insertBoxAccounts(uri,contentValues);
                break;
            }
            case DROPBOX_ACCOUNTS:
            {
                returnUri = insertDropBoxAccounts(uri,contentValues);
                break;
            }

            case ONEDRIVE_ACCOUNTS:
            {
                returnUri = insertOneDriveAccounts(uri,contentValues);
                break;
            }
            case CALENDAR_SERVICES:
            {
                returnUri = insertCalendarServices(uri,contentValues);
                break;
            }
            case OUTLOOK_ACCOUNTS:
            {
                returnUri = insertOutLookAccounts(uri,contentValues);
                break;
            }
            case OUTLOOK_FOLDER:
            {
                returnUri = insertOutLookFolders(uri,contentValues);
                break;
            }
            case EVERNOTE_ACCOUNTS:
            {
                returnUri = insertEverNoteAccounts(uri,contentValues);
                break;
            }
            case EVERNOTE_NOTEBOOK:
            {
                returnUri = insertEverNoteNoteBook(uri,contentValues);
                break;
            }

            case INVENTORY_MODULE:
            {
                returnUri = insertInventoryModules(uri,contentValues);
                break;
            }
            case INVENTORY_ORGANISATION:
            {
                returnUri = insertInventoryOrganisation(uri,contentValues);
                break;
            }
            case GMAIL_ACCOUNTS:
            {
                returnUri = insertGMailAccounts(uri,contentValues);
                break;
            }
            // Item paths, contactssearch, historysearch and unknown URIs land here, since insert
            // has no case for them.
            default:
                throw new IllegalArgumentException("Insertion is not supported for "+uri);
        }
        // No change notification is sent on insert, whereas update and bulkInsert notify observers
        // of the URI.
        return returnUri;
    }

    /*insert function to insert the value of user app into the app table*/
    private Uri insertUserApps(Uri uri, ContentValues contentValues) {
        // getAsString returns null when service_name is absent, and that is the only case refused;
        // an empty string is stored.
        String appsName= contentValues.getAsString("service_name");
        if(appsName==null)
        {
            throw new IllegalArgumentException("Service Name can't not be empty");
        }
        return insertInTable(uri,"user_apps",null,contentValues);
    }

    /*insert the search into search history and its query into the history search table*/
    private Uri insertSearchHistory(Uri uri, ContentValues contentValues) {
        // account_zuid must be present because the Long from getAsLong is unboxed here. -1 is
        // treated as no ZUID and refused with IllegalArgumentException.
        long accountId = contentValues.getAsLong("account_zuid");
        if(accountId==-1)
        {
            throw new IllegalArgumentException("ZUID can't not be empty");
        }
        // Same lazy helper guard as the other entry points. This method writes through its own
        // handle instead of insertInTable because it needs the new row id for a second insert.
        if(zosdbHelper==null)
        {
            zosdbHelper = ZOSDBHelper.getInstance(getContext());
        }
        SQLiteDatabase database = zosdbHelper.getWritableDatabase();
        // The full value set, including any mention and search_query keys, is written to
        // search_history. Those same keys are read again below for the second table.
        long id  = database.insert("search_history",
                null, contentValues);
        // On failure this logs to ZOSLogger only. Unlike insertInTable, it sends nothing to
        // ExceptionLogger.
        if (id == -1) {
            ZOSLogger.e(LOG_TAG, "Failed to insert row for " + uri);
            return null;
        }
        // These keys were already written into search_history with the rest of contentValues; they
        // are read again to build the history_search row.
        String mentionZuid = contentValues.getAsString("mention_zuid");
        String mentionMailId = contentValues.getAsString("mention_user_mail_id");
        String prepareSQL = contentValues.getAsString("search_query");
        // The history_search row links back through search_id, the row id just returned by the
        // first insert.
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("search_id", id);
        // A non-empty search_query is copied. Otherwise the row is still written when
        // mention_user_mail_id is set: a mention search with query "" and a mail id gives a
        // history_search row with no search_query. With neither, the method returns null, yet the
        // search_history row above is already committed because the two inserts share no
        // transaction.
        if(prepareSQL!=null && !prepareSQL.isEmpty())
            contentValues2.put("search_query",prepareSQL);
        else if(mentionMailId==null) {
            ZOSLogger.e(LOG_TAG, "Search query can't be empty");
            return null;
        }
        // mention_zuid is copied even when absent; putting a null value stores SQL NULL.
        contentValues2.put("mention_zuid",mentionZuid);
        // Derived from the parent row id: search_history id 42 gives delete_criteria sksdk_42.
        contentValues2.put("delete_criteria","sksdk_"+id);

        // The returned row id is not checked, so a failed history_search insert still leaves the
        // method returning the search_history URI.
        database.insert("history_search",
                null, contentValues2);
        return ContentUris.withAppendedId(uri, id);
    }

    /*insert user contacts details to the database*/
    private Uri insertUserContacts(Uri uri, ContentValues contentValues){
        // contact_zuid must be present because the Long is unboxed. -1 is refused with
        // IllegalArgumentException; any other value, zero included, goes on to insertInTable.
        long id= contentValues.getAsLong("contact_zuid");
        if(id==-1)
        {
            throw new IllegalArgumentException("Contact ID Can't be Empty");
        }
        return insertInTable(uri,"user_contacts",null,contentValues);
    }

    /*insert mail accounts details to the database*/
    private Uri insertMailAccounts(Uri uri, ContentValues contentValues){
        // account_id must be present for the unboxing to succeed. -1 or an absent email_address is
        // refused, while an empty email string passes.
        long accountId = contentValues.getAsLong("account_id");
        String emailAddress = contentValues.getAsString("email_address");
        if(accountId==-1||emailAddress==null)
        {
            throw new IllegalArgumentException("Account ID or Email Address Can't be Empty");
        }
        return insertInTable(uri,"mail_accounts",null,contentValues);
    }

    /*insert mail folder details to the database*/
    private Uri insertMailAcntFolders(Uri uri, ContentValues contentValues){
        // folder_id is unboxed, so it must be present. A folder_id of -1 or a missing folder_name
        // is refused.
        long folderId = contentValues.getAsLong("folder_id");
        String folderName = contentValues.getAsString("folder_name");
        if(folderId==-1||folderName==null)
        {
            throw new IllegalArgumentException("Folder ID Folder Name Can't be Empty");
        }
        return insertInTable(uri,"mail_folders",null,contentValues);
    }

    /*insert mail tag details to the database*/
    private Uri insertMailAcntTags(Uri uri, ContentValues contentValues){
        // Tag checks mirror the folder ones: tag_id present and not -1, and tag_name present.
        long tagId = contentValues.getAsLong("tag_id");
        String tagName = contentValues.getAsString("tag_name");
        if(tagId==-1||tagName==null)
        {
            throw new IllegalArgumentException("Folder ID Folder Name Can't be Empty");
        }
        return insertInTable(uri,"mail_tags",null,contentValues);
    }

    /**
     * portal_id is read as a long, so it must be present. -1 or a missing portal_name stops the
     * insert before the database is touched.
     */
    private Uri insertConnectPortals(Uri uri, ContentValues contentValues){
        long portalId = contentValues.getAsLong("portal_id");
        String portalName = contentValues.getAsString("portal_name");

        if(portalId==-1||portalName==null)
        {
            throw new IllegalArgumentException("Portal ID or Portal Name Can't be Empty");
        }
        return insertInTable(uri,"connect_portals",null,contentValues);
    }


    /**
     * Same checks as connect portals, written to desk_portals, the table update also serves for
     * deskportals.
     */
    private Uri insertDeskPortals(Uri uri, ContentValues contentValues){
        long portalId = contentValues.getAsLong("portal_id");
        String portalName = contentValues.getAsString("portal_name");

        if(portalId==-1||portalName==null)
        {
            throw new IllegalArgumentException("Portal ID or Portal Name Can't be Empty");
        }
        return insertInTable(uri,"desk_portals",null,contentValues);
    }

    /**
     * All three keys are needed. portal_id and dept_id are unboxed and compared with -1, and
     * dept_name must be present. A row with portal_id 3 and dept_id -1 is refused.
     */
    private Uri insertDeskDepartments(Uri uri, ContentValues contentValues){
        long portalId = contentValues.getAsLong("portal_id");
        long departmentId = contentValues.getAsLong("dept_id");
        String departmentName = contentValues.getAsString("dept_name");

        if(portalId==-1 || departmentId==-1 || departmentName==null)
        {
            throw new IllegalArgumentException("Portal ID or Department ID or Department Name Can't be Empty");
        }
        return insertInTable(uri,"desk_departments",null,contentValues);
    }

    /**
     * Mirrors the department checks, with module_id and module_name in place of dept_id and
     * dept_name.
     */
    private Uri insertDeskModules(Uri uri, ContentValues contentValues){
        long portalId = contentValues.getAsLong("portal_id");
        long moduleId = contentValues.getAsLong("module_id");
        String moduleName = contentValues.getAsString("module_name");

        if(portalId==-1 || moduleId==-1 || moduleName==null)
        {
            throw new IllegalArgumentException("Portal ID or Module ID or Module Name Can't be Empty");
        }
        return insertInTable(uri,"desk_modules",null,contentValues);
    }

    /**
     * module_id must be present and not -1, and module_name must be present. crm_modules and
     * crm_new_modules apply the same checks.
     */
    private Uri insertCRMModules(Uri uri, ContentValues contentValues){
        long moduleId = contentValues.getAsLong("module_id");
        String moduleName = contentValues.getAsString("module_name");

        if(moduleId==-1 || moduleName==null)
        {
            throw new IllegalArgumentException("Module ID or Module Name Can't be Empty");
        }
        return insertInTable(uri,"crm_modules",null,contentValues);
    }
    /**
     * Same checks as insertCRMModules, written to crm_new_modules.
     */
    private Uri insertCRMNewModules(Uri uri, ContentValues contentValues){
        long moduleId = contentValues.getAsLong("module_id");
        String moduleName = contentValues.getAsString("module_name");

        if(moduleId==-1 || moduleName==null)
        {
            throw new IllegalArgumentException("Module ID or Module Name Can't be Empty");
        }
        return insertInTable(uri,"crm_new_modules",null,contentValues);
    }

    /**
     * wiki_id is unboxed and compared with -1; wiki_name only needs to be present.
     */
    private Uri insertUserWikis(Uri uri, ContentValues contentValues){
        long wikiId = contentValues.getAsLong("wiki_id");
        String wikiName = contentValues.getAsString("wiki_name");

        if(wikiId==-1 || wikiName==null)
        {
            throw new IllegalArgumentException("Wiki ID or Wiki Name Can't be Empty");
        }
        return insertInTable(uri,"user_wikis",null,contentValues);
    }
    /**
     * The user account id is read from the key zuid, not account_zuid as in search history. It
     * must be present and not -1.
     */
    private Uri insertUserAccounts(Uri uri, ContentValues contentValues){
        long zuId = contentValues.getAsLong("zuid");
        if(zuId==-1)
        {
            throw new IllegalArgumentException("ZUID can't not be empty");
        }
        return insertInTable(uri,"user_accounts",null,contentValues);
    }

    /**
     * Only a missing saved_search_name is refused; an empty name is stored.
     */
    private Uri insertSavedSearch(Uri uri,ContentValues contentValues) {
        String name = contentValues.getAsString("saved_search_name");
        if(name==null)
            throw new IllegalArgumentException("Saved Search Name Can't be Empty");

        return insertInTable(uri,"saved_search",null,contentValues);
    }

    private Uri insertSavedCards(Uri uri,ContentValues contentValues) {
        // getAsString converts a stored number to text, so a saved_search_id put as -1L reads back
        // as "-1" and is refused, just like the string "-1". A missing key gives null and is
        // refused too.
        String name = contentValues.getAsString("saved_search_id");
        if(name==null||name.equals("-1"))
            throw new IllegalArgumentException("Saved Search Id Can't be Empty");

        return insertInTable(uri,"saved_cards",null,contentValues);
    }

    private Uri insertCardsZuid(Uri uri,ContentValues contentValues) {
        // Same text-based check as saved cards, applied to user_zuid, so a numeric or string -1 is
        // refused.
        String name = contentValues.getAsString("user_zuid");
        if(name==null||name.equals("-1"))
            throw new IllegalArgumentException("Cards zuid Can't be Empty");

        return insertInTable(uri,"cards_zuid",null, contentValues);
    }

    private Uri insertPeopleDepartment(Uri uri, ContentValues contentValues){

        // department_id is unboxed and -1 is refused; department_name must be present. bulkInsert
        // on this path applies its own checks instead of these.
        long departmentId = contentValues.getAsLong("department_id");
        String departmentName = contentValues.getAsString("department_name");

        if(departmentId==-1 || departmentName==null)
        {
            throw new IllegalArgumentException("Department ID or Department Name Can't be Empty");
        }
        return insertInTable(uri,"people_departments",null,contentValues);
    }

    private Uri insertReportsWorkspaces(Uri uri, ContentValues contentValues){

        // workspace_id must be present and not -1, and workspace_name must be present.
        long workspaceId = contentValues.getAsLong("workspace_id");
        String workspaceName = contentValues.getAsString("workspace_name");

        if(workspaceId==-1 || workspaceName==null)
        {
            throw new IllegalArgumentException("Workspace ID or Workspace Name Can't be Empty");
        }
        return insertInTable(uri,"reports_workspaces",null,contentValues);
    }

    private Uri insertHelpPageServices(Uri uri, ContentValues contentValues){

        // Both keys are read as text and checked only for presence, so an empty service_key or
        // service_name is accepted.
        String serviceKey = contentValues.getAsString("service_key");
        String serviceName = contentValues.getAsString("service_name");

        if(serviceKey==null || serviceName==null)
        {
            throw new IllegalArgumentException("Service key or Service display name can't be Empty");
        }
        return insertInTable(uri,"help_page_services",null,contentValues);
    }

    private Uri insertBooksModules(Uri uri, ContentValues contentValues){
        // org_id is read as text, so a numeric org id passes once converted. Both org_id and
        // module_name must be present.
        String moduleName = contentValues.getAsString("module_name");
        String orgId = contentValues.getAsString("org_id");

        if(orgId==null|| moduleName==null)
        {
            throw new IllegalArgumentException("Module name can't be Empty");
        }
        return insertInTable(uri,"books_modules",null,contentValues);
    }

    /**
     * Organisation rows need org_id and org_name present. update on booksorganisation edits this
     * same books_org table.
     */
    private Uri insertBooksOrganisation(Uri uri, ContentValues contentValues){
        String orgId = contentValues.getAsString("org_id");
        String orgName = contentValues.getAsString("org_name");

        if(orgId==null || orgName==null)
        {
            throw new IllegalArgumentException("Org id key or Org name can't be Empty");
        }
        return insertInTable(uri,"books_org",null,contentValues);
    }

    /**
     * Same presence checks as the books organisation insert, written to invoice_org.
     */
    private Uri insertInvoiceOrganisation(Uri uri, ContentValues contentValues){
        String orgId = contentValues.getAsString("org_id");
        String orgName = contentValues.getAsString("org_name");

        if(orgId==null || orgName==null)
        {
            throw new IllegalArgumentException("Organisation ID or name can't be Empty");
        }
        return insertInTable(uri,"invoice_org",null,contentValues);
    }

    /**
     * Needs org_id and module_name present, as books modules do, and writes invoice_modules.
     */
    private Uri insertInvoiceModules(Uri uri, ContentValues contentValues){
        String moduleName = contentValues.getAsString("module_name");
        String orgId = contentValues.getAsString("org_id");

        if(orgId==null|| moduleName==null)
        {
            throw new IllegalArgumentException("Module name can't be Empty");
        }
        return insertInTable(uri,"invoice_modules",null,contentValues);
    }

    /**
     * Same org_id and module_name checks, written to inventory_modules.
     */
    private Uri insertInventoryModules(Uri uri, ContentValues contentValues){
        String moduleName = contentValues.getAsString("module_name");
        String orgId = contentValues.getAsString("org_id");

        if(orgId==null|| moduleName==null)
        {
            throw new IllegalArgumentException("Module name can't be Empty");
        }
        return insertInTable(uri,"inventory_modules",null,contentValues);
    }
    /**
     * Same organisation checks, written to inventory_org, which update also serves.
     */
    private Uri insertInventoryOrganisation(Uri uri, ContentValues contentValues){
        String orgId = contentValues.getAsString("org_id");
        String orgName = contentValues.getAsString("org_name");

        if(orgId==null || orgName==null)
        {
            throw new IllegalArgumentException("Org id key or Org name can't be Empty");
        }
        return insertInTable(uri,"inventory_org",null,contentValues);
    }
    /**
     * Only module_name is required; campaign rows have no org_id check.
     */
    private Uri insertCampaignModules(Uri uri, ContentValues contentValues){
        String moduleName = contentValues.getAsString("module_name");

        if( moduleName==null)
        {
            throw new IllegalArgumentException("Module name can't be Empty");
        }
        return insertInTable(uri,"campaign_modules",null,contentValues);
    }

    /**
     * org_id and org_name must both be present before the connector_org row is written.
     */
    private Uri insertConnectorOrganisation(Uri uri, ContentValues contentValues){
        String orgId = contentValues.getAsString("org_id");
        String orgName = contentValues.getAsString("org_name");

        if(orgId==null || orgName==null)
        {
            throw new IllegalArgumentException("Organisation ID or name can't be Empty");
        }
        return insertInTable(uri,"connector_org",null,contentValues);
    }

    /**
     * Three text keys are required: org_id, connector_name and connector_id. Any one of them
     * missing refuses the row.
     */
    private Uri insertConnectorModules(Uri uri, ContentValues contentValues){
        String orgId = contentValues.getAsString("org_id");
        String connectorName = contentValues.getAsString("connector_name");
        String connectorId = contentValues.getAsString("connector_id");

        if(orgId==null || connectorName==null || connectorId==null)
        {
            throw new IllegalArgumentException("Module name can't be Empty");
        }
        return insertInTable(uri,"connector_modules",null,contentValues);
    }

    /**
     * team_id is read as text here, so presence is the only check and no -1 test applies.
     */
    private Uri insertWorkDriveTeams(Uri uri, ContentValues contentValues){
        String teamName = contentValues.getAsString("team_name");
        String teamId = contentValues.getAsString("team_id");

        if(teamName==null || teamId==null)
        {
            throw new IllegalArgumentException("Team name or ID can't be Empty");
        }
        return insertInTable(uri,"workdrive_teams",null,contentValues);
    }

    /**
     * A folder row needs folder_id, folder_name and team_id all present, each read as text.
     */
    private Uri insertWorkDriveFolders(Uri uri, ContentValues contentValues){
        String folderName = contentValues.getAsString("folder_name");
        String folderId = contentValues.getAsString("folder_id");
        String teamId = contentValues.getAsString("team_id");

        if(teamId==null||folderName==null || folderId==null)
        {
            throw new IllegalArgumentException("Folder name can't be Empty");
        }
        return insertInTable(uri,"workdrive_folders",null,contentValues);
    }

    //PROJECTS
    private Uri insertProjects(Uri uri, ContentValues contentValues){
        // Both ids are unboxed longs, so both keys must be present; either one being -1 refuses
        // the row.
        long portalId = contentValues.getAsLong("portal_id");
        long projectId = contentValues.getAsLong("project_id");

        if( portalId ==-1 || projectId==-1)
        {
            throw new IllegalArgumentException("portalId or projectId Can't be Empty");
        }
        return insertInTable(uri,"projects",null,contentValues);
    }

    /**
     * project_id must be present and not -1, and module_name must be present.
     */
    private Uri insertProjectModules(Uri uri, ContentValues contentValues){
        long projectId = contentValues.getAsLong("project_id");
        String moduleName = contentValues.getAsString("module_name");

        if(projectId ==-1 || moduleName==null )
        {
            throw new IllegalArgumentException("Project ID or module name Can't be Empty");
        }
        return insertInTable(uri,"project_modules",null,contentValues);
    }
    // PORTALS
    private Uri insertPortals(Uri uri, ContentValues contentValues){
        // portal_id is read as text here, unlike the desk and connect portal inserts that unbox
        // it, so any present value passes, the string -1 included.
        String portalName = contentValues.getAsString("portal_name");
        String portalId = contentValues.getAsString("portal_id");

        if(portalName==null || portalId ==null )
        {
            throw new IllegalArgumentException("Portal name or ID can't be Empty");
        }
        return insertInTable(uri,"portals",null,contentValues);
    }

    /**
     * This and the other *_accounts inserts below share one check: account_id present and not -1,
     * email_address present. Only the target table changes.
     */
    private Uri insertGDriveAccounts(Uri uri, ContentValues contentValues){
        long accountId = contentValues.getAsLong("account_id");
        String emailAddress = contentValues.getAsString("email_address");
        if(accountId==-1||emailAddress==null)
        {
            throw new IllegalArgumentException("Account ID or Email Address Can't be Empty");
        }
        return insertInTable(uri,"g_drive_accounts",null,contentValues);
    }

    /**
     * Same account check, written to box_accounts.
     */
    private Uri insertBoxAccounts(Uri uri, ContentValues contentValues){
        long accountId = contentValues.getAsLong("account_id");
        String emailAddress = contentValues.getAsString("email_address");
        if(accountId==-1||emailAddress==null)
        {
            throw new IllegalArgumentException("Account ID or Email Address Can't be Empty");
        }
        return insertInTable(uri,"box_accounts",null,contentValues);
    }

    /**
     * Same account check, written to dropbox_accounts.
     */
    private Uri insertDropBoxAccounts(Uri uri, ContentValues contentValues){
        long accountId = contentValues.getAsLong("account_id");
        String emailAddress = contentValues.getAsString("email_address");
        if(accountId==-1||emailAddress==null)
        {
            throw new IllegalArgumentException("Account ID or Email Address Can't be Empty ");
        }
        return insertInTable(uri,"dropbox_accounts",null,contentValues);
    }

    /**
     * Same account check, written to onedrive_accounts.
     */
    private Uri insertOneDriveAccounts(Uri uri, ContentValues contentValues){
        long accountId = contentValues.getAsLong("account_id");
        String emailAddress = contentValues.getAsString("email_address");
        if(accountId==-1||emailAddress==null)
        {
            throw new IllegalArgumentException("Account ID or Email Address Can't be Empty ");
        }
        return insertInTable(uri,"onedrive_accounts",null,contentValues);
    }

    private Uri insertCalendarServices(Uri uri, ContentValues contentValues){
        // Calendar rows are keyed by module_id read as text and named by service_display_name, not
        // service_name as in help_page_services. Both must be present.
        String moduleId = contentValues.getAsString("module_id");
        String serviceName = contentValues.getAsString("service_display_name");
        if(moduleId==null||serviceName==null)
        {
            throw new IllegalArgumentException("Calendar Module Id or Calendar Service name Can't be Empty");
        }
        return insertInTable(uri,"calendar_services",null,contentValues);
    }

    /**
     * Same account check, written to outlook_accounts.
     */
    private Uri insertOutLookAccounts(Uri uri, ContentValues contentValues){
        long accountId = contentValues.getAsLong("account_id");
        String emailAddress = contentValues.getAsString("email_address");
        if(accountId==-1||emailAddress==null)
        {
            throw new IllegalArgumentException("Account ID or Email Address Can't be Empty ");
        }
        return insertInTable(uri,"outlook_accounts",null,contentValues);
    }
    private Uri insertOutLookFolders(Uri uri, ContentValues contentValues){
        // ContentValues keys are case-sensitive, so the id must be put under folder_Id exactly as
        // spelled here; folder_name must also be present.
        String folderId = contentValues.getAsString("folder_Id");
        String folderName = contentValues.getAsString("folder_name");
        if(folderId==null||folderName==null)
        {
            throw new IllegalArgumentException("Folder ID Folder Name Can't be Empty");
        }
        return insertInTable(uri,"outlook_folders",null,contentValues);
    }
    private Uri insertEverNoteAccounts(Uri uri, ContentValues contentValues){
        // Same account check, written to evernote_accounts.
        long accountId = contentValues.getAsLong("account_id");
        String emailAddress = contentValues.getAsString("email_address");
        if(accountId==-1||emailAddress==null)
        {
            throw new IllegalArgumentException("Account ID or Email Address Can't be Empty ");
        }
        return insertInTable(uri,"evernote_accounts",null,contentValues);
    }
    private Uri insertEverNoteNoteBook(Uri uri, ContentValues contentValues){
        // Notebook rows use folder_id and folder_name, both read as text, and go to
        // evernote_folders.
        String folderId = contentValues.getAsString("folder_id");
        String folderName = contentValues.getAsString("folder_name");

        if(folderId==null||folderName==null)
        {
            throw new IllegalArgumentException("Folder ID Folder Name Can't be Empty");
        }
        return insertInTable(uri,"evernote_folders",null,contentValues);
    }

    private Uri insertGMailAccounts(Uri uri, ContentValues contentValues){
        // Same account check, written to gmail_accounts.
        long accountId = contentValues.getAsLong("account_id");
        String emailAddress = contentValues.getAsString("email_address");
        if(accountId==-1||emailAddress==null)
        {
            throw new IllegalArgumentException("Account ID or Email Address Can't be Empty ");
        }
        return insertInTable(uri,"gmail_accounts",null,contentValues);
    }

    private Uri insertZendeskAccounts(Uri uri, ContentValues contentValues){
        // Same account check, written to zendesk_accounts.
        long accountId = contentValues.getAsLong("account_id");
        String emailAddress = contentValues.getAsString("email_address");
        if(accountId==-1||emailAddress==null)
        {
            throw new IllegalArgumentException("Account ID or Email Address Can't be Empty ");
        }
        return insertInTable(uri,"zendesk_accounts",null,contentValues);
    }

    private Uri insertZendeskOrgs(Uri uri, ContentValues contentValues){
        // Organisation rows need org_id and org_name present, and go to zendesk_org.
        String orgId = contentValues.getAsString("org_id");
        String orgName = contentValues.getAsString("org_name");
        if(orgId==null||orgName==null)
        {
            throw new IllegalArgumentException("Org ID or Org Name Can't be Empty");
        }
        return insertInTable(uri,"zendesk_org",null,contentValues);
    }

    /*Common Function. It does the whole insertion process is for this content provider*/
    private Uri insertInTable(@NonNull final Uri uri, @NonNull final String table, final String nullColumnHack, @NonNull final ContentValues values){

        // Same lazy guard as the other entry points. Each single-insert helper above reaches the
        // database through this call, except insertSearchHistory.
        if(zosdbHelper==null)
        {
            zosdbHelper = ZOSDBHelper.getInstance(getContext());
        }
        SQLiteDatabase database = zosdbHelper.getWritableDatabase();
        // Each caller passes null for nullColumnHack. Each caller has also already required at
        // least one key, so values is not empty when it gets here.
        long id = database.insert(table, nullColumnHack, values);
        // insert reports failure as -1. The SQLException is built only to be logged as non-fatal,
        // not thrown, so the caller sees a null URI.
        if (id == -1) {
            ExceptionLogger.logNonFatalException(new SQLException("Error inserting values into " + table));
            ZOSLogger.e(LOG_TAG, "Failed to insert row for " + uri);
            return null;
        }
        return ContentUris.withAppendedId(uri, id);

    }


    /**
     * Deletes rows matching selection from the table behind a bare list path and returns how many
     * went. A null selection removes every row in that table. No change notification is sent here,
     * unlike update and bulkInsert.
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Matched before the helper is fetched, but the switch runs only after a writable handle
        // is open, so an unknown URI still opens the database before it throws.
        final int match = URI_MATCHER.match(uri);

        if(zosdbHelper==null)
        {
            zosdbHelper = ZOSDBHelper.getInstance(getContext());
        }
        SQLiteDatabase database = zosdbHelper.getWritableDatabase();
        int deleted;
        switch (match){

            //USER APPS DELETE
            case USER_APPS:{
                // userapps/# has no case here, so removing one app row means passing _id=? as the
                // selection on the bare path.
                deleted=database.delete("user_apps",selection,selectionArgs);
                break;
            }
            //SEARCH HISTORY DELETE
            case SEARCH_HISTORY:{
                // Removes search_history rows only; history_search rows have their own
                // historysearch case below.
                deleted=database.delete("search_history",selection,selectionArgs);
                break;
            }

            //USER CONTACT DELETE
            case USER_CONTACTS:{
                // Removes user_contacts rows only. Delete has no contactssearch case, so this
                // branch does not touch the companion rows bulkInsert writes.
                deleted=database.delete("user_contacts",selection,selectionArgs);
                break;
            }
            //MAIL DELETE
            case MAIL_ACCOUNTS:{
                deleted=database.delete("mail_accounts",selection,selectionArgs);
                break;

            }

            case MAIL_ACNT_FOLDERS:
            {
                deleted=database.delete("mail_folders",selection,selectionArgs);
                break;
            }

            case MAIL_ACNT_TAGS:
            {
                deleted=database.delete("mail_tags",selection,selectionArgs);
                break;
            }

            //DESK DELETE
            case DESK_PORTALS:
            {
                deleted=database.delete("desk_portals",selection,selectionArgs);
                break;
            }
            case DESK_DEPARTMENTS:
            {
                deleted=database.delete("desk_departments",selection,selectionArgs);
                break;
            }
            case DESK_MODULES:
            {
                deleted=database.delete("desk_modules",selection,selectionArgs);
                break;
            }

            //CRM DELETE
            case CRM_MODULES:
            {
                deleted=database.delete("crm_modules",selection,selectionArgs);
                break;
            }
            case CRM_NEW_MODULES:
            {
                deleted=database.delete("crm_new_modules",selection,selectionArgs);
                break;
            }

            //CONNECT DELETE
            case CONNECT_PORTALS:
            {
                deleted=database.delete("connect_portals",selection,selectionArgs);
                break;
            }

            //WIKI CONNECT DELETE
            case USER_WIKIS:
            {
                deleted=database.delete("user_wikis",selection,selectionArgs);
                break;
            }

            //USER ACCOUNTS DELETE
            case USER_ACCOUNTS:{
                deleted=database.delete("user_accounts",selection,selectionArgs);
                break;
            }
            // DELETE SEARCH
            case HISTORY_SEARCH:{
                // The only operation besides getType with a case for historysearch, letting
                // callers clear the rows written by insertSearchHistory with a selection such as
                // one on delete_criteria.
                deleted=database.delete("history_search",selection,selectionArgs);
                break;
            }
            case SAVED_SEARCH:
            {
                deleted=database.delete("saved_search",selection,selectionArgs);
                break;
            }
            case SAVED_CARDS:
            {
                deleted=database.delete("saved_cards",selection,selectionArgs);
                break;
            }
            case CARDS_ZUID:
            {
                deleted=database.delete("cards_zuid",selection,selectionArgs);
                break;
            }
            //DELETE PEOPLE ENGINE
            case PEOPLE_DEPARTMENTS:{
                deleted=database.delete("people_departments",selection,selectionArgs);
                break;
            }
            //DELETE REPORTS ENGINE
            case REPORTS_WORKSPACES:{
                deleted=database.delete("reports_workspaces",selection,selectionArgs);
                break;
            }
            case HELP_PAGE_SERVICES:{
                deleted=database.delete("help_page_services",selection,selectionArgs);
                break;
            }
            //DELETE BOOKS
            case BOOKS_MODULES:{
                deleted=database.delete("books_modules",selection,selectionArgs);
                break;
            }
            case BOOKS_ORGANISATION:{
                deleted=database.delete("books_org",selection,selectionArgs);
                break;
            }
            //DELETE INVOICE
            case INVOICE_MODULES:{
                deleted=database.delete("invoice_modules",selection,selectionArgs);
                break;
            }
            case INVOICE_ORGANISATION:{
                deleted=database.delete("invoice_org",selection,selectionArgs);
                break;
            }
            //DELETE INVOICE END

            //DELETE INVENTORY
            case INVENTORY_MODULE:{
                deleted=database.delete("inventory_modules",selection,selectionArgs);
                break;
            }
            //DELETE INVENTORY ORGANISATION
            case INVENTORY_ORGANISATION:{
                deleted=database.delete("inventory_org",selection,selectionArgs);
                break;
            }


            //DELETE CAMPAIGN
            case CAMPAIGN_MODULES:{
                deleted=database.delete("campaign_modules",selection,selectionArgs);
                break;
            }
            //DELETE CAMPAIGN END
            //DELETE CONNECTOR
            case CONNECTOR_MODULES:{
                deleted=database.delete("connector_modules",selection,selectionArgs);
                break;
            }
            case CONNECTOR_ORGANISATION:{
                deleted=database.delete("connector_org",selection,selectionArgs);
                break;
            }
            //DELETE CONNECTOR END
            case WORKDRIVE_TEAMS:{
                deleted=database.delete("workdrive_teams",selection,selectionArgs);
                break;
            }
            case WORKDRIVE_FOLDERS:{
                deleted=database.delete("workdrive_folders",selection,selectionArgs);
                break;
            }
            //CALENDAR SERVICES DELETE
            case CALENDAR_SERVICES:{
                deleted=database.delete("calendar_services",selection,selectionArgs);
                break;
            }
            //PORTALS DELETE
            case GENERAL_PORTALS:{
                deleted=database.delete("portals",selection,selectionArgs);
                break;
            }
            //PROJECTS DELETE
            case PROJECTS:{
                deleted=database.delete("projects",selection,selectionArgs);
                break;
            }
            case PROJECT_MODULES:{
                deleted=database.delete("project_modules",selection,selectionArgs);
                break;
            }
            //GDRIVE DELETE
            case GDRIVE_ACCOUNTS:{
                deleted=database.delete("g_drive_accounts",selection,selectionArgs);
                break;
            }

            //BOX DRIVE DELETE
            case BOX_ACCOUNTS:{
                deleted=database.delete("box_accounts",selection,selectionArgs);
                break;
            }
            case DROPBOX_ACCOUNTS:{
                deleted=database.delete("dropbox_accounts",selection,selectionArgs);
                break;
            }

            //ONEDRIVE DELETE
            case ONEDRIVE_ACCOUNTS:{
                deleted=database.delete("onedrive_accounts",selection,selectionArgs);
                break;
            }

            case OUTLOOK_ACCOUNTS:{
                deleted=database.delete("outlook_accounts",selection,selectionArgs);
                break;
            }
            case OUTLOOK_FOLDER:{
                deleted=database.delete("outlook_folders",selection,selectionArgs);
                break;
            }

            case EVERNOTE_ACCOUNTS:{
                deleted=database.delete("evernote_accounts",selection,selectionArgs);
                break;
            }
            case EVERNOTE_NOTEBOOK:{
                // The evernotenotebook path clears evernote_folders.
                deleted=database.delete("evernote_folders",selection,selectionArgs);
                break;
            }

            case GMAIL_ACCOUNTS:{
                deleted=database.delete("gmail_accounts",selection,selectionArgs);
                break;
            }
            case ZENDESK_ACCOUNTS:{
                deleted = database.delete("zendesk_accounts",selection,selectionArgs);
                break;
            }
            case ZENDESK_ORGANISATION:{
                deleted = database.delete("zendesk_org",selection,selectionArgs);
                break;
            }

            default:
                throw new UnsupportedOperationException("Unknown uri: "+uri);

        }
        // The count of removed rows, as the delete call reports it; 0 when nothing matched.
        return deleted;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void shutdown() {

        // If no helper was ever obtained, one is fetched just so it can be closed.
        if(zosdbHelper==null)
        {
            zosdbHelper = ZOSDBHelper.getInstance(getContext());
        }
        // The field keeps pointing at this closed helper afterwards, so a later call reuses it
        // rather than fetching a new one.
        zosdbHelper.close();
        super.shutdown();
    }

    /**
     * Applies values to rows matching selection on a fixed set of bare list paths; a null
     * selection updates every row in that table. Observers are notified only when at least one row
     * changed.
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        int count;
        // id holds the matcher code here, not a row id.
        int id = URI_MATCHER.match(uri);
        if(zosdbHelper==null)
        {
            zosdbHelper = ZOSDBHelper.getInstance(getContext());
        }
        // The writable handle is opened before the switch, so an unsupported URI still opens it
        // before throwing.
        SQLiteDatabase database = zosdbHelper.getWritableDatabase();
        switch (id){
            // Paths without a case here, such as userapps or searchhistory, cannot be updated and
            // reach the default throw.
            case USER_CONTACTS:{
                count = database.update("user_contacts",values,selection,selectionArgs);
                break;
            }
            case MAIL_ACCOUNTS:{
                count = database.update("mail_accounts",values,selection,selectionArgs);
                break;
            }
            case DESK_PORTALS:{
                count = database.update("desk_portals",values,selection,selectionArgs);
                break;
            }
            case BOOKS_ORGANISATION:{
                count = database.update("books_org",values,selection,selectionArgs);
                break;
            }
            //UPDATE INVOICE
            case INVOICE_ORGANISATION:{
                count = database.update("invoice_org",values,selection,selectionArgs);
                break;
            }
            //UPDATE INVOICE ORGANISATION END
            //UPDATE INVENTORY ORGANISATION
            case INVENTORY_ORGANISATION:{
                count = database.update("inventory_org",values,selection,selectionArgs);
                break;
            }


            //UPDATE CAMPAIGN
            case CAMPAIGN_MODULES:{
                count = database.update("campaign_modules",values,selection,selectionArgs);
                break;
            }
            //UPDATE CAMPAIGN END
            //UPDATE CONNECTOR
            case CONNECTOR_ORGANISATION:{
                count = database.update("connector_org",values,selection,selectionArgs);
                break;
            }
            //UPDATE CONNECTOR END
            case CONNECT_PORTALS:{
                count = database.update("connect_portals",values,selection,selectionArgs);
                break;
            }
            case USER_WIKIS:{
                count = database.update("user_wikis",values,selection,selectionArgs);
                break;
            }
            case REPORTS_WORKSPACES:{
                count = database.update("reports_workspaces",values,selection,selectionArgs);
                break;
            }
            case PROJECT_MODULES:
            {
                count = database.update("project_modules",values,selection,selectionArgs);
                break;
            }

            case PROJECTS:{
                count = database.update("projects",values,selection,selectionArgs);
                break;
            }
            case GENERAL_PORTALS:{
                count = database.update("portals",values,selection,selectionArgs);
                break;
            }
            //GDRIVE
            case GDRIVE_ACCOUNTS:
            {
                count = database.update("g_drive_accounts",values,selection,selectionArgs);
                break;
            }
            //BOX DRIVE
            case BOX_ACCOUNTS:
            {
                count = database.update("box_accounts",values,selection,selectionArgs);
                break;
            }
            case DROPBOX_ACCOUNTS:
            {
                count = database.update("dropbox_accounts",values,selection,selectionArgs);
                break;
            }

            //ONEDRIVE
            case ONEDRIVE_ACCOUNTS:
            {
                count = database.update("onedrive_accounts",values,selection,selectionArgs);
                break;
            }
            case CALENDAR_SERVICES:
            {
                count = database.update("calendar_services",values,selection,selectionArgs);
                break;
            }

            case OUTLOOK_ACCOUNTS:
            {
                count = database.update("outlook_accounts",values,selection,selectionArgs);
                break;
            }
            case GMAIL_ACCOUNTS:{
                count = database.update("gmail_accounts",values,selection,selectionArgs);
                break;
            }
            case ZENDESK_ACCOUNTS:{
                count = database.update("zendesk_accounts",values,selection,selectionArgs);
                break;
            }
            case ZENDESK_ORGANISATION:{
                count = database.update("zendesk_org",values,selection,selectionArgs);
                break;
            }
            // Unsupported or unknown paths throw UnsupportedOperationException, as in delete and
            // getType.
            default:
                throw new UnsupportedOperationException("Unknown uri: "+uri);
        }

        // Skipping the notification when count is 0 means an update that matched no rows does not
        // wake observers.
        if(count!=0)
        {
            Context context= getContext();
            ContentResolver contentResolver = context.getContentResolver();
            // A null observer excludes none, so each observer registered on this URI, or on an
            // ancestor with descendant notifications enabled, is told.
            contentResolver.notifyChange(uri,null);
        }

        return count;
    }

    /**
     * Four paths write their rows inside one transaction and count only rows whose insert returned
     * an id. Any other path goes to ContentProvider.bulkInsert, which calls insert once per value.
     * A null values array makes the for-each loops below throw NullPointerException.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        if(zosdbHelper==null)
        {
            zosdbHelper = ZOSDBHelper.getInstance(getContext());
        }
        // The helper and writable handle are fetched before matching, so the default path also
        // opens the database here first.
        SQLiteDatabase database = zosdbHelper.getWritableDatabase();
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case USER_CONTACTS: {
                // The user_contacts rows and contacts_search rows of this batch commit together at
                // endTransaction. If anything throws before setTransactionSuccessful, all of them
                // roll back.
                database.beginTransaction();
                int inserted = 0;
                try {
                    for (ContentValues value : values) {
                        // contact_zuid must be present in each value because it is unboxed; one
                        // missing key throws and rolls back the whole batch. Values with -1 are
                        // skipped silently and not counted.
                        long contact_zuid=value.getAsLong("contact_zuid");
                        if(contact_zuid!=-1) {
                            long id = database.insert("user_contacts",
                                    null, value);
                            // A row counts toward inserted only once user_contacts accepted it; a
                            // -1 result skips the companion row as well.
                            if (id != -1) {
                                inserted++;
                                // The search name joins first, last and nickname with single
                                // spaces. first F, last L and nickname N give "F L N"; an empty
                                // nickname gives "F L". A null first name with last L gives " L",
                                // with a leading space.
                                StringBuilder stringBuilder = new StringBuilder();
                                String fname = value.getAsString("first_name");
                                String lname = value.getAsString("last_name");
                                String nickname = value.getAsString("nick_name");
                                String email = value.getAsString("email_address");
                                if(fname!=null)
                                    stringBuilder.append(fname);
                                if(lname!=null&&!lname.isEmpty())
                                {
                                    stringBuilder.append(" ");
                                    stringBuilder.append(lname);
                                }
                                if(nickname!=null&&!nickname.isEmpty()) {
                                    stringBuilder.append(" ");
                                    stringBuilder.append(nickname);
                                }
                                ContentValues contentValues = new ContentValues();
                                // The companion row takes the user_contacts row id as its _id, so
                                // the two tables share a key.
                                contentValues.put("_id", id);
                                contentValues.put("names", stringBuilder.toString());
                                // Email is stored only when non-empty; otherwise the column is
                                // left out of the insert.
                                if(email!=null&&!email.isEmpty()) {
                                    contentValues.put("email", email);

                                }
                                // The result of this insert is not checked, so inserted counts
                                // user_contacts rows alone.
                                database.insert("contacts_search",
                                        null, contentValues);

                            }
                        }
                    }
                    // Reached only if the loop finished without throwing; skipped or failed rows
                    // do not stop the commit.
                    database.setTransactionSuccessful();
                } finally {
                    // Commits if marked successful, otherwise rolls back, and runs even when the
                    // loop threw.
                    database.endTransaction();
                }
                // Notifies once per batch, even when inserted is 0.
                getContext().getContentResolver().notifyChange(uri, null);
                return inserted;
            }
            // service_name must be present in each value, because calling isEmpty on null throws
            // and rolls back the whole batch. Empty names are skipped and not counted.
            case HELP_PAGE_SERVICES: {
                database.beginTransaction();
                int inserted = 0;
                try {
                    for (ContentValues value : values) {
                        String moduleName = value.getAsString("service_name");
                            if(!moduleName.isEmpty()) {
                                long id = database.insert("help_page_services",
                                        null, value);
                                // A failed insert is logged as non-fatal and the loop goes on with
                                // the next value; the batch still commits.
                                if (id != -1) {
                                    inserted++;

                                } else {
                                    ExceptionLogger.logNonFatalException(new SQLException("Error inserting values into people_departments"));
                                }
                            }
                        }


                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                getContext().getContentResolver().notifyChange(uri, null);
                return inserted;
            }
            // department_id must be present in each value because it is unboxed, and
            // department_name must be present because isEmpty is called on it. A missing key in
            // any value throws and rolls back the whole batch.
            case PEOPLE_DEPARTMENTS: {
                database.beginTransaction();
                int inserted = 0;
                try {
                    for (ContentValues value : values) {
                        // id first holds the caller's department_id for the -1 test, then is
                        // overwritten with the new row id.
                        long id = value.getAsLong("department_id");
                        String moduleName = value.getAsString("department_name");
                        if(id!=-1) {
                            // Rows with department_id -1 or an empty department_name are skipped
                            // and not counted.
                            if(!moduleName.isEmpty()) {
                                id = database.insert("people_departments",
                                        null, value);
                                if (id != -1) {
                                    inserted++;

                                } else {
                                    ExceptionLogger.logNonFatalException(new SQLException("Error inserting values into people_departments"));
                                }
                            }
                        }
                    }

                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                getContext().getContentResolver().notifyChange(uri, null);
                return inserted;
            }
            // Writes contacts_search directly; each value needs _id and names present, for the
            // same unboxing and isEmpty reasons as the other branches.
            case CONTACTS_SEARCH: {
                database.beginTransaction();
                int inserted = 0;
                try {
                    for (ContentValues value : values) {
                        long id = value.getAsLong("_id");
                        String moduleName = value.getAsString("names");
                        // A value with _id -1 or an empty names string is skipped. Failed inserts
                        // are neither logged nor counted.
                        if(id!=-1) {
                            if(!moduleName.isEmpty()) {
                                id = database.insert("contacts_search",
                                        null, value);
                                if (id != -1) {
                                    inserted++;

                                }
                            }
                        }
                    }

                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                getContext().getContentResolver().notifyChange(uri, null);
                return inserted;
            }
            // Other paths fall back to one insert call per value, so each value passes that path's
            // single-insert checks and is written outside any shared transaction.
            default:
                return super.bulkInsert(uri, values);
        }
    }

}
