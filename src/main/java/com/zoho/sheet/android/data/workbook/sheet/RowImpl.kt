/*
 * Keeps a sheet's row layout as two height axes and a visibility record, and keeps all three in
 * step. The raw axis holds heights as set; the supplementary axis holds the same heights plus the
 * row spacing, with zero heights left at zero. Display height, top position and hit-testing read
 * the supplementary axis. Insert, delete, resize and hide update the structures together so that
 * indexes stay aligned. Freeze count and spacing are plain integers, and the copy constructor
 * clones each structure.
 */
package com.zoho.sheet.android.data.workbook.sheet

class RowImpl: Row {
    private lateinit var rowAxis: Axis
    // Row dimensions with the row spacing added to every non-zero height
    private lateinit var supplementaryRowAxis: Axis
    private lateinit var rowVisibilityInstance: Visible
    private var freezeCount: Int = 0
    private var rowSpacing: Int = 0
    private var maxLimit: Int = 0

    /**
     * Leaves the lateinit fields unset, so calling any axis or visibility method on this instance
     * throws until they are assigned.
     */
    constructor() {
    }

    constructor(maxLimit: Int) : this() {
        this.maxLimit = maxLimit
        rowAxis = AxisImpl(this.maxLimit, 18)
        supplementaryRowAxis = AxisImpl(this.maxLimit, 18)
        rowVisibilityInstance = VisibleImpl(this.maxLimit)

    }
    @Throws(CloneNotSupportedException::class)
    constructor(row:RowImpl): this() {
        this.maxLimit = row.maxLimit
        this.rowAxis = row.rowAxis.getClone()
        this.supplementaryRowAxis = row.supplementaryRowAxis.getClone()
        this.rowVisibilityInstance = row.rowVisibilityInstance.getClone()
        this.freezeCount = row.freezeCount
        this.rowSpacing = row.rowSpacing
    }


    override fun setFreeze(index:Int) {
        freezeCount = index
    }

    override fun getFreezeCount(): Int {
        return freezeCount
    }


    override fun getValue(): Int {
        return rowSpacing
    }

    /**
     * Rebuilds every supplementary height from the raw axis, one row at a time, replacing rather
     * than adding to any earlier spacing. With raw 20 and value 4 the row gets 24, while a raw 0
     * (hidden) row stays 0.
     */
    override fun addValue(value: Int) {
        rowSpacing = value

        for (i in 0..maxLimit - 1) {
            var height: Int = rowAxis.getDimension(i)
            var presentHeight: Int = 0

            if (height != presentHeight) {
                height += value
            }

            supplementaryRowAxis.setDimension(i, 1, height.toFloat())
        }
    }


    /**
     * Raw height, without spacing, unlike getDimension.
     */
    override fun getActualDimension(index:Int): Float {
        return rowAxis.getDimension(index).toFloat()
    }

    override fun getDimension(index:Int): Float {
        return supplementaryRowAxis.getDimension(index).toFloat()
    }

    override fun getTop(index:Int): Float {
        return supplementaryRowAxis.getPosition(index).toFloat()
    }

    override val rowDimension: Axis get() {
        return rowAxis
    }

    override val supplementaryRowDimension: Axis get() {
        return supplementaryRowAxis
    }

    override val visibleRowHeader: Visible get() {
        return rowVisibilityInstance
    }


    /**
     * Zeroes the height in both axes so the hidden rows take no space, then marks them hidden.
     */
    override fun hide(mIndex:Int , mCount:Int)
    {
        resize(mIndex , mCount , 0f)
        rowVisibilityInstance.hide(mIndex , mCount)
    }

    override fun show(mIndex:Int, mCount:Int, mDimension:Float) {
        rowVisibilityInstance.show(mIndex , mCount)
    }

    override fun isHidden(index:Int): Boolean {
        return !rowVisibilityInstance.isVisible(index)
    }

    override fun toggleVisibility(mIndex:Int , mCount:Int)
    {
        rowVisibilityInstance.show(mIndex , mCount)
    }

    /**
     * Maps a pixel offset to a row through the spaced axis. If that row is hidden, it falls back
     * to the previous visible row.
     */
    override fun getHeaderPosition(position:Float): Int {
        var rowIndex: Int = supplementaryRowAxis.getHeaderPosition(position)

        if(!rowVisibilityInstance.isVisible(rowIndex))
            rowIndex = rowVisibilityInstance.prevVisible(rowIndex)

        return rowIndex
    }

    override fun nextVisibleHeader(index:Int):Int
    {
        return rowVisibilityInstance.nextVisible(index)
    }

    override fun prevVisibleHeader(index:Int):Int
    {
        return rowVisibilityInstance.prevVisible(index)
    }

    override fun nextHiddenHeader(index:Int):Int
    {
        return rowVisibilityInstance.nextNonVisible(index)
    }

    /**
     * Only the visibility record is replaced; heights in both axes are left as they are.
     */
    override fun resetHiddenInfo(){
        rowVisibilityInstance = VisibleImpl(maxLimit)
    }


    override fun delete(mIndex:Int , mCount:Int)
    {
        rowAxis.delete(mIndex , mCount)
        supplementaryRowAxis.delete(mIndex , mCount)
        rowVisibilityInstance.delete(mIndex , mCount)
    }

    override fun insert(mIndex:Int , mCount:Int , mDimension:Float)
    {
        rowAxis.insert(mIndex , mCount , mDimension)
        // A 20-high insert with spacing 4 stores 20 raw and 24 supplementary.
        supplementaryRowAxis.insert(mIndex , mCount , mDimension + rowSpacing)
        rowVisibilityInstance.insert(mIndex , mCount)
    }

    override fun resize(mIndex:Int , mCount:Int , mDimension:Float)
    {
        // Zero stays zero so that collapsed rows do not gain spacing.
        if(mDimension != 0f)
            supplementaryRowAxis.resize(mIndex , mCount , mDimension + rowSpacing)
        else
            supplementaryRowAxis.resize(mIndex , mCount , 0f)

        rowAxis.resize(mIndex, mCount , mDimension)
    }

    override fun setHeader(mIndex:Int , mCount:Int , mDimension:Float)
    {
        rowAxis.setDimension(mIndex, mCount , mDimension)
        supplementaryRowAxis.setDimension(mIndex, mCount , if (mDimension != 0f) mDimension + rowSpacing else 0f)
    }

    /**
     * Builds a new instance through the copy constructor, which calls getClone on both axes and
     * the visibility record.
     */
    @Throws(CloneNotSupportedException::class)
    override fun getClone():Row
    {
        return RowImpl(this)
    }

}
