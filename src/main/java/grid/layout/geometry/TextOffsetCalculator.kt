package grid.layout.geometry

import com.zoho.grid.android.zgridview.utils.ZGridConstants

/**
 * Widens the left/right bounds by [TextInput.indent] when the span between
 * them is smaller than [TextInput.threshold], on the sides given by the
 * alignment, and moves the top by [TextInput.shift] when [TextInput.limit]
 * exceeds the top minus [TextInput.margin].
 */
class TextOffsetCalculator {

    abstract class TextInput {
        abstract val start: Float
        abstract val end: Float
        abstract val threshold: Float
        abstract val indent: Float
        abstract val textHeight: Float
        abstract val limit: Float
        abstract val margin: Float
        abstract val shift: Float
        abstract val align: String
    }

    class TextPosition {
        var left: Float = 0f
        var right: Float = 0f
        var top: Float = 0f
    }

    private val position = TextPosition()

    fun compute(input: TextInput): TextPosition {
        val diff = input.end - input.start
        position.top = input.textHeight
        position.left = input.start
        position.right = input.end
        // Bounds are widened only when the span is narrower than threshold; otherwise alignment is
        // ignored.
        if (input.threshold > diff) {
            when {
                // Exact matches on the centred constants are checked before the case-insensitive
                // "left"/"right" substrings and widen both sides.
                input.align.equals(ZGridConstants.center)
                        || input.align.equals(ZGridConstants.topCenter)
                        || input.align.equals(ZGridConstants.bottomCenter) -> {
                    position.left -= input.indent
                    position.right += input.indent
                }
                // A left-aligned label grows only to the right, and a right-aligned label only to
                // the left.
                input.align.contains("left", true) ->
                    position.right += input.indent
                input.align.contains("right", true) ->
                    position.left -= input.indent
            }
        }
        // Compared against textHeight before any shift, so top moves by shift at most once.
        if (input.limit > (position.top - input.margin)) {
            position.top += input.shift
        }
        return position
    }
}
