/*
 * Maps a cell's column and row counts to integer edges. It steps through positions in multiples of
 * ZGridConstants.maxColumns, unscales each with GridUtils2.unscale and lets RectInput resolve it
 * to an index. The one Rect2 instance is reused and overwritten on every call.
 */
package app.grid.layout3

import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants

class CellRectCalculator {
    private val rect = Rect2()

    fun computeRect(input: RectInput, scale: Float): Rect2 {
        val maxColumns = ZGridConstants.maxColumns
        // With columnCount 3 the left edge comes from position 3 × maxColumns and the right edge
        // from one maxColumns step further, so each axis spans exactly one stride.
        var position = (input.columnCount * maxColumns).toFloat()
        rect.left = input.getColumnAt(GridUtils2.unscale(position, scale))
        position += maxColumns
        rect.right = input.getColumnAt(GridUtils2.unscale(position, scale))
        position = (input.rowCount * maxColumns).toFloat()
        rect.top = input.getRowAt(GridUtils2.unscale(position, scale))
        position += maxColumns
        rect.bottom = input.getRowAt(GridUtils2.unscale(position, scale))
        return rect
    }

    class Rect2 {
        var left: Int = 0
        var top: Int = 0
        var right: Int = 0
        var bottom: Int = 0
    }

    abstract class RectInput {
        abstract val columnCount: Int
        abstract val rowCount: Int
        abstract fun getColumnAt(position: Float): Int
        abstract fun getRowAt(position: Float): Int
    }
}
