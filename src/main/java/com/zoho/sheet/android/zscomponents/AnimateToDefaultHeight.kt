/*
 * Animates the sheet height to its default value when the sheet is visible, and otherwise leaves
 * the height unchanged.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun animateToDefaultHeight(
    isVisible: Boolean,
    updatedHeight: Animatable<Float, AnimationVector1D>,
    defaultHeight: Float
) {
    if (isVisible)
        updatedHeight.animateTo(defaultHeight)
}
