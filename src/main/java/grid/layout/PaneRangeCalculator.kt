/*
 * Works out which cell range each pane region covers for a selection, given the zoom, the scroll
 * spans and the pane type. The selection's corners become display pixels and then a cell-index
 * box. A window box is built from the input span and the view size, and for a non-zero pane type
 * it is cut at the active cell into frozen parts according to modeRange, modeFill or modeSingle.
 * Each part is stored only when the selection box is a subset of it. Unset (-1) values in
 * outputSpan are filled as a side effect, and one reused PaneRanges is cleared and returned per
 * call.
 */
package grid.layout

import app.layout2.GridMetrics
import com.zoho.grid.android.zgridview.data.range.GRange
import com.zoho.grid.android.zgridview.data.range.GridRangeImpl
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import kotlin.math.ceil
import kotlin.math.floor

class PaneRangeCalculator {
    abstract class PaneRangeInput {
        abstract val selectionRange: GRange<*>?
        abstract val zoom: Float
        abstract val activeRow: Int
        abstract val activeCol: Int
        abstract val paneType: Int?
        abstract val inputSpan: GridMetrics
        abstract val outputSpan: GridMetrics?
        abstract val isSplit: Boolean
        abstract val offsetX: Float
        abstract val offsetY: Float
        abstract val viewWidth: Float
        abstract val viewHeight: Float

        abstract fun getColPosition(col: Int): Float
        abstract fun getRowPosition(row: Int): Float
        abstract fun toDisplayPixels(px: Float): Float
    }

    /**
     * A null field means either that the selection box did not fit that region or that the mode
     * never produces it; modeRange and modeFill only set topFrozenRange and scrollableRange.
     */
    class PaneRanges {
        var scrollableRange: GRange<*>? = null
        var topFrozenRange: GRange<*>? = null
        var leftFrozenRange: GRange<*>? = null
        var cornerRange: GRange<*>? = null
    }

    private val ranges = PaneRanges()

    private fun resetRanges() {
        ranges.scrollableRange = null
        ranges.topFrozenRange = null
        ranges.leftFrozenRange = null
        ranges.cornerRange = null
    }

    fun computePaneRanges(input: PaneRangeInput): PaneRanges {
        resetRanges()
        // A null selectionRange throws here, so callers must supply one.
        val selectionRange = input.selectionRange!!

        val pConstants = ZGridConstants
        val factor = pConstants.maxColumns * input.zoom

        val left = input.toDisplayPixels(input.getColPosition(selectionRange.startCol))
        val right = input.toDisplayPixels(input.getColPosition(selectionRange.endCol))
        val top = input.toDisplayPixels(input.getRowPosition(selectionRange.startRow))
        val bottom = input.toDisplayPixels(input.getRowPosition(selectionRange.endRow))

        // Outward rounding, floor on the start and ceil on the end, makes the box cover any partly
        // touched cell; with a divisor of 10, top 25 and bottom 61 give rows 2 to 7.
        val selectionBounds = GridRangeImpl<Any>(
            floor(top / factor).toInt(),
            floor(left / factor).toInt(),
            ceil(bottom / factor).toInt(),
            ceil(right / factor).toInt()
        )

        val inputSpan = input.inputSpan
        val outputSpan = input.outputSpan

        // Without an outputSpan or a paneType, nothing beyond the reset happens and every range in
        // the result stays null.
        if (outputSpan != null && input.paneType != null) {
            // In split mode the area is extended by a third of the view size on each side
            var lowDensity = if (input.isSplit) input.viewWidth / 3 else 0.0f
            var opacity = if (input.isSplit) input.viewHeight / 3 else 0.0f

            val endOffset = input.toDisplayPixels(inputSpan.getScaleX())
            var pbottom = input.viewHeight + endOffset + opacity
            val startOffset = input.toDisplayPixels(inputSpan.getScaleY())
            var pright = input.viewWidth + startOffset + lowDensity

            var pleft = startOffset - lowDensity
            // The !(x > 0) form turns NaN into 0 as well as negatives; startOffset 100 minus a
            // third of a 600 width, i.e. 200, becomes 0.
            if (!(pleft > 0.0f)) pleft = 0.0f

            var ptop = endOffset - opacity
            if (!(ptop > 0.0f)) ptop = 0.0f

            val pxLeft = floor(pleft / factor).toInt()
            val pxRight = ceil(pright / factor).toInt()
            val pxTop = floor(ptop / factor).toInt()
            val pxBottom = ceil(pbottom / factor).toInt()

            // The four values are written only while any of them is still -1, and then all four
            // are overwritten together; once all are set, later calls leave them untouched.
            if (outputSpan.getOffset() == -1 ||
                outputSpan.getHeight() == -1 ||
                outputSpan.getRows() == -1 ||
                outputSpan.getDepth() == -1
            ) {
                outputSpan.setOffset(pxLeft)
                outputSpan.setHeight(pxRight)
                outputSpan.setRows(pxTop)
                outputSpan.setDepth(pxBottom)
            }

            // This whole window box is the scrollable candidate, and it is kept unchanged when
            // paneType is 0.
            var pinnedCellRange = GridRangeImpl<Any>(pxLeft, pxTop, pxRight, pxBottom)

            // Any non-zero paneType enters this block, including one matching none of the three
            // modes; such a type keeps the edges and pinnedCellRange from above but still fills
            // the radius group of outputSpan.
            if (input.paneType != 0) {
                val activeRowTop = input.toDisplayPixels(input.getRowPosition(input.activeRow))
                val activeColLeft = input.toDisplayPixels(input.getColPosition(input.activeCol))

                // The active cell's top and left indices serve below as the caps and starting
                // points that separate frozen regions from the scrollable one.
                val pinnedRow = floor(activeRowTop / factor).toInt()
                val pinnedCol = floor(activeColLeft / factor).toInt()

                // Frozen panes start from the frozen offsets of the current freeze mode
                val paneType = input.paneType
                if (paneType == pConstants.modeRange) {
                    pleft = input.toDisplayPixels(inputSpan.getDensity())
                    // In modeRange the side margin becomes offsetX and in modeFill the vertical
                    // margin becomes offsetY, replacing the third of the view size used above.
                    pbottom = ptop + input.viewHeight
                    pright = pleft + input.offsetX
                    lowDensity = input.offsetX
                } else if (paneType == pConstants.modeFill) {
                    ptop = input.toDisplayPixels(inputSpan.getOpacity())
                    pbottom = ptop + input.offsetY
                    pright = pleft + input.viewWidth
                    opacity = input.offsetY
                } else if (paneType == pConstants.modeSingle) {
                    pleft = input.toDisplayPixels(inputSpan.getDensity())
                    ptop = input.toDisplayPixels(inputSpan.getOpacity())
                    pbottom = ptop + input.offsetY
                    pright = pleft + input.offsetX
                }

                var startIntercept = pleft - lowDensity
                if (!(startIntercept > 0.0f)) startIntercept = 0.0f
                val startSlope = pright + lowDensity
                var endIntercept = ptop - opacity
                if (!(endIntercept > 0.0f)) endIntercept = 0.0f
                val endSlope = pbottom + opacity

                val frozenRow = floor(startIntercept / factor).toInt()
                val frozenCol = ceil(startSlope / factor).toInt()
                val frozenRowEnd = floor(endIntercept / factor).toInt()
                val frozenColEnd = ceil(endSlope / factor).toInt()

                if (outputSpan.getRadius() == -1 ||
                    outputSpan.getSpanCount() == -1 ||
                    outputSpan.getStart() == -1 ||
                    outputSpan.getEnd() == -1
                ) {
                    outputSpan.setRadius(frozenRow)
                    outputSpan.setSpanCount(frozenCol)
                    outputSpan.setStart(frozenRowEnd)
                    outputSpan.setEnd(frozenColEnd)
                }

                if (input.paneType == pConstants.modeRange) {
                    // The end is capped at pinnedRow; frozenCol 9 with pinnedRow 4 gives 4.
                    val limitedRowEnd = if (frozenCol > pinnedRow) pinnedRow else frozenCol
                    val movable = GridRangeImpl<Any>(frozenRow, pxTop, limitedRowEnd, pxBottom)
                    if (selectionBounds.isSubset(movable)) {
                        ranges.topFrozenRange = movable
                    }

                    // The scrollable part starts at the later of pxLeft and pinnedRow, so pxLeft 0
                    // with pinnedRow 4 starts at 4, no earlier than the cap on the frozen part.
                    val cornerFrozen = if (pxLeft >= pinnedRow) pxLeft else pinnedRow
                    pinnedCellRange = GridRangeImpl<Any>(cornerFrozen, pxTop, pxRight, pxBottom)
                } else if (input.paneType == pConstants.modeFill) {
                    val limitedColEnd = if (frozenColEnd > pinnedCol) pinnedCol else frozenColEnd
                    val movable = GridRangeImpl<Any>(pxLeft, frozenRowEnd, pxRight, limitedColEnd)
                    if (selectionBounds.isSubset(movable)) {
                        ranges.topFrozenRange = movable
                    }
                    val adjustedCol = if (pxTop >= pinnedCol) pxTop else pinnedCol
                    pinnedCellRange = GridRangeImpl<Any>(pxLeft, adjustedCol, pxRight, pxBottom)
                } else if (input.paneType == pConstants.modeSingle) {
                    val limitedRowEnd = if (frozenCol > pinnedRow) pinnedRow else frozenCol
                    val limitedColEnd = if (frozenColEnd > pinnedCol) pinnedCol else frozenColEnd

                    // modeSingle tests up to three frozen regions around the active cell, each
                    // capped or started at pinnedRow and pinnedCol.
                    var movable = GridRangeImpl<Any>(frozenRow, frozenRowEnd, limitedRowEnd, limitedColEnd)
                    if (selectionBounds.isSubset(movable)) {
                        ranges.topFrozenRange = movable
                    }

                    val adjustedRow = if (pxLeft >= pinnedRow) pxLeft else pinnedRow
                    movable = GridRangeImpl<Any>(adjustedRow, frozenRowEnd, pxRight, limitedColEnd)
                    if (selectionBounds.isSubset(movable)) {
                        ranges.cornerRange = movable
                    }

                    val extendedColStart = if (frozenColEnd <= pinnedCol) pinnedCol else frozenColEnd
                    movable = GridRangeImpl<Any>(frozenRow, extendedColStart, limitedRowEnd, pxBottom)
                    if (selectionBounds.isSubset(movable)) {
                        ranges.leftFrozenRange = movable
                    }

                    val adjustedCol = if (pxTop >= pinnedCol) pxTop else pinnedCol
                    pinnedCellRange = GridRangeImpl<Any>(adjustedRow, adjustedCol, pxRight, pxBottom)
                }
            }

            // The scrollable range is tested last and, like the frozen ones, is dropped when the
            // selection box is not inside it.
            if (selectionBounds.isSubset(pinnedCellRange)) {
                ranges.scrollableRange = pinnedCellRange
            }
        }
        return ranges
    }
}
