package com.zoho.zohoone.lightuser

import android.view.View
import android.view.animation.Animation

/**
 * A class, implementing [Animation.AnimationListener] that shows a [view] once animation ends.
 */
class ShowViewAnimationListener(private val view: View) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
        // empty
    }

    /**
     * Visibility changes only at the end, so during the animation the view keeps whatever
     * visibility it had before.
     */
    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationStart(animation: Animation) {
        // empty
    }
}
