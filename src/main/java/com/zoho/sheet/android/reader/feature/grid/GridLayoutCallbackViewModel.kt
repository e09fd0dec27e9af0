/*
 * Fans grid gesture and zoom callbacks out to registered listener lists, turns vertical scrolls
 * into app bar visibility changes based on which editing modes are showing, and passes
 * selection-box bounds on to GridViewViewModel. Dagger runs the @Inject method initEventListeners
 * after field injection. It builds a main-thread scope and subscribes to the sheet list view
 * model, so that a completed sheet switch sends IniViewsEvent through gridChannel to whoever
 * collects gridEventFlow. Callers add listeners straight into the public lists, and each dispatch
 * method walks one list in insertion order.
 */
package com.zoho.sheet.android.reader.feature.grid

import android.content.Context
import android.view.MotionEvent

import app.grid.selection2.SelectionBoxProperty

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewState
import com.zoho.sheet.android.reader.feature.search.SearchViewState
import com.zoho.sheet.android.reader.feature.selection.OnEditListener
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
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
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.viewer.R

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ViewModelScope
open class GridLayoutCallbackViewModel @Inject constructor() : ZSBaseViewModel() {

    @Inject
    lateinit var commandSheetMode: CommandSheetMode

    @Inject
    lateinit var editMode: EditMode

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var sheetListViewModel: ZSSheetListViewModel

    @Inject
    lateinit var renameMode: RenameMode

    @Inject
    lateinit var formatPainterMode: FormatPainterMode

    @Inject
    lateinit var replaceViewState: SearchViewState

    @Inject
    lateinit var findMode: FindMode

    @Inject
    lateinit var zsToolbarViewModel: ZSToolbarViewModel

    @Inject
    lateinit var zsGotoViewState: ZSGotoViewState

    @Inject
    lateinit var rangeSelectorMode: RangeSelectorMode

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var multiSelectionMode: MultiSelectionMode

    @Inject
    lateinit var gridViewState: GridViewState

    @Inject
    lateinit var gridViewViewModel: GridViewViewModel

    @Inject
    lateinit var ocrMode : OcrMode

    @Inject
    lateinit var functionListingMode: FunctionListingMode

    @Inject
    lateinit var formulaEditMode: FormulaEditMode

    @Inject
    lateinit var dragAndDropMode: DragAndDropMode

    @Inject
    lateinit var protectedRangesMode: ProtectedRangesMode

    @Inject
    lateinit var fullscreenMode: FullscreenMode

    /**
     * listeners get scale-start and grid-scroll callbacks, while topViewTouchListeners get touch,
     * down and scroll events from the top view.
     */
    val listeners = ArrayList<GridLayoutCallBackListeners>()
    val topViewTouchListeners = ArrayList<TopViewTouchListener>()


    /**
     * A Channel built with no capacity is a rendezvous channel, so send suspends until a collector
     * takes the event. receiveAsFlow hands each event to only one collector.
     */
    internal val gridChannel = Channel<GridEvent>()
    val gridEventFlow = gridChannel.receiveAsFlow()

    lateinit var coroutineScope: CoroutineScope

    /**
     * Typed as Any so that one list can hold objects implementing any mix of the OnEditListener
     * nested types. Each dispatch below calls only the listeners of its own type, so an object
     * implementing several types is called by each matching dispatch.
     */
    var onEditListener: MutableList<Any> = ArrayList()
    var dragType = 0

    var dragAndDropRange : Range<SelectionProps>? = null
    var isDragDrop = false

    fun dispatchOnDoubleTapToListeners() {
        for (listener in onEditListener) {
            if (listener is OnEditListener.OnDoubleTap)
                listener.onDoubleTap()
        }
    }

    fun dispatchOnScrollToListeners() {
        for (listener in onEditListener) {
            if (listener is OnEditListener.OnScroll)
                listener.onScroll()
        }
    }

    fun dispatchBeforeScrollGridEventToListeners() {
        for (listener in onEditListener) {
            if (listener is OnEditListener.ScrollGrid)
                listener.beforeScrollGrid()
        }
    }

    fun dispatchBeforeDoubleTapToListeners() {
        for (listener in onEditListener) {
            if (listener is OnEditListener.BeforeDoubleTap)
                listener.beforeDoubleTap()
        }
    }

    /**
     * chainCompleted is passed unchanged to every AfterDoubleTap listener.
     */
    fun dispatchAfterDoubleTapToListeners(chainCompleted: Boolean) {
        for (listener in onEditListener) {
            if (listener is OnEditListener.AfterDoubleTap)
                listener.afterDoubleTap(chainCompleted)
        }
    }

    fun dispatchScaleStartToListeners() {
        for (listener in listeners) {
            listener.onScaleStart()
        }
    }

    fun dispatchGridScrollToListeners(eveX: Float, eveY: Float) {
        for (listener in listeners) {
            listener.onGridScroll(eveX, eveY)
        }
    }
    fun dispatchTopViewOnTouchEvent(event: MotionEvent){
        for(listener in topViewTouchListeners){
            listener.onTouchEvent(event)
        }
    }

    // Stops asking listeners once one of them has consumed the down event
    fun dispatchTopViewOnDownEvent(event : MotionEvent) : Boolean{
        var ret = false
        for(listener in topViewTouchListeners){
            // Once ret is true, the `ret ||` short-circuits and the remaining listeners' onDown is
            // never called. For example, if A returns false and B returns true, C is skipped and
            // the result is true. With no listeners the result is false.
            if(ret || listener.onDown(event)){
                if(!ret){
                    ret = true
                }

            }
        }
        return ret
    }

    fun dispatchTopViewOnScrollEvent(e1 : MotionEvent?, e2 : MotionEvent, distanceX : Float, distanceY : Float) : Boolean{
        var ret = false
        for(listener in topViewTouchListeners){
            // Every listener is called, but ret is overwritten each time, so the result is only
            // the last listener's return value. With no listeners it is false.
            ret = listener.onScroll(e1, e2, distanceX, distanceY)
        }
        return ret
    }



    /**
     * IniViewsEvent is the only event, and it is sent after a sheet switch.
     */
    sealed class GridEvent {
        object IniViewsEvent : GridEvent()
    }


    @Inject
    fun initEventListeners() {
        // The scope is created before the sheet-list listener that uses it is registered. Because
        // coroutineScope is lateinit, reading it before this method runs throws.
        coroutineScope = CoroutineScope(Dispatchers.Main)
        sheetListViewModel.eventListeners.add(object : ZSSheetListViewModel.EventListener() {
            override fun onSwitchRequestComplete(sheetId: String?, isSheetSwitched: Boolean) {
                // A switch request that completes without changing sheets sends nothing.
                if (isSheetSwitched) {
                    coroutineScope.launch {
                        gridChannel.send(GridEvent.IniViewsEvent)
                    }
                }
            }
        })
    }

    /**
     * Empty default bodies let subclasses override only the callback they need.
     */
    abstract class GridLayoutCallBackListeners {
        open fun onGridScroll(eveX: Float, eveY: Float) {}
        open fun onScaleStart() {}
    }

    /**
     * Only onTouchEvent has a default body. Of these methods, only onDown, onScroll and
     * onTouchEvent are dispatched from this class.
     */
    interface TopViewTouchListener {
        fun onDown(event: MotionEvent): Boolean
        fun onDragStart()
        fun onLongPress(e: MotionEvent): Boolean
        fun onLongPressDrop(selectedRange: IntArray?)
        fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean
        fun onTouchEvent(event : MotionEvent){}
    }

    open fun onScaleEnd(zoom : Float) {}

    val mainSelectionBoxProperty: SelectionBoxProperty
        get() = gridViewViewModel.mainSelectionBoxProperty

    fun updateSelectionBox(
        startRow: Int,
        endRow: Int,
        startCol: Int,
        endCol: Int,
        mainSelectionBoxProperty: SelectionBoxProperty
    ) {
        // The safe calls mean that a null range leaves no bounds written, but the property is
        // still passed to gridViewViewModel below.
        mainSelectionBoxProperty.range?.startRow = startRow
        mainSelectionBoxProperty.range?.startCol = startCol
        mainSelectionBoxProperty.range?.endRow = endRow
        mainSelectionBoxProperty.range?.endCol = endCol

        gridViewViewModel.updateSelectionBox(mainSelectionBoxProperty)
    }

    /**
     * Returns null when there is no active sheet or it has no active info.
     */
    fun getActiveCellRange(): Range<SelectionProps>? = workbook.getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
    fun getActiveRange(): Range<SelectionProps>? = workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()


    fun updateZoomValue(value: Float) {
        // With no active sheet, setZoom is skipped but zoomFactor is still updated, so observers
        // see the new value.
        getSheet()?.setZoom(value)
        gridViewState.zoomFactor.setValue(value)
    }

    fun verticalScrolled(eventY1: Float, eventY2: Float) {
        // App bar toggling happens only when the smallest_width_600dp boolean resource is false;
        // otherwise scrolls have no effect here.
        if(!context.resources.getBoolean(R.bool.smallest_width_600dp)) {
            // A larger first Y means the finger moved up. Equal values fall into the else branch
            // and are treated as scrolling down.
            if (eventY1 > eventY2) {
                //Scrolling Up the sheet

               zsToolbarViewModel.showAppbar(false, commandSheetMode.isVisible, false)

            } else {
                //Scrolling down the sheet

                if (!editMode.isVisible && !commandSheetMode.isVisible && !renameMode.isVisible && !formatPainterMode.isVisible && !findMode.isVisible && !(zsGotoViewState.showGotoData.value == true) && commandSheetMode.showToolBar && !functionListingMode.isVisible && !protectedRangesMode.isVisible) {
                    // The full app bar is shown only when the toolbar is allowed and none of the
                    // listed modes, the goto view or the command sheet is visible. `== true`
                    // treats a null showGotoData as not showing.
                    zsToolbarViewModel.showAppbar(true, false, false)
                } else {

                    // This branch is reached when the command sheet is visible, showToolBar is
                    // false, or protected ranges are showing. If the editing-type modes are also
                    // hidden, showAppbar is called with the second flag set to true.
                    if (!editMode.isVisible && !renameMode.isVisible && !formatPainterMode.isVisible && !findMode.isVisible && !(zsGotoViewState.showGotoData.value == true) && !functionListingMode.isVisible) {
                        zsToolbarViewModel.showAppbar(false, true, false)
                    }

                }

            }
        }
        }


    /**
     * Returns null when the workbook has no active sheet, and callers such as updateZoomValue then
     * skip the sheet update.
     */
    fun getSheet(): Sheet? = workbook.getActiveSheet()
}
