package com.zoho.sheet.android.data.workbook.range.selection

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.type.ole.OleObject

/**
 * Selection and view state: the selected ranges, the active cell, the edit and fill ranges, the
 * selected OLE object, the zoom and scroll positions for two panes. Scroll arrays are indexed by
 * pane, so index 0 is set by setScrollPosition0 and index 1 by setScrollPosition1.
 * getCellEditStatus reflects whether an edit range is present, and clearCellEdit ends it. The
 * active range and active ID both refer to the most recently modified entry in the selector. A
 * fill keeps its source count next to the fill range, and removeFill clears only the range.
 */
interface ActiveInfo {
    // Data Retrieval
    /** Returns the container managing all currently selected ranges. */
    fun getSelectorInfo(): RangeList
    /** Returns the horizontal scroll position (left) for each viewport pane. */
    fun getScrollLefts(): IntArray?
    /** Returns the vertical scroll position (top) for each viewport pane. */
    fun getScrollTops(): IntArray?
    /** Returns the zoom level of the current sheet. */
    fun getZoom(): Float
    /** Returns the source count of the current fill operation. */
    fun getSrcCount(): Int

    /** Returns information about the currently active cell. */
    fun getActiveCellInfo(): CellInfo?
    /** Returns the range of the currently active cell. */
    fun getActiveCellRange(): Range<SelectionProps>?
    /** Returns the row index of the active cell. */
    fun getActiveRow(): Int
    /** Returns the column index of the active cell. */
    fun getActiveCol(): Int
    /** Returns the range currently being edited. */
    fun getCellEdit(): Range<SelectionProps>?
    /** Returns true if any cell is currently in edit mode. */
    fun getCellEditStatus(): Boolean
    /** Returns the range of the current fill operation. */
    fun getFillRange(): Range<SelectionProps>?

    /** Returns the index of a specific range in the selection list. */
    fun getIndex(id: Int): Int
    /** Returns the range corresponding to the given selection ID. */
    fun getRange(id: Int): Range<SelectionProps>?
    /** Returns the total count of currently selected ranges. */
    fun getActiveRangeCount(): Int
    /** Returns the complete list of selected ranges. */
    fun getRanges(): List<Range<SelectionProps>>?
    /** Returns the most recently modified (active) range. */
    fun getActiveRange(): Range<SelectionProps>?
    /** Returns the ID of the most recently modified range. */
    fun getActiveId(): Int?
    /** Returns the currently selected OLE (Object Linking and Embedding) object. */
    fun getSelectedOleObject(): OleObject?

    // Cell Selection Manipulation
    /** Adds a new cell/range to the selection. */
    fun addSelection(range: Range<SelectionProps>, id: Int, type: String): Range<SelectionProps>?
    /** Starts a cell edit at the given range. */
    fun addCellEdit(id: Int, range: Range<SelectionProps>)
    /** Starts a fill operation with the given range. */
    fun addFill(range: Range<SelectionProps>, id: Int, type: String, srcCount: Int)

    /** Sets the currently active cell and its range. */
    fun setActiveCellRange(activeCellRange: Range<SelectionProps>?, row: Int, col: Int)
    /** Sets the scroll position for the first viewport pane. */
    fun setScrollPosition0(sTop: Int, sLeft: Int)
    /** Sets the scroll position for the second viewport pane. */
    fun setScrollPosition1(sTop: Int, sLeft: Int)
    /** Sets the selected OLE object. */
    fun setSelectedOleObject(oleObject: OleObject?)
    /** Updates the zoom level for the current sheet. */
    fun setZoom(zoom: Float)

    // Clear Actions
    /** Clears the range with the specified ID from the selection. */
    fun clearSelection(id: Int)
    /** Clears all ranges except for the most recently modified one. */
    fun clearMultiSelection()
    /** Clears all selected ranges. */
    fun clearRanges()
    /** Stops the current cell edit mode. */
    fun clearCellEdit()
    /** Removes the current fill range. */
    fun removeFill()
    /** Returns a string representation of the active info for debugging. */
    override fun toString(): String
}
