/*
 * Asks for the next page of a list laid out by a LinearLayoutManager. On every scroll state change
 * it compares the item count with the last visible position plus five, and calls the subclass's
 * onLoadMore when the end is that close.
 */
package com.zoho.zohoone.views.tabs;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ZohoLoadMore extends RecyclerView.OnScrollListener {

    private int visibleThreshold = 5;

    LinearLayoutManager linearLayoutManager;

    public ZohoLoadMore(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        int totalItemCount = linearLayoutManager.getItemCount();

        // For example, with 20 items and last visible position 15, 20 <= 20 and it loads, but at
        // 14 it does not. An empty list gives position -1 and 0 <= 4, so it also loads. The check
        // can fire on each state change of one gesture, and onLoadMore's result is ignored.
        if (totalItemCount <= (linearLayoutManager.findLastVisibleItemPosition() + visibleThreshold)) {
                onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    public abstract boolean onLoadMore();
}
