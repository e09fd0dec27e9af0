/*
 * Implements CalloutAPI without fetching anything: both methods ignore the search request and at
 * once tell the callback that the request is ready.
 */
package com.zoho.searchsdk.tempmock;

import com.zoho.search.android.client.callout.CalloutAPI;
import com.zoho.search.android.client.callout.CalloutRequestCallback;

import app.search.parse.SearchRequest;

public class CalloutAPIMockImpl implements CalloutAPI {
    @Override
    public void fetchCalloutData(SearchRequest searchRequest, CalloutRequestCallback calloutRequestCallback) {
        // The callback runs on the caller's thread before this method returns.
        calloutRequestCallback.onCallOutRequestReady();
    }

    @Override
    public void fetchCliqCalloutData(SearchRequest searchRequest, CalloutRequestCallback calloutRequestCallback) {
        calloutRequestCallback.onCallOutRequestReady();
    }
}
