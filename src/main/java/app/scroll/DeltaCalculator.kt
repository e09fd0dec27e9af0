/*
 * Computes the offset of a point from an origin and doubles only a positive horizontal offset. The
 * result goes into one DeltaResult that every call reuses.
 */
package app.scroll

class DeltaCalculator {
    abstract class DeltaInput {
        abstract val x: Int
        abstract val y: Int
        abstract val originX: Int
        abstract val originY: Int
    }

    class DeltaResult {
        var deltaX = 0.0f
        var deltaY = 0.0f
    }

    private val result = DeltaResult()

    fun computeDelta(input: DeltaInput): DeltaResult {
        val x = input.x
        val y = input.y
        val originX = input.originX
        val originY = input.originY

        val deltaXRaw = (x - originX).toFloat()
        // With origin 10, x 30 gives 40; with origin 30, x 10 stays -20.
        val deltaX = if (deltaXRaw > 0.0f) deltaXRaw * 2 else deltaXRaw
        val deltaY = (y - originY).toFloat()

        result.deltaY = deltaY
        result.deltaX = deltaX
        return result
    }
}
