/*
 * Implements drag-to-reorder for RecyclerView rows with swiping turned off. Each accepted step in
 * onMove is forwarded to the adapter listener, and the first step also records the start position.
 * onMoved keeps the latest destination, and clearView, at the end of the gesture, reports the
 * overall move to the view holder once. Long-press dragging is disabled, so a drag begins only
 * when ItemTouchHelper.startDrag is called. Every view holder must implement
 * ItemTouchHelperViewHolderListener, because it is cast without a check.
 */
package com.zoho.zohoone.launcher;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.listener.ItemTouchHelperAdapterListener;
import com.zoho.zohoone.listener.ItemTouchHelperViewHolderListener;

public class BrowserEntry extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapterListener adapterListener;
    private boolean allDirections;

    public BrowserEntry(boolean allDirections, ItemTouchHelperAdapterListener itemTouchHelperAdapterListener) {
        this.adapterListener = itemTouchHelperAdapterListener;
        this.allDirections = allDirections;
    }

    /**
     * Shared gesture state: moved marks whether any step was accepted, fromPosition is captured
     * only on the first step, and toPosition is overwritten on every step.
     */
    private boolean moved = false;
    private int fromPosition;
    private int toPosition;

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        ((ItemTouchHelperViewHolderListener) viewHolder).onItemCleared();
        // Example: dragging from position 2 through 3 and 4 to 5 yields a single
        // onItemReordered(2, 5). Resetting moved afterwards lets the next gesture capture a fresh
        // start.
        if (moved)
            ((ItemTouchHelperViewHolderListener) viewHolder).onItemReordered(fromPosition, toPosition);
        moved = false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = allDirections? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT: ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe flags are 0, so onSwiped is never triggered.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        // signum gives -1, 0 or 1, so auto-scroll moves a fixed 10 pixels toward the overflow and
        // ignores its size and elapsed time.
        final int direction = (int) Math.signum(viewSizeOutOfBounds);
        return 10 * direction;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows of different view types never swap, and returning false leaves the item in place.
        if (viewHolder.getItemViewType() != target.getItemViewType())
            return false;
        if (!moved)
            fromPosition = viewHolder.getAdapterPosition();
        moved = true;

        if (adapterListener != null)
            adapterListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        toPosition = toPos;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // With ACTION_STATE_IDLE the library passes a null holder, so only the drag state reaches
        // the cast.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && actionState != ItemTouchHelper.ACTION_STATE_SWIPE)
            ((ItemTouchHelperViewHolderListener) viewHolder).onItemSelected();
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
