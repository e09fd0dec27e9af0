/*
 * Computes a fling target position along one axis, or null when disabled. It starts from count as
 * the step and shrinks it when the scaled end of the item at position lies beyond the viewport. If
 * the step would pass the end or is negative, it uses the end instead. A negative final target
 * falls back to start.
 */
package app.scroll

class FlingPositionCalculator {
    abstract class FlingInput {
        abstract val isDisabled: Boolean
        abstract val startOffset: Float
        abstract val scrollOffset: Float
        abstract val viewportSize: Float
        abstract val viewSize: Float
        abstract val count: Int
        abstract val position: Int
        abstract val maxPosition: Int
        abstract val currentOffset: Float
        abstract val endInset: Float

        abstract fun getItemStart(index: Int): Float
        abstract fun getItemSize(index: Int): Float
        abstract fun getDistanceFor(distance: Float): Float
    }

    fun computeFlingPosition(input: FlingInput): Float? {
        if (input.isDisabled) {
            return null
        }

        val start = input.startOffset + input.scrollOffset
        val end = input.viewSize - input.endInset
        var snapAmount = input.count.toFloat()

        // A position beyond maxPosition reads the previous item.
        val effectivePosition = if (input.position > input.maxPosition) {
            input.position - 1
        } else {
            input.position
        }
        val distance = input.getDistanceFor(
            input.getItemStart(effectivePosition) + input.getItemSize(effectivePosition)
        )

        // With viewport 100, endInset 10 and count 30, a distance of 250 gives 30*90/150 = 18. A
        // distance of 150 takes the half-viewport rule, giving 30*40/100 = 12.
        if (distance > input.viewportSize * 2) {
            val remainder = distance - input.viewportSize
            snapAmount = (input.count * (input.viewportSize - input.endInset)) / remainder
        } else if (distance > input.viewportSize) {
            val remainder = distance - input.viewportSize / 2
            snapAmount = (input.count * ((input.viewportSize / 2) - input.endInset)) / remainder
        }

        val targetPosition = if (
            (input.currentOffset + snapAmount > end) || snapAmount < 0.0f
        ) {
            end + input.startOffset
        } else {
            start + snapAmount
        }

        return if (targetPosition < 0.0f) {
            start
        } else {
            targetPosition
        }
    }
}
