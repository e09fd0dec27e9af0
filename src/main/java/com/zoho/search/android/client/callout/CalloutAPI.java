/*
 * Starts callout fetches for a SearchRequest and reports back through CalloutRequestCallback; Cliq
 * data has its own method.
 */
package com.zoho.search.android.client.callout;

import app.search.parse.SearchRequest;

public interface CalloutAPI {
    void fetchCalloutData(SearchRequest searchRequest, CalloutRequestCallback calloutRequestCallback);
    void fetchCliqCalloutData(SearchRequest searchRequest, CalloutRequestCallback calloutRequestCallback);
}
