/*
 * Derives a per-item step, slope, intercept and origin for mapping a value range onto a span, and
 * writes them into one reused LineResult.
 */
package app.grid.layout

class LineCalculator {
    abstract class LineInput {
        abstract val start: Float
        abstract val end: Float
        abstract val min: Float
        abstract val max: Float
        abstract val span: Float
        abstract val scaleFactor: Float
        abstract val count: Int
        abstract val padding: Float
    }

    class LineResult {
        var baseline: Float = 0f
        var step: Float = 0f
        var origin: Float = 0f
        var slope: Float = 0f
        var intercept: Float = 0f
    }

    private val result: LineResult = LineResult()

    fun computeLine(input: LineInput): LineResult {
        val availableRange: Float = input.end - input.min
        val spanRange: Float = input.span - input.padding
        // The step divides end - min into count parts after reserving scaleFactor for each item:
        // end 100, min 0, scaleFactor 4 and count 5 give 16.
        val step = (availableRange - input.scaleFactor * input.count) / input.count
        val slope =
            if (input.max - input.start == 0f) {
                if (input.max == 0f) {
                    spanRange
                } else {
                    spanRange / input.max
                }
            } else {
                spanRange / (input.max - input.start)
            }
        val baseline = input.min
        val intercept =
            if (input.start > 0) {
                input.padding + spanRange
            } else {
                input.padding + (spanRange - slope * -input.start)
            }
        val origin: Float = if (input.start > 0) input.start * slope else 0f
        result.step = step
        result.slope = slope
        result.baseline = baseline
        result.origin = origin
        result.intercept = intercept
        return result
    }
}
