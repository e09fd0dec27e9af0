/*
 * Same token-then-request GET flow as OAuthRequestClient, but it uses Volley's plain
 * StringRequest, which does no gzip handling of its own. Headers come from
 * RequestUtils.buildHeaders(token, false) instead of oauthHeaders. The request is cached, tagged
 * with the caller's tag for cancelRequests, and starts with a 10-second timeout. An
 * AuthFailureError calls logOut before the callback gets an ErrorDetails. A token failure yields
 * OAUTH_ERROR without sending any request.
 */
package network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.analytics.NonFatalExceptionReporter;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;

import java.util.Map;

import app.search.util.AppLog;
import app.search.util.OAuthErrors;
import app.search.util.RequestUtils;

public class PlainOAuthRequestClient extends RequestClient {
    private static final String tag = "c";

    static String getTag() {
        return tag;
    }

    /**
     * The tag parameter shadows the static log tag, so setTag below uses the caller's value.
     */
    @Override
    public void fetch(final String url, final String tag, final NetworkRequestCallBack callback) {
        final long startTime = System.currentTimeMillis();
        SearchClientSDK.fetchToken(new ZSClientTokenFetchCallback() {
            @Override
            public void onTokenFetched(final String token) {
                getTag();
                // Elapsed time from the fetch call until the token arrived, logged under the
                // static tag.
                final long timeTaken = System.currentTimeMillis() - startTime;
                AppLog.logTimeTaken(getTag(), "OAuth token fetch", timeTaken);
                com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(error instanceof AuthFailureError) {
                            SearchClientSDK.logOut(SearchClientSDK.getContext());
                        }

                        ErrorDetails errorDetails = new ErrorDetails();
                        NetworkResponse response = error.networkResponse;
                        // Errors without a network response leave statusCode at 0.
                        if (response != null) {
                            errorDetails.setStatusCode(response.statusCode);
                        }
                        errorDetails.setMessage(error.getMessage());
                        callback.onFailure(errorDetails);
                        NonFatalExceptionReporter.reportNonFatalMessage(errorDetails.toString());
                        getTag();
                        error.toString();
                    }
                }) {
                    // Headers come from buildHeaders with false as its second argument, unlike the
                    // oauthHeaders used by the other clients. They are read on each attempt.
                    @Override
                    public Map<String, String> getHeaders() {
                        return RequestUtils.buildHeaders(token, false);
                    }
                };
                request.setShouldCache(true);
                // With Volley's default single retry and backoff multiplier of 1, the attempts
                // time out at 10000 ms and then 20000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(10000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                request.setTag(tag);
                VolleyManager.getInstance().addRequest(request);
            }

            @Override
            public void onTokenFetchError() {
                // No request is queued on this path.
                callback.onFailure(OAuthErrors.OAUTH_ERROR);
                NonFatalExceptionReporter.reportNonFatalMessage(OAuthErrors.OAUTH_ERROR.toString());
                getTag();
            }
        });
    }

}
