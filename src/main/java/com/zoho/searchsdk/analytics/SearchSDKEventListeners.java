package com.zoho.searchsdk.analytics;

import com.zoho.searchsdk.analytics.listerners.uievents.SearchSdkEventTracker;

/**
 * Holds the event listeners used by the search SDK.
 */
public class SearchSDKEventListeners {

    /**
     * Null until setSearchSdkEventTracker is called. The getter returns the field as it is, so
     * callers may receive null.
     */
    private SearchSdkEventTracker searchSdkEventTracker;


    /**
     * Gets the event tracker.
     *
     * @return the event tracker
     */
    public SearchSdkEventTracker getSearchSdkEventTracker() {
        return searchSdkEventTracker;
    }

    /**
     * Sets the event tracker.
     *
     * @param searchSdkEventTracker the event tracker
     */
    public void setSearchSdkEventTracker(SearchSdkEventTracker searchSdkEventTracker) {
        this.searchSdkEventTracker = searchSdkEventTracker;
    }
}
