/*
 * Turns JSON table payloads into Table objects and table-style definitions, and applies table
 * creations, header renames, range expansions, deletions and row/column removals to the tables the
 * Workbook holds. The workbook's table store is the shared state: tables are fetched from it by
 * id, edited in place, added with setTableData and dropped with removeTableData. Because an
 * existing table is reused rather than rebuilt, a partial payload changes only the fields it
 * carries. parseTableStyleJSON does not touch the workbook and hands its result back to the caller
 * instead.
 */
package com.zoho.sheet.android.data.parser.table

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.range.type.table.Table
import com.zoho.sheet.android.data.workbook.range.type.table.TableStyle
import com.zoho.sheet.android.data.workbook.range.type.table.TableStyleDefinition
import org.json.JSONArray
import org.json.JSONObject

// Table objects in the response are keyed by numeric protocol codes
class TableParser(val workbook: Workbook) {

    /**
     * Style sections are looked up by these plain string keys, unlike the numeric codes used for
     * table fields.
     */
    private val FIRST_COLUMN = "firstColumn"
    private val FIRST_COLUMN_STRIPE = "firstColumnStripe"
    private val FIRST_ROW_STRIPE = "firstRowStripe"
    private val SECOND_COLUMN_STRIPE = "secondColumnStripe"
    private val SECOND_ROW_STRIPE = "secondRowStripe"
    private val HEADER_ROW = "headerRow"
    private val LAST_COLUMN = "lastColumn"
    private val TOTAL_ROW = "totalRow"
    private val WHOLE_TABLE = "wholeTable"


    /**
     * Returns null when the object has no id under "272". Every later field is applied only to a
     * non-null table, so such an object is ignored as a whole. If the workbook already holds that
     * id, the same instance is updated, so keys missing from this payload leave its earlier values
     * in place.
     */
    private fun parseTableJSON(tableObj: JSONObject): Table? {
        var tableData: Table? = null
        if(tableObj.has("272")) {
            var id: Int = tableObj.getInt("272")
            tableData = workbook.getTableData(id)
            if (tableData == null) {
                // A new Table is only created here, not registered; parseTableArrayJSON stores it.
                tableData = Table(id)
            }
        }

        if(tableObj.has("32") && tableData != null) {
            val colHeaderList: JSONArray = tableObj.getJSONArray("32")
            tableData.columnHeaderNames = colHeaderList
        }

        if(tableObj.has("86")) {
            // The array is read by position: sheet name, start row, start column, end row, end
            // column. For example, ["Sheet1",0,0,9,3] gives a range of 10 rows and 4 columns.
            val tableRangeArray : JSONArray = tableObj.getJSONArray("86")
            if(tableData != null) {
                val rangeSheetName: String = tableRangeArray.getString(0)
                val sr = tableRangeArray.getInt(1)
                val sc = tableRangeArray.getInt(2)
                val er = tableRangeArray.getInt(3)
                val ec = tableRangeArray.getInt(4)
                tableData.wRange = WRangeImpl(rangeSheetName, sr, sc, er, ec)
            }
        }
        if(tableObj.has("520") && tableData != null) {
            val tName: String = tableObj.getString("520")
            tableData.tableName = tName
        }
        if(tableObj.has("354") && tableData != null) {
            val tStyle : String = tableObj.getString("354")
            tableData.styleName = tStyle
        }
        if(tableObj.has("314") && tableData != null) {
            val tblPropertyAry = tableObj.getJSONArray("314")
            tableData.setTableProperty(tblPropertyAry)
        }
        return tableData
    }

    /**
     * For each entry with a sheet name under "35", builds the deleted block from keys 513 to 516.
     * It then either drops each affected table or shrinks that table's range in place.
     */
    fun deleteTablesOnRange(deleteRange : JSONArray){
        for(i in 0 until deleteRange.length()){
            val range = deleteRange.getJSONObject(i)
            if(range.has("35")) {
                // Bounds missing from the entry stay at -1.
                val colRange: Range<Any> = RangeImpl<Any>(-1,-1,-1,-1)
                if(range.has("513")){
                    colRange.startRow = range.getInt("513")
                }
                if(range.has("514")){
                    colRange.startCol = range.getInt("514")
                }
                if(range.has("515")){
                    colRange.endRow = range.getInt("515")
                }
                if(range.has("516")){
                    colRange.endCol = range.getInt("516")
                }
                val sheetName = range.getString("35")
                val tableList = workbook.getActiveSheetTableList(sheetName,colRange)
                for(table in tableList){
                    // A table is removed outright when isSubset reports true for the deleted block
                    // against the table's range. The cast is unchecked and only adapts the range
                    // to the generic parameter.
                    @Suppress("UNCHECKED_CAST")
                    if(colRange.isSubset(table.wRange as Range<Any>)) workbook.removeTableData(table.id)
                    else{
                        // This is the table's own range object, so edits below are seen through
                        // the workbook without storing the table again.
                        val wRange = table.wRange
                        //upper subset for delete row range that lies inside table
                        if(wRange != null) {
                            // The row adjustment picks one of three cases. In this one the table
                            // starts inside the deleted rows: its start moves to the deletion
                            // start. Because startRow is reassigned first, the next line subtracts
                            // exactly the number of deleted rows. For example, table rows 5..20
                            // with rows 3..7 deleted give start 3 and end 20-(7-3)-1 = 15.
                            if (wRange.startRow >= colRange.startRow && wRange.startRow <= colRange.endRow) {
                                wRange.startRow = colRange.startRow
                                wRange.endRow = wRange.endRow - (colRange.endRow-wRange.startRow) - 1
                            }
                            else if(wRange.startRow <= colRange.startRow && wRange.endRow <= colRange.endRow){
                                // In this case the table starts at or before the deletion and ends
                                // no later than it, so it is cut back to the row just above. For
                                // example, a table on rows 2..10 with rows 6..12 deleted becomes
                                // 2..5.
                                wRange.endRow = colRange.startRow - 1
                            }
                            else{
                                // Otherwise the start row is kept and the end row moves up by
                                // rowSpan plus one.
                                wRange.endRow = wRange.endRow - colRange.rowSpan - 1
                            }
                            //upper subset for delete col range that lies inside table

                            if (wRange.startCol <= colRange.endCol && wRange.startCol >= colRange.startCol) {
                                wRange.startCol = colRange.startCol
                                wRange.endCol = wRange.endCol - (colRange.endCol-wRange.startCol) - 1
                            }
                            else if(wRange.startCol <= colRange.startCol && wRange.endCol <= colRange.endCol){
                                wRange.endCol = colRange.startCol - 1
                            }
                            else {
                                wRange.endCol = wRange.endCol - colRange.colSpan - 1
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each parsed table is stored under its id, replacing or re-storing any earlier entry. Objects
     * without an id are skipped.
     */
    fun parseTableArrayJSON(tables : JSONArray) {
        for (i in 0 until tables.length()) {
            val tabledata = tables.getJSONObject(i)
            val table = parseTableJSON(tabledata)
            if(table != null) {
                workbook.setTableData(table.id, table)
            }
        }
    }

    /**
     * Replaces only the header names, and only for tables the workbook already holds. Unknown ids
     * and entries lacking "32" are skipped.
     */
    fun parseTableColumnHeaderJSON(columnHeaders: JSONArray ){
        for (i in 0 until columnHeaders.length()) {
            val colHeaderObject = columnHeaders.getJSONObject(i)
            if(colHeaderObject.has("272")) {
                val tableId = colHeaderObject.getInt("272")
                val tableInWorkbook = workbook.getTableData(tableId)
                if(tableInWorkbook!=null && colHeaderObject.has("32")) {
                    val colHeadList : JSONArray = colHeaderObject.getJSONArray("32")
                    tableInWorkbook.columnHeaderNames = colHeadList
                }
            }
        }
    }
    /**
     * Overwrites each bound from keys 513 to 516 independently and leaves absent ones unchanged.
     * Tables not yet in the workbook, or held without a range, are skipped, so the table must
     * already have been parsed with a range.
     */
    fun parseTableExpansionJSON(tables: JSONArray){
        for (i in 0 until tables.length()){
            val tableExpansion = tables.getJSONObject(i)
            if(tableExpansion.has("272")){
                val tableId = tableExpansion.getInt("272")
                val tableInWorkbook = workbook.getTableData(tableId)
                if(tableInWorkbook != null && tableInWorkbook.wRange != null){
                    if(tableExpansion.has("513")){
                       tableInWorkbook.wRange?.startRow = tableExpansion.getInt("513")
                    }
                    if(tableExpansion.has("514")){
                        tableInWorkbook.wRange?.startCol = tableExpansion.getInt("514")
                    }
                    if(tableExpansion.has("515")){
                        tableInWorkbook.wRange?.endRow = tableExpansion.getInt("515")
                    }
                    if(tableExpansion.has("516")){
                        tableInWorkbook.wRange?.endCol = tableExpansion.getInt("516")
                    }
               }
            }
        }
    }

    /**
     * Returns a pair of name and definition for the caller to store. It returns null when the name
     * key "520" is absent or when isValid rejects the result. Each section is set only if its key
     * is present, so missing sections keep whatever a fresh TableStyleDefinition holds.
     */
    fun parseTableStyleJSON(tableStyleObj: JSONObject): Pair<String, TableStyleDefinition>? {
        if(tableStyleObj.has("520")) {
            val styleName = tableStyleObj.getString("520")
            val tableStyleDefn = TableStyleDefinition()
            if(tableStyleObj.has("154")) {
                tableStyleDefn.isCustom = tableStyleObj.getBoolean("154")
            }
            if(tableStyleObj.has(FIRST_COLUMN)) {
                val firstColAry = tableStyleObj.getJSONArray(FIRST_COLUMN)
                tableStyleDefn.firstColumn = TableStyle(firstColAry)
            }
            if(tableStyleObj.has(FIRST_COLUMN_STRIPE)) {
                val firstColStripeAry = tableStyleObj.getJSONArray(FIRST_COLUMN_STRIPE)
                tableStyleDefn.firstColumnStripe = TableStyle(firstColStripeAry)
            }
            if(tableStyleObj.has(FIRST_ROW_STRIPE)) {
                val firstRowStripeAry = tableStyleObj.getJSONArray(FIRST_ROW_STRIPE)
                tableStyleDefn.firstRowStripe = TableStyle(firstRowStripeAry)
            }
            if(tableStyleObj.has(SECOND_COLUMN_STRIPE)) {
                val secColStripeAry = tableStyleObj.getJSONArray(SECOND_COLUMN_STRIPE)
                tableStyleDefn.secondColumnStripe = TableStyle(secColStripeAry)
            }
            if(tableStyleObj.has(SECOND_ROW_STRIPE)) {
                val secRowStripeAry = tableStyleObj.getJSONArray(SECOND_ROW_STRIPE)
                tableStyleDefn.secondRowStripe = TableStyle(secRowStripeAry)
            }
            if(tableStyleObj.has(HEADER_ROW)) {
                val headerRowAry = tableStyleObj.getJSONArray(HEADER_ROW)
                tableStyleDefn.headerRow = TableStyle(headerRowAry)
            }
            if(tableStyleObj.has(LAST_COLUMN)) {
                val lastColumnAry = tableStyleObj.getJSONArray(LAST_COLUMN)
                tableStyleDefn.lastColumn = TableStyle(lastColumnAry)
            }
            if(tableStyleObj.has(TOTAL_ROW)) {
                val totalRowAry = tableStyleObj.getJSONArray(TOTAL_ROW)
                tableStyleDefn.totalRow = TableStyle(totalRowAry)
            }
            if(tableStyleObj.has(WHOLE_TABLE)) {
                val wholeTableAry = tableStyleObj.getJSONArray(WHOLE_TABLE)
                tableStyleDefn.wholeTable = TableStyle(wholeTableAry)
            }
            if (tableStyleDefn.isValid()) {
                return Pair(styleName, tableStyleDefn)
            }
        }
        return null
    }

    /**
     * Removes each table by the id under "272"; entries without that key are skipped.
     */
    fun removeTables(deleteTableIds: JSONArray) {
        for (i in 0 until deleteTableIds.length()){
            val deleteTableObj = deleteTableIds.getJSONObject(i)
            if(deleteTableObj.has("272")) {
                val deleteTableId = deleteTableObj.getInt("272")
                workbook.removeTableData(deleteTableId)
            }
        }
    }


}
