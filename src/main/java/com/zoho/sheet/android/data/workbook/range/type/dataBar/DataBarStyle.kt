/*
 * Holds the drawing settings for one data bar: its left and right points, fill, axis and border
 * styles, and whether the cell's content is hidden.
 */
package com.zoho.sheet.android.data.workbook.range.type.dataBar

data class DataBarStyle(var leftPoint:Int,
                        var rightPoint:Int,
                        var fillType:String,
                        var fillTypeColor:String,
                        var axisColor:String,
                        var borderType:String,
                        var borderColor:String,
                        var hideCellContent:Boolean) {

}
