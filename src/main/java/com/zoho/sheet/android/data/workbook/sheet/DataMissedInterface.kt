/*
 * Contract for tracking which cells of a maxRows by maxCols sheet have data. Ranges are given as
 * start row, start column, end row, end column, and CFFaulty treats these bounds as inclusive.
 */
package com.zoho.sheet.android.data.workbook.sheet

import org.json.JSONArray

interface DataMissedInterface {

    fun setAvailable(startRow:Int, startcol:Int,endrow:Int,endcol:Int)
    fun setFaulty(startRow:Int, startCol:Int,endRow:Int,endCol:Int)
    fun isDataAvailable(strow:Int, stcol:Int,endrow:Int,endcol:Int):Boolean
    fun getDataAvailability(strow:Int, stcol:Int,endrow:Int,endcol:Int):Int
    fun isCellFaulty(row:Int, col:Int):Boolean?
    fun insertRowFaulty(row:Int,count:Int)
    fun insertColumnFaulty(col:Int,count:Int)
    fun deleteRowFaulty(row:Int,count:Int)
    fun deleteColumnFaulty(col:Int,count:Int)
    var maxRows: Int
    var maxCols: Int

    fun getMissedArray(strow:Int, stcol:Int,endrow:Int,endcol:Int): JSONArray?

}
