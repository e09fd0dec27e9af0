/*
 * Declares the contract a workbook model must meet, with no logic of its own: document identity
 * and access flags, the sheet collection, row, column, cell and text styles, tables, pivots, pick
 * lists, named expressions, selections and locale formats. Sheets can be reached by id, name or
 * position. Most lookups return nullable types, so callers must handle a missing entry. The init
 * methods take org.json arrays or objects and declare JSONException or Exception. Callers catch
 * the nested NullException by its type.
 */
package com.zoho.sheet.android.data.workbook

import android.graphics.Bitmap

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.type.Publish
import com.zoho.sheet.android.data.workbook.range.type.collaboratorDetails.CollaboratorInfo
import com.zoho.sheet.android.data.workbook.range.type.comments.DiscussionDetails
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpression
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedRangeManager
import com.zoho.sheet.android.data.workbook.range.type.ole.WorkbookImage
import com.zoho.sheet.android.data.workbook.range.type.picklist.PickListData
import com.zoho.sheet.android.data.workbook.range.type.picklist.PickListItems
import com.zoho.sheet.android.data.workbook.range.type.pivot.Pivot
import com.zoho.sheet.android.data.workbook.range.type.pivot.PivotFilter
import com.zoho.sheet.android.data.workbook.range.type.table.Table
import com.zoho.sheet.android.data.workbook.range.type.table.TableStyleDefinition
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties
import com.zoho.sheet.android.data.workbook.sheet.data.PublishedProperty
import com.zoho.sheet.android.data.workbook.style.CellStyle
import com.zoho.sheet.android.data.workbook.style.TextStyle
import com.zoho.sheet.android.data.workbook.themes.ThemeValues

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implementations own all state. Nothing here fixes whether a returned collection is a live view
 * or a copy, so callers should not assume either when they mutate one.
 */
interface Workbook {
    
    /**
     * The getter is nullable but setDocId takes a non-null String, so a caller reading the id must
     * handle null.
     */
    fun getDocId(): String?

    fun setDocId(docId: String)

    /**
     * Takes a sheet id, not a sheet name. The quoted result is nullable.
     */
    fun getQuotedSheetName(sheetId: String): String?

    fun setPublishData(isOrgPublish: Boolean, host: String?)

    /**
     * Reads back the host passed to setPublishData, which accepts a null host.
     */
    fun getPublishedHost(): String?

    fun isRtl(): Boolean

    fun setIsRtl(isRtl: Boolean)

    /**
     * Images are keyed by imageId. Whether a second call with the same id replaces the first
     * depends on the implementation.
     */
    fun addImageResource(imageId: String, image: Bitmap)

    fun getMappedStyleName(styleName: String): String?

    fun removeTableData(id: Int)

    /**
     * Tables are stored under an Int id. The getTableData overload below finds a table by sheet id
     * plus a row and column instead.
     */
    fun setTableData(id: Int, data: Table)

    fun getTableData(id: Int): Table?

    fun getTableData(sheetId: String, row: Int, col: Int): Table?

    fun getSheetByName(sheetName: String): Sheet?

    fun lockSheet(sheetId: String, lock: Boolean)

    fun isLocked(sheetId: String): Boolean

    fun isOpen(): Boolean

    fun setIsOpen(isOpen: Boolean)

    fun isOffline(): Boolean

    fun setOffline(value: Boolean)

    @Throws(Exception::class)
    fun addCellStyle(cellStyleName: String, styleDefinition: String)

    @Throws(Exception::class)
    fun addColumnStyle(styleName: String, dimension: Int)

    fun getCellStyle(styleName: String): CellStyle?

    fun flushMultiSelectionList()

    /**
     * Returns a MutableList of sheet ids. flushMultiSelectionList and addMultiSelectionSheet
     * change the same multi-selection state.
     */
    fun getMultiSelectionSheetList(): MutableList<String>

    /**
     * Both the active-sheet getter and getClonedActiveSheet are nullable, so callers must handle
     * the case where no active sheet resolves.
     */
    fun getActiveSheet(): Sheet?

    fun getClonedActiveSheet(): Sheet?

    fun syncRowStyle(prevStyleName: String, newStyleName: String)

    /**
     * Each sync method takes the previous style name first and the replacement name second.
     * Swapping the arguments would change the wrong style.
     */
    fun syncColumnStyle(prevStyleName: String, newStyleName: String)

    fun syncCellStyles(prevStyleName: String, newStyleName: String)

    fun syncTextStyles(prevStyleName: String, newStyleName: String)

    /**
     * The lists in this map may hold null entries, so callers must null-check each element.
     */
    fun getRichTextStyles(): HashMap<String, List<String?>>

    fun getRichTextStylesMap(): HashMap<String, TextStyle>

    fun getRichFontFamily(): MutableList<String>

    fun setActiveSheet(sheetId: String)

    fun clearAllMultiRangeSelection()

    fun getDefaultCurrency(): String?

    fun setDefaultCurrency(defaultCurrencySymbol: String?)

    fun getDefaultCurrencyName(): String?

    fun setDefaultCurrencyName(defaultCurrencyName: String?)

    fun getPublishData(): Publish?

    fun getUnreadCommentsCount(): Int

    /**
     * The getter is non-null while setResourceId accepts null. The implementation decides what a
     * null argument leaves behind.
     */
    fun getResourceId(): String

    fun setResourceId(rid: String?)

    fun isTeamResource(): Boolean

    fun setIsTeamResource(value: Boolean)

    fun getAccessType(): String?

    fun setAccessType(accessType: String)

    fun getCollabId(): String?

    fun setCollabId(collabId: String)

    fun getRemoteZuid(): String?

    fun setRemoteZuid(zuid: String?)

    fun getAccessIdentity(): String?

    fun setAccessIdentity(accessIdentity: String)

    fun isRemote(): Boolean

    fun setRemoteMode(isScratchMode: Boolean)

    /**
     * Sheets can be found by id, name or position. getSheets returns a CopyOnWriteArrayList, so
     * iterating it while sheets are added or removed works on a snapshot and never throws
     * ConcurrentModificationException.
     */
    fun getActiveSheetId(): String?

    fun getSheetId(sheetName: String): String?

    fun getSheetName(sheetId: String): String?

    fun getSheetByPosition(position: Int): Sheet?

    fun getSheetList(): MutableList<SheetProperties>?

    fun getSheets(): CopyOnWriteArrayList<Sheet>

    /**
     * Unlike most getters here, the workbook name is non-null.
     */
    fun getWorkbookName(): String

    fun setWorkbookName(workbookName: String)

    fun getCustomFormats(): JSONArray?

    fun setCustomFormats(customFormats: JSONArray?, isEncoded: Boolean)

    fun getDefaultLocaleDateFormat(): String?

    fun setDefaultLocaleDateFormat(defaultLocaleDateFormat: String?)

    fun setCountry(country: String)

    fun getCountry(): String

    fun getLanguage(): String

    fun setLanguage(language: String)

    fun isShowFormulas(): Boolean

    /**
     * Action ids are Long values. The last-saved id and the executed id are kept apart, each with
     * its own setter.
     */
    fun getLastSavedActionId(): Long

    fun setLastSavedId(lastSavedId: Long)

    fun getRegionalFormat(): String?

    fun setRegionalFormat(format: String)

    fun isExternalShare(): Boolean

    fun setExternalShare(isExternalShare: Boolean)

    /**
     * Returns a WorkSheet, a different type from the Sheet objects the other lookups return.
     */
    fun getWorkSheet(): WorkSheet?

    fun getExecutedActionId(): Long

    fun setExecutedActionId(executedActionId: Long)

    fun setCookie(cookie: String?)

    fun getCookie(): String?

    fun getOAuthId(): String?

    fun setOAuthId(token: String?)

    fun getResponseKey(): String?

    fun setResponseKey(key: String)

    fun getTempContainerId(): String?

    fun setTempContainerId(tempId: String?)

    /**
     * Returns an ArrayList, while getSheetList returns a MutableList. Both are nullable.
     */
    fun getOrderedSheetPropertiesList(): ArrayList<SheetProperties>?

    fun getCloudDriveName(): String?

    fun getCloudDriveFileName(): String?

    fun getCloudDriveFileId(): String?

    fun getCloudDriveAccountId(): String?

    fun getCloudFileFolderId(): String?

    fun setCloudDrive(cloudDriveAccountId : String?, cloudDriveName: String?, cloudFileFolderId: String?, cloudDriveFileName: String?, cloudDriveFileId: String?)

    fun isCloudDriveDoc(): Boolean

    fun setUnreadCommentsCount(unreadCommentsCount: Int)

    /**
     * Returns a read-only Map keyed by String, so callers cannot change it through this reference.
     */
    fun getActiveInfoMap(): Map<String, ActiveInfo>

    /**
     * Both range getters are nullable Range<SelectionProps> values.
     */
    fun getActiveRange(): Range<SelectionProps>?

    fun getSelectorActiveRange(): Range<SelectionProps>?

    fun setZoom(zoomFactor: Float)

    fun getZoom(): Float

    /**
     * Accepts a null style name and still returns an Int, so the implementation must pick a
     * dimension for that case.
     */
    fun getRowDimension(rowStyleName: String?): Int

    fun getColumnDimension(colStyleName: String?): Int

    @Throws(Exception::class)
    fun addRowStyle(styleName: String, dimension: Int)

    @Throws(Exception::class)
    fun addTextStyle(textStyleName: String, styleDefinition: String)

    /**
     * Several sheet lifecycle methods accept a nullable sheet id, but removeSheet and addSheet
     * require a non-null one. addSheet also takes the insert position and a hidden flag.
     */
    fun getSheet(sheetId: String?): Sheet?

    fun instantiateSheet(sheetId: String?)

    fun renameSheet(sheetId: String?, newName: String?)

    fun moveSheet(sheetId: String?, newPosition: Int)

    fun removeSheet(sheetId: String)

    fun removeCellStyle(cellStyleName: String)

    fun removeTextStyle(textStyleName: String)

    fun addSheet(sheetId: String, sheetName: String?, position: Int, styleName: String?, isHidden: Boolean)

    fun setWorkbookLocked(isWorkbookLocked: Boolean)

    fun getWorkbookLockedBy(): String?

    fun setWorkbookLockedBy(workbookLockedBy: String?)

    fun isWorkbookLocked(): Boolean

    /**
     * Ownership is an Int rather than a Boolean, as are isCommentable, isEditable and isSharable.
     * Callers must compare against the values the implementation uses.
     */
    fun isDocOwner(): Int

    fun setIsDocOwner(value: Int)

    fun getImageData(id: String): WorkbookImage?

    fun hideSheet(sheetId: String, sheetname: String, isHidden: Boolean)

    fun setSheetFaulty(sheetId: String, faulty: Boolean)

    fun isSheetFaulty(sheetId: String?): Boolean

    /**
     * getCloneSheet and getRangeById are nullable. setFinalInfo stores the timestamp, status flag,
     * user name and id together in one call.
     */
    fun getCloneSheet(sheetId: String?): Sheet?

    fun getRangeById(id: Int): Range<SelectionProps>?

    fun getFinalInfo(): DocumentFinalStatusInfo?

    fun setFinalInfo(lastModifiedTimeStamp: Long, finalStatus: Boolean, lastModifiedByUserName: String?, lastModifiedByZuid: String?)

    /**
     * The published flag is set on its own, apart from setPublishData and the published range
     * bounds.
     */
    fun setIsPublished(publishedDoc: Boolean)

    fun isPublished(): Boolean

    fun getDocumentStatus(): Int

    fun setDocumentStatus(status: Int)

    fun setPublishedRngStartRow(startRow: Int)

    fun setPublishedRngEndRow(endRow: Int)

    fun setPublishedRngStartCol(startCol: Int)

    fun setPublishedRngEndCol(endCol: Int)

    fun getPublishedRngStartRow(): Int

    fun getPublishedRngEndRow(): Int

    fun getPublishedRngStartCol(): Int

    fun getPublishedRngEndCol(): Int

    fun enableClientFirstOperation(isClientFirstEnable: Boolean)

    fun isClientFirstOperationEnabled(): Boolean

    /**
     * Builds the sheet list from a JSONArray and may throw JSONException on malformed entries.
     */
    @Throws(JSONException::class)
    fun initSheetList(sheetList: JSONArray)

    fun getNamedRangeManager(): NamedRangeManager?

    fun isRangeNameExists(name: String): Boolean

    /**
     * Loads named expressions from a JSONArray. Single expressions are then added, modified or
     * deleted one at a time, with deletion by name.
     */
    @Throws(JSONException::class)
    fun initNamedExpressions(rangeArray: JSONArray)

    fun addNamedExpression(exp: NamedExpression)

    fun modifyNamedExpression(exp: NamedExpression)

    fun deleteNamedExpression(name: String)

    open fun initPickList()

    /**
     * Pick lists are keyed by an Int id. Adding and editing take a default id, the item list and a
     * JSONArray of ids to delete.
     */
    open fun getPickList(plId: Int): PickListData?

    open fun hasPickList(): Boolean

    fun addPickList(plId: Int, defaultId: Int, itemList: MutableList<PickListItems>, deleteIds: JSONArray)

    fun editPickList(plId: Int, defaultId: Int, editedItemList: MutableList<PickListItems>, deleteIds: JSONArray)

    fun deletePickList(plID: Int)

    /**
     * Formula selections are keyed by an Int id plus a sheet id. The add method returns a nullable
     * Range.
     */
    open fun getAllFormulaRanges(): MutableList<Range<SelectionProps>>?

    fun addFormulaSelection(range: Range<SelectionProps>, id: Int, sheetId: String): Range<SelectionProps>?

    fun getSelectorRangeById(id: Int): Range<SelectionProps>?

    fun removeFormulaSelection(id: Int)

    fun clearAllFormulaSelection()

    /**
     * Returns a nullable Range. addMultiSelectionSheet returns a Boolean that the caller can
     * check.
     */
    fun addMultiRangeSelection(range: Range<SelectionProps>, id: Int, sheetId: String): Range<SelectionProps>?

    fun addMultiSelectionSheet(sheetId: String): Boolean

    fun removeMultiRangeSelection(id: Int)

    fun isCommentable(): Int

    fun setIsCommentable(isCommentable: Int)

    fun getDecimalSeparator(): String

    fun setDecimalSeparator(separator: String)

    fun getSeparator(): String

    /**
     * Takes a Range<Any>, not the Range<SelectionProps> used by the selection methods.
     */
    fun getActiveSheetTableList(sheetId: String, range: Range<Any>): MutableList<Table>

    fun getTableStyle(name: String): TableStyleDefinition?

    fun setTableStyle(name: String, style: TableStyleDefinition)

    fun clearTableData()

    fun clearDiscussionDetails()

    /**
     * Both maps are LinkedHashMaps, so iterating them follows insertion order.
     */
    fun getSharedUserInfo(): LinkedHashMap<String, CollaboratorInfo>

    fun setSharedUserInfo(sharedUserInfo: LinkedHashMap<String, CollaboratorInfo>)

    fun getDiscussionDetails(): LinkedHashMap<String, ArrayList<DiscussionDetails>>

    fun setDiscussionDetails(discussionDetails: LinkedHashMap<String, ArrayList<DiscussionDetails>>)

    /**
     * Pivots use String ids. modifyPivot replaces both the source and target WRange in one call.
     */
    fun modifyPivot(pivotId: String, source: WRange<Any>, target: WRange<Any>)

    fun removePivot(pivotId: String)

    /**
     * Nullable. doesPivotTableExists gives a Boolean check for the same id.
     */
    fun getPivotById(pivotId: String): Pivot?

    fun addPivot(pivotObj: Pivot)

    /**
     * Looks up by row and column only, with no sheet id.
     */
    fun doesPivotTableExists(pivotId: String): Boolean

    fun isPivotFilter(row: Int, col: Int): Boolean

    /**
     * Looks up by sheet id and a Range<Any>. The result is nullable.
     */
    fun getPivotFilterByRange(sheetId: String, range: Range<Any>): PivotFilter?

    fun getPivotStyleDefinition(): JSONObject?

    fun setPivotStyleDefinition(styleDefinition: JSONObject?)

    /**
     * This getImageData overload takes no id and returns a MutableList. addImageData takes a List.
     */
    fun getImageData(): MutableList<WorkbookImage>

    fun addImageData(image: List<WorkbookImage>)

    fun getFontFamilyList(): ArrayList<String>

    fun containsFallbackFonts(): Boolean

    /**
     * Stores the fallback-font flag next to the list. containsFallbackFonts reads it back.
     */
    fun setFontFamilyList(userFontsList: ArrayList<String>, containsFallbackFonts: Boolean)

    fun isEditable(): Int

    fun setIsEditable(isEditable: Int)

    fun setIsSharable(isSharable: Int)

    fun isSharable(): Int

    fun getModifiedTime(): Long

    fun setModifiedTime(modifiedTime: Long)

    /**
     * The getter is nullable while the setter takes a non-null Int.
     */
    fun getReplaceAllCount(): Int?

    fun setReplaceAllCount(replaceAllCount: Int)

    fun setTabId(tabId: String)

    fun getTabId(): String?

    fun getLastSheetTapForSwitch(): String?

    fun setLastSheetTapForSwitch(sheetId: String)

    /**
     * setIsVisited takes only the sheet id and no Boolean, so this interface gives no way to clear
     * a visited mark.
     */
    fun getIsVisited(sheetId: String): Boolean

    fun setIsVisited(sheetId: String)

    fun getExpMap(): HashMap<String, NamedExpression>?

    fun setTheme(themeName: String, themeValue: ThemeValues)

    fun isEditEnabled(): Boolean

    fun setEnableEdit(enableEdit: Boolean)

    fun getPublishedProperty(): PublishedProperty?

    fun isCollabJoined(): Boolean

    fun setCollabJoined(value: Boolean)

    fun setPublishedProperty(publishedProperty: PublishedProperty)

    fun getTheme(): ThemeValues?

    fun setTabcolor(sheetId: String?, color: String?)

    fun setAllowCopy(value: Boolean)

    fun setAllowExport(value: Boolean)

    fun isAllowCopy(): Boolean

    fun isAllowExport(): Boolean

    fun setDefaultGridLineColor(gridColor: String)

    fun getDefaultGridLineColor(): String?

    fun getDefaultDateFormat(): String?

    fun setDefaultDateFormat(format: String)

    /**
     * Format lists are set as a nullable ArrayList<String> but read back as a nullable JSONObject,
     * so the implementation converts between the two.
     */
    fun getDateFormatList(): JSONObject?

    fun setDateFormatList(list: ArrayList<String>?)

    /**
     * The time format getter and list are nullable, like the date getters above.
     */
    fun getDefaultTimeFormat(): String?

    fun getTimeFormatList(): JSONObject?

    fun setTimeFormatList(list: ArrayList<String>?)

    fun getDefaultDateTimeFormat(): String?

    fun getDateTimeFormatList(): JSONObject?

    fun setDateTimeFormatList(list: ArrayList<String>?)

    /**
     * The duration list follows the same ArrayList-in, JSONObject-out pattern as the date and time
     * lists.
     */
    fun getDurationFormatList(): JSONObject?

    fun setDurationFormatList(list: ArrayList<String>?)

    /**
     * The getter name is spelled getDateSepatator, while the setter is setDateSeparator. Callers
     * must use both names exactly.
     */
    fun getDateSepatator(): String?

    fun setDateSeparator(separator: String?)

    fun getTimeZone(): String?

    fun setTimeZone(timeZone: String)

    /**
     * The currency map and its setter are both nullable.
     */
    fun getPopularCurrencyBasedOnLocale(): HashMap<String, String>?

    fun setPopularCurrencyBasedOnLocale(popularCurrencyBasedOnLocale: HashMap<String, String>?)

    /**
     * What state reset clears is up to the implementation.
     */
    fun reset()

    fun setCheckedOutUserZuid(zuid: String?)

    fun getCheckedOutUserZuid(): String?

    @Throws(Exception::class)
    fun initColumnStyles(style: JSONObject)

    /**
     * Each style init method takes a JSONObject and declares Exception.
     */
    @Throws(Exception::class)
    fun initRowStyles(style: JSONObject)

    @Throws(Exception::class)
    fun initCellStyles(style: JSONObject)

    @Throws(Exception::class)
    fun initTextStyles(style: JSONObject)

    /**
     * Takes no arguments, unlike the style init methods.
     */
    fun initWorkBookImages()

    fun setSeparator(separator: String)

    /**
     * The row and column limits are separate Int values with their own setters and getters.
     */
    fun setMaxPermittedRows(maxRows: Int)

    fun getMaxPermittedRows(): Int

    fun setMaxPermittedCols(maxCols: Int)

    fun getMaxPermittedCols(): Int

    /**
     * Nested in the interface and referred to as Workbook.NullException. Its one constructor
     * passes a nullable message to Exception.
     */
    class NullException : Exception {
        constructor(message: String?) : super(message)
    }
}
