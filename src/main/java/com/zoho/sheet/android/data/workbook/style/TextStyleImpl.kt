/*
 * Parses a JSON array string into text formatting strings once, at construction, and serves them
 * through getters.
 */
package com.zoho.sheet.android.data.workbook.style

import org.json.JSONArray

class TextStyleImpl(styleDefinition: String?) : TextStyle {
    private var textColor: String? = null
    private var fontSize: String? = null
    private var fontFamily: String? = null
    private var bold: String? = null
    private var italic: String? = null
    private var underLine: String? = null
    private var strikeThrough: String? = null

    override fun getFontFamily(): String? {
        return fontFamily
    }

    override fun getFontSize(): String? {
        return fontSize
    }

    override fun getBold(): String? {
        return bold
    }

    override fun getItalic(): String? {
        return italic
    }

    override fun getUnderLine(): String? {
        return underLine
    }

    override fun getStrikeThrough(): String? {
        return strikeThrough
    }

    override fun getTextColor(): String? {
        return textColor
    }

    /**
     * Uses CellStyleImpl's order shifted down by one and without a background: 0 text colour, 1
     * size, 2 family, 3 bold, 4 italic, 5 strike-through, 6 underline. Fewer than seven entries
     * make getString throw JSONException, and unlike CellStyleImpl an empty size gets no 10pt
     * default.
     */
    init {
        val textStyle = JSONArray(styleDefinition)
        textColor = textStyle.getString(0)
        fontSize = textStyle.getString(1)
        fontFamily = textStyle.getString(2)
        bold = textStyle.getString(3)
        italic = textStyle.getString(4)
        strikeThrough = textStyle.getString(5)
        underLine = textStyle.getString(6)
    }
}
