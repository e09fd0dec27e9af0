/*
 * Gives every row of a RecyclerView the same reveal gesture. The touched row is found by hit
 * testing the raw touch point against the children, and that row's background view, looked up by
 * id, slides in from the right while the finger drags left. On release it rests so that its own
 * width shows at the right edge. State on which row is open persists across gestures: a touch on
 * the same row that drags right slides the background off again, and a touch on another row closes
 * the open one. Both item touch listener methods feed their events through the shared
 * handleTouchEvent.
 */
package com.zoho.searchsdk.listeners;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeableRecyclerViewTouchListener extends View implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    LinearLayout layout;
    private View mDownView;
    private int mViewWidth = 1;

    private int mFgID;
    private int mBgID;

    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    private VelocityTracker mVelocityTracker;
    private int mDownPosition;
    private int mSlop;
    private View mBgView;
    Context context;

    private float mFinalDelta;
    private boolean swiped;
    private View mPreviousBgView;
    private int mPreviousPosition;
    private int mSwipingSlop;
    private boolean isSameViewSwipe;
    private int animationSpeed;
    private int bgViewWidth;
    public SwipeableRecyclerViewTouchListener(Context context,RecyclerView recyclerView, LinearLayout linearLayout, int resID, int backID) {
        super(recyclerView.getContext());
        this.context = context;
        layout = linearLayout;
        mFgID = resID;
        mBgID = backID;

        mSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        this.recyclerView = recyclerView;
        this.isSameViewSwipe = false;
        this.swiped = false;
        this.mViewWidth = 1;
        this.animationSpeed = 100;

        // The RecyclerView usually has width 0 before layout, so the width is re-read while it is
        // below 2 on each intercept, touch and down event.
        if (mViewWidth < 2) {
            mViewWidth = recyclerView.getWidth();
        }
    }
    /**
     * Left empty, so a child's request to stop interception changes nothing in this listener.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mViewWidth < 2) {
            mViewWidth = recyclerView.getWidth();
        }
        // Touches outside every row return false without updating any gesture state.
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if (childView != null) {
            // Find the child view that was touched (perform a hit test)
            Rect rect = new Rect();
            int childCount = recyclerView.getChildCount();
            final int[] listViewCoords = new int[2];
            recyclerView.getLocationOnScreen(listViewCoords);
            // getHitRect gives bounds in RecyclerView coordinates, so the raw screen point is
            // shifted by the list's screen location; for example, a list at screen (0, 200) turns
            // a raw (50, 450) into (50, 250).
            int x = (int) e.getRawX() - listViewCoords[0];
            int y = (int) e.getRawY() - listViewCoords[1];
            View child;
            for (int i = 0; i < childCount; i++) {
                child = recyclerView.getChildAt(i);
                child.getHitRect(rect);
                if (rect.contains(x, y)) {
                    mDownView = child;
                    break;
                }
            }
            // Returning true here hands the rest of the gesture to onTouchEvent, which repeats
            // the hit test and passes the event on to handleTouchEvent.
            return handleTouchEvent(e);
        }

        return false;
    }

    /**
     * RecyclerView calls this only after onInterceptTouchEvent returned true, which happens once a
     * MOVE has positioned a background. The hit test refreshes mDownView, but the result of
     * handleTouchEvent is discarded here.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mViewWidth < 2) {
            mViewWidth = recyclerView.getWidth();
        }

        // Find the child view that was touched (perform a hit test)
        Rect rect = new Rect();
        int childCount = recyclerView.getChildCount();
        final int[] listViewCoords = new int[2];
        recyclerView.getLocationOnScreen(listViewCoords);
        int x = (int) e.getRawX() - listViewCoords[0];
        int y = (int) e.getRawY() - listViewCoords[1];
        View child;
        for (int i = 0; i < childCount; i++) {
            child = recyclerView.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                mDownView = child;
                break;
            }
        }
        handleTouchEvent(e);
    }

    private boolean handleTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (mViewWidth < 2) {
                    mViewWidth = recyclerView.getWidth();
                }

                // Find the child view that was touched (perform a hit test)
                Rect rect = new Rect();
                int childCount = recyclerView.getChildCount();
                final int[] listViewCoords = new int[2];
                recyclerView.getLocationOnScreen(listViewCoords);
                int x = (int) event.getRawX() - listViewCoords[0];
                int y = (int) event.getRawY() - listViewCoords[1];
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains(x, y)) {
                        mDownView = child;
                        break;
                    }
                }

                if(mDownView != null) {
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    // The adapter position, not the child view, identifies the open row, because
                    // recycled child views are reused for other positions; it is -1 (NO_POSITION)
                    // for a child being removed.
                    mDownPosition = recyclerView.getChildAdapterPosition(mDownView);

                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(event);

                    // Each row must contain a view with the background id, because MOVE and UP
                    // dereference mBgView; its width is stored for the resting and closing
                    // offsets.
                    mBgView = mDownView.findViewById(mBgID);
                    bgViewWidth = mBgView.getWidth();
                }
                // A new touch on another row closes the previously swiped one.
                if(swiped) {
                    if(mPreviousPosition == mDownPosition) {
                        isSameViewSwipe = true;
                    } else {
                        mPreviousBgView.animate().translationX(mViewWidth);
                        mPreviousBgView = null;
                        swiped = false;
                        isSameViewSwipe = false;
                    }
                }
                // Returning false keeps the down event from being intercepted, so the row still
                // receives it.
                return false;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (mVelocityTracker != null) {

                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                    mDownX = 0;
                    mDownY = 0;
                    mDownView = null;
                    mDownPosition = -1;
                    mSwiping = false;
                    mBgView = null;
                }

                break;
            }

            case MotionEvent.ACTION_UP: {
                if (mVelocityTracker == null) {

                    break;
                }

                float deltaX = mDownX - event.getRawX();
                mFinalDelta = deltaX;
                mVelocityTracker.addMovement(event);
                mVelocityTracker.computeCurrentVelocity(1000);

                // With width 1000 and a background 300 wide, an opened row rests at translationX
                // 700; a drag that never opened it resets the translation to 0 and hides the
                // background.
                if(!isSameViewSwipe) {
                    if (swiped) {
                        mBgView.setVisibility(View.VISIBLE);
                        bgViewWidth = mBgView.getWidth();
                        mBgView.animate().translationX(mViewWidth-bgViewWidth).setDuration(animationSpeed);
                    } else {
                        mBgView.setTranslationX(0);
                        mBgView.setVisibility(View.GONE);
                    }

                } else {
                    // A release after a second gesture on the open row slides the background off
                    // the right edge and clears the open state.
                    mBgView.animate().translationX(mViewWidth).setDuration(animationSpeed);
                    swiped = false;
                    isSameViewSwipe = false;
                    mPreviousBgView = null;
                }

                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mDownX = 0;
                mDownY = 0;
                mDownView = null;
                mDownPosition = -1;
                mSwiping = false;
                mBgView = null;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (mVelocityTracker == null) {
                    break;
                }

                mVelocityTracker.addMovement(event);
                float deltaX = mDownX - event.getRawX();
                float deltaY = mDownY - event.getRawY();
                // A swipe starts only after the finger moves left beyond the touch slop with
                // vertical travel under half the horizontal, so mSwipingSlop is always +mSlop.
                if (!mSwiping && deltaX > mSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    mSwiping = true;
                    mSwipingSlop = (deltaX > 0 ? mSlop : -mSlop);
                }

                if(!isSameViewSwipe) {
                    // While opening, the background tracks the finger from the right edge: width
                    // 1000, slop 20 and deltaX 30 give 990, and updates stop once deltaX reaches
                    // 520. Returning true makes RecyclerView intercept the rest of the gesture.
                    if (mSwiping && mViewWidth - deltaX + mSwipingSlop > mViewWidth / 2 && deltaX > 0) {
                        mBgView.setTranslationX(mSwipingSlop - deltaX + mViewWidth);
                        mBgView.setVisibility(View.VISIBLE);
                        swiped = true;
                        mPreviousBgView = mBgView;
                        mPreviousPosition = mDownPosition;
                        return true;
                    }

                }  else {
                    // Dragging the open row right moves the background with the finger from its
                    // resting offset: width 1000, background 300 and deltaX -100 give 800, until
                    // the drag passes half the width.
                    if(deltaX < 0 && mViewWidth / 2 + deltaX > 0) {
                        mBgView.setTranslationX(mViewWidth - bgViewWidth - deltaX);
                        mBgView.setVisibility(View.VISIBLE);
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
