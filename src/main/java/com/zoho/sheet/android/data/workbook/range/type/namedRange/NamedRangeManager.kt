/*
 * Declares how named ranges and named expressions are kept in step with structural edits to the
 * workbook, and how they are listed, added and removed. The edits covered are sheet rename or
 * delete, row and column insert or delete, and cell shifts. Each edit method also receives the
 * active or current selection range.
 */
package com.zoho.sheet.android.data.workbook.range.type.namedRange

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps

interface NamedRangeManager {

    fun renameSheet(renamedSheetId: String, newName: String, activeCellRange: Range<SelectionProps>)

    fun onSheetDelete(deletedSheetId: String, activeCellRange: Range<SelectionProps>)

    /**
     * Row and column edits take the index where the edit starts and how many rows or columns it
     * covers, for example index 4 with count 2.
     */
    fun insertRow(currRowIdx: Int, count: Int, currentRange: Range<SelectionProps>)

    fun deleteRow(currRowIdx: Int, count: Int, currentRange: Range<SelectionProps>)

    fun insertCol(currColIdx: Int, count: Int, currentRange: Range<SelectionProps>)

    fun deleteCol(currColIdx: Int, count: Int, currentRange: Range<SelectionProps>)

    /**
     * The shift methods take the range whose cells move, separately from the current selection
     * range.
     */
    fun shiftCellsUp(selectedRange: Range<SelectionProps>, currentRange: Range<SelectionProps>)

    fun shiftCellsDown(selectedRange: Range<SelectionProps>, currentRange: Range<SelectionProps>)

    fun shiftCellsLeft(selectedRange: Range<SelectionProps>, currentRange: Range<SelectionProps>)

    fun shiftCellsRight(selectedRange: Range<SelectionProps>, currentRange: Range<SelectionProps>)

    fun updateAllNamedExpressions()

    fun isIntersects(range: Range<SelectionProps>, currentRange: Range<SelectionProps>): Boolean

    fun changeSheetNameUponDeletion(sheetId: String?)

    fun getNamedExpListSize(): Int

    /**
     * The map is keyed by String and may be null, as may the two lists below, so callers must
     * check before use.
     */
    fun getNamedExpMap(): HashMap<String, NamedExpression>?

    fun getNamedExpList(): MutableList<NamedExpression?>?

    fun getNamedExpNameList(): MutableList<String>?

    fun addRangeOrExp(namedExpression: NamedExpression)

    /**
     * Removal needs the current selection range, while adding does not.
     */
    fun removeRangeOrExp(namedExpression: NamedExpression, currentRange: Range<SelectionProps>)
}
