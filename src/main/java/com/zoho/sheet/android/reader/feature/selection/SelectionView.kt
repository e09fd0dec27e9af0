/*
 * Turns touch and mouse gestures on the spreadsheet grid into cell, row, column and whole-sheet
 * selections. It does this as the grid layout's SelectionTouchListener, which initViews registers.
 * The gesture callbacks (onSingleTap, onStart, onDrag, onStop) each pick a Selection controller
 * from the active editor mode: formula edit, range selector, multi-selection, fill series or plain
 * selection. The controller returns a range in scrolled grid coordinates, which is pushed into the
 * on-screen selection box and passed to the view model's listener dispatchers. A tap builds a new
 * controller and stores it in that mode's field, so later start, drag and stop events in the same
 * mode reuse it. updateSelectionRange and extendSelectionOnMergeCellsStatusChange rewrite the
 * sheet's selection outside a gesture and repaint; every IntArray returned is startRow, startCol,
 * endRow, endCol, or null.
 */
package com.zoho.sheet.android.reader.feature.selection

import android.view.InputDevice
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.grid.selection2.SelectionBoxProperty
import com.zoho.grid.android.zgridview.GridViewLayout
import com.zoho.grid.android.zgridview.data.range.GridRangeImpl
import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.grid.android.zgridview.listener.SelectionTouchListener
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.sheet.android.base.ZSBaseView
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.common.ZSheetConstants.COLUMN_HEADER
import com.zoho.sheet.android.common.ZSheetConstants.ROW_HEADER
import com.zoho.sheet.android.common.ZSheetConstants.SHEET_SELECT
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.type.pivot.Pivot
import com.zoho.sheet.android.data.workbook.range.type.Protect
import com.zoho.sheet.android.data.workbook.range.type.serverclip.RangeServerClip
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.GridUtils.Companion.getSelectionType
import com.zoho.sheet.android.reader.GridUtils.Companion.isCol
import com.zoho.sheet.android.reader.GridUtils.Companion.isRow
import com.zoho.sheet.android.reader.GridUtils.Companion.isSheet
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.feature.grid.GridViewManager
import com.zoho.sheet.android.reader.feature.grid.GridViewPresenter
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel
import com.zoho.sheet.android.reader.feature.selection.type.Selection
import com.zoho.sheet.android.reader.feature.selection.type.impl.FillSeriesImpl
import com.zoho.sheet.android.reader.feature.selection.type.impl.RangeSelectionImpl
import com.zoho.sheet.android.reader.feature.stateidentifier.CommandSheetMode
import com.zoho.sheet.android.reader.feature.stateidentifier.DragAndDropMode
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormatPainterMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FullscreenMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionListingMode
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode
import com.zoho.sheet.android.reader.feature.stateidentifier.OcrMode
import com.zoho.sheet.android.reader.feature.stateidentifier.ProtectedRangesMode
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode
import com.zoho.sheet.android.reader.feature.stateidentifier.RenameMode
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.isChromebookMode
import com.zoho.sheet.android.viewer.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Activity-scoped, so one instance serves every gesture in an activity. The injected mode objects
 * are only read here, as visibility flags that decide which controller handles a gesture and
 * whether toolbars or edit handling run.
 */
@ActivityScope
class SelectionView @Inject constructor(
    val owner: LifecycleOwner, val viewModel: SelectionViewModel
) : ZSBaseView<SelectionViewModel>(owner, viewModel), SelectionTouchListener {

    @Inject
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var gridViewPresenter: GridViewPresenter

    @Inject
    lateinit var gridViewManager: GridViewManager

    @Inject
    lateinit var olePresenterViewModel: ZSOlePresenterViewModel

    @Inject
    lateinit var dragAndDropMode: DragAndDropMode

    @Inject
    lateinit var editMode: EditMode

    @Inject
    lateinit var rangeSelectorMode: RangeSelectorMode

    @Inject
    lateinit var findMode: FindMode

    @Inject
    lateinit var fullscreenMode: FullscreenMode

    @Inject
    lateinit var protectedRangesMode: ProtectedRangesMode

    @Inject
    lateinit var multiSelectionMode: MultiSelectionMode

    @Inject
    lateinit var formulaEditMode: FormulaEditMode

    @Inject
    lateinit var formatPainterMode: FormatPainterMode

    @Inject
    lateinit var functionListingMode: FunctionListingMode

    @Inject
    lateinit var commandSheetMode: CommandSheetMode

    @Inject
    lateinit var renameMode: RenameMode

    @Inject
    lateinit var ocrMode: OcrMode

    /**
     * Assigned only in initViews, so mainSelectionBoxProperty and every listener callback throw
     * UninitializedPropertyAccessException if initViews has not run.
     */
    lateinit var gridViewLayout: GridViewLayout

    /**
     * Controller for plain selection, replaced by each plain tap, by edit-mode taps that start a
     * new cell edit, and by updateSelectionRange; onDrag and onStop reuse whatever was stored
     * last.
     */
    var selectionController : Selection? = null
    /**
     * Each of these per-mode controllers stays null until a tap (or, for the first three, an
     * onStart) in that mode creates it; onDrag and onStop then produce no range while the matching
     * field is null.
     */
    private var rangeSelectionController : Selection? = null
    private var fillSeriescontroller : Selection? = null
    private var formulaSelectionController : Selection? = null
    private var multirangeSelectionController : Selection? = null

     /**
      * Rewritten on every single tap from the view model's intercept dispatch; while true the tap
      * does not change the cell selection.
      */
     var isTouchHandledByOle = false


    /**
     * Each stored range (fill, active range, active cell, and the clipboard's combined range when
     * it is a RangeServerClip on updatedSheetId) is overwritten in place via copyValues with the
     * sheet's getExtendedRange of its own bounds, then registered again with its existing id and
     * type. When removeMerge is true the active cell is instead collapsed to its top-left cell,
     * e.g. rows 5..6, cols 1..3 become 5,1..5,1. The active selection is redrawn at the end.
     */
    internal fun extendSelectionOnMergeCellsStatusChange(updatedSheetId: String?, removeMerge: Boolean) {
        viewModel.sheet?.apply {
            val fillRange = getActiveInfo()?.getFillRange()
            val activeRange = getActiveInfo()?.getActiveRange()
            val cellRange = getActiveInfo()?.getActiveCellRange()

            // Read before any range is changed, and only adjusted below when it is a
            // RangeServerClip belonging to the updated sheet.
            val clipObject = UserDataContainer.getClipObject(viewModel.workbook.getRemoteZuid())
            if(fillRange != null) {
                val tranRange = getExtendedRange(fillRange.startRow, fillRange.startCol, fillRange.endRow, fillRange.endCol) as Range<SelectionProps>
                // The fill range is mutated, then re-registered with addFill using its own id and
                // type; both property and type must be non-null or the !! throws.
                fillRange.copyValues(tranRange)
                getActiveInfo()?.addFill(fillRange,fillRange.property!!.id,fillRange.property!!.type!!,-1)
            }
            if(activeRange != null) {
                val tranRange = getExtendedRange(activeRange.startRow, activeRange.startCol, activeRange.endRow, activeRange.endCol) as Range<SelectionProps>
                activeRange.copyValues(tranRange)
            }
            if(removeMerge) {
                cellRange?.copyValues(RangeImpl(cellRange.startRow,cellRange.startCol,cellRange.startRow,cellRange.startCol))
            }else{
                if(cellRange != null) {
                    val tranRange = getExtendedRange(cellRange.startRow, cellRange.startCol, cellRange.endRow, cellRange.endCol) as Range<SelectionProps>
                    cellRange.copyValues(tranRange)
                }
            }

            // Re-added only after the active cell has been adjusted; the id and type come from the
            // range's own property, which must be set.
            if (activeRange != null) {
                getActiveInfo().addSelection(activeRange,activeRange.property!!.id,activeRange.property!!.type!!)
            }

            cellRange?.let {
                getActiveInfo().setActiveCellRange(cellRange,cellRange.startRow,cellRange.startCol)
            }
            // The combined range is adjusted in place, so other holders of the clip object see the
            // new bounds without a further call.
            if(clipObject?.getSheetId() == updatedSheetId && clipObject is RangeServerClip ) {
                val combinedRange = clipObject.getCombinedRange()
                combinedRange?.let {
                    val tranRange = getExtendedRange(combinedRange)!!
                    combinedRange.copyValues(tranRange)
                }

            }
            // Redraws the active selection from the ranges just re-registered.
            gridViewManager.updateActiveRangeSelection()
        }
    }

    /**
     * Builds a box of type "fill_series_pointer" over the given range, with selectionType 0 and
     * the range's id, and stores it in the view model. onStart checks that stored value and only
     * creates a new box while it is null. Requires range.property to be non-null.
     */
    private fun getFillSeriesPointerSelectionBox(range: Range<SelectionProps>): SelectionBoxProperty {
        viewModel.fillSeriesPointerSelection = SelectionBoxProperty(GridRangeImpl<Any>(range.startRow,range.startCol,range.endRow,range.endCol),
            "fill_series_pointer", selectionType = 0, rangeId =range.property!!.id)
        return viewModel.fillSeriesPointerSelection as SelectionBoxProperty
    }

    /**
     * Decides whether a tap hit a header or a cell, using coordinates that still include the
     * header strips. Example with rowLayoutWidth 40 and colLayoutHeight 30: (20, 100) is a
     * row-header tap, (20, 10) hits both headers and becomes a whole-sheet selection in
     * setTapHeaderView, and (100, 100) is a cell tap passed to onTap as (60, 70). A dragType of
     * ROW_HEADER or COLUMN_HEADER forces that header regardless of position.
     */
    private fun setTapSelectionRowColValues(xVal: Float, yVal: Float, didUserTap: Boolean, dragType: Int, freezedPane: Int?, minVerticalScroll: Float, event: MotionEvent?, onDownEvent: MotionEvent?, isUserGeneratedSingleTap: Boolean): IntArray? {
        // Refreshed before the header sizes and scroll values below are read.
        gridViewPresenter.updateViewportBoundaries()
        var isRowSelected = xVal < gridViewPresenter.rowLayoutWidth
        if(dragType == ZSheetConstants.ROW_HEADER) isRowSelected = true
        var gRng: Range<Any>? = null
        var isColSelected = yVal < gridViewPresenter.colLayoutHeight
        if(dragType == ZSheetConstants.COLUMN_HEADER) isColSelected = true
        // A tap listener may supply the box this tap should use; otherwise the main selection box
        // receives it.
        val selectionBox = viewModel.notifyBeforeOnTapSelectionToTapListeners(onDownEvent) ?: mainSelectionBoxProperty
        ZSLogger.LOGD("SBCrash","selectionBox : $selectionBox main : "+ mainSelectionBoxProperty)
        if (isRowSelected || isColSelected) {
            gRng =  setTapHeaderView(selectionBox, xVal, yVal, isRowSelected, isColSelected, didUserTap, event, onDownEvent, isUserGeneratedSingleTap)
        } else {
            gRng = onTap(xVal - gridViewPresenter.rowLayoutWidth, yVal - gridViewPresenter.colLayoutHeight, ZSheetConstants.CELL_SELECT, selectionBox, didUserTap, event, onDownEvent, isUserGeneratedSingleTap)
        }
        // True only when no blocking mode is visible, the goto panel is not showing, and the
        // command sheet allows the toolbar.
        var showToolbarAndAppbarStatus = !editMode.isVisible && !fullscreenMode.isVisible && !dragAndDropMode.isDragDrop && !findMode.isVisible && !formulaEditMode.isFormulaEditMode && !renameMode.isVisible && !commandSheetMode.isVisible && !formatPainterMode.isVisible && viewModel.zsGotoViewState.showGotoData.value!=true && commandSheetMode.showToolBar && !functionListingMode.isVisible && !protectedRangesMode.isVisible
        // If the toolbar or app bar is currently hidden and nothing blocks it, the app bar is
        // shown again. Vertical scroll is first increased by the app bar height scaled by
        // GridUtils.divideFactor with the zoom. The OLE layer, grid boundaries and headers are
        // then brought in line with that scroll.
        if((viewModel.zsToolbarViewModel.showToolbarLiveData.value==false || viewModel.zsToolbarViewModel.showAppbarLiveData.value==false) && showToolbarAndAppbarStatus){
            viewModel.sheet?.apply {
                getViewportBoundaries().verticalScroll = getViewportBoundaries().verticalScroll + GridUtils.divideFactor(viewModel.zsToolbarViewModel.appbarHeightPX.toFloat(),getZoom())
                gridViewPresenter.updateVerticalScroll(getViewportBoundaries().verticalScroll)
                // With frozen rows, minVerticalScroll is subtracted before the scroll is scaled
                // for the OLE layer. Each freeze case passes its own trailing integer arguments to
                // measureScrollRow, kept as they stand.
                if (freezedPane == ZSheetConstants.ROW_COLUMN_FREEZED) {
                    olePresenterViewModel.measureScrollRow(
                        GridUtils.multiplyFactor((getViewportBoundaries().verticalScroll - minVerticalScroll), getZoom()), 2, 3)
                } else {
                    if (freezedPane == ZSheetConstants.ROW_FREEZED) {
                        olePresenterViewModel.measureScrollRow(
                            GridUtils.multiplyFactor((getViewportBoundaries().verticalScroll - minVerticalScroll), getZoom()), 1)
                    } else if (freezedPane == ZSheetConstants.COLUMN_FREEZED) {
                        olePresenterViewModel.measureScrollRow(
                            GridUtils.multiplyFactor((getViewportBoundaries().verticalScroll), getZoom()), 0, 1)
                    } else {
                        olePresenterViewModel.measureScrollRow(
                            GridUtils.multiplyFactor((getViewportBoundaries().verticalScroll), getZoom()), 0)
                    }
                }
            }
            // Order matters: the OLE layer scrolls to the row just measured, grid boundaries are
            // recomputed without the flag, headers are repainted, and only then is the app bar
            // shown.
            olePresenterViewModel.doScroll()
            gridViewPresenter.updateGridBoundaries(false)
            gridViewManager.updateHeaderPaint()
            viewModel.zsToolbarViewModel.showAppbarView()
        }
        // In range selector or formula edit mode the tap has already been applied by onTap. Only
        // the box paint is refreshed, and null is returned so the grid layout gets no range back.
        if(rangeSelectorMode.isVisible || formulaEditMode.isFormulaEditMode){
            gridViewManager.updateSelectionBoxPaint()
            return null
        }
        return if(gRng != null){
            intArrayOf(gRng.startRow,gRng.startCol,gRng.endRow,gRng.endCol)
        }else{
            null
        }

    }


    /**
     * Rewrites mainSelectionBoxProperty.selectionType only when the requested type disagrees with
     * the range's shape. The shape is checked by isSheet, isCol or isRow against the workbook's
     * maximum permitted rows and columns. Example: a ROW_HEADER request whose range does not pass
     * isRow is reclassified by getSelectionType; other requested types are never changed here. It
     * writes to the main box even when a different box was passed to updateSelectionRange.
     */
    private fun updateSelectionType(rng: Range<*>?, selectionType: Int) {
        val isInvalidSheet = (!isSheet(viewModel.workbook.getActiveSheet(),rng,viewModel.workbook.getMaxPermittedRows(),viewModel.workbook.getMaxPermittedCols()) && selectionType == SHEET_SELECT)
        val isInvalidCol = (!isCol(viewModel.workbook.getActiveSheet(),rng,viewModel.workbook.getMaxPermittedRows()) && selectionType == COLUMN_HEADER)
        val isInvalidRow = (!isRow(viewModel.workbook.getActiveSheet(),rng,viewModel.workbook.getMaxPermittedCols()) && selectionType == ROW_HEADER)
        if (isInvalidSheet || isInvalidCol || isInvalidRow) {
            mainSelectionBoxProperty.selectionType = getSelectionType(viewModel.workbook.getActiveSheet(),rng,viewModel.workbook.getMaxPermittedRows(),viewModel.workbook.getMaxPermittedCols())
        }
    }

    /**
     * Runs as an injection method once fields are set, so gridViewManager is available. Every
     * non-null range from an update-selection event is applied through updateSelectionRange.
     */
    @Inject
    fun attachListeners(){
        gridViewManager.eventListener.add(object : GridViewManager.GridViewManagerEvent() {
            override fun updateSelectionEvent(rng: Range<Any>?, sheetId: String?) {
                super.updateSelectionEvent(rng, sheetId)
                if(rng!= null) updateSelectionRange(rng)
            }
        })
    }

    /**
     * observeStateChanges is collected only while the owner is at least STARTED; repeatOnLifecycle
     * cancels it on stop and starts it again on the next start.
     */
    @Inject
    fun initStateObservers(){
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeStateChanges()
            }
        }
    }

    /**
     * Must be called before any gesture reaches this object: it assigns gridViewLayout and
     * registers this view as the layout's selection listener.
     */
    fun initViews() {
        gridViewLayout = activity.findViewById(R.id.gridview_layout)
        gridViewLayout.setSelectionListener(this)

    }

    /**
     * Called for each move of a drag. Controllers are checked in this order: formula edit, then
     * range selector, then multi-selection, then fill series, then plain. The controller stored by
     * onStart or onTap is reused, never created here. A range is computed only when both the
     * custom box and the property's rangeId exist. The point argument is fixed at -1, and touch
     * coordinates are shifted by the current scroll.
     */
    override fun onDrag(x: Float, y: Float, selectionBoxProp: SelectionBoxProperty?, onDrag: Boolean, fillSeriesMode: Boolean): IntArray? {
        val selectionBox = gridViewManager.getSelectionBox(selectionBoxProp)
        gridViewPresenter.updateViewportBoundaries()
        var temp: Range<SelectionProps>? = null
        // The header flag passed to getRange is 5 when the box's selectionType is 4, otherwise 2;
        // onStart uses 1 and onStop uses 3 in the same position.
        val isTouchOnHeader: Int = if (selectionBoxProp?.selectionType == 4) { 5 } else { 2 }
        // Fill series counts as active when the main box's type is "fill_series" in any letter
        // case, or when the view model's fillSeriesMode value is true.
        val isHubOrFillSeries = mainSelectionBoxProperty.selectionBoxType.equals("fill_series", true) || viewModel.fillSeriesMode.getValue()==true
        var controller = if (formulaEditMode.isFormulaEditMode) {
                formulaSelectionController.also {
                    ZSLogger.LOGD("ControllerObj","865 :  $it")
                }
            } else if(rangeSelectorMode.isVisible){
                rangeSelectionController
        }else if(multiSelectionMode.isVisible){
                multirangeSelectionController
        }else if(isHubOrFillSeries){
                fillSeriescontroller
        }else{
                selectionController
        }
        // rangeId is converted with toInt and asserted non-null before it reaches the controller.
        if (selectionBox != null && selectionBoxProp?.rangeId!= null) {
            if (controller != null) {
                temp = controller.getRange(viewModel.workbook, viewModel.sheet!!, selectionBox, (selectionBoxProp.rangeId)?.toInt()!!, gridViewPresenter.addHorScroll(x), gridViewPresenter.addVerScroll(y),-1,isTouchOnHeader,rangeSelectorMode.isVisible,fillSeriesMode)
            }
        }
        ZSLogger.LOGD("RangeSelectionImpl","temp range : $temp controller : $controller : selectionController : $selectionController ")
        var rangeSelection: Range<Any>? = if(temp!= null) {
            // updateRange takes startRow, endRow, startCol, endCol, unlike RangeImpl, which takes
            // startRow, startCol, endRow, endCol; swapping the order would stretch the box along
            // the wrong axis.
            selectionBox?.updateRange(temp.startRow,temp.endRow,temp.startCol,temp.endCol)
            RangeImpl(temp.startRow, temp.startCol, temp.endRow, temp.endCol)
        }else {
            null
        }
        ZSLogger.LOGD("RangeSelectionImpl","onDrag rangeSelection : $rangeSelection tempRange : $temp activeRange : "+viewModel.sheet?.getActiveInfo()?.getActiveRange())

        // The drawn active selection is removed before listeners see the drag. They receive both
        // the controller's range with its properties and the plain copy.
        gridViewManager.removeActiveRangeSelection()
        viewModel.dispatchAfterOnDragEventToListeners(onDrag, selectionBoxProp, temp, rangeSelection)

        ZSLogger.LOGD("UpdateTest","called from sheet details : 994")
        // The formula bar is refreshed after every drag step, including steps that produced no
        // range.
        gridViewPresenter.updateFormularBarContent()
        return if(rangeSelection != null){
            intArrayOf(rangeSelection.startRow,rangeSelection.startCol,rangeSelection.endRow,rangeSelection.endCol)
        }else{
            null
        }
    }

    /**
     * OLE or other intercepting listeners get the first chance at the tap. The app bar is
     * requested unless a blocking mode is visible. An intercepted tap, or any tap during fill
     * series, hides the resize image and repaints instead of selecting. dragType 0 means headers
     * are detected by position only. AfterSingleTap listeners are dispatched in every case, with
     * the intercept result.
     */
    override fun onSingleTap(x: Float, y: Float, motionEvent: MotionEvent?, onDownEvent: MotionEvent?, isUserGeneratedSingleTap: Boolean) : IntArray? {
        ZSLogger.LOGD("RSOnTapUp","single Tap called")
        var gRng: IntArray?
        isTouchHandledByOle = viewModel.dispatchOnInterceptTouchEvent(x,y,true)
        if (!formulaEditMode.isFormulaEditMode && !renameMode.isVisible && !commandSheetMode.isVisible && !formatPainterMode.isVisible && (viewModel.zsGotoViewState.showGotoData.value!=true) && commandSheetMode.showToolBar && !editMode.isVisible && !findMode.isVisible && !functionListingMode.isVisible && !protectedRangesMode.isVisible) {
            viewModel.zsToolbarViewModel.showAppbar(true,false,true)
        }
        val isHubOrFillSeries = mainSelectionBoxProperty.selectionBoxType.equals("fill_series", true) || viewModel.fillSeriesMode.getValue()==true
        if(!isTouchHandledByOle && !isHubOrFillSeries){
            gRng = setTapSelectionRowColValues(x, y, true, 0, gridViewPresenter.freezedPane, gridViewPresenter.minVerticalScroll, motionEvent, onDownEvent, isUserGeneratedSingleTap)
        }else{
            gridViewPresenter.hideResizeImg()
            gridViewManager.updateSelectionBoxPaint()
            gRng = null
        }
        viewModel.dispatchAfterSingleTapToListeners(isTouchHandledByOle)
        return gRng
    }


    /**
     * Starts a handle drag; point identifies the handle and is passed to the controller. In
     * fill-series mode a new FillSeriesImpl is built from the main box's type and queried at
     * scroll origin to find the fill range. The pointer box then becomes the box being dragged in
     * place of selectionBoxProp. Formula, range-selector and multi-selection controllers are
     * created lazily if no tap made one, all with accumulate = true.
     */
    override fun onStart(x: Float, y: Float, selectionBoxProp: SelectionBoxProperty?, point: Int, fillSeriesMode: Boolean): IntArray? {
        viewModel.dispatchBeforeOnStartEventToListeners()
        // Header flag is 5 for selectionType 4, otherwise 1.
        val isTouchOnHeader: Int = if (selectionBoxProp?.selectionType == 4) { 5 } else { 1 }
        gridViewPresenter.updateViewportBoundaries()
        val sptr  = if (viewModel.fillSeriesMode.getValue() == true) {
            fillSeriescontroller = FillSeriesImpl(mainSelectionBoxProperty.selectionType)
            val rng = fillSeriescontroller!!.getRange(viewModel.workbook, viewModel.sheet!!, mainSelectionBoxProperty, -1,gridViewPresenter.addHorScroll(0f),gridViewPresenter.addVerScroll(0f),mainSelectionBoxProperty.selectionType,0, rangeSelectorMode.isVisible, isMousePointerFillSeries = true)
            // The pointer box is created only on the first start of a pointer fill, because
            // fillSeriesPointerSelection stays set afterwards; it needs the fill range's property.
            if (rng?.property != null && viewModel.fillSeriesPointerSelection == null) {
                gridViewManager.createAndAddSelectionBox(getFillSeriesPointerSelectionBox(rng))
            }
            viewModel.fillSeriesPointerSelection
        }else{
            selectionBoxProp
        }
        val selectionBox = gridViewManager.getSelectionBox(sptr)
        val isHubOrFillSeries = mainSelectionBoxProperty.selectionBoxType.equals("fill_series", true) || viewModel.fillSeriesMode.getValue()==true
        // Formula edit wins first, and its controller is keyed by the active sheet id. Fill series
        // comes next and uses fillSeriescontroller. Otherwise the order is range selector, then
        // multi-selection (keyed by the sheet's associated name, with sheetSpecific false and true
        // respectively), then the plain controller.
        val controller = if (formulaEditMode.isFormulaEditMode) {
            formulaSelectionController = formulaSelectionController ?: sptr?.selectionType?.let {
                viewModel.workbook.getActiveSheetId()?.let { activeSheetId ->
                    RangeSelectionImpl(viewModel.workbook, activeSheetId, it, accumulate = true, sheetSpecific = false)
                }
            }
            formulaSelectionController.also {
                ZSLogger.LOGD("ControllerObj","865 :  $it")
            }
        }else if(!isHubOrFillSeries){
            if(rangeSelectorMode.isVisible){
                rangeSelectionController = rangeSelectionController ?: sptr?.selectionType?.let {
                    viewModel.sheet?.getAssociatedName()?.let { associatedName ->
                        RangeSelectionImpl(viewModel.workbook, associatedName, it, accumulate = true, sheetSpecific = false)
                    }
                }
                rangeSelectionController
            }else if(multiSelectionMode.isVisible){
                multirangeSelectionController = multirangeSelectionController ?: sptr?.selectionType?.let {
                    viewModel.sheet?.getAssociatedName()?.let { associatedName ->
                        RangeSelectionImpl(viewModel.workbook, associatedName, it, accumulate = true, sheetSpecific = true)
                    }
                }
                multirangeSelectionController
            } else {
                this.selectionController
            }
        } else{
            fillSeriescontroller
        }
        val sheet = viewModel.sheet
        var range: Range<SelectionProps>? = null
        // No range is produced unless the sheet, the custom box and a controller all exist; a
        // missing rangeId defaults to 0.
        if(sheet != null && selectionBox != null && controller != null){
            range = controller.getRange(viewModel.workbook, sheet, selectionBox, selectionBox.selectionBoxProp.rangeId ?: 0, gridViewPresenter.addHorScroll(x), gridViewPresenter.addVerScroll(y), point, isTouchOnHeader,rangeSelectorMode.isVisible,fillSeriesMode)
        }

        // During fill series the box is not moved here; only the computed range is returned and
        // dispatched.
        if (range != null) {
            if (!fillSeriesMode) {
                selectionBox?.updateRange(range.startRow, range.endRow, range.startCol, range.endCol)
            }
        }
        // Listeners are dispatched with the box actually used, which is the pointer box in
        // fill-series mode, and with the possibly null range.
        viewModel.dispatchAfterOnStartEventToListeners(sptr, range)
        val resultRange: Range<Any>? = if(range!= null) {
            RangeImpl(range.startRow, range.startCol, range.endRow, range.endCol)
        }else {
            null
        }
        gridViewPresenter.updateFormularBarContent()
        return if(resultRange != null){
            intArrayOf(resultRange.startRow,resultRange.startCol,resultRange.endRow,resultRange.endCol)
        }else{
            null
        }
    }

    /**
     * Read through gridViewManager on each access, so it always reflects the manager's current
     * copy-paste box.
     */
    val copyPasteBox: SelectionBoxProperty?
        get() = gridViewManager.copyPasteBoxProperty

    /**
     * Read from gridViewLayout on each access, so it requires initViews and follows any box
     * replacement made by the layout.
     */
    val mainSelectionBoxProperty:SelectionBoxProperty get() = gridViewLayout.mainSelectionBoxProp


    /**
     * Handles every tap. x and y are relative to the cell area, header sizes already removed by
     * callers. Each call builds a new RangeSelectionImpl for the current mode and stores it in
     * that mode's field. The plain controller uses accumulate false; formula and range-selector
     * controllers use sheetSpecific false. The tap may open a context menu, move the selection
     * box, start or end cell editing, and notify listeners. It returns the plain range, or null
     * when there is no sheet, no range or a context menu.
     */
    fun onTap(x: Float, y: Float, tapType: Int, selectionBoxProperty: SelectionBoxProperty?, userGeneratedTap: Boolean, event: MotionEvent?, onDownEvent: MotionEvent?, isUserGeneratedSingleTap: Boolean): Range<Any>? {
        ZSLogger.LOGD("FbContentCheck","onTap called")
        var isSecondaryButton = false
        var controller: Selection? = null
        var isMouseClick = false
        // Mouse and right-button detection use only the down event; buttonState is compared for
        // equality, so a chord of several buttons is not treated as secondary.
        if(onDownEvent != null){
            isMouseClick = onDownEvent.source == InputDevice.SOURCE_MOUSE
            isSecondaryButton = onDownEvent.buttonState == MotionEvent.BUTTON_SECONDARY
            val isPrimaryButton = onDownEvent.buttonState == MotionEvent.BUTTON_PRIMARY
        }
        // Dispatched before any state changes, so before-tap listeners still see the previous
        // selection.
        viewModel.dispatchBeforeOnTap(tapType)
        var rangeSelection: Range<Any>? = null
        val selectionBox = gridViewManager.getSelectionBox(selectionBoxProperty)
        // A tap while the main box is in fill-series state renames the tapped box to "Selection"
        // and removes the sheet's fill range, ending the fill.
        if (mainSelectionBoxProperty.selectionBoxType.equals("fill_series", true)) {
            selectionBoxProperty?.selectionBoxType = "Selection"
            viewModel.sheet?.getActiveInfo()?.removeFill()
        }
        // The tap type is written into the box before the controller reads it.
        selectionBoxProperty?.selectionType = tapType
        isSecondaryButton = isMouseClick&&isSecondaryButton
        // All remaining work runs only when a sheet exists; without one, the method only refreshes
        // the formula bar and returns null.
        viewModel.sheet?.apply {
            // Captured before the tap changes the selection, so the right-click test, overlay
            // redraw and after-tap listeners all see the previous active range.
            val activeRange = getActiveInfo().getActiveRange()
            if(formulaEditMode.isFormulaEditMode){
                controller = RangeSelectionImpl(viewModel.workbook, viewModel.workbook.getActiveSheet()!!.getAssociatedName()!!, tapType, accumulate = true, sheetSpecific = false)
                formulaSelectionController = controller
                ZSLogger.LOGD("ControllerObj","399 :  $controller")
            } else if(rangeSelectorMode.isVisible){
                controller = RangeSelectionImpl(viewModel.workbook, viewModel.workbook.getActiveSheet()!!.getAssociatedName()!!, tapType, accumulate = true, sheetSpecific = false)
                rangeSelectionController = controller
            }else if(multiSelectionMode.isVisible){
                controller = RangeSelectionImpl(viewModel.workbook, viewModel.workbook.getActiveSheet()!!.getAssociatedName()!!, tapType, accumulate = true, sheetSpecific = true)
                multirangeSelectionController = controller
            } else{
                controller = RangeSelectionImpl(viewModel.workbook, viewModel.workbook.getActiveSheet()!!.getAssociatedName()!!, tapType, accumulate = false, sheetSpecific = true)
                selectionController = controller
                if(!renameMode.isVisible && !commandSheetMode.isVisible && !formatPainterMode.isVisible && !(viewModel.zsGotoViewState.showGotoData.value==true) && commandSheetMode.showToolBar) {
                    viewModel.zsToolbarViewModel.showToolbar()
                }
                viewModel.noteViewModel.setNoteViewVisibility(show = false, isDismissed = false)
                ZSLogger.LOGD("ControllerObj","404 :  $controller")
            }
            // With a box property, the Shift-key state and the right-button flag go to the
            // controller; the fallback path asserts the custom box is non-null. The header flag is
            // 5 for SHEET_SELECT taps and 0 otherwise.
            val gRng = if(selectionBoxProperty != null){
                controller!!.getRange(viewModel.workbook,this,selectionBoxProperty, -1, gridViewPresenter.addHorScroll(x), gridViewPresenter.addVerScroll(y), -1, if(tapType == SHEET_SELECT) 5 else 0,rangeSelectorMode.isVisible,viewModel.selectionViewState.isShiftKeyPressed.value==true,isSecondaryButton)
            }else{
                controller!!.getRange(viewModel.workbook,this,selectionBox!!, -1, gridViewPresenter.addHorScroll(x), gridViewPresenter.addVerScroll(y), -1, if(tapType == SHEET_SELECT) 5 else 0,rangeSelectorMode.isVisible)
            }
            // The context menu opens only for a right mouse click that either returns a range
            // isEquals to the previous active range, or comes while that range spans more than one
            // cell. Example: active B2:D4 plus a right click anywhere opens the menu. The return
            // inside apply leaves onTap itself and skips every step below.
            isSecondaryButton = isMouseClick && isSecondaryButton && ((gRng != null && activeRange?.isEquals(gRng) == true) || (activeRange!= null && !activeRange.isSingleCell()))
            if (isSecondaryButton) {
                viewModel.showContextMenu()
                return null
            }
            // The box adopts the controller range's id, so that range must carry a property.
            rangeSelection = if(gRng!= null) {
                RangeImpl<Any>(gRng.startRow, gRng.startCol, gRng.endRow, gRng.endCol).apply {
                    selectionBoxProperty?.rangeId = gRng.property!!.id
                }
            }else {
                null
            }
            // The selection is redrawn before the box is moved. Then the property's grid range is
            // rebuilt in row, col, row, col order, while the custom box is updated in row, row,
            // col, col order.
            gridViewManager.updateActiveRangeSelection()
            rangeSelection?.apply {
                selectionBoxProperty?.range = GridUtils2.toGRange(intArrayOf(startRow,startCol,endRow,endCol))
                selectionBox?.updateRange(startRow,endRow,startCol,endCol)
            }

            // Read after the controller has applied the tap, so this is the newly tapped cell.
            val cellRange = getActiveInfo()?.getActiveCellRange()

            // Only in edit mode with a range can tap listeners claim the tap; if one does, the
            // edit handling below is skipped.
            var isHandled = false
            if (editMode.isVisible && gRng != null) {
                isHandled = viewModel.dispatchOnTapToListeners(viewModel.sheet!!,selectionBoxProperty, gRng)
            }
            ZSLogger.LOGD("TapCheck","isHandled: $isHandled")
            // Edit-mode handling is skipped entirely while the range selector is visible.
            if (editMode.isVisible && !rangeSelectorMode.isVisible ) {
                viewModel.sheet?.apply {
                    if(!isHandled) {
                        viewModel.dispatchCellTapEventInEditMode()
                        // In formula edit the tapped range becomes the main box. A fresh plain
                        // controller then computes the range at the same point from the main box,
                        // and that range goes to notifyNewCellEditToListeners.
                        if (formulaEditMode.isFormulaEditMode) {
                            gridViewManager.updateMainSelectionOnEdit()
                            mainSelectionBoxProperty.rangeId = (gRng?.property as SelectionProps?)?.id
                            rangeSelection?.run {
                                mainSelectionBoxProperty.range = GridRangeImpl<Any>(startRow, startCol, endRow, endCol)
                                gridViewManager.updateSelectionBox(mainSelectionBoxProperty)
                            }
                            // The formula controller stored earlier in this call is kept; only the
                            // plain controller is replaced here.
                            controller = RangeSelectionImpl(viewModel.workbook, viewModel.workbook.getActiveSheet()!!.getAssociatedName()!!, tapType, accumulate = false, sheetSpecific = true)
                            selectionController = controller
                            ZSLogger.LOGD("ControllerObj","472 :  $controller")
                            val temp = controller!!.getRange(viewModel.workbook,this,mainSelectionBoxProperty, -1, gridViewPresenter.addHorScroll(x), gridViewPresenter.addVerScroll(y), -1,if(tapType == SHEET_SELECT) 5 else 0,rangeSelectorMode.isVisible)
                            viewModel.notifyNewCellEditToListeners(temp)
                        } else {
                            // Outside formula edit, a tap on a cell intersecting a pivot table or
                            // a protected range leaves edit mode with an error dialog; a cell
                            // holding a check box leaves it silently. These casts require a
                            // non-null active cell.
                            if (this.getPivotRanges().isIntersects(cellRange as Range<Pivot>)) {
                                viewModel.errorDialogVisibility(true, R.string.Error_Pivot_Table_Part_Change)
                                viewModel.updateEditMode(viewModel.sheet, false)
                            } else if (this.getProtectedRanges().isIntersects(cellRange as Range<Protect>)) {
                                viewModel.errorDialogVisibility(true, R.string.ProtectedRange_alert_ProtectRangeMessage)
                                viewModel.updateEditMode(viewModel.sheet, false)
                            } else if (this.isRangeContainsCheckBox(cellRange as Range<Any>)) {
                                viewModel.updateEditMode(viewModel.sheet, false)
                            } else {
                                // 1 when the range spans every permitted column or every permitted
                                // row. Example: with 100 permitted columns, columns 0..99 give
                                // endCol - startCol = 99 = 100 - 1, so the value is 1; otherwise
                                // it stays 0.
                                val isGRangeSelected: Int = rangeSelection?.let { if(it.endCol-it.startCol != viewModel.workbook.getMaxPermittedCols()-1 && it.endRow-it.startRow != viewModel.workbook.getMaxPermittedRows()-1) 0 else 1 } ?: 0
                                // With a box property, row and column header taps count; without
                                // one, the custom box's mode 1 or 2 counts.
                                val isMultiSelection = if (selectionBoxProperty != null) (selectionBoxProperty.selectionType == ZSheetConstants.ROW_HEADER || selectionBoxProperty.selectionType == ZSheetConstants.COLUMN_HEADER) else if(selectionBox != null && selectionBox.getMode()==1 || selectionBox != null && selectionBox.getMode()==2){true}else{false}
                                // Edit mode ends for a full-row, full-column or whole-sheet
                                // selection that spans the permitted size, and always in
                                // Chromebook mode.
                                if (((isMultiSelection || isSheet(viewModel.workbook.getActiveSheet(),rangeSelection,viewModel.workbook.getMaxPermittedRows(),viewModel.workbook.getMaxPermittedCols())) && isGRangeSelected != 0) || activity.isChromebookMode) {
                                    viewModel.updateEditMode(viewModel.sheet, false)
                                } else {
                                    // Otherwise the main box is moved to the tapped range field by
                                    // field; nothing changes when the box's range is null. The
                                    // plain controller is then replaced, and the resulting range
                                    // starts the next cell edit.
                                    var temp: Range<SelectionProps>? = null
                                    mainSelectionBoxProperty.rangeId = (gRng?.property as SelectionProps?)?.id
                                    rangeSelection?.let {
                                        mainSelectionBoxProperty.range?.startRow = it.startRow
                                        mainSelectionBoxProperty.range?.startCol = it.startCol
                                        mainSelectionBoxProperty.range?.endRow = it.endRow
                                        mainSelectionBoxProperty.range?.endCol = it.endCol
                                        viewModel.gridViewViewModel.updateSelectionBox(mainSelectionBoxProperty)
                                    }
                                    // Replaced even in multi-selection mode, where the tap's own
                                    // accumulating controller is still the one used below.
                                    this@SelectionView.selectionController = RangeSelectionImpl(viewModel.workbook, this.getAssociatedName()!!, tapType, accumulate = false, sheetSpecific = true)
                                    // In multi-selection mode the tap's own controller keeps building ranges
                                    controller = if(!multiSelectionMode.isVisible){
                                        this@SelectionView.selectionController
                                    }else{
                                        if (gRng != null) {
                                            (gRng.property as SelectionProps?)?.let {
                                                viewModel.dispatchOnMultiRangeAdded(gRng, it.id)
                                            }
                                        }
                                        controller
                                    }
                                    ZSLogger.LOGD("ControllerObj","508 :  $controller")
                                    temp = controller?.getRange(viewModel.workbook, this, mainSelectionBoxProperty, -1, gridViewPresenter.addHorScroll(x), gridViewPresenter.addVerScroll(y), -1,
                                            if(tapType == ZSheetConstants.SHEET_SELECT) 5
                                            else 0,
                                            rangeSelectorMode.isVisible)
                                    viewModel.notifyNewCellEditToListeners(temp)
                                }
                            }
                            gridViewManager.updateMainSelectionOnEdit()
                        }
                    }
                }
            }
            // Reached on every path except the context-menu return. Listeners get the new active
            // cell, the new range and the previous active range, and that previous range's overlay
            // cells are redrawn.
            viewModel.dispatchAfterOnTapToListeners(viewModel.sheet!!, cellRange, x, y, rangeSelection, userGeneratedTap, tapType, activeRange, selectionBoxProperty, event, onDownEvent, isUserGeneratedSingleTap)
            activeRange?.let {
                gridViewPresenter.redrawCellOverlayCells(activeRange)
            }
        }
        ZSLogger.LOGD("UpdateTest","called from sheet details : 696")
        gridViewPresenter.updateFormularBarContent()
        ZSLogger.LOGD("RSOntap","selectedRange: $rangeSelection  ")
        return rangeSelection
    }

    /**
     * Returns null without selecting while OCR mode is active. A row-header tap keeps x and drops
     * the column header height from y. A column-header tap drops the row header width from x and
     * keeps y. A tap on both headers, the corner, selects the whole sheet with coordinates -1, -1.
     */
    fun setTapHeaderView(selectionBoxProperty: SelectionBoxProperty?, dX: Float, dY: Float, isRowHeaderSelected: Boolean, isColHeaderSelected: Boolean, userGeneratedTap: Boolean, event: MotionEvent?, onDownEvent: MotionEvent?, isUserGeneratedSingleTap: Boolean):Range<Any>?{
        if(ocrMode.isUnderOcrMode){
            return null
        }else {
            if (isRowHeaderSelected && !isColHeaderSelected) {
                return onTap(dX, dY - gridViewPresenter.colLayoutHeight, ROW_HEADER, selectionBoxProperty, userGeneratedTap, event, onDownEvent, isUserGeneratedSingleTap)
            } else if (isColHeaderSelected && !isRowHeaderSelected) {
                return onTap(dX - gridViewPresenter.rowLayoutWidth, dY, COLUMN_HEADER, selectionBoxProperty, userGeneratedTap, event, onDownEvent, isUserGeneratedSingleTap)
            } else {
                return onTap(-1f, -1f, ZSheetConstants.SHEET_SELECT, selectionBoxProperty, userGeneratedTap, event,
                    onDownEvent,
                    isUserGeneratedSingleTap
                )
            }
        }
    }

    /**
     * Switches the main selection into fill series. A new fill controller is built from the main
     * box's type, stored, and queried at scroll origin with that type passed as the point.
     * Requires an active sheet.
     */
    fun switchSelectionToFillSeries() {
        val controller = FillSeriesImpl(mainSelectionBoxProperty.selectionType)
        fillSeriescontroller = controller
        val temp = controller.getRange(viewModel.workbook,viewModel.sheet!!,mainSelectionBoxProperty, -1, gridViewPresenter.addHorScroll(0f), gridViewPresenter.addVerScroll(0f), mainSelectionBoxProperty.selectionType,
            0,rangeSelectorMode.isVisible)
        // Fill series starts in the grid layout only when the controller returned a range carrying
        // an id.
        if(temp?.property != null) {
            gridViewLayout.startFillSeries(temp.property!!.id)
        }
    }

    /**
     * Applies a range chosen outside a gesture, for example from grid manager events. A listener
     * may name the target box; otherwise the main box is used. The plain controller is rebuilt
     * with a type derived from the range's shape. In range-selector mode the range joins the
     * workbook's multi-range set; otherwise it becomes the sheet's active selection and active
     * cell. The box, headers, viewport and OLE scroll are then synchronised.
     */
    fun updateSelectionRange(range: Range<Any>) {
        var tempVal = range
        val selectionBox: SelectionBoxProperty = (viewModel.dispatchBeforeUpdateSelectionRangeNewToListeners()?.let {
            gridViewManager.getSelectionBox(it)?.selectionBoxProp
        }
            ?: mainSelectionBoxProperty)
        viewModel.sheet?.apply {
            // Boxes of selectionType 1 or 2 keep the range as given; every other type is widened
            // with getExtendedRange, which must return non-null.
            if (selectionBox.selectionType != 2 && selectionBox.selectionType != 1) {
                tempVal = getExtendedRange(range.startRow,range.startCol,range.endRow,range.endCol)!!
            }
        }
        // Requires a sheet with an associated name, or the !! throws.
        selectionController=RangeSelectionImpl(viewModel.workbook, viewModel.sheet?.getAssociatedName()!!, GridUtils.getSelectionType(viewModel.sheet,tempVal,viewModel.workbook.getMaxPermittedRows(),viewModel.workbook.getMaxPermittedCols()), accumulate = false, sheetSpecific = true)
        ZSLogger.LOGD("ControllerObj","1382 :  $selectionController")
        // Range-selector mode needs a non-null rangeId on the box; the normal path falls back to
        // id 0 with an empty type.
        if(rangeSelectorMode.isVisible){
            viewModel.workbook.addMultiRangeSelection(tempVal as Range<SelectionProps>,selectionBox.rangeId!!,viewModel.sheet?.getAssociatedName()!!)
        }else{
            viewModel.sheet?.getActiveInfo()?.addSelection(tempVal as Range<SelectionProps>, selectionBox.rangeId?:0,"")
            viewModel.sheet?.let {
                // The active cell is the extended range of the top-left cell, e.g. a selection of
                // rows 4..9, cols 2..6 sets the cell from getExtendedRange(4, 2, 4, 2).
                it.setActiveCell(it.getExtendedRange(tempVal.startRow,tempVal.startCol,tempVal.startRow,tempVal.startCol)!! as Range<SelectionProps>)
            }
        }
        // Must follow registration, so the main box type matches the range just stored.
        updateSelectionType(tempVal, selectionBox.selectionType)
        ZSLogger.LOGD("SheetDetails","goToRng: $tempVal selectiontype ${selectionBox.selectionType}")
        gridViewManager.updateActiveRangeSelection()
        // The box's range object is mutated in place, then sent to the grid view model; a null
        // range on the box skips the copy.
        selectionBox.range?.startRow = tempVal.startRow
        selectionBox.range?.startCol = tempVal.startCol
        selectionBox.range?.endRow = tempVal.endRow
        selectionBox.range?.endCol = tempVal.endCol
        viewModel.gridViewViewModel.updateSelectionBox(selectionBox)

        val actRng = viewModel.sheet?.getActiveInfo()?.getActiveRange()
        val actCell = viewModel.sheet?.getActiveInfo()?.getActiveCellRange()

        // These listeners require a non-null active cell, which the normal path has just set.
        viewModel.tapListeners.forEach {
            if(it is OnTapListener.AfterUpdateSelectionRange){
                it.afterUpdateSelectionRange(actCell!!,tempVal)
            }
        }
        ZSLogger.LOGD("SheetDetails","goToRng: actRng $actRng actCell $actCell")
        gridViewManager.updateSelectionBoxPaint()
        gridViewManager.updateHeaderPaint()
        // The viewport is refreshed first because OLE scroll sync reads its boundaries, which must
        // be non-null.
        gridViewPresenter.updateViewportBoundaries()
        olePresenterViewModel.syncOleScroll(gridViewPresenter.getViewportBoundaries()!!)
    }

    /**
     * Callback base with empty defaults, so a listener overrides only the events it needs.
     */
    abstract class SelectionViewListener{
        open  fun onMultiRangeAdded(range: Range<*>, rangeId: Int){}
        open fun onTapCellInEditModeSubmitContent(){}
    }
    /**
     * Ends a drag. BeforeOnStop listeners run first, and then a controller is picked in the same
     * order as onDrag. The range is taken from the box property when one is given, otherwise from
     * the custom box, with the header flag 5 or 3. After that the active range is redrawn,
     * AfterOnStop listeners are dispatched, and the formula bar is refreshed.
     */
    override fun onStop(x: Float, y: Float, selectionBoxProp: SelectionBoxProperty?, point: Int, motionEvent: MotionEvent?, fillSeriesMode: Boolean): IntArray? {
        var controller: Selection? = null
        val selectionBox: CustomSelectionBox? = gridViewManager.getSelectionBox(selectionBoxProp)
        // Only BeforeOnStop listeners are called here; other listener kinds in the same list are
        // skipped.
        viewModel.tapListeners.forEach {
            when(it) {
                is OnTapListener.BeforeOnStop -> {
                    it.beforeOnStop()
                }
            }
        }
        gridViewPresenter.updateViewportBoundaries()
        val isTouchOnHeader = if(selectionBoxProp?.selectionType == 4) 5 else 3
        val isHubAndFillSeries = mainSelectionBoxProperty.selectionBoxType.equals("fill_series", true) || viewModel.fillSeriesMode.getValue()==true
        controller = if(formulaEditMode.isFormulaEditMode){
            controller=formulaSelectionController.also { ZSLogger.LOGD("ControllerObj","865 :  $it") }
            controller
        }else if(rangeSelectorMode.isVisible){
            controller=rangeSelectionController
            controller
        }else if(multiSelectionMode.isVisible){
            controller=multirangeSelectionController
            controller
        }else if(isHubAndFillSeries) {
            controller=fillSeriescontroller
            controller
        }else{
            controller=selectionController
            controller
        }
        var resultRange: Range<Any>? = null
        var temp: Range<SelectionProps>? = null
        viewModel.sheet?.apply {
            // The property path also passes rangeId 0 when it is missing, and tells the controller
            // whether fill series was active.
            if (controller != null &&  selectionBoxProp!= null) {
                temp = controller?.getRange(viewModel.workbook,this,selectionBoxProp, selectionBoxProp.rangeId?:0, gridViewPresenter.addHorScroll(x), gridViewPresenter.addVerScroll(y), point, isTouchOnHeader,rangeSelectorMode.isVisible,isMousePointerFillSeries = isHubAndFillSeries)
            }else if (selectionBox != null && controller != null ) {
                temp = controller.getRange(viewModel.workbook,this, selectionBox,selectionBox.selectionBoxProp.rangeId ?: 0, gridViewPresenter.addHorScroll(x), gridViewPresenter.addVerScroll(y), point,isTouchOnHeader,rangeSelectorMode.isVisible,isHubAndFillSeries)
            }

            // Redrawn even when no range was produced, so a failed stop still clears stale
            // drawing.
            gridViewManager.updateActiveRangeSelection()
            if (temp != null) {
                selectionBox?.updateRange(temp.startRow, temp.endRow, temp.startCol, temp.endCol)
                resultRange = RangeImpl(temp.startRow, temp.startCol, temp.endRow, temp.endCol)
            }
            viewModel.dispatchAfterOnStopToListeners(x, y, selectionBoxProp, temp, isHubAndFillSeries, motionEvent)
            gridViewPresenter.updateFormularBarContent()
            // Fill-series mode is reset on each stop that has a sheet, so the next gesture starts
            // as a plain selection.
            viewModel.gridViewViewModel.gridViewState.fillSeriesMode.setValue(false)
            if(resultRange != null){
                return intArrayOf(resultRange!!.startRow,resultRange!!.startCol,resultRange!!.endRow,resultRange!!.endCol)
            }
        }

        // Reached only when there is no sheet or no range was computed.
        return null
    }

}
