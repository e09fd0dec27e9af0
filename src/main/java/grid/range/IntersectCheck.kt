package grid.range

class IntersectCheck {
    /**
     * True when the other range shares at least one cell with this one; each range may have its
     * corners in either order.
     */
    fun intersects(input: IntersectInput): Boolean {
        if (input.otherStartCol > input.startCol && input.otherStartCol > input.endCol) return false
        if (input.otherEndCol < input.startCol && input.otherEndCol < input.endCol) return false
        if (input.otherStartRow > input.startRow && input.otherStartRow > input.endRow) return false
        if (input.otherEndRow < input.startRow && input.otherEndRow < input.endRow) return false
        return true
    }

    abstract class IntersectInput {
        abstract var startRow: Int
        abstract var startCol: Int
        abstract var endCol: Int
        abstract var endRow: Int
        abstract var otherStartRow: Int
        abstract var otherStartCol: Int
        abstract var otherEndCol: Int
        abstract var otherEndRow: Int
    }
}
