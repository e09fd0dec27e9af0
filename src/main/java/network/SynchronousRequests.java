/*
 * Runs a gzip-aware GET and blocks the calling thread until it finishes. A RequestFuture serves as
 * both listener and error listener. The method returns the body, or null on any failure.
 */
package network;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.search.util.AppLog;
import app.search.util.RequestUtils;

public abstract class SynchronousRequests {
    private static final String tag = "g";

    /**
     * The token is passed in, not fetched. Volley delivers results on the main thread by default,
     * so calling this there would block until the timeout.
     */
    public static String fetchSync(String url, final String token) {
        RequestFuture<String> future = RequestFuture.newFuture();
        GzipStringRequest request = new GzipStringRequest(Request.Method.GET, url, future, future) {
            @Override
            public Map<String, String> getHeaders() {
                return RequestUtils.oauthHeaders(token);
            }
        };
        VolleyManager.getInstance().addRequest(request);

        try {
            // Waits at most 60 seconds. An interrupt, a request error or a timeout all fall
            // through to return null.
            return future.get(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            AppLog.logChunked(tag, e.toString());
            // Restores the interrupt flag so callers can still detect the interrupt.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            AppLog.logChunked(tag, e.toString());
        } catch (TimeoutException e) {
            AppLog.logChunked(tag, e.toString());
        }
        return null;
    }
}
