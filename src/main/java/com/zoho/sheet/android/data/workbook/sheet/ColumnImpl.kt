/*
 * Keeps column widths in two axes that stay in step. columnAxis holds the widths as set, and
 * supplementaryColumnAxis holds each nonzero width plus colSpacing; the second axis drives
 * positions, getDimension and getHeaderPosition. A Visible set tracks hidden columns. Insert,
 * delete, resize and setHeader write both axes, and insert and delete also update the visibility
 * set, so an index means the same column in all three.
 */
package com.zoho.sheet.android.data.workbook.sheet

class ColumnImpl : Column {
    /**
     * Reads the spaced axis, so the result follows widths that have colSpacing added.
     */
    override fun getLeft(index: Int): Float {
        return supplementaryColumnAxis.getPosition(index).toFloat()
    }

    private val columnAxis: Axis
    private val supplementaryColumnAxis: Axis
    private var columnVisibilityInstance: Visible
    private var maxLimit = 0
    private var freezeCount = 0
    private var colSpacing = 0

    constructor(maxLimit: Int) {
        this.maxLimit = maxLimit
        columnAxis = AxisImpl(this.maxLimit,80)
        supplementaryColumnAxis = AxisImpl(
            this.maxLimit,
            80
        )
        columnVisibilityInstance = VisibleImpl(this.maxLimit)
    }

    @Throws(CloneNotSupportedException::class)
    constructor(col: ColumnImpl) {
        maxLimit = 256
        maxLimit = col.maxLimit
        freezeCount = col.freezeCount
        colSpacing = col.colSpacing
        columnAxis = col.columnDimension.getClone()
        supplementaryColumnAxis = col.supplementaryColumnDimension.getClone()
        columnVisibilityInstance = col.visibleColumnHeader.getClone()
    }

    /**
     * Stores the new spacing and rebuilds the spaced axis from the plain widths for all maxLimit
     * columns, leaving a zero width at zero. Example: a width of 80 with value 4 gives 84.
     */
    override fun addValue(value: Int) {
        colSpacing = value
        (0 until maxLimit).forEach { index ->
            var dim = columnAxis.getDimension(index)
            if (dim != 0) dim += value
            supplementaryColumnAxis.setDimension(index, 1, dim.toFloat())
        }
    }

    override fun delete(index: Int, count: Int) {
        supplementaryColumnAxis.delete(index, count)
        columnAxis.delete(index, count)
        columnVisibilityInstance.delete(index, count)
    }

    override fun getActualDimension(index: Int): Float {
        return columnAxis.getDimension(index).toFloat()
    }

    @Throws(CloneNotSupportedException::class)
    override fun getClone(): Column {
        return ColumnImpl(this)
    }

    override val columnDimension: Axis
        get() = columnAxis

    override fun getDimension(index: Int): Float {
        return supplementaryColumnAxis.getDimension(index).toFloat()
    }

    override fun getFreezeCount(): Int {
        return freezeCount
    }

    /**
     * Finds the column at a scroll offset on the spaced axis; if that column is hidden, the
     * nearest visible column before it is returned instead.
     */
    override fun getHeaderPosition(scrollLeft: Float): Int {
        val index = supplementaryColumnAxis.getHeaderPosition(scrollLeft)
        return if (columnVisibilityInstance.isVisible(index)) {
            index
        } else {
            columnVisibilityInstance.prevVisible(index)
        }
    }

    override val supplementaryColumnDimension: Axis
        get() = supplementaryColumnAxis

    override fun getValue(): Int {
        return colSpacing
    }

    override val visibleColumnHeader: Visible
        get() = columnVisibilityInstance

    /**
     * Setting the width to zero first gives the column no space in either axis, because resize
     * adds no spacing to a zero width.
     */
    override fun hide(index: Int, count: Int) {
        resize(index, count, 0f)
        columnVisibilityInstance.hide(index, count)
    }

    /**
     * Here the spaced axis receives dimension plus colSpacing with no zero check.
     */
    override fun insert(index: Int, count: Int, dimension: Float) {
        supplementaryColumnAxis.insert(index, count, dimension + colSpacing)
        columnAxis.insert(index, count, dimension)
        columnVisibilityInstance.insert(index, count)
    }

    override fun isHidden(index: Int): Boolean {
        return !columnVisibilityInstance.isVisible(index)
    }

    override fun nextHiddenHeader(index: Int): Int {
        return columnVisibilityInstance.nextNonVisible(index)
    }

    override fun nextVisibleHeader(index: Int): Int {
        return columnVisibilityInstance.nextVisible(index)
    }

    override fun prevVisibleHeader(index: Int): Int {
        return columnVisibilityInstance.prevVisible(index)
    }

    /**
     * Replaces the visibility set with a new VisibleImpl over maxLimit columns; widths in both
     * axes are left unchanged.
     */
    override fun resetHiddenInfo() {
        columnVisibilityInstance = VisibleImpl(maxLimit)
    }

    override fun resize(index: Int, count: Int, dimension: Float) {
        supplementaryColumnAxis.resize(
            index,
            count,
            if (dimension != 0f) dimension + colSpacing else 0f
        )
        columnAxis.resize(index, count, dimension)
    }

    override fun setFreeze(index: Int) {
        freezeCount = index
    }

    /**
     * A zero width gets no spacing, as in resize.
     */
    override fun setHeader(index: Int, count: Int, dimension: Float) {
        columnAxis.setDimension(index, count, dimension)
        supplementaryColumnAxis.setDimension(index, count, if (dimension != 0f) dimension + colSpacing else 0f)
    }

    override fun show(index: Int, count: Int, dimension: Float) {
        columnVisibilityInstance.show(index, count)
    }
}
