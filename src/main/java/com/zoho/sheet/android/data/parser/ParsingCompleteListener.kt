/*
 * Declares the callbacks that response parsing drives: Container.parseWorkbookData passes one
 * instance into ResponseExecutor and returns the listener that comes back. The members fall into
 * UI refresh hooks such as updateGrid and refreshSelectionBox, and notifications for sheet, image,
 * chart, button, comment and filter events. Getters expose pending change collections and from-to
 * maps for replaced, moved and resized images. Setter and query pairs cover state such as the
 * received rsid, user zuid, parse exception, macro error and reload flag.
 */
package com.zoho.sheet.android.data.parser

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.type.comments.DiscussionDetails
import com.zoho.sheet.android.data.workbook.range.type.ole.Button
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.data.workbook.range.type.ole.Image

/**
 * Every member shown is abstract, so a subclass must implement all of them as well as whatever
 * SheetMessageParserListener requires.
 */
abstract class ParsingCompleteListener : SheetMessageParser.SheetMessageParserListener {

    abstract fun updateGrid()

    abstract fun refreshVisibilityChange()

    abstract fun updateBoundaries()

    abstract fun onPickListUpdated()

    abstract fun updateFreezePanes(sheetId: String)

    /**
     * zuid and publishedHost may be null, but the implementation must still return a non-null
     * String.
     */
    abstract fun getCompleteUrl(rid: String, zuid: String?, url: String, publishedHost: String?, isExternalShare: Boolean): String

    abstract fun updateUserZuid(zuid: String?)

    abstract fun getUserZuid(): String?

    abstract fun updateReceivedRsid(rsid: String?)

    abstract fun getReceivedRsid(): String?

    abstract fun updateEditingStatus()

    /**
     * Both this getter and setParsingException use a nullable Exception, so an implementation can
     * represent the absence of a failure as null.
     */
    abstract fun parsingException(): Exception?

    abstract fun setParsingException(failed: Exception?)

    abstract fun showDocumentStatus(status: Int)

    abstract fun updateProtectedRange(modify: Boolean)

    abstract fun refreshContextMenu()

    abstract fun updateFaultyRange(faultyRange: List<Range<Any>>?)

    /**
     * Cells arrive as an untyped List<Any> together with a column count; the conditional-format
     * and sparkline variants below take the same shape.
     */
    abstract fun updateAffectedCells(cells: List<Any>, maxCols: Int)

    abstract fun updateAffectedCFCells(cells: List<Any>, maxCols: Int)

    abstract fun refreshQuickFunctions()

    abstract fun refreshSelectionBox(sheetId: String)

    abstract fun refreshSparkLine()

    abstract fun updateTempSelectionBox(sheetId: String)

    abstract fun onCommentResponse(which: Int, commentInfo: DiscussionDetails?, position: Int)

    abstract fun isVersionReverted(isVersionReverted: Boolean)

    abstract fun onImageInserted(sheetId: String)

    abstract fun onImageReplaced(sheetId: String)

    abstract fun updateCustomFunctions(functionResponse: String)

    /**
     * Image ids are Ints here, while onButtonDeleted identifies buttons by Strings; both id arrays
     * are nullable and must be checked before use.
     */
    abstract fun onImageDeleted(sheetId: String, ids: IntArray?)

    abstract fun onButtonModified(sheetId: String)

    abstract fun onButtonDeleted(sheetId: String, ids: Array<String>?)

    abstract fun onImageMoved(sheetId: String)

    abstract fun onSheetTabColorChanged()

    abstract fun onImageResized(sheetId: String)

    abstract fun updateFontFamilyList()

    abstract fun getIsDocumentStateChanged(): Boolean

    abstract fun updateUserZuidModified(isModified: Boolean)

    abstract fun updateMacroError(errorMessage: String)

    abstract fun getMacroError(): String?

    abstract fun protectedSheetsRefresh()

    abstract fun initImageList()

    abstract fun setRecalculateGrid(recalculateGrid: Boolean)

    abstract fun setSkipUIUpdate(skipUIUpdate: Boolean)

    abstract fun onSheetUnHidden()

    abstract fun setChangeDirection(changeDirection: Boolean)

    abstract fun onSheetSwitch(sheetId: String)

    abstract fun setZoomUpdate(zoom: Float, sheetId: String)

    abstract fun isContainsOleObj(isContainsOleObj: Boolean)

    abstract fun updateAffectedSparklineCells(cells: List<Any>, maxCols: Int)

    /**
     * updateGridNeeded returns a Boolean, an Int and a Range as one Triple; the Range is the one
     * given to setUpdateGrid, so it may be null.
     */
    abstract fun setUpdateGrid(isFetchResponseRmpty: Boolean, isFetch: Int, range: Range<Any>?)

    abstract fun updateLoggerBanner(xaid: String)

    /**
     * The chart callbacks take a nullable sheetId, unlike the image and button callbacks, whose
     * sheetId is non-null.
     */
    abstract fun editChart(sheetId: String?)

    abstract fun insertChart(sheetId: String?)

    abstract fun deleteChart(sheetId: String?, deletedCharts: Array<String>?)

    abstract fun moveChart(sheetId: String?)

    abstract fun isThemeModified(isThemeModified: Boolean)

    abstract fun updateOnPublishOption()

    abstract fun setTriggerReloadBook(reloadbook: Boolean)

    abstract fun triggerReloadBook(): Boolean

    abstract fun initChartData()

    abstract fun setFetchCountryList(value: Boolean)

    abstract fun resizeChart(sheetId: String?)

    abstract fun onSheetInserted()

    abstract fun onSheetDeleted()

    abstract fun onSheetRenamed()

    abstract fun onSheetMoved()

    abstract fun onSheetHidden()

    abstract fun onNameRangeDeleted(expName: String)

    abstract fun onNameRangeUpdated()

    abstract fun onMergeCellsUpdated(sheetId: String, isRemove: Boolean)

    abstract fun updateFormulaBarContent(sheetId: String)

    abstract fun onFilterUpdated(isFilterApplied: Boolean)

    /**
     * The List return types here are read-only, while the MutableList ones that follow allow
     * changes through the returned reference; all of them may be null.
     */
    abstract fun getInsertedImages(): List<Image>?

    abstract fun getInsertedCharts(): List<ChartData>?

    abstract fun getChartEditData() : MutableList<Array<String?>?>

    abstract fun getModifiedCharts(): MutableList<ChartData>?

    abstract fun getResizedCharts(): MutableList<ChartData>?

    abstract fun getModifiedButtons(): MutableList<Button>?

    abstract fun getReplaceFromToMap(): HashMap<Image, Image>?

    abstract fun getMoveFromToMap(): HashMap<Image, Image>?

    abstract fun getResizeFromToMap(): HashMap<Image, Image>?

    abstract fun getMovedCharts(): MutableList<ChartData>?

    abstract fun getCopiedUserId(): String?

    abstract fun getRemoveClipClientId(): String?

    abstract fun getSheetPositionMap(): HashMap<String, Int>?

    abstract fun setRemoteZuid(zuid: String)

    abstract fun getSheetDeleteList(): MutableList<String>?

    abstract fun setServerErrorInfo(errorDisplayType: String, errorMessageKey: String, errorMessageBehavior: String)

    /**
     * The nullable Triple has the same shape as setServerErrorInfo's three String parameters, so
     * an implementation can hand them back together.
     */
    abstract fun getServerErrorInfo(): Triple<String, String, String>?

    abstract fun getDocumentStatus(): Int

    abstract fun modifyChart(sheetId: String?)

    abstract fun getSheetHiddenList(): MutableList<String>?

    abstract fun getLockedSheetsList(): MutableList<String>?

    abstract fun getUnlockedSheetList(): MutableList<String>?

    abstract fun onSheetLocked(sheetId: MutableList<String>)

    /**
     * The parameter named sheetId holds a list of sheet ids rather than a single one, as in
     * onSheetLocked.
     */
    abstract fun onSheetUnlocked(sheetId: MutableList<String>)

    abstract fun getSheetUnhiddenList(): MutableList<String>?

    abstract fun getSheetTabColorMap(): HashMap<String, String>

    /**
     * This map is nullable, whereas getSheetTabColorMap is declared non-null and needs no null
     * check.
     */
    abstract fun getSheetRenameMap(): HashMap<String, String>?

    abstract fun getSheetInsertList(): MutableList<String>?

    abstract fun updateGridNeeded(): Triple<Boolean, Int, Range<Any>?>?

    abstract fun updateSheetView(sheetId: String)

    /**
     * newRange is non-null here, unlike the nullable Range carried by setUpdateGrid and
     * updateGridNeeded.
     */
    abstract fun updateActiveRange(sheetId: String, newRange: Range<Any>)

    /**
     * Returns a nullable Float, the same base type as the zoom passed to setZoomUpdate, so callers
     * must handle null.
     */
    abstract fun updateGridOnZoomEnd(): Float?

    abstract fun isUpdateOnPublishOption(): Boolean

    /**
     * As an abstract var, each subclass must supply both a getter and a setter for this flag.
     */
    abstract var updateFaultyList: Boolean

    /**
     * Declared as a non-null String, so an implementation must give it a value before it is first
     * read.
     */
    abstract var responseUTID: String

    /**
     * The query that goes with updateUserZuidModified, just as isUpdateFontFamilyList below goes
     * with updateFontFamilyList.
     */
    abstract fun isUserZuidModified(): Boolean

    abstract fun isUpdateFontFamilyList(): Boolean
}
