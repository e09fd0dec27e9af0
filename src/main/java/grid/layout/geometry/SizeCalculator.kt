/*
 * Grows one dimension of a box by the projection of length at angle. Negative angles widen the
 * width and take the height from count; other angles keep the width and set the height to offset
 * plus the projection. One SizeResult is reused on every call.
 */
package grid.layout.geometry

/**
 * Extends the width (negative angle) or the height (otherwise) by the
 * projection of [SizeInput.length] at [SizeInput.angle] degrees.
 */
class SizeCalculator {

    abstract class SizeInput {
        abstract val angle: Double
        abstract val length: Int
        abstract val offset: Int
        abstract val count: Int
        abstract val width: Int
    }

    class SizeResult {
        var width: Float = 0f
        var height: Float = 0f
    }

    private val result = SizeResult()

    fun compute(input: SizeInput): SizeResult {
        if (input.angle < 0) {
            // cos(90° - angle) is sin(angle). For example, -30° with length 20 widens the box by
            // 10.
            result.width = input.width +
                    (Math.abs(
                        input.length * Math.cos(Math.toRadians((180 - (90 + (input.angle)))))
                    )).toFloat()
            result.height = input.count.toFloat()
        } else {
            result.width = input.width.toFloat()
            // sin(90° - angle) is cos(angle). For example, 60° with length 20 gives offset + 10.
            result.height = input.offset +
                    (Math.abs(
                        input.length * Math.sin(Math.toRadians((180 - (90 + (input.angle)))))
                    )).toFloat()
        }

        return result
    }
}
