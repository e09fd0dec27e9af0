/*
 * Touch listener that forwards every event to a GestureDetector. A fling whose vertical travel
 * exceeds MIN_SWIPE_DISTANCE_Y in either direction calls swipeDown. swipeDown has an empty body
 * here, so a subclass overrides it to act.
 */
package com.zoho.zohoone.launcher;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeListener implements View.OnTouchListener{
    GestureDetector gestureDetector;
    /**
     * Compared with the raw pixel difference in getY. A fling from 200 to 350 gives 150 and
     * triggers; one from 200 to 260 gives 60 and does not.
     */
    private static final int MIN_SWIPE_DISTANCE_Y = 100;

    public SwipeListener(Context context){
        gestureDetector = new GestureDetector(context,new GestureListener());
    }

    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void swipeDown(){
    }



    public class GestureListener extends GestureDetector.SimpleOnGestureListener {


        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The check skips a fling reported without both the start and end events.
            if(e1!=null && e2!=null){
                final float diffY = e2.getY() - e1.getY();
                if (Math.abs(diffY) > MIN_SWIPE_DISTANCE_Y) {
                    swipeDown();
                }
            }
            // The default result is returned, so the fling is not reported as consumed even after
            // swipeDown runs.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }
}
