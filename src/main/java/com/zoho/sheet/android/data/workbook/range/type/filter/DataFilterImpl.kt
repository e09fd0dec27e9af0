/*
 * Keeps the filter state of one range: the filtered range, the columns that carry criteria, and a
 * sparse map from row index to a stored value that marks a row as filtered out. applyRowFilter and
 * removeFilterFromRow write and clear that map. isRowFiltered and isRowVisible read the map
 * together with the range and column list to decide whether a row shows. getClone builds a
 * separate copy through the copy constructor.
 */
package com.zoho.sheet.android.data.workbook.range.type.filter

import android.util.SparseIntArray
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.sheet.Visible

class DataFilterImpl : DataFilter {

    private var rowFilterVisibilityInstance : Visible? = null
    /**
     * Maps a row index to the value given to applyRowFilter; a row counts as filtered only when
     * its value is above zero.
     */
    private var filteredRowTops: SparseIntArray
    /**
     * Columns that have filter criteria; null and empty both mean no filter is applied.
     */
    private var filterAppliedColumns: IntArray? = null

    override var filteredRows: Array<IntArray>? = null

    override var appliedFilterData: String? = null

    override var filteredRange: Range<Any>? = null


    /**
     * Runs before either constructor body, so the copy constructor replaces this empty map with a
     * clone of the source's map.
     */
    init {
        filteredRowTops = SparseIntArray()
    }

    constructor()

    @Throws(CloneNotSupportedException::class)
    constructor(filter: DataFilterImpl){
        rowFilterVisibilityInstance = filter.rowFilterVisibilityInstance?.getClone()
        this.filteredRowTops = filter.filteredRowTops.clone()
        this.filterAppliedColumns = filter.filterAppliedColumns?.clone()
        // Array.clone is shallow, so the copy gets a new outer array but shares the inner
        // IntArrays with the source.
        this.filteredRows = filter.filteredRows?.clone()
        this.appliedFilterData = filter.appliedFilterData
        this.filteredRange = filter.filteredRange?.getClone()
    }

    override fun setFilterDetails(filterRange: IntArray, filterRow: Array<IntArray>?, filterAppliedColumns: IntArray?) {
    }

    override fun applyRowFilter(index: Int, value: Int) {
        filteredRowTops.put(index, value)
    }

    @Throws(CloneNotSupportedException::class)
    override fun getClone(): DataFilter? {
        return DataFilterImpl(this)
    }



    override fun isCrtiteriaAppliedHeader(columnIndex: Int): Boolean {
        if (this.filterAppliedColumns != null) {
            val length = this.filterAppliedColumns!!.size
            for (i in 0 until length) {
                if (this.filterAppliedColumns!!.get(i) == columnIndex) {
                    return true
                }
            }
        }
        return false
    }

    override fun isFilterHeader(rowIndex: Int, columnIndex: Int): Boolean {
        return if (filteredRange != null)
            filteredRange!!.startRow == rowIndex && filteredRange!!.containsColumn(columnIndex)
        else
            false
    }

    override fun hasFilterApplied(): Boolean {
        return if (this.filterAppliedColumns != null) filterAppliedColumns!!.size != 0 else false
    }

    override fun isRowFiltered(index: Int): Boolean {
        // SparseIntArray.get returns 0 for a missing key, so a row never passed to applyRowFilter
        // is not filtered, and neither is one stored with 0 or a negative value.
        return filteredRowTops.get(index) > 0
    }

    override fun setFilteredColumns(filteredColumns: IntArray?) {
        this.filterAppliedColumns = filteredColumns
    }

    /**
     * As we have already filter details at the time of filter
     * Change only range details in this function
     *
     * @param filterRange
     */
    override fun updateFilterDetails(filterRange: Range<Any>?) {
        filteredRange = filterRange
    }

    override fun removeFilterFromRow(r: Int): Int {
        // Returns 0 when the row had no entry, because get falls back to 0.
        val top = filteredRowTops.get(r)
        filteredRowTops.delete(r)
        return top
    }

    override fun getRowFilterVisibleInstance(): Visible? {
        return null
    }

    override fun removeFilter(start: Int, count: Int) {
    }

    /**
     * A row is visible when it lies inside the filter range below the header row
     * and, with filtered rows known, has not been filtered out.
     * @param index row index
     * @return true if the row is visible
     */
    override fun isRowVisible(index : Int) : Boolean {
        // With filtered rows known, a row shows when it has no positive entry, is not the header
        // row, and a one-row strip across the range's columns intersects the range; filteredRange
        // must be set here. Example: for a range starting at row 2, row 5 with no entry shows, but
        // row 2 does not.
        if (filteredRows != null && !isRowFiltered(index)) {
            if (index != filteredRange!!.startRow &&
                filteredRange!!.isIntersect(RangeImpl<Any>(index, filteredRange!!.startCol, index, filteredRange!!.endCol))) {
                return true
            }
        }
        // Without filtered rows but with criteria columns, the same header and range test decides
        // on its own and ignores per-row entries.
        if (filteredRows == null && filterAppliedColumns != null && filterAppliedColumns!!.size != 0) {
            if (index != filteredRange!!.startRow &&
                filteredRange!!.isIntersect(RangeImpl<Any>(index, filteredRange!!.startCol, index, filteredRange!!.endCol))) {
                return true
            }
        }
        return false
    }


}
