/*
 * Handles each vertical drag event for a bottom sheet. It works out the new height from the
 * pointer's movement and snaps the shared Animatable to it in a coroutine. It records whether the
 * drag went down in the shared isDragDown flag and feeds positions to the velocity tracker. It
 * widens the Animatable's bounds to min and max height, which clamp later height changes, and then
 * consumes the event.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ZSBottomSheetDragHandler(
    private val expandable: Boolean,
    private val updatedHeight: Animatable<Float, AnimationVector1D>,
    private val defaultHeight: Float,
    private val isDragDown: Ref.BooleanRef,
    private val scope: CoroutineScope,
    private val velocityTracker: VelocityTracker,
    private val minHeight: Float,
    private val dismissible: Boolean,
    private val maxHeight: State<Float>
): (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        // Dragging up grows the sheet; a non-expandable sheet never grows past its default height
        val verticalDragHeight: Float
        if (expandable)
            verticalDragHeight = updatedHeight.value - change.positionChange().y
        else {
            verticalDragHeight = (updatedHeight.value - change.positionChange().y).coerceAtMost(defaultHeight)
        }
        // For example, at height 400 a pointer move of y = 30 gives 370, which is a downward drag;
        // at a capped default of 400, a move of -50 still gives 400, which is not a downward drag.
        isDragDown.element = verticalDragHeight < updatedHeight.value
        scope.launch {
            dragToHeight(updatedHeight, verticalDragHeight)
        }

        // Records time and position for every event so a drag velocity can be worked out from the
        // samples.
        velocityTracker.addPosition(change.uptimeMillis, change.position)

        if (isDragDown.element) {
            // Bounds are only widened when both the current and the max height are above
            // minHeight, so the lower bound stays under the upper bound.
            if (updatedHeight.value > minHeight && maxHeight.value > minHeight)
                updatedHeight.updateBounds(minHeight, maxHeight.value)
        } else if (expandable) {
            if (updatedHeight.value >= minHeight && updatedHeight.value < minHeight && !dismissible) {
                updatedHeight.updateBounds(minHeight, minHeight)
                change.consume()
                return
            } else if (maxHeight.value > minHeight)
            updatedHeight.updateBounds(minHeight, maxHeight.value)
        }
        // Consuming the change marks the drag as handled, so other pointer handlers can see it was
        // used.
        change.consume()
    }
}
