package com.zoho.search.android.client.model.search.results;

/**
 * How a search went for one portal of a service.
 */
public enum ServiceSearchStatus {
    NOT_SEARCHED,
    HAS_SEARCH_RESULTS,
    ZERO_RESULT,
    NO_MORE_RESULTS,
    SEARCH_DISABLED,
    SERVER_ERROR
}
