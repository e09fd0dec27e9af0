/*
 * Declares the formatting a cell style exposes: colours, font, alignment, wrap, rotation, indent,
 * visibility and borders, the borders both as a raw array and as parsed BorderProperties per side,
 * plus a copy operation.
 */
package com.zoho.sheet.android.data.workbook.style

import com.zoho.sheet.android.data.workbook.style.Border.BorderProperties
import org.json.JSONArray

interface CellStyle {
    fun cloneStyle(): CellStyle?
    var backgroundColor: String?
    fun setBorderTop(top: String?)
    fun setBorderBottom(bottom: String?)
    fun setBorderRight(right: String?)
    fun setBorderLeft(left: String?)
    var textRotation: Float
    var indent: Int
    var foreColor: String?
    var fontSize: String?
    var fontFamily: String?
    var bold: String?
    var italic: String?
    var strikeThrough: String?
    var underLine: String?
    var wrap: String?
    var horizontalAlign: String?
    var verticalAlign: String?
    var isTextHidden: Boolean
    /**
     * The border definition as a JSON array, kept beside the parsed per-side properties.
     */
    val borderArray: JSONArray
    var borderTop: BorderProperties?
    var borderBottom: BorderProperties?
    var borderRight: BorderProperties?
    var borderLeft: BorderProperties?
}
