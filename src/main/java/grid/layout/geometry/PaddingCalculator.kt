package grid.layout.geometry

/**
 * Adjusts a position by padding: each of [PaddingInput.indent] and
 * [PaddingInput.border] takes a font-scaled amount off y, and
 * [PaddingInput.gap] adds the margin plus 10 to x.
 */
class PaddingCalculator {

    abstract class PaddingInput {
        abstract val indent: Boolean
        abstract val border: Boolean
        abstract val gap: Boolean
        abstract val x: Float
        abstract val y: Float
        abstract val scale: Float
        abstract val fontSize: Float
        abstract val margin: Float
        abstract val rel: Float
    }

    class PaddingResult {
        var x: Float = 0f
        var y: Float = 0f
    }

    private val result = PaddingResult()

    fun compute(input: PaddingInput): PaddingResult {
        result.x = input.x
        // y starts from rel; input.y is subtracted only when border is set.
        result.y = input.rel

        if (input.indent) {
            // The amount is truncated to Int before subtracting. For example, fontSize 1.5, scale
            // 1.1 gives 26.4, truncated to 26.
            result.y -= (input.fontSize * 16f * input.scale).toInt()
        }
        // With both indent and border set, the font-scaled amount is subtracted twice.
        if (input.border) {
            result.y -= (input.fontSize * 16f * input.scale).toInt()
            result.y -= input.y
        }
        if (input.gap) {
            result.x += input.margin + 10f
        }

        return result
    }
}
