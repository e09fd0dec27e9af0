/*
 * Takes parsed server responses and passes each resulting change to the reader screen's view
 * models. A ResponseManager registered through setResponseManager calls back with a state.
 * onResponseParserComplete sends status 3 states into onComplete and applies status 0 states to
 * the grid directly. onComplete checks each flag of the ModelState in a fixed order and calls the
 * matching view model. Every view model and the workbook must be assigned before responses arrive;
 * steps that reach an unset view model through a safe call do nothing.
 */
package com.zoho.sheet.android.network

import com.zoho.sheet.android.analytics.ZSAppLog
import com.zoho.sheet.android.data.parser.ResponseExecutor
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.network.response.ResponseManager
import com.zoho.sheet.android.reader.feature.FetchDataUtil
import com.zoho.sheet.android.reader.feature.comments.CommentsViewModel
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel
import com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel
import com.zoho.sheet.android.reader.feature.grid.GotoRange
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.note.NoteViewModel
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
import com.zoho.sheet.android.reader.feature.sparkline.SparklineViewModel
import com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.reader.model.ModelState
import com.zoho.sheet.android.reader.model.OnParsingCompleteListener
import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject
import com.zoho.sheet.android.reader.service.web.fetchdata.FetchType
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import kotlinx.coroutines.launch

/**
 * Open listener that holds only references to the reader's view models, the response manager and
 * the workbook. All of them are assigned from outside through the setters or the public
 * properties.
 */
open class ReaderInteractorImpl: OnParsingCompleteListener {

    /**
     * Used most widely in onComplete: grid redraws, boundary updates, and the active-sheet lookups
     * that decide whether sheet-scoped updates apply.
     */
    private var gridViewViewModel: GridViewViewModel? = null
    private var sheetListViewModel: ZSSheetListViewModel? = null
    private var toolBarViewModel: ZSToolbarViewModel? = null
    /**
     * Public, so it is assigned directly rather than through a setter; it must be set before a
     * state with isRefreshQuickFunctions arrives, since onComplete dereferences it with !!.
     */
    var functionBarViewModel: FunctionBarViewModel? = null
    private var readerLoadViewModel: ReaderLoadViewModel? = null
    private var fontPickerViewModel: FontPickerViewModel? = null
    private var contextMenuViewModel: ContextMenuViewModel? = null
    private var commentsViewModel: CommentsViewModel? = null
    private var olePresenterViewModel: ZSOlePresenterViewModel? = null
    private var noteViewModel: NoteViewModel? = null
    private var sparklineViewModel: SparklineViewModel? = null
    private var responseManager: ResponseManager? = null
    private var selectionViewModel: SelectionViewModel? = null
    /**
     * onComplete stops early while this is null. It is also where sheets are resolved by id for
     * chart updates, where publish options are read, and where the active viewport is read when
     * the queue overflows.
     */
    var workbook: Workbook? = null

    fun getGridViewViewModel(): GridViewViewModel? {
        return gridViewViewModel
    }

    fun getOlePresenterViewModel(): ZSOlePresenterViewModel? {
        return olePresenterViewModel
    }

    /**
     * Any status other than 3 or 0 is ignored, and a status 3 state without a modelState does
     * nothing. Status 0 forwards the state's pairValue and faultyRange to the grid without going
     * through onComplete.
     */
    open fun onResponseParserComplete(state: ResponseManager.ResponseManagerState){
        // 3: parsing complete, 0: grid update
        if(state.status == 3){
            ZSLogger.LOGD("ReaderInteractorImpl", "onChanged ON_PARSE_COMPLETE called")
            state.modelState?.let {
                onComplete(it)
            }
        } else if (state.status == 0) {
            ZSLogger.LOGD("ReaderInteractorImpl", "onChanged UPDATE_GRID called")
            gridViewViewModel?.updateGrid(state.pairValue,state.faultyRange, true)
        }
    }

    /**
     * States marked skipUIUpdate are dropped before anything else. Every later step reads one flag
     * or list of the ModelState, so a single response can trigger many independent updates in this
     * order. Parsing exceptions are reported only after all UI steps have run.
     */
    override fun onComplete(modelState: ModelState) {
        if (modelState.skipUIUpdate) return
        if(workbook == null) {
            ZSLogger.LOGD("EditorInteractorImpl", "WARNING onComplete workbook is null")
            return
        }

        // Runs the fetch-driven grid update only when updateGridNeeded returns a triple whose
        // second value is the ACTIVE or CACHED ordinal; a null triple skips it.
        if (modelState.updateGridNeeded() != null && modelState.updateGridNeeded()?.second == FetchType.ACTIVE.ordinal || modelState.updateGridNeeded()?.second == FetchType.CACHED.ordinal) {
            gridViewViewModel?.updateGridOnFetch(modelState.updateGridNeeded()?.first ?: false,modelState.updateGridNeeded()?.second ?: -1,modelState.updateGridNeeded()?.third)
        }

        // This coroutine scope is borrowed from the OLE view model for the workbook reload, the
        // comment response and the sparkline fetch; if that view model is unset, those three
        // launches never run.
        val scope = olePresenterViewModel?.getViewModelScope()

        contextMenuViewModel?.refreshContextMenu()
        if(modelState.triggerReloadBook()){
            scope?.launch{
                readerLoadViewModel?.reloadWorkbook()
            }
        }
        // Pushes the document status to the toolbar only when the state says it changed and the
        // value is not -2.
        if(modelState.getDocumentStatus() != -2 && modelState.getIsDocumentStateChanged()) {
            toolBarViewModel?.setDocumentStatus(modelState.getDocumentStatus())
        }
        // A direction change affects grid layout and embedded objects alike, so the OLE holders
        // are repositioned after the grid flips.
        if(modelState.getIsChangeDirection()) {
            ZSLogger.LOGD("ReaderInteractorImpl","initializeImageHolders  on grid direction change" + modelState.getIsChangeDirection() )
            gridViewViewModel?.changeGridDirection()
            olePresenterViewModel?.onFreezePaneAction()
        }
        if(modelState.isRefreshQuickFunctions) {
            functionBarViewModel!!.refreshQuickFunctions(false)
        }
        // The freeze update comes first, then the boundaries are recomputed on the new frozen
        // layout, and only then are OLE objects repositioned against them.
        if(modelState.isUpdateFreezePanes) {
            ZSLogger.LOGD("ReaderInteractorImpl","initializeImageHolders  Freeze Action " + modelState.isUpdateFreezePanes )
            gridViewViewModel?.updateFreeze()
            gridViewViewModel?.updateAllGridBoundaries(true,true)
            olePresenterViewModel?.onFreezePaneAction()
        }

        if(modelState.isRefreshSelectionBox) {
            gridViewViewModel?.refreshAllSelectionBox()
        }
        if(modelState.isRefreshVisibilityChange){
            gridViewViewModel?.refreshGridOnBoundaryChange()
            gridViewViewModel?.updateHeaderAndGridPaint()
        }
        // The switch runs in the sheet list view model's own scope, not the OLE scope used
        // elsewhere here.
        if(modelState.isSheetSwitch) {
            sheetListViewModel?.getViewModelScope()?.launch {
                sheetListViewModel?.switchSheet(modelState.switchSheetId, action = SwitchSheetTask.SwitchSheetTaskAction.SWITCH_SHEET)
            }
        }
        // Deleted and hidden sheets are forwarded one name at a time. Hiding also refreshes
        // comments once after the loop. Unhidden sheets go over as a single array.
        if(modelState.isSheetDeleted && modelState.getSheetDeleteList() != null) {
            for(sheetName in modelState.getSheetDeleteList()) {
                sheetListViewModel?.updateSheetListOnDeleteResponse(sheetName)
            }}
        if(modelState.isSheetHidden && modelState.getSheetHiddenList() != null) {
            for(sheetName in modelState.getSheetHiddenList()) {
                sheetListViewModel?.updateSheetListOnHideResponse(sheetName)
            }
            commentsViewModel?.updateCommentsOnSheetHide()
        }
        if(modelState.isSheetUnHidden && modelState.getSheetUnhiddenList() != null) {
            sheetListViewModel?.updateSheetListOnUnHideResponse(modelState.getSheetUnhiddenList()?.toTypedArray())
            commentsViewModel?.updateCommentsOnSheetHide()
        }
        if(modelState.isUpdateGrid) {
            gridViewViewModel?.updateGridView(true,false)
        }
        if(modelState.isUpdateBoundaries) {
            gridViewViewModel?.updateAllGridBoundaries(true,true)
        }
        // Any of these five sheet-level changes leads to one refresh of the sheet list and active
        // sheet id.
        if(modelState.isProtectedSheetRefresh || modelState.isSheetLocked || modelState.isSheetUnlocked || modelState.isSheetTabColorChanged || modelState.isSheetRenamed) {
            sheetListViewModel?.updateSheetListAndActiveSheetId()
        }
        // Navigation only happens when the active sheet's associated name equals
        // selectionBoxSheetId; the GotoRange itself is built from selectionChangeSheetId and
        // requires newActiveRange to be non-null.
        if(modelState.isUpdateActiveRange) {
            val scheetListColor = gridViewViewModel?.workbook?.getActiveSheet()
            val isActiveSheet = scheetListColor != null && scheetListColor.getAssociatedName() == modelState.selectionBoxSheetId
            if (isActiveSheet) {
                gridViewViewModel?.gotoRange(    GotoRange(
                  modelState.selectionChangeSheetId,
                  modelState.newActiveRange!! ,
                  true,
                  false
                ))
            }
        }

        // Uses the same active-sheet check as the range update above, so selection boxes of other
        // sheets are left alone.
        if(modelState.isUpdateTempSelectionBox){
            val scheetListColor = gridViewViewModel?.workbook?.getActiveSheet()
            val isActiveSheet = scheetListColor != null && scheetListColor.getAssociatedName() == modelState.selectionBoxSheetId
            if (isActiveSheet) {
                gridViewViewModel?.updateSelectionBoxArray()
            }
        }
        // Each kind is passed only when its flag is set and null otherwise; for example,
        // isInitCharts alone yields initializeImageHolders(null, chartList). Nothing runs when
        // there is no active sheet.
        if(modelState.isInitCharts || modelState.isInitImages) {
            ZSLogger.LOGD("ReaderInteractorImpl ","initializeImageHolders load chart and images " +modelState.isInitImages + " "+modelState.isInitCharts)
            gridViewViewModel?.workbook?.getActiveSheet()?.let {
                olePresenterViewModel?.initializeImageHolders(if(modelState.isInitImages) it.getImages() else null, if(modelState.isInitCharts) it.getChartList() else null)
            }
        }
        if(modelState.isContainsOleObj){
            olePresenterViewModel?.showOleObjectError()
        }
        if(modelState.isUpdateProtectedRange){
            noteViewModel?.disableIcons()
        }
        if(modelState.isExtendSelectionOnMergeCellsUpdate){
            modelState.extendSelSheetId?.let { selectionViewModel!!.extendSelectionOnMergeCellsStatusChange(it,modelState.isRemoveMerge) }
        }
        // Each non-null resize entry is applied against the sheet named by oleOperationSheetId,
        // with true marking a resize; the moved-chart block below passes false.
        if(modelState.isOnChartResized && modelState.getResizedCharts() != null) {
            for (resizeData in modelState.getResizedCharts()) {
                resizeData?.let {
                    ZSLogger.LOGD("ChartResized  ","Chart Actions " + resizeData)
                    olePresenterViewModel?.onChartResizedOrMoved(workbook?.getSheet(modelState.oleOperationSheetId),resizeData,true)
                }
            }
        }
        if(modelState.isOnChartMoved && modelState.getMovedCharts() != null) {
            for (resizeData in modelState.getMovedCharts()) {
                resizeData?.let {
                    olePresenterViewModel?.onChartResizedOrMoved(workbook?.getSheet(modelState.oleOperationSheetId),resizeData,false)
                }
            }
        }
        if(modelState.isOnImageInserted && modelState.getInsertedImages() != null) {
            for (image in modelState.getInsertedImages()) {
                image?.let {
                    olePresenterViewModel?.onImageInserted(image)
                }
            }
        }
        // Each deleted image id is passed as a string. The OLE selection box is toggled once after
        // the loop, even if the list is empty.
        if(modelState.isOnImageDeleted && modelState.deletedImages != null) {
            for (imageId in modelState.deletedImages) {
                olePresenterViewModel?.onImageDeleted(imageId.toString())
            }
            olePresenterViewModel?.toggleSelectionBoxOnOleDelete()
        }
        // Same as image deletion, but null button ids are skipped.
        if(modelState.isOnButtonDeleted && modelState.deletedButtons != null) {
            for (imageId in modelState.deletedButtons) {
                imageId?.let {
                    olePresenterViewModel?.onButtonDeleted(it)
                }
            }
            olePresenterViewModel?.toggleSelectionBoxOnOleDelete()
        }
        // Map entries with a null key or value are skipped; the last argument is false for moves
        // and true for the resize block below.
        if(modelState.isOnImageMoved && modelState.getMoveFromToMap() != null) {
            for ((key, value) in modelState.getMoveFromToMap()) {
                if (key != null && value != null) {
                    olePresenterViewModel?.onImageMovedOrResized(key, value,false)
                }
            }
        }
        if(modelState.isOnImageResized && modelState.getResizeFromToMap() != null) {
            for ((key, value) in modelState.getResizeFromToMap()) {
                if (key != null && value != null) {
                    olePresenterViewModel?.onImageMovedOrResized(key, value,true)
                }
            }
        }
        // The key of each entry is the new image and the value the old one it replaces.
        if(modelState.isOnImageReplaced && modelState.getReplaceFromToMap() != null) {
            for ((newImage, oldImg) in modelState.getReplaceFromToMap()) {
                    olePresenterViewModel?.onImageReplaced(newImage!!, oldImg!!)
            }
        }
        if(modelState.isOnButtonModified && modelState.getModifiedButtons() != null) {
            for (buttonData in modelState.getModifiedButtons()) {
                buttonData?.let {
                    olePresenterViewModel?.onButtonModified( buttonData)
                }
            }
        }
        if(modelState.isChartModified && modelState.getModifiedCharts() != null) {
            for (chartData in modelState.getModifiedCharts()) {
                chartData?.let{
                    olePresenterViewModel?.onChartModified(modelState.oleOperationSheetId,chartData)
                }
            }
        }
        // The active sheet is looked up again for every entry, and a chart list is inserted only
        // when that sheet's name equals oleOperationSheetId.
        if(modelState.isOnChartInserted && modelState.getInsertedCharts() != null) {
            for (chartDataList in modelState.getInsertedCharts()) {
                val sheet = gridViewViewModel?.workbook?.getActiveSheet()?.getAssociatedName()
                if(sheet == modelState.oleOperationSheetId) {
                    olePresenterViewModel?.onChartInserted(modelState.oleOperationSheetId,chartDataList)
                }
            }
        }
        // Like insertion, but null edit entries are also skipped.
        if(modelState.isOnChartEdited) {
            for (chartEditDataList in modelState.getChartEditData()) {
                val sheet = gridViewViewModel?.workbook?.getActiveSheet()?.getAssociatedName()
                if(sheet == modelState.oleOperationSheetId && chartEditDataList != null) {
                    olePresenterViewModel?.onChartEdited(modelState.oleOperationSheetId,chartEditDataList)
                }
            }
        }
        // For every id when the active sheet matches, null ids included, the selection box toggle
        // runs inside the loop; three deleted ids on the active sheet toggle it three times.
        if(modelState.isOnChartDeleted && modelState.deletedCharts != null) {
            for (chartId in modelState.deletedCharts) {
                val sheet = gridViewViewModel?.workbook?.getActiveSheet()?.getAssociatedName()
                if(sheet == modelState.oleOperationSheetId ) {
                    chartId?.let {
                        olePresenterViewModel?.onChartDeleted(modelState.oleOperationSheetId,it)
                    }
                olePresenterViewModel?.toggleSelectionBoxOnOleDelete()
                }
            }

        }
        // The response goes to the comments view model when its panel is shown, or when which is
        // 14 even while it is hidden; any other case is dropped.
        if(modelState.isOnCommentResponseReceived) {
            ZSLogger.LOGD("EditorInteractorImpl","run OnCommentResponseReceived")
            scope?.launch(){
                if(commentsViewModel!!.isShown()){
                    commentsViewModel!!.onResponseReceived(modelState.which, modelState.discussionDetails,modelState.position)
                }else if(modelState.which == 14){
                    commentsViewModel!!.onResponseReceived(modelState.which, modelState.discussionDetails,modelState.position)
                }
            }
        }
        // When the updated sheet is active, it redraws the grid, scrolls to the main selection box
        // if one exists, and then repositions every chart in the active sheet as a move (false).
        if(modelState.isUpdateSheetView) {
            val scheetListColor = gridViewViewModel?.workbook?.getActiveSheet()
            val isActiveSheet = scheetListColor != null && scheetListColor.getAssociatedName() == modelState.updateSheetViewSheetId
            if (isActiveSheet) {
                gridViewViewModel?.updateGridView(true,true)
                gridViewViewModel?.mainSelectionBoxProperty?.let { gridViewViewModel?.scrollToSelectionBox(it, false, true) }
                if(scheetListColor?.getChartList()?.isNotEmpty() == true) {
                    for(i in scheetListColor.getChartList().indices) {
                        olePresenterViewModel?.onChartResizedOrMoved(
                            workbook?.getSheet(modelState.updateSheetViewSheetId),
                            scheetListColor.getChartList()[i],
                            false
                        )
                    }
                }
            }
        }
        // The sparkline fetch is launched in the OLE-derived scope and needs sparklineViewModel to
        // be set.
        if (modelState.isRefreshSparkLine){
            scope?.launch {
                sparklineViewModel!!.fetchForSparkline()
            }
        }
        if (modelState.isUpdateFontFamilyList()){
            fontPickerViewModel?.updateCustomFonts()
        }
        // Visibility follows the inverse of the publish flags. For example, hideHeaders = true
        // sets headersEnabled invisible, resets the OLE container margins and updates header
        // visibility. allowDownload can only turn the save option on; it is never turned off here.
        if (modelState.isUpdateOnPublishOption()){

            workbook?.getPublishData()?.let {
                toolBarViewModel?.formulaBarEnabled?.isVisible = !it.hideFormulaBar
                gridViewViewModel?.headersEnabled?.isVisible = !it.hideHeaders
                if (it.hideFormulaBar){
                    toolBarViewModel?.showFormulaBar(false)
                }
                if (it.hideHeaders){
                    olePresenterViewModel?.setContainerMargins()
                    gridViewViewModel?.updateHeadersVisibility(true, true)
                }
                if (it.allowDownload){
                    toolBarViewModel?.setSaveSpreadsheetVisibility(true)
                }
            }
        }
        // Runs after all UI updates, so an exception carried on the state never stops the steps
        // above.
        modelState.parsingException()?.let { trackException(it) }
    }


    /**
     * Returns null for any id.
     */
    override fun getTransientUndoActionObj(xaid: Long): ActionObject? {
        return null
    }


    /**
     * Reports a parsing exception in three places: the debug log, an analytics event whose
     * EXCEPTION property holds the exception text, and the app log file with the full stack trace
     * under the ResponseExecutor class name.
     */
    private fun trackException(je: Exception) {
        val props: HashMap<String, String> = HashMap()
        props["EXCEPTION"] = "" + je
        je.printStackTrace()
        ZSLogger.LOGD("ResponseExecutor", "ParsingException $je")
        JanalyticsEventUtil.addEvent(
            "PARSING_EXCEPTION",
            "zsandroid_error",
            props
        )
        ZSAppLog.writeIntoFile(
            "Parsing Error \nClass name : " + ResponseExecutor::class.java.simpleName + " \n" + je.stackTraceToString()
        )
    }

    fun setContextMenuViewModel(contextMenuViewModel: ContextMenuViewModel?){
        this.contextMenuViewModel = contextMenuViewModel
    }

    fun setDisplayComments(commentsViewModel: CommentsViewModel?){
        this.commentsViewModel = commentsViewModel
    }

    fun setFontPickerViewModel(fontPickerViewModel: FontPickerViewModel){
        this.fontPickerViewModel = fontPickerViewModel
    }

    fun setGridViewViewModel(gridViewViewModel: GridViewViewModel){
        this.gridViewViewModel = gridViewViewModel
    }

    fun setNoteViewModel(noteViewModel: NoteViewModel){
        this.noteViewModel = noteViewModel
    }

    fun setOlePresenterViewModel(olePresenterViewModel: ZSOlePresenterViewModel){
        this.olePresenterViewModel = olePresenterViewModel
    }

    fun setReaderLoadViewModel(readerLoadViewModel: ReaderLoadViewModel){
        this.readerLoadViewModel = readerLoadViewModel
    }

    /**
     * Each call adds another listener to the manager, so calling this twice would deliver each
     * response twice.
     */
    fun setResponseManager(responseManager: ResponseManager){
        this.responseManager = responseManager
        responseManager.responseManagerListeners.add(object : ResponseManager.ResponseManagerCallBack{
            override fun onResponseQueueOverflow() {
                // Re-fetches the active sheet's viewport using the shared fetch counter; it needs
                // a workbook with an active sheet when an overflow happens.
                gridViewViewModel?.fetchDataAction("true", FetchDataUtil.fetchDataCounter, workbook?.getActiveSheet()!!.getViewportBoundaries(), false)
            }

            // Calls the open onResponseParserComplete, so a subclass override receives every
            // parsed state.
            override fun postResponseParsing(state: ResponseManager.ResponseManagerState) {
                onResponseParserComplete(state)
            }
        })
    }

    fun setSelectionViewModel(selectionViewModel: SelectionViewModel?){
        this.selectionViewModel = selectionViewModel
    }

    fun setSheetListViewModel(sheetListViewModel: ZSSheetListViewModel){
        this.sheetListViewModel = sheetListViewModel
    }

    fun setSparklineView(sparklineViewModel: SparklineViewModel?){
        this.sparklineViewModel = sparklineViewModel
    }

    fun setToolBarViewModel(toolBarViewModel: ZSToolbarViewModel){
        this.toolBarViewModel = toolBarViewModel
    }

}
