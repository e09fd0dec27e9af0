/*
 * Reveals a background view inside one row by horizontal touch. Dragging left slides the
 * background in from the right edge, and on release it rests at half the row width. A later touch
 * on the same row that drags right pushes the background back off the edge. The listener keeps its
 * own state across gestures (whether the row is open, the last open background and its position),
 * and each gesture runs DOWN, then MOVE events, then UP or CANCEL, which clear the per-gesture
 * fields.
 */
package com.zoho.searchsdk.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class SwipeListner implements View.OnTouchListener {

    private LinearLayout linearLayout;
    private View mDownView;
    private int mViewWidth = 1;

    private int mFgID;
    private int mBgID;

    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    private VelocityTracker mVelocityTracker;
    private int mDownPosition;
    int position;
    private int mSlop;
    private int mMinFlingVelocity;
    private int mMaxFlingVelocity;
    private View mBgView;
    Context context;

    private float mFinalDelta;
    private boolean swiped;
    private View mPreviousBgView;
    private int mPreviousPosition;
    private int mSwipingSlop;
    private boolean isSameViewSwipe;
    private int animationSpeed;
    public SwipeListner(Context context,LinearLayout linearLayout, int resID, int backID, int position) {
        this.context = context;
        mFgID = resID;
        mBgID = backID;
        this.position = position;

        ViewConfiguration vc =
                ViewConfiguration.get(linearLayout.getContext());
        mSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        this.linearLayout = linearLayout;
        this.isSameViewSwipe = false;
        this.swiped = false;
        this.mViewWidth = 1;
        this.animationSpeed = 100;
        // The width is read here and again on each down event while it is below 2, because
        // getWidth returns 0 until the layout has been measured and placed.
        if (mViewWidth < 2) {
            mViewWidth = linearLayout.getWidth();
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return handleTouchEvent(event);
    }
    private boolean handleTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (mViewWidth < 2) {
                    mViewWidth = linearLayout.getWidth();
                }

                mDownView = linearLayout;
                if (mDownView != null) {
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    mDownPosition = position;

                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(event);

                    mBgView = mDownView.findViewById(mBgID);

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
                // Returns false so the touched view's own touch handling still runs for the down
                // event.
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

                // On release, a row dragged open in this gesture animates to rest at half the
                // width; a drag that never opened it resets the background to translation 0 and
                // hides it.
                if(!isSameViewSwipe) {
                    if (swiped) {
                        mBgView.setVisibility(View.VISIBLE);
                        mBgView.animate().translationX(mViewWidth / 2).setDuration(animationSpeed);
                    } else {
                        mBgView.setTranslationX(0);
                        mBgView.setVisibility(View.GONE);
                    }

                } else {
                    // On a second gesture on an open row, the background slides off the right edge
                    // and the open state is cleared, however far the finger moved.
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
                // A swipe starts only when the finger has moved left past the touch slop and the
                // vertical travel is under half the horizontal; right drags never start one, so
                // mSwipingSlop is always +mSlop here.
                if (!mSwiping && deltaX > mSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    mSwiping = true;
                    mSwipingSlop = (deltaX > 0 ? mSlop : -mSlop);
                }

                if(!isSameViewSwipe) {
                    // Example with width 1000 and slop 20: at deltaX 30 the background sits at
                    // translationX 20 - 30 + 1000 = 990, just inside the right edge. It keeps
                    // following the finger until 1000 - deltaX + 20 reaches 500, at deltaX 520;
                    // after that it stays where it was last placed.
                    if (mSwiping && mViewWidth - deltaX + mSwipingSlop > mViewWidth / 2 && deltaX > 0) {
                        mBgView.setTranslationX(mSwipingSlop - deltaX + mViewWidth);
                        mBgView.setVisibility(View.VISIBLE);
                        swiped = true;
                        mPreviousBgView = mBgView;
                        mPreviousPosition = mDownPosition;
                        return true;
                    }

                }  else {
                    // Dragging an open row to the right: with width 1000, deltaX -100 puts the
                    // background at 500 + 100 = 600, and updates stop once the drag passes 500
                    // pixels.
                    if(deltaX < 0 && mViewWidth / 2 + deltaX > 0) {
                        mBgView.setTranslationX(mViewWidth / 2 - deltaX);
                        mBgView.setVisibility(View.VISIBLE);
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
