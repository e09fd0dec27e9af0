/*
 * Fetches the apps to be distributed for the organisation once request headers are ready.
 * onHeadersReceived builds an ApiInterface from the headers and Util.getBaseUrl, builds a query
 * map from excludeDeviceId and an optional search query, and subscribes an InstalledAppsObserver.
 * That observer answers through this callback's listener and context. The request runs on the
 * IoSchedulers scheduler, and the result is observed on the MainThreadSchedulers scheduler.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.InstalledAppsResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;
import java.util.Map;

class InstalledAppsCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    /**
     * The device id named by the filter_exclude_device_id query parameter.
     */
    final String excludeDeviceId;
    /**
     * Optional search text, sent as the q parameter. A null value means no search filter.
     */
    final String query;
    final InstalledAppsResponseListener listener;

    InstalledAppsCallback(AdminRepository repository, Context context, String excludeDeviceId, String query, InstalledAppsResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.excludeDeviceId = excludeDeviceId;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap<String, String> headers) {
        try {
            String baseUrl = Util.getBaseUrl(context);
            ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
            String orgId = PreferenceStore.getString(context, "org_id");
            Map queryMap = Util.createEmptyMap();
            // This key is always put, whatever excludeDeviceId holds; it is not checked for null
            // here.
            queryMap.put("filter_exclude_device_id", excludeDeviceId);
            // Only null leaves q out. An empty string is still sent as q.
            if (query != null) {
                queryMap.put("q", query);
            }
            apiInterface.rx_fetchToBeDistributedApps(orgId, queryMap)
                    .subscribeOn(IoSchedulers.get())
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new InstalledAppsObserver(this));
        } catch (ZohoOneException exception) {
            // A ZohoOneException stops here and does not reach the listener.
            Util.reportError(exception);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A header failure is logged only; the listener is not called.
        Util.logMessage(errorMessage);
    }
}
