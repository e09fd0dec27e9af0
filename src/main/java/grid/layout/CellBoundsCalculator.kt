/*
 * Converts a scrolled, zoomed pixel window into a row and column span. Two offsets are scaled
 * through GridUtils2.scaleByZoom, the width and height are added to them, and each edge is divided
 * by maxColumns times zoom. The single CellBounds instance is refilled and returned on every call,
 * so a result kept from an earlier call changes on the next one.
 */
package grid.layout

import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import kotlin.math.ceil
import kotlin.math.floor

class CellBoundsCalculator {
    abstract class CellBoundsInput {
        abstract val widthOffset: Float
        abstract val startOffset: Float
        abstract val heightOffset: Float
        abstract val zoom: Float
        abstract val endOffset: Float
        abstract val scroll: Float
    }

    class CellBounds {
        var startX: Float = 0f
        var endX: Float = 0f
        var startY: Float = 0f
        var endY: Float = 0f
        var startRow: Int = 0
        var endRow: Int = 0
        var startCol: Int = 0
        var endCol: Int = 0
    }

    private var bounds = CellBounds()

    fun computeCellBounds(input: CellBoundsInput): CellBounds {
        val factor = ZGridConstants.maxColumns * input.zoom

        bounds.startX = GridUtils2.scaleByZoom(input.startOffset, input.scroll)
        bounds.endX = bounds.startX + input.widthOffset
        bounds.startY = GridUtils2.scaleByZoom(input.endOffset, input.scroll)
        bounds.endY = bounds.startY + input.heightOffset

        // Start edges round down and end edges round up, so a partly covered cell at either edge
        // is kept; with a divisor of 10, startY 25 and endY 47 give rows 2 to 5.
        bounds.startRow = floor(bounds.startY / factor).toInt()
        bounds.endRow = ceil(bounds.endY / factor).toInt()
        bounds.startCol = floor(bounds.startX / factor).toInt()
        bounds.endCol = ceil(bounds.endX / factor).toInt()

        return bounds
    }
}
