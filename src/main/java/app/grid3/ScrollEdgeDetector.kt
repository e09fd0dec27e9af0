package app.grid3

/**
 * Determines which edges (0-3) should trigger scrolling
 * based on the given selection state and viewport boundaries.
 */
class ScrollEdgeDetector {

    /**
     * The box-prefixed values are the primary selection box's range and bounds, the others the
     * outlined box's own.
     */
    abstract class EdgeDetectorInput {
        abstract fun getBoxStartRow(): Int
        abstract fun getBoxStartCol(): Int
        abstract fun getBoxEndRow(): Int
        abstract fun getBoxEndCol(): Int
        abstract fun getStartRow(): Int
        abstract fun getStartCol(): Int
        abstract fun getEndRow(): Int
        abstract fun getEndCol(): Int
        abstract fun getBoxTop(): Float
        abstract fun getBoxLeft(): Float
        abstract fun getBoxWidth(): Float
        abstract fun getBoxHeight(): Float
        abstract fun getTop(): Float
        abstract fun getLeft(): Float
        abstract fun getWidth(): Float
        abstract fun getHeight(): Float
    }

    /**
     * The list is reused and cleared on each call, and the same instance is returned every time.
     */
    private val edges = ArrayList<Int>()

    fun detectEdges(input: EdgeDetectorInput): ArrayList<Int> {
        edges.clear()
        // Each amount is the depth of the strip of the box that lies outside the primary box on
        // one side; it is non-zero only when the box's range reaches past the primary's there.
        val below = if (input.getEndRow() > input.getBoxEndRow())
            input.getTop() + input.getHeight() - (input.getBoxTop() + input.getBoxHeight()) else 0.0f
        val above = if (input.getBoxStartRow() > input.getStartRow())
            input.getBoxTop() - input.getTop() else 0.0f
        val right = if (input.getEndCol() > input.getBoxEndCol())
            input.getLeft() + input.getWidth() - (input.getBoxLeft() + input.getBoxWidth()) else 0.0f
        val left = if (input.getBoxStartCol() > input.getStartCol())
            input.getBoxLeft() - input.getLeft() else 0.0f

        // 0 for the strip below, 1 above, 2 right and 3 left of the primary box; the list is in
        // ascending order with at most four entries.
        if (below > 0.0f) edges.add(0)
        if (above > 0.0f) edges.add(1)
        if (right > 0.0f) edges.add(2)
        if (left > 0.0f) edges.add(3)
        return edges
    }

    companion object
}
