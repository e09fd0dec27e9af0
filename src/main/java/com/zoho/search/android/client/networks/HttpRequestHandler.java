/*
 * Sends an authenticated GET for a string response through the shared Volley queue; the request is
 * built and queued inside the OAuth token callback. Unlike the gzip handler, it uses Volley's
 * plain StringRequest and sends no Accept-Encoding header. Success and failure reach the caller's
 * callback asynchronously. An authorization failure triggers an SDK logout check before the
 * failure is reported.
 */
package com.zoho.search.android.client.networks;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.search.android.client.util.UserAgentHelper;
import com.zoho.search.android.client.util.ZSClientLogger;
import com.zoho.search.android.client.util.ZSError;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestHandler extends NetworkRequestHandler {

    private static final String LOG_TAG = HttpRequestHandler.class.getSimpleName();
    /**
     * Initial socket timeout of 10 seconds, used by the retry policy below.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 10000;

    // Fetches the OAuth token first and then sends the actual request with it in the
    // authorization header, so the request is built inside the token callback.
    @Override
    public void sendHTTPRequest(final String url, final String tag, final NetworkRequestCallBack networkRequestCallBack) {

        // To use System.currentTimeMillis() inside anonymous inner class
        final long startTime = System.currentTimeMillis();

        ZSClientSDK.getTokenWithCallback(new ZSClientTokenFetchCallback() {
            @Override
            public void onTokenFetched(final String token) {

                ZSClientLogger.d(LOG_TAG, "Debug OAuth Token fetched");

                long timeTakenForTokenFetch = System.currentTimeMillis() - startTime;
                // Time from the send call until the token arrived, logged as a timing entry.
                ZSClientLogger.t(LOG_TAG, "OAuth token fetch", timeTakenForTokenFetch);

                // To receive response asynchronously
                Response.Listener<String> volleyResponseObserver = new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        networkRequestCallBack.onSuccess(response);
                    }
                };

                Response.ErrorListener volleyErrorObserver = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        // Volley reports 401 and 403 responses as AuthFailureError, so those also
                        // run the SDK logout check before the failure callback.
                        if (volleyError instanceof com.android.volley.AuthFailureError){
                            ZSClientSDK.checkAndLogout(ZSClientSDK.getApplicationContext());
                        }

                        NetworkRequestError networkRequestError = new NetworkRequestError();
                        // Timeouts and connection errors carry no network response, which leaves
                        // the status code unset.
                        if (volleyError.networkResponse != null) {
                            networkRequestError.setStatusCode(volleyError.networkResponse.statusCode);
                        }
                        networkRequestError.setErrorDescription(volleyError.getMessage());
                        networkRequestCallBack.onFailure(networkRequestError);
                        ZSClientLogger.d(LOG_TAG, "Volley Error " + volleyError);

                    }
                };

                StringRequest stringRequest = new StringRequest
                        (Request.Method.GET, url, volleyResponseObserver, volleyErrorObserver) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // The token is fixed when the request is built, so Volley retries resend
                        // the same token. Only the authorization and user agent headers are sent.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Authorization", "Zoho-oauthtoken " + token);
                        params.put("User-Agent", UserAgentHelper.getUserAgentDetails());
                        return params;
                    }
                };

                // Make the request cacheable
                stringRequest.setShouldCache(true);
                // Retries start from the 10 second timeout and use Volley's default retry count
                // and backoff multiplier.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                // Tagging allows pending requests to be cancelled together by tag.
                stringRequest.setTag(tag);
                NetworkRequestManager.getInstance().addToRequestQueue(stringRequest);

            }

            @Override
            public void onTokenFetchError() {
                // Without a token, nothing is queued, and the caller receives the shared token
                // fetch error.
                networkRequestCallBack.onFailure(ZSError.TOKEN_FETCH_ERROR);
                ZSClientLogger.d(LOG_TAG, "Token fetch Error");
            }
        });


    }

}
