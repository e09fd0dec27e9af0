package com.zoho.searchsdk.analytics.listerners.uievents;

/**
 * API to handle the events from SearchSettings
 */
public interface SearchSettingsActionListener {

    /**
     * Method to handle event callback for searching history
     */
    void didSearchHistories();

    /**
     * Method to handle event callback for clearing search history
     */
    void didDeleteAllSearchHistory();

    /**
     * Method to syncing data
     */
    void didSyncData();

    /**
     * Method to handle event callback for changing the default service
     */
    void didChangeDefaultService();

    /**
     * Method to handle event callback for reorder
     */
    void didReorderDefaultServiceOrder();

    /**
     * method to handle event callback for enable the redirect to app feature
     */
    void didEnableRedirectToRespectiveApp();

    /**
     * method to handle event callback for disable the redirect to app feature
     */
    void didDisableRedirectToRespectiveApp();

    /**
     * method to handle event callback for enable the pull to refresh
     */
    void didEnablePullToRefresh();

    /**
     * method to handle event callback for disable the pull to refresh
     */
    void didDisablePullToRefresh();

    /**
     * Method to handle event callback when saved search item tap
     */
    void didTapSavedSearchItem();

    /**
     * Method to handle event callback when delete saved search item
     */
    void didDeleteSavedSearchItem();

    /**
     * Method to handle event callback for searching saved searches
     */
    void didSearchSavedSearches();

    /**
     * Method to handle event callback when search history item tap
     */
    void didTapSearchHistoryItem();

    /**
     * Method to handle event callback when delete history search item tap
     */
    void didDeleteSearchHistoryItem();

    /**
     * Method to handle event callback when syncing people
     */
    void didSyncContacts();

    /**
     * Method to handle event callback when search highlighting enabled
     */
    void didEnableSearchHighlighting();

    /**
     * Method to handle event callback when search highlighting disabled
     */
    void didDisableSearchHighlighting();

}
