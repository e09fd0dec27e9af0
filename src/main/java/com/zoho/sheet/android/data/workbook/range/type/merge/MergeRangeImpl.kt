/*
 * Keeps merged cells in two RangeManagerImpl instances, one for ordinary merges and one for
 * merge-across ranges, and routes each call to one or both of them. Adding a merge first clears
 * existing ranges in both sets that intersect the new range or are a subset of it, then stores the
 * new one. Lookups ask the ordinary set first and fall back to the merge-across set. Row and
 * column inserts and deletes go to both sets, ordinary set first.
 */
package com.zoho.sheet.android.data.workbook.range.type.merge

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.RangeManager
import com.zoho.sheet.android.data.workbook.range.RangeManagerImpl

class MergeRangeImpl : MergeRange{
    private val mergedRangeManger = RangeManagerImpl<Any>()
    private val mergeAcrossRangeManager = RangeManagerImpl<Any>()

    /**
     * The two branches clear old ranges differently. A new merge-across removes each overlapping
     * range whole from both sets. A new ordinary merge removes overlapping ordinary ranges whole,
     * but on the merge-across set it calls removeIntersectRange with the new range itself.
     */
    override fun addMergeCell(range: Range<Any>, isMergeAcross: Boolean) {
        if (isMergeAcross) {
            mergeAcrossRangeManager.rangeList?.forEach {
                if(it.isIntersect(range) || it.isSubset(range))
                    mergeAcrossRangeManager.removeRange(it)
            }

            mergedRangeManger.rangeList?.forEach {
                if(it.isIntersect(range) || it.isSubset(range))
                    mergedRangeManger.removeRange(it)
            }
            mergeAcrossRangeManager.addMergeAcrossRange(range)
        } else {
            mergeAcrossRangeManager.rangeList?.forEach {
                if(it.isIntersect(range) || it.isSubset(range))
                    mergeAcrossRangeManager.removeIntersectRange(range)
            }

            mergedRangeManger.rangeList?.forEach {
                if(it.isIntersect(range) || it.isSubset(range))
                    mergedRangeManger.removeRange(it)
            }
            mergedRangeManger.addMergeRange(range)
        }
    }

    override fun deleteMergeCol(column: Int, count: Int) {
        mergedRangeManger.deleteCol(column, count)
        mergeAcrossRangeManager.deleteCol(column, count)
    }

    override fun deleteMergeRow(row: Int, count: Int) {
        mergedRangeManger.deleteRow(row, count)
        mergeAcrossRangeManager.deleteRow(row, count)
    }

    /**
     * If extending through ordinary merges returns a range equal to the input, no ordinary merge
     * touched it, so the merge-across set's row extension is used instead. Otherwise the ordinary
     * extension is returned.
     */
    override fun getExtendedRange(range: Range<Any>): Range<Any>? {
        var extendedRange = mergedRangeManger.getExtendedRange(range)!!
        return if (range.isEquals(extendedRange))
            mergeAcrossRangeManager.getExtendedRowRange(range)
        else mergedRangeManger.getExtendedRange(range)!!
    }

    override fun getMergedRangeManager(): RangeManager<Any> {
        return mergedRangeManger
    }

    override fun getMergeAcrossRangeManager(): RangeManager<Any> {
        return mergeAcrossRangeManager
    }

    /**
     * Ordinary merges take priority, so a cell covered by both kinds reports the ordinary merge.
     */
    override fun getMergeCell(row: Int, column: Int): Range<Any>? {
        return if(mergedRangeManger.getParentRange(row, column) != null)
             mergedRangeManger.getParentRange(row, column)!!
        else mergeAcrossRangeManager.getMergeAcrossParentRange(row, column)
    }

    override fun insertMergeCol(start: Int, count: Int) {
        mergedRangeManger.insertCol(start, count)
        mergeAcrossRangeManager.insertCol(start, count)
    }

    /**
     * Both sets are shifted first, and only then is the band of new rows cleared from the
     * merge-across set.
     */
    override fun insertMergeRow(start: Int, count: Int, maxCols: Int) {
        mergedRangeManger.insertRow(start, count)
        mergeAcrossRangeManager.insertRow(start,count)
        // The band spans the inserted rows across columns 0 to maxCols. For example, start 5 and
        // count 2 give rows 5 to 6.
        val range = RangeImpl<Any>(start,0,start+count-1,maxCols)
        mergeAcrossRangeManager.removeIntersectRange(range)
    }

    /**
     * Gives the same answer as getMergeCell returning non-null, checking the same two sets in the
     * same order.
     */
    override fun isMergeCell(row: Int, column: Int): Boolean {
        return mergedRangeManger.getParentRange(row, column) != null || mergeAcrossRangeManager.getMergeAcrossParentRange(row, column) != null
    }

    /**
     * Ordinary merges are removed by exact range, while merge-across ranges are removed by
     * intersection with the given range.
     */
    override fun removeMergeCell(range: Range<Any>) {
        mergedRangeManger.removeRange(range)
        mergeAcrossRangeManager.removeIntersectRange(range)
    }
}
