/*
 * Holds the state of one pivot filter as a mutable data class. Equality, hashCode and copy
 * therefore use every constructor field, including the range and the cell content.
 */
package com.zoho.sheet.android.data.workbook.range.type.pivot

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent

data class PivotFilter(
        var iconType: IconType,
        var filterRange: Range<Any>,
        var fieldType: String,
        var headerIndex: Int,
        var filterCellContent: CellContent,
        var filterPivotId: String,
        var filterDataType: String? = null) {
    /**
     * Names which filter or sort icon to show.
     */
    enum class IconType {
        FILTER_APPLIED, FILTER_NEW, PIVOT_ASCENDING, PIVOT_DESCENDING, PIVOT_FILTER_ASCENDING, PIVOT_FILTER_DESCENDING
    }
}
