/*
 * Contract for a sheet's cell store. Cells are written over row and column repeats, and rows and
 * columns shift on insert and delete. Reads return one cell, or a list of range and content pairs
 * for a block.
 */
package com.zoho.sheet.android.data.workbook.sheet.data

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeManager

interface Data {
    fun setData(rowidx: Int, rowrepeat: Int,colidx : Int,colrepeat: Int,cellNode : CellContent?) : CellContent?
    fun insertRow(row: Int, count: Int): Boolean
    fun deleteRow(row: Int, count: Int): Boolean
    fun insertCol(col: Int, count: Int)
    fun deleteCol(col: Int, count: Int)
    /**
     * Both getData overloads declare that they may throw.
     */
    @Throws(Exception::class)
    fun getData(row: Int, col: Int): CellContent?
    @Throws(Exception::class)
    fun getData(startRow : Int,startCol : Int,endRow : Int,endCol : Int) : List<Pair<Range<Any>, CellContent?>>?
    fun getColumnRepeat(startCol : Int, endCol : Int) : Int
    fun getRowRepeat(idx : Int) : Int
    fun setClientFirstData(startRow: Int, endRow: Int, startCol: Int, endCol: Int, cellContent : (CellContent?)->CellContent?)
    fun clearClientFirstData(clientFirstDataRanges : RangeManager<Any>)
}
