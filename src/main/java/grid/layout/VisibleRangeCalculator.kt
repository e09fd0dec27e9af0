/*
 * Turns a pane's stored range into the cell-index range it covers at the current zoom, clamped to
 * the input's first and last row and column. The pane name picks a lookup key and getPaneRange
 * supplies the raw values. The range's pixel edges are then divided by maxColumns times zoom. Null
 * comes back when the pane has no stored range.
 */
package grid.layout

import com.zoho.grid.android.zgridview.data.range.GRange
import com.zoho.grid.android.zgridview.data.range.GridRangeImpl
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import kotlin.math.ceil
import kotlin.math.floor

class VisibleRangeCalculator {
    abstract class VisibleRangeInput {
        abstract val paneName: String
        abstract val zoom: Float
        abstract val lastRow: Int
        abstract val lastCol: Int
        abstract val firstRow: Int
        abstract val firstCol: Int

        abstract fun getRowPosition(row: Int): Float
        abstract fun getRowSize(row: Int): Float
        abstract fun getColPosition(col: Int): Float
        abstract fun getColSize(col: Int): Float
        abstract fun toDisplayPixels(px: Float): Float
        abstract fun getPaneRange(pane: String): IntArray
    }

    fun computeVisibleRange(input: VisibleRangeInput): GRange<*>? {
        val pConstants = ZGridConstants
        // Map the pane name to the key under which its range is stored
        val region = when (input.paneName) {
            pConstants.pane0 -> "pane0"
            pConstants.pane1 -> "pane1"
            pConstants.pane2 -> "pane2"
            pConstants.pane3 -> "pane3"
            else -> "pane0"
        }

        val r = input.getPaneRange(region)
        // An empty array means no stored range; any other array is passed to GridUtils2.toGRange
        // as is.
        val modRange = if (r.isEmpty()) null else GridUtils2.toGRange(r)

        if (modRange != null) {
            val factor = pConstants.maxColumns * input.zoom
            val t = input.toDisplayPixels(input.getRowPosition(modRange.startRow))
            // The far edges add the last row's or column's size to its position so the whole last
            // cell is covered; a row at 40 with size 20 ends at 60 before scaling.
            val b = input.toDisplayPixels(input.getRowPosition(modRange.endRow) + input.getRowSize(modRange.endRow))
            val l = input.toDisplayPixels(input.getColPosition(modRange.startCol))
            val rr = input.toDisplayPixels(input.getColPosition(modRange.endCol) + input.getColSize(modRange.endCol))

            val startRow = floor(t / factor).toInt()
            val endRow = ceil(b / factor).toInt()
            val startCol = floor(l / factor).toInt()
            val endCol = ceil(rr / factor).toInt()

            // Clamp the computed range to the input's row and column limits
            val startRowFinal = if (input.firstRow >= startRow) input.firstRow else startRow
            val startColFinal = if (input.firstCol >= startCol) input.firstCol else startCol
            val endRowFinal = if (input.lastRow <= endRow) input.lastRow else endRow
            val endColFinal = if (input.lastCol <= endCol) input.lastCol else endCol

            return GridRangeImpl<Any>(startRowFinal, startColFinal, endRowFinal, endColFinal)
        }
        return null
    }
}
