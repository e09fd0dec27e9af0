/*
 * Returns the width of each of count slots after removing spacing per slot, paired with half the
 * height: width 100, spacing 5 and count 4 give 20.
 */
package app.grid.layout

class OffsetCalculator {
    abstract class OffsetInput {
        abstract val left: Float
        abstract val top: Float
        abstract val right: Float
        abstract val bottom: Float
        abstract val spacing: Float
        abstract val count: Int
    }

    fun computeLine(input: OffsetInput): Pair<Float, Float> {
        val width = input.right - input.left
        val height = input.bottom - input.top
        val step = (width - input.spacing * input.count) / input.count
        val offset = height / 2
        return Pair(step, offset)
    }
}
