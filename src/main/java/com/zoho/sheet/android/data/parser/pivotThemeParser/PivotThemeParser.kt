/*
 * Builds a per-cell style grid for a pivot table from the template that the pivot's template id
 * selects, and stores it in the pivot object. parseTheme walks every cell of the pivot target and
 * tries each named pivot element in turn; for each element that applies to the cell,
 * constructStyle merges that element's template entry into a five-slot array. getBorderObj turns
 * border entries into CSS-like strings, but only for cells inside the element's range.
 * computeColorFromTint then resolves the merged array against the workbook theme into a
 * PivotStyleValues. Elements applied later overwrite slots written by earlier ones, so the order
 * of pivotElements sets their priority.
 */
package com.zoho.sheet.android.data.parser.pivotThemeParser

import com.zoho.sheet.android.analytics.ZSAppLog
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.WorkbookUtil
import com.zoho.sheet.android.data.workbook.range.type.pivot.Pivot
import com.zoho.sheet.android.data.workbook.range.type.pivot.PivotStyleHolder
import com.zoho.sheet.android.data.workbook.range.type.pivot.PivotStyleValues
import com.zoho.sheet.android.data.workbook.style.Border
import com.zoho.sheet.android.data.workbook.themes.ThemeValues
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the pivot's target range, template style and template id, and writes results only through
 * pivotObj.initStyleArray and addStyleToArray.
 */
class PivotThemeParser(val workbook: Workbook, private val pivotObj: Pivot) {

    /**
     * Returns without touching the pivot's style array when the template style, id, grid range,
     * template set, variant colour or theme palette is missing or empty; otherwise it fills one
     * PivotStyleHolder for each cell of the target.
     */
    fun parseTheme() {
        try {
            val theme = workbook.getTheme()
            val pivotTable = pivotObj.target
            val style = pivotObj.pivotTemplateStyle
            val style_id = pivotObj.pivotTemplateId

            val gridRange = style?.gridRange
            val dfRange = style?.dfRange
            // The template set is a JSONObject keyed by element name; the code uses has and
            // getJSONArray on these keys.
            val pivotTemplates = if (style_id != null) {
                PivotElementParserHelper.getTheme(workbook, style_id)
            } else {
                null
            }

            // With no template id this falls back to "TEXT2", but the null check just below
            // returns before that fallback is used; the value is the theme colour key used when an
            // element gives no colour of its own.
            val variantColor = style_id?.let { PivotElementParserHelper.getVariantColor(it) } ?: "TEXT2"

            if (style == null || style_id == null) {
                return
            }

            if (gridRange == null || gridRange.length() == 0 || pivotTemplates == null || pivotTemplates.length() == 0) {
                return
            }

            if (variantColor.length == 0) {
                return
            }

            if (theme == null || theme.colors.isEmpty()) {
                return
            }

            // The grid is sized one larger than each span, and cells are stored at offsets from
            // the target's start row and column.
            pivotObj.initStyleArray(pivotTable.rowSpan + 1, pivotTable.colSpan + 1)

            // Rows and columns are absolute sheet indices, both ends inclusive, and they are
            // compared directly against gridRange, dfRange and the range maps.
            for (i in pivotTable.startRow..pivotTable.endRow) {
                for (j in pivotTable.startCol..pivotTable.endCol) {

                    // A fresh array for each cell: slot 0 header colour object, slot 1 body colour
                    // object, slot 2 header alignment, slot 3 body alignment, slot 4 border
                    // strings.
                    var style_arr = JSONArray()

                    // Elements are tried from index 0 to 14, so a later element such as
                    // GRAND_TOTAL_ROW overwrites colours, alignment and borders set by WHOLE_TABLE
                    // for the same cell.
                    for (pos in 0 until pivotElements.size) {
                        // The helper decides whether this element is considered for this cell at
                        // all; each branch below then passes the rectangle that getBorderObj uses
                        // to place edge borders.
                        if (PivotElementParserHelper.checkBoundary(
                                pivotObj,
                                style,
                                pivotTemplates,
                                i,
                                j,
                                pivotElements[pos]
                            )
                        ) {
                            when (pos) {

                                // gridRange is read as start row, start column, end row, end
                                // column, so the whole table uses the full grid as its border
                                // rectangle.
                                0 -> {
                                    style_arr = constructStyle(
                                        pivotTemplates, style_arr, pivotElements[pos], i, j,
                                        gridRange.getInt(0), gridRange.getInt(1), gridRange.getInt(2), gridRange.getInt(3)
                                    )
                                }
                                // The columns from the grid's first column up to the one just
                                // before the data range's first column; a null dfRange here
                                // throws, and the outer catch stops parsing of the whole table.
                                1 -> {
                                    style_arr = constructStyle(
                                        pivotTemplates, style_arr, pivotElements[pos], i, j,
                                        gridRange.getInt(0), gridRange.getInt(1), gridRange.getInt(2), dfRange!!.getInt(1) - 1
                                    )
                                }
                                // Only the grid's last column, across all grid rows.
                                2 -> {
                                    style_arr = constructStyle(
                                        pivotTemplates, style_arr, pivotElements[pos], i, j,
                                        gridRange.getInt(0),
                                        gridRange.getInt(3),
                                        gridRange.getInt(2),
                                        gridRange.getInt(3)
                                    )
                                }
                                // The rows from the grid's top down to the row just above the data
                                // range's first row, across the full grid width.
                                3 -> {
                                    style_arr = constructStyle(
                                        pivotTemplates, style_arr, pivotElements[pos], i, j,
                                        gridRange.getInt(0), gridRange.getInt(1), dfRange!!.getInt(0) - 1, gridRange.getInt(3)
                                    )
                                }
                                // The data range's own rectangle, so outline borders of DATA_RANGE
                                // trace the data area and not the whole grid.
                                4 -> {
                                    style_arr = constructStyle(
                                        pivotTemplates, style_arr, pivotElements[pos], i, j,
                                        dfRange!!.getInt(0), dfRange.getInt(1),
                                        dfRange.getInt(2), dfRange.getInt(3)
                                    )
                                }
                                // The top-left block: rows to two above the data start row, and
                                // columns to one left of the data start column.
                                5 -> {
                                    style_arr = constructStyle(
                                        pivotTemplates, style_arr, pivotElements[pos], i, j,
                                        gridRange.getInt(0), gridRange.getInt(1), dfRange!!.getInt(0) - 2, dfRange.getInt(1) - 1
                                    )
                                }
                                // The report filter labels sit in the grid's first column, from
                                // the style's page filter start row to two rows above the grid.
                                6 -> {
                                    style_arr = constructStyle(
                                        pivotTemplates, style_arr, pivotElements[pos], i, j,
                                        style.pageFilterStartRow, gridRange.getInt(1), gridRange.getInt(0) - 2, gridRange.getInt(1)
                                    )
                                }
                                // The filter values use the column just right of the labels, over
                                // the same rows.
                                7 -> {
                                    style_arr = constructStyle(
                                        pivotTemplates, style_arr, pivotElements[pos], i, j,
                                        style.pageFilterStartRow, gridRange.getInt(1) + 1, gridRange.getInt(0) - 2, gridRange.getInt(1) + 1
                                    )
                                }
                                8 -> {
                                    // Subheading levels count from 1 at the grid's first column;
                                    // from 4 onward they alternate between 2 and 3, e.g. offsets
                                    // 0..5 give 1, 2, 3, 2, 3, 2.
                                    var index = j - gridRange.getInt(1) + 1
                                    if (index >= 4) {
                                        index = (index % 2) + 2
                                    }
                                    val class_name = "ROW_SUBHEADING_$index"
                                    if (pivotTemplates.has(class_name)) {
                                        // The rectangle is this one column over the data range's
                                        // rows, and the branch is skipped when the template has no
                                        // entry for the derived level name.
                                        style_arr = constructStyle(
                                            pivotTemplates, style_arr,
                                            class_name, i, j, dfRange!!.getInt(0), j, dfRange.getInt(2), j
                                        )
                                    }
                                }
                                9 -> {
                                    // The same level cycling as row subheadings, counted from the
                                    // grid's first row, e.g. the fifth row gives (5 % 2) + 2 = 3.
                                    var index = i - gridRange.getInt(0) + 1
                                    if (index >= 4) {
                                        index = (index % 2) + 2
                                    }
                                    val class_name = "COLUMN_SUBHEADING_$index"
                                    if (pivotTemplates.has(class_name)) {
                                        // The rectangle is this one row over the data range's
                                        // columns.
                                        style_arr = constructStyle(
                                            pivotTemplates, style_arr,
                                            class_name, i, j,
                                            i, dfRange!!.getInt(1), i, dfRange.getInt(3)
                                        )
                                    }
                                }
                                10 -> {
                                    // Keys are zero-based level numbers stored as strings; level k
                                    // maps to HEADER_BLOCK_ROW_(k+1) up to 3, then alternates 2
                                    // and 3 as above, e.g. key "3" gives (4 % 2) + 2 = 2.
                                    for (row in style.rowHeaderRangeMap!!.keys()) {
                                        val class_name = if ((row.toInt() + 1) <= 3) {
                                            "HEADER_BLOCK_ROW_${row.toInt() + 1}"
                                        } else {
                                            "HEADER_BLOCK_ROW_${((row.toInt() + 1) % 2) + 2}"
                                        }
                                        if (pivotTemplates.has(class_name)) {
                                            // Each level holds a list of ranges; a level absent
                                            // from the template is skipped entirely.
                                            val keyArray = style.rowHeaderRangeMap!!.getJSONArray(row)
                                            for (k in 0 until keyArray.length()) {
                                                val range = keyArray.getJSONArray(k)

                                                // Only four-number ranges [startRow, startCol,
                                                // endRow, endCol] that contain this cell are
                                                // applied, and that range becomes the border
                                                // rectangle.
                                                if (range.length() > 0 && range.length() == 4 && i in range.getInt(0)..range.getInt(2) && j in range.getInt(1)..range.getInt(
                                                        3
                                                    )
                                                ) {
                                                    style_arr = constructStyle(
                                                        pivotTemplates, style_arr,
                                                        class_name, i, j,
                                                        range.getInt(0),
                                                        range.getInt(1), range.getInt(2), range.getInt(3)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                11 -> {
                                    // Same level naming and range matching as the header block
                                    // rows, but driven by subTotalRowMap; a null map throws at the
                                    // !! and ends parsing.
                                    for (row in style.subTotalRowMap!!.keys()) {
                                        val class_name = if ((row.toInt() + 1) <= 3) {
                                            "SUBTOTAL_ROW_${row.toInt() + 1}"
                                        } else {
                                            "SUBTOTAL_ROW_${((row.toInt() + 1) % 2) + 2}"
                                        }
                                        if (pivotTemplates.has(class_name)) {
                                            val keyArray = style.subTotalRowMap!!.getJSONArray(row)
                                            for (k in 0 until keyArray.length()) {
                                                val range = keyArray.getJSONArray(k)

                                                if (range.length() > 0 && range.length() == 4 && (i in range.getInt(
                                                        0
                                                    )..range.getInt(2) && j in range.getInt(1)..range.getInt(3))
                                                ) {
                                                    style_arr = constructStyle(
                                                        pivotTemplates, style_arr,
                                                        class_name, i, j,
                                                        range.getInt(0),
                                                        range.getInt(1), range.getInt(2), range.getInt(3)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                12 -> {
                                    // Column subtotals use the same level-to-name cycling, keyed
                                    // by subTotalColMap entries.
                                    for (col in style.subTotalColMap!!.keys()) {
                                        val class_name = if (col.toInt() + 1 <= 3) {
                                            "SUBTOTAL_COLUMN_${col.toInt() + 1}"
                                        } else {
                                            "SUBTOTAL_COLUMN_${((col.toInt() + 1) % 2) + 2}"
                                        }

                                        if (pivotTemplates.has(class_name)) {

                                            val colKeyArray = style.subTotalColMap!!.getJSONArray(col)

                                            for (k in 0 until colKeyArray.length()) {
                                                val range = colKeyArray.getJSONArray(k)

                                                if (range.length() == 4 && i in range.getInt(0)..range.getInt(2) && j in range.getInt(1)..range.getInt(3)) style_arr = constructStyle(
                                                    pivotTemplates, style_arr,
                                                    class_name, i, j,
                                                    range.getInt(0),
                                                    range.getInt(1), range.getInt(2), range.getInt(3)
                                                )

                                            }
                                        }
                                    }
                                }
                                13 -> {
                                    // Subtotal cells follow the same pattern with subTotalCellMap
                                    // and the SUBTOTALCELL_ROW names.
                                    for (row in style.subTotalCellMap!!.keys()) {
                                        val class_name = if ((row.toInt() + 1) <= 3) {
                                            "SUBTOTALCELL_ROW_${row.toInt() + 1}"
                                        } else {
                                            "SUBTOTALCELL_ROW_${((row.toInt() + 1) % 2) + 2}"
                                        }
                                        if (pivotTemplates.has(class_name)) {
                                            val keyArray = style.subTotalCellMap!!.getJSONArray(row)
                                            for (k in 0 until keyArray.length()) {
                                                val range = keyArray.getJSONArray(k)
                                                if (range.length() == 4 && i in range.getInt(0)..range.getInt(2) && j in range.getInt(1)..range.getInt(3)) style_arr = constructStyle(
                                                    pivotTemplates, style_arr,
                                                    class_name, i, j,
                                                    range.getInt(0),
                                                    range.getInt(1), range.getInt(2), range.getInt(3)
                                                )
                                            }
                                        }
                                    }
                                }
                                // Only the grid's last row, across all grid columns; applied last,
                                // so it overrides every earlier element in that row.
                                14 -> {
                                    style_arr = constructStyle(
                                        pivotTemplates, style_arr, pivotElements[pos], i, j,
                                        gridRange.getInt(2), gridRange.getInt(1),
                                        gridRange.getInt(2), gridRange.getInt(3)
                                    )
                                }
                            }
                        }
                    }

                    // The merged slots are resolved against the theme palette, with variantColor
                    // as the default colour key.
                    val styleHolder = PivotStyleHolder(i, j, computeColorFromTint(pivotTemplates, i, j, style_arr, theme, variantColor))
                    pivotObj.addStyleToArray(i - pivotTable.startRow, j - pivotTable.startCol, styleHolder)
                }
            }

        } catch (e: Exception) {
            // Any exception, including a null dfRange or range map hit by a !!, ends the loops for
            // all remaining cells; the trace is printed and written to the workbook's log file.
            e.printStackTrace()
            ZSAppLog.writeIntoFile(
                "Parsing Error \nClass name : " +
                        PivotThemeParser::class.java.simpleName + " \n" + e.stackTraceToString(), workbook.getResourceId()
            )
        }
    }


    /**
     * Reads each slot only when it exists and is not JSON null, so a cell that no element matched
     * yields empty colours, null alignments and four null borders. The style, row and col
     * parameters are not read here.
     */
    private fun computeColorFromTint(
        style: JSONObject,
        row: Int,
        col: Int,
        generatedPivotStyle: JSONArray,
        themeValues: ThemeValues,
        themeColor: String
    ): PivotStyleValues {

        // Slots are filled by index in constructStyle, so a slot can be missing or JSON null even
        // when a later slot is present.
        val headerObj = if (generatedPivotStyle.length() > 0 && !generatedPivotStyle.isNull(0)) {
            generatedPivotStyle.getJSONObject(0)
        } else {
            null
        }

        val bodyObj = if (generatedPivotStyle.length() > 1 && !generatedPivotStyle.isNull(1)) {
            generatedPivotStyle.getJSONObject(1)
        } else {
            null
        }

        val header_alignment = if (generatedPivotStyle.length() > 2 && !generatedPivotStyle.isNull(2)) {
            generatedPivotStyle.getString(2)
        } else {
            null
        }

        val body_alignment = if (generatedPivotStyle.length() > 3 && !generatedPivotStyle.isNull(3)) {
            generatedPivotStyle.getString(3)
        } else {
            null
        }

        val border_list = if (generatedPivotStyle.length() > 4 && !generatedPivotStyle.isNull(4)) {
            generatedPivotStyle.getJSONArray(4)
        } else {
            null
        }

        var headerBackColor: String

        // The header colour starts as the palette colour for themeColor, or empty if the palette
        // lacks it; an empty colour object gives an empty colour.
        if (headerObj != null && headerObj.length() > 0) {
            headerBackColor = themeValues.colors[themeColor] ?: ""

            // An explicit themeColor in the object replaces the default; an empty key or a key
            // missing from the palette yields an empty string rather than falling back.
            if (headerObj.has("themeColor") && !headerObj.isNull("themeColor")) {
                val color = headerObj.getString("themeColor")
                headerBackColor = if (color.isNullOrEmpty()) {
                    ""
                } else {
                    themeValues.colors[color] ?: ""
                }
            }

            // A tint is applied only to a resolved colour, so an empty colour stays empty even
            // when a tint is present.
            if (headerObj.has("tint") && headerBackColor.isNotEmpty()) {
                headerBackColor = WorkbookUtil.findVariant(headerBackColor, headerObj.getDouble("tint").toFloat())
            }
        } else {
            headerBackColor = ""
        }

        var bodyBackColor: String

        // The body colour is resolved exactly like the header colour, from slot 1.
        if (bodyObj != null && bodyObj.length() > 0) {

            bodyBackColor = themeValues.colors[themeColor] ?: ""

            if (bodyObj.has("themeColor") && !bodyObj.isNull("themeColor")) {
                val color = bodyObj.getString("themeColor")
                bodyBackColor = if (color.isNullOrEmpty()) {
                    ""
                } else {
                    themeValues.colors[color] ?: ""
                }
            }

            if (bodyObj.has("tint") && bodyBackColor.isNotEmpty()) {
                bodyBackColor = WorkbookUtil.findVariant(bodyBackColor, bodyObj.getDouble("tint").toFloat())
            }
        } else {
            bodyBackColor = ""
        }

        // Four border slots in the same order as the border strings in slot 4; entries stay null
        // where no border applies.
        val border_arr = arrayOfNulls<Border.BorderProperties>(4)

        if (border_list != null && border_list.length() > 0) {

            // The four strings are read by position 0 to 3 into top, left, bottom and right; each
            // stays null if the list is shorter or holds JSON null there.
            var top = if (border_list.length() > 0 && !border_list.isNull(0)) {
                border_list.getString(0)
            } else {
                null
            }

            var left = if (border_list.length() > 1 && !border_list.isNull(1)) {
                border_list.getString(1)
            } else {
                null
            }

            var bottom = if (border_list.length() > 2 && !border_list.isNull(2)) {
                border_list.getString(2)
            } else {
                null
            }

            var right = if (border_list.length() > 3 && !border_list.isNull(3)) {
                border_list.getString(3)
            } else {
                null
            }

            // An empty string or "none" leaves the slot null; constructStyle writes "" into unset
            // slots, so those cells get no border.
            if (!top.isNullOrEmpty() && !top.isNullOrEmpty() && top != "" && top != "none") {
                var borderProp = Border.BorderProperties(top)
                // The colour from the string is replaced by the theme's variant colour, or
                // "#000000" if the palette lacks it, and then varied by the property's own tint.
                borderProp.color = themeValues.colors[themeColor] ?: "#000000"
                borderProp.color = WorkbookUtil.findVariant(borderProp.color!!, borderProp.tint)
                // colorKey keeps the palette key so the border can be tied back to the theme
                // colour and not only the resolved value.
                borderProp.colorKey = themeColor
                border_arr[0] = borderProp
            }

            if (!left.isNullOrEmpty() && !left.isNullOrEmpty() && left != "" && left != "none") {
                var borderProp = Border.BorderProperties(left!!)
                borderProp.color = themeValues.colors[themeColor] ?: "#000000"
                borderProp.color = WorkbookUtil.findVariant(borderProp.color!!, borderProp.tint)
                borderProp.colorKey = themeColor
                border_arr[1] = borderProp
            }

            if (!bottom.isNullOrEmpty() && !bottom.isNullOrEmpty() && bottom != "" && bottom != "none") {
                var borderProp = Border.BorderProperties(bottom)
                borderProp.color = themeValues.colors[themeColor] ?: "#000000"
                borderProp.color = WorkbookUtil.findVariant(borderProp.color!!, borderProp.tint)
                borderProp.colorKey = themeColor
                border_arr[2] = borderProp
            }

            if (!right.isNullOrEmpty() && !right.isNullOrEmpty() && right != "" && right != "none") {
                var borderProp = Border.BorderProperties(right)
                borderProp.color = themeValues.colors[themeColor] ?: "#000000"
                borderProp.color = WorkbookUtil.findVariant(borderProp.color!!, borderProp.tint)
                borderProp.colorKey = themeColor
                border_arr[3] = borderProp
            }

        }

        // The result bundles both colours, both alignments and the four border properties for one
        // cell.
        return PivotStyleValues(headerBackColor, bodyBackColor, header_alignment, body_alignment, border_arr)

    }


    /**
     * Merges one template element into generatedPivotStyle in place and returns the same array.
     * Colours and header alignment are kept from earlier elements unless this element supplies
     * valid values, while slot 3 is rewritten on every call. Borders accumulate: only the
     * positions this element sets for this cell are replaced.
     */
    private fun constructStyle(
        style: JSONObject,
        generatedPivotStyle: JSONArray,
        styleName: String,
        row: Int,
        col: Int,
        startRow: Int,
        startCol: Int,
        endRow: Int,
        endCol: Int
    ): JSONArray {

        // A template entry is an array: [header colour object, body colour object, header
        // alignment, border entries]; a missing name throws into parseTheme's catch.
        val styleObj = style.getJSONArray(styleName)

        // Colour objects that the helper rejects leave the earlier element's colour in place.
        if (PivotElementParserHelper.isColorValid(styleObj.getJSONObject(0))) {
            generatedPivotStyle.put(0, styleObj.getJSONObject(0))
        }
        if (styleObj.length() > 1 && PivotElementParserHelper.isColorValid(styleObj.getJSONObject(1))) {
            generatedPivotStyle.put(1, styleObj.getJSONObject(1))
        }
        if (styleObj.length() > 2 && styleObj.getString(2) != null && styleObj.getString(2).length > 0) {
            generatedPivotStyle.put(2, styleObj.getString(2))
        }
        // Every call resets slot 3, so body alignment ends up "center" only when HEADER_ROW is the
        // last element applied to the cell.
        generatedPivotStyle.put(3, if (styleName == "HEADER_ROW") "center" else null)
        if (styleObj.length() >= 4) {

            val borderObj = styleObj.getJSONArray(3)

            // The border list is created once per cell; later elements reuse it, so borders from
            // earlier elements survive.
            if (generatedPivotStyle.length() <= 4 || generatedPivotStyle.getJSONArray(4) == null) {
                generatedPivotStyle.put(4, JSONArray())
            }


            var array: JSONArray

            // A fresh scratch array per element, so only this element's borders are candidates for
            // copying into slot 4.
            array = JSONArray()

            for (pos in 0 until borderObj.length()) {
                if (borderObj.getJSONObject(pos) != null && borderObj.getJSONObject(pos).length() > 0) {
                    val border = borderObj.getJSONObject(pos)
                    // An entry without a type uses 0, which matches no branch in getBorderObj and
                    // adds nothing.
                    val type = if (borderObj.getJSONObject(pos).has("type")) {
                        borderObj.getJSONObject(pos).getInt("type")
                    } else {
                        0
                    }

                    array = getBorderObj(border, type, array, row, col, startRow, startCol, endRow, endCol)
                }
            }


            // Positions this element set overwrite slot 4; any position still missing or null is
            // then filled with "", so computeColorFromTint reads it as no border.
            for (pos in 0..3) {
                if (array.length() > pos && !array.isNull(pos) && array.getString(pos) != null) {
                    generatedPivotStyle.getJSONArray(4).put(pos, array.getString(pos))
                }
                // Only positions inside the current list length are normalised; positions past its
                // end stay absent.
                if (generatedPivotStyle.getJSONArray(4).length() > pos && (generatedPivotStyle.getJSONArray(4).isNull(
                        pos
                    ) || generatedPivotStyle.getJSONArray(4).getString(pos) == null)
                ) {
                    generatedPivotStyle.getJSONArray(4).put(pos, "")
                }
            }

        }

        return generatedPivotStyle
    }


    // Border slots: 0 = start column, 1 = end column, 2 = start row, 3 = end row
    private fun getBorderObj(
        border: JSONObject,
        type: Int,
        borderarr: JSONArray,
        row: Int,
        col: Int,
        startRow: Int,
        startCol: Int,
        endRow: Int,
        endCol: Int,
    ): JSONArray {

        // Acts only when the cell lies inside the rectangle, both ends inclusive; otherwise the
        // array comes back unchanged. It mutates and returns borderarr, so the recursive calls
        // below write into the same array and their return values can be ignored.
        if (row in startRow..endRow && col in startCol..endCol) {

            // Missing tint defaults to 0 and missing style to "1 none"; a style of "none" is later
            // treated as no border.
            val tint = if (border.has("tint")) {
                border.getDouble("tint").toFloat()
            } else {
                0f
            }
            val color = if (border.has("color")) {
                border.getString("color")
            } else {
                "#00000"
            }
            val bStyle = if (border.has("bStyle")) {
                border.getString("bStyle").trim()
            } else {
                "1 none"
            }

            // The string is style, colour and tint joined by spaces, e.g. "1 solid", "#333333" and
            // 0.5 give "1 solid #333333 0.5".
            val css = "$bStyle $color $tint"

            // The composite types expand into simpler ones: 15 sets both side edges (13 and 14),
            // 18 both top and bottom edges (16 and 17), and 19 all four outline edges.
            when (type) {
                15 -> {
                    getBorderObj(border, 13, borderarr, row, col, startRow, startCol, endRow, endCol)
                    getBorderObj(border, 14, borderarr, row, col, startRow, startCol, endRow, endCol)
                }
                18 -> {
                    getBorderObj(border, 16, borderarr, row, col, startRow, startCol, endRow, endCol)
                    getBorderObj(border, 17, borderarr, row, col, startRow, startCol, endRow, endCol)
                }

                // Inner grid lines: every row above the last gets slot 3 and every column before
                // the last gets slot 1, each skipped when the helper reports a single row or
                // column.
                24 -> {
                    if (!PivotElementParserHelper.isSingleRow(startRow, endRow) && row < endRow) {
                        borderarr.put(3, css)
                    }

                    if (!PivotElementParserHelper.isSingleCol(startCol, endCol) && col < endCol) {
                        borderarr.put(1, css)
                    }
                }

                // Edge types write only on the rectangle's boundary: 13 on the first column, 14 on
                // the last, 16 on the first row and 17 on the last row.
                13 -> if (col == startCol) {
                    borderarr.put(0, css)
                }

                14 -> if (col == endCol) {
                    borderarr.put(1, css)
                }

                16 -> if (row == startRow) {
                    borderarr.put(2, css)
                }

                17 -> if (row == endRow) {
                    borderarr.put(3, css)
                }

                19 -> {
                    getBorderObj(border, 15, borderarr, row, col, startRow, startCol, endRow, endCol)
                    getBorderObj(border, 18, borderarr, row, col, startRow, startCol, endRow, endCol)
                }
                // The outline's first-column edge plus slot 1 on every cell, so each column
                // carries a vertical line.
                20 -> {
                    getBorderObj(border, 13, borderarr, row, col, startRow, startCol, endRow, endCol)
                    borderarr.put(1, css)
                }
                // Type 20 plus the top and bottom outline edges.
                21 -> {
                    getBorderObj(border, 20, borderarr, row, col, startRow, startCol, endRow, endCol)
                    getBorderObj(border, 18, borderarr, row, col, startRow, startCol, endRow, endCol)
                }
                // The first-row edge plus slot 3 on every cell, so each row carries a horizontal
                // line; type 23 adds the side edges to this.
                22 -> {
                    getBorderObj(border, 16, borderarr, row, col, startRow, startCol, endRow, endCol)
                    borderarr.put(3, css)
                }
                23 -> {
                    getBorderObj(border, 22, borderarr, row, col, startRow, startCol, endRow, endCol)
                    getBorderObj(border, 15, borderarr, row, col, startRow, startCol, endRow, endCol)
                }
                // Every cell in the rectangle gets all four slots; types 113 to 116 set a single
                // slot on every cell.
                25 -> {
                    borderarr.put(0, css)
                    borderarr.put(1, css)
                    borderarr.put(2, css)
                    borderarr.put(3, css)
                }
                113 -> {
                    borderarr.put(0, css)
                }
                114 -> {
                    borderarr.put(1, css)
                }
                115 -> {
                    borderarr.put(2, css)
                }
                116 -> {
                    borderarr.put(3, css)
                }
                // The recursive call narrows the rectangle, so only its new first column gets slot
                // 0; e.g. columns 2..5 give slot 0 on column 3 and slot 1 on columns 2, 3 and 4.
                119 -> {
                    if (!PivotElementParserHelper.isSingleCol(startCol, endCol)) {
                        getBorderObj(border, 13, borderarr, row, col, startRow, startCol + 1, endRow, endCol - 1)
                    }

                    if (col < endCol) {
                        borderarr.put(1, css)
                    }
                }
                // The same with rows: for rows 2..5, slot 2 goes only to row 3, and slot 3 goes to
                // rows 2, 3 and 4.
                120 -> {
                    if (!PivotElementParserHelper.isSingleRow(startRow, endRow)) {
                        getBorderObj(border, 16, borderarr, row, col, startRow + 1, startCol, endRow - 1, endCol)
                    }

                    if (row < endRow) {
                        borderarr.put(3, css)
                    }
                }
            }
        }
        // The same array the caller passed in, now possibly with more slots set.
        return borderarr
    }

    companion object {

        /**
         * Positions drive the when branches in parseTheme, and later positions overwrite earlier
         * ones for a cell. Entries 0 to 7 and 14 are also the template key names, while the C_
         * entries are only passed to checkBoundary, with the key names built from levels instead.
         */
        val pivotElements = arrayOf(
                "WHOLE_TABLE",           // 0
                "FIRST_COLUMN",          // 1
                "GRAND_TOTAL_COLUMN",    // 2
                "HEADER_ROW",            // 3
                "DATA_RANGE",            // 4
                "FIRST_HEADER_CELL",     // 5
                "REPORTFILTERLABELS",    // 6
                "REPORT_FILTER_VALUES",  // 7
                "C_ROW_SUBHEADING",      // 8
                "C_COLUMN_SUBHEADING",   // 9
                "C_HEADER_BLOCK_ROW",    // 10
                "C_SUBTOTAL_ROW",        // 11
                "C_SUBTOTAL_COLUMN",     // 12
                "C_SUBTOTALCELL_ROW",    // 13
                "GRAND_TOTAL_ROW"        // 14
        )
    }
}
