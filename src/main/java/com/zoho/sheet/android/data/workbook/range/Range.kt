/*
 * Describes a rectangular block of cells by start and end rows and columns, with an optional
 * property of type T carried alongside. It declares the geometry tests and in-place changes shared
 * by range types. Ranges are Parcelable, so they can be written to and read from an Android
 * Parcel.
 */
package com.zoho.sheet.android.data.workbook.range

import android.os.Parcelable

interface Range<T>: Parcelable {
    fun getClone(): Range<T>

    val orderedRange: Range<T>?

    val colSpan: Int

    val rowSpan: Int

    var property: T?

    fun copyValues(range: Range<T>)
    var startRow: Int
    var endRow: Int
    var startCol: Int
    var endCol: Int
    // possible intersection be null.
    fun getIntersectionRange(range: Range<T>): Range<T>?
    fun union(range: Range<T>)

    fun getRowRange(range: Range<T>)
    fun containsAllColumns(range: Range<T>): Boolean
    fun containsColumn(col: Int): Boolean
    fun containsRow(row: Int): Boolean
    fun isIntersect(range: Range<T>): Boolean

    fun isNonSubsetIntersects(range: Range<T>): Boolean

    fun isSubset(range: Range<T>): Boolean
    fun isSheet(maxRow: Int, maxCol: Int): Boolean

    fun isRow(maxCol: Int): Boolean

    fun isCol(maxRow: Int): Boolean

    fun isEquals(range: Range<T>): Boolean
    fun isSingleCell():Boolean
    override fun toString(): String

    fun isColIntersect(range: WRange<T>): Boolean

    fun isRowIntersect(range: WRange<T>): Boolean

    fun getPrimal(): String?
}
