/*
 * Drives swipe gestures on the settings lists. Each swipe is passed to a listener together with
 * the row's adapter position. For saved-search and history rows, every drawing, selection and
 * clearing step goes through the default ItemTouchHelper UI util and is applied to the row's
 * foreground layout only, so the foreground slides while the layout behind it stays in place and
 * is uncovered. Drag and swipe directions come from the constructor.
 */
package com.zoho.searchsdk.listeners;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.adapters.SettingsHistoryAdapter;
import com.zoho.searchsdk.adapters.SettingsSavedSearchAdapter;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    /**
     * Accepts every drag target without moving any adapter data; this only matters when drag
     * directions are enabled.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the adapter changed since the
        // last layout, so the listener must handle that value.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    /**
     * For the two known holder types only the foreground is translated by dX and dY. Super is not
     * called, so any other holder gets nothing drawn here and does not move visually during a
     * swipe.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if(viewHolder instanceof SettingsSavedSearchAdapter.ViewHolder) {
            RelativeLayout viewForeground = ((SettingsSavedSearchAdapter.ViewHolder) viewHolder).viewForeground;
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, viewForeground, dX, dY, actionState, isCurrentlyActive);
        }
        else if(viewHolder instanceof SettingsHistoryAdapter.ViewHolder) {
            RelativeLayout viewForeground = ((SettingsHistoryAdapter.ViewHolder) viewHolder).viewForeground;
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, viewForeground, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if(viewHolder instanceof SettingsSavedSearchAdapter.ViewHolder) {
            RelativeLayout viewForeground = ((SettingsSavedSearchAdapter.ViewHolder) viewHolder).viewForeground;
            ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, viewForeground, dX, dY, actionState, isCurrentlyActive);
        }
        else if(viewHolder instanceof SettingsHistoryAdapter.ViewHolder) {
            RelativeLayout viewForeground = ((SettingsHistoryAdapter.ViewHolder) viewHolder).viewForeground;
            ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, viewForeground, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Applies the default selected state to the foreground instead of the whole row; other holder
     * types get none, since super is not called.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if(viewHolder instanceof SettingsSavedSearchAdapter.ViewHolder) {
            RelativeLayout viewForeground = ((SettingsSavedSearchAdapter.ViewHolder) viewHolder).viewForeground;
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(viewForeground);
        }
        else if(viewHolder instanceof SettingsHistoryAdapter.ViewHolder) {
            RelativeLayout viewForeground = ((SettingsHistoryAdapter.ViewHolder) viewHolder).viewForeground;
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(viewForeground);
        }
    }

    /**
     * Resets the foreground's swipe translation when the interaction ends, so a recycled row
     * starts unshifted; other holder types are left as they are.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if(viewHolder instanceof SettingsSavedSearchAdapter.ViewHolder) {
            RelativeLayout viewForeground = ((SettingsSavedSearchAdapter.ViewHolder) viewHolder).viewForeground;
            ItemTouchHelper.Callback.getDefaultUIUtil().clearView(viewForeground);
        }
        else if(viewHolder instanceof SettingsHistoryAdapter.ViewHolder) {
            RelativeLayout viewForeground = ((SettingsHistoryAdapter.ViewHolder) viewHolder).viewForeground;
            ItemTouchHelper.Callback.getDefaultUIUtil().clearView(viewForeground);
        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the swiped holder, the swipe
     * direction flag and the holder's adapter position.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
