/*
 * Multiplies a raw scale by the base scale and bounds the result to minScale and maxScale. For
 * example, rawScale 1.2 with baseScale 2 gives 2.4, which a maxScale of 2 caps at 2.
 */
package grid.scroll2

class ScaleClamper {
    fun clampScale(input: ScaleInput): Float {
        val raw = input.rawScale * input.baseScale
        val rounded = (raw / input.step) * input.step
        // Max is tested first, so it wins if minScale exceeds maxScale.
        return if (rounded >= input.maxScale) {
            input.maxScale
        } else if (rounded <= input.minScale) {
            input.minScale
        } else {
            rounded
        }
    }

    abstract class ScaleInput {
        abstract val step: Float
        abstract val maxScale: Float
        abstract val minScale: Float
        abstract val rawScale: Float
        abstract val baseScale: Float
    }
}
