/*
 * Parses a table style from a positional JSON array into colors, font settings, underline,
 * strike-through, a stripe size and six borders built by TableBorderStyle. copy makes a deep copy,
 * and merge layers another style on top: mergeFormatStyle takes the argument's non-empty colors
 * and text fields, mergeBorderStyle its borders that carry a style. Fields the argument leaves
 * empty or null keep this style's values, so when styles are merged in turn later ones win only
 * where they set something.
 */
package com.zoho.sheet.android.data.workbook.range.type.table

import com.zoho.sheet.android.data.workbook.themes.ZSThemeColor
import org.json.JSONArray
import org.json.JSONObject

class TableStyle {
    var bgColor: ZSThemeColor? = null
    var textColor: ZSThemeColor? = null
    var fontSize: String = ""
    var fontName: String = ""
    var fontWeight: String = ""
    var fontStyle: String = ""
    var strikeThrough :String? = null
    var underline :String? = null
    /**
     * Stays 1 unless the parsed array has more than 10 elements; mergeFormatStyle always takes the
     * other style's value.
     */
    var stripeSize : Int = 1
    var leftBorder : TableBorderStyle? = null
    var rightBorder: TableBorderStyle? = null
    var topBorder: TableBorderStyle? = null
    var bottomBorder: TableBorderStyle? = null
    var verticalBorder: TableBorderStyle? = null
    var horizontalBorder: TableBorderStyle? = null
    constructor()
    /**
     * Expects a positional array: background color object, text color object, font size, name,
     * weight and style, strike-through, underline, a border array at index 8 and stripe size at
     * index 9. Arrays of length 0 or 1 leave every field at its default.
     */
    constructor(tableStyle: JSONArray) : this() {
        try {
            if (tableStyle.length() > 1) {
                val colorObj: Any = tableStyle.get(0)
                val textColorObj: Any = tableStyle.get(1)
                // Non-object entries leave the color null instead of failing.
                if (colorObj is JSONObject)
                    bgColor = parseColorJSON(colorObj)
                if (textColorObj is JSONObject)
                    textColor = parseColorJSON(textColorObj)
                fontSize = tableStyle.getString(2)
                fontName = tableStyle.getString(3)
                fontWeight = tableStyle.getString(4)
                fontStyle = tableStyle.getString(5)
                if (tableStyle.get(6) != null)
                    strikeThrough = tableStyle.getString(6)
                if (tableStyle.get(7) != null)
                    underline = tableStyle.getString(7)
                // The border array lists left, right, top, bottom, vertical and horizontal objects
                // in that order; an empty object leaves that border null, and a missing slot
                // throws and ends parsing there.
                if (tableStyle.length() > 9 && tableStyle.get(8) is JSONArray) {
                    val btArray = tableStyle.getJSONArray(8)
                    val lb = btArray.getJSONObject(0)
                    val rb = btArray.getJSONObject(1)
                    val tb = btArray.getJSONObject(2)
                    val bbObject = btArray.getJSONObject(3)
                    val vb = btArray.getJSONObject(4)
                    val hb = btArray.getJSONObject(5)
                    if(lb.length() > 0)
                        leftBorder = TableBorderStyle(lb)
                    if(rb.length() > 0)
                        rightBorder = TableBorderStyle(rb)
                    if(tb.length() > 0)
                        topBorder = TableBorderStyle(tb)
                    if(bbObject.length() > 0)
                        bottomBorder = TableBorderStyle(bbObject)
                    if(vb.length() > 0)
                        verticalBorder = TableBorderStyle(vb)
                    if(hb.length() > 0)
                        horizontalBorder = TableBorderStyle(hb)
                }
                if(tableStyle.length() > 10) {
                    stripeSize = tableStyle.getInt(9)
                }
            }
        }catch (exception: Exception){
            // Malformed style JSON leaves whatever was parsed so far
        }
    }
    /**
     * Returns null for an empty object; otherwise starts from an empty ZSThemeColor, applies key
     * "339" through copy's first parameter, then "340" as theme_color with tint from "341", or a
     * null tint when that key is absent.
     */
    private fun parseColorJSON(colorObj:JSONObject):ZSThemeColor?{
        if(colorObj.length()>0) {
            var color : ZSThemeColor? = ZSThemeColor("")
            if (colorObj.has("339"))
                color = color?.copy(colorObj.getString("339"))
            if (colorObj.has("340")) {
                val themeId = colorObj.getString("340")
                var tint: Float? = null
                if (colorObj.has("341"))
                    tint = colorObj.getDouble("341").toFloat()
                color = color?.copy(tint = tint, theme_color = themeId)
            }
            return color
        }
        return null
    }
    /**
     * Colors and borders are copied too, so the copy's nested objects are separate from this
     * style's.
     */
    fun copy(): TableStyle {
        val newTableStyle = TableStyle()
        newTableStyle.textColor = this.textColor?.copy()
        newTableStyle.bgColor = this.bgColor?.copy()
        newTableStyle.fontStyle = this.fontStyle
        newTableStyle.fontWeight = this.fontWeight
        newTableStyle.fontName = this.fontName
        newTableStyle.fontSize = this.fontSize
        newTableStyle.stripeSize = this.stripeSize
        newTableStyle.strikeThrough = this.strikeThrough
        newTableStyle.underline = this.underline
        newTableStyle.leftBorder = this.leftBorder?.copy()
        newTableStyle.rightBorder = this.rightBorder?.copy()
        newTableStyle.topBorder = this.topBorder?.copy()
        newTableStyle.bottomBorder = this.bottomBorder?.copy()
        newTableStyle.verticalBorder = this.verticalBorder?.copy()
        newTableStyle.horizontalBorder = this.horizontalBorder?.copy()
        return newTableStyle
    }
    /**
     * Applies the given style over this one, format fields first, then borders; a null argument
     * changes nothing.
     */
    fun merge(tableStyle: TableStyle?) {
        if(tableStyle == null)
            return
        mergeFormatStyle(tableStyle)
        mergeBorderStyle(tableStyle)
    }
    /**
     * A border replaces this style's border only when the argument's border exists and has a
     * non-null style; a border that parsed only a color keeps the current one. Replacements are
     * copied, so this style does not share the border object with the argument.
     */
    fun mergeBorderStyle(tableStyle: TableStyle?) {
        if(tableStyle != null){
            if(tableStyle.leftBorder?.style != null) {
                leftBorder = tableStyle.leftBorder?.copy()
            }
            if(tableStyle.rightBorder?.style != null) {
                rightBorder = tableStyle.rightBorder?.copy()
            }
            if(tableStyle.topBorder?.style != null) {
                topBorder = tableStyle.topBorder?.copy()
            }
            if(tableStyle.bottomBorder?.style != null) {
                bottomBorder = tableStyle.bottomBorder?.copy()
            }
            if(tableStyle.verticalBorder?.style != null) {
                verticalBorder = tableStyle.verticalBorder?.copy()
            }
            if(tableStyle.horizontalBorder?.style != null) {
                horizontalBorder = tableStyle.horizontalBorder?.copy()
            }
        }
    }
    fun mergeFormatStyle(tableStyle: TableStyle?) {
        if(tableStyle == null)
            return
        // A color with neither a non-empty name nor a non-empty color string leaves the current
        // color in place.
        if (tableStyle.textColor != null) {
            if (tableStyle.textColor?.name?.isNotEmpty() == true)
                textColor = tableStyle.textColor?.copy()
            else if (tableStyle.textColor?.color?.isNotEmpty() == true)
                textColor = tableStyle.textColor?.copy()
        }
        if (tableStyle.bgColor != null) {
            if (tableStyle.bgColor?.name?.isNotEmpty() == true)
                bgColor = tableStyle.bgColor?.copy()
            else if (tableStyle.bgColor?.color?.isNotEmpty() == true)
                bgColor = tableStyle.bgColor?.copy()
        }
        // Empty strings mean unset, so only non-empty font values override.
        if(tableStyle.fontSize.isNotEmpty()){
            fontSize = tableStyle.fontSize
        }
        if(tableStyle.fontStyle.isNotEmpty()){
            fontStyle = tableStyle.fontStyle
        }
        if(tableStyle.fontName.isNotEmpty()){
            fontName = tableStyle.fontName
        }
        if(tableStyle.fontWeight.isNotEmpty()){
            fontWeight = tableStyle.fontWeight
        }
        // Stripe size has no unset value: after this step it equals the argument's value,
        // including the default 1.
        if(tableStyle.stripeSize!=stripeSize){
            stripeSize = tableStyle.stripeSize
        }
        // A null or empty strike-through or underline keeps the current value.
        if(tableStyle.strikeThrough?.isNotEmpty()==true){
            strikeThrough = tableStyle.strikeThrough
        }
        if(tableStyle.underline?.isNotEmpty()==true){
            underline = tableStyle.underline
        }
    }
    /**
     * Font style and stripe size are left out of this text.
     */
    override fun toString(): String {
        return "TableStyle(textColor:$textColor ;bgColor:$bgColor; fontSize:$fontSize ," +
                "fontName:$fontName ,fontWeight:$fontWeight ," +
                "strikethr:$strikeThrough ,underline:$underline ," +
                "lB:$leftBorder ,rB:$rightBorder ,tB:$topBorder ,bB:$bottomBorder ,hB:$horizontalBorder ,vB:$verticalBorder)"
    }
}
