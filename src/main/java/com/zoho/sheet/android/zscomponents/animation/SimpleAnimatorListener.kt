/*
 * Implements every Animator.AnimatorListener callback as an empty body, so subclasses override
 * only the events they care about.
 */
package com.zoho.sheet.android.zscomponents.animation

import android.animation.Animator

open class SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
