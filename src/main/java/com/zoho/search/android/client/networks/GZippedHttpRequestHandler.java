/*
 * Sends authenticated GET requests through a shared Volley queue, handing back either a response
 * string or raw bytes such as a PDF preview. Each public send method first asks the SDK for an
 * OAuth token and builds the request only inside the token callback. The token is therefore
 * captured in the request's headers, and both success and failure reach the caller's callback
 * asynchronously. Requests ask for gzip encoding, and the BinaryRequest type inflates a gzip body
 * itself before delivery. An authorization failure triggers an SDK logout check before the caller
 * hears of the failure.
 */
package com.zoho.search.android.client.networks;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.search.android.client.util.UserAgentHelper;
import com.zoho.search.android.client.util.ZSClientLogger;
import com.zoho.search.android.client.util.ZSError;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Implements the string request path and adds a PDF byte path next to it. Both paths share the
 * same token, header, retry and error-mapping steps.
 */
public class GZippedHttpRequestHandler extends NetworkRequestHandler {

    private static final String LOG_TAG = GZippedHttpRequestHandler.class.getSimpleName();
    /**
     * Initial socket timeout of 10 seconds, given to Volley's retry policy for both string and
     * binary requests.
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

                // Measures the wait from the captured start time; for example, a start at 1000 ms
                // and a callback at 1250 ms logs 250 ms.
                long timeTakenForTokenFetch = System.currentTimeMillis() - startTime;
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

                        // Volley raises AuthFailureError for 401 and 403 responses. The SDK logout
                        // check runs first, and the error is still passed on to the caller below.
                        if (volleyError instanceof com.android.volley.AuthFailureError){
                            ZSClientSDK.checkAndLogout(ZSClientSDK.getApplicationContext());
                            ZSClientLogger.e(this.getClass().getSimpleName(), "AuthFailureError - checkAndLogout -    "+volleyError );
                        }

                        NetworkRequestError networkRequestError = new NetworkRequestError();
                        // Errors such as timeouts or lost connectivity carry no network response,
                        // so the status code is set only when the server actually answered.
                        if (volleyError.networkResponse != null) {
                            networkRequestError.setStatusCode(volleyError.networkResponse.statusCode);
                        }
                        networkRequestError.setErrorDescription(volleyError.getMessage());
                        networkRequestCallBack.onFailure(networkRequestError);
                        ZSClientLogger.d(LOG_TAG, "Volley Error " + volleyError);

                    }
                };

                // The anonymous subclass captures the token, so every Volley retry of this request
                // resends the same token instead of fetching a new one.
                GZippedStringRequest stringRequest = new GZippedStringRequest
                        (Request.Method.GET, url, volleyResponseObserver, volleyErrorObserver) {
                    @Override
                    public Map<String, String> getHeaders() {
                        // A fresh map is built on each call, carrying the captured token, the SDK
                        // user agent and a request for gzip encoding.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Authorization", "Zoho-oauthtoken " + token);
                        params.put("User-Agent", UserAgentHelper.getUserAgentDetails());
                        (params).put("Accept-Encoding", "gzip");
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

                // The tag lets pending requests be cancelled together through Volley's tag-based
                // cancel.
                stringRequest.setTag(tag);
                NetworkRequestManager.getInstance().addToRequestQueue(stringRequest);

            }

            @Override
            public void onTokenFetchError() {
                // Without a token, no request is queued at all, and the caller gets the shared
                // token fetch error instead.
                networkRequestCallBack.onFailure(ZSError.TOKEN_FETCH_ERROR);
                ZSClientLogger.d(LOG_TAG, "Token fetch Error");
            }
        });

    }

    /**
     * Convenience overload that uses the fixed tag "pdf", so all such requests share one tag for
     * cancellation.
     */
    public void sendPDF(final String url, final ByteArrayRequestCallBack byteArrayRequestCallBack) {
       sendPDF(url, "pdf", byteArrayRequestCallBack);
    }

    /**
     * Follows the same steps as sendHTTPRequest but uses BinaryRequest. The callback receives the
     * body bytes, inflated when the server marked them as gzip.
     */
    public void sendPDF(final String url, final String tag, final ByteArrayRequestCallBack byteArrayRequestCallBack) {

        final long startTime = System.currentTimeMillis();

        ZSClientSDK.getTokenWithCallback(new ZSClientTokenFetchCallback() {
            @Override
            public void onTokenFetched(final String token) {

                ZSClientLogger.d(LOG_TAG, "Debug OAuth Token fetched");

                long timeTakenForTokenFetch = System.currentTimeMillis() - startTime;
                ZSClientLogger.t(LOG_TAG, "OAuth token fetch", timeTakenForTokenFetch);

                // To receive response asynchronously
                Response.Listener<byte[]> volleyResponseObserver = new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(final byte[] bytes) {
                        byteArrayRequestCallBack.onSuccess(bytes);
                    }
                };

                Response.ErrorListener volleyErrorObserver = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        // Same auth handling as the string path, without the extra error log line.
                        if (volleyError instanceof com.android.volley.AuthFailureError){
                            ZSClientSDK.checkAndLogout(ZSClientSDK.getApplicationContext());
                        }

                        NetworkRequestError networkRequestError = new NetworkRequestError();
                        if (volleyError.networkResponse != null) {
                            networkRequestError.setStatusCode(volleyError.networkResponse.statusCode);
                        }
                        networkRequestError.setErrorDescription(volleyError.getMessage());
                        byteArrayRequestCallBack.onFailure(networkRequestError);
                        ZSClientLogger.d(LOG_TAG, "Volley Error " + volleyError);

                    }
                };

                // Built with the no-body constructor, so getBody yields null. The getHeaders
                // override here replaces BinaryRequest's own header lookup, so its stored header
                // map plays no part on this path.
                BinaryRequest binaryRequest = new BinaryRequest
                        (Request.Method.GET, url, volleyResponseObserver, volleyErrorObserver) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Authorization", "Zoho-oauthtoken " + token);
                        params.put("User-Agent", UserAgentHelper.getUserAgentDetails());
                        (params).put("Accept-Encoding", "gzip");
                        return params;
                    }
                };

                // Make the request cacheable
                binaryRequest.setShouldCache(true);
                binaryRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                binaryRequest.setTag(tag);
                NetworkRequestManager.getInstance().addToRequestQueue(binaryRequest);

            }

            @Override
            public void onTokenFetchError() {
                byteArrayRequestCallBack.onFailure(ZSError.TOKEN_FETCH_ERROR);
                ZSClientLogger.d(LOG_TAG, "Token fetch Error");
            }
        });
    }


    /**
     * Minimal byte request that delivers the response body exactly as received, with no gzip
     * handling, and reports a PDF body content type.
     */
    public class ByteArrayRequest extends Request<byte[]> {

        private final Response.Listener<byte[]> mListener;

        public ByteArrayRequest(final int method, final String url, final Response.Listener<byte[]> mListener, Response.ErrorListener listener) {
            super(method, url, listener);
            this.mListener = mListener;

        }


        @Override
        protected Response parseNetworkResponse(final NetworkResponse response) {
            // Cache metadata is parsed from the response headers, so Volley caching follows the
            // server's cache directives.
            return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(final byte[] response) {
            // A null listener is allowed; the response is then dropped without notice.
            if (mListener != null) {
                mListener.onResponse(response);
            }
        }

        @Override
        public String getBodyContentType() {
            return "application/pdf";
        }
    }


    /**
     * Byte request that can carry an optional UTF-8 string body and a fixed header map, with four
     * constructors choosing among these. The parsed body is gunzipped when the server's
     * Content-Encoding says gzip.
     */
    public class BinaryRequest extends Request<byte[]> {

        private final String mRequestBody;
        private final Map<String, String> mHeaders;
        private static final String PROTOCOL_CHARSET = "utf-8";

        /**
         * Content type reported for any body this request sends, formatted once for each instance.
         */
        private final String protocolContentType = String.format("application/json; charset=%s", PROTOCOL_CHARSET);


        private final Response.Listener<byte[]> mListener;
        private final Response.ErrorListener mErrorListener;

        public BinaryRequest(int method, final String url, final Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            mRequestBody = null;
            mListener = listener;
            mErrorListener = errorListener;
            mHeaders = null;
        }

        public BinaryRequest(int method, final String url, String requestBody, final Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            mRequestBody = requestBody;
            mListener = listener;
            mErrorListener = errorListener;
            mHeaders = null;
        }

        public BinaryRequest(int method, final String url, Map<String, String> requestHeaders, String requestBody, final Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            mRequestBody = requestBody;
            mListener = listener;
            mErrorListener = errorListener;
            mHeaders = requestHeaders;
        }

        public BinaryRequest(String url, String requestBody, final Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {

            // The method follows from the body: a null body gives GET, and any non-null body gives
            // POST.
            super(requestBody == null ? Request.Method.GET : Request.Method.POST, url, errorListener);
            mRequestBody = requestBody;
            mListener = listener;
            mErrorListener = errorListener;
            mHeaders = null;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Headers given to the four-argument-map constructor take precedence. Otherwise
            // Volley's default header lookup is used, which is empty unless a subclass overrides
            // it.
            if (mHeaders != null)
                return mHeaders;
            return super.getHeaders();
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(final NetworkResponse response) {

                try {
                    // Any failure while inflating, such as a body marked gzip that is not valid
                    // gzip, becomes a ParseError. Volley then routes it to deliverError instead of
                    // the success listener.
                    return Response.success(gunzipIfNeeded(response), HttpHeaderParser.parseCacheHeaders(response));

                } catch (Exception e) {
                    return Response.error(new ParseError(e));
                }

        }

        @Override
        protected void deliverResponse(final byte[] response) {

            mListener.onResponse(response);
        }

        @Override
        protected VolleyError parseNetworkError(VolleyError volleyError) {
            return super.parseNetworkError(volleyError);
        }

        /**
         * Scans the headers for Content-Encoding with value gzip, ignoring case and surrounding
         * spaces; for example, "content-encoding: GZIP " matches. A match inflates the whole body
         * in 8 KB chunks. With no match or no headers, the raw bytes are returned unchanged.
         */
        private byte[] gunzipIfNeeded(final NetworkResponse response) throws IOException {
            if (response.headers != null) {
                for (Map.Entry<String, String> header : response.headers.entrySet()) {
                    if ("Content-Encoding".equalsIgnoreCase(header.getKey()) && header.getValue() != null
                            && "gzip".equalsIgnoreCase(header.getValue().trim())) {
                        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(response.data));
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                        // A read error escapes before this close and reaches parseNetworkResponse,
                        // which turns it into a ParseError.
                        in.close();
                        return out.toByteArray();
                    }
                }
            }
            return response.data;
        }


        @Override
        public void deliverError(final VolleyError error) {
            // Errors go to the error listener stored by the constructor that built this request.
            mErrorListener.onErrorResponse(error);
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            try {
                // A null body means nothing is written, as for every request built by the first
                // constructor; otherwise the string is encoded as UTF-8.
                return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
            } catch (UnsupportedEncodingException uee) {
                // Java guarantees UTF-8 support, so this branch only logs through Volley's wtf and
                // sends no body.
                VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, PROTOCOL_CHARSET);
                return null;
            }
        }

        @Override
        public String getBodyContentType() {
            return protocolContentType;
        }
    }

}
