/*
 * Returns extent divided by count - 1, paired with size over end - start. When that range is
 * empty, size is divided by end alone, or size itself is used when end is also 0.
 */
package app.grid.layout

class SpacingCalculator {
    abstract class SpacingInput {
        abstract val start: Float
        abstract val end: Float
        abstract val extent: Float
        abstract val size: Float
        abstract val count: Int
    }

    fun computeLine(input: SpacingInput): Pair<Float, Float> {
        // A count of 1 divides by zero and yields an infinite or NaN step.
        val step = input.extent / (input.count - 1)
        val slope =
            if (input.end - input.start == 0f) {
                if (input.end == 0f) {
                    input.size
                } else {
                    input.size / input.end
                }
            } else {
                input.size / (input.end - input.start)
            }
        return Pair(step, slope)
    }
}
