/*
 * Tracks one collaborator's presence in a workbook: identity, colour, edit status and the cell
 * block they have selected on a named sheet. Whenever the sheet name changes through setSheetName
 * or updateRange, it is resolved to a sheet id through the workbook. The range property combines
 * that id with the stored bounds and checks it against sheetList and maxRows/maxCols, giving null
 * when the range is invalid. Equality and hashing use only rsid, so a collection finds one entry
 * per rsid whatever the selection.
 */
package com.zoho.sheet.android.reader.model.user

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.validator.RangeValidatorImpl
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties

class UserPresence(var rsid: String?, var workbook: Workbook, var sheetList: List<SheetProperties>?) {

    var upSheetId: String? = null
    var collaboratorName: String? = null
    private var sheetName: String? = null
    var maxRows = 0
    var maxCols = 0
    var colorCode: String? = null
    var zuid: String? = null
    var email: String? = null
    var tabid: String? = null
    var startRow = 0
    var startColumn = 0
    var endRow = 0
    var endCol = 0
    var isInEditStatus = false
    var selectiontypeUserpresence: String? = null
    private var activeSheet: Sheet? = null

    /**
     * sheetName is still null at this point, so upSheetId stays null and only activeSheet is
     * captured. A Workbook.NullException is printed and swallowed, which leaves activeSheet null.
     */
    init {
        try {
            activeSheet = workbook.getActiveSheet()
            upSheetId = getSheetName()?.let { this.workbook.getSheetId(it) }
        } catch (e: Workbook.NullException) {
            e.printStackTrace()
        }
    }

    fun getSheetName(): String? {
        return sheetName
    }

    /**
     * If getActiveSheet throws, getSheetId is never called and upSheetId keeps its previous value,
     * but the new name is still stored. Passing null sets upSheetId to null.
     */
    fun setSheetName(sheetName: String?) {
        try {
            activeSheet = workbook.getActiveSheet()
            upSheetId = sheetName?.let { workbook.getSheetId(it) }
        } catch (e: Workbook.NullException) {
            e.printStackTrace()
        }
        this.sheetName = sheetName
    }

    // Falls back to the workbook's current active sheet without caching it
    fun getActiveSheet(): Sheet? {
        if (activeSheet == null) {
            try {
                return workbook.getActiveSheet()
            } catch (e: Workbook.NullException) {
                e.printStackTrace()
            }
        }
        return activeSheet
    }

    /**
     * Hashes by rsid, consistent with equals. A null rsid
     * hashes to 0.
     */
    override fun hashCode(): Int {
        return rsid?.hashCode() ?: 0
    }

    /**
     * Two presences with the same rsid are equal even when their sheets or bounds differ, which
     * matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return (other as UserPresence).rsid.equals(rsid)
    }

    override fun toString(): String {
        return "rsid : $rsid upSheetId : $upSheetId sheetName: $sheetName collaboratorName: $collaboratorName colorCode: $colorCode zuid: $zuid email: $email tabid: $tabid" +
                " startRow: $startRow startColumn: $startColumn endRow: $endRow" +
                " endCol: $endCol isInEditStatus: $isInEditStatus selectiontypeUserpresence: $selectiontypeUserpresence"
    }

    val range: WRange<SelectionProps>?
        get() {
            // Example: with upSheetId "s1" and bounds 2, 3, 5, 4, the range runs from row 2,
            // column 3 to row 5, column 4. With no resolved sheet id, no range is built.
            val wRange: WRange<SelectionProps>? = upSheetId?.let { WRangeImpl(it, startRow, startColumn, endRow, endCol) }
            // The validator receives the range's text form together with the cached active sheet's
            // associated name and the row and column limits.
            val rangeValidator = RangeValidatorImpl(activeSheet?.getAssociatedName(), sheetList, wRange.toString(), maxRows, maxCols)
            return if (rangeValidator.isValidRange) {
                wRange
            } else {
                null
            }
        }

    /**
     * The name is stored before the lookup so the id resolves from the new name. The bounds are
     * stored even if the lookup throws, and no check is made that start precedes end.
     */
    fun updateRange(sheetName: String, startRow: Int, startColumn: Int, endRow: Int, endCol: Int) {
        this.sheetName = sheetName
        try {
            activeSheet = workbook.getActiveSheet()
            upSheetId = getSheetName()?.let { workbook.getSheetId(it) }
        } catch (e: Workbook.NullException) {
            e.printStackTrace()
        }
        this.startRow = startRow
        this.startColumn = startColumn
        this.endRow = endRow
        this.endCol = endCol
    }

}
