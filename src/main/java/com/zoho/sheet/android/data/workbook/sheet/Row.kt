/*
 * Header for rows, adding a top offset, cloning, its height axes and visibility set, and
 * toggleVisibility for a run of rows.
 */
package com.zoho.sheet.android.data.workbook.sheet

interface Row: Header {
    fun getTop(value: Int): Float
    @Throws(CloneNotSupportedException::class)
    fun getClone(): Row
    val supplementaryRowDimension: Axis
    val rowDimension: Axis
    val visibleRowHeader: Visible
    fun toggleVisibility(index: Int, count: Int)
}
