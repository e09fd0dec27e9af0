package com.zoho.sheet.android.data.workbook.range

import android.os.Parcel
import android.os.Parcelable
import com.zoho.sheet.android.data.workbook.WorkbookUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Bounds are zero-based and inclusive, so 0,0,0,0 is one cell, and toString prints rows one-based.
 * Setters do not reorder, so a start can exceed its end. getOrderedRange, union, isRow and isCol
 * normalize the order, while the other checks take start as the lower bound.
 */
open  class RangeImpl<T> : Range<T> {
    private var startRow : Int = 0
    private var startCol : Int = 0
    private var endRow : Int = 0
    private var endCol : Int = 0
    private var property: T? = null

    /**
     * The property is not copied, so getClone returns a range without it.
     */
    constructor(rng: RangeImpl<T>) {
        startRow = rng.getStartRow()
        startCol = rng.getStartCol()
        endRow = rng.getEndRow()
        endCol = rng.getEndCol()
    }

    constructor(startRow: Int, startCol: Int, endRow: Int, endCol: Int) {
        this.startRow = startRow
        this.startCol = startCol
        this.endRow = endRow
        this.endCol = endCol
    }

    constructor(range: Range<T>) {
        startRow = range.getStartRow()
        startCol= range.getStartCol()
        endRow= range.getEndRow()
        endCol= range.getEndCol()
    }

    /**
     * Reads must follow the order in writeToParcel. The property is not parcelled.
     */
    constructor(parcel: Parcel) {
        startRow = parcel.readInt()
        startCol = parcel.readInt()
        endRow = parcel.readInt()
        endCol = parcel.readInt()
    }

    override fun containsAllColumns(range: Range<T>): Boolean {
        return((range.getStartCol() >= startCol) && (range.getEndCol() <= endCol))
    }

    override fun containsColumn(col: Int): Boolean {
        return ((col >= startCol) && (col <=endCol))
    }

    override fun containsRow(row: Int): Boolean {
        return ((row >= startRow) && (row <= endRow))
    }

    override fun copyValues(range: Range<T>) {
        startRow = range.getStartRow()
        startCol = range.getStartCol()
        endRow = range.getEndRow()
        endCol = range.getEndCol()
        if(range.getProperty() != null) property = range.getProperty()
    }

    override fun setStartRow(startRow: Int) {
        this.startRow = startRow
    }

    override fun setEndRow(endRow: Int) {
        this.endRow = endRow
    }

    override fun setStartCol(startCol: Int) {
        this.startCol = startCol
    }

    override fun setEndCol(endCol: Int) {
        this.endCol = endCol
    }

    override fun getStartRow(): Int {
        return startRow
    }

    override fun getEndRow(): Int {
        return endRow
    }

    override fun getStartCol(): Int {
        return startCol;
    }

    override fun getEndCol(): Int {
        return endCol
    }

    override fun getClone(): Range<T> {
        return RangeImpl(this)
    }

    /**
     * This is the index difference, not the cell count: columns 0 to 2 give 2.
     */
    override fun getColSpan(): Int {
        return abs(endCol - startCol)
    }

    /**
     * Takes the larger starts and the smaller ends, and never returns null. Without overlap the
     * result is inverted: rows 0–2 against rows 5–7 give rows 5..2. Check isIntersect to tell
     * these cases apart.
     */
    override fun getIntersectionRange(range: Range<T>): Range<T>? {

        val rowstart = if(range.getStartRow() > startRow) range.getStartRow() else startRow
        val colstart = if(range.getStartCol() > startCol) range.getStartCol() else startCol


        val rowend = if(range.getEndRow() <= endRow) range.getEndRow() else endRow
        val colend = if(range.getEndCol() <= endCol) range.getEndCol() else endCol

        return RangeImpl(rowstart,colstart,rowend,colend)

    }

    /**
     * Unlike getClone, the returned copy keeps the property.
     */
    override fun getOrderedRange(): Range<T>? {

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
            range.setProperty(it)
        }

        return range as Range<T>?

    }

    override fun getPrimal(): String? {
        return null
    }

    override fun getProperty(): T? {
        return property
    }

    override fun setProperty(prop: T) {
        property = prop
    }

    /**
     * Grows this range in place to the bounding box of both. Only this range's own bounds are
     * normalized first; the argument is used as given. For example rows 2–4 joined with rows 6–8
     * give rows 2–8.
     */
    override fun union(range :Range<T> ) {
        val r_start = startRow
        val r_end = endRow;

        val c_start = startCol;
        val c_end = endCol;

        startRow = min(range.getStartRow(), min(r_start, r_end))
        startCol = min(range.getStartCol(), min(c_start, c_end));

        endRow = max(range.getEndRow(), max(r_start, r_end));
        endCol = max(range.getEndCol(), max(c_start, c_end));
    }

    /**
     * Widens only the columns to cover the argument. Rows stay unchanged.
     */
    override fun getRowRange(range: Range<T>) {
        val xf = range.getStartCol()
        if(xf <= startCol)
            startCol = range.getStartCol()

        val xl = range.getEndCol()
        if(xl >= endCol)
            endCol = range.getEndCol()
    }

    override fun getRowSpan(): Int {
        return abs(endRow - startRow)
    }

    /**
     * True when the rows span 0 to maxRow−1 in either order.
     */
    override fun isCol(maxRow: Int): Boolean {
        val f_startRow: Int = min(startRow, endRow)
        val f_endRow: Int = max(startRow, endRow)

        return ((f_startRow == 0) && (f_endRow == (maxRow - 1)))
    }

    /**
     * True only when there is no overlap, the selection's columns lie within this range's columns
     * without matching both ends, and the selection lies wholly above.
     */
    override fun isColIntersect(selection: WRange<T>): Boolean {

        if(isIntersect(selection)) return false

        if(startCol == selection.getStartCol() && endCol == selection.getEndCol()) return false

        val left = (startCol <= selection.getStartCol() && endCol >= selection.getEndCol())
        if (left) {
            if(selection.getStartRow() < startRow && selection.getEndRow() < startRow)
                return true
        }
        return false
    }

    override fun isEquals(range: Range<T>): Boolean {
        return ((range.getStartRow() == startRow) && (range.getStartCol() == startCol) &&
                (range.getEndRow() == endRow) && (range.getEndCol() == endCol))
    }
    override fun isSingleCell():Boolean{
        return (endRow-startRow==0)&&(endCol-startCol==0)
    }

    /**
     * Returns false only when the argument lies wholly past one side. Shared edges count as
     * intersecting because the bounds are inclusive.
     */
    override fun isIntersect(range: Range<T>): Boolean {

        if ((range.getStartCol() > startCol) && (range.getStartCol() > endCol)) {
            return false
        }
        if ((range.getEndCol() < startCol) && (range.getEndCol() < endCol)) {
            return false
        }
        if ((range.getStartRow() > startRow) && (range.getStartRow() > endRow)) {
            return false
        }

        if ((range.getEndRow() < startRow) && (range.getEndRow() < endRow)) {
            return false
        }
        return true
    }

    override fun isNonSubsetIntersects(range: Range<T>): Boolean {
        return !isSubset(range) && isIntersect(range);
    }

    override fun isRow(maxCol: Int): Boolean {

        var f_startCol = min(startCol, endCol)
        var f_endCol = max(startCol, endCol)
        return ((f_startCol == 0) && (f_endCol == (maxCol - 1)))
    }

    /**
     * Mirror of isColIntersect: the selection's rows lie within this range's rows and the
     * selection lies wholly to the left.
     */
    override fun isRowIntersect(selection: WRange<T>): Boolean {

        if(isIntersect(selection)) return false

        if(startRow == selection.getStartRow() && endRow == selection.getEndRow()) return false

        if ((startRow <= selection.getStartRow()) && (endRow >= selection.getEndRow())) {
            if ((selection.getStartCol() < startCol) && (selection.getEndCol() < startCol)) {
                return true
            }
        }
        return false
    }

    override fun isSheet(maxRow: Int, maxCol: Int): Boolean {
        return (isRow(maxCol) && isCol(maxRow))
    }

    /**
     * True when the argument lies inside this range.
     */
    override fun isSubset(range: Range<T>) : Boolean {
        return ((startRow <= range.getStartRow()) && (startCol <= range.getStartCol()) &&
                (range.getEndRow() <= endRow) && (range.getEndCol() <= endCol))
    }

    override fun toString(): String {
        return WorkbookUtil.getColumnReference(startCol) + (startRow + 1) + ":" +
                WorkbookUtil.getColumnReference(endCol) + (endRow + 1)

    }

    /**
     * The write order must match the Parcel constructor.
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

    val CREATOR: Parcelable.Creator<RangeImpl<T>> = object : Parcelable.Creator<RangeImpl<T>> {

        override fun createFromParcel(parcel: Parcel): RangeImpl<T> {
            return RangeImpl(parcel)
        }

        override fun newArray(size: Int): Array<RangeImpl<T>?> {
            return arrayOfNulls(size)
        }
    }

}
