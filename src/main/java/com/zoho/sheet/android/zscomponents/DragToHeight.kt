/*
 * Moves the height to the dragged value at once, without animation, so it follows the finger.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun dragToHeight(
    updatedHeight: Animatable<Float, AnimationVector1D>,
    verticalDragHeight: Float
) {
    updatedHeight.snapTo(verticalDragHeight)
}
