/*
 * Volley string request that decompresses gzip bodies itself. When the Content-Encoding header
 * says gzip in any letter case, the bytes are inflated and read line by line into one string.
 * Otherwise parsing falls back to StringRequest's default. Callers subclass it anonymously to add
 * their own headers or params.
 */
package network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zoho.search.android.client.analytics.NonFatalExceptionReporter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import app.search.util.AppLog;

public abstract class GzipStringRequest extends com.android.volley.toolbox.StringRequest {

    private final static String tag = "b";

    public GzipStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        StringBuilder data = new StringBuilder();
        String contentEncoding = response.headers.get("Content-Encoding");
        if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
            BufferedReader bf = null;
            GZIPInputStream gz = null;
            InputStreamReader in = null;
            try {
                gz = new GZIPInputStream(new ByteArrayInputStream(response.data));
                in = new InputStreamReader(gz);
                bf = new BufferedReader(in, 16384);
                String line;
                // readLine strips line terminators, so each line gets a '\n' added back. For
                // example, the inflated body "a\r\nb" becomes "a\nb\n", and any non-empty result
                // ends with '\n'.
                while ((line = bf.readLine()) != null) {
                    data.append(line).append("\n");
                }
                return Response.success(data.toString(), HttpHeaderParser.parseCacheHeaders(response));
            } catch (IOException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return Response.error(new ParseError());
            } finally {
                // Runs on both the success and the failure path. A close failure is only logged
                // and leaves the return value chosen in the try or catch unchanged.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (bf != null) {
                        bf.close();
                    }
                    if (gz != null) {
                        gz.close();
                    }
                } catch (IOException e) {
                    NonFatalExceptionReporter.reportNonFatalWithMessage(e, "Exception while closing the data stream");
                    AppLog.logError(tag, "Exception while closing the data stream", e);
                }
            }
        }
        // Non-gzip responses use StringRequest's own charset-based parsing.
        return super.parseNetworkResponse(response);
    }
}
