/*
 * Declares what a grid consumer can ask about a sheet: row and column counts, per-index sizes and
 * offsets, header text and sizes, freeze panes, published range bounds and behaviour flags. It
 * holds no logic, and every answer comes from the implementer. Scroll offsets enter as Floats and
 * leave as Int header positions, while indexes enter as Ints and leave as Float sizes or offsets.
 */
package com.zoho.grid.android.zgridview

import com.zoho.grid.android.zgridview.data.CellContent
import java.util.HashMap

interface GridMetaData {
    val rowCount: Int
    val colCount: Int
    val isGridLineVisible: Boolean
    /**
     * The single-cell overload returns a nullable CellContent, and the range overload below
     * returns an untyped nullable HashMap, so callers must handle null and cast its keys and
     * values themselves.
     */
    fun getCellContent(row: Int, col: Int): CellContent?
    fun getCellContent(
        startRow: Int,
        startCol: Int,
        endRow: Int,
        endCol: Int
    ): HashMap<*, *>?
    fun getColWidth(col: Int): Float
    fun getColLeft(col: Int): Float
    /**
     * freezeColWidth and freezeRowHeight are the only mutable members of this interface, so
     * callers can write them as well as read them.
     */
    var freezeColWidth: Float
    var freezeRowHeight: Float
    fun getRowHeight(row: Int): Float
    fun getRowTop(row: Int): Float
    val freezeRows: Int
    val freezeColumns: Int
    val colHeaderHeight: Float
    val rowHeaderWidth: Float
    val sideBarContainerWidth: Float
    fun getRowHeaderText(row: Int): String
    fun getColHeaderText(col: Int): String
    /**
     * These take a Float scroll offset and return an Int position, the opposite direction from
     * getColLeft and getRowTop, which take an index and return a Float.
     */
    fun getColHeaderPosition(scrollLeft: Float): Int
    fun getRowHeaderPosition(scrollTop: Float): Int
    fun getFreezePaneWidth(freezedPane: Int): Float
    fun getFreezePaneHeight(freezedPane: Int): Float
    val isRowResizeable: Boolean
    val isColResizeable: Boolean
    val resizeToolTipTopMargin: Float
    val publishedRngStartRow: Int
    val publishedRngEndRow: Int
    val publishedRngStartCol: Int
    val publishedRngEndCol: Int
    fun drawSelectionBoxCircle(): Boolean
    fun allowTapAndDragSelection(): Boolean

    fun renderRtl(): Boolean
}
