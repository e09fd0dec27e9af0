/*
 * Applies grid actions to cell data on the client right away, records the cell and text styles
 * each action creates, and reports which visible cells need redrawing.
 * performClientFirstActionAndProvideAffectedCells registers the action and rewrites every cell of
 * its ranges through the sheet data object. For the active sheet it also turns those ranges into
 * row/column cell codes, clipped to the viewport and frozen panes. Style names made along the way
 * are tracked per action, so removeActionWithId, removeClientFirstData and
 * removeAllClientFirstData can delete them from the workbook and clear the local cell data. An
 * action must first be performed, which adds it to gridActionList, before removeClientFirstData
 * will undo it.
 */
package com.zoho.sheet.android.reader.network.model

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.RangeManagerImpl
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.data.workbook.sheet.data.CellContentImpl
import com.zoho.sheet.android.data.workbook.sheet.data.RichTextProperty
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.data.workbook.style.CellStyle
import com.zoho.sheet.android.data.workbook.style.CellStyleImpl
import com.zoho.sheet.android.di.PanelScope
import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

/**
 * ZSClientAction handler
 */

@PanelScope
class ZSClientFirstActionHandler @Inject constructor() {

    /**
     * Injected after construction. Almost every method here reads it, so none of those may run
     * before injection completes.
     */
    @Inject
    lateinit var workbook: Workbook

    /**
     * Latest style name created for each action. The key is the action object itself, and removal
     * looks it up by qActionId.
     */
    private val actionStyleMap = HashMap<ActionObject, String>()
    /**
     * Style names an action created before its latest one, kept so that removal can delete every
     * name the action produced, not just the last.
     */
    private val actionEarlierStylesMap = HashMap<ActionObject, ArrayList<String>>()
    /**
     * Actions applied locally and not yet removed, in the order they were applied;
     * removeAllClientFirstData walks it newest first.
     */
    private val gridActionList = ArrayList<ActionObject>()

    /**
     * Adds to cells a code for every cell of the given rectangle that also lies in rng, encoded as
     * row * maxPermittedCols + col so one Int holds both coordinates. If a start exceeds its end,
     * the loops do nothing. Duplicates are skipped with a linear contains, which matters because
     * overlapping panes are scanned separately.
     */
    private fun updateAffectedCellsList(
        startRow: Int,
        endRow: Int,
        startCol: Int,
        endCol: Int,
        rng: Range<*>?,
        cells: ArrayList<Int>
    ) {
        // No pane range, so nothing to add.
        if (rng == null) {
            return
        }
        val range = RangeImpl<Any>(startRow, startCol, endRow, endCol)
        // Cheap rejection before the per-cell loop; the unchecked cast lets the star-projected
        // range be compared with a RangeImpl<Any>.
        if (range.isIntersect(rng as Range<Any>)) {
            for (row in startRow..endRow) {
                for (col in startCol..endCol) {
                    if (rng.containsRow(row) && rng.containsColumn(col)) {
                        // For example, with maxPermittedCols 100, row 3 col 5 gives 305;
                        // getAffectedCellsArray reverses this.
                        val code = workbook.getMaxPermittedCols() * row + col
                        if (!cells.contains(code)) {
                            cells.add(code)
                        }
                    }
                }
            }
        }
    }

    /**
     * Intersects range with each pane the viewport shows and adds the cells that fall in them to
     * cells. With no freeze, only the scrolling viewport is used; frozen rows, frozen columns or
     * both add the extra panes built below. A null range adds nothing.
     */
    private fun getModifiedCellsList(
        vp: ViewportBoundaries,
        freezeRows: Int,
        freezeCols: Int,
        range: Range<*>?,
        cells: ArrayList<Int>
    ) {
        range?.let {
            var vpNthEndcorner: RangeImpl<Any>? = null
            // viewport end column rounded up to the next block of 8 columns
            val visibleVPEndCol = vp.endCol.div(8).plus(1).times(8).minus(1)
            // For example, endCol 10 gives 10/8 = 1, +1 = 2, *8 = 16, -1 = 15. This widened range
            // is the bound passed for the main pane and supplies the end column of the frozen-row
            // strip.
            val vp_endCol_incremented_visible_cols =
                RangeImpl<Any>(vp.startRow, vp.startCol, vp.endRow, visibleVPEndCol)
            // Rounded up the same way but capped at the last frozen column. For example,
            // freezeEndCol 2 rounds to 7, and with freezeCols 3 the cap gives 2.
            val visibleFreezeEndCol = min(
                (vp.freezeEndCol.div(8).plus(1).times(8).minus(1)),
                (freezeCols.minus(1))
            )
            // Both-frozen must be tested first, or the freezeRows branch would catch it. That case
            // gives the top-left corner; only rows gives the frozen-row band out to
            // visibleVPEndCol; only columns gives the frozen-column band over the viewport rows.
            // With no freeze the value stays null.
            when {
                (freezeRows > 0 && freezeCols > 0) -> vpNthEndcorner = RangeImpl(
                    vp.freezeStartRow,
                    vp.freezeStartCol,
                    vp.freezeEndRow,
                    visibleFreezeEndCol
                )

                (freezeRows > 0) -> vpNthEndcorner = RangeImpl(
                    vp.freezeStartRow,
                    vp.freezeStartCol,
                    vp.freezeEndRow,
                    visibleVPEndCol
                )

                (freezeCols > 0) -> vpNthEndcorner = RangeImpl(
                    vp.startRow,
                    vp.freezeStartCol,
                    vp.endRow,
                    visibleFreezeEndCol
                )
            }
            // Each call clips range to the pane by taking the larger start and smaller end, so
            // only the overlap is scanned.
            vpNthEndcorner?.let { vpNthEndCornerRange ->
                updateAffectedCellsList(
                    max(it.startRow, vpNthEndCornerRange.startRow),
                    min(it.endRow, vpNthEndCornerRange.endRow),
                    max(it.startCol, vpNthEndCornerRange.startCol),
                    min(it.endCol, vpNthEndCornerRange.endCol),
                    vpNthEndCornerRange,
                    cells
                )
                //if freeze pane active vp and freeze vp+corner overlap has to be taken seperately
                if (freezeCols > 0 && freezeRows > 0) {
                    // Frozen columns across the scrolling rows.
                    val activeVP = RangeImpl<Any>(
                        vp.startRow,
                        vp.freezeStartCol,
                        vp.endRow,
                        visibleFreezeEndCol
                    )
                    updateAffectedCellsList(
                        max(it.startRow, activeVP.startRow),
                        min(it.endRow, activeVP.endRow),
                        max(it.startCol, activeVP.startCol),
                        min(it.endCol, activeVP.endCol),
                        activeVP,
                        cells
                    )
                    // Frozen rows across the scrolling columns, from vp.startCol to the rounded
                    // end column.
                    val freezeCornerVP = RangeImpl<Any>(
                        vp.freezeStartRow,
                        vp.startCol,
                        vp.freezeEndRow,
                        vp_endCol_incremented_visible_cols.endCol
                    )
                    updateAffectedCellsList(
                        max(it.startRow, freezeCornerVP.startRow),
                        min(it.endRow, freezeCornerVP.endRow),
                        max(it.startCol, freezeCornerVP.startCol),
                        min(it.endCol, freezeCornerVP.endCol),
                        freezeCornerVP,
                        cells
                    )

                }
            }
            // The scrolling viewport is scanned whether or not anything is frozen; cells already
            // added from earlier panes are dropped as duplicates.
            updateAffectedCellsList(
                max(it.startRow, vp.startRow),
                min(it.endRow, vp.endRow),
                max(it.startCol, vp.startCol),
                min(it.endCol, visibleVPEndCol),
                vp_endCol_incremented_visible_cols,
                cells
            )
        }
    }

    /**
     * Turns cell codes back into rows and columns and returns them as flat quadruples (startRow,
     * startCol, endRow, endCol), four entries per code. maxCols must equal the value used to
     * encode, which the default keeps.
     */
    private fun getAffectedCellsArray(
        cells: List<Int>,
        maxCols: Int = workbook.getMaxPermittedCols()
    ): IntArray? {
        // An empty list gives null, which the public methods pass on as nothing to redraw.
        if (cells.isEmpty()) {
            return null
        }
        val dirtyCellRanges = IntArray(cells.size.times(4))
        var counter = 0
        cells.forEach {
            // For example, maxCols 100 and code 305 give column 5 and row (305 - 5) / 100 = 3.
            val column = it % maxCols
            val row = (it - column) / maxCols
            dirtyCellRanges[counter++] = row
            dirtyCellRanges[counter++] = column
            dirtyCellRanges[counter++] = row //each cell is reported as a single-cell range
            dirtyCellRanges[counter++] = column
        }
        return dirtyCellRanges
    }

    /**
     * HashMap.put returns the name it replaced, if any. That earlier name moves to
     * actionEarlierStylesMap so it can still be removed from the workbook later.
     */
    internal fun addClientFirstActionStyleName(actionObj: ActionObject, cloudStyleFromFormatAction: String) {
        actionStyleMap.put(actionObj, cloudStyleFromFormatAction)?.let { previous ->
            actionEarlierStylesMap.getOrPut(actionObj) { ArrayList() }.add(previous)
        }
    }

    /**
     * '=' followed by at least one character is FORMULA, text that parses as an Int is UNDEFINED,
     * and anything else is STRING. For example, '=A1' is FORMULA, '=' alone and '1.5' are STRING,
     * and '-7' is UNDEFINED.
     */
    internal fun getClientFirstCellType(value: String): String {
        return if (value.length > 1 && value[0] == '=')
            "FORMULA" else if (value.toIntOrNull() != null) "UNDEFINED" else "STRING"
    }

    /**
     * Builds a seven-slot text style array from an attribute object. Slot 0 gets the color text,
     * slots 1 and 2 the strings under keys '4' and '3', slot 3 'bold', slot 4 'italic', and slots
     * 5 and 6 'solid'. Flag keys set their slot only when their value is 1, and unknown keys are
     * ignored. A mistyped value makes getInt, getString or getJSONObject throw, which the caller
     * catches. A fresh counter-based name is made on every call.
     */
    private fun getRichTextStyleString(style: JSONObject): Pair<String, String> {
        // All seven slots are filled first, so the array always has that length with empty strings
        // where nothing is set.
        val styleJsonArray = JSONArray().also {
            it.put(0, "")
            it.put(1, "")
            it.put(2, "")
            it.put(3, "")
            it.put(4, "")
            it.put(5, "")
            it.put(6, "")
        }
        style.keys().forEach {
            it?.let {
                when (it) {
                    "38" -> {
                        if (style.getInt("38") == 1) {
                            styleJsonArray.put(3, "bold")
                        }
                    }

                    "1" -> {
                        if (style.getInt("1") == 1) {
                            styleJsonArray.put(4, "italic")
                        }
                    }

                    "77" -> {
                        if (style.getInt("77") == 1) {
                            styleJsonArray.put(5, "solid")
                        }
                    }

                    "2" -> {
                        if (style.getInt("2") == 1) {
                            styleJsonArray.put(6, "solid")
                        }
                    }

                    "3" -> {
                        styleJsonArray.put(2, style.getString("3"))
                    }

                    "4" -> {
                        styleJsonArray.put(
                            1,
                            style.getString("4")
                        )
                    }

                    "8" -> {
                        val color = style.getJSONObject("8")
                        // Parts are joined with spaces in the fixed order hex, theme, tint. For
                        // example, hexColor '#FF0000' and tint '0.5' give '#FF0000 0.5'; without
                        // hexColor the string starts with a space.
                        var colorString = ""
                        if (color.has("hexColor")) colorString += color.getString("hexColor")
                        if (color.has("themeColor")) colorString += " " + color.getString("themeColor")
                        if (color.has("tint")) colorString += " " + color.getString("tint")
                        styleJsonArray.put(0, colorString)

                    }
                }
            }
        }
        return Pair(generateClientFirstStyleName(), styleJsonArray.toString())
    }

    /**
     * Parses a JSON array of rich text runs; only entries holding the keys sI, eI and a are used.
     * Each kept run gets a new text style registered in the workbook and recorded against the
     * action. A parse error ends the loop silently; runs handled before it are still returned, and
     * their styles stay registered. An empty result or an unparseable string gives null.
     */
    internal fun getCellStyleJsonFromFormatString(actionObject: ActionObject, formatString: String): ArrayList<RichTextProperty>? {
        var richTextPropertyList: ArrayList<RichTextProperty>? = null
        try {
            val formatsJsonArray = JSONArray(formatString)
            richTextPropertyList = ArrayList()
            for (i in 0 until formatsJsonArray.length()) {
                val formatObj = formatsJsonArray.getJSONObject(i)
                if (formatObj.has("sI") && formatObj.has("eI") && formatObj.has("a")) {
                    val style = getRichTextStyleString(formatObj.getJSONObject("a"))
                    // The generated name already carries this prefix, so the full name has it
                    // twice, for example zsa_client_first_style-zsa_client_first_style-4.
                    val name = "zsa_client_first_style-${style.first}"
                    richTextPropertyList.add(
                        RichTextProperty(
                            formatObj.getInt("sI"),
                            formatObj.getInt("eI"),
                            name,
                            ""
                        )
                    )
                    workbook.addTextStyle(name, style.second)
                    // The map holds the latest name per action; the names it replaces are kept
                    // in actionEarlierStylesMap.
                    addClientFirstActionStyleName(actionObject, name)
                }
            }
        }
        catch (_: Exception) {
        }
        return if (richTextPropertyList?.isNotEmpty() == true) richTextPropertyList else null
    }

    /**
     * Returns null when the action is null or not a client-first code; otherwise it registers the
     * action and rewrites every cell of each of its ranges. Each branch returns a copy of the cell
     * content, or a fresh CellContentImpl for an empty cell. Codes are gathered only for ranges on
     * the active sheet, so an action touching only other sheets returns null.
     */
    fun performClientFirstActionAndProvideAffectedCells(
        actionObj: ActionObject?,
        value: Any,
        formats: Any? = null
    ): IntArray? {
        actionObj?.let { action ->
            if (!isClientFirstAction(action.action)) {
                return null
            }
            val affectedCellsList = ArrayList<Int>()
            // Registered before any cell changes, and even if no range resolves to a sheet, so the
            // remove methods can always find it.
            addGridAction(action)
            action.rangeList?.forEach { range ->
                workbook.getSheet(range.sheetId)?.let { sheet ->
                    sheet.getDataObject()?.setClientFirstData(range.startRow, range.endRow, range.startCol, range.endCol) { cellContent : CellContent? ->
                        when {
                            // Clears the formula, values, type, style name and rich text runs
                            // together.
                            action.action == 61 -> {
                                if (cellContent != null) {
                                    (cellContent as CellContentImpl).copy(formula = "", actualValue = "", displayValue = "", styleName = "", type = "UNDEFINED", richTextStyles = arrayListOf())
                                } else {
                                    CellContentImpl()
                                }
                            }
                            // Clears only the style name; the value stays.
                            action.action == 31 -> {
                                if (cellContent != null) {
                                    (cellContent as CellContentImpl).copy(styleName = "")
                                } else {
                                    CellContentImpl()
                                }
                            }
                            // Clears the value, formula and rich text but keeps the style name.
                            action.action == 32 -> {
                                if (cellContent != null) {
                                    (cellContent as CellContentImpl).copy(type = "UNDEFINED", formula = "", actualValue = "", displayValue = "", richTextStyles = arrayListOf())
                                } else {
                                    CellContentImpl()
                                }
                            }
                            // Drops only the rich text runs.
                            action.action == 10139 -> {
                                if (cellContent != null) {
                                    (cellContent as CellContentImpl).copy(richTextStyles = arrayListOf())
                                } else {
                                    CellContentImpl()
                                }
                            }
                            // The typed value is written as formula, actual value and display
                            // value alike, and its type comes from getClientFirstCellType.
                            action.action == 0 -> {
                                // The format string is parsed again for every cell, so each cell
                                // registers its own text style names.
                                val formatJsonArray = if(formats is String) {
                                    getCellStyleJsonFromFormatString(action, formats)
                                } else null
                                val updatedContent = cellContent as CellContentImpl? ?: CellContentImpl()
                                // Rich text falls back from the parsed runs, to the cell's
                                // existing runs, to an empty list.
                                updatedContent.copy(formula = value as String, actualValue = value as String, displayValue = value as String, type = getClientFirstCellType(value as String), richTextStyles = formatJsonArray ?: cellContent?.getRichTextStyles() ?: arrayListOf())
                            }
                            else -> {
                                // The new style starts from the cell's current style, so only the
                                // targeted attribute changes and the others carry over.
                                val rangeCellStyle = workbook.getCellStyle(cellContent?.getStyleName() ?: "")
                                val result = generateCellStyleJsonForFormatAction(
                                    action.action,
                                    value,
                                    rangeCellStyle,
                                    cellContent?.getStyleName() ?: ""
                                )
                                // A new style name is made on each call of this lambda, and every
                                // one is kept for the action.
                                workbook.addCellStyle(result.first, result.second)
                                addClientFirstActionStyleName(action, result.first)
                                // An empty cell gets a new content object holding only the new
                                // style.
                                if (cellContent != null) {
                                    (cellContent as CellContentImpl).copy(styleName = result.first)
                                } else {
                                    CellContentImpl().also { newContent -> newContent.setCellStyle(result.first) }
                                }
                            }
                        }
                    }
                    // Sheets are matched by associated name; only the active sheet's cells are
                    // reported for redraw.
                    if (workbook.getActiveSheet()?.getAssociatedName() == sheet.getAssociatedName()) {
                        getModifiedCellsList(
                            sheet.getViewportBoundaries(),
                            sheet.getFreezeRows(),
                            sheet.getFreezeColumns(),
                            range,
                            affectedCellsList
                        )
                    }
                }
            }

            // Codes are shared across ranges, so a cell covered by two ranges appears once.
            return getAffectedCellsArray(affectedCellsList)
        }
        return null
    }

    /**
     * Returns a new style name and a fourteen-slot array copied from cellStyle, or from a default
     * CellStyleImpl, with one slot overwritten for actionConstant. Null text attributes become
     * empty strings. Codes without a branch return the unchanged copy under a fresh name.
     */
    internal fun generateCellStyleJsonForFormatAction(actionConstant: Int, value: Any?, cellStyle: CellStyle?, cloudStyle: String): Pair<String, String>{
        val style = cellStyle ?: CellStyleImpl();
        val styleJsonArray = JSONArray()
        styleJsonArray.put(0, style.backgroundColor ?: "")
        styleJsonArray.put(1, style.foreColor ?: "")
        styleJsonArray.put(2, style.fontSize ?: "")
        styleJsonArray.put(3, style.fontFamily ?: "")
        styleJsonArray.put(4, style.bold ?: "")
        styleJsonArray.put(5, style.italic ?: "")
        styleJsonArray.put(6, style.strikeThrough)
        styleJsonArray.put(7, style.underLine)
        styleJsonArray.put(8, style.wrap ?: "")
        styleJsonArray.put(9, style.horizontalAlign)
        styleJsonArray.put(10, style.verticalAlign)
        styleJsonArray.put(11, style.borderArray)
        styleJsonArray.put(12, style.textRotation.toString())
        styleJsonArray.put(13, style.indent.toString())

        // value == 1 is true only for an Int 1; any other value, including 0, clears the flag
        // slot.
        when (actionConstant) {
            38 -> {
                styleJsonArray.put(
                    4,
                    if (value == 1) "bold" else ""
                )
            }

            1 -> {
                styleJsonArray.put(
                    5,
                    if (value == 1) "italic" else ""
                )
            }

            77 -> {
                styleJsonArray.put(
                    6,
                    if (value == 1) "solid" else ""
                )
            }

            2 -> {
                styleJsonArray.put(
                    7,
                    if (value == 1) "solid" else ""
                )
            }

            3 -> {
                styleJsonArray.put(3, (value as String?) ?: "")
            }

            4 -> {
                // For example, value 12 gives '12pt'.
                styleJsonArray.put(2, "${value as Int}pt")
            }

            // value may be a plain color string or a JSON object with hexColor. A non-JSON string
            // throws JSONException and is used as is; an object without hexColor also falls back
            // to the raw string.
            7 -> {
                var colorHex = value as String
                colorHex = try {
                    JSONObject(value as String)
                        .takeIf { obj -> obj.length() > 0 && obj.has("hexColor") }?.getString("hexColor")
                        ?: colorHex
                } catch (_: JSONException) {
                    colorHex
                }
                // 'transparent' is stored as an empty slot 0 instead of as text.
                styleJsonArray.put(0, if (colorHex != "transparent") colorHex else "")
            }

            8 -> {
                var colorHex = value as String
                colorHex = try {
                    JSONObject(value as String)
                        .takeIf { obj -> obj.length() > 0 && obj.has("hexColor") }?.getString("hexColor")
                        ?: colorHex
                } catch (_: JSONException) {
                    colorHex
                }
                // Unlike slot 0, 'transparent' is kept here as given.
                styleJsonArray.put(1, colorHex)
            }

            6 -> {
                styleJsonArray.put(
                    9,
                    value as String
                )
            }

            5 -> {
                styleJsonArray.put(
                    10,
                    value as String
                )
            }

            // Uses toString, so an Int or a Boolean both fit the slot.
            9 -> {
                styleJsonArray.put(
                    8,
                    value.toString()
                )
            }
            10052 -> {
                // Indent steps by one from the cell's current style, not from any value passed in.
                styleJsonArray.put(13, "${style.indent + 1}")
            }
            10053 -> {
                styleJsonArray.put(13, "${style.indent - 1}")
            }
        }

        return Pair(generateClientFirstStyleName(), styleJsonArray.toString())
    }

    /**
     * Draws on one counter in the companion object, shared by every instance, so names stay
     * distinct across instances.
     */
    private fun generateClientFirstStyleName(): String {
        return "zsa_client_first_style-${++clientFirstStyleCounter}"
    }

    /**
     * There is no duplicate check, so performing the same action object twice lists it twice.
     */
    fun addGridAction(actionObject: ActionObject) {
        try {
            gridActionList.add(actionObject)
        } catch (_: ArrayIndexOutOfBoundsException) { }
    }

    /**
     * Linear scan for the first key with a matching qActionId. Only its latest style is removed
     * here; earlier names are left for removeActionWithId.
     */
    fun getAndRemoveStyleForActionId(actionId: Long): String? {
        actionStyleMap.keys.find { it.qActionId == actionId }?.let {
            return actionStyleMap.remove(it)
        }
        return null
    }

    /**
     * Undoes one registered action: its ranges on the active sheet are cleared together and their
     * visible cells are reported. Ranges on other sheets are not cleared here, but the action and
     * all its styles are still dropped. Returns null when the action was never registered or no
     * affected cell is visible.
     */
    fun removeClientFirstData(actionObject: ActionObject): IntArray? {
        if (gridActionList.isEmpty() || !gridActionList.contains(actionObject)) {
            return null
        }
        val rangeManager = RangeManagerImpl<Any>()
        val activeSheet = workbook.getActiveSheet()
        val activeSheetViewportBoundaries = activeSheet?.getViewportBoundaries()
        val affectedCellsList = ArrayList<Int>()
        actionObject.rangeList?.forEach { range ->
            if (range.sheetId == activeSheet?.getAssociatedName()) {
                val rng = RangeImpl<Any>(
                    range.startRow,
                    range.startCol,
                    range.endRow,
                    range.endCol
                )
                // Ranges are collected first so that clearClientFirstData runs once for all of
                // them.
                rangeManager.addRange(rng)
                if(activeSheet != null && activeSheetViewportBoundaries != null) {
                    getModifiedCellsList(
                        activeSheetViewportBoundaries, activeSheet.getFreezeRows(),
                        activeSheet.getFreezeColumns(), range, affectedCellsList
                    )
                }
            }
        }
        // Skips clearing when no range was on the active sheet.
        if (rangeManager.getSizeOfMasterList() > 0) {
            if(activeSheet?.getDataObject() != null) {
                activeSheet?.getDataObject()!!.clearClientFirstData(rangeManager)
            }
        }
        removeActionWithId(actionObject.qActionId)
        return getAffectedCellsArray(affectedCellsList)
    }

    /**
     * Drops the action's latest and earlier styles, then the action itself. Each name is removed
     * as both a cell style and a text style, since both kinds are recorded the same way. Style
     * removal runs even when no action has that id, in which case null is returned.
     */
    fun removeActionWithId(actionId: Long): ActionObject? {
        val style = getAndRemoveStyleForActionId(actionId)
        if (style != null) {
            workbook.removeCellStyle(style)
            workbook.removeTextStyle(style)
        }
        actionEarlierStylesMap.keys.find { it.qActionId == actionId }?.let { key ->
            actionEarlierStylesMap.remove(key)?.forEach {
                workbook.removeCellStyle(it)
                workbook.removeTextStyle(it)
            }
        }
        val actionObj = gridActionList.find { it.qActionId == actionId }
        if (actionObj != null) {
            gridActionList.remove(actionObj)
            return actionObj
        }
        return null
    }

    /**
     * Forgets the actions only; cell data and styles are left to the caller.
     */
    fun removeAllActions() {
        gridActionList.clear()
    }

    /**
     * Returns every tracked style name and empties both maps; deleting the styles from the
     * workbook is left to the caller.
     */
    fun removeAllStyle(): List<String> {
        val styles = actionStyleMap.values
        // The names are gathered into a new list here, before the clears below empty the maps.
        val styleList = styles.toList() + actionEarlierStylesMap.values.flatten()
        actionStyleMap.clear()
        actionEarlierStylesMap.clear()
        return styleList
    }

    /**
     * Undoes every registered action at once, newest first. An active-sheet range is added only
     * when rangeManager.getSupersets returns an empty list for it. Otherwise the range is neither
     * cleared again nor scanned for cells. Afterwards the action list and all tracked styles are
     * removed. Returns null when nothing is registered.
     */
    fun removeAllClientFirstData(): IntArray? {
        if (gridActionList.isEmpty()) {
            return null
        }
        val activeSheet = workbook.getActiveSheet()
        val activeSheetViewportBoundaries = activeSheet?.getViewportBoundaries()
        val affectedCellsList = ArrayList<Int>()
        val rangeManager = RangeManagerImpl<Any>()
        for(i in gridActionList.size-1 downTo 0){
            gridActionList[i].rangeList?.forEach { range->
                val rng = RangeImpl<Any>(
                    range.startRow,
                    range.startCol,
                    range.endRow,
                    range.endCol
                )
                if (range.sheetId == activeSheet?.getAssociatedName()) {
                    // A null result adds nothing for this range.
                    val overlappingComposedClientFirstRanges = rangeManager.getSupersets(rng)
                    overlappingComposedClientFirstRanges?.let {
                        if (it.isEmpty()) {
                            rangeManager.addRange(rng)
                            if(activeSheet != null && activeSheetViewportBoundaries != null) {
                                getModifiedCellsList(
                                    activeSheetViewportBoundaries, activeSheet.getFreezeRows(),
                                    activeSheet.getFreezeColumns(), range, affectedCellsList
                                )
                            }
                        }
                    }
                }
            }
        }
        if (rangeManager.getSizeOfMasterList() > 0) {
            if(activeSheet?.getDataObject() != null) {
                activeSheet.getDataObject()!!.clearClientFirstData(rangeManager)
            }
        }

        // Runs only after clearing, because the loop above reads the action list.
        removeAllActions()
        removeAllStyle().forEach {
            workbook.removeCellStyle(it)
            workbook.removeTextStyle(it)
        }
        return getAffectedCellsArray(affectedCellsList)
    }

    /**
     * Number of registered actions, duplicates included.
     */
    fun getCFActionCount(): Int {
        return gridActionList.size
    }

    companion object {

        /**
         * True for the eighteen codes performClientFirstActionAndProvideAffectedCells applies
         * locally; for any other code it returns null.
         */
        fun isClientFirstAction(action: Int): Boolean{
            return when(action){
                0,
                1,
                2,
                3,
                4,
                5,
                6,
                7,
                8,
                9,
                31,
                32,
                38,
                61,
                77,
                10052,
                10053,
                10139 -> true

                else -> false
            }
        }

        /**
         * The same codes as isClientFirstAction except 0, 32 and 10139.
         */
        fun isClientFirstFormatAction(action: Int): Boolean{
            return when (action) {
                1,
                2,
                3,
                4,
                5,
                6,
                7,
                8,
                9,
                31,
                38,
                61,
                77,
                10052,
                10053 -> true
                else -> false
            }
        }

        /**
         * Starts at -1 so the first generated name ends in 0, and is never reset here.
         */
        private var clientFirstStyleCounter = -1
    }
}
