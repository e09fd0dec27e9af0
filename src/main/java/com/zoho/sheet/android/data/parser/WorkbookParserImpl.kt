/*
 * Applies server response fragments for one spreadsheet document to the in-memory Workbook. Each
 * update method takes one JSON object keyed by numeric string codes, reads only the keys it
 * recognises, calls Workbook setters or mutators, and then notifies the ParsingCompleteListener so
 * the UI can refresh. The listener is state shared by the whole class: it receives callbacks,
 * builds image URLs, and holds the lists and maps of locked, inserted, hidden or renamed sheets
 * that these methods append to. setListener must run before any method that touches the listener.
 * Pivots, tables, comments, pick lists and server clips are handed to helper parsers created per
 * call, and most JSON failures are logged rather than thrown.
 */
package com.zoho.sheet.android.data.parser

import com.zoho.sheet.android.analytics.ZSAppLog
import com.zoho.sheet.android.data.parser.pivotThemeParser.PivotThemeParser
import com.zoho.sheet.android.data.parser.table.TableParser
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.IDGenerator
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.type.collaboratorDetails.CollaboratorInfo
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpressionImpl
import com.zoho.sheet.android.data.workbook.range.type.ole.WorkbookImageImpl
import com.zoho.sheet.android.data.workbook.range.type.pivot.Pivot
import com.zoho.sheet.android.data.workbook.range.type.pivot.PivotFilter
import com.zoho.sheet.android.data.workbook.range.type.pivot.PivotStyle
import com.zoho.sheet.android.data.workbook.range.type.table.TableStyleDefinition
import com.zoho.sheet.android.data.workbook.themes.ThemeValues
import com.zoho.sheet.android.utils.ZSLogger

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.Pair

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses into the given workbook. rsid is compared with the listener's last received rsid before a
 * server error is shown, and is also passed to every DiscussionParser. uzid is the fallback user
 * id whenever workbook.getRemoteZuid() returns null, as in image URL resolution and server clip
 * parsing.
 */
class WorkbookParserImpl(val workbook: Workbook, val rsid: String?, val uzid: String?) : WorkbookParser {

    /**
     * Assigned only through setListener. Reading it earlier throws
     * UninitializedPropertyAccessException, so any method that reads it depends on setListener
     * having been called first.
     */
    private lateinit var listener: ParsingCompleteListener
    private val TAG = "WorkbookParser"

    /**
     * Forwards a server error to the listener only if three conditions hold: the payload is
     * non-empty, it carries a message under "mk", and the rsid last stored through
     * updateActionIdentifier equals this parser's rsid. An error belonging to another rsid is
     * dropped without any callback.
     */
    override fun parseErrorResponse(errorResponse: JSONObject) {
        with(errorResponse) {
            if (errorResponse.length() > 0 && errorResponse.has("mk")) {
                val currentReceivedRsid = listener.getReceivedRsid()
                if (currentReceivedRsid == rsid) {
                    // A missing dialog type falls back to "DIALOG" and a missing message type to
                    // "WARNING". The message itself is always present here because of the outer
                    // check.
                    val dialogType = if (errorResponse.has("dt"))
                        errorResponse.getString("dt") else "DIALOG"

                    val message = if (errorResponse.has("mk"))
                        errorResponse.getString("mk") else ""

                    val messageType = if (errorResponse.has("mt"))
                        errorResponse.getString("mt") else "WARNING"

                    listener.setServerErrorInfo(dialogType, message, messageType)
                }
            }
        }
    }

    /**
     * Builds a named theme from a response object. Colours under "345" and fonts under "346" are
     * copied into maps, but only the twelve listed colour names and the two font roles are kept;
     * any other key is ignored. The result is null unless at least one colour and one font were
     * found, so a theme with colours but no font scheme yields nothing and updateThemes then
     * leaves the workbook theme unchanged.
     */
    fun parseThemeResponse(theme: JSONObject): Pair<String, ThemeValues>? {
        with(theme) {
            // A missing theme type becomes "Default". This string is both the pair's first element
            // and the name stored inside ThemeValues.
            val themeType = if (theme.has("344"))
                theme.getString("344") else "Default"
            // LinkedHashMap keeps the colours in the order they are checked below, so ThemeValues
            // receives them in that fixed order whatever order the JSON had.
            val hashMap: HashMap<String, String> = LinkedHashMap()
            if (theme.has("345")) {
                val colors: JSONObject = theme.getJSONObject("345")

                if (colors.length() > 0) {
                    if (colors.has("BACKGROUND1")) {
                        hashMap["BACKGROUND1"] = colors.getString("BACKGROUND1")
                    }
                    if (colors.has("TEXT1")) {
                        hashMap["TEXT1"] = colors.getString("TEXT1")
                    }
                    if (colors.has("BACKGROUND2")) {
                        hashMap["BACKGROUND2"] = colors.getString("BACKGROUND2")
                    }
                    if (colors.has("TEXT2")) {
                        hashMap["TEXT2"] = colors.getString("TEXT2")
                    }
                    if (colors.has("ACCENT1")) {
                        hashMap["ACCENT1"] = colors.getString("ACCENT1")
                    }
                    if (colors.has("ACCENT2")) {
                        hashMap["ACCENT2"] = colors.getString("ACCENT2")
                    }
                    if (colors.has("ACCENT3")) {
                        hashMap["ACCENT3"] = colors.getString("ACCENT3")
                    }
                    if (colors.has("ACCENT4")) {
                        hashMap["ACCENT4"] = colors.getString("ACCENT4")
                    }
                    if (colors.has("ACCENT5")) {
                        hashMap["ACCENT5"] = colors.getString("ACCENT5")
                    }
                    if (colors.has("ACCENT6")) {
                        hashMap["ACCENT6"] = colors.getString("ACCENT6")
                    }
                    if (colors.has("HYPERLINK")) {
                        hashMap["HYPERLINK"] = colors.getString("HYPERLINK")
                    }
                    if (colors.has("FOLHYPERLINK")) {
                        hashMap["FOLHYPERLINK"] = colors.getString("FOLHYPERLINK")
                    }
                }
            }
            val fontHashMap: HashMap<String, String> = LinkedHashMap()
            if (theme.has("346")) {
                val fontScheme: JSONObject = theme.getJSONObject("346")
                if (fontScheme.length() > 0) {
                    if (fontScheme.has("HEADING")) {
                        fontHashMap["HEADING"] = fontScheme.getString("HEADING")
                    }
                    if (fontScheme.has("BODY")) {
                        fontHashMap["BODY"] = fontScheme.getString("BODY")
                    }
                }
            }
            // Example: "345" holding only ACCENT1 and "346" holding only BODY gives a pair whose
            // maps hold one entry each. An empty or missing "346" returns null, whatever the
            // colours are.
            return if (!hashMap.isEmpty() && !fontHashMap.isEmpty()) {
                val themeValue = ThemeValues(themeType, hashMap, fontHashMap)
                val themePair = Pair(themeType, themeValue)
                themePair
            } else null
        }
    }

    /**
     * Rebuilds a pivot's function, filter and data-function lists from one pivot response object.
     * The three lists are cleared first, so each call replaces their contents, while the
     * column-content and source-data maps are only added to. Keys are read in a fixed order
     * because "df" depends on both the functions from "fn" and the column contents from "af". A
     * JSONException stops the remaining work and is written to the app log, leaving the lists
     * cleared or only partly refilled.
     */
    private fun updatePivotFilterData(respObj: JSONObject, pivotObj: Pivot) {
        try {
            with(respObj) {
                // pFlty is applied only when present, so the previous error flag survives a
                // response without it. Any non-zero value marks the pivot as errored.
                if (has("pFlty")) {
                    pivotObj.isError = getInt("pFlty") != 0
                }
                pivotObj.functionList.clear()
                pivotObj.filtersList.clear()
                pivotObj.dataFunctionList.clear()
                // updatePivotFilterList clears filtersList again itself, so it also works when
                // called on its own.
                if (has("2901")) {
                    val pivotFilterAry = getJSONArray("2901")
                    updatePivotFilterList(pivotFilterAry, pivotObj)
                }
                if (has("af")) {
                    val pivotAll = getJSONArray("af")
                    val allFieldsArrayLength = pivotAll.length()
                    // Each entry may feed one or both maps. colIndex with content fills the
                    // column-to-content map that the "df" step reads below; content with fieldType
                    // fills the source data map.
                    for (i in 0 until allFieldsArrayLength) {
                        val obj = pivotAll.getJSONObject(i)
                        if (obj != null && obj.has("colIndex") && obj.has("content")) {
                            val colIndex = obj.getInt("colIndex")
                            val content = obj.getString("content")
                            pivotObj.addToColContentMap(colIndex, content)
                        }
                        if (obj != null && obj.has("content") && obj.has("fieldType")) {
                            val content = obj.getString("content")
                            val value = obj.getString("fieldType")
                            pivotObj.addToSourceDataMap(content, value)
                        }
                    }

                }

                if (has("fn")) {
                    val tempFuncArr = getJSONArray("fn")
                    val length = tempFuncArr.length()
                    // Only the first key of each function object is taken as the function name. An
                    // empty object adds nothing, which shifts every later function to a lower
                    // index and so changes which "df" entry it pairs with.
                    for (i in 0 until length) {
                        val obj = tempFuncArr.getJSONObject(i)
                        val iterator = obj.keys()
                        if (iterator.hasNext()) {
                            val functionName = iterator.next()
                            pivotObj.addToFunctionList(functionName)
                        }
                    }
                }

                // Position i of "df" pairs with function i. Example: fn [{"Sum":...}], df [3], and
                // "af" mapping column 3 to "Sales" records 3 in the date field array and produces
                // the label "Sum of Sales". A "df" entry with no function at its index is skipped
                // entirely.
                if (has("df")) {
                    val tempArr = getJSONArray("df")
                    val length = tempArr.length()
                    for (i in 0 until length) {
                        if (pivotObj.getFunction(i) != null) {
                            pivotObj.addDateFieldArray(tempArr.getInt(i))
                            pivotObj.addToDataFunctionList(
                                pivotObj.getFunction(i) + " of " + pivotObj.getContentFromCol(
                                    tempArr.getInt(i)
                                )
                            )
                        }
                    }
                }
            }
        } catch (exe: JSONException) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + exe.stackTraceToString())
        }
    }

    /**
     * Applies the grand-total flags, page filter, template id and layout ranges under "pts" to a
     * pivot, then reruns the pivot theme parser. Nothing from respObj is applied unless "pts" is
     * present and non-empty, not even the grand-total flags read outside it. The PivotStyle is
     * created or updated only when gridRange is non-empty. An existing style object is mutated in
     * place. Any exception is printed and ends the method, skipping the theme parser.
     */
    private fun updatePivotStyle(respObj: JSONObject, pivotObj: Pivot) {
        var dfRange: JSONArray? = null
        var gridRange: JSONArray? = null
        // -1 is the value kept when pageFilterStartRow is absent. It is also what an existing
        // style receives in that case.
        var pageFilterStartRow: Int = -1
        var rowHeaderRangeMap: JSONObject? = null
        var subTotalRowMap: JSONObject? = null
        var subTotalColMap: JSONObject? = null
        var subTotalCellMap: JSONObject? = null

        try {
            var pivotTemplateStyle: PivotStyle? = null
            pivotTemplateStyle = pivotObj.pivotTemplateStyle

            with(respObj) {

                // Absent flags read as false, and an absent template id or page filter reads as
                // null. These defaults overwrite the pivot's previous values whenever "pts" is
                // applied.
                val rowGrandTotalEnabled: Boolean = if (has("rgto")) {
                    getBoolean("rgto")
                } else {
                    false
                }

                val colGrandTotal: Boolean = if (has("cgto")) {
                    getBoolean("cgto")
                } else {
                    false
                }
                val pivotTemplateId: String? = if (has("ptid")) {
                    getString("ptid")
                } else {
                    null
                }
                val pageFilter: JSONArray? = if (has("pf")) {
                    getJSONArray("pf")
                } else {
                    null
                }
                if (has("pts")) {
                    val pivotStyleObj = getJSONObject("pts")
                    if (pivotStyleObj != null && pivotStyleObj.length() > 0) {
                        dfRange =
                            if (pivotStyleObj.has("dfRange")) {
                                pivotStyleObj.getJSONArray("dfRange")
                            } else {
                                null
                            }

                        gridRange =
                            if (pivotStyleObj.has("gridRange")) {
                                pivotStyleObj.getJSONArray("gridRange")
                            } else {
                                null
                            }

                        pageFilterStartRow =
                            if (pivotStyleObj.has("pageFilterStartRow")) {
                                pivotStyleObj.getInt("pageFilterStartRow")
                            } else {
                                -1
                            }

                        rowHeaderRangeMap =
                            if (pivotStyleObj.has("rowHeaderRangeMap")) {
                                pivotStyleObj.getJSONObject("rowHeaderRangeMap")
                            } else {
                                null
                            }

                        subTotalRowMap =
                            if (pivotStyleObj.has("subTotalRowMap")) {
                                pivotStyleObj.getJSONObject("subTotalRowMap")
                            } else {
                                null
                            }

                        subTotalColMap =
                            if (pivotStyleObj.has("subTotalColMap")) {
                                pivotStyleObj.getJSONObject("subTotalColMap")

                            } else {
                                null
                            }

                        subTotalCellMap =
                            if (pivotStyleObj.has("subTotalCellMap")) {
                                pivotStyleObj.getJSONObject("subTotalCellMap")

                            } else {
                                null
                            }


                        pivotObj.isRowGrandTotalEnabled = rowGrandTotalEnabled
                        pivotObj.isColGrandTotalEnabled = colGrandTotal
                        pivotObj.pageFilter = pageFilter
                        pivotObj.pivotTemplateId = pivotTemplateId
                        // With an empty or missing gridRange the previous template style stays
                        // untouched, even though dfRange and the maps were read.
                        if (gridRange != null && gridRange.length() > 0) {
                            if (pivotTemplateStyle == null) {
                                pivotTemplateStyle = PivotStyle(
                                    dfRange,
                                    gridRange,
                                    pageFilterStartRow,
                                    rowHeaderRangeMap,
                                    subTotalRowMap,
                                    subTotalColMap,
                                    subTotalCellMap
                                )
                            } else {
                                // Absent keys are written as null, or -1 for the start row, so an
                                // update clears any field the response leaves out.
                                pivotTemplateStyle.dfRange = dfRange
                                pivotTemplateStyle.gridRange = gridRange
                                pivotTemplateStyle.pageFilterStartRow = pageFilterStartRow
                                pivotTemplateStyle.rowHeaderRangeMap = rowHeaderRangeMap
                                pivotTemplateStyle.subTotalRowMap = subTotalRowMap
                                pivotTemplateStyle.subTotalColMap = subTotalColMap
                                pivotTemplateStyle.subTotalCellMap = subTotalCellMap
                            }
                            pivotObj.pivotTemplateStyle = pivotTemplateStyle
                        }
                    }
                }
            }
            // Runs whether or not a style was applied, and after the fields above, so the theme
            // parser sees the updated pivot.
            val themeParser = PivotThemeParser(workbook, pivotObj)
            themeParser.parseTheme()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the pivot's filter list with one PivotFilter per array entry. Start and end are
     * read from the same row and col fields, so each filter covers a single cell; row 4, col 2
     * gives the range (4,2)-(4,2). The cell content is read from the workbook's active sheet, and
     * an entry whose cell has no content there is dropped. A missing pft or hidx throws
     * JSONException, which ends the loop, but filters added before that remain.
     */
    private fun updatePivotFilterList(pivotFilterAry: JSONArray, pivot: Pivot) {
        try {
            pivot.filtersList.clear()
            ZSLogger.LOGD("PivotCheck", "updating filter list: ${pivotFilterAry.length()}")
            for (i in 0 until pivotFilterAry.length()) {
                val obj = pivotFilterAry.getJSONObject(i)
                val endRow = obj.getInt("row")
                val endCol = obj.getInt("col")
                val startRow = obj.getInt("row")
                val startCol = obj.getInt("col")
                val range: Range<Pivot> = RangeImpl(startRow, startCol, endRow, endCol)
                val cellContent = workbook.getActiveSheet()?.getCellContent(range.startRow, range.startCol)

                val metaData = if (cellContent != null) {
                    // No "pic" key, or an icon name getPivotIconType does not know, falls back to
                    // FILTER_NEW.
                    var iconType: PivotFilter.IconType? = getPivotIconType(obj)
                    if (iconType == null) {
                        iconType = PivotFilter.IconType.FILTER_NEW
                    }
                    val pivotFilter = PivotFilter(
                        iconType,
                        range as Range<Any>,
                        obj.getString("pft"),
                        obj.getInt("hidx"),
                        cellContent,
                        pivot.id
                    )
                    pivotFilter
                } else null
                // Logging only; it repeats the cell lookup made above.
                ZSLogger.LOGD("PivotCheck", "meta data: $metaData cellContent: ${workbook.getActiveSheet()?.getCellContent(range.startRow, range.startCol)}")

                if (metaData != null) {
                    pivot.addFilterToList(metaData)
                }
            }
        } catch (e: JSONException) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
        }
    }

    /**
     * Maps the "pic" string to one of six icon types by exact, case-sensitive match. A missing key
     * or any other string returns null, which the caller replaces with FILTER_NEW.
     */
    private fun getPivotIconType(filterObj: JSONObject): PivotFilter.IconType? {
        try {
            if (filterObj.has("pic")) {
                when (filterObj.getString("pic")) {
                    "pivot_descending" -> {
                        return PivotFilter.IconType.PIVOT_DESCENDING
                    }

                    "filter_new" -> {
                        return PivotFilter.IconType.FILTER_NEW
                    }

                    "filterApplied" -> {
                        return PivotFilter.IconType.FILTER_APPLIED
                    }

                    "pivot_filter_ascending" -> {
                        return PivotFilter.IconType.PIVOT_FILTER_ASCENDING
                    }

                    "pivot_ascending" -> {
                        return PivotFilter.IconType.PIVOT_ASCENDING
                    }

                    "pivot_filter_descending" -> {
                        return PivotFilter.IconType.PIVOT_FILTER_DESCENDING
                    }
                }
            }
        } catch (e: JSONException) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
        }
        return null
    }
    /**
     * The same listener is later handed to each DiscussionParser and SheetMessageParser this class
     * creates.
     */
    override fun setListener(listener: ParsingCompleteListener) {
        this.listener = listener
    }

    override fun updateAccessIdentity(accessIdentity: String) {
        workbook.setAccessIdentity(accessIdentity)
    }

    /**
     * Records action ids and the response rsid. Order matters because later keys overwrite earlier
     * ones. "116" sets both the executed and the last-saved id. Then "95", or "93" when "95" is
     * absent, overwrites the executed id, and "94" overwrites the last-saved id. Example:
     * {"116":10,"95":12} leaves executed 12 and last saved 10.
     */
    override fun updateActionIdentifier(actionIdentifier: JSONObject) {
        with(actionIdentifier) {

            if(has("116")) {
                workbook.setExecutedActionId(getLong("116"))
                workbook.setLastSavedId(getLong("116"))
            }
            if (has("287")) {
                val utid = getString("287")
                listener.responseUTID = utid
            }
            // Only one of "95" and "93" is used per call; "95" wins when both are present. The
            // banner receives the id as an int converted to text.
            if (has("95")) {
                workbook.setExecutedActionId(getLong("95"))
                listener.updateLoggerBanner(getInt("95").toString())
            } else if (has("93")) {
                workbook.setExecutedActionId(getLong("93"))
                listener.updateLoggerBanner(getInt("93").toString())
            }
            if (has("94")) {
                workbook.setLastSavedId(getLong("94"))
            }
            // Runs on every call. When "97" is absent the listener receives null.
            // parseErrorResponse compares against this value, so errors then match only if this
            // parser's rsid is also null.
            listener.updateReceivedRsid(if (has("97")) getString("97") else null)
        }
    }

    /**
     * Switches to the sheet id under "22" unless the user has tapped a different sheet. The
     * server's choice applies only when no pending tap is stored, or when the stored tap names the
     * same sheet.
     */
    override fun updateActiveSheet(activeInfo: JSONObject) {
        with(activeInfo) {
            if (has("22")) {
                if (workbook.getLastSheetTapForSwitch() == null || workbook.getLastSheetTapForSwitch() == (getString(
                        "22"
                    ))
                ) {
                    workbook.setActiveSheet(getString("22"))
                }
            }
        }
    }

    /**
     * Exactly one branch runs per call, chosen in the order "76", "80", "79". "76" hands the whole
     * object to initCellStyles, "80" adds each key/value pair, and "79" syncs each pair. If a
     * payload holds "76" together with the others, only "76" is applied.
     */
    override fun updateCellStyleDefinition(cellStyleDefinitions: JSONObject) {
        with(cellStyleDefinitions) {
            when {
                has("76") -> {
                    workbook.initCellStyles(cellStyleDefinitions.getJSONObject("76"))
                }
                has("80") -> {
                    val insData = cellStyleDefinitions.getJSONObject("80")
                    val iterator = insData.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        workbook.addCellStyle(key, insData.getString(key))
                    }
                }
                has("79") -> {
                    val revData = cellStyleDefinitions.getJSONObject("79")
                    val iterator = revData.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val value = revData.getString(key)
                        workbook.syncCellStyles(key, value)
                    }
                }
            }
        }
    }

    /**
     * Uses the same single-branch precedence as the cell styles. Under "80" each value is read as
     * an int width; under "79" each value is a style string passed to syncColumnStyle. A
     * non-numeric width throws JSONException, which this method does not catch.
     */
    override fun updateColumnStyleDefinition(columnStylesDefinition: JSONObject) {
        with(columnStylesDefinition) {
            when {
                has("76") -> {
                    workbook.initColumnStyles(getJSONObject("76"))
                }
                has("80") -> {
                    val instData = getJSONObject("80")
                    val iterator = instData.keys()
                    while (iterator.hasNext()) {
                        val key: String = iterator.next()
                        val width: Int = instData.getInt(key)
                        workbook.addColumnStyle(key, width)
                    }
                }
                has("79") -> {
                    val revData = getJSONObject("79")
                    val iterations = revData.keys()
                    while (iterations.hasNext()) {
                        val index = iterations.next()
                        val style = revData.getString(index)
                        workbook.syncColumnStyle(index, style)
                    }
                }
            }
        }
    }

    /**
     * Creates a fresh DiscussionParser for each call. It carries this parser's rsid and the uzid
     * argument, which shadows the constructor's uzid, and it receives the current listener before
     * parsing. The comment object must sit under "246"; when it is missing, the JSONException is
     * logged and nothing is parsed.
     */
    override fun updateCommentsResponse(
        rid: String,
        resourceData: JSONObject,
        uzid: String?
    ) {
        val discussionParser = DiscussionParser(workbook, rsid, uzid)
        try {
            discussionParser.setListener(listener)
            val commentObj = resourceData.getJSONObject("246")
            // The rsid passed along is whatever updateActionIdentifier last stored in the
            // listener.
            discussionParser
                .parseComment(commentObj, listener.getReceivedRsid())
        } catch (e: JSONException) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
        }
    }

    /**
     * The raw response string is passed to the listener without any parsing here.
     */
    override fun updateCustomFormulas(delugeFunctionResponse: String) {
        listener.updateCustomFunctions(delugeFunctionResponse)
    }

    override fun updateDocId(docId: String) {
        workbook.setDocId(docId)
    }

    /**
     * Copies document metadata into the workbook: size limits, name, permissions, lock and
     * checkout owner, version info, locale strings, ownership, sharing and status. Steps run in
     * written order and some depend on earlier ones, so reordering changes the results.
     * listener.updateEditingStatus() is called at the end of every call, whatever keys were
     * present.
     */
    override fun updateDocumentMeta(docMeta: JSONObject) {
        with(docMeta) {
            // The limits are set before updateSharedUserInfo below may change the published range.
            // They therefore use a published end row and column stored by an earlier call, if any.
            if (has("350"))
                updateMaximumPermittedRows(getInt("350"))
            if (has("349"))
                updateMaximumPermittedCols(getInt("349"))
            if (has("24")) {
                var documentName: String
                // If URL decoding fails, for example on a malformed percent escape, the raw name
                // is kept instead.
                try {
                    documentName = URLDecoder.decode(
                        docMeta.getString("24"),
                        "utf-8"
                    )
                } catch (e: Exception) {
                    documentName = docMeta.getString("24")
                }
                workbook.setWorkbookName(documentName)
            }

            // Permission flags are stored as ints. The version block below checks isEditable() ==
            // 1, so "109" in the same payload must be applied before it.
            if (has("109"))
                workbook.setIsEditable(getInt("109"))
            if (has("110"))
                workbook.setIsSharable(getInt("110"))
            if (has("294"))
                workbook.setIsCommentable(getInt("294"))

            // The presence of "1000" alone locks the workbook, and its value names the locker. A
            // payload without it does not unlock anything.
            if (has("1000")) {
                workbook.setWorkbookLocked(true)
                workbook.setWorkbookLockedBy(getString("1000"))

                if (has("1001")) {
                    workbook.setCheckedOutUserZuid(getString("1001"))
                }
            }

            // The checkout user is set whenever "1001" is present, whether or not the workbook is
            // locked. Inside the lock block above, the same value is therefore written twice.
            if (has("1001")) {
                workbook.setCheckedOutUserZuid(getString("1001"))
            }

            // Version info is applied only to editable documents. Missing fields default to false,
            // empty strings and a timestamp of -1. Any failure, such as "1002" not being an
            // object, is swallowed and leaves the previous info in place.
            if (has("1002")) {
                if (workbook.isEditable() == 1) {
                    try {
                        val currentVersionObject: JSONObject =
                            docMeta.getJSONObject("1002")
                        val isCurrentVersionTag = if (currentVersionObject.has("1003"))
                            currentVersionObject.getBoolean("1003") else false
                        val versionString =  if(currentVersionObject.has("1005"))
                            currentVersionObject.getString("1005") else ""
                        val versionCommnet = if(currentVersionObject.has("1004"))
                            currentVersionObject.getString("1004") else ""
                        val versionTimeStamp = if(currentVersionObject.has("1006"))
                            currentVersionObject.getJSONObject("1006") else JSONObject()
                        val timeStamp = if(versionTimeStamp.has("lastModifiedTimeStamp"))
                            versionTimeStamp.getLong("lastModifiedTimeStamp") else -1L
                        workbook.setFinalInfo(timeStamp,isCurrentVersionTag,versionCommnet,versionString)
                    } catch (e: Exception) {
                    }
                }
            }


            // The modified time arrives as a string and is converted to Long before it is stored.
            if (has("112"))
                workbook.setModifiedTime(getString("112").toLong())
            if (has("145"))
                workbook.setLanguage(getString("145"))
            if (has("146"))
                workbook.setCountry(getString("146"))
            if (has("143"))
                workbook.setSeparator(getString("143"))

            if (has("225"))
                workbook.setIsDocOwner(getInt("225"))
            if (has("287"))
                workbook.setTabId(getString("287"))

            // This runs after the permission keys and before "325", so publish options and shared
            // users are already updated when the status callback fires.
            if (has("237"))
                updateSharedUserInfo(getJSONObject("237"))

            if (has("323"))
                workbook.setIsTeamResource(getBoolean("323"))
            if(has("326"))
                workbook.setAllowCopy(getBoolean("326"))
            if(has("217"))
                workbook.setAllowExport(getBoolean("217"))
            // The status is stored in the workbook and also passed straight to the listener.
            if(has("325")) {
                val docStatus = getInt("325")
                workbook.setDocumentStatus(docStatus)
                listener.showDocumentStatus(docStatus)
            }

            listener.updateEditingStatus()
        }
    }

    /**
     * Updates publish options and the shared-user map. Publish options are read only when the
     * workbook is published and "215" is present. Each option is written to getPublishData(); if
     * that returns null, those writes are skipped, but setAllowExport still runs. The shared-user
     * map is written back at the end of every call, even when nothing changed.
     */
    private fun updateSharedUserInfo(shareMeta: JSONObject) {
        if (workbook.isPublished() && shareMeta.has("215")) {
            val metaObject = shareMeta.getJSONObject("215")
            if (metaObject.has("217")) {
                val allowDownload = metaObject.getBoolean("217")
                workbook.setAllowExport(allowDownload)
                workbook.getPublishData()?.allowDownload = allowDownload
            }
            if (metaObject.has("218")) {
                // The flag is inverted: true under "218" sets hideFormulas to false.
                workbook.getPublishData()?.hideFormulas = !metaObject.getBoolean("218")
            }
            if (metaObject.has("371")) {
                val publishedProperty = workbook.getPublishedProperty()
                // A published type of 2 forces headers hidden regardless of the "371" value.
                if(publishedProperty != null && publishedProperty.publishedType == 2) {
                    workbook.getPublishData()?.hideHeaders = true
                } else {
                    workbook.getPublishData()?.hideHeaders = metaObject.getBoolean("371")
                }
            }
            if (metaObject.has("372"))
                workbook.getPublishData()?.hideFormulaBar =
                    metaObject.getBoolean("372")
            if (metaObject.has("117"))
                workbook.getPublishData()?.hideGridLines = metaObject.getBoolean("117")
            if (metaObject.has("216")) {
                val accControl = metaObject.getString("216")
                // Any letter case of "org" counts as an org-wide publish. Every other value does
                // not, and that choice later affects image URL hosts and validation.
                workbook.getPublishData()?.isOrgPublish = accControl.equals("org", true)
            }
            if (metaObject.has("277"))
                workbook.getPublishData()?.publishedBy = metaObject.getString("277")
            if (metaObject.has("183"))
                workbook.getPublishData()?.publishedViews = metaObject.getString("183")
            // Range bounds arrive as strings and are parsed with toInt. They are stored through
            // the updatePublishedRng* methods, which updateMaximumPermittedRows and
            // updateMaximumPermittedCols read on their next call.
            if (metaObject.has("513")) {
                val row = metaObject.getString("513")
                updatePublishedRngStartRow(row.toInt())
            }
            if (metaObject.has("514")) {
                val col = metaObject.getString("514")
                updatePublishedRngStartCol(col.toInt())
            }
            if (metaObject.has("515")) {
                val row = metaObject.getString("515")
                updatePublishedRngEndRow(row.toInt())
            }
            if (metaObject.has("516")) {
                val col = metaObject.getString("516")
                updatePublishedRngEndCol(col.toInt())
            }
            // Called once per publish update, after all the options above are written.
            listener.updateOnPublishOption()
        }
        // Starts from the workbook's current map, so users are added or replaced by id but never
        // removed here.
        var sharedUseInfo = workbook.getSharedUserInfo()
        if(shareMeta.has("239")) {
            val sharedObject = shareMeta.getJSONObject("239")
            if(sharedObject.has("270")) {
                val sharedUserInfo = sharedObject.getJSONArray("270")
                val arrayLength = sharedUserInfo.length()
                var key: String? = null
                var name: String? = null
                var mailId: String? = null
                // The variables are reset for each entry so that a missing name or email does not
                // carry over from the previous user.
                for(i in 0..<arrayLength) {
                    val userInfo = sharedUserInfo.getJSONObject(i)
                    key = null
                    name = null
                    mailId = null
                    if(userInfo.has("name"))
                        name = userInfo.getString("name")
                    if(userInfo.has("id"))
                        key = userInfo.getString("id")
                    if(userInfo.has("email"))
                        mailId = userInfo.getString("email")
                    // Entries without an id are skipped. The id is both the map key and the
                    // collaborator key, and the remaining fields are fixed at "A" and -1. A
                    // repeated id keeps the later entry.
                    if(key!=null) {
                        val collaboratorInfo = CollaboratorInfo(name, mailId, "A", key, -1)
                        sharedUseInfo[key] = collaboratorInfo
                    }
                }
            }
        }
        workbook.setSharedUserInfo(sharedUseInfo)
    }


    /**
     * Marks each sheet id listed under "21" as faulty. This never clears the flag, so sheets not
     * listed keep whatever state they had.
     */
    override fun updateFaultySheets(faultySheets: JSONObject) {
        with(faultySheets) {
            if (has("21")) {
                val faultySheetsArray = getJSONArray("21")
                val length = faultySheetsArray.length()
                for (i in 0 until length) {
                    val id = faultySheetsArray.getString(i)
                    workbook.setSheetFaulty(id, true)
                }
            }
        }
    }

    /**
     * Collects the fontFamily string from every value of the object, skipping values without that
     * key. The result replaces the workbook list before the listener is notified.
     */
    override fun updateFontFamilyList(fontFamilyObj: JSONObject) {
        val fontFamilyList: ArrayList<String> = ArrayList()
        val fontFamilies = fontFamilyObj.keys()
        while (fontFamilies.hasNext()) {
            // Each value must itself be an object. A plain string value throws JSONException,
            // which leaves this method and skips both the workbook update and the callback.
            val fontFamily = fontFamilyObj.getJSONObject(fontFamilies.next().toString())
            if (fontFamily.has("fontFamily")) {
                fontFamilyList.add(fontFamily.getString("fontFamily"))
            }
        }
        workbook.setFontFamilyList(fontFamilyList, false)
        listener.updateFontFamilyList()
    }


    override fun updateFormSheets(formSheets: JSONObject) {
    }

    /**
     * Builds WorkbookImageImpl records from the image array and adds them in one batch. "76"
     * triggers initWorkBookImages first; when "48" is also present, its array replaces the "76"
     * array as the one parsed. addImageData runs only after the loop, so an exception in any entry
     * is logged and no image from this call is added.
     */
    override fun updateImageInfo(images: JSONObject) {
        try {
            var imgObjArr: JSONArray? = null
            if (images.has("76")) {
                imgObjArr = images.getJSONArray("76")
                workbook.initWorkBookImages()
            }
            if (images.has("48")) {
                imgObjArr = images.getJSONArray("48")
            }
            if (imgObjArr != null && imgObjArr.length() >= 1) {
                val imageList: ArrayList<WorkbookImageImpl> = ArrayList(imgObjArr.length())
                for (i in 0 until imgObjArr.length()) {
                    val imageObj = imgObjArr.getJSONObject(i)
                    val workbookImageImpl = WorkbookImageImpl()
                    // Missing fields default to an empty name, zero width and height, and id -1,
                    // which is stored as the string "-1".
                    val name: String =
                        if (imageObj.has("192")) imageObj.getString("192") else ""
                    val actualWidth =
                        if (imageObj.has("200")) imageObj.getInt("200") else 0
                    val actualHeight =
                        if (imageObj.has("199")) imageObj.getInt("199") else 0
                    val id = if (imageObj.has("201")) imageObj.getInt(
                        "201"
                    ) else -1
                    // These three values are per image. An entry without "195" keeps an empty url
                    // with both flags false.
                    var url = ""
                    var isValidationRequired = false
                    var isImageData = false
                    if (imageObj.has("195")) {
                        var imageUrl: String? = null
                        // If decoding throws, imageUrl stays null and the image keeps an empty
                        // url.
                        try {
                            imageUrl = URLDecoder.decode(
                                imageObj.getString("195"),
                                "UTF-8"
                            )
                        } catch (e: UnsupportedEncodingException) {
                        }
                        if (imageUrl != null) {
                            // The data-URI check uses the decoded string, but the payload is cut
                            // from the raw value after its first comma. For example,
                            // "data:image/png;base64,AAAA" keeps "AAAA" and marks the record as
                            // image data.
                            if (imageUrl.contains("data:image/jpeg;base64,") || imageUrl.contains("data:image/png;base64,")) {
                                // inline image: keep only the base64 payload
                                url = imageObj.getString("195")
                                url = url.substring(url.indexOf(",") + 1)
                                isImageData = true
                            } else {
                                // A url without an http or https scheme is resolved through the
                                // listener. It uses the resource id, the remote zuid or else the
                                // constructor's uzid, and a publish host. The host is passed only
                                // for published documents whose publish data says non-org; null
                                // publish data passes no host. Resolved urls require validation
                                // unless a rule below turns it off.
                                if (!imageUrl.contains("https://") && !imageUrl.contains("http://")) {
                                    url = listener.getCompleteUrl(
                                        workbook.getResourceId(),
                                        workbook.getRemoteZuid() ?: uzid,
                                        imageUrl,
                                        if (workbook.isPublished() && workbook.getPublishData()?.isOrgPublish == false) workbook.getPublishedHost() else null,
                                        workbook.isExternalShare()
                                    )
                                    isValidationRequired = true
                                } else {
                                    url = imageUrl
                                    isValidationRequired = false
                                }
                                // remoteImageDisplay.do urls get the document id appended as a doc
                                // parameter, and they never require validation.
                                if (url.contains("remoteImageDisplay.do")) {
                                    url = url + "&" + "doc" + "=" + workbook.getDocId()
                                    isValidationRequired = false
                                }
                                // no validation for external shares or documents published outside the org
                                if (workbook.isExternalShare() || workbook.isPublished() && workbook.getPublishData()?.isOrgPublish != true) {
                                    isValidationRequired = false
                                }
                            }
                        }
                    }
                    workbookImageImpl.setIsValidationRequired(isValidationRequired)
                    workbookImageImpl.actualWidth = actualWidth.toFloat()
                    workbookImageImpl.actualHeight = actualHeight.toFloat()
                    workbookImageImpl.url = url
                    workbookImageImpl.name = name
                    workbookImageImpl.id = id.toString()
                    workbookImageImpl.setImageData(isImageData)
                    imageList.add(workbookImageImpl)
                }
                // Reached only when the array had at least one entry; an empty or missing array
                // adds nothing, though "76" has still run initWorkBookImages.
                workbook.addImageData(imageList)
            }
        } catch (e: Exception) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
        }
    }

    override fun updateIsContainsOleObj(isContainsOleObj: Boolean) {
        listener.isContainsOleObj(isContainsOleObj)
    }

    /**
     * Copies locale data into the workbook: currency, date, time, date-time and duration formats,
     * grid line colour, separators and locale, regional format and custom formats. Each section is
     * guarded by its own key and applied independently, so a payload may update only some of them.
     * JSON failures on single entries inside format arrays are logged and that entry is skipped;
     * failures outside those try blocks leave this method.
     */
    override fun updateLocaleInfo(localeInfo: JSONObject) {
        with(localeInfo) {
            if (has("167")) {
                val basecurrencyObject = getJSONObject("167")
                with(basecurrencyObject) {
                    if (has("168")) {
                        val defaultCurrency = getString("168")
                        workbook.setDefaultCurrency(defaultCurrency)
                    }

                    if (has("171")) {
                        val defaultCurrencyName = getString("171")
                        workbook.setDefaultCurrencyName(defaultCurrencyName)
                    }

                    if (has("169")) {
                        // All key/value pairs from every object in the array are merged into one
                        // map, and a key seen again overwrites the earlier value. The map is set
                        // even when empty, for example when "169" is an empty array.
                        val popularCurrencyMap: HashMap<String, String> =
                            HashMap()
                        val popularCurrencyForLocale =
                            basecurrencyObject.getJSONArray("169")
                        if (popularCurrencyForLocale.length() > 0) {
                            for (i in 0 until popularCurrencyForLocale.length()) {
                                try {
                                    val popularCurrency = popularCurrencyForLocale.getJSONObject(i)
                                    val keys = popularCurrency.keys()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        popularCurrencyMap[key] = popularCurrency.getString(key)
                                    }
                                } catch (e: JSONException) {
                                    ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
                                }
                            }
                        }
                        workbook.setPopularCurrencyBasedOnLocale(popularCurrencyMap)
                    }
                }
            }

            if (has("161")) {
                // The nested object is rebuilt from its JSON text, so the sections below read a
                // separately parsed object.
                val dateFormats =
                    JSONObject(localeInfo["161"].toString())
                with(dateFormats) {
                    if (has("162")) {
                        // Each pattern object is stored as its JSON text and not parsed further. A
                        // list is set only if at least one entry was read, so an empty array
                        // leaves the existing list. The time, date-time and duration sections
                        // below follow the same rule.
                        val dateFormatList: ArrayList<String> = ArrayList()
                        val datePatternArray = getJSONArray("162")
                        if (datePatternArray.length() > 0) {
                            for (i in 0 until datePatternArray.length()) {
                                try {
                                    val datePatternObject = datePatternArray.getJSONObject(i)
                                    dateFormatList.add(datePatternObject.toString())
                                } catch (e: JSONException) {
                                    ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
                                }
                            }
                            if (!dateFormatList.isEmpty()) workbook.setDateFormatList(dateFormatList)
                        }
                    }
                    if (has("163")) {
                        val timeFormatList: ArrayList<String> = ArrayList()
                        val timePatternArray = getJSONArray("163")
                        if (timePatternArray.length() > 0) {
                            for (i in 0 until timePatternArray.length()) {
                                try {
                                    val timePatternObject = timePatternArray.getJSONObject(i)
                                    timeFormatList.add(timePatternObject.toString())
                                } catch (e: JSONException) {
                                    ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
                                }
                            }
                            if (!timeFormatList.isEmpty()) workbook.setTimeFormatList(
                                timeFormatList
                            )
                        }
                    }
                    if (has("164")) {
                        val dateTimeFormatsList: ArrayList<String> = ArrayList()
                        val dateTimePatternArray = getJSONArray("164")
                        if (dateTimePatternArray.length() > 0) {
                            for (i in 0 until dateTimePatternArray.length()) {
                                try {
                                    val dateTimePatternObject =
                                        dateTimePatternArray.getJSONObject(i)
                                    dateTimeFormatsList.add(dateTimePatternObject.toString())
                                } catch (e: JSONException) {
                                    ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
                                }
                            }
                            if (!dateTimeFormatsList.isEmpty()) workbook.setDateTimeFormatList(
                                dateTimeFormatsList
                            )
                        }
                    }
                    if (has("165")) {
                        // Only the first element is used, and the default format is the value of
                        // its first key. For example, [{"short":"dd/MM/yyyy"}] sets "dd/MM/yyyy".
                        val defaultDateFormatArray =
                            getJSONArray("165")
                        if (defaultDateFormatArray.length() != 0) {
                            val defaultDateFormat = JSONObject(defaultDateFormatArray[0].toString())
                            val key = defaultDateFormat.keys().next()
                            if (defaultDateFormat.has(key)) (workbook.setDefaultDateFormat(
                                defaultDateFormat.getString(
                                    key
                                )
                            ))
                        }
                    }
                    if (has("166")) {
                        val durationFormatList: ArrayList<String> = ArrayList()
                        val tempArray = getJSONArray("166")
                        if (tempArray.length() > 0) {
                            for (i in 0 until tempArray.length()) {
                                try {
                                    val durationObj = tempArray.getJSONObject(i)
                                    durationFormatList.add(durationObj.toString())
                                } catch (e: JSONException) {
                                    ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
                                }
                            }
                            if (!durationFormatList.isEmpty()) workbook.setDurationFormatList(
                                durationFormatList
                            )
                        }
                    }
                }
            }

            if (has("555")) {
                val gridLineColor = getString("555")
                workbook.setDefaultGridLineColor(gridLineColor)
            }

            if (has("219")) {
                // Also rebuilt from its JSON text. Its separator under "143" overwrites any
                // separator set by updateDocumentMeta, so whichever call runs later wins.
                val localeFormatInfo = JSONObject(localeInfo["219"].toString())
                if (localeFormatInfo.has("143")) {
                    workbook.setSeparator(localeFormatInfo.getString("143"))
                }
                if (localeFormatInfo.has("144")) {
                    workbook.setDecimalSeparator(localeFormatInfo.getString("144"))
                }
                if (localeFormatInfo.has("226")) {
                    workbook.setDateSeparator(localeFormatInfo.getString("226"))
                }
                if (localeFormatInfo.has("227")) {
                    workbook.setDefaultLocaleDateFormat(
                        localeFormatInfo.getString("227"))
                }
                if (localeFormatInfo.has("221")) {
                    val timezone = localeFormatInfo.getString("221")
                    workbook.setTimeZone(timezone)
                }
                val langKeyExists = localeFormatInfo.has("145")
                val countryKeyExists = localeFormatInfo.has("146")
                if (langKeyExists) {
                    workbook.setLanguage(localeFormatInfo.getString("145"))
                }
                if (countryKeyExists) {
                    workbook.setCountry(localeFormatInfo.getString("146"))
                }
                // The listener is told to fetch the country list when either language or country
                // arrived; a language alone gives true.
                listener.setFetchCountryList(langKeyExists || countryKeyExists)

            }

            if (has("300")) {
                workbook.setRegionalFormat(getString("300"))
            }

            // The value is a JSON string that is parsed here. Custom formats are set only when the
            // array is non-empty, with ISENCODED defaulting to false. Any parse failure is
            // silently ignored.
            if (has("301")) {
                val jsonArrayString = getString("301")
                try {
                    val customFormatsJson = JSONObject(jsonArrayString)
                    var isEncoded = customFormatsJson.has("ISENCODED") &&
                            customFormatsJson.getBoolean("ISENCODED")
                    if (customFormatsJson.has("USERLEVELCUSTOMFORMATS")) {
                        val customFormats = customFormatsJson.getJSONArray("USERLEVELCUSTOMFORMATS")
                        if (customFormats.length() > 0) {
                            workbook.setCustomFormats(customFormats, isEncoded)
                        }
                    }

                } catch (e: Exception) {
                }
            }

            has("222")
        }
    }

    /**
     * When the stored published end column is 0 or more, the limit becomes that column plus one
     * and maxCol is ignored; an end column of 9 gives 10. A negative stored value lets maxCol
     * through unchanged.
     */
    override fun updateMaximumPermittedCols(maxCol: Int) {
        val publishedRngEndCol = workbook.getPublishedRngEndCol()
        if (publishedRngEndCol >= 0) {
            workbook.setMaxPermittedCols(publishedRngEndCol + 1)
        } else {
            workbook.setMaxPermittedCols(maxCol)
        }
    }

    /**
     * Same rule for rows: a published end row of 99 sets the limit to 100, and a negative stored
     * value uses maxRow.
     */
    override fun updateMaximumPermittedRows(maxRow: Int) {
        val publishedRngEndRow = workbook.getPublishedRngEndRow()
        if (publishedRngEndRow >= 0) {
            workbook.setMaxPermittedRows(publishedRngEndRow + 1)
        } else {
            workbook.setMaxPermittedRows(maxRow)
        }
    }

    /**
     * Handles one of four named-range payloads per call, checked in the order "76", "45", "49",
     * "46". They initialise all named expressions, add via addNamedExpression, delete via
     * deleteNamedExpression, or modify via modifyNamedExpression. Building a NamedExpressionImpl
     * needs the active sheet's active cell range, and entries are skipped without it. A
     * JSONException ends processing, is logged, and skips the listener callback.
     */
    override fun updateNamedRanges(namedRangesInfo: JSONObject) {
        try {
            with(namedRangesInfo) {
                if(has("76")) {
                    workbook.initNamedExpressions(getJSONArray("76"))
                } else if (has("45")) {
                    val insArray = getJSONArray("45")
                    for (i in 0 until insArray.length()) {
                        val argArray = insArray.getJSONArray(i)
                        // Entry size decides the arguments. More than four elements supplies
                        // indexes 3 and 4. Exactly three uses empty strings for them. Any other
                        // size, four or fewer than three, yields null and the entry is skipped.
                        val namedExpression: NamedExpressionImpl? = if (argArray.length() > 4) {
                            // The active cell range, sheet id, sheet name and resource id all come
                            // from the workbook at the time of this call, not from the payload.
                            val activeCellRange = workbook.getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
                            if(activeCellRange == null)
                                null
                            else {
                                NamedExpressionImpl(
                                    workbook.getWorkSheet()?.getSheetPropertiesMap(),
                                    activeCellRange,
                                    workbook.getActiveSheetId(),
                                    workbook.getActiveSheet()?.name,
                                    StringBuffer(workbook.getResourceId()),
                                    argArray.getString(0),
                                    argArray.getInt(1),
                                    argArray.getJSONObject(2),
                                    argArray.getString(3),
                                    argArray.getString(4),
                                    workbook.getSheetList(),
                                    workbook.getMaxPermittedRows(),
                                    workbook.getMaxPermittedCols()
                                )

                            }
                        } else if (argArray.length() == 3) {
                            val activeCellRange = workbook.getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
                            if (activeCellRange == null)
                                null
                            else {
                                NamedExpressionImpl(
                                    workbook.getWorkSheet()?.getSheetPropertiesMap(),
                                    activeCellRange,
                                    workbook.getActiveSheetId(),
                                    workbook.getActiveSheet()?.name,
                                    StringBuffer(workbook.getResourceId()),
                                    argArray.getString(0),
                                    argArray.getInt(1),
                                    argArray.getJSONObject(2),
                                    "",
                                    "",
                                    workbook.getSheetList(),
                                    workbook.getMaxPermittedRows(),
                                    workbook.getMaxPermittedCols()
                                )

                            }
                        } else null
                        if (namedExpression != null) workbook.addNamedExpression(namedExpression)
                    }
                    // Called once after the whole array, even if every entry was skipped.
                    listener.onNameRangeUpdated()
                } else if(has("49")) {
                    val delArray = getJSONArray("49")
                    if (delArray.length() > 0) {
                        // The name passed to deleteNamedExpression is built per entry: a
                        // two-element entry ["Tax", x] gives "Tax.", and a longer one ["Tax",
                        // "S1", ...] gives "Tax.S1". name is then reset to the first element, so
                        // the listener receives only the last entry's plain name.
                        var name = ""
                        for (i in 0 until delArray.length()) {
                            val delArg = delArray.getJSONArray(i)
                            name =
                                if (delArg.length() == 2) delArg.getString(0) + "." else delArg.getString(
                                    0
                                ) + "." + delArg.getString(1)
                            workbook.deleteNamedExpression(name)
                            name = delArg.getString(0)
                        }
                        listener.onNameRangeDeleted(name)
                    }
                } else if(has("46")) {
                    val reArray = getJSONArray("46")
                    for(i in 0..<reArray.length()) {
                        val revArg = reArray.getJSONArray(i)
                        // Uses the same size rules as the add branch, and each built expression
                        // goes to modifyNamedExpression instead.
                        val namedExpression: NamedExpressionImpl? = if (revArg.length() > 4) {
                            val activeCellRange = workbook.getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
                            if (activeCellRange == null)
                                null
                            else {
                                NamedExpressionImpl(
                                    workbook.getWorkSheet()?.getSheetPropertiesMap(),
                                    activeCellRange,
                                    workbook.getActiveSheetId(),
                                    workbook.getActiveSheet()!!.name,
                                    StringBuffer(workbook.getResourceId()),
                                    revArg.getString(0),
                                    revArg.getInt(1),
                                    revArg.getJSONObject(2),
                                    revArg.getString(3),
                                    revArg.getString(4),
                                    workbook.getSheetList(),
                                    workbook.getMaxPermittedRows(),
                                    workbook.getMaxPermittedCols()
                                )
                            }
                        } else if (revArg.length() == 3) {
                            val activeCellRange = workbook.getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
                            if (activeCellRange == null)
                                null
                            else {
                                NamedExpressionImpl(
                                    workbook.getWorkSheet()?.getSheetPropertiesMap(),
                                    activeCellRange,
                                    workbook.getActiveSheetId(),
                                    workbook.getActiveSheet()!!.name,
                                    StringBuffer(workbook.getResourceId()),
                                    revArg.getString(0),
                                    revArg.getInt(1),
                                    revArg.getJSONObject(2),
                                    "",
                                    "",
                                    workbook.getSheetList(),
                                    workbook.getMaxPermittedRows(),
                                    workbook.getMaxPermittedCols()
                                )
                            }
                        } else null
                        if (namedExpression != null) {
                            workbook.modifyNamedExpression(namedExpression)
                        }
                    }
                    listener.onNameRangeUpdated()
                }
            }
        } catch (exe: JSONException) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + exe.stackTraceToString())
        }
    }

    /**
     * Routes one pick-list payload to a PickListResponseParser bound to the active sheet, checking
     * "76", "45", "202" and "47" in that order. "45" and "202" both call addPickListDoc and differ
     * only in the boolean passed, false and then true. With no active sheet the parser is null and
     * nothing is applied, yet onPickListUpdated still fires. A JSONException skips the callback.
     */
    override fun updatePickList(pl_object: JSONObject) {
        try {
            // The active sheet id is read once, so every pick-list change in this call goes to
            // that sheet.
            val activeSheetId = workbook.getActiveSheetId()
            val plrParser =
                if (activeSheetId != null) PickListResponseParser(
                    workbook,
                    activeSheetId
                ) else null
            with(pl_object) {
                if (has("76")) {
                    val pasteObject = getJSONArray("76")
                    plrParser?.initPickListDoc(pasteObject)
                } else if (has("45")) {
                    val insObject = getJSONObject("45")
                    plrParser?.addPickListDoc(insObject, false)
                } else if (has("202")) {
                    val pasteObject = getJSONObject("202")
                    plrParser?.addPickListDoc(pasteObject, true)
                } else if (has("47")) {
                    val delObject = getJSONArray("47")
                    plrParser?.deletePickListDoc(delObject)
                }
            }
            listener.onPickListUpdated()
        } catch (exe: JSONException) {
            ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + exe.stackTraceToString())
        }
    }

    /**
     * Applies one pivot payload per call. Keys are checked in the order "84", "76", "45", "49",
     * "46", "265", and only the first present is handled. Each entry is keyed by pivot id and
     * carries range arrays under "107" and "108". Each array needs more than four elements, a
     * string then four ints, passed in order to WRangeImpl; entries with shorter arrays are
     * skipped.
     */
    override fun updatePivotInfo(pivotInfo: JSONObject) {
        with(pivotInfo) {
            if (pivotInfo.has("84")) {
                try {
                    val revTable = pivotInfo.getJSONObject("84")
                    val iterator = revTable.keys()
                    while (iterator.hasNext()) {
                        val pivotid: String = iterator.next()
                        val pivotObject = revTable.getJSONObject(pivotid)
                        // getJSONArray throws if "107" or "108" is missing, which ends the whole
                        // branch through the catch rather than skipping only this entry.
                        val srange = pivotObject.getJSONArray("107")
                        val drange = pivotObject.getJSONArray("108")
                        if (srange.length() > 4 && drange.length() > 4) {
                            // Only pivots the workbook already knows are modified; an unknown id
                            // is ignored, not created. The pivot is fetched after modifyPivot so
                            // that filter and style land on the stored object.
                            if (workbook.doesPivotTableExists(pivotid)) {
                                workbook.modifyPivot(
                                    pivotid,
                                    WRangeImpl(
                                        srange.getString(0),
                                        srange.getInt(1),
                                        srange.getInt(2),
                                        srange.getInt(3),
                                        srange.getInt(4)
                                    ),
                                    WRangeImpl(
                                        drange.getString(0),
                                        drange.getInt(1),
                                        drange.getInt(2),
                                        drange.getInt(3),
                                        drange.getInt(4)
                                    )
                                )
                                val pivot = workbook.getPivotById(pivotid)
                                if (pivot != null) {
                                    updatePivotFilterData(pivotObject, pivot)
                                    updatePivotStyle(pivotObject, pivot)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // This branch catches every Exception and never calls updateGrid.
                    ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
                }
            } else if (pivotInfo.has("76")) {
                try {
                    val pivotCreations = pivotInfo.getJSONObject("76")
                    val iterator = pivotCreations.keys()
                    while(iterator.hasNext()) {
                        val pivotId = iterator.next()
                        val pivotObject = pivotCreations.getJSONObject(pivotId)
                        val sourceRangeArray = pivotObject.getJSONArray("107")
                        val destinationRangeArray = pivotObject.getJSONArray("108")
                        if (sourceRangeArray.length() > 4 && destinationRangeArray.length() > 4) {
                            val sourceRange = WRangeImpl<Pivot>(
                                sourceRangeArray.getString(0),
                                sourceRangeArray.getInt(1),
                                sourceRangeArray.getInt(2),
                                sourceRangeArray.getInt(3),
                                sourceRangeArray.getInt(4)
                            )
                            val destinationRange = WRangeImpl<Pivot>(
                                destinationRangeArray.getString(0),
                                destinationRangeArray.getInt(1),
                                destinationRangeArray.getInt(2),
                                destinationRangeArray.getInt(3),
                                destinationRangeArray.getInt(4)
                            )
                            // The new pivot is filled with filters and style before addPivot, so
                            // the workbook receives it complete. This branch requests no grid
                            // refresh.
                            val pivot = Pivot(pivotId,sourceRange,destinationRange)
                            ZSLogger.LOGD("PivotCheck","updating meta data filter")
                            updatePivotFilterData(pivotObject, pivot)
                            updatePivotStyle(pivotObject, pivot)
                            workbook.addPivot(pivot)
                        }
                    }
                } catch (e: JSONException) {
                    ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
                }
            } else if (pivotInfo.has("45")) {
                try {
                    val revTable = pivotInfo.getJSONObject("45")
                    val iterator = revTable.keys()
                    while (iterator.hasNext()) {
                        val pivotid: String = iterator.next()
                        val pivotObject = revTable.getJSONObject(pivotid)
                        val srange = pivotObject.getJSONArray("107")
                        val drange = pivotObject.getJSONArray("108")
                        if (srange.length() > 4 && drange.length() > 4) {
                            // Same construction as the "76" branch, but followed by a single
                            // updateGrid call after all entries.
                            val pivot = Pivot(
                                pivotid,
                                WRangeImpl(
                                    srange.getString(0),
                                    srange.getInt(1),
                                    srange.getInt(2),
                                    srange.getInt(3),
                                    srange.getInt(4)
                                ),
                                WRangeImpl(
                                    drange.getString(0),
                                    drange.getInt(1),
                                    drange.getInt(2),
                                    drange.getInt(3),
                                    drange.getInt(4)
                                )
                            )
                            updatePivotFilterData(pivotObject, pivot)
                            updatePivotStyle(pivotObject, pivot)
                            workbook.addPivot(pivot)
                        }
                    }
                    listener.updateGrid()
                } catch (e: JSONException) {
                    ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
                }
            } else if (pivotInfo.has("49")) {
                try {
                    val delTable = pivotInfo.getJSONObject("49")
                    val iterator = delTable.keys()
                    while (iterator.hasNext()) {
                        // Every key of the object is a pivot id to remove; the values are not
                        // read.
                        workbook.removePivot(iterator.next())
                    }
                    listener.updateGrid()
                } catch (e: JSONException) {
                    ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
                }
            }else if (pivotInfo.has("46")) {
                // Repeats the "84" logic, modifying existing pivots only, but ends with updateGrid
                // and catches only JSONException. The "265" branch below behaves the same way.
                try {
                    val revTable = pivotInfo.getJSONObject("46")
                    val iterator = revTable.keys()
                    while (iterator.hasNext()) {
                        val pivotid: String = iterator.next()
                        val pivotObject = revTable.getJSONObject(pivotid)
                        val srange = pivotObject.getJSONArray("107")
                        val drange = pivotObject.getJSONArray("108")
                        if (srange.length() > 4 && drange.length() > 4) {
                            if (workbook.doesPivotTableExists(pivotid)) {
                                workbook.modifyPivot(
                                    pivotid,
                                    WRangeImpl(
                                        srange.getString(0),
                                        srange.getInt(1),
                                        srange.getInt(2),
                                        srange.getInt(3),
                                        srange.getInt(4)
                                    ),
                                    WRangeImpl(
                                        drange.getString(0),
                                        drange.getInt(1),
                                        drange.getInt(2),
                                        drange.getInt(3),
                                        drange.getInt(4)
                                    )
                                )
                                val pivot = workbook.getPivotById(pivotid)
                                if (pivot != null) {
                                    updatePivotFilterData(pivotObject, pivot)
                                    updatePivotStyle(pivotObject, pivot)
                                }
                            }
                        }
                    }
                    listener.updateGrid()
                } catch (e: JSONException) {
                    ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
                }
            } else if (pivotInfo.has("265")) {
                try {
                    val pivotStyleTable = pivotInfo.getJSONObject("265")
                    ZSLogger.LOGD("PivotStyle ","Update call ${pivotStyleTable}")
                    val iterator = pivotStyleTable.keys()
                    while(iterator.hasNext()) {
                        val pivotId = iterator.next()
                        val pivotStyleObj = pivotStyleTable.getJSONObject(pivotId)
                        val srange = pivotStyleObj.getJSONArray("107")
                        val drange = pivotStyleObj.getJSONArray("108")
                        if(srange.length()>4 && drange.length()>4) {
                            if(workbook.doesPivotTableExists(pivotId)) {
                                workbook.modifyPivot(
                                    pivotId,
                                    WRangeImpl(
                                        srange.getString(0),
                                        srange.getInt(1),
                                        srange.getInt(2),
                                        srange.getInt(3),
                                        srange.getInt(4)
                                    ),
                                    WRangeImpl(
                                        drange.getString(0),
                                        drange.getInt(1),
                                        drange.getInt(2),
                                        drange.getInt(3),
                                        drange.getInt(4)
                                    )
                                )
                                val pivot = workbook.getPivotById(pivotId)
                                if (pivot != null) {
                                    updatePivotFilterData(pivotStyleObj, pivot)
                                    updatePivotStyle(pivotStyleObj, pivot)
                                }
                            }
                        }
                    }
                    listener.updateGrid()
                } catch (e: JSONException) {
                    ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
                }
            }
        }
    }

    override fun updatePivotStyleDefinition(pivotStyleDefintion: JSONObject) {
        workbook.setPivotStyleDefinition(pivotStyleDefintion)
    }

    /**
     * Locks or unlocks sheets and records their ids in the listener's locked and unlocked lists,
     * which are cast to ArrayList and appended to. This method never clears those lists, so ids
     * remain until the listener clears them. One of "76", "45", "46", "47" is handled per call, in
     * that order.
     */
    override fun updateProtectedSheets(protectedSheet: JSONObject) {
        with(protectedSheet) {
            try {
                if (has("76")) {
                    val lockedSheetArray = getJSONArray("76")
                    val lockedSheetArrayLength = lockedSheetArray.length()
                    for (i in 0 until lockedSheetArrayLength) {
                        val lockedSheetId = lockedSheetArray.getJSONArray(i)
                        // An entry is [sheetId, flag], and only flag 1 locks. Entries with another
                        // flag or no flag are skipped, not unlocked. This branch ends with
                        // protectedSheetsRefresh rather than onSheetLocked.
                        if (lockedSheetId.length() > 1 && lockedSheetId.getInt(
                                1
                            ) == 1
                        ) {
                            workbook.lockSheet(lockedSheetId.getString(0), true)
                            (listener.getLockedSheetsList() as ArrayList<String?>).add(lockedSheetId.getString(0))
                        }
                    }
                    listener.protectedSheetsRefresh()

                } else if (has("45")) {
                    val lockedSheetArray = getJSONArray("45")
                    val lockedSheetArrayLength = lockedSheetArray.length()
                    for (i in 0 until lockedSheetArrayLength) {
                        val lockedSheetId = lockedSheetArray.getJSONArray(i)
                        if (lockedSheetId.length() > 1 && lockedSheetId.getInt(1) == 1) {
                            workbook.lockSheet(lockedSheetId.getString(0), true)
                            (listener.getLockedSheetsList() as ArrayList<String?>).add(lockedSheetId.getString(0))
                        }
                    }
                    // onSheetLocked is called only when the list is non-null. Ids already in it
                    // from earlier calls are passed again.
                    listener.getLockedSheetsList()?.let {
                        listener.onSheetLocked(
                            it
                        )
                    }

                } else if (has("46")) {
                    val lockedSheetArray = getJSONArray("46")
                    val lockedSheetArrayLength = lockedSheetArray.length()
                    for (i in 0 until lockedSheetArrayLength) {
                        val lockedSheetId = lockedSheetArray.getJSONArray(i)
                        // Here every entry sets a state: flag 1 locks and any other value unlocks.
                        // An entry without a second element throws, which is logged and ends the
                        // loop. Both callbacks fire, even if one list gained nothing.
                        if (lockedSheetId.getInt(1) == 1) {
                            workbook.lockSheet(lockedSheetId.getString(0), true)
                            (listener.getLockedSheetsList() as ArrayList<String?>).add(lockedSheetId.getString(0))
                        } else {
                            workbook.lockSheet(lockedSheetId.getString(0), false)
                            (listener.getUnlockedSheetList() as ArrayList<String?>).add(lockedSheetId.getString(0))
                        }

                    }
                    listener.onSheetLocked(listener.getLockedSheetsList() as MutableList<String>)
                    listener.onSheetUnlocked(listener.getUnlockedSheetList() as MutableList<String>)

                } else if (has("47")) {
                    val unLockedSheetArray = getJSONArray("47")
                    val unLockedSheetArrayLength = unLockedSheetArray.length()
                    for (i in 0 until unLockedSheetArrayLength) {
                        val lockedSheetId = unLockedSheetArray.getJSONArray(i)
                        // Every listed sheet is unlocked, whatever further elements its entry
                        // holds.
                        workbook.lockSheet(lockedSheetId.getString(0), false)
                        (listener.getUnlockedSheetList() as ArrayList<String?>).add(lockedSheetId.getString(0))
                    }
                    listener.onSheetUnlocked(listener.getUnlockedSheetList() as MutableList<String>)
                }
            } catch (exe: JSONException) {
                ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + exe.stackTraceToString())
            }
        }
    }

    /**
     * The four published range setters only store values. updateMaximumPermittedRows and
     * updateMaximumPermittedCols read the end row and column the next time they run.
     */
    override fun updatePublishedRngEndCol(endCol: Int) {
        workbook.setPublishedRngEndCol(endCol)
    }

    override fun updatePublishedRngEndRow(endRow: Int) {
        workbook.setPublishedRngEndRow(endRow)
    }

    override fun updatePublishedRngStartCol(startCol: Int) {
        workbook.setPublishedRngStartCol(startCol)
    }

    override fun updatePublishedRngStartRow(startRow: Int) {
        workbook.setPublishedRngStartRow(startRow)
    }

    override fun updateReplaceAllTextCount(replaceAllTextCount: Int) {
        workbook.setReplaceAllCount(replaceAllTextCount)
    }

    override fun updateRevertVersion(isRevertVersion: Boolean) {
        listener.isVersionReverted(isRevertVersion)
    }

    /**
     * Same single-branch precedence as the other style definitions. Heights under "80" are read as
     * ints, and a non-numeric value throws out of this method.
     */
    override fun updateRowStylesDefinition(rowStylesDefinition: JSONObject) {
        with(rowStylesDefinition) {
            when {
                has("76") -> {
                    workbook.initRowStyles(rowStylesDefinition.getJSONObject("76"))
                }
                has("80") -> {
                    val insData = rowStylesDefinition.getJSONObject("80")
                    val iterator = insData.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val height = insData.getInt(key)
                        workbook.addRowStyle(key, height)
                    }
                }
                has("79") -> {
                    val revData = rowStylesDefinition.getJSONObject("79")
                    val iterator = revData.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val value = revData.getString(key)
                        workbook.syncRowStyle(key, value)
                    }
                }
            }
        }
    }

    /**
     * Parses a server clip with a new SheetMessageParser, which must receive the listener before
     * parseMessage runs. The user id is the remote zuid when set, otherwise the constructor's
     * uzid. A null clip does nothing, and any exception from parsing is swallowed.
     */
    override fun updateServerClip(serverClip: String?) {
        try {
            if (serverClip != null) {
                val sheetMsgParser = SheetMessageParser()
                sheetMsgParser.listener = listener
                sheetMsgParser
                    .parseMessage(serverClip, true, workbook.getRemoteZuid() ?: uzid)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each key here has its own when block, so a single payload can apply several table changes in
     * one call. They run in a fixed order: styles under "6", then "45", "47", "49", "46", "353",
     * "32", and "76" last. Because "76" runs last, clearTableData is called after any table arrays
     * parsed earlier in the same call.
     */
    override fun updateTableInfo(tableObject: JSONObject) {
        val tableParser = TableParser(workbook)
        with(tableObject) {
            when {
                has("6") -> {
                    val tableStyles = getJSONArray("6")
                    for (i in 0 until tableStyles.length()) {
                        val tableStyleObject: JSONObject =
                            tableStyles.getJSONObject(i)
                        val parsedStyle: Pair<String, TableStyleDefinition>? =
                            tableParser.parseTableStyleJSON(tableStyleObject)
                        // A style the TableParser cannot parse comes back null and is skipped.
                        // Each parsed style is stored under its own name.
                        if (parsedStyle != null) {
                            workbook.setTableStyle(parsedStyle.first, parsedStyle.second)
                        }
                    }
                }
            }

            when {
                has("45") -> {
                    val tableArray = getJSONArray("45")
                    tableParser.parseTableArrayJSON(tableArray)
                }
            }

            when {
                has("47") -> {
                    val deletedTableArray = getJSONArray("47")
                    tableParser.removeTables(deletedTableArray)
                }
            }

            when {
                has("49") -> {
                    val deletDataArray = getJSONArray("49")
                    tableParser.deleteTablesOnRange(deletDataArray)
                }
            }

            when {
                has("46") -> {
                    val tableRevArray = getJSONArray("46")
                    tableParser.parseTableArrayJSON(tableRevArray)
                }
            }

            when {
                has("353") -> {
                    val tableResExpArray = getJSONArray("353")
                    tableParser.parseTableExpansionJSON(tableResExpArray)
                }
            }

            when {
                has("32")-> {
                    val columnHeaderTableArray = getJSONArray("32")
                    tableParser.parseTableColumnHeaderJSON(columnHeaderTableArray)
                }

            }

            when {
                // Clears table data before parsing, so this array replaces the workbook's tables
                // rather than adding to them.
                has("76") -> {
                    workbook.clearTableData()
                    val tableArray = getJSONArray("76")
                    tableParser.parseTableArrayJSON(tableArray)
                }
            }
        }
    }

    /**
     * Same single-branch precedence as the cell styles: "76" initialises, "80" adds each pair,
     * "79" syncs each pair.
     */
    override fun updateTextStyleDefinition(textStyleDefinitions: JSONObject) {
        with(textStyleDefinitions) {
            when {
                has("76") -> {
                    workbook.initTextStyles(getJSONObject("76"))
                }
                has("80") -> {
                    val insData = getJSONObject("80")
                    val iterator = insData.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        workbook.addTextStyle(key, insData.getString(key))
                    }
                }
                has("79") -> {
                    val revData = getJSONObject("79")
                    val iterator = revData.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val value = revData.getString(key)
                        workbook.syncTextStyles(key, value)
                    }
                }
            }
        }
    }

    /**
     * "76" is checked before "46", so only one of them is applied per call. Only the "46" path
     * reports isThemeModified(true).
     */
    override fun updateThemes(themes: JSONObject) {
        with(themes) {
            if (themes.has("76")) {
                val themeObject = themes.getJSONObject("76")
                // When parseThemeResponse returns null, because colours or fonts are missing, the
                // method returns without touching the theme or notifying the listener.
                val (themeType, themeValues) = parseThemeResponse(themeObject) ?: return
                workbook.setTheme(themeType, themeValues)
            } else if (themes.has("46")) {
                val themeObject = themes.getJSONObject("46")
                val (themeType, themeValues) = parseThemeResponse(themeObject) ?: return
                workbook.setTheme(themeType, themeValues)
                listener.isThemeModified(true)
            }
        }
    }

    /**
     * Takes the user zuid from "34" only for remote, published, externally shared or cloud-drive
     * documents. For any other document, or a null payload or one without the key, the listener is
     * told the zuid was not modified. Once set, the remote zuid takes priority over the
     * constructor's uzid in image url building and server clip parsing.
     */
    override fun updateUserInfo(userInfo: JSONObject?) {
        if (userInfo != null && userInfo.has("34") &&
            (workbook.isRemote() || workbook.isPublished() || workbook.isExternalShare() || workbook.isCloudDriveDoc())) {
            val userZuid = userInfo.getString("34")
            workbook.setRemoteZuid(userZuid)
            listener.updateUserZuid(userZuid)
        } else {
            listener.updateUserZuidModified(false)
        }
    }

    /**
     * Walks notification entries of the form [code, payload]. Entries shorter than two elements
     * are skipped, and only codes 235 and 249 are handled; any other code is ignored.
     */
    override fun updateUserNotification(jsonArray: JSONArray) {
        if (jsonArray.length() > 0) {
            val notifLength = jsonArray.length()
            for (i in 0 until notifLength) {
                val notification = jsonArray.getJSONArray(i)
                if (notification != null && notification.length() > 1) {
                    if (notification.getInt(0) == 235) {
                        // macro error notifications
                        val macroArray = notification.getJSONArray(1)
                        if (macroArray != null) {
                            // Each inner entry with code 233 and an info array of at least two
                            // elements sends info[1] to updateMacroError. A payload with several
                            // such entries therefore triggers several calls.
                            for (j in 0 until macroArray.length()) {
                                val macroEntry = macroArray.getJSONArray(j)
                                if (macroEntry != null && macroEntry.length() > 1 && macroEntry.getInt(0) == 233) {
                                    val errorInfo = macroEntry.getJSONArray(1)
                                    if (errorInfo != null && errorInfo.length() > 1) {
                                        listener.updateMacroError(errorInfo.getString(1) ?: "")
                                    }
                                }
                            }
                        }
                    } else if (notification.getInt(0) == 249) {
                        // selection ranges of a collaborator
                        val selectionArray = notification.getJSONArray(1)
                        if (selectionArray != null && selectionArray.length() > 0) {
                            // Only the first selection entry is used. Its element 4 holds the
                            // sheet id at [0][0], and its element 1 holds the range list at index
                            // 0.
                            val selectionInfo = selectionArray.getJSONArray(0)
                            if (selectionInfo != null && selectionInfo.length() > 4) {
                                try {
                                    val sheetId = selectionInfo.getJSONArray(4)?.getJSONArray(0)?.getString(0)
                                    val rangesWrapper = selectionInfo.getJSONArray(1)
                                    if (rangesWrapper != null && rangesWrapper.length() > 0) {
                                        val ranges = rangesWrapper.getJSONArray(0)
                                        if (ranges != null && ranges.length() > 0) {
                                            // Existing ranges on that sheet are cleared before the
                                            // new ones are added, so the received list replaces
                                            // the selection. An unknown sheet id leaves sheet null
                                            // and nothing is added.
                                            val sheet = workbook.getSheet(sheetId)
                                            sheet?.getActiveInfo()?.clearRanges()
                                            for (r in 0 until ranges.length()) {
                                                val rangeJsonObject = ranges.getJSONObject(r) ?: continue
                                                val activeInfo = sheet?.getActiveInfo() ?: continue
                                                // Each range gets a fresh IDGenerator key. sr, sc,
                                                // er and ec are all required; a missing one throws
                                                // JSONException, which is logged below and ends the
                                                // loop with only the earlier ranges added.
                                                val key = IDGenerator.get()
                                                val startRow = rangeJsonObject.getInt("sr")
                                                val startCol = rangeJsonObject.getInt("sc")
                                                val endRow = rangeJsonObject.getInt("er")
                                                val endCol = rangeJsonObject.getInt("ec")
                                                activeInfo.addSelection(
                                                    RangeImpl<SelectionProps>(startRow, startCol, endRow, endCol),
                                                    key,
                                                    "Selection"
                                                )
                                            }
                                            if (sheetId != null) {
                                                val activeRange = sheet?.getActiveInfo()?.getActiveRange()
                                                // The follow-up runs only when the selection is on
                                                // the workbook's active sheet and that sheet has an
                                                // active range.
                                                if (sheet != null && activeRange != null && workbook.getActiveSheetId() == sheetId) {
                                                    val viewportBoundaries = sheet.getViewportBoundaries()
                                                    val currentActiveRange = sheet.getActiveInfo().getActiveRange()
                                                    // Example: viewport rows 0–30 and columns 0–10, with
                                                    // the active range at row 50, do not intersect, so
                                                    // the listener is asked to bring the active range
                                                    // into view. An overlapping range needs no call.
                                                    val outOfViewport = if (currentActiveRange != null) {
                                                        !currentActiveRange.isIntersect(
                                                            RangeImpl<SelectionProps>(
                                                                viewportBoundaries.startRow,
                                                                viewportBoundaries.startCol,
                                                                viewportBoundaries.endRow,
                                                                viewportBoundaries.endCol
                                                            )
                                                        )
                                                    } else {
                                                        false
                                                    }
                                                    if (outOfViewport) {
                                                        listener.updateActiveRange(
                                                            sheet.getAssociatedName()!!,
                                                            sheet.getActiveInfo().getActiveRange()!! as Range<Any>
                                                        )
                                                    }
                                                    // A selection with more than one range also gets a
                                                    // temporary selection box for that sheet.
                                                    if (ranges.length() > 1) {
                                                        listener.updateTempSelectionBox(sheetId)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: JSONException) {
                                    ZSAppLog.writeIntoFile("Parsing Error \nClass name : " + WorkbookParserImpl::class.java.simpleName + " \n" + e.stackTraceToString())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles one sheet-list change per call, checking "76", "268", "49", "52", "53", "54", "250",
     * "251" in that order. Each change is applied to the workbook first and then recorded in the
     * matching listener list or map. A single listener callback follows the loop. The listener
     * lists are cast to ArrayList and appended to, never cleared here.
     */
    override fun updateWorksheets(workSheetsInfo: JSONObject) {
        with(workSheetsInfo) {
            when {
                has("76") -> {
                    val workSheets = getJSONArray("76")
                    workbook.initSheetList(workSheets)
                }
                has("268") -> {
                    val insObject = getJSONArray("268")
                    var objArray: JSONArray
                    // The payload is nested: an array of groups, each an array of sheet entries.
                    // Entries with more than four elements supply all five addSheet arguments;
                    // shorter ones pass an empty string and false for the last two. Every inserted
                    // id is recorded, whatever its size, and onSheetInserted fires once after all
                    // groups.
                    for (i in 0 until insObject.length()) {
                        objArray = insObject.getJSONArray(i)
                        for (j in 0 until objArray.length()) {
                            val obj = objArray.getJSONArray(j)
                            if (obj.length() > 4) {
                                workbook.addSheet(
                                    obj.getString(0),
                                    obj.getString(1),
                                    obj.getInt(2),
                                    obj.getString(3),
                                    obj.getBoolean(4)
                                )
                            } else {
                                workbook.addSheet(
                                    obj.getString(0),
                                    obj.getString(1),
                                    obj.getInt(2),
                                    "",
                                    false
                                )
                            }
                            (listener.getSheetInsertList() as ArrayList<String?>).add(obj.getString(0))
                        }
                    }
                    listener.onSheetInserted()
                }
                has("49") -> {
                    val delObject = getJSONArray("49")
                    for (i in 0 until delObject.length()) {
                        val id = delObject.getJSONArray(i).getString(0)
                        // The id is the first element of each entry. After all removals, both the
                        // deletion and pick-list callbacks fire.
                        workbook.removeSheet(id)
                        (listener.getSheetDeleteList() as ArrayList<String?>).add(id)
                    }
                    listener.onSheetDeleted()
                    listener.onPickListUpdated()
                }
                has("52") -> {
                    val moveObj = getJSONArray("52")
                    for (i in 0 until moveObj.length()) {
                        val obj = moveObj.getJSONArray(i)
                        // Element 2 is the new position, and entries with fewer than three
                        // elements are skipped. The position is recorded only if the listener's
                        // map is non-null. onSheetMoved fires even when every entry was skipped.
                        if (obj.length() > 2) {
                            workbook.moveSheet(obj.getString(0), obj.getInt(2))
                            listener.getSheetPositionMap()?.put(obj.getString(0), obj.getInt(2))
                        }
                    }
                    listener.onSheetMoved()
                }
                has("53") -> {
                    val renameObj = getJSONArray("53")
                    for (i in 0 until renameObj.length()) {
                        val obj = renameObj.getJSONArray(i)
                        // An entry is [id, newName]; entries with fewer than two elements are
                        // skipped.
                        if (obj.length() > 1) {
                            workbook.renameSheet(obj.getString(0), obj.getString(1))
                            listener.getSheetRenameMap()?.put(obj.getString(0), obj.getString(1))
                        }
                    }
                    listener.onSheetRenamed()
                }
                has("54") -> {
                    val tcObj = getJSONArray("54")
                    for (i in 0 until tcObj.length()) {
                        val obj = tcObj.getJSONArray(i)
                        // The colour is element 3, and elements 1 and 2 are not read. Entries with
                        // fewer than four elements are skipped.
                        if (obj.length() > 3) {
                            workbook.setTabcolor(obj.getString(0), obj.getString(3))
                            listener.getSheetTabColorMap()?.put(obj.getString(0), obj.getString(3))
                        }
                    }
                    listener.onSheetTabColorChanged()
                }
                has("250") -> {
                    val hideObj = getJSONArray("250")
                    for (i in 0 until hideObj.length()) {
                        val obj = hideObj.getJSONArray(i)
                        // hideSheet receives elements 0, 1 and 4, and the boolean at 4 decides the
                        // state. The "251" branch works the same way and differs only in the
                        // listener list and callback it uses.
                        if (obj.length() > 4) {
                            workbook.hideSheet(
                                obj.getString(0),
                                obj.getString(1),
                                obj.getBoolean(4)
                            )
                            (listener.getSheetHiddenList() as ArrayList<String?>).add(obj.getString(0))
                        }
                    }
                    listener.onSheetHidden()
                }
                has("251") -> {
                    val unhideObj = getJSONArray("251")
                    for (i in 0 until unhideObj.length()) {
                        val obj = unhideObj.getJSONArray(i)
                        if (obj.length() > 4) {
                            workbook.hideSheet(
                                obj.getString(0),
                                obj.getString(1),
                                obj.getBoolean(4)
                            )
                            (listener.getSheetUnhiddenList() as ArrayList<String?>).add(obj.getString(0))
                        }
                    }
                    listener.onSheetUnHidden()
                }
            }
        }
    }

}
