/*
 * Applies a JSON server response to a Workbook by routing each recognised key to a sub parser.
 * parse reads the workbook's resource id, which picks the per-resource object under key "23".
 * Workbook-level entries go to a fresh WorkbookParserImpl, and each entry under key "77" goes to
 * one shared SheetMetaParserImpl. Both sub parsers get the same ParsingCompleteListener, which
 * parse then tells whether the grid needs recalculating. setListener must be called before parse,
 * because the listener is a lateinit property.
 */
package com.zoho.sheet.android.data.parser

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.type.iconset.IconSetStyle
import com.zoho.sheet.android.utils.ZSLogger
import org.json.JSONObject

/**
 * rsid and uzid are passed to both sub parsers, while iconSetStyleList reaches only the per-sheet
 * meta parser.
 */
class ResponseParserImpl(val workbook:Workbook, val rsid: String?, val iconSetStyleList:ArrayList<IconSetStyle>, val uzid: String?) : ResponseParser {

    private val TAG = ResponseParserImpl::class.java.simpleName

    /**
     * Reassigned on every parse call, so it always holds the resource id read at the start of the
     * latest parse.
     */
    lateinit var rid: String

    /**
     * Reading this before setListener has run throws UninitializedPropertyAccessException, so
     * setListener must be called first.
     */
    private lateinit var  listener:ParsingCompleteListener

    override fun parse(response: Any): Boolean {
        // rid must be set before parseResponse runs, because it is the key used to select the
        // sheet response object.
        rid = workbook.getResourceId()
        // A response that is not a JSONObject fails this cast with a ClassCastException before any
        // workbook state is touched.
        val isGridParsed = parseResponse(response as JSONObject)
        // Receives true only when at least one per-sheet meta parse reported a change; a response
        // without key "23" yields false.
        listener.setRecalculateGrid(isGridParsed)
        return false
    }

    /*This method is responsible for invoking sub parsers*/

    private fun parseResponse(responseObj: JSONObject): Boolean {
        // A new workbook parser is built for each response, but it shares the listener, so its
        // callbacks reach the same receiver as the sheet parser's.
        val workbookParser = WorkbookParserImpl(workbook, rsid, uzid)
        workbookParser.setListener(listener)
        if (responseObj.has("23")) {
            // getJSONObject throws JSONException when no entry matches rid, so the response must
            // carry an object for this workbook's resource id.
            val sheetResponse = responseObj.getJSONObject("23").getJSONObject(rid)

            if (sheetResponse.has("350")) workbookParser.updateMaximumPermittedRows(sheetResponse.getInt("350"))

            if (sheetResponse.has("349")) workbookParser.updateMaximumPermittedCols(sheetResponse.getInt("349"))

            if (sheetResponse.has("33")) workbookParser.updateUserInfo(sheetResponse.getJSONObject("33"))

            if (sheetResponse.has("76")) workbookParser.updateDocumentMeta(sheetResponse.getJSONObject("76"))

            if (sheetResponse.has("3")) {
                val commandJSON = sheetResponse.getJSONObject("3")
                workbookParser.updateActionIdentifier(commandJSON)
            }

            if (sheetResponse.has("41")) {
                val activeSheetID = sheetResponse.getJSONObject("41")
                workbookParser.updateActiveSheet(activeSheetID)
            }

            // These two values are read from the top-level response object rather than the
            // per-resource one, but only when key "23" is present.
            if (responseObj.has("127"))
                workbookParser.updateAccessIdentity(responseObj.getString("127"))

            if (responseObj.has("159"))
                workbookParser.updateDocId(responseObj.getString("159"))

            if (sheetResponse.has("27")) {
                val localeInfoJson = sheetResponse.getJSONObject("27")
                workbookParser.updateLocaleInfo(localeInfoJson)
            }

            if (sheetResponse.has("21")) {
                val sheetsList = sheetResponse.getJSONObject("21")
                workbookParser.updateWorksheets(sheetsList)
            }

            if (sheetResponse.has("348")) {
                val CellStyleDefinitonJSON = sheetResponse.getJSONObject("348")
                workbookParser.updateCellStyleDefinition(CellStyleDefinitonJSON)
            }

            if (sheetResponse.has("402")) {
                val CellStyleDefinitonJSON = sheetResponse.getJSONObject("402")
                workbookParser.updateTextStyleDefinition(CellStyleDefinitonJSON)
            }

            if (sheetResponse.has("58")) {
                val rowstyleMapObj = sheetResponse.getJSONObject("58")
                workbookParser.updateRowStylesDefinition(rowstyleMapObj)
            }

            if (sheetResponse.has("59")) {
                val colstyleMapObj = sheetResponse.getJSONObject("59")
                workbookParser.updateColumnStyleDefinition(colstyleMapObj)
            }

            if (sheetResponse.has("344")) {
                val themesJSON = sheetResponse.getJSONObject("344")
                workbookParser.updateThemes(themesJSON)
            }
            if(sheetResponse.has("2902")){
                workbookParser.updatePivotStyleDefinition(sheetResponse.getJSONObject("2902"))
            }
            if (sheetResponse.has("103")) {
                val protectedSheetsJSON = sheetResponse.getJSONObject("103")
                workbookParser.updateProtectedSheets(protectedSheetsJSON)
            }

            if (sheetResponse.has("84")) {
                val faultySheetsJSON = sheetResponse.getJSONObject("84")
                workbookParser.updateFaultySheets(faultySheetsJSON)
            }
            // Accumulates across all sheets, so a single changed sheet makes the whole result
            // true.
            var isWorkbookChanged = false

            if (sheetResponse.has("77")) {
                // One parser instance is reused for every sheet entry in the loop below.
                val sheetParser = SheetMetaParserImpl()
                sheetParser.setListener(listener)
                val sheetsJSON = sheetResponse.getJSONObject("77")
                // Keys are visited in the JSONObject's iteration order, which the code does not
                // control.
                val colKeys = sheetsJSON.keys()

                while (colKeys.hasNext()) {
                    val key = colKeys.next()
                    val sheetResponse = sheetsJSON.getJSONObject(key)
                    ZSLogger.LOGD("LocaleInfo ", "SheetResponse >>>>  " + sheetResponse)

                    // The parse call sits on the left of the OR so it runs for every sheet; with
                    // isWorkbookChanged first, short-circuiting would skip the remaining sheets
                    // after the first change. For example, results false, true, false give true,
                    // and all three sheets are parsed.
                    isWorkbookChanged = sheetParser.parseSheetMeta(sheetResponse, workbook, workbook.getSheet(key), uzid, rsid, iconSetStyleList) || isWorkbookChanged
                }
            }

            if (sheetResponse.has("29")){
                workbookParser.updatePivotInfo(sheetResponse.getJSONObject("29"))
            }

            if (sheetResponse.has("16")){
                workbookParser.updateNamedRanges(sheetResponse.getJSONObject("16"))
            }

            if (sheetResponse.has("114")){
               // Only the integer 1 maps to true; any other value, including 0 or 2, maps to
               // false.
               workbookParser.updateRevertVersion(sheetResponse.getInt("114") == 1)
            }

            if (sheetResponse.has("115")){
            }
            if(sheetResponse.has("246")){
                workbookParser.updateCommentsResponse(rid, sheetResponse, uzid)
            }
            if (sheetResponse.has("305")) {
                val parampicklistRespJSON = sheetResponse.getJSONObject("305")
                workbookParser.updatePickList(parampicklistRespJSON)
            }

            if (sheetResponse.has("247")) {
                // The custom formulas object is passed on as its JSON text, not as a JSONObject.
                val custFormulas = sheetResponse.getJSONObject("247").toString()
                workbookParser.updateCustomFormulas(custFormulas)
            }

            if (sheetResponse.has("324")) {
                val ImageResponse = sheetResponse.getJSONObject("324")
                workbookParser.updateImageInfo(ImageResponse)
            }

            if (sheetResponse.has("138")) {
                val clipResponse = sheetResponse.getString("138")
                workbookParser.updateServerClip(clipResponse)
            }

            if (sheetResponse.has("336")){
                val fontResponse = sheetResponse.getJSONObject("336")
                workbookParser.updateFontFamilyList(fontResponse)
            }

            if (sheetResponse.has("302")) {
                val replaceAllCountJSON = sheetResponse.getInt("302")
                workbookParser.updateReplaceAllTextCount(replaceAllCountJSON)
            }

            if (sheetResponse.has("231")) {
                val event = sheetResponse.getJSONArray("231")
                workbookParser.updateUserNotification(event)
            }
            if (sheetResponse.has("89")) {
                val error = sheetResponse.getJSONObject("89")
                workbookParser.parseErrorResponse(error)
            }

            if(sheetResponse.has("521")){
                workbookParser.updateTableInfo(sheetResponse.getJSONObject("521"))
            }
            if(sheetResponse.has("269")){
                // As with the revert flag, only 1 triggers a reload, and the listener is told
                // directly instead of going through the workbook parser.
                listener.setTriggerReloadBook(sheetResponse.getInt("269")==1)
            }
            return isWorkbookChanged
        }
        // A response without key "23" changes nothing and reports no grid change.
        return false
    }

    override fun setListener(listener: ParsingCompleteListener) {
        this.listener = listener
    }


}
