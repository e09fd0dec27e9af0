/*
 * A RecyclerView smooth scroller whose speed is a fixed time per pixel instead of the default,
 * which depends on screen density.
 */
package com.zoho.zohoone.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * At 0.5 ms per pixel, a 1000 px scroll takes about 500 ms on any screen density.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 0.5f // milliseconds per pixel; larger = slower scroll
    }

    override fun calculateTimeForScrolling(distance: Int): Int {
        return super.calculateTimeForScrolling(distance)
    }
}
