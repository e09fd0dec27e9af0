/*
 * Holds a viewport's row and column bounds, its frozen-pane bounds and its scroll offsets, along
 * with two string-keyed range maps. hm keeps the latest range per key, while totalCache merges
 * each new range into the stored one, so a key's entry can only grow. boundaries() turns the main
 * bounds into a range, and getClone copies only the constructor fields.
 */
package com.zoho.sheet.android.data.workbook.sheet.data

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl

data class ViewportBoundaries(    var startRow: Int=0,
                             var endRow:Int=0,
                             var startCol:Int=0,
                             var endCol:Int=0,
                             var startRowPane:Int=0,
                             var startColPane:Int=0,
                             var endRowPane:Int=0,
                             var endColPane:Int=0,
                             var freezeStartRow: Int=0,
                             var freezeStartCol: Int=0,
                             var freezeEndRow: Int=0,
                             var freezeEndCol: Int=0,
                             var freezeStartRowPane: Int=0,
                             var freezeStartColPane: Int=0,
                             var freezeEndRowPane: Int=0,
                             var freezeEndColPane: Int=0,
                             var horizontalScroll: Float=0f,
                             var verticalScroll: Float=0f,
                             var verticalFreezeScroll: Float=0f,
                             var horizontalFreezeScroll: Float=0f
                              ) {

    var hm=HashMap<String, Range<Any>>()
    var totalCache=HashMap<String,Range<Any>>()
    /**
     * A later call with the same key replaces the earlier range.
     */
    fun addRangestoMap(key:String,rng:Range<Any>){
        hm.put(key,rng)

    }
    /**
     * Keeps the smaller start and the larger end of the stored and new ranges, so stored rows 5–20
     * plus new rows 10–30 give 5–30. newRange itself is changed and stored, which also alters the
     * caller's object.
     */
    fun addTotalRangesToMap(key:String,newRange:Range<Any>){
        val range=totalCache.get(key)
        if(range!=null){
            newRange.startRow=if(range.startRow>newRange.startRow) newRange.startRow else range.startRow
            newRange.startCol=if(range.startCol>newRange.startCol) newRange.startCol else range.startCol
            newRange.endRow=if(range.endRow>newRange.endRow) range.endRow else newRange.endRow
            newRange.endCol=if(range.endCol>newRange.endCol) range.endCol else newRange.endCol
        }
        totalCache.put(key,newRange)
    }

    /**
     * Returns the live map rather than a copy, so callers can change hm through it.
     */
    fun getMap(): Map<String, Range<Any>>?{

        return hm
    }
    fun getRangesfromMap(key:String):Range<Any>?{
        return hm.get(key)
    }

    fun getTotalRangesfromMap(key:String):Range<Any>?{
        return totalCache.get(key)
    }
    fun boundaries(): Range<Any>{
        // Passes start row and column first and end row and column after, which is not the
        // constructor's order.
        return RangeImpl(startRow,startCol,endRow,endCol)
    }

    /**
     * Arguments follow the constructor's order. hm and totalCache are not carried over, so the
     * clone starts with empty maps.
     */
    fun getClone(): ViewportBoundaries
    {
       return ViewportBoundaries(
           startRow,endRow,startCol,endCol,startRowPane,startColPane,endRowPane,endColPane,
           freezeStartRow,freezeStartCol,freezeEndRow,freezeEndCol,freezeStartRowPane,freezeStartColPane,
           freezeEndRowPane,freezeEndColPane,horizontalScroll,verticalScroll,verticalFreezeScroll,
           horizontalFreezeScroll)

    }
}
