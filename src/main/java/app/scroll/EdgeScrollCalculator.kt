/*
 * Decides whether a pointer past an edge starts edge scrolling, in normal or reversed layout, and
 * computes the target offset and step. computeEdgeScroll clears its shared state and takes the
 * step from the head and tail positions. It scales the pointer's distance with scaleByZoom. In
 * reversed layout it mirrors the start edge across the container. When the pointer is past the
 * edge, it clamps the target, which is mirrored when reversed. It then rescales the step by the
 * pointer ratio or by an item's end. The step is returned in index in both the enabled and
 * disabled cases.
 */
package app.scroll

import com.zoho.grid.android.zgridview.utils.GridUtils2

class EdgeScrollCalculator {
    abstract class EdgeScrollInput {
        abstract val isReversed: Boolean
        abstract val head: Float
        abstract val tail: Float
        abstract val viewStart: Float
        abstract val startPadding: Float
        abstract val pointer: Float
        abstract val originOffset: Float
        abstract val duration: Float
        abstract val midPoint: Float
        abstract val maxOffset: Float
        abstract val endPadding: Int
        abstract val itemCount: Int
        abstract val index: Int
        abstract val containerSize: Int
        abstract val extent: Float

        abstract fun getItemStart(index: Int): Float
        abstract fun getItemSize(index: Int): Float
        abstract fun applyOffset(offset: Float)
        abstract fun applyDelta(delta: Float)
    }

    class EdgeScrollState {
        var isEnabled: Boolean = false
        var index: Int = 0
        var offset: Float = 0.0f
    }

    private val state = EdgeScrollState()

    fun computeEdgeScroll(input: EdgeScrollInput): EdgeScrollState {
        state.isEnabled = false
        state.index = 0
        state.offset = 0.0f

        // Reversed layout swaps the roles of head and tail, so the step becomes head - tail
        // instead of tail - head.
        val start = if (input.isReversed) input.head else input.tail
        val end = if (input.isReversed) input.tail else input.head
        var delta = (start - end).toInt()

        var viewStart = input.viewStart + input.startPadding
        val scaledPointer = GridUtils2.scaleByZoom(
            input.pointer - input.originOffset,
            input.duration
        )

        // In reversed layout the start edge is measured from the far side of the container
        if (input.isReversed) {
            // With containerSize 1000, viewStart 100, startPadding 20 and endPadding 30, the start
            // edge becomes 1000 - 120 - 30 = 850.
            viewStart = input.containerSize - viewStart - input.endPadding
        }

        if (scaledPointer > input.maxOffset - viewStart) {
            state.isEnabled = true

            // Reversed layout moves the target from maxOffset in the opposite direction for the
            // same step.
            var targetOffset = if (input.isReversed) {
                input.maxOffset - delta
            } else {
                input.maxOffset + delta
            }

            // The target is clamped between viewStart and this bound, mirrored in reversed layout.
            // A target past the start edge lands one unit inside it rather than on viewStart.
            val maxOffset = input.viewStart + input.extent - input.endPadding
            if (input.isReversed) {
                val reversedMax = input.containerSize - maxOffset - input.endPadding
                if (targetOffset > viewStart) {
                    targetOffset = viewStart - 1.0f
                } else if (targetOffset < reversedMax) {
                    targetOffset = reversedMax
                }
            } else if (targetOffset < viewStart) {
                targetOffset = viewStart + 1.0f
            } else if (targetOffset > maxOffset) {
                targetOffset = maxOffset
            }

            state.offset = targetOffset

            if (delta <= 0) {
                // The distance is measured from the start edge toward the target in either layout.
                // Reversed with viewStart 850 and target 800 gives 50, so scaledPointer 25 turns a
                // step of -8 into -4.
                val distanceFromStart = if (input.isReversed) viewStart - targetOffset else targetOffset - viewStart
                delta = (delta * (scaledPointer / distanceFromStart)).toInt()
            } else {
                // An index above itemCount is stepped back by one before the end of its item is
                // read.
                val targetIndex = if (input.index > input.itemCount) {
                    input.index - 1
                } else {
                    input.index
                }
                val nextStart = GridUtils2.scaleByZoom(
                    input.getItemStart(targetIndex) + input.getItemSize(targetIndex),
                    input.duration
                )
                // A positive step is rescaled only when that item end lies beyond twice midPoint,
                // by how far the end passes midPoint relative to midPoint minus endPadding.
                if (nextStart > input.midPoint * 2) {
                    delta = (delta * (nextStart - input.midPoint) / (input.midPoint - input.endPadding)).toInt()
                }
            }
        } else {
            state.isEnabled = false
        }

        state.index = delta
        return state
    }
}
