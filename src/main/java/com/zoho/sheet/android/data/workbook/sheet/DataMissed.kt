/*
 * Integer codes for how much of a cell range has data.
 */
package com.zoho.sheet.android.data.workbook.sheet

object DataMissed {
    val NOT_AVAILABLE = 0
    val AVAILABLE = 1
    val PARTIALLY_AVAILABLE = 2
    val NONE = 3
}
