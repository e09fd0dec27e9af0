/*
 * Collects the outcome of parsing server responses as boolean flags, sheet ids and pending
 * payloads that the reader's UI can inspect afterwards. The parser drives it through the
 * overridden ParsingCompleteListener callbacks. Each callback raises a flag and stores the sheet
 * id or data it was given. The list and map getters hand out live collections that callers can
 * fill directly. Every public flag has a private setter, so only these callbacks and reset()
 * change it. reset() returns the per-parse fields to their defaults and clears collections in
 * place, while some fields are left out of it and keep their values across resets.
 */
package com.zoho.sheet.android.reader.model

import android.content.Context
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.parser.ParsingCompleteListener
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.range.type.comments.DiscussionDetails
import com.zoho.sheet.android.data.workbook.range.type.ole.Button
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.data.workbook.range.type.ole.Image
import com.zoho.sheet.android.data.workbook.range.type.serverclip.ServerClip
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.model.externalshare.WDShareUtil
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import java.util.ArrayList
import java.util.HashMap

/**
 * Most callbacks below only raise their flag and never lower it, leaving that to reset(). The few
 * that take a Boolean store it as given.
 */
open class ModelState  : ParsingCompleteListener() {

    companion object {
        /**
         * Returns a new ModelState on every call rather than a shared one, so state recorded on
         * one instance is not visible through another.
         */
        fun getInstance() = ModelState()
    }

    var isRecalculateGrid = false
        private set

    var isUpdateFreezePanes = false
        private set

    var appliedFreezeSheetId: String? = null
        private set

    /**
     * Stores the given value rather than only raising the flag, so passing false clears it.
     */
    override fun setRecalculateGrid(recalculateGrid: Boolean) {
        this.isRecalculateGrid = recalculateGrid
    }

    var isUpdateBoundaries = false
        private set

    override fun updateBoundaries() {
        isUpdateBoundaries = true
    }

    /**
     * Records which sheet the freeze panes apply to; a later call replaces the id.
     */
    override fun updateFreezePanes(sheetId: String) {
        isUpdateFreezePanes = true
        this.appliedFreezeSheetId = sheetId
    }

    var isUpdateGrid = false
        private set

    override fun updateGrid() {
        isUpdateGrid = true
    }

    /**
     * Holds the arguments of the last setUpdateGrid call. It is null until the first call, and
     * reset() does not touch it, so the last triple stays readable after a reset.
     */
    private var updateGridOnFetch: Triple<Boolean, Int, Range<Any>?>? = null

    override fun updateGridNeeded(): Triple<Boolean, Int, Range<Any>?>? {
        return updateGridOnFetch
    }

    override fun setUpdateGrid(isFetchResponseEmpty: Boolean, isFetch: Int, range: Range<Any>?) {
        updateGridOnFetch = Triple(isFetchResponseEmpty, isFetch, range)
    }

    var switchSheetId: String? = null
        private set

    var isSheetSwitch = false
        private set

    /**
     * Sets the flag and stores sheetId in switchSheetId.
     */
    override fun onSheetSwitch(sheetId: String) {
        isSheetSwitch = true
        this.switchSheetId = sheetId
    }

    var isSheetInserted = false
        private set
    /**
     * Created once and never replaced, so callers add ids to the instance returned by
     * getSheetInsertList() and reset() empties that same instance.
     */
    private var sheetInsertList = ArrayList<String>()
    override fun getSheetInsertList(): MutableList<String> {
        return sheetInsertList
    }
    /**
     * Only raises the flag; the inserted ids are whatever callers added to sheetInsertList.
     */
    override fun onSheetInserted() {
        isSheetInserted = true
    }

    var isSheetDeleted = false
        private set
    private var sheetDeleteList = ArrayList<String>()
    override fun getSheetDeleteList(): MutableList<String> {
        return sheetDeleteList
    }
    override fun onSheetDeleted() {
        // Deleting a sheet also marks named ranges as updated, as renaming does.
        isSheetDeleted = true
        isNameRangeUpdated = true
    }

    var isRemoveMerge = false
        private set
    /**
     * A merge change requests selection extension on sheetId, and isRemove records whether the
     * merge was removed.
     */
    override fun onMergeCellsUpdated(sheetId: String, isRemove: Boolean) {
        isExtendSelectionOnMergeCellsUpdate = true
        extendSelSheetId = sheetId
        this.isRemoveMerge = isRemove
    }

    var isSheetHidden = false
        private set
    private var sheetHiddenList = ArrayList<String>()
    override fun getSheetHiddenList(): MutableList<String> {
        return sheetHiddenList
    }
    override fun onSheetHidden() {
        isSheetHidden = true
    }

    var isSheetUnHidden = false
        private set
    private var sheetUnhiddenList = ArrayList<String>()
    override fun getSheetUnhiddenList(): MutableList<String> {
        return sheetUnhiddenList
    }
    override fun onSheetUnHidden() {
        isSheetUnHidden = true
    }

    var isSheetLocked = false
        private set
    /**
     * Replaced by onSheetLocked, after which this field and the caller's list are the same object.
     */
    private var lockedSheetsList: MutableList<String> = ArrayList()
    override fun getLockedSheetsList(): MutableList<String> {
        return lockedSheetsList
    }
    /**
     * Keeps the caller's list by reference instead of copying it. The list must be an ArrayList,
     * because reset() casts it to ArrayList before clearing, and that clear also empties the
     * caller's list.
     */
    override fun onSheetLocked(sheetId: MutableList<String>) {
        isSheetLocked = true
        this.lockedSheetsList = sheetId
    }

    var isSheetUnlocked = false
        private set
    private var unlockedSheetList: MutableList<String> = ArrayList()
    override fun getUnlockedSheetList(): MutableList<String> {
        return unlockedSheetList
    }
    /**
     * Same rule as onSheetLocked: the list is kept by reference and must be an ArrayList for
     * reset().
     */
    override fun onSheetUnlocked(sheetId: MutableList<String>) {
        isSheetUnlocked = true
        this.unlockedSheetList = sheetId
    }

    var isSheetPositionChanged = false
        private set
    private var sheetPositionMap = HashMap<String, Int>()
    /**
     * Declared nullable but never null here, since the map is created once and only cleared.
     */
    override fun getSheetPositionMap(): HashMap<String, Int>? {
        return sheetPositionMap
    }
    override fun onSheetMoved() {
        isSheetPositionChanged = true
    }

    var isSheetRenamed = false
        private set
    private var sheetRenameMap = HashMap<String, String>()
    override fun getSheetRenameMap(): HashMap<String, String>? {
        return sheetRenameMap
    }
    override fun onSheetRenamed() {
        isSheetRenamed = true
        isNameRangeUpdated = true
    }

    var isSheetTabColorChanged = false
        private set
    private var sheetTabColorMap = HashMap<String, String>()
    override fun getSheetTabColorMap(): HashMap<String, String> {
        return sheetTabColorMap
    }
    override fun onSheetTabColorChanged() {
        isSheetTabColorChanged = true
    }

    var skipUIUpdate = false
        private set

    override fun setSkipUIUpdate(skipUIUpdate: Boolean) {
        this.skipUIUpdate = skipUIUpdate
    }

    var isUpdateActiveRange = false
        private set
    var newActiveRange: Range<Any>? = null
        private set

    /**
     * Stores the new range together with the sheet it belongs to, in selectionChangeSheetId.
     */
    override fun updateActiveRange(sheetId: String, newRange: Range<Any>) {
        this.isUpdateActiveRange = true
        this.newActiveRange = newRange
        this.selectionChangeSheetId = sheetId
    }

    var selectionChangeSheetId: String? = null
        private set

    var isVersionReverted = false
        private set

    /**
     * A setter despite its name: stores the given value, so false clears the flag.
     */
    override fun isVersionReverted(isVersionReverted: Boolean) {
        this.isVersionReverted = isVersionReverted
    }

    /**
     * These two are compared and updated by showDocumentStatus, and reset() clears neither of
     * them.
     */
    private var isDocumentStateChanged = false
    private var documentStatus = -2
    /**
     * Returns per-parse flags, ids and payloads to their defaults. Collections that getters hand
     * out are cleared in place instead of replaced, so references held by callers become empty
     * too. Fields not listed here keep their values, for example documentStatus, parsingException,
     * triggerReload, zoomUpdate, updateGridOnFetch, copiedUserId, isUpdateEditingStatus and
     * isPublishDocument.
     */
    private fun reset() {
        isRecalculateGrid = false
        isUpdateFreezePanes = false
        isUpdateBoundaries = false
        isUpdateGrid = false
        isSheetSwitch = false
        skipUIUpdate = false
        isUpdateActiveRange = false
        isVersionReverted = false
        isContainsOleObj = false
        isUpdateLogger = false
        isProtectedSheetRefresh = false
        isRefreshSelectionBox = false
        isUpdateTempSelectionBox = false
        isThemeModified = false
        isFormulaUpdated = false
        isFilterUpdated = false
        isNameRangeUpdated = false
        isExtendSelectionOnMergeCellsUpdate = false
        isInitCharts = false
        isInitImages = false
        isDummyFormulaBarUpdateRequired = false
        isRefreshQuickFunctions = false
        isRefreshContextMenu = false
        isUpdateSheetView = false
        isFilterApplied = false
        fetchCountryList = false
        isServerClipResponseUpdated = false
        isInopAvailabilityStatus = false
        isRemoveClipDataCalled = false
        isRemoveAfterCutSelection = false
        selectionChangeSheetId = null
        xaid = null
        selectionBoxSheetId = null
        serverClipType = null
        appliedFreezeSheetId = null
        switchSheetId = null
        formulabarUpdationSheetId = null
        extendSelSheetId = null
        updateSheetViewSheetId = null
        formulaResponse = null
        serverClip = null
        newActiveRange = null
        affectedCells = null
        affectedCFCells = null
        affectedSparkLineCells = null
        changeDirection = false
        isNamedRangeDeleted = false
        deletedNamedRangeExprName = null
        isOnImageInserted = false
        insertedImages.clear()
        oleOperationSheetId = null
        isOnImageDeleted = false
        deletedImages = null
        isOnButtonDeleted = false
        deletedButtons = null
        isOnImageMoved = false
        moveFromToMap.clear()
        isOnImageResized = false
        resizeFromToMap.clear()
        isOnImageReplaced = false
        replaceFromToMap.clear()
        isOnButtonModified = false
        modifiedButtons.clear()
        isChartModified = false
        modifiedCharts.clear()
        isOnChartResized = false
        resizedCharts.clear()
        isOnChartDeleted = false
        deletedCharts = null
        isOnChartMoved = false
        movedCharts.clear()
        isOnChartInserted = false
        insertedCharts.clear()
        isOnChartEdited = false
        chartEditData.clear()
        isRefreshSparkLine = false
        isOnCommentResponseReceived = false
        position = 0
        which = 0
        discussionDetails = null
        isOnPickListUpdated = false
        isSheetInserted = false
        sheetInsertList.clear()
        isSheetDeleted = false
        sheetDeleteList.clear()
        isRemoveMerge = false
        isSheetHidden = false
        sheetHiddenList.clear()
        isSheetUnHidden = false
        sheetUnhiddenList.clear()
        isSheetLocked = false
        (lockedSheetsList as ArrayList<String>).clear()
        isSheetUnlocked = false
        (unlockedSheetList as ArrayList<String>).clear()
        isSheetPositionChanged = false
        sheetPositionMap.clear()
        isSheetRenamed = false
        sheetRenameMap.clear()
        isSheetTabColorChanged = false
        sheetTabColorMap.clear()
        isUpdateProtectedRange = false
        isProtectedRangeModified = false
        // Uses ?. because the field is nullable; the list cleared here may be the one passed to
        // updateFaultyRange.
        faultyRange?.clear()
        updateFaultyList = false
        dvErrorInfo = null
        dvRange = null
        isRefreshVisibilityChange = false
        removeClipClientId = null
        updateFontFamilyList = false
        userZuid = null
        isUserZuidModified = false

    }

    var isUpdateSheetView = false
        private set
    /**
     * Shares updateSheetViewSheetId with setZoomUpdate, so whichever of the two ran last decides
     * the id.
     */
    override fun updateSheetView(sheetId: String) {
        this.isUpdateSheetView = true
        this.updateSheetViewSheetId = sheetId
    }

    var isFilterUpdated = false
        private set
    var isFilterApplied = false
        private set

    /**
     * isFilterUpdated says a filter change arrived, and isFilterApplied carries whether a filter
     * is now on.
     */
    override fun onFilterUpdated(isFilterApplied: Boolean) {
        this.isFilterUpdated = true
        this.isFilterApplied = isFilterApplied
    }

    /**
     * Starts as an empty list, not null; updateFaultyRange may replace it with the caller's list.
     */
    private var faultyRange: ArrayList<Range<Any>>? = ArrayList()

    fun getFaultyRange(): List<Range<Any>>? {
        return faultyRange
    }

    /**
     * The argument must be a non-null ArrayList, since the cast to a non-null ArrayList type
     * throws for null or any other List. The list is stored by reference, so reset() later clears
     * the caller's instance.
     */
    override fun updateFaultyRange(faultyRange: List<Range<Any>>?) {
        this.faultyRange = faultyRange as ArrayList<Range<Any>>
    }

    var isUpdateProtectedRange = false
        private set

    /**
     * The update flag is raised in every case, and modify goes to isProtectedRangeModified.
     */
    override fun updateProtectedRange(modify: Boolean) {
        this.isUpdateProtectedRange = true
        this.isProtectedRangeModified = modify
    }

    var isProtectedRangeModified = false
        private set

    override fun protectedSheetsRefresh() {
        this.isProtectedSheetRefresh = true
    }

    var isProtectedSheetRefresh = false
        private set

    var isThemeModified = false
        private set

    override fun isThemeModified(isThemeModified: Boolean) {
        this.isThemeModified = isThemeModified
    }

    override fun setFetchCountryList(value: Boolean) {
        this.fetchCountryList = value
    }

    override fun getIsDocumentStateChanged(): Boolean {
        return this.isDocumentStateChanged
    }

    override fun getDocumentStatus(): Int {
        return this.documentStatus
    }

    /**
     * Marks a change only when the new status differs from the stored one. Example: with the
     * stored status at its initial -2, showDocumentStatus(1) sets the change flag true. A second
     * showDocumentStatus(1) sets it false, because 1 then equals the stored 1.
     */
    override fun showDocumentStatus(status: Int) {
        isDocumentStateChanged = (status != documentStatus)
        this.documentStatus = status
    }

    var isUpdateLogger = false
        private set
    var xaid: String? = null
        private set
    /**
     * Raises the logger flag and keeps the xaid that came with it; reset() clears both.
     */
    override fun updateLoggerBanner(xaid: String) {
        isUpdateLogger = true
        this.xaid = xaid
    }

    /**
     * Stores the clip, its type, its availability and whether it came with the post-load response,
     * along with the copying user's zuid, then raises isServerClipResponseUpdated. copiedUserId is
     * also written by removeClipData, so the later of the two calls wins.
     */
    override fun serverClipData(serverClipType: String, inopAvailabilityStatus: Boolean, serverClip: ServerClip, isFromPostDocLoad: Boolean, zuid: String?) {
        this.serverClipType = serverClipType
        this.isInopAvailabilityStatus = inopAvailabilityStatus
        this.serverClip = serverClip
        this.isServerClipUpdatedOnLoad = isFromPostDocLoad
        this.copiedUserId = zuid
        isServerClipResponseUpdated = true
    }

    var isServerClipResponseUpdated = false
        private set

    var isServerClipUpdatedOnLoad = false
        private set

    /**
     * Set only by updateFontFamilyList() and cleared by reset().
     */
    private var updateFontFamilyList = false

    override fun updateFontFamilyList() {
        this.updateFontFamilyList = true
    }

    override fun isUpdateFontFamilyList(): Boolean {
        return updateFontFamilyList
    }

    /**
     * Written by both serverClipData and removeClipData, and not cleared by reset().
     */
    private var copiedUserId: String? = null
    override fun getCopiedUserId(): String?{
        return copiedUserId
    }

    override fun getRemoveClipClientId() = removeClipClientId
    private var removeClipClientId: String? = null
    var isRemoveClipDataCalled = false
        private set
    private var isRemoveAfterCutSelection = false
    /**
     * shouldRemove is exposed through removeClipAfterCut(). It and isRemoveClipDataCalled are
     * cleared by reset(). copiedUserId is overwritten here even when the argument is null.
     */
    override fun removeClipData(shouldRemove: Boolean, removeClipClientId: String?, copiedUserId:String?) {
        isRemoveClipDataCalled = true
        isRemoveAfterCutSelection = shouldRemove
        this.copiedUserId = copiedUserId
        this.removeClipClientId = removeClipClientId
    }

    var serverClip: ServerClip? = null
        private set
    var serverClipType: String? = null
        private set
    var isInopAvailabilityStatus = false
        private set
    /**
     * triggerReload is kept across reset(), so a requested reload stays requested until it is set
     * false again.
     */
    override fun setTriggerReloadBook(reloadbook: Boolean) {
        this.triggerReload = reloadbook
    }

    private var triggerReload = false

    var fetchCountryList = false
        private set

    override fun triggerReloadBook(): Boolean {
        return triggerReload
    }

    /**
     * The message pair and target cells recorded by showDVAlert; reset() nulls both.
     */
    private var dvErrorInfo: Pair<String?, String?>? = null
    private var dvRange: WRangeImpl<Any>? = null

    fun getDVErrorInfo(): Pair<String?, String?>? {
        return dvErrorInfo
    }

    fun getDVRange(): WRangeImpl<Any>? {
        return dvRange
    }

    /**
     * Not an override, and it raises no flag, so callers must check getDVErrorInfo() for a
     * non-null value.
     */
    fun showDVAlert(message: Pair<String?, String?>, targetCells: WRangeImpl<Any>?) {
        dvErrorInfo = message
        dvRange = targetCells
    }

    var isFormulaUpdated = false
        private set

    var isNameRangeUpdated = false
        private set

    var formulaResponse: String? = null
        private set

    /**
     * Keeps the raw response string next to the flag; reset() clears both.
     */
    override fun updateCustomFunctions(functionResponse:String) {
        isFormulaUpdated = true
        this.formulaResponse = functionResponse
    }

    override fun onNameRangeUpdated() {
        isNameRangeUpdated = true
    }

    /**
     * Last zoom passed to setZoomUpdate. reset() does not clear it, so updateGridOnZoomEnd keeps
     * returning it.
     */
    private var zoomUpdate: Float? = null

    override fun updateGridOnZoomEnd(): Float? {
        return zoomUpdate
    }

    /**
     * Also writes updateSheetViewSheetId, but leaves isUpdateSheetView unchanged.
     */
    override fun setZoomUpdate(zoom: Float, sheetId: String) {
        this.zoomUpdate = zoom
        this.updateSheetViewSheetId = sheetId
    }

    override fun updateOnPublishOption() {
        isPublishDocument = true
    }

    override fun isUpdateOnPublishOption(): Boolean {
        return isPublishDocument
    }

    private var isPublishDocument = false

    private var parsingException: Exception? = null
    override fun setParsingException(failed: Exception?) {
        parsingException = failed
    }

    override fun parsingException(): Exception? {
        return parsingException
    }

    var formulabarUpdationSheetId:String? = null
        private set
    /**
     * Raises isDummyFormulaBarUpdateRequired and records the sheet whose content should be
     * refreshed.
     */
    override fun updateFormulaBarContent(sheetId:String){
        isDummyFormulaBarUpdateRequired = true
        this.formulabarUpdationSheetId = sheetId
    }

    var isDummyFormulaBarUpdateRequired = false
        private set

    override fun refreshQuickFunctions() {
        isRefreshQuickFunctions = true
    }

    var isRefreshQuickFunctions = false
        private set

    override fun refreshContextMenu() {
        isRefreshContextMenu = true
    }

    var isRefreshContextMenu = false
        private set

    var extendSelSheetId: String? = null
        private set

    /**
     * Raised only by onMergeCellsUpdated, together with extendSelSheetId.
     */
    var isExtendSelectionOnMergeCellsUpdate = false
        private set

    var isNamedRangeDeleted = false
        private set

    var deletedNamedRangeExprName: String? = null
        private set

    override fun onNameRangeDeleted(expName: String) {
        isNamedRangeDeleted = true
        deletedNamedRangeExprName = expName
    }

    /**
     * Holds four ints per cell as filled by updateAffectedCells; the CF and sparkline arrays below
     * use the same layout.
     */
    var affectedCells: IntArray? = null
        private set

    private var affectedCFCells: IntArray? = null

    private var affectedSparkLineCells: IntArray? = null

    /**
     * Concatenates the three arrays in a fixed order: plain cells, then CF cells, then sparkline
     * cells, skipping any that are null. Example: 2 plain cells (8 ints), no CF array and 1
     * sparkline cell (4 ints) give a 12-int array whose last four entries are the sparkline cell.
     * When all three are null it returns an empty array, never null.
     */
    fun getCumulativeAffectedCells(): IntArray {
        val sizeCells = affectedCells?.size ?: 0
        val sizeCF = affectedCFCells?.size ?: 0
        val sizeSparkline = affectedSparkLineCells?.size ?: 0

        val cells = IntArray(sizeCells + sizeCF + sizeSparkline)
        var i = 0
        affectedCells?.forEach {
            cells[i++] = it
        }
        affectedCFCells?.forEach {
            cells[i++] = it
        }
        affectedSparkLineCells?.forEach {
            cells[i++] = it
        }
        return cells
    }
    private var changeDirection: Boolean = false

    fun getIsChangeDirection(): Boolean {
        return changeDirection
    }

    override fun setChangeDirection(changeDirection: Boolean) {
        this.changeDirection = changeDirection
    }

    // Each cell index becomes a single-cell range stored as startRow, startCol, endRow, endCol
    override fun updateAffectedCells(cells: List<Any>, maxColumn: Int) {
        // An empty list leaves any earlier array in place, so the previous cells stay until
        // reset(). Each entry must be an Int and maxColumn must be non-zero. Integer division
        // gives the row and the remainder gives the column. Example: maxColumn 100 and index 205
        // give row 2 and column 5, stored as 2, 5, 2, 5.
        if(cells.isNotEmpty()){
            affectedCells = IntArray(cells.size*4)
            for (i in cells.indices) {
                val startRow = (cells[i] as Int / maxColumn)
                val startCol = (cells[i] as Int % maxColumn)
                affectedCells?.set(i * 4, startRow)
                affectedCells?.set(i * 4 + 1, startCol)
                affectedCells?.set(i * 4 + 2, startRow)
                affectedCells?.set(i * 4 + 3, startCol)
            }
        }
    }

    /**
     * Same row-major decoding as updateAffectedCells, writing into affectedCFCells; an empty list
     * keeps the previous array.
     */
    override fun updateAffectedCFCells(cells: List<Any>, maxColumn: Int) {
        if(cells.isNotEmpty()){
            affectedCFCells = IntArray(cells.size*4)
            for (i in cells.indices) {
                val startRow = (cells[i] as Int / maxColumn)
                val startCol = (cells[i] as Int % maxColumn)
                affectedCFCells?.set(i * 4, startRow)
                affectedCFCells?.set(i * 4 + 1, startCol)
                affectedCFCells?.set(i * 4 + 2, startRow)
                affectedCFCells?.set(i * 4 + 3, startCol)
            }
        }
    }

    /**
     * Same decoding again for sparkline cells; an empty list keeps the previous array.
     */
    override fun updateAffectedSparklineCells(cells: List<Any>, maxColumn: Int) {
        if(cells.isNotEmpty()){
            affectedSparkLineCells = IntArray(cells.size*4)
            for (i in cells.indices) {
                val startRow = (cells[i] as Int / maxColumn)
                val startCol = (cells[i] as Int % maxColumn)
                affectedSparkLineCells?.set(i * 4, startRow)
                affectedSparkLineCells?.set(i * 4 + 1, startCol)
                affectedSparkLineCells?.set(i * 4 + 2, startRow)
                affectedSparkLineCells?.set(i * 4 + 3, startCol)
            }
        }
    }

    var isUpdateTempSelectionBox = false
        private set

    var selectionBoxSheetId: String? = null
        private set

    /**
     * Shares selectionBoxSheetId with refreshSelectionBox. Both flags can be raised, but only the
     * sheet from the latest call of either is kept.
     */
    override fun updateTempSelectionBox(sheetId: String) {
        this.isUpdateTempSelectionBox = true
        this.selectionBoxSheetId = sheetId
    }

    override fun refreshSelectionBox(sheetId: String) {
        this.isRefreshSelectionBox = true
        this.selectionBoxSheetId = sheetId
    }

    var isRefreshSelectionBox = false
        private set

    /**
     * Reports the shouldRemove value from the last removeClipData call.
     */
    fun removeClipAfterCut(): Boolean {
        return isRemoveAfterCutSelection
    }

    override fun updateMacroError(errorMessage: String) {
        this.macroErrorMessage = errorMessage
    }

    override fun getMacroError(): String? {
        return macroErrorMessage
    }

    private var macroErrorMessage: String? = null

    /**
     * Not cleared by reset(), so once updateEditingStatus runs this stays true on this instance.
     */
    var isUpdateEditingStatus: Boolean = false
        private set

    override fun updateEditingStatus() {
       this.isUpdateEditingStatus = true
    }

    /**
     * Part of the listener contract; reset() sets it back to false.
     */
    override var updateFaultyList = false

    var which: Int = 0
        private set

    var discussionDetails : DiscussionDetails? = null
        private set

    var position:Int = 0
        private set

    /**
     * which and position are stored as given; reset() returns them to 0 and drops
     * discussionDetails.
     */
    override fun onCommentResponse(which: Int, commentInfo: DiscussionDetails?, position:Int) {
        this.isOnCommentResponseReceived = true
        this.which = which
        this.discussionDetails = commentInfo
        this.position = position
    }

    var isOnCommentResponseReceived: Boolean = false
        private set

    /**
     * Kept across reset().
     */
    private var receivedRsid: String? = null
    override fun updateReceivedRsid(rsid: String?) {
        receivedRsid = rsid
    }

    override fun getReceivedRsid(): String? {
        return receivedRsid
    }

    var isRefreshSparkLine = false
        private set

    override fun refreshSparkLine() {
        isRefreshSparkLine = true
    }

    var isChartModified = false
        private set

    var  isOnChartDeleted = false
        private set

    var isOnChartInserted = false
        private set

    var isOnChartMoved = false
        private set

    var isOnChartEdited = false
        private set

    var isOnChartResized = false
        private set

    /**
     * One sheet id shared by every chart, image and button callback. When several of these run
     * before a reset, each raises its own flag but only the last sheet id is kept.
     */
    var oleOperationSheetId: String? = null
        private set

    var deletedCharts: Array<String>? = null
        private set

    /**
     * deletedCharts is stored by reference and nulled by reset().
     */
    override fun deleteChart(sheetId: String?, deletedCharts: Array<String>?) {
        isOnChartDeleted = true
        this.oleOperationSheetId = sheetId
        this.deletedCharts = deletedCharts
    }

    override fun modifyChart(sheetId: String?) {
        isChartModified = true
        this.oleOperationSheetId = sheetId
    }

    override fun moveChart(sheetId: String?) {
        isOnChartMoved = true
        this.oleOperationSheetId = sheetId
    }

    override fun insertChart(sheetId: String?) {
        isOnChartInserted = true
        this.oleOperationSheetId = sheetId
    }

    override fun editChart(sheetId: String?) {
        isOnChartEdited = true
        this.oleOperationSheetId = sheetId
    }

    override fun resizeChart(sheetId: String?) {
        isOnChartResized = true
        this.oleOperationSheetId = sheetId
    }

    /**
     * Each list below is created once and handed out by its getter for callers to fill; reset()
     * clears them in place.
     */
    private var modifiedCharts: MutableList<ChartData> = ArrayList()

    private var modifiedButtons: MutableList<Button> = ArrayList()

    private var insertedCharts: MutableList<ChartData> = ArrayList()

    private var resizedCharts: MutableList<ChartData> = ArrayList()

    private var movedCharts: MutableList<ChartData> = ArrayList()

    private var chartEditData: MutableList<Array<String?>?> = ArrayList()

    override fun getModifiedButtons(): MutableList<Button> {
        return modifiedButtons
    }

    override fun onButtonModified(sheetId:String) {
        isOnButtonModified = true
        oleOperationSheetId = sheetId
    }

    var isOnButtonModified: Boolean = false
        private set

    var updateSheetViewSheetId: String? = null
        private set

    override fun getModifiedCharts(): MutableList<ChartData> {
        return modifiedCharts
    }

    /**
     * Declared as List, but it returns the same mutable list that reset() clears.
     */
    override fun getInsertedCharts(): List<ChartData> {
        return insertedCharts
    }

    override fun getResizedCharts(): MutableList<ChartData> {
        return resizedCharts
    }

    override fun getMovedCharts(): MutableList<ChartData> {
        return movedCharts
    }

    override fun getChartEditData(): MutableList<Array<String?>?> {
        return chartEditData
    }

    override fun updateUserZuidModified(isModified: Boolean) {
        this.isUserZuidModified = isModified
    }

    override fun isUserZuidModified(): Boolean {
        return isUserZuidModified
    }

    private var isUserZuidModified = false

    /**
     * Setting the zuid also marks it modified; updateUserZuidModified can clear that mark without
     * touching the zuid.
     */
    override fun updateUserZuid(zuid: String?) {
        userZuid = zuid
        isUserZuidModified = true
    }

    override fun getUserZuid(): String? {
        return userZuid
    }

    private var userZuid: String? = null

    var isContainsOleObj: Boolean = false
        private set

    override fun isContainsOleObj(isContainsOleObj: Boolean) {
        this.isContainsOleObj = isContainsOleObj
    }

    var isRefreshVisibilityChange: Boolean = false
        private set

    override fun refreshVisibilityChange() {
        isRefreshVisibilityChange = true
    }

    var isOnPickListUpdated: Boolean = false
        private set

    override fun onPickListUpdated() {
        isOnPickListUpdated = true
    }

    var isOnImageInserted: Boolean = false
        private set

    var isOnImageDeleted: Boolean = false
        private set

    var isOnButtonDeleted: Boolean = false
        private set

    override fun onImageInserted(sheetId: String) {
        isOnImageInserted = true
        this.oleOperationSheetId = sheetId
    }

    override fun getInsertedImages(): List<Image> {
        return insertedImages
    }

    var isOnImageMoved: Boolean = false
        private set

    var isOnImageResized: Boolean = false
        private set

    var isOnImageReplaced: Boolean = false
        private set

    private var insertedImages: MutableList<Image> = ArrayList()

    var deletedImages: IntArray? = null
        private set

    var deletedButtons: Array<String>? = null
        private set

    /**
     * ids may be null and is stored as given.
     */
    override fun onImageDeleted(sheetId: String, ids: IntArray?) {
        this.isOnImageDeleted = true
        this.oleOperationSheetId = sheetId
        this.deletedImages = ids
    }

    override fun onButtonDeleted(sheetId: String, ids: Array<String>?) {
        this.isOnButtonDeleted = true
        this.oleOperationSheetId = sheetId
        this.deletedButtons = ids
    }

    override fun onImageMoved(sheetId: String) {
        this.isOnImageMoved = true
        this.oleOperationSheetId = sheetId
    }

    override fun onImageResized(sheetId: String) {
        this.isOnImageResized = true
        this.oleOperationSheetId = sheetId
    }

    override fun onImageReplaced(sheetId: String) {
        this.isOnImageReplaced = true
        this.oleOperationSheetId = sheetId
    }

    /**
     * These getters return the live map instances, which callers fill directly and reset() clears.
     */
    override fun getMoveFromToMap(): HashMap<Image,Image> {
        return moveFromToMap
    }

    override fun getResizeFromToMap(): HashMap<Image, Image> {
        return  resizeFromToMap
    }

    override fun getReplaceFromToMap(): HashMap<Image, Image> {
        return  replaceFromToMap
    }

    private var moveFromToMap: HashMap<Image,Image> = HashMap()

    private var resizeFromToMap: HashMap<Image,Image> = HashMap()

    private var replaceFromToMap: HashMap<Image,Image> = HashMap()

    override var responseUTID: String = ""

    private var remoteZuid: String? = null

    override fun setRemoteZuid(zuid: String) {
        remoteZuid = zuid
    }

    // Builds the full url: external share host, published host, or the default sheets url
    override fun getCompleteUrl(rid: String, zuid: String?, url: String, publishedHost: String?, isExternalShare: Boolean): String {
        // The external-share branch needs both the flag and a non-empty zuid; otherwise control
        // falls through to the published-host check. When no share info exists for the zuid, a
        // fixed host is used.
        if (isExternalShare && !zuid.isNullOrEmpty()) {
            val externalShareInfo: WDShareUtil? = UserDataContainer.getInstance().getExternalShareInfo(zuid)
            val host = externalShareInfo?.getHost() ?: "workdrive.zohoexternal.com"
            val baseUrl = StringBuilder().append(ReaderNetworkUtil.urlScheme).append("://")
                .append(host).append(ZSheetConstants.CONTEXT_PATH).toString()
            return StringBuilder(baseUrl).append("/").append(url).toString()
        }
        // Example: publishedHost "h" and url "open" give urlScheme + "://h" + CONTEXT_PATH +
        // "/open".
        if (!publishedHost.isNullOrEmpty()) {
            val baseUrl = ReaderNetworkUtil.urlScheme + "://" + publishedHost + ZSheetConstants.CONTEXT_PATH
            return StringBuilder(baseUrl).append("/").append(url).toString()
        }
        // The last resort is the sheets url for zuid (which may be null here), built from the
        // application context, with CONTEXT_PATH and url appended.
        val applicationContext: Context = SpreadsheetHolder.getInstance().applicationContext
        return ReaderNetworkUtil.getSheetsUrl(applicationContext, zuid)
            .append(ZSheetConstants.CONTEXT_PATH).append("/").append(url).toString()
    }

    private var serverErrorDetails: Triple<String, String, String>? = null


    override fun setServerErrorInfo(
        ErrorDisplayType: String,
        ErrorMessageKey: String,
        ErrorMessageBehavior: String
    ) {
        // Logs only the message key before storing all three values; a later call replaces the
        // triple.
        ZSLogger.LOGD("Exception ","DocLoadView error setServerErrorInfo  >>> $ErrorMessageKey")
        serverErrorDetails = Triple(ErrorDisplayType, ErrorMessageKey, ErrorMessageBehavior)
    }

    override fun getServerErrorInfo(): Triple<String, String, String>? {
        return serverErrorDetails
    }

    /**
     * Raises isInitCharts; reset() clears it, as it does isInitImages.
     */
    override fun initChartData(){
        isInitCharts = true
    }

    override fun initImageList(){
        isInitImages = true
    }

    var isInitCharts: Boolean = false
        private set

    var isInitImages: Boolean = false
        private set


}
