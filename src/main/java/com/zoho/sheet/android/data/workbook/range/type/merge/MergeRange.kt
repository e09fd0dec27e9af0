/*
 * Declares how a sheet tracks merged cells as two separate sets, ordinary merges and merge-across
 * ranges, each exposed through its own RangeManager. Callers add and remove merges, ask which
 * merge covers a cell, and shift merges when rows or columns are inserted or deleted.
 */
package com.zoho.sheet.android.data.workbook.range.type.merge

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeManager

interface MergeRange {
    fun addMergeCell(range: Range<Any>, isMergeAcross: Boolean);
    fun deleteMergeCol(column: Int, count: Int);
    fun deleteMergeRow(row: Int, count: Int);
    fun getExtendedRange(range: Range<Any>): Range<Any>?;
    fun getMergeCell(row: Int, column: Int): Range<Any>?;
    fun insertMergeCol(start: Int, count: Int);
    fun insertMergeRow(start: Int, count: Int, maxCols: Int)
    fun isMergeCell(row: Int, column: Int): Boolean
    fun removeMergeCell(range: Range<Any>);
    fun getMergedRangeManager(): RangeManager<Any>
    fun getMergeAcrossRangeManager(): RangeManager<Any>
}
