/*
 * Sends OAuth-authenticated POST requests whose parameters come from a map supplied by the caller,
 * and returns either raw bytes or text. Both methods follow the order used by OAuthRequestClient:
 * fetch a token, build the request inside the token callback, then queue it on the shared
 * VolleyManager queue. getHeaders supplies the token and getParams returns the map. Every request
 * is tagged with the fixed tag below rather than a caller tag.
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
import com.zoho.search.android.client.networks.ByteArrayRequestCallBack;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;

import java.util.Map;

import app.search.util.AppLog;
import app.search.util.OAuthErrors;
import app.search.util.RequestUtils;

public abstract class ParamRequests {
    /**
     * Evaluates to "OAuthRequestClient" and serves as both the log tag and the request tag.
     */
    private static final String tag = OAuthRequestClient.class.getSimpleName();

    static String getTag() {
        return tag;
    }

    /**
     * Bytes variant. params is held by reference and returned unchanged from getParams; it is not
     * copied.
     */
    public static void fetchBytesWithParams(final String url, final Map params, final ByteArrayRequestCallBack callback) {
        final long startTime = System.currentTimeMillis();
        SearchClientSDK.fetchToken(new ZSClientTokenFetchCallback() {
            @Override
            public void onTokenFetched(final String token) {
                getTag();
                final long timeTaken = System.currentTimeMillis() - startTime;
                AppLog.logTimeTaken(getTag(), "OAuth token fetch", timeTaken);
                // POST rather than GET. ByteArrayRequest hands the response bytes over as
                // received.
                OAuthRequestClient.ByteArrayRequest request = new OAuthRequestClient.ByteArrayRequest(Request.Method.POST, url, new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        callback.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // logOut runs before the failure is passed to the callback.
                        if(error instanceof AuthFailureError) {
                            SearchClientSDK.logOut(SearchClientSDK.getContext());
                        }
                        ErrorDetails errorDetails = new ErrorDetails();
                        NetworkResponse response = error.networkResponse;
                        // With no network response, as on a timeout, statusCode stays 0.
                        if(response != null) {
                            errorDetails.setStatusCode(response.statusCode);
                        }
                        errorDetails.setMessage(error.getMessage());
                        callback.onFailure(errorDetails);
                        NonFatalExceptionReporter.reportNonFatalMessage(errorDetails.toString());
                        getTag();
                        error.toString();
                    }
                }) {

                    // Read on each attempt, so retries carry the same captured token.
                    @Override
                    public Map<String, String> getHeaders() {
                        return RequestUtils.oauthHeaders(token);
                    }

                    @Override
                    protected Map<String, String> getParams() {
                        return params;
                    }
                };

                request.setShouldCache(true);
                // 10000 ms initial timeout with Volley's default retry count and backoff; with
                // those defaults the retry waits 20000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(10000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The fixed tag means cancelRequests with "OAuthRequestClient" cancels requests
                // from both methods together.
                request.setTag(getTag());
                VolleyManager.getInstance().addRequest(request);
            }

            @Override
            public void onTokenFetchError() {
                // The token fetch failed, so no request is built and only OAUTH_ERROR reaches the
                // caller.
                callback.onFailure(OAuthErrors.OAUTH_ERROR);
                NonFatalExceptionReporter.reportNonFatalMessage(OAuthErrors.OAUTH_ERROR.toString());
                getTag();
            }
        });
    }

    /**
     * Text variant. GzipStringRequest inflates gzip bodies before onSuccess.
     */
    public static void fetchStringWithParams(final String url, final Map params, final NetworkRequestCallBack callback) {
        final long startTime = System.currentTimeMillis();
        SearchClientSDK.fetchToken(new ZSClientTokenFetchCallback() {
            @Override
            public void onTokenFetched(final String token) {
                getTag();
                final long timeTaken = System.currentTimeMillis() - startTime;
                AppLog.logTimeTaken(getTag(), "OAuth token fetch", timeTaken);
                GzipStringRequest request = new GzipStringRequest(Request.Method.POST, url, new Response.Listener<String>() {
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
                        if(response != null) {
                            errorDetails.setStatusCode(response.statusCode);
                        }
                        errorDetails.setMessage(error.getMessage());
                        callback.onFailure(errorDetails);
                        NonFatalExceptionReporter.reportNonFatalMessage(errorDetails.toString());
                        getTag();
                        error.toString();
                    }
                }) {

                    @Override
                    public Map<String, String> getHeaders() {
                        return RequestUtils.oauthHeaders(token);
                    }

                    // GzipStringRequest does not override getBody, so Volley's default getBody
                    // form-encodes this map in UTF-8. For example, {q="a b"} becomes q=a+b.
                    @Override
                    protected Map<String, String> getParams() {
                        return params;
                    }
                };

                request.setShouldCache(true);
                request.setRetryPolicy(new DefaultRetryPolicy(10000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                request.setTag(getTag());
                VolleyManager.getInstance().addRequest(request);
            }

            @Override
            public void onTokenFetchError() {
                callback.onFailure(OAuthErrors.OAUTH_ERROR);
                NonFatalExceptionReporter.reportNonFatalMessage(OAuthErrors.OAUTH_ERROR.toString());
                getTag();
            }
        });
    }
}
