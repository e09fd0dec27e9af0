/*
 * Holds a range's id, which RangeList matches on, plus type and color.
 */
package com.zoho.sheet.android.data.workbook.range.selection

data class SelectionProps(
    var id: Int, var type: String? = null, var color:String? = null
)
