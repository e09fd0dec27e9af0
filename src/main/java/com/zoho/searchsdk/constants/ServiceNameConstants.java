/*
 * Builds three lookup tables linking service name keys, display names and integer ids. A static
 * initializer fills all of them once, when the class is first used. Display names are read from
 * string resources through the SDK's application context, so that context must be available before
 * any member of this class is touched. The two id tables are inverses of each other and cover 32
 * services with ids 0 to 31. The display table also holds five names that have no id. A nested
 * class holds a separate pair of ids stored as strings.
 */
package com.zoho.searchsdk.constants;

import android.content.Context;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;

import java.util.HashMap;

import app.services.ServiceNames;

/**
 * Extends ServiceNames, so any static members declared there can also be reached through this
 * class name.
 */
public class ServiceNameConstants extends ServiceNames
{
    /**
     * Fixed key text, not one of the service name keys used in the maps below.
     */
    public static final String SERVICE_NAME_KEY = "ServiceName";

    /**
     * Maps a service name key to the text shown for it. A key missing from the map, or a null key,
     * makes get return null, so callers need their own fallback.
     */
    public static HashMap<String, String> serviceNameVsDisplayName = new HashMap<>();
    /**
     * Maps a service name key to its integer id. The keys 'discussions', 'writer', 'sheet', 'show'
     * and RADAR have a display name but no entry here. For those keys get returns null, and
     * unboxing that null into an int throws a NullPointerException.
     */
    public static HashMap<String, Integer> serviceNameVsID = new HashMap<>();
    /**
     * Reverse of serviceNameVsID: each pair added there is added here swapped, so 7 maps to 'crm'
     * and 'crm' maps to 7. Adding a service means updating both maps with the same unique id.
     */
    public static HashMap<Integer, String> idVsServiceName = new HashMap<>();

    /**
     * Key for the radar service. The display table uses it, but the id tables have no entry for
     * it.
     */
    public static final String RADAR = "radar";

    /**
     * Read once during class initialization. The static block dereferences it, so a null context
     * makes class initialization throw on first use.
     */
    private static Context context = ZohoOneSearchSDK.getApplicationContext();

    static {

        // Each getString call resolves text for the locale in effect at load time. The results are
        // stored as plain strings, so a later locale change does not refresh these names.
        serviceNameVsDisplayName.put("all", context.getString(R.string.searchsdk_service_name_all));



        // Insertion order has no effect, since HashMap keeps no order. Only the key strings matter
        // for lookups, and they are case-sensitive: 'CRM' would not find 'crm'.
        serviceNameVsDisplayName.put("crm", context.getString(R.string.searchsdk_service_name_crm));
        serviceNameVsDisplayName.put("mails", context.getString(R.string.searchsdk_service_name_mail));
        serviceNameVsDisplayName.put("cliq", context.getString(R.string.searchsdk_service_name_chat));
        serviceNameVsDisplayName.put("personalContacts", context.getString(R.string.searchsdk_service_name_contacts));
        serviceNameVsDisplayName.put("orgContacts", context.getString(R.string.searchsdk_service_name_org_contacts));
        serviceNameVsDisplayName.put("connect", context.getString(R.string.searchsdk_service_name_connect));
        serviceNameVsDisplayName.put("wiki", context.getString(R.string.searchsdk_service_name_wiki));
        serviceNameVsDisplayName.put("documents", context.getString(R.string.searchsdk_service_name_docs));
        serviceNameVsDisplayName.put("discussions", context.getString(R.string.searchsdk_service_name_discussions));
        serviceNameVsDisplayName.put("support", context.getString(R.string.searchsdk_service_name_desk));
        serviceNameVsDisplayName.put("people", context.getString(R.string.searchsdk_service_name_people));
        serviceNameVsDisplayName.put("writer", context.getString(R.string.searchsdk_service_name_writer));
        serviceNameVsDisplayName.put("sheet", context.getString(R.string.searchsdk_service_name_sheet));
        serviceNameVsDisplayName.put("show", context.getString(R.string.searchsdk_service_name_show));
        serviceNameVsDisplayName.put("website", context.getString(R.string.searchsdk_service_name_website));
        serviceNameVsDisplayName.put("creator", context.getString(R.string.searchsdk_service_name_creator));
        serviceNameVsDisplayName.put("reports", context.getString(R.string.searchsdk_service_name_reports));
        // Uses the formatting overload of getString: the desk app name resource is passed as a
        // format argument to the radar string. The stored text therefore depends on both
        // resources.
        serviceNameVsDisplayName.put(RADAR, context.getString(R.string.searchsdk_service_name_radar, context.getString(R.string.searchsdk_zoho_desk_app_name)));
        serviceNameVsDisplayName.put("books", context.getString(R.string.searchsdk_service_name_books));
        serviceNameVsDisplayName.put("invoice", context.getString(R.string.searchsdk_service_name_invoice));
        serviceNameVsDisplayName.put("campaigns", context.getString(R.string.searchsdk_service_name_campaigns));
        serviceNameVsDisplayName.put("connector", context.getString(R.string.searchsdk_service_name_connector));
        serviceNameVsDisplayName.put("workdrive", context.getString(R.string.searchsdk_service_name_workdrive));
        serviceNameVsDisplayName.put("notebook", context.getString(R.string.searchsdk_service_name_notebook));
        serviceNameVsDisplayName.put("calendar", context.getString(R.string.searchsdk_service_name_calendar));
        serviceNameVsDisplayName.put("bigin", context.getString(R.string.searchsdk_service_name_bigin));
        serviceNameVsDisplayName.put("gdrive", context.getString(R.string.searchsdk_service_name_gdrive));
        serviceNameVsDisplayName.put("box", context.getString(R.string.searchsdk_service_name_box));
        serviceNameVsDisplayName.put("projects", context.getString(R.string.searchsdk_service_name_projects));
        serviceNameVsDisplayName.put("dropbox", context.getString(R.string.searchsdk_service_name_dropbox));
        serviceNameVsDisplayName.put("onedrive", context.getString(R.string.searchsdk_service_name_onedrive));
        serviceNameVsDisplayName.put("o365mail", context.getString(R.string.searchsdk_service_name_outlook));
        serviceNameVsDisplayName.put("evernote", context.getString(R.string.searchsdk_service_name_evernote));
        serviceNameVsDisplayName.put("inventory", context.getString(R.string.searchsdk_service_name_inventory));
        serviceNameVsDisplayName.put("gmail", context.getString(R.string.searchsdk_service_name_gmail));
        serviceNameVsDisplayName.put("zendesk", context.getString(R.string.searchsdk_service_name_zendesk));

        // Ids run from 0 to 31 with no gaps. The same pairs are repeated in idVsServiceName below,
        // and the two blocks must stay in agreement.
        serviceNameVsID.put("all", 0);
        serviceNameVsID.put("people", 1);
        serviceNameVsID.put("personalContacts", 2);
        serviceNameVsID.put("mails", 3);
        serviceNameVsID.put("cliq", 4);
        serviceNameVsID.put("connect", 5);
        serviceNameVsID.put("documents", 6);
        serviceNameVsID.put("crm", 7);
        serviceNameVsID.put("support", 8);
        serviceNameVsID.put("creator", 9);
        serviceNameVsID.put("reports", 10);
        serviceNameVsID.put("wiki", 11);
        serviceNameVsID.put("website", 12);
        serviceNameVsID.put("campaigns", 13);
        serviceNameVsID.put("books", 14);
        serviceNameVsID.put("invoice", 15);
        serviceNameVsID.put("connector", 16);
        serviceNameVsID.put("workdrive", 17);
        serviceNameVsID.put("notebook", 18);
        serviceNameVsID.put("calendar", 19);
        serviceNameVsID.put("bigin", 20);
        serviceNameVsID.put("gdrive", 21);
        serviceNameVsID.put("box", 22);
        serviceNameVsID.put("projects", 23);
        serviceNameVsID.put("dropbox", 24);
        serviceNameVsID.put("onedrive", 25);
        serviceNameVsID.put("o365mail", 26);
        serviceNameVsID.put("evernote", 27);
        serviceNameVsID.put("inventory", 28);
        serviceNameVsID.put("orgContacts", 29);
        serviceNameVsID.put("gmail", 30);
        serviceNameVsID.put("zendesk", 31);

        // Any int outside 0 to 31 is absent from this map, and get returns null for it.
        idVsServiceName.put(0, "all");
        idVsServiceName.put(1, "people");
        idVsServiceName.put(2, "personalContacts");
        idVsServiceName.put(3, "mails");
        idVsServiceName.put(4, "cliq");
        idVsServiceName.put(5, "connect");
        idVsServiceName.put(6, "documents");
        idVsServiceName.put(7, "crm");
        idVsServiceName.put(8, "support");
        idVsServiceName.put(9, "creator");
        idVsServiceName.put(10, "reports");
        idVsServiceName.put(11, "wiki");
        idVsServiceName.put(12, "website");
        idVsServiceName.put(13, "campaigns");
        idVsServiceName.put(14, "books");
        idVsServiceName.put(15, "invoice");
        idVsServiceName.put(16, "connector");
        idVsServiceName.put(17, "workdrive");
        idVsServiceName.put(18, "notebook");
        idVsServiceName.put(19, "calendar");
        idVsServiceName.put(20, "bigin");
        idVsServiceName.put(21, "gdrive");
        idVsServiceName.put(22, "box");
        idVsServiceName.put(23, "projects");
        idVsServiceName.put(24, "dropbox");
        idVsServiceName.put(25, "onedrive");
        idVsServiceName.put(26, "o365mail");
        idVsServiceName.put(27, "evernote");
        idVsServiceName.put(28, "inventory");
        idVsServiceName.put(29, "orgContacts");
        idVsServiceName.put(30, "gmail");
        idVsServiceName.put(31, "zendesk");

    }

    /**
     * Ids here are stored as strings and follow their own numbering, not the one above: mail is
     * '4', whereas serviceNameVsID gives 'mails' the id 3.
     */
    public static class ServiceIdConstants
    {
        /**
         * These fields are not final, so any code can reassign them, and the new value is then
         * seen by every caller.
         */
        public static String mail = "4";
        public static String desk = "9";
    }


}
