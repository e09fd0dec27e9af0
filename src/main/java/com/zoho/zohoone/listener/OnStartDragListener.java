package com.zoho.zohoone.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener for start drag
 */
public interface OnStartDragListener {

    /**
     * Called when a RecyclerView viewHolder reach a state where dragging is available
     *
     * @param viewHolder the view holder to be dragged
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
