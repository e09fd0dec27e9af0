/*
 * One-method contract that runs a SearchRequest and reports through SearchRequestCallback.
 */
package com.zoho.search.android.client.search;

import search.SearchRequest;

public interface SearchAPI {
    public void search(SearchRequest query, SearchRequestCallback callback);
}
