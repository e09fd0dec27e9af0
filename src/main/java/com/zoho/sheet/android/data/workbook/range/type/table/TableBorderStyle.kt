/*
 * Builds a table border (a style string and an optional theme color) from a JSON object,
 * deep-copies it, and turns it into a Border.BorderProperties whose color falls back to the theme
 * palette when no explicit color is set.
 */
package com.zoho.sheet.android.data.workbook.range.type.table

import com.zoho.sheet.android.data.workbook.WorkbookUtil
import com.zoho.sheet.android.data.workbook.style.Border
import com.zoho.sheet.android.data.workbook.themes.ThemeValues
import com.zoho.sheet.android.data.workbook.themes.ZSThemeColor
import org.json.JSONException
import org.json.JSONObject

class TableBorderStyle() {
    var style :String? = null
    private var color : ZSThemeColor? = null

    /**
     * Reads style from key "354" and the color object from key "342"; an empty color object leaves
     * color null, and a JSONException stops parsing partway, keeping what was already set.
     */
    constructor(borderStyle: JSONObject) : this() {
        try {
            if(borderStyle.has("354")){
                style = borderStyle.getString("354")
            }
            if(borderStyle.has("342")){
                val colorObj = borderStyle.getJSONObject("342")
                if(colorObj!=null && colorObj.length() > 0) {
                    // Starting from an empty ZSThemeColor lets an object holding only "340" still
                    // yield a color, with tint null when "341" is absent.
                    color = ZSThemeColor("")
                    if (colorObj.has("339")) {
                        color = color?.copy(
                            colorObj.getString("339")
                        )
                    }
                    if (colorObj.has("340")) {
                        val themeId:String = colorObj.getString("340")
                        var tint:Float? = null
                        if (colorObj.has("341")) {
                            tint = colorObj.getDouble("341").toFloat()
                        }
                        color = color?.copy(tint = tint, theme_color = themeId)
                    }
                }
            }
        }catch (e: JSONException){
            // Malformed border JSON leaves whatever was parsed so far
        }
    }
    fun copy(): TableBorderStyle {
        val newStyle = TableBorderStyle()
        newStyle.style = this.style
        newStyle.color = this.color?.copy()
        return newStyle
    }
    /**
     * colorKey comes from the color's name and color from its explicit value, each null when there
     * is no color.
     */
    fun toBorderProperty(themeValues: ThemeValues?): Border.BorderProperties {
        val borderProperty = Border.BorderProperties(this.toString())
        borderProperty.colorKey = this.color?.name
        borderProperty.color = this.color?.color
        // With no explicit color, the theme's entry for the color name is used, or black when the
        // theme or entry is missing; findVariant then gets that color and the tint, 0 when tint is
        // null.
        if(borderProperty.color.isNullOrBlank()){
            var themeVal = themeValues?.colors?.get(this.color?.name)
            themeVal = themeValues?.colors?.get(this.color?.name) ?: "#000000"
            borderProperty.color = themeVal
            borderProperty.color = WorkbookUtil.findVariant(borderProperty.color!!,this.color?.tint?:0f)
        }
        return borderProperty
    }

    override fun toString(): String {
        return "$style ${color?.name} ${color?.tint ?: 0f}"
    }
}
