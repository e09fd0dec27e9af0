/*
 * Parses one sheet's metadata JSON by handing each key it finds to a WorksheetParser, and reports
 * whether any update set its change flag. Call setListener before parseSheetMeta. parseSheetMeta
 * builds a new WorksheetParserImpl for the given workbook and sheet, passes it the listener, and
 * runs parseSheetObjects. That method checks the top-level keys in a fixed order and sends the
 * nested "78" object to parseCellMeta. Both methods return a boolean that is true only if one of
 * their flag-setting keys was present. onComplete forwards to the current worksheet parser, so it
 * needs an earlier parseSheetMeta call with a non-null sheet.
 */
package com.zoho.sheet.android.data.parser

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.type.iconset.IconSetStyle
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

class SheetMetaParserImpl : SheetMetaParser {

    private val TAG = SheetMetaParserImpl::class.java.simpleName
    /**
     * Replaced on every parseSheetMeta call that has a non-null sheet. As a lateinit property,
     * reading it before that call throws UninitializedPropertyAccessException, and onComplete
     * reads it.
     */
    lateinit var worksheetParser: WorksheetParser
    /**
     * Set only through setListener. parseSheetMeta and both faulty-range loops read it, so
     * setListener must run first or those reads throw.
     */
    private lateinit var listener: ParsingCompleteListener


    /**
     * Processes faulty cells and ranges first, then the conditional-format block, then cell
     * styles, applied conditional style names, and finally cell shifts. The "224" block is read
     * before "76" so appliedCondStyleArray is filled before updateCellData gets it. Returns true
     * only when at least one of the four shift keys is present.
     */
    @Throws(Exception::class)
    private fun parseCellMeta(cellData: JSONObject, iconSetStyleStyle: ArrayList<IconSetStyle>) : Boolean {
        var shiftCellChange = false
        // One list serves both the plain and the conditional-format faulty-range loops and is
        // never cleared. If both blocks contain ranges, the second listener.updateFaultyRange call
        // receives the ranges from the first block as well.
        val faultyRangeImplList: ArrayList<RangeImpl<Any>> = ArrayList()
        if (cellData.has("84")) {
            val faultyObject = cellData.getJSONObject("84")
            if (faultyObject.has("85")) {
                val faultyCellArray = faultyObject.getJSONArray("85")
                // The false flag marks these cells as outside the conditional-format path. The
                // "224" block below passes true for the same kind of data.
                worksheetParser.updateFaultyCells(faultyCellArray, false)
            }
            if (faultyObject.has("86")) {
                val faultyRangeArray = faultyObject.getJSONArray("86")
                val length = faultyRangeArray.length()
                for (i in 0 until length) {
                    // Each item must be an array of at least four integers read as start row,
                    // start column, end row and end column. For example, [2,0,5,3] becomes
                    // RangeImpl(2,0,5,3), and a shorter item throws JSONException.
                    val faultyRangeItem = faultyRangeArray.getJSONArray(i)
                    val fsRow = faultyRangeItem.getInt(0)
                    val fsCol = faultyRangeItem.getInt(1)
                    val feRow = faultyRangeItem.getInt(2)
                    val feCol = faultyRangeItem.getInt(3)
                    val faultyRange = RangeImpl<Any>(fsRow, fsCol, feRow, feCol)
                    worksheetParser.updateFaultyRange(faultyRange, false)
                    // Ranges are collected only when the listener asks for them. Otherwise the
                    // list stays empty and the listener call after the loop is skipped.
                    if (listener.updateFaultyList)
                        faultyRangeImplList.add(faultyRange)
                }
                if (faultyRangeImplList.isNotEmpty())
                    listener.updateFaultyRange(faultyRangeImplList)
            }
        }
        // Starts as an empty array so updateCellData always gets a non-null value, and the length
        // check below skips the style-name update when "224"/"76" is absent.
        var appliedCondStyleArray = JSONArray()
        if (cellData.has("224")) {
            val conditionalFormat = cellData.getJSONObject("224")
            if (conditionalFormat.has("76")) {
                appliedCondStyleArray = conditionalFormat.getJSONArray("76")
            }
            if (conditionalFormat.has("84")) {
                val faultyObject = conditionalFormat.getJSONObject("84")
                if (faultyObject.has("85")) {
                    val faultyCellArray = faultyObject.getJSONArray("85")
                    worksheetParser.updateFaultyCells(faultyCellArray, true)
                }
                if (faultyObject.has("86")) {
                    val faultyRangeArray = faultyObject.getJSONArray("86")
                    val length = faultyRangeArray.length()
                    for (i in 0 until length) {
                        val faultyRangeItem = faultyRangeArray.getJSONArray(i)
                        val fsRow = faultyRangeItem.getInt(0)
                        val fsCol = faultyRangeItem.getInt(1)
                        val feRow = faultyRangeItem.getInt(2)
                        val feCol = faultyRangeItem.getInt(3)
                        val faultyRange = RangeImpl<Any>(fsRow, fsCol, feRow, feCol)
                        // Same four-integer layout as the loop above, but flagged true as
                        // conditional-format faulty.
                        worksheetParser.updateFaultyRange(faultyRange, true)
                        if (listener.updateFaultyList)
                            faultyRangeImplList.add(faultyRange)
                    }
                    if (faultyRangeImplList.isNotEmpty())
                        listener.updateFaultyRange(faultyRangeImplList)
                }
            }
        }
        if (cellData.has("76")) {
            val cellStyles = cellData.getJSONObject("76")
            if (cellStyles.has("92")) {
                // reversed styles are currently ignored
            }
            if (cellStyles.has("7")) {
                val rowData = cellStyles.getJSONArray("7")
                // Cell data is passed on only when both the "7" row array and the "8" column
                // object are present. A row array alone is dropped.
                if (cellStyles.has("8")) {
                    val columnData = cellStyles.getJSONObject("8")
                    worksheetParser.updateCellData(rowData, columnData, appliedCondStyleArray)
                }
            }
        }

        // Runs after updateCellData, and only when the conditional-format block supplied at least
        // one entry.
        if(appliedCondStyleArray.length() > 0)
            worksheetParser.updateAppliedCondStyleName(appliedCondStyleArray, iconSetStyleStyle)

        // Shifts are applied in a fixed order: right, down, up, left. Any one of them sets the
        // returned flag.
        if (cellData.has("99")) {
            val shiftRight = cellData.getJSONArray("99")
            worksheetParser.shiftCellsRight(shiftRight)
            shiftCellChange = true
        }
        if (cellData.has("98")) {
            val shiftDown = cellData.getJSONArray("98")
            worksheetParser.shiftCellsDown(shiftDown)
            shiftCellChange = true
        }
        if (cellData.has("100")) {
            val shiftUp = cellData.getJSONArray("100")
            worksheetParser.shiftCellsUp(shiftUp)
            shiftCellChange = true
        }
        if (cellData.has("101")) {
            val shiftLeft = cellData.getJSONArray("101")
            worksheetParser.shiftCellsLeft(shiftLeft)
            shiftCellChange = true
        }
        return shiftCellChange
    }

    /**
     * Checks each top-level key of the sheet response and delegates it to the worksheet parser.
     * The flag is set only by row and column headers, freeze panes, hidden rows or columns,
     * protected ranges, filters, gridlines, images or buttons, grid direction, and cell shifts
     * reported by parseCellMeta.
     */
    @Throws(Exception::class)
    private fun parseSheetObjects(sheetResponse: JSONObject, iconSetStyle : ArrayList<IconSetStyle>): Boolean {
        var shiftCellChange = false
        if (sheetResponse.has("31")) {
            val rowHeaders = sheetResponse.getJSONObject("31")
            worksheetParser.updateRowHeaders(rowHeaders)
            shiftCellChange = true
        }
        if (sheetResponse.has("32")) {
            val colHeaders = sheetResponse.getJSONObject("32")
            worksheetParser.updateColumnHeaders(colHeaders)
            shiftCellChange = true
        }
        if (sheetResponse.has("298")) {
            val sheetView = sheetResponse.getString("298")
            worksheetParser.updateSheetView(sheetView);
        }

        if(sheetResponse.has("69"))
        {
            val colLevelCellStyles = sheetResponse.getJSONObject("69")
            worksheetParser.updateColumnLevelCellStyles(colLevelCellStyles);
        }

        if (sheetResponse.has("13")) {
            val freezePanes = sheetResponse.getJSONObject("13")
            worksheetParser.updateFreezePanes(freezePanes)
            shiftCellChange = true
        }

        if (sheetResponse.has("11")) {
            val hidden_rows = sheetResponse.getJSONObject("11")
            worksheetParser.updateHiddenRows(hidden_rows)
            shiftCellChange = true
        }
        if (sheetResponse.has("12")) {
            val hidden_columns = sheetResponse.getJSONObject("12")
            worksheetParser.updateHiddenColumns(hidden_columns)
            shiftCellChange = true
        }
        if (sheetResponse.has("10")) {
            val mergeCells = sheetResponse.getJSONObject("10")
            // False marks ordinary merges. Merge-across data arrives separately under "203".
            worksheetParser.updateMergeCells(mergeCells,false)
        }
        if (sheetResponse.has("203")) {
            val mergeAcross = sheetResponse.getJSONObject("203")
            worksheetParser.updateMergeAcross(mergeAcross)
        }
        if (sheetResponse.has("4")) {
            val arrayFormulas = sheetResponse.getJSONObject("4")
            worksheetParser.updateArrayFormulas(arrayFormulas);
        }
        if (sheetResponse.has("75")) {
            val dataValidations = sheetResponse.getJSONObject("75")
            worksheetParser.updateDataValidation(dataValidations)
        }
        if (sheetResponse.has("74")) {
            val conditionalFormat = sheetResponse.getJSONObject("74")
            worksheetParser.updateConditionalFormat(conditionalFormat)
        }
        if (sheetResponse.has("102")) {
            val protectedRanges = sheetResponse.getJSONObject("102")
            worksheetParser.updateProtectedRanges(protectedRanges)
            shiftCellChange = true
        }
        if (sheetResponse.has("64")) {
            val filterArray = sheetResponse.getJSONArray("64")
            // Only the first element of the filter array is used. An empty array makes
            // getJSONObject(0) throw JSONException.
            val filterDetails = filterArray.getJSONObject(0)
            worksheetParser.updateFilterDetails(filterDetails)
            shiftCellChange = true
        }
        if (sheetResponse.has("28")) {
            val formRanges = sheetResponse.getJSONObject("28")
            worksheetParser.updateFormRange(formRanges)
        }
        if (sheetResponse.has("206")) {
            val maxUsedCell = sheetResponse.getJSONObject("206")
            worksheetParser.updateMaxUsedCellFormat(maxUsedCell)
        }
        if (sheetResponse.has("113")) {
            val maxUsedCell = sheetResponse.getJSONObject("113")
            worksheetParser.updateMaxUsedCell(maxUsedCell)
        }

        if (sheetResponse.has("73")) {
            val zoom = sheetResponse.getInt("73")
            // The stored integer is divided by 100 to give a scale factor, so 125 becomes 1.25f.
            worksheetParser.updateZoomVal(zoom / 100.00f)
        }
        if (sheetResponse.has("78")) {
            val cellData = sheetResponse.getJSONObject("78")
            // parseCellMeta sits on the left of || so it always runs. With the operands swapped,
            // short-circuiting would skip cell parsing whenever the flag was already true.
            shiftCellChange = parseCellMeta(cellData,iconSetStyle) || shiftCellChange
        }

        if (sheetResponse.has("41")) {
            val activeRangeObject = sheetResponse.getJSONObject("41")
            if (activeRangeObject.has("42")) {
                val activeRange = activeRangeObject.getJSONArray("42")
                worksheetParser.updateActiveRange(activeRange)
            }
            if (activeRangeObject.has("37")) {
                val activeCell = activeRangeObject.getJSONArray("37")
                worksheetParser.updateActiveCell(activeCell)
            }
            if (activeRangeObject.has("1")) {
                val persistedPosition = activeRangeObject.getJSONArray("1")
                worksheetParser.updatePersistedPosition(persistedPosition)
            }
        }
        if(sheetResponse.has("135"))
        {
            val checkboxrangeData = sheetResponse.getJSONObject("135");
            worksheetParser.updateCheckBoxRanges(checkboxrangeData);
        }
        if (sheetResponse.has("117")) {
            // Only the first of "76", "45" or "46" found is used. Index 1 holds the visibility
            // boolean. For "76" and "46", index 2 holds the colour when the array is longer than
            // two, otherwise an empty string is passed. "45" leaves the colour unchanged.
            val gridline = sheetResponse.getJSONObject("117")
            if (gridline.has("76")) {
                val gridlineInfo = gridline.getJSONArray("76")
                worksheetParser.updateGridlineVisibility(gridlineInfo.getBoolean(1))
                if (gridlineInfo.length() > 2)
                    worksheetParser.updateGridLineColor(gridlineInfo.getString(2))
                else
                    worksheetParser.updateGridLineColor("")
            } else if (gridline.has("45")) {
                val gridlineInfo = gridline.getJSONArray("45")
                worksheetParser.updateGridlineVisibility(gridlineInfo.getBoolean(1))
            } else if (gridline.has("46")) {
                val gridlineInfo = gridline.getJSONArray("46")
                worksheetParser.updateGridlineVisibility(gridlineInfo.getBoolean(1))
                if (gridlineInfo.length() > 2)
                    worksheetParser.updateGridLineColor(gridlineInfo.getString(2))
                else
                    worksheetParser.updateGridLineColor("")
            }
            // Set whenever "117" exists, even if none of the three inner keys is present.
            shiftCellChange = true
        }
        if(sheetResponse.has("136") || sheetResponse.has("236")){
            // Either value stays null when its key is missing, and both go to the parser in a
            // single call.
            var imgResponse:JSONObject? = null
            var btnResponse:JSONObject? = null
            if(sheetResponse.has("136"))
                imgResponse = sheetResponse.getJSONObject("136")
            if(sheetResponse.has("236"))
                btnResponse = sheetResponse.getJSONObject("236")
            worksheetParser.updateImageAndButtonRanges(imgResponse,btnResponse)
            shiftCellChange = true
        }
        if (sheetResponse.has("141")) {
            val chartInfo = sheetResponse.getJSONObject("141")
            worksheetParser.updateChartInfo(chartInfo)
        }

        if (sheetResponse.has("305")) {
            val pickList = sheetResponse.getJSONObject("305")
            worksheetParser.updatePicklistRange(pickList)
        }

        if (sheetResponse.has("242")) {
            val sparklineObj = sheetResponse.getJSONObject("242")
            worksheetParser.updateSparklineInfo(sparklineObj)
        }
        if(sheetResponse.has("222")){
            val gridDirection = sheetResponse.getString("222")
            worksheetParser.updateGridDirection(gridDirection)
            shiftCellChange = true
        }

        if(sheetResponse.has("229")) {
            worksheetParser.updateRangeHighLight(sheetResponse.getJSONArray("229"))
        }
        return shiftCellChange
    }

    /**
     * Forwards to the parser created by the most recent parseSheetMeta call.
     */
    override fun onComplete() {
       worksheetParser.onComplete()
    }

    override fun setListener(listener: ParsingCompleteListener) {
        this.listener = listener
    }

    /**
     * A null sheet returns false without creating a parser or using the listener. Otherwise a
     * fresh WorksheetParserImpl is built on each call, so no parser state carries over from an
     * earlier sheet.
     */
    @Throws(Exception::class)
    override fun parseSheetMeta(sheetResponse: JSONObject, workbook: Workbook, sheet: Sheet?, uzid: String?, rsid: String?, iconSetStyleList : ArrayList<IconSetStyle>): Boolean {
          if (sheet != null) {
            worksheetParser = WorksheetParserImpl(workbook, sheet, uzid, rsid)
            worksheetParser.setListener(listener)
            return parseSheetObjects(sheetResponse,iconSetStyleList)
        }
        return false
    }

}
