/*
 * Callback pair: one method receives SearchResults2 on success, and the other receives a
 * SearchError.
 */
package com.zoho.search.android.client.search;

import search.SearchError;
import search.SearchResults2;

public interface SearchRequestCallback {
    public void onSearchRequestCompleted(SearchResults2 results);
    public void onSearchRequestError(SearchError error);

}
