/*
 * Applies one sheet's part of a server response, given as org.json values, to the Sheet model and
 * tells a ParsingCompleteListener what to redraw. Each override reads the numbered keys it
 * handles, builds ranges, images, buttons, charts or sparklines, calls Sheet or Workbook mutators,
 * then calls the listener, often only when this sheet is the workbook's active sheet. setListener
 * must run first, since the listener field is lateinit. Cell, conditional-format and sparkline
 * updates intersect changed ranges with the viewport, widened to 8-column blocks, and with frozen
 * panes. They report each cell as row times the maximum column count plus column.
 */
package com.zoho.sheet.android.data.parser

import com.zoho.sheet.android.analytics.ZSAppLog
import com.zoho.sheet.android.data.OleUtilR
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.range.type.ArrayFormula
import com.zoho.sheet.android.data.workbook.range.type.DataValidation
import com.zoho.sheet.android.data.workbook.range.type.Protect
import com.zoho.sheet.android.data.workbook.range.type.SparklineData
import com.zoho.sheet.android.data.workbook.range.type.iconset.IconSetStyle
import com.zoho.sheet.android.data.workbook.range.type.ole.Button
import com.zoho.sheet.android.data.workbook.range.type.ole.ButtonImpl
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.data.workbook.range.type.ole.Image
import com.zoho.sheet.android.data.workbook.range.type.ole.SheetImageImpl
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.themes.ZSThemeColor
import com.zoho.sheet.android.utils.ZSLogger
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Bound to one workbook and one of its sheets for its whole life; every override mutates that
 * sheet. uzid stands in for workbook.getRemoteZuid() when that returns null while completing
 * relative image URLs. rsid is compared with the listener's received rsid to decide whether a zoom
 * change is announced.
 */
class WorksheetParserImpl(
    val workbook: Workbook,
    val sheet: Sheet,
    val uzid: String?,
    val rsid: String?
) :
    WorksheetParser {

    /**
     * Receives every UI notification and owns the lists that charts, images and buttons are
     * collected into. It is lateinit, so calling any method that reads it before setListener
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: ParsingCompleteListener

    /**
     * Reports whether a chart with the same "id" as this JSON, compared ignoring case, is already
     * in the sheet's chart list, so updateChartInfo does not insert it twice. A null object, a
     * missing "id" or any exception while reading yields false, which lets the chart be inserted.
     */
    private fun checkForExistingChart(chartData: JSONObject?): Boolean {
        try {
            chartData?.let {
                if (it.has("id")) {
                    sheet.getChartList().forEach { data ->
                        if (data.getChartId().equals(it.getString("id"), true)) {
                            // Non-local return from the inline forEach lambda: it leaves
                            // checkForExistingChart at the first match instead of finishing the
                            // loop.
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    /**
     * Turns each inner array into a WRangeImpl, reading the sheet id from index 4 and start row,
     * end row, start column and end column from indices 0 to 3. For example [2, 5, 1, 1, "s1"]
     * becomes sheet "s1", rows 2 to 5, column 1. The result has the input's length, and an empty
     * inner array leaves null in its slot, because getSourceRangeArray and the orientation array
     * are matched to it by position.
     */
    private fun getDestiRangeAry(destiRangeAry: JSONArray): Array<WRange<Any>?> {
        val desRangeArray = arrayOfNulls<WRange<Any>>(destiRangeAry.length())
        for (i in 0 until destiRangeAry.length()) {
            val tmpDesInfoObj = destiRangeAry.getJSONArray(i)

            if (tmpDesInfoObj.length() > 0) {
                val sheetId = tmpDesInfoObj.getString(4)
                val startRow = tmpDesInfoObj.getInt(0)
                val endRow = tmpDesInfoObj.getInt(1)
                val startCol = tmpDesInfoObj.getInt(2)
                val endCol = tmpDesInfoObj.getInt(3)
                desRangeArray[i] = WRangeImpl(sheetId, startRow, endRow, startCol, endCol)
            }
        }
        return desRangeArray
    }

    /**
     * Copies orientation strings in order; slot i belongs to destination range i, and
     * getSourceRangeArray checks for "HORIZONTAL" at the same index.
     */
    private fun getOrientationAry(orientationAry: JSONArray): Array<String?> {
        val dataRange = arrayOfNulls<String>(orientationAry.length())
        for (i in 0 until orientationAry.length()) {
            dataRange[i] = orientationAry.getString(i)
        }
        return dataRange
    }

    /**
     * Resolves each sparkline source entry into an absolute range anchored on its destination
     * range. Each entry starts as a zero range on the current sheet name; an "RNG" entry with "ch"
     * children then has its REF children read in pairs, the even one giving the start corner and
     * the odd one the end corner. Relative offsets are added to the destination's start row and
     * column, and a negative result wraps around from the workbook's maximum row or column count.
     * Entries of other types keep the 0,0,0,0 range.
     */
    private fun getSourceRangeArray(
        souRangeAry: JSONArray,
        desRangeArray: Array<WRange<Any>?>?,
        activeSheetName: String,
        orientationAry: Array<String?>?
    ): Array<WRange<Any>?> {
        var tmpDataInfoObj: JSONObject
        val dataRangeArray = arrayOfNulls<WRange<Any>>(souRangeAry.length())
        var dataObj: JSONObject
        var cellInfoObj: JSONObject
        var rObj: JSONObject
        var cObj: JSONObject
        // Declared outside the loop, so a sheet name read from one entry's "asn" stays in force
        // for later entries that carry no name of their own.
        var sheetName: String? = activeSheetName
        for (index in 0 until souRangeAry.length()) {
            tmpDataInfoObj = souRangeAry.getJSONObject(index)
            if (tmpDataInfoObj.has("v")) {
                dataObj = tmpDataInfoObj.getJSONObject("v")
                // An "asn" whose text is "null" keeps the previous name, so the range stays on the
                // active sheet or on the last named sheet.
                if (dataObj.getString("asn") != null && dataObj.getString("asn") != "null") {
                    sheetName = dataObj.getString("asn")
                }
            }
            // Placeholder filled in below. sheetName cannot be null here: it starts as the
            // non-null active sheet name and is only replaced by getString results.
            dataRangeArray[index] = WRangeImpl(
                sheetName!!,
                0,
                0,
                0,
                0
            )
            // Only entries typed "RNG" that have a "ch" array are resolved further; anything else
            // keeps the zero placeholder on the current sheet name.
            if (tmpDataInfoObj.has("t") && tmpDataInfoObj.getString("t") == "RNG") {
                if (tmpDataInfoObj.has("ch")) {
                    val array = tmpDataInfoObj.getJSONArray("ch")
                    for (cellIndex in 0 until array.length()) {
                        cellInfoObj = array.getJSONObject(cellIndex)
                        // Children not typed "REF" are skipped but still count toward the even/odd
                        // position, so the start and end children must sit at even and odd indices
                        // respectively.
                        if (cellInfoObj.has("t") && cellInfoObj.getString("t") == "REF") {
                            if (cellInfoObj.has("v")) {
                                cellInfoObj = cellInfoObj.getJSONObject("v")
                                // A REF child needs both "r" and "c" objects; otherwise it is
                                // skipped and the corner it would have set stays at its earlier
                                // value.
                                if (cellInfoObj.has("r") && cellInfoObj.has("c")) {
                                    var rowNum = 0
                                    var colNum = 0
                                    rObj = cellInfoObj.getJSONObject("r")
                                    cObj = cellInfoObj.getJSONObject("c")
                                    // An offset is read only when its "rMod" is "R"; any other
                                    // mode leaves it 0, so that corner falls exactly on the
                                    // destination's start row or column.
                                    if (rObj.has("rMod") && rObj.getString("rMod") == "R") {
                                        rowNum = rObj.getInt("v")
                                    }
                                    if (cObj.has("rMod") && cObj.getString("rMod") == "R") {
                                        colNum = cObj.getInt("v")
                                    }
                                    // den is the destination's length along its sparkline
                                    // direction: rowSpan when positive, otherwise colSpan, and 0
                                    // when there is no destination range. It is used only for the
                                    // end column of non-horizontal entries.
                                    var den = 0
                                    if (desRangeArray != null && desRangeArray[index] != null) {
                                        den = if (desRangeArray[index]!!.rowSpan > 0) {
                                            desRangeArray[index]!!.rowSpan
                                        } else {
                                            desRangeArray[index]!!.colSpan
                                        }
                                    }
                                    // Even children set the start corner from the destination's
                                    // start row and start column. Example: a destination starting
                                    // at row 4, column 10 with a relative REF of row -1 and column
                                    // -3 gives a start of (3, 7). Without a destination range the
                                    // raw offsets are used as they are.
                                    if (cellIndex % 2 == 0) {
                                        if (desRangeArray != null && desRangeArray[index] != null) {
                                            rowNum += desRangeArray[index]!!.startRow
                                        }
                                        if (desRangeArray != null && desRangeArray[index] != null) {
                                            colNum += desRangeArray[index]!!.startCol
                                        }
                                        dataRangeArray[index]!!.startRow = rowNum
                                        dataRangeArray[index]!!.startCol = colNum
                                    } else {
                                        // For a horizontal entry the end row is measured from the
                                        // destination's end row and the end column from its start
                                        // column. Otherwise the end row is measured from the start
                                        // row and den is added to the column: with the destination
                                        // above, a column offset of -3 and den 5, the end column
                                        // is 12.
                                        if (orientationAry != null && orientationAry[index] == "HORIZONTAL") {
                                            if (desRangeArray != null && desRangeArray[index] != null) {
                                                rowNum += desRangeArray[index]!!.endRow
                                            }
                                            if (desRangeArray != null && desRangeArray[index] != null) {
                                                colNum += desRangeArray[index]!!.startCol
                                            }
                                        } else {
                                            if (desRangeArray != null && desRangeArray[index] != null) {
                                                rowNum += desRangeArray[index]!!.startRow
                                            }
                                            if (desRangeArray != null && desRangeArray[index] != null) {
                                                colNum += desRangeArray[index]!!.startCol + den
                                            } else {
                                                // With no destination range den is 0, so the end
                                                // column is just the relative offset read from the
                                                // REF.
                                                colNum += den
                                            }
                                        }

                                        dataRangeArray[index]!!.endRow = rowNum
                                        dataRangeArray[index]!!.endCol = colNum
                                    }
                                    // Negative indices count back from the sheet limit: if
                                    // getMaxPermittedRows() returned 1000, a start row of -3
                                    // becomes 997. The same wrapping is applied to end rows, and
                                    // to both columns with getMaxPermittedCols(), after every REF
                                    // child.
                                    if (dataRangeArray[index]!!.startRow < 0) {
                                        dataRangeArray[index]!!.startRow = workbook.getMaxPermittedRows() + dataRangeArray[index]!!.startRow
                                    }
                                    if (dataRangeArray[index]!!.endRow < 0) {
                                        dataRangeArray[index]!!.endRow = workbook.getMaxPermittedRows() + dataRangeArray[index]!!.endRow
                                    }
                                    if (dataRangeArray[index]!!.startCol < 0) {
                                        dataRangeArray[index]!!.startCol = workbook.getMaxPermittedCols() + dataRangeArray[index]!!.startCol
                                    }
                                    if (dataRangeArray[index]!!.endCol < 0) {
                                        dataRangeArray[index]!!.endCol = workbook.getMaxPermittedCols() + dataRangeArray[index]!!.endCol
                                    }
                                    // The range is tagged with the sheet name in force for this
                                    // entry, the same name the placeholder was created with.
                                    dataRangeArray[index]!!.sheetId = sheetName!!
                                }
                            }
                        }
                    }
                }
            }
        }
        return dataRangeArray;
    }

    /**
     * True only when the workbook has an active sheet id equal to the given string; callers pass
     * the sheet's associated name as a string, and a null active id gives false.
     */
    private fun isActiveSheet(sheetId: String): Boolean{
        return workbook.getActiveSheetId() !=null && workbook.getActiveSheetId() == sheetId
    }

    /**
     * Builds a Button from a positional array: index 0 id, 1 title, 2 a column-axis position, 3 a
     * row-axis position, 4 width, 5 height and an optional 6 with action details. The positions go
     * through getColHeaderPosition and getRowHeaderPosition to find the cell, and the distance
     * from that cell's left or top edge is kept as colDiff or rowDiff.
     */
    private fun parseButtonObject(sheet: Sheet, btn: JSONArray): Button {
        val button =  ButtonImpl()
        // Default stacking order; updateImageAndButtonRanges overrides it with 999 plus the
        // button's index on a full load, or with one above the highest existing button z-index on
        // insertion.
        button.setZIndex(999)
        val btnID = btn.getString(0)

        // The numeric image id is derived from the button id string by OleUtilR.getIntValue. Zero
        // is rejected with a JSONException whose message says it would mismatch the image ids.
        // updateImageAndButtonRanges does not catch it, so it reaches that method's caller.
        val sheetImgId = OleUtilR.getIntValue(btnID)
        if (sheetImgId == 0) {
            throw  JSONException("ID CANT BE ZERO.. IT WILL MISMATCH WITH THE ORIGINAL IMAGE IDS")
        }
        button.sheetImageId = sheetImgId.toString()
        // buttonId keeps the raw string while sheetImageId holds its integer form as text; the
        // deletion branch of updateImageAndButtonRanges passes the raw string to deleteButton.
        button.buttonId = btn.getString(0)
        val title = btn.getString(1)
        button.title = title
        val startRow = btn.getInt(3)
        val startCol = btn.getInt(2)
        val button_actual_startRow = sheet.getRowHeaderPosition(startRow.toFloat())
        val button_actual_startCol = sheet.getColHeaderPosition(startCol.toFloat())
        button.startRow = button_actual_startRow
        button.startCol = button_actual_startCol
        button.width = btn.getInt(4).toFloat()
        button.height = btn.getInt(5).toFloat()
        // Worked example: if the row-axis value is 130, getRowHeaderPosition maps it to row 6 and
        // getRowTop(6) is 120, then startRow is 6 and rowDiff is 10. The column side works the
        // same way with getColumnLeft.
        val rowDiff = startRow - sheet.getRowTop(button_actual_startRow)
        val colDiff = startCol - sheet.getColumnLeft(button_actual_startCol)
        button.rowDiff = rowDiff.toFloat()
        button.colDiff = colDiff.toFloat()
        // Only a seventh element whose first string is "Macros" adds a macro, named by its second
        // string; other detail kinds are ignored.
        if (btn.length() >= 7) {
            val details = btn.getJSONArray(6)
            if (details.getString(0) == "Macros") {
                button.addMacro(details.getString(1))
            }
        }
        return button
    }

    /**
     * Builds an image from a JSON object keyed by numeric strings. Every key is optional: present
     * ones are copied into the property they are paired with below, sizes and offsets converted
     * from int to float, and absent ones leave the SheetImageImpl defaults.
     * updateImageAndButtonRanges uses it alike for full loads, inserts, moves, resizes and
     * replacements.
     */
    private fun parseImageObject(img: JSONObject):Image{
        val sheetImg = SheetImageImpl()
        if (img.has("185")) {
            sheetImg.setZIndex(img.getInt("185"))
        }
        if (img.has("187")) {
            sheetImg.width = img.getInt("187").toFloat()
        }
        if (img.has("186")) {
            sheetImg.height = img.getInt("186").toFloat()
        }
        if (img.has("200")) {
            sheetImg.actualWidth = img.getInt("200").toFloat()
        }
        if (img.has("199")) {
            sheetImg.actualHeight = img.getInt("199").toFloat()
        }
        if (img.has("188")) {
            sheetImg.startRow = img.getInt("188")
        }
        if (img.has("189")) {
            sheetImg.startCol = img.getInt("189")
        }
        if (img.has("190")) {
            sheetImg.rowDiff = img.getInt("190").toFloat()
        }
        if (img.has("191")) {
            sheetImg.colDiff = img.getInt("191").toFloat()
        }
        if (img.has("192")) {
            sheetImg.name = img.getString("192")
        }
        if (img.has("194")) {
            sheetImg.textStyleName = img.getString("194")
        }
        if (img.has("193")) {
            sheetImg.imageStyleName = img.getString("193")
        }
        if (img.has("195")) {
            // The URL text is percent-decoded as UTF-8 before use. If decoding throws
            // UnsupportedEncodingException, url and the validation flag are left unset and the
            // remaining keys are still read.
            try {
                var url: String? =
                    URLDecoder.decode(img.getString("195"), "UTF-8")
                // needsConversion will be true for images with no complete url
                var needsConversion = false
                if (!url!!.contains("https://") && !url.contains("http://")) {
                    val publishedHost = if (workbook.isPublished()
                        && workbook.getPublishData()?.isOrgPublish == false
                    ) workbook.getPublishedHost() else null
                    url = listener.getCompleteUrl(
                        workbook.getResourceId(),
                        workbook.getRemoteZuid() ?: uzid,
                        url,
                        publishedHost,
                        workbook.isExternalShare()
                    )
                    // needsConversion marks URLs that were completed here; it decides
                    // validationRequired below.
                    needsConversion = true
                }
                // URLs containing "remoteImageDisplay.do", whether complete from the start or just
                // completed, get the document id appended as a "doc" parameter and so never
                // require validation.
                if (url!!.contains("remoteImageDisplay.do")) {
                    url = url + "&doc=" + workbook.getDocId()
                    needsConversion = false
                }
                // validationRequired equals needsConversion for a workbook that is neither
                // externally shared nor published, and for one published as an org publish; it
                // stays false when externally shared or published otherwise. Example: a relative
                // path in an unpublished, unshared workbook gives true; the same path in an
                // externally shared workbook gives false.
                var validationRequired = false
                if (!workbook.isExternalShare()) {
                    if (workbook.isPublished()) {
                        if (workbook.getPublishData()?.isOrgPublish == true) {
                            validationRequired = needsConversion
                        }
                    } else {
                        validationRequired = needsConversion
                    }
                }

                // Both values are stored only after the whole decision above, so a decoding
                // failure leaves neither set.
                sheetImg.url = url
                sheetImg.setIsValidationRequired(validationRequired)
            } catch (e: UnsupportedEncodingException) {
            }
        }
        if (img.has("196")) {
            sheetImg.title = img.getString("196")
        }
        if (img.has("197")) {
            sheetImg.description = img.getString("197")
        }
        if (img.has("198")) {
            sheetImg.hyperLink = img.getString("198")
        }
        // Two ids are kept: key "201" fills id, and key "338" fills sheetImageId, the same key the
        // deletion branch of updateImageAndButtonRanges reads.
        if (img.has("201")) {
            sheetImg.id = img.getInt("201").toString()
        }
        if (img.has("338")) {
            sheetImg.sheetImageId = img.getInt("338").toString()
        }
        // The sheet name is stored only when the object names one; otherwise the image keeps
        // whatever default SheetImageImpl has.
        if (img.has("sn")) {
            sheetImg.setSheetName(img.getString("sn"))
        }
        return sheetImg
    }

    /**
     * Replaces the sheet's sparkline metadata with the given list. Each entry is an array: 0 id, 1
     * source description, 2 destination ranges, 3 property object, 4 orientations, 5 whether the
     * orientation can change. The visible cells of each sparkline are appended to
     * modifiedCellsList, which is returned so callers can accumulate across calls.
     */
    private fun parseSparklineMeta(
        metaArray: JSONArray,
        sheetId: String,
        sheet: Sheet,
        modifiedCellsList: MutableList<Any>
    ): MutableList<Any> {
        var tmpMetaInfoAry: JSONArray
        var propertyObj: JSONObject
        var sparklineData: SparklineData
        var modifiedCellsList = modifiedCellsList
        // Existing metadata is cleared before any entry is read, so a JSONException on a later
        // entry leaves the sheet with only the entries parsed before it.
        sheet.clearSparklineMeta()
        for (i in 0 until metaArray.length()) {
            tmpMetaInfoAry = metaArray.getJSONArray(i)
            sparklineData = SparklineData()
            sparklineData.id = tmpMetaInfoAry.getInt(0)
            sparklineData.sheetId = sheetId
            // Destination ranges and orientations are parsed first because getSourceRangeArray
            // anchors each source range on them by index.
            sparklineData.destinationRange = getDestiRangeAry(tmpMetaInfoAry.getJSONArray(2))
            sparklineData.orientation = getOrientationAry(tmpMetaInfoAry.getJSONArray(4))
            sparklineData.sourceRange = getSourceRangeArray(tmpMetaInfoAry.getJSONArray(1), sparklineData.destinationRange, sheetId, sparklineData.orientation)
            propertyObj = tmpMetaInfoAry.getJSONObject(3)
            setSparklineProperty(propertyObj, sparklineData)
            sparklineData.isOrientationPossible = tmpMetaInfoAry.getBoolean(5)
            // The sparkline must be registered before predicting cells, since
            // predictModifiedSparklineRanges looks it up by id in the sheet's sparkline map.
            sheet.addSparkline(sparklineData.id, sparklineData)
            modifiedCellsList = predictModifiedSparklineRanges(sheet, sparklineData.id, modifiedCellsList)
        }
        return modifiedCellsList
    }
    /**
     * Collects, as row times max columns plus column, the cells of a sparkline's destination
     * ranges on this sheet that fall inside the visible panes. It expects the sheet to have
     * viewport boundaries, asserted with !!. The list passed in is extended in place and returned.
     */
    private fun predictModifiedSparklineRanges(sheet: Sheet, sparklineId: Int, modifiedCellsList: MutableList<Any>): MutableList<Any> {
        var modifiedCellsList = modifiedCellsList
        val viewportBoundaries = sheet.getViewportBoundaries()

        // Rounds the viewport's last column up to the end of its 8-column block: 13 becomes (1 +
        // 1) × 8 − 1 = 15, 15 stays 15 and 16 becomes 23, so columns just past the visible edge
        // are included.
        val endCol = (viewportBoundaries!!.endCol / 8 + 1) * 8 - 1

        val premiumFreezeEndCol = (viewportBoundaries.freezeEndCol / 8 + 1) * 8 - 1

        // The frozen pane's rounded end is capped at the last frozen column, so with a
        // freezeEndCol of 2 and 3 frozen columns the result is min(7, 2) = 2.
        val premiumFreezeEnd = Math.min(premiumFreezeEndCol, sheet.getFreezeColumns() - 1)

        // The main viewport keeps its own start row, start column and end row; only its end column
        // is widened.
        val premiumViewPort = RangeImpl<Any>(
            viewportBoundaries.startRow, viewportBoundaries.startCol,
            viewportBoundaries.endRow, endCol
        )
        // Frozen area: with rows and columns frozen it is the corner of frozen rows over frozen
        // columns; with rows only, the frozen rows across to the rounded viewport end; with
        // columns only, the viewport rows over the frozen columns. With nothing frozen it stays
        // null and only the main viewport is checked.
        var premiumFreezeViewPort: Range<Any>? = null
        if (sheet.getFreezeColumns() > 0 && sheet.getFreezeRows() > 0) {
            premiumFreezeViewPort = RangeImpl<Any>(
                viewportBoundaries.freezeStartRow, viewportBoundaries.freezeStartCol,
                viewportBoundaries.freezeEndRow, premiumFreezeEnd
            )
        } else if (sheet.getFreezeRows() > 0) {
            premiumFreezeViewPort = RangeImpl<Any>(
                viewportBoundaries.freezeStartRow, viewportBoundaries.freezeStartCol,
                viewportBoundaries.freezeEndRow, endCol
            )
        } else if (sheet.getFreezeColumns() > 0) {
            premiumFreezeViewPort = RangeImpl<Any>(
                viewportBoundaries.startRow, viewportBoundaries.freezeStartCol,
                viewportBoundaries.endRow, premiumFreezeEnd
            )
        }
        // An id with no registered data adds no cells and returns the list unchanged, which the
        // property-update path in updateSparklineInfo relies on.
        val data = sheet.getSparklineDataMap()[sparklineId]
        var sr: Int
        var er: Int
        var sc: Int
        var ec: Int
        if (data != null) {
            val destinationRanges = data.destinationRange
            if (destinationRanges != null && destinationRanges.isNotEmpty()) {
                // Only destination ranges whose sheet id equals this sheet's associated name,
                // compared case-sensitively, contribute. Each intersection takes the larger start
                // and the smaller end; when a range misses a pane the start passes the end and
                // updateAffectedCellsList adds nothing.
                for (range in destinationRanges) {
                    if (
                        range != null &&
                        range.sheetId.equals(sheet.getAssociatedName(), ignoreCase = false)
                    ) {
                        if (premiumFreezeViewPort != null) {
                            sr = Math.max(range.startRow, premiumFreezeViewPort.startRow)
                            er = Math.min(range.endRow, premiumFreezeViewPort.endRow)
                            sc = Math.max(range.startCol, premiumFreezeViewPort.startCol)
                            ec = Math.min(range.endCol, premiumFreezeViewPort.endCol)
                            modifiedCellsList = updateAffectedCellsList(
                                sr,
                                er,
                                sc,
                                ec,
                                premiumFreezeViewPort,
                                modifiedCellsList
                            )
                            // Besides the frozen corner, the frozen-column strip (viewport rows
                            // over the frozen columns) and the frozen-row strip (frozen rows
                            // across to the rounded viewport end) are intersected too.
                            if (sheet.getFreezeColumns() > 0 && sheet.getFreezeRows() > 0) {
                                val premiumFreezeColumnViewPort: Range<Any> = RangeImpl(
                                    viewportBoundaries.startRow, viewportBoundaries.freezeStartCol,
                                    viewportBoundaries.endRow, premiumFreezeEnd
                                )
                                val sr2 = Math.max(
                                    range.startRow,
                                    premiumFreezeColumnViewPort.startRow
                                )
                                val er2 = Math.min(
                                    range.endRow,
                                    premiumFreezeColumnViewPort.endRow
                                )
                                val sc2 = Math.max(
                                    range.startCol,
                                    premiumFreezeColumnViewPort.startCol
                                )
                                val ec2 = Math.min(range.endCol, premiumFreezeColumnViewPort.endCol)
                                modifiedCellsList = updateAffectedCellsList(
                                    sr2,
                                    er2,
                                    sc2,
                                    ec2,
                                    premiumFreezeColumnViewPort,
                                    modifiedCellsList
                                )
                                val freezeColumnViewPort: Range<Any> = RangeImpl(
                                    viewportBoundaries.freezeStartRow, viewportBoundaries.startCol,
                                    viewportBoundaries.freezeEndRow, premiumViewPort.endCol
                                )
                                val sr3 =
                                    Math.max(range.startRow, freezeColumnViewPort.startRow)
                                val er3 =
                                    Math.min(range.endRow, freezeColumnViewPort.endRow)
                                val sc3 =
                                    Math.max(range.startCol, freezeColumnViewPort.startCol)
                                val ec3 = Math.min(range.endCol, freezeColumnViewPort.endCol)
                                premiumFreezeViewPort = freezeColumnViewPort
                                modifiedCellsList = updateAffectedCellsList(
                                    sr3,
                                    er3,
                                    sc3,
                                    ec3,
                                    premiumFreezeViewPort,
                                    modifiedCellsList
                                )
                            }
                        }
                        // The main, column-rounded viewport is checked for every matching
                        // destination range, frozen panes or not; cells already added from a
                        // frozen pane are skipped by updateAffectedCellsList.
                        sr = Math.max(range.startRow, premiumViewPort.startRow)
                        er = Math.min(range.endRow, premiumViewPort.endRow)
                        sc = Math.max(range.startCol, premiumViewPort.startCol)
                        ec = Math.min(range.endCol, premiumViewPort.endCol)
                        modifiedCellsList = updateAffectedCellsList(
                            sr,
                            er,
                            sc,
                            ec,
                            premiumViewPort,
                            modifiedCellsList
                        )
                    }
                }
            }
        }
        return modifiedCellsList
    }

    /**
     * Copies sparkline display properties from a JSON object; absent keys leave current values
     * untouched, so an update can carry only what changed. Each color comes either as a plain
     * string key or as an object form with "hexColor" plus optional "themeColor" name and "tint".
     * The plain string wins when both exist, and the object form is ignored when empty or missing
     * "hexColor". A null sparklineData receives nothing, though the JSON is still read and can
     * still throw.
     */
    private fun setSparklineProperty(propertyObj: JSONObject, sparklineData: SparklineData?) {
        if (propertyObj.has("sparklineColor")) {
            sparklineData?.sparklineColor =
                ZSThemeColor(propertyObj.getString("sparklineColor"))
        } else if (propertyObj.has("sparklineClrJson")) {
            val sparklineClrJson =
                propertyObj.getJSONObject("sparklineClrJson")
            if (sparklineClrJson != null && sparklineClrJson.length() > 0) {
                if (sparklineClrJson.has("hexColor")) {
                    val hexCode = sparklineClrJson.getString("hexColor")
                    // The color object is created only when sparklineData is non-null, so the
                    // null-safe assignments below then do nothing. The tint arrives as a string
                    // and is converted with toFloat.
                    val sparklineColorObj = sparklineData?.let { ZSThemeColor(hexCode) }
                    if (sparklineClrJson.has("themeColor")) {
                        sparklineColorObj?.name =
                            sparklineClrJson.getString("themeColor")
                    }
                    if (sparklineClrJson.has("tint")) {
                        sparklineColorObj?.tint =
                            sparklineClrJson.getString("tint").toFloat()
                    }
                    sparklineData?.sparklineColor = sparklineColorObj
                }
            }
        }
        // Boolean flags are read with getBoolean, which per org.json also accepts the strings
        // "true" and "false".
        if (propertyObj.has("lowPoint")) sparklineData?.hasLowPoint =
            propertyObj.getBoolean("lowPoint")
        if (propertyObj.has("markerColor")) {
            sparklineData?.markerColor =
                ZSThemeColor(propertyObj.getString("markerColor"))
        } else if (propertyObj.has("markerClrJson")) {
            val sparklineClrJson =
                propertyObj.getJSONObject("markerClrJson")
            if (sparklineClrJson != null && sparklineClrJson.length() > 0) {
                if (sparklineClrJson.has("hexColor")) {
                    val hexCode = sparklineClrJson.getString("hexColor")
                    val markerColorObj = sparklineData?.let { ZSThemeColor(hexCode) }
                    if (sparklineClrJson.has("themeColor")) {
                        markerColorObj?.name =
                            sparklineClrJson.getString("themeColor")
                    }
                    if (sparklineClrJson.has("tint")) {
                        markerColorObj?.tint =
                            sparklineClrJson.getString("tint").toFloat()
                    }
                    sparklineData?.markerColor = markerColorObj
                }
            }
        }
        if (propertyObj.has("hidden")) sparklineData?.isHidden =
            propertyObj.getBoolean("hidden")
        // Axis limits are kept as strings, unlike maxValue and minValue, which are read with
        // getInt and so lose any fraction before becoming floats.
        if (propertyObj.has("verticalAxisMinimum")) sparklineData?.verticalAxisMinimum =
            propertyObj.getString("verticalAxisMinimum")
        if (propertyObj.has("maxValue")) sparklineData?.maxValue =
            propertyObj.getInt("maxValue").toFloat()
        if (propertyObj.has("firstPointColor")) {
            sparklineData?.firstPointColor =
                ZSThemeColor(propertyObj.getString("firstPointColor"))
        } else if (propertyObj.has("firstClrJson")) {
            val sparklineClrJson =
                propertyObj.getJSONObject("firstClrJson")
            if (sparklineClrJson != null && sparklineClrJson.length() > 0) {
                if (sparklineClrJson.has("hexColor")) {
                    val hexCode = sparklineClrJson.getString("hexColor")
                    val firstColorObj = sparklineData?.let { ZSThemeColor(hexCode) }
                    if (sparklineClrJson.has("themeColor")) {
                        firstColorObj?.name =
                            sparklineClrJson.getString("themeColor")
                    }
                    if (sparklineClrJson.has("tint")) {
                        firstColorObj?.tint =
                            sparklineClrJson.getString("tint").toFloat()
                    }
                    sparklineData?.firstPointColor = firstColorObj
                }
            }
        }
        if (propertyObj.has("lastPointColor")) {
            sparklineData?.lastPointColor =
                ZSThemeColor(propertyObj.getString("lastPointColor"))
        } else if (propertyObj.has("lastClrJson")) {
            val sparklineClrJson =
                propertyObj.getJSONObject("lastClrJson")
            if (sparklineClrJson != null && sparklineClrJson.length() > 0) {
                if (sparklineClrJson.has("hexColor")) {
                    val hexCode = sparklineClrJson.getString("hexColor")
                    val colorObj = sparklineData?.let { ZSThemeColor(hexCode) }
                    if (sparklineClrJson.has("themeColor")) {
                        colorObj?.name =
                            sparklineClrJson.getString("themeColor")
                    }
                    if (sparklineClrJson.has("tint")) {
                        colorObj?.tint =
                            sparklineClrJson.getString("tint").toFloat()
                    }
                    sparklineData?.lastPointColor = colorObj
                }
            }
        }
        if (propertyObj.has("reverse")) sparklineData?.isReverse =
            propertyObj.getBoolean("reverse")
        if (propertyObj.has("highPointColor")) {
            sparklineData?.highPointColor =
                ZSThemeColor(propertyObj.getString("highPointColor"))
        } else if (propertyObj.has("highClrJson")) {
            val sparklineClrJson =
                propertyObj.getJSONObject("highClrJson")
            if (sparklineClrJson != null && sparklineClrJson.length() > 0) {
                if (sparklineClrJson.has("hexColor")) {
                    val hexCode = sparklineClrJson.getString("hexColor")
                    val highColorObj = sparklineData?.let { ZSThemeColor(hexCode) }
                    if (sparklineClrJson.has("themeColor")) {
                        highColorObj?.name =
                            sparklineClrJson.getString("themeColor")
                    }
                    if (sparklineClrJson.has("tint")) {
                        highColorObj?.tint =
                            sparklineClrJson.getString("tint").toFloat()
                    }
                    sparklineData?.highPointColor = highColorObj
                }
            }
        }
        // The sparkline type is stored as the raw string with no check against known types.
        if (propertyObj.has("sparklineType")) {
            sparklineData?.sparklineType =
                propertyObj.getString("sparklineType")
        }
        if (propertyObj.has("lastPoint")) {
            sparklineData?.hasLastPoint = propertyObj.getBoolean("lastPoint")
        }
        if (propertyObj.has("negativePoints")) {
            sparklineData?.hasNegativePoints =
                propertyObj.getBoolean("negativePoints")
        }
        if (propertyObj.has("verticalAxisMaximum")) sparklineData?.verticalAxisMaximum =
            propertyObj.getString("verticalAxisMaximum")
        if (propertyObj.has("minValue")) sparklineData?.minValue =
            propertyObj.getInt("minValue").toFloat()
        if (propertyObj.has("highPoint")) sparklineData?.hasHighPoint =
            propertyObj.getBoolean("highPoint")
        if (propertyObj.has("firstPoint")) sparklineData?.hasFirstPoint =
            propertyObj.getBoolean("firstPoint")
        if (propertyObj.has("marker")) sparklineData?.containsMarker =
            propertyObj.getBoolean("marker")
        if (propertyObj.has("negativePointColor")) {
            sparklineData?.negativePointColor =
                ZSThemeColor(propertyObj.getString("negativePointColor"))
        } else if (propertyObj.has("negativeClrJson")) {
            val sparklineClrJson =
                propertyObj.getJSONObject("negativeClrJson")
            if (sparklineClrJson != null && sparklineClrJson.length() > 0) {
                if (sparklineClrJson.has("hexColor")) {
                    val hexCode = sparklineClrJson.getString("hexColor")
                    val negColorObj = sparklineData?.let { ZSThemeColor(hexCode) }
                    if (sparklineClrJson.has("themeColor")) {
                        negColorObj?.name =
                            sparklineClrJson.getString("themeColor")
                    }
                    if (sparklineClrJson.has("tint")) {
                        negColorObj?.tint =
                            sparklineClrJson.getString("tint").toFloat()
                    }
                    sparklineData?.negativePointColor = negColorObj
                }
            }
        }
        // How empty cells are drawn is kept as the raw string sent.
        if (propertyObj.has("emptyCell")) sparklineData?.emptyCell =
            propertyObj.getString("emptyCell")
        if (propertyObj.has("showAxis")) sparklineData?.showAxis =
            propertyObj.getBoolean("showAxis")
        if (propertyObj.has("lowPointColor")) {
            sparklineData?.lowPointColor =
                ZSThemeColor(propertyObj.getString("lowPointColor"))
        } else if (propertyObj.has("lowClrJson")) {
            val sparklineClrJson = propertyObj.getJSONObject("lowClrJson")
            if (sparklineClrJson != null && sparklineClrJson.length() > 0) {
                if (sparklineClrJson.has("hexColor")) {
                    val hexCode = sparklineClrJson.getString("hexColor")
                    val lowColorObj = sparklineData?.let { ZSThemeColor(hexCode) }
                    if (sparklineClrJson.has("themeColor")) {
                        lowColorObj?.name =
                            sparklineClrJson.getString("themeColor")
                    }
                    if (sparklineClrJson.has("tint")) {
                        lowColorObj?.tint =
                            sparklineClrJson.getString("tint").toFloat()
                    }
                    sparklineData?.lowPointColor = lowColorObj
                }
            }
        }
    }

    /**
     * Adds index i × maxCols + j for each row i in sr..er and column j in sc..ec that also lies
     * inside rng, skipping indices already present. Example: with 100 maximum columns, row 3,
     * column 7 becomes 307, which updateFaultyCells decodes back with / and %. An empty
     * intersection (sr > er or sc > ec) adds nothing. The list is changed in place and also
     * returned, and some callers ignore the return value.
     */
    private fun updateAffectedCellsList(
        sr: Int,
        er: Int,
        sc: Int,
        ec: Int,
        rng: Range<Any>?,
        cells: MutableList<Any>
    ): MutableList<Any> {
        for (i in sr..er) {
            for (j in sc..ec) {
                if (rng != null && rng.containsRow(i) && rng.containsColumn(j)) {
                    val index: Int = i * workbook.getMaxPermittedCols() + j
                    // The contains check scans the whole list, so duplicates from overlapping
                    // panes and ranges are dropped at a cost that grows with the list.
                    if (!cells.contains(index))
                        cells.add(index)
                }
            }
        }
        return cells
    }

    override fun setListener(listener: ParsingCompleteListener){
        this.listener = listener
    }
    /**
     * The four ints go to RangeImpl in order, which elsewhere in this class takes start row, start
     * column, end row, end column. After shifting, the listener is told that named ranges may have
     * moved. The array must not be null: range!! asserts it.
     */
    override fun shiftCellsDown(range: JSONArray?) {
        sheet.shiftCellsDown(RangeImpl<Any>(range!!.getInt(0),
            range.getInt(1),range.getInt(2),range.getInt(3)))
        listener.onNameRangeUpdated()
    }

    /**
     * Same layout and follow-up as shiftCellsDown, shifting left.
     */
    override fun shiftCellsLeft(range: JSONArray?) {
        sheet.shiftCellsLeft(RangeImpl<Any>(range!!.getInt(0),
            range.getInt(1),range.getInt(2),range.getInt(3)))
        listener.onNameRangeUpdated()
    }

    /**
     * Same layout and follow-up as shiftCellsDown, shifting right.
     */
    override fun shiftCellsRight(range: JSONArray?) {
        sheet.shiftCellsRight(RangeImpl<Any>(range!!.getInt(0),
            range.getInt(1),range.getInt(2),range.getInt(3)))
        listener.onNameRangeUpdated()
    }

    /**
     * Same layout and follow-up as shiftCellsDown, shifting up.
     */
    override fun shiftCellsUp(range: JSONArray?) {
        sheet.shiftCellsUp(RangeImpl<Any>(range!!.getInt(0),
            range.getInt(1),range.getInt(2),range.getInt(3)))
        listener.onNameRangeUpdated()
    }

    /**
     * Sets the active cell to a one-cell range built from [row, column]: both corners use indices
     * 0 and 1.
     */
    override fun updateActiveCell(activeCell: JSONArray?) {
        sheet.setActiveCell(RangeImpl<SelectionProps>(activeCell!!.getInt(0),
            activeCell.getInt(1),activeCell.getInt(0),activeCell.getInt(1)))

    }

    /**
     * Adds each [startRow, startCol, endRow, endCol] entry as a selection, in order; nothing here
     * clears earlier selections, so the sheet's addSelection decides how they combine.
     * updateRangeHighLight reuses this.
     */
    override fun updateActiveRange(activeRange: JSONArray?) {
        for(i in  0 until activeRange!!.length()){
            val jsonArray = activeRange.getJSONArray(i)
            sheet.addSelection(RangeImpl<SelectionProps>(jsonArray.getInt(0),
                jsonArray.getInt(1),jsonArray.getInt(2),jsonArray.getInt(3)))
        }
    }

    /**
     * Stores the applied conditional styles first, then predicts affected cells from the same
     * array, so the listener redraws with the new styles in place. appliedCond is asserted
     * non-null only after the sheet has already received it.
     */
    override fun updateAppliedCondStyleName(
        appliedCond: JSONArray?,
        iconSetStyle: ArrayList<IconSetStyle>
    ) {
        sheet.initAppliedConditionalStyles(appliedCond, iconSetStyle)
        predictModifiedCFRanges(appliedCond!!,sheet)
    }

    /**
     * Gathers visible cells covered by conditional-format ranges, each entry laid out [startRow,
     * startCol, endRow, endCol], using the same rounded viewport and frozen panes as the sparkline
     * prediction. The listener is called even when the viewport is missing or parsing fails, with
     * an empty list or whatever was gathered before the error.
     */
    private fun predictModifiedCFRanges(appliedCFRange: JSONArray, sheet: Sheet) {
        val updatedCells = ArrayList<Any>()
        var affectedPremiumFreezePane : Range<Any>? = null
        val viewportBoundaries = sheet.getViewportBoundaries()
        if (viewportBoundaries != null) {
            // Rounded to the end of the 8-column block, as in predictModifiedSparklineRanges: an
            // endCol of 13 gives 15; the frozen end is then capped at the last frozen column.
            val premiumViewPortCols = (viewportBoundaries.endCol / 8 + 1) * 8 - 1
            val premiumFreezePaneCols = (viewportBoundaries.freezeEndCol / 8 + 1) * 8 - 1
            val premiumFreezePaneColsMax = Math.min(premiumFreezePaneCols, sheet.getFreezeColumns() - 1)
            val affectedPremiumViewPort: Range<Any> = RangeImpl<Any>(
                viewportBoundaries.startRow,
                viewportBoundaries.startCol,
                viewportBoundaries.endRow,
                premiumViewPortCols
            )
            if (sheet.getFreezeColumns() > 0 && sheet.getFreezeRows() > 0) {
                affectedPremiumFreezePane = RangeImpl<Any>(
                    viewportBoundaries.freezeStartRow,
                    viewportBoundaries.freezeStartCol,
                    viewportBoundaries.freezeEndRow,
                    premiumFreezePaneColsMax
                )
            } else if (sheet.getFreezeRows() > 0) {
                affectedPremiumFreezePane = RangeImpl<Any>(
                    viewportBoundaries.freezeStartRow,
                    viewportBoundaries.freezeStartCol,
                    viewportBoundaries.freezeEndRow,
                    premiumViewPortCols
                )
            } else if (sheet.getFreezeColumns() > 0) {
                affectedPremiumFreezePane = RangeImpl<Any>(
                    viewportBoundaries.startRow,
                    viewportBoundaries.freezeStartCol,
                    viewportBoundaries.endRow,
                    premiumFreezePaneColsMax
                )
            }
            var data: JSONArray?
            var startRow: Int
            var startCol: Int
            var endRow: Int
            var endCol: Int
            try {
                for (c in 0 until appliedCFRange.length()) {
                    data = appliedCFRange.getJSONArray(c)
                    startRow = data.getInt(0)
                    startCol = data.getInt(1)
                    endRow = data.getInt(2)
                    endCol = data.getInt(3)
                    // The frozen pane is checked first when one exists; the return value is
                    // ignored because updatedCells is filled in place.
                    if (affectedPremiumFreezePane != null) {
                        updateAffectedCellsList(
                            Math.max(startRow, affectedPremiumFreezePane.startRow),
                            Math.min(endRow, affectedPremiumFreezePane.endRow),
                            Math.max(startCol, affectedPremiumFreezePane.startCol),
                            Math.min(endCol, affectedPremiumFreezePane.endCol),
                            affectedPremiumFreezePane,
                            updatedCells
                        )
                        if (sheet.getFreezeColumns() > 0 && sheet.getFreezeRows() > 0) {
                            // With both rows and columns frozen, the frozen-column and frozen-row panes are covered too.
                            affectedPremiumFreezePane = RangeImpl(
                                viewportBoundaries.startRow, viewportBoundaries.freezeStartCol,
                                viewportBoundaries.endRow, premiumFreezePaneColsMax
                            )
                            updateAffectedCellsList(
                                Math.max(startRow, affectedPremiumFreezePane.startRow),
                                Math.min(endRow, affectedPremiumFreezePane.endRow),
                                Math.max(startCol, affectedPremiumFreezePane.startCol),
                                Math.min(endCol, affectedPremiumFreezePane.endCol),
                                affectedPremiumFreezePane,
                                updatedCells
                            )
                            affectedPremiumFreezePane = RangeImpl(
                                viewportBoundaries.freezeStartRow, viewportBoundaries.startCol,
                                viewportBoundaries.freezeEndRow, affectedPremiumViewPort.endCol
                            )
                            updateAffectedCellsList(
                                Math.max(startRow, affectedPremiumFreezePane.startRow),
                                Math.min(endRow, affectedPremiumFreezePane.endRow),
                                Math.max(startCol, affectedPremiumFreezePane.startCol),
                                Math.min(endCol, affectedPremiumFreezePane.endCol),
                                affectedPremiumFreezePane,
                                updatedCells
                            )
                        }
                    }
                    // Every entry is also intersected with the main viewport; cells already added
                    // from a frozen pane are not added again.
                    updateAffectedCellsList(
                        Math.max(startRow, affectedPremiumViewPort.startRow),
                        Math.min(endRow, affectedPremiumViewPort.endRow),
                        Math.max(startCol, affectedPremiumViewPort.startCol),
                        Math.min(endCol, affectedPremiumViewPort.endCol),
                        affectedPremiumViewPort,
                        updatedCells
                    )
                }
            } catch (e: JSONException) {
                // A malformed entry stops the loop; the error goes to the app log with the
                // workbook's resource id and active sheet id, and the cells found so far are still
                // sent below.
                ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
            }
        }
        listener.updateAffectedCFCells(updatedCells, workbook.getMaxPermittedCols())
    }

    /**
     * Only a "76" array rebuilds the sheet's array-formula cells: existing ones are reset first,
     * then each [startRow, startCol, endRow, endCol] entry is added. Without "76" nothing changes.
     * A JSONException partway leaves the reset plus the entries added before it.
     */
    override fun updateArrayFormulas(arrayFormulas: JSONObject?) {
        try {
            if (arrayFormulas!!.has("76")) {
                val arrayFormulaArray = arrayFormulas.getJSONArray("76")
                sheet.getArrayFormulas().reset()
                var pos: JSONArray
                for (i in 0 until arrayFormulaArray.length()) {
                    pos = arrayFormulaArray.getJSONArray(i)
                    val formulaPos: Range<ArrayFormula> = RangeImpl(
                        pos.getInt(0),
                        pos.getInt(1),
                        pos.getInt(2),
                        pos.getInt(3)
                    )
                    sheet.addArrayFormulaCells(formulaPos)
                }
            }
        }catch (e : JSONException){
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
        }
    }
    /**
     * Order matters: contents are stored before predicting affected cells, and the context menu,
     * quick functions and formula bar are refreshed last so they read the new contents.
     */
    override fun updateCellData(rowData: JSONArray?, columnData: JSONObject?, condStyle: JSONArray?) {
        sheet.setCellContents(rowData,columnData,condStyle)
        predictModifiedRange(rowData, columnData, sheet)
        listener.refreshContextMenu()
        listener.refreshQuickFunctions()
        listener.updateFormulaBarContent(sheet.getAssociatedName().toString())
    }

    /**
     * Each rowData entry is [startRow, rowCount, columnKey]; columnData maps that key to
     * [startCol, colCount] pairs. [10, 3, "a"] with a pair [2, 4] covers rows 10 to 12 and columns
     * 2 to 5. Those cells are intersected with the rounded viewport and frozen panes as in
     * predictModifiedCFRanges. The listener always receives the result, empty when viewport
     * boundaries or rowData are missing.
     */
    private fun predictModifiedRange(rowData: JSONArray?, columnData: JSONObject?, sheet: Sheet) {
        val updatedCells: ArrayList<Any> = ArrayList<Any>()
        val viewportBoundaries = sheet.getViewportBoundaries()
        if (viewportBoundaries != null) {
            var pos: JSONArray
            var data: JSONArray? = null
            val premiumViewPortCols = (viewportBoundaries.endCol / 8 + 1) * 8 - 1
            val premiumFreezePaneCols = (viewportBoundaries.freezeEndCol / 8 + 1) * 8 - 1
            val premiumFreezePaneColsMax = Math.min(premiumFreezePaneCols, sheet.getFreezeColumns() - 1)
            val affectedPremiumViewPort: Range<Any> = RangeImpl<Any>(
                viewportBoundaries.startRow,
                viewportBoundaries.startCol,
                viewportBoundaries.endRow,
                premiumViewPortCols
            )
            var affectedPremiumFreezePane: Range<Any>? = null
            if (sheet.getFreezeColumns() > 0 && sheet.getFreezeRows() > 0) {
                affectedPremiumFreezePane = RangeImpl<Any>(
                    viewportBoundaries.freezeStartRow,
                    viewportBoundaries.freezeStartCol,
                    viewportBoundaries.freezeEndRow,
                    premiumFreezePaneColsMax
                )
            } else if (sheet.getFreezeRows() > 0) {
                affectedPremiumFreezePane = RangeImpl<Any>(
                    viewportBoundaries.freezeStartRow,
                    viewportBoundaries.freezeStartCol,
                    viewportBoundaries.freezeEndRow,
                    premiumViewPortCols
                )
            } else if (sheet.getFreezeColumns() > 0) {
                affectedPremiumFreezePane = RangeImpl<Any>(
                    viewportBoundaries.startRow,
                    viewportBoundaries.freezeStartCol,
                    viewportBoundaries.endRow,
                    premiumFreezePaneColsMax
                )
            }
            if (rowData != null) {
                try {
                    for (i in 0 until rowData.length()) {
                        pos = rowData.getJSONArray(i)
                        val sr: Int = pos.getInt(0)
                        // er is the offset to the last row (count minus one), so the last row is
                        // sr + er, not er; ec below works the same way for columns.
                        val er: Int = pos.getInt(1) - 1
                        if (columnData != null) {
                            // A key missing from columnData throws JSONException, which ends the
                            // loop; cells collected before it are still reported. With columnData
                            // null, data stays null and no cells are added.
                            data = columnData.getJSONArray(pos.getString(2))
                        }
                        if (data != null) {
                            for (j in 0 until data.length()) {
                                val colPos: JSONArray = data.getJSONArray(j)
                                val sc: Int = colPos.getInt(0)
                                val ec: Int = colPos.getInt(1) - 1
                                if (affectedPremiumFreezePane != null) {
                                    updateAffectedCellsList(
                                        Math.max(sr, affectedPremiumFreezePane.startRow),
                                        Math.min(sr + er, affectedPremiumFreezePane.endRow),
                                        Math.max(sc, affectedPremiumFreezePane.startCol),
                                        Math.min(sc + ec, affectedPremiumFreezePane.endCol),
                                        affectedPremiumFreezePane,
                                        updatedCells
                                    )
                                    if (sheet.getFreezeColumns() > 0 && sheet.getFreezeRows() > 0) {
                                        // With both rows and columns frozen, the frozen-column and frozen-row panes are covered too.
                                        affectedPremiumFreezePane = RangeImpl(
                                            viewportBoundaries.startRow, viewportBoundaries.freezeStartCol,
                                            viewportBoundaries.endRow, premiumFreezePaneColsMax
                                        )
                                        updateAffectedCellsList(
                                            Math.max(sr, affectedPremiumFreezePane.startRow),
                                            Math.min(sr + er, affectedPremiumFreezePane.endRow),
                                            Math.max(sc, affectedPremiumFreezePane.startCol),
                                            Math.min(sc + ec, affectedPremiumFreezePane.endCol),
                                            affectedPremiumFreezePane,
                                            updatedCells
                                        )
                                        affectedPremiumFreezePane = RangeImpl(
                                            viewportBoundaries.freezeStartRow, viewportBoundaries.startCol,
                                            viewportBoundaries.freezeEndRow, affectedPremiumViewPort.endCol
                                        )
                                        updateAffectedCellsList(
                                            Math.max(sr, affectedPremiumFreezePane.startRow),
                                            Math.min(sr + er, affectedPremiumFreezePane.endRow),
                                            Math.max(sc, affectedPremiumFreezePane.startCol),
                                            Math.min(sc + ec, affectedPremiumFreezePane.endCol),
                                            affectedPremiumFreezePane,
                                            updatedCells
                                        )
                                    }
                                }
                                // The main viewport is intersected for every column pair, frozen
                                // panes or not.
                                updateAffectedCellsList(
                                    Math.max(sr, affectedPremiumViewPort.startRow),
                                    Math.min(sr + er, affectedPremiumViewPort.endRow),
                                    Math.max(sc, affectedPremiumViewPort.startCol),
                                    Math.min(sc + ec, affectedPremiumViewPort.endCol),
                                    affectedPremiumViewPort,
                                    updatedCells
                                )
                            }
                        }
                    }
                } catch (e: JSONException) {
                    ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
                }
            }
        }
        listener.updateAffectedCells(updatedCells, workbook.getMaxPermittedCols())
    }

    /**
     * Applies chart changes through a ChartParser bound to this sheet's name. Keys run in a fixed
     * order: metadata, two insertion lists, resize, delete, move, two edit lists (the second
     * passes false to editChart) and modify. Parsed charts are added to lists owned by the
     * listener, which must return ArrayList instances for the casts to succeed. Insertions and
     * deletions are announced for any sheet; metadata, resize, move, edit and modify only for the
     * active sheet.
     */
    override fun updateChartInfo(chartInfo: JSONObject?) {
        try {
            val parser = ChartParser(workbook, sheet.getAssociatedName().toString())
            ZSLogger.LOGD("Values >>> ", "ChartValues >>>> ${chartInfo?.keys()} ${sheet.getAssociatedName()}")
            if (chartInfo!!.has("76")) {
                // The "76" value must be a JSONObject for this cast; setChartMeta takes it whole.
                parser.setChartMeta(chartInfo.get("76") as JSONObject)
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    listener.initChartData()
                }
            }
            if (chartInfo.has("48")) {
                val chartArray = chartInfo.get("48") as JSONArray
                var chartObj: ChartData
                for (i in 0 until chartArray.length()) {
                    try {
                        // Charts whose id is already in the sheet are skipped. A JSONException for
                        // one chart is logged and the loop moves on, unlike the other keys, where
                        // an error abandons the rest of the update.
                        if (!checkForExistingChart(chartArray.get(i) as JSONObject)) {
                            chartObj = parser.insertChart(chartArray.get(i) as JSONObject)
                            (listener.getInsertedCharts() as ArrayList<ChartData?>).add(chartObj)
                        }
                    } catch (e: JSONException) {
                        ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
                    }
                }
                // Called once per insertion key even when every chart was skipped or failed.
                listener.insertChart(sheet.getAssociatedName().toString())
            }
            if (chartInfo.has("45")) {
                val chartArray = chartInfo.get("45") as JSONArray
                var chartObj: ChartData
                for (i in 0 until chartArray.length()) {
                    try {
                        if (!checkForExistingChart(chartArray.get(i) as JSONObject)) {
                            chartObj = parser.insertChart(chartArray.get(i) as JSONObject)
                            (listener.getInsertedCharts() as ArrayList<ChartData?>).add(chartObj)
                        }
                    } catch (e: JSONException) {
                        ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
                    }
                }
                listener.insertChart(sheet.getAssociatedName().toString())
            }
            if (chartInfo.has("83")) {
                val resizeChartArray =
                    chartInfo.get("83") as JSONArray
                for (i in 0 until resizeChartArray.length()) {
                    val resizeChart =
                        resizeChartArray.get(i) as JSONObject
                    // Each resize result is queued for the listener as returned; the listener is
                    // notified only for the active sheet.
                    val resizeData =  parser.resizeChart(resizeChart)
                    (listener.getResizedCharts() as ArrayList<ChartData?>).add(resizeData)
                }
                if (isActiveSheet(sheet.getAssociatedName().toString())) {
                    listener.resizeChart(sheet.getAssociatedName().toString())
                }
            }
            if (chartInfo.has("49")) {
                val deleteChart = chartInfo.get("49") as JSONArray
                val ids = arrayOfNulls<String>(deleteChart.length())
                for (i in 0 until deleteChart.length()) {
                    ids[i] = parser.deleteChart(deleteChart.get(i) as JSONObject)
                }
                // Every deleteChart result must be non-null: requireNoNulls throws
                // IllegalArgumentException otherwise, which the JSONException handler does not
                // catch.
                listener.deleteChart(sheet.getAssociatedName().toString(),ids.requireNoNulls())
            }
            if (chartInfo.has("52")) {
                val moveChart = chartInfo.get("52") as JSONArray
                for (i in 0 until moveChart.length()) {
                    // Moved charts are queued in the listener's moved list before the single
                    // notification after the loop.
                    val data = parser.moveChart(moveChart.get(i) as JSONObject)
                    (listener.getMovedCharts() as ArrayList<ChartData?>).add(data)
                }
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    listener.moveChart(sheet.getAssociatedName().toString())
                }
            }
            if (chartInfo.has("202")) {
                val editChartData =
                    chartInfo.get("202") as JSONArray
                for (i in 0 until editChartData.length()) {
                    val editChartObj =
                        parser.editChart(editChartData.get(i) as JSONObject, true)
                    // editChart can return an empty array, which is not queued for the listener.
                    if (editChartObj.isNotEmpty()) {
                        (listener.getChartEditData() as ArrayList<Array<String?>?>).add(editChartObj)
                    }
                }
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    listener.editChart(sheet.getAssociatedName().toString())
                }
            }
            if (chartInfo.has("266")) {
                val changeChartArray =
                    chartInfo.get("266") as JSONArray
                for (i in 0 until changeChartArray.length()) {
                    val changeChart =
                        changeChartArray.getJSONObject(i)
                    // Modified charts go into their own listener list, separate from edits, and
                    // are announced with modifyChart.
                    val changeData =  parser.modifyChart(changeChart)
                    (listener.getModifiedCharts() as ArrayList<ChartData?>).add(changeData)
                }
                if (isActiveSheet(sheet.getAssociatedName().toString())) {
                    listener.modifyChart(sheet.getAssociatedName().toString())
                }
            }
            if (chartInfo.has("265")) {
                val editChartData =
                    chartInfo.get("265") as JSONArray
                for (i in 0 until editChartData.length())
                {
                    val editChartObj =
                        parser.editChart(editChartData.get(i) as JSONObject, false)
                    if (editChartObj.isNotEmpty())
                    {
                        (listener.getChartEditData() as ArrayList<Array<String?>?>).add(editChartObj)
                    }
                }
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    listener.editChart(sheet.getAssociatedName().toString())
                }
            }
        } catch (e: JSONException) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
        }
    }

    /**
     * Applies checkbox ranges in a fixed order: "76" hands its array to initCheckboxRanges, then
     * "47" removes and "45" adds each [startRow, startCol, endRow, endCol] range. A JSONException
     * stops processing and is logged.
     */
    override fun updateCheckBoxRanges(checkboxedRanges: JSONObject?) {
        try {
            if (checkboxedRanges!!.has("76")) {
                sheet.initCheckboxRanges(checkboxedRanges.getJSONArray("76"))
            }
            if (checkboxedRanges.has("47")) {
                val deleteChBoxRangeArray = checkboxedRanges.getJSONArray("47")
                for (i in 0 until deleteChBoxRangeArray.length()) {
                    val tmpDeleteCheckboxRange = deleteChBoxRangeArray.getJSONArray(i)
                    sheet.removeCheckbox(
                        RangeImpl(
                            tmpDeleteCheckboxRange.getInt(0),
                            tmpDeleteCheckboxRange.getInt(1),
                            tmpDeleteCheckboxRange.getInt(2),
                            tmpDeleteCheckboxRange.getInt(3)
                        )
                    )
                }
            }
            if (checkboxedRanges.has("45")) {
                val insertChBoxRangeArray = checkboxedRanges.getJSONArray("45")
                for (i in 0 until insertChBoxRangeArray.length()) {
                    val tmpInsertCheckboxRange = insertChBoxRangeArray.getJSONArray(i)
                    sheet.addCheckBox(
                        RangeImpl(
                            tmpInsertCheckboxRange.getInt(0),
                            tmpInsertCheckboxRange.getInt(1),
                            tmpInsertCheckboxRange.getInt(2),
                            tmpInsertCheckboxRange.getInt(3)
                        )
                    )
                }
            }
            checkboxedRanges.has("46")
        } catch (e: JSONException) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
        }
    }


    /**
     * Column width changes: each entry passes its first two ints unchanged and resolves its third,
     * a string key, to a width through workbook.getColumnDimension. Insert entries with fewer than
     * three values and delete entries with fewer than two are skipped. Named ranges are refreshed
     * once after all inserts but once per delete entry. The selection box is refreshed only if
     * some branch ran and this is the active sheet. JSONExceptions are not caught here.
     */
    override fun updateColumnHeaders(colHeaders: JSONObject?) {

        var sheetColumnsFlag = false
        if (colHeaders!!.has("76")) {
            val colHeaderArray = colHeaders.getJSONArray("76")
            for (i in 0 until colHeaderArray.length()) {
                val date = colHeaderArray.getJSONArray(i)
                sheet.setColumnDimension(
                    date.getInt(0),
                    date.getInt(1),
                    workbook.getColumnDimension(
                        date.getString(2)
                    ).toFloat()
                )
            }
            sheetColumnsFlag = true
        }
        if (colHeaders.has("83")) {
            val resizeColData = colHeaders.getJSONArray("83")
            for (i in 0 until resizeColData.length()) {
                val date = resizeColData.getJSONArray(i)
                sheet.resizeColumn(
                    date.getInt(0), date.getInt(1),
                    workbook.getColumnDimension(date.getString(2)).toFloat().toFloat()
                )
            }
            sheetColumnsFlag = true
        }
        if (colHeaders.has("48")) {
            val insertColData =
                colHeaders.getJSONArray("48")
            sheetColumnsFlag = true
            for (i in 0 until insertColData.length()) {
                val date = insertColData.getJSONArray(i)
                if (date.length() > 2) {
                    sheet.insertColumn(
                        date.getInt(0),
                        date.getInt(1),
                        workbook.getColumnDimension(
                            date.getString(2)
                        ).toFloat()
                    )
                }
            }
            // Inserting columns can move named ranges, so the listener hears of it after the whole
            // insert list.
            listener.onNameRangeUpdated()
        }
        if (colHeaders.has("49")) {
            val deleteColArray =
                colHeaders.getJSONArray("49")
            for (i in 0 until deleteColArray.length()) {
                val date = deleteColArray.getJSONArray(i)
                if (date.length() > 1) {
                    sheet.deleteColumn(date.getInt(0), date.getInt(1))
                }
                // Called for every delete entry, including entries too short to delete anything.
                listener.onNameRangeUpdated()
            }
            sheetColumnsFlag = true
        }
        if (sheetColumnsFlag && isActiveSheet(sheet.getAssociatedName().toString())) {
            listener.refreshSelectionBox(sheet.getAssociatedName().toString())
        }
    }

    /**
     * Only the first key present is handled, checked in the order shown, because of the when.
     * Style names go through workbook.getMappedStyleName and are asserted non-null, so every name
     * must have a mapping. "45" and "46" both call addColStyle.
     */
    override fun updateColumnLevelCellStyles(colLevelCellStyles: JSONObject?) {
        try {
            when {
                colLevelCellStyles!!.has("76") -> {
                    val colStyleArray =
                        colLevelCellStyles.getJSONArray("76")
                    sheet.initColLevelStyles(colStyleArray)
                }
                colLevelCellStyles.has("45") -> {
                    val updateColLevStyle =
                        colLevelCellStyles.getJSONArray("45")
                    for (i in 0 until updateColLevStyle.length()) {
                        val tmpStyleObj = updateColLevStyle.getJSONArray(i)
                        sheet.addColStyle(tmpStyleObj.getInt(0), tmpStyleObj.getInt(1), workbook.getMappedStyleName(tmpStyleObj.getString(2))!!)
                    }
                }
                colLevelCellStyles.has("47") -> {
                    val delColLevStyle =
                        colLevelCellStyles.getJSONArray("47")
                    for (i in 0 until delColLevStyle.length()) {
                        val tmpStyleObj = delColLevStyle.getJSONArray(i)
                        sheet.removeColLevelStyle(tmpStyleObj.getInt(0), tmpStyleObj.getInt(1), workbook.getMappedStyleName(tmpStyleObj.getString(2))!!)
                    }
                }
                colLevelCellStyles.has("46") -> {
                    val instColStyle =
                        colLevelCellStyles.getJSONArray("46")
                    for (i in 0 until instColStyle.length()) {
                        val tmpStyleObj = instColStyle.getJSONArray(i)
                        sheet.addColStyle(tmpStyleObj.getInt(0), tmpStyleObj.getInt(1), workbook.getMappedStyleName(tmpStyleObj.getString(2))!!)
                    }
                }
                colLevelCellStyles.has("79") -> {
                    val updateStyles =colLevelCellStyles.getJSONArray("79")
                    for (i in 0 until updateStyles.length()) {
                        val tmpStyleObj = updateStyles.getJSONArray(i)
                        // Synchronising entries use the same [start, second int, style name]
                        // layout as the other keys.
                        sheet.syncColLevelStyles(tmpStyleObj.getInt(0), tmpStyleObj.getInt(1), workbook.getMappedStyleName(tmpStyleObj.getString(2))!!)
                    }
                }
            }
        } catch (e: JSONException) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
        }
    }

    /**
     * Only the "76" array is read, handed whole to initConditionalformatRanges; no affected cells
     * are predicted here.
     */
    override fun updateConditionalFormat(conditionalFormats: JSONObject?) {
        try {
            if (conditionalFormats!!.has("76")) {
                sheet.initConditionalformatRanges(
                    conditionalFormats.getJSONArray(
                        "76"
                    )
                )
            }
        } catch (e: JSONException) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
        }
    }

    /**
     * Handles "47" before "76". Under "47" the array itself is one range [startRow, startCol,
     * endRow, endCol], not a list, and an empty array removes nothing.
     */
    override fun updateDataValidation(dataValidations: JSONObject?) {
        try {
            if (dataValidations!!.has("47")) {
                val deleteDvArray =
                    dataValidations.getJSONArray("47")
                if (deleteDvArray.length() > 0) {
                    val range = RangeImpl<DataValidation>(
                        deleteDvArray.getInt(0),
                        deleteDvArray.getInt(1),
                        deleteDvArray.getInt(2),
                        deleteDvArray.getInt(3)
                    )
                    sheet.removeDataValidationRange(range)
                }
            }
            if (dataValidations.has("76")) {
                val initDvArray =
                    dataValidations.getJSONArray("76")
                var sRow: Int
                var eRow: Int
                var sCol: Int
                var eCol: Int
                var titleText: String
                var messageText: String
                var dvType: String
                // Each "76" entry holds 0 to 3 the range, 4 title, 5 message, 6 type, 8 a flag for
                // index 9, and 10 ascending sort. Index 7 is not read here. Any earlier rule for
                // the same range is removed before this one is added.
                for (i in 0 until initDvArray.length()) {
                    val dvObject = initDvArray.getJSONArray(i)
                    sRow = dvObject.getInt(0)
                    sCol = dvObject.getInt(1)
                    eRow = dvObject.getInt(2)
                    eCol = dvObject.getInt(3)
                    titleText = dvObject.getString(4)
                    messageText = dvObject.getString(5)
                    dvType = dvObject.getString(6)
                    val dvRange  : Range<DataValidation> =
                        RangeImpl(sRow,sCol,eRow,eCol)
                    val dvProperty =  DataValidation(true, titleText, messageText, dvType)
                    dvRange.property = dvProperty
                    sheet.removeDataValidationRange(dvRange)
                    sheet.addDataValidationRange(dvRange)
                    // With more than 8 values: flag true means index 9 is text, a formula when it
                    // contains "=" (for example "=A1:A5") and a plain range otherwise; flag false
                    // means index 9 is an array whose strings become the allowed list. The
                    // property is filled after the range was added.
                    if (dvObject.length() > 8) {
                        if (dvObject.getBoolean(8)) {
                            val rangeString = dvObject.getString(9)
                            if (rangeString.contains("=")) {
                                dvProperty.isFormulaRange = true
                                dvProperty.formulaRange = dvObject.getString(9)
                            } else if (dvObject.getString(9) != null) {
                                dvProperty.validDataRange = dvObject.getString(9)
                            }
                        } else {
                            val rangeArray = dvObject.getJSONArray(9)
                            val range: ArrayList<String> =
                                ArrayList()
                            for (j in 0 until rangeArray.length()) {
                                range.add(rangeArray.getString(j))
                            }
                            dvProperty.validDataList = range
                        }
                    }
                    // The sort flag is read only when an eleventh value exists; otherwise
                    // DataValidation keeps its own default.
                    if (dvObject.length() > 10) {
                        dvProperty.isSortedAscending = dvObject.getBoolean(10)
                    }
                }
            }
        } catch (e: JSONException) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
        }
    }

    /**
     * Each entry is a cell index encoded as row times max columns plus column, the encoding
     * updateAffectedCellsList uses; with 100 columns, 307 marks row 3, column 7. faultyCells is
     * asserted non-null and JSONExceptions are not caught.
     */
    override fun updateFaultyCells(faultyCells: JSONArray?, isCFRangeFaulty : Boolean) {
        var cell : Int
        for (i in 0 until faultyCells!!.length()) {
            cell = faultyCells.getInt(i)
            sheet.setCellFaulty(
                cell / workbook.getMaxPermittedCols(),
                cell % workbook.getMaxPermittedCols(),
                isCFRangeFaulty
            )
        }
    }

    override fun updateFaultyRange(range: Range<Any>, isCFRangeFaulty: Boolean) {
        sheet.setRangeFaulty(range,isCFRangeFaulty)
    }

    /**
     * A "62" array means a filter is applied: its column ints, "63" as [a, b] pairs and "65" as
     * ints go to updateFilter with true, each empty or absent array becoming null. Without "62"
     * the filter is cleared with false and nulls. The selection box is refreshed for the active
     * sheet, then onFilterUpdated follows unless a JSONException stopped the method first.
     */
    override fun updateFilterDetails(filterDetails: JSONObject?) {
        try {
            var isFilterApplied = false
            if(filterDetails!!.has("62")) {
                val createFilterArray = filterDetails.getJSONArray("62")
                var filterCol: IntArray? = null
                if(createFilterArray.length()>0){
                    filterCol = IntArray(createFilterArray.length())
                    for(i in 0 until createFilterArray.length()){
                        filterCol[i] = createFilterArray.getInt(i)
                    }
                }
                var criteriaArray : JSONArray? = null
                if(filterDetails.has("63")){
                    criteriaArray = filterDetails.getJSONArray("63")
                }

                // Criteria are kept as two-int rows, only the first two values of each inner array
                // being read.
                var criteria : Array<IntArray>? = null
                if(criteriaArray!=null &&criteriaArray.length()!=0){
                    criteria = Array(criteriaArray.length()){ IntArray(2)}
                    for(i in 0 until criteriaArray.length()) {
                        val tmpCriteriaArray = criteriaArray.getJSONArray(i)
                        criteria[i][0] = tmpCriteriaArray.getInt(0)
                        criteria[i][1] = tmpCriteriaArray.getInt(1)
                    }
                }
                var filterArray : JSONArray? = null
                if (filterDetails.has("65")){
                    filterArray = filterDetails.getJSONArray("65")
                }
                var filterData : IntArray? = null
                if(filterArray!=null&&filterArray.length()!= 0){
                    filterData = IntArray(filterArray.length())
                    for(i in 0 until filterArray.length()) {
                        filterData[i] = filterArray.getInt(i)
                    }
                }
                sheet.updateFilter(true, filterCol, criteria, filterData)
                isFilterApplied = true
            } else {
                sheet.updateFilter(false, null, null, null)
            }
            if(isActiveSheet(sheet.getAssociatedName().toString())) {
                listener.refreshSelectionBox(sheet.getAssociatedName().toString())
            }
            listener.onFilterUpdated(isFilterApplied)
        } catch (e : JSONException){
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
        }
    }

    /**
     * Only "76" is read, as one range [startRow, startCol, endRow, endCol] handed to
     * updateFormRange.
     */
    override fun updateFormRange(formRanges: JSONObject?) {
        try {
            if(formRanges!!.has("76")){
                val initFormArray = formRanges.getJSONArray("76")
                val range : Range<Any> = RangeImpl<Any>(initFormArray.getInt(0),
                    initFormArray.getInt(1),initFormArray.getInt(2),initFormArray.getInt(3))
                sheet.updateFormRange(range)
            }
        }catch (e : JSONException){
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
        }
    }

    /**
     * With "76" the sheet is frozen without notifying anyone; "46", checked only when "76" is
     * absent, freezes and, if this is the active sheet, asks the listener to redraw the panes.
     * Both pass their first two ints to sheet.freeze.
     */
    override fun updateFreezePanes(freezePanes: JSONObject?) {
        try {
            if (freezePanes!!.has("76")) {
                val initFreezeArray = freezePanes.getJSONArray(
                    "76"
                )
                sheet.freeze(initFreezeArray.getInt(0),initFreezeArray.getInt(1))
            } else if (freezePanes.has("46")) {
                val updateFreezeArray = freezePanes.getJSONArray(
                    "46"
                )
                sheet.freeze(updateFreezeArray.getInt(0),updateFreezeArray.getInt(1))
                if(workbook.getActiveSheetId() == sheet.getAssociatedName().toString()) {
                    listener.updateFreezePanes(sheet.getAssociatedName().toString())
                }
            }
        } catch (e: JSONException) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
        }
    }

    /**
     * Only "lr-tb" and "rl-tb" change the direction; any other value, null included, leaves it as
     * it was, yet the listener is told of a direction change regardless.
     */
    override fun updateGridDirection(direction: String?) {
        when(direction){
            "lr-tb"-> sheet.setRtl(false)
            "rl-tb"-> sheet.setRtl(true)
        }
        listener.setChangeDirection(true)
    }

    override fun updateGridLineColor(gridLineColor: String) {
        sheet.setGridLineColor(gridLineColor)
        listener.updateGrid()
    }

    override fun updateGridlineVisibility(visible: Boolean) {
        sheet.setGridlineVisible(visible)
        listener.updateGrid()
    }

    /**
     * Handles hidden columns under three keys, each in its own try so one failing key does not
     * stop the next. "76" hides each [startCol, count] pair; "45" hides too and moves the active
     * range off the hidden block; "47" resizes and shows columns again. sheetColumnsFlag is set
     * once a key's array is read, and only then, on the active sheet, are visibility and selection
     * refreshed.
     */
    override fun updateHiddenColumns(hiddenColumns: JSONObject?) {

        var sheetColumnsFlag = false
        //initiating hidden columns
        if (hiddenColumns!!.has("76")) {
            try {
                val hiddenColArray =
                    hiddenColumns.getJSONArray("76")
                sheetColumnsFlag = true
                for (i in 0 until hiddenColArray.length()) {
                    val sc = hiddenColArray.getJSONArray(i)
                    sheet.hideColumn(sc.getInt(0), sc.getInt(1))
                }
            } catch (e: JSONException) {
                ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
            }
        }

        //hidden columns on update
        if (hiddenColumns.has("45")) {
            try {
                val updatedCols = hiddenColumns.getJSONArray("45")
                sheetColumnsFlag = true
                for (i in 0 until updatedCols.length()) {
                    val colData: JSONArray = updatedCols.getJSONArray(i)
                    sheet.hideColumn(colData.getInt(0), colData.getInt(1))
                    // The active range becomes one column spanning all rows next to the hidden
                    // block. Example: [4, 2] hides columns 4 and 5, so the search starts after
                    // column 5; if 5 is the last permitted column or no visible column follows,
                    // the nearest visible column before 4 is used instead.
                    val hiddenColsRange: Range<Any> = RangeImpl<Any>(
                        0,
                        colData.getInt(0),
                        workbook.getMaxPermittedRows() - 1,
                        colData.getInt(0) + colData.getInt(1) - 1
                    )
                    var visibleCol: Int = sheet.getNextVisibleColumn((hiddenColsRange.endCol))
                    if (hiddenColsRange.endCol >= workbook.getMaxPermittedCols() - 1 || visibleCol == -1) {
                        visibleCol = sheet.getPrevVisibleColumn((hiddenColsRange.startCol))
                    }
                    hiddenColsRange.startCol = visibleCol
                    hiddenColsRange.endCol = visibleCol
                    listener.updateActiveRange(sheet.getAssociatedName().toString(),hiddenColsRange)
                }
            } catch (e: JSONException) {
                ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
            }
        }
        if (hiddenColumns.has("47")) {
            // Errors here are kept rather than logged at once: a failure reading the "47" array
            // skips the loop, and a failure inside it stops at that entry; either way one
            // exception is logged after the loop.
            var array: JSONArray? = null
            var exception: JSONException? = null
            try {
                array = hiddenColumns.getJSONArray("47")
                sheetColumnsFlag = true
            } catch (e: JSONException) {
                exception = e
            }
            var hidColumnObject1: JSONArray
            //unhiding hidden columns
            if(array!=null) {
                for (i in 0 until array.length()) {
                    try {
                        hidColumnObject1 = array.getJSONArray(i)
                        // Entries need at least three values: two ints and a width key resolved
                        // through workbook.getColumnDimension. The column object is resized before
                        // showColumn, both with the same width.
                        if (hidColumnObject1.length() > 2) {
                            sheet.getColObject().resize(
                                hidColumnObject1.getInt(0), hidColumnObject1.getInt(1),
                                workbook.getColumnDimension(
                                    hidColumnObject1.getString(2)
                                ).toFloat()
                            )
                            sheet.showColumn(
                                hidColumnObject1.getInt(0), hidColumnObject1.getInt(1),
                                workbook.getColumnDimension(
                                    hidColumnObject1.getString(2)
                                ).toFloat()
                            )
                        }
                    } catch (e: JSONException) {
                        exception = e
                        break
                    }
                }
            }
            if (exception != null) {
                ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + exception.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
            }
        }
        if (sheetColumnsFlag && isActiveSheet(sheet.getAssociatedName().toString())) {
            listener.refreshVisibilityChange()
            listener.refreshSelectionBox(sheet.getAssociatedName().toString())
        }
    }

    /**
     * Row counterpart of updateHiddenColumns with the same three keys and error handling; heights
     * come from workbook.getRowDimension, and the active range moves to a full-width row beside
     * the hidden block.
     */
    override fun updateHiddenRows(hiddenRows: JSONObject?) {
        var sheetRowsFlag = false
        if (hiddenRows!!.has("76")) {
            try {
                val hiddenRowsArray =
                    hiddenRows.getJSONArray("76")
                sheetRowsFlag = true
                for (i in 0 until hiddenRowsArray.length()) {
                    val sc = hiddenRowsArray.getJSONArray(i)
                    sheet.hideRow(sc.getInt(0), sc.getInt(1))
                }
            } catch (e: JSONException) {
                ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
            }

        }
        if (hiddenRows.has("45")) {
            try {
                val updatedRows =
                    hiddenRows.getJSONArray("45")
                sheetRowsFlag = true
                for (i in 0 until updatedRows.length()) {
                    val rowData: JSONArray = updatedRows.getJSONArray(i)
                    sheet.hideRow(rowData.getInt(0), rowData.getInt(1))
                    // Example: [7, 3] hides rows 7 to 9; the next visible row after 9 becomes the
                    // active row, or the nearest visible row before 7 when 9 is the last permitted
                    // row or nothing visible follows.
                    val hiddenRowsRange: Range<Any> = RangeImpl<Any>(
                        rowData.getInt(0),
                        0,
                        rowData.getInt(0) + rowData.getInt(1) - 1,
                        workbook.getMaxPermittedCols() - 1
                    )
                    var visibleRow: Int = sheet.getNextVisibleRow(hiddenRowsRange.endRow)
                    if (hiddenRowsRange.endRow >= workbook.getMaxPermittedRows() - 1 || visibleRow == -1) {
                        visibleRow = sheet.getPrevVisibleRow(hiddenRowsRange.startRow)
                    }
                    hiddenRowsRange.startRow = visibleRow
                    hiddenRowsRange.endRow = visibleRow
                    listener.updateActiveRange(
                        sheet.getAssociatedName().toString(),
                        hiddenRowsRange
                    )
                }
            } catch (e: JSONException) {
                ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
            }

        }

        if (hiddenRows.has("47")) {

            var array : JSONArray? = null
            var exception: JSONException? = null
            try {
                array = hiddenRows.getJSONArray("47")
                sheetRowsFlag = true
            } catch (e: JSONException) {
                exception = e
            }
            if (array != null) {
                var hidRowObject: JSONArray
                for (i in 0 until array.length()) {
                    try {
                        hidRowObject = array.getJSONArray(i)
                        // Like columns, an entry shows rows only with a height key at index 2;
                        // shorter entries are passed over silently.
                        if (hidRowObject.length() > 2) {

                            sheet.getRowObject().resize(
                                hidRowObject.getInt(0), hidRowObject.getInt(1),
                                workbook.getRowDimension(
                                    hidRowObject.getString(2)
                                ).toFloat()
                            )
                            sheet.showRow(
                                hidRowObject.getInt(0), hidRowObject.getInt(1),
                                workbook.getRowDimension(
                                    hidRowObject.getString(2)
                                ).toFloat()
                            )
                        }
                    } catch (e: JSONException) {
                        exception = e
                        break
                    }
                }
            }
            if (exception != null) {
                ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + exception.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
            }
        }
        if (sheetRowsFlag && isActiveSheet(sheet.getAssociatedName().toString())) {
            listener.refreshVisibilityChange()
            listener.refreshSelectionBox(sheet.getAssociatedName().toString())
        }
    }

    /**
     * Images and buttons are read from separate responses. A "76" array in either starts a full
     * load; the image response without "76" is applied item by item, and the button response
     * without "76" by its first matching key. Nothing here catches JSONException, so a bad entry,
     * or a button id that maps to zero, reaches the caller.
     */
    override fun updateImageAndButtonRanges(imgResponse: JSONObject?, btnResponse: JSONObject?) {
        // Full load: every image, then every button, is parsed into one list and passed to
        // initImageRangeManager; the listener hears of it only for the active sheet.
        if ((imgResponse != null && (imgResponse.has("76")))
            || (btnResponse != null && (btnResponse.has("76")))
        ) {
            val modifiedImages = ArrayList<Image>()
            if (imgResponse != null &&  imgResponse.has("76")) {
                val imagesArray =
                    imgResponse.getJSONArray("76")
                for (image in 0 until imagesArray.length()) {
                    val imageObj = imagesArray.getJSONObject(image)
                    modifiedImages.add(parseImageObject(imageObj))
                }
            }
            if (btnResponse != null && (btnResponse.has("76"))) {
                val buttonArr = btnResponse.getJSONArray("76")
                for (i in 0 until buttonArr.length()) {
                    val btn = buttonArr.getJSONArray(i)
                    val button = parseButtonObject(sheet, btn)
                    // Buttons stack above the default in arrival order, starting at 999.
                    button.setZIndex(i + 999)
                    modifiedImages.add(button)
                }
            }
            sheet.initImageRangeManager(modifiedImages)
            if (isActiveSheet(sheet.getAssociatedName().toString())) {
                listener.initImageList()
            }
        }

        // Incremental image changes run only when the image response has no "76"; each key is
        // independent, so one response can insert, delete, move, resize and replace together.
        if ((imgResponse != null && !(imgResponse.has("76")))) {
            if ((imgResponse.has("48"))) {
                val imagesArray =
                    imgResponse.getJSONArray("48")
                val listImages: ArrayList<Image> = ArrayList()
                for (image in 0 until imagesArray.length()) {
                    val imageObj = imagesArray.getJSONObject(image)
                    val pickerImage = parseImageObject(imageObj)
                    // Inserted images go into the sheet and into the listener's inserted-images
                    // list whatever the sheet, but onImageInserted fires only for the active
                    // sheet.
                    sheet.insertImage(pickerImage)
                    listImages.add(pickerImage)
                    (listener.getInsertedImages() as ArrayList<Image?>).add(pickerImage)
                }
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    listener.onImageInserted(sheet.getAssociatedName().toString())
                }
            }
            if ((imgResponse.has("49"))) {
                val imageArray =
                    imgResponse.getJSONArray("49")
                val ids = IntArray(imageArray.length())
                for (image in 0 until imageArray.length()) {
                    val imgObj = imageArray.getJSONObject(image)
                    // Deletions are keyed by "338", the value parseImageObject stores as
                    // sheetImageId; an entry without it uses -1, and the ids are passed on to the
                    // listener in order.
                    val imgId = if (imgObj.has("338")) {
                        imgObj.getInt("338")
                    } else -1
                    sheet.deleteImage(imgId.toString())
                    ids[image] = imgId
                }
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    listener.onImageDeleted(sheet.getAssociatedName().toString(), ids)
                }
            }
            if ((imgResponse.has("52"))) {
                val imageMoveArray =
                    imgResponse.getJSONArray("52")
                for (image in 0 until imageMoveArray.length()) {
                    val imageObj = imageMoveArray.getJSONObject(image)
                    val after = parseImageObject(imageObj)
                    // modifyImage returns the image as it was; when present, the before and after
                    // pair goes into the listener's move map ahead of onImageMoved.
                    val before = sheet.modifyImage(after)
                    if (before != null) listener.getMoveFromToMap()?.put(before, after)
                }
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    listener.onImageMoved(
                        sheet.getAssociatedName().toString()
                    )
                }
            }
            if ((imgResponse.has("83"))) {
                val imageResizeArray =
                    imgResponse.getJSONArray("83")
                for (image in 0 until imageResizeArray.length()) {
                    val imageObj = imageResizeArray.getJSONObject(image)
                    val after = parseImageObject(imageObj)
                    val before = sheet.modifyImage(after)
                    // Resizes follow the same pattern with the resize map.
                    if (before != null) listener.getResizeFromToMap()?.put(before, after)
                }
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    listener.onImageResized(sheet.getAssociatedName().toString())
                }
            }
            if ((imgResponse.has("202"))) {
                val imageModifyArray =
                    imgResponse.getJSONArray("202")
                for (image in 0 until imageModifyArray.length()) {
                    val imageObj = imageModifyArray.getJSONObject(image)
                    val after = parseImageObject(imageObj)
                    // Replacements call replaceImage instead of modifyImage, and the pair goes
                    // into the replace map.
                    val before = sheet.replaceImage(after)
                    if (before != null) listener.getReplaceFromToMap()?.put(before, after)
                }
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    listener.onImageReplaced(sheet.getAssociatedName().toString())
                }
            }
        }

        // A button response carries one button, not a list, and only the first matching key is
        // handled. Unlike images, moved and resized buttons record their before and after pair
        // only for the active sheet, and a modified button is queued without any map.
        if ((btnResponse != null && !(btnResponse.has("76")))) {
            if ((btnResponse.has("48"))) {
                val buttonsArray =
                    btnResponse.getJSONArray("48")
                val after = parseButtonObject(sheet, buttonsArray)
                val images = sheet.getImages() as List<Image>
                // An inserted button goes one above the highest existing button z-index that
                // OleUtilR.getMaximumButtonZ finds among the sheet's images.
                after.setZIndex(OleUtilR.getMaximumButtonZ(images) + 1)
                sheet.insertImage(after)
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    val listImages = ArrayList<Image>()
                    listImages.add(after)
                    (listener.getInsertedImages() as ArrayList<Image?>).add(after)
                }
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    listener.onImageInserted(sheet.getAssociatedName().toString())
                }
            } else if ((btnResponse.has("49"))) {
                val buttonMoveArray =
                    btnResponse.getJSONArray("49")
                // Deletion needs only the button id string at index 0.
                val btnId = buttonMoveArray.getString(0)
                sheet.deleteButton(btnId)
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    listener.onButtonDeleted(sheet.getAssociatedName().toString(), arrayOf(btnId))
                }
            } else if ((btnResponse.has("52"))) {
                val buttonMoveArray =
                    btnResponse.getJSONArray("52")
                val after = parseButtonObject(sheet, buttonMoveArray)
                val before = sheet.modifyImage(after)
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    if (before != null) listener.getMoveFromToMap()?.put(before, after)
                    listener.onImageMoved(sheet.getAssociatedName().toString())
                }
            } else if ((btnResponse.has("83"))) {
                val buttonMoveArray =
                    btnResponse.getJSONArray("83")
                val after = parseButtonObject(sheet, buttonMoveArray)
                val before = sheet.modifyImage(after)
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    if (before != null) listener.getResizeFromToMap()?.put(before, after)
                    listener.onImageResized(sheet.getAssociatedName().toString())
                }
            } else if ((btnResponse.has("46"))) {
                val buttonModifyArray =
                    btnResponse.getJSONArray("46")
                val after = parseButtonObject(sheet, buttonModifyArray)
                sheet.modifyImage(after)
                if(isActiveSheet(sheet.getAssociatedName().toString())) {
                    (listener.getModifiedButtons() as ArrayList<Button?>).add(after)
                    listener.onButtonModified(sheet.getAssociatedName().toString())
                }
            }
        }

    }

    /**
     * Reads "76" as [row, column]; optInt gives 0 for a missing or non-numeric value.
     */
    override fun updateMaxUsedCell(maxUsedCells: JSONObject?) {
        if (maxUsedCells!!.has("76")) {
            val maxCell =
                maxUsedCells.getJSONArray("76")
            sheet.setMaxUsedCell(maxCell.optInt(0), maxCell.optInt(1))
        }
    }

    /**
     * Copies the "76" values into a two-slot array; a slot the array does not fill stays 0.
     */
    override fun updateMaxUsedCellFormat(maxUsedCells: JSONObject?) {
        if (maxUsedCells!!.has("76")) {
            val maxCellArray = maxUsedCells.getJSONArray("76")
            val cell = IntArray(2)
            for(i in 0 until maxCellArray.length()) {
                cell[i] = maxCellArray.getInt(i)
            }
            sheet.setMaxUsedCellFormat(cell[0],cell[1])
        }
    }

    /**
     * Same as updateMergeCells with isMergeAcross set to true.
     */
    override fun updateMergeAcross(mergeCells: JSONObject?) {
        updateMergeCells(mergeCells,true)

    }

    /**
     * Applies "76", then removals under "47", then additions under "45", each entry's four ints
     * passed on, with the merge-across flag for merges. Addition entries with fewer than four
     * values are skipped. removeMerged is true only when "47" held at least one entry; the
     * listener receives it before the active sheet's selection box is refreshed.
     */
    override fun updateMergeCells(mergeCells: JSONObject?, isMergeAcross: Boolean) {
        try {
            if (mergeCells!!.has("76")) {
                val mergeRangeArray =
                    mergeCells.getJSONArray("76")
                for (i in 0 until mergeRangeArray.length()) {
                    val tmpMergeRangeArray = mergeRangeArray.getJSONArray(i)
                    sheet.mergeCell(
                        tmpMergeRangeArray.getInt(0),
                        tmpMergeRangeArray.getInt(1),
                        tmpMergeRangeArray.getInt(2),
                        tmpMergeRangeArray.getInt(3),
                        isMergeAcross
                    )
                }
            }

            var removeMerged = false

            if (mergeCells.has("47")) {
                val mergeRangeArray =
                    mergeCells.getJSONArray("47")
                for (i in 0 until mergeRangeArray.length()) {
                    removeMerged = true
                    val tmpMergeRangeArray = mergeRangeArray.getJSONArray(i)
                    sheet.removeMergeCell(
                        tmpMergeRangeArray.getInt(0),
                        tmpMergeRangeArray.getInt(1),
                        tmpMergeRangeArray.getInt(2),
                        tmpMergeRangeArray.getInt(3)
                    )
                }
            }
            if (mergeCells.has("45")) {
                val mergeRangeArray =
                    mergeCells.getJSONArray("45")
                for (i in 0 until mergeRangeArray.length()) {
                    val tmpMergeRangeArray = mergeRangeArray.getJSONArray(i)
                    if (tmpMergeRangeArray.length() > 3) {
                        sheet.mergeCell(
                            tmpMergeRangeArray.getInt(0),
                            tmpMergeRangeArray.getInt(1),
                            tmpMergeRangeArray.getInt(2),
                            tmpMergeRangeArray.getInt(3),
                            isMergeAcross
                        )
                    }
                }
            }
            listener.onMergeCellsUpdated(sheet.getAssociatedName().toString(), removeMerged)
            if(isActiveSheet(sheet.getAssociatedName().toString())) {
                listener.refreshSelectionBox(sheet.getAssociatedName().toString())
            }
        } catch (e: JSONException) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
        }
    }

    /**
     * Takes the active cell's column left edge and row top edge, truncates them to Int and passes
     * them to setPersistPosition top first, then left, followed by two zeros. Nothing happens
     * without an active cell.
     */
    override fun updatePersistedPosition(persistedPosition: JSONArray?) {
        val activeCell = sheet.getActiveInfo().getActiveCellRange()
        if(activeCell!=null) {
            val selectedX = sheet.getColumnLeft(activeCell.startCol)
            val selectedY = sheet.getRowTop(activeCell.startRow)
            sheet.getFreezeRows()
            sheet.getFreezeColumns()
            sheet.setPersistPosition(selectedY.toInt(),selectedX.toInt(),0.0f.toInt(), 0.0f.toInt())
        }
    }

    /**
     * A new PickListResponseParser for this sheet handles keys in the order "76", "202", "45",
     * "49", "47"; "49" passes an array and "47" a single int to deletePickListRangeSheet. A null
     * argument does nothing, not even the listener call. JSONExceptions are not caught here.
     */
    override fun updatePicklistRange(pickList: JSONObject?) {
        val parser = PickListResponseParser(workbook,sheet.getAssociatedName().toString())
        if(pickList!= null) {
            if(pickList.has("76")){
                parser.initPickListSheet(pickList.getJSONArray("76"))
            }
            if(pickList.has("202")){
                parser.editPickListRangeSheet(pickList.getJSONObject("202"))
            }
            if(pickList.has("45")){
                parser.addPickListSheet(pickList.getJSONObject("45").getJSONArray("ranges"))
            }
            if(pickList.has("49")){
                parser.deletePickListRangeSheet(pickList.getJSONArray("49"))
            }
            if(pickList.has("47")) {
                parser.deletePickListRangeSheet(pickList.getInt("47"))
            }
            listener.onPickListUpdated()
        }
    }

    /**
     * Entries are [startRow, startCol, endRow, endCol, flag], and only the first of "76", "46",
     * "47" present is handled. "76" adds flag-1 ranges without marking a refresh; "46" adds flag
     * 1, removes flag 0 and ignores other flags; "47" removes every range. refreshedRange turns
     * true once a "46" or "47" entry is acted on, and the listener gets it whenever parsing
     * succeeds.
     */
    override fun updateProtectedRanges(protectedRanges: JSONObject?) {
        try {
            var protectedRange: Range<Protect>
            var refreshedRange = false
            if(protectedRanges!!.has("76")){
                val initProtectArray = protectedRanges.getJSONArray("76")
                var pos: JSONArray
                for(i in 0 until initProtectArray.length()){
                    pos = initProtectArray.getJSONArray(i)
                    if (pos.getInt(4)==1) {
                        protectedRange = RangeImpl<Protect>(
                            pos.getInt(0),
                            pos.getInt(1),
                            pos.getInt(2),
                            pos.getInt(3)
                        )
                        protectedRange.property = Protect(true)
                        sheet.addProtectedRange(protectedRange)
                    }
                }
            } else if(protectedRanges.has("46")) {
                val insertProtect = protectedRanges.getJSONArray("46")
                var pos: JSONArray
                for(i in 0 until insertProtect.length()){
                    pos = insertProtect.getJSONArray(i)
                    if (pos.getInt(4)==1) {
                        refreshedRange = true
                        protectedRange = RangeImpl<Protect>(
                            pos.getInt(0),
                            pos.getInt(1),
                            pos.getInt(2),
                            pos.getInt(3)
                        )
                        protectedRange.property = Protect(true)
                        sheet.addProtectedRange(protectedRange)
                        refreshedRange = true
                    } else if (pos.getInt(4)==0) {
                        refreshedRange = true
                        protectedRange = RangeImpl<Protect>(
                            pos.getInt(0),
                            pos.getInt(1),
                            pos.getInt(2),
                            pos.getInt(3)
                        )
                        sheet.removeProtectedRange(protectedRange)
                    }
                }
            } else if(protectedRanges.has("47")) {
                val updateProtect = protectedRanges.getJSONArray("47")
                var pos: JSONArray
                for(i in 0 until updateProtect.length()) {
                    pos = updateProtect.getJSONArray(i)
                    refreshedRange = true
                    protectedRange = RangeImpl<Protect>(
                        pos.getInt(0),
                        pos.getInt(1),
                        pos.getInt(2),
                        pos.getInt(3)
                    )
                    sheet.removeProtectedRange(protectedRange)
                }
            }
            // Called even when nothing changed, with false in that case.
            listener.updateProtectedRange(refreshedRange)
        } catch (e: JSONException){
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
        }
    }

    /**
     * Adds the highlighted ranges as selections, then, on the active sheet with an active range
     * present, sends that range to the listener and refreshes the selection box.
     */
    override fun updateRangeHighLight(rangeHighLight: JSONArray) {
        updateActiveRange(rangeHighLight)
        if(sheet.getActiveInfo().getActiveRange() != null  && isActiveSheet(sheet.getAssociatedName().toString())) {
            listener.updateActiveRange(sheet.getAssociatedName()!!,sheet.getActiveInfo().getActiveRange()!! as Range<Any>)
            listener.refreshSelectionBox(sheet.getAssociatedName().toString())
        }
    }

    /**
     * Row counterpart of updateColumnHeaders, except that problems with "76" are swallowed: a
     * failure reading the array skips it, and a failure inside the loop stops it silently while
     * still setting sheetRowsFlag. Insert entries are not length-checked, unlike columns, and the
     * other keys are not caught. Heights come from workbook.getRowDimension.
     */
    override fun updateRowHeaders(rowHeaders: JSONObject?) {
        var sheetRowsFlag = false
        var rowDimensions: JSONArray? = null
        if (rowHeaders!!.has("76")) {
            try {
                rowDimensions = rowHeaders.getJSONArray("76")
            } catch (e: Exception) {
            }
        }

        if (rowDimensions != null) {
            try {
                for (i in 0 until rowDimensions.length()) {
                    val rowDimension = rowDimensions.getJSONArray(i)
                    sheet.setRowDimension(
                        rowDimension.getInt(0),
                        rowDimension.getInt(1),
                        workbook.getRowDimension(rowDimension.getString(2)).toFloat().toFloat()
                    )
                }
            } catch (e: Exception) {
            }
            sheetRowsFlag = true
        }
        if (rowHeaders.has("83")) {
            val resizeRowArray = rowHeaders.getJSONArray("83")
            sheetRowsFlag = true
            for (i in 0 until resizeRowArray.length()) {
                val resizeRow = resizeRowArray.getJSONArray(i)
                sheet.resizeRow(
                    resizeRow.getInt(0), resizeRow.getInt(1),
                    workbook.getRowDimension(resizeRow.getString(2)).toFloat().toFloat()
                )
            }
        }
        if (rowHeaders.has("48")) {
            val insertRowArray = rowHeaders.getJSONArray("48")
            sheetRowsFlag = true
            for (i in 0 until insertRowArray.length()) {
                val row = insertRowArray.getJSONArray(i)
                sheet.insertRow(
                    row.getInt(0), row.getInt(1),
                    workbook.getRowDimension(row.getString(2)).toFloat().toFloat()
                )
            }
            listener.onNameRangeUpdated()
        }
        if (rowHeaders.has("49")) {
            val deleteRowArray = rowHeaders.getJSONArray("49")
            for (i in 0 until deleteRowArray.length()) {
                val row = deleteRowArray.getJSONArray(i)
                if (row.length() > 1) {
                    sheet.deleteRow(row.getInt(0), row.getInt(1))
                }
                // Named ranges are refreshed once per delete entry, including entries too short to
                // delete anything.
                listener.onNameRangeUpdated()
            }
            sheetRowsFlag = true
        }
        if (sheetRowsFlag && isActiveSheet(sheet.getAssociatedName().toString())) {
            listener.refreshSelectionBox(sheet.getAssociatedName().toString())
        }
    }

    /**
     * A null view is ignored; otherwise the sheet stores it, with false as the second argument,
     * before the listener is told.
     */
    override fun updateSheetView(sheetView: String?) {
        if(sheetView!=null) {
            sheet.updateSheetView(sheetView,false)
            listener.updateSheetView(sheet.getAssociatedName().toString())
        }
    }

    /**
     * Applies sparkline changes by key in the order shown: "76" loads all metadata and reports
     * visible cells; "45", or else "48", registers ranges for the ids in its first inner array,
     * only "45" asking for a refresh; "47" removes ranges; "46" updates properties; "241" reloads
     * metadata and re-registers ids; "243" and "244" register more ranges. A JSONException stops
     * the remaining keys and is printed and logged.
     */
    override fun updateSparklineInfo(sparklineObj: JSONObject?) {
        try {
            if (sparklineObj!!.has("76")) {
                val sparklinArrays = sparklineObj.getJSONArray("76")
                val modifiedCells: MutableList<Any> = ArrayList()
                val metaInfo = parseSparklineMeta(sparklinArrays, sheet.getAssociatedName().toString(), sheet, modifiedCells)
                // Cells are reported only when at least one visible cell was found.
                if (!metaInfo.isEmpty()) {
                    listener.updateAffectedSparklineCells(metaInfo, workbook.getMaxPermittedCols())
                }
            }
            if (sparklineObj.has("45")) {
                val refreshSparkline = sparklineObj.getJSONArray("45")
                if (refreshSparkline.length() > 0) {
                    val sheetSparklineIdsArray = refreshSparkline.getJSONArray(0)
                    var i = 0
                    val insSparkloop = sheetSparklineIdsArray.length()
                    while (i < insSparkloop) {
                        sheet.addSparklineRange(sheetSparklineIdsArray.getInt(i))
                        i++
                    }
                    listener.refreshSparkLine()
                }
            } else if (sparklineObj.has("48")) {
                val refreshSparklineArray = sparklineObj.getJSONArray("48")
                if (refreshSparklineArray.length() > 0) {
                    val sheetSparklineIdsArray = refreshSparklineArray.getJSONArray(0)
                    var i = 0
                    val sheetSparkloop = sheetSparklineIdsArray.length()
                    while (i < sheetSparkloop) {
                        sheet.addSparklineRange(sheetSparklineIdsArray.getInt(i))
                        i++
                    }
                }
            }
            if (sparklineObj.has("47")) {
                val removeSpklnArray = sparklineObj.getJSONArray("47")
                var sparklineObjInfo: JSONArray
                var updSprkInsArray: WRange<Any>
                for (i in 0 until removeSpklnArray.length()) {
                    sparklineObjInfo = removeSpklnArray.getJSONArray(i)
                    if (sparklineObjInfo.length() > 0) {
                        // Same layout as destination ranges: indices 0 to 3 are start row, end
                        // row, start column and end column, and index 4 the sheet id. That id also
                        // picks the sheet to remove from, so removal can touch a sheet other than
                        // this one; an unknown id is skipped.
                        updSprkInsArray = WRangeImpl(
                            sparklineObjInfo.getString(4),
                            sparklineObjInfo.getInt(0),
                            sparklineObjInfo.getInt(1),
                            sparklineObjInfo.getInt(2),
                            sparklineObjInfo.getInt(3)
                        )
                        val delSplineSheet = workbook.getSheet(
                            sparklineObjInfo.getString(4)
                        )
                        delSplineSheet?.removeSparklineRange(updSprkInsArray)
                    }
                }
                // The grid is redrawn once after all removals, whichever sheets they touched.
                listener.updateGrid()
            }

            if (sparklineObj.has("46")) {
                val propertyArray = sparklineObj.getJSONArray("46")
                var sparklinePropertyArray: JSONArray
                var sparklineData: SparklineData?
                var modifiedCells: MutableList<Any> = ArrayList()
                for (i in 0 until propertyArray.length()) {
                    sparklinePropertyArray = propertyArray.getJSONArray(i)
                    val sparklineId = sparklinePropertyArray.getInt(2)
                    // Existing data is updated in place from the partial property object. For an
                    // unknown id sparklineData is null, so nothing is assigned or re-added and the
                    // prediction adds no cells.
                    sparklineData = sheet.getSparklineDataMap()[sparklineId]
                    val propertyObj = sparklinePropertyArray.getJSONObject(1)
                    setSparklineProperty(propertyObj, sparklineData)
                    if (sparklineData != null) {
                        sheet.addSparkline(sparklineId, sparklineData)
                    }
                    modifiedCells = predictModifiedSparklineRanges(sheet, sparklineId, modifiedCells)
                }
                if (!modifiedCells.isEmpty()) {
                    listener.updateAffectedSparklineCells(modifiedCells, workbook.getMaxPermittedCols())
                }
            }

            if (sparklineObj.has("241")) {
                var modifiedCells: MutableList<Any> = ArrayList()
                val ungroupArray = sparklineObj.getJSONArray("241")
                if (ungroupArray.length() > 0) {
                    // Index 0 holds metadata for parseSparklineMeta, which first clears all of
                    // this sheet's metadata; index 1 holds ids whose ranges are removed and then
                    // added back once the new metadata is in place.
                    val metaArray = ungroupArray.getJSONArray(0)
                    modifiedCells = parseSparklineMeta(metaArray, sheet.getAssociatedName().toString(), sheet, modifiedCells)
                    val sparklineIdsArray = ungroupArray.getJSONArray(1)
                    var i = 0
                    val ungrpSparklineLoop = sparklineIdsArray.length()
                    while (i < ungrpSparklineLoop) {
                        sheet.removeSparklineRangeById(sparklineIdsArray.getInt(i))
                        sheet.addSparklineRange(sparklineIdsArray.getInt(i))
                        i++
                    }
                }
                if (!modifiedCells.isEmpty()) {
                    listener.updateAffectedSparklineCells(modifiedCells, workbook.getMaxPermittedCols())
                }
            }

            if (sparklineObj.has("243")) {
                val sparklineRangeArray = sparklineObj.getJSONArray("243")
                if (sparklineRangeArray.length() > 0) {
                    val sparklineRangesArray = sparklineRangeArray.getJSONArray(0)
                    var i = 0
                    val rangeLoop = sparklineRangesArray.length()
                    while (i < rangeLoop) {
                        // Each inner array carries the sparkline id at index 1; index 0 is not
                        // read here.
                        val rangeInfo = sparklineRangesArray.getJSONArray(i)
                        sheet.addSparklineRange(rangeInfo.getInt(1))
                        i++
                    }
                }
            }

            if (sparklineObj.has("244")) {
                val eeoArray = sparklineObj.getJSONArray("244")
                if (eeoArray.length() > 0) {
                    var i = 0
                    val rfSprklineLoop = eeoArray.length()
                    while (i < rfSprklineLoop) {
                        val knt = eeoArray.getJSONArray(i)
                        // Each entry gives two ints to getSparklineProperty; a null result or one
                        // with id -1 is skipped, and the refresh runs once after the loop.
                        val sparklineData = sheet.getSparklineProperty(knt.getInt(0), knt.getInt(1))
                        if (sparklineData != null && sparklineData.id != -1) {
                            sheet.addSparklineRange(sparklineData.id)
                        }
                        i++
                    }
                    listener.refreshSparkLine()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : ${WorksheetParserImpl::class.java.simpleName} \n" + e.stackTraceToString(), workbook.getResourceId(), workbook.getActiveSheetId())
        }
    }

    /**
     * The zoom update is sent only when this parser's rsid differs from the listener's received
     * rsid, that received rsid is non-null, the sheet has a name and the zoom actually changed.
     * The comparison must run before setZoom, which stores the new value whatever the outcome.
     */
    override fun updateZoomVal(zoom: Float) {
        if(rsid != listener.getReceivedRsid()) {
            if(listener.getReceivedRsid()!=null
                && sheet.getZoom() != zoom){
                val sheetName = sheet.getAssociatedName()
                if (sheetName != null) {
                    listener.setZoomUpdate(zoom,sheetName)
                }
            }
        }
        sheet.setZoom(zoom)
    }

    override fun onComplete(){

    }
}
