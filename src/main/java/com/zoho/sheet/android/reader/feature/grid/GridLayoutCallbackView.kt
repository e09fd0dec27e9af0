/*
 * Receives the grid widget's callbacks for touch, tap, scroll, scale and resize, and routes each
 * one to the view model, grid presenter, grid manager, OLE presenter view model and registered
 * edit listeners. Setup runs in a fixed order. Dagger calls initStateObservers after field
 * injection; it finds the GridViewLayout and collects gridEventFlow while the owner is STARTED. An
 * IniViewsEvent then runs initViews, which registers this object as the grid listener before
 * initView sets up selection and drawing state. Most callbacks share
 * viewModel.mainSelectionBoxProperty and the two onEditListener lists, and each list entry is
 * notified only for the OnEditListener subtypes it implements.
 */
package com.zoho.sheet.android.reader.feature.grid

import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.grid.android.zgridview.GridViewLayout
import com.zoho.grid.android.zgridview.listener.GridDataListener
import com.zoho.sheet.android.base.ZSBaseView
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.type.ole.Image
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel
import com.zoho.sheet.android.reader.feature.selection.OnEditListener
import com.zoho.sheet.android.reader.feature.selection.SelectionView
import com.zoho.sheet.android.reader.feature.selection.type.impl.RangeSelectionImpl
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

/**
 * One instance exists per activity scope; it implements GridDataListener so the grid layout can
 * call it directly once initViews has registered it.
 */
@ActivityScope
open class GridLayoutCallbackView @Inject constructor(
    val owner: LifecycleOwner,
    private val viewModel: GridLayoutCallbackViewModel
): ZSBaseView<GridLayoutCallbackViewModel>(owner,viewModel),
    GridDataListener {

    /**
     * Set only in initStateObservers; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gridViewLayout : GridViewLayout

    @Inject
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var gridViewPresenter: GridViewPresenter

    @Inject
    lateinit var gridViewViewModel: GridViewViewModel

    @Inject
    lateinit var gridViewManager: GridViewManager

    @Inject
    lateinit var olePresenterViewModel: ZSOlePresenterViewModel

    @Inject
    lateinit var selectionView : SelectionView

    @Inject @Named
    lateinit var rid: StringBuffer

    /**
     * Holds entries of any type; every dispatch filters them with an `is` check against one
     * OnEditListener subtype, so entries that match no subtype are never called.
     */
    var onEditListener = mutableListOf<Any>()

    /**
     * Works in this order: update the freeze state, repair or create the active selection, pick
     * the selection type, notify listeners, then refresh boundaries, image holders and
     * translucency.
     */
    private fun initView(fetchCellData: Boolean) {
        gridViewPresenter.updateFreeze()
        val activeRange = viewModel.getActiveRange()
        val activeSheet = viewModel.workbook.getActiveSheet()
        // Runs only when the view model has no active range; it then rebuilds one from the sheet's
        // stored active cell range.
        if(activeRange == null) {
            var activeCellRange = activeSheet?.getActiveInfo()?.getActiveCellRange()
            if(activeCellRange != null) {
                // When the start row is hidden, the range moves to the next visible row. For
                // example, if row 5 is hidden and row 7 is the next visible row, the range covers
                // row 7 from startCol to endCol, with the active cell at (7, startCol). Because
                // this is an else-if, only the row is moved when both the row and the column are
                // hidden.
                if(activeSheet?.isRowHidden(activeCellRange.startRow) == true) {
                    val nextVisibleRow = activeSheet.getNextVisibleRow(activeCellRange.startRow)
                    activeSheet.getActiveInfo().setActiveCellRange(
                        RangeImpl(
                            nextVisibleRow,
                            activeCellRange.startCol,
                            nextVisibleRow,
                            activeCellRange.endCol
                        ),
                        nextVisibleRow,
                        activeCellRange.startCol
                    )
                    // The range is read again so that the selection added below uses the moved
                    // range rather than the stale local copy.
                    activeCellRange = activeSheet.getActiveInfo().getActiveCellRange()
                } else if(activeSheet?.isColumnHidden(activeCellRange.startCol) == true){
                    val nextVisibleColumn = activeSheet.getNextVisibleColumn(activeCellRange.startCol)
                    activeSheet.getActiveInfo().setActiveCellRange(RangeImpl( activeCellRange.startRow, nextVisibleColumn,
                        activeCellRange.endRow, nextVisibleColumn),
                        activeCellRange.startRow,
                        nextVisibleColumn)
                    activeCellRange = activeSheet.getActiveInfo().getActiveCellRange()
                }
                // The selection added here comes from getExtendedRange over the corrected bounds,
                // not from the raw active cell range.
                activeSheet?.addSelection(activeSheet.getExtendedRange((activeCellRange as Range<SelectionProps>).startRow, activeCellRange.startCol, activeCellRange.endRow, activeCellRange.endCol) as Range<SelectionProps>)
            }
        }
        // The range is read again after the possible addSelection call; it may still be null, and
        // listeners below are then called with null.
        val active = activeSheet?.getActiveInfo()?.getActiveRange()
        if(active != null){
            val rowView = active?.let { GridUtils.isRow(activeSheet, it,viewModel.workbook.getMaxPermittedCols())  }
            val colView = active?.let { GridUtils.isCol(activeSheet, it,viewModel.workbook.getMaxPermittedRows())  }
            // If the range passes the row check, the type is ROW_HEADER; if it passes the column
            // check, COLUMN_HEADER; otherwise CELL_SELECT. The next line replaces the type with
            // SHEET_SELECT when both checks pass.
            var `object` = if(rowView == true) ZSheetConstants.ROW_HEADER else if(colView == true) ZSheetConstants.COLUMN_HEADER else ZSheetConstants.CELL_SELECT
            `object` = if(rowView == true && colView == true) ZSheetConstants.SHEET_SELECT else `object`

            // The `!!` throws when there is no sheet or the sheet has no associated name.
            val name = viewModel.getSheet()?.getAssociatedName()!!
            val workbook = viewModel.workbook
            val controllerObj = RangeSelectionImpl(
                    workbook, name,
                    `object`,
                    false,
                    true
              )
                ZSLogger.LOGD("ControllerObj","129 :  "+controllerObj)
                selectionView.selectionController = controllerObj
                // The selection box array is rebuilt after the controller is replaced, so it
                // reflects the new controller.
                viewModel.gridViewViewModel.updateSelectionBoxArray()

            viewModel.mainSelectionBoxProperty.selectionType = `object`
        }

        // The local list and the view model's list each get the AfterInitView callback with the
        // same two ranges.
        onEditListener.forEach {
            if(it is OnEditListener.AfterInitView){
                it.onInitView(active,viewModel.getActiveCellRange())
            }
        }

        viewModel.onEditListener.forEach {
            if(it is OnEditListener.AfterInitView){
                it.onInitView(active,viewModel.getActiveCellRange())
            }
        }

        viewModel.getSheet()?.getAssociatedName()?.let { viewModel.workbook?.setIsVisited(it) }


        // Box dragging is turned off in find, range-selector and OCR modes; nothing in this method
        // turns it back on.
        if(viewModel.findMode.isVisible || viewModel.rangeSelectorMode.isVisible || viewModel.ocrMode.isUnderOcrMode) gridViewManager.setSelectionBoxDragEnabled(false)


        // fetchCellData is true when this runs from the flow event, because initViews defaults it.
        gridViewManager.updateGridBoundaries(
            value = true, fetchCellData = fetchCellData
        )

        viewModel.getSheet()?.let {
            olePresenterViewModel.initializeImageHolders(it.getImages() as List<Image>, it.getChartList())
        }
        // Images and charts drawn over the grid get the value 25 in formula edit, multi-selection
        // or range-selector mode, and 255 in any other mode.
        if (viewModel.formulaEditMode.isFormulaEditMode || viewModel.multiSelectionMode.isVisible || viewModel.rangeSelectorMode.isVisible){
            olePresenterViewModel.toggleVisibleViewsTranslucency(25)
        }
        else  olePresenterViewModel.toggleVisibleViewsTranslucency(255)
    }


    /**
     * Dagger calls injected methods after field injection, so activity and viewModel are ready
     * here.
     */
    @Inject
    fun initStateObservers() {
        gridViewLayout = activity.findViewById(R.id.gridview_layout) as GridViewLayout
        // This is neccessary so that these flow are subcribed only when the lifecycleowner is started
        // for example when minimize the app most of the flow get canceled here
        // and get activated on start (according to the flow)
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.gridEventFlow.collect{
                    when(it) {
                        // IniViewsEvent is the only event handled; it calls initViews with its
                        // default, which fetches cell data.
                        GridLayoutCallbackViewModel.GridEvent.IniViewsEvent -> {
                            initViews()
                        }
                    }
                }
            }
        }

    }

    /**
     * Call this, not initView directly, so that the grid listener is registered before the state
     * is rebuilt; pass false to skip fetching cell data.
     */
    fun initViews(fetchCellData: Boolean = true) {
        gridViewLayout.setGridListener(this as GridDataListener)
        initView(fetchCellData)
    }


    override fun init() {}



    override fun onDoubleTap() {

    }

    /**
     * The view model's top-view handler decides whether the down event is consumed.
     */
    override fun onDown(e:MotionEvent):Boolean {
        return viewModel.dispatchTopViewOnDownEvent(e);
    }

    override fun onDragStart() {

    }

    /**
     * Only the first matching branch runs, checked in this order: range-selector or formula edit,
     * then cell edit with an edit box, then a pending orientation change, then an enabled main
     * selection box. The header repaint and the GridSizeChanged listeners run in every case.
     */
    override fun onGridSizeChanged() {
        if (viewModel.rangeSelectorMode.isVisible || viewModel.formulaEditMode.isFormulaEditMode) {
            gridViewPresenter.updateAfterRotation()
        }
        else if(viewModel.editMode.isVisible && gridViewManager.cellEditSelectionBoxProperty!=null) {
            gridViewPresenter.scrollToSelectionBox(gridViewManager.cellEditSelectionBoxProperty!!, true)
        }
        else if(viewModel.gridViewViewModel.isOrientationChange) {
            // During an orientation change the pending flag is cleared and no scroll happens.
            viewModel.gridViewViewModel.updateDelayedOrientationChange(false)
        } else if (viewModel.mainSelectionBoxProperty.isEnabled) {
            gridViewPresenter.scrollToSelectionBox(viewModel.mainSelectionBoxProperty,true)
        }
        gridViewManager.updateHeaderPaint()

        onEditListener.forEach {
            if(it is OnEditListener.GridSizeChanged){
                it.onGridSizeChanged()
            }
        }
    }


    /**
     * Hover values other than 0 and 1 leave fill series mode unchanged.
     */
    override fun onHoveredOverSelectionBottomRight(hoverMode: Int) {
        // Hover modes 0 and 1 switch fill series mode on and off
        when (hoverMode) {
            0 -> {
                viewModel.gridViewState.fillSeriesMode.setValue(true)
            }
            1 -> {
                viewModel.gridViewState.fillSeriesMode.setValue(false)
            }
        }
    }

    override fun onHorizontalScrollBarTouched(action: Int) {

    }

    override fun onLongPressDrop(selectedRange: IntArray) {

    }

    override fun onRangeSelected(ints: IntArray) {

    }

    /**
     * Returns false, so long presses are never consumed here.
     */
    override fun onLongPress(e: MotionEvent): Boolean {
        return false
    }

    override fun onResize(resizeType: Int, eventAction: Int, actSize: Float) {

    }

    /**
     * Rebuilds the viewport, then computes scroll offsets for each pane from the sheet's viewport
     * boundaries and zoom, and passes them to the OLE presenter with pane indices. Nothing happens
     * when there is no sheet.
     */
    override fun onScale() {
        gridViewPresenter.updateViewportBoundaries()
        val sheet = viewModel.getSheet()

        var availableHScroll: Float
        var availableVScroll: Float

        if(sheet != null) {
            val sheetVisibleBoundaries = sheet.getViewportBoundaries()
            // A freezedPane value of 0 means one pane, so pane 0 gets the full horizontal and
            // vertical scroll.
            if(gridViewPresenter.freezedPane == 0) {
                availableHScroll = GridUtils.multiplyFactor(sheetVisibleBoundaries.horizontalScroll, sheet.getZoom())
                availableVScroll = GridUtils.multiplyFactor(sheetVisibleBoundaries.verticalScroll, sheet.getZoom())

                olePresenterViewModel.measureScrollRow(availableVScroll, 0)
                olePresenterViewModel.measureScrollCol(availableHScroll, 0)
            } else if(gridViewPresenter.freezedPane == ZSheetConstants.ROW_FREEZED) {
                availableHScroll = GridUtils.multiplyFactor(sheetVisibleBoundaries.horizontalScroll, sheet.getZoom())
                availableVScroll = GridUtils.multiplyFactor(sheetVisibleBoundaries.verticalFreezeScroll, sheet.getZoom())

                olePresenterViewModel.measureScrollCol(availableHScroll, 0, 1)
                olePresenterViewModel.measureScrollRow(availableVScroll, 0)

                availableVScroll = GridUtils.multiplyFactor(sheetVisibleBoundaries.verticalScroll - gridViewPresenter.minVerticalScroll, sheet.getZoom())
                olePresenterViewModel.measureScrollRow(availableVScroll, 1)
            } else if (gridViewPresenter.freezedPane == ZSheetConstants.COLUMN_FREEZED ) {
                // In this branch availableVScroll holds the horizontal freeze scroll; it goes to
                // column pane 0, and the remaining horizontal scroll goes to column pane 1.
                availableVScroll = GridUtils.multiplyFactor(sheetVisibleBoundaries.horizontalFreezeScroll, sheet.getZoom())
                availableHScroll = GridUtils.multiplyFactor(sheetVisibleBoundaries.horizontalScroll - gridViewPresenter.minHorizontalScroll, sheet.getZoom())

                olePresenterViewModel.measureScrollCol(availableVScroll, 0)
                olePresenterViewModel.measureScrollCol(availableHScroll, 1)

                availableVScroll = GridUtils.multiplyFactor(sheetVisibleBoundaries.verticalScroll, sheet.getZoom())
                olePresenterViewModel.measureScrollRow(availableVScroll, 0, 1)
            } else {
                // Any other freezedPane value takes this branch with four panes. Rows: the freeze
                // scroll goes to 0 and 1, and the remainder to 2 and 3. Columns: the freeze scroll
                // goes to 0 and 2, and the remainder to 1 and 3. Here availableHScroll briefly
                // carries a vertical value.
                availableVScroll = GridUtils.multiplyFactor(sheetVisibleBoundaries.verticalFreezeScroll, sheet.getZoom())
                availableHScroll = GridUtils.multiplyFactor(sheetVisibleBoundaries.verticalScroll - gridViewPresenter.minVerticalScroll, sheet.getZoom())

                olePresenterViewModel.measureScrollRow(availableVScroll, 0, 1)
                olePresenterViewModel.measureScrollRow(availableHScroll, 2, 3)

                availableVScroll = GridUtils.multiplyFactor(sheetVisibleBoundaries.horizontalFreezeScroll, sheet.getZoom())
                availableHScroll = GridUtils.multiplyFactor(sheetVisibleBoundaries.horizontalScroll - gridViewPresenter.minHorizontalScroll, sheet.getZoom())

                olePresenterViewModel.measureScrollCol(availableVScroll, 0, 2)
                olePresenterViewModel.measureScrollCol(availableHScroll, 1, 3)
            }

            // Called after the measurements, so ScaleGrid listeners and the view model's
            // scale-start dispatch see the updated offsets.
            onScaleStart()
        }

    }

    override fun onScaleEnd(zoom: Float) {
        viewModel.onScaleEnd(zoom);
    }

    /**
     * Local ScaleGrid listeners run before the viewport update and before the view model
     * dispatches to its own listeners.
     */
    override fun onScaleStart() {

          onEditListener.forEach {
              if(it is OnEditListener.ScaleGrid){
                  it.onScaleGrid()
              }
          }

        gridViewPresenter.updateViewportBoundaries()
        viewModel.dispatchScaleStartToListeners();
    }

    /**
     * Local OnScroll listeners, then the view model's listeners, are notified; the top-view
     * handler's result decides whether the scroll is consumed.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        onEditListener.forEach {
            if(it is OnEditListener.OnScroll){
                it.onScroll()
            }
        }
        viewModel.dispatchOnScrollToListeners()
        return viewModel.dispatchTopViewOnScrollEvent(e1, e2, distanceX, distanceY);
    }

    override fun onScrollStopped(){
        ZSLogger.LOGD("CircleCheck", "scroll stopped")
        olePresenterViewModel.onScrollStopped()
    }

    /**
     * A tap counts as a row header tap when x is inside the row header width or dragType is
     * ROW_HEADER; column header taps are checked the same way. Cell taps are shifted into grid
     * coordinates; for example, with a 40-wide row header and 30-high column header, a tap at
     * (100, 80) becomes (60, 50). The result is [startRow, startCol, endRow, endCol], or null in
     * range-selector or formula edit mode, where the paint is refreshed instead.
     */
    private fun setTapSelectionRowColValues(xVal: Float, yVal: Float, didUserTap: Boolean, dragType: Int, freezedPane: Int?,
                                            minVerticalScroll: Float, isUserGeneratedSingleTap: Boolean): IntArray? {
        val rowView = xVal < gridViewPresenter.rowLayoutWidth || dragType == ZSheetConstants.ROW_HEADER
        val colView = yVal < gridViewPresenter.colLayoutHeight || dragType == ZSheetConstants.COLUMN_HEADER

        val selectionBoxProperty = viewModel.mainSelectionBoxProperty
        val ranger = if(rowView || colView) {
            selectionView.setTapHeaderView(selectionBoxProperty, xVal, yVal, rowView, colView, didUserTap, null,
                null, isUserGeneratedSingleTap);
        } else {
            val x1 = xVal - gridViewPresenter.rowLayoutWidth
            val y1 = yVal - gridViewPresenter.colLayoutHeight
            selectionView.onTap(x1, y1, ZSheetConstants.CELL_SELECT, selectionBoxProperty, didUserTap, null, null,
                isUserGeneratedSingleTap);
        }
        if (ranger != null) {
            if (viewModel.rangeSelectorMode.isVisible || viewModel.formulaEditMode.isFormulaEditMode) {
                viewModel.gridViewViewModel.updateHeaderAndGridPaint()
                return null
            } else {
                return intArrayOf(ranger.startRow, ranger.startCol, ranger.endRow, ranger.endCol)
            }
        }
        return null;
    }

    override fun onTapUp(x:Float, y:Float):IntArray? {
        // The tap is passed as not user-generated, because both flags are false.
        val ranger = setTapSelectionRowColValues(x, y, false, viewModel.dragType, gridViewPresenter.freezedPane,gridViewPresenter.minVerticalScroll,false);
        val activeRange = viewModel.getActiveRange()
        if(activeRange != null) {
            // After a drag and drop, the end row and column are the start plus the dropped span,
            // clamped to the last permitted index. For example, with 100 permitted rows, start 95
            // and span 10 give 105, which is not below 100, so endRow becomes 99.
            if (viewModel.dragAndDropRange != null) {
                activeRange?.endRow = if ((activeRange!!.startRow + viewModel.dragAndDropRange!!.rowSpan) < viewModel.workbook.getMaxPermittedRows()) (activeRange!!.startRow + viewModel.dragAndDropRange!!.rowSpan) else (viewModel.workbook.getMaxPermittedRows() - 1)
                activeRange?.endCol = if ((activeRange!!.startCol + viewModel.dragAndDropRange!!.colSpan) < viewModel.workbook.getMaxPermittedCols()) (activeRange!!.startCol + viewModel.dragAndDropRange!!.colSpan) else (viewModel.workbook.getMaxPermittedCols() - 1)
            }

            if(activeRange?.property!=null)
                // Both `!!` calls throw if the property has a null type.
                viewModel.getSheet()?.getActiveInfo()?.addSelection(activeRange, activeRange?.property!!.id, activeRange?.property!!.type!!)
            gridViewManager.updateActiveRangeSelection();
            // updateSelectionBox takes rows first (start, end), then columns, which is not the
            // order of the returned array.
            viewModel.updateSelectionBox(activeRange!!.startRow, activeRange!!.endRow,activeRange!!.startCol, activeRange!!.endCol, viewModel.mainSelectionBoxProperty
            );

        }

        // The repaint and the formula bar update run even when there is no active range.
        viewModel.gridViewViewModel.updateHeaderAndGridPaint();
        ZSLogger.LOGD("UpdateTest", "called from sheet details : 262");
        gridViewViewModel?.updateFormulaBarContent();

        onEditListener.forEach {
            if(it is OnEditListener.AfterTapup){
                it.afterTapup()
            }
        }
        // Returns the tapped bounds computed before the drag-and-drop adjustment, or null in
        // range-selector or formula edit mode.
        return ranger;
    }

    override fun onTouchEvent(event: MotionEvent) {
        viewModel.dispatchTopViewOnTouchEvent(event);
    }

    /**
     * Runs in this order: before-scroll listeners, the viewport update, the scroll dispatch, then
     * a cell data fetch only when a sheet exists, so the fetch uses the new viewport.
     */
    override fun scrollGrid(eveX: Float, eveY: Float) {

        onEditListener.forEach {
            if(it is OnEditListener.ScrollGrid){
                it.beforeScrollGrid()
            }
        }

        viewModel.dispatchBeforeScrollGridEventToListeners()
        gridViewPresenter.updateViewportBoundaries()
        viewModel.dispatchGridScrollToListeners(eveX, eveY)
        if (viewModel.getSheet() != null) {
            gridViewPresenter.getCellData()
        }
    }

    override fun setZoom(zoom: Float) {
        viewModel.updateZoomValue(zoom);
    }

    override fun verticalScrolled(eventY1: Float, eventY2: Float) {
        viewModel.verticalScrolled(eventY1, eventY2)
    }

    override fun showDragDropError() {

    }
}
