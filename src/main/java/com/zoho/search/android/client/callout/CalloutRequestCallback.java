/*
 * Receives callout fetch updates: a readiness notice, a CalloutResponse on success or a
 * CalloutError on failure.
 */
package com.zoho.search.android.client.callout;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;

public interface CalloutRequestCallback {
    void onCallOutRequestReady();
    void onCalloutRequestCompleted(CalloutResponse calloutResponse);
    void onCalloutRequestError(CalloutError calloutError);
}
