/*
 * Declares an image-like sheet object that also has a button id, macro names, and a left and top
 * position that can depend on a sheet.
 */
package com.zoho.sheet.android.data.workbook.range.type.ole

import com.zoho.sheet.android.data.workbook.sheet.Sheet

interface Button : Image {
    fun getLeft(sheet: Sheet?): Int
    fun getTop(sheet: Sheet?): Int
    fun setLeft(left: Int)
    fun setTop(top: Int)
    var buttonId:String
    val macros: ArrayList<String>?
    fun addMacro(macroName: String)

}
