/*
 * Models a rectangular block of grid cells as four integer bounds plus an optional attached value
 * of type T, and answers geometric questions about it. Each query copies the current bounds, and
 * any other range's bounds, into a dedicated input object held by the instance. It then hands that
 * object to a matching calculator from grid.range and returns or applies the result. The input
 * objects are reused on every call, and each call rewrites all the fields its calculator reads
 * before delegating. Only the four bounds are written to and read from a Parcel.
 */
package com.zoho.grid.android.zgridview.data.range

import android.os.Parcel
import android.os.Parcelable
import grid.range.BoundaryCheck
import grid.range.FullSpanCheck
import grid.range.IntersectCheck
import grid.range.RangeFormatter
import grid.range.RangeSorter
import grid.range.RangeUnion
import grid.range.SpanDelta
import grid.range.SpanDifference
import grid.range.SubsetCheck
import kotlin.math.abs

class GridRangeImpl<T> : GRange<T>, Parcelable {

    companion object {
        /**
         * Exposed as a static field so the Android Parcelable machinery can find it when
         * rebuilding instances.
         */
        @JvmField val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<GridRangeImpl<*>> {
        /**
         * The element type is lost in the parcel, so rebuilt ranges are typed as
         * GridRangeImpl<Any>, and their attached property starts as null.
         */
        override fun createFromParcel(parcel: Parcel) = GridRangeImpl<Any>(parcel)
        override fun newArray(size: Int): Array<GridRangeImpl<*>?> = arrayOfNulls(size)
    }

    override var startRow: Int = 0
    override var endRow: Int = 0
    override var startCol: Int = 0
    override var endCol: Int = 0
    /**
     * Attached value carried alongside the bounds; only setProperty and orderedRange assign it,
     * and union and the parcel constructor leave it untouched.
     */
    private var prop: T? = null

    /**
     * Uses the absolute difference, so reversed bounds still give a non-negative count; startCol 5
     * and endCol 2 give 3, and equal bounds give 0.
     */
    override val colSpan
        get() = abs(endCol - startCol)

    /**
     * Each calculator is paired with a single reusable input; the getters and methods below fill
     * the input field by field before every call.
     */
    private val rowValidationUseCase = FullSpanCheck()
    private val rowValidationInput = RowValidationInput()

    private val colValidationUseCase = BoundaryCheck()
    private val colValidationInput = ColValidationInput()

    private val intersectValidationUseCse = IntersectCheck()
    private val intersectValidationInput = IntersectValidationInput()

    private val subsetValidationUseCase = SubsetCheck()
    private val subsetValidationInput = SubsetValidationInput()

    private val rangeToStringUseCase = RangeFormatter()
    private val rangeToStringInput = RangeToStringInput()

    private val computeUnionUseCase = RangeUnion()
    private val computeUnionInput = ComputeUnionInput()

    private val orderedRangeUseCase = RangeSorter()
    private val orderedRangeInput = OrderedRangeInput()

    private val columnSpanUseCase = SpanDelta()
    private val columnSpanInput = ColumnSpanInput()

    private val rowSpanUseCase = SpanDifference()
    private val rowSpanInput = RowSpanInput()

    fun getProperty(): T? {
        return prop
    }

    fun setProperty(prop: T) {
        this.prop = prop
    }

    /**
     * Builds a new range from the bounds returned by RangeSorter; this range's own bounds stay
     * unchanged, and each access allocates a fresh instance.
     */
    val orderedRange: GRange<T>
        get() {

            orderedRangeInput.startRow = startRow
            orderedRangeInput.startColumn = startCol
            orderedRangeInput.endColumn = endCol
            orderedRangeInput.endRow = endRow

            val orderedRange = orderedRangeUseCase.sort(orderedRangeInput)
            val impl = GridRangeImpl<T>(orderedRange.startRow, orderedRange.startCol, orderedRange.endRow, orderedRange.endCol)
            // The property is copied into a local so the null check and the assignment see the
            // same value; a null property is simply not carried over.
            val prop = this.prop
            if (prop != null) {
                impl.setProperty(prop)
            }
            return impl
        }

    override val rowSpan
        get() = abs(endRow - startRow)

    /**
     * Unlike colSpan, this delegates to SpanDelta, with endCol as first and startCol as second, so
     * its result depends on that calculator rather than on abs().
     */
    val columnSpan: Int
        get() {
            columnSpanInput.startCol = startCol
            columnSpanInput.endCol = endCol
            return columnSpanUseCase.calculate(columnSpanInput)
        }

    val rowSpanValue: Int
        get() {
            rowSpanInput.startRow = startRow
            // The span field receives endRow, and RowSpanInput reports it as first with startRow
            // as second.
            rowSpanInput.span = endRow
            return rowSpanUseCase.calculate(rowSpanInput)
        }

    /**
     * The text comes entirely from RangeFormatter, built from the four current bounds.
     */
    override fun toString(): String {
        rangeToStringInput.startRow = startRow
        rangeToStringInput.startCol = startCol
        rangeToStringInput.endCol = endCol
        rangeToStringInput.endRow = endRow
        return rangeToStringUseCase.formatAddress(rangeToStringInput)
    }

    override fun isSubset(rng: GRange<*>?): Boolean {
        // A null range is never treated as containing or contained, so this returns false before
        // touching the input.
        if (rng == null) return false
        subsetValidationInput.startRow = startRow
        subsetValidationInput.startCol = startCol
        subsetValidationInput.endCol = endCol
        subsetValidationInput.endRow = endRow
        subsetValidationInput.otherStartRow = rng.startRow
        subsetValidationInput.otherStartCol = rng.startCol
        subsetValidationInput.otherEndCol = rng.endCol
        subsetValidationInput.otherEndRow = rng.endRow
        return subsetValidationUseCase.isSubset(subsetValidationInput)
    }

    /**
     * isSubset runs first; when it returns true, isIntersect is skipped and the result is false.
     */
    fun isNonSubsetIntersects(rng: GRange<*>): Boolean {
        return !isSubset(rng) && isIntersect(rng)
    }

    /**
     * Unlike isSubset, this takes a non-null range and has no null guard.
     */
    fun isIntersect(rng: GRange<*>): Boolean {
        intersectValidationInput.startRow = startRow
        intersectValidationInput.startCol = startCol
        intersectValidationInput.endCol = endCol
        intersectValidationInput.endRow = endRow
        intersectValidationInput.otherStartRow = rng.startRow
        intersectValidationInput.otherStartCol = rng.startCol
        intersectValidationInput.otherEndCol = rng.endCol
        intersectValidationInput.otherEndRow = rng.endRow
        return intersectValidationUseCse.intersects(intersectValidationInput)
    }

    /**
     * Only the column bounds and colCount reach FullSpanCheck; the row bounds play no part in the
     * answer.
     */
    fun isRow(colCount: Int): Boolean {
        rowValidationInput.colCount = colCount
        rowValidationInput.startCol = startCol
        rowValidationInput.endCol = endCol
        return rowValidationUseCase.isFullSpan(rowValidationInput)
    }

    /**
     * The column counterpart of isRow: only the row bounds and rowCount are passed to
     * BoundaryCheck.
     */
    fun isCol(rowCount: Int): Boolean {
        colValidationInput.rowCount = rowCount
        colValidationInput.startRow = startRow
        colValidationInput.endRow = endRow
        return colValidationUseCase.coversAll(colValidationInput)
    }

    /**
     * Changes this range in place to the bounds RangeUnion computes from both ranges, and returns
     * nothing; the other range and the attached property are left as they were.
     */
    fun union(rng: GRange<*>) {

        computeUnionInput.startRow = startRow
        computeUnionInput.startCol = startCol
        computeUnionInput.endCol = endCol
        computeUnionInput.endRow = endRow
        computeUnionInput.otherStartRow = rng.startRow
        computeUnionInput.otherStartCol = rng.startCol
        computeUnionInput.otherEndCol = rng.endCol
        computeUnionInput.otherEndRow = rng.endRow
        val range = computeUnionUseCase.compute(computeUnionInput)
        startRow = range.startRow
        startCol = range.startCol
        endRow = range.endRow
        endCol = range.endCol
    }

    /**
     * Copies only the four bounds from the given range; the new instance's property starts as
     * null.
     */
    constructor(range: GRange<*>) {
        this.startRow = range.startRow
        this.startCol = range.startCol
        this.endRow = range.endRow
        this.endCol = range.endCol
    }

    constructor(startRow: Int, startCol: Int, endRow: Int, endCol: Int) {
        this.startRow = startRow
        this.startCol = startCol
        this.endRow = endRow
        this.endCol = endCol
    }

    /**
     * Reads in the same order writeToParcel writes: startRow, endRow, startCol, endCol. Changing
     * either order alone would swap bounds on the way back.
     */
    private constructor(source: Parcel) {
        this.startRow = source.readInt()
        this.endRow = source.readInt()
        this.startCol = source.readInt()
        this.endCol = source.readInt()
    }

    /**
     * No file descriptors or other special objects are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(startRow)
        dest.writeInt(endRow)
        dest.writeInt(startCol)
        dest.writeInt(endCol)
    }

    /**
     * Adapts the column bounds to FullSpanCheck's generic shape, with endCol reported as first,
     * startCol as second and colCount as count.
     */
    class RowValidationInput: FullSpanCheck.FullSpanInput() {
        var startCol: Int = 0
        var endCol: Int = 0
        var colCount: Int = 0

        override val count: Int
            get() = colCount
        override val first: Int
            get() = endCol
        override val second: Int
            get() = startCol
    }

    /**
     * Same first/second/count mapping as RowValidationInput, applied to rows with rowCount as the
     * total.
     */
    class ColValidationInput: BoundaryCheck.BoundaryInput() {
        var startRow: Int = 0
        var endRow: Int = 0
        var rowCount: Int = 0

        override val count: Int
            get() = rowCount
        override val first: Int
            get() = endRow
        override val second: Int
            get() = startRow
    }

    /**
     * Holds this range's bounds next to the other range's bounds, with fields overriding those
     * IntersectCheck declares.
     */
    class IntersectValidationInput: IntersectCheck.IntersectInput() {
        override var startRow: Int = 0
        override var startCol: Int = 0
        override var endCol: Int = 0
        override var endRow: Int = 0
        override var otherStartRow: Int = 0
        override var otherStartCol: Int = 0
        override var otherEndCol: Int = 0
        override var otherEndRow: Int = 0
    }

    /**
     * Same eight-field layout as IntersectValidationInput, consumed by RangeUnion.compute.
     */
    class ComputeUnionInput: RangeUnion.UnionInput() {
        override var startRow: Int = 0
        override var startCol: Int = 0
        override var endCol: Int = 0
        override var endRow: Int = 0
        override var otherStartRow: Int = 0
        override var otherStartCol: Int = 0
        override var otherEndCol: Int = 0
        override var otherEndRow: Int = 0
    }

    /**
     * Same eight-field layout, consumed by SubsetCheck; the fields of this range and the other
     * range are filled separately by isSubset.
     */
    class SubsetValidationInput: SubsetCheck.SubsetInput() {
        override var startRow: Int = 0
        override var startCol: Int = 0
        override var endRow: Int = 0
        override var endCol: Int = 0
        override var otherStartRow: Int = 0
        override var otherStartCol: Int = 0
        override var otherEndRow: Int = 0
        override var otherEndCol: Int = 0
    }

    /**
     * RangeFormatter expects startColumn and endColumn, so the short column names are stored here
     * and exposed under those names.
     */
    class RangeToStringInput: RangeFormatter.FormatInput() {
        override var startRow: Int = 0
        var startCol: Int = 0
        var endCol: Int = 0
        override var endRow: Int = 0

        override val startColumn: Int
            get() = startCol
        override val endColumn: Int
            get() = endCol
    }

    /**
     * Column fields already use RangeSorter's names, so they override directly without the adapter
     * getters used elsewhere.
     */
    class OrderedRangeInput: RangeSorter.SortInput() {
        override var startRow: Int = 0
        override var startColumn: Int = 0
        override var endColumn: Int = 0
        override var endRow: Int = 0
    }

    /**
     * Reports endCol as first and startCol as second, the same orientation the validation inputs
     * use.
     */
    class ColumnSpanInput: SpanDelta.SpanDeltaInput() {
        var startCol: Int = 0
        var endCol: Int = 0

        override val first: Int
            get() = endCol
        override val second: Int
            get() = startCol
    }

    class RowSpanInput: SpanDifference.SpanDifferenceInput() {
        var startRow: Int = 0
        var span: Int = 0

        /**
         * The value exposed as first is whatever was stored in span, which rowSpanValue sets to
         * endRow.
         */
        override val first: Int
            get() = span
        override val second: Int
            get() = startRow
    }
}
