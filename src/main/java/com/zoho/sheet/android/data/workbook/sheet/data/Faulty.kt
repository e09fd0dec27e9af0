/*
 * Contract for marking cell ranges faulty, checking or counting available data over ranges, and
 * listing a row's missed columns as JSON.
 */
package com.zoho.sheet.android.data.workbook.sheet.data

import org.json.JSONArray

interface Faulty {
    fun setFaulty(startrow: Int,startcol: Int,endrow: Int,endcol: Int)
    fun isDataAvailable(startrow: Int, startcol: Int,endrow: Int,endcol: Int) : Boolean
    fun getDataAvailable(startrow: Int, startcol: Int,endrow: Int,endcol: Int) : Int
    fun constructMissedArray(rowIdx : Int,startColidx :Int,endColidx:Int) : JSONArray
    fun isFaulty(rowidx : Int,colidx : Int) : Boolean
}
