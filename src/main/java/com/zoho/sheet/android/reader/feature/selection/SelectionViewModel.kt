/*
 * Connects grid touch handling to the rest of the reader. It passes each stage of a touch to the
 * registered tap listeners, and it turns selection commands into SelectionEvent values. Those
 * commands are select row, column or all, fill series, merge changes, sheet switches and range
 * updates from the grid. The events go through a channel that collectors read as gridEventFlow.
 * Tap listeners are stored as Any and filtered by which OnTapListener interface each one
 * implements, so one object can take part in several stages. The injected init methods must run
 * before any method that launches on coroutineScope or reads the lateinit live data fields.
 */
package com.zoho.sheet.android.reader.feature.selection

import android.view.MotionEvent
import androidx.lifecycle.MutableLiveData
import app.grid.selection2.SelectionBoxProperty
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState
import com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewState
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState
import com.zoho.sheet.android.reader.feature.grid.GridViewManager
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.note.NoteViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

@ViewModelScope
class SelectionViewModel @Inject constructor(): ZSBaseViewModel() {
    
    @Inject lateinit var gridViewViewModel: GridViewViewModel
    @Inject lateinit var workbook: Workbook
    @Inject lateinit var sheetListViewModel: ZSSheetListViewModel
    @Inject lateinit var contextMenuState: ContextMenuState
    @Inject lateinit var zsToolbarViewModel: ZSToolbarViewModel
    @Inject lateinit var selectionViewState: SelectionViewState
    @Inject lateinit var noteViewModel: NoteViewModel
    @Inject lateinit var zsGotoViewState: ZSGotoViewState
    @Inject lateinit var editModeViewState: EditModeViewState
    /**
     * Set by initLiveData to the same LiveData object as selectionViewState.isErrorDialogVisible,
     * so the two always hold the same value.
     */
    lateinit var errorDialogVisibilityLiveData: MutableLiveData<Boolean>
    lateinit var fillSeriesMode: MutableLiveData<Boolean>
    /**
     * Stays at -1 until errorDialogVisibility is first called, and keeps the last key even after
     * the dialog is hidden.
     */
    var messageKeyForError: Int = -1
    /**
     * Kept as Any so one listener can implement several OnTapListener stages; the order of this
     * list decides the order of notification, and a listener that implements none of the stages is
     * never called.
     */
    val tapListeners : MutableList<Any> = ArrayList()
    val eventListeners = ArrayList<SelectionView.SelectionViewListener>()

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends its launched
     * coroutine until a collector takes the event; receiveAsFlow hands each event to only one
     * collector.
     */
    private val gridChannel: Channel<SelectionEvent> = Channel()
    val gridEventFlow = gridChannel.receiveAsFlow()

    sealed class SelectionEvent {
        object InitViewEvent : SelectionEvent()
        object SwitchSelectionToFillSeries: SelectionEvent()
        data class ExtendSelectionOnMergeCellsStatusChange(val sheetId: String, val removeMerge: Boolean): SelectionEvent()
        data class UpdateSelectionRange(val range: Range<Any>?): SelectionEvent()
        data class SelectCurrentRowEvent(val range: Range<Any>?): SelectionEvent()
        data class SelectCurrentColumnEvent(val range: Range<Any>?): SelectionEvent()
        object SelectAllEvent : SelectionEvent()
    }

    /**
     * Read again from the workbook on every access, so two reads can give different sheets, or
     * null when there is no active sheet.
     */
    val sheet: Sheet?
        get() {
            return workbook.getActiveSheet()
        }

    lateinit var coroutineScope: CoroutineScope

    /**
     * The message key is stored even when show is false.
     */
    fun errorDialogVisibility(show: Boolean, message: Int) {
        selectionViewState.isErrorDialogVisible.setValue(show)
        messageKeyForError = message
    }
    /**
     * The selection box added for fill series pointer selection, or null when that mode is not
     * active.
     */
    var fillSeriesPointerSelection: SelectionBoxProperty? = null

    fun sheetSelectAll() {
        coroutineScope.launch {
            this@SelectionViewModel.gridChannel.send(SelectionEvent.SelectAllEvent)
        }
    }

    /**
     * Does nothing when no box is set; clearing the field after removal means a second call cannot
     * remove the same box again.
     */
    fun exitFillSeriesPointerSelection() {
        fillSeriesPointerSelection?.let { selectionBoxProperty ->
            gridViewViewModel.removeSelectionBox(selectionBoxProperty)
            gridViewViewModel.updateGridPaint()
            fillSeriesPointerSelection = null
        }
    }

    /**
     * Listeners are called only while a sheet is active, but the sheet is not passed to them.
     */
    fun dispatchBeforeOnStartEventToListeners() {
        sheet?.let {
            tapListeners.forEach {
                if(it is OnTapListener.BeforeOnStart) {
                    it.beforeOnStart()
                }
            }
        }
    }

    /**
     * The first listener that returns a non-null box wins, and later listeners are not asked; with
     * listeners A returning null, B returning a box and C, the result is B's box and C is never
     * called.
     */
    fun notifyBeforeOnTapSelectionToTapListeners(onDownEvent: MotionEvent?): SelectionBoxProperty? {
        tapListeners.forEach {
            if (it is OnTapListener.BeforeSetTapSelectionNew) {
                val currSelection = it.beforeSetTapSelection(onDownEvent)
                if (currSelection != null) {
                    return currSelection
                }
            }
        }
        return null
    }

    /**
     * Short-circuits the same way as the tap version: the first non-null box ends the loop.
     */
    fun dispatchBeforeUpdateSelectionRangeNewToListeners(): SelectionBoxProperty? {
        tapListeners.forEach {
            if (it is OnTapListener.BeforeUpdateSelectionRangeNew) {
                val currSelection = it.beforeUpdateSelectionRange()
                if (currSelection != null) {
                    return currSelection
                }
            }
        }
        return null
    }

    /**
     * Nothing is called when there is no active sheet or when selection is null.
     */
    fun dispatchAfterOnStartEventToListeners(
        selectionBoxProp: SelectionBoxProperty?,
        selection: Range<SelectionProps>?
    ) {
        sheet?.let { sheet ->
            tapListeners.forEach { listener ->
                if(listener is OnTapListener.AfterOnStartNew) {
                    selection?.let {
                        listener.afterOnStart( sheet, selectionBoxProp, selection)
                    }
                }
            }
        }
    }

    /**
     * Unlike the short-circuiting dispatchers, this one calls every intercepting listener even
     * after one returns true; the result is the OR of all their answers.
     */
    fun dispatchOnInterceptTouchEvent(
        x: Float,
        y: Float,
        singleTapUp: Boolean
    ) : Boolean{
        var touchHandledByOle  = false
        tapListeners.forEach({
            if(it is OnTapListener.InterceptTouchEvent) {
                if (it.onInterceptTouchEvent(x, y, singleTapUp)) {
                    touchHandledByOle = true
                }
            }
        });
        return touchHandledByOle
    }

    /**
     * Requires an active sheet whenever a DispatchOnTapNew listener is registered; the third
     * argument passed is always false.
     */
    fun notifyNewCellEditToListeners(currRange: Range<SelectionProps>?) {
        tapListeners.forEach {
            if (it is OnTapListener.DispatchOnTapNew) {
                it.notifyNewCellEdit(sheet!!, currRange, false)
            }
        }
    }

    fun dispatchBeforeOnTap(tapType: Int) {
        tapListeners.forEach {
            if(it is OnTapListener.BeforeOnTap) {
                it.beforeOnTap(tapType)
            }
        }
    }

     fun dispatchAfterSingleTapToListeners( isTouchHandledByOle : Boolean) {
        tapListeners.forEach {
            if(it is OnTapListener.AfterSingleTap) {
                it.afterSingleTap(isTouchHandledByOle)
            }
        }
    }

     /**
      * Returns true as soon as one listener reports that it consumed the tap, so later listeners
      * never see it; returns false if none does.
      */
     fun dispatchOnTapToListeners(sheet: Sheet, selectionBoxProp: SelectionBoxProperty?, selection: Range<SelectionProps>): Boolean {
        tapListeners.forEach {
            if (it is OnTapListener.DispatchOnTapNew) {
                if(it.dispatchOnTapToChildren(sheet, selectionBoxProp, selection)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes all twelve arguments to each AfterOnTapNew listener unchanged.
     */
    fun dispatchAfterOnTapToListeners(sheet: Sheet, activeCell: Range<SelectionProps>?, xVal: Float, yVal: Float,
                                 rangeSelection: Range<Any>?, userGeneratedTap: Boolean, tapType: Int,
                                 prevRange: Range<SelectionProps>?, selectionBoxProp: SelectionBoxProperty?, event: MotionEvent?,
                                  onDownEvent: MotionEvent?, isUserGeneratedSingleTap: Boolean ) {
        tapListeners.forEach {
            if (it is OnTapListener.AfterOnTapNew) {
                it.afterOnTap(sheet, activeCell, xVal, yVal, rangeSelection, userGeneratedTap, tapType, prevRange, selectionBoxProp, event, onDownEvent, isUserGeneratedSingleTap)
            }
        }
    }
    
    /**
     * Skipped when there is no active sheet or tempRange is null; the active sheet, not a
     * caller-supplied one, is passed on.
     */
    fun dispatchAfterOnStopToListeners(x: Float, y: Float, selectionBoxProp: SelectionBoxProperty?,
                            tempRange: Range<SelectionProps>?, inFillSeries: Boolean, motionEvent: MotionEvent?) {
        sheet?.let { sheet ->
            tapListeners.forEach { listener ->
                if (listener is OnTapListener.AfterOnStopNew) {
                    tempRange?.let {
                        listener.afterOnStop(x, y, sheet, selectionBoxProp, tempRange, inFillSeries, motionEvent)
                    }
                }
            }
        }
    }

    /**
     * Same guards as the stop dispatch: an active sheet and a non-null tempRange.
     */
    fun dispatchAfterOnDragEventToListeners(onDrag: Boolean, selectionBoxProp: SelectionBoxProperty?,
                                    tempRange: Range<SelectionProps>?, rangeSelection: Range<Any>?, ) {
        sheet?.let { sheet ->
            tapListeners.forEach { listener ->
                if(listener is OnTapListener.AfterOnDragNew) {
                    tempRange?.let {
                        listener.afterOnDrag(onDrag, selectionBoxProp, tempRange,
                            rangeSelection, sheet)
                    }

                }
            }
        }
    }

    /**
     * Uses eventListeners, a list separate from tapListeners; every listener in it is called.
     */
    fun dispatchOnMultiRangeAdded(range: Range<*>, rangeId: Int) {
        eventListeners.forEach {
            it.onMultiRangeAdded(range, rangeId)
        }
    }

    /**
     * showContextMenu reads this pair back, and its first element decides whether the menu may
     * toggle.
     */
    fun updateEditMode(sheet: Sheet?, doSet: Boolean){
        editModeViewState.editModeState.setValue(Pair(doSet, sheet))
    }

    @Inject
    fun initEventListeners(){
        // Main dispatcher, so every send to gridChannel starts on the main thread.
        coroutineScope = CoroutineScope(Dispatchers.Main)

        //  observe when sheetSwitch is finished
        sheetListViewModel.eventListeners.add(object : ZSSheetListViewModel.EventListener() {
            // Sends InitViewEvent only when the switch actually changed the sheet.
            override fun onSwitchRequestComplete(
                sheetId: String?,
                isSheetSwitched: Boolean
            ) {
                if (isSheetSwitched) {
                    coroutineScope.launch {
                        gridChannel.send(SelectionEvent.InitViewEvent)
                    }
                }
            }
        })

        gridViewViewModel.eventListeners.add(object : GridViewManager.GridViewManagerEvent() {
            // Forwards only non-null ranges; the sheetId is ignored here after the super call.
            override fun updateSelectionEvent(rng: Range<Any>?, sheetId: String?) {
                super.updateSelectionEvent(rng, sheetId)
                rng?.let { range ->
                    coroutineScope.launch {
                        this@SelectionViewModel.gridChannel.send(SelectionEvent.UpdateSelectionRange(range))
                    }
                }
            }
        })
    }

    /**
     * The first parameter is the sheet id carried in the event.
     */
    fun extendSelectionOnMergeCellsStatusChange(it: String, removeMerge: Boolean) {
        coroutineScope.launch {
            gridChannel.send(SelectionEvent.ExtendSelectionOnMergeCellsStatusChange(it, removeMerge))
        }
    }

    @Inject
    fun initLiveData() {
        errorDialogVisibilityLiveData = selectionViewState.isErrorDialogVisible
        fillSeriesMode = gridViewViewModel.gridViewState.fillSeriesMode
    }

    /**
     * Widens the active range to full rows: the columns become 0 through getMaxPermittedCols and
     * the rows stay as they are, so rows 4–6 and columns 2–3 become rows 4–6 and columns 0–max.
     */
    fun selectCurrentRow() {
        workbook.getActiveSheet()?.let {
            val cellInfo = it.getActiveInfo()
            val selectedRange = cellInfo?.getActiveRange()
            selectedRange?.let { range ->
                range.startCol = 0
                val maxCol = workbook.getMaxPermittedCols();
                range.endCol = maxCol
                coroutineScope.launch {
                    // Generics are erased, so this cast from Range<SelectionProps> is not checked
                    // at runtime.
                    @Suppress("UNCHECKED_CAST")
                    this@SelectionViewModel.gridChannel.send(SelectionEvent.SelectCurrentRowEvent(range as Range<Any>))
                }
            }
        }

    }

    /**
     * Same as selectCurrentRow on the other axis: the rows become 0 through getMaxPermittedRows
     * and the columns stay as they are.
     */
    fun selectCurrentColumn() {
        workbook.getActiveSheet()?.let {
            val cellInfo = it.getActiveInfo()
            val selectedRange = cellInfo?.getActiveRange()
            selectedRange?.let { range ->
                range.startRow = 0
                val maxRow = workbook.getMaxPermittedRows()
                range.endRow = maxRow
                coroutineScope.launch {
                    @Suppress("UNCHECKED_CAST")
                    this@SelectionViewModel.gridChannel.send(SelectionEvent.SelectCurrentColumnEvent(range as Range<Any>))
                }
            }
        }

    }

    /**
     * Sent as an event, so the switch happens only when a collector of gridEventFlow handles it.
     */
    fun switchSelectionToFillSeries() {
        coroutineScope.launch {
            gridChannel.send(SelectionEvent.SwitchSelectionToFillSeries)
        }
    }

    /**
     * Called on every eventListener so edit-mode content can be submitted when a cell is tapped.
     */
    fun dispatchCellTapEventInEditMode() {
        eventListeners.forEach {
            it.onTapCellInEditModeSubmitContent()
        }
    }

    /**
     * The value is null until updateEditMode is first called; while the pair's first element is
     * true (edit mode), the menu is left as it is.
     */
    fun showContextMenu() {
        val pair = editModeViewState.editModeState.value as Pair<*, *>?
        if (pair != null && pair.first as Boolean) {
            return
        }
        // Toggles visibility: an explicit false becomes true, while true or an unset null becomes
        // false, so the first call on an unset state leaves the menu hidden.
        contextMenuState.isVisible.setValue(contextMenuState.isVisible.getValue() == false)
    }
}
