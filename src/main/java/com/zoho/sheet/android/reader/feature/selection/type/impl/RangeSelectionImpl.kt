/*
 * Turns grid touch and pointer events into spreadsheet selection ranges by sending an integer
 * event type to down, start, drag, stop or whole-sheet handlers. Each handler looks up and writes
 * ranges in one of three stores, chosen by `sheetSpecific` and `rangeSelectionMode`: the sheet's
 * active info, the workbook's multi-range selections, or the workbook's formula selections.
 * `RangePredictor` works out the new range from the touch coordinates. Drag and stop write the
 * result back under the existing range's id, while down and sheet-select add it under an id from
 * `IDGenerator`. A down event without `accumulate` clears the store and calls
 * `IDGenerator.flush()` first. In sheet-specific mode the sheet's active cell is updated along
 * with the selection.
 */
package com.zoho.sheet.android.reader.feature.selection.type.impl

import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.IDGenerator
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.reader.feature.selection.RangePredictor
import com.zoho.sheet.android.reader.feature.selection.type.Selection
import com.zoho.sheet.android.utils.ZSLogger.LOGD
import app.grid.selection2.SelectionBoxProperty

/**
 * `sheetSpecific` sends every lookup and write to the sheet's active info instead of the workbook,
 * and `accumulate` decides whether a down event keeps the selections already in place.
 */
class RangeSelectionImpl(
  var workbook: Workbook,
  var sheetId: String,
  var tapType: Int,
  var accumulate: Boolean,
  var sheetSpecific: Boolean
): Selection {

  var considerMerge = true
  /**
   * Built once from the constructor's `tapType` and the `considerMerge` default, so reassigning
   * either property later does not change this predictor.
   */
  var rangePredictor = RangePredictor(tapType, considerMerge)

  /**
   * Resizes the range stored under `rangeId`, re-adds it with the same id, and returns null when
   * the range is missing, has no property, or the predictor yields nothing.
   */
  private fun onDrag(
      workbook: Workbook,
      sheet: Sheet,
      csb: CustomSelectionBox,
      rangeId: Int,
      x: Float,
      y: Float,
      rangeSelectionMode: Boolean
  ): Range<SelectionProps>? {

    var currentRange = if (sheetSpecific) {
      sheet.getActiveInfo().getRange(rangeId)
    } else if (rangeSelectionMode) {
      workbook.getSelectorRangeById(rangeId)
    } else {
      workbook.getRangeById(rangeId)
    }

    if (currentRange == null) {
      return null
    }

    val prop = currentRange.property

    if (prop == null) {
      return null
    }

    // The predictor works from the stored range plus the selection box, so the drag adjusts that
    // range rather than starting a new one.
    val newRange = rangePredictor.modify(workbook, sheet, csb, x, y, currentRange)
    LOGD(
        RangeSelectionImpl::class.java.simpleName,
        "onDrag: $newRange id ${prop.id} curRange : $currentRange"
    )
    // Read after `modify`, so it reflects the drag just computed; in sheet-specific mode it is
    // applied only when non-null.
    val activeCell = rangePredictor.getActiveCellRange(sheet)
    if (sheetSpecific) {
      // `prop.type!!` throws if the stored range has a property but no type.
      var range = newRange?.let { sheet.getActiveInfo().addSelection(it, prop.id, prop.type!!) }
      if (activeCell != null) {
        sheet.setActiveCell(activeCell)
      }
      return range
    } else {
      if (rangeSelectionMode) {
        // The multi-range store is keyed by `sheetId` here, whereas the formula store below
        // receives the range's type.
        return newRange?.let { workbook.addMultiRangeSelection(it, prop.id, sheetId) }
      }
      return newRange?.let { workbook.addFormulaSelection(it, prop.id, prop.type!!) }
    }

  }

  /**
   * Same lookup and write as `onDrag`, but it leaves the active cell alone, and because of
   * `newRange!!` a null prediction throws instead of returning null.
   */
  private fun onStop(
      workbook: Workbook,
      sheet: Sheet,
      csb: CustomSelectionBox,
      rangeId: Int,
      x: Float,
      y: Float,
      rangeSelectionMode: Boolean
  ): Range<SelectionProps>? {
    val currentRange = if (sheetSpecific) {
      sheet.getActiveInfo().getRange(rangeId)
    } else if (rangeSelectionMode) {
      workbook.getSelectorRangeById(rangeId)
    } else {
      workbook.getRangeById(rangeId)
    }

    if (currentRange == null) {
      return null
    }

    val prop = currentRange.property

    if (prop == null) {
      return null
    }

    val newRange = rangePredictor.modify(workbook, sheet, csb, x, y, currentRange)
    if (sheetSpecific) {
      return sheet.getActiveInfo().addSelection(newRange!!, prop.id, prop.type!!)
    } else {
      if (rangeSelectionMode) {
        return workbook.addMultiRangeSelection(newRange!!, prop.id, sheetId)
      } else {
        return workbook.addFormulaSelection(newRange!!, prop.id, prop.type!!)
      }

    }
  }

  /**
   * Same as the other `onStop`, except the predictor is given a `SelectionBoxProperty` instead of
   * a `CustomSelectionBox`.
   */
  private fun onStop(
    workbook: Workbook,
    sheet: Sheet,
    csbProp: SelectionBoxProperty,
    rangeId: Int,
    x: Float,
    y: Float,
    rangeSelectionMode: Boolean
  ): Range<SelectionProps>? {
    val currentRange = if (sheetSpecific) {
      sheet.getActiveInfo().getRange(rangeId)
    } else if (rangeSelectionMode) {
      workbook.getSelectorRangeById(rangeId)
    } else {
      workbook.getRangeById(rangeId)
    }

    if (currentRange == null) {
      return null
    }

    val prop = currentRange.property

    if (prop == null) {
      return null
    }

    val newRange = rangePredictor.modify(workbook, sheet, csbProp, x, y, currentRange)
    if (sheetSpecific) {
      return sheet.getActiveInfo().addSelection(newRange!!, prop.id, prop.type!!)
    } else {
      if (rangeSelectionMode) {
        return workbook.addMultiRangeSelection(newRange!!, prop.id, sheetId)
      } else {
        return workbook.addFormulaSelection(newRange!!, prop.id, prop.type!!)
      }

    }
  }

  /**
   * Returns the stored range when one exists and falls back to a freshly predicted range only when
   * the lookup fails; the predicted range itself is not stored.
   */
  private fun onStart(
      workbook: Workbook,
      sheet: Sheet,
      rangeId: Int,
      x: Float,
      y: Float,
      point: Int,
      rangeSelectionMode: Boolean,
      isMousePointerFillSeries: Boolean
  ): Range<SelectionProps>? {
    val currentRange = if (sheetSpecific) {
      // Any id of zero or below is looked up as 0, so an id of -1 reads the range stored under 0.
      sheet.getActiveInfo().getRange(if (rangeId <= 0) 0 else rangeId)
    } else if (rangeSelectionMode) {
      workbook.getSelectorRangeById(if (rangeId <= 0) 0 else rangeId)
    } else {
      workbook.getRangeById(if (rangeId <= 0) 0 else rangeId)
    }

    val newRange = rangePredictor.getRange(workbook, sheet, x, y, point, currentRange, isMousePointerFillSeries)
    val activeCell = rangePredictor.getActiveCellRange(sheet)
    LOGD(
        RangeSelectionImpl::class.java.simpleName,
        "onStart: curRange $currentRange newRng $newRange activeCell $activeCell"
    )
    if (sheetSpecific) {
      // In sheet-specific mode a null predicted active cell throws here.
      sheet.setActiveCell(activeCell!!)
    }
    return currentRange ?: newRange
  }

  private fun onDown(
    workbook: Workbook,
    sheet: Sheet,
    x: Float,
    y: Float,
    accumulate: Boolean,
    rangeSelectionMode: Boolean,
    extendFromActiveCell: Boolean = false,
    isRightClick: Boolean = false,
    isMousePointerFillSeries: Boolean = false
  ): Range<SelectionProps>? {

    // Captured before any clearing, so a right-click can still reuse the range and active cell
    // that were selected before this tap.
    var activeRange = sheet.getActiveInfo().getActiveRange()
    var activeCell = sheet.getActiveInfo().getActiveCellRange()

    // Without accumulation only the current store is emptied; in workbook mode both formula and
    // multi-range selections are cleared.
    if (!accumulate) {
      if (sheetSpecific) {
        sheet.getActiveInfo().clearRanges()
      } else {
        workbook.clearAllFormulaSelection()
        workbook.clearAllMultiRangeSelection()
      }

      IDGenerator.flush()
    }


    LOGD(RangeSelectionImpl::class.java.simpleName, "onTap: called :$activeRange")
    // Point -1 and a null current range ask the predictor for a fresh range at the tap position.
    var newRange =
        rangePredictor.getRange(workbook, sheet, x, y, -1, null, isMousePointerFillSeries)
    var activeCell1 = rangePredictor.getActiveCellRange(sheet)
    LOGD(RangeSelectionImpl::class.java.simpleName, "onDown $newRange $activeCell1")
    if (sheetSpecific) {
      var cell = activeCell1
      var range: Range<SelectionProps>? = null
      var onRightClick = false
      // The new selection runs from the existing active cell to the tapped cell, and the old
      // active cell is kept; if there is no active cell, the tapped range is used as it is.
      if (extendFromActiveCell) {
        cell = sheet.getActiveInfo().getActiveCellRange()
        if (cell != null) {
          // cell contains the active cell selection, calculate new range
          newRange = predictRangeFromActiveCell(cell, newRange!!)
          activeCell1 = cell
        }
        range = sheet.getActiveInfo().addSelection(newRange!!, IDGenerator.get(), "")
      } else {
        LOGD("RANGECHECK  ", "VALUES  >>>> $activeRange $newRange $isRightClick")
        // A right-click inside the earlier active range re-adds that range under a new id and
        // keeps its active cell instead of selecting the tapped cell.
        if (isRightClick && activeRange != null && newRange!!.isIntersect(activeRange)) {
          range = sheet.getActiveInfo().addSelection(activeRange, IDGenerator.get(), "")
          cell = activeCell
          onRightClick = true
        } else {
          range = sheet.getActiveInfo().addSelection(newRange!!, IDGenerator.get(), "")
        }
      }
      // Outside that right-click case, or when no earlier active cell exists, the active cell
      // comes from the predictor (or the preserved one on the extend path); `cell!!` below throws
      // if it is still null.
      if (!onRightClick || cell == null) {
        cell = activeCell1
      }
      sheet.setActiveCell(cell!!)
      return range
    } else {
      // Workbook stores never touch the active cell, and both receive `sheetId` as their third
      // argument.
      if (rangeSelectionMode) {
        return workbook.addMultiRangeSelection(newRange!!, IDGenerator.get(), sheetId)
      } else {
        return workbook.addFormulaSelection(newRange!!, IDGenerator.get(), sheetId)
      }
    }
  }

  /**
   * Selects the whole permitted grid: if the workbook allows 1000 rows and 100 columns, the range
   * spans indices 0..999 and 0..99, and the active cell becomes the single cell at 0,0.
   */
  private fun onSheetSelect(
    workbook: Workbook,
    sheet: Sheet,
    accumulate: Boolean,
    rangeSelectionMode: Boolean
  ): Range<SelectionProps>? {

    // Sheet-specific mode always clears, even when accumulating; in workbook mode only formula
    // selections are cleared, so multi-range selections remain.
    if (!accumulate || sheetSpecific) {
      if (sheetSpecific) {
        sheet.getActiveInfo().clearRanges()
      } else {
        workbook.clearAllFormulaSelection()
      }
      IDGenerator.flush()
    }

    var range = RangeImpl<SelectionProps>(
        0, 0, workbook.getMaxPermittedRows() - 1,
        workbook.getMaxPermittedCols() - 1
    )
    var activeCell = RangeImpl<SelectionProps>(0, 0, 0, 0)
    var cellSelection: Range<SelectionProps>? = null
    if (sheetSpecific) {
      cellSelection = sheet.getActiveInfo().addSelection(range, IDGenerator.get(), "")
      sheet.setActiveCell(activeCell)
    } else {
      if (rangeSelectionMode) {
        cellSelection = workbook.addMultiRangeSelection(range, IDGenerator.get(), sheetId)
      } else {
        cellSelection = workbook.addFormulaSelection(range, IDGenerator.get(), sheetId)
      }
    }
    return cellSelection
  }

  /**
   * Extends the current active cell range towards the predicted cell.
   * The new range keeps the side of the current active cell range that lies opposite
   * to the direction of the predicted cell and stretches to the predicted cell's edge.
   *
   * @param currentActiveCell      : Range :(current selection active cell)
   * @param predictedCell          : Range :(New cell selected on current gesture)
   */
  private fun predictRangeFromActiveCell(
    currentActiveCell: Range<SelectionProps>,
    predictedCell: Range<SelectionProps>
  ): Range<SelectionProps> {

    var activeStartRow = currentActiveCell.startRow
    var activeEndRow = currentActiveCell.endRow
    var activeStartCol = currentActiveCell.startCol
    var activeEndCol = currentActiveCell.endCol

    // Both ranges are normalised so that start is never greater than end, which the comparisons
    // below depend on.
    if (activeStartRow > activeEndRow) {
      val tempRow = activeStartRow
      activeStartRow = activeEndRow
      activeEndRow = tempRow
    }
    if (activeStartCol > activeEndCol) {
      val tempCol = activeStartCol
      activeStartCol = activeEndCol
      activeEndCol = tempCol
    }

    var predictedStartRow = predictedCell.startRow
    var predictedEndRow = predictedCell.endRow
    var predictedStartCol = predictedCell.startCol
    var predictedEndCol = predictedCell.endCol

    if (predictedStartRow > predictedEndRow) {
      val tempRow = predictedStartRow
      predictedStartRow = predictedEndRow
      predictedEndRow = tempRow
    }
    if (predictedStartCol > predictedEndCol) {
      val tempCol = predictedStartCol
      predictedStartCol = predictedEndCol
      predictedEndCol = tempCol
    }

    // Works on a clone so the stored active cell stays unchanged; if no branch matches, the clone
    // is returned as it is.
    val range = currentActiveCell.getClone()
    // row/col and intersection
    if (predictedEndRow >= activeEndRow && predictedStartCol <= activeStartCol) { // predict down left
      range.startCol = predictedStartCol // left
      range.startRow = activeStartRow // top start
      range.endCol = activeEndCol // right
      range.endRow = predictedEndRow // bottom
    } else if (predictedEndRow >= activeEndRow && predictedEndCol >= activeEndCol) { // predict down right
      range.startCol = activeStartCol // left
      range.startRow = activeStartRow // top start
      range.endCol = predictedEndCol // right
      range.endRow = predictedEndRow // bottom
    } else if (predictedStartRow <= activeStartRow && predictedStartCol <= activeStartCol) { // predict top left
      range.startCol = predictedStartCol // left
      range.startRow = predictedStartRow // top start
      range.endCol = activeEndCol // right
      range.endRow = activeEndRow // bottom
    } else if (predictedStartRow <= activeStartRow && predictedEndCol >= activeEndCol) { // predict top right
      range.startCol = activeStartCol // left
      range.startRow = predictedStartRow // top start
      range.endCol = predictedEndCol // right
      range.endRow = activeEndRow // bottom
    }
    return range
  }

  /**
   * Event types 0, 1, 2, 3 and 5 go to down, start, drag, stop and sheet-select; any other value,
   * including 4, returns null, and this overload never extends from the active cell or treats the
   * tap as a right-click.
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
    when (eventType) {
      0 -> return onDown(workbook, sheet, x, y, accumulate, rangeSelectionMode, isMousePointerFillSeries = isMousePointerFillSeries)
      1 -> return onStart(workbook, sheet, rangeId, x, y, point, rangeSelectionMode, isMousePointerFillSeries)
      2 -> return onDrag(workbook, sheet, csb, rangeId, x, y, rangeSelectionMode)
      3 -> return onStop(workbook, sheet, csb, rangeId, x, y, rangeSelectionMode)
      5 -> return onSheetSelect(workbook, sheet, accumulate, rangeSelectionMode)
      else -> return null
    }
  }

  /**
   * Same dispatch as the other `getRange`, but it uses `SelectionBoxProperty` for drag and stop
   * and passes the extend and right-click flags through to the down handler.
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
    when (eventType) {
      0 -> return onDown(workbook, sheet, x, y, accumulate, rangeSelectionMode, extendFromActiveCell, isRightClick, isMousePointerFillSeries)
      1 -> return onStart(workbook, sheet, rangeId, x, y, point, rangeSelectionMode, isMousePointerFillSeries)
      2 -> return onDrag(workbook, sheet, csbProp, rangeId, x, y, rangeSelectionMode)
      3 -> return onStop(workbook, sheet, csbProp, rangeId, x, y, rangeSelectionMode)
      5 -> return onSheetSelect(workbook, sheet, accumulate, rangeSelectionMode)
      else -> return null
    }
  }
  /**
   * Matches the `CustomSelectionBox` version of `onDrag`, including re-adding the range under the
   * same id and updating the active cell only in sheet-specific mode.
   */
  private fun onDrag(
    workbook: Workbook,
    sheet: Sheet,
    csbProp: SelectionBoxProperty,
    rangeId: Int,
    x: Float,
    y: Float,
    rangeSelectionMode: Boolean
  ): Range<SelectionProps>? {
    val currentRange = if (sheetSpecific) {
      sheet.getActiveInfo().getRange(rangeId)
    } else if (rangeSelectionMode) {
      workbook.getSelectorRangeById(rangeId)
    } else {
      workbook.getRangeById(rangeId)
    }

    if (currentRange == null) {
      return null
    }

    val prop = currentRange.property

    if (prop == null) {
      return null
    }

    val newRange = rangePredictor.modify(workbook, sheet, csbProp, x, y, currentRange)
    LOGD(
      RangeSelectionImpl::class.java.simpleName,
      "onDrag: $newRange id ${prop.id} curRange : $currentRange"
    )
    val activeCell = rangePredictor.getActiveCellRange(sheet)
    if (sheetSpecific) {
      var range = newRange?.let { sheet.getActiveInfo().addSelection(it, prop.id, prop.type!!) }
      if (activeCell != null) {
        sheet.setActiveCell(activeCell)
      }
      return range
    } else {
      if (rangeSelectionMode) {
        return newRange?.let { workbook.addMultiRangeSelection(it, prop.id, sheetId) }
      }
      return newRange?.let { workbook.addFormulaSelection(it, prop.id, prop.type!!) }
    }

  }

}
