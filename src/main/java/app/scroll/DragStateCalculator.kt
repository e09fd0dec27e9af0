/*
 * Derives drag start points, per-axis velocities and enabled flags from a pointer and its start
 * point. computeDrag resets the single shared DragState and fills it only when the input is not
 * locked. A locked input returns the reset state, with every flag false and every value zero.
 */
package app.scroll

import kotlin.math.abs

class DragStateCalculator {
    abstract class DragInput {
        abstract val x: Float
        abstract val y: Float
        abstract val startX: Float
        abstract val startY: Float
        abstract val velocityX: Float
        abstract val velocityY: Float
        abstract val isLocked: Boolean
    }

    class DragState {
        var isActive = false
        var startX = 0.0f
        var startY = 0.0f
        var deltaX = 0.0f
        var deltaY = 0.0f
        var isHorizontalEnabled = false
        var isVerticalEnabled = false
    }

    private val state = DragState()

    private fun reset() {
        state.isActive = false
        state.startX = 0.0f
        state.startY = 0.0f
        state.deltaX = 0.0f
        state.deltaY = 0.0f
        state.isHorizontalEnabled = false
        state.isVerticalEnabled = false
    }

    fun computeDrag(input: DragInput): DragState {
        reset()

        val velocityX = input.velocityX
        val velocityY = input.velocityY
        // The sign comes from the drag direction: a leftward drag gives a non-positive velocity,
        // otherwise its magnitude.
        var deltaX = if ((input.x - input.startX) < 0.0f) {
            if (velocityX > 0.0f) -velocityX else velocityX
        } else {
            abs(velocityX)
        }

        if (!input.isLocked) {
            state.isVerticalEnabled = true
            state.isHorizontalEnabled = true
            // With zero velocity on both axes, both axes are enabled but isActive stays false and
            // everything else stays zero.
            if (velocityX == 0.0f && velocityY == 0.0f) {
                return state
            }

            state.startX = input.startX
            // Movements shorter than 100 on an axis carry no velocity on that axis
            val deltaY = if (abs(input.startY - input.y) < 100.0f) {
                0.0f
            } else {
                velocityY
            }
            // With x 80 from startX the result is 0 even at velocity 500; at 120 the signed value
            // is kept.
            deltaX = if (!(abs(input.x - input.startX) < 100.0f)) deltaX else 0.0f
            // startY takes the current y, while startX above keeps the drag start.
            state.startY = input.y
            state.deltaX = deltaX
            state.deltaY = deltaY
            state.isActive = true
        }

        return state
    }
}
