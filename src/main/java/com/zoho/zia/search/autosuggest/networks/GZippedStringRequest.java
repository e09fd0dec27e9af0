/*
 * A Volley string request that decompresses gzip-encoded bodies itself. Responses marked with a
 * gzip `Content-Encoding` are inflated and rebuilt line by line; all others fall back to
 * `StringRequest`'s normal parsing.
 */
package com.zoho.zia.search.autosuggest.networks;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class GZippedStringRequest extends StringRequest {

    private final static String TAG = GZippedStringRequest.class.getSimpleName();

    public GZippedStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        StringBuilder sb = new StringBuilder();
        String contentEnc = response.headers.get("Content-Encoding");
        // The encoding value is compared ignoring case, so "GZIP" and "gzip" are both inflated.
        if (contentEnc != null && contentEnc.equalsIgnoreCase("gzip")) {
            GZIPInputStream gziStream = null;
            InputStreamReader inputReader = null;
            BufferedReader buffReader = null;
            try {
                gziStream = new GZIPInputStream(new ByteArrayInputStream(response.data));
                // The reader uses the platform default charset, not a charset taken from the
                // response headers.
                inputReader = new InputStreamReader(gziStream);
                buffReader = new BufferedReader(inputReader, 16384);
                String line;
                final String EOL = "\n";
                // `readLine` strips line terminators and each line gets "\n" appended, so a body
                // "a\r\nb" becomes "a\nb\n".
                while ((line = buffReader.readLine()) != null) {
                    sb.append(line).append(EOL);
                }
            } catch (IOException exception) {
                // After an IOException, the request is reported as a parse error.
                ZSClientLogger.logNonFatalException(exception);
                // The finally block still closes the streams before this error is returned.
                return Response.error(new ParseError(exception));
            } finally {
                // Each stream is closed in turn; a failure while closing is only logged and does
                // not change the returned result.
                try {
                    if (inputReader != null) {
                        inputReader.close();
                    }
                    if (buffReader != null) {
                        buffReader.close();
                    }
                    if (gziStream != null) {
                        gziStream.close();
                    }
                } catch (IOException e) {
                    ZSClientLogger.logTimeTakenWithThrowable(TAG, "Exception while closing the data stream", e);
                    ZSClientLogger.logNonFatalExceptionWithMessage(e, TAG + "Exception while closing the data stream");
                }
            }
            String stringResponse = sb.toString();
            // The cache entry is derived from the response headers, so caching works as it does
            // for plain requests.
            return Response.success(stringResponse, HttpHeaderParser.parseCacheHeaders(response));
        } else {
            // Unencoded bodies use `StringRequest` parsing, which picks the charset from the
            // response headers.
            return super.parseNetworkResponse(response);
        }
    }
}
