/*
 * Connects the grid view widget to the view model and the workbook's active sheet: it pushes grid
 * metadata into the layout, turns view-model LiveData changes into repaints and margin updates,
 * and turns scroll and selection requests into layout calls and data fetches. The usual path is a
 * layout change, then the layout's GridMetrics copied into the active sheet's viewport boundaries,
 * then getCellData sending those boundaries to the view model's fetch. The shared state is the
 * lateinit gridViewLayout, assigned by injectOnDrawListener. Every member that touches it needs
 * that assignment first, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.zoho.sheet.android.reader.feature.grid

import android.os.Bundle
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.zoho.grid.android.zgridview.GridViewLayout
import com.zoho.grid.android.zgridview.data.range.GRange
import com.zoho.grid.android.zgridview.listener.DrawTestListener
import com.zoho.sheet.android.base.ZSBaseView
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.reader.feature.FetchDataUtil
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl
import com.zoho.sheet.android.reader.feature.grid.data.SheetMetaDataImpl
import com.zoho.sheet.android.reader.feature.grid.helper.GridViewHelper
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetMenuOption
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode
import com.zoho.sheet.android.reader.task.fetchdata.FetchDataTask
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.idlingresource.SimpleIdlingResource
import com.zoho.sheet.android.viewer.R

import javax.inject.Inject
import javax.inject.Named

import androidx.compose.ui.geometry.Rect as SourceRect

import app.grid.selection2.SelectionBoxProperty

import app.grid4.GridHandlers

import app.layout2.GridMetrics

/*
This presenter interacts with and updates the grid UI.
 */
@ActivityScope
class GridViewPresenter @Inject constructor(owner: LifecycleOwner, viewModel: GridViewViewModel) : ZSBaseView<GridViewViewModel>(owner, viewModel){

    /**
     * Serves both as the lifecycle owner for every LiveData observer registered here and as the
     * source of the grid view through findViewById.
     */
    @Inject
    lateinit var activity: AppCompatActivity
    @Inject
    lateinit var gridMetaData: GridMetaDataImpl
    @Inject
    lateinit var sheetMetaData: SheetMetaDataImpl
    @Inject
    lateinit var formulaEditMode: FormulaEditMode
    @Inject
    lateinit var gridDataHandlerContainer: GridHandlers
    /**
     * Read only through getResourceId, which returns its current text with toString.
     */
    @Inject
    @Named
    lateinit var rid: StringBuffer
    /**
     * Assigned in injectOnDrawListener from the activity's view hierarchy, not injected.
     */
    lateinit var gridViewLayout: GridViewLayout
    /**
     * Holds the constructor's view model in a mutable property that the rest of this class reads.
     */
    var viewModel = viewModel

    /**
     * Observer registered on the fetch data tasks; it takes no action on change.
     */
    private val fetchdataActionObserver: Observer<FetchDataTask> = object : Observer<FetchDataTask>{
        override fun onChanged(t: FetchDataTask) {

        }

    }


    /**
     * An active touch handler counts as scrolling; onCompleteAction uses this to skip its redraw
     * mid-gesture.
     */
    private fun isScrolling() : Boolean{
        return gridViewLayout.isTouchHandlerActive()
    }

    override fun init() {
        // Bound to the activity's lifecycle; onDestroy removes it by this same observer instance.
        viewModel.fetchDataObserver.observe(activity, fetchdataActionObserver)
        // Gives the layout the injected grid metadata, sheet metadata and handler container;
        // initViews repeats this call after clearing the painting.
        gridViewLayout.setGridData(gridMetaData, sheetMetaData, gridDataHandlerContainer)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes the fetch observer before the grid data is cleared, so a late fetch notification
        // cannot reach a layout with no data.
        viewModel.fetchDataObserver.removeObserver(fetchdataActionObserver)
        viewModel.sheetMenuState.latestSheetMenuAction.removeObservers(owner)
        viewModel.cellOverLayCheckRange.removeObservers(owner)
        viewModel.gridLayoutMargin.removeObservers(owner)
        // Runs before super.onDestroy, so the layout drops its data while the base view still
        // holds this presenter's state.
        gridViewLayout.clearGridData()
        super.onDestroy(owner)
    }

    /**
     * Helper method responsible to add listener for any action that need to be performed
     * on grid layout.
     */
    @Inject
    fun injectLiveDataObservers(){
        // Only the COPY menu action causes a response: a repaint plus a formula bar refresh. Every
        // other sheet menu option is ignored here.
        viewModel.sheetMenuState.latestSheetMenuAction.observe(activity, Observer<ZSSheetMenuOption> {
            if (it==ZSSheetMenuOption.COPY){
                this.updateGridPaint()
            }
        })
        viewModel.cellOverLayCheckRange.observe(activity, Observer<Range<SelectionProps>> {
            // A null range posted to the LiveData is skipped, so only a concrete range triggers
            // the overlay repaint.
            it?.also { it ->
                redrawCellOverlayCells(it)
            }
        })
        viewModel.gridLayoutMargin.observe(activity, Observer<SourceRect>  { h ->
            val lp = gridViewLayout.layoutParams as RelativeLayout.LayoutParams
            // The float Rect sides are truncated by toInt, so a top of 56.7 becomes a 56 pixel
            // margin, while the toolbar height below keeps the full 56.7.
            lp.topMargin = h.top.toInt()
            lp.leftMargin = h.left.toInt()
            lp.rightMargin = h.right.toInt()
            lp.bottomMargin = h.bottom.toInt()
            gridViewLayout.layoutParams = lp
            gridMetaData.setToolbarHeight(h.top)
        })
    }

    /**
     * They key injection to inject the viewModel elements into grid presenter.
     * This is responsible to inject the selectionBoxProp from grid layout file
     * onto the viewModel for listeners to act accordingly.
     */
    @Inject
    fun initMainSelectionBoxProperty(){
        // Needs gridViewLayout already assigned; it publishes the layout's main selection box
        // property on the view model, where listeners read it.
        viewModel.mainSelectionBoxProperty = gridViewLayout.mainSelectionBoxProp
    }

    /**
     * This method taps into the drawTestListener for onDraw of canvas triggered.
     * onStart : the method called when the canvas start the drawing  = SimpleIdlingResource().increment("GridViewPresenter : Draw OnStart ")
     * onEnds : the method called when the canvas completes the drawing  = SimpleIdlingResource().decrement("GridViewPresenter : Draw OnEnd ")
     */
    @Inject
    fun injectOnDrawListener(){
        // The activity's content view must already contain gridview_layout when this injection
        // runs.
        gridViewLayout = activity.findViewById<GridViewLayout>(R.id.gridview_layout)
        gridViewLayout.setDrawTestListener(object : DrawTestListener{
            override fun onDrawStart() {
                // Each draw start calls increment and each draw end calls decrement, so a finished
                // draw leaves the idling count where it began and instrumentation tests wait while
                // a draw is in progress.
                SimpleIdlingResource().increment("GridViewPresenter : Draw OnStart ")
            }

            override fun onDrawEnd() {
                SimpleIdlingResource().decrement("GridViewPresenter : Draw OnEnd ")
            }

        })
    }

    internal fun invalidateGridView(){
        gridViewLayout.redraw()
    }

    fun getCellData(enableTimer: Boolean = true) {
        // The counter is global in FetchDataUtil. Copying it into a local right after the
        // increment tags this request with its own number, so later increments do not change it.
        FetchDataUtil.fetchDataCounter = FetchDataUtil.fetchDataCounter + 1 //increment fetch data counter
        // The refresh flag is passed as a string: "false" while a formula is being edited, "true"
        // otherwise.
        val refreshState = if (formulaEditMode.isFormulaEditMode) "false" else "true"
        val fetchDataCounter = FetchDataUtil.fetchDataCounter
        // getViewportBoundaries first syncs the layout's metrics into the sheet. With no active
        // sheet it returns null and the fetch is skipped.
        this.getViewportBoundaries()?.let { viewModel.fetchDataAction(refreshState, fetchDataCounter, it , enableTimer) }
        // Sparkline callbacks run whether or not the cell fetch above took place.
        viewModel.viewPresenterCallbacks.forEach {
            it.fetchSparklineData()
        }
    }


    /**
     * Repaints the cells on the start row that are covered by overlay content near the given cell.
     * It scans right, then left, and stops in each direction at the first cell whose overlay
     * source is -1. Null content is passed over without stopping, and each cell with a source is
     * repainted on its own through updateGridArea.
     */
    fun redrawCellOverlayCells(actCell: Range<SelectionProps>?) {
        if (actCell !=null) {
            var redrawCancelled = false
            // last column read from an overlay source, -1 once a cell without a source is met
            var endCol = -1
            // last valid overlay source column
            var startCol = -1
            // The rightward scan covers startCol+1 up to colCount-1. A start column at or beyond
            // colCount skips it entirely.
            if (actCell.startCol < gridMetaData.colCount) {
                for (col in actCell.startCol + 1 until gridMetaData.colCount) {
                    val cellContent: CellContent? = viewModel.workbook.getActiveSheet()?.getCellContent(actCell.startRow, col)
                    if (cellContent != null) {
                        // The overlay source is looked up with a "row:col" key, for example "4:7"
                        // for row 4, column 7.
                        endCol = cellContent.getCellOverLaySourceVal("${actCell.startRow}:${col}")
                        if (endCol == -1) {
                            break
                        }
                        updateGridArea(actCell.startRow , col , actCell.startRow , col )
                        redrawCancelled = true
                        startCol = endCol
                    }
                }
            }
            // The leftward scan runs from startCol-1 down to column 0 and reuses endCol and
            // startCol, so after both scans they hold the values last written by either one.
            if (actCell.startCol > 0) {
                for (i in actCell.startCol - 1 downTo 0) {
                    val cellContent: CellContent? = viewModel.workbook.getActiveSheet()?.getCellContent(actCell.startRow, i)
                    if (cellContent != null) {
                        endCol = cellContent.getCellOverLaySourceVal("${actCell.startRow}:$i")
                        if(endCol==-1)
                            break
                        updateGridArea(actCell.startRow , i , actCell.startRow , i )
                        redrawCancelled = true
                        startCol = endCol
                    }
                }
            }
            // Runs only if some neighbour was repainted. Example: start column 2, where column 3
            // reports source 2, column 4 reports -1 and no left cell has content. Column 3 is
            // repainted, startCol ends as 2 and endCol as -1, so column 2 is repainted by both
            // branches.
            if(redrawCancelled){
                if(startCol!=-1) {
                    updateGridArea(actCell.startRow , startCol , actCell.startRow , startCol )
                }
                if(endCol!=actCell.startCol){
                    updateGridArea(actCell.startRow , actCell.startCol , actCell.startRow , actCell.startCol )
                }
            }
        }
    }




    fun clearPainting() {
        gridViewLayout.updateGridLayout()
    }

    fun addHorScroll(x: Float): Float {
        // Delegates to the layout's mapping of a horizontal coordinate; the name does not reflect
        // any scroll being applied here.
        return gridViewLayout.mapXToCell(x)
    }

    fun addVerScroll(y: Float): Float {
        return gridViewLayout.mapYToCell(y)
    }

    fun refreshGridOnBoundaryChange() {
        gridViewLayout.recalculateGrid()
    }

    fun stopScrolling() {
        gridViewLayout.resetTouchHandler()
    }

    fun scrollPageUp() {
        // Each boundary is read from the active sheet separately and defaults to 0 when there is
        // no active sheet.
        var startRow = viewModel.workbook.getActiveSheet()?.getViewportBoundaries()?.startRow ?: 0
        val startCol = viewModel.workbook.getActiveSheet()?.getViewportBoundaries()?.startCol ?: 0
        var endRow = viewModel.workbook.getActiveSheet()?.getViewportBoundaries()?.endRow ?: 0
        // Moves up by one viewport height. Start 20 and end 50 give 20 - 30 = -10, which is
        // clamped to 0.
        startRow = startRow - (endRow - startRow)
        if (startRow < 0)
            startRow = 0
        scrollToCell(startRow, startCol, false)
    }

    fun scrollPageDown() {
        var startRow = viewModel.workbook.getActiveSheet()?.getViewportBoundaries()?.startRow ?: 0
        var endRow = viewModel.workbook.getActiveSheet()?.getViewportBoundaries()?.endRow ?: 0
        val startCol = viewModel.workbook.getActiveSheet()?.getViewportBoundaries()?.startCol ?: 0
        // Moves down by one viewport height plus one row. Start 20 and end 50 give 50 + 30 + 1 =
        // 81.
        endRow = endRow + (endRow - startRow)
        endRow++
        if (endRow > viewModel.workbook.getMaxPermittedRows() - 1)
            endRow = viewModel.workbook.getMaxPermittedRows() - 1

        // Scrolls by selecting the target row in the current first column, which also triggers a
        // fetch.
        scrollToCell(endRow, startCol, false)
    }

    fun scrollToSelectionBox(selectionBoxProp: SelectionBoxProperty?, callUpdateGrid: Boolean, callUpdateGridWithDelay: Boolean = true) {
        // While an orientation change is pending, the given selection is not applied; the restored
        // layout state is used instead.
        if(!viewModel.isOrientationChange) {
            if(selectionBoxProp != null) {
                val rangeArray: IntArray
                val range: GRange<*>? = selectionBoxProp.range
                // The array order is startRow, startCol, endRow, endCol, the same order
                // updateGridArea uses; a null range yields all zeros.
                rangeArray = intArrayOf(
                    range?.startRow ?: 0,
                    range?.startCol ?: 0,
                    range?.endRow ?: 0,
                    range?.endCol ?: 0
                )
                gridViewLayout.applySelectionRange(selectionBoxProp, rangeArray)
            }
        }

        // Boundaries are synced before updateAfterRotation and the fetch, so both see the current
        // layout position.
        updateViewportBoundaries()
        if(viewModel.isOrientationChange){
            updateAfterRotation()
            // The flag is cleared here, so only the first call after a restore takes the rotation
            // path.
            viewModel.isOrientationChange = false

        }

        if(callUpdateGrid)
            getCellData(callUpdateGridWithDelay)

        viewModel.viewPresenterCallbacks.forEach {
            it.scrollToSelectionBox()
        }
    }

    fun scrollToSelectionBoxEnd(selectionBox: SelectionBoxProperty?, callUpdateGrid: Boolean){
        // The local copy shadows the argument. When no rotation is pending and a box is given, the
        // fetch decision comes from isRangeSelectable against the sheet's active range instead of
        // the caller's value.
        var callUpdateGrid : Boolean = callUpdateGrid
        if(!viewModel.isOrientationChange) {
            if(selectionBox != null){
                callUpdateGrid = gridViewLayout.isRangeSelectable(selectionBox, GridViewHelper.getRangeArray(viewModel.workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()))
            }
        }
        else{
            // On the rotation path the selection box is ignored, and the caller's callUpdateGrid
            // stands.
            updateAfterRotation()
            viewModel.isOrientationChange = false
        }

        updateViewportBoundaries()

        if(callUpdateGrid)
            getCellData()

        viewModel.viewPresenterCallbacks.forEach {
            it.scrollToSelectionBoxEnd()
        }
    }

    fun scrollToCell(row: Int, col: Int, callOnTap : Boolean) {

        // getCellData runs with its timer enabled by default; callOnTap is not read in this
        // method.
        gridViewLayout.selectCell(row, col)
        getCellData()
        viewModel.viewPresenterCallbacks.forEach {
            it.scrollToCell()
        }
    }

    private fun setViewportBoundaries(viewportBoundaries: GridMetrics) {
        val activeSheet = viewModel.workbook.getActiveSheet()
        if(activeSheet != null) {
            // While the sheet loads, its stored scroll positions are pushed into the layout before
            // they are overwritten below. Reversing this order would replace them with the
            // layout's current metrics first.
            if(viewModel.isSheetLoading()) {
                updatePersistedPositions(activeSheet.getViewportBoundaries())
            }
            // Each GridMetrics field is copied into the matching ViewportBoundaries slot exactly
            // as mapped here, for example count becomes endRow and width becomes endCol. Changing
            // either side requires keeping this mapping in step.
            activeSheet.getViewportBoundaries().startRow = viewportBoundaries.index
            activeSheet.getViewportBoundaries().startCol = viewportBoundaries.columns
            activeSheet.getViewportBoundaries().endRow = viewportBoundaries.count
            activeSheet.getViewportBoundaries().endCol = viewportBoundaries.width
            activeSheet.getViewportBoundaries().freezeEndCol = viewportBoundaries.paddingTop
            activeSheet.getViewportBoundaries().freezeStartCol = viewportBoundaries.padding
            activeSheet.getViewportBoundaries().freezeStartRow = viewportBoundaries.marginStart
            activeSheet.getViewportBoundaries().freezeEndRow = viewportBoundaries.marginEnd
            activeSheet.getViewportBoundaries().horizontalScroll = viewportBoundaries.scaleX
            activeSheet.getViewportBoundaries().verticalScroll = viewportBoundaries.scaleY
            activeSheet.getViewportBoundaries().horizontalFreezeScroll = viewportBoundaries.opacity
            activeSheet.getViewportBoundaries().verticalFreezeScroll = viewportBoundaries.density
            // Pane bounds go into the sheet's cached viewport boundaries, separate from the live
            // boundaries set above.
            activeSheet.getCachedViewportBoundaries().startColPane = viewportBoundaries.rows
            activeSheet.getCachedViewportBoundaries().startRowPane = viewportBoundaries.offset
            activeSheet.getCachedViewportBoundaries().endColPane = viewportBoundaries.depth
            activeSheet.getCachedViewportBoundaries().endRowPane = viewportBoundaries.height
            activeSheet.getCachedViewportBoundaries().freezeEndRowPane = viewportBoundaries.spanCount
            activeSheet.getCachedViewportBoundaries().freezeEndColPane = viewportBoundaries.end
            activeSheet.getCachedViewportBoundaries().freezeStartRowPane = viewportBoundaries.radius
            activeSheet.getCachedViewportBoundaries().freezeStartColPane = viewportBoundaries.start
        }

    }

    private fun updatePersistedPositions(viewportBoundaries: ViewportBoundaries) {
        // The arguments are passed as vertical, horizontal, vertical freeze, then horizontal
        // freeze scroll.
        gridViewLayout.scrollTo(viewportBoundaries.verticalScroll,
            viewportBoundaries.horizontalScroll,
            viewportBoundaries.verticalFreezeScroll,
            viewportBoundaries.horizontalFreezeScroll
        )
    }

    fun updateFormularBarContent() {
        viewModel.updateFormulaBarContent()
    }

    fun updateAfterRotation() {
        // The order is: restore layout state, redraw, then recalculate selection boxes, invalidate
        // and refresh the formula bar.
        updateGridBoundaries()
        updateGridInfo()
        updateGridView()
    }

    private fun updateGridInfo() {
        gridViewLayout.redraw()
    }

    fun updateGridView() {
        updateAllSelectionBoxView()
        invalidateGridView()
        updateFormularBarContent()
    }

    fun updateGridArea(startRow: Int, startCol: Int, endRow: Int, endCol: Int) {
        // Passes a single rectangle as a four-int array; equal start and end values mark one cell,
        // as redrawCellOverlayCells uses it.
        gridViewLayout.selectRanges(intArrayOf(startRow, startCol, endRow, endCol))
    }

    fun updateGridPaint() {
        invalidateGridView()
        updateFormularBarContent()
    }

    fun updateGridBoundaries() {
        gridViewLayout.restoreState()
    }

    fun updateVerticalScroll(verticalScroll: Float) {
        gridViewLayout.scrollVertically(verticalScroll)
    }

    fun updateBitmapCacheRange(currCacheRange: Range<*>?) {
        // The cache range is converted to the same four-int array form through GridViewHelper.
        gridViewLayout.loadCacheRange(GridViewHelper.getRangeArray(currCacheRange))
    }

    /**
     * Restores the layout and refreshes the view in every case; a true value also starts a fetch
     * of cell data.
     */
    fun updateGridBoundaries(value: Boolean) {
        ZSLogger.LOGD(GridViewPresenter::class.java.simpleName,"updateGridBoundaries : $value")
        updateGridBoundaries()
        ZSLogger.LOGD(GridViewPresenter::class.java.simpleName,"updateGridBoundaries before updateGridView call : $value")
        updateGridView()
        if (value){
            getCellData()
        }
    }

    /**
     * The returned object is the active sheet's own boundaries after syncing, so callers read the
     * values just copied from the layout.
     */
    fun getViewportBoundaries(): ViewportBoundaries? {
        updateViewportBoundaries()
        val activeSheet = viewModel.workbook.getActiveSheet()
        if(activeSheet != null)
            return activeSheet.getViewportBoundaries()
        return null
    }

    fun updateAllSelectionBoxView() {
        gridViewLayout.recalculateGrid()
    }

    fun updateFreeze() {
        gridViewLayout.clearCanvas()
    }

    fun invalidateView() {
        gridViewLayout.notifyDataReady()
        updateFormularBarContent()
    }

    val workBook: Workbook
        get() = viewModel.workbook

    fun hideHeaders(hideHeaders: Boolean, refresh: Boolean) {
        gridViewLayout.updateHeaders(hideHeaders, refresh)
        // Only a refreshing header change fetches data; the formula bar is refreshed either way.
        if(refresh){
            getCellData()
        }
        updateFormularBarContent()
    }

    val freezedPane: Int
        get() {
            // Recomputed from the active sheet on every read.
            return GridViewHelper.getFreezedPane(viewModel.workbook.getActiveSheet())
        }

    fun initViews() {
        // Clears the painting before re-attaching the grid data, then asks the cell image view
        // model to refresh its data.
        clearPainting()
        gridViewLayout.setGridData(gridMetaData, sheetMetaData, gridDataHandlerContainer)
        viewModel.cellImageViewModel.refreshData()
    }

    //Checks if range falls under hidden area.
    fun checkForHidden(sheetId: String?, rng: Range<*>): Boolean {
        //Checks if currentsheet is hidden
        val sheet = viewModel.workbook.getSheet(sheetId)
        // An unknown sheet id leaves sheet null, so both checks are skipped and the method returns
        // false.
        if (sheet != null && sheet.isHidden()) {
            return true
        }

        //Checks if range is within an already hidden area
        if (sheet != null) {
            // The range must have an ordered form; a null one throws NullPointerException through
            // the !! operator.
            val orderedRange = rng.orderedRange!!
            // && binds tighter than ||, so this reads as (single row and that row hidden) or
            // (single column and that column hidden).
            if (orderedRange.rowSpan == 0 && sheet.isRowHidden(orderedRange.startRow) || orderedRange.colSpan == 0 && sheet.isColumnHidden(
                    orderedRange.startCol)
            ) {
                return true
            }
            // For a multi-cell range, the result is true if every row in the span is hidden, or if
            // every column is. Rows 3..5 all hidden give true even when the columns are visible.
            if (orderedRange.rowSpan > 0 || orderedRange.colSpan > 0) {
                var allrHid = true
                var allcHid = true
                for (i in orderedRange.startRow..orderedRange.endRow) {
                    if (sheet.isRowHidden(i) == true) {
                        allrHid = allrHid && true
                    } else {
                        allrHid = false
                    }
                }
                if (allrHid == true) return true
                for (i in orderedRange.startCol..orderedRange.endCol) {
                    if (sheet.isColumnHidden(i) == true) {
                        allcHid = allcHid && true
                    } else {
                        allcHid = false
                    }
                }
                if (allcHid == true) return true
            }
        }
        return false
    }

    val rowLayoutWidth: Float
        get() = gridMetaData.rowHeaderWidth
    val colLayoutHeight: Float
        get() = gridMetaData.colHeaderHeight

    fun getResourceId(): String {
        return rid.toString()
    }

    fun getMainSelectionBoxProperty(): SelectionBoxProperty {
        return gridViewLayout.mainSelectionBoxProp
    }

    fun updateViewportBoundaries() {
        val viewportBoundaries: GridMetrics = gridViewLayout.viewportBoundaries
        setViewportBoundaries(viewportBoundaries)
    }



    val minHorizontalScroll: Float
        get() = if (viewModel.workbook.getActiveSheet() != null)
        GridViewHelper.getMinHorizontalScroll(viewModel.workbook.getActiveSheet()!!, gridMetaData)
    else 0f


    val minVerticalScroll: Float
        get() = if (viewModel.workbook.getActiveSheet() != null) GridViewHelper.getMinVerticalScroll(
            viewModel.workbook.getActiveSheet()!!,
            gridMetaData
        ) else 0f

    override fun onNetworkDisconnected() {
        super.onNetworkDisconnected()
        // The layout is reset on disconnect only for workbooks that are not in offline mode.
        if(!workBook.isOffline()){
            hideResizeImg()
        }
    }

    fun hideResizeImg(){
        gridViewLayout.reset()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Any non-null saved bundle marks an orientation change. The scroll methods then apply
        // updateAfterRotation once and clear the flag.
        viewModel.isOrientationChange = savedInstanceState != null
    }

    override fun onResume(owner: LifecycleOwner) {
        // The layout is told its data is ready before the base class resumes.
        gridViewLayout.notifyDataReady()
        super.onResume(owner)
    }

    /**
     * Every hook has an empty default, so subclasses override only what they need. They run after
     * the grid work in getCellData, scrollToCell, scrollToSelectionBox and
     * scrollToSelectionBoxEnd.
     */
    abstract class GridViewPresenterCallbacks {
        open fun fetchSparklineData() {

        }

        open fun scrollToCell() {

        }

        open fun scrollToSelectionBox() {

        }

        open fun scrollToSelectionBoxEnd() {

        }
    }


    fun onCompleteAction(){
        // Skips the redraw while a touch gesture is active. The sheet-load progress bar is hidden
        // in both cases.
        if(!isScrolling()) {
            updateGridInfo()
        }
        viewModel.toggleSheetLoadProgressBar(false)
        ZSLogger.LOGD("tag ResponseQueue ", "dequeue updateGrid Fetchdata >> updateData after onData ")
    }

    interface ContentUpdateListeners{
        fun updateContent()
    }

}
