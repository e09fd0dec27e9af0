/*
 * Performs a blocking authenticated GET with a token supplied by the caller, returning the body
 * string or null. It queues a request that asks for gzip on the shared Volley queue and waits on a
 * RequestFuture for up to 60 seconds.
 */
package com.zoho.search.android.client.networks;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.zoho.search.android.client.util.UserAgentHelper;
import com.zoho.search.android.client.util.ZSClientLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SynchronousHTTPRequestHandler {
    private static final String LOG_TAG = SynchronousHTTPRequestHandler.class.getSimpleName();

    public static String getResponse(String url, final String token) {
        RequestFuture<String> future = RequestFuture.newFuture();
        // The future serves as both success and error listener, so a Volley error surfaces as an
        // ExecutionException from get.
        GZippedStringRequest request = new GZippedStringRequest(Request.Method.GET, url, future, future) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Authorization", "Zoho-oauthtoken " + token);
                        params.put("User-Agent", UserAgentHelper.getUserAgentDetails());
                        (params).put("Accept-Encoding", "gzip");
                        return params;
                    }
                };

        NetworkRequestManager.getInstance().addToRequestQueue(request);
        try {
            // Blocks the calling thread. Interruption, request failure and timeout all log and
            // fall through to null, and an interruption also restores the thread's interrupt flag.
            return future.get(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            ZSClientLogger.logDebugMsg(LOG_TAG, e.toString());
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            ZSClientLogger.logDebugMsg(LOG_TAG, e.toString());
        } catch (TimeoutException e) {
            ZSClientLogger.logDebugMsg(LOG_TAG, e.toString());
        }
        return null;
    }
}
