/*
 * Subtracts 5 from width and height and truncates twenty times scale into the radius, so scale 1.5
 * gives radius 30; the same Margins object is refilled and returned each call.
 */
package app.reactions

class MarginCalculator {
    private var margins = Margins()

    fun computeMargins(input: Input): Margins {
        margins.horizontal = input.width - 5
        margins.vertical = input.height - 5
        margins.radius = (20 * input.scale).toInt()
        return margins
    }

    abstract class Input {
        abstract val width: Int
        abstract val height: Int
        abstract val scale: Float
    }

    class Margins {
        var horizontal = 0
        var vertical = 0
        var radius = 0
    }
}
