/*
 * Builds request headers from an access token plus the SDK's custom headers, checks connectivity,
 * shows a no-network prompt, merges a requested service order into the stored one and saves it as
 * IDs, and supplies a media data source factory. The header helpers and the factory share one
 * rule: the token goes in the Authorization header first, then the custom headers are applied, so
 * a custom entry with the same key wins. The service-order path reads the stored order and the
 * app's supported list from the SDK's static state, rewrites the order and stores numeric IDs
 * through ZOSPrefManager.
 */
package com.zoho.searchsdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.data.ZOSPrefManager;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NetworkUtil {

    /**
     * Writes the Authorization header with a fixed scheme prefix before the custom headers.
     * setRequestProperty replaces an existing key, so a custom "Authorization" entry overrides the
     * token. The same connection object is returned so calls can be chained.
     */
    public static HttpURLConnection addHeadersToConnection(String token, HttpURLConnection urlConnection) {
        urlConnection.setRequestProperty("Authorization", "Zoho-oauthtoken " + token);
        Map<String, String> customHeaders = ZohoOneSearchSDK.getRequestHeaders();

        if (customHeaders != null && !customHeaders.isEmpty()) {
            for (Map.Entry<String, String> header : customHeaders.entrySet()) {
                urlConnection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return urlConnection;
    }

    /**
     * Maps each name through serviceNameVsID and keeps the input's order and length. Unknown names
     * become -1. For example, one known name followed by one unknown name gives [its ID, -1]. A
     * null list throws NullPointerException at the loop.
     */
    public static List<Integer> convertServiceOrder(List<String> serviceOrderList) {
        List<Integer> serviceIDs = new ArrayList<>();
        for(String serviceName: serviceOrderList) {
            if(ServiceNameConstants.serviceNameVsID.containsKey(serviceName)) {
                serviceIDs.add(ServiceNameConstants.serviceNameVsID.get(serviceName));
            } else {
                serviceIDs.add(-1);
            }
        }
        return serviceIDs;
    }

    /**
     * Map form of the connection headers. putAll runs after the token entry, so custom headers win
     * on a shared key. A new HashMap is returned on each call.
     */
    public static Map<String, String> getHeaders(String token) {
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authorization", "Zoho-oauthtoken " + token);

        Map<String, String> customHeaders = ZohoOneSearchSDK.getRequestHeaders();
        if (customHeaders != null && !customHeaders.isEmpty()) {
            requestHeaders.putAll(customHeaders);
        }
        return requestHeaders;
    }

    /**
     * Asks the SDK's application context for the connectivity service, not the context argument.
     * Returns true only when an active network exists and reports itself connected.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)ZohoOneSearchSDK.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Example: stored [all, alpha, beta], requested [gamma, alpha], supported [alpha, beta,
     * gamma]. gamma is appended, giving [all, alpha, beta, gamma]. beta is then removed because it
     * was not requested, leaving [all, alpha, gamma]. Stored entries keep their positions and new
     * ones go at the end.
     */
    public static void setServiceOrderInPreference(Context context, List<String> serviceOrder) {
        ZOSPrefManager prefManager = new ZOSPrefManager(context);
        List<String> newServiceOrderList = ZohoOneSearchSDK.getServiceOrderListFromPreference();
        List<String> appSupportedServiceList = ZohoOneSearchSDK.getAppSupportedServiceList();

        // Replaces only the first "chat" entry with the new name in the same slot. This runs
        // before the merge so that a requested entry with the new name is not appended a second
        // time.
        if(newServiceOrderList.contains("chat")) {
            int index = newServiceOrderList.indexOf("chat");
            newServiceOrderList.remove(index);
            newServiceOrderList.add(index, "cliq");
        }
        for(String service: serviceOrder) {
            if(!newServiceOrderList.contains(service) && appSupportedServiceList.contains(service)) {
                newServiceOrderList.add(service);
            }
        }
        // Removes through the iterator so the list is not changed under an active for-each loop,
        // which would throw ConcurrentModificationException. "all" is kept even when it is neither
        // requested nor supported.
        Iterator<String> iterator = newServiceOrderList.iterator();
        while (iterator.hasNext()) {
            String service = iterator.next();
            if(!(serviceOrder.contains(service) && appSupportedServiceList.contains(service)) && !service.equals("all")) {
                iterator.remove();
            }
        }
        // Puts "all" first only when it is missing. If it is already present, it stays where it
        // is.
        if(!newServiceOrderList.contains("all"))
            newServiceOrderList.add(0, "all");

        prefManager.setServiceID(convertServiceOrder(newServiceOrderList));
    }

    public static void showNoNetworkMsg(View view) {
        StatusBarUtils.displayStatusWithAction(view, ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_error_no_network_connectivity), ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_switch_on_network), new View.OnClickListener() {
            // Opens the system wireless settings with the clicked view's own context, so that
            // context must be able to start an activity.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                view.getContext().startActivity(intent);
            }
        }, 0);
    }

    /**
     * Gives every media source the same token and custom headers that getHeaders builds.
     */
    public static class CustomHttpDataSourceFactory extends HttpDataSource.BaseFactory {
        private final String token;
        /**
         * Has the same name as the createDataSourceInternal parameter, so that method needs this.
         * to reach the field.
         */
        private final HttpDataSource.RequestProperties defaultRequestProperties;

        public CustomHttpDataSourceFactory(String oAuthToken) {
            this.token = oAuthToken;
            defaultRequestProperties = new HttpDataSource.RequestProperties();
        }

        /**
         * Rebuilds the headers from the token on every call and replaces the field's contents. It
         * then creates a DefaultHttpDataSource with 8000 ms connect and read timeouts,
         * cross-protocol redirects disabled, and a snapshot of those headers.
         */
        @Override
        protected DefaultHttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
            this.defaultRequestProperties.clearAndSet(NetworkUtil.getHeaders(token));
            return new DefaultHttpDataSource.Factory().setConnectTimeoutMs(8000).setReadTimeoutMs(8000)
                    .setAllowCrossProtocolRedirects(false).setDefaultRequestProperties(this.defaultRequestProperties.getSnapshot()).createDataSource();
        }
    }

}
