/*
 * Decides whether a pointer past an edge starts an edge fling, and computes the fling's offset and
 * step. computeEdgeFling clears its shared state and scales the pointer's distance from the origin
 * with scaleByZoom. It compares that distance with the room between maxOffset and the view start.
 * Past that point, it clamps a target offset and rescales the step, which is stored in index.
 */
package app.scroll

import com.zoho.grid.android.zgridview.utils.GridUtils2

class EdgeFlingCalculator {
    abstract class EdgeFlingInput {
        abstract val leadingEdge: Float
        abstract val leadingPadding: Float
        abstract val pointerX: Float
        abstract val originX: Float
        abstract val duration: Float
        abstract val maxOffset: Float
        abstract val trailingPadding: Float
        abstract val trailingLength: Int
        abstract val index: Int
        abstract val count: Int
        abstract val targetOffset: Float
        abstract val currentOffset: Float
        abstract val distanceLimit: Float

        abstract fun getItemStart(index: Int): Float
        abstract fun getItemSize(index: Int): Float
    }

    class EdgeFlingState {
        var isEnabled: Boolean = false
        var index: Int = 0
        var offset: Float = 0.0f
    }

    private val state = EdgeFlingState()

    fun computeEdgeFling(input: EdgeFlingInput): EdgeFlingState {
        state.index = 0
        state.offset = 0.0f
        state.isEnabled = false

        // The step starts as the truncated gap between target and current offset, and its sign
        // picks the rescaling branch below.
        var delta = (input.targetOffset - input.currentOffset).toInt()
        var viewStart = input.leadingEdge + input.leadingPadding
        val scaledPointer = GridUtils2.scaleByZoom(input.pointerX - input.originX, input.duration)

        if (scaledPointer > input.maxOffset - viewStart) {
            state.isEnabled = true

            var targetOffset = input.maxOffset + delta
            val maxOffset = input.leadingEdge + input.trailingPadding - input.trailingLength
            // A target before viewStart lands one unit past it, and one beyond the upper bound is
            // capped there.
            if (targetOffset < viewStart) {
                targetOffset = viewStart + 1
            } else if (targetOffset > maxOffset) {
                targetOffset = maxOffset
            }

            state.offset = targetOffset

            if (delta <= 0) {
                // A step of -10 with scaledPointer 50 and a target 100 past viewStart becomes -10
                // * 0.5 = -5.
                delta = (delta * (scaledPointer / (targetOffset - viewStart))).toInt()
            } else {
                // An index above count is stepped back by one before the end of its item is read.
                val targetIndex = if (input.index > input.count) {
                    input.index - 1
                } else {
                    input.index
                }
                val nextStart = GridUtils2.scaleByZoom(
                    input.getItemStart(targetIndex) + input.getItemSize(targetIndex),
                    input.duration
                )
                // A positive step is rescaled only when that item end lies beyond twice
                // distanceLimit.
                if (nextStart > input.distanceLimit * 2) {
                    delta = (delta * (nextStart - input.distanceLimit) / (input.distanceLimit - input.trailingLength)).toInt()
                }
            }
        } else {
            state.isEnabled = false
        }

        // The step is stored in index whether or not the fling is enabled.
        state.index = delta
        return state
    }
}
