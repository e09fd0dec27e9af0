/*
 * Operations on one axis of sheet headers: per-index sizes, hiding, freezing and a spacing value,
 * with index and count addressing a run of adjacent headers.
 */
package com.zoho.sheet.android.data.workbook.sheet

interface Header {
    fun addValue(value: Int)
    fun delete(index: Int, count: Int)
    /**
     * In ColumnImpl this is the width without spacing, while getDimension includes the spacing.
     */
    fun getActualDimension(index: Int): Float
    fun getDimension(index: Int): Float
    fun getFreezeCount(): Int
    fun getHeaderPosition(scrollTop: Float): Int
    fun getValue(): Int
    fun hide(index: Int, count: Int)
    fun insert(index: Int, count: Int, dimension: Float)
    fun isHidden(index: Int): Boolean
    fun nextHiddenHeader(index: Int): Int
    fun nextVisibleHeader(index: Int): Int
    fun prevVisibleHeader(index: Int): Int
    fun resetHiddenInfo()
    fun resize(index: Int, count: Int, dimension: Float)
    fun setFreeze(index: Int)
    fun setHeader(index: Int, count: Int, dimension: Float)
    fun show(index: Int, count: Int, dimension: Float)
}
