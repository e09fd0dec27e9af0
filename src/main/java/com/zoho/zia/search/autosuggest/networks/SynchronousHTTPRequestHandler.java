/*
 * Performs a blocking, authenticated GET with a token the caller supplies, through the shared
 * Volley queue. The calling thread waits up to 60 seconds for the body; on any failure it gets
 * null, so it should not be the main thread.
 */
package com.zoho.zia.search.autosuggest.networks;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.zoho.zia.search.autosuggest.util.NetworkUtil;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SynchronousHTTPRequestHandler {

	private static final String TAG = SynchronousHTTPRequestHandler.class.getSimpleName();

	public static String requestSync(String suggestionUrl, final String token, final String cancelTag) {
		RequestFuture<String> future = RequestFuture.newFuture();
		// The future serves as both the success listener and the error listener, so `get` either
		// returns the body or throws.
		GZippedStringRequest gzippedStringRequest = new GZippedStringRequest(Request.Method.GET, suggestionUrl, future, future) {
			@Override
			public Map getHeaders() {
				return NetworkUtil.buildHeaders(token);
			}
		};
		gzippedStringRequest.setTag(cancelTag);
		NetworkRequestManager.getInstance().add2(gzippedStringRequest);
		String responseString = null;
		try {
			// Blocks for at most 60 seconds; a request cancelled by tag, a Volley error or a
			// timeout each end in null.
			responseString = future.get(60, TimeUnit.SECONDS);
			return responseString;

		} catch (InterruptedException e) {
			ZSClientLogger.logInChunks(TAG, e.toString());
			ZSClientLogger.logNonFatalExceptionWithMessage(e, TAG);
			// The interrupt flag is restored so code further up the call stack can still see the
			// interruption.
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			ZSClientLogger.logInChunks(TAG, e.toString());
			ZSClientLogger.logNonFatalExceptionWithMessage(e, TAG);
		} catch (TimeoutException e) {
			ZSClientLogger.logInChunks(TAG, e.toString());
			ZSClientLogger.logNonFatalExceptionWithMessage(e, TAG);
		}

		// Reached only after a caught exception, so `responseString` is still null.
		return responseString;
	}
}
