/*
 * Moves a whole selection box across the grid by touch while keeping its size. A start event
 * records the cell under the finger as a pivot and remembers the active cell. Each drag or stop
 * event asks RangePredictor for the cell now under the finger and shifts the box by the distance
 * from the pivot to that cell. The pivot and active cell are kept between events, so a start must
 * come before any drag or stop. Drag writes the moved box into the sheet's selections, and stop
 * also sets the sheet's active cell.
 */
package com.zoho.sheet.android.reader.feature.selection.type.impl

import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.reader.feature.selection.RangePredictor
import com.zoho.sheet.android.reader.feature.selection.type.Selection
import app.grid.selection2.SelectionBoxProperty

/**
 * The sheet field is replaced on every getRange call, so the private helpers work on the sheet of
 * the latest event.
 */
class MoveSelectionImpl(var sheet: Sheet, var tapType: Int) : Selection {

    /**
     * Built with isTouchMove set, and reused for every lookup from a touch point to a cell.
     */
    var rangePredictor: RangePredictor = RangePredictor(tapType, isTouchMove = true)
    /**
     * Active cell shifted along with the box; it stays null until the first start event.
     */
    var activeCell: Range<*>? = null
    /**
     * Cell under the finger at the last event; the box moves by the offset from this cell to the
     * new one.
     */
    var pivotCell: Range<*>? = null


    /**
     * Returns a range for the given event phase; the start, drag and stop branches each run one
     * helper and cast its result.
     */
    override fun getRange(
        workbook: Workbook,
        sheet: Sheet,
        csb: CustomSelectionBox,
        rangeId: Int,
        x: Float,
        y: Float,
        point: Int,
        eventType: Int,
        rangeSelectionMode: Boolean,
        isMousePointerFillSeries: Boolean
    ): Range<SelectionProps>? {
        this.sheet = sheet
        // 0: current selection, 1: start, 2: drag, 3: stop
        return when (eventType) {
            0 -> sheet.activeInfo.activeRange
            1 -> {
                val range = onStart(workbook, x, y)
                range as Range<SelectionProps>
            }
            2 -> {
                val range = onDrag(
                    workbook = workbook,
                    x = x,
                    y = y
                )
                range as Range<SelectionProps>
            }
            3 -> {
                val range = onStop(workbook, x, y)
                range as Range<SelectionProps>
            }
            else -> RangeImpl(0, 0, 0, 0)
        }

    }

    /**
     * Same dispatch as the overload above, for callers that pass a SelectionBoxProperty instead of
     * a CustomSelectionBox.
     */
    override fun getRange(
        workbook: Workbook,
        sheet: Sheet,
        csbProp: SelectionBoxProperty,
        rangeId: Int,
        x: Float,
        y: Float,
        point: Int,
        eventType: Int,
        rangeSelectionMode: Boolean,
        extendFromActiveCell: Boolean,
        isRightClick: Boolean,
        isMousePointerFillSeries: Boolean
    ): Range<SelectionProps>? {
        this.sheet = sheet
        // 0: current selection, 1: start, 2: drag, 3: stop
        return when (eventType) {
            0 -> sheet.activeInfo.activeRange
            1 -> {
                val range = onStart(workbook, x, y)
                range as Range<SelectionProps>
            }
            2 -> {
                val range = onDrag(
                    workbook = workbook,
                    x = x,
                    y = y
                )
                range as Range<SelectionProps>
            }
            3 -> {
                val range = onStop(workbook, x, y)
                range as Range<SelectionProps>
            }
            else -> RangeImpl(0, 0, 0, 0)
        }
    }


    private fun onStart(
        workbook: Workbook,
        x: Float,
        y: Float
    ): Range<*> {
        // The box must already exist, so a start with no active range throws here.
        val csbRange = sheet.activeInfo.activeRange!!
        activeCell = sheet.activeInfo.activeCellRange
        // The pivot is the cell under the first touch, wherever that touch lands.
        pivotCell = rangePredictor.getRange(workbook, sheet, x, y, -1, null, false)
        return csbRange
    }

    private fun onDrag(
        workbook: Workbook,
        x: Float,
        y: Float
    ): Range<*> {
        // Read before addSelection, so the offset is measured from the box as it stood after the
        // previous event.
        val curCsbRange = sheet.activeInfo.activeRange
        val newRange = rangePredictor.getRange(
            workbook,
            this.sheet,
            x,
            y,
            -1,
            null,
            false
        )
        val moveModeRange = predictRangeFromPivot(workbook, curCsbRange as Range<*>, newRange)
        // Stores the moved box under the current box's id and type.
        sheet.activeInfo.addSelection(
            moveModeRange as Range<SelectionProps>,
            curCsbRange.property!!.id,
            curCsbRange.property!!.type!!
        )
        return moveModeRange
    }

    private fun onStop(
        workbook: Workbook,
        x: Float,
        y: Float
    ): Range<*> {
        val curRange = sheet.activeInfo.activeRange

        val newRange = rangePredictor.getRange(
            workbook,
            this.sheet,
            x,
            y,
            -1,
            null,
            false
        )
        val moveModeRange = predictRangeFromPivot(workbook, curRange as Range<*>, newRange)
        sheet.activeInfo.addSelection(
            moveModeRange as Range<SelectionProps>,
            curRange.property!!.id,
            curRange.property!!.type!!
        )
        // Only the stop event commits the shifted active cell to the sheet; drags update it only
        // in this object.
        sheet.activeCell = activeCell as Range<SelectionProps>
        return moveModeRange
    }

    /**
     * Shifts curRange so the pivot lands on newCell, checking rows and columns separately.
     * Example: box rows 2..5, cols 1..3, pivot (3,2) and new cell (6,4) give rows 5..8, cols 3..5.
     */
    private fun predictRangeFromPivot(
        workbook: Workbook,
        curRange: Range<*>,
        newCell: Range<*>?
    ): Range<*> {
        val csbStartRow: Int
        val csbEndRow: Int
        val csbStartCol: Int
        val csbEndCol: Int
        val startRow: Int = curRange.startRow
        val endRow: Int = curRange.endRow
        val startCol: Int = curRange.startCol
        val endCol: Int = curRange.endCol
        // Puts the bounds in ascending order; startRow + (endRow - startRow) equals endRow, so
        // rows 8..3 become 3..8.
        if (startRow > endRow) {
            csbStartRow = startRow + (endRow - startRow)
            csbEndRow = startRow
        } else {
            csbStartRow = startRow
            csbEndRow = endRow
        }
        if (startCol > endCol) {
            csbStartCol = startCol + (endCol - startCol)
            csbEndCol = startCol
        } else {
            csbStartCol = startCol
            csbEndCol = endCol
        }
        // Distances from the pivot to each edge of the box; the moved box keeps them, which
        // preserves its size.
        val rowMoveTop = pivotCell!!.startRow - csbStartRow
        val rowMoveBottom = csbEndRow - pivotCell!!.startRow
        val colMoveLeft = pivotCell!!.startCol - csbStartCol
        val colMoveRight = csbEndCol - pivotCell!!.startCol
        // Offsets of the active cell from the box's top-left and bottom-right, used to place it
        // inside the moved box.
        val cellMoveRow = activeCell!!.startRow - csbStartRow
        val cellMoveColumn = activeCell!!.startCol - csbStartCol
        val cellFreezeRightCol = csbEndCol - activeCell!!.startCol
        val cellFreezeBottomRow = csbEndRow - activeCell!!.startRow
        val csbStartRowMove: Int
        val csbEndRowMove: Int
        // If the moved rows would pass row 0 or the last permitted row, the rows stay where they
        // were; columns are tested on their own below.
        if (newCell!!.startRow - rowMoveTop >= 0 && newCell.startRow + rowMoveBottom <= workbook.maxPermittedRows - 1) {
            csbStartRowMove =
                newCell.startRow - rowMoveTop
            csbEndRowMove =
                newCell.startRow + rowMoveBottom
        } else {
            csbStartRowMove = csbStartRow
            csbEndRowMove = csbEndRow
        }
        val csbStartColMove: Int
        val csbEndColMove: Int
        // With the example above and maxPermittedCols of 5, end column 5 would exceed 4, so the
        // columns stay at 1..3 while the rows still move.
        if (newCell.startCol - colMoveLeft >= 0 && newCell.startCol + colMoveRight <= workbook.maxPermittedCols - 1) {
            csbStartColMove =
                newCell.startCol - colMoveLeft
            csbEndColMove =
                newCell.startCol + colMoveRight
        } else {
            csbStartColMove =
                csbStartCol
            csbEndColMove = csbEndCol
        }
        // The pivot follows the box on each axis that moved, so the next event measures only the step since this one.
        pivotCell = RangeImpl(
            csbStartRowMove + rowMoveTop,
            csbStartColMove + colMoveLeft,
            csbStartRowMove + rowMoveTop,
            csbStartColMove + colMoveLeft
        )
        // Both corners come from the active cell's start: with the example and active cell (2,1),
        // cellMoveRow 0, cellFreezeBottomRow 3 and cellFreezeRightCol 2 give the single cell
        // (5,3).
        activeCell = RangeImpl(
            csbStartRowMove + cellMoveRow,
            csbStartColMove + cellMoveColumn,
            csbEndRowMove - cellFreezeBottomRow,
            csbEndColMove - cellFreezeRightCol
        )
        // The new box bounds, already in ascending order.
        return RangeImpl(
            csbStartRowMove,
            csbStartColMove,
            csbEndRowMove,
            csbEndColMove
        )
    }
}
