/*
 * Turns detected gestures into view actions. Double taps animate between minimum and maximum zoom
 * around the tap point, and single and long taps go to the view's click handlers. Flings replace
 * any running FlingAnimator with a new one stored on the view.
 */
package com.zoho.desk.image

import android.view.GestureDetector
import android.view.MotionEvent

class ZoomGestureListener(
    private val zoomView: ZDZoomableImageView,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Ignored unless no touch mode is active, so a drag or fling blocks the zoom toggle.
        if (zoomView.touchMode != TouchMode.NONE) return false

        // Equality is exact: only a view sitting at minZoom zooms to maxZoom, and any other level,
        // even one between the two, returns to minZoom.
        val targetScale: Float = when {
            zoomView.currentZoom == zoomView.minZoom -> zoomView.maxZoom
            else -> zoomView.minZoom
        }

        val runnable: Runnable = ZoomAnimator(zoomView, targetZoom = targetScale, focusX = e.x, focusY = e.y, allowOverscroll = false)
        zoomView.scheduleAnimation(runnable)

        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return zoomView.performClick()
    }

    override fun onLongPress(e: MotionEvent) {
        zoomView.performLongClick()
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        //cancel previous fling
        zoomView.flingAnimator?.let {
            // The old scroller is stopped and the mode reset to NONE before the new animator is
            // built, and the FlingAnimator constructor then leaves the view in FLING mode.
            if (it.scroller != null) {
                it.imageView.setTouchMode(TouchMode.NONE)
                it.scroller?.stop()
            }
        }

        //start new fling
        val runnable: FlingAnimator = FlingAnimator(zoomView, velocityX.toInt(), velocityY.toInt())

        zoomView.scheduleAnimation(runnable)
        zoomView.flingAnimator = runnable

        return super.onFling(e1, e2, velocityX, velocityY)
    }


}
