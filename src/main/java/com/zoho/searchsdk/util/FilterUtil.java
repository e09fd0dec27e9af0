/*
 * Builds the per-service search filter objects and restores them from saved searches. createFilter
 * maps a service key such as "mails" or "gdrive" to a filter subclass and seeds it with defaults:
 * the stored sort value, the portal choice from DBQueryUtil and, for the external account
 * services, the account's app id. setFiltersUsingSavedSearch starts from that object or a fresh
 * one, applies each saved query entry, and stores the result in the SearchFiltersHolder singleton,
 * which isDefaultFilter later reads. Portal id 0 is the "all portals" placeholder that
 * getAllPortalParentObject builds and isMultiPortalSearch tests for. The remaining helpers map raw
 * keys to localized text, find list positions by id, and split calendar results by event type.
 */
package com.zoho.searchsdk.util;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.BooksFilterObject;
import com.zoho.search.android.client.model.filter.BoxFilterObject;
import com.zoho.search.android.client.model.filter.CalendarFilterObject;
import com.zoho.search.android.client.model.filter.CampaignFilterObject;
import com.zoho.search.android.client.model.filter.ChatFilterObject;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.ConnectFilterObject;
import com.zoho.search.android.client.model.filter.ConnectorFilterObject;
import com.zoho.search.android.client.model.filter.CreatorFilterObject;
import com.zoho.search.android.client.model.filter.CrmFilterObject;
import com.zoho.search.android.client.model.filter.DeskFilterObject;
import com.zoho.search.android.client.model.filter.DocsFilterObject;
import com.zoho.search.android.client.model.filter.DropBoxFilterObject;
import com.zoho.search.android.client.model.filter.EverNoteFilterObject;
import com.zoho.search.android.client.model.filter.GDriveFilterObject;
import com.zoho.search.android.client.model.filter.GMailFilterObject;
import com.zoho.search.android.client.model.filter.MailFilterObject;
import com.zoho.search.android.client.model.filter.NoteBookFilterObject;
import com.zoho.search.android.client.model.filter.OneDriveFilterObject;
import com.zoho.search.android.client.model.filter.OutLookFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.PeopleFilterObject;
import com.zoho.search.android.client.model.filter.ProjectFilterObject;
import com.zoho.search.android.client.model.filter.ReportsFilterObject;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.search.android.client.model.filter.WebsiteFilterObject;
import com.zoho.search.android.client.model.filter.WikiFilterObject;
import com.zoho.search.android.client.model.filter.WorkDriveFilterObject;
import com.zoho.search.android.client.model.filter.ZendeskFilterObject;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.CalendarResult;
import com.zoho.search.android.client.model.widgetdata.Evernote.EverNoteAccount;
import com.zoho.search.android.client.model.widgetdata.OneDrive.OneDriveAccount;
import com.zoho.search.android.client.model.widgetdata.box.BoxAccount;
import com.zoho.search.android.client.model.widgetdata.dropbox.DropBoxAccount;
import com.zoho.search.android.client.model.widgetdata.googledrive.GoogleDriveAccount;
import com.zoho.search.android.client.model.widgetdata.outlook.OutLookAccount;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.model.SavedSearchObject;
import com.zoho.searchsdk.view.filter.BaseFilterDialog;
import com.zoho.searchsdk.view.filter.EmptyFilterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only, with no instance state. The methods read the SDK's static application
 * context for localized strings and DBQueryUtil for stored portals, accounts and modules, so they
 * must run after the SDK has been set up.
 */
public class FilterUtil {
    /**
     * Fully qualified class name, passed to ZOSLogger by the error paths below.
     */
    private static final String LOG_TAG = FilterUtil.class.getName();

    /**
     * Maps a module key to its localized label; any key not listed comes back unchanged, so
     * "bills" returns "bills". A null name throws NullPointerException, because a switch on a
     * String dereferences it. The module branches of setFiltersUsingSavedSearch for "books",
     * "invoice" and "inventory" use this for display names.
     */
    public static String booksModuleDisplayName(String name) {
        switch (name) {
            case "items":
                return ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_modules_items);
            case "contacts":
                return ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_modules_contacts);
            case "creditnotes":
                return ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_modules_creditnotes);
            case "recurring_invoices":
                return ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_modules_recurring_invoices);
            case "estimates":
                return ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_modules_estimates);
            case "invoices":
                return ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_modules_invoices);
            case "customerpayments":
                return ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_books_modules_customerpayments);
            default:
                return name;
        }
    }

    /**
     * Returns true for any date type other than "specific_date" and "custom_range", the two names
     * setDateFilter assigns to absolute dates. A null argument throws NullPointerException from
     * equals.
     */
    private static  boolean checkDateIndex(String dateType) {
        return !dateType.equals("specific_date") && !dateType.equals("custom_range");
    }

    /**
     * Returns a new filter for the service key, or null when the key matches no case below. After
     * the subclass is chosen, the sort value, the portal selection and, for external accounts, the
     * app id are filled in, in that order. The app id step reads the portal id that the portal
     * step has just set.
     */
    public static AbstractFilter createFilter(String searchIn) {

        // Stays null for unknown keys. Every later step is guarded on it, so the method simply
        // returns null.
        AbstractFilter filter = null;

        // A null key throws NullPointerException here, because switching on a String dereferences
        // it.
        switch (searchIn) {

            case "cliq":
                filter = new ChatFilterObject();
                break;

            case "mails":
                filter = new MailFilterObject();
                break;

            // Notebook filters start with the "notes" module preselected. Its label is looked up
            // with the same key prefix that getDisplayTexts uses for NOTE_BOOK_TYPE, so both show
            // the same text.
            case "notebook":
                filter = new NoteBookFilterObject();
                NoteBookFilterObject noteBookFilterObject = (NoteBookFilterObject) filter;
                ChildFilterObject notecardTypeObject = new ChildFilterObject();
                notecardTypeObject.setName("notes");
                notecardTypeObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_notebook_type_" + notecardTypeObject.getName()));
                noteBookFilterObject.setModule(notecardTypeObject);
                break;

            case "connect":
                filter = new ConnectFilterObject();
                break;

            case "projects":
                filter = new ProjectFilterObject();
                break;

            case "support":
                filter = new DeskFilterObject();
                break;

            case "calendar":
                filter = new CalendarFilterObject();
                break;

            // The edition comes from the SDK's global setting. The "workdrive" branch of
            // setFiltersUsingSavedSearch sets it again on the same object.
            case "workdrive":
                filter = new WorkDriveFilterObject();
                WorkDriveFilterObject workDriveFilterObject = (WorkDriveFilterObject) filter;
                workDriveFilterObject.setEdition(ZohoOneSearchSDK.getWorkDriveEdition());
                break;

            // Document filters start with the "allfiles" ownership entry from getDocOwnershipAll.
            case "documents":
                filter = new DocsFilterObject();
                DocsFilterObject docsFilterObject = (DocsFilterObject) filter;
                ChildFilterObject ownershipObject = getDocOwnershipAll();
                docsFilterObject.setOwnerShip(ownershipObject);
                break;

            case "people":
                filter = new PeopleFilterObject();
                break;

            case "reports":
                filter = new ReportsFilterObject();
                break;

            case "crm":
                filter = new CrmFilterObject();
                break;

            case "campaigns":
                filter = new CampaignFilterObject();
                break;

            case "website":
                filter = new WebsiteFilterObject();
                break;

            case "creator":
                filter = new CreatorFilterObject();
                break;

            case "connector":
                filter = new ConnectorFilterObject();
                break;

            case "zendesk":
                filter = new ZendeskFilterObject();
                break;

            // All three keys share one filter class. The key is passed to its constructor so the
            // object records which of the three it serves.
            case "books":
            case "invoice":
            case "inventory":
                filter = new BooksFilterObject(searchIn);
                break;

            case "wiki":
                filter = new WikiFilterObject();
                break;

            // "bigin" reuses the crm filter class, and setFiltersUsingSavedSearch restores both
            // keys in one shared branch.
            case "bigin":
                filter = new CrmFilterObject();
                break;

            /**
             * Cloud Services
             */
            case "gmail":
                filter = new GMailFilterObject();
                break;

            case "gdrive":
                filter = new GDriveFilterObject();
                break;

            case "box":
                filter = new BoxFilterObject();
                break;

            case "dropbox":
                filter = new DropBoxFilterObject();
                break;

            case "evernote":
                filter = new EverNoteFilterObject();
                break;

            case "onedrive":
                filter = new OneDriveFilterObject();
                break;

            case "o365mail":
                filter = new OutLookFilterObject();
                break;
            default:
                break;
        }

        // The remaining setup applies only to a known service.
        if (filter != null) {

            // Only services flagged by ZOSServiceUtil get the stored sort value; for the others
            // the sort name is left as the filter class sets it.
            if (ZOSServiceUtil.isSortByEnabledService(searchIn))
                filter.setSortName(DBQueryUtil.getSortValue(searchIn));

            // A null or empty portal list leaves the filter's portal fields untouched.
            List<ParentFilterObject> portalList = DBQueryUtil.getPortalsList(searchIn);

            if (portalList != null && !portalList.isEmpty()) {
                // With more than one portal, the filter starts in all-portals mode: the
                // placeholder with id 0 is selected and both multi-portal flags are true. With
                // exactly one portal, that portal is selected and both flags are false. For
                // example, three stored portals give the id 0 placeholder and flags true; one
                // portal with id 42 gives portal 42 and flags false.
                if (portalList.size() > 1) {
                    filter.setPortalObject(FilterUtil.getAllPortalParentObject(searchIn));
                    filter.setMultiPortalSearch(true);
                    filter.setHasMultiPortal(true);
                } else {
                    filter.setMultiPortalSearch(false);
                    filter.setHasMultiPortal(false);
                    filter.setPortalObject(portalList.get(0));
                }
            }
        }

        // Non-Zoho services carry the app id of the selected account
        if (ZOSServiceUtil.isNonZohoService(searchIn) && filter != null && filter.getPortalId() != 0) {
            // This runs only for non-portal services whose selected portal id is not 0, which
            // means a specific account was picked. The all-portals placeholder carries id 0 and
            // skips it. The id is turned into a string to query the stored account for that
            // service. Each cast below matches the class that the switch above creates for the
            // same key.
            if (searchIn.equals("gdrive")) {
                String accountId = String.valueOf(filter.getPortalId());
                // When no stored account has this id, the app id is left unset and the filter is
                // still returned.
                GoogleDriveAccount gDriveAccount = DBQueryUtil.getGDriveAccount(accountId);
                if (gDriveAccount != null) {
                    GDriveFilterObject tempFilter = (GDriveFilterObject) filter;
                    tempFilter.setAppId(gDriveAccount.getAppID());
                    filter = tempFilter;
                }
            } else if (searchIn.equals("box")) {
                String accountId = String.valueOf(filter.getPortalId());
                BoxAccount boxAccount = DBQueryUtil.getBoxAccount(accountId);
                if (boxAccount != null) {
                    BoxFilterObject tempFilter = (BoxFilterObject) filter;
                    tempFilter.setAppId(boxAccount.getAppID());
                    filter = tempFilter;
                }
            } else if (searchIn.equals("dropbox")) {
                String accountId = String.valueOf(filter.getPortalId());
                DropBoxAccount dropBoxAccount = DBQueryUtil.getDropBoxAccount(accountId);
                if (dropBoxAccount != null) {
                    DropBoxFilterObject tempFilter = (DropBoxFilterObject) filter;
                    tempFilter.setAppId(dropBoxAccount.getAppID());
                    filter = tempFilter;
                }
            } else if (searchIn.equals("onedrive")) {
                String accountId = String.valueOf(filter.getPortalId());
                OneDriveAccount oneDriveAccount = DBQueryUtil.getOneDriveAccount(accountId);
                if (oneDriveAccount != null) {
                    OneDriveFilterObject tempFilter = (OneDriveFilterObject) filter;
                    tempFilter.setAppID(oneDriveAccount.getAppID());
                    filter = tempFilter;
                }
            } else if (searchIn.equals("o365mail")) {
                String accountId = String.valueOf(filter.getPortalId());
                OutLookAccount outLookAccount = DBQueryUtil.getOutLookAccount(accountId);
                if (outLookAccount != null) {
                    OutLookFilterObject tempFilter = (OutLookFilterObject) filter;
                    tempFilter.setAppid(outLookAccount.getAppID());
                    filter = tempFilter;
                }
            } else if (searchIn.equals("evernote")) {
                String accountId = String.valueOf(filter.getPortalId());
                EverNoteAccount everNoteAccount = DBQueryUtil.getEverNoteAccount(accountId);
                if (everNoteAccount != null) {
                    EverNoteFilterObject tempFilter = (EverNoteFilterObject) filter;
                    tempFilter.setAppId(everNoteAccount.getAppID());
                    filter = tempFilter;
                }
            }
        }

        // Null for unknown service keys, so callers must check before use.
        return filter;
    }

    /**
     * Builds an "all" child entry with id 0, the current user's zuid and the raw service key as
     * its second display name; no localized text is set. It is linked to the given parent entry.
     */
    public static ChildFilterObject getAllPortalChildObject(String service, ParentFilterObject parentObject) {
        ChildFilterObject allChild = new ChildFilterObject();
        allChild.setParentFilterObject(parentObject);
        allChild.setZuid(ZohoOneSearchSDK.getCurrentUserZuid());
        allChild.setId(0);
        allChild.setDisplayName2(service);
        return allChild;
    }

    /**
     * Same id 0 child entry as the overload above, but with no parent link.
     */
    public static ChildFilterObject getAllPortalChildObject(String service) {
        ChildFilterObject allChild = new ChildFilterObject();
        allChild.setZuid(ZohoOneSearchSDK.getCurrentUserZuid());
        allChild.setId(0);
        allChild.setDisplayName2(service);
        return allChild;
    }

    /**
     * Builds the all-portals parent entry: id 0, the current user's zuid and the default flag set,
     * so getDefObject picks it first. Its text comes from the service object's resource id when
     * that id is positive. Otherwise a per-service fallback string is used, and services with no
     * fallback get no display name. isMultiPortalSearch depends on the id staying 0.
     */
    public static ParentFilterObject getAllPortalParentObject(String service) {
        ParentFilterObject parentFilterObject = new ParentFilterObject();
        parentFilterObject.setZuid(ZohoOneSearchSDK.getCurrentUserZuid());
        parentFilterObject.setId(0);
        parentFilterObject.setDefault(true);
        int resID = ZOSServiceUtil.getServiceObject(service).getAllPortalDispTextResID();
        // A resource id of 0 or below is treated as "no resource configured for this service",
        // which sends the code to the fallback switch.
        if(resID > 0) {
            parentFilterObject.setDisplayAndName(ZohoOneSearchSDK.getApplicationContext().getString(resID));
        } else {
            // The default label comes first in this switch, but Java matches cases by value, not
            // by order, so the listed services still reach their own branches.
            switch (service) {
                default:
                    break;
                case "connector":
                    parentFilterObject.setDisplayAndName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_connector_all_orgs));
                    break;
                case "people":
                    parentFilterObject.setDisplayAndName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_people_all_departments));
                    break;
                case "reports":
                    parentFilterObject.setDisplayAndName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_all_workspaces));
                    break;
                case "calendar":
                    parentFilterObject.setDisplayAndName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_calendar_all_services));
                    break;
                // Unlike the other fallbacks, website keeps its display text and its name apart:
                // the name is fixed to "all_applications" while the text is localized.
                case "website":
                    parentFilterObject.setDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_website_all_apps));
                    parentFilterObject.setName("all_applications");
                    break;
                case "campaigns":
                    parentFilterObject.setDisplayAndName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_campaigns_all_modules));
                    break;
            }
        }
        return parentFilterObject;
    }

    /**
     * Maps a saved module id string to a campaign module entry. Because the default label falls
     * through to the "0" branch, any unrecognised string, such as "7", gives the all-modules entry
     * with id 0. The ids and labels match those in getCampaignModuleList. A null argument throws
     * NullPointerException.
     */
    public static ChildFilterObject getCampaignModule(String moduleId) {
        ChildFilterObject moduleObject = new ChildFilterObject();
        switch (moduleId) {
            case "1":
                moduleObject.setId(1);
                moduleObject.setDisplayName2(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_filter_campaigns__modules));
                break;
            case "2":
                moduleObject.setId(2);
                moduleObject.setDisplayName2(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_filter_subscribers_modules));
                break;
            case "3":
                moduleObject.setId(3);
                moduleObject.setDisplayName2(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_filter_lists__modules));
                break;
            default:
            case "0":
                moduleObject.setId(0);
                moduleObject.setDisplayName2(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_filter_campaigns_all_modules));
                break;
        }
        return moduleObject;
    }

    /**
     * Returns the four campaign module entries in id order 0 to 3, so each entry's list index
     * equals its id. For example, getChildPosition(2, list) returns 2. The ids and labels match
     * those that getCampaignModule returns.
     */
    public static List<ChildFilterObject> getCampaignModuleList() {
        List<ChildFilterObject> list = new ArrayList<>();
        ChildFilterObject object;

        object = new ChildFilterObject();
        object.setId(0);
        object.setDisplayName2(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_filter_campaigns_all_modules));
        list.add(object);

        object = new ChildFilterObject();
        object.setId(1);
        object.setDisplayName2(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_filter_campaigns__modules));
        list.add(object);

        object = new ChildFilterObject();
        object.setId(2);
        object.setDisplayName2(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_filter_subscribers_modules));
        list.add(object);

        object = new ChildFilterObject();
        object.setId(3);
        object.setDisplayName2(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_filter_lists__modules));
        list.add(object);

        return list;
    }

    /**
     * A linear search that returns the index of the first entry whose id matches, or -1 for a null
     * list, an empty list or no match. For ids [0, 5, 5] and id 5, the result is 1.
     */
    public static int getChildPosition(long id, List<ChildFilterObject> childFilterObjectList) {
        int position = -1;
        if (childFilterObjectList == null || childFilterObjectList.isEmpty())
            return position;
        ChildFilterObject filterObject = null;
        for (int i = 0; i < childFilterObjectList.size(); i++) {
            filterObject = childFilterObjectList.get(i);
            if (filterObject.getId() == id) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Keeps the results whose event type is not "1", in their original order; getUpComingResults
     * keeps the rest, so the two calls split a list between them. Every element is cast to
     * CalendarResult, so the list must hold only calendar results. A null list or a null event
     * type throws NullPointerException.
     */
    public static List<AbstractSearchResult> getCompletedResults(List<AbstractSearchResult> results) {
        List<AbstractSearchResult> completedResults = new ArrayList<>();
        for (AbstractSearchResult result : results) {
            CalendarResult calRes = (CalendarResult) result;
            if (!calRes.getEventType().equals("1")) {
                completedResults.add(result);
            }
        }
        return completedResults;
    }

    /**
     * Turns the numeric date fields set by setDateFilter into a date option key. That key is
     * appended to "searchsdk_filter_date_options_" to find the label. Date type 2 matches only
     * with time unit 0 and date value 7, giving "last_seven_days"; date value 14 falls through to
     * "alldays". Date type 4 with unit 1 to 3 gives the same keys as date type 0 with those units.
     * Any pair not listed, such as type 1 with unit 2, returns "alldays".
     */
    private static String getDateFilterType(AbstractFilter abstractFilter) {
        if (abstractFilter.getDateType() == 0) {
            if (abstractFilter.getTimeUnit() == 0) {
                return "today";
            } else if (abstractFilter.getTimeUnit() == 1) {
                return "this_week";
            } else if (abstractFilter.getTimeUnit() == 2) {
                return "this_month";
            } else if (abstractFilter.getTimeUnit() == 3) {
                return "this_year";
            }
        } else if (abstractFilter.getDateType() == 1) {
            if (abstractFilter.getTimeUnit() == 0) {
                return "yesterday";
            }
        } else if (abstractFilter.getDateType() == 3) {
            if (abstractFilter.getTimeUnit() == 0) {
                return "tomorrow";
            }
        } else if (abstractFilter.getDateType() == 2) {
            if (abstractFilter.getTimeUnit() == 0 && abstractFilter.getDateValue() == 7) {
                return "last_seven_days";
            }
        } else if (abstractFilter.getDateType() == 4) {
            if (abstractFilter.getTimeUnit() == 1) {
                return "this_week";
            } else if (abstractFilter.getTimeUnit() == 2) {
                return "this_month";
            } else if (abstractFilter.getTimeUnit() == 3) {
                return "this_year";
            }
        }
        return "alldays";
    }

    /**
     * Returns the first entry flagged as default, else the first entry, else null for an empty
     * list. A null list throws NullPointerException from the loop.
     */
    public static ParentFilterObject getDefObject(List<ParentFilterObject> list) {
        ParentFilterObject defaultObject = null;
        for (ParentFilterObject filterObject : list)
            if (filterObject.isDefault()) {
                defaultObject = filterObject;
                break;
            }
        if (defaultObject == null && !list.isEmpty())
            return list.get(0);
        else
            return defaultObject;
    }

    /**
     * Resolves each name to localized text by putting a per-type prefix before the trimmed name.
     * The output has the same size and order as the input. For example, DOCS_FILE_TYPE with " pdf
     * " looks up "searchsdk_filter_docs_file_type_pdf". These prefixes match the ones
     * setFiltersUsingSavedSearch uses for the same fields, so restored entries show the same
     * labels as the lists built here.
     */
    public static List<String> getDisplayTexts(List<String> nameList, FilterStringKeyType keyType) {
        List<String> displayTextList = new ArrayList<>();
        String template = null;
        switch (keyType) {
            case DATE_RANGE_OPTIONS:
                template = "searchsdk_filter_date_options_";
                break;
            case CONNECT_SEARCH_IN:
                template = "searchsdk_filter_connect_search_in_";
                break;
            case NOTE_BOOK_TYPE:
                template = "searchsdk_filter_notebook_type_";
                break;
            case DOCS_FILE_TYPE:
                template = "searchsdk_filter_docs_file_type_";
                break;
            case WORKDRIVE_TYPES:
                template = "searchsdk_filter_workdrive_type_";
                break;
            case NOTECARD_TYPE:
                template = "searchsdk_filter_notebook_notecard_type_";
                break;
            case DOCS_OWNERSHIP_TYPE:
                template = "searchsdk_filter_docs_ownership_";
                break;
            case CALENDAR_EVENTS:
                template = "searchsdk_filter_calendar_event_";
                break;
            case CREATOR_APPS:
                template = "searchsdk_filter_creator_apps_";
                break;
            case CHAT_MODULES:
                template = "searchsdk_filter_cliq_module_";
                break;
            case REPORTS_VIEW_TYPE:
                template = "searchsdk_filter_reports_file_type_";
                break;
            case WORKDRIVE_DATES:
                template = "searchsdk_filter_workdrive_date_";
                break;
            case WEBSITE_CATEGORY:
                template = "searchsdk_filter_website_category_";
                break;
            default:
                break;
        }
        for (String name : nameList) {
            String string = template + name.trim();
            displayTextList.add(ZOSUtil.getStringUsingKey(string));
        }
        return displayTextList;
    }

    /**
     * Builds the "allfiles" ownership entry with its localized text. createFilter uses it as the
     * default ownership for "documents".
     */
    public static ChildFilterObject getDocOwnershipAll() {
        ChildFilterObject docOwnerObject = new ChildFilterObject();
        docOwnerObject.setName("allfiles");
        docOwnerObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_ownership_" + docOwnerObject.getName()));
        return docOwnerObject;
    }

    /**
     * Creates the filter dialog named by the service object's configuration through reflection and
     * its no-argument constructor. The named class must extend BaseFilterDialog, because the cast
     * is outside the caught exceptions. An invalid name, or a missing class or constructor, gives
     * an EmptyFilterDialog; the reflection failures are also logged.
     */
    public static BaseFilterDialog getFilterDialog(String service) {

        try {
            if(DataUtil.isValid(ZOSServiceUtil.getServiceObject(service).getFilterDialogClass())) {
                return (BaseFilterDialog) Class.forName(ZOSServiceUtil.getServiceObject(service).getFilterDialogClass()).newInstance();
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            ZOSLogger.e(LOG_TAG, "Exception while getting filterDialog class using Reflection - " + e.toString());
        }

        return new EmptyFilterDialog();
    }

    /**
     * Collects the entry ids into a JSON array, in list order and keeping duplicates.
     */
    public static JSONArray getIDArray(List<SimpleFilterObject> filterObjectList) {
        JSONArray jsonArray = new JSONArray();
        for (SimpleFilterObject simpleFilterObject : filterObjectList) {
            jsonArray.put(simpleFilterObject.getId());
        }
        return jsonArray;
    }

    /**
     * Collects the portal ids as strings. A HashSet is used, so duplicates collapse and the list
     * order is not kept.
     */
    public static Set<String> getIdsOfPortals(List<ParentFilterObject> parentFilterObjectList) {
        Set<String> list = new HashSet<>();
        for(ParentFilterObject parentFilterObject : parentFilterObjectList)
            list.add(String.valueOf(parentFilterObject.getId()));
        return list;
    }

    /**
     * Returns a hex color string for flag values 1, 2 and 3; any other value, including 0, returns
     * "#000000".
     */
    public static String getMailFlagColor(int flag) {
        switch (flag) {

            case 1:
                return "#5da4f3";

            case 2:
                return "#ff4e67";

            case 3:
                return "#19d697";

            default:
                return "#000000";
        }
    }

    /**
     * Lists the display names of the parent entries in order, keeping duplicates and nulls as they
     * are.
     */
    public static List<String> getNamesList(List<ParentFilterObject> list) {
        List<String> namesList = new ArrayList<>();
        for (ParentFilterObject filterObject : list) {
            namesList.add(filterObject.getDisplayName());
        }
        return namesList;
    }

    /**
     * The same as getNamesList but for child entries. It needs its own name rather than an
     * overload, because both parameter types erase to List and Java cannot overload on that.
     */
    public static List<String> getNamesList2(List<ChildFilterObject> list) {
        List<String> namesList = new ArrayList<>();
        for (ChildFilterObject filterObject : list) {
            namesList.add(filterObject.getDisplayName());
        }
        return namesList;
    }

    /**
     * Works like getChildPosition but over parent entries: the index of the first id match, or -1
     * for a null list, an empty list or no match.
     */
    public static int getPosition(long id, List<ParentFilterObject> parentFilterObjectList) {
        int position = -1;
        if (parentFilterObjectList == null || parentFilterObjectList.isEmpty())
            return position;
        ParentFilterObject filterObject = null;
        for (int i = 0; i < parentFilterObjectList.size(); i++) {
            filterObject = parentFilterObjectList.get(i);
            if (filterObject.getId() == id) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Builds a {"type": name, "value": value} object. On JSONException, which org.json raises for
     * a null key, the error is logged and the object is returned with whatever had been added so
     * far.
     */
    private static JSONObject getSingleFilterJSON(String name, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", name);
            jsonObject.put("value", value);
        } catch (JSONException exp) {
            ZOSLogger.e(LOG_TAG, "Error while creating json" + exp);
        }
        return jsonObject;
    }

    /**
     * Numeric-value form of the type/value object above. Errors are handled the same way.
     */
    private static JSONObject getSingleFilterJSON(String type, long id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("value", id);
        } catch (JSONException exp) {
            ZOSLogger.e(LOG_TAG, "Error while creating json" + exp);
        }
        return jsonObject;
    }

    /**
     * Boolean-value form of the type/value object above. Errors are handled the same way.
     */
    private static JSONObject getSingleFilterJSON(String type, boolean x) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("value", x);
        } catch (JSONException e) {
            ZOSLogger.e(LOG_TAG, "Error while creating json" + e);
        }
        return json;
    }

    /**
     * Maps a saved sort code to a sort name: 0 gives "sortrelv", 1 "sorttime", 2 "sortduedate",
     * and any other code also gives "sortrelv". Callers parse the code with Integer.parseInt, so a
     * non-numeric value throws NumberFormatException, which the JSONException handler in
     * setFiltersUsingSavedSearch does not catch.
     */
    private static String getSortName(int sortType) {
        if (sortType == 0) {
            return "sortrelv";
        } else if (sortType == 1) {
            return "sorttime";
        } else if (sortType == 2) {
            return "sortduedate";
        }
        return "sortrelv";
    }

    /**
     * Keeps only the results whose event type equals "1", the counterpart of getCompletedResults.
     * Every element is cast to CalendarResult, and a null event type throws NullPointerException.
     */
    public static List<AbstractSearchResult> getUpComingResults(List<AbstractSearchResult> results) {
        List<AbstractSearchResult> completedResults = new ArrayList<>();
        for (AbstractSearchResult result : results) {
            CalendarResult calRes = (CalendarResult) result;
            if (calRes.getEventType().equals("1")) {
                completedResults.add(result);
            }
        }
        return completedResults;
    }

    /**
     * Returns the first element of the entry's "value" array as a string; org.json turns numbers
     * into text, so [12345] gives "12345". A missing key, a value that is not an array, or an
     * empty array throws JSONException. Extra elements are ignored.
     */
    private static String getValue(JSONObject jsonObject) throws JSONException {
        JSONArray valueArray = jsonObject.getJSONArray("value");
        return valueArray.getString(0);
    }

    /**
     * Returns the whole "value" array for multi-valued entries, and throws JSONException when it
     * is missing or not an array.
     */
    private static JSONArray getValueJSONArray(JSONObject jsonObject) throws JSONException {
        JSONArray valueArray = jsonObject.getJSONArray("value");
        return valueArray;
    }

    /**
     * The name keeps the raw key, while the display text is localized only for "1", "2",
     * "allfolders" and "0"; any other key, such as a folder id, becomes its own display text. For
     * example, "1" gives name "1" with the my-folders label. These are the same literal keys the
     * "WD_folderId" restore branch sends here.
     */
    public static ChildFilterObject getWorkDriveChildObject(String folderName) {
        ChildFilterObject filterObject = new ChildFilterObject();
        filterObject.setName(folderName);
        switch (folderName) {
            case "1":
                folderName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_my_folders);
                break;
            case "2":
                folderName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_shared_with_me);
                break;
            case "allfolders":
                folderName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_all_folders);
                break;
            case "0":
                folderName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_all_locations);
                break;
            default:
                break;
        }
        filterObject.setDisplayName(folderName);
        return filterObject;
    }

    /**
     * The same as getWorkDriveChildObject but for team entries, with an extra localized case for
     * "3". The "WD_teamId" restore branch sends "0" to "3" here.
     */
    public static ParentFilterObject getWorkDriveParentObject(String folderName) {
        ParentFilterObject filterObject = new ParentFilterObject();
        filterObject.setName(folderName);
        switch (folderName) {
            case "1":
                folderName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_my_folders);
                break;
            case "2":
                folderName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_shared_with_me);
                break;
            case "3":
                folderName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_org_folders);
                break;
            case "allfolders":
                folderName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_all_folders);
                break;
            case "0":
                folderName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_workdrive_all_locations);
                break;
            default:
                break;
        }
        filterObject.setDisplayName(folderName);
        return filterObject;
    }

    /**
     * When the service supports multiple portals and has more than one stored, the answer is
     * whether the filter held in SearchFiltersHolder is in all-portals mode, and the
     * abstractFilter argument is not read. Otherwise the argument's isEmpty2 result decides. A
     * null service or filter in that case counts as default.
     */
    public static boolean isDefaultFilter(String service, AbstractFilter abstractFilter) {
        if(ZOSServiceUtil.isMultiPortalEnabledService(service) && DBQueryUtil.hasMultiPortal(service)) {
            return isMultiPortalSearch(service);
        } else if (service != null && abstractFilter != null) {
            return abstractFilter.isEmpty2();
        }
        return true;
    }

    /**
     * True only when the held filter has a portal object whose id is 0, the all-portals
     * placeholder; a missing filter gives false.
     */
    private static boolean isMultiPortalSearch(String service) {
        SearchFiltersHolder searchFiltersHolder = SearchFiltersHolder.getInstance();
        if(searchFiltersHolder.getFilter(service) == null)
            return false;
        return searchFiltersHolder.getFilter(service).getPortalObject() != null && searchFiltersHolder.getFilter(service).getPortalId() == 0;
    }

    /**
     * Applies a saved "date" entry only when it has an "operator" key, and returns the same filter
     * it was given, changed in place. Operator 0 reads relative fields and names them through
     * getDateFilterType. Operator 2 reads an absolute from/to pair and names it "specific_date"
     * when both ends are equal, otherwise "custom_range". Any other operator gives
     * "specific_date". For example, value [{"datetype":2,"datevalue":7,"timeunit":0}] gives
     * "last_seven_days".
     */
    private static AbstractFilter setDateFilter(AbstractFilter abstractFilter, JSONObject jsonObject) throws JSONException {
        if(jsonObject.has("operator")) {
            String dateFilterType;
            if (jsonObject.getInt("operator") == 0) {
                if (jsonObject.has("value")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("value");
                    JSONObject dateInfo = jsonArray.getJSONObject(0);
                    // optInt returns 0 for missing fields, so an empty date object reads as type 0
                    // with unit 0, which getDateFilterType names "today".
                    abstractFilter.setDateType(dateInfo.optInt("datetype"));
                    abstractFilter.setDateValue(dateInfo.optInt("datevalue"));
                    abstractFilter.setTimeUnit(dateInfo.optInt("timeunit"));
                }
                dateFilterType = getDateFilterType(abstractFilter);
            } else if (jsonObject.getInt("operator") == 2) {
                if (jsonObject.has("value")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("value");
                    // The array must hold at least two dates; getString(1) throws JSONException
                    // when there is only one. Each date is converted to a day-month-year text form
                    // before it is stored.
                    abstractFilter.setFromDate(DateUtils.getDdMmmYyyyFormat(jsonArray.getString(0)));
                    abstractFilter.setToDate(DateUtils.getDdMmmYyyyFormat(jsonArray.getString(1)));
                }
                // When "value" is absent, this compares whatever from and to dates the filter
                // already held.
                if(!abstractFilter.getFromDate().equals(abstractFilter.getToDate())) {
                    dateFilterType = "custom_range";
                }
                else {
                    dateFilterType = "specific_date";
                }
            } else {
                dateFilterType = "specific_date";
            }

            // The date option entry is built from the chosen key with the same prefix
            // getDisplayTexts uses for DATE_RANGE_OPTIONS.
            ChildFilterObject dateFilterObject = new ChildFilterObject();
            dateFilterObject.setName(dateFilterType);
            dateFilterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_date_options_" + dateFilterType.trim()));
            abstractFilter.setDateFilterObject(dateFilterObject);
        }
        return abstractFilter;
    }

    /**
     * Rebuilds the filter for a saved search's service and stores it in SearchFiltersHolder. A
     * null saved search does nothing, and an unknown service key stores nothing. Each query entry
     * carries a "name" and a "value" array. Each branch walks the entries and applies the names it
     * knows, ignoring the rest. It calls addFilters only after its loop ends, so a JSONException
     * partway through means nothing is stored for that call.
     */
    public static void setFiltersUsingSavedSearch(SavedSearchObject savedSearchObject) {
        if (savedSearchObject == null)
            return;
        try {
            // Read once up front; most branches copy it into the restored filter's hasMultiPortal
            // flag.
            boolean multiPortalAvailable = DBQueryUtil.hasMultiPortal(savedSearchObject.getService());
            JSONArray jsonArray = savedSearchObject.getQueryJson();
            String searchIn = savedSearchObject.getService();
            // The branches that cast this object keep createFilter's defaults, such as the sort
            // value and the initial portal, unless an entry overrides them. The "gmail", "gdrive",
            // "box", "dropbox" and "onedrive" branches instead build a fresh object and do not use
            // these defaults.
            AbstractFilter filter = createFilter(searchIn);
            switch (savedSearchObject.getService()) {
                case "documents": {
                    DocsFilterObject docsFilterObject = (DocsFilterObject) filter;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String key = jsonObject.getString("name");
                        switch (key) {
                            // Single-portal mode is set before the lookup, so if the id is not
                            // found, the portal from createFilter stays selected while the
                            // multi-portal flag reads false.
                            case "accounts_list": //portal id
                                docsFilterObject.setMultiPortalSearch(false);
                                ParentFilterObject portalObject = DBQueryUtil.getPortalObject(searchIn, getValue(jsonObject));
                                if(portalObject != null)
                                    docsFilterObject.setPortalObject(portalObject);
                                break;

                            case "category": // document ownership
                                String category = getValue(jsonObject);
                                ChildFilterObject ownershipObject = new ChildFilterObject();
                                ownershipObject.setName(category);
                                ownershipObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_ownership_" + ownershipObject.getName()));
                                docsFilterObject.setOwnerShip(ownershipObject);
                                break;

                            // Each value becomes a file type entry. Non-string JSON values are
                            // turned to text with String.valueOf before the label key is built.
                            case "searchin": // file types
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject);
                                List<SimpleFilterObject> typesList = new ArrayList<>();
                                String value = null;
                                SimpleFilterObject filterObject = null;
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    value = String.valueOf(jsonArray1.get(j));
                                    filterObject = new ChildFilterObject();
                                    ((ChildFilterObject) filterObject).setName(value);
                                    ((ChildFilterObject) filterObject).setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_file_type_" + value.trim()));
                                    typesList.add(filterObject);
                                }
                                docsFilterObject.setFileTypeList(typesList);
                                break;

                            // Writes the sort through the generic filter reference, which points
                            // to the same object as docsFilterObject.
                            case "sort_criteria": //sort_criteria
                                int sortType = Integer.parseInt(getValue(jsonObject));
                                filter.setSortName(getSortName(sortType));
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(docsFilterObject, searchIn);
                    break;
                }
                // A fresh object, so no sort or portal default from createFilter applies. Account
                // and app id entries can come in any order, because neither depends on the other.
                case "gmail": {
                    GMailFilterObject gMailFilterObject = new GMailFilterObject();
                    gMailFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                         if ("accounts_list".equals(jsonObject.getString("name"))) {
                            gMailFilterObject.setMultiPortalSearch(false);
                            ParentFilterObject gmailAccountObject = DBQueryUtil.getGmailAccountObject(getValue(jsonObject));
                            if(gmailAccountObject != null)
                                gMailFilterObject.setPortalObject(gmailAccountObject);
                        } else if ("app_id".equals(jsonObject.getString("name"))) {
                            gMailFilterObject.setAppId(getValue(jsonObject));
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(gMailFilterObject, searchIn);
                    break;
                }
                // Unlike the other account services, single-portal mode is set only when the
                // account is found. An unknown account id switches the filter to the all-portals
                // placeholder with multi-portal search on.
                case "gdrive": {
                    GDriveFilterObject gDriveFilterObject = new GDriveFilterObject();
                    gDriveFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        String name = jsonObject.getString("name");
                        switch (name) {
                            case "app_id":
                                String appId = getValue(jsonObject);
                                gDriveFilterObject.setAppId(appId);
                                break;

                            case "accounts_list":
                                ParentFilterObject portalObject = DBQueryUtil.getPortalObject(searchIn, getValue(jsonObject));
                                if (portalObject != null) {
                                    gDriveFilterObject.setMultiPortalSearch(false);
                                    gDriveFilterObject.setPortalObject(portalObject);
                                } else {
                                    gDriveFilterObject.setMultiPortalSearch(true);
                                    gDriveFilterObject.setPortal(getAllPortalParentObject(searchIn));
                                }
                                break;
                            case "category":
                                String category = getValue(jsonObject);
                                ChildFilterObject ownershipObject = new ChildFilterObject();
                                ownershipObject.setName(category);
                                ownershipObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_ownership_" + ownershipObject.getName()));
                                gDriveFilterObject.setOwnerShip(ownershipObject);
                                break;

                            case "searchin":
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject);
                                List<SimpleFilterObject> typesList = new ArrayList<>();
                                String value = null;
                                SimpleFilterObject filterObject = null;
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    value = String.valueOf(jsonArray1.get(k));
                                    filterObject = new ChildFilterObject();
                                    ((ChildFilterObject) filterObject).setName(value);
                                    ((ChildFilterObject) filterObject).setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_file_type_" + value.trim()));
                                    typesList.add(filterObject);
                                }
                                gDriveFilterObject.setFileTypeList(typesList);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(gDriveFilterObject, searchIn);
                    break;
                }
                // A fresh object, restored the same way as "gmail" but with its own account
                // lookup; the multi-portal flag is cleared even when the account is not found.
                case "box": {
                    BoxFilterObject boxFilterObject = new BoxFilterObject();
                    boxFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        if ("accounts_list".equals(jsonObject.getString("name"))) {
                            boxFilterObject.setMultiPortalSearch(false);
                            ParentFilterObject boxAccountObject = DBQueryUtil.getBoxAccountObject(getValue(jsonObject));
                            if (boxAccountObject != null)
                                boxFilterObject.setPortalObject(boxAccountObject);
                        } else if ("app_id".equals(jsonObject.getString("name"))) {
                            boxFilterObject.setAppId(getValue(jsonObject));
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(boxFilterObject, searchIn);
                    break;
                }
                // Restored the same way as "box", with the dropbox account lookup.
                case "dropbox": {
                    DropBoxFilterObject dropboxFilterObject = new DropBoxFilterObject();
                    dropboxFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                         if ("accounts_list".equals(jsonObject.getString("name"))) {
                            dropboxFilterObject.setMultiPortalSearch(false);
                            ParentFilterObject dropboxAccountObject = DBQueryUtil.getDropBoxAccountObject(getValue(jsonObject));
                            if(dropboxAccountObject != null)
                                dropboxFilterObject.setPortalObject(dropboxAccountObject);
                        } else if ("app_id".equals(jsonObject.getString("name"))) {
                            dropboxFilterObject.setAppId(getValue(jsonObject));
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(dropboxFilterObject, searchIn);
                    break;
                }
                // Starts from createFilter's object, so an app id found there is kept.
                // Multi-portal search is turned off only when the account lookup succeeds.
                case "o365mail": {
                    OutLookFilterObject outLookFilterObject = (OutLookFilterObject) filter;
                    outLookFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        String key = jsonObject.getString("name");
                        switch (key) {
                            case "accounts_list": //portal id
                                ParentFilterObject mailAccountObject = DBQueryUtil.getOutLookAccountObject(getValue(jsonObject));
                                if (mailAccountObject != null) {
                                    outLookFilterObject.setMultiPortalSearch(false);
                                    outLookFilterObject.setPortal(mailAccountObject);
                                }
                                break;
                            // Folder id "0" is skipped. Every other value must parse as a long, or
                            // NumberFormatException escapes the JSONException handler. For
                            // example, ["0", "17"] restores only folder 17.
                            case "folderId":
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject);
                                List folderList = new ArrayList<>();
                                String value = null;
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    value = String.valueOf(jsonArray1.get(k));
                                    if (value.equals("0")) {
                                        continue;
                                    }
                                    folderList.add(DBQueryUtil.getOutLookFolderObject(Long.parseLong(value)));
                                }
                                outLookFilterObject.setFolderObjectList(folderList);
                                break;
                            case "date":
                                outLookFilterObject = (OutLookFilterObject) setDateFilter(outLookFilterObject, jsonObject);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(outLookFilterObject, searchIn);
                    break;
                }
                // A fresh object restored like "box", with the app id stored through this class's
                // own setter.
                case "onedrive": {
                    OneDriveFilterObject oneDriveFilterObject = new OneDriveFilterObject();
                    oneDriveFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        if ("accounts_list".equals(jsonObject.getString("name"))) {
                            oneDriveFilterObject.setMultiPortalSearch(false);
                            ParentFilterObject oneDriveAccountObject = DBQueryUtil.getOneDriveAccountObject(getValue(jsonObject));
                            if (oneDriveAccountObject != null)
                                oneDriveFilterObject.setPortalObject(oneDriveAccountObject);
                        } else if ("app_id".equals(jsonObject.getString("name"))) {
                            oneDriveFilterObject.setAppID(getValue(jsonObject));
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(oneDriveFilterObject, searchIn);
                    break;
                }
                // Starts from createFilter's object. Multi-portal search is turned off only when
                // the account is found.
                case "evernote": {
                    EverNoteFilterObject everNoteFilterObject = (EverNoteFilterObject) filter;
                    everNoteFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        String key = jsonObject.getString("name");
                        switch (key) {
                            case "accounts_list": //portal id
                                ParentFilterObject mailAccountObject = DBQueryUtil.getEverNoteAccountObject(getValue(jsonObject));
                                if (mailAccountObject != null) {
                                    everNoteFilterObject.setMultiPortalSearch(false);
                                    everNoteFilterObject.setPortal(mailAccountObject);
                                }
                                break;
                            // Notebook id "0" is skipped and every other id must parse as a long.
                            // Each lookup result is added as returned, in saved order.
                            case "notebookId":
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject);
                                List<ChildFilterObject> folderList = new ArrayList<>();
                                String value = null;
                                ChildFilterObject eventNoteObject = null;
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    value = String.valueOf(jsonArray1.get(k));
                                    if (value.equals("0")) {
                                        continue;
                                    }
                                    long folderID = Long.parseLong(value);
                                    eventNoteObject = DBQueryUtil.getEverNoteNoteBookObject(folderID);
                                    folderList.add(eventNoteObject);
                                }
                                everNoteFilterObject.setNoteBookList(folderList);
                                break;
                            case "date":
                                everNoteFilterObject = (EverNoteFilterObject) setDateFilter(everNoteFilterObject, jsonObject);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(everNoteFilterObject, searchIn);
                    break;
                }
                // Restores the portal, sort and date entries onto createFilter's object; the
                // portal falls back to that object's default when the id is not found.
                case "wiki": {
                    WikiFilterObject wikiFilterObject = (WikiFilterObject) filter;
                    wikiFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        String key = jsonObject.getString("name");
                        switch (key) {
                            case "accounts_list": //portal id
                                if (jsonArray.length() >= 1) {
                                    wikiFilterObject.setMultiPortalSearch(false);
                                    ParentFilterObject wikiPortalObject = DBQueryUtil.getWikiPortalObject(getValue(jsonObject));
                                    if (wikiPortalObject != null)
                                        wikiFilterObject.setPortalObject(wikiPortalObject);
                                }
                                break;
                            case "sort_criteria": //sort_criteria
                                int sortType = Integer.parseInt(getValue(jsonObject));
                                wikiFilterObject.setSortName(getSortName(sortType));
                                break;
                            case "date":
                                wikiFilterObject = (WikiFilterObject) FilterUtil.setDateFilter(wikiFilterObject, jsonObject);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(wikiFilterObject, searchIn);
                    break;
                }
                // Starts from createFilter's object. Multi-portal search is turned off only when
                // the mail account is found, so an unknown account id leaves createFilter's portal
                // mode as it was.
                case "mails": {
                    MailFilterObject mailFilterObject = (MailFilterObject) filter;
                    mailFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        String key = jsonObject.getString("name");
                        switch (key) {
                            case "accounts_list": //portal id
                                ParentFilterObject mailAccountObject = DBQueryUtil.getMailAccountObjectFromAccountId(getValue(jsonObject));
                                if (mailAccountObject != null) {
                                    mailFilterObject.setMultiPortalSearch(false);
                                    mailFilterObject.setPortalObject(mailAccountObject);
                                }
                                break;
                            // Folder id "0" is skipped and every other value must parse as a long.
                            // The raw List holds whatever the folder lookup returns.
                            case "folderId":
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject);
                                List folderList = new ArrayList<>();
                                String value = null;
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    value = String.valueOf(jsonArray1.get(k));
                                    if (value.equals("0")) {
                                        continue;
                                    }
                                    long folderID = Long.parseLong(value);
                                    folderList.add(DBQueryUtil.getMailFolderObject(folderID));
                                }
                                mailFilterObject.setFolderList(folderList);
                                break;
                            // Boolean.parseBoolean gives true only for "true" in any letter case.
                            // getValue turns a JSON true into "true", so [true] sets the flag and
                            // any other value clears it.
                            case "hasAtt":
                                mailFilterObject.setHasAttachment(Boolean.parseBoolean(getValue(jsonObject)));
                                break;
                            case "hasFlg":
                                mailFilterObject.setHasFlagged(Boolean.parseBoolean(getValue(jsonObject)));
                                break;
                            case "hasResp":
                                mailFilterObject.setHasReply(Boolean.parseBoolean(getValue(jsonObject)));
                                break;
                            case "date":
                                mailFilterObject = (MailFilterObject) setDateFilter(mailFilterObject, jsonObject);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(mailFilterObject, searchIn);
                    break;
                }
                // Runs in two passes. The first pass applies sort and date entries directly, sets
                // aside portal, project and module entries in a map, and turns any unlisted name
                // into a custom filter. The second pass resolves portal, then project, then
                // modules, because each lookup needs the previous one. This makes the result
                // independent of entry order; if a name repeats, the later entry overwrites the
                // earlier one in the map.
                case "projects": {
                    ProjectFilterObject projectFilterObject = (ProjectFilterObject) filter;
                    projectFilterObject.setHasMultiPortal(multiPortalAvailable);
                    Map<String, JSONObject> projectParamsMap = new HashMap<>();
                    List<ProjectFilterObject.CustomFilter> customFilterList = new ArrayList<>();
                    ProjectFilterObject.CustomFilter customFilter = null;
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (jsonObject1.getString("name")) {
                            case "sort_criteria":
                                int sortType = Integer.parseInt(getValue(jsonObject1));
                                projectFilterObject.setSortName(getSortName(sortType));
                                break;
                            case "date":
                                projectFilterObject = (ProjectFilterObject) setDateFilter(projectFilterObject, jsonObject1);
                                break;
                            case "accounts_list":
                            case "module":
                            case "project_id":
                                projectParamsMap.put(key, jsonObject1);
                                break;
                            // These mention and query entries are dropped, so they never become
                            // custom filters.
                            case "zs_query":
                            case "men_user_zuid=":
                            case "mentioned_email":
                            case "zs_mention":
                                break;
                            default:
                                // Any other name becomes a custom filter that holds only the raw
                                // values as names and is flagged as having only its ids loaded.
                                customFilter = new ProjectFilterObject.CustomFilter();
                                customFilter.setOnlyIDLoaded(true);
                                customFilter.setKey(jsonObject1.getString("name"));
                                JSONArray valueArray = getValueJSONArray(jsonObject1);
                                List<SimpleFilterObject> linkedList = new ArrayList<>();
                                SimpleFilterObject filterObject = null;
                                for (int i = 0; i < valueArray.length(); i++) {
                                    String name = valueArray.get(i).toString();
                                    filterObject = new SimpleFilterObject();
                                    filterObject.setName(name);
                                    linkedList.add(filterObject);
                                }
                                customFilter.setProvalueList(linkedList);
                                customFilterList.add(customFilter);
                                break;
                        }
                    }
                    // Set even when empty, which replaces any custom filters the object held
                    // before.
                    projectFilterObject.setCustomFilterList(customFilterList);
                    JSONObject jsonObject = null;
                    // Without an "accounts_list" entry, saved project and module entries are
                    // ignored. Single-portal mode is set before the lookup, so a portal id that is
                    // not found leaves createFilter's portal selected.
                    if (projectParamsMap.containsKey("accounts_list")) {
                        jsonObject = projectParamsMap.get("accounts_list");
                        projectFilterObject.setMultiPortalSearch(false);
                        ParentFilterObject portalObject = DBQueryUtil.getPortalObject(searchIn, getValue(jsonObject));
                        if (portalObject != null) {
                            projectFilterObject.setPortalObject(portalObject);
                        }
                        // Modules are looked up under the restored project's id. With project_id
                        // 42 and module [0, 7], module 0 is skipped and module 7 is fetched for
                        // project 42. If the project is not found, the modules are ignored.
                        if (projectParamsMap.containsKey("project_id")) {
                            jsonObject = projectParamsMap.get("project_id");
                            long value = Long.parseLong(getValue(jsonObject));
                            ChildFilterObject projectObject = DBQueryUtil.getProjectObject(value);
                            if (projectObject != null) {
                                projectFilterObject.setProjectObject(projectObject);
                                if (projectParamsMap.containsKey("module")) {
                                    jsonObject = projectParamsMap.get("module");
                                    JSONArray moduleArray = getValueJSONArray(jsonObject);
                                    List moduleArrayList = new ArrayList<>();
                                    String value1 = null;
                                    for (int i = 0; i < moduleArray.length(); i++) {
                                        value1 = String.valueOf(moduleArray.get(i));
                                        if (value1.equals("0"))
                                            continue;
                                        long moduleID = Long.parseLong(value1);
                                        moduleArrayList.add(DBQueryUtil.getProjectModule(projectObject.getId(), moduleID));
                                    }
                                    projectFilterObject.setModuleObjectList(moduleArrayList);
                                }
                            }
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(projectFilterObject, searchIn);
                    break;
                }
                // Portal and department ids are parsed as longs before lookup, so non-numeric
                // values throw NumberFormatException.
                case "support": {
                    DeskFilterObject deskFilterObject = (DeskFilterObject) filter;
                    deskFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (key) {
                            case "accounts_list": //portal id
                                deskFilterObject.setMultiPortalSearch(false);
                                long value = Long.parseLong(getValue(jsonObject1));
                                ParentFilterObject portalObject = DBQueryUtil.getDeskPortal(value);
                                if (portalObject != null)
                                    deskFilterObject.setPortalObject(portalObject);
                                break;
                            // Module id "0" is skipped and each other id is looked up on its own,
                            // in saved order.
                            case "module":
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject1);
                                List<ChildFilterObject> linkedList = new ArrayList<>();
                                String value1 = null;
                                ChildFilterObject moduleObject = null;
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    value1 = String.valueOf(jsonArray1.get(k));
                                    if (value1.equals("0")) {
                                        continue;
                                    }
                                    long moduleID = Long.parseLong(value1);
                                    moduleObject = DBQueryUtil.getDeskModule(moduleID);
                                    linkedList.add(moduleObject);
                                }
                                deskFilterObject.setModuleList(linkedList);
                                break;
                            case "department":
                                // This reuses the long "value" declared in the accounts_list case;
                                // all cases of a switch share one scope, so it is assigned here
                                // without being declared again.
                                value = Long.parseLong(getValue(jsonObject1));
                                ChildFilterObject deskDepartment = DBQueryUtil.getDeskDepartment(value);
                                if (deskDepartment != null)
                                    deskFilterObject.setDepartment(deskDepartment);
                                break;
                            case "sort_criteria":
                                int sortType = Integer.parseInt(getValue(jsonObject1));
                                deskFilterObject.setSortName(getSortName(sortType));
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(deskFilterObject, searchIn);
                    break;
                }
                // Module entries keep their raw keys as names, and booksModuleDisplayName supplies
                // the labels. The "invoice" and "inventory" branches below repeat this logic with
                // their own org lookups.
                case "books": {
                    BooksFilterObject booksFilterObject = (BooksFilterObject) filter;
                    booksFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (key) {
                            case "accounts_list": //portal id
                                booksFilterObject.setMultiPortalSearch(false);
                                long value = Long.parseLong(getValue(jsonObject1));
                                ParentFilterObject portalObject = DBQueryUtil.getBooksOrgObject(value);
                                if (portalObject != null)
                                    booksFilterObject.setPortalObject(portalObject);
                                break;
                            case "module":
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject1);
                                List<SimpleFilterObject> linkedList = new ArrayList<>();
                                String value1 = null;
                                ChildFilterObject moduleObject = null;
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    value1 = String.valueOf(jsonArray1.get(k));
                                    moduleObject = new ChildFilterObject();
                                    moduleObject.setName(value1);
                                    moduleObject.setDisplayName(FilterUtil.booksModuleDisplayName(value1));
                                    linkedList.add(moduleObject);
                                }
                                booksFilterObject.setModuleObjectList(linkedList);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(booksFilterObject, searchIn);
                    break;
                }
                // The same as "books" except that the org is looked up with the invoice query.
                case "invoice": {
                    BooksFilterObject booksFilterObject = (BooksFilterObject) filter;
                    booksFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (key) {
                            case "accounts_list": //portal id
                                booksFilterObject.setMultiPortalSearch(false);
                                long value = Long.parseLong(getValue(jsonObject1));
                                ParentFilterObject invoiceOrgObject = DBQueryUtil.getInvoiceOrgObject(value);
                                if (invoiceOrgObject != null)
                                    booksFilterObject.setPortalObject(invoiceOrgObject);
                                break;
                            case "module":
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject1);
                                List<SimpleFilterObject> linkedList = new ArrayList<>();
                                String value1 = null;
                                ChildFilterObject moduleObject = null;
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    value1 = String.valueOf(jsonArray1.get(k));
                                    moduleObject = new ChildFilterObject();
                                    moduleObject.setName(value1);
                                    moduleObject.setDisplayName(FilterUtil.booksModuleDisplayName(value1));
                                    linkedList.add(moduleObject);
                                }
                                booksFilterObject.setModuleObjectList(linkedList);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(booksFilterObject, searchIn);
                    break;
                }
                // The same as "books" except that the org is looked up with the inventory query.
                case "inventory": {
                    BooksFilterObject booksFilterObject = (BooksFilterObject) filter;
                    booksFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (key) {
                            case "accounts_list": //portal id
                                booksFilterObject.setMultiPortalSearch(false);
                                long value = Long.parseLong(getValue(jsonObject1));
                                ParentFilterObject inventoryOrgObject = DBQueryUtil.getInventoryOrgObject(value);
                                if (inventoryOrgObject != null)
                                    booksFilterObject.setPortalObject(inventoryOrgObject);
                                break;
                            case "module":
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject1);
                                List<SimpleFilterObject> linkedList = new ArrayList<>();
                                String value1 = null;
                                ChildFilterObject moduleObject = null;
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    value1 = String.valueOf(jsonArray1.get(k));
                                    moduleObject = new ChildFilterObject();
                                    moduleObject.setName(value1);
                                    moduleObject.setDisplayName(FilterUtil.booksModuleDisplayName(value1));
                                    linkedList.add(moduleObject);
                                }
                                booksFilterObject.setModuleObjectList(linkedList);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(booksFilterObject, searchIn);
                    break;
                }
                // The org id must parse as a long. Module id "0" is skipped and the other ids are
                // looked up one by one.
                case "connector": {
                    ConnectorFilterObject connectorFilterObject = (ConnectorFilterObject) filter;
                    connectorFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (key) {
                            case "accounts_list": //portal id
                                connectorFilterObject.setMultiPortalSearch(false);
                                long value = Long.parseLong(getValue(jsonObject1));
                                ParentFilterObject orgObject = DBQueryUtil.getConnectorOrg(value);
                                if (orgObject != null)
                                    connectorFilterObject.setPortalObject(orgObject);
                                break;

                            case "module":
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject1);
                                List<ChildFilterObject> linkedList = new ArrayList<>();
                                String value1 = null;

                                ChildFilterObject moduleObject = null;
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    value1 = String.valueOf(jsonArray1.get(k));
                                    if (value1.equals("0")) {
                                        continue;
                                    }
                                    long moduleID = Long.parseLong(value1);
                                    moduleObject = DBQueryUtil.getConnectorModule(moduleID);
                                    linkedList.add(moduleObject);
                                }
                                connectorFilterObject.setModuleList(linkedList);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(connectorFilterObject, searchIn);
                    break;
                }
                // Only category and portal entries are read. hasMultiPortal is not reset here, so
                // it keeps the value createFilter gave it.
                case "creator": {
                    CreatorFilterObject creatorFilterObject = (CreatorFilterObject) filter;
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        if ("category".equals(jsonObject1.getString("name"))) {
                            ChildFilterObject appObject = new ChildFilterObject();
                            String appName = getValue(jsonObject1);
                            appObject.setName(appName);
                            appObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_creator_apps_" + appObject.getName()));
                            creatorFilterObject.setAppObject(appObject);
                        } else if ("accounts_list".equals(jsonObject1.getString("name"))) {
                            creatorFilterObject.setMultiPortalSearch(false);
                            ParentFilterObject orgObject = DBQueryUtil.getPortalObject(searchIn, getValue(jsonObject1));
                            if (orgObject != null)
                                creatorFilterObject.setPortalObject(orgObject);
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(creatorFilterObject, searchIn);
                    break;
                }
                // hasMultiPortal is not set from the database here, so createFilter's value stays.
                case "calendar": {
                    CalendarFilterObject calendarFilterObject = (CalendarFilterObject) filter;
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (key) {
                            case "accounts_list": //portal id
                                calendarFilterObject.setMultiPortalSearch(false);
                                ParentFilterObject portalObject = DBQueryUtil.getPortalObject(searchIn, getValue(jsonObject1));
                                if (portalObject != null) {
                                    calendarFilterObject.setPortalObject(portalObject);
                                }
                                break;
                            case "date":
                                calendarFilterObject = (CalendarFilterObject) setDateFilter(calendarFilterObject, jsonObject1);
                                break;
                            // Each saved category becomes a calendar service entry looked up by
                            // its string id. Unlike other branches, no id is skipped.
                            case "category":
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject1);
                                List<ParentFilterObject> linkedList = new ArrayList<>();
                                String value1 = null;
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    value1 = String.valueOf(jsonArray1.get(k));
                                    linkedList.add(DBQueryUtil.getCalendarService(value1));
                                }
                                calendarFilterObject.setServiceList(linkedList);
                                break;

                            case "eventTypeId":
                                calendarFilterObject.setEventType(getValue(jsonObject1));
                                break;
                        }

                    }
                    SearchFiltersHolder.getInstance().addFilters(calendarFilterObject, searchIn);
                    break;
                }

                // The workspace id must parse as a long. View type entries get their labels from
                // the REPORTS_VIEW_TYPE prefix.
                case "reports": {
                    ReportsFilterObject reportsFilterObject = (ReportsFilterObject) filter;
                    reportsFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (key) {
                            case "accounts_list":
                                reportsFilterObject.setMultiPortalSearch(false);
                                ParentFilterObject portalObject = DBQueryUtil.getReportsWorkspaceObject(Long.parseLong(getValue(jsonObject1)));
                                if (portalObject != null) {
                                    reportsFilterObject.setPortalObject(portalObject);
                                }
                                break;
                            case "category":
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject1);
                                List<SimpleFilterObject> linkedList = new ArrayList<>();
                                String value1 = null;
                                SimpleFilterObject moduleObject = null;
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    value1 = String.valueOf(jsonArray1.get(k));
                                    moduleObject = new ChildFilterObject();
                                    ((ChildFilterObject) moduleObject).setName(value1);
                                    ((ChildFilterObject) moduleObject).setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_reports_file_type_" + value1.trim()));
                                    linkedList.add(moduleObject);
                                }
                                reportsFilterObject.setViewTypeList(linkedList);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(reportsFilterObject, searchIn);
                    break;
                }
                case "connect": {
                    ConnectFilterObject connectFilterObject = (ConnectFilterObject) filter;
                    connectFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (key) {
                            case "accounts_list":
                                connectFilterObject.setMultiPortalSearch(false);
                                // The literal "connect" is the same key as searchIn in this
                                // branch.
                                ParentFilterObject portalObject = DBQueryUtil.getPortalObject("connect", getValue(jsonObject1));
                                if (portalObject != null) {
                                    connectFilterObject.setPortalObject(portalObject);
                                }
                                break;
                            case "date":
                                connectFilterObject = (ConnectFilterObject) setDateFilter(connectFilterObject, jsonObject1);
                                break;

                            case "sort_criteria":
                                int sortType = Integer.parseInt(getValue(jsonObject1));
                                connectFilterObject.setSortName(getSortName(sortType));
                                break;

                            // Only the first value is read, so the module is a single entry rather
                            // than a list.
                            case "module":
                                ChildFilterObject childFilterObject = new ChildFilterObject();
                                childFilterObject.setName(getValue(jsonObject1));
                                childFilterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_connect_search_in_" + childFilterObject.getName()));
                                connectFilterObject.setModuleObject(childFilterObject);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(connectFilterObject, searchIn);
                    break;
                }
                // Both keys use the crm filter class, as createFilter arranges.
                case "crm":
                case "bigin": {
                    CrmFilterObject crmFilterObject = (CrmFilterObject) filter;
                    crmFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (key) {
                            case "accounts_list":
                                if (jsonArray.length() >= 1) {
                                    crmFilterObject.setMultiPortalSearch(false);
                                    ParentFilterObject portalObject = DBQueryUtil.getPortalObject(searchIn, getValue(jsonObject1));
                                    if (portalObject != null) {
                                        crmFilterObject.setPortalObject(portalObject);
                                    }
                                }
                                break;
                            case "module":
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject1);
                                List<ChildFilterObject> linkedList = new ArrayList<>();
                                String value1 = null;
                                ChildFilterObject moduleObject = null;
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    value1 = String.valueOf(jsonArray1.get(k));
                                    if (value1.equals("0")) {
                                        continue;
                                    }
                                    // Module lookups need the selected portal's id, so entries are
                                    // read in array order. A module entry that comes before
                                    // "accounts_list" uses the portal from createFilter, and with
                                    // no portal at all its modules are dropped. Id "0" is always
                                    // skipped.
                                    if (crmFilterObject.getPortalObject() != null) {
                                        moduleObject = DBQueryUtil.getCRMModule(value1, Long.valueOf(crmFilterObject.getPortalObject().getId()));
                                        linkedList.add(moduleObject);
                                    }
                                }
                                crmFilterObject.setModuleList(linkedList);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(crmFilterObject, searchIn);
                    break;
                }
                // The module value goes through getCampaignModule, so an unknown id restores the
                // all-modules entry.
                case "campaigns": {
                    CampaignFilterObject campaignFilterObject = (CampaignFilterObject) filter;
                    campaignFilterObject.setHasMultiPortal(multiPortalAvailable);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        if ("accounts_list".equals(jsonObject1.getString("name"))) {
                            campaignFilterObject.setMultiPortalSearch(false);
                            ParentFilterObject portalObject = DBQueryUtil.getPortalObject(searchIn, getValue(jsonObject1));
                            if (portalObject != null)
                                campaignFilterObject.setPortalObject(portalObject);
                        } else if ("module".equals(jsonObject1.getString("name"))) {
                            ChildFilterObject moduleObject = getCampaignModule(getValue(jsonObject1));
                            campaignFilterObject.setModuleObject(moduleObject);
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(campaignFilterObject, searchIn);
                    break;
                }
                // Module entries keep their raw names and get labels from the CHAT_MODULES prefix.
                // hasMultiPortal keeps createFilter's value.
                case "cliq": {
                    ChatFilterObject chatFilterObject = (ChatFilterObject) filter;
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (key) {
                            case "accounts_list":
                                chatFilterObject.setMultiPortalSearch(false);
                                ParentFilterObject portalObject = DBQueryUtil.getPortalObject(searchIn, getValue(jsonObject1));
                                if (portalObject != null) {
                                    chatFilterObject.setPortalObject(portalObject);
                                }
                                break;
                            case "module":
                                JSONArray modulesArray = getValueJSONArray(jsonObject1);
                                String moduleName = null;
                                SimpleFilterObject filterObject = null;
                                List<SimpleFilterObject> modulesList = new ArrayList<>();
                                for (int i = 0; i < modulesArray.length(); i++) {
                                    moduleName = String.valueOf(modulesArray.get(i));
                                    filterObject = new ChildFilterObject();
                                    filterObject.setName(moduleName);
                                    filterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_cliq_module_" + moduleName.trim()));
                                    modulesList.add(filterObject);
                                }
                                chatFilterObject.setModuleList(modulesList);
                                break;
                            case "sort_criteria":
                                int sortType = Integer.parseInt(getValue(jsonObject1));
                                chatFilterObject.setSortName(getSortName(sortType));
                                break;
                            case "date":
                                chatFilterObject = (ChatFilterObject) setDateFilter(chatFilterObject, jsonObject1);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(chatFilterObject, searchIn);
                    break;
                }
                // Both multi-portal flags are forced off whatever the database holds, so this
                // filter is always restored in single-portal mode.
                case "website": {
                    WebsiteFilterObject websiteFilterObject = (WebsiteFilterObject) filter;
                    websiteFilterObject.setHasMultiPortal(false);
                    websiteFilterObject.setMultiPortalSearch(false);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (key) {
                            case "accounts_list":
                                websiteFilterObject.setMultiPortalSearch(false);
                                ParentFilterObject portalObject = DBQueryUtil.getPortalObject(searchIn, getValue(jsonObject1));
                                if (portalObject != null)
                                    websiteFilterObject.setPortalObject(portalObject);
                                break;
                            case "cI":
                                JSONArray deptArray = getValueJSONArray(jsonObject1);
                                List deptList = new ArrayList<>();
                                String deptString = null;
                                // Department "0" becomes the all-portals placeholder for
                                // "website"; every other id is looked up as a string.
                                for (int k = 0; k < deptArray.length(); k++) {
                                    deptString = String.valueOf(deptArray.get(k));
                                    if (deptString.equals("0"))
                                        deptList.add(getAllPortalParentObject(searchIn));
                                    else {
                                        deptList.add(DBQueryUtil.getWebsiteDepartmentObject(deptString));
                                    }
                                }
                                websiteFilterObject.setDeptList(deptList);
                                break;
                            case "pT":
                                JSONArray categoryArray = getValueJSONArray(jsonObject1);
                                List<SimpleFilterObject> categoryList = new ArrayList<>();
                                String categoryString = null;
                                SimpleFilterObject filterObject1 = null;
                                for (int k = 0; k < categoryArray.length(); k++) {
                                    categoryString = String.valueOf(categoryArray.get(k));
                                    filterObject1 = new ChildFilterObject();
                                    ((ChildFilterObject) filterObject1).setName(categoryString);
                                    ((ChildFilterObject) filterObject1).setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_website_category_" + categoryString.trim()));
                                    categoryList.add(filterObject1);
                                }
                                websiteFilterObject.setCategoryList(categoryList);
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(websiteFilterObject, searchIn);
                    break;
                }
                // Like "website", both multi-portal flags are forced off. Department ids must
                // parse as longs, and departments not found are left out.
                case "people": {
                    PeopleFilterObject peopleFilterObject = (PeopleFilterObject) filter;
                    peopleFilterObject.setHasMultiPortal(false);
                    peopleFilterObject.setMultiPortalSearch(false);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        if ("accounts_list".equals(key)) {
                            peopleFilterObject.setMultiPortalSearch(false);
                            ParentFilterObject portalObject = DBQueryUtil.getPortalObject(searchIn, getValue(jsonObject1));
                            if (portalObject != null) {
                                peopleFilterObject.setPortalObject(portalObject);
                            }
                        } else if ("department".equals(jsonObject1.getString("name"))) {
                            JSONArray valueArray = getValueJSONArray(jsonObject1);
                            List<ParentFilterObject> linkedList = new ArrayList<>();
                            ParentFilterObject filterObject1 = null;
                            String departmentID;
                            for (int i = 0; i < valueArray.length(); i++) {
                                departmentID = String.valueOf(valueArray.get(i));
                                filterObject1 = DBQueryUtil.getPeopleDepartmentObject(Long.parseLong(departmentID));
                                if (filterObject1 != null) {
                                    linkedList.add(filterObject1);
                                }
                            }
                            peopleFilterObject.setDepartmentObjectList(linkedList);
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(peopleFilterObject, searchIn);
                    break;
                }
                // hasMultiPortal keeps createFilter's value. The module entry replaces the preset
                // "notes" module that createFilter chose.
                case "notebook": {
                    NoteBookFilterObject noteBookFilterObject = (NoteBookFilterObject) filter;
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (key) {
                            case "accounts_list":
                                noteBookFilterObject.setMultiPortalSearch(false);
                                ParentFilterObject notebookAccountObject = DBQueryUtil.getPortalObject(searchIn, getValue(jsonObject1));
                                if (notebookAccountObject != null) {
                                    noteBookFilterObject.setPortalObject(notebookAccountObject);
                                }
                                break;
                            case "date":
                                noteBookFilterObject = (NoteBookFilterObject) setDateFilter(noteBookFilterObject, jsonObject1);
                                break;
                            case "module":
                                ChildFilterObject moduleObject = new ChildFilterObject();
                                moduleObject.setName(getValue(jsonObject1));
                                moduleObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_notebook_type_" + moduleObject.getName()));
                                noteBookFilterObject.setModule(moduleObject);
                                break;
                            case "category":
                                JSONArray jsonArray1 = getValueJSONArray(jsonObject1);
                                List<SimpleFilterObject> linkedList = new ArrayList<>();
                                String value1 = null;
                                SimpleFilterObject moduleObject1 = null;
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    value1 = String.valueOf(jsonArray1.get(k));
                                    moduleObject1 = new ChildFilterObject();
                                    moduleObject1.setName(value1);
                                    moduleObject1.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_notebook_notecard_type_" + value1.trim()));
                                    linkedList.add(moduleObject1);
                                }
                                noteBookFilterObject.setFileTypeList(linkedList);
                                break;
                            case "sort_criteria":
                                int sortType = Integer.parseInt(getValue(jsonObject1));
                                noteBookFilterObject.setSortName(getSortName(sortType));
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(noteBookFilterObject, searchIn);
                    break;
                }

                // The edition is set again from the SDK setting.
                case "workdrive": {
                    WorkDriveFilterObject workDriveFilterObject = (WorkDriveFilterObject) filter;
                    workDriveFilterObject.setEdition(ZohoOneSearchSDK.getWorkDriveEdition());
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        String key = jsonObject1.getString("name");
                        switch (key) {
                            case "accounts_list":
                                workDriveFilterObject.setMultiPortalSearch(false);
                                ParentFilterObject portalObject = DBQueryUtil.getPortalObject(searchIn, getValue(jsonObject1));
                                if (portalObject != null) {
                                    workDriveFilterObject.setPortalObject(portalObject);
                                }
                                break;
                            case "date":
                                workDriveFilterObject = (WorkDriveFilterObject) setDateFilter(workDriveFilterObject, jsonObject1);
                                break;
                            case "filter_type":
                                workDriveFilterObject.setFilterType(getValue(jsonObject1));
                                break;
                            // Team keys "0" to "3" map to fixed localized entries, while any other
                            // key is looked up as a stored team and ignored if not found.
                            case "WD_teamId":
                                if (jsonArray.length() >= 1) {
                                    String teamName = getValue(jsonObject1);
                                    if (teamName.equals("1") || teamName.equals("2") || teamName.equals("3") || teamName.equals("0")) {
                                        workDriveFilterObject.setTeamObject(getWorkDriveParentObject(teamName));
                                    } else {
                                        ParentFilterObject orgFolder = DBQueryUtil.getWorkDriveTeam(getValue(jsonObject1));
                                        if (orgFolder != null)
                                            workDriveFilterObject.setTeamObject(orgFolder);
                                    }

                                }
                                break;
                            // The folder lookup uses the team already on the filter, so a
                            // "WD_teamId" entry must come earlier in the array for its team to
                            // apply; otherwise the team from createFilter is used. The keys "0",
                            // "1", "2" and "allfolders" map to fixed entries instead.
                            case "WD_folderId":
                                String folderName = getValue(jsonObject1);
                                if (folderName.equals("1") || folderName.equals("2") || folderName.equals("allfolders") || folderName.equals("0")) {
                                    workDriveFilterObject.setFolderObject(getWorkDriveChildObject(folderName));
                                } else {
                                    ChildFilterObject folderObject = DBQueryUtil.getWorkDriveFolder(workDriveFilterObject.getTeamID(), getValue(jsonObject1));
                                    if (folderObject != null)
                                        workDriveFilterObject.setFolderObject(folderObject);
                                }
                                break;
                            case "searchin":
                                ChildFilterObject childObject = new ChildFilterObject();
                                childObject.setName(getValue(jsonObject1));
                                childObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_workdrive_type_" + childObject.getName()));
                                workDriveFilterObject.setFileTypeObject(childObject);
                                break;
                            case "sort_criteria": //sort_criteria
                                int sortType = Integer.parseInt(getValue(jsonObject1));
                                workDriveFilterObject.setSortName(getSortName(sortType));
                                break;
                        }
                    }
                    SearchFiltersHolder.getInstance().addFilters(workDriveFilterObject, searchIn);
                    break;
                }
            }

        } catch (JSONException e) {
            // Only JSONException is caught here. Parse errors such as NumberFormatException and
            // failed casts propagate to the caller.
            ZOSLogger.e(LOG_TAG, "Error while parsing filters of saved search" + e);
        }
    }

    /**
     * Picks the string-key prefix that getDisplayTexts puts before each raw name; several of these
     * prefixes also appear in the restore branches above.
     */
    public enum FilterStringKeyType {
        CONNECT_SEARCH_IN,
        DATE_RANGE_OPTIONS,
        DOCS_OWNERSHIP_TYPE,
        DOCS_FILE_TYPE,
        CHAT_MODULES,
        CREATOR_APPS,
        REPORTS_VIEW_TYPE,
        WEBSITE_CATEGORY,
        WORKDRIVE_TYPES,
        WORKDRIVE_DATES,
        NOTE_BOOK_TYPE,
        NOTECARD_TYPE,
        CALENDAR_SERVICES,
        CALENDAR_EVENTS
    }
}
