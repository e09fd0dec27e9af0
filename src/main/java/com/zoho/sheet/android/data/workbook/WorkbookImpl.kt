/*
 * Holds the in-memory state of one open spreadsheet workbook and is the single object through
 * which sheets, styles, named expressions, selections, tables, pick lists, images and pivots are
 * reached. Sheet structure is handed to a WorkSheet built from this instance, named ranges to a
 * NamedRangeManager and locale settings to a LocaleData object; most other members are plain
 * fields with getters and setters. Several operations depend on the active sheet: adding a sheet
 * only instantiates it when it is active, and named-expression loading, sheet removal and sheet
 * rename only reach the named ranges when the active sheet has an active cell range. Style, row
 * and column lookups dereference their definitions with !!, so the matching init method has to run
 * before them.
 */
package com.zoho.sheet.android.data.workbook

import android.graphics.Bitmap

import com.zoho.sheet.android.data.workbook.localeInfo.LocaleData
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.data.workbook.range.selection.RangeList
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.type.Publish
import com.zoho.sheet.android.data.workbook.range.type.collaboratorDetails.CollaboratorInfo
import com.zoho.sheet.android.data.workbook.range.type.comments.DiscussionDetails
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpression
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpressionImpl
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedRangeManager
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedRangeManagerImpl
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
import com.zoho.sheet.android.data.workbook.style.definitions.CellStyleDefinition
import com.zoho.sheet.android.data.workbook.style.definitions.StyleDefinition
import com.zoho.sheet.android.data.workbook.style.definitions.TextStyleDefinition
import com.zoho.sheet.android.data.workbook.themes.ThemeValues

import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The resourceId buffer is kept by reference and setResourceId rewrites its contents in place, so
 * every holder of the same StringBuffer, including each NamedExpressionImpl built in
 * initNamedExpressions, shares one buffer object with this workbook.
 */
open class WorkbookImpl(resourceId : StringBuffer) : Workbook {

    private var docId: String? = null
    private var responseKey: String? = null
    private var path: String? = null
    private var cookie: String? = null
    private var oauthId: String? = null
    /**
     * Default zoom factor until setZoom is called; reset does not touch it.
     */
    private var zoom : Float = 1.2f
    /**
     * The three Int permission flags start at 0, and setFinalInfo, setIsPublished and reset all
     * force them back to 0.
     */
    private var isCommentable: Int = 0
    private var isSharable: Int = 0
    private var isEditable: Int = 0
    private var executedActionId: Long = 0
    private var lastSavedActionId: Long = 0
    private var extn: String? = null
    private var modifiedTime: Long = 0
    private var workbookName : String = ""
    /**
     * Drives getActiveSheet, the eager instantiation in addSheet, the pivot-filter test in
     * isPivotFilter and the sheet context passed to named expressions.
     */
    private var activeSheetId: String? = null
    private var isOpen = false
    private var offline : Boolean = false
    private var isWorkbookLocked : Boolean = false
    private var allowCopy = true
    private var isExternalShare: Boolean = false
    private var accessIdentity: String? = null
    private var accessType: String? = null
    private var workbookLockedBy: String? = null
    private var regionalFormat: String? = null
    private  var timeZone: String? = null
    private var dateTimeFormat: String? = null
    private var checkedOutUserZuid: String? = null
    private var collabId: String? = null
    private var documentBakeStatus: Boolean = false
    private var isDocOwner: Int = 0
    private var unreadCommentsCount: Int = 0
    private var showFormulas = false
    private var allowExport = true
    private var isRtl: Boolean = false
    private var tabId: String? = null
    /**
     * These four locale fields are written only by reset; the locale getters and setters read and
     * write localeInfo instead.
     */
    private var language : String = "en"
    private var country: String = "US"
    private var separator : String = ","
    private var decimalSeparator : String = "."
    private var defaultGridColor: String? = null
    private var customFormat: JSONArray? = null
    //sheet
    var workbookSheets: WorkSheet = WorkSheetImpl(this)

    // Comments
    private var discussionDetails: LinkedHashMap<String, ArrayList<DiscussionDetails>> =   LinkedHashMap()

    /**
     * Also built with this during construction; it keeps its own named-expression map, which
     * initNamedExpressions and modifyNamedExpression clear or edit alongside expMap.
     */
    private var namedRangeManager : NamedRangeManager = NamedRangeManagerImpl(this)
    /**
     * Keyed by expression name, a dot and the scope, as built in addNamedExpression, so the same
     * name in two scopes gives two entries.
     */
    private var expMap: HashMap<String, NamedExpression> = hashMapOf()
    /**
     * Keyed by pivot id; addPivot, modifyPivot and removePivot keep the target sheets' pivot
     * ranges in step with this map.
     */
    var pivotMap : HashMap<String, Pivot> = hashMapOf();
    private var sharedUserInfo : LinkedHashMap<String, CollaboratorInfo>  = LinkedHashMap()  ;

    //selection
    private var selectionlist: RangeList = RangeList()
    /**
     * Sheet ids in the order they joined the multi-selection; addMultiSelectionSheet keeps each id
     * at most once.
     */
    private var multiSelectionSheets : MutableList<String> = java.util.ArrayList()

    /**
     * Images in insertion order; lookups by id scan the list linearly and take the first match.
     */
    private var imageIdList : MutableList<WorkbookImage> = java.util.ArrayList();
    //MaxPermittedRowCol
    private var maxPermittedRows : Int = 65536
    private var maxPermittedCols : Int = 256

    /**
     * All four definitions stay null until their init method runs; only the text definition is
     * also created on demand by syncTextStyles and addTextStyle.
     */
    var textStyleDefinition: TextStyleDefinition?  = null
    var cellStyleDefinition : CellStyleDefinition? = null
    var rowStyleDefinition: StyleDefinition? = null
    var colStyleDefinition: StyleDefinition? = null
    var pivotStyleDefintion: JSONObject? = null
    private var isClientFirstEnable: Boolean = false
    private var fontFamilyList: ArrayList<String> = ArrayList()
    private var containsFallbackFonts = false
    /**
     * Null until the first setTableData; clearTableData sets it back to null, and every reader
     * uses ?. so a null map reads as no tables.
     */
    private var tableMap : HashMap<Int, Table>? = null
    /**
     * Created on demand by the first setTableData style call; getTableStyle returns null before
     * that.
     */
    private var tableStyleMap : HashMap<String, TableStyleDefinition>? = null

    var themeDefinition:ThemeValues? = null

    private var selectorRangelist: RangeList = RangeList()
    /**
     * Stays -1 until setReplaceAllCount stores a count.
     */
    private var replaceAllCount: Int = -1
    //pickList
    var pickListData: MutableList<PickListData>? = null

    private var localeInfo : LocaleData = LocaleData()
    private var publishedProperty : PublishedProperty? = null
    /**
     * Starts at -2 and changes only through setDocumentStatus.
     */
    private var documentStatus: Int = -2
    /**
     * Created on the first setFinalInfo call and then reused, so getFinalInfo returns null until
     * then.
     */
    private var documentFinalInfo: DocumentFinalStatusInfo? = null
    //Published doc
    private var isPublishedDoc: Boolean = false
    private var publishInfo : Publish? = null
    private var isOrgPublished = true
    private var isRemote : Boolean = false
    private var remoteZuid : String? = null
    private var publishedDomain:String?=null
    /**
     * Each bound of the published range stays -1 until its own setter is called; the four are set
     * independently.
     */
    private var publishedRngStartRow = -1
    private var publishedRngStartCol = -1
    private var publishedRngEndRow = -1
    private var publishedRngEndCol = -1
    private var enableEdit = false
    private var isTeamResource : Boolean = false
    private var cloudDriveAccountId: String? = null
    private var cloudDriveName: String? = null
    private var cloudFileFolderId: String? = null
    private var cloudDriveFileName: String? = null
    private var cloudDriveFileId: String? = null
    private var tempContainerId: String? = null

    private var lastSheetTapForSwitch : String? = null

    /**
     * Nullable only by type; the init block assigns it from the constructor argument before any
     * method can run.
     */
    private var resourceId : StringBuffer? = null

    init {
       this.resourceId = resourceId
    }

    /**
     * Compares each existing sheet's associated name to the id ignoring case and returns on the
     * first match, so repeated calls create at most one Sheet object per id. A null id that
     * matches no sheet throws at the !!.
     */
    override fun instantiateSheet(sheetId: String?){
        for(sheet in getSheets()){
            if(sheet.getAssociatedName().equals(sheetId,true)){
                return
            }
        }
        workbookSheets.createSheetObject(sheetId!!)
    }

    override fun addSheet(
        sheetId: String,
        sheetName: String?,
        position: Int,
        styleName: String?,
        isHidden: Boolean
    ) {
        // Properties are only created for an unknown id, so a second call with the same id changes
        // neither name, position, style nor hidden state. Only the active sheet gets a Sheet
        // object right away; a null sheetName for a new id throws at the !!.
        workbookSheets?.apply {
            if(doesSheetPropertyExists(sheetId).not()) {
                create(sheetName!!, sheetId, position, styleName, isHidden)
                if (sheetId == activeSheetId) {
                    instantiateSheet(sheetId)
                }
            }
        }
    }

    /**
     * Named ranges are told about the deletion before the sheet is removed, using the active
     * sheet's active cell range; when there is no active sheet or active info, the sheet is still
     * removed but the named ranges are left as they are.
     */
    override fun removeSheet(sheetId: String) {
       val namedRangeInfo =  getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
       namedRangeInfo?.let {namedRangeManager.onSheetDelete(sheetId,it)  }
        workbookSheets?.apply {
            removeById(sheetId)
        }
    }

    /**
     * The sheet is renamed first and the named ranges afterwards, and the named-range update is
     * skipped when the active sheet has no active cell range; null arguments throw at the !!.
     */
    override fun renameSheet(sheetId: String?, newName: String?) {
        workbookSheets.renameById(sheetId!!, newName!!)
        val activeCellRange = getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
        activeCellRange?.let { namedRangeManager.renameSheet(sheetId, newName, it) }
    }

    override fun setTabcolor(sheetId: String?, color: String?) {
        workbookSheets.setTabColor(sheetId!!, color!!)
    }

    override fun setActiveSheet(sheetId: String){
        activeSheetId = sheetId
    }

    override fun moveSheet(sheetId: String?, newPosition: Int) {
        workbookSheets?.apply {
            moveById(sheetId!!,newPosition)
        }
    }

    /**
     * Reads the visited flag from the sheet properties, so an id with no properties entry reports
     * false.
     */
    override fun getIsVisited(sheetId: String): Boolean {
        workbookSheets?.getSheetPropertiesMap()?.get(sheetId)?.let {
            if(it.isVisited){
                    return true
            }
        }
        return false
    }

    /**
     * Writes the flag into both the properties entry and the Sheet object, if one has been
     * instantiated, so the two stay in agreement; an unknown id changes nothing.
     */
    override fun setIsVisited(sheetId: String) {
        (workbookSheets?.getSheetPropertiesMap()?.get(sheetId))?.isVisited = true
        getSheet(sheetId)?.setIsVisited(true)
    }

    /**
     * Unlike the other property setters, an id with no properties entry throws at this!!, and a
     * null properties map throws at the outer !!.
     */
    override fun lockSheet(id : String,lock : Boolean) {
       (workbookSheets?.getSheetPropertiesMap())!![id].apply {
           this!!.isProtected = lock
           getSheet(id)?.setIsLocked(lock)
       }
    }

    /**
     * Same pattern as setIsVisited: the properties entry and any instantiated Sheet both get the
     * new hidden state.
     */
    override fun hideSheet(sheetId: String, sheetname: String, isHidden: Boolean) {
        workbookSheets.getSheetPropertiesMap()!![sheetId]?.isHiddenSheet = isHidden
        getSheet(sheetId)?.setIsHidden(isHidden)

    }

    /**
     * Reports false both for an id without properties and for a sheet whose flag is not set.
     */
    override fun isSheetFaulty(sheetId: String?): Boolean {
        val properties = workbookSheets.getSheetPropertiesMap()!![sheetId]
        return properties != null && properties.isFaulty
    }

    override fun setSheetFaulty(sheetId: String, faulty: Boolean) {
        workbookSheets.getSheetPropertiesMap()!![sheetId]?.isFaulty = faulty
        getSheet(sheetId)?.setIsFaulty(faulty)
    }

    override fun setIsOpen(isOpen: Boolean) {
        this.isOpen = isOpen
    }

    override fun isOpen() : Boolean{
        return this.isOpen
    }

    override fun isOffline(): Boolean {
        return offline
    }

    override fun setOffline(value: Boolean) {
        offline = value
    }

    /**
     * Reads isProtected from the properties, so it works for sheets that have no Sheet object yet;
     * an unknown id reports false.
     */
    override fun isLocked(sheetId: String): Boolean {
        workbookSheets?.getSheetPropertiesMap()?.get(sheetId)?.let {
            if(it.isProtected){
                return true
            }
        }
        return false
    }

    override fun getClonedActiveSheet(): Sheet? {
        return getCloneSheet(activeSheetId)
    }

    /**
     * A null id returns null without calling into the worksheet.
     */
    override fun getCloneSheet(sheetId: String?): Sheet? {
        sheetId?.let {
            return workbookSheets?.getClonedSheetById(sheetId)
        }
        return null
    }

    override fun getResourceId(): String {
        return resourceId.toString()
    }

    /**
     * Clears the shared buffer and appends the new id, keeping the same StringBuffer instance; a
     * null rid appends the text null, as StringBuffer.append does.
     */
    override fun setResourceId(rid: String?) {
        resourceId!!.delete(0, resourceId!!.length)
        resourceId!!.append(rid)
    }

    override fun isWorkbookLocked(): Boolean {
        return isWorkbookLocked
    }

    override fun setWorkbookLocked(isWorkbookLocked: Boolean) {
        this.isWorkbookLocked = isWorkbookLocked
    }

    /**
     * Creates an empty text definition when none exists so the merge always has a target.
     */
    override fun syncTextStyles(prevStyleName: String, newStyleName: String) {
        if(textStyleDefinition == null) {textStyleDefinition =  TextStyleDefinition()}
        textStyleDefinition?.apply {
            mergeStyles(prevStyleName,newStyleName)
        }
    }

    /**
     * Requires initCellStyles to have run; with no cell definition this throws at the !!.
     */
    override fun syncCellStyles(prevStyleName: String, newStyleName: String) {
        cellStyleDefinition!!.apply {
            mergeStyles(prevStyleName,newStyleName)
        }
    }

    override fun syncColumnStyle(prevStyleName: String, newStyleName: String) {
    }

    override fun syncRowStyle(prevStyleName: String, newStyleName: String) {
    }

    override fun setTheme(themeName : String, themeValue: ThemeValues) {
       themeDefinition = themeValue
    }

    override fun getTheme(): ThemeValues? {
        return themeDefinition
    }

    /**
     * Appends every image without checking ids, so a repeated id is stored twice and the id
     * lookups below see only the first copy.
     */
    override fun addImageData(image: List<WorkbookImage>) {
        for(img in image){
            imageIdList.add(img)
        }
    }

    override fun getImageData(): MutableList<WorkbookImage> {
        return imageIdList
    }

    override fun getImageData(id: String): WorkbookImage? {
        for(image in imageIdList){
            if(image.id == id){
                return image
            }
        }
        return null
    }

    /**
     * Sets the bitmap on every entry with that id, not just the first.
     */
    override fun addImageResource(imageId: String, image: Bitmap) {
        for(img in imageIdList){
            if(img.id == imageId){
                img.imageResource = image
            }
        }
    }

    /**
     * Replaces the list with a new one, so a list obtained earlier from getImageData keeps its old
     * contents and no longer reflects the workbook.
     */
    override fun initWorkBookImages() {
        imageIdList = ArrayList()
    }

    /**
     * These three lookups throw at the !! until initCellStyles, initRowStyles or initColumnStyles
     * has run; the row and column lookups also throw on a null style name.
     */
    override fun getCellStyle(styleName: String): CellStyle? {
        return cellStyleDefinition!!.getStyleDefinition(styleName)
    }

    override fun getRowDimension(rowStyleName: String?): Int {
        return rowStyleDefinition!!.getDimension(rowStyleName!!)
    }

    override fun getColumnDimension(colStyleName: String?): Int {
        return colStyleDefinition!!.getDimension(colStyleName!!)
    }

    override fun getActiveSheetId(): String? {
        return activeSheetId
    }

    override fun getAccessType(): String? {
        return accessType
    }

    override fun setAccessType(accessType: String) {
        this.accessType = accessType
    }

    override fun getAccessIdentity(): String? {
        // Without an explicit identity, fall back to the remote or the regular access path
        return accessIdentity ?: if (isRemote) "h/r/" else "h/a/"
    }

    override fun setAccessIdentity(identity: String) {
        this.accessIdentity = identity
    }

    override fun setWorkbookLockedBy(workbookLockedBy: String?) {
        this.workbookLockedBy = workbookLockedBy
    }

    override fun setDateTimeFormatList(list: ArrayList<String>?) {
        localeInfo.setDateTimeFormats(list)
    }

    override fun setTimeFormatList(list: ArrayList<String>?) {
        localeInfo.setTimeFormats(list)
    }

    override fun setDateFormatList(list: ArrayList<String>?) {
        localeInfo.setDateFormats(list)
    }

    override fun setDurationFormatList(list: ArrayList<String>?) {
        localeInfo.setDurationFormats(list)
    }


    override fun setDateSeparator(separator: String?) {
        localeInfo.defaultDateSeparator = separator
    }
    /**
     * Falls back to a comma when localeInfo has no separator.
     */
    override fun getSeparator(): String {
       return localeInfo.getSeparator() ?: ","
    }

    override fun getDateSepatator(): String? {
        return localeInfo.defaultDateSeparator
    }

    override fun getDateFormatList(): JSONObject? {
        return localeInfo.dateFormats;
    }

    override fun getDateTimeFormatList(): JSONObject? {
        return localeInfo.dateTimeFormats;
    }

    override fun getDefaultDateFormat(): String?{
       return localeInfo.defaultDateFormat
    }

    override fun setDefaultDateFormat(format: String){
        localeInfo.defaultDateFormat = format
    }

    override fun getTimeZone(): String? {
        return timeZone
    }

    override fun setTimeZone(timeZone: String) {
    }

    override fun getRegionalFormat(): String? {
        return regionalFormat
    }

    override fun setRegionalFormat(format: String) {
        regionalFormat = format
    }

    override fun getTimeFormatList(): JSONObject? {
       return localeInfo.timeFormats;
    }

    override fun getDefaultTimeFormat(): String? {
        return localeInfo.defaultTimeFormat
    }

    override fun getDecimalSeparator(): String {
        // Falls back to a dot when localeInfo has no decimal separator.
        return localeInfo.getDecimalSeparator() ?: "."
    }

    override fun getDurationFormatList(): JSONObject? {
        return localeInfo.durationFormats
    }

    override fun getDefaultDateTimeFormat(): String? {
        return localeInfo.getDefaultDateTimeFormat()
    }

    override fun getCheckedOutUserZuid(): String? {
        return checkedOutUserZuid
    }

    override fun setCheckedOutUserZuid(zuid: String?) {
        checkedOutUserZuid = zuid
    }

    override fun getDefaultLocaleDateFormat(): String? {
        return localeInfo.defaultDateFormatType
    }

    override fun setDefaultLocaleDateFormat(defaultLocaleDateFormat: String?) {
        localeInfo.defaultDateFormatType = defaultLocaleDateFormat
    }

    override fun getCollabId(): String? {
        return collabId
    }

    override fun setCollabId(collabId: String) {
        this.collabId = collabId
    }

    /**
     * Backed by documentBakeStatus, which setCollabJoined writes and reset clears.
     */
    override fun isCollabJoined(): Boolean {
        return documentBakeStatus
    }

    override fun setCollabJoined(value: Boolean) {
        documentBakeStatus = value
    }

    override fun getWorkbookName(): String {
        return workbookName
    }

    override fun setWorkbookName(workbookName: String) {
        this.workbookName = workbookName
    }

    /**
     * Replaces any earlier publish data with a new Publish object holding both values.
     */
    override fun setPublishData(isOrgPublish: Boolean, host: String?) {
        publishInfo = Publish(isOrgPublish,host);
    }

    /**
     * Returns null when setPublishData has never been called.
     */
    override fun getPublishedHost(): String?{
        publishInfo?.apply {
            return this.host;
        }
        return null
    }

    override fun getPublishData(): Publish?{
        return publishInfo;
    }

    /**
     * A null id returns null without touching the worksheet.
     */
    override fun getSheet(sheetId: String?): Sheet? {
        sheetId?.let{
            return workbookSheets?.getSheetById(sheetId)
        }
        return null
    }

    override fun getSheetByName(sheetName: String): Sheet? {
        return workbookSheets.getSheetByName(sheetName)
    }

    override fun getSheetByPosition(position: Int): Sheet? {
        return workbookSheets.getSheetByPosition(position)
    }

    override fun getSheetId(sheetName: String): String? {
       return workbookSheets?.getWorksheetId(sheetName)
    }

    override fun getSheetName(sheetId: String): String? {
        return workbookSheets?.getSheetNameFromId(sheetId)
    }

    override fun getQuotedSheetName(sheetId: String): String? {
        return workbookSheets?.getQuotedSheetNameFromId(sheetId)
    }

    override fun getSheetList(): MutableList<SheetProperties>?{
        workbookSheets?.apply {
            return getSheetList() as MutableList<SheetProperties>?
        }
        return null
    }

    override fun getOrderedSheetPropertiesList(): ArrayList<SheetProperties>? {
        return workbookSheets.getOrderedSheetList()
    }

    override fun getWorkSheet(): WorkSheet? {
        return workbookSheets
    }

    override fun setModifiedTime(modifiedTime: Long){
        this.modifiedTime = modifiedTime
    }

    override fun getModifiedTime(): Long{
        return modifiedTime
    }

    override fun setDocId(key: String) {
        docId = key
    }

    override fun setResponseKey(key: String){
        responseKey = key
    }

    override fun setCookie(cookie: String?) {
        this.cookie = cookie
    }

    override fun getDocId(): String? {
        return this.docId;
    }
    /**
     * Derived from the publish data: true only when publish data exists and its hideFormulas is
     * false, so a workbook without publish data reports false.
     */
    override fun isShowFormulas(): Boolean {
        return publishInfo?.let { !it.hideFormulas } ?: false
    }

    override fun getActiveSheet(): Sheet? {
        return getSheet(activeSheetId)
    }

    override fun setOAuthId(token: String?) {
        this.oauthId = token
    }

    /**
     * Stores the range under the given id and sheet in the formula selection list; getActiveRange
     * later returns whichever formula range that list last modified.
     */
    override fun addFormulaSelection(range: Range<SelectionProps>, id: Int, sheetId: String): Range<SelectionProps>? {
        return selectionlist.add(range,id,sheetId)
    }

    override fun removeFormulaSelection(id: Int) {
        selectionlist.remove(id)
    }


    override fun clearAllFormulaSelection() {
        selectionlist.removeAll()
    }

    override fun getAllFormulaRanges(): MutableList<Range<SelectionProps>>? {
        return selectionlist.getRangeList() as MutableList<Range<SelectionProps>>?
    }

    /**
     * Returns the last modified formula range, not the selector range; the selector has its own
     * getSelectorActiveRange.
     */
    override fun getActiveRange(): Range<SelectionProps>? {
        return selectionlist.getLastModifiedRange()
    }

    override fun getRangeById(id: Int): Range<SelectionProps>? {
        return selectionlist.getRange(id)
    }

    override fun getRemoteZuid(): String? {
        return remoteZuid
    }

    override fun setRemoteZuid(zuid: String?) {
        remoteZuid = zuid
    }

    override fun isRemote(): Boolean {
        return isRemote
    }

    override fun setRemoteMode(isScratchMode: Boolean) {
        this.isRemote = isScratchMode
    }

    override fun setTabId(tabId: String) {
        this.tabId = tabId
    }

    override fun getTabId(): String? {
        return this.tabId
    }

    /**
     * Keeps tables whose range lies on the given sheet and intersects the range; tables without a
     * range are skipped and an empty list comes back when no tables are stored. For example a
     * table on the same sheet spanning rows 0 to 9 is returned for a query range covering rows 5
     * to 15.
     */
    override fun getActiveSheetTableList(sheetId : String, range: Range<Any>): MutableList<Table> {
       val list = mutableListOf<Table>()
        tableMap?.values?.forEach {
            it.wRange?.apply {
                if(this.sheetId == sheetId){
                   if(range.isIntersect(it.wRange as Range<Any>)){
                       list.add(it)
                   }
                }
            }
        }
        return list
    }

    override fun setDefaultGridLineColor(gridColor: String) {
        defaultGridColor = gridColor
    }

    override fun getDefaultGridLineColor(): String? {
        return defaultGridColor
    }


    override fun getMaxPermittedRows(): Int {
        return maxPermittedRows
    }

    override fun getMaxPermittedCols(): Int {
        return maxPermittedCols
    }

    override fun setMaxPermittedRows(maxRows: Int) {
        this.maxPermittedRows = maxRows
    }

    override fun setMaxPermittedCols(maxCols: Int) {
        this.maxPermittedCols = maxCols
    }

    override fun setIsDocOwner(value: Int) {
        this.isDocOwner = value
    }

    override fun isDocOwner(): Int {
        return this.isDocOwner
    }

    override fun setIsSharable(isSharable: Int) {
        this.isSharable = isSharable
    }

     override fun setIsCommentable(isCommentable: Int) {
        this.isCommentable = isCommentable
    }

    override fun isSharable(): Int {
        return this.isSharable
    }

    override fun isCommentable(): Int {
        return isCommentable
    }

    override fun isRtl(): Boolean {
        return isRtl
    }

    override fun setIsRtl(isRtl: Boolean) {
        this.isRtl = isRtl
    }

    override fun setIsEditable(isEditable: Int) {
        this.isEditable = isEditable
    }

    override fun isEditable(): Int {
        return isEditable
    }

    override fun isEditEnabled(): Boolean {
        return enableEdit
    }

    override fun setEnableEdit(enableEdit: Boolean) {
        this.enableEdit = enableEdit
    }

    override fun setLastSavedId(lastSavedId: Long) {
        this.lastSavedActionId = lastSavedId
    }

    override fun getExecutedActionId(): Long{
        return executedActionId
    }

    override fun setExecutedActionId(executedActionId: Long){
        this.executedActionId = executedActionId
    }

    override fun getLastSavedActionId(): Long {
        return lastSavedActionId
    }

    override fun getWorkbookLockedBy(): String? {
        return workbookLockedBy
    }

    override fun getLanguage(): String {
        return localeInfo.language;
    }

    override fun setLanguage(language: String) {
        localeInfo.language = language;
    }

    override fun getCountry(): String {
        return localeInfo.country;
    }

    override fun setCountry(country: String) {
        localeInfo.country = country;
    }

    override fun getDefaultCurrency(): String? {
       return localeInfo.defaultCurrency
    }

    override fun setDefaultCurrency(defaultCurrencySymbol: String?) {
        localeInfo.defaultCurrency = defaultCurrencySymbol
    }

    override fun getDefaultCurrencyName(): String? {
        return localeInfo.defaultCurrencyName
    }

    override fun setDefaultCurrencyName(defaultCurrencyName: String?) {
        localeInfo.defaultCurrencyName = defaultCurrencyName
    }

    override fun setSeparator(separator: String) {
        localeInfo.setSeparator(separator);
    }

    override fun setDecimalSeparator(separator: String) {
        localeInfo.setDecimalSeparator(separator)
    }

    override fun getFinalInfo(): DocumentFinalStatusInfo? {
        return documentFinalInfo
    }

    /**
     * The info object is created once and then updated on every call. A true finalStatus forces
     * editable and commentable to 0 before the values are stored, while a false one leaves both
     * flags as they are.
     */
    override fun setFinalInfo(lastModifiedTimeStamp: Long, finalStatus: Boolean, lastModifiedByUserName: String?, lastModifiedByZuid: String?) {
        if(documentFinalInfo == null) {
            documentFinalInfo = DocumentFinalStatusInfo()
        }
        if(finalStatus){
            setIsEditable(0)
            setIsCommentable(0)
        }
        documentFinalInfo!!.lastModifiedTimeStamp = lastModifiedTimeStamp
        documentFinalInfo!!.lastModifiedByUserName = lastModifiedByUserName
        documentFinalInfo!!.lastModifiedByZuid = lastModifiedByZuid
        documentFinalInfo!!.finalStatus = finalStatus
    }

    @Throws(Exception::class)
    override fun initCellStyles(style: JSONObject) {
        // also assigns the new definition before initStyles runs, so if initStyles throws, the
        // field already holds the new, partly initialized definition instead of the previous one.
        CellStyleDefinition().also { cellStyleDefinition = it }.initStyles(style)
    }

    override fun initTextStyles(style: JSONObject) {
        TextStyleDefinition().also { textStyleDefinition = it }.initStyles(style)
    }

    @Throws(Exception::class)
    override fun initRowStyles(style: JSONObject) {
        // Each call replaces the previous row definition; default_ro is handed to the new
        // definition as its default name, and the field is assigned before initStyles can throw.
        rowStyleDefinition =  StyleDefinition("default_ro")
        rowStyleDefinition!!.initStyles(style)
    }

    @Throws(Exception::class)
    override fun initColumnStyles(style: JSONObject) {
        // Same order as the row styles, with default_co as the default name.
        colStyleDefinition =  StyleDefinition("default_co")
        colStyleDefinition!!.initStyles(style)
    }

    /**
     * Requires initCellStyles to have run; otherwise this throws at the !!.
     */
    override fun getMappedStyleName(styleName: String): String? {
        return cellStyleDefinition!!.getMappedKey(styleName)
    }

    override fun getSelectorActiveRange(): Range<SelectionProps>? {
        return selectorRangelist.getLastModifiedRange()
    }

    /**
     * Selector ranges live in their own list, so these calls never touch the formula selections.
     */
    override fun addMultiRangeSelection(range: Range<SelectionProps>, id: Int, sheetId: String): Range<SelectionProps>? {
        return selectorRangelist.add(range, id, sheetId)
    }

    override fun getSelectorRangeById(id: Int): Range<SelectionProps>? {
        return selectorRangelist.getRange(id)
    }

    override fun removeMultiRangeSelection(id: Int) {
        selectorRangelist.remove(id)
    }

    override fun clearAllMultiRangeSelection() {
        selectorRangelist.removeAll()
    }

    /**
     * Both add methods require the row or column definition to exist and throw at the !!
     * otherwise.
     */
    @Throws(Exception::class)
    override fun addColumnStyle(styleName: String, dimension: Int) {
        colStyleDefinition!!.apply {
            addStyle(styleName,dimension)
        }
    }

    @Throws(Exception::class)
    override fun addRowStyle(styleName: String, dimension: Int) {
        rowStyleDefinition!!.apply {
            addStyle(styleName,dimension)
        }
    }

    /**
     * Creates the text definition on demand, while addCellStyle below does nothing when the cell
     * definition is still null.
     */
    override fun addTextStyle(textStyleName: String, styleDefinition: String) {
        if(textStyleDefinition == null) {textStyleDefinition =  TextStyleDefinition()}
        textStyleDefinition?.apply {
            addStyle(textStyleName,styleDefinition)
        }
    }

    override fun removeTextStyle(textStyleName: String) {
        textStyleDefinition?.apply {
            removeStyle(textStyleName)
        }
    }

    @Throws(Exception::class)
    override fun addCellStyle(cellStyleName: String, styleDefinition: String) {
        cellStyleDefinition?.apply {
            addStyle(cellStyleName,styleDefinition)
        }
    }

    override fun removeCellStyle(cellStyleName: String) {
        cellStyleDefinition?.apply {
            removeStyle(cellStyleName)
        }
    }

    /**
     * One entry per text style with a non-empty font family, in the map's key order with
     * duplicates kept; a style whose font family is null throws at the !!.
     */
    override fun getRichFontFamily(): MutableList<String> {
        val list = ArrayList<String>()
        textStyleDefinition?.styles?.keys?.forEach { styleName ->
            val style = textStyleDefinition?.styles?.get(styleName)
            val fontFamily = style?.getFontFamily()
            if (fontFamily!!.isNotEmpty()) {
                list.add(fontFamily)
            }
        }
        return list
    }

    /**
     * Each style maps to a seven-item list in fixed order: text color, font size, font family,
     * bold, italic, strike-through and underline, so readers must index by position. For example a
     * style with no size gives 10pt in the second slot.
     */
    override fun getRichTextStyles(): HashMap<String, List<String?>> {
        val map = HashMap<String, List<String?>>()
        textStyleDefinition?.styles?.keys?.forEach { styleName ->
            val list = ArrayList<String?>()
            val style = textStyleDefinition?.styles?.get(styleName)
            list.add(style?.getTextColor())
            // Styles without an explicit size fall back to the default size
            list.add(if (style?.getFontSize().isNullOrEmpty()) "10pt" else style?.getFontSize())
            list.add(style?.getFontFamily())
            list.add(style?.getBold())
            list.add(style?.getItalic())
            list.add(style?.getStrikeThrough())
            list.add(style?.getUnderLine())
            map[styleName] = list
        }
        return map
    }

    /**
     * Returns the live style map, or a new empty map when no text definition exists, so writes to
     * the fallback map are lost.
     */
    override fun getRichTextStylesMap(): HashMap<String, TextStyle> {
        return textStyleDefinition?.styles ?: HashMap()
    }

    override fun getResponseKey(): String? {
        return responseKey
    }

    override fun getCookie(): String? {
        return cookie
    }

    override fun getOAuthId(): String? {
        return oauthId
    }

    override fun getZoom(): Float {
        return zoom
    }

    override fun setZoom(zoomFactor: Float) {
        zoom = zoomFactor
    }

    override fun getSheets(): CopyOnWriteArrayList<Sheet> {
        return workbookSheets.getSheets()
    }

    /**
     * Clears expMap and the manager's map first, so the JSON array fully replaces all named
     * expressions. An entry with more than four items uses items 0 to 4, an entry with exactly
     * three passes empty strings for items 3 and 4, and entries of length four or fewer than three
     * are skipped. Every entry is also skipped when the active sheet has no active cell range.
     * Items must be string, int, object, string and string, or JSONException is thrown.
     */
    @Throws(JSONException::class)
    override fun initNamedExpressions(rangeArray: JSONArray) {
        val length: Int = rangeArray.length()
        expMap.clear()
        namedRangeManager.apply {
            if (getNamedExpMap() != null) {
                getNamedExpMap()?.clear();
            }
        }
        for (i in 0 until length) {
            val rangeInfoArr: JSONArray = rangeArray.getJSONArray(i);
            var namedExp : NamedExpressionImpl? = null;
            if(rangeInfoArr.length() > 4){
                val activeCellRange = getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
                if (activeCellRange != null) {
                    namedExp = NamedExpressionImpl(
                        workbookSheets?.getSheetPropertiesMap() as MutableMap<String, SheetProperties>?,
                        activeCellRange,
                        activeSheetId,
                        getActiveSheet()!!.name,
                        resourceId!!,
                        rangeInfoArr.getString(0),
                        rangeInfoArr.getInt(1),
                        rangeInfoArr.getJSONObject(2),
                        rangeInfoArr.getString(3),
                        rangeInfoArr.getString(4),
                        workbookSheets?.getSheetList() as MutableList<SheetProperties>?,
                        maxPermittedRows,
                        maxPermittedCols
                    );
                }
            } else if(rangeInfoArr.length() == 3){
                val activeCellRange = getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
                if (activeCellRange != null) {
                    namedExp = NamedExpressionImpl(
                        workbookSheets?.getSheetPropertiesMap() as MutableMap<String, SheetProperties>?,
                        activeCellRange,
                        activeSheetId,
                        getActiveSheet()!!.name,
                        resourceId!!,
                        rangeInfoArr.getString(0),
                        rangeInfoArr.getInt(1),
                        rangeInfoArr.getJSONObject(2),
                        "",
                        "",
                        workbookSheets?.getSheetList() as MutableList<SheetProperties>?,
                        maxPermittedRows,
                        maxPermittedCols
                    );
                }
            }

            if (namedExp != null) {
                addNamedExpression(namedExp)
            }
        }
    }

    /**
     * The key is the expression name, a dot and the scope, so an expression with the same name and
     * scope overwrites the earlier one; a null name throws at the !!.
     */
    override fun addNamedExpression(exp: NamedExpression)
    {
        expMap.put(exp.getExpressionName()!!+"."+exp.getScope(),exp);
        namedRangeManager.addRangeOrExp(exp)
    }
    /**
     * The old entry is removed from both expMap and the manager's map under the key built from the
     * passed expression, then re-added through addNamedExpression.
     */
    override fun modifyNamedExpression(exp: NamedExpression)
    {
        expMap.remove(exp.getExpressionName()+"."+exp.getScope())
        namedRangeManager.apply {
           getNamedExpMap()?.apply {
               if (containsKey(exp.getExpressionName()+"."+exp.getScope())) {
                   remove(exp.getExpressionName()+"."+exp.getScope())
               }
           }
        }
        addNamedExpression(exp)
    }
    /**
     * name must be the full stored key with its dot and scope. The manager is only updated when
     * the active sheet has an active cell range, but the expMap entry is removed either way.
     */
    override fun deleteNamedExpression(name: String)
    {
        if(expMap.containsKey(name)){
            expMap.get(name)?.let { expression ->
               val activeCellRange = getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
               activeCellRange?.let {namedRangeManager.removeRangeOrExp(expression,it)}
            }
            expMap.remove(name)
        }
    }

    /**
     * Compares against the full stored keys, which carry the dot and scope suffix.
     */
    override fun isRangeNameExists(name: String): Boolean {
        if (expMap.isNullOrEmpty().not()){
            for (nameKey in expMap.keys){
                // Names are compared case-insensitively, ignoring surrounding control characters and spaces
                if (nameKey.trim { it <= ' ' }.compareTo(name.trim { it <= ' ' }, true) == 0){
                    return true
                }
            }
            return false
        }
        return false
    }

    override fun getExpMap(): HashMap<String, NamedExpression>? {
        return expMap
    }

    /**
     * Clears and then drops the map; the next setTableData creates a new one.
     */
    override fun clearTableData() {
        tableMap?.clear()
        tableMap = null
    }

    override fun initPickList() {
        pickListData = ArrayList()
    }

    /**
     * A null list maps to -1 and an empty one to 0, so both report false.
     */
    override fun hasPickList(): Boolean {
        return (pickListData?.size?:-1) > 0
    }

    /**
     * Appends without checking pl_id, so a repeated id adds a second entry that edit, delete and
     * getPickList never reach because they stop at the first match.
     */
    override fun addPickList(plId: Int, defaultId: Int, itemList: MutableList<PickListItems>, deleteIds: JSONArray) {
        if (pickListData == null) {
            initPickList()
        }
        pickListData?.apply { add(PickListData(plId,defaultId,itemList,deleteIds)) }
    }

    /**
     * Only the first entry with that pl_id is updated; an unknown id or a null list changes
     * nothing.
     */
    override fun editPickList(plId: Int, defaultId: Int, editedItemList: MutableList<PickListItems>, deleteIds: JSONArray) {
        pickListData?.apply {
            for (picklist in this) {
                if (picklist.pl_id == plId) {
                    picklist.default_item = defaultId
                    picklist.itemList = editedItemList
                    picklist.deleteIds = deleteIds
                    break
                }
            }
        }
    }

    /**
     * The break right after remove stops the loop before the iterator advances over the changed
     * list, which would otherwise throw ConcurrentModificationException.
     */
    override fun deletePickList(plId: Int) {
        pickListData?.apply {
            for (picklist in this) {
                if (picklist.pl_id == plId) {
                    pickListData?.remove(picklist)
                    break
                }
            }
        }
    }

    override fun getPickList(plId: Int): PickListData? {
        pickListData?.apply {
            for (picklist in this) {
                if (picklist.pl_id == plId) {
                    return picklist
                }
            }
        }
        return null
    }

    override fun getPivotStyleDefinition(): JSONObject? {
        return pivotStyleDefintion;
    }

    override fun setPivotStyleDefinition(pivotStyle: JSONObject?) {
        pivotStyleDefintion = pivotStyle;
    }

    override fun isClientFirstOperationEnabled(): Boolean {
        return isClientFirstEnable
    }

    override fun enableClientFirstOperation(isClientFirstEnable: Boolean) {
        this.isClientFirstEnable = isClientFirstEnable
    }

    /**
     * Each entry is read as id, name, position and style name, plus a hidden flag read only when
     * the entry has exactly five items and taken as false otherwise. Going through addSheet means
     * ids already known are skipped and only the active sheet is instantiated.
     */
    @Throws(JSONException::class)
    override fun initSheetList(sheetList: JSONArray) {
        val length : Int = sheetList.length()
        for(i in 0 until length){
            val sheetInfoArr: JSONArray = sheetList.getJSONArray(i)
            var isHiddensheet = false;
            if (sheetInfoArr.length() == 5) {
                isHiddensheet = sheetInfoArr.getBoolean(4)
            }
            addSheet(
                sheetInfoArr.getString(0),
                sheetInfoArr.getString(1),
                sheetInfoArr.getInt(2),
                sheetInfoArr.getString(3),
                isHiddensheet
            )
        }
    }

    override fun getFontFamilyList(): ArrayList<String> {
        return fontFamilyList
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getFontFamilyList.
     */
    override fun setFontFamilyList(userFontsList: ArrayList<String>,containsFallbackFonts: Boolean) {
        this.fontFamilyList = userFontsList
        this.containsFallbackFonts = containsFallbackFonts
    }

    override fun containsFallbackFonts(): Boolean {
        return containsFallbackFonts
    }

    /**
     * Creates the map on first use; a second call with the same id replaces the stored table.
     */
    override fun setTableData(id: Int, data: Table) {
        if (tableMap == null){
            tableMap = HashMap()
        }
        tableMap!![id] = data
    }

    override fun getTableData(id: Int): Table? {
        return tableMap?.get(id)
    }

    override fun setTableStyle(name: String, style: TableStyleDefinition) {
        if(tableStyleMap == null) {
            tableStyleMap = HashMap()
        }
        tableStyleMap!![name] = style
    }

    override fun getTableStyle(name: String): TableStyleDefinition? {
       return tableStyleMap?.get(name)
    }

    override fun removeTableData(id: Int) {
        if(tableMap!=null){
           if(tableMap!!.containsKey(id)) {
               tableMap?.remove(id)
           }
        }
    }

    /**
     * A blank sheet id returns null at once. Otherwise the first table in map order whose range is
     * on that sheet and contains both the column and the row is returned; for example a table on
     * that sheet over rows 2 to 10 and columns 1 to 4 is found for row 5, column 3. Tables without
     * a range are skipped.
     */
    override fun getTableData(
        sheetId: String,
        row: Int,
        col: Int
    ): Table? {
        if (sheetId.isNullOrBlank()) {
            return null
        }
        tableMap?.values?.let {
            it.forEach {
                it.wRange?.apply {
                    if (this.sheetId == sheetId && (it.wRange?.containsColumn(col) == true)) {
                        if ((it.wRange?.containsRow(row) == true))
                            return it
                    }

                }

            }
            return null
        }
        return null
    }

    override fun setReplaceAllCount(replaceAllCount: Int) {
        this.replaceAllCount = replaceAllCount;
    }

    override fun getReplaceAllCount(): Int? {
        return replaceAllCount;
    }

    override fun setDocumentStatus(documentStatus: Int) {
        this.documentStatus = documentStatus;
    }

    override fun getDocumentStatus(): Int {
        return documentStatus;
    }

    override fun getPublishedProperty(): PublishedProperty? {
        return publishedProperty
    }

    override fun setPublishedProperty(publishedProperty: PublishedProperty){
        this.publishedProperty = publishedProperty
    }

    override fun isAllowCopy(): Boolean {
        return allowCopy;
    }

    override fun setAllowCopy(allowCopy: Boolean) {
        this.allowCopy = allowCopy
    }

    override fun getNamedRangeManager(): NamedRangeManager? {
        return namedRangeManager
    }

    override fun getCustomFormats(): JSONArray? {
        return customFormat
    }

    /**
     * Stores the array by reference as given.
     */
    override fun setCustomFormats(customFormats: JSONArray?, isEncoded: Boolean) {
        customFormat = customFormats
    }

    override fun isPublished(): Boolean {
        return this.isPublishedDoc
    }

    /**
     * Clears the editable, commentable and sharable flags to 0 whatever the argument is, then
     * stores the published flag.
     */
    override fun setIsPublished(publishedDoc: Boolean) {
        isEditable = 0
        isCommentable = 0
        isSharable = 0
        this.isPublishedDoc = publishedDoc
    }

    override fun getPublishedRngStartRow(): Int {
        return publishedRngStartRow
    }

    override fun getPublishedRngStartCol(): Int {
        return publishedRngStartCol
    }

    override fun getPublishedRngEndRow(): Int {
        return publishedRngEndRow
    }

    override fun getPublishedRngEndCol(): Int {
        return publishedRngEndCol
    }

    override fun setPublishedRngStartRow(startRow: Int) {
        this.publishedRngStartRow = startRow
    }

    override fun setPublishedRngStartCol(startCol: Int) {
        this.publishedRngStartCol = startCol
    }

    override fun setPublishedRngEndRow(endRow: Int) {
        this.publishedRngEndRow = endRow
    }

    override fun setPublishedRngEndCol(endRow: Int) {
        this.publishedRngEndCol = endRow
    }


    /**
     * Both conditions must hold: the range's start cell must pass isPivotFilter, which looks at
     * the active sheet, and the given sheet must report a pivot id for the range that is present
     * in pivotMap; otherwise the result is null.
     */
    override fun getPivotFilterByRange(
        sheetId: String,
        range: Range<Any>
    ): PivotFilter? {
        val sheetAtDest = getSheet(sheetId)
        val destRngPivotId = sheetAtDest?.getPivotId(range)
        if (isPivotFilter(range.startRow, range.startCol) && destRngPivotId != null) {
            pivotMap[destRngPivotId]?.let {
                return it.getPivotFilterByRange(range)
            }
        }
        return null
    }

    override fun getPopularCurrencyBasedOnLocale(): HashMap<String, String>? {
        return localeInfo.popularCurrenciesBasedOnLocale;
    }

    override fun setPopularCurrencyBasedOnLocale(popularCurrencyBasedOnLocale: HashMap<String, String>?) {
        localeInfo.popularCurrenciesBasedOnLocale = popularCurrencyBasedOnLocale
    }

    override fun isTeamResource(): Boolean {
        return isTeamResource
    }

    override fun setIsTeamResource(value: Boolean) {
        isTeamResource = value
    }

    override fun getActiveInfoMap(): MutableMap<String, ActiveInfo> {
       return workbookSheets.getActiveInfoMap() as MutableMap<String, ActiveInfo>
    }

    override fun getCloudDriveAccountId(): String? {
        return cloudDriveAccountId
    }

    override fun getCloudDriveName(): String? {
        return cloudDriveName
    }

    override fun getCloudFileFolderId(): String? {
        return cloudFileFolderId
    }

    override fun getCloudDriveFileName(): String? {
        return cloudDriveFileName
    }

    override fun getCloudDriveFileId(): String? {
        return cloudDriveFileId
    }

    override fun setCloudDrive(
        cloudDriveAccountId: String?,
        cloudDriveName: String?,
        cloudFileFolderId: String?,
        cloudDriveFileName: String?,
        cloudDriveFileId: String?
    ) {
        this.cloudDriveAccountId = cloudDriveAccountId
        this.cloudDriveName = cloudDriveName;
        this.cloudFileFolderId = cloudFileFolderId
        this.cloudDriveFileName = cloudDriveFileName
        this.cloudDriveFileId = cloudDriveFileId
    }

    /**
     * Needs four of the cloud fields to be non-null; cloudDriveFileId is not part of the test.
     */
    override fun isCloudDriveDoc(): Boolean {
        return cloudDriveAccountId != null && cloudDriveName != null && cloudFileFolderId != null && cloudDriveFileName != null
    }

    override fun getSharedUserInfo(): LinkedHashMap<String, CollaboratorInfo> {
       return sharedUserInfo
    }

    /**
     * Stores the caller's map itself, so later changes to it show through getSharedUserInfo.
     */
    override fun setSharedUserInfo(sharedUserInfo: LinkedHashMap<String, CollaboratorInfo>) {
        this.sharedUserInfo = sharedUserInfo
    }

    override fun getDiscussionDetails(): LinkedHashMap<String,ArrayList<DiscussionDetails>> {
        return discussionDetails
    }

    override fun setDiscussionDetails(discussionDetails: LinkedHashMap<String,ArrayList<DiscussionDetails>>) {
        this.discussionDetails = discussionDetails
    }

    /**
     * Clears the current map in place, which after setDiscussionDetails is the caller's map.
     */
    override fun clearDiscussionDetails() {
        discussionDetails.clear()
    }

    override fun getLastSheetTapForSwitch(): String? {
       return lastSheetTapForSwitch
    }

    override fun setLastSheetTapForSwitch(sheetId: String) {
        this.lastSheetTapForSwitch = sheetId
    }

    /**
     * Returns true only when the id was newly added, which keeps each sheet id in the list at most
     * once.
     */
    override fun addMultiSelectionSheet(sheetId: String): Boolean {
       return if(multiSelectionSheets.contains(sheetId).not()) {
           multiSelectionSheets.add(sheetId)
           true
       }
        else {
            false
        }
    }

    override fun getMultiSelectionSheetList(): MutableList<String> {
        return multiSelectionSheets
    }

    /**
     * Clears the multi-selection on each listed sheet's active info before emptying the list; ids
     * without an instantiated sheet are skipped.
     */
    override fun flushMultiSelectionList() {
        multiSelectionSheets.forEach {
            getSheet(it)?.getActiveInfo()?.clearMultiSelection()
        }
        multiSelectionSheets.clear()
    }

    /**
     * The target range is removed from its sheet before the pivot leaves the map, while its
     * coordinates can still be read; an unknown id does nothing.
     */
    override fun removePivot(pivotId: String) {
        val pivot = pivotMap[pivotId]
        pivot?.let {
            val targetSheet = getSheet(it.target.sheetId)
            targetSheet?.removePivotRange(
                RangeImpl(
                    it.target.startRow,
                    it.target.startCol,
                    it.target.endRow,
                    it.target.endCol
                )
            )
            pivotMap.remove(pivotId)
        }
    }

    /**
     * Returns true on the first filter whose range holds both the row and the column; a filter
     * without a range throws at the !!.
     */
    private fun doesPivotContainFilterRng(pivot: Pivot, row: Int, col: Int): Boolean {
        pivot.filtersList?.forEach {
            if (it.filterRange?.containsRow(row)!! && it.filterRange?.containsColumn(
                    col
                )!!
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Three checks must pass first: the active sheet exists, has a pivot, and reports the cell as
     * under a pivot filter range. Then every pivot in the map, not only those on the active sheet,
     * is tested for a filter range holding the cell.
     */
    override fun isPivotFilter(row: Int, col: Int): Boolean {
        val sheetAtDest = getSheet(activeSheetId)
        if (sheetAtDest != null && sheetAtDest.hasPivot() && sheetAtDest.isFilterUnderPivotRange(
                row,
                col
            )
        ) {
            pivotMap.values.forEach {
                if (doesPivotContainFilterRng(it, row, col)) {
                    return true
                }
            }
        }
        return false
    }

    override fun doesPivotTableExists(pivotId: String): Boolean {
        return pivotMap.containsKey(pivotId)
    }

    override fun getPivotById(pivotId: String): Pivot? {
        if (pivotMap.isNotEmpty() && pivotMap.containsKey(pivotId))
            return pivotMap[pivotId]
        return null
    }

    /**
     * The target gets a back-reference to its pivot before registration. Its ordered range is
     * added to the target sheet only when that sheet is instantiated, and orderedRange must be
     * non-null there or this throws.
     */
    override fun addPivot(pivotObj: Pivot) {
        pivotObj.target.property = pivotObj
        val targetSheet = getSheet(pivotObj.target.sheetId)
        if (targetSheet != null) {
            targetSheet.addPivotRange(pivotObj.target.orderedRange!!)
        }
        pivotMap.put(pivotObj.id, pivotObj)
    }

    /**
     * The source and target sheet ids keep their old values when the new ones are null, while the
     * row and column bounds are always overwritten. An unknown pivot id does nothing.
     */
    override fun modifyPivot(
        pivotId: String,
        source: WRange<Any>,
        target: WRange<Any>
    ) {
        pivotMap[pivotId]?.let {
            it.source.sheetId = source.sheetId ?: it.source.sheetId
            it.source.startRow = source.startRow
            it.source.startCol = source.startCol
            it.source.endRow = source.endRow
            it.source.endCol = source.endCol

            // The old target range is removed from the old sheet before the coordinates are
            // overwritten, because removePivotRange needs the previous bounds. For example a
            // target moved from rows 0 to 5 to rows 10 to 15 first has rows 0 to 5 cleared from
            // its old sheet.
            val previousTarget = it.target
            val targetSheet = getSheet(previousTarget.sheetId)
            targetSheet?.removePivotRange(
                RangeImpl(
                    previousTarget.startRow,
                    previousTarget.startCol,
                    previousTarget.endRow,
                    previousTarget.endCol
                )
            )
            it.target.sheetId = target.sheetId ?: it.target.sheetId
            it.target.startRow = target.startRow
            it.target.startCol = target.startCol
            it.target.endRow = target.endRow
            it.target.endCol = target.endCol

            // Looks up the sheet by the passed target's id, so when that id is null no range is
            // added even though the pivot kept its old sheet id.
            val targetSheetNew = getSheet(target.sheetId)
            if (targetSheetNew != null) {
                targetSheetNew.addPivotRange(it.target.orderedRange!!)
            }
        }
    }

    /**
     * Resets permissions, ids, names, locale fields and flags. Sheets, styles, maps, selections,
     * images, pivots and localeInfo are left untouched, and allowCopy and allowExport end up false
     * although they start out true.
     */
    override fun reset() {
        isDocOwner = 0
        unreadCommentsCount = 0
        isCommentable = 0
        isSharable = 0
        isEditable = 0
        executedActionId = 0
        lastSavedActionId = 0
        modifiedTime = 0
        workbookName = ""
        language= "en"
        country = "US"
        separator = ","
        decimalSeparator = "."
        accessType = null
        tabId = null
        accessIdentity = null
        workbookLockedBy = null
        regionalFormat = null
        timeZone = null
        dateTimeFormat = null
        checkedOutUserZuid = null
        collabId = null
        documentBakeStatus= false
        allowCopy = false
        isClientFirstEnable = false
        isOpen = false
        isTeamResource = false
        showFormulas = false
        allowExport = false
        isWorkbookLocked = false
        isRtl = false
    }

    override fun isAllowExport(): Boolean {
        return allowExport
    }

    override fun setAllowExport(value: Boolean) {
        allowExport = value
    }

    override fun setTempContainerId(tempId: String?) {
        this.tempContainerId = tempId
    }

    override fun getTempContainerId(): String? {
       return this.tempContainerId
    }

    override fun setUnreadCommentsCount(unreadCommentsCount: Int) {
        this.unreadCommentsCount = unreadCommentsCount
    }

    override fun getUnreadCommentsCount(): Int {
        return unreadCommentsCount
    }

    override fun isExternalShare(): Boolean {
      return isExternalShare
    }

    override fun setExternalShare(isExternalShare: Boolean) {
      this.isExternalShare = isExternalShare
    }
}
