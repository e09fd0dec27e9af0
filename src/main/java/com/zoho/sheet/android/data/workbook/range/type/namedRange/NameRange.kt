/*
 * Holds one named-range reference whose four corner coordinates can each be absolute or relative,
 * and resolves it against a current selection range. Each resolving method adds the selection's
 * matching corner to each relative coordinate and stores the results in the final fields. It then
 * wraps out-of-bounds rows and columns through getOrderedNamedRange. The result becomes either a
 * reference string, with '$' before absolute parts and rows shown 1-based, or a WRangeImpl tied to
 * sheetId. genRangeStringWithSheetName caches its string in rangeString, which getRangeAsString
 * returns and onSheetRename rewrites.
 */
package com.zoho.sheet.android.data.workbook.range.type.namedRange

import com.zoho.sheet.android.data.workbook.WorkbookUtil
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps

/**
 * The constructor's sheetId and rangeSheetName are copied into mutable fields in init. maxRows and
 * maxCols are the sheet bounds used for wrapping.
 */
class NameRange(sheetId : String?, rangeSheetName : String, val maxRows : Int, val maxCols:Int) {
    var sheetId: String?  = null
    var sheetName:String? = null
    var rangeString : String? = null
    /**
     * Stored coordinates are zero-based, since output adds 1 to rows. When the matching flag is
     * set, a coordinate is an offset from the current range's corner rather than a fixed position.
     */
    var startRow : Int? = null
    var startCol : Int? = null
    var endRow : Int? = null
    var endCol : Int? = null
    var isStartRowRelative = false
    var isStartColRelative = false
    var isEndRowRelative = false
    var isEndColRelative = false
    /**
     * These hold the last resolved coordinates before wrapping and are overwritten by every
     * resolving call.
     */
    var finalStartRow : Int? = null
    var finalStartCol : Int? = null
    var finalEndRow : Int? = null
    var finalEndCol : Int? = null

    init {
        this.sheetId = sheetId
        this.sheetName = rangeSheetName
    }

    /**
     * Returns true only if all four bound tests pass. A test is skipped when its coordinate is
     * null or the relative flag read in its condition is false. Otherwise it uses the usual
     * overlap rule, such as end row at or after the range's start row.
     */
    fun isIntersect(range : Range<SelectionProps>) : Boolean{
        if (endRow == null || !isEndColRelative || endRow != null && endRow!! >= range.startRow){
            if (endCol == null || !isEndColRelative || endCol != null && endCol!! >= range.startCol){
                if (startCol == null || !isStartColRelative || startCol != null && startCol!! <= range.endCol){
                    if(startRow == null || !isStartRowRelative || startRow != null && startRow!! <= range.endRow){
                        return true
                    }
                }
            }
        }
        return false
    }

    fun genRangeStringWithSheetName(currentRange: Range<SelectionProps>): String? {
        // For example, a relative startRow of 2 with currentRange.startRow 10 gives 12, while an
        // absolute startRow of 2 stays 2.
        finalStartRow = if (isStartRowRelative) startRow?.plus(currentRange.startRow) else startRow
        finalStartCol = if (isStartColRelative) startCol?.plus(currentRange.startCol) else startCol
        finalEndRow = if (isEndRowRelative) endRow?.plus(currentRange.endRow) else endRow
        finalEndCol = if (isEndColRelative) endCol?.plus(currentRange.endCol) else endCol
        // A null final coordinate is treated as 0 before wrapping.
        val range = getOrderedNamedRange(finalStartRow?:0, finalEndRow?:0, finalStartCol?:0, finalEndCol?:0)
        var refString = ""
        // The prefix is the sheet name when sheetId is non-empty and not "#REF!". It is the
        // literal "#REF!" when sheetId equals that. Otherwise there is no prefix.
        if(sheetId != null && sheetId?.isEmpty() == false && sheetId != "#REF!")
            refString += "$sheetName" + "."
        else if (sheetId == "#REF!") {
            refString += "$sheetId" + "."
        }
        // A '$' goes before each absolute part and is left out for relative parts.
        if (!isStartColRelative)
            refString += '$'
        refString += range?.startCol?.let { WorkbookUtil.getColumnReference(it) }
        if (!isStartRowRelative)
            refString += '$'
        if (range != null) {
            refString += (range?.startRow?.plus(1)).toString() + ":"
        }
        if (!isEndColRelative)
            refString += '$'
        refString += range?.endCol?.let { WorkbookUtil.getColumnReference(it) }
        if (!isEndRowRelative)
            refString += '$'
        refString += (range?.endRow?.plus(1)).toString()
        // Only this method caches its output, and getRangeAsString and onSheetRename depend on
        // that cache.
        rangeString = refString
        return rangeString
    }

    /**
     * Builds the same string as genRangeStringWithSheetName, but with no sheet prefix and without
     * updating rangeString.
     */
    fun getRangeStringWithoutSheetName(currentRange: Range<SelectionProps>): String {
        finalStartRow = if (isStartRowRelative) startRow?.plus(currentRange.startRow) else startRow
        finalStartCol = if (isStartColRelative) startCol?.plus(currentRange.startCol) else startCol
        finalEndRow = if (isEndRowRelative) endRow?.plus(currentRange.endRow) else endRow
        finalEndCol = if (isEndColRelative) endCol?.plus(currentRange.endCol) else endCol
        val range = getOrderedNamedRange(finalStartRow?:0, finalEndRow?:0, finalStartCol?:0, finalEndCol?:0)
        var refString = ""
        if (!isStartColRelative)
            refString += '$'
        refString += range?.startCol?.let { WorkbookUtil.getColumnReference(it) }
        if (!isStartRowRelative)
            refString += '$'
        if (range != null) {
            refString += (range?.startRow?.plus(1)).toString() + ":"
        }
        if (!isEndColRelative)
            refString += '$'
        refString += range?.endCol?.let { WorkbookUtil.getColumnReference(it) }
        if (!isEndRowRelative)
            refString += '$'
        refString += (range?.endRow?.plus(1)).toString()
        return refString
    }

    fun getRangeAsString() : String?{
        return rangeString
    }

    /**
     * Returns null when sheetId is null, so a reference without a sheet id never resolves to a
     * WRangeImpl.
     */
    fun getNamedRange(currentRange : Range<SelectionProps>): WRangeImpl<SelectionProps>?{
        finalStartRow = if(isStartRowRelative) startRow?.plus(currentRange.startRow) else startRow
        finalStartCol = if(isStartColRelative) startCol?.plus(currentRange.startCol) else startCol
        finalEndRow = if(isEndRowRelative) endRow?.plus(currentRange.endRow) else endRow
        finalEndCol = if(isEndColRelative) endCol?.plus(currentRange.endCol) else endCol
        val range = getOrderedNamedRange(finalStartRow?:0, finalEndRow?:0, finalStartCol?:0, finalEndCol?:0)
        return if (range != null && sheetId != null)
            WRangeImpl(sheetId?:"", range.startRow, range.startCol, range.endRow, range.endCol)
        else null
    }

    /**
     * Folds coordinates that overflowed or went negative after relative offsets back into the
     * sheet, then lets RangeImpl order the corners. For rows with maxRows 100, an endRow of 103
     * becomes 3. A startRow of -2 becomes 98.
     */
    fun getOrderedNamedRange(sr: Int, er: Int, sc: Int, ec: Int): Range<Any>?{
        var startRow = sr
        var endRow = er
        var startCol = sc
        var endCol = ec
        if (endRow >= maxRows) {
            if (startRow >= maxRows) {
                startRow -= maxRows
            }
            endRow -= maxRows
        }

        // Column overflow subtracts maxCols - 1 rather than maxCols. For example, with maxCols 26
        // an endCol of 27 becomes 2.
        if (endCol >= maxCols) {
            if (startCol >= maxCols - 1) {
                startCol -= maxCols - 1
            }
            endCol -= maxCols - 1
        }

        if (startRow < 0) {
            if (endRow < 0) {
                startRow += maxRows
                endRow += maxRows
            } else {
                startRow += maxRows
            }
        }

        // Unlike rows, endCol gets maxCols added whenever startCol is negative, and startCol is
        // shifted only when endCol is negative too.
        if (startCol < 0) {
            if (endCol < 0) {
                startCol += maxCols
            }
            endCol += maxCols
        }

        val range = RangeImpl<Any>(startRow,startCol,endRow,endCol)
        return range.orderedRange
    }

    /**
     * Uses the raw stored coordinates rather than resolved ones, with no '$' markers and no sheet
     * name. A null column prints as column 0.
     */
    override fun toString(): String {
        val ref = StringBuilder()
        ref.append(WorkbookUtil.getColumnReference(startCol?:0))
        ref.append(startRow?.let{ it+1 })
        ref.append(':')
        ref.append(WorkbookUtil.getColumnReference(endCol?:0))
        ref.append(endRow?.let{ it+1 })
        return ref.toString()
    }

    /**
     * Takes the sheet name found in the cached rangeString and replaces every occurrence of it
     * with newName. If no name is found or nothing is cached, rangeString ends up null.
     */
    fun onSheetRename(newName: String) {
        val sheetName = WorkbookUtil.getSheetName(rangeString)
        var renamed: String? = null
        if (sheetName != null && rangeString != null){
            renamed = rangeString?.replace(sheetName, newName)
        }
        rangeString = renamed
    }
}
