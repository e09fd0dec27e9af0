/*
 * Works out how a grid cell should look by layering several style sources onto one style object,
 * and turns an alignment into gravity for an EditText. getCellStyle passes work to
 * generateCellStyleFromName. That method starts from the workbook style "m0", then applies pivot,
 * table, named cell or column style, a pending client-first format action, pattern color, picklist
 * colors and conditional formats, in that order. Each later layer overwrites the properties it
 * sets. The helpers change the style they are given and return it. checkForStyle and
 * isPropertyPresent decide which source values count as set.
 */
package com.zoho.sheet.android.reader.feature.grid

import android.view.Gravity
import android.widget.EditText
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.parser.table.TableStyleUtil
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.type.pivot.PivotStyleValues
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.data.workbook.style.CellStyle
import com.zoho.sheet.android.data.workbook.style.CellStyleImpl
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.network.model.clientFirstAction.ClientFirstActionData
import com.zoho.sheet.android.reader.network.model.clientFirstAction.ClientFirstActionHolder

/**
 * Holds no state, so every call depends only on its arguments and on what the workbook, sheet and
 * UserDataContainer return.
 */
object CellStyleUtil {
    @JvmStatic
    fun applyAlignmentToInputField(
        style: CellStyle, sheet: Sheet,
        startRow: Int, startCol: Int,
        fb: EditText
    ) {
        // The alignment code comes from the style together with the content and hidden flag of the
        // cell at startRow/startCol. A code that matches none of the branches below leaves the
        // field's gravity as it was.
        val align = GridUtils.getAlign(
            style.verticalAlign,
            style.horizontalAlign,
            sheet.getCellContent(startRow, startCol),
            sheet.isCellContentHidden(startRow, startCol)
        )
        if (align == ZSheetConstants.CENTER_ALIGN) {
            fb.gravity = Gravity.CENTER
        } else if (align == ZSheetConstants.TOP_LEFT_ALIGN) {
            fb.gravity = Gravity.TOP or Gravity.LEFT
        } else if (align == ZSheetConstants.CENTER_LEFT_ALIGN) {
            fb.gravity = Gravity.CENTER or Gravity.LEFT
        } else if (align == ZSheetConstants.BOTTOM_LEFT_ALIGN) {
            fb.gravity = Gravity.BOTTOM or Gravity.LEFT
        } else if (align == ZSheetConstants.TOP_CENTER_ALIGN) {
            fb.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        } else if (align == ZSheetConstants.BOTTOM_CENTER_ALIGN) {
            fb.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        } else if (align == ZSheetConstants.TOP_RIGHT_ALIGN) {
            fb.gravity = Gravity.TOP or Gravity.RIGHT
        } else if (align == ZSheetConstants.CENTER_RIGHT_ALIGN) {
            fb.gravity = Gravity.CENTER or Gravity.RIGHT
        } else if (align == ZSheetConstants.BOTTOM_RIGHT_ALIGN) {
            fb.gravity = Gravity.BOTTOM or Gravity.RIGHT
        }
    }

    /**
     * Copies at most one property from the action's style: the first one set, in the order bold,
     * background, italic, underline, strikethrough, fore color, font family, horizontal align,
     * vertical align, font size. For example, an action style with both bold "bold" and italic
     * "italic" copies only bold. A "transparent" color is stored as "". When nothing is set, both
     * colors are cleared to "". The passed style is changed and returned.
     */
    private fun applyClientFirstCellStyle(
        clientFirstActionData: ClientFirstActionData,
        cellStyle: CellStyle
    ): CellStyle {
        val newStyle = clientFirstActionData.cellStyle
        return if (checkForStyle(newStyle.bold)) {
            cellStyle.bold = newStyle.bold
            cellStyle
        } else if (newStyle.backgroundColor != null) {
            if ("transparent" != newStyle.backgroundColor) {
                cellStyle.backgroundColor = newStyle.backgroundColor
                cellStyle
            } else {
                cellStyle.backgroundColor = ""
                cellStyle
            }
        } else if (checkForStyle(newStyle.italic)) {
            cellStyle.italic = newStyle.italic
            cellStyle
        } else if (checkForStyle(newStyle.underLine)) {
            cellStyle.underLine = newStyle.underLine
            cellStyle
        } else if (checkForStyle(newStyle.strikeThrough)) {
            cellStyle.strikeThrough = newStyle.strikeThrough
            cellStyle
        } else if (newStyle.foreColor != null) {
            if ("transparent" != newStyle.foreColor) {
                cellStyle.foreColor = newStyle.foreColor
                cellStyle
            } else {
                cellStyle.foreColor = ""
                cellStyle
            }
        } else if (newStyle.fontFamily != null) {
            cellStyle.fontFamily = newStyle.fontFamily
            cellStyle
        } else if (newStyle.horizontalAlign != null) {
            cellStyle.horizontalAlign = newStyle.horizontalAlign
            cellStyle
        } else if (newStyle.verticalAlign != null) {
            cellStyle.verticalAlign = newStyle.verticalAlign
            cellStyle
        } else if (newStyle.fontSize != null) {
            cellStyle.fontSize = newStyle.fontSize
            cellStyle
        } else {
            cellStyle.backgroundColor = ""
            cellStyle.foreColor = ""
            cellStyle
        }
    }

    /**
     * A value counts as set unless it is null, "", "null", "none", or "undefined" or "normal" in
     * any letter case. For example, "Normal" gives false and "bold" gives true. "null" and "none"
     * are compared case-sensitively, so "NULL" counts as set.
     */
    @JvmStatic
    fun checkForStyle(value: String?): Boolean {
        return value != null && "" != value && "null" != value &&
                "none" != value && !"undefined".equals(
            value,
            ignoreCase = true
        ) && !"normal".equals(value, ignoreCase = true)
    }

    private fun generateCellStyleFromName(
        workbook: Workbook,
        activeSheet: Sheet?,
        cellContent: CellContent?,
        row: Int,
        col: Int
    ): CellStyle? {
        var defaultStyle: CellStyle? = null
        var cellStyle: CellStyle? = null
        try {
            // The base is the result of cloneStyle() on the "m0" style, not the workbook's own
            // object, so later mutations act on that result. If the lookup throws, both variables
            // stay null and later layers must supply a style.
            defaultStyle = workbook.getCellStyle("m0")
            cellStyle = defaultStyle?.cloneStyle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A pivot id is looked up only on sheets that report pivots; otherwise the pivot layer is
        // skipped.
        val id = if (activeSheet != null && activeSheet.hasPivot()) activeSheet.getPivotId(row, col) else null
        if (id != null) {
            val pivot = workbook.getPivotById(id)
            val theme = workbook.getTheme()
            if (pivot != null && theme != null) {
                val target = pivot.target
                // Offsets into the pivot's style grid. For example, a target starting at row 5,
                // col 2 maps cell (7, 3) to pivotStyle[2][1]. An index outside the grid throws
                // inside the try below and is swallowed, leaving the style unchanged.
                val styleRow = row - target.startRow
                val styleCol = col - target.startCol
                val pivotStyle = pivot.style
                if (pivotStyle.isNotEmpty() &&
                    styleRow <= target.rowSpan &&
                    styleCol <= target.colSpan
                ) {
                    try {
                        val pivotStyleHolder = pivotStyle[styleRow][styleCol]
                        // The holder must record the same absolute cell being styled; otherwise
                        // its style is not used.
                        if (pivotStyleHolder.row == row && pivotStyleHolder.col == col &&
                            pivotStyleHolder.style != null
                        ) {
                            // With a null cellStyle, the color, font and alignment values are
                            // skipped, and only the border assignments would be reached.
                            cellStyle =
                                parseAndMergePivotStyle(cellStyle, pivotStyleHolder.style!!)
                        }
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
        var assignedName = ""
        // Tables are looked up by the sheet's associated name, or "" when there is no sheet.
        activeSheet?.let { assignedName = it.getAssociatedName() ?: "" }
        val tableData = workbook.getTableData(assignedName, row, col)
        if (tableData != null && tableData.styleName != null) {
            val tableStyleData = workbook.getTableStyle(tableData.styleName!!)
            if (tableStyleData != null) {
                val tableStyleUtil = TableStyleUtil
                val tableStyle = tableStyleUtil.computeTableStyle(
                    row,
                    col,
                    tableData,
                    tableStyleData
                )
                if (tableStyle != null) {
                    val theme = workbook.getTheme()
                    // Tries the default style again if no style exists yet. If defaultStyle is
                    // also null, mergeTableStyle receives null.
                    if (cellStyle == null) cellStyle = defaultStyle?.cloneStyle()
                    cellStyle = tableStyleUtil.mergeTableStyle(theme, tableStyle!!, cellStyle)
                }
            }
        }
        // cell's own style name, falling back to the column style
        try {
            var styleName: String? = null
            // The cell's own non-empty style name wins. The column style is consulted only when
            // the cell has none, and "m0" is ignored because the base style already is "m0".
            if (cellContent != null && cellContent.getStyleName() != null && cellContent.getStyleName()!!.isNotEmpty()) {
                styleName = cellContent.getStyleName()
            } else {
                if (activeSheet != null && activeSheet.hasColumnStyle(col)) {
                    val colStyle = activeSheet.getColStyle(col)
                    if (colStyle != null && colStyle.isNotEmpty() && colStyle != "m0") {
                        styleName = colStyle
                    }
                }
            }
            // A cell whose own style name is "m0" skips this merge, since that style is already
            // the base.
            if (styleName != null && cellContent?.getStyleName() != "m0") {
                val newStyle: CellStyle? = workbook.getCellStyle(styleName)
                val tempStyle = newStyle?.cloneStyle()
                // mergeStyle overwrites only the properties the named style actually sets, so
                // pivot and table values survive where the named style is silent.
                if (tempStyle != null) cellStyle = mergeStyle(cellStyle, tempStyle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var clientFirstActionObj: ClientFirstActionHolder? = null
        var actionId: Long = 0
        clientFirstActionObj = UserDataContainer.getClientFirstAction(workbook.getResourceId())
        val queue = UserDataContainer.getGridActions(workbook.getResourceId()).getResponseQueue()
        // The next action expected from the server is lastExecutedActionId + 1. For example, with
        // 10 executed and lastClientActionId 12, the data for action 11 is consulted. Only that
        // single action is checked.
        actionId = queue.lastExecutedActionId
        if (clientFirstActionObj != null && activeSheet != null && actionId + 1 <= clientFirstActionObj.lastClientActionId) // stored data is not up to the last client-first action
        {
            var isClientFirstAction: Boolean
            val clientFirstActionData: ClientFirstActionData? =
                clientFirstActionObj.getClientFirstActionData(actionId + 1)
            if (clientFirstActionData != null) {
                isClientFirstAction = clientFirstActionData.isClientFirstActionForCell(
                    activeSheet.getAssociatedName()!!,
                    row,
                    col
                ) == true
                // Applied only when the action is a format operation and targets this cell on this
                // sheet.
                if (clientFirstActionData.isFormatOperation() == true &&
                    isClientFirstAction
                ) {
                    cellStyle = applyClientFirstCellStyle(clientFirstActionData, cellStyle!!)
                }
            }
        }
        // pattern color of the cell content overrides the fore color
        val patternColor = cellContent?.getPatternColor()
        // A present pattern color replaces whatever fore color the earlier layers produced.
        if (isPropertyPresent(patternColor) && cellStyle != null) cellStyle.foreColor = patternColor
        //Picklist styles setting
        val pickListStyles = cellContent?.getPickListCellStyle()
        if (pickListStyles != null) {
            // Entry 0 of the picklist styles is the text color and entry 1 is the background;
            // empty entries leave the style alone.
            if (!pickListStyles[0].isNullOrEmpty() && cellStyle != null) cellStyle.foreColor =
                pickListStyles[0]
            if (!pickListStyles[1].isNullOrEmpty() && cellStyle != null) cellStyle.backgroundColor =
                pickListStyles[1]
        }

        val conStyles = activeSheet?.getAppliedConditionalCellStyles(row, col)
        if (conStyles != null) {
            // Conditional formats can still style a cell that has no style so far, by starting
            // from an empty CellStyleImpl.
            if (cellStyle == null) cellStyle = CellStyleImpl()
            // Holders are applied in list order, so a later entry overwrites colors set by an
            // earlier one.
            for (j in conStyles.indices) {
                val csHolder = conStyles[j]
                if (csHolder != null && (csHolder.isConditionalStyle || csHolder.isColorScaleStyle)) {
                    // A mapped style contributes only its colors and its bold, italic, underline
                    // and strikethrough flags; fonts, alignment and borders are not copied.
                    if (csHolder.isConditionalStyle && csHolder.mappedstylename != null) {
                        val context = workbook
                        val mappedStyleName = csHolder.mappedstylename
                        val style: CellStyle? = context.getCellStyle(mappedStyleName!!)
                        val cloneStyle = style?.cloneStyle()
                        if (cloneStyle != null) {
                            if (isPropertyPresent(cloneStyle.backgroundColor)) cellStyle.backgroundColor =
                                cloneStyle.backgroundColor
                            if (isPropertyPresent(cloneStyle.foreColor)) cellStyle.foreColor =
                                cloneStyle.foreColor
                            if (checkForStyle(cloneStyle.bold)) cellStyle.bold = cloneStyle.bold
                            if (checkForStyle(cloneStyle.italic)) cellStyle.italic = cloneStyle.italic
                            if (checkForStyle(cloneStyle.underLine)) cellStyle.underLine =
                                cloneStyle.underLine
                            if (checkForStyle(cloneStyle.strikeThrough)) cellStyle.strikeThrough =
                                cloneStyle.strikeThrough
                        }
                    } else {
                        if (isPropertyPresent(csHolder.bgColor)) cellStyle.backgroundColor =
                            csHolder.bgColor
                        if (isPropertyPresent(csHolder.textColor)) cellStyle.foreColor =
                            csHolder.textColor
                    }
                } else if (csHolder != null && isPropertyPresent(csHolder.bgColor))
                    cellStyle.backgroundColor = csHolder.bgColor
                if (csHolder != null && isPropertyPresent(csHolder.textColor))
                    cellStyle.foreColor = csHolder.textColor
                // Text hiding is only ever switched on by this loop, never off.
                if (csHolder != null && csHolder.isTextHidden) {
                    cellStyle.isTextHidden = true
                }
            }
        }
        // "z-automatic" picks black or white text from the final background, with an empty
        // background treated as white.
        if (cellStyle?.foreColor == "z-automatic") {
            var bgColor = cellStyle.backgroundColor
            bgColor = if (bgColor == "") "#ffffff" else bgColor
            val textColor = bgColor?.let { getAdjustedTextColor(it) }
            cellStyle.foreColor = textColor
        }
        return cellStyle
    }

    /**
     * Expects "#rrggbb". It weighs the channels 0.299/0.587/0.114 and picks white text below
     * 127.5. For example, "#336699" gives 51*0.299 + 102*0.587 + 153*0.114 ≈ 92.6, so the text
     * becomes "#FFFFFF". "#ffffff" gives 255 and stays "#000000".
     */
    private fun getAdjustedTextColor(bgColor: String): String {
        var textColor: String = "#000000"
        val color = bgColor.substring(1)
        val rgb = color.chunked(2)
        val red = rgb[0].toInt(16)
        val green = rgb[1].toInt(16)
        val blue = rgb[2].toInt(16)
        val gradeColor = red * 0.299 + green * 0.587 + blue * 0.114 < 127.5
        if (gradeColor) textColor = "#FFFFFF"
        return textColor
    }

    /**
     * Looser than checkForStyle: "none", "normal" and "undefined" count as present here.
     */
    private fun isPropertyPresent(property: String?): Boolean {
        return !(property == null || property == "" || property == "null")
    }

    /**
     * Changes and returns the first style. If that is null, newStyle itself is returned. Font
     * flags must pass both presence checks. Indent and rotation are copied only when non-zero. The
     * hidden flag can only be set to true, and borders are copied whenever they are non-null.
     */
    private fun mergeStyle(clientFirstActionStyle: CellStyle?, newStyle: CellStyle?): CellStyle? {
        val cellStyle = clientFirstActionStyle
        if (cellStyle == null && newStyle == null)
            return null
        if (cellStyle == null)
            return newStyle
        if (newStyle != null) {
            // Apply non-null/non-None values to the cellStyle
            if (isPropertyPresent(newStyle.backgroundColor))
                cellStyle.backgroundColor = newStyle.backgroundColor
            if (isPropertyPresent(newStyle.foreColor))
                cellStyle.foreColor = newStyle.foreColor
            if (isPropertyPresent(newStyle.fontSize))
                cellStyle.fontSize = newStyle.fontSize
            if (isPropertyPresent(newStyle.fontFamily))
                cellStyle.fontFamily = newStyle.fontFamily
            if (isPropertyPresent(newStyle.bold) && checkForStyle(newStyle.bold)) {
                cellStyle.bold = newStyle.bold
            }
            if (isPropertyPresent(newStyle.italic) && checkForStyle(newStyle.italic)) {
                cellStyle.italic = newStyle.italic
            }
            if (isPropertyPresent(newStyle.underLine) && checkForStyle(newStyle.underLine)) {
                cellStyle.underLine = newStyle.underLine
            }
            if (isPropertyPresent(newStyle.strikeThrough) && checkForStyle(newStyle.strikeThrough)) {
                    cellStyle.strikeThrough = newStyle.strikeThrough
            }
            if (isPropertyPresent(newStyle.wrap))
                cellStyle.wrap = newStyle.wrap

            // Apply alignment
            if (isPropertyPresent(newStyle.horizontalAlign))
                cellStyle.horizontalAlign = newStyle.horizontalAlign
            if (isPropertyPresent(newStyle.verticalAlign))
                cellStyle.verticalAlign = newStyle.verticalAlign
            if (newStyle.isTextHidden)
                cellStyle.isTextHidden = newStyle.isTextHidden
            if (newStyle.indent.toInt() != 0)
                cellStyle.indent = newStyle.indent
            if (newStyle.textRotation != 0f)
                cellStyle.textRotation = newStyle.textRotation

            // Apply borders if present
            if (newStyle.borderLeft != null)
                cellStyle.borderLeft = newStyle.borderLeft!!
            if (newStyle.borderRight != null)
                cellStyle.borderRight = newStyle.borderRight!!
            if (newStyle.borderTop != null)
                cellStyle.borderTop = newStyle.borderTop!!
            if (newStyle.borderBottom != null)
                cellStyle.borderBottom = newStyle.borderBottom!!
        }
        return cellStyle
    }

    /**
     * Pivot fontStyle is written into bold, and halign into the horizontal alignment.
     */
    private fun parseAndMergePivotStyle(
        cellStyle: CellStyle?,
        pivotStyle: PivotStyleValues
    ): CellStyle? {
        if (isPropertyPresent(pivotStyle.bgColor) && cellStyle != null) cellStyle.backgroundColor =
            pivotStyle.bgColor
        if (isPropertyPresent(pivotStyle.textColor) && cellStyle != null) cellStyle.foreColor =
            pivotStyle.textColor
        if (checkForStyle(pivotStyle.fontStyle) && cellStyle != null) cellStyle.bold =
            pivotStyle.fontStyle
        if (checkForStyle(pivotStyle.halign) && cellStyle != null) cellStyle.horizontalAlign =
            pivotStyle.halign

        if (pivotStyle.border != null) {
            val borders = pivotStyle.border
            // Borders are applied only when exactly four entries exist, taken in the order left,
            // right, top, bottom; null entries keep the existing border.
            if (borders!!.size == 4) {
                if (borders[0] != null) cellStyle!!.borderLeft =
                    borders[0]
                if (borders[1] != null) cellStyle!!.borderRight =
                    borders[1]
                if (borders[2] != null) cellStyle!!.borderTop =
                    borders[2]
                if (borders[3] != null) cellStyle!!.borderBottom =
                    borders[3]
            }
        }
        return cellStyle
    }

    /**
     * The public entry point; it passes every argument straight through unchanged.
     */
    fun getCellStyle(workbook: Workbook, activeSheet: Sheet?, cellContent: CellContent?, rowIndex: Int, columnIndex: Int): CellStyle? {
        return generateCellStyleFromName(workbook, activeSheet, cellContent, rowIndex, columnIndex)
    }
}
