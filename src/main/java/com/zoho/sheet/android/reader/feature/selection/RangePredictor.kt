package com.zoho.sheet.android.reader.feature.selection

import app.grid.selection2.SelectionBoxProperty
import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.reader.feature.selection.constants.Point
import com.zoho.sheet.android.reader.feature.selection.constants.TapType
import kotlin.math.max
import kotlin.math.min

/**
 * Turns touch points (sheet coordinates, scroll added and zoom removed) into ranges for the
 * selection types. A tap gives the cell, row, column or sheet under the point; a handle drag
 * keeps the corner or edge opposite the dragged handle fixed; a fill drag extends the fixed range
 * along one axis. tapType is one of TapType; with considerMerge a cell range grows over merged
 * cells; isTouchMove (moving a whole box) gives the bare cell under the point and leaves the
 * active cell alone.
 */
class RangePredictor(var tapType: Int, var considerMerge: Boolean = true, var isTouchMove: Boolean = false) {

    /** The range a fill starts from, in order (start before end). */
    var fixedRange: Range<SelectionProps>? = null
        private set

    // The cell a handle drag is anchored at, and the handle being dragged.
    private var anchorRow = 0
    private var anchorCol = 0
    private var dragPoint = Point.NULL
    private var baseRange: Range<SelectionProps>? = null
    private var activeCell: Range<SelectionProps>? = null

    fun setFixedRange(sheet: Sheet, range: Range<*>) {
        fixedRange = ordered(range)
        activeCell = sheet.getActiveInfo().getActiveCellRange()
    }

    fun getActiveCellRange(sheet: Sheet): Range<SelectionProps>? = activeCell ?: sheet.getActiveInfo().getActiveCellRange()

    /**
     * With no handle (point -1) and no current range, the range under (x, y) for the tap type,
     * whose top-left cell becomes the active cell. With a current range, the handle point fixes
     * the opposite corner or edge for the following modify calls and the current range comes back.
     */
    fun getRange(workbook: Workbook, sheet: Sheet, x: Float, y: Float, point: Int, currentRange: Range<*>?, isMousePointerFillSeries: Boolean): Range<SelectionProps> {
        val row = rowAt(workbook, sheet, y)
        val col = colAt(workbook, sheet, x)
        if (currentRange == null) {
            val range = rangeFor(workbook, sheet, row, col, row, col)
            if (!isTouchMove) {
                val cell = if (tapType == TapType.CELL_SELECT && considerMerge) {
                    sheet.getExtendedRange(row, col, row, col)?.let { ordered(it) } ?: RangeImpl(row, col, row, col)
                } else RangeImpl<SelectionProps>(range.startRow, range.startCol, range.startRow, range.startCol)
                activeCell = cell
                anchorRow = row
                anchorCol = col
                dragPoint = Point.NULL
                baseRange = range
            }
            return range
        }
        val range = ordered(currentRange)
        baseRange = range
        dragPoint = if (isMousePointerFillSeries) Point.NULL else point
        // The anchor is the corner opposite the dragged handle; edges keep the other axis as it is.
        when (dragPoint) {
            Point.LEFT_TOP -> { anchorRow = range.endRow; anchorCol = range.endCol }
            Point.RIGHT_TOP -> { anchorRow = range.endRow; anchorCol = range.startCol }
            Point.RIGHT_BOTTOM -> { anchorRow = range.startRow; anchorCol = range.startCol }
            Point.LEFT_BOTTOM -> { anchorRow = range.startRow; anchorCol = range.endCol }
            Point.MID_TOP -> { anchorRow = range.endRow; anchorCol = range.startCol }
            Point.MID_BOTTOM -> { anchorRow = range.startRow; anchorCol = range.startCol }
            Point.LEFT_MID -> { anchorRow = range.startRow; anchorCol = range.endCol }
            Point.RIGHT_MID -> { anchorRow = range.startRow; anchorCol = range.startCol }
            else -> {
                val cell = sheet.getActiveInfo().getActiveCellRange()
                anchorRow = cell?.startRow ?: range.startRow
                anchorCol = cell?.startCol ?: range.startCol
            }
        }
        activeCell = sheet.getActiveInfo().getActiveCellRange() ?: RangeImpl(range.startRow, range.startCol, range.startRow, range.startCol)
        return range
    }

    fun modify(workbook: Workbook, sheet: Sheet, csb: CustomSelectionBox, x: Float, y: Float, currentRange: Range<SelectionProps>): Range<SelectionProps>? =
        modify(workbook, sheet, x, y, currentRange)

    fun modify(workbook: Workbook, sheet: Sheet, csbProp: SelectionBoxProperty, x: Float, y: Float, currentRange: Range<SelectionProps>): Range<SelectionProps>? =
        modify(workbook, sheet, x, y, currentRange)

    fun modifyForFill(workbook: Workbook, sheet: Sheet, csb: CustomSelectionBox, x: Float, y: Float, range: Range<SelectionProps>?, isMousePointerFillSeries: Boolean): Range<SelectionProps> =
        modifyForFill(workbook, sheet, x, y, range)

    fun modifyForFill(workbook: Workbook, sheet: Sheet, csbProp: SelectionBoxProperty, x: Float, y: Float, range: Range<SelectionProps>?, isMousePointerFillSeries: Boolean): Range<SelectionProps> =
        modifyForFill(workbook, sheet, x, y, range)

    /**
     * The range from the anchor to the cell under (x, y). An edge handle moves only its own axis.
     */
    private fun modify(workbook: Workbook, sheet: Sheet, x: Float, y: Float, currentRange: Range<SelectionProps>): Range<SelectionProps>? {
        val base = baseRange ?: ordered(currentRange).also {
            baseRange = it
            anchorRow = activeCell?.startRow ?: it.startRow
            anchorCol = activeCell?.startCol ?: it.startCol
        }
        var row = rowAt(workbook, sheet, y)
        var col = colAt(workbook, sheet, x)
        var fromRow = anchorRow
        var fromCol = anchorCol
        when (dragPoint) {
            Point.MID_TOP, Point.MID_BOTTOM -> { fromCol = base.startCol; col = base.endCol }
            Point.LEFT_MID, Point.RIGHT_MID -> { fromRow = base.startRow; row = base.endRow }
        }
        return rangeFor(workbook, sheet, min(fromRow, row), min(fromCol, col), max(fromRow, row), max(fromCol, col))
    }

    /**
     * The fixed range extended towards (x, y) along the axis the point lies further out on; a
     * point inside the fixed range gives the fixed range.
     */
    private fun modifyForFill(workbook: Workbook, sheet: Sheet, x: Float, y: Float, range: Range<SelectionProps>?): Range<SelectionProps> {
        val row = rowAt(workbook, sheet, y)
        val col = colAt(workbook, sheet, x)
        val fixed = fixedRange ?: range?.let { ordered(it) } ?: return RangeImpl(row, col, row, col)
        val rowOut = if (row > fixed.endRow) row - fixed.endRow else if (row < fixed.startRow) fixed.startRow - row else 0
        val colOut = if (col > fixed.endCol) col - fixed.endCol else if (col < fixed.startCol) fixed.startCol - col else 0
        return when {
            rowOut == 0 && colOut == 0 -> RangeImpl(fixed.startRow, fixed.startCol, fixed.endRow, fixed.endCol)
            rowOut >= colOut -> RangeImpl(min(fixed.startRow, row), fixed.startCol, max(fixed.endRow, row), fixed.endCol)
            else -> RangeImpl(fixed.startRow, min(fixed.startCol, col), fixed.endRow, max(fixed.endCol, col))
        }
    }

    /** The tap type's range over the given cells: whole rows, whole columns, the sheet or cells. */
    private fun rangeFor(workbook: Workbook, sheet: Sheet, startRow: Int, startCol: Int, endRow: Int, endCol: Int): Range<SelectionProps> {
        val maxRow = workbook.getMaxPermittedRows() - 1
        val maxCol = workbook.getMaxPermittedCols() - 1
        return when (tapType) {
            TapType.ROW_HEADER -> RangeImpl(startRow, 0, endRow, maxCol)
            TapType.COLUMN_HEADER -> RangeImpl(0, startCol, maxRow, endCol)
            TapType.SHEET_SELECT -> RangeImpl(0, 0, maxRow, maxCol)
            else -> {
                val extended = if (considerMerge && !isTouchMove) sheet.getExtendedRange(startRow, startCol, endRow, endCol) else null
                if (extended != null) ordered(extended) else RangeImpl(startRow, startCol, endRow, endCol)
            }
        }
    }

    private fun rowAt(workbook: Workbook, sheet: Sheet, y: Float): Int =
        sheet.getRowHeaderPosition(max(y, 0f)).coerceIn(0, max(workbook.getMaxPermittedRows() - 1, 0))

    private fun colAt(workbook: Workbook, sheet: Sheet, x: Float): Int =
        sheet.getColHeaderPosition(max(x, 0f)).coerceIn(0, max(workbook.getMaxPermittedCols() - 1, 0))

    private fun ordered(range: Range<*>): Range<SelectionProps> =
        RangeImpl(min(range.startRow, range.endRow), min(range.startCol, range.endCol), max(range.startRow, range.endRow), max(range.startCol, range.endCol))
}
