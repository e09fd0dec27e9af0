package app.grid3

/**
 * Determines which edges (0-3) should trigger scrolling
 * based on the given selection state and viewport boundaries.
 */
class ScrollEdgeDetector {

    abstract class EdgeDetectorInput {
        abstract val startRow: Int
        abstract val endRow: Int
        abstract val startColumn: Int
        abstract val endColumn: Int
        abstract val frozenRowCount: Int
        abstract val frozenColumnCount: Int
        abstract val cellWidth: Float
        abstract val cellHeight: Float
        abstract val leftInset: Float
        abstract val topInset: Float
        abstract val offsetX: Float
        abstract val offsetY: Float
        abstract val viewportX: Float
        abstract val viewportY: Float
        abstract val columnLimit: Int
        abstract val rowLimit: Int
    }

    /**
     * The list is reused and cleared on each call, and the same instance is returned every time.
     */
    private val edges = ArrayList<Int>()

    fun detectEdges(input: EdgeDetectorInput): ArrayList<Int> {
        edges.clear()
        // Each amount is non-zero only when its index condition holds. A positive value marks that
        // direction.
        val scrollDown = if (input.endRow > input.rowLimit) input.cellWidth - input.offsetX else 0.0f
        val scrollLeft = if (input.endColumn < input.frozenRowCount)
            input.offsetX + input.viewportX - (input.cellWidth + input.leftInset) else 0.0f
        val scrollUp = if (input.startRow > input.columnLimit)
            input.topInset - input.viewportY else 0.0f
        val scrollRight = if (input.startColumn < input.frozenColumnCount)
            input.viewportY + input.offsetY - (input.topInset + input.cellHeight) else 0.0f

        // The four checks reduce to: 0 if scrollLeft > 0, 1 if scrollDown > 0, 2 if scrollRight >
        // 0, 3 if scrollUp > 0. The list is always in ascending order with at most four entries.
        if (scrollLeft > 0.0f && scrollDown <= 0.0f
            || scrollDown > 0.0f && scrollLeft > 0.0f
        ) {
            edges.add(0)
        }
        if (scrollDown > 0.0f && scrollLeft <= 0.0f
            || scrollDown > 0.0f && scrollLeft > 0.0f
        ) {
            edges.add(1)
        }
        if (scrollUp <= 0.0f && scrollRight > 0.0f
            || scrollUp > 0.0f && scrollRight > 0.0f
        ) {
            edges.add(2)
        }
        if (scrollUp > 0.0f && scrollRight <= 0.0f
            || scrollUp > 0.0f && scrollRight > 0.0f
        ) {
            edges.add(3)
        }
        return edges
    }

    companion object
}
