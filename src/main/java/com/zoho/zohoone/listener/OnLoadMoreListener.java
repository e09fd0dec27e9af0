package com.zoho.zohoone.listener;

/**
 * Carries no page index, so the implementer tracks what to load next.
 */
public interface OnLoadMoreListener {

    /**
     * Called when infiniteScroll is initiated
     * To be defined in the activity or fragment.
     */
    void onLoadMore();
}
