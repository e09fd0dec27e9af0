/*
 * Scales a range into integer start and end values and computes an offset. All three are stored in
 * one ScrollBarState that every call reuses.
 */
package app.scroll

class ScrollBarCalculator {

    abstract class ScrollBarInput {
        abstract val rangeStart: Int
        abstract val rangeEnd: Int
        abstract val scale: Float
        abstract val offset: Float
        abstract val viewLength: Float
        abstract val isReversed: Boolean
    }

    class ScrollBarState {
        var start: Int = 0
        var end: Int = 0
        var offset: Float = 0.0f
    }

    private val state = ScrollBarState()

    fun computeScrollBar(input: ScrollBarInput): ScrollBarState {
        val start = (input.rangeStart * input.scale).toInt()
        val end = (input.rangeEnd * input.scale).toInt()
        val scrollOffset = input.offset.toInt()
        // The inset is 3 when the offset is positive, else 8. Not reversed, with viewLength 500,
        // end 400, scale 1 and offset 10, the result is 500 - 413 = 87. Reversed ignores the range
        // and gives inset times scale.
        val inset = if (scrollOffset > 0) 3 else 8
        val disabledPadding = if (input.isReversed) {
            inset * input.scale
        } else {
            input.viewLength - (end + inset * input.scale + scrollOffset).toInt()
        }

        state.start = start
        state.end = end
        state.offset = disabledPadding
        return state
    }
}
