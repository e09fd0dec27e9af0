/*
 * Decides whether a move one cell down and one cell right is allowed from the input's row and
 * column, using grid size, isValidCell and locked rows or columns; the single NeighbourResult is
 * overwritten and returned on every call.
 */
package app.grid.layout3

class CellNeighbourResolver {
    private val result = NeighbourResult()

    fun resolveNeighbours(input: NeighbourInput): NeighbourResult {
        // The last-row or last-column test comes first and && short-circuits, so isValidCell is
        // never asked about an index past the edge; for example, row 4 with rowCount 5 yields
        // false at once.
        result.canMoveDown = input.row != input.rowCount - 1 && input.isValidCell(input.row + 1, input.column) && !input.isRowLocked(input.row + 1)
        result.canMoveRight = input.column != input.columnCount - 1 && input.isValidCell(input.row, input.column + 1) && !input.isColumnLocked(input.column + 1)
        
        return result
    }

    class NeighbourResult {
        var canMoveDown: Boolean = false
        var canMoveRight: Boolean = false
    }

    abstract class NeighbourInput {
        abstract val row: Int
        abstract val column: Int
        abstract val rowCount: Int
        abstract val columnCount: Int

        abstract fun isValidCell(row: Int, column: Int): Boolean
        abstract fun isRowLocked(row: Int): Boolean
        abstract fun isColumnLocked(column: Int): Boolean
    }
}
