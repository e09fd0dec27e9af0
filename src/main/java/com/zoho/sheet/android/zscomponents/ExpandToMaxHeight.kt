/*
 * When the flag is set, jumps the height straight to the value maxHeight holds at call time, with
 * no animation; otherwise does nothing.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

internal suspend fun expandToMaxHeight(
    expandedToMaxHeight: Boolean,
    updatedHeight: Animatable<Float, AnimationVector1D>,
    maxHeight: State<Float>
) {
    if (expandedToMaxHeight)
        updatedHeight.snapTo(maxHeight.value)
}
