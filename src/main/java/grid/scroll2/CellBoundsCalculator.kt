/*
 * Maps a touch point to one grid cell. It offsets the touch by the start values and converts the
 * result through the input's cell and index callbacks. It returns the row and column twice as a
 * one-cell range, or an empty array when either index is null.
 */
package grid.scroll2

class CellBoundsCalculator {
    fun computeCellBounds(input: CellInput): IntArray {
        // A null start returns an empty array before any conversion callback runs.
        val y = input.startY ?: return intArrayOf()
        val x = input.startX ?: return intArrayOf()
        val deltaX = input.touchX - y
        val deltaY = input.touchY - x
        val cellX = input.toCellX(deltaX)
        val row = input.toRowIndex(input.toCellY(deltaY))
        val column = input.toColumnIndex(cellX)
        return if (row != null && column != null) {
            intArrayOf(row, column, row, column)
        } else {
            intArrayOf()
        }
    }

    abstract class CellInput {
        abstract val startX: Float?
        abstract val startY: Float?
        abstract val touchX: Float
        abstract val touchY: Float
        abstract fun toCellX(value: Float): Float
        abstract fun toCellY(value: Float): Float
        abstract fun toColumnIndex(value: Float): Int?
        abstract fun toRowIndex(value: Float): Int?
    }
}
