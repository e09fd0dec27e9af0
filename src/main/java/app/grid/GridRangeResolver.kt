/*
 * Narrows a requested cell range to a buffered window around the grid area described by
 * GridMetrics, so a multi-cell request cannot reach far outside it. The buffer widens by five
 * cells per step of scroll, where a step is ZGridConstants.maxColumns scaled by zoom. clampRow and
 * clampCol keep each buffer edge inside the grid.
 */
package app.grid

import app.layout2.GridMetrics
import com.zoho.grid.android.zgridview.data.range.GRange
import com.zoho.grid.android.zgridview.data.range.GridRangeImpl
import com.zoho.grid.android.zgridview.utils.ZGridConstants

class GridRangeResolver {

    abstract class RangeInput {
        abstract val startRow: Int
        abstract val endRow: Int
        abstract val startCol: Int
        abstract val endCol: Int
        abstract val scrollX: Float
        abstract val scrollY: Float
        abstract val zoom: Float
        abstract val gridRange: GridMetrics
        abstract fun clampRow(row: Int): Int
        abstract fun clampCol(col: Int): Int
    }

    fun resolve(input: RangeInput): GRange<*> {
        var startRow = input.startRow
        var startCol = input.startCol
        var endRow = input.endRow
        var endCol = input.endCol

        // A single-cell range is returned as given, without buffering.
        if (input.startRow != input.endRow || input.startCol != input.endCol) {
            // Limit the range to the grid area widened by a buffer that grows with the scroll speed
            val cols = ZGridConstants.maxColumns * input.zoom
            // toInt truncates toward zero: a scrollX of 2.5 steps gives offsetX 10, and a negative
            // scroll yields a negative offset that shrinks the buffer.
            val offsetX = (input.scrollX / cols).toInt() * 5
            val offsetY = (input.scrollY / cols).toInt() * 5
            val bufferRange = GridRangeImpl<Any>(
                input.clampRow(input.gridRange.offset - offsetY),
                input.clampCol(input.gridRange.rows - offsetX),
                input.clampRow(input.gridRange.height + offsetY),
                input.clampCol(input.gridRange.depth + offsetX)
            )

            // Each edge is pulled inward only when it lies beyond the buffer; edges already inside
            // keep their requested value.
            startRow = if (startRow < bufferRange.startRow) bufferRange.startRow else input.startRow
            startCol = if (startCol < bufferRange.startCol) bufferRange.startCol else input.startCol
            endRow = if (endRow > bufferRange.endRow) bufferRange.endRow else input.endRow
            endCol = if (endCol > bufferRange.endCol) bufferRange.endCol else input.endCol
        }

        return GridRangeImpl<Any>(startRow, startCol, endRow, endCol)
    }
}
