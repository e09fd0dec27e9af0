package com.zoho.searchsdk.listeners;

/** A list whose rows can be dragged to another place or swiped away. */
public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
