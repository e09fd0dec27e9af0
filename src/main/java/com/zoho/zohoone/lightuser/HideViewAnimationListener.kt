package com.zoho.zohoone.lightuser

import android.view.View
import android.view.animation.Animation

/**
 * A class, implementing [Animation.AnimationListener] that hides a [view] once animation ends.
 */
class HideViewAnimationListener(private val view: View) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
        // empty
    }

    /**
     * GONE rather than INVISIBLE, so the view also stops taking layout space once the animation
     * ends.
     */
    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation) {
        // empty
    }
}
