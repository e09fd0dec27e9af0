/*
 * Drives the bottom sheet's height from touch. Each round waits for a pointer down; if it lands in
 * the top draggable strip, the round stops any running animation and lets DragAwaitBlock follow
 * the drag. It then settles the height at 0, defaultHeight or the maximum, chosen from a decay
 * projection of the release velocity. Rounds repeat while isDragEnabled allows, and onViewClosed
 * fires when a settle ends at exactly 0. isDragDown is written during the drag and read here to
 * pick the direction.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.DragLoop(
    pointerScope: PointerInputScope,
    topDraggableHeight: Float,
    updatedHeight: Animatable<Float, AnimationVector1D>,
    decay: DecayAnimationSpec<Float>,
    isDragDown: Ref.BooleanRef,
    defaultHeight: Float,
    expandable: Boolean,
    onViewClosed: () -> Unit,
    dragEnabledDelegate: State<Boolean>,
    minHeight: Float,
    dismissible: Boolean,
    maxHeightDelegate: State<Float>
) {
    while (isDragEnabled(dragEnabledDelegate)) {
        val change = pointerScope.awaitPointerEventScope { ChangeAwaiter() }
        val initialY = change.first.y

        // Only a drag that starts within the top draggable area moves the sheet
        if (initialY < topDraggableHeight) {
            // Stopping first lets the finger take over a sheet that is still settling, instead of
            // the animation and the drag both writing the value.
            updatedHeight.stop()

            // A fresh tracker per gesture keeps velocities from earlier drags out of this release.
            val velocityTracker = VelocityTracker()
            pointerScope.awaitPointerEventScope {
                DragAwaitBlock(
                    change, expandable, updatedHeight,
                    defaultHeight, isDragDown, this@DragLoop,
                    velocityTracker, minHeight, dismissible, maxHeightDelegate
                )
            }
            val scaledVelocity = velocityTracker.calculateVelocity().y
            // Projects where the height would come to rest if it kept decaying from its current
            // value at the release velocity.
            val targetOffsetY = decay.calculateTargetValue(updatedHeight.value, scaledVelocity)

            if (targetOffsetY >= 0) {
                if (isDragDown.element) {
                    // A 50-unit band below defaultHeight decides closing: with a default of 400, a
                    // downward target of 340 closes the sheet, while 360 returns it to 400.
                    if (targetOffsetY <= (defaultHeight - 50f)) {
                        updatedHeight.animateTo(0f, initialVelocity = scaledVelocity)
                    } else {
                        updatedHeight.animateTo(defaultHeight, initialVelocity = scaledVelocity)
                    }
                } else {
                    // Upward, a target past defaultHeight plus 50 expands only when expandable;
                    // otherwise the sheet snaps back to defaultHeight without the release
                    // velocity.
                    if (targetOffsetY > (defaultHeight + 50f) && expandable) {
                        updatedHeight.animateTo(
                            maxHeight(maxHeightDelegate),
                            initialVelocity = scaledVelocity
                        )
                    } else {
                        updatedHeight.animateTo(defaultHeight)
                    }
                }
            } else {
                if (isDragDown.element) {
                    // When bottom sheet is dragging down
                    updatedHeight.animateTo(0f, initialVelocity = scaledVelocity)
                } else {
                    // With a negative target, an upward release on a non-expandable sheet starts
                    // no animation, so the height stays where the drag left it.
                    if (expandable)
                        updatedHeight.animateTo(
                            maxHeight(maxHeightDelegate),
                            initialVelocity = scaledVelocity
                        )
                }
            }
            // animateTo suspends until the settle ends, so this reads the final settled value.
            if (updatedHeight.value == 0f) {
                onViewClosed()
            }
        }
    }
}
