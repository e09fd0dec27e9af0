/*
 * Drives drag-to-reorder for the security policy list. Only vertical drags are allowed and swiping
 * is off. The row whose domain is "default" cannot be dragged, and no row can be dragged while a
 * search is active. Each move step goes to the adapter listener, and onMoved records that step's
 * positions. When the drag ends, clearView passes those positions to the view holder through
 * onItemReleased. The reorder flag links the two, so a press without a move reports no release.
 */
package com.zoho.zohoone.securitypolicy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.SecurityPolicy;
import com.zoho.zohoone.listener.ItemTouchHelperAdapterListener;
import com.zoho.zohoone.listener.ItemTouchHelperViewHolderListener;

public class TouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Positions of the latest move step, written in onMoved and read in clearView.
     */
    private int fromPosition, toPosition;
    /**
     * True from an accepted move until the drag ends in clearView.
     */
    private boolean reorder = false;
    public final ItemTouchHelperAdapterListener itemTouchHelperAdapter;

    public TouchHelperCallback(ItemTouchHelperAdapterListener itemTouchHelperAdapter) {
        this.itemTouchHelperAdapter = itemTouchHelperAdapter;

    }


    @Override
    public boolean isLongPressDragEnabled() {
        return super.isLongPressDragEnabled();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The policy under the touched row, found by the holder's adapter position, decides its
        // flags.
        SecurityPolicy securityPolicy = itemTouchHelperAdapter.getSecurityPolicy(viewHolder.getAdapterPosition());
        String domainName = securityPolicy.getDomainName();
        // With a search active no row moves. Otherwise the "default" policy stays fixed and every
        // other row may go up or down. The swipe flags are always 0.
        if (!itemTouchHelperAdapter.isSecurityPolicySearched()) {
            if (domainName.equals("default")) {
                return makeMovementFlags(0, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
        } else {
            return makeMovementFlags(0, 0);

        }


    }


    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

        // Refuses a drop onto a row of another view type, which also leaves reorder unset.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {

            return false;
        }

        // Notify the adapter of the move
        itemTouchHelperAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        reorder = true;

        return true;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }


    /**
     * Left empty because no row is given swipe flags.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {

        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            ItemTouchHelperViewHolderListener itemTouchHelperViewHolder = (ItemTouchHelperViewHolderListener) viewHolder;
            itemTouchHelperViewHolder.onItemSelected();
        }

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        ItemTouchHelperViewHolderListener itemTouchHelperViewHolder = (ItemTouchHelperViewHolderListener) viewHolder;
        itemTouchHelperViewHolder.onItemClear();
        // Release is reported once per drag that actually moved, and the flag is cleared so the
        // next drag starts fresh.
        if (reorder) {
            itemTouchHelperViewHolder.onItemReleased(fromPosition, toPosition);
            reorder = false;
        }

    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        // Overwritten on each step, so after crossing several rows these hold only the last step's
        // values.
        fromPosition = viewHolder.getAdapterPosition();
        toPosition = toPos;
    }
}
