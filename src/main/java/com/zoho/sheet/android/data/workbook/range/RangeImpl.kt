/*
 * Implements Range with four mutable integer bounds that are compared and combined in place. Rows
 * and columns are zero-based, as toString adds one to rows and isCol expects 0 to maxRow - 1, and
 * the end bounds are inclusive. Most tests assume start is not past end: orderedRange gives a
 * normalized copy, while union and isIntersect also cope with a reversed own range. The property
 * moves through copyValues and orderedRange, but not through the constructors, getClone or the
 * Parcel form.
 */
package com.zoho.sheet.android.data.workbook.range

import android.os.Parcel
import android.os.Parcelable
import com.zoho.sheet.android.data.workbook.WorkbookUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open  class RangeImpl<T> : Range<T> {
    override var startRow : Int = 0
    override var startCol : Int = 0
    override var endRow : Int = 0
    override var endCol : Int = 0
    override var property: T? = null

    constructor(rng: RangeImpl<T>) {
        startRow = rng.startRow
        startCol = rng.startCol
        endRow = rng.endRow
        endCol = rng.endCol
    }

    constructor(startRow: Int, startCol: Int, endRow: Int, endCol: Int) {
        this.startRow = startRow
        this.startCol = startCol
        this.endRow = endRow
        this.endCol = endCol
    }

    constructor(range: Range<T>) {
        startRow = range.startRow
        startCol= range.startCol
        endRow= range.endRow
        endCol= range.endCol
    }

    /**
     * Reads the four ints in the order writeToParcel writes them; changing one order without the
     * other swaps the bounds.
     */
    constructor(parcel: Parcel) {
        startRow = parcel.readInt()
        startCol = parcel.readInt()
        endRow = parcel.readInt()
        endCol = parcel.readInt()
    }

    override fun containsAllColumns(range: Range<T>): Boolean {
        return((range.startCol >= startCol) && (range.endCol <= endCol))
    }

    override fun containsColumn(col: Int): Boolean {
        return ((col >= startCol) && (col <=endCol))
    }

    override fun containsRow(row: Int): Boolean {
        return ((row >= startRow) && (row <= endRow))
    }

    /**
     * The property is replaced only when the source has one, so copying from a range with no
     * property keeps this range's own.
     */
    override fun copyValues(range: Range<T>) {
        startRow = range.startRow
        startCol = range.startCol
        endRow = range.endRow
        endCol = range.endCol
        if(range.property != null) property = range.property
    }

    /**
     * The copy has the same bounds but no property.
     */
    override fun getClone(): Range<T> {
        return RangeImpl(this)
    }

    /**
     * A difference, not a count: columns 2 to 5 give 3 and a single column gives 0. Because of
     * abs, reversed bounds give the same value.
     */
    override val colSpan: Int get() {
        return abs(endCol - startCol)
    }

    /**
     * Takes the larger starts and the smaller ends with no overlap check, so it never returns
     * null. For rows 0-2 and 5-7 it gives start 5 and end 2, so check isIntersect first when the
     * ranges may be apart.
     */
    override fun getIntersectionRange(range: Range<T>): Range<T>? {

        val rowstart = if(range.startRow > startRow) range.startRow else startRow
        val colstart = if(range.startCol > startCol) range.startCol else startCol

        val rowend = if(range.endRow <= endRow) range.endRow else endRow
        val colend = if(range.endCol <= endCol) range.endCol else endCol

        return RangeImpl(rowstart,colstart,rowend,colend)

    }

    /**
     * Swaps each pair whose start is past its end; when the values are equal the swap changes
     * nothing. Rows 5 to 2 become 2 to 5.
     */
    override val orderedRange: Range<T>? get() {

        var r_start = startRow
        var r_end = endRow

        if(r_start >= r_end) {
            var temp = r_end
            r_end = r_start
            r_start = temp
        }

        var c_start = startCol
        var c_end = endCol
        if(c_start >= c_end) {
            var ctemp = c_end;
            c_end = c_start;
            c_start = ctemp
        }

        val range = RangeImpl<T>(r_start, c_start, r_end, c_end)

        property?.let {
            range.property = it
        }

        return range as Range<T>?

    }

    override fun getPrimal(): String? {
        return null
    }

    /**
     * This range's own bounds go through min and max, so this range may be reversed, but the other
     * range's starts and ends are used as they are. Rows 5 to 2 joined with rows 3 to 8 give 2 to
     * 8.
     */
    override fun union(range :Range<T> ) {
        val r_start = startRow
        val r_end = endRow;

        val c_start = startCol;
        val c_end = endCol;

        startRow = min(range.startRow, min(r_start, r_end))
        startCol = min(range.startCol, min(c_start, c_end));

        endRow = max(range.endRow, max(r_start, r_end));
        endCol = max(range.endCol, max(c_start, c_end));
    }

    /**
     * Widens only the columns to cover the other range's columns and leaves the rows untouched.
     * Columns 3-4 joined with columns 1-6 become 1-6.
     */
    override fun getRowRange(range: Range<T>) {
        val xf = range.startCol
        if(xf <= startCol)
            startCol = range.startCol

        val xl = range.endCol
        if(xl >= endCol)
            endCol = range.endCol
    }

    override val rowSpan: Int get() {
        return abs(endRow - startRow)
    }

    /**
     * maxRow is a row count, so a full column runs from 0 to maxRow - 1. The bounds are ordered
     * first, so a reversed range also matches.
     */
    override fun isCol(maxRow: Int): Boolean {
        val f_startRow: Int = min(startRow, endRow)
        val f_endRow: Int = max(startRow, endRow)

        return ((f_startRow == 0) && (f_endRow == (maxRow - 1)))
    }

    /**
     * True only when the ranges do not meet, this range covers all the selection's columns without
     * sharing both column bounds, and the selection lies wholly above startRow. For this range at
     * columns 1-5, rows 4-6 and a selection at columns 2-3, rows 0-1, it returns true.
     */
    override fun isColIntersect(selection: WRange<T>): Boolean {

        if(isIntersect(selection)) return false

        if(startCol == selection.startCol && endCol == selection.endCol) return false

        val left = (startCol <= selection.startCol && endCol >= selection.endCol)
        if (left) {
            if(selection.startRow < startRow && selection.endRow < startRow)
                return true
        }
        return false
    }

    override fun isEquals(range: Range<T>): Boolean {
        return ((range.startRow == startRow) && (range.startCol == startCol) &&
                (range.endRow == endRow) && (range.endCol == endCol))
    }
    /**
     * Compares raw bounds, so only a range whose start equals its end in both directions counts as
     * one cell.
     */
    override fun isSingleCell():Boolean{
        return (endRow-startRow==0)&&(endCol-startCol==0)
    }

    /**
     * Returns false once the other range lies wholly to one side. Comparing against both of this
     * range's bounds lets a reversed own range work. Ranges that share only an edge cell still
     * count as intersecting.
     */
    override fun isIntersect(range: Range<T>): Boolean {

        if ((range.startCol > startCol) && (range.startCol > endCol)) {
            return false
        }
        if ((range.endCol < startCol) && (range.endCol < endCol)) {
            return false
        }
        if ((range.startRow > startRow) && (range.startRow > endRow)) {
            return false
        }

        if ((range.endRow < startRow) && (range.endRow < endRow)) {
            return false
        }
        return true
    }

    /**
     * True when the ranges overlap but this range does not wholly contain the other.
     */
    override fun isNonSubsetIntersects(range: Range<T>): Boolean {
        return !isSubset(range) && isIntersect(range);
    }

    override fun isRow(maxCol: Int): Boolean {

        var f_startCol = min(startCol, endCol)
        var f_endCol = max(startCol, endCol)
        return ((f_startCol == 0) && (f_endCol == (maxCol - 1)))
    }

    /**
     * Same as isColIntersect with rows and columns swapped: the selection must lie wholly left of
     * startCol.
     */
    override fun isRowIntersect(selection: WRange<T>): Boolean {

        if(isIntersect(selection)) return false

        if(startRow == selection.startRow && endRow == selection.endRow) return false

        if ((startRow <= selection.startRow) && (endRow >= selection.endRow)) {
            if ((selection.startCol < startCol) && (selection.endCol < startCol)) {
                return true
            }
        }
        return false
    }

    /**
     * Counts as the whole sheet when it spans every column and every row.
     */
    override fun isSheet(maxRow: Int, maxCol: Int): Boolean {
        return (isRow(maxCol) && isCol(maxRow))
    }

    /**
     * True when the other range lies inside this one; both ranges are taken as ordered.
     */
    override fun isSubset(range: Range<T>) : Boolean {
        return ((startRow <= range.startRow) && (startCol <= range.startCol) &&
                (range.endRow <= endRow) && (range.endCol <= endCol))
    }

    /**
     * Rows print one-based, columns go through WorkbookUtil.getColumnReference, and the property
     * is not shown.
     */
    override fun toString(): String {
        return WorkbookUtil.getColumnReference(startCol) + (startRow + 1) + ":" +
                WorkbookUtil.getColumnReference(endCol) + (endRow + 1)

    }

    /**
     * Writes only the bounds, in the order the Parcel constructor reads them, so the property is
     * lost across a Parcel.
     */
    override fun writeToParcel(dest: Parcel , flags:Int) {

        dest.writeInt(startRow)
        dest.writeInt(startCol)
        dest.writeInt(endRow)
        dest.writeInt(endCol)
    }

    override fun describeContents(): Int {
        return 0
    }

    val CREATOR: Parcelable.Creator<RangeImpl<T>> get() = object : Parcelable.Creator<RangeImpl<T>> {

        override fun createFromParcel(parcel: Parcel): RangeImpl<T> {
            return RangeImpl(parcel)
        }

        override fun newArray(size: Int): Array<RangeImpl<T>?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RangeImpl<Any?>> = object : Parcelable.Creator<RangeImpl<Any?>> {
            override fun createFromParcel(parcel: Parcel): RangeImpl<Any?> = RangeImpl(parcel)

            override fun newArray(size: Int): Array<RangeImpl<Any?>?> = arrayOfNulls(size)
        }
    }

}
