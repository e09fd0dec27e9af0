/*
 * Converts a length string with a pt or in suffix to a float, dividing points by 0.75 and
 * multiplying by density, or multiplying inches by dpi over density.
 */
package app.grid.layout

class LengthConverter {
    abstract class LengthInput {
        abstract val value: String?
        abstract val density: Float
        abstract val dpi: Int
    }

    /**
     * Null or unitless input yields 1.5, results are never below 1, and "12pt" at density 2 gives
     * 32.
     */
    fun toPoints(input: LengthInput): Float {
        var out = 1.5f
        val storedValue = input.value
        if (storedValue != null && storedValue.contains("pt")) {
            out = storedValue.replace("pt", "").toFloat() / 0.75f * input.density
        } else if (storedValue != null && storedValue.contains("in")) {
            out = storedValue.replace("in", "").toFloat() * input.dpi / input.density
        }
        if (out < 1.0f) {
            return 1.0f
        }
        return out
    }
}
