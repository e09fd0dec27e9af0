/*
 * Declares the per-sheet update steps that SheetMetaParserImpl calls in a fixed order as it finds
 * each key in a sheet's metadata. Most methods take a nullable JSON object or array holding one
 * feature, such as headers, merges, validations, filters, active range, images or charts. Four
 * shift methods take a range array and move cells in one direction. Two faulty-data methods take a
 * flag that separates conditional-format faults from plain ones. setListener must come before
 * parsing, and onComplete ends a parse.
 */
package com.zoho.sheet.android.data.parser

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.type.iconset.IconSetStyle
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

interface WorksheetParser {
    @Throws(Exception::class)
    fun updateRowHeaders(rowHeaders: JSONObject?)
    @Throws(Exception::class)
    fun updateColumnHeaders(colHeaders: JSONObject?)

    fun updateColumnLevelCellStyles(colLevelCellStyles: JSONObject?)

    fun updateFreezePanes(freezePanes: JSONObject?)
    fun updateHiddenRows(hiddenRows: JSONObject?)
    fun updateHiddenColumns(hiddenColumns: JSONObject?)
    /**
     * The flag separates ordinary merges, passed with false by SheetMetaParserImpl, from
     * merge-across data.
     */
    fun updateMergeCells(mergeCells: JSONObject?, isMergeAcross : Boolean)
    fun updateMergeAcross(mergeCells : JSONObject?)
    fun updateArrayFormulas(arrayFormulas: JSONObject?)
    fun updateFormRange(formRanges: JSONObject?)
    @Throws(JSONException::class)
    fun updateMaxUsedCell(maxUsedCells: JSONObject?)
    @Throws(JSONException::class)
    fun updateMaxUsedCellFormat(maxUsedCells: JSONObject?)
    fun updateDataValidation(dataValidations: JSONObject?)
    fun updateConditionalFormat(conditionalFormats: JSONObject?)
    fun updateProtectedRanges(protectedRanges: JSONObject?)
    fun updateFilterDetails(filterDetails: JSONObject?)
    @Throws(JSONException::class)
    fun updateZoomVal(zoom: Float)
    @Throws(Exception::class)
    fun updateActiveRange(activeRange: JSONArray?)
    @Throws(Exception::class)
    fun updateActiveCell(activeCell: JSONArray?)
    @Throws(Exception::class)
    fun updatePersistedPosition(persistedPosition: JSONArray?)
    @Throws(Exception::class)
    fun updateCellData(rowData: JSONArray?, columnData: JSONObject?,condStyle:JSONArray?)
    @Throws(JSONException::class)
    fun shiftCellsRight(range: JSONArray?)
    @Throws(JSONException::class)
    fun shiftCellsDown(range: JSONArray?)
    @Throws(JSONException::class)
    fun shiftCellsUp(range: JSONArray?)
    @Throws(JSONException::class)
    fun shiftCellsLeft(range: JSONArray?)
    fun setListener(listener: ParsingCompleteListener)
    fun updateGridlineVisibility(visible: Boolean)
    fun updateGridDirection(direction: String?)
    fun updateGridLineColor(gridLineColor: String)
    fun onComplete()
    @Throws(JSONException::class)
    fun updateImageAndButtonRanges(imgResponse: JSONObject?, btnResponse: JSONObject?)
    fun updateChartInfo(chartInfo: JSONObject?)
    @Throws(JSONException::class)
    fun updatePicklistRange(pickList: JSONObject?)
    fun updateSheetView(sheetView: String?)
    @Throws(Exception::class)
    fun updateAppliedCondStyleName(appliedCond: JSONArray?,iconSetStyleStyle : ArrayList<IconSetStyle>)
    @Throws(JSONException::class)
    fun updateSparklineInfo(sparklineObj: JSONObject?)
    fun updateCheckBoxRanges(checkboxedRanges: JSONObject?)
    @Throws(JSONException::class)
    fun updateFaultyCells(faultyCells: JSONArray?, isCFRangeFaulty: Boolean)
    /**
     * Takes a single already-built range rather than JSON. SheetMetaParserImpl calls it once for
     * each four-integer entry.
     */
    fun updateFaultyRange(range: Range<Any>, isCFRangeFaulty: Boolean)
    /**
     * Unlike most methods here, the argument is non-null.
     */
    fun updateRangeHighLight(rangeHighLight : JSONArray)
}
