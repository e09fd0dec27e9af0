/*
 * Entry point for sheet drag handling inside a pointer input block: it builds a spline decay from
 * this scope's density and runs DragLoop in a child coroutine scope with the caller's sheet
 * settings.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.splineBasedDecay
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

internal suspend fun PointerInputScope.DragPointerInput(
    topDraggableHeight: Float,
    updatedHeight: Animatable<Float, AnimationVector1D>,
    isDragDown: Ref.BooleanRef,
    defaultHeight: Float,
    expandable: Boolean,
    onViewClosed: () -> Unit,
    dragEnabledDelegate: State<Boolean>,
    minHeight: Float,
    dismissible: Boolean,
    maxHeightDelegate: State<Float>
) {
    // PointerInputScope is a Density, so the decay's fling distances follow the screen density.
    val decay = splineBasedDecay<Float>(this)
    // coroutineScope supplies the CoroutineScope that DragLoop passes to each drag handler, and it
    // does not return until DragLoop and anything launched in it finish.
    coroutineScope {
        DragLoop(
            this@DragPointerInput, topDraggableHeight, updatedHeight, decay,
            isDragDown, defaultHeight, expandable, onViewClosed, dragEnabledDelegate,
            minHeight, dismissible, maxHeightDelegate
        )
    }
}
