/*
 * Decides whether a pivot-table cell at a given row and column falls inside a named style element.
 * It also turns a template id into a theme definition and a variant colour name, and checks colour
 * objects. checkBoundary reads range arrays from PivotStyle and Pivot; every range is a four-int
 * array compared as start row, start column, end row, end column, with both ends inclusive.
 * getTheme and getVariantColor split the template id the same way: take the text after the first
 * underscore if one exists, then split that on "tc". Every function is a stateless companion
 * member, so calls can be made in any order.
 */
package com.zoho.sheet.android.data.parser.pivotThemeParser

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.type.pivot.Pivot
import com.zoho.sheet.android.data.workbook.range.type.pivot.PivotStyle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds only companion functions and no instance state, so callers use the class name and never
 * need an instance.
 */
class PivotElementParserHelper {

    companion object{

        /**
         * Returns true when (row, col) lies inside the area that the pivot covers for element, and
         * false for unknown elements. For example, with gridRange [2,0,10,5] and dfRange
         * [4,1,10,5], HEADER_ROW covers rows 2..3 and columns 0..5, FIRST_COLUMN covers rows 2..10
         * and column 0, and FIRST_HEADER_CELL covers row 2 and column 0.
         */
        @Throws(JSONException::class)
        fun checkBoundary(
            pivotObj: Pivot,
            pivotStyle: PivotStyle,
            style: JSONObject,
            row: Int,
            col: Int,
            element: String
        ): Boolean {
            // A plain element must exist as a key in style. The six composite C_ names skip this
            // check because their own branches look for the numbered _1, _2 or _3 keys instead.
            if (!style.has(element) && element != "C_SUBTOTALCELL_ROW" && element != "C_SUBTOTAL_COLUMN" && element != "C_SUBTOTAL_ROW" && element != "C_HEADER_BLOCK_ROW" && element != "C_COLUMN_SUBHEADING" && element != "C_ROW_SUBHEADING") {
                return false
            }

            // Several branches dereference gridRange with !!, so those elements need a non-null
            // grid range, or a NullPointerException is thrown.
            val gridRange: JSONArray? = pivotStyle.gridRange
            val dfRange: JSONArray? = pivotStyle.dfRange

            // Marks the first row of the page-filter block above the grid; the two report-filter
            // branches only match rows from here down to two rows above the grid start.
            val pageFilterStartRow: Int = pivotStyle.pageFilterStartRow

            when (element) {
                "HEADER_ROW" -> return if (dfRange != null && row >= gridRange!!.getInt(0) && row <= dfRange.getInt(0) - 1 && col >= gridRange.getInt(
                        1
                    ) && col <= gridRange.getInt(3)
                ) {
                    true
                } else {
                    false
                }

                "C_SUBTOTAL_COLUMN" -> {
                    // The map's values are arrays of four-int ranges. A cell matches if it lies in
                    // any range under any key.
                    val subTotalColMap = pivotStyle.subTotalColMap
                    if (subTotalColMap != null && subTotalColMap.length() > 0) {
                        // The map is searched only when the style defines at least one numbered
                        // subtotal-column variant. Otherwise the branch falls through to the final
                        // false.
                        if (style.has("SUBTOTAL_COLUMN_1") || style.has("SUBTOTAL_COLUMN_2") || style.has(
                                "SUBTOTAL_COLUMN_3"
                            )
                        ) {
                            val sr = subTotalColMap.keys()
                            while (sr.hasNext()) {
                                val key = sr.next()
                                val rowArr: JSONArray? = subTotalColMap.getJSONArray(key)
                                if (rowArr != null && rowArr.length() > 0) {
                                    for (i in 0 until rowArr.length()) {
                                        val arr: JSONArray? = rowArr.getJSONArray(i)
                                        if (arr != null && arr.length() > 0) {
                                            // Inner arrays that do not have exactly four entries
                                            // are skipped rather than read, so a short array
                                            // cannot cause an index exception.
                                            if (arr.length() == 4 && row >= arr.getInt(0) && row <= arr.getInt(
                                                    2
                                                ) && col >= arr.getInt(1) && col <= arr.getInt(3)
                                            ) {
                                                return true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                "DATA_RANGE" -> return if (dfRange != null && dfRange.length() > 0) {
                    if (dfRange.length() == 4 && row >= dfRange.getInt(0) && row <= dfRange.getInt(2) && col >= dfRange.getInt(
                            1
                        ) && col <= dfRange.getInt(3)
                    ) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }

                "GRAND_TOTAL_COLUMN" -> return if (pivotObj.isColGrandTotalEnabled) {
                    // The grand-total column is taken to be the last grid column, so only col
                    // equal to gridRange[3] matches, across all grid rows.
                    if (col == gridRange!!.getInt(3) && row >= gridRange.getInt(0) && row <= gridRange.getInt(2)) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }

                "REPORT_FILTER_VALUES" -> {
                    val pageFilter = pivotObj.pageFilter
                    if (pageFilter != null && pageFilter.length() > 0 && row >= pageFilterStartRow) {
                        // The two column bounds are the same value, so only the column just right
                        // of the grid's first column matches. For example, with gridRange[1] = 3,
                        // only column 4 matches.
                        if (row <= gridRange!!.getInt(0) - 2 && col >= gridRange.getInt(1) + 1 && col <= gridRange.getInt(
                                1
                            ) + 1
                        ) {
                            return true
                        }
                    }
                    return false
                }

                "REPORTFILTERLABELS" -> {
                    val pageFilter = pivotObj.pageFilter
                    if (pageFilter != null && pageFilter.length() > 0 && row >= pageFilterStartRow) {
                        // The column bounds collapse to the grid's first column, so labels sit one
                        // column left of the values matched by REPORT_FILTER_VALUES.
                        if (row <= gridRange!!.getInt(0) - 2 && col >= gridRange.getInt(1) && col <= gridRange.getInt(
                                1
                            )
                        ) {
                            return true
                        }
                    }
                    return false
                }

                "C_ROW_SUBHEADING" -> {
                    // Matches any row inside the data range whatever the column, provided the
                    // style has a numbered row-subheading variant.
                    val isVarify =
                        style.has("ROW_SUBHEADING_1") || style.has("ROW_SUBHEADING_2") || style.has(
                            "ROW_SUBHEADING_3"
                        )
                    return isVarify && dfRange != null && dfRange.length() > 0 && dfRange.length() == 4 && row >= dfRange.getInt(
                        0
                    ) && row <= dfRange.getInt(2)
                }

                "WHOLE_TABLE" -> return if (row >= gridRange!!.getInt(0) && row <= gridRange.getInt(2) && col >= gridRange.getInt(
                        1
                    ) && col <= gridRange.getInt(3)
                ) {
                    true
                } else {
                    false
                }

                "GRAND_TOTAL_ROW" -> return if (pivotObj.isRowGrandTotalEnabled) {
                    // The grand-total row is taken to be the last grid row, gridRange[2], and
                    // matches only while row grand totals are enabled on the pivot.
                    if (row == gridRange!!.getInt(2) && col >= gridRange.getInt(1) && col <= gridRange.getInt(3)) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }

                "C_HEADER_BLOCK_ROW" -> {
                    val rowHeaderRangeMap = pivotStyle.rowHeaderRangeMap
                    // When the map is null or empty, this branch falls through to the final false.
                    // When it has entries but no range matches, it returns false directly.
                    if (rowHeaderRangeMap != null && rowHeaderRangeMap.length() > 0) {
                        if (style.has("HEADER_BLOCK_ROW_1") || style.has(
                                "HEADER_BLOCK_ROW_2"
                            ) || style.has("HEADER_BLOCK_ROW_3")
                        ) {
                            val sr = rowHeaderRangeMap.keys()
                            while (sr.hasNext()) {
                                val key = sr.next()
                                val arr: JSONArray? = rowHeaderRangeMap.getJSONArray(key)
                                if (arr != null && arr.length() > 0) {
                                    for (i in 0 until arr.length()) {
                                        val rowArr: JSONArray? = arr.getJSONArray(i)
                                        // The length and bounds checks are combined in one
                                        // condition. They evaluate left to right, so no index is
                                        // read from an array without four entries.
                                        if (rowArr != null && rowArr.length() > 0 && rowArr.length() == 4 && row >= rowArr.getInt(
                                                0
                                            ) && row <= rowArr.getInt(2) && col >= rowArr.getInt(1) && col <= rowArr.getInt(
                                                3
                                            )
                                        ) {
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                        return false
                    }
                }

                "C_SUBTOTAL_ROW" -> {
                    val subTotalRowMap = pivotStyle.subTotalRowMap
                    // Works like the header-block branch but scans the subtotal-row map and needs
                    // a numbered SUBTOTAL_ROW variant in the style.
                    if (subTotalRowMap != null && subTotalRowMap.length() > 0) {
                        if (style.has("SUBTOTAL_ROW_1") || style.has("SUBTOTAL_ROW_2") || style.has(
                                "SUBTOTAL_ROW_3"
                            )
                        ) {
                            val sr = subTotalRowMap.keys()
                            while (sr.hasNext()) {
                                val key = sr.next()
                                val arr: JSONArray? = subTotalRowMap.getJSONArray(key)
                                if (arr != null && arr.length() > 0) {
                                    for (i in 0 until arr.length()) {
                                        val rowArr: JSONArray? = arr.getJSONArray(i)
                                        if (rowArr != null && rowArr.length() > 0 && rowArr.length() == 4 && row >= rowArr.getInt(
                                                0
                                            ) && row <= rowArr.getInt(2) && col >= rowArr.getInt(1) && col <= rowArr.getInt(
                                                3
                                            )
                                        ) {
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                        return false
                    }
                }

                "FIRST_COLUMN" -> return if (dfRange != null && dfRange.length() > 0) {
                    // Rows span the whole grid. Columns run from the grid start up to the column
                    // just before the data range begins, so a data range starting at the grid's
                    // first column matches nothing.
                    if (dfRange.length() == 4 && row >= gridRange!!.getInt(0) && row <= gridRange.getInt(
                            2
                        ) && col >= gridRange.getInt(1) && col <= dfRange.getInt(1) - 1
                    ) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }

                "C_COLUMN_SUBHEADING" -> {
                    // The mirror of C_ROW_SUBHEADING: it tests only columns inside the data range,
                    // so every row in those columns matches.
                    val isVarify =
                        style.has("COLUMN_SUBHEADING_1") || style.has("COLUMN_SUBHEADING_2") || style.has(
                            "COLUMN_SUBHEADING_3"
                        )
                    return isVarify && dfRange != null && dfRange.length() > 0 && dfRange.length() == 4 && col >= dfRange.getInt(
                        1
                    ) && col <= dfRange.getInt(3)
                }

                "C_SUBTOTALCELL_ROW" -> {
                    // Scans the subtotal-cell map the same way as the other range maps and returns
                    // false whenever nothing matches, including when the map is null or empty.
                    val subTotalCellMap = pivotStyle.subTotalCellMap
                    if (subTotalCellMap != null && subTotalCellMap.length() > 0) {
                        if (style.has("SUBTOTALCELL_ROW_1") || style.has("SUBTOTALCELL_ROW_2") || style.has(
                                "SUBTOTALCELL_ROW_3"
                            )
                        ) {
                            val sr = subTotalCellMap.keys()
                            while (sr.hasNext()) {
                                val key = sr.next()
                                val arr: JSONArray? = subTotalCellMap.getJSONArray(key)
                                if (arr != null && arr.length() > 0) {
                                    for (i in 0 until arr.length()) {
                                        val rowArr: JSONArray? = arr.getJSONArray(i)
                                        if (rowArr != null && rowArr.length() > 0 && rowArr.length() == 4 && row >= rowArr.getInt(
                                                0
                                            ) && row <= rowArr.getInt(2) && col >= rowArr.getInt(1) && col <= rowArr.getInt(
                                                3
                                            )
                                        ) {
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return false
                }

                "FIRST_HEADER_CELL" -> return if (dfRange != null && dfRange.length() > 0) {
                    // The end row is dfRange[0] - 2, one row higher than the header-row bound, so
                    // the last header row just above the data is left out.
                    if (dfRange.length() == 4 && row >= gridRange!!.getInt(0) && row <= dfRange.getInt(
                            0
                        ) - 2 && col >= gridRange.getInt(1) && col <= dfRange.getInt(1) - 1
                    ) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }

                else -> {}
            }

            // Reached for elements with no branch, and for composite branches that fall through
            // without returning.
            return false

        }

        /**
         * True only when element maps to a non-empty JSON array. A value that is present but not
         * an array makes getJSONArray throw JSONException.
         */
        @Throws(JSONException::class)
        fun checkForStyle(style: JSONObject, element: String): Boolean {
            return if (style.has(element) && style.getJSONArray(
                    element
                ) != null && style.getJSONArray(element).length() > 0
            ) {
                true
            } else {
                false
            }
        }

        /**
         * Returns the theme definition keyed by the part of the id before "tc", or null. For
         * example, "x_Ptc3" gives "P" and "Ptc3" also gives "P". With more underscores, only the
         * second segment is used, so "a_b_c" looks up "b".
         */
        @Throws(JSONException::class)
        fun getTheme(workbook: Workbook, templateId: String): JSONObject? {
            val firstPart: String?
            if (templateId.contains("_")) {
                val partArr = templateId.split("_")
                if (partArr.size > 1) {
                    val lastPart = partArr[1].split("tc")
                    // An id like "x_tc3" gives an empty firstPart, which the check below rejects,
                    // so null is returned.
                    firstPart = if (lastPart.isNotEmpty()) lastPart[0] else null
                } else {
                    firstPart = null
                }

            } else {
                val partArr = templateId.split("tc")
                firstPart = if (partArr.isNotEmpty()) partArr[0] else null
            }

            // The lookup needs a non-empty style definition in the workbook and a non-empty key
            // present in it; otherwise it falls through to null.
            val templatedef: JSONObject? = workbook.getPivotStyleDefinition()


            if (templatedef != null && templatedef.length() > 0) {
                if(firstPart!=null && firstPart.isNotEmpty()){
                    if (templatedef.has(firstPart)) {
                        return templatedef.getJSONObject(firstPart)
                    }
                }
            }

            return null
        }

        /**
         * Maps the text after the first "tc" to a colour slot. For example, "x_Ptc4" yields "4"
         * and "ACCENT4". A missing suffix, "7", or any other value yields "TEXT2".
         */
        fun getVariantColor(templateId: String): String {
            var trailingStr: String? = null
            if (templateId.contains("_")) {
                val partArr = templateId.split("_")
                if (partArr.size > 1) {
                    val lastPart = partArr[1].split("tc")
                    // If the id has no "tc" in the relevant segment, the split has a single
                    // element, trailingStr stays null, and the default applies.
                    if (lastPart.size > 1) {
                        trailingStr = lastPart[1]
                    }
                }

            } else {
                val partArr = templateId.split("tc")
                if (partArr.size > 1) {
                    trailingStr = partArr[1]
                }
            }

            when (trailingStr) {
                "1" -> return "ACCENT1"
                "2" -> return "ACCENT2"
                "3" -> return "ACCENT3"
                "4" -> return "ACCENT4"
                "5" -> return "ACCENT5"
                "6" -> return "ACCENT6"
                "7" -> return "TEXT2"
            }
            return "TEXT2"
        }

        /**
         * False for a null or empty object. True when themeColor holds a usable value; otherwise
         * true only if a tint key exists. For example, {"tint":0.4} is valid and
         * {"themeColor":"null"} is not.
         */
        @Throws(JSONException::class)
        fun isColorValid(color: JSONObject?): Boolean {
            if (color == null || color.length() <= 0) {
                return false
            }

            if (color.has("themeColor")) {
                val themeColor = color.getString("themeColor")
                if (themeColor != null && themeColor.isNotEmpty()) {
                    // This rejects both a JSON null and the literal text "null". In that case the
                    // method goes on to the tint check instead of returning.
                    if (!color.isNull("themeColor") && color.getString("themeColor") != "null") {
                        return true
                    }
                }
            }
            if (!color.has("tint")) {
                return false
            }
            return true
        }

        /**
         * Bounds are inclusive, so equal start and end columns mean exactly one column;
         * isSingleRow applies the same rule to rows.
         */
        fun isSingleCol(startCol: Int, endCol: Int): Boolean {
            return endCol - startCol == 0
        }

        fun isSingleRow(startRow: Int, endRow: Int): Boolean {
            return endRow - startRow == 0
        }

    }
}
