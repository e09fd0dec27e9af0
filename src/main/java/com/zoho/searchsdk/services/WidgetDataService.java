/*
 * Syncs a user's search widget data, saved searches and people departments from the search server
 * into the SDK's content provider tables when started with a sync mode. onHandleIntent starts the
 * widget data request and the first department page together. The widget data callback stores
 * services, service order, widget data and preferences, then starts the saved search fetch.
 * Departments are paged, and each page is written by an AsyncTask that requests the next page
 * itself. Three volatile flags, combined under a lock on the service, decide when
 * widget_data_download_completed is broadcast, while a widget data error broadcasts
 * widget_data_download_failed.
 */
package com.zoho.searchsdk.services;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.SavedSearch;
import com.zoho.search.android.client.model.widgetdata.people.PeopleDepartment;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.search.android.client.widgetdata.WidgetDataRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.WidgetDataCache;
import com.zoho.searchsdk.data.WidgetDataUtil;
import com.zoho.searchsdk.data.ZOSDBContract;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorDetails;
import network.OAuthRequestClient;

import app.widgetdata.SearchError;
import app.widgetdata.WidgetDataRequest;
import app.widgetdata.WidgetDataResponse;

/**
 * <p>
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p>
 */
public class WidgetDataService extends IntentService {
    private static final String LOG_TAG = WidgetDataService.class.getSimpleName();

    /**
     * Values of the widget_data_sync_mode extra; all three start the same requests, but
     * FIRST_TIME_WIDGET_REQUEST also forces the account details store and skips deleting existing
     * widget data and saved cards.
     */
    public static final int FIRST_TIME_WIDGET_REQUEST = 0;
    public static final int BACKGROUND_WIDGET_REQUEST = 1;
    public static final int FORCE_WIDGET_REQUEST = 2;

    /**
     * Page limit for each department request and the offset ceiling where paging stops, both read
     * from integer resources.
     */
    int peopleDeptFetchSize;
    int peopleDeptMaxAllowedSize;

    /**
     * Set from each intent and read later by the network callbacks to choose first-time or refresh
     * behaviour.
     */
    private int mode = -1;
    private long userZohoOrgID = -1;

    /**
     * Completion flags for the three sync parts, set and read together inside synchronized (this)
     * blocks.
     */
    volatile boolean isPeopleDeptSuccess;
    volatile boolean isWidgetDataSuccess;
    volatile boolean isSavedSearchSyncSuccess;

    /**
     * Resources are read through the SDK's application context because the service's own Context
     * is not attached yet while its constructor runs.
     */
    public WidgetDataService() {
        super("WidgetDataService");
        WidgetDataCache.invalidateCache();
        peopleDeptFetchSize = ZohoOneSearchSDK.getApplicationContext().getResources().getInteger(R.integer.searchsdk_people_department_fetch_size);
        peopleDeptMaxAllowedSize = ZohoOneSearchSDK.getApplicationContext().getResources().getInteger(R.integer.searchsdk_people_department_size);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra yields -1, and any mode other than the three constants makes the intent
        // do nothing. The zuid keys only the department rows; the widget data path uses the SDK's
        // current user zuid.
        mode = intent.getIntExtra("widget_data_sync_mode", -1);
        long zuid = intent.getLongExtra("zuid", -1);
        if (mode == FIRST_TIME_WIDGET_REQUEST || mode == FORCE_WIDGET_REQUEST || mode == BACKGROUND_WIDGET_REQUEST) {
            fetchAndStoreWidgetData(zuid);
            // Both requests are started here, and their callbacks may finish in any order. The
            // completion broadcast is therefore sent by whichever of them finishes last.
            fetchAndStorePeopleDepartments(0, zuid);
        }
    }

    private void fetchAndStoreWidgetData(long zuid) {
        // Created once and captured by all three callbacks, which toggle the per-user in-progress
        // flag.
        ZOSPrefManager zosPrefManager = new ZOSPrefManager(getApplicationContext());

        WidgetDataRequest widgetDataRequest = new WidgetDataRequest.RequestBuilder()
                .setValue("widgetdata")
                .addServices(ZohoOneSearchSDK.getAppSupportedServiceList())
                .build();

        SearchClientSDK.getWidgetDataAPI().fetchWidgetData(widgetDataRequest, new WidgetDataRequestCallBack() {
            @Override
            public void onWidgetDataRequestCompleted(WidgetDataResponse response) {
                final Context context = ZohoOneSearchSDK.getApplicationContext();

                // Account details are stored on a first-time run, or on any run when no sync time
                // is recorded yet (-1).
                if (mode == FIRST_TIME_WIDGET_REQUEST || new ZOSPrefManager().getLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid()) == -1)
                    WidgetDataUtil.storeUserAccountDetails(ZohoOneSearchSDK.getCurrentUser());

                // Clears the current user's rows in the user apps table so the services stored
                // next start from an empty set for this account.
                String selection = "account_zuid = ?";
                context.getContentResolver().delete(ZOSDBContract.UserAppsTable.CONTENT_URI, selection, new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});

                WidgetDataUtil.storeUserServices(response.getWidgetMap(), ZohoOneSearchSDK.getCurrentUserZuid());

                // A stored order of fewer than two services is replaced by the default. Otherwise
                // the order is rebuilt from the response's widget list, keeping its order but
                // dropping entries absent from the widget map: mail, crm, desk with only mail and
                // desk in the map gives mail, desk.
                if (!checkForServiceOrderInPreference()) {
                    ZOSUtil.setDefaultServiceOrderInPreference();
                } else {
                    List<String> updatedList = new ArrayList<String>();
                    List<String> resultList = response.getWidgetList();

                    for (String service : resultList) {
                        if (response.getWidgetMap().containsKey(service)) {
                            updatedList.add(service);
                        }
                    }
                    NetworkUtil.setServiceOrderInPreference(context, updatedList);
                }
                // Refresh runs remove the current user's stored data first; a first-time run
                // writes without deleting.
                if (mode != FIRST_TIME_WIDGET_REQUEST) {
                    WidgetDataUtil.deleteCurrentUserData(context);
                }
                WidgetDataUtil.storeWidgetData(response);
                // Set before syncSavedSearch starts so the saved search callback sees the widget
                // data part as done.
                isWidgetDataSuccess = true;
                syncSavedSearch();

                zosPrefManager.setWidgetDataInProgress(ZohoOneSearchSDK.getCurrentUserZuid(), false);
                zosPrefManager.setForceSyncOnUpdateStatus(ZohoOneSearchSDK.getCurrentUserZuid(),false);
                // This stamp is what later runs compare against -1.
                zosPrefManager.setLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid(), System.currentTimeMillis());
                zosPrefManager.setDashboardEnabled(response.isSyncEnabled());
                zosPrefManager.setZiaEnabled(response.isCacheEnabled());
                zosPrefManager.setOnTheFlyEnabled(response.isOfflineEnabled());
                zosPrefManager.setOnTheFlySaveEnabled(response.isDebugEnabled());
            }

            // Marks widget data in progress until the completion or error callback clears it.
            public void onWidgetDataRequestReady() {
                zosPrefManager.setWidgetDataInProgress(ZohoOneSearchSDK.getCurrentUserZuid(), true);
            }

            @Override
            public void onWidgetDataRequestError(SearchError error) {
                Objects.toString(error);
                // isWidgetDataSuccess is not set and the saved search sync is not started from
                // this path.
                zosPrefManager.setWidgetDataInProgress(ZohoOneSearchSDK.getCurrentUserZuid(), false);
                zosPrefManager.setForceSyncOnUpdateStatus(ZohoOneSearchSDK.getCurrentUserZuid(), false);
                Intent intent = new Intent();
                intent.setAction("widget_data_download_failed");
                sendBroadcast(intent);
            }
        });
    }

    /**
     * Success and failure both end in markSavedSearchDone, so this part never holds back the
     * completion check once the request has been issued.
     */
    private void syncSavedSearch() {
        try {
            String serverURL = URLGenerators.getSearchServerURL();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0);
            // The cardtype parameter is the JSON array [0], URL-encoded to %5B0%5D.
            String url = serverURL + "/api/v1/gscards?action=getallcards&cardtype=" + URLEncoder.encode(String.valueOf(jsonArray), "UTF-8");
            new OAuthRequestClient().fetch(url, "saved_search", new NetworkRequestCallBack() {
                @Override
                public void onSuccess(String response) {

                    // Refresh runs delete the current user's saved cards and card-zuid rows before
                    // storing the new set; a first-time run only inserts.
                    if (mode != FIRST_TIME_WIDGET_REQUEST) {
                        String selection = "account_zuid = ?";
                        ZohoOneSearchSDK.getApplicationContext().getContentResolver().delete(ZOSDBContract.SavedCardsTable.CONTENT_URI, selection, new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});

                        ZohoOneSearchSDK.getApplicationContext().getContentResolver().delete(ZOSDBContract.CardsZuidTable.CONTENT_URI, selection, new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
                    }
                    // A body that is not valid JSON stores nothing but still marks this part done.
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        List<SavedSearch> savedSearches = WidgetDataUtil.getSavedSearchObjects(jsonObject);
                        for (SavedSearch savedSearch : savedSearches) {
                            WidgetDataUtil.storeSavedSearch(savedSearch);
                        }
                    } catch (JSONException e) {
                        e.toString();
                    }
                    markSavedSearchDone();


                }

                @Override
                public void onFailure(ErrorDetails errorDetails) {
                    markSavedSearchDone();
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.toString();
        }
    }

    private void storeUserServices(List<String> activeList, String zuid) {
        if (mode == FIRST_TIME_WIDGET_REQUEST || !new HashSet<>(activeList).equals(new HashSet<>(DBQueryUtil.getUserPermissionService()))) {
            String[] serviceNameList = ZohoOneSearchSDK.getAppSupportedServiceList().toArray(new String[0]);
            List<String> activeListArray = new ArrayList<>();
            for (String service : serviceNameList) {
                if (activeList.contains(service)) {
                    activeListArray.add(service);
                }
            }
            for (int i = 0; i < activeListArray.size(); i++) {
                ContentValues cv = new ContentValues();
                cv.put("service_name", activeListArray.get(i));
                cv.put("account_zuid", zuid);
                getContentResolver().insert(ZOSDBContract.UserAppsTable.CONTENT_URI, cv);
            }
        }
    }

    /**
     * True only when the stored order holds at least two entries, so an empty or single-service
     * order counts as missing.
     */
    private boolean checkForServiceOrderInPreference() {
        ZOSPrefManager prefManager = new ZOSPrefManager(getApplicationContext());
        return prefManager.getServiceOrder().size() > 1;
    }

    /**
     * Uses the same lock as markPeopleDeptDone, so whichever of the two runs last sees all three
     * flags set and sends the broadcast, which goes out after the lock is released.
     */
    private void markSavedSearchDone() {
        boolean allDone;
        synchronized (this) {
            isSavedSearchSyncSuccess = true;
            allDone = isPeopleDeptSuccess && isWidgetDataSuccess;
        }
        if (allDone) {
            Intent intent = new Intent();
            intent.setAction("widget_data_download_completed");
            sendBroadcast(intent);
        }
    }

    /**
     * Reads the people flag before setting it, so only the first call can broadcast; calls for
     * later department pages find it already true.
     */
    private void markPeopleDeptDone() {
        boolean allDone;
        synchronized (this) {
            allDone = !isPeopleDeptSuccess && isWidgetDataSuccess && isSavedSearchSyncSuccess;
            isPeopleDeptSuccess = true;
        }
        if (allDone) {
            Intent intent = new Intent();
            intent.setAction("widget_data_download_completed");
            sendBroadcast(intent);
        }
    }

    /**
     * Requests one page starting at offset start, limited to peopleDeptFetchSize. The completion
     * callback hands the page to ParseAndStorePeopleDepartment, which may call this method again
     * with the next offset, so paging runs through the background task rather than a loop. An
     * error ends paging.
     */
    private void fetchAndStorePeopleDepartments(int start, long zuid) {
        WidgetDataRequest.PeopleFilterBuilder peopleFilterBuilder = new WidgetDataRequest.PeopleFilterBuilder();
        WidgetDataRequest request = peopleFilterBuilder.withStart(start).withLimit(peopleDeptFetchSize).setValue("fetchPeopleDept").build();
        SearchClientSDK.getWidgetDataAPI().fetchWidgetData(request, new WidgetDataRequestCallBack() {
            public void onWidgetDataRequestReady() {
            }

            @Override
            public void onWidgetDataRequestCompleted(final WidgetDataResponse response) {
                // The people part is marked done before this page is parsed and stored by the task
                // started next.
                markPeopleDeptDone();
                new ParseAndStorePeopleDepartment(response, start, zuid).execute();
            }

            @Override
            public void onWidgetDataRequestError(SearchError error) {
                markPeopleDeptDone();
            }
        });
    }

    private void indexContactsData() {
        String[] columns = new String[]{"_id", "first_name", "last_name", "nick_name", "email_address"};
        Cursor cursor = getContentResolver().query(ZOSDBContract.UserContactsTable.CONTENT_URI, columns, null, null, null);
        if (cursor == null || cursor.getCount() < 1) {
            return;
        }
        ContentValues userContactsSearchContentValues[] = new ContentValues[cursor.getCount()];
        int i = 0;
        while (cursor.moveToNext()) {
            long contactId = cursor.getLong(cursor.getColumnIndex("_id"));
            StringBuilder nameOfContact = new StringBuilder();
            String firstName = cursor.getString(cursor.getColumnIndex("first_name"));
            String lastName = cursor.getString(cursor.getColumnIndex("last_name"));
            String nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
            String emailAddress = cursor.getString(cursor.getColumnIndex("email_address"));
            if (firstName != null) {
                nameOfContact.append(firstName);
            }
            if (lastName != null && !lastName.isEmpty()) {
                nameOfContact.append(" ");
                nameOfContact.append(lastName);
            }
            if (nickName != null && !nickName.isEmpty()) {
                nameOfContact.append(" ");
                nameOfContact.append(nickName);
            }
            ContentValues userContactSearchValues = new ContentValues();
            userContactSearchValues.put("_id", contactId);
            userContactSearchValues.put("names", nameOfContact.toString());
            if (emailAddress != null && !emailAddress.isEmpty()) {
                userContactSearchValues.put("email", emailAddress);
            }
            userContactsSearchContentValues[i++] = userContactSearchValues;
        }
        getContentResolver().bulkInsert(ZOSDBContract.UserContactsSearchTable.CONTENT_URI, userContactsSearchContentValues);
    }

    private void fetchAndStoreUserAccounts() {
        ContentValues cv = new ContentValues();
        cv.put("zuid", ZohoOneSearchSDK.getCurrentUserZuid());
        cv.put("email", ZohoOneSearchSDK.getCurrentUser().getEmail());
        cv.put("display_name", ZohoOneSearchSDK.getCurrentUser().getDisplayName());

        getContentResolver().insert(ZOSDBContract.UserAccountsTable.CONTENT_URI, cv);
    }

    /**
     * Writes one page of departments to the people departments table off the calling thread and
     * may request the next page.
     */
    public class ParseAndStorePeopleDepartment extends AsyncTask {
        WidgetDataResponse widgetDataResponse;
        int start;
        long zuid;

        ParseAndStorePeopleDepartment(WidgetDataResponse widgetDataResponse, int start, long zuid) {
            this.widgetDataResponse = widgetDataResponse;
            this.start = start;
            this.zuid = zuid;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // A null response or null service data stores nothing and stops paging.
            if (widgetDataResponse != null && widgetDataResponse.getServiceData() != null) {
                // Only the first page deletes the account's existing departments, so later pages
                // append to the fresh set.
                if (start == 0) {
                    String selection = "account_zuid = ?";
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().delete(ZOSDBContract.PeopleDepartmentsTable.CONTENT_URI, selection, new String[]{String.valueOf(zuid)});
                }
                List<PeopleDepartment> departments = widgetDataResponse.getServiceData().getDepartments();
                List<ContentValues> contentValuesList = new ArrayList<ContentValues>();
                for (PeopleDepartment department : departments) {
                    ContentValues cv = new ContentValues();
                    cv.put("account_zuid", zuid);
                    cv.put("department_id", department.getDepartmentId());
                    cv.put("department_name", department.getDepartmentName());
                    contentValuesList.add(cv);
                }
                ZohoOneSearchSDK.getApplicationContext().getContentResolver().bulkInsert(ZOSDBContract.PeopleDepartmentsTable.CONTENT_URI, contentValuesList.toArray(new ContentValues[contentValuesList.size()]));
                // fetch the next page while the last one was full and the limit is not reached
                if (departments.size() >= peopleDeptFetchSize && start + departments.size() < peopleDeptMaxAllowedSize) {
                    // With, for example, a fetch size of 50 and a maximum of 200, pages start at
                    // 0, 50, 100 and 150; after the page at 150 returns 50 rows, 150 + 50 < 200
                    // fails and paging stops. A page of 30 rows stops it at once.
                    fetchAndStorePeopleDepartments(start + departments.size(), zuid);
                }
            }
            return null;
        }
    }

}
