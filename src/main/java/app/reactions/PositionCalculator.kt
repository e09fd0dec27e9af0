/*
 * Scales width and height by the input scale, raised to at least 2, and centers the result on the
 * anchor point, refilling the one Position object each call.
 */
package app.reactions

class PositionCalculator {
    private var position = Position()

    fun computePosition(input: Input): Position {
        var newScale = input.scale
        if (newScale < 2f) {
            newScale = 2f
        }
        position.width = (input.width * newScale).toInt()
        position.height = (input.height * newScale).toInt()
        // Width 50 at scale 1.5 uses scale 2 and becomes 100, so x is anchorX minus 50; odd sizes
        // lose the remainder in the integer division.
        position.x = (input.anchorX - position.width / 2)
        position.y = (input.anchorY - position.height / 2)
        return position
    }

    abstract class Input {
        abstract val width: Int
        abstract val height: Int
        abstract val scale: Float
        abstract val anchorX: Int
        abstract val anchorY: Int
    }

    class Position {
        var width = 0
        var height = 0
        var x = 0
        var y = 0
    }
}
