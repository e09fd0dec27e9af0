/*
 * Header for columns, adding a left offset, cloning, and access to its width axes and visibility
 * set.
 */
package com.zoho.sheet.android.data.workbook.sheet

interface Column: Header {
    fun getLeft(value: Int): Float
    @Throws(CloneNotSupportedException::class)
    fun getClone(): Column
    val columnDimension: Axis
    val supplementaryColumnDimension: Axis
    val visibleColumnHeader: Visible
}
