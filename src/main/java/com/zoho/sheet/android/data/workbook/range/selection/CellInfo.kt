/*
 * Holds the active cell's row, column and optional range, defaulting to 0, 0 and null.
 */
package com.zoho.sheet.android.data.workbook.range.selection

import com.zoho.sheet.android.data.workbook.range.Range

data class CellInfo(
    var row:Int = 0,
    var col:Int = 0,
    var cellRng: Range<SelectionProps>? = null
)
