/*
 * Copies startPosition into offsetX and endPosition into offsetY as floats, in one OffsetState
 * that every call reuses.
 */
package app.scroll

class OffsetCalculator {
    abstract class OffsetInput {
        abstract val startPosition: Int
        abstract val endPosition: Int
    }

    class OffsetState {
        var offsetX = 0.0f
        var offsetY = 0.0f
    }

    private val state = OffsetState()

    fun computeOffset(input: OffsetInput): OffsetState {
        val x = input.startPosition
        val y = input.endPosition
        state.offsetX = x.toFloat()
        state.offsetY = y.toFloat()
        return state
    }
}
