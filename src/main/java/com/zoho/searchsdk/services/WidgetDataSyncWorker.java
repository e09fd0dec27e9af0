/*
 * Runs the widget data and saved search sync synchronously on a WorkManager worker thread, using
 * an OAuth token passed in the input data. doWork fails at once without a token; otherwise it
 * stores widget data, stamps the sync time only when that succeeded, then syncs saved searches,
 * and reports success whatever the outcome of the two requests.
 */
package com.zoho.searchsdk.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zoho.search.android.client.model.SavedSearch;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.data.WidgetDataUtil;
import com.zoho.searchsdk.data.ZOSDBContract;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.URLGenerators;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.SynchronousRequests;

import app.widgetdata.WidgetDataRequest;
import app.widgetdata.WidgetDataResponse;
import app.widgetdata.WidgetDataResponseParser;

public class WidgetDataSyncWorker extends Worker {

    private static final String LOG_TAG = WidgetDataSyncWorker.class.getSimpleName();

    public WidgetDataSyncWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    @NonNull
    public Result doWork() {
        System.currentTimeMillis();
        // The token comes from the oauth input key; without it no request is made.
        String authToken = getInputData().getString("oauth");

        if (authToken == null) {
            return Result.failure();
        }
        // The sync time is recorded only after widget data was stored, and later runs compare it
        // against -1 before storing account details.
        if (syncWidgetDataSynchronously(authToken)) {
            new ZOSPrefManager().setLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid(), System.currentTimeMillis());
            System.currentTimeMillis();
        }
        // Saved searches sync even when the widget data sync failed, and neither result changes
        // the returned success.
        syncSavedSearch(authToken);
        return Result.success();
    }

    /**
     * Fetches widget data with a blocking request and returns true only when a parsed response was
     * stored; a null body or null parse result returns false without touching the database.
     */
    private static boolean syncWidgetDataSynchronously(String authToken) {
        WidgetDataRequest widgetDataRequest = new WidgetDataRequest.RequestBuilder()
                .setValue("widgetdata")
                .addServices(ZohoOneSearchSDK.getAppSupportedServiceList())
                .build();

        System.currentTimeMillis();

        String response = SynchronousRequests.fetchSync(widgetDataRequest.toRequestURI(), authToken);

        System.currentTimeMillis();

        if (response == null) {
            return false;
        }

        // If the body is not valid JSON, jsonObject stays null and is passed to the parser as is.
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            e.toString();
        }

        WidgetDataResponse responseObj = WidgetDataResponseParser.parse(jsonObject);

        System.currentTimeMillis();


        if (responseObj != null) {
            final Context context = ZohoOneSearchSDK.getApplicationContext();
            // With no sync mode here, account details are stored only when no sync time exists yet
            // for the current user.
            if (new ZOSPrefManager().getLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid()) == -1)
                WidgetDataUtil.storeUserAccountDetails(ZohoOneSearchSDK.getCurrentUser());

            String selection = "account_zuid = ?";
            context.getContentResolver().delete(ZOSDBContract.UserAppsTable.CONTENT_URI, selection, new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});

            WidgetDataUtil.storeUserServices(responseObj.getWidgetMap(), ZohoOneSearchSDK.getCurrentUserZuid());

            // Existing data for the current user is always deleted before storing, as on the
            // service's refresh path.
            WidgetDataUtil.deleteCurrentUserData(context);
            WidgetDataUtil.storeWidgetData(responseObj);

            // The order is always rebuilt from the response, without the service's check for an
            // existing order; entries in the widget list but not in the widget map are dropped.
            List<String> updatedList = new ArrayList<String>();
            List<String> resultList = responseObj.getWidgetList();

            for (String service : resultList) {
                if (responseObj.getWidgetMap().containsKey(service)) {
                    updatedList.add(service);
                }
            }
            NetworkUtil.setServiceOrderInPreference(context, updatedList);

            ZOSPrefManager preferenceManager = new ZOSPrefManager();
            preferenceManager.setDashboardEnabled(responseObj.isSyncEnabled());
            preferenceManager.setZiaEnabled(responseObj.isCacheEnabled());
            preferenceManager.setOnTheFlyEnabled(responseObj.isOfflineEnabled());
            preferenceManager.setOnTheFlySaveEnabled(responseObj.isDebugEnabled());

            return true;
        }

        return false;
    }

    /**
     * Blocking counterpart of the service's saved search sync. Old cards are deleted only when a
     * response arrives, so a failed request keeps the cards already stored.
     */
    private void syncSavedSearch(String authToken) {
        try {
            String serverURL = URLGenerators.getSearchServerURL();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0);
            String url = serverURL + "/api/v1/gscards?action=getallcards&cardtype=" + URLEncoder.encode(String.valueOf(jsonArray), "UTF-8");
            String response = SynchronousRequests.fetchSync(url, authToken);
            if (response != null) {
                Context context = ZohoOneSearchSDK.getApplicationContext();
                String selection = "account_zuid = ?";
                context.getContentResolver().delete(ZOSDBContract.SavedCardsTable.CONTENT_URI, selection, new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});

                context.getContentResolver().delete(ZOSDBContract.CardsZuidTable.CONTENT_URI, selection, new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    List<SavedSearch> savedSearches = WidgetDataUtil.getSavedSearchObjects(jsonObject);
                    for (SavedSearch savedSearch : savedSearches) {
                        WidgetDataUtil.storeSavedSearch(savedSearch);
                    }
                } catch (JSONException e) {
                    e.toString();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.toString();
        }
    }

}
