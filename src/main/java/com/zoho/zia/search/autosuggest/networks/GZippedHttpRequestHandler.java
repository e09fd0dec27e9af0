/*
 * Performs an authenticated asynchronous GET. It first requests an OAuth token from the SDK, then
 * queues a gzip-aware Volley request whose headers come from that token. Each result, whether a
 * response, an HTTP error or a token failure, goes to the caller's `NetworkRequestCallBack`.
 */
package com.zoho.zia.search.autosuggest.networks;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.auth.ZSClientTokenFetchCallback;
import com.zoho.zia.search.autosuggest.util.NetworkUtil;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;
import com.zoho.zia.search.autosuggest.util.ZSError;

import java.util.Map;

public class GZippedHttpRequestHandler extends NetworkRequestHandler {

	private static final String TAG = GZippedHttpRequestHandler.class.getSimpleName();

	public void fetch(final String url, final String cancelTag, final NetworkRequestCallBack callback) {
		// Taken before the token request, so the logged time covers only the wait for the token.
		final long startTime = System.currentTimeMillis();
		ZiaContactAutoSuggestSDK.requestToken(new ZSClientTokenFetchCallback() {
			@Override
			public void onTokenFetched(final String token) {
				ZSClientLogger.logMessage(TAG,"Debug OAuth Token fetched");
				long fetchTimeTaken = System.currentTimeMillis() - startTime;
				ZSClientLogger.logTimeTaken(TAG, "OAuth token fetch", fetchTimeTaken);
				GZippedStringRequest request = new GZippedStringRequest(Request.Method.GET, url, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						callback.onSuccess(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// An auth failure logs the user out of the SDK before the error is passed
						// to the callback.
						if(error instanceof AuthFailureError) {
							ZiaContactAutoSuggestSDK.logOut(ZiaContactAutoSuggestSDK.getContext());
							ZSClientLogger.log(this.getClass().getSimpleName(), "AuthFailureError - checkAndLogout -    " + error.toString());
						}
						NetworkRequestError requestError = new NetworkRequestError();
						// Failures with no HTTP response leave the status code unset; only the
						// message is reported.
						if (error.networkResponse != null) {
							requestError.setStatusCode(error.networkResponse.statusCode);
						}
						requestError.setMessage(error.getMessage());
						callback.onError(requestError);
						ZSClientLogger.logMessage(TAG,"Volley Error "+error.toString());
					}
				} ) {
					@Override
					public Map getHeaders() {
						// Headers are rebuilt from the fetched token each time Volley asks for
						// them.
						return NetworkUtil.buildHeaders(token);
					}
				};
				request.setShouldCache(true);
				// Volley's `DefaultRetryPolicy`: 10000 ms timeout, one retry, backoff multiplier
				// 1, so the retry waits 10000 + 10000 × 1 = 20000 ms.
				request.setRetryPolicy(new DefaultRetryPolicy(10000,1,1f));
				// The tag lets `NetworkRequestManager.cancelAll2` cancel this request.
				request.setTag(cancelTag);
				NetworkRequestManager.getInstance().add2(request);
			}

			@Override
			public void onTokenFetchError() {
				// No network request is made when the token cannot be fetched; the callback gets
				// the SDK's token-fetch error.
				callback.onError(ZSError.tokenFetchError);
				ZSClientLogger.logMessage(TAG,"Token fetch Error");
			}
		});
	}
}
