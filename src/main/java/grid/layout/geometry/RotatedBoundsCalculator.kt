/*
 * Measures the box taken by a block of length by height turned by angle degrees, in one of two
 * modes chosen by isRotated. Both modes combine sine, cosine and tangent projections of length and
 * height. The rotated mode also adds originX into the bound height and shifts offsetX by the top
 * projection. One RotatedBounds is reused on every call.
 */
package grid.layout.geometry

/**
 * Computes the bounds of a text block of [RotatedInput.length] by
 * [RotatedInput.height] rotated by [RotatedInput.angle] degrees, together with
 * the x offset to apply. The rotated case also adds the projected length to
 * [RotatedInput.originX].
 */
class RotatedBoundsCalculator {

    abstract class RotatedInput {
        abstract val angle: Double
        abstract val isRotated: Boolean
        abstract val length: Int
        abstract val height: Int
        abstract val originX: Double
    }

    class RotatedBounds {
        var boundHeight: Double = 0.0
        var boundWidth: Double = 0.0
        var offsetX: Double = 0.0
    }

    private val result = RotatedBounds()

    fun compute(input: RotatedInput): RotatedBounds {
        result.offsetX = input.originX
        if (input.isRotated) {
            // cos(90° - angle) is sin(angle), so top is |length * sin(angle)|. For example, length
            // 20 at 30° gives 10.
            val top = Math.abs(
                input.length *
                        Math.cos(
                            Math.toRadians((180 - (90 + input.angle)).toDouble())
                        )
            )
            // The inner angle 90 - (90 - |angle|) reduces to |angle|, so mid is |length *
            // cos(angle) / tan(angle)|.
            val mid = Math.abs(
                Math.abs(
                    input.length *
                            Math.cos(
                                Math.toRadians((90 - ((180 - (90 + Math.abs(input.angle)))))
                                    .toDouble())
                            )
                ) / Math.tan(Math.toRadians(input.angle))
            )
            val bottom = Math.abs(Math.cos(Math.toRadians(input.angle)) * input.height)
            result.boundWidth = Math.abs(
                Math.tan(Math.toRadians(input.angle)) * (bottom + mid)
            )
            result.boundHeight = input.originX + top + bottom + mid
            result.offsetX += top
        } else {
            val top = Math.abs(
                input.length *
                        Math.cos(Math.toRadians((180 - (90 + input.angle)).toDouble()))
            )
            // Int length divided by a Double gives a Double, so nothing is truncated. At angle 0,
            // tan is 0 and mid becomes infinite.
            val mid = Math.abs(input.length / Math.tan(Math.toRadians(input.angle)))
            val midThird = Math.abs(Math.cos(Math.toRadians(input.angle)) * mid)
            val bottom = Math.abs(Math.cos(Math.toRadians(input.angle)) * input.height)
            result.boundWidth = Math.abs(
                Math.tan(Math.toRadians(input.angle)) * (midThird + bottom)
            )
            result.boundHeight = top + bottom
        }
        return result
    }
}
