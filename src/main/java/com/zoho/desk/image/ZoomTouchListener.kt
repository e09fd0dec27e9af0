/*
 * Handles raw touches on the zoomable image. Every event first goes to the scale and gesture
 * detectors. In NONE, DRAG or FLING mode, a down cancels any fling and starts a drag, moves pan
 * the zoom matrix, and an up ends the drag. After every event the matrix is applied to the view
 * and the event is passed to the user listener.
 */
package com.zoho.desk.image

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

class ZoomTouchListener(private val zoomView: ZDZoomableImageView) : View.OnTouchListener {
    private val lastPoint: PointF = PointF()

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        zoomView.scaleDetector.onTouchEvent(event)
        zoomView.gestureDetector.onTouchEvent(event)
        val point = PointF(event.x, event.y)
        when (zoomView.touchMode) {
            TouchMode.NONE, TouchMode.DRAG, TouchMode.FLING -> {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Indexed assignment on a PointF calls set(x, y), which stores both
                        // coordinates as the drag origin.
                        lastPoint[point.x] = point.y

                        //cancel previous fling
                        zoomView.flingAnimator?.let {
                            if (it.scroller != null) {
                                it.imageView.setTouchMode(TouchMode.NONE)
                                it.scroller?.stop()
                            }
                        }

                        //take over drag
                        zoomView.setTouchMode(TouchMode.DRAG)
                    }
                    MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> zoomView.setTouchMode(TouchMode.NONE)
                    MotionEvent.ACTION_MOVE -> {

                        //drag
                        if (zoomView.touchMode === TouchMode.DRAG) {
                            var dx = point.x - lastPoint.x
                            val dy = point.y - lastPoint.y

                            if (zoomView.getScale() != 1f) {
                                // When the finger moves right (dx > 0), the check is whether the
                                // image can still scroll left (-1). The parent may intercept only
                                // once the image cannot go further that way.
                                val scrollDir: Int = if (dx > 0) -1 else 1
                                zoomView.parent?.requestDisallowInterceptTouchEvent(zoomView.canScrollHorizontally(scrollDir))
                            }

                            // Content no wider than the threshold locks horizontal panning, and
                            // the same rule locks vertical panning below.
                            if (zoomView.contentWidth <= zoomView.horizontalScrollThreshold) {
                                dx = 0f
                            }

                            var dy_temp: Float = dy
                            if (zoomView.contentHeight <= zoomView.verticalScrollThreshold) {
                                dy_temp = 0f
                            }

                            zoomView.zoomMatrix?.postTranslate(dx, dy_temp)
                            zoomView.fixTranslation()

                            // Moving the origin after each step makes the next move translate only
                            // by the new delta.
                            lastPoint[point.x] = point.y
                        }
                    }
                }
            }
            else -> {}
        }
        zoomView.setImageMatrix(zoomView.zoomMatrix)

        //user listener
        zoomView.getUserTouchListener()?.onTouch(v, event)

        // The user listener's return value is ignored; returning true keeps this view receiving
        // the rest of the gesture.
        return true
    }


}
