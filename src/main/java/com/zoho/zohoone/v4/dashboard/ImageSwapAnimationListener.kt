package com.zoho.zohoone.v4.dashboard

import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.widget.ImageView

/**
 * When the current animation ends, shows [drawable] in the image view
 * and starts [nextAnimation] on it.
 */
internal class ImageSwapAnimationListener(
    private val imageView: ImageView?,
    private val drawable: Drawable,
    private val nextAnimation: Animation
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) = Unit

    /**
     * The image swaps only after the outgoing animation ends. imageView must be non-null by then.
     */
    override fun onAnimationEnd(animation: Animation) {
        imageView!!.setImageDrawable(drawable)
        // Replaces any listener already on the follow-up animation, so its end does not trigger
        // another swap.
        nextAnimation.setAnimationListener(NoOpAnimationListener())
        imageView.startAnimation(nextAnimation)
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
