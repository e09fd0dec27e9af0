/*
 * Runs the tracked part of one sheet drag. The down pointer's id goes to Compose's drag, which
 * follows that pointer until it lifts or is cancelled. A new ZSBottomSheetDragHandler, built from
 * all the sheet arguments, receives each change along the way.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.gestures.drag

/**
 * Returns the Boolean from drag for this pointer's id. DragHandler gets the velocity tracker and
 * isDragDown, and DragLoop reads both after this block returns.
 */
internal suspend fun AwaitPointerEventScope.DragAwaitBlock(
    change: Pair<Offset, PointerId>,
    expandable: Boolean,
    updatedHeight: Animatable<Float, AnimationVector1D>,
    defaultHeight: Float, isDragDown: Ref.BooleanRef,
    coroutineScope: CoroutineScope,
    velocityTracker: VelocityTracker,
    minHeight: Float,
    dismissible: Boolean,
    maxHeightDelegate: State<Float>
): Boolean {
    // The handler is built anew on every call, so anything the caller needs afterwards must travel
    // through the passed objects, such as velocityTracker and isDragDown.
    return drag(
        change.second,
        ZSBottomSheetDragHandler(
            expandable, updatedHeight, defaultHeight, isDragDown,
            coroutineScope, velocityTracker, minHeight, dismissible, maxHeightDelegate
        )
    )
}
