/*
 * Keeps the state of a range copy or cut as plain fields that are set and read through the
 * interface. The stored range list drives every derived answer: getCombinedRange takes its
 * bounding box, isRow and isColumn test whether the last range spans whole rows or whole columns,
 * and getInsertType combines those two checks. setRange must come before any of these checks.
 * setInsertOption must come before setInsertType, because the stored insert type depends on the
 * flag at the time of the call. Timeout is held as the time-to-live multiplied by 1000.
 */
package com.zoho.sheet.android.data.workbook.range.type.serverclip

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl

class RangeServerClipImpl :  RangeServerClip{
    private var docId: String? = null
    private var docName: String? = null
    private var resourceId: String? = null
    private var sheetId: String? = null
    private var timeStamp: Long = 0
    /**
     * Setting this through setCopyClip_TimeToLive also recomputes timeout from it.
     */
    private var copyClip_TimeToLive: Int = 0
    /**
     * Holds 0 until setTimeout or setCopyClip_TimeToLive runs; after that it equals
     * copyClip_TimeToLive * 1000.
     */
    private var timeout: Long = 0
    private var action: Int = 0
    private var language: String? = null
    private var sheetName: String? = null
    private var isCopy: Boolean = false
    private var isCut: Boolean = false
    private var insertType: String? = null
    private var insertOption: Boolean = false
    /**
     * Null until setRange is called; isRow and isColumn dereference it with !! and throw if it is
     * still null.
     */
    private var range: List<Range<Any>>? = null
    private var rsid: String? = null
    /**
     * Starts as "online" and keeps that value until setMode replaces it.
     */
    private var mode = "online"
    /**
     * Public and also settable through setCopySelectionEnabled; hasCopySelection reports it, and
     * it starts as true.
     */
    var localCopySelectionEnabled = true

    override fun getRange(): List<Range<Any>>? {
        return range
    }

    /**
     * Returns the smallest rectangle covering every range in the list, or null when the list is
     * null or empty. Starting from the first range, each later range can only lower the start row
     * and column and raise the end row and column. For example, (2,3)-(5,4) and (1,6)-(3,8) give
     * (1,3)-(5,8). The result is a new RangeImpl, not one of the stored ranges.
     */
    override fun getCombinedRange(): Range<Any>? {
        if (range == null || range!!.isEmpty())
            return null

        val first: Range<Any>? = range!![0]
        if (first == null)
            return null

        var startRow = first.startRow
        var startCol = first.startCol
        var endRow = first.endRow
        var endCol = first.endCol

        for (i in range!!.indices) {
            if (range!![i] != null) {
                if (startRow >= range!![i]!!.startRow)
                    startRow = range!![i]!!.startRow

                if (startCol >= range!![i]!!.startCol)
                    startCol = range!![i]!!.startCol

                if (endRow <= range!![i]!!.endRow)
                    endRow = range!![i]!!.endRow

                if (endCol <= range!![i]!!.endCol)
                    endCol = range!![i]!!.endCol
            }
        }
        return RangeImpl<Any>(startRow, startCol, endRow, endCol)
    }

    override fun isCopy(): Boolean {
        return isCopy
    }

    override fun isCut(): Boolean {
        return isCut
    }

    /**
     * The combined case is checked first, so a range that spans both the full width and the full
     * height is reported as "Sheet". For example, with maxRow 1000 and maxCol 26, a last range of
     * rows 0..999 by columns 0..25 gives "Sheet". Rows 0..4 by columns 0..25 give "Row".
     */
    override fun getInsertType(maxRow: Int, maxCol: Int): String? {
        return if (isRow(maxCol) && isColumn(maxRow)) {
            "Sheet"
        } else if (isRow(maxCol)) {
            "Row"
        } else if (isColumn(maxRow)) {
            "Column"
        } else
            "Range"
    }

    override fun isInsertOption(): Boolean {
        return insertOption
    }

    override fun hasCopySelection(): Boolean {
        return localCopySelectionEnabled
    }

    override fun setCopySelectionEnabled(enabled: Boolean) {
        this.localCopySelectionEnabled = enabled
    }

    override fun setCopy(copy: Boolean) {
        isCopy = copy
    }

    override fun setCut(cut: Boolean) {
        isCut = cut
    }

    /**
     * Stores the derived type only when insertOption is on, and "Range" otherwise. The flag and
     * the range list are read at call time, so set them before calling this.
     */
    override fun setInsertType(maxRow: Int, maxCol: Int) {
        if (insertOption) {
            insertType = getInsertType(maxRow, maxCol)
        }
        else{
            insertType = "Range"
        }
    }

    override fun setInsertOption(insertOption: Boolean) {
        this.insertOption = insertOption
    }

    override fun setRange(range: List<Range<Any>>) {
        this.range = range
    }

    /**
     * Only the last element can match, because the index must equal size - 1; if an earlier range
     * covers all rows but the last one does not, the result is false. maxRow is a count, so the
     * last row index is maxRow - 1.
     */
    override fun isColumn(maxRow: Int): Boolean {
        for (i in range!!.indices) {
            if (range!![i].startRow == 0
                    && range!![i].endRow == maxRow - 1
                    && i == range!!.size - 1) {
                return true
            }
        }
        return false
    }

    /**
     * Applies the same last-range rule as isColumn to columns: true when the last range spans
     * columns 0 through maxCol - 1.
     */
    override fun isRow(maxCol: Int): Boolean {
        for (i in range!!.indices) {
            if (range!![i].startCol == 0
                    && range!![i].endCol == maxCol - 1
                    && i == range!!.size - 1) {
                return true
            }
        }
        return false
    }

    override fun getDocId(): String? {
        return docId
    }

    override fun setDocId(docId: String) {
        this.docId = docId
    }

    override fun getDocName(): String? {
        return docName
    }

    override fun setDocName(docName: String) {
        this.docName = docName
    }

    override fun getResourceId(): String? {
        return resourceId
    }

    override fun setResourceId(resourceId: String) {
        this.resourceId = resourceId
    }

    override fun getSheetId(): String? {
        return sheetId
    }

    override fun setSheetId(sheetId: String) {
        this.sheetId = sheetId
    }

    override fun getTimeStamp(): Long {
        return timeStamp
    }

    override fun setTimeStamp(timeStamp: Long) {
        this.timeStamp = timeStamp
    }

    override fun getCopyClip_TimeToLive(): Int {
        return copyClip_TimeToLive
    }

    /**
     * Recomputes timeout straight away so the two values stay in step; for example, 30 sets
     * timeout to 30000.
     */
    override fun setCopyClip_TimeToLive(copyClip_TimeToLive: Int) {
        this.copyClip_TimeToLive = copyClip_TimeToLive
        setTimeout(copyClip_TimeToLive.toLong())
    }

    override fun getTimeout(): Long {
        return timeout
    }

    /**
     * The stored value is derived from copyClip_TimeToLive * 1000L. The multiplication is done in
     * Long, so large time-to-live values do not overflow Int; for example, 45 gives 45000.
     */
    override fun setTimeout(timeout: Long) {
        this.timeout = copyClip_TimeToLive * 1000L
    }

    override fun getAction(): Int {
        return action
    }

    override fun setAction(action: Int) {
        this.action = action
    }

    override fun getLanguage(): String? {
        return language
    }

    override fun setLanguage(language: String) {
        this.language = language
    }

    override fun getSheetName(): String? {
        return sheetName
    }

    override fun setSheetName(sheetName: String) {
        this.sheetName = sheetName
    }

    override fun getRsid(): String? {
        return rsid
    }

    override fun setRsid(rsid: String?) {
        this.rsid = rsid
    }

    /**
     * Returns false, which tells range clips apart from SheetServerClipImpl, whose version returns
     * true.
     */
    override fun isSheetOperation(): Boolean {
        return false
    }

    override fun getMode(): String? {
        return mode
    }

    override fun setMode(mode: String) {
        this.mode = mode
    }
}
