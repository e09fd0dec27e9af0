package com.zoho.sheet.android.zscomponents.animation

/**
 * Immutable flags for one slide transition; by default it animates and starts not visible.
 */
data class ZSSlideAnimationState(
    val show: Boolean,
    val isStartView: Boolean,
    val isInitiallyVisible: Boolean = false,
    val animate: Boolean = true
)
