/*
 * A companion-object helper set for a spreadsheet grid reader: it converts between zero-based
 * column numbers and letter references, parses range and color strings, works out cell alignment
 * and selection type, and builds JSON fetch requests for the visible panes of a sheet. The fetch
 * path starts in getScrollRanges, which takes pane bounds from getSheetBoundaryList, cuts each
 * changed pane around hidden rows and then hidden columns, turns every visible block into a JSON
 * object through getBoundary, and appends same-sheet sparkline source blocks. getScrollRanges
 * reads and then replaces the sheet's last-updated viewport, and isSameAsLastUpdatedViewPort
 * compares against that same stored value. The color helpers all go through convertHexToRGB and
 * parseColor, then either scale RGB channels or adjust HSL lightness.
 */
package com.zoho.sheet.android.reader

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import colors.ColorConverter
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.WorkbookUtil
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.range.type.SparklineData
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.httpclient.Util
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.utils.ZSLogger
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.grid.selection2.SelectionBoxProperty

open class GridUtils {
    companion object {
        const val TAG = "GridUtils"

        /**
         * Turns a zero-based column index into bijective base-26 letters. The index is first made
         * one-based, and the letters are built least significant first, then reversed. A remainder
         * of 0 stands for 'Z' and borrows one from the quotient. Column 25 becomes 26, which gives
         * 'Z' and leaves 0, so the result is "Z". Column 26 becomes 27: 27 % 26 = 1 gives 'A',
         * then 1 gives 'A', so the result is "AA". Column 701 becomes 702, which gives "ZZ". Any
         * negative input never enters the loop and returns "".
         */
        @JvmStatic
        fun getColumnReference(column: Int): String {
            var columnVar = column
            val builderString = StringBuilder()
            val colRef = StringBuilder()
            ++columnVar
            while (columnVar > 0) {
                val remainder: Int = columnVar.rem(26)
                if (remainder == 0) {
                    builderString.append("Z")
                    columnVar = columnVar.div(26) - 1
                } else {
                    builderString.append(('A'.plus(remainder.minus(1))))
                    columnVar = columnVar.div(26)
                }
            }
            for (index in builderString.length - 1 downTo 0) {
                colRef.append(builderString.get(index))
            }
            return colRef.toString()
        }

        /**
         * Every '%' is first escaped as "%25", so percent sequences survive decoding as literal
         * text and only '+' turns into a space. For example, "a%20b+c" becomes "a%20b c". Null and
         * empty input is returned unchanged, and so is the input when the encoding exception is
         * caught.
         */
        @JvmStatic
        fun getDecodedStringForDocName(source: String?): String? {
            try {
                if (source != null) {
                    if (source.length > 0) {
                        return URLDecoder.decode(source.replace("%", "%25"), "UTF-8")
                    }
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return source
        }

        /**
         * Performs full URL decoding, so both "%xx" sequences and '+' are converted. Null or empty
         * text is returned as given. A malformed escape such as a lone '%' raises
         * IllegalArgumentException from URLDecoder, which is not caught here.
         */
        @JvmStatic
        fun getDecodedString(text: String?): String? {
            var text: String? = text
            try {
                if (text!=null) {
                    if (text.length > 0) {
                        text = URLDecoder.decode(text, "UTF-8")
                    }
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return text
        }

        /**
         * Takes the sheet part of a reference. For ';'-separated lists only the last segment is
         * used. The name is the text before the last '.', or else before the last '!'. A '.' wins
         * even when both characters appear. Quotes are removed only when the name contains a
         * space. Tracing "Sheet1.A1;'My Sheet'.B2": the last segment is "'My Sheet'.B2", its
         * prefix is "'My Sheet'", and the result is "My Sheet". Input without '.' or '!' gives
         * null.
         */
        @JvmStatic
        fun getSheetName(rangeString: String?): String? {
            var rangeString = rangeString
            var sheetName: String? = null
            if (rangeString != null && rangeString.contains(";")) {
                val multipleSheetSplittedValue = rangeString.split(";").toTypedArray()
                rangeString = multipleSheetSplittedValue.get(multipleSheetSplittedValue.size - 1)
            }
            if (rangeString != null && rangeString!!.contains(".")) {
                sheetName = rangeString.substring(0, rangeString.lastIndexOf("."))

            } else if (rangeString != null && rangeString!!.contains("!")) {
                sheetName = rangeString.substring(0, rangeString.lastIndexOf("!"))
            }
            if (sheetName != null && sheetName!!.contains(" ")) {
                sheetName = sheetName!!.replace("'", "")
            }
            return sheetName
        }

        /**
         * The literal text "null" counts as no content, just like a null or empty string.
         */
        fun checkForContent(value: String?): Boolean {
            return value != null && value.length > 0 && value != "null"
        }

        /**
         * Returns true when the sheet itself is hidden. It also returns true when a single-row
         * range sits on a hidden row or a single-column range sits on a hidden column. For larger
         * ranges it returns true unless at least one row and one column in the range are visible.
         * For example, rows 2..4 with all three rows hidden leaves isRowExists false, so the
         * column loop never returns false and the result is true. A single visible cell, or a
         * sheet not found in the workbook, gives false.
         */
        fun checkForHidden(sheetId: String?, rng: Range<*>, workbook: Workbook): Boolean {
            val sheet: Sheet? = workbook.getSheet(sheetId)
            if (sheet != null && sheet!!.isHidden()) return true
            if (sheet != null) {
                val range: Range<*>? = rng.orderedRange
                if (range!!.rowSpan == 0 && sheet!!.isRowHidden(range!!.startRow) ||
                    range!!.colSpan == 0 && sheet!!.isColumnHidden(range!!.startCol)
                ) {
                    return true
                } else if (range!!.rowSpan > 0 || range!!.colSpan > 0) {
                    var isRowExists = false
                    // The variable named col walks row indexes here. It scans the whole row span
                    // even after a visible row has been found.
                    var col = range!!.startRow
                    while (col <= range!!.endRow) {
                        if (!sheet!!.isRowHidden(col)) {
                            isRowExists = true
                        }
                        ++col
                    }
                    col = range!!.startCol
                    while (col <= range!!.endCol) {
                        if (!sheet!!.isColumnHidden(col) && isRowExists) {
                            return false
                        }
                        ++col
                    }
                    return true
                }
            }
            return false
        }

        // Converts a color value to a #RRGGBB hex string
        fun getHexCode(color: Long): String {
            // Alpha is masked off before formatting. Integer.toHexString drops leading zeros, so
            // short results are rebuilt with zero padding. For example, 0x00FF00 gives "ff00",
            // which is padded to "#00FF00". Unpadded results stay lowercase, while padded ones
            // come out uppercase.
            val rgbCode: Int = 0xFFFFFF and ColorConverter.toArgb(color)
            val hexCode = "#" + Integer.toHexString(rgbCode)
            return if (hexCode.length < 7) String.format("#%06X", 0xFFFFFF and rgbCode)
            else hexCode

        }

        /**
         * Scales an unscaled size into screen pixels by device density and zoom. With density 2
         * and zoom 1.5, a value of 10 becomes 30.
         */
        fun multiplyFactor(value: Float, zoomVal: Float): Float {
            return value * SpreadsheetHolder.getInstance().getDeviceDensity() * zoomVal
        }

        /**
         * The inverse of multiplyFactor: 30 with density 2 and zoom 1.5 gives back 10. A zero zoom
         * or density produces an infinite or NaN float, not an exception.
         */
        fun divideFactor(value: Float, zoomVal: Float): Float {
            return value / SpreadsheetHolder.getInstance().getDeviceDensity() / zoomVal
        }

        /**
         * Prefers a non-empty formula value over the display value. It falls back to "" when the
         * display value is missing or the content is null.
         */
        fun getStringToDisplay(cellContent: CellContent?): String? {
            if (cellContent == null) {
                return ""
            }
            return if (cellContent.getFormulaValue() != null && !TextUtils.isEmpty(cellContent.getFormulaValue())) {
                cellContent.getFormulaValue()
            } else {
                (if (cellContent.getDisplayValue() == null) "" else cellContent.getDisplayValue())
            }
        }

        /**
         * Collects sparkline source blocks whose cell data is not yet loaded and turns each into a
         * boundary object. The boundary is measured against the source range's own sheet, not the
         * caller's. Calling getSparklineColArray with update set to true also records each
         * destination range on its source sheet as a side effect. An entry whose JSON read fails
         * is logged and skipped.
         */
        @Throws(Workbook.NullException::class)
        fun getSparklineFetchBoundry(
            sheet: Sheet,
            isSheetFaulty: Boolean,
            workbook: Workbook
        ): JSONArray {
            val sparklineFetchBoundry = JSONArray()

            val range = JSONArray()
            getSparklineColArray(range, sheet, true, workbook)
            var i: Int = 0
            val l: Int = range.length()
            while (i < l) {
                try {
                    val rngPsn = range[i] as WRange<out Any>
                    val sheetId: String = rngPsn.sheetId!!

                    val sh: Sheet? = workbook.getSheet(sheetId)
                    sparklineFetchBoundry.put(
                        getBoundary(
                            sh!!,
                            rngPsn.startRow,
                            rngPsn.startCol,
                            rngPsn.endRow,
                            rngPsn.endCol,
                            isSheetFaulty
                        )
                    )
                } catch (e: JSONException) {
                    ZSLogger.LOGD("GridUtils", "exception : " + e)
                }
                ++i
            }

            return sparklineFetchBoundry
        }

        /**
         * Builds the list of block requests for the current viewport. Each pane is checked against
         * the stored viewport and refetched only when needed. A refetched pane is split into
         * rectangles that contain no hidden row or column, and each rectangle becomes a
         * getBoundary object. The isRangeFaulty callback receives startRow, startCol, endRow,
         * endCol and can force a refetch even for an unchanged pane.
         */
        fun getScrollRanges(
            sheet: Sheet, isSheetFaulty: Boolean, workbook: Workbook,
            viewportBoundaries: ViewportBoundaries,
            isRangeFaulty: (Int, Int, Int, Int) -> Boolean,
        ): JSONArray {
            var ranges: JSONArray
            var rowLen: Int
            var colLen: Int
            ranges = JSONArray()
            // Gathers this call's pane bounds; it becomes the sheet's stored viewport at the end.
            val updatedBoundryrng = ViewportBoundaries()
            // The viewport from the previous call, used to skip panes whose bounds have not moved.
            val lastupdatedBoundry: ViewportBoundaries? = sheet.getLastUpdatedViewport()
            val rangeList: Map<String, IntArray> = getSheetBoundaryList(sheet, viewportBoundaries)
            var itr = rangeList.entries.iterator()
            while (itr.hasNext()) {
                val entry = itr.next()
                val key = entry.key
                val rangePsn: IntArray? = entry.value
                val rowRangelist = JSONArray()
                val colRangelist = JSONArray()
                // The arrays from getSheetBoundaryList are ordered [startRow, endRow, startCol,
                // endCol], so index 1 is the end row and index 2 the start column.
                var rowOffset: Int = rangePsn!!.get(0)
                var colStart: Int = rangePsn!!.get(2)
                var rowEnd: Int = rangePsn!!.get(1)
                var colEnd: Int = rangePsn!!.get(3)


                // A pane with any negative bound is skipped completely. It adds no requests and is
                // left out of the stored viewport.
                if (rowOffset >= 0 && colStart >= 0 && rowEnd >= 0 && colEnd >= 0) {
                    // Every pane with valid bounds is stored, changed or not.
                    updatedBoundryrng.addRangestoMap(key, RangeImpl(rowOffset, colStart, rowEnd, colEnd))
                    updatedBoundryrng.addTotalRangesToMap(key, RangeImpl(rowOffset, colStart, rowEnd, colEnd))
                    // A pane is refetched when no viewport was stored, when this pane has no
                    // stored entry, when its bounds differ, when the sheet is flagged faulty, or
                    // when the callback reports the block as faulty. Otherwise it contributes
                    // nothing to ranges.
                    if ((lastupdatedBoundry == null) || (lastupdatedBoundry.getRangesfromMap(key) == null) || (!(lastupdatedBoundry.getRangesfromMap(
                            key
                        )!!.isEquals(RangeImpl(rowOffset, colStart, rowEnd, colEnd)))) || isSheetFaulty || isRangeFaulty(
                            rowOffset, colStart, rowEnd, colEnd
                        )
                    ) {

                        // Splits the pane's rows into runs of visible rows. If getNextHiddenRow
                        // returns 5 for a pane of rows 0..20, the run 0..4 is emitted. Scanning
                        // then resumes at the row returned by getNextVisibleRow(4). When no later
                        // hidden row lies inside the pane, the remaining run up to rowEnd is
                        // emitted and the loop stops.
                        while (rowOffset <= rowEnd) {
                            val nextStartRow: Int = sheet.getNextHiddenRow(rowOffset)
                            if (nextStartRow == -1 || nextStartRow > rowEnd) {
                                rowRangelist.put(RangeImpl<Any>(rowOffset, colStart, rowEnd, colEnd))
                                break
                            }
                            rowRangelist.put(RangeImpl<Any>(rowOffset, colStart, nextStartRow - 1, colEnd))

                            rowOffset = sheet.getNextVisibleRow(nextStartRow - 1)
                            if (rowOffset == -1) {
                                // When no visible row follows, scanning jumps to the last
                                // permitted row. That ends the loop if it lies past rowEnd, or
                                // runs one more pass from that row otherwise.
                                rowOffset = workbook.getMaxPermittedRows() - 1
                            }
                        }

                        // Each visible row run is cut again at hidden columns in the same way, so
                        // colRangelist ends up holding rectangles with both rows and columns
                        // visible.
                        if (rowRangelist.length() > 0) {
                            var j: Int = 0
                            val l1: Int = rowRangelist.length()
                            while (j < l1) {
                                try {
                                    val rng = rowRangelist.get(j) as Range<out Any>
                                    colStart = rng.startCol
                                    colEnd = rng.endCol
                                    while (colStart <= colEnd) {
                                        val nextStartCol: Int = sheet.getNextHiddenCol(colStart)
                                        if (nextStartCol == -1 || nextStartCol > colEnd) {
                                            colRangelist.put(
                                                RangeImpl<Any>(
                                                    rng.startRow,
                                                    colStart,
                                                    rng.endRow,
                                                    colEnd
                                                )
                                            )
                                            break
                                        }
                                        colRangelist.put(
                                            RangeImpl<Any>(
                                                rng.startRow,
                                                colStart,
                                                rng.endRow,
                                                nextStartCol - 1
                                            )
                                        )

                                        // A -1 from getNextVisibleColumn moves colStart to the
                                        // last permitted column. That ends the inner loop unless
                                        // colEnd reaches that column.
                                        colStart = if (sheet.getNextVisibleColumn(nextStartCol - 1) != -1)
                                            sheet.getNextVisibleColumn(nextStartCol - 1) else workbook.getMaxPermittedCols() - 1
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                ++j
                            }
                        }
                        // Here rowLen is only the index and colLen the count of column-split
                        // blocks.
                        rowLen = 0
                        colLen = colRangelist.length()
                        while (rowLen < colLen) {
                            try {
                                val rngadf = colRangelist.get(rowLen) as Range<out Any>
                                ranges.put(
                                    getBoundary(
                                        sheet,
                                        rngadf.startRow,
                                        rngadf.startCol,
                                        rngadf.endRow,
                                        rngadf.endCol,
                                        isSheetFaulty
                                    )
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            ++rowLen
                        }
                        // Runs once for every refetched pane, appending sparkline boundaries whose
                        // source lies on this sheet. It passes false for isSheetFaulty, so those
                        // blocks get real missed arrays rather than the placeholder ones.
                        this.getSparklineRanges(ranges, sheet, false, workbook)
                    }
                }
            }
            // The stored viewport is replaced by every pane with valid bounds, changed or not. If
            // no pane has valid bounds, the previous one stays.
            if (updatedBoundryrng.getMap()?.keys != null && updatedBoundryrng.getMap()!!.keys.size > 0) {
                // Replaces the stored viewport with the bounds gathered in this call;
                // isSameAsLastUpdatedViewPort compares against it later.
                sheet.setLastUpdatedViewport(updatedBoundryrng)
            }
            return ranges
        }

        /**
         * Appends to ranges only those sparkline boundaries whose sheetId equals this sheet's
         * associated name; boundaries for other sheets are dropped. A NullException or
         * JSONException is logged, and ranges keeps whatever was already appended.
         */
        private fun getSparklineRanges(
            ranges: JSONArray,
            sheet: Sheet,
            isSheetFaulty: Boolean,
            workbook: Workbook
        ) {
            var index: Int
            var jsonboundry: JSONObject?
            var rangePosition: String?
            var length = ranges.length()
            try {
                val boundries: JSONArray = getSparklineFetchBoundry(sheet, isSheetFaulty, workbook)
                var i = 0
                val l = boundries.length()
                while (i < l) {
                    jsonboundry = boundries.getJSONObject(i)
                    if (jsonboundry != null && jsonboundry.has("sheetId")) {
                        rangePosition = jsonboundry.getString("sheetId")
                        // Writing at index length is an append, and length is re-read after every
                        // put so the next append lands after it.
                        if (rangePosition == sheet.getAssociatedName()) {
                            index = length
                            ranges.put(index, jsonboundry)
                            length = ranges.length()
                        }
                    }
                    ++i
                }
            } catch (e: Workbook.NullException) {
                ZSLogger.LOGD("GridUtils", "exception : " + e)
            } catch (e: JSONException) {
                ZSLogger.LOGD("GridUtils", "exception : " + e)
            }
        }

        /**
         * Builds one request object holding "sheetId" and "boundry" as [startRow, startCol,
         * endRow, endCol]. It can also hold "cfMissed", the sheet's conditional-format missed
         * array as a string, and "missed". A JSONException is swallowed, so the caller may receive
         * a partly filled object.
         */
        private fun getBoundary(
            sheet: Sheet,
            rowOffset: Int,
            colStart: Int,
            rowEnd: Int,
            colEnd: Int,
            isSheetFaulty: Boolean
        ): JSONObject {
            val boundObj = JSONObject()
            try {
                val offsetRange = JSONArray()
                offsetRange.put(rowOffset)
                offsetRange.put(colStart)
                offsetRange.put(rowEnd)
                offsetRange.put(colEnd)
                boundObj.put("sheetId", sheet.getAssociatedName())
                boundObj.put("boundry", offsetRange)
                // Computed before the conditional-format check, but used only once "cfMissed" is
                // known.
                var isDataAvailable: Boolean = sheet.isCellDataAvailable(rowOffset, colStart, rowEnd, colEnd)
                val cfTing = sheet.getConditionalFormatRangeManager()
                val cfRangeList = cfTing?.rangeList

                // When the sheet has conditional-format ranges, the CF missed array is requested
                // only if one of them intersects this block and its CF data is not loaded. Several
                // intersecting ranges write the same key with the same arguments.
                if (cfRangeList != null && cfRangeList.size > 0) {
                    for (i in 0 until cfRangeList.size) {
                        val cfRange = cfRangeList.get(i)
                        if (cfRange != null) {
                            if (cfRange.isIntersect(RangeImpl(rowOffset, colStart, rowEnd, colEnd))
                                && !sheet.isCFDataAvailable(rowOffset, colStart, rowEnd, colEnd)
                            ) {
                                val missedArray: JSONArray =
                                    sheet.getCFMissedAry(rowOffset, colStart, rowEnd, colEnd)
                                if (missedArray.length() > 0) {
                                    boundObj.put("cfMissed", missedArray.toString())
                                }
                            }
                        }
                    }
                } else {
                    // With no conditional-format ranges, or no manager, the CF missed array is
                    // asked for without any intersection test.
                    val missedArray: JSONArray = sheet.getCFMissedAry(rowOffset, colStart, rowEnd, colEnd)
                    if (missedArray.length() > 0) {
                        boundObj.put("cfMissed", missedArray.toString())
                    }
                }


                // Missing cell data or missing CF data both add "missed". A faulty sheet gets the
                // all-zero grid from fillDummyMissed, and any other sheet gets its own missed
                // array.
                if (!isDataAvailable || boundObj.has("cfMissed")) {
                    boundObj.put("missed", if (isSheetFaulty) fillDummyMissed(rowEnd - rowOffset, colStart, colEnd) else sheet.getMissedAry(rowOffset, colStart, rowEnd, colEnd).toString())
                }
            } catch (e: JSONException) {
            }

            return boundObj
        }

        /**
         * Builds a JSON grid with noOfRows + 1 rows, because the range is inclusive. Each row has
         * one 0 for every 8-column block between startCol and endCol. For rows 10..12 (noOfRows 2)
         * and columns 5..20, 20 / 8 - 5 / 8 = 2, so the result is [[0,0,0],[0,0,0],[0,0,0]]. A
         * negative noOfRows gives "[]".
         */
        @Throws(JSONException::class)
        fun fillDummyMissed(noOfRows: Int, startCol: Int, endCol: Int): String {
            val missed: JSONArray = JSONArray()
            for (i in 0..noOfRows) {
                val  row: JSONArray = JSONArray()
                for (j in 0..((endCol / 8) - (startCol / 8))) {
                    row.put(j, 0)
                }
                missed.put(row)
            }
            return missed.toString()
        }

        /**
         * Maps pane names to [startRow, endRow, startCol, endCol]. "pane0" is always the scrolling
         * viewport. "pane2" covers the frozen rows across the scrolling columns. "pane3" covers
         * the scrolling rows across the frozen columns. "pane1" is the corner where frozen rows
         * and columns meet. Being a HashMap, the iteration order is not guaranteed, and
         * getScrollRanges emits its requests in that order.
         */
        fun getSheetBoundaryList(
            sheet: Sheet,
            viewportBoundaries: ViewportBoundaries
        ): MutableMap<String, IntArray> {
            val rangeMap: MutableMap<String, IntArray> = HashMap<String, IntArray>()
            rangeMap.put(
                "pane0",
                intArrayOf(
                    viewportBoundaries.startRow,
                    viewportBoundaries.endRow,
                    viewportBoundaries.startCol,
                    viewportBoundaries.endCol
                )
            )
            // Only a zero freeze count means not frozen, so any non-zero count, even a negative
            // one, adds the matching panes.
            val pane: Int = getFreezedPane(sheet.getFreezeRows(), sheet.getFreezeColumns())
            if (pane == ZSheetConstants.ROW_FREEZED || pane == ZSheetConstants.ROW_COLUMN_FREEZED) {
                rangeMap.put(
                    "pane2", intArrayOf(
                        viewportBoundaries.freezeStartRow, viewportBoundaries.freezeEndRow,
                        viewportBoundaries.startCol, viewportBoundaries.endCol
                    )
                )
            }
            if (pane == ZSheetConstants.COLUMN_FREEZED || pane == ZSheetConstants.ROW_COLUMN_FREEZED) {
                rangeMap.put(
                    "pane3", intArrayOf(
                        viewportBoundaries.startRow, viewportBoundaries.endRow,
                        viewportBoundaries.freezeStartCol, viewportBoundaries.freezeEndCol
                    )
                )
            }
            if (pane == ZSheetConstants.ROW_COLUMN_FREEZED) {
                rangeMap.put(
                    "pane1", intArrayOf(
                        viewportBoundaries.freezeStartRow, viewportBoundaries.freezeEndRow,
                        viewportBoundaries.freezeStartCol, viewportBoundaries.freezeEndCol
                    )
                )
            }
            return rangeMap
        }

        /**
         * Returns 0 when neither rows nor columns are frozen.
         */
        private fun getFreezedPane(freezeRows: Int, freezeColumns: Int): Int {
            if (freezeColumns != 0 && freezeRows != 0) {
                return ZSheetConstants.ROW_COLUMN_FREEZED
            } else if (freezeRows != 0) {
                return ZSheetConstants.ROW_FREEZED
            } else if (freezeColumns != 0) {
                return ZSheetConstants.COLUMN_FREEZED
            }
            return 0
        }

        /**
         * Scans the string with the workbook's sheet-reference pattern and takes group 2 as the
         * sheet part and group 6 as the range part. sheetName and rangeValue keep their values
         * between matches, so a match that fails partway is paired with the sheet name left over
         * from an earlier match, or "" at first. Post-processing turns a sheet part of "'My
         * Sheet'." into "My Sheet", and a range part of "$A$1:$B$2;" into "A1:B2".
         */
        fun getSplitRange(rangeString: String, maxRows: Int, maxCols: Int): ArrayList<Pair<String, String>> {
            val patternForSheetValidation = WorkbookUtil.getPatternForSheetValidation(maxRows, maxCols)
            val splittedRangeList = ArrayList<Pair<String, String>>()
            var sheetName = ""
            var rangeValue = ""
            val pattern: Pattern = Pattern.compile(patternForSheetValidation)
            val matcher: Matcher = pattern.matcher(rangeString)
            while (matcher.find()) {
                try {
                    if (matcher.groupCount() > 2) {
                        sheetName = matcher.group(2)
                        rangeValue = matcher.group(6)
                    }
                    // only matches carrying both a sheet name and a range are collected
                    if (sheetName.length > 0) {
                        // The sheet part is cut at its last '.' and all quotes are removed;
                        // without a '.', only the quotes are removed.
                        var tempName: String?
                        when {
                            sheetName.lastIndexOf(".") != -1 -> {
                                tempName = sheetName.substring(0, sheetName.lastIndexOf(".")).replace("'", "")
                            }
                            else -> {tempName = sheetName.replace("'","")}
                            }
                        sheetName = tempName
                        if (rangeValue.length > 0) {
                            var tempRangeName: String?
                            when {
                                // Text from the last ';' on is dropped, and every '$' is removed.
                                rangeValue.lastIndexOf(";") != -1 -> {
                                    tempRangeName = rangeValue.substring(0, rangeValue.lastIndexOf(";")).replace("$", "")
                                }
                                else -> {
                                    tempRangeName = rangeValue.replace("$","")
                                }
                            }
                            rangeValue = tempRangeName
                            val pairForMultipleSheets = Pair(sheetName, rangeValue)
                            splittedRangeList.add(pairForMultipleSheets)
                        }
                    }
                } catch (e: Exception) {
                    // Reached when reading or trimming the sheet part throws, for example when
                    // group 2 is null. The range part is still collected, paired with whatever
                    // sheetName currently holds, and a second failure skips the match.
                    try {
                        rangeValue = matcher.group(6)
                        if(rangeValue.length > 0){
                            var tempRangeName: String?
                            when {
                                rangeValue.lastIndexOf(";") != -1 -> {
                                    tempRangeName = rangeValue.substring(0, rangeValue.lastIndexOf(";")).replace("$", "")
                                }
                                else -> {tempRangeName = rangeValue.replace("$","")}
                            }
                            rangeValue = tempRangeName
                            splittedRangeList.add(Pair(sheetName,rangeValue))
                        }else{
                            continue
                        }
                    } catch (e: Exception) {
                        continue
                    }
                }
            }
            return splittedRangeList
        }

        fun splitSheetIdFromRange(rangeString: String, maxRows: Int, maxCols: Int): ArrayList<Pair<String, String>> {
            // The pattern widths are bounded by the letter count of the last column and the digit
            // count of maxRows. For 16384 columns and 1048576 rows, that is 3 letters ("XFD") and
            // 7 digits.
            val colLength = getColumnReference(maxCols - 1).length
            val rowLength = maxRows.toString().length
            // Group 2 is up to three digits followed by '#', group 3 is the '.', group 4 is the
            // cell or range reference, and group 7 is an optional ';'. Because every quantifier
            // allows zero, a bare "#." matches with an empty reference, which the length check
            // then rejects.
            val SPLITTING_SHEET_ID_PATTERN = "(([0-9]{0,3}[#])([.])(([\$]?[a-zA-Z]{0,${colLength}}[\$]?[0-9]{0,${rowLength}})([:\$]?[a-zA-Z]{0,${colLength}}[\$]?[0-9]{0,${rowLength}})?)(;)?)"
            val splittedRangeList = ArrayList<Pair<String, String>>()
            var sheetName = ""
            var rangeValue = ""
            var pairForMultipleSheets: Pair<String, String>
            val pattern: Pattern = Pattern.compile(SPLITTING_SHEET_ID_PATTERN)
            val matcher: Matcher = pattern.matcher(rangeString)
            while (matcher.find()) {
                try {
                    if (matcher.groupCount() > 2) {
                        sheetName = matcher.group(2)
                        rangeValue = matcher.group(4)
                    }

                    // A match needs a non-empty id and reference. "3#.$A$1;" yields the pair
                    // ("3#", "$A$1").
                    if (sheetName.length > 0) {
                        val dotIndex = sheetName.lastIndexOf(".")
                        if (dotIndex != -1) {
                            sheetName = sheetName.substring(0, dotIndex).replace("'", "")
                        }

                        if (rangeValue.length > 0)  {
                            if(rangeValue.lastIndexOf(";") != -1) {
                                rangeValue = rangeValue.substring(0, dotIndex).replace("$", "")
                            }

                            pairForMultipleSheets = Pair(sheetName, rangeValue)
                            splittedRangeList.add(pairForMultipleSheets)
                        }
                    }

                } catch (e: Exception) {
                    // skip a match that cannot be split
                }
            }
            return splittedRangeList
        }

        /**
         * Pairs sourceRange[k] with destinationRange[k] by index. A pair counts only when its
         * destination lies on the active sheet and its source sheet is loaded but lacks cell data
         * for the source block. Each such source is added as a WRangeImpl named after its own
         * sheet.
         */
        @Throws(Workbook.NullException::class)
        private fun getSparklineColArray(splitColArray: JSONArray, activeSheet: Sheet, update: Boolean,workbook: Workbook) {

            val sparklineMap = activeSheet.getSparklineDataMap()
            var sIt = sparklineMap.entries.iterator()
            while (sIt.hasNext()) {
                val mEntry = sIt.next()
                val data: SparklineData = mEntry.value
                var k: Int = 0
                while (data.sourceRange != null && k < data.sourceRange!!.size) {
                    val refRng: WRange<Any>? = data.destinationRange?.get(k)
                    if (refRng != null && refRng.sheetId.equals(activeSheet.getAssociatedName())) {
                        val rngPsn: WRange<out Any> = data.sourceRange!!.get(k)!!
                        val sh: Sheet? = workbook.getSheet(rngPsn.sheetId)
                        if (sh != null &&
                            !sh.isCellDataAvailable(
                                rngPsn.startRow,
                                rngPsn.startCol,
                                rngPsn.endRow,
                                rngPsn.endCol
                            )
                        ) {
                            splitColArray.put(
                                WRangeImpl<Any>(
                                    sh.getAssociatedName()!!,
                                    rngPsn.startRow,
                                    rngPsn.startCol,
                                    rngPsn.endRow,
                                    rngPsn.endCol
                                )
                            )
                            // When update is set, the destination is registered on the source
                            // sheet, which ties that sheet's later updates to this sparkline.
                            if (update) {
                                sh.addSparklineDestRange(refRng)
                            }
                        }
                    }
                    k++
                }
            }
        }

        /**
         * Parses an A1-style string into a zero-based RangeImpl(startRow, startCol, endRow,
         * endCol). For example, "A1:B2" gives (0,0,1,1), "A:C" gives whole columns
         * (0,0,maxRows-1,2), "3:5" gives whole rows (2,0,4,maxCols-1), and "B3" gives (2,1,2,1).
         * Any exception, such as a number too large for Int, is logged and null is returned, as is
         * any input that fits no form.
         */
        fun convertToRange(dataRange: String?, maxRows: Int, maxCols: Int): Range<Any>? {
            var dataRng1 = dataRange
            try {
                if (dataRng1 != null && dataRng1.contains(":")) {
                    val rangeParts = dataRng1.split(":".toRegex()).toTypedArray()
                    // Splits at the boundary between a non-digit and a digit, so "AB12" becomes
                    // ["AB","12"] and "$A$1" becomes ["$A$","1"]. The '$' signs are then skipped
                    // by convertToColumnNumber.
                    var startRngPsn = rangeParts[0].split("(?<=\\D)(?=\\d)".toRegex()).toTypedArray()
                    var endRngPsn = rangeParts[1].split("(?<=\\D)(?=\\d)".toRegex()).toTypedArray()
                    if (startRngPsn.size > 1 && endRngPsn.size > 1) {
                        return RangeImpl((startRngPsn[1].toInt() - 1),
                                            convertToColumnNumber(startRngPsn[0]),
                                            (endRngPsn[1].toInt() - 1),
                                            convertToColumnNumber(endRngPsn[0]))
                    } else if (startRngPsn[0].matches("[a-zA-Z$]*".toRegex()) && endRngPsn[0].matches("[a-zA-Z$]*".toRegex())) {
                        // Reached when either side has no digits, so "A1:C" is also read as whole
                        // columns A through C.
                        return RangeImpl((0),
                                            convertToColumnNumber(startRngPsn[0]),
                                            (maxRows - 1),
                                            convertToColumnNumber(endRngPsn[0]))
                    } else {
                        // Both sides are pure numbers here, so they are taken as one-based row
                        // numbers spanning every column.
                        return RangeImpl((startRngPsn[0].toInt() - 1), (0), (endRngPsn[0].toInt() - 1), (maxCols - 1))
                    }
                }
                // A single cell must consist only of letters, digits and '$' and must split into a
                // letter part and a row part. So "A" or "12" alone gives null.
                if (dataRng1 != null &&
                    dataRng1.matches("[a-zA-Z0-9$]*".toRegex()) &&
                    dataRng1.split("(?<=\\D)(?=\\d)".toRegex()).toTypedArray().size > 1
                ) {

                    val arr = dataRng1.split("(?<=\\D)(?=\\d)".toRegex()).toTypedArray()
                    return RangeImpl((arr[1].toInt() - 1), convertToColumnNumber(arr[0]),
                            (arr[1].toInt() - 1), convertToColumnNumber(arr[0]))
                }
            } catch (e: Exception) {
                ZSLogger.LOGD("Exception", "ConvertRange $e")
            }
            return null
        }

        /**
         * The inverse of getColumnReference. Letters are read in base 26 with 'a' as 1, '$' (code
         * 36) is skipped, and 1 is subtracted at the end. "AB" gives 1 and then 26 + 2 = 28, so
         * the result is 27. An empty name gives -1.
         */
        fun convertToColumnNumber(colName: String): Int {
            val name = colName.lowercase()
            val ch = name.toCharArray()
            var col = 0
            val len: Int = name.length
            for (i in 0 until len) {
                if (ch[i].code != 36) col = 26*col + ch[i].code - 0x60
            }
            return col - 1
        }

        /**
         * Returns true only when every current pane has non-negative bounds and equals its stored
         * entry. A null sheet, or any pane with a negative bound, gives false. When a pane has
         * valid bounds, the sheet must already hold a stored viewport, or the !! throws.
         */
        fun isSameAsLastUpdatedViewPort(sheet: Sheet?): Boolean {
            if (sheet != null) {
                val lastupdatedBoundry: ViewportBoundaries? = sheet.getLastUpdatedViewport()
                val rangeList: Map<String, IntArray> =
                        getSheetBoundaryList(sheet, sheet.getViewportBoundaries())
                var itr: Iterator<Map.Entry<String, IntArray>> =
                    rangeList.entries.iterator()
                while (itr.hasNext()) {
                    val entry: Map.Entry<String, IntArray> = itr.next()
                    val key: String = entry.key
                    val rangePsn: IntArray = entry.value
                    val startRow: Int = rangePsn.get(0)
                    val endRow: Int = rangePsn.get(1)
                    val startCol: Int = rangePsn.get(2)
                    val ecol: Int = rangePsn.get(3)
                    // Rounds the end column up to the last column of its 8-column block. For
                    // example, 10 becomes 15, 7 stays 7, and 8 becomes 15.
                    val endCol: Int = (ecol / 8 + 1) * 8 - 1

                    if (startRow >= 0 && startCol >= 0 && endRow >= 0 && endCol >= 0 && lastupdatedBoundry!!.getRangesfromMap(
                            key
                        ) != null && lastupdatedBoundry.getRangesfromMap(key)!!.isEquals(
                            RangeImpl(
                                startRow,
                                startCol,
                                endRow,
                                endCol
                            )
                        )
                    ) {
                        continue
                    } else {
                        return false
                    }
                }
                return true
            } else {
                return false
            }
        }

        /**
         * True only when the range spans the full width and the full height, which
         * getSelectionType reports as a whole-sheet selection.
         */
        fun isSheet(sheet: Sheet?,range: Range<*>?, maxRows: Int, maxCols: Int): Boolean {
            return isRow(sheet, range, maxCols) && isCol(sheet, range, maxRows)
        }

        /**
         * True when the range covers every usable column. Either no visible column lies before its
         * left edge or after its right edge, or its column span plus one equals maxCols. With 26
         * columns, columns 0..25 give a span of 25 and a width of 26, so the result is true. A
         * null range gives false, and a null sheet leaves only the width test.
         */
        fun isRow(sheet: Sheet?,range: Range<*>?, maxCols: Int): Boolean {
            if (range != null) {
                if (sheet != null) {
                    // Orders the two ends so that a range selected right to left is tested the
                    // same way.
                    val startCol: Int = if (range.startCol > range.endCol) range.endCol else range.startCol
                    val endCol: Int = if (range.startCol < range.endCol) range.endCol else range.startCol

                    if(sheet.getPrevVisibleColumn(startCol) == -1 && sheet.getNextVisibleColumn(endCol) == -1){
                        return true
                    }
                }
                return range.colSpan + 1 == maxCols
            }
            return false
        }

        fun isCol(sheet: Sheet?,range: Range<*>?, maxRows: Int): Boolean {

            if (range != null) {
                if (sheet != null) {
                    // Orders the two ends so that a range selected bottom to top is tested the
                    // same way.
                    val startRow: Int = if (range.startRow > range.endRow) range.endRow else range.startRow
                    val endRow: Int = if (range.startRow < range.endRow) range.endRow else range.startRow

                    // True when no visible row lies above or below the range, so hidden rows at
                    // the sheet edges do not prevent a full-column match.
                    if(sheet.getPrevVisibleRow(startRow) == -1 && sheet.getNextVisibleRow(endRow) == -1){
                        return true
                    }
                }
                return range.rowSpan + 1 == maxRows
            }
            return false
        }

        /**
         * Full width and full height gives SHEET_SELECT, full width alone gives ROW_HEADER, full
         * height alone gives COLUMN_HEADER, and anything else gives CELL_SELECT.
         */
        fun getSelectionType(sheet: Sheet?,rng: Range<*>?,maxRows:Int,maxCols:Int): Int {
            val isRow = isRow(sheet, rng, maxCols)
            val isCol = isCol(sheet, rng, maxRows)

            if (isRow && isCol){
                return ZSheetConstants.SHEET_SELECT
            }else if(isRow){
                return ZSheetConstants.ROW_HEADER
            }else if (isCol){
                return ZSheetConstants.COLUMN_HEADER
            }else{
                return ZSheetConstants.CELL_SELECT
            }
        }


        /**
         * Combines explicit alignment with defaults from the cell's format and type into one of
         * nine alignment constants. With no content the result is top-left, whatever alignment was
         * passed in.
         */
        fun getAlign(verticalAlign: String?, horizontalAlign: String?, content: CellContent?, cellContentHidden: Boolean): String {

            var horizonalAlign = horizontalAlign
            var isNumberAccounting = false
            var verticAlign = verticalAlign
            if (content!= null) {
                val type = content.getType()
                var formatType :String? = null
                // Reads the pattern's "147" entry as the format name. "ACCOUNTING" on a CURRENCY
                // or FLOAT cell marks the value for forced right alignment.
                if (content.getPattern() != null) {
                    val cfMgr = content.getPattern() as JSONObject
                    if (cfMgr.has("147")) {
                        try {
                            formatType = cfMgr.get("147") as String
                            if((cfMgr.get("147").toString() == "ACCOUNTING")){
                                if (type == CellContent.Type.CURRENCY || type == CellContent.Type.FLOAT) {
                                    isNumberAccounting = true
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }


                // A missing vertical alignment, the text "null", or "automatic" all become "top".
                if (!checkForContent(verticAlign) || ("automatic" == verticAlign)) verticAlign = "top"
                // Defaults apply only when no horizontal alignment is given; an explicit value is
                // kept even for accounting numbers.
                if (!checkForContent(horizonalAlign)) {
                    // A known format name decides alignment unless it is "CUSTOM" or the cell is a
                    // STRING. An unlisted name leaves the alignment unset, which ends as the
                    // top-left fallback.
                    if (formatType != null && formatType != "CUSTOM" && type != CellContent.Type.STRING) {
                        when(formatType)
                        {
                            "STRING"->{horizonalAlign="left"}
                            "DATE","TIME","DATETIME","DURATION","FLOAT"->{horizonalAlign="right"}
                            "CURRENCY","PERCENTAGE","SCIENTIFIC","FRACTION"->{horizonalAlign="right"}
                            "REGIONAL"->{horizonalAlign="right"}
                        }
                    } else {
                        // Without a usable format name, the cell type decides. For example, a DATE
                        // cell with no pattern and no alignment becomes "right", and with vertical
                        // "top" it returns TOP_RIGHT_ALIGN.
                        horizonalAlign = if (
                                type === CellContent.Type.FLOAT
                                || type === CellContent.Type.DATE
                                || type === CellContent.Type.TIME
                                || type === CellContent.Type.DATETIME
                                || type === CellContent.Type.PERCENTAGE
                                || type === CellContent.Type.ERROR
                                || type === CellContent.Type.FRACTION
                                || type === CellContent.Type.SCIENTIFIC
                                || type === CellContent.Type.SSN
                                || type === CellContent.Type.PHONE_NUMBER
                                || type === CellContent.Type.ZIPCODE
                                || type === CellContent.Type.ZIPCODE4
                                || type === CellContent.Type.BOOLEAN
                                || (formatType == "CUSTOM" && type === CellContent.Type.CURRENCY)
                        ) "right" else "left"
                    }
                    // Hidden content is forced to the left, but the accounting check that follows
                    // runs later and so takes precedence.
                    if (cellContentHidden) {
                        horizonalAlign = "left";
                    }
                    if(isNumberAccounting){
                        horizonalAlign = "right";
                    }
                }
                // Maps logical directions to physical ones, so "end" with "bottom" gives
                // BOTTOM_RIGHT_ALIGN.
                when (horizonalAlign)
                {
                    "start"->{horizonalAlign="left"}
                    "end"->{horizonalAlign="right"}
                    "center"->{horizonalAlign="center"}
                }

                if ("left" == horizonalAlign && "top" == verticAlign) {
                    return ZSheetConstants.TOP_LEFT_ALIGN
                } else if ("center" == horizonalAlign && "top" == verticAlign) {
                    return ZSheetConstants.TOP_CENTER_ALIGN
                } else if ("right" == horizonalAlign && "top" == verticAlign) {
                    return ZSheetConstants.TOP_RIGHT_ALIGN
                } else if ("left" == horizonalAlign && "middle" == verticAlign) {
                    return ZSheetConstants.CENTER_LEFT_ALIGN
                } else if ("center" == horizonalAlign && "middle" == verticAlign) {
                    return ZSheetConstants.CENTER_ALIGN
                } else if ("right" == horizonalAlign && "middle" == verticAlign) {
                    return ZSheetConstants.CENTER_RIGHT_ALIGN
                } else if ("left" == horizonalAlign && "bottom" == verticAlign) {
                    return ZSheetConstants.BOTTOM_LEFT_ALIGN
                } else if ("center" == horizonalAlign && "bottom" == verticAlign) {
                    return ZSheetConstants.BOTTOM_CENTER_ALIGN
                } else if ("right" == horizonalAlign && "bottom" == verticAlign) {
                    return ZSheetConstants.BOTTOM_RIGHT_ALIGN
                }
                // Any pair not in the table, such as an unknown vertical value, falls back to
                // top-left.
                return ZSheetConstants.TOP_LEFT_ALIGN
            } else {
                return ZSheetConstants.TOP_LEFT_ALIGN
            }
        }

        fun getCellFormatType(cellContent: CellContent?): String ?{
        var formatType : String? = null
        // Returns the pattern's "147" entry, but only for content that has a type. Otherwise, or
        // when there is no such entry, it returns null.
        if(cellContent?.getType() != null) {
            val cfMgr = cellContent.getPattern() as JSONObject?
            if (cfMgr != null && cfMgr.has("147")) {
                try {
                    formatType = cfMgr.get("147") as String
                } catch (e: JSONException) {
                }
            }
        }
        return formatType

        }
        /**
         * Looks for a known extension anywhere in the name, but maps only the text from the last
         * '.' onward. Unmatched suffixes, ".xlsx" among them, get the spreadsheetml type, and a
         * name with none of the listed extensions returns null.
         */
        fun extensionValidation(filename: String): String? {
            val contentType: String?
            if (filename.contains(".csv") || filename.contains(".xls") || filename.contains(".ods") || filename.contains(
                    ".xlsx"
                ) || filename.contains(".xlsm") || filename.contains(".tsv")
            ) {
                val type = filename.substring(filename.lastIndexOf("."))
                ZSLogger.LOGD("import", "extension = $type")
                contentType = when (type) {
                    ".csv" -> "text/csv"
                    ".xls" -> "vnd.ms-excel"
                    ".xlsm" -> "application/vnd.ms-excel.sheet.macroenabled.12"
                    ".ods" -> "vnd.oasis.opendocument.spreadsheet"
                    ".tsv" -> "text/tab-separated-values"
                    else -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                }
                return contentType
            }
            return null
        }

        // convert hex values to rgb values
        fun convertHexToRGB(hexColor: String): String {
            // #FFFFFF to rgb(...) format
            val c_int: Int = parseColor(hexColor)
            // Extracts the 8-bit channels and discards alpha. For example, "#1A2B3C" gives
            // "rgb(26,43,60)". Because parseColor falls back to black, an unparseable color gives
            // "rgb(0,0,0)".
            val r = c_int shr 16 and 0xFF
            val g = c_int shr 8 and 0xFF
            val b = c_int and 0xFF
            return "rgb($r,$g,$b)"
        }

        /**
         * Dispatches on the text. "rgba" is checked before "rgb" because "rgba" also contains
         * "rgb". Everything else goes to Color.parseColor, which accepts forms such as #RRGGBB and
         * #AARRGGBB.
         */
        @ColorInt
        fun parseColor(colorStr: String?): Int {
            try {
                return if (colorStr != null && colorStr.contains("rgba")) parseRGBA(colorStr) else if (colorStr!!.contains("rgb")) parseRGB(
                    colorStr
                ) else Color.parseColor(colorStr)
            } catch (e: IllegalArgumentException) {
                ZSLogger.LOGD("GridUtilsR", "parseColor " + e.message)
            } catch (e: Exception) {
                ZSLogger.LOGD("GridUtilsR", "parseColor " + e.message)
            }
            // Reached on a null input or any string Color.parseColor rejects. An "rgb" or "rgba"
            // string that fails its own pattern instead yields white from parseRGB or parseRGBA.
            return Color.BLACK
        }

        @ColorInt
        fun parseRGBA(rgbaColor: String?): Int {
            // Spaces are allowed around the parentheses and after commas, but not before a comma.
            // Alpha is written as a decimal between 0 and 1, such as 0.5 or 1.0.
            val rgbOrRgbaPattern = "rgba *\\( *([0-9]+), *([0-9]+), *([0-9]+), *(([0][.][0-9])|([1].[0])) *\\)"
            val pattern: Pattern = Pattern.compile(rgbOrRgbaPattern)
            val matcher: Matcher = pattern.matcher(rgbaColor)
            if (matcher.matches()) {
                val red: Int = matcher.group(1).toInt()
                val green: Int = matcher.group(2).toInt()
                val blue: Int = matcher.group(3).toInt()
                // Scales alpha to 0..255 with rounding. For example, 0.5 gives 255 × 0.5 + 0.5 =
                // 128, so "rgba(10, 20, 30, 0.5)" becomes argb(128,10,20,30).
                val alpha: Int = (255 * matcher.group(4).toFloat() + 0.5f).toInt()
                return Color.argb(alpha, red, green, blue)
            }
            return Color.WHITE
        }

        @ColorInt
        fun parseRGB(rgbColor: String?): Int {
            // Matches the whole string only, so extra text around "rgb(...)" yields white.
            val rgbOrRgbaPattern = "rgb *\\( *([0-9]+), *([0-9]+), *([0-9]+) *\\)"
            val pattern: Pattern = Pattern.compile(rgbOrRgbaPattern)
            val matcher: Matcher = pattern.matcher(rgbColor)
            if (matcher.matches()) {
                val red: Int = matcher.group(1).toInt()
                val green: Int = matcher.group(2).toInt()
                val blue: Int = matcher.group(3).toInt()
                return Color.rgb(red, green, blue)
            }
            return Color.WHITE
        }

        fun convertRGBToHSL(red: Int, blue: Int, green: Int): FloatArray {
            val rgb = FloatArray(3)
            // The parameters are declared as red, blue, green but passed on in RGB order, so
            // callers use named arguments. The result holds hue in degrees followed by saturation
            // and lightness in 0..1.
            ColorUtils.RGBToHSL(red, green, blue, rgb)
            return rgb
        }

        fun convertHSLToRGB(hue: Float, saturation: Float, luminescene: Float) {
        }

        fun findShade(color: String, shadeFactor: Float): String {
            // The sign of the factor is ignored, and zero returns the input unchanged without
            // normalising it.
            val sf = Math.abs(shadeFactor)
            if (sf == 0F) {
                return color
            }
            val rgbColor: String = convertHexToRGB(color)
            val rgbOrRgbaPatternprefix = "rgb *\\( *([0-9]+), *([0-9]+), *([0-9]+) *\\)"
            val pattern0: Pattern = Pattern.compile(rgbOrRgbaPatternprefix)
            val matcher0: Matcher = pattern0.matcher(rgbColor)
            if (matcher0.matches()) {
                val red: Int = matcher0.group(1).toInt()
                val green: Int = matcher0.group(2).toInt()
                val blue: Int = matcher0.group(3).toInt()
                // Darkens by scaling each channel by 1 - |factor| and truncating. For example,
                // #808080 with 0.25 gives 128 × 0.75 = 96 (0x60), so the result is "#606060".
                val newred: Int = (red * (1F - sf)).toInt()
                val newgreen: Int = (green * (1F - sf)).toInt()
                val newblue: Int = (blue * (1F - sf)).toInt()
                val shadedColor: Int = Color.rgb(newred, newgreen, newblue)
                // Alpha is masked off and the leading zeros are restored below. For example,
                // #000010 with 0.5 gives 8, which becomes "#8" and is then padded to "#000008".
                var shadedHex: String = Integer.toHexString(0xFFFFFF and shadedColor)
                if (!shadedHex.contains("#")) {
                    shadedHex = "#$shadedHex"
                }
                return if (shadedHex.length < 7) String.format("#%06X", 0xFFFFFF and shadedColor)
                else shadedHex
            } else {
                return rgbColor
            }
        }

        fun findTint(color: String, shadeFactor: Float): String {
            val tf = Math.abs(shadeFactor)
            if (tf == 0F) {
                return color
            }
            val rgbColor: String = convertHexToRGB(color)
            val rgbOrRgbaPatternprefix = "rgb *\\( *([0-9]+), *([0-9]+), *([0-9]+) *\\)"
            val pattern0: Pattern = Pattern.compile(rgbOrRgbaPatternprefix)
            val matcher0: Matcher = pattern0.matcher(rgbColor)
            if (matcher0.matches()) {
                val red: Int = matcher0.group(1).toInt()
                val green: Int = matcher0.group(2).toInt()
                val blue: Int = matcher0.group(3).toInt()
                // Moves each channel toward 255 by the factor. For example, 128 with 0.25 gives
                // 128 + 127 × 0.25 = 159.75, truncated to 159 (0x9f), so #808080 becomes
                // "#9f9f9f".
                val newred: Int = (red + (255 - red) * tf).toInt()
                val newgreen: Int = (green + (255 - green) * tf).toInt()
                val newblue: Int = (blue + (255- blue) * tf).toInt()
                val shadedColor: Int = Color.rgb(newred, newgreen, newblue)
                var shadedHex: String = Integer.toHexString(0xFFFFFF and shadedColor)
                if (!shadedHex.contains("#")) {
                    shadedHex = "#$shadedHex"
                }
                return if (shadedHex.length < 7) String.format("#%06X", 0xFFFFFF and shadedColor)
                else shadedHex
            } else {
                return rgbColor
            }
        }

        fun findVariant(color: String, tintFactor: Float): String {
            if (tintFactor == 0F) return color
            val rgb = convertHexToRGB(color)
            val rgbOrRgbaPatternprefix = "rgb *\\( *([0-9]+), *([0-9]+), *([0-9]+) *\\)"
            val pattern0 = Pattern.compile(rgbOrRgbaPatternprefix)
            val matcher0 = pattern0.matcher(rgb)
            if (matcher0.matches()) {

                val red =matcher0.group(1).toInt()
                val green =matcher0.group(2).toInt()
                val blue = matcher0.group(3).toInt()

                // Works in HSL, so only lightness changes while hue and saturation stay as they
                // were.
                val hsl = convertRGBToHSL(red = red, blue = blue, green = green)

                // A negative factor scales lightness down, and a positive one moves it toward 1.
                // With lightness 0.5, a factor of 0.2 gives 0.5 × 0.8 + 0.2 = 0.6, and -0.2 gives
                // 0.4.
                if (hsl.size == 3) {
                    hsl[2] = if (tintFactor == 0F) {
                        hsl[2]
                    } else if (tintFactor < 0) {
                        hsl[2] * (1.0f + tintFactor)
                    } else hsl[2] * (1.0f - tintFactor) + tintFactor
                }
                // Alpha is masked off, so the hex string holds only RGB; shorter strings are
                // zero-padded below in uppercase.
                val newColor = ColorUtils.HSLToColor(hsl) and 0xFFFFFF
                var hex = Integer.toHexString(newColor)
                if (!hex.contains("#")) hex = "#$hex"
                return if (hex.length < 7) String.format("#%06X", newColor) else hex
            }
            return rgb
        }

        /**
         * Builds the selection rectangle in view coordinates. It takes left and top from
         * scaleAndStrokeWidth and right and bottom from offset, shifted down by the header height,
         * then adjusts the result for header and whole-sheet selections.
         */
        fun getSelectionBoxRect(
            context: Context,
            selectionBox: SelectionBoxProperty,
            headerHeight: Int,
        ): Rect {
            val selectionBoxRect = Rect()
            selectionBoxRect.left = selectionBox.scaleAndStrokeWidth.get(0).toInt()
            selectionBoxRect.top =
                (selectionBox.scaleAndStrokeWidth.get(1) + headerHeight).toInt()
            selectionBoxRect.right = selectionBox.offset.get(0).toInt()
            selectionBoxRect.bottom =
                (selectionBox.offset.get(1) + headerHeight).toInt()
            ZSLogger.LOGD(
                "OffsetCheck",
                "getSelectionBoxRect > header height = $headerHeight ;$selectionBoxRect"
            )

            // A column selection starts at the header's bottom and extends by the box's own top
            // and height.
            if (selectionBox.selectionType.equals(ZSheetConstants.COLUMN_HEADER)) {
                selectionBoxRect.top = headerHeight
                selectionBoxRect.bottom = (headerHeight + selectionBox.top
                    .toFloat() + selectionBox.height).toInt()
            } else if (selectionBox.selectionType
                    .equals(ZSheetConstants.SHEET_SELECT)
            ) {
                // A whole-sheet selection keeps its top and takes its height from the box.
                selectionBoxRect.bottom = selectionBoxRect.top + selectionBox.height.toFloat().toInt()
            } else if (selectionBox.selectionType.equals(ZSheetConstants.ROW_HEADER)) {
                // A row selection is narrowed to a fixed 32dp strip from the left edge.
                selectionBoxRect.right = Util.dptopx(context, 32).toInt()
            }
            return selectionBoxRect
        }

        /**
         * Same idea as the other overload, but in window coordinates: the sheet layout's window
         * position is added to every edge.
         */
        fun getSelectionBoxRect(sheet:Sheet?,headerHeight:Float,selectionBox:SelectionBoxProperty,sheetLayout:View): Rect {
            val selectionBoxRect = Rect()

            val location = IntArray(2)
        // Fills location with the layout's x and y in the window, which every edge below is offset
        // by.
        sheetLayout.getLocationInWindow(location)
            selectionBoxRect.left = (location[0] + selectionBox.scaleAndStrokeWidth.get(0)).toInt()
            selectionBoxRect.top =
            (location[1] + selectionBox.scaleAndStrokeWidth.get(1)).toInt()
            selectionBoxRect.right = (location[0] + selectionBox.offset.get(0)).toInt()

            selectionBoxRect.bottom =
               (location[1] + selectionBox.offset.get(1)).toInt()

            ZSLogger.LOGD("GridUtils", "getSelectionBoxRect " + selectionBox.selectionType)

            // A column selection spans from the layout's top for the root view's measured height.
            if (selectionBox.selectionType.equals(ZSheetConstants.COLUMN_HEADER)) {
                selectionBoxRect.top = location[1]
                selectionBoxRect.bottom = selectionBoxRect.top + sheetLayout.rootView.measuredHeight
            } else if (selectionBox.selectionType
                    .equals(ZSheetConstants.SHEET_SELECT)
            ) {
                // A whole-sheet selection is pushed below the header height plus 32dp;
                // headerHeight is used only in this case.
                selectionBoxRect.top =
                    selectionBoxRect.top + (headerHeight + Util.dptopx(sheetLayout.context, 32)).toInt()
            }

        return selectionBoxRect
        }

        fun isDeviceRtl(context: Context): Boolean {
            return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }

        /**
         * Draws random longs until one is non-negative and returns it in decimal, anywhere from 0
         * to Long.MAX_VALUE. Each draw has roughly a half chance of being accepted, so two draws
         * are expected on average.
         */
        fun generateResourceId(): String {
            var resourceId: String = SecureRandom().nextLong().toString()
            // The check parses the decimal text back to a Long to test its sign.
            while (resourceId.toLong() < 0) {
                resourceId = SecureRandom().nextLong().toString()
            }
            return resourceId
        }
         /**
          * True when a reference with '$' before both its letters and its digits appears anywhere
          * in the string, as in "$A$1", "$A$1:$B$2" or "A1+$B$2". Relative forms such as "A1" or
          * "A$1" give false. Null, empty input, or a pattern error also gives false.
          */
         fun checkIfRangeIsAbsolute(range: String?, maxRows: Int, maxCols: Int): Boolean {
             var flag = false
             val pattern : Pattern
            if (range!=null && range.length > 0) {
                val colLength = getColumnReference(maxCols - 1).length
                val rowLength = maxRows.toString().length

                // Widths come from the letter count of the last column and the digit count of
                // maxRows. Because the counts allow zero, "$A$" with no digits also matches.
                val SHEET_ID_PATTERN = "(([\$][a-zA-Z]{0,${colLength}}[\$][0-9]{0,${rowLength}})([:\$][a-zA-Z]{0,${colLength}}[\$][0-9]{0,${rowLength}})?)"


                try {
                    pattern = Pattern.compile(SHEET_ID_PATTERN)
                    val matcher: Matcher = pattern.matcher(range)
                    if(matcher.find())
                    {
                        flag = true;
                    }
                    else {
                        flag = false;
                    }
                }catch(e: Exception){
                    flag = false;
                }

            }
            return flag
        }
    }
}
