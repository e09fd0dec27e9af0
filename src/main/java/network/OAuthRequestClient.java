/*
 * Issues OAuth-authenticated GET requests through the shared Volley queue. Each fetch first asks
 * SearchClientSDK for a token. Only when the token arrives is a request built that adds the token
 * in getHeaders; it is then queued with caching, a 10-second initial timeout and a tag. Success
 * goes straight to the callback. A Volley error becomes an ErrorDetails, and an AuthFailureError
 * also triggers logOut before the callback runs. If the token fetch fails, the callback gets
 * OAUTH_ERROR and no request is sent.
 */
package network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.analytics.NonFatalExceptionReporter;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.search.android.client.networks.ByteArrayRequestCallBack;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import app.search.util.AppLog;
import app.search.util.OAuthErrors;
import app.search.util.RequestUtils;

public class OAuthRequestClient extends RequestClient {
    /**
     * Log tag, read by the listeners through getTag.
     */
    private static final String tag = "a";

    static String getTag() {
        return tag;
    }

    /**
     * Text responses go through GzipStringRequest, so gzip bodies are inflated before onSuccess.
     * The tag parameter shadows the static field, so setTag below uses the caller's value, which
     * cancelRequests later matches.
     */
    @Override
    public void fetch(final String url, final String tag, final NetworkRequestCallBack callback) {
        // Captured before the token request so the logged time covers only the wait for the token.
        final long startTime = System.currentTimeMillis();
        SearchClientSDK.fetchToken(new ZSClientTokenFetchCallback() {
            @Override
            public void onTokenFetched(String token) {
                getTag();
                // Time from the fetch call to token arrival. For example, a start of 1000 ms and a
                // callback at 1250 ms logs 250.
                final long timeTaken = System.currentTimeMillis() - startTime;
                AppLog.logTimeTaken(getTag(), "OAuth token fetch", timeTaken);
                GzipStringRequest request = new GzipStringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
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
                        // Errors without a network response, such as timeouts or no connection,
                        // leave statusCode at 0.
                        if (response != null) {
                            errorDetails.setStatusCode(response.statusCode);
                        }
                        errorDetails.setMessage(error.getMessage());
                        callback.onFailure(errorDetails);
                        NonFatalExceptionReporter.reportNonFatalMessage(error.toString());
                        getTag();
                        error.toString();
                    }
                }) {
                    // Volley reads headers when sending, so every attempt, retries included,
                    // carries the token captured in this callback.
                    @Override
                    public Map<String, String> getHeaders() {
                        return RequestUtils.oauthHeaders(token);
                    }
                };
                // Lets Volley store the response using the cache entry parsed from its headers.
                request.setShouldCache(true);
                // Starts with a 10000 ms timeout and uses Volley's default retry count and backoff
                // multiplier. With those defaults, the one retry waits 10000 + 10000 × 1 = 20000
                // ms.
                request.setRetryPolicy(new DefaultRetryPolicy(10000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                request.setTag(tag);
                VolleyManager.getInstance().addRequest(request);
            }

            @Override
            public void onTokenFetchError() {
                // No request is queued on this path, so the caller's tag has nothing to cancel.
                callback.onFailure(OAuthErrors.OAUTH_ERROR);
                NonFatalExceptionReporter.reportNonFatalMessage(OAuthErrors.OAUTH_ERROR.toString());
                getTag();
            }
        });
    }

    /**
     * Uses the fixed tag "pdf", so cancelRequests("pdf") cancels every pending fetch made through
     * this method.
     */
    public void fetchPdf(final String url, final ByteArrayRequestCallBack callback) {
        fetchBytes(url, "pdf", callback);
    }

    /**
     * Same token, header, cache and retry flow as fetch, but it delivers the raw response bytes
     * and does no gzip handling.
     */
    public void fetchBytes(final String url, final String tag, final ByteArrayRequestCallBack callback) {
        final long startTime = System.currentTimeMillis();
        SearchClientSDK.fetchToken(new ZSClientTokenFetchCallback() {
            @Override
            public void onTokenFetched(String token) {
                getTag();
                final long timeTaken = System.currentTimeMillis() - startTime;
                AppLog.logTimeTaken(getTag(), "OAuth token fetch", timeTaken);
                ByteArrayRequest request = new ByteArrayRequest(Request.Method.GET, url, new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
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
                        if (response != null) {
                            errorDetails.setStatusCode(response.statusCode);
                        }
                        errorDetails.setMessage(error.getMessage());
                        callback.onFailure(errorDetails);
                        NonFatalExceptionReporter.reportNonFatalMessage(error.toString());
                        getTag();
                        error.toString();
                    }
                }) {

                    @Override
                    public Map<String, String> getHeaders() {
                        return RequestUtils.oauthHeaders(token);
                    }
                };

                request.setShouldCache(true);
                request.setRetryPolicy(new DefaultRetryPolicy(10000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                request.setTag(tag);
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

    /**
     * Request that passes response.data to the listener unchanged. Error delivery goes straight to
     * the stored errorListener. The class is abstract, so callers create it as an anonymous
     * subclass that supplies headers.
     */
    public static abstract class ByteArrayRequest extends Request<byte[]> {

        /**
         * Charset for request.
         */
        private static final String PROTOCOL_CHARSET = "utf-8";

        private final String contentType;
        private final Map headers = null;

        private final String body = null;

        private final Response.Listener listener;

        private final Response.ErrorListener errorListener;

        public ByteArrayRequest(int method, String url,
                                Response.Listener listener,
                                Response.ErrorListener errorListener){
            super(method, url, errorListener);

            this.listener=listener;
            this.errorListener=errorListener;

            // Built once per request, giving "application/json; charset=utf-8".
            this.contentType=String.format("application/json; charset=%s", PROTOCOL_CHARSET);
        }

        protected void notifyResponse(byte[] responseString){
            this.listener.onResponse(responseString);
        }

        @Override
        public void deliverError(VolleyError error){
            this.errorListener.onErrorResponse(error);
        }

        @Override
        protected void deliverResponse(byte[] response) {
            this.notifyResponse(response);
        }

        @Override
        public byte[] getBody(){
            try {
                // body is always null here, so this returns null.
                return body== null ? null : body.getBytes(PROTOCOL_CHARSET);
            } catch (UnsupportedEncodingException uee) {
                VolleyLog.wtf(
                        "Unsupported Encoding while trying to get the bytes of %s using %s",
                        body,PROTOCOL_CHARSET);
                return null;
            }
        }

        @Override
        public String getBodyContentType(){
            return this.contentType;
        }

        @Override
        protected VolleyError parseNetworkError(VolleyError volleyError){
            return super.parseNetworkError(volleyError);
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response){

            // Builds the cache entry from the response headers. Any exception while doing so
            // becomes a ParseError.
            try{
                // Let's parse cache headers for caching details
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }

        }


    }
}
