/*
 * Builds and reads the JSON that describes a color choice: hexColor always, plus themeColor and
 * tint only when given; hexCodeThemeAction reads hexColor back.
 */
package com.zoho.sheet.android.data.workbook.themes

import kotlin.jvm.JvmStatic
import org.json.JSONObject

object ThemeActionKeys {

    const val hexColor = "hexColor"
    private const val themeColor = "themeColor"
    private const val tint = "tint"

    @JvmStatic
    fun getThemeActionObject(hexColor: String, themeColorName: String? = null, tint: Float? = null) : JSONObject {
        val data = JSONObject()
        data.put(ThemeActionKeys.hexColor, hexColor)

        // Labeled run blocks let return@ skip one optional key without leaving the function.
        run THEME_COLOR@{
            // Adding theme color only if a color name is given
            if (themeColorName.isNullOrBlank()) {
                return@THEME_COLOR
            }
            data.put(ThemeActionKeys.themeColor, themeColorName)
        }

        run TINT@{
            if (tint == null) {
                return@TINT
            }
            data.put(ThemeActionKeys.tint, tint)
        }
        return data
    }


    @JvmStatic
    fun hexCodeThemeAction(theme: String) : String? {
        var hexCode : String? = null
        // Malformed JSON or a missing hexColor key yields null instead of an exception.
        try {
            val data = JSONObject(theme)
            if (data.has(hexColor)) {
                hexCode = data.getString(hexColor)
            }
        } catch (ex: Exception) {
        }
        return hexCode
    }
}
