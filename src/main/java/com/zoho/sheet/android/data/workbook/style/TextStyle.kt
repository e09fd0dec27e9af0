/*
 * Read-only text formatting as strings: font family, size, weight, decorations and colour.
 */
package com.zoho.sheet.android.data.workbook.style

interface TextStyle  {
    fun getFontFamily(): String?
    fun getFontSize(): String?
    fun getBold(): String?
    fun getItalic(): String?
    fun getUnderLine(): String?
    fun getStrikeThrough(): String?
    fun getTextColor(): String?
}
