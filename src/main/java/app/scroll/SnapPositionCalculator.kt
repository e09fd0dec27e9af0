/*
 * Computes a snap target along one axis, or null when disabled. Like the fling calculation, it
 * shrinks scrollSpeed by how far the scaled end of the item at position lies past the viewport. It
 * uses the end when the step overshoots or is negative. In reverse mode it mirrors the result
 * against maxPosition. Unlike the fling calculation, it never replaces a negative target.
 */
package app.scroll

class SnapPositionCalculator {
    abstract class SnapInput {
        abstract val isDisabled: Boolean
        abstract val startBound: Float
        abstract val scrollOffset: Float
        abstract val startInset: Int
        abstract val endInset: Int
        abstract val viewportSize: Float
        abstract val viewSize: Float
        abstract val scrollSpeed: Int
        abstract val count: Int
        abstract val position: Int
        abstract val maxPosition: Int
        abstract val currentOffset: Float
        abstract val isReverse: Boolean

        abstract fun getItemStart(index: Int): Float
        abstract fun getItemSize(index: Int): Float
        abstract fun getDistanceFor(distance: Float): Float
    }

    fun computeSnapPosition(input: SnapInput): Float? {
        if (input.isDisabled) {
            return null
        }

        val start = input.startBound + input.scrollOffset
        // Both insets come off viewSize here, while the step rules below subtract startInset only.
        val end = input.viewSize - input.startInset - input.endInset
        var snapAmount = input.scrollSpeed.toFloat()

        // Stepping back is bounded by count, while maxPosition is used only for mirroring.
        val effectivePosition = if (input.position > input.count) {
            input.position - 1
        } else {
            input.position
        }
        val distance = input.getDistanceFor(
            input.getItemStart(effectivePosition) + input.getItemSize(effectivePosition)
        )

        if (distance > input.viewportSize * 2) {
            val remainder = distance - input.viewportSize
            snapAmount = (input.scrollSpeed * (input.viewportSize - input.startInset)) / remainder
        } else if (distance > input.viewportSize) {
            val remainder = distance - input.viewportSize / 2
            snapAmount = (input.scrollSpeed * ((input.viewportSize / 2) - input.startInset)) / remainder
        }

        var targetPosition = if (
            (input.currentOffset + snapAmount > end) || snapAmount < 0.0f
        ) {
            end + input.startBound
        } else {
            start + snapAmount
        }

        if (input.isReverse) {
            // With maxPosition 1000, target 300 and startInset 20, the result is 680.
            targetPosition = input.maxPosition.toFloat() - targetPosition - input.startInset
        }

        return targetPosition
    }
}
