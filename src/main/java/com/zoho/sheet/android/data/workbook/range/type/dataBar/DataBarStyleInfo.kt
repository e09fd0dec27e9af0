/*
 * Gathers the data bar styles for a range, building each DataBarStyle from separate field values
 * and appending it to a thread-safe list.
 */
package com.zoho.sheet.android.data.workbook.range.type.dataBar

import java.util.concurrent.CopyOnWriteArrayList

class DataBarStyleInfo {
    var dataBarStyleList: CopyOnWriteArrayList<DataBarStyle> = CopyOnWriteArrayList<DataBarStyle>()

    fun addDataBarStyle(leftPoint:Int,
                        rightPoint:Int,
                        fillType:String,
                        fillTypeColor:String,
                        axisColor:String,
                        borderType:String,
                        borderColor:String,
                        hideCellContent:Boolean){
        // The arguments are passed in DataBarStyle's parameter order, and several of them are
        // Strings, so swapping two of them still compiles.
        dataBarStyleList.add(DataBarStyle(leftPoint,rightPoint,fillType,fillTypeColor,axisColor,borderType,borderColor,hideCellContent))
    }
}
