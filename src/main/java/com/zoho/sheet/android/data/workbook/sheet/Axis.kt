/*
 * Declares an axis of indexed cells whose dimensions can be set, resized, inserted or deleted. It
 * maps between cell indices and their start positions, and maps a scroll position back to a cell
 * index.
 */
package com.zoho.sheet.android.data.workbook.sheet

interface Axis {
    fun delete(start: Int, count: Int)

    @Throws(CloneNotSupportedException::class)
    fun getClone(): Axis

    fun getDimension(index: Int): Int

    fun getHeaderPosition(scrollPosition: Float): Int

    fun getPosition(index: Int): Int

    fun getValue(): Int

    fun insert(start: Int, count: Int, dimension: Float)

    fun predictArrayDimensions(maxLimit: Int): Pair<Int, Int>

    fun resize(start: Int, count: Int, dimension: Float)

    fun setDimension(start: Int, count: Int, dimension: Float)

    fun setValue(value: Int)
}
