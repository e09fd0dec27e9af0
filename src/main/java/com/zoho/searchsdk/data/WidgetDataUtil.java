/*
 * Copies the current account's search configuration from a server response into local tables
 * through the application ContentResolver, and reads saved-search cards out of a JSON response.
 * storeWidgetData is the entry point for a full response. It writes the portal list first, then
 * passes each service's payload to that service's store method. Each store method skips a null
 * payload, inserts one parent row per account, organisation, portal, team or workspace with its
 * list index as display_order, and then inserts child rows such as folders, modules, departments
 * or tags, linked by the parent's ID. Most rows take account_zuid from
 * ZohoOneSearchSDK.getCurrentUserZuid(), so the current user must be set before these calls;
 * storeUserServices and updateServiceSettingsInfo take it as an argument instead.
 * deleteCurrentUserData removes rows by that key, and updatePortalOrder and
 * updateServiceSettingsInfo later rewrite order and enabled flags on rows already stored.
 */
package com.zoho.searchsdk.data;

import android.content.ContentValues;
import android.content.Context;

import com.zoho.search.android.client.model.SavedSearch;
import com.zoho.search.android.client.model.widgetdata.Evernote.EverNoteAccount;
import com.zoho.search.android.client.model.widgetdata.Evernote.EverNoteNoteBook;
import com.zoho.search.android.client.model.widgetdata.Evernote.EverNoteWidgetData;
import com.zoho.search.android.client.model.widgetdata.OneDrive.OneDriveAccount;
import com.zoho.search.android.client.model.widgetdata.OneDrive.OneDriveWidgetData;
import com.zoho.search.android.client.model.widgetdata.PortalInfo;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.search.android.client.model.widgetdata.books.BookOrganisation;
import com.zoho.search.android.client.model.widgetdata.books.BooksModule;
import com.zoho.search.android.client.model.widgetdata.books.BooksWidgetData;
import com.zoho.search.android.client.model.widgetdata.box.BoxAccount;
import com.zoho.search.android.client.model.widgetdata.box.BoxWidgetData;
import com.zoho.search.android.client.model.widgetdata.calendar.CalendarService;
import com.zoho.search.android.client.model.widgetdata.calendar.CalendarWidgetData;
import com.zoho.search.android.client.model.widgetdata.connect.ConnectNetwork;
import com.zoho.search.android.client.model.widgetdata.connect.ConnectWidgetData;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorModule;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorOrganisation;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorWidgetData;
import com.zoho.search.android.client.model.widgetdata.crm.CRMModule;
import com.zoho.search.android.client.model.widgetdata.crm.CRMOrganisation;
import com.zoho.search.android.client.model.widgetdata.crm.CRMWidgetData;
import com.zoho.search.android.client.model.widgetdata.desk.DeskDepartment;
import com.zoho.search.android.client.model.widgetdata.desk.DeskModule;
import com.zoho.search.android.client.model.widgetdata.desk.DeskPortal;
import com.zoho.search.android.client.model.widgetdata.desk.DeskWidgetData;
import com.zoho.search.android.client.model.widgetdata.dropbox.DropBoxAccount;
import com.zoho.search.android.client.model.widgetdata.dropbox.DropBoxWidgetData;
import com.zoho.search.android.client.model.widgetdata.gmail.GMailAccount;
import com.zoho.search.android.client.model.widgetdata.gmail.GMailWidgetData;
import com.zoho.search.android.client.model.widgetdata.googledrive.GoogleDriveAccount;
import com.zoho.search.android.client.model.widgetdata.googledrive.GoogleDriveWidgetData;
import com.zoho.search.android.client.model.widgetdata.helppage.HelpPageService;
import com.zoho.search.android.client.model.widgetdata.helppage.HelpPageWidgetData;
import com.zoho.search.android.client.model.widgetdata.mail.MailAccount;
import com.zoho.search.android.client.model.widgetdata.mail.MailFolder;
import com.zoho.search.android.client.model.widgetdata.mail.MailTag;
import com.zoho.search.android.client.model.widgetdata.mail.MailWidgetData;
import com.zoho.search.android.client.model.widgetdata.outlook.OutLookAccount;
import com.zoho.search.android.client.model.widgetdata.outlook.OutLookFolder;
import com.zoho.search.android.client.model.widgetdata.outlook.OutLookWidgetData;
import com.zoho.search.android.client.model.widgetdata.project.ProjectModule;
import com.zoho.search.android.client.model.widgetdata.project.ProjectObject;
import com.zoho.search.android.client.model.widgetdata.project.ProjectPortal;
import com.zoho.search.android.client.model.widgetdata.project.ProjectWidgetData;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWidgetData;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWorkspace;
import com.zoho.search.android.client.model.widgetdata.wiki.WikiPortal;
import com.zoho.search.android.client.model.widgetdata.wiki.WikiWidgetData;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveFolder;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveTeam;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveWidgetData;
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskAccount;
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskOrganisation;
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskWidgetData;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.auth.CurrentUserData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.widgetdata.WidgetDataResponse;

/**
 * Holds no state; every method is static and, apart from deleteCurrentUserData, reaches the
 * database through ZohoOneSearchSDK.getApplicationContext().getContentResolver(). The SDK must
 * therefore have an application context before any store or update call. Rows are inserted one
 * call at a time, except for help page services, and nothing in this class groups them into a
 * transaction. If a call throws partway through, the rows already inserted stay in place.
 */
public class WidgetDataUtil {

    /**
     * Deletes every row whose account_zuid equals the current user's ZUID from each listed table,
     * with one delete call per table and the ZUID as the only selection argument. Tables not named
     * here keep their rows. Examples are mail folders and tags, the Books, Invoice, Inventory and
     * Connector module tables, Evernote notebooks, Outlook folders, Zendesk organisations, help
     * page services, saved cards, the card ZUID table, user apps and user accounts.
     */
    public static void deleteCurrentUserData(Context context) {
        // Read once so that all the deletes below use the same selection value.
        String currentZUID = ZohoOneSearchSDK.getCurrentUserZuid();
        context.getContentResolver().delete(ZOSDBContract.MailAccountsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.CRMModulesTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.CRMNewModulesTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.DeskPortalsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.DeskDepartmentsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.DeskModulesTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.ConnectPortalsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.UserWikisTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.ReportsWorkspacesTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.BooksOrganisationTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.InvoiceOrganisationTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.ConnectorOrganisationTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.CampaignModulesTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.WorkDriveTeamsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.WorkDriveFoldersTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.CalendarServicesTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.GDriveAccountsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.BoxAccountsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.PortalsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.DropBoxAccountsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.OneDriveAccountsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.EverNoteAccountsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.InventoryOrganisationTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.OutLookAccountsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.GMailAccountsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.ZendeskAccountsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.ProjectsTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
        context.getContentResolver().delete(ZOSDBContract.ProjectModulesTable.CONTENT_URI, "account_zuid = ?", new String[]{currentZUID});
    }

    /**
     * Builds SavedSearch objects from the "savedcards" object of a response. If "zuidcardsinfo" is
     * present, its entries are written to the card ZUID table first. Each element of the "data"
     * array then becomes one SavedSearch. The searches are only returned, not stored;
     * storeSavedSearch persists a single card. A missing "savedcards" or "data" key gives an empty
     * list, and a null jsonObject throws NullPointerException at the first has() call.
     */
    public static List<SavedSearch> getSavedSearchObjects(JSONObject jsonObject) {
        List<SavedSearch> savedSearches = new ArrayList<>();
        try {
            if (jsonObject.has("savedcards")) {
                JSONObject savedCardInfo = jsonObject.getJSONObject("savedcards");

                // This database write happens before the "data" array is read, so the ZUID rows
                // are stored even if parsing the cards fails afterwards.
                if (savedCardInfo.has("zuidcardsinfo")) {
                    JSONObject zuidCardInfo = savedCardInfo.getJSONObject("zuidcardsinfo");
                    WidgetDataUtil.storeZUIDInfo(zuidCardInfo);
                }

                // Elements are read by index and appended in turn, so the returned list keeps the
                // order the server sent.
                if (savedCardInfo.has("data")) {
                    JSONArray savedSearchJSONArray = savedCardInfo.getJSONArray("data");

                    // A JSONException on any element, such as an entry that is not an object or a
                    // "cardconfig" that is not an array, ends the loop. The catch below then
                    // returns only the cards added before it.
                    for (int i = 0; i < savedSearchJSONArray.length(); i++) {
                        JSONObject searchInfo = savedSearchJSONArray.getJSONObject(i);
                        // optString lets a card with a missing name, description or id through
                        // without throwing. Only the getJSONObject and getJSONArray calls in this
                        // loop can raise JSONException.
                        SavedSearch savedSearch = new SavedSearch(searchInfo.optString("cardname"));
                        savedSearch.setDescription(searchInfo.optString("carddescription"));
                        savedSearch.setId(searchInfo.optString("cardid"));

                        // The query configuration is kept as the serialized text of the array, so
                        // [{"a":1}] is stored as that same string. setJsonArray is not called when
                        // the key is absent.
                        if (searchInfo.has("cardconfig")) {
                            savedSearch.setJsonArray(searchInfo.getJSONArray("cardconfig").toString());
                        }
                        savedSearch.setService(searchInfo.optString("service"));
                        // optLong gives 0 when the timestamp key is missing or cannot be read as a
                        // number.
                        savedSearch.setTime(searchInfo.optLong("modifiedtimeInMillis"));

                        savedSearches.add(savedSearch);
                    }
                }
            }
        } catch (JSONException e) {
        }
        // Never null. Because the JSONException is swallowed, a caller cannot tell a malformed
        // response from one that has no cards.
        return savedSearches;
    }


    //Bigin
    public static void storeBiginWidgetData(CRMWidgetData crmWidgetData) {
        // Writes the secondary CRM payload (getCrmSecondary in storeWidgetData) into
        // CRMNewModulesTable, the same table storeCRMWidgetData uses, with the same columns. It
        // writes one row per module of each organisation. Organisations get no row of their own;
        // only their org_id is copied onto each module. A null payload or organisation list writes
        // nothing.
        if (crmWidgetData != null && crmWidgetData.getCrmOrganisations() != null) {
            // Long.parseLong throws NumberFormatException when the current ZUID is null or not
            // numeric, and here that happens before this call writes any row. The other store
            // methods parse it the same way.
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<CRMOrganisation> crmOrganisations = crmWidgetData.getCrmOrganisations();
            for (CRMOrganisation crmOrganisation : crmOrganisations) {
                List<CRMModule> crmModules = crmOrganisation.getCrmModules();
                // getCrmModules must be non-null for every organisation, because size() is called
                // on it without a check.
                for (int crmPos = 0; crmPos < crmModules.size(); crmPos++) {
                    CRMModule crmModule = crmModules.get(crmPos);
                    ContentValues crmValues = new ContentValues();
                    crmValues.put("org_id", crmOrganisation.getOrgID());
                    crmValues.put("module_id", crmModule.getId());
                    crmValues.put("module_name", crmModule.getModuleName());
                    crmValues.put("module_display_name", crmModule.getModuleDisplayName());
                    crmValues.put("profile", crmModule.getProfile());
                    crmValues.put("module_query_name", crmModule.getModuleQueryName());
                    crmValues.put("account_zuid", accountZuid);
                    // Module rows carry no display_order, unlike the account, portal and
                    // organisation rows written elsewhere in this class.
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.CRMNewModulesTable.CONTENT_URI, crmValues);
                }
            }
        }
    }

    //Books
    private static void storeBooksModule(BookOrganisation bookOrganisation) {
        // Inserts one BooksModulesTable row per module name of a Books organisation. Each row is
        // linked only by org_id and has no account_zuid or display_order. A null organisation or
        // module list writes nothing.
        if (bookOrganisation != null && bookOrganisation.getModules() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<BooksModule> booksModules = bookOrganisation.getModules();
            for (int moduleIdx = 0; moduleIdx < booksModules.size(); moduleIdx++) {
                BooksModule booksModule = booksModules.get(moduleIdx);
                ContentValues booksModuleValues = new ContentValues();
                booksModuleValues.put("module_name", booksModule.getModuleName());
                booksModuleValues.put("org_id", bookOrganisation.getOrgID());
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.BooksModulesTable.CONTENT_URI, booksModuleValues);
            }
        }
    }

    /**
     * Stores each Books organisation as a BooksOrganisationTable row and, right after it, that
     * organisation's modules through storeBooksModule. A null payload or organisation list writes
     * nothing, and an empty list also writes nothing.
     */
    public static void storeBooksWidgetData(BooksWidgetData booksWidgetData) {
        if (booksWidgetData != null && booksWidgetData.getBookOrganisations() != null) {

            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<BookOrganisation> bookOrganisations = booksWidgetData.getBookOrganisations();
            for (int orgPos = 0; orgPos < bookOrganisations.size(); orgPos++) {
                BookOrganisation bookOrganisation = bookOrganisations.get(orgPos);
                ContentValues booksOrgValues = new ContentValues();
                booksOrgValues.put("org_name", bookOrganisation.getOrgName());
                booksOrgValues.put("org_id", bookOrganisation.getOrgID());
                // Both flags are put for every organisation. In contrast, the Connect, Mail,
                // Reports and Wiki stores add is_default only when it is true.
                booksOrgValues.put("is_enabled", bookOrganisation.isEnabled());
                booksOrgValues.put("is_default", bookOrganisation.isDefault());
                booksOrgValues.put("account_zuid", accountZuid);
                // display_order is the position in the server list: organisations [A, B, C] get 0,
                // 1 and 2. updatePortalOrder rewrites it by org_id when the order is changed
                // later.
                booksOrgValues.put("display_order", orgPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.BooksOrganisationTable.CONTENT_URI, booksOrgValues);
                // Modules are written after their parent row, once per organisation, each tagged
                // with that organisation's org_id.
                storeBooksModule(bookOrganisation);
            }

        }
    }

    //Box
    public static void storeBoxWidgetData(BoxWidgetData boxWidgetData) {
        // Stores one BoxAccountsTable row per account, with the mail ID in email_address and the
        // list position in display_order, so the first account gets 0 and the second 1. A null
        // payload or account list writes nothing.
        if (boxWidgetData != null && boxWidgetData.getBoxAccounts() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<BoxAccount> boxAccounts = boxWidgetData.getBoxAccounts();
            for (int accountPos = 0; accountPos < boxAccounts.size(); accountPos++) {
                BoxAccount boxAccount = boxAccounts.get(accountPos);
                ContentValues boxValues = new ContentValues();
                boxValues.put("account_id", boxAccount.getAccountID());
                boxValues.put("app_id", boxAccount.getAppID());
                boxValues.put("email_address", boxAccount.getMailId());
                boxValues.put("account_zuid", accountZuid);
                boxValues.put("is_enabled", boxAccount.isEnabled());
                boxValues.put("display_order", accountPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.BoxAccountsTable.CONTENT_URI, boxValues);
            }
        }
    }

    //CRM
    public static void storeCRMWidgetData(CRMWidgetData crmWidgetData) {
        // Stores the primary CRM payload as one CRMNewModulesTable row per module. Each row
        // carries its organisation's org_id, the module's id, names and query name, its profile,
        // and the current account_zuid. Organisations get no row of their own, and a null payload
        // or organisation list writes nothing.
        if (crmWidgetData != null && crmWidgetData.getCrmOrganisations() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<CRMOrganisation> crmOrganisations = crmWidgetData.getCrmOrganisations();
            for (CRMOrganisation crmOrganisation : crmOrganisations) {
                // getCrmModules must return a non-null list for each organisation, because size()
                // is called on it directly.
                List<CRMModule> crmModules = crmOrganisation.getCrmModules();
                for (int crmPos = 0; crmPos < crmModules.size(); crmPos++) {
                    CRMModule crmModule = crmModules.get(crmPos);
                    ContentValues crmValues = new ContentValues();
                    crmValues.put("org_id", crmOrganisation.getOrgID());
                    crmValues.put("module_id", crmModule.getId());
                    crmValues.put("profile", crmModule.getProfile());
                    crmValues.put("module_name", crmModule.getModuleName());
                    crmValues.put("module_display_name", crmModule.getModuleDisplayName());
                    crmValues.put("module_query_name", crmModule.getModuleQueryName());
                    crmValues.put("account_zuid", accountZuid);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.CRMNewModulesTable.CONTENT_URI, crmValues);
                }
            }
        }
    }

    //Calendar
    public static void storeCalendarServices(CalendarWidgetData calendarWidgetData) {
        // Stores each calendar service as a CalendarServicesTable row. The service key goes into
        // module_id and the list index into display_order. A null payload or service list writes
        // nothing.
        if (calendarWidgetData != null && calendarWidgetData.getCalendarServiceList() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<CalendarService> calendarServices = calendarWidgetData.getCalendarServiceList();
            for (int serPos = 0; serPos < calendarServices.size(); serPos++) {
                CalendarService calendarService = calendarServices.get(serPos);
                ContentValues calendarModuleValues = new ContentValues();
                calendarModuleValues.put("module_id", calendarService.getServiceKey());
                calendarModuleValues.put("is_enabled", calendarService.isEnabled());
                calendarModuleValues.put("display_order", serPos);
                calendarModuleValues.put("account_zuid", accountZuid);
                calendarModuleValues.put("service_display_name", calendarService.getServiceDisplayName());
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.CalendarServicesTable.CONTENT_URI, calendarModuleValues);
            }
        }
    }

    //GDrive
    public static void storeGDriveWidgetData(GoogleDriveWidgetData gDriveWidgetData) {
        // Stores one GDriveAccountsTable row per connected account. The enabled flag comes from
        // getIsEnabled, and display_order follows list position starting at 0. A null payload or
        // account list writes nothing.
        if (gDriveWidgetData != null && gDriveWidgetData.getGDriveAccounts() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<GoogleDriveAccount> gDriveAccounts = gDriveWidgetData.getGDriveAccounts();
            for (int accountPos = 0; accountPos < gDriveAccounts.size(); accountPos++) {
                GoogleDriveAccount gDriveAccount = gDriveAccounts.get(accountPos);
                ContentValues gDriveValues = new ContentValues();
                gDriveValues.put("account_id", gDriveAccount.getAccountID());
                gDriveValues.put("app_id", gDriveAccount.getAppID());
                gDriveValues.put("email_address", gDriveAccount.getMailId());
                gDriveValues.put("account_zuid", accountZuid);
                gDriveValues.put("is_enabled", gDriveAccount.getIsEnabled());
                gDriveValues.put("display_order", accountPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.GDriveAccountsTable.CONTENT_URI, gDriveValues);
            }
        }
    }

    //Connect
    public static void storeConnectWidgetData(ConnectWidgetData connectWidgetData) {
        // Stores each network as a ConnectPortalsTable row keyed by portal_id, with its list index
        // as display_order. updatePortalOrder's "connect" case later rewrites that order by the
        // same portal_id.
        if (connectWidgetData != null && connectWidgetData.getConnectNetworks() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<ConnectNetwork> connectNetworks = connectWidgetData.getConnectNetworks();
            for (int networkPos = 0; networkPos < connectNetworks.size(); networkPos++) {
                ConnectNetwork connectNetwork = connectNetworks.get(networkPos);
                ContentValues networkValues = new ContentValues();
                networkValues.put("portal_id", connectNetwork.getPortalID());
                networkValues.put("is_enabled", connectNetwork.isEnabled());
                networkValues.put("display_order", networkPos);
                networkValues.put("portal_name", connectNetwork.getPortalName());
                networkValues.put("account_zuid", accountZuid);
                // is_default is added only for the default network. For any other network the key
                // is left out of the insert, so no explicit false value is written.
                if (connectNetwork.isDefault()) {
                    networkValues.put("is_default", 1);
                }
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.ConnectPortalsTable.CONTENT_URI, networkValues);
            }
        }
    }

    //Connector
    private static void storeConnectorModule(ConnectorOrganisation connectorOrganisation) {
        // Inserts each connector module of an organisation into ConnectorModulesTable, linked only
        // by org_id, with no account_zuid or display_order. A null organisation or module list
        // writes nothing.
        if (connectorOrganisation != null && connectorOrganisation.getModules() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<ConnectorModule> connectorModules = connectorOrganisation.getModules();
            for (int connPos = 0; connPos < connectorModules.size(); connPos++) {
                ConnectorModule connectorModule = connectorModules.get(connPos);
                ContentValues connModuleValues = new ContentValues();
                connModuleValues.put("connector_name", connectorModule.getConnectorName());
                connModuleValues.put("connector_id", connectorModule.getConnectorID());
                connModuleValues.put("org_id", connectorOrganisation.getOrgID());
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.ConnectorModulesTable.CONTENT_URI, connModuleValues);
            }
        }
    }

    /**
     * Stores each Connector organisation with its list index as display_order and, right after it,
     * that organisation's modules. A null payload or organisation list writes nothing.
     */
    public static void storeConnectorWidgetData(ConnectorWidgetData connectorWidgetData) {
        if (connectorWidgetData != null && connectorWidgetData.getOrganisationList() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<ConnectorOrganisation> connectorOrganisations = connectorWidgetData.getOrganisationList();
            for (int orgPos = 0; orgPos < connectorOrganisations.size(); orgPos++) {
                ConnectorOrganisation connectorOrganisation = connectorOrganisations.get(orgPos);
                ContentValues orgValues = new ContentValues();
                orgValues.put("org_name", connectorOrganisation.getOrgName());
                orgValues.put("org_id", connectorOrganisation.getOrgID());
                orgValues.put("is_enabled", connectorOrganisation.isEnabled());
                orgValues.put("account_zuid", accountZuid);
                orgValues.put("display_order", orgPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.ConnectorOrganisationTable.CONTENT_URI, orgValues);
                storeConnectorModule(connectorOrganisation);
            }

        }
    }

    //Desk
    private static void storeDeskDepartments(List<DeskDepartment> deskDepartments, String portalId, long accountZuid) {
        // Inserts one DeskDepartmentsTable row per department, tagged with the parent portal's ID
        // and the ZUID that storeDeskWidgetData parsed. The list must be non-null; the caller
        // checks this before calling.
        for (int depPos = 0; depPos < deskDepartments.size(); depPos++) {
            DeskDepartment deskDepartment = deskDepartments.get(depPos);
            ContentValues depValues = new ContentValues();
            depValues.put("dept_id", deskDepartment.getDeptID());
            depValues.put("dept_name", deskDepartment.getDeptName());
            depValues.put("portal_id", portalId);
            depValues.put("account_zuid", accountZuid);
            ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.DeskDepartmentsTable.CONTENT_URI, depValues);
        }
    }

    /**
     * Inserts one DeskModulesTable row per module, linked like the departments by portal_id and
     * account_zuid. The list must be non-null; the caller checks this.
     */
    private static void storeDeskModules(List<DeskModule> deskModules, String portalId, long accountZuid) {
        for (int modPos = 0; modPos < deskModules.size(); modPos++) {
            DeskModule deskModule = deskModules.get(modPos);
            ContentValues modValues = new ContentValues();
            modValues.put("module_id", deskModule.getModuleID());
            modValues.put("module_name", deskModule.getModuleName());
            modValues.put("portal_id", portalId);
            modValues.put("account_zuid", accountZuid);
            ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.DeskModulesTable.CONTENT_URI, modValues);
        }
    }

    /**
     * Stores each Desk portal, then that portal's departments and modules, so a portal's child
     * rows follow its own row. The ZUID is parsed once and passed to both helpers, so every row
     * from one call shares the same account_zuid.
     */
    public static void storeDeskWidgetData(DeskWidgetData deskWidgetData) {
        if (deskWidgetData != null && deskWidgetData.getDeskPortals() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<DeskPortal> deskPortals = deskWidgetData.getDeskPortals();
            for (int deskPos = 0; deskPos < deskPortals.size(); deskPos++) {
                DeskPortal deskPortal = deskPortals.get(deskPos);
                ContentValues portalValues = new ContentValues();
                portalValues.put("portal_id", deskPortal.getPortalID());
                portalValues.put("portal_name", deskPortal.getPortalName());
                portalValues.put("is_enabled", deskPortal.isEnabled());
                portalValues.put("account_zuid", accountZuid);
                portalValues.put("display_order", deskPos);
                // is_default is written for every portal here. The Connect, Mail, Reports and Wiki
                // stores add it only when it is true.
                portalValues.put("is_default", deskPortal.isDefault());
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.DeskPortalsTable.CONTENT_URI, portalValues);

                // Departments and modules are optional for each portal. A null list only skips
                // that helper, and the portal row is still stored.
                List<DeskDepartment> deskDepartments = deskPortal.getDeskDepartments();
                if (deskDepartments != null) {
                    storeDeskDepartments(deskDepartments, deskPortal.getPortalID(), accountZuid);
                }
                List<DeskModule> deskModules = deskPortal.getDeskModules();
                if (deskModules != null) {
                    storeDeskModules(deskModules, deskPortal.getPortalID(), accountZuid);
                }
            }

        }
    }

    //DropBox
    public static void storeDropBoxWidgetData(DropBoxWidgetData boxWidgetData) {
        // Stores one DropBoxAccountsTable row per account, ordered by list position from 0. A null
        // payload or account list writes nothing.
        if (boxWidgetData != null && boxWidgetData.getDropBoxAccounts() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<DropBoxAccount> dropBoxAccounts = boxWidgetData.getDropBoxAccounts();
            for (int accountPos = 0; accountPos < dropBoxAccounts.size(); accountPos++) {
                DropBoxAccount dropBoxAccount = dropBoxAccounts.get(accountPos);
                ContentValues dropBoxValues = new ContentValues();
                dropBoxValues.put("account_id", dropBoxAccount.getAccountID());
                dropBoxValues.put("app_id", dropBoxAccount.getAppID());
                dropBoxValues.put("email_address", dropBoxAccount.getMailId());
                dropBoxValues.put("account_zuid", accountZuid);
                dropBoxValues.put("is_enabled", dropBoxAccount.getIsEnabled());
                dropBoxValues.put("display_order", accountPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.DropBoxAccountsTable.CONTENT_URI, dropBoxValues);
            }
        }
    }

    //Evernote
    private static void storeEverNoteNoteBooks(List<EverNoteNoteBook> everNoteNoteBooks, String accountId) {
        // Inserts each notebook into EverNoteNoteBookTable, using the folder_id and folder_name
        // columns. Notebooks are linked to their account only by account_id and carry no
        // account_zuid. The caller guarantees the list is non-null.
        for (int notePos = 0; notePos < everNoteNoteBooks.size(); notePos++) {
            EverNoteNoteBook everNoteNoteBook = everNoteNoteBooks.get(notePos);
            ContentValues noteValues = new ContentValues();
            noteValues.put("folder_id", everNoteNoteBook.getNoteBookId());
            noteValues.put("folder_name", everNoteNoteBook.getNoteBookName());
            noteValues.put("account_id", accountId);
            ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.EverNoteNoteBookTable.CONTENT_URI, noteValues);
        }
    }

    /**
     * Stores each Evernote account row, then that account's notebooks under its account ID.
     * Accounts with a null notebook list still get their own row, and a null payload or account
     * list writes nothing.
     */
    public static void storeEverNoteWidgetData(EverNoteWidgetData everNoteWidgetData) {
        if ((everNoteWidgetData != null) && (everNoteWidgetData.getEverNoteAccount() != null)) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<EverNoteAccount> everNoteAccounts = everNoteWidgetData.getEverNoteAccount();
            for (int accountPos = 0; accountPos < everNoteAccounts.size(); accountPos++) {
                EverNoteAccount everNoteAccount = everNoteAccounts.get(accountPos);
                ContentValues everNoteValues = new ContentValues();
                everNoteValues.put("account_id", everNoteAccount.getAccountID());
                everNoteValues.put("app_id", everNoteAccount.getAppID());
                everNoteValues.put("email_address", everNoteAccount.getMailId());
                everNoteValues.put("account_zuid", accountZuid);
                everNoteValues.put("is_enabled", everNoteAccount.isEnabled());
                everNoteValues.put("display_order", accountPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.EverNoteAccountsTable.CONTENT_URI, everNoteValues);
                List<EverNoteNoteBook> everNoteNoteBooks = everNoteAccount.getEverNoteNoteBooks();
                if (everNoteNoteBooks != null) {
                    storeEverNoteNoteBooks(everNoteNoteBooks, everNoteAccount.getAccountID());
                }
            }

        }
    }

    //GMail
    public static void storeGMailWidgetData(GMailWidgetData gMailWidgetData) {
        // Stores one GMailAccountsTable row per account, with getIsEnabled as the enabled flag and
        // list position as display_order. A null payload or account list writes nothing.
        if ((gMailWidgetData != null) && (gMailWidgetData.getGMailAccounts() != null)) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<GMailAccount> gMailAccounts = gMailWidgetData.getGMailAccounts();
            for (int accountPos = 0; accountPos < gMailAccounts.size(); accountPos++) {
                GMailAccount gMailAccount = gMailAccounts.get(accountPos);
                ContentValues gMailValues = new ContentValues();
                gMailValues.put("account_id", gMailAccount.getAccountID());
                gMailValues.put("app_id", gMailAccount.getAppID());
                gMailValues.put("email_address", gMailAccount.getMailId());
                gMailValues.put("account_zuid", accountZuid);
                gMailValues.put("is_enabled", gMailAccount.getIsEnabled());
                gMailValues.put("display_order", accountPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.GMailAccountsTable.CONTENT_URI, gMailValues);
            }
        }
    }

    //HelpPage
    public static void storeHelpPagesWidgetData(HelpPageWidgetData helpPageWidgetData) {
        // Builds one ContentValues per help page service and writes them all with a single
        // bulkInsert into HelpPageServicesTable; the other store methods insert row by row. An
        // empty service list still reaches bulkInsert, with an empty array. A null payload or list
        // writes nothing.
        if (helpPageWidgetData != null && helpPageWidgetData.getHelpPageServices() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<HelpPageService> helpPageServices = helpPageWidgetData.getHelpPageServices();
            List<ContentValues> helpValuesList = new ArrayList<>();
            for (int helpPos = 0; helpPos < helpPageServices.size(); helpPos++) {
                HelpPageService helpPageService = helpPageServices.get(helpPos);
                ContentValues helpValues = new ContentValues();
                helpValues.put("org_id", helpPageService.getOrgID());
                helpValues.put("service_key", helpPageService.getServiceKey());
                helpValues.put("service_name", helpPageService.getServiceName());
                helpValues.put("account_zuid", accountZuid);
                helpValuesList.add(helpValues);
            }
            // toArray with an array sized to the list fills that array, so three services give a
            // ContentValues[3] in list order.
            ZohoOneSearchSDK.getApplicationContext().getContentResolver().bulkInsert(ZOSDBContract.HelpPageServicesTable.CONTENT_URI, helpValuesList.toArray(new ContentValues[helpValuesList.size()]));
        }
    }

    //Inventory
    private static void storeInventoryModule(BookOrganisation bookOrganisation) {
        // Uses the same module layout as storeBooksModule, written to InventoryModulesTable and
        // linked only by org_id. A null organisation or module list writes nothing.
        if (bookOrganisation != null && bookOrganisation.getModules() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<BooksModule> booksModules = bookOrganisation.getModules();
            for (int moduleIdx = 0; moduleIdx < booksModules.size(); moduleIdx++) {
                BooksModule booksModule = booksModules.get(moduleIdx);
                ContentValues booksModuleValues = new ContentValues();
                booksModuleValues.put("module_name", booksModule.getModuleName());
                booksModuleValues.put("org_id", bookOrganisation.getOrgID());
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.InventoryModulesTable.CONTENT_URI, booksModuleValues);
            }
        }
    }

    /**
     * Stores the tertiary Books payload (getBooksTertiary in storeWidgetData) as Inventory
     * organisations, with the same columns and ordering as storeBooksWidgetData but in
     * InventoryOrganisationTable. Each organisation is followed by its modules.
     */
    public static void storeInventoryWidgetData(BooksWidgetData inventoryWidgetData) {
        if (inventoryWidgetData != null && inventoryWidgetData.getBookOrganisations() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<BookOrganisation> bookOrganisations = inventoryWidgetData.getBookOrganisations();
            for (int orgPos = 0; orgPos < bookOrganisations.size(); orgPos++) {
                BookOrganisation bookOrganisation = bookOrganisations.get(orgPos);
                ContentValues booksOrgValues = new ContentValues();
                booksOrgValues.put("org_name", bookOrganisation.getOrgName());
                booksOrgValues.put("org_id", bookOrganisation.getOrgID());
                booksOrgValues.put("is_enabled", bookOrganisation.isEnabled());
                booksOrgValues.put("is_default", bookOrganisation.isDefault());
                booksOrgValues.put("account_zuid", accountZuid);
                booksOrgValues.put("display_order", orgPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.InventoryOrganisationTable.CONTENT_URI, booksOrgValues);
                storeInventoryModule(bookOrganisation);
            }
        }
    }

    //Invoice
    private static void storeInvoiceModule(BookOrganisation bookOrganisation) {
        // Uses the same module layout as storeBooksModule, written to InvoiceModulesTable and
        // linked only by org_id. A null organisation or module list writes nothing.
        if (bookOrganisation != null && bookOrganisation.getModules() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<BooksModule> booksModules = bookOrganisation.getModules();
            for (int moduleIdx = 0; moduleIdx < booksModules.size(); moduleIdx++) {
                BooksModule booksModule = booksModules.get(moduleIdx);
                ContentValues booksModuleValues = new ContentValues();
                booksModuleValues.put("module_name", booksModule.getModuleName());
                booksModuleValues.put("org_id", bookOrganisation.getOrgID());
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.InvoiceModulesTable.CONTENT_URI, booksModuleValues);
            }
        }
    }

    /**
     * Stores the secondary Books payload (getBooksSecondary in storeWidgetData) as Invoice
     * organisations in InvoiceOrganisationTable, each followed by its modules. The list index
     * becomes display_order, which updatePortalOrder's "invoice" case rewrites by org_id.
     */
    public static void storeInvoiceWidgetData(BooksWidgetData invoiceWidgetData) {
        if (invoiceWidgetData != null && invoiceWidgetData.getBookOrganisations() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<BookOrganisation> invoiceOrganisations = invoiceWidgetData.getBookOrganisations();
            for (int orgPos = 0; orgPos < invoiceOrganisations.size(); orgPos++) {
                BookOrganisation bookOrganisation = invoiceOrganisations.get(orgPos);
                ContentValues invoiceOrgValues = new ContentValues();
                invoiceOrgValues.put("org_name", bookOrganisation.getOrgName());
                invoiceOrgValues.put("org_id", bookOrganisation.getOrgID());
                invoiceOrgValues.put("is_enabled", bookOrganisation.isEnabled());
                invoiceOrgValues.put("is_default", bookOrganisation.isDefault());
                invoiceOrgValues.put("account_zuid", accountZuid);
                invoiceOrgValues.put("display_order", orgPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.InvoiceOrganisationTable.CONTENT_URI, invoiceOrgValues);
                storeInvoiceModule(bookOrganisation);
            }
        }
    }

    //Mail
    private static void storeMailFolders(List<MailFolder> mailFolders, String accountId) {
        // Inserts each mail folder into MailAcntFoldersTable, linked to its account only by
        // account_id. The caller guarantees the list is non-null.
        for (int folderPos = 0; folderPos < mailFolders.size(); folderPos++) {
            MailFolder mailFolder = mailFolders.get(folderPos);
            ContentValues folderValues = new ContentValues();
            folderValues.put("folder_id", mailFolder.getFolderID());
            folderValues.put("folder_name", mailFolder.getFolderName());
            folderValues.put("account_id", accountId);
            ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.MailAcntFoldersTable.CONTENT_URI, folderValues);
        }
    }

    /**
     * Inserts each tag with its name and colour code into MailAcntTagsTable, linked only by
     * account_id. The caller guarantees the list is non-null.
     */
    private static void storeMailTags(List<MailTag> mailTags, String accountId) {
        for (int tagPos = 0; tagPos < mailTags.size(); tagPos++) {
            MailTag mailTag = mailTags.get(tagPos);
            ContentValues tagValues = new ContentValues();
            tagValues.put("tag_id", mailTag.getTagID());
            tagValues.put("tag_name", mailTag.getTagName());
            tagValues.put("color_code", mailTag.getColorCode());
            tagValues.put("account_id", accountId);
            ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.MailAcntTagsTable.CONTENT_URI, tagValues);
        }
    }

    /**
     * Stores each mail account, then its folders and tags under the account's ID. The list
     * position becomes display_order, which updatePortalOrder's "mails" case rewrites later by
     * account_id. A null payload or account list writes nothing.
     */
    public static void storeMailWidgetData(MailWidgetData mailWidgetData) {
        if (mailWidgetData != null && mailWidgetData.getMailAccounts() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<MailAccount> mailAccounts = mailWidgetData.getMailAccounts();
            for (int accountPos = 0; accountPos < mailAccounts.size(); accountPos++) {
                MailAccount mailAccount = mailAccounts.get(accountPos);
                ContentValues mailValues = new ContentValues();
                mailValues.put("account_id", mailAccount.getAccountID());
                mailValues.put("email_address", mailAccount.getMailId());
                mailValues.put("account_zuid", accountZuid);
                mailValues.put("is_enabled", mailAccount.isEnabled());
                mailValues.put("display_order", accountPos);
                // is_default is put only for the default account. Other accounts leave the key out
                // of the insert rather than writing false.
                if (mailAccount.isDefault()) {
                    mailValues.put("is_default", 1);
                }
                mailValues.put("account_type", mailAccount.getAccountType());
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.MailAccountsTable.CONTENT_URI, mailValues);
                // Folders and tags are each optional. A null list skips only that helper, and the
                // account row is still written.
                List<MailFolder> mailFolders = mailAccount.getMailFolders();
                if (mailFolders != null) {
                    storeMailFolders(mailFolders, mailAccount.getAccountID());
                }
                List<MailTag> mailTags = mailAccount.getMailTags();
                if (mailTags != null) {
                    storeMailTags(mailTags, mailAccount.getAccountID());
                }
            }
        }
    }

    //OneDrive
    public static void storeOneDriveWidgetData(OneDriveWidgetData oneDriveWidgetData) {
        // Stores one OneDriveAccountsTable row per account, ordered by list position from 0. A
        // null payload or account list writes nothing.
        if (oneDriveWidgetData != null && oneDriveWidgetData.getOneDriveAccounts() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<OneDriveAccount> oneDriveAccounts = oneDriveWidgetData.getOneDriveAccounts();
            for (int accountPos = 0; accountPos < oneDriveAccounts.size(); accountPos++) {
                OneDriveAccount oneDriveAccount = oneDriveAccounts.get(accountPos);
                ContentValues oneDriveValues = new ContentValues();
                oneDriveValues.put("account_id", oneDriveAccount.getAccountID());
                oneDriveValues.put("app_id", oneDriveAccount.getAppID());
                oneDriveValues.put("email_address", oneDriveAccount.getMailId());
                oneDriveValues.put("account_zuid", accountZuid);
                oneDriveValues.put("is_enabled", oneDriveAccount.isEnabled());
                oneDriveValues.put("display_order", accountPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.OneDriveAccountsTable.CONTENT_URI, oneDriveValues);
            }
        }
    }

    //OutLook
    private static void storeOutLookFolders(List<OutLookFolder> outLookFolders, String accountId) {
        // Inserts each Outlook folder into OutLookFoldersTable, linked to its account only by
        // account_id. The caller guarantees the list is non-null.
        for (int folderPos = 0; folderPos < outLookFolders.size(); folderPos++) {
            OutLookFolder outLookFolder = outLookFolders.get(folderPos);
            ContentValues folderValues = new ContentValues();
            folderValues.put("folder_Id", outLookFolder.getFolderID());
            folderValues.put("folder_name", outLookFolder.getFolderName());
            folderValues.put("account_id", accountId);
            ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.OutLookFoldersTable.CONTENT_URI, folderValues);
        }
    }

    /**
     * Stores each Outlook account, then its folders under the account's ID. updatePortalOrder
     * reaches this table through its "o365mail" case. A null payload or account list writes
     * nothing.
     */
    public static void storeOutLookWidgetData(OutLookWidgetData outLookWidgetData) {
        if (outLookWidgetData != null && outLookWidgetData.getOutLookAccounts() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<OutLookAccount> outLookAccounts = outLookWidgetData.getOutLookAccounts();
            for (int accountPos = 0; accountPos < outLookAccounts.size(); accountPos++) {
                OutLookAccount outLookAccount = outLookAccounts.get(accountPos);
                ContentValues outLookValues = new ContentValues();
                outLookValues.put("account_id", outLookAccount.getAccountID());
                outLookValues.put("app_id", outLookAccount.getAppID());
                outLookValues.put("email_address", outLookAccount.getMailId());
                outLookValues.put("account_zuid", accountZuid);
                outLookValues.put("is_enabled", outLookAccount.getIsEnabled());
                outLookValues.put("display_order", accountPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.OutLookAccountsTable.CONTENT_URI, outLookValues);
                List<OutLookFolder> outLookFolders = outLookAccount.getOutLookFolders();
                if (outLookFolders != null) {
                    storeOutLookFolders(outLookFolders, outLookAccount.getAccountID());
                }
            }
        }
    }

    /**
     * Writes one PortalsTable row per portal of every service in widgetMap, tagged with
     * service_name and the current account_zuid. display_order restarts at 0 for each service:
     * {mail: [p1, p2], wiki: [p3]} stores p1=0, p2=1 and p3=0, whatever order the map returns its
     * services in. widgetMap itself must be non-null, while a service with a null portal list is
     * skipped.
     */
    public static void storePortalDetails(Map<String, ServiceInfo> widgetMap) {
        // Called with null before any portal row is inserted, including when the map has no
        // entries.
        DBQueryUtil.setServiceVsPortalList(null);
        long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
        Iterator<Map.Entry<String, ServiceInfo>> entries = widgetMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, ServiceInfo> entry = entries.next();
            String serviceName = entry.getKey();
            ServiceInfo serviceInfo = entry.getValue();
            if (serviceInfo.getAllPortalList() != null) {
                int portalPosition = 0;
                for (String portalId : serviceInfo.getAllPortalList()) {
                    // getPortalInfo must return a value for every ID in getAllPortalList, because
                    // its result is used without a check.
                    PortalInfo portalInfo = serviceInfo.getPortalInfo(portalId);
                    ContentValues portalValues = new ContentValues();
                    portalValues.put("account_zuid", accountZuid);
                    portalValues.put("portal_id", portalId);
                    portalValues.put("service_name", serviceName);
                    portalValues.put("portal_name", portalInfo.getPortalName());
                    portalValues.put("is_enabled", portalInfo.isEnabled());
                    portalValues.put("display_order", portalPosition);
                    portalValues.put("service_portal_id", portalInfo.getServicePortalID());
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.PortalsTable.CONTENT_URI, portalValues);
                    // The counter is declared inside each service's branch, so it only counts that
                    // service's portals.
                    portalPosition++;

                }
            }
        }

    }

    //Project
    private static void storeProjectModules(List<ProjectModule> projectModules, String projectId, long accountZuid) {
        // Inserts each module of a project with its index within that project as display_order,
        // linked by project_id and account_zuid. The caller guarantees the list is non-null.
        for (int moduleIdx = 0; moduleIdx < projectModules.size(); moduleIdx++) {
            ProjectModule projectModule = projectModules.get(moduleIdx);
            ContentValues moduleValues = new ContentValues();
            moduleValues.put("module_name", projectModule.getName());
            moduleValues.put("module_id", projectModule.getId());
            moduleValues.put("project_id", projectId);
            moduleValues.put("account_zuid", accountZuid);
            moduleValues.put("display_order", moduleIdx);
            ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.ProjectModulesTable.CONTENT_URI, moduleValues);
        }
    }

    /**
     * Stores projects portal by portal, but the portal itself gets no row here; only its ID is
     * copied onto each project. A portal with a null project list is skipped, and a null payload
     * or portal list writes nothing.
     */
    public static void storeProjectWidgetData(ProjectWidgetData projectWidgetData) {
        if (projectWidgetData != null && projectWidgetData.getProjectPortalList() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<ProjectPortal> projectPortals = projectWidgetData.getProjectPortalList();
            for (int portalPos = 0; portalPos < projectPortals.size(); portalPos++) {
                ProjectPortal projectPortal = projectPortals.get(portalPos);
                List<ProjectObject> projectObjects = projectPortal.getProjectObjectList();
                if (projectObjects != null) {
                    storeProjects(projectObjects, projectPortal.getId(), accountZuid);
                }
            }

        }
    }

    /**
     * Inserts each project with portal_id and its index within that portal as display_order, then
     * that project's modules keyed by project_id. Two portals with two projects each give display
     * orders 0, 1 and 0, 1.
     */
    private static void storeProjects(List<ProjectObject> projectObjects, String portalId, long accountZuid) {
        for (int projectPos = 0; projectPos < projectObjects.size(); projectPos++) {
            ProjectObject projectObject = projectObjects.get(projectPos);
            ContentValues projectValues = new ContentValues();
            projectValues.put("portal_id", portalId);
            projectValues.put("project_name", projectObject.getName());
            projectValues.put("project_id", projectObject.getId());
            projectValues.put("account_zuid", accountZuid);
            projectValues.put("display_order", projectPos);
            ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.ProjectsTable.CONTENT_URI, projectValues);
            List<ProjectModule> projectModules = projectObject.getProjectModules();
            if (projectModules != null) {
                storeProjectModules(projectModules, projectObject.getId(), accountZuid);
            }
        }
    }

    //Reports
    public static void storeReportsWidgetData(ReportsWidgetData reportsWidgetData) {
        // Stores each Reports workspace with its org_id and its list index as display_order.
        // Workspaces are keyed by workspace_id, which updatePortalOrder's "reports" case uses
        // later. A null payload or workspace list writes nothing.
        if (reportsWidgetData != null && reportsWidgetData.getReportsWorkspaces() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<ReportsWorkspace> reportsWorkspaces = reportsWidgetData.getReportsWorkspaces();
            for (int wsPos = 0; wsPos < reportsWorkspaces.size(); wsPos++) {
                ReportsWorkspace reportsWorkspace = reportsWorkspaces.get(wsPos);
                ContentValues wsValues = new ContentValues();
                wsValues.put("workspace_id", reportsWorkspace.getWorkspaceID());
                wsValues.put("workspace_name", reportsWorkspace.getWorkspaceName());
                wsValues.put("is_enabled", reportsWorkspace.isEnabled());
                wsValues.put("account_zuid", accountZuid);
                wsValues.put("org_id", reportsWorkspace.getOrgID());
                wsValues.put("display_order", wsPos);
                // is_default is added only when it is true; other workspaces leave the key out of
                // the insert.
                if (reportsWorkspace.isDefault()) {
                    wsValues.put("is_default", 1);
                }
                // Only PERSONAL maps to 0. Any other type maps to 1, including a null type,
                // because == on an enum never matches null.
                if (reportsWorkspace.getWorkspaceType() == ReportsWorkspace.ReportsWorkspaceType.PERSONAL) {
                    wsValues.put("workspace_type", 0);
                } else {
                    wsValues.put("workspace_type", 1);
                }
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.ReportsWorkspacesTable.CONTENT_URI, wsValues);
            }
        }
    }

    /**
     * Inserts one SavedCardsTable row for the card under the current user's ZUID. Fields are
     * copied as the SavedSearch holds them, so a card from getSavedSearchObjects stores its
     * cardconfig array text in query_json and 0 as its timestamp when none was sent.
     */
    public static void storeSavedSearch(SavedSearch savedSearch) {
        long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
        ContentValues cardValues = new ContentValues();
        cardValues.put("account_zuid", accountZuid);
        cardValues.put("saved_search_name", savedSearch.getName());
        cardValues.put("saved_search_description", savedSearch.getDescription());
        cardValues.put("saved_search_id", savedSearch.getId());
        cardValues.put("query_json", savedSearch.getJsonArray());
        cardValues.put("service_name", savedSearch.getService());
        cardValues.put("timestamp", savedSearch.getTime());
        ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.SavedCardsTable.CONTENT_URI, cardValues);
    }

    /**
     * Inserts one UserAccountsTable row from the user's profile fields. The row is keyed by the
     * user's own zuid and zoid rather than account_zuid, and it does not read getCurrentUserZuid.
     */
    public static void storeUserAccountDetails(CurrentUserData currentUserData) {
        ContentValues userAccountValues = new ContentValues();
        userAccountValues.put("zuid", currentUserData.getZuid());
        userAccountValues.put("zoid", currentUserData.getZoid());
        userAccountValues.put("email", currentUserData.getEmail());
        userAccountValues.put("first_name", currentUserData.getFirstName());
        userAccountValues.put("last_name", currentUserData.getLastName());
        userAccountValues.put("display_name", currentUserData.getDisplayName());
        userAccountValues.put("country", currentUserData.getCountry());
        userAccountValues.put("language", currentUserData.getLanguage());
        userAccountValues.put("timezone", currentUserData.getTimeZone());

        ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.UserAccountsTable.CONTENT_URI, userAccountValues);
    }

    /**
     * Writes one UserAppsTable row per service that has at least one portal, under the accountZuid
     * passed in. Each row holds the enabled, supported and optional sort settings. The SDK's
     * enabled and preference service lists are cleared first and the widget-data-changed flag is
     * set last, and both happen even when widgetMap or accountZuid is null and no row is written.
     */
    public static void storeUserServices(Map<String, ServiceInfo> widgetMap, String accountZuid) {
        // is_supported for each row is whether this list contains the service name. A service the
        // app does not list is stored with false.
        List<String> supportedServiceList = ZohoOneSearchSDK.getAppSupportedServiceList();
        ZohoOneSearchSDK.clearEnabledAndPreferenceServiceList();
        if (widgetMap != null && accountZuid != null) {
            Iterator<Map.Entry<String, ServiceInfo>> entries = widgetMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, ServiceInfo> entry = entries.next();
                String serviceName = entry.getKey();
                ServiceInfo serviceInfo = entry.getValue();
                // getAllPortalList must be non-null here, because isEmpty is called on it
                // directly. A service with an empty list gets no row at all.
                if (!serviceInfo.getAllPortalList().isEmpty()) {
                    ContentValues portalValues = new ContentValues();
                    portalValues.put("service_name", serviceName);
                    portalValues.put("account_zuid", accountZuid);
                    portalValues.put("is_enabled", serviceInfo.isEnabled());
                    portalValues.put("is_supported", supportedServiceList.contains(serviceName));
                    // When the service has no sort value, sort_by is left out of the insert
                    // instead of being stored as null.
                    if (entry.getValue().getSortValue() != null) {
                        portalValues.put("sort_by", serviceInfo.getSortValue());
                    }
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.UserAppsTable.CONTENT_URI, portalValues);
                }
            }
        }
        ZohoOneSearchSDK.setIsWidgetDataChanged(true);
    }

    /**
     * Stores a full widget response by calling each service's store method in a fixed order:
     * portals first, then the service payloads. The response must be non-null, and its widget map
     * must be non-null for storePortalDetails. Each service method ignores its own null payload.
     * This method only inserts; it deletes no existing rows.
     */
    public static void storeWidgetData(WidgetDataResponse widgetDataResponse) {
        // Runs first, so the portal rows and the reset call in storePortalDetails happen before
        // any service table is written.
        storePortalDetails(widgetDataResponse.getWidgetMap());
        storeMailWidgetData(widgetDataResponse.getMail());
        storeCRMWidgetData(widgetDataResponse.getCrm());
        // The secondary CRM payload goes into the same module table as the primary payload written
        // just above.
        storeBiginWidgetData(widgetDataResponse.getCrmSecondary());
        storeDeskWidgetData(widgetDataResponse.getDesk());
        storeConnectWidgetData(widgetDataResponse.getConnect());
        storeWikiWidgetData(widgetDataResponse.getWiki());
        storeReportsWidgetData(widgetDataResponse.getReports());
        storeHelpPagesWidgetData(widgetDataResponse.getHelpPage());
        storeBooksWidgetData(widgetDataResponse.getBooks());
        // getBooksSecondary feeds the Invoice tables and getBooksTertiary the Inventory tables;
        // both use the Books payload type.
        storeInvoiceWidgetData(widgetDataResponse.getBooksSecondary());
        storeInventoryWidgetData(widgetDataResponse.getBooksTertiary());
        storeConnectorWidgetData(widgetDataResponse.getConnector());
        storeWorkDriveWidgetData(widgetDataResponse.getWorkDrive());
        storeCalendarServices(widgetDataResponse.getCalendar());
        storeGDriveWidgetData(widgetDataResponse.getGoogleDrive());
        storeBoxWidgetData(widgetDataResponse.getBox());
        storeDropBoxWidgetData(widgetDataResponse.getDropBox());
        storeGMailWidgetData(widgetDataResponse.getGmail());
        storeOneDriveWidgetData(widgetDataResponse.getOneDrive());
        storeOutLookWidgetData(widgetDataResponse.getOutlook());
        storeEverNoteWidgetData(widgetDataResponse.getEvernote());
        storeZendeskWidgetData(widgetDataResponse.getZendesk());
        storeProjectWidgetData(widgetDataResponse.getProject());
    }

    //Wiki
    public static void storeWikiWidgetData(WikiWidgetData wikiWidgetData) {
        // Stores each wiki as a UserWikisTable row with its list index as display_order. The
        // wiki_id key is what updatePortalOrder's "wiki" case matches later. A null payload or
        // portal list writes nothing.
        if (wikiWidgetData != null && wikiWidgetData.getWikiPortals() != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            List<WikiPortal> wikiPortals = wikiWidgetData.getWikiPortals();
            for (int portalPos = 0; portalPos < wikiPortals.size(); portalPos++) {
                WikiPortal wikiPortal = wikiPortals.get(portalPos);
                ContentValues wikiValues = new ContentValues();
                wikiValues.put("wiki_id", wikiPortal.getWikiID());
                wikiValues.put("wiki_name", wikiPortal.getWikiName());
                wikiValues.put("is_enabled", wikiPortal.getIsEnabled());
                wikiValues.put("account_zuid", accountZuid);
                wikiValues.put("display_order", portalPos);
                // is_default is added only for the default wiki; other wikis leave the key out of
                // the insert.
                if (wikiPortal.getIsDefault()) {
                    wikiValues.put("is_default", 1);
                }
                // PERSONAL maps to 0, and any other type, null included, maps to 1, because an
                // enum compared with == never equals null.
                if (wikiPortal.getWikiPortalType() == WikiPortal.WikiPortalType.PERSONAL) {
                    wikiValues.put("wiki_type", 0);
                } else {
                    wikiValues.put("wiki_type", 1);
                }
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.UserWikisTable.CONTENT_URI, wikiValues);
            }

        }
    }

    //WorkDrive
    private static void storeWorkDriveFolder(WorkDriveTeam workDriveTeam) {
        // Inserts each folder of one team into WorkDriveFoldersTable under that team's team_id,
        // with display_order counting from 0 within the team. A null team or folder list writes
        // nothing.
        if (workDriveTeam != null && workDriveTeam.getFolderList() != null) {
            List<WorkDriveFolder> workDriveFolders = workDriveTeam.getFolderList();
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            for (int folderPos = 0; folderPos < workDriveFolders.size(); folderPos++) {
                WorkDriveFolder workDriveFolder = workDriveFolders.get(folderPos);
                ContentValues folderValues = new ContentValues();
                folderValues.put("folder_id", workDriveFolder.getFolderID());
                folderValues.put("folder_name", workDriveFolder.getFolderName());
                folderValues.put("team_id", workDriveTeam.getTeamID());
                folderValues.put("account_zuid", accountZuid);
                folderValues.put("display_order", folderPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.WorkDriveFoldersTable.CONTENT_URI, folderValues);
            }
        }
    }

    /**
     * Inserts organisation-level folders into the same WorkDriveFoldersTable as team folders, each
     * with display_order counting from 0 in this list. They differ from team folders only by the
     * fixed team_id string set below. A null list writes nothing.
     */
    private static void storeWorkDriveOrgFolders(List<WorkDriveFolder> workDriveOrgFolderList) {
        if (workDriveOrgFolderList != null) {
            long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
            for (int folderPos = 0; folderPos < workDriveOrgFolderList.size(); folderPos++) {
                WorkDriveFolder workDriveFolder = workDriveOrgFolderList.get(folderPos);
                ContentValues folderValues = new ContentValues();
                folderValues.put("folder_id", workDriveFolder.getFolderID());
                folderValues.put("folder_name", workDriveFolder.getFolderName());
                folderValues.put("team_id", "3");
                folderValues.put("account_zuid", accountZuid);
                folderValues.put("display_order", folderPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.WorkDriveFoldersTable.CONTENT_URI, folderValues);
            }
        }
    }

    /**
     * Saves the edition in preferences, then stores the org folders, then each team row followed
     * by that team's folders. The edition and org folders are written even when the team list is
     * null; only a null payload skips everything.
     */
    public static void storeWorkDriveWidgetData(WorkDriveWidgetData workDriveWidgetData) {
        if (workDriveWidgetData != null) {
            ZOSPrefManager zosPrefManager = new ZOSPrefManager();
            zosPrefManager.setWorkDriveEdition(workDriveWidgetData.getEdition());
            storeWorkDriveOrgFolders(workDriveWidgetData.getOrgFolderList());
            if (workDriveWidgetData.getWorkDriveTeamList() != null) {
                long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
                List<WorkDriveTeam> workDriveTeams = workDriveWidgetData.getWorkDriveTeamList();
                for (int teamPos = 0; teamPos < workDriveTeams.size(); teamPos++) {
                    WorkDriveTeam workDriveTeam = workDriveTeams.get(teamPos);
                    ContentValues teamValues = new ContentValues();
                    teamValues.put("team_id", workDriveTeam.getTeamID());
                    teamValues.put("team_name", workDriveTeam.getTeamName());
                    teamValues.put("is_default", workDriveTeam.isDefault());
                    teamValues.put("account_zuid", accountZuid);
                    teamValues.put("display_order", teamPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.WorkDriveTeamsTable.CONTENT_URI, teamValues);
                    // Each team's folders follow its row and are linked by its team_id, so teams
                    // [T1, T2] write T1, T1's folders, T2, T2's folders.
                    storeWorkDriveFolder(workDriveTeam);
                }
            }

        }
    }

    /**
     * Treats every key of jsonObject as a user ZUID and its value as that user's name, and inserts
     * one CardsZuidTable row per key under the current user's account_zuid. {"111":"A"} writes one
     * row with user_zuid 111 and user_name A; an object with no keys writes nothing.
     */
    public static void storeZUIDInfo(JSONObject jsonObject) {
        Iterator keys = jsonObject.keys();
        long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());

        while (keys.hasNext()) {
            ContentValues cardsValues = new ContentValues();
            // org.json keys are Strings, so the cast holds. optString converts a non-string value
            // to text instead of throwing.
            String zuid = (String) keys.next();
            String name = jsonObject.optString(zuid);

            cardsValues.put("account_zuid", accountZuid);
            cardsValues.put("user_zuid", zuid);
            cardsValues.put("user_name", name);

            ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.CardsZuidTable.CONTENT_URI, cardsValues);
        }


    }

    //Zendesk
    private static void storeZendeskOrganizations(List<ZendeskOrganisation> zendeskOrganisations, String accountId) {
        // Inserts each Zendesk organisation with its owning account_id. The current user's ZUID is
        // written as the String that getCurrentUserZuid returns, without being parsed to a long,
        // so this helper cannot throw NumberFormatException. The caller guarantees the list is
        // non-null.
        for (int orgPos = 0; orgPos < zendeskOrganisations.size(); orgPos++) {
            ZendeskOrganisation zendeskOrganisation = zendeskOrganisations.get(orgPos);
            ContentValues orgValues = new ContentValues();
            orgValues.put("org_name", zendeskOrganisation.getOrgName());
            orgValues.put("org_id", zendeskOrganisation.getOrgID());
            orgValues.put("account_id", accountId);
            orgValues.put("account_zuid", ZohoOneSearchSDK.getCurrentUserZuid());
            ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.ZendeskOrganisationTable.CONTENT_URI, orgValues);
        }
    }

    /**
     * Stores each Zendesk account with its list index as display_order, then that account's
     * organisations. A null payload or account list writes nothing.
     */
    public static void storeZendeskWidgetData(ZendeskWidgetData zendeskWidgetData) {
        if (zendeskWidgetData != null && zendeskWidgetData.getAccountsList() != null) {

            List<ZendeskAccount> zendeskAccountsList = zendeskWidgetData.getAccountsList();
            for (int accountPos = 0; accountPos < zendeskAccountsList.size(); accountPos++) {
                ZendeskAccount zendeskAccount = zendeskAccountsList.get(accountPos);
                ContentValues accountValues = new ContentValues();
                // The ZUID is parsed inside the loop, so with an empty account list it is never
                // parsed and cannot throw.
                long accountZuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
                accountValues.put("account_id", zendeskAccount.getAccountID());
                accountValues.put("email_address", zendeskAccount.getMailId());
                accountValues.put("app_id", zendeskAccount.getAppID());
                accountValues.put("account_zuid", accountZuid);
                accountValues.put("is_enabled", zendeskAccount.isEnabled());
                accountValues.put("display_order", accountPos);
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.ZendeskAccountsTable.CONTENT_URI, accountValues);

                List<ZendeskOrganisation> zendeskOrgs = zendeskAccount.getOrganisationList();
                if (zendeskOrgs != null) {
                    storeZendeskOrganizations(zendeskOrgs, zendeskAccount.getAccountID());
                }
            }

        }
    }

    /**
     * Rewrites display_order from each ID's position in idList, so IDs [x, y] set x to 0 and y to
     * 1. PortalsTable is always updated by portal_id first. Then, if orgOrPortal matches a case
     * below, that service's own table is updated by its ID column; any other value updates only
     * PortalsTable. A null orgOrPortal throws NullPointerException at the switch, after the first
     * loop has already run.
     */
    public static void updatePortalOrder(String orgOrPortal, List<String> idList) {
        // Rows are matched by portal_id alone, with no account_zuid condition, so a matching row
        // stored for any account is changed. An ID that matches no row changes nothing.
        for (int portalPos = 0; portalPos < idList.size(); portalPos++) {
            ContentValues portalValues = new ContentValues();
            portalValues.put("display_order", portalPos);
            ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.PortalsTable.CONTENT_URI, portalValues, "portal_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
        }
        int portalPos = 0;
        // One ContentValues is shared by all cases. Each put replaces the previous display_order,
        // so every update carries only the current index.
        ContentValues portalValues = new ContentValues();
        // The o365mail case updates OutLookAccountsTable and the support case updates
        // DeskPortalsTable. The org cases match on org_id, campaigns on module_id, wiki on
        // wiki_id, reports on workspace_id, and the remaining cases on portal_id or account_id.
        switch (orgOrPortal) {
            case "mails":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.MailAccountsTable.CONTENT_URI, portalValues, "account_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "support":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.DeskPortalsTable.CONTENT_URI, portalValues, "portal_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "books":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.BooksOrganisationTable.CONTENT_URI, portalValues, "org_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "invoice":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.InvoiceOrganisationTable.CONTENT_URI, portalValues, "org_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "connect":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.ConnectPortalsTable.CONTENT_URI, portalValues, "portal_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "connector":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.ConnectorOrganisationTable.CONTENT_URI, portalValues, "org_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "wiki":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.UserWikisTable.CONTENT_URI, portalValues, "wiki_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "reports":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.ReportsWorkspacesTable.CONTENT_URI, portalValues, "workspace_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "campaigns":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.CampaignModulesTable.CONTENT_URI, portalValues, "module_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "gdrive":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.GDriveAccountsTable.CONTENT_URI, portalValues, "account_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "dropbox":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.DropBoxAccountsTable.CONTENT_URI, portalValues, "account_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "onedrive":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.OneDriveAccountsTable.CONTENT_URI, portalValues, "account_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "box":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.BoxAccountsTable.CONTENT_URI, portalValues, "account_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "gmail":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.GMailAccountsTable.CONTENT_URI, portalValues, "account_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "zendesk":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.ZendeskAccountsTable.CONTENT_URI, portalValues, "account_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "o365mail":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.OutLookAccountsTable.CONTENT_URI, portalValues, "account_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
            case "evernote":
                for (portalPos = 0; portalPos < idList.size(); portalPos++) {
                    portalValues.put("display_order", portalPos);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.EverNoteAccountsTable.CONTENT_URI, portalValues, "account_id = ?", new String[]{String.valueOf(idList.get(portalPos))});
                }
                break;
        }
    }

    /**
     * Inserts a UserAppsTable row for the service with is_supported set to true. It then sets
     * is_enabled in PortalsTable for each entry of the service's portal map, matching by portal_id
     * only. The service row is inserted rather than updated, so an existing row for the same
     * service is handled by whatever the provider does on insert.
     */
    public static void updateServiceSettingsInfo(String serviceName, ServiceInfo serviceInfo, String accountZuid) {
        ContentValues portalValues = new ContentValues();
        portalValues.put("service_name", serviceName);
        portalValues.put("account_zuid", accountZuid);
        portalValues.put("is_enabled", serviceInfo.isEnabled());
        // Unlike storeUserServices, this puts sort_by even when getSortValue returns null.
        portalValues.put("sort_by", serviceInfo.getSortValue());
        portalValues.put("is_supported", true);
        ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(ZOSDBContract.UserAppsTable.CONTENT_URI, portalValues);
        // getPortalInfoMap must be non-null, and an empty map updates no portals. Each portal gets
        // a new ContentValues, so the service columns put above stay out of these updates.
        for (Map.Entry<String, PortalInfo> portalInfoMap : serviceInfo.getPortalInfoMap().entrySet()) {
            portalValues = new ContentValues();
            portalValues.put("is_enabled", portalInfoMap.getValue().isEnabled());
            ZohoOneSearchSDK.getApplicationContext().getContentResolver().update(ZOSDBContract.PortalsTable.CONTENT_URI, portalValues, "portal_id = ?", new String[]{String.valueOf(portalInfoMap.getKey())});
        }
    }
}
