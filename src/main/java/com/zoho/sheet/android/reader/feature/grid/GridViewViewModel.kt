/*
 * A view model that sits between the spreadsheet grid and the UI around it, turning most requests
 * into GridEvent values sent through gridChannel, where one collector of gridEventFlow acts on
 * them. Other methods write shared LiveData held in GridViewState, EditModeViewState and the
 * progress state directly: margins, the temporary selection-box list, goto errors, loader
 * visibility. The @Inject methods create the state aliases, the fetch-task observer, the LiveData
 * observers and the toolbar and sheet-list listeners. The sizes of views below the grid are stored
 * in gridViewSizeList and turned into a bottom margin. getIconBoundaryForOnTap turns cell geometry
 * into screen coordinates for a tap icon.
 */
package com.zoho.sheet.android.reader.feature.grid

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.grid.selection2.SelectionBoxProperty
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.type.serverclip.RangeServerClip
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState
import com.zoho.sheet.android.reader.feature.search.SearchViewState
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewState
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetMenuState
import com.zoho.sheet.android.reader.feature.stateidentifier.DocLoadMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.HeadersEnabled
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.fetchdata.FetchDataTask
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.style.CellStyle
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.feature.grid.helper.GridViewHelper
import com.zoho.sheet.android.reader.feature.sheetlist.SheetSwitchListener
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetMenuOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.zoho.sheet.android.utils.postValueT
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import androidx.compose.ui.geometry.Rect as SourceRect

@ViewModelScope
@OptIn(InternalCoroutinesApi::class)
open class GridViewViewModel @Inject constructor() : ZSBaseViewModel() {

    @Inject
    lateinit var workbook: Workbook


    @Inject
    lateinit var gridMetaData: GridMetaDataImpl

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var gridViewState: GridViewState

    @Inject
    lateinit var zsToolbarViewModel: ZSToolbarViewModel

    @Inject
    lateinit var fetchDataTask: FetchDataTask

    @Inject
    lateinit var editModeViewState: EditModeViewState

    @Inject
    lateinit var sheetListViewModel: ZSSheetListViewModel

    @Inject
    lateinit var sheetMenuState: ZSSheetMenuState

    @Inject
    lateinit var sheetListViewState: ZSSheetListViewState


    @Inject
    lateinit var searchViewState: SearchViewState

    @Inject
    lateinit var cellImageViewModel: CellImageViewModel

    @Inject
    lateinit var zsProgressIndicatorState: ZSProgressIndicatorState

    /**
     * Not injected: initObserver builds it from fetchDataTask, and fetchDataAction needs it before
     * it can dispatch anything.
     */
    lateinit var fetchDataObserver: TaskObserver<FetchDataTask>

    @Inject
    lateinit var docLoadMode: DocLoadMode

    @Inject
    lateinit var formulaEditMode: FormulaEditMode

    @Inject
    lateinit var headersEnabled: HeadersEnabled

    /**
     * Keys of gridViewSizeList, one per kind of view whose height can shrink the grid from below.
     * IME is handled apart from the others in updateViewHeight and updateBottomMargin.
     */
    enum class GridResizeView() {
        ADD_COMMENTS,
        CS_PRESENTER,
        GOTO,
        FIND_AND_REPLACE,
        RENAME,
        SHEET_TABS,
        BOTTOM_FORMULA,
        NAVIGATION_BAR,
        IME,
        FB_SYNTAX
    }


    /**
     * This and the LiveData fields after it are aliases assigned in initStates, so each is the
     * same instance as the matching field of GridViewState or EditModeViewState. A write through
     * either name reaches the same observers.
     */
    lateinit var selectionBoxPropList: MutableLiveData<ArrayList<SelectionBoxProperty>>
    lateinit var cellEditRange: MutableLiveData<Any?>
    lateinit var cellOverLayCheckRange: MutableLiveData<Range<SelectionProps>>
    lateinit var isEditMode: MutableLiveData<Pair<Boolean, Any?>>
    /**
     * Holds an alert message id: showAlertDialog posts it, and onGotoErrorAlertAction resets it to
     * -1 once the alert is dealt with.
     */
    lateinit var gotoError: MutableLiveData<Int>
    lateinit var gridLayoutMargin: MutableLiveData<SourceRect>
    /**
     * Only setCellEditSelectionBoxProperty can change it from outside, and it may be null.
     */
    var cellEditSelectionBoxProperty: SelectionBoxProperty? = null
        private set
    /**
     * Records the last non-IME view passed to updateBottomMargin and stays null until the first
     * such call.
     */
    var lastResizedView: GridResizeView? = null
        private set
    /**
     * Written directly or through updateDelayedOrientationChange, which writes it about 100 ms
     * later.
     */
    var isOrientationChange = false
    /**
     * Must be assigned before setSelectionBoxDragEnabled is called, or reading the lateinit
     * throws.
     */
    lateinit var mainSelectionBoxProperty: SelectionBoxProperty
    lateinit var isVisible: MutableLiveData<Boolean>

    /**
     * Called in list order by dispatchSelectionBoxArrayUpdateToListeners and twice per sheet
     * switch in gotoOtherSheetRange, first with a null range and then with the target range.
     */
    val eventListeners = ArrayList<GridViewManager.GridViewManagerEvent>()


    // Recomputes the grid's bottom margin from the sizes of the views shown below it.
    private fun updateBottomMargin(view: GridResizeView, sheetTabHt: Int = 0) {
        // IME is never stored as lastResizedView, so that field keeps naming the last panel-type
        // view.
        if (view != GridResizeView.IME) {
            lastResizedView = view
        }
        // A case that never assigns size leaves it at 0, so BOTTOM_FORMULA, CS_PRESENTER, RENAME
        // and the rest reset the bottom margin to zero.
        var size = 0
        when (view) {
            GridResizeView.BOTTOM_FORMULA -> {

            }
            // The find panel sits above the sheet tabs and the navigation bar, so all three add
            // up. With sizes 120, 48 and 30 the margin is 198; a missing entry counts as 0.
            GridResizeView.FIND_AND_REPLACE -> {
                size = (gridViewSizeList[view] ?: 0) + (gridViewSizeList[GridResizeView.SHEET_TABS]
                    ?: 0)
                size += gridViewSizeList[GridResizeView.NAVIGATION_BAR] ?: 0
            }
            GridResizeView.CS_PRESENTER -> {

            }
            GridResizeView.RENAME -> {

            }
            // The bottom formula bar is added only while the edit-mode pair's first value is true.
            // For example, tabs 48, navigation 30 and formula bar 56 give 134 in edit mode and 78
            // otherwise.
            GridResizeView.SHEET_TABS -> {
                size = gridViewSizeList[view] ?: 0
                size += gridViewSizeList[GridResizeView.NAVIGATION_BAR] ?: 0
                if ((editModeViewState.editModeState.value as Pair<Boolean, Boolean>?)?.first == true) {
                    size += gridViewSizeList[GridResizeView.BOTTOM_FORMULA] ?: 0
                }
            }
            GridResizeView.IME -> {
                size = gridViewSizeList.get(lastResizedView) ?: 0
                size += gridViewSizeList[view] ?: 0
                if (gridViewSizeList[view] != 0 && lastResizedView == GridResizeView.FIND_AND_REPLACE) {
                    size += gridViewSizeList[GridResizeView.SHEET_TABS] ?: 0
                }
            }
            else -> {

            }
        }
        val bottomMargin = size

        // The result goes through updateGridViewBottomMargin, which copies the current margin rect
        // and keeps its other three sides.
        updateGridViewBottomMargin(bottomMargin)
    }

    /**
     * Runs whenever the selection-box list LiveData changes, from the observer in iniObservers,
     * and forwards the new list to the grid as an event.
     */
    private fun updateSelectionBoxListInGrid(selectionBoxPropList: ArrayList<SelectionBoxProperty>) {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.UpdateSelectionBoxListInGrid(selectionBoxPropList))
        }
    }


    /**
     * Like the other event senders here, this sends nothing if getViewModelScope returns null.
     * Otherwise the send suspends until the gridEventFlow collector takes the event, because
     * Channel() has no buffer.
     */
    fun addFormatPainterHoverIcon(show: Boolean) {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.UpdateFormatPainterHoverIcon(show))
        }
    }

    fun addCopyPasteBox(clip: RangeServerClip?) {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.AddCopyPasteSelectionBox(clip))
        }
    }

    fun addCopyPasteSelectionBoxForRange(range: Range<*>?) {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.AddCopyPasteSelectionBoxForRange(range))
        }
    }

    /**
     * Adds to the list already held by the LiveData, in place, and sets the same list back so that
     * observers fire and the grid receives it. If the LiveData holds null, nothing is added and
     * null is set. setValue has to be called on the main thread.
     */
    fun addSelectionBoxView(selectionBoxProp: SelectionBoxProperty) {
        val selectionBoxPropList =
            this.selectionBoxPropList.value as ArrayList<SelectionBoxProperty>?
        selectionBoxPropList?.add(selectionBoxProp)
        gridViewState.selectionBoxPropList.setValue(selectionBoxPropList)
    }

    /**
     * Starts with capacity 5 but grows like any ArrayList; its entries are not called anywhere in
     * this class.
     */
    var viewPresenterCallbacks: MutableList<GridViewPresenter.GridViewPresenterCallbacks> = ArrayList(5)
    /**
     * Every entry is called in order by updateFormulaBarContent.
     */
    var contentUpdateListeners: MutableList<GridViewPresenter.ContentUpdateListeners> = ArrayList()
    /**
     * A rendezvous channel, so each send waits until a receiver takes the event and no event is
     * buffered.
     */
    val gridChannel: Channel<GridEvent> = Channel()
    /**
     * receiveAsFlow hands each event to exactly one collector, so a second collector would split
     * the events instead of receiving copies.
     */
    val gridEventFlow: Flow<GridEvent> = gridChannel.receiveAsFlow()

    fun changeGridDirection() {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.ChangeGridDirection)
        }
    }

    /**
     * Heights in pixels keyed by view, filled by updateViewHeight and cleared for FIND_AND_REPLACE
     * when the search view hides. A missing key is read as 0.
     */
    var gridViewSizeList = HashMap<GridResizeView, Int>()


    /**
     * The set of commands the grid collector handles. Data objects carry no arguments; data
     * classes carry the values their sender method received, unchanged.
     */
    sealed class GridEvent {

        data object ChangeGridDirection : GridEvent()
        data class AddCopyPasteSelectionBox(val rangeServerClip: RangeServerClip?) : GridEvent()
        data class AddCopyPasteSelectionBoxForRange(val range: Range<*>?): GridEvent()
        data object ClearPainting: GridEvent()

        data object InitViewEvent : GridEvent()
        data class HeadersVisibleUpdateEvent(
            val hideHeaders: Boolean,
            val refresh: Boolean
        ) : GridEvent()

        data object GetCellData : GridEvent()
        data class GotoEvent(val gotoRange: GotoRange) : GridEvent()
        data class ScrollToCell(val row: Int, val col: Int, val callOnTap: Boolean) : GridEvent()
        data class RemoveCopyPasteSelection(val remove: Boolean) : GridEvent()

        data object ScrollPageUp : GridEvent()
        data object ScrollPageDown : GridEvent()

        data object RemoveActiveRangeSelection : GridEvent()
        data object ResetScrollBarEvent : GridEvent()
        data object RefreshAllSelectionBox : GridEvent()

        data class ScrollToSelectionBoxEvent(
            val selectionBoxProp: SelectionBoxProperty,
            val callUpdateGrid: Boolean,
            val callUpdateGridWithDelay: Boolean
        ) : GridEvent()

        data class ScrollToSelectionBoxEndEvent(
            val selectionBoxProp: SelectionBoxProperty,
            val callUpdateGrid: Boolean
        ) : GridEvent()

        data class SelectionBoxAdditionEvent(
            val selectionBoxProp: SelectionBoxProperty
        ) : GridEvent()

        data object RefreshGridOnBoundaryChange : GridEvent()
        data object HideResizeImage : GridEvent()
        data class UpdateAllGridBoundaries(val value: Boolean, val fetchCellData: Boolean) : GridEvent()
        data object UpdateFreeze : GridEvent()
        data class SetZoomValue(val zoomVal: Float) : GridEvent()
        data object StopScrolling : GridEvent()
        data class SetZoomAndUpdateGrid(val zoomVal: Float, val triggerRequest: Boolean) : GridEvent()
        data object SelectionBoxArrayUpdateEvent: GridEvent()
        data class SelectionBoxCreationEvent(val selectionBoxProp: SelectionBoxProperty): GridEvent()
        data class UpSelectionBoxUpdateEvent(val selectionBoxProp: SelectionBoxProperty, val width: Float, val text: String): GridEvent()
        data class SelectionBoxUpdateEvent(val selectionBoxProp: SelectionBoxProperty): GridEvent()
        data class SelectionBoxCreateAndAddEvent(val selectionBoxProp: SelectionBoxProperty): GridEvent()
        data class SelectionBoxRemoveEvent(val selectionBoxProp: SelectionBoxProperty): GridEvent()
        data class SkipGridSizeChange(val skipGridSizeChange: Boolean) : GridEvent()
        data class UpdateFormatPainterHoverIcon(val show: Boolean) : GridEvent()
        data class UpdateGrid(val pairValue: Pair<Boolean, IntArray>?, val faultyRange: List<Range<Any>>?, val callFetchData: Boolean) : GridEvent()
        data class UpdateGridOnFetch(val isResultNull: Boolean, val isFetch: Int, val range: Range<Any>?) : GridEvent()
        data class UpdateGridView(val recalculateGrid: Boolean, val recalculateSelectionBox: Boolean) : GridEvent()
        data class UpdateGridArea(val startRow: Int, val startCol: Int, val endRow: Int, val endCol: Int) : GridEvent()
        data object UpdateGridBoundaries : GridEvent()
        data object UpdateGridPaintEvent : GridEvent()
        data object UpdateHeaderAndGridPaintEvent : GridEvent()
        data object UpdateMainSelectionOnEdit : GridEvent()
        data object UpdateViewOnReload : GridEvent()
        data class UpdateSelectionBoxListInGrid(val selectionBoxPropList: ArrayList<SelectionBoxProperty>?) : GridEvent()
        data class UpdateSelectionBoxProperty(val selectionBoxProp: SelectionBoxProperty) : GridEvent()
        data class UpdateSelectionViewEvent(val selectionBoxProp: SelectionBoxProperty) : GridEvent()
    }


    fun createAndAddSelectionBoxView(selectionBoxProp : SelectionBoxProperty) {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.SelectionBoxCreateAndAddEvent(selectionBoxProp))
        }
    }
    fun clearPainting () {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.ClearPainting)
        }
    }
    /**
     * Replaces the list with a new empty one. The iniObservers observer then sends an empty list
     * to the grid. Uses setValue, so it needs the main thread.
     */
    fun clearTemporarySelectionBoxList () {
        gridViewState.selectionBoxPropList.value = ArrayList()
    }

    fun createSelectionBox(selectionBoxProp : SelectionBoxProperty) {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.SelectionBoxCreationEvent(selectionBoxProp))
        }
    }



    /**
     * Reads the edit-mode pair once per listener. Its first value gives the selection-view flag,
     * and a null pair gives false. The flag is passed along with the current formula-edit flag.
     */
    fun dispatchSelectionBoxArrayUpdateToListeners() {
        eventListeners.forEach {
            val pair = isEditMode.value as Pair<*, *>?
            val isSelectionViewVisible = pair != null && pair.first as Boolean
            it.onSelectionBoxArrayUpdate(isSelectionViewVisible, formulaEditMode.isFormulaEditMode)
        }
    }
    /**
     * Wraps the viewport and counter in task data that also holds this view model, then prepares
     * and dispatches the task through fetchDataObserver. If the observer has no current value, no
     * task is prepared and nothing is dispatched.
     */
    fun fetchDataAction(isPersist : String, fetchDataCounter : Int, viewportBoundaries : ViewportBoundaries, enableTimer : Boolean = false) {
        val taskData = FetchDataTaskDataImpl(viewportBoundaries, this, fetchDataCounter, isPersist, enableTimer)
        val task = fetchDataObserver.value?.prepare(taskData)
        task?.dispatch()
    }

    fun getCellData () {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.GetCellData)
        }
    }

    /**
     * Turns the active sheet's freeze counts into a constant. Rows and columns both non-zero give
     * ROW_COLUMN_FREEZED, rows only give ROW_FREEZED, and columns only give COLUMN_FREEZED. No
     * freeze, or no active sheet, gives 0. For example, 2 frozen rows and 0 frozen columns return
     * ROW_FREEZED.
     */
    fun getFreezedPane():Int {
        val activeSheet = workbook.getActiveSheet()
        if(activeSheet !=null){
            if(activeSheet.getFreezeColumns() != 0 && activeSheet.getFreezeRows() !=0){
                return  ZSheetConstants.ROW_COLUMN_FREEZED
            } else {
                if(activeSheet.getFreezeRows() != 0){
                    return ZSheetConstants.ROW_FREEZED
                }
                if(activeSheet.getFreezeColumns()!=0){
                    return ZSheetConstants.COLUMN_FREEZED
                }
            }
        }
        return 0
    }

    // Returns the icon's x and y position for the tapped cell and the column it sits in.
    fun getIconBoundaryForOnTap(sheet: Sheet, activeCellRange: Range<SelectionProps>,
                                xValue: Float, yValue: Float,
                                imgSize: Float): Array<Any> {
        val horizontalScroll = sheet.getViewportBoundaries().horizontalScroll
        val verticalScroll = sheet.getViewportBoundaries().verticalScroll
        // The frozen area's pixel width and height, looked up for the current freeze kind, are
        // passed to divideFactor with the zoom and then taken away from the scroll when that axis
        // has frozen lines.
        var boundary: Pair<Float, Float> = gridMetaData.getFreezePaneWidth(getFreezedPane()) to gridMetaData.getFreezePaneHeight(getFreezedPane())
        val leftScroll = if (sheet.getFreezeColumns() > 0) horizontalScroll - GridUtils.divideFactor(boundary.first, sheet.getZoom())  else  horizontalScroll
        val topScroll = if (sheet.getFreezeRows() > 0) verticalScroll - GridUtils.divideFactor(boundary.second, sheet.getZoom()) else verticalScroll
        // These offsets are subtracted from the final x and y, which turns sheet coordinates into
        // coordinates relative to the visible grid.
        var topHeaderHeight: Float = GridUtils.multiplyFactor(topScroll, sheet.getZoom())
        var leftHeaderWidth: Float = GridUtils.multiplyFactor(leftScroll, sheet.getZoom())
        // A cell inside the frozen rows scrolls with the frozen area, so the offset uses
        // verticalFreezeScroll in place of the main vertical scroll. The same holds for frozen
        // columns just below.
        if (sheet.getFreezeRows() > 0 && activeCellRange.startRow < sheet.getFreezeRows()) {
            topHeaderHeight = GridUtils.multiplyFactor(sheet.getViewportBoundaries().verticalFreezeScroll, sheet.getZoom())
        }
        if (sheet.getFreezeColumns() > 0 && activeCellRange.startCol < sheet.getFreezeColumns()) {
            leftHeaderWidth = GridUtils.multiplyFactor(sheet.getViewportBoundaries().horizontalFreezeScroll, sheet.getZoom())
        }
        val mergeCell = sheet.isMergeCell(activeCellRange.startRow, activeCellRange.startCol)
        var rowPosition: Int
        var colPosition: Int
        // In a merged cell the tap point, shifted by the scroll offsets and scaled back by the
        // zoom, finds the row and column under the finger. A plain cell just uses the range's
        // start cell.
        if (mergeCell) {
            rowPosition = sheet.getRowHeaderPosition(GridUtils.divideFactor(yValue+topHeaderHeight, sheet.getZoom()))
            colPosition = sheet.getColHeaderPosition(GridUtils.divideFactor(xValue+leftHeaderWidth, sheet.getZoom()))
        } else {
            rowPosition = activeCellRange.startRow
            colPosition = activeCellRange.startCol
        }
        // Starts as the zoomed row height and is used as the icon's y offset below the row top.
        var spaceLeftInRow = GridUtils.multiplyFactor(sheet.getRowHeight(rowPosition), sheet.getZoom())
        val isCellContentHidden = workbook.getActiveSheet()?.isCellContentHidden(rowPosition, colPosition) ?: false
        val cellStyle: CellStyle? = CellStyleUtil.getCellStyle(workbook, workbook.getActiveSheet(),
            workbook.getActiveSheet()?.getCellContent(rowPosition, colPosition), rowPosition, colPosition)
        val verticalAlign = cellStyle?.verticalAlign
        val horizontalAlign = cellStyle?.horizontalAlign
        val cellAlign = GridUtils.getAlign(verticalAlign, horizontalAlign,
            workbook.getActiveSheet()?.getCellContent(rowPosition, colPosition), isCellContentHidden)
        ZSLogger.LOGD("IconIssue", "allign : $cellAlign")
        // Top alignment puts the icon one image size down. Center or middle puts it at half the
        // row plus the image size, so a 40 px row with a 16 px image gives 36. Any other alignment
        // keeps the full row height.
        if (cellAlign.contains("top")) {
            spaceLeftInRow = imgSize
        } else if (cellAlign.contains("center") || cellAlign.contains("middle")) {
            spaceLeftInRow = imgSize + (spaceLeftInRow / 2)
        }

        if (mergeCell) {
            rowPosition = sheet.getRowHeaderPosition(GridUtils.divideFactor(yValue+topHeaderHeight, sheet.getZoom()))
            colPosition = sheet.getColHeaderPosition(GridUtils.divideFactor(xValue+leftHeaderWidth, sheet.getZoom()))
        } else {
            rowPosition = activeCellRange.startRow
            colPosition = activeCellRange.startCol
        }
        // The right edge of the column, its zoomed left plus its zoomed width, used as x for
        // left-to-right layouts.
        val finalXPos = GridUtils.multiplyFactor(sheet.getColumnLeft(colPosition), sheet.getZoom()) + GridUtils.multiplyFactor(sheet.getColumnWidth(colPosition), sheet.getZoom())
         // When the sheet or the device is right-to-left, x is instead the column's zoomed left
         // plus the row header width. The array holds x and y as Floats and the column as an Int,
         // so callers must cast each element.
         return arrayOf<Any>((if(workbook.getActiveSheet()?.isRtl() == true || GridUtils.isDeviceRtl(context)) {
             GridUtils.multiplyFactor(sheet.getColumnLeft(colPosition), sheet.getZoom()) + gridMetaData.rowHeaderWidth
        }
        else {
            finalXPos
        })-leftHeaderWidth, GridUtils.multiplyFactor(sheet.getRowTop(rowPosition), sheet.getZoom())+spaceLeftInRow-topHeaderHeight, colPosition)
    }

    /**
     * Delegates to GridViewHelper for the active sheet and returns 0 when there is none;
     * getMinVerticalScroll below works the same way.
     */
    fun getMinHorizontalScroll(): Float {
        workbook.getActiveSheet()?.let {
            return GridViewHelper.getMinHorizontalScroll(it,gridMetaData)
        } ?: return 0F
    }

    fun getMinVerticalScroll(): Float {
        return workbook.getActiveSheet()?.let {
            GridViewHelper.getMinVerticalScroll(it,gridMetaData)
        } ?: 0F
    }

    /**
     * Returns the LiveData's own list when present, so a caller's changes alter shared state
     * without notifying observers. A new empty list is returned when the value is null.
     */
    fun getTemporarySelectionBoxPropArray(): ArrayList<SelectionBoxProperty> {
       return selectionBoxPropList.value as ArrayList<SelectionBoxProperty>? ?: ArrayList()
    }

    /**
     * Asks the sheet list to switch sheets. The callback runs whether or not the switch succeeded
     * and does nothing if there is no active sheet. Listeners first get a null range with the
     * message, so the old selection can be cleared.
     */
    fun gotoOtherSheetRange(sheetId: String?, rng: Range<Any>, doCheckForHiddenRange : Boolean) {
        sheetListViewModel.switchSheet(sheetId, object: SheetSwitchListener {
            override fun onSheetSwitched(isSwitched: Boolean, message: String?) {
                workbook.getActiveSheet()?.let { activeSheet ->
                    var range = rng
                    eventListeners.forEach {
                        it.updateSelectionEvent(null, message )
                    }
                    // A whole-row range outside the viewport's rows scrolls by row, and a
                    // whole-column range outside its columns scrolls by column. Any other range
                    // scrolls only if one of its edges lies outside the viewport. For example, a
                    // whole row at row 100 with viewport rows 0 to 40 goes to scrollToRowRange.
                    if(GridUtils.isRow(activeSheet, range, workbook.getMaxPermittedCols())
                        && (range.startRow < activeSheet.getViewportBoundaries().startRow || range.endRow > activeSheet.getViewportBoundaries().endRow)) {
                        getViewModelScope()?.launch {
                            scrollToRowRange(range, activeSheet)
                        }
                    } else if (GridUtils.isCol(activeSheet, range, workbook.getMaxPermittedRows())
                        && (range.startCol < activeSheet.getViewportBoundaries().startCol || range.endCol > activeSheet.getViewportBoundaries().endCol)) {
                        getViewModelScope()?.launch {
                            scrollToColRange(activeSheet, range)
                        }
                    } else if(!GridUtils.isCol(activeSheet, range, workbook.getMaxPermittedRows())
                        && !GridUtils.isRow(activeSheet, range, workbook.getMaxPermittedCols())) {
                        if(range.startRow < activeSheet.getViewportBoundaries().startRow
                            || range.endRow > activeSheet.getViewportBoundaries().endRow
                            || range.startCol < activeSheet.getViewportBoundaries().startCol
                            || range.endCol > activeSheet.getViewportBoundaries().endCol) {
                            getViewModelScope()?.launch {
                                scrollToRange(range)
                            }
                        }
                    }
                    // The scrolls above are launched and not awaited, so listeners receive the
                    // target range without waiting for the scroll to finish.
                    eventListeners.forEach {
                        it.updateSelectionEvent(range, message)
                    }
                }
            }
        })
    }

    fun gotoRange(range: GotoRange) {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.GotoEvent(range))
        }
    }

    fun hideResizeImage() {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.HideResizeImage)
        }
    }

    @Inject
    open fun iniObservers() {
        searchViewState.searchViewVisibilityState.observeForever {
            if (!it) {
                gridViewSizeList[GridResizeView.FIND_AND_REPLACE] = 0
                updateBottomMargin(GridResizeView.FIND_AND_REPLACE, gridViewSizeList[GridResizeView.SHEET_TABS] ?: 0)
            }
        }
        sheetMenuState.latestSheetMenuAction.observeForever {
            // Choosing COPY from the sheet menu sends RemoveCopyPasteSelection with false.
            if (it == ZSSheetMenuOption.COPY) {
                removeCopyPasteSelection(false)
            }
        }
        editModeViewState.editModeState.observeForever {
            // Only entering edit mode, a pair whose first value is true, asks the grid to update
            // the main selection; leaving edit mode sends nothing.
            if (it.first) {
                updateMainSelectionOnEdit()
            }
        }
        selectionBoxPropList.observeForever {
            updateSelectionBoxListInGrid(it)
        }
    }

    @Inject
    fun initEventListener() {
        zsToolbarViewModel.eventListener.add(object : ZSToolbarViewModel.ToolbarEventListener() {
            override fun onToolBarAnimationEnded(height: Int, updateGrid: Boolean, appBarHt: Int) {
                // Reacts only when the grid is not being updated and the toolbar has ended fully
                // collapsed (0) or at the app bar height. It launches on a fresh Main scope rather
                // than the view model's scope.
                if (!updateGrid && (height == 0 || height == appBarHt)) {
                    CoroutineScope(Dispatchers.Main).launch {
                        toolBarAnimationEnded()
                    }
                }
            }

            override fun onToolBarSizeChanged(height: Int?, updateGrid: Boolean, appBarHt: Int?) {
                // Nothing happens when both heights are known and the toolbar is taller than the
                // app bar. In every other case, updateGrid false makes the grid skip size changes
                // and reset its scrollbars, and true stops the skipping.
                if (appBarHt != null && height != null) {
                    if (height <= appBarHt) {
                        if (!updateGrid) {
                            skipGridSizeChange(true)
                            resetScrollbars()
                        } else {
                            skipGridSizeChange(false)
                        }
                    }
                } else {
                    if (!updateGrid) {
                        skipGridSizeChange(true)
                        resetScrollbars()
                    } else {
                        skipGridSizeChange(false)
                    }
                }
            }
        })
        sheetListViewModel.eventListeners.add(object : ZSSheetListViewModel.EventListener() {
            override fun onPreSwitchRequest() {
                getViewModelScope()?.launch {
                    preSwitchRequest()
                }
            }

            override fun onSwitchRequestComplete(sheetId: String?, isSheetSwitched: Boolean) {
                // The completion step runs only when the sheet actually switched; the pre-switch
                // step always runs.
                if (isSheetSwitched) {
                    getViewModelScope()?.launch {
                        switchRequestComplete()
                    }
                }
            }
        })
    }

    @Inject
    fun initObserver() {
        fetchDataObserver = TaskObserver(fetchDataTask)
    }

    @Inject
    fun initStates() {
        gotoError = gridViewState.gotoError
        isEditMode = editModeViewState.editModeState
        cellEditRange = editModeViewState.cellEditRange
        cellOverLayCheckRange = gridViewState.cellOverlayCheckRange
        isVisible = editModeViewState.isVisible
        gridLayoutMargin = gridViewState.gridLayoutMargin
        selectionBoxPropList = gridViewState.selectionBoxPropList
    }


    /**
     * True until the document-load mode reports that loading has finished.
     */
    fun isSheetLoading(): Boolean {
        return !docLoadMode.onDocLoadingFinished
    }

    /**
     * Uses the list's contains, so it matches by SelectionBoxProperty equality. It gives false
     * when the list is null.
     */
    fun isTemporarySelectionBoxPropAdded(csbProp: SelectionBoxProperty): Boolean {
        return selectionBoxPropList.value?.contains(csbProp) == true
    }

    /**
     * Passes a null app-bar height, so the listener from initEventListener takes its
     * missing-height path and decides only from the toolbar's updateGrid flag.
     */
    fun onAppBarSizeChanged(height: Int?) {
        zsToolbarViewModel.eventListener.forEach { listener ->
            listener.onToolBarSizeChanged(height, zsToolbarViewModel.updateGrid, null)
        }
    }

    fun onGotoErrorAlertAction() {
        // Sets the value synchronously, so it must run on the main thread; showAlertDialog uses
        // postValue instead.
        gridViewState.gotoError.value = -1
    }

    fun refreshAllSelectionBox() {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.RefreshAllSelectionBox)
        }
    }

    fun refreshGridOnBoundaryChange() {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.RefreshGridOnBoundaryChange)
        }
    }

    fun removeActiveRangeSelection() {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.RemoveActiveRangeSelection)
        }
    }

    fun removeCopyPasteSelection(remove: Boolean) {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.RemoveCopyPasteSelection(remove))
        }
    }

    fun removeSelectionBox(selectionBoxProp: SelectionBoxProperty) {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.SelectionBoxRemoveEvent(selectionBoxProp))
        }
    }

    //region selection box operations
    fun removeSelectionBoxView(selectionBoxProp: SelectionBoxProperty) {
        val gridSelectionBoxPropList = gridViewState.selectionBoxPropList
        // The current list is modified in place and posted to the grid state
        val list = (selectionBoxPropList.value as ArrayList<SelectionBoxProperty>?)?.apply {
            remove(selectionBoxProp)
        }
        // postValue hands the value to the main thread later. If several posts happen before that,
        // only the last is delivered, and a null list is posted as null.
        gridSelectionBoxPropList.postValueT(list)
    }
    //endregion

    //region Grid Scroll
    fun resetScrollbars() {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.ResetScrollBarEvent)
        }
    }

    fun scrollPageDown() {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.ScrollPageDown)
        }
    }

    fun scrollPageUp() {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.ScrollPageUp)
        }
    }

    /**
     * The two flags go to the grid unchanged and choose whether it refreshes after scrolling, and
     * whether it does so with a delay.
     */
    fun scrollToSelectionBox(
        selectionBoxProp: SelectionBoxProperty,
        callUpdateGrid: Boolean,
        callUpdateGridWithDelay: Boolean
    ){
        getViewModelScope()?.launch {
            gridChannel.send(
                GridEvent.ScrollToSelectionBoxEvent(
                    selectionBoxProp,
                    callUpdateGrid,
                    callUpdateGridWithDelay
                )
            )
        }
    }

    fun scrollToSelectionBoxEnd(
        selectionBoxProp: SelectionBoxProperty,
        callUpdateGrid: Boolean
    ){
        getViewModelScope()?.launch {
            gridChannel.send(
                GridEvent.ScrollToSelectionBoxEndEvent(
                    selectionBoxProp,
                    callUpdateGrid
                )
            )
        }
    }
    //endregion

    //region Set functions for common properties
    fun setCellEditSelectionBoxProperty(cellEditSelectionBoxProperty: SelectionBoxProperty?) {
        this.cellEditSelectionBoxProperty = cellEditSelectionBoxProperty
    }

    /**
     * Both flags always change together: false gives a resizable, unlocked box, and true gives a
     * locked, non-resizable one. The box is then sent first as a property update and then as a
     * view update.
     */
    fun setSelectionBoxDragEnabled(enabled: Boolean) {
        if (!enabled) {
            mainSelectionBoxProperty.isResizable = true
            mainSelectionBoxProperty.isLocked = false
        } else {
            mainSelectionBoxProperty.isResizable = false
            mainSelectionBoxProperty.isLocked = true
        }
        updateSelectionBoxProperty(mainSelectionBoxProperty)
        ZSLogger.LOGD(
            "CustomSelectionBox",
            "updating selection box type 336 : " + mainSelectionBoxProperty.selectionBoxType
        )
        updateSelectionView(mainSelectionBoxProperty)
    }
    @Inject
    lateinit var gridVie: GridViewState

    private fun showGrid() {
        gridViewState.isGridVisible.postValue(true)
    }

    private fun showFormulaBar() {
        gridViewState.isFormulabarVisible.postValue(true)
    }

    private fun showErrorBar() {
        gridViewState.isErrorBarState.postValue(true)
    }


    /**
     * Unlike setZoomValue, this event also asks the grid to update, and triggerRequest goes with
     * it.
     */
    fun setZoomAndUpdateGrid(zoomVal: Float, triggerRequest: Boolean) {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.SetZoomAndUpdateGrid(zoomVal, triggerRequest))
        }
    }


    fun setZoomValue(zoomVal: Float) {
        getViewModelScope()?.launch { gridChannel.send(GridEvent.SetZoomValue(zoomVal)) }
    }

    fun showAlertDialog(alertMsg: Int) {
        // Uses postValue, so it can be called off the main thread; the value is a message id that
        // the goto-error observers receive.
        gridViewState.gotoError.postValue(alertMsg)
    }


    fun skipGridSizeChange(skipGridSizeChange: Boolean) {
        getViewModelScope()?.launch { gridChannel.send(GridEvent.SkipGridSizeChange(skipGridSizeChange)) }
    }


    /**
     * Posted, so the progress bar changes on the next main-thread pass rather than at once.
     */
    fun toggleSheetLoadProgressBar(show: Boolean) {
        zsProgressIndicatorState.isSheetLoadProgressBarVisible.postValue(show)
    }


    fun updateAllGridBoundaries(value: Boolean, fetchCellData: Boolean) {
        getViewModelScope()?.launch { gridChannel.send(GridEvent.UpdateAllGridBoundaries(value, fetchCellData)) }
    }

    // Applies the orientation change on the main thread after a short delay
    fun updateDelayedOrientationChange(orienChange: Boolean) {
        // The new CoroutineScope is not a child of the view model's scope, so the delayed write is
        // not cancelled with it. Reads within about 100 ms still see the old value.
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            isOrientationChange = orienChange
        }
    }

    /**
     * Calls every registered content listener in order, on the caller's thread.
     */
    fun updateFormulaBarContent() {
        for (contentUpdateListener in contentUpdateListeners) {
            contentUpdateListener.updateContent()
        }
    }

    fun updateFreeze() {
        getViewModelScope()?.launch { gridChannel.send(GridEvent.UpdateFreeze) }

    }

    /**
     * The pair, the ranges to be drawn again and the fetch flag are sent unchanged in one
     * UpdateGrid event.
     */
    fun updateGrid(pairValue: Pair<Boolean, IntArray>?, faultyRange: List<Range<Any>>?, callFetchData: Boolean) {
        getViewModelScope()?.launch { gridChannel.send(GridEvent.UpdateGrid(pairValue, faultyRange, callFetchData)) }
    }

    /**
     * Carries whether the fetch result was null, the fetch kind as an Int and the fetched range.
     */
    fun updateGridOnFetch(isResultNull: Boolean, isFetch: Int, range: Range<Any>?) {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.UpdateGridOnFetch(isResultNull, isFetch, range))
        }
    }

    fun updateGridView(recalculateGrid: Boolean, recalculateSelectionBox: Boolean) {

        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.UpdateGridView(recalculateGrid, recalculateSelectionBox))
        }
    }
    /**
     * Bounds are passed in the order start row, start column, end row, end column.
     */
    fun updateGridArea(startRow : Int, startCol: Int, endRow: Int, endCol:Int) {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.UpdateGridArea(startRow, startCol, endRow, endCol))
        }
    }

    fun updateGridPaint() {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.UpdateGridPaintEvent)
        }
    }

    fun updateHeaderAndGridPaint(){
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.UpdateHeaderAndGridPaintEvent)
        }
    }

    fun updateGridBoundaries() {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.UpdateGridBoundaries)
        }
    }

    fun updateMainSelectionOnEdit() {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.UpdateMainSelectionOnEdit)
        }
    }

    fun updateHeadersVisibility(hide:Boolean, refresh:Boolean = false){
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.HeadersVisibleUpdateEvent(hide,refresh))
        }
    }

    /**
     * Each margin setter copies the current Rect and changes one side, so the other three sides
     * are kept. Int pixels become Floats.
     */
    fun updateGridViewTopMargin(topMargin: Int) {
        gridViewState.gridLayoutMargin.value?.copy(top = topMargin.toFloat()).also {
            gridViewState.gridLayoutMargin.value = it
        }
    }

    fun updateGridViewBottomMargin(bottomMargin: Int) {
        gridViewState.gridLayoutMargin.value?.copy(bottom = bottomMargin.toFloat()).also {
            gridViewState.gridLayoutMargin.value = it
        }
    }

    fun updateGridViewRightMargin(rightMargin: Int) {
        gridViewState.gridLayoutMargin.value?.copy(right = rightMargin.toFloat()).also {
            gridViewState.gridLayoutMargin.value = it
        }
    }

    fun updateGridViewLeftMargin(leftMargin: Int) {
        gridViewState.gridLayoutMargin.value?.copy(left = leftMargin.toFloat()).also {
            gridViewState.gridLayoutMargin.value = it
        }
    }

    /**
     * Both sides are zeroed first, and only one is then set, left taking precedence. Left 24 and
     * right 16 give left 24 and right 0. Each step sets the LiveData, so observers may also see
     * the zeroed margins.
     */
    fun updateLeftRightPadding(left: Int, right:Int){
        updateGridViewLeftMargin(0)
        updateGridViewRightMargin(0)
        if(left > 0){
            updateGridViewLeftMargin(left)
            return
        }
        if(right > 0){
            updateGridViewRightMargin(right)
        }
    }

    fun updateSelectionBox(selectionBoxProp: SelectionBoxProperty){
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.SelectionBoxUpdateEvent(selectionBoxProp))
        }
    }

    fun updateSelectionBoxArray(){
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.SelectionBoxArrayUpdateEvent)
        }
    }


    fun updateSelectionBoxProperty(selectionBoxProp: SelectionBoxProperty){
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.UpdateSelectionBoxProperty(selectionBoxProp))
        }
    }

    fun updateSelectionView(selectionBoxProp: SelectionBoxProperty){
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.UpdateSelectionViewEvent(selectionBoxProp))
        }
    }




    /**
     * Sends the box with a width and a text for the grid to update the box it names.
     */
    fun updateUserPresence(width: Float, text: String, selectionBoxProp: SelectionBoxProperty){
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.UpSelectionBoxUpdateEvent(selectionBoxProp, width, text))
        }

    }

    /**
     * Every call overwrites the navigation-bar height, so omitting navigationHt stores 0 for it.
     * An IME height is only recorded. When the IME closes, height 0, the margin is recomputed as
     * for the sheet tabs, but only while the sheet list is visible.
     */
    open fun updateViewHeight(view: GridResizeView, height: Int, navigationHt: Int = 0){
        gridViewSizeList[view] = height
        gridViewSizeList[GridResizeView.NAVIGATION_BAR] = navigationHt
        if(view == GridResizeView.IME){
            if(height == 0){
                //ime visibility is 0
                if(sheetListViewState.isVisible.value == true){
                    updateBottomMargin(GridResizeView.SHEET_TABS)
                }
            }
        }else{
            // Every other view recomputes the margin from its own case in updateBottomMargin,
            // using the heights just stored.
            updateBottomMargin(view)
        }
    }

    /**
     * Sends the reload event with no data.
     */
    fun updateViewOnReload() {
        getViewModelScope()?.launch {
            gridChannel.send(GridEvent.UpdateViewOnReload)
        }
    }

}
