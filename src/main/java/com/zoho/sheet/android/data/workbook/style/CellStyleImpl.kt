/*
 * Builds a cell's formatting from a JSON array string, reading fixed positions into string fields,
 * a BorderImpl, and an optional rotation and indent. A style made with no definition has no
 * border, so its per-side border properties read null and ignore writes, and borderArray falls
 * back to five empty strings. The definition text is kept so that cloneStyle can rebuild an equal
 * style by parsing it again.
 */
package com.zoho.sheet.android.data.workbook.style

import com.zoho.sheet.android.data.workbook.style.Border.BorderProperties
import org.json.JSONArray

class CellStyleImpl() : CellStyle {

    /**
     * The raw JSON text given to the secondary constructor; it stays null for a style built
     * without one.
     */
    private var styleDefinition: String? = null
    override var backgroundColor: String? = null
    override var foreColor: String? = null
    /**
     * Held apart from fontSize so that toString shows the stored value without the default.
     */
    private var rawFontSize: String? = null
    // Falls back to "10pt" when no size is set.
    override var fontSize: String?
        get() = if (rawFontSize == null || rawFontSize!!.isEmpty()) "10pt" else rawFontSize
        set(value) {
            rawFontSize = value
        }
    override var fontFamily: String? = null
    override var bold: String? = null
    override var italic: String? = null
    override var strikeThrough: String? = null
    override var underLine: String? = null
    override var wrap: String? = null
    override var horizontalAlign: String? = null
    override var verticalAlign: String? = null
    override var isTextHidden: Boolean = false
    private var border: Border? = null
    override var textRotation = 0f
    override var indent = 0

    /**
     * Cloning re-parses the stored definition string, or returns a new empty style when there is
     * none. Values changed through setters after
     * construction are not copied, and the clone gets its own Border.
     */
    override fun cloneStyle(): CellStyle {
        return if (styleDefinition == null) CellStyleImpl() else CellStyleImpl(styleDefinition)
    }


    override val borderArray: JSONArray
        get() = if (border != null && border!!.borderJsonArray != null) {
            border!!.borderJsonArray
        } else JSONArray("[\"\",\"\",\"\",\"\",\"\"]")

    override fun setBorderTop(top: String?) {

    }

    override fun setBorderBottom(bottom: String?) {

    }

    override fun setBorderRight(right: String?) {

    }

    override fun setBorderLeft(left: String?) {

    }

    /**
     * Reads and writes pass through to the BorderImpl; with no border, reads give null and writes
     * are dropped.
     */
    override var borderTop: BorderProperties?
        get() = if (border != null) {
            border!!.borderTop
        } else null
        set(top) {
            if (border != null) {
                border!!.borderTop = top
            }
        }
    override var borderBottom: BorderProperties?
        get() = if (border != null) {
            border!!.borderBottom
        } else null
        set(bottom) {
            if (border != null) {
                border!!.borderBottom = bottom
            }
        }
    override var borderRight: BorderProperties?
        get() = if (border != null) {
            border!!.borderRight
        } else null
        set(right) {
            if (border != null) {
                border!!.borderRight = right
            }
        }
    override var borderLeft: BorderProperties?
        get() = if (border != null) {
            border!!.borderLeft
        } else null
        set(left) {
            if (border != null) {
                border!!.borderLeft = left
            }
        }

    /**
     * Expects a JSON array laid out as 0 background, 1 text colour, 2 font size, 3 family, 4 bold,
     * 5 italic, 6 strike-through, 7 underline, 8 wrap, 9 and 10 horizontal and vertical alignment,
     * and 11 the border array. Fewer entries, or a non-array at 11, make org.json throw
     * JSONException.
     */
    constructor(styleDefinition: String?) : this() {
        this.styleDefinition = styleDefinition

        val cellStyle = JSONArray(styleDefinition)
        backgroundColor = cellStyle.getString(0)
        foreColor = cellStyle.getString(1)
        fontSize = cellStyle.getString(2)
        fontFamily = cellStyle.getString(3)
        bold = cellStyle.getString(4)
        italic = cellStyle.getString(5)
        strikeThrough = cellStyle.getString(6)
        underLine = cellStyle.getString(7)
        wrap = cellStyle.getString(8)
        horizontalAlign = cellStyle.getString(9)
        verticalAlign = cellStyle.getString(10)
        // Hidden text is not part of the definition, so it is always false after parsing.
        isTextHidden = false
        border = BorderImpl(cellStyle.getJSONArray(11))
        // Rotation and indent are optional and nested: with 13 entries rotation is read and indent
        // stays 0, and indent is read only at 14 or more. An empty slot gives 0, while other
        // non-numeric text throws NumberFormatException.
        if (cellStyle.length() > 12) {
            textRotation = if (cellStyle.getString(12).isEmpty()) 0f else cellStyle.getString(12)
                .toFloat()
            if (cellStyle.length() > 13) {
                indent = if (cellStyle.getString(13).isEmpty()) 0 else cellStyle.getString(13).toInt()
            }
        }
    }


    /**
     * Uses rawFontSize, so an unset size prints as null rather than 10pt; the border prints
     * through BorderImpl's inherited toString.
     */
    override fun toString(): String {
        var string: String = " \n "
        string += "BackColor : $backgroundColor  "
        string += "textColor : $foreColor  "
        string += "fontSize : $rawFontSize  "
        string += "fontName : $fontFamily  "
        string += "bold : $bold  "
        string += "italic : $italic  "
        string += "strikeThrough : $strikeThrough  "
        string += "underLine : $underLine  "
        string += "wrap : $wrap  "
        string += "hAlign : $horizontalAlign  "
        string += "vAlign : $verticalAlign  "
        string += "border : $border"
        return string
    }


}
