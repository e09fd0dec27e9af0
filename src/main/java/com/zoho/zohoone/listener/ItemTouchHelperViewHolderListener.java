package com.zoho.zohoone.listener;

/**
 * Add this Interface to ViewHolder with ItemTouchHelper to add item movement
 */
public interface ItemTouchHelperViewHolderListener {
    void onItemSelected();

    void onItemCleared();

    /**
     * Called once on release, and only when at least one move occurred.
     */
    void onItemReordered(int from, int to);
}
