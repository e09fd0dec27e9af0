/*
 * Serves workbook data from a locally loaded engine Workbook when the sheet is offline, and
 * otherwise defers to WorkbookImpl. setEngineWorkbook stores the engine and rebuilds
 * workbookSheets around it. After that, the offline branches of the style, dimension and locale
 * getters read from that engine, and they fall back to fixed defaults while it is null, as it is
 * after reset. The collaboration, sharing, permission, image and formula-selection members return
 * fixed values, and their setters keep nothing.
 */
package com.zoho.sheet.android.model

import com.adventnet.zoho.websheet.model.Workbook
import com.adventnet.zoho.websheet.model.util.SheetUtils
import com.zoho.sheet.android.data.workbook.WorkbookImpl
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.type.ole.WorkbookImage
import com.zoho.sheet.android.data.workbook.style.CellStyle
import com.zoho.sheet.android.data.workbook.style.CellStyleImpl
import app.command2.SheetJsonUtil

import java.text.DecimalFormatSymbols

import org.json.JSONException
import org.json.JSONObject

/**
 * The StringBuffer passed in is kept here as resourceID and also handed to WorkbookImpl.
 * setResourceId edits that buffer in place, so the caller that passed it in sees the new id as
 * well.
 */
class OfflineWorkbookImpl(resourceId: StringBuffer) :
    WorkbookImpl(resourceId) {

    private var resourceID: StringBuffer? = resourceId
    private var path: String? = null
    private var extn: String? = null
    private var engineWorkbook: Workbook? = null

    /**
     * Only the engine is cleared after the base reset, so the offline getters return their
     * fallback values until setEngineWorkbook is called again.
     */
    override fun reset() {
        super.reset()
        engineWorkbook = null
    }

    override fun setResourceId(rid: String?) {
        // The buffer is emptied rather than replaced, which keeps the shared instance. For
        // example, "abc" becomes "" and then holds the new id.
        resourceID?.delete(0, resourceID!!.length)
        resourceID?.append(rid)
    }

    override fun getResourceId(): String {
        return resourceID.toString()
    }

    fun getDocumentPath(): String? {
        return path
    }

    fun setDocumentPath(path: String?) {
        this.path = path
    }

    fun getDocumentExtension(): String? {
        return extn
    }

    fun setDocumentExtension(extn: String?) {
        this.extn = extn
    }

    /**
     * Images are not kept here: lookups return null or a new empty list, and addImageData discards
     * its input.
     */
    override fun getImageData(id: String): WorkbookImage? {
        return null
    }

    override fun getMultiSelectionSheetList(): MutableList<String> {
        return mutableListOf()
    }

    override fun getImageData(): MutableList<WorkbookImage> {
        return mutableListOf()

    }

    override fun addImageData(image: List<WorkbookImage>) {}

    override fun initWorkBookImages() {}

    /**
     * Fixed at true, as are isOpen, isCollabJoined and isClientFirstOperationEnabled. The
     * permission and sharing getters below return false or 0 whatever their setters receive.
     */
    override fun isShowFormulas(): Boolean = true

    /**
     * Formula selections are not tracked: lookups and adds return null, and the clear and remove
     * calls do nothing.
     */
    override fun getAllFormulaRanges(): MutableList<Range<SelectionProps>>? {
        return null
    }

    override fun getRangeById(id: Int): Range<SelectionProps>? {
        return null
    }

    override fun addFormulaSelection(
        range: Range<SelectionProps>,
        id: Int,
        sheetId: String
    ): Range<SelectionProps>? {
        return null
    }

    override fun clearAllFormulaSelection() {

    }

    override fun removeFormulaSelection(id: Int) {
    }

    override fun isOpen(): Boolean {
        return true
    }

    override fun getWorkbookLockedBy(): String? {
        return null

    }

    override fun setWorkbookLockedBy(workbookLockedBy: String?) {

    }

    override fun setIsOpen(isOpen: Boolean) {

    }

    override fun isTeamResource(): Boolean {
        return false
    }

    override fun setIsTeamResource(value: Boolean) {

    }

    override fun setAllowCopy(value: Boolean) {

    }

    override fun isAllowCopy(): Boolean {
        return false

    }

    override fun setAllowExport(value: Boolean) {

    }

    override fun isAllowExport(): Boolean {
        return false

    }

    override fun setIsDocOwner(value: Int) {

    }

    override fun isDocOwner(): Int {
        return 0
    }

    /**
     * This must run before the offline getters can report engine values. It also replaces
     * workbookSheets with an OfflineWorkSheetImpl over the same engine, so sheets and workbook
     * read from one model.
     */
    fun setEngineWorkbook(engineWorkbook: Workbook) {
        this.engineWorkbook = engineWorkbook
        workbookSheets = OfflineWorkSheetImpl(this, engineWorkbook)
    }

    override fun isCollabJoined(): Boolean {
        return true
    }

    override fun setCollabJoined(value: Boolean) {

    }

    override fun enableClientFirstOperation(isClientFirstEnable: Boolean) {}
    override fun isClientFirstOperationEnabled(): Boolean {
        return true
    }

    override fun setCheckedOutUserZuid(zuid: String?) {

    }

    override fun getCheckedOutUserZuid(): String? = null

    override fun setIsSharable(isSharable: Int) {

    }

    override fun setWorkbookLocked(isWorkbookLocked: Boolean) {

    }

    override fun isWorkbookLocked(): Boolean {
        return false

    }

    override fun setIsEditable(isEditable: Int) {

    }

    override fun isEditable(): Int {
        return 0

    }

    override fun setIsPublished(publishedDoc: Boolean) {

    }

    override fun isPublished(): Boolean {
        return false

    }

    override fun setIsCommentable(isCommentable: Int) {

    }

    override fun isCommentable(): Int {
        return 0
    }

    /**
     * When offline, no sheet is reported as faulty, whatever the id.
     */
    override fun isSheetFaulty(sheetId: String?): Boolean {
        if (isOffline()) return false
        return super.isSheetFaulty(sheetId)
    }

    override fun isSharable(): Int {
        return 0
    }

    override fun getUnreadCommentsCount(): Int {
        return 0
    }

    override fun setUnreadCommentsCount(unreadCommentsCount: Int) {

    }

    override fun getCellStyle(styleName: String): CellStyle? {
        if (!isOffline()) return super.getCellStyle(styleName)
        // When offline, SheetJsonUtil turns the engine's style entries into a JSON string, and the
        // value stored under styleName is read from it. A parse failure leaves cellStyleData null,
        // and a failure inside CellStyleImpl leaves the result null. Both failures are only
        // printed, so callers must handle a null style.
        var cellStyle: CellStyle? = null
        val model =
            engineWorkbook?.getCellStyleEntries()
        val jsonObj =
            SheetJsonUtil.getStyleJsonEntry(engineWorkbook, model, styleName)
        var cellStyleData: String? = null
        try {
            cellStyleData = JSONObject(jsonObj).getString(styleName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            cellStyle = CellStyleImpl(cellStyleData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cellStyle
    }

    /**
     * The width starts as the engine default, or 80 without an engine. A style width is converted
     * by toPixels. With the optimal flag, the result is at least the default column width; for
     * example, max(60, 80) = 80.
     */
    override fun getColumnDimension(colStyleName: String?): Int {
        // When online, the base class computes the width, and only the offline branch below
        // follows the rules described above.
        if (!isOffline()) return super.getColumnDimension(colStyleName)
        val colStyle =
            engineWorkbook?.contextHolder(colStyleName)
        var defaultColWidth = engineWorkbook?.defaultColumnWidth ?: 80
        val colStyleWidth = colStyle?.columnWidth
        if (colStyle != null && colStyleWidth != null) {
            defaultColWidth = SheetUtils.toPixels(colStyleWidth, 100)
            if (java.lang.Boolean.valueOf(colStyle.useOptimalColumnWidth)) {
                return Math.max(defaultColWidth, engineWorkbook?.defaultColumnWidth ?: 80)
            }
        }
        return defaultColWidth
    }

    /**
     * Works like getColumnDimension but for rows. The height starts as the engine's
     * defaultStyleIndex, or 18 without an engine, and a style height is converted by toPixels.
     * With the optimal flag the result is at least that default: if toPixels gave 12, max(12, 18)
     * = 18.
     */
    override fun getRowDimension(rowStyleName: String?): Int {
        if (!isOffline()) return super.getRowDimension(rowStyleName)
        val rowStyle =
            engineWorkbook?.getRowStyle(rowStyleName)
        var defaultRowHeight = engineWorkbook?.defaultStyleIndex ?: 18
        val rowStyleHeight = rowStyle?.rowHeight
        // Both the row style and its height must be present; otherwise the default is returned
        // unchanged.
        if (rowStyle != null && rowStyleHeight != null) {
            defaultRowHeight = SheetUtils.toPixels(rowStyleHeight, 100)
            if (rowStyle.isUseOptimalRowHeight()) {
                return Math.max(defaultRowHeight, engineWorkbook?.defaultStyleIndex ?: 18)
            }
        }
        return defaultRowHeight
    }

    override fun getLanguage(): String {
        if (!isOffline()) return super.getLanguage()
        // With no engine or no locale, the language is "en" and, in getCountry, the country is
        // "US".
        return engineWorkbook?.locale?.language ?: "en"
    }

    override fun getCountry(): String {
        if (!isOffline()) return super.getCountry()
        return engineWorkbook?.locale?.country ?: "US"
    }

    /**
     * Separators come from the DecimalFormatSymbols of the engine's locale. A German locale, for
     * instance, gives "." for grouping and "," for decimals. With no engine the fallbacks are ","
     * here and "." for the decimal separator.
     */
    override fun getSeparator(): String {
        if (!isOffline()) return super.getSeparator()
        if (engineWorkbook == null) return ","
        return DecimalFormatSymbols(engineWorkbook?.locale).groupingSeparator.toString()
    }

    override fun getDecimalSeparator(): String {
        if (!isOffline()) return super.getDecimalSeparator()
        if (engineWorkbook == null) return "."
        return DecimalFormatSymbols(engineWorkbook?.locale).decimalSeparator.toString()
    }
}
