/*
 * Declares the contract for a cell's content: its actual, display and formula values, style,
 * hyperlink, note, pattern, image, overlay and rich-text data, and a Type enum that classifies the
 * value. Cell holds up to two instances of it, server data and a client-first override, and
 * getData returns one of them.
 */
package com.zoho.sheet.android.data.workbook.sheet.data

import com.zoho.sheet.android.data.workbook.style.CellStyle
import org.json.JSONArray

interface CellContent {
    fun getType(): Type?
    val indexForReplacement : Int
    fun setType(cellType: Type)
    fun getActualValue(): String?
    fun setActualValue(actualValue: String)
    fun removeHyperlink()
    fun getDisplayValue(): String?
    fun getHyperLink(): String?
    fun getCellStyle(): CellStyle?
    fun setCellStyle(cellStyle: CellStyle)
    /**
     * Overload that sets the style from a nullable mapped style name instead of from a CellStyle
     * object.
     */
    fun setCellStyle(mappedStyleName : String?)
    fun clearCellStyles()
    fun setDisplayValue(displayValue: String)
    fun setHyperLink(hyperLink: String)
    fun setIsContentValid()
    fun hasNote() : Boolean
    fun getIsContentValid(): Boolean
    fun getNote(): String?
    fun setNote(note: String)
    fun setFormulaValue(formulaValue: String)
    fun getFormulaValue(): String?
    fun setPattern(pattern: Any)
    fun getPattern(): Any?
    fun getPatternColor(): String?
    fun setPatternColor(patternColor: String)
    fun getCellImage(): Pair<String?, Int>
    fun setCellImage(cellImage: JSONArray)
    fun getPickListCellStyle(): Array<String?>?
    fun setPickListCellStyle(plStyle: JSONArray)
    fun setCellOverLayMapVal(key: String, col: Int)
    fun getCellOverLaySourceVal(key: String): Int

    fun removeComment()
    fun getMissMatchType(): Int
    fun getRichTextStyles(): ArrayList<RichTextProperty>

    fun getContentForReplacement(): String?
    val arrayFormula: JSONArray?
    fun isEqual(cellContent: CellContent): Boolean
    /**
     * Each entry pairs two Int values with a String; this interface does not fix what the Int pair
     * means.
     */
    fun parseForHyperlink(): ArrayList<Pair<Pair<Int, Int>, String>>
    fun getStyleName():String?
    enum class Type {
        UNDEFINED, FLOAT, SCIENTIFIC, FRACTION, PERCENTAGE, CURRENCY, STRING, BOOLEAN, DATE, TIME,
        DATETIME, FORMULA, ERROR, MATRIX, PHONE_NUMBER, SSN, ZIPCODE, ZIPCODE4, CUSTOM
    }
}
