/*
 * Configures ItemTouchHelper for drag-only reordering: long-press drag is off and no swipe
 * directions are allowed, so a drag must be started from code through the helper's startDrag. Each
 * accepted move is forwarded at once to the adapter listener through onItemMove, while onMoved
 * keeps the latest from/to pair and clearView reports it to the dropped holder once the drag ends.
 * The reorder flag links the calls in order: onMove sets it, clearView reads and resets it, so a
 * drag that moved nothing reports no reorder. Every holder this helper selects or clears must
 * implement ItemTouchHelperViewHolderListener, because it is cast to that type without a check.
 */
package com.zoho.zohoone.launcher;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.listener.ItemTouchHelperViewHolderListener;

public class TouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemTouchHelperAdapterListener itemTouchHelperAdapterListener;
    private boolean isGridView = false;
    private boolean reorder = false;
    private int fromPosition, toPosition;

    /**
     * Leaves the listener null and isGridView false, which allows only vertical drags and forwards
     * no moves.
     */
    public TouchHelperCallback() {
    }

    public TouchHelperCallback(boolean isGridView, ItemTouchHelperAdapterListener itemTouchHelperAdapterListener) {
        this.itemTouchHelperAdapterListener = itemTouchHelperAdapterListener;
        this.isGridView = isGridView;
    }

    public void clearListener() {
        // After this, moves are still accepted and the reorder is still reported to the holder,
        // but the adapter is no longer told to move items.
        this.itemTouchHelperAdapterListener = null;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grids may drag in all four directions, lists only up and down; the swipe flags are 0,
        // which disables swiping.
        return makeMovementFlags(isGridView ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT : ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        // Replaces the default speed curve with a fixed step: 10 pixels per call toward the side
        // the view overflows. For example, an overflow of -35 scrolls by -10, and no overflow
        // scrolls by 0.
        final int direction = (int) Math.signum(viewSizeOutOfBounds);
        return 10 * direction;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Items of different view types may never trade places.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        reorder = true;
        if (itemTouchHelperAdapterListener != null) {
            itemTouchHelperAdapterListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {

            ItemTouchHelperViewHolderListener itemTouchHelperViewHolderListener
                    = (ItemTouchHelperViewHolderListener) viewHolder;
            itemTouchHelperViewHolderListener.onItemSelected();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        ItemTouchHelperViewHolderListener itemTouchHelperViewHolderListener
                = (ItemTouchHelperViewHolderListener) viewHolder;

        itemTouchHelperViewHolderListener.onItemCleared();

        // Reports only when at least one move happened, then resets the flag so the next drag
        // starts clean.
        if (reorder) {
            itemTouchHelperViewHolderListener.onItemReordered(fromPosition, toPosition);
            reorder = false;
        }
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder oldHolder, int fromPos, RecyclerView.ViewHolder target, int toPosition, int x, int y) {
        super.onMoved(recyclerView, oldHolder, fromPos, target, toPosition, x, y);
        // Overwritten on every step of a drag, so clearView reports the last step's positions
        // rather than where the drag began.
        fromPosition = oldHolder.getAdapterPosition();
        this.toPosition = toPosition;
    }
}
