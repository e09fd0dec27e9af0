/*
 * Computes an arrow position from sizes given by PlacementInput, choosing one of four formulas by
 * the reversed and at-end flags.
 */
package ui.placement

class TooltipPlacer {
    /**
     * One Position is reused and mutated by every call, so a result returned earlier changes when
     * computePosition runs again.
     */
    private var position = Position()

    fun computePosition(input: PlacementInput): Position {
        val anchor = input.getAnchorStart()

        if (input.isReversed()) {
            // When reversed, x is measured from the container's far edge: a container of 300 and
            // an anchor of 100 leave 200.
            val remaining = input.getContainerSize() - anchor

            if (input.isAtEnd()) {
                position.x = remaining - input.getArrowSize() +
                    (input.getArrowSize() / 4)

                position.y = (input.getTargetSize() / 2) -
                    (input.getArrowSize() / 2)
            } else {
                position.x = remaining +
                    (input.getArrowSize() / 2)

                position.y = input.getTargetSize() -
                    (input.getArrowSize() / 4)
            }

        } else {
            if (input.isAtEnd()) {
                position.x = anchor -
                    (input.getArrowSize() / 4)

                position.y = (input.getTargetSize() / 2) -
                    (input.getArrowSize() / 2)
            } else {
                // With anchor 100, arrow 20 and target 40, x = 50 - 10 = 40 and y = 40 - 5 = 35;
                // arrow quarters and halves use integer division.
                position.x = (anchor / 2) -
                    (input.getArrowSize() / 2)

                position.y = input.getTargetSize() -
                    (input.getArrowSize() / 4)
            }
        }

        return position
    }

    class Position {
        var x: Float = 0f
        var y: Float = 0f
    }

    abstract class PlacementInput {
        abstract fun getArrowSize(): Int
        abstract fun getAnchorStart(): Float
        abstract fun getTargetSize(): Float
        abstract fun getContainerSize(): Int
        abstract fun isAtEnd(): Boolean
        abstract fun isReversed(): Boolean
    }
}
