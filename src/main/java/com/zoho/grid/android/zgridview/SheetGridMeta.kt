/*
 * Declares sheet-level queries that sit beside GridMetaData: stepping to the previous or next
 * visible row or column, merge, filter, lock, checkbox, pick list and pivot checks per cell, text
 * padding, zoom and viewport bounds. It does not extend GridMetaData, so an implementer that needs
 * both must implement each one.
 */
package com.zoho.grid.android.zgridview

interface SheetGridMeta {
    /**
     * zoom is nullable, so callers need their own fallback when it returns null.
     */
    val zoom: Float?
    fun getPrevVisibleRow(row: Int): Int
    fun getPrevVisibleColumn(col: Int): Int
    fun getNextVisibleColumn(col: Int): Int
    fun getNextVisibleRow(row: Int): Int
    /**
     * This takes a pane key as a String and returns Int bounds, while viewportBoundaries below
     * returns Floats, so the two are not interchangeable.
     */
    fun getCachedViewportBoundaries(pane: String): IntArray
    val horizontalTextPadding: Int
    val verticalTextPadding: Int
    val viewportBoundaries: FloatArray
    val maxUsedRow: Int
    val maxUsedCol: Int
    val defaultGridLineColor: String?
    fun getMergeCell(row: Int, col: Int): IntArray?
    fun isFilteredRowVisible(row: Int): Boolean
    fun isRowHidden(row: Int): Boolean
    fun isColumnHidden(col: Int): Boolean
    fun isFilterPresentInColumn(col: Int): Boolean
    fun isFilterPresentInRow(row: Int): Boolean
    fun getPivotFilterType(row: Int, col: Int): Int
    fun isFilterCriteriaAppliedHeader(col: Int): Boolean
    fun isCellContentHidden(row: Int, col: Int): Boolean
    fun isFilterApplied(row: Int, col: Int): Boolean
    fun hasCheckbox(row: Int, col: Int): Boolean
    fun isInitialDataAvailable(): Boolean
    fun hasPickList(row: Int, col: Int): Boolean
    /**
     * Returns an Int rather than a Boolean for the range from curRowSt, curColSt to curRowEnd,
     * curColEnd.
     */
    fun getDataAvailability(
        curRowSt: Int,
        curColSt: Int,
        curRowEnd: Int,
        curColEnd: Int
    ): Int

    /**
     * isMergedCell takes a whole range, while isMergeCell below takes only a start cell, and
     * getMergeCell returns merge bounds as a nullable IntArray.
     */
    fun isMergedCell(
        startRow: Int,
        startCol: Int,
        endRow: Int,
        endCol: Int
    ): Boolean

    fun isMergeCell(startRow: Int, startCol: Int): Boolean
    fun getFilteredRowCount(start: Int, end: Int): Int
    fun isFaulty(row: Int, col: Int): Boolean
    val isLocked: Boolean
    fun cellContainsLock(row: Int, col: Int): Boolean
    fun enableLongPress(): Boolean
    /**
     * Returns a flag paired with the error text rather than a single Boolean.
     */
    fun isPivotTableErrorCell(
        row: Int,
        col: Int
    ): Pair<Boolean, String>

}
