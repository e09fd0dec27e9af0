package com.zoho.searchsdk.listeners;

/** Asked for the next page when a list is scrolled to its end. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
