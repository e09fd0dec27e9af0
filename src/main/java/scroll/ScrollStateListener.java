/*
 * Turns RecyclerView scroll callbacks into start, stop, hide and show hooks for subclasses to
 * override. Distance is summed only in the direction that would flip visibility, and a flip fires
 * once that sum passes 20 pixels.
 */
package scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's scroll listener told when the user starts and stops scrolling, and when the list
 * scrolls down (hide what floats over it) or up (show it again).
 */
public abstract class ScrollStateListener extends RecyclerView.OnScrollListener {
    private static final int HIDE_THRESHOLD = 20;
    private int scrolledDistance;
    private boolean controlsVisible = true;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only dragging and idle are reported; the settling state after a fling triggers neither
        // hook.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            onScrollStarted();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollStopped();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This check runs before the current dy is added, so with dy 15 then 10 the sum reaches 25
        // and the third call hides.
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        // Movement against the pending flip is neither added nor a reset: down 15 then up 10
        // leaves 15.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public void onScrollStarted() {
    }

    public void onScrollStopped() {
    }

    public void onHide() {
    }

    public void onShow() {
    }
}
