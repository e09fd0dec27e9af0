/*
 * Gives a sheet model that, when its workbook is offline, answers data queries from a local engine
 * Workbook instead of the base SheetImpl. Each override checks isOffline and either delegates to
 * super or reads the engine sheet. Cell reads turn the engine's JSON array for each cell into a
 * CellContentImpl, and they first load the conditional styles that apply to the requested range.
 * Offline, every range counts as available and present, and incoming cell data is ignored.
 */
package com.zoho.sheet.android.model

import com.adventnet.zoho.websheet.model.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.sheet.DataMissed
import com.zoho.sheet.android.data.workbook.sheet.SheetImpl
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.data.workbook.sheet.data.CellContentImpl
import app.command2.SheetJsonUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OfflineSheetImpl(val engineWorkbook: Workbook, val workbook: com.zoho.sheet.android.data.workbook.Workbook, val sheetProperties: SheetProperties) : SheetImpl(workbook, sheetProperties) {

    /**
     * Read once at construction, so a later change to the workbook's offline state does not switch
     * this object's mode.
     */
    private var isOffline: Boolean = workbook.isOffline()

    /**
     * Offline only: fetches the dependent cells for the range's top-left cell and passes them to
     * initAppliedConditionalStyles. Any exception is swallowed, so cell reads go on without those
     * styles.
     */
    private fun getAppliedConditionalStyle(range: Range<Any>) {
        if (isOffline) {
            try {
                val jsonArray = SheetJsonUtil.getDependentCells(engineWorkbook.getSheetByRef(getAssociatedName()), range.startRow, range.startCol)
                if (jsonArray != null) {
                    initAppliedConditionalStyles(jsonArray, ArrayList())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reads from the engine whatever the value of isOffline. It returns null if any edge falls
     * outside 0 to max permitted rows or columns minus 1. Otherwise it returns one pair per cell
     * in row-major order; for example, rows 2..3 and cols 0..1 give (2,0), (2,1), (3,0), (3,1).
     */
    override fun getCellContent(startRow: Int, startCol: Int, endRow: Int, endCol: Int): List<Pair<Range<Any>, CellContent>>? {
        if (startRow < 0 || endRow >= workbook.getMaxPermittedRows() || startCol < 0 || endCol >= workbook.getMaxPermittedCols()) {
            return null
        }

        val editWorksheet = engineWorkbook.getSheetByRef(getAssociatedName())
        getAppliedConditionalStyle(RangeImpl<Any>(startRow, startCol, endRow, endCol))
        var cellContent: CellContent
        val list = ArrayList<Pair<Range<Any>, CellContent>>()
        for (i in startRow..endRow) {
            for (j in startCol..endCol) {
                // A null engine sheet passes a null cell info to getCellJson.
                val cellJson = SheetJsonUtil.getCellJson(engineWorkbook, editWorksheet, j, editWorksheet?.getCellInfo(i, j))
                try {
                    // Index 4 of the cell JSON is skipped; indices 3, 5 and 8 may be null, and
                    // index 9 is parsed as a nested JSON object.
                    cellContent = CellContentImpl(
                        cellJson.getString(0),
                        cellJson.getString(1),
                        cellJson.getString(2),
                        if (!cellJson.isNull(3)) cellJson.getString(3) else null,
                        if (!cellJson.isNull(5)) cellJson.getString(5) else null,
                        cellJson.getString(6),
                        cellJson.getString(7),
                        if (!cellJson.isNull(8)) cellJson.getString(8) else null,
                        JSONObject(cellJson.getString(9)),
                        -1,
                        ""
                    )
                } catch (e: JSONException) {
                    // Any JSONException, including a missing index or an unparseable index 9,
                    // yields this fixed placeholder content instead of failing the whole range.
                    cellContent = CellContentImpl("", "", "", "m0", null, "", "", "", JSONObject(), -1, "")
                }
                val cellRange = RangeImpl<Any>(i, j, i, j)
                list.add(Pair(cellRange, cellContent))

            }
        }
        return list

    }

    override fun getColStyle(col: Int): String? {
        return if (!isOffline) {
            super.getColStyle(col)
        } else {
            var styleName: String? = null
            (engineWorkbook.getSheetByRef(sheetProperties.id))?.let {
                it.getOrCreateColumnInfo(col)?.let { columnHeader ->
                    styleName = columnHeader.styleName
                }
            }
            // Falls back to "Default" when the engine sheet or the column info is missing or has
            // no style name.
            styleName ?: "Default"
        }
    }

    override fun getDataAvailability(startRow: Int, startCol: Int, endRow: Int, endCol: Int): Int {
        return if (!isOffline) {
            super.getDataAvailability(startRow, startCol, endRow, endCol)
        } else {
            DataMissed.AVAILABLE
        }
    }

    override fun getMaxUsedCol(): Int {
        return if (!isOffline) {
            super.getMaxUsedCol()
        } else {
            // Offline, the used-extent queries map to engine sheet fields: columnCount here, then
            // lastColumn, rowLimit and rowCount below.
            engineWorkbook.getSheetByRef(sheetProperties.id).columnCount
        }
    }

    override fun getMaxUsedFormatCol(): Int {
        return if (!isOffline) {
            super.getMaxUsedFormatCol()
        } else {
            engineWorkbook.getSheetByRef(sheetProperties.id).lastColumn
        }
    }

    override fun getMaxUsedFormatRow(): Int {
        return if (!isOffline) {
            super.getMaxUsedFormatRow()
        } else {
            engineWorkbook.getSheetByRef(sheetProperties.id).rowLimit
        }
    }

    override fun getMaxUsedRow(): Int {
        return if (!isOffline) {
            super.getMaxUsedRow()
        } else {
            engineWorkbook.getSheetByRef(sheetProperties.id).rowCount
        }
    }

    override fun hasColumnStyle(col: Int): Boolean {
        if (!isOffline) {
            return super.hasColumnStyle(col)
        }
        // Out-of-range columns have no style.
        if (col < 0 || col > workbook.getMaxPermittedCols() - 1) {
            return false
        }
        var styleName: String? = null
        (engineWorkbook.getSheetByRef(sheetProperties.id))?.let {
            it.getOrCreateColumnInfo(col)?.let { columnHeader ->
                styleName = columnHeader.styleName
            }
        }
        // If the engine sheet or column info is null, styleName stays null, and null is not equal
        // to "Default", so the method returns true.
        return styleName != "Default"
    }

    override fun isCellDataAvailable(startRow: Int, startCol: Int, endRow: Int, endCol: Int): Boolean {
        return if (!isOffline) {
            super.isCellDataAvailable(startRow, startCol, endRow, endCol)
        } else {
            true
        }
    }

    override fun isDataAvailable(startRow: Int, startCol: Int, endRow: Int, endCol: Int): Boolean {
        if (!isOffline) {
            return super.isDataAvailable(startRow, startCol, endRow, endCol)
        }
        return true
    }

    override fun isDataPresent(startRow: Int, startCol: Int, endRow: Int, endCol: Int): List<Pair<Range<Any>, Boolean>> {
        return if (!isOffline) {
            super.isDataPresent(startRow, startCol, endRow, endCol)
        } else {
            // Preallocates rows times columns entries; for example, rows 0..1 and cols 0..2 give
            // capacity 6, all marked true.
            val list = ArrayList<Pair<Range<Any>, Boolean>>((endRow - startRow + 1) * (endCol - startCol + 1))
            for (i in startRow..endRow) {
                for (j in startCol..endCol) {
                    list.add(Pair(RangeImpl(i, j, i, j), true))
                }
            }
            list
        }
    }

    override fun isFaulty(row: Int, col: Int): Boolean {
        return if (!isOffline) {
            super.isFaulty(row, col)
        } else {
            false
        }
    }

    /**
     * Returns true in both online and offline modes.
     */
    override fun isGridlineVisible(): Boolean {
        return true
    }

    @Throws(Exception::class)
    override fun setCellContents(rowData: JSONArray?, colData: JSONObject?, sheetData: JSONArray?) {
        // Offline, incoming row, column and sheet data is dropped, and the engine remains the only
        // source.
        if (!isOffline) {
            super.setCellContents(rowData, colData, sheetData)
        }
    }

    override fun getCellContent(row: Int, col: Int): CellContent? {
        if (!isOffline) {
            return super.getCellContent(row, col)
        } else {
            // Uses the same bounds rule as the range overload, with the start and end cell being
            // the same.
            if (row < 0 || row >= workbook.getMaxPermittedRows() || col < 0 || col >= workbook.getMaxPermittedCols()) {
                return null
            }
            val editWorksheet = engineWorkbook.getSheetByRef(getAssociatedName())
            val cellJson = SheetJsonUtil.getCellJson(engineWorkbook, editWorksheet, col, editWorksheet?.getCellInfo(row, col))
            // Unlike the range overload, this loads conditional styles after fetching the cell
            // JSON.
            getAppliedConditionalStyle(RangeImpl<Any>(row, col, row, col))
            return try {
                CellContentImpl(
                    cellJson.getString(0),
                    cellJson.getString(1),
                    cellJson.getString(2),
                    if (!cellJson.isNull(3)) cellJson.getString(3) else null,
                    if (!cellJson.isNull(5)) cellJson.getString(5) else null,
                    cellJson.getString(6),
                    cellJson.getString(7),
                    if (!cellJson.isNull(8)) cellJson.getString(8) else null,
                    JSONObject(cellJson.getString(9)),
                    -1,
                    ""
                )
            } catch (e: JSONException) {
                CellContentImpl("", "", "", "m0", null, "", "", "", JSONObject(), -1, "")
            }
        }
    }
}
