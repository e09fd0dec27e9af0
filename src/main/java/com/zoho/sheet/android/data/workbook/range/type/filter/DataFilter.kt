package com.zoho.sheet.android.data.workbook.range.type.filter

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.sheet.Visible

/**
 * Filter state for one range: which columns carry criteria, which rows are hidden, and the range
 * the filter covers.
 */
interface DataFilter {

    var filteredRows: Array<IntArray>?

    var appliedFilterData : String?

    var filteredRange : Range<Any>?

    fun getRowFilterVisibleInstance() : Visible?

    @Throws(CloneNotSupportedException::class)
    fun getClone(): DataFilter?

    /**
     * Apply filter on row
     */
    fun applyRowFilter(index: Int, value: Int)

    fun isCrtiteriaAppliedHeader(columnIndex: Int): Boolean

    fun isFilterHeader(rowIndex: Int, columnIndex: Int): Boolean

    fun hasFilterApplied(): Boolean

    /**
     * Only rows recorded through applyRowFilter can count as filtered.
     */
    fun isRowFiltered(index: Int): Boolean

    fun setFilterDetails(filterRange: IntArray, filterRow: Array<IntArray>?, filterAppliedColumns: IntArray?)

    fun setFilteredColumns(filteredColumns: IntArray?)

    /**
     * As we have already filter details at the time of filter
     * Change only range details in this function
     * @param filterRange
     */
    fun updateFilterDetails(filterRange: Range<Any>?)

    /**
     * Returns the value recorded for row r and forgets it, so that row no longer counts as
     * filtered.
     */
    fun removeFilterFromRow(r: Int): Int

    fun removeFilter(start: Int, count: Int)

    /**
     * @param index row index
     * @return true if the row is visible
     */
    fun isRowVisible(index : Int): Boolean
}
