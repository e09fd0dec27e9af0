package com.zoho.sheet.android.reader.feature.grid

import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewState
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetMenuState
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ViewModelScope
@OptIn(InternalCoroutinesApi::class)
open class GridViewViewModel @Inject constructor() : ZSBaseViewModel() {

    /**
     * Not injected, so it must be assigned before any show or alert call. Otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gridViewState: GridViewState

    @Inject
    lateinit var zsToolbarViewModel: ZSToolbarViewModel

    @Inject
    lateinit var gridVie: GridViewState

    @Inject
    lateinit var sheetListViewState: ZSSheetListViewState

    @Inject
    lateinit var zsProgressIndicatorState: ZSProgressIndicatorState

    @Inject
    lateinit var sheetMenuState: ZSSheetMenuState

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var sheetListViewModel: ZSSheetListViewModel
    lateinit var isVisible: MutableLiveData<Boolean>
    lateinit var selectionBoxPropList: MutableLiveData<Any?>

    var viewPresenterCallbacks: MutableList<GridViewPresenter.GridViewPresenterCallbacks> = ArrayList(5)

    private var contentUpdateListeners: MutableList<GridViewPresenter.ContentUpdateListeners> = ArrayList()


    /*-------------------------- Event States -------------------------------*/
    private val gridChannel = Channel<GridEvent>()

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below gridChannel or the collector would start on an unassigned channel. The channel is
     * unbuffered, so each send suspends until the collector takes the event.
     */
    init {
        collectGridEvents(this)
    }

    /**
     * Null until the workbook has been injected.
     */
    private val zsspreadSheet: ZSSpreadsheet?
        get() = if (::workbook.isInitialized) workbook.zsSpreadSheet else null

    private fun showGrid() {
        // postValue may be called from any thread. If it is posted again before dispatch, only the
        // last value reaches observers.
        gridViewState.isGridVisible.postValue(true)
    }

    private fun showFormulaBar() {
        gridViewState.isFormulabarVisible.postValue(true)
    }

    private fun showErrorBar() {
        gridViewState.isErrorBarState.postValue(true)
    }


    fun setZoomAndUpdateGrid(zoomVal: Float, triggerRequest: Boolean) {
        // Each event is sent from its own coroutine, so callers never wait on the collector. If
        // viewModelScope is null, the event is dropped.
        viewModelScope?.launch {
            gridChannel.send(GridEvent.SetZoomAndUpdateGrid(zoomVal, triggerRequest))
        }
    }


    fun setZoomValue(zoomVal: Float) {
        viewModelScope?.launch { gridChannel.send(GridEvent.SetZoomValue(zoomVal)) }
    }

    fun showAlertDialog(alertMsg: Int) {
        gridViewState.gotoError.postValue(alertMsg)
    }


    fun skipGridSizeChange(skipGridSizeChange: Boolean) {
        viewModelScope?.launch { gridChannel.send(GridEvent.SkipGridSizeChange(skipGridSizeChange)) }
    }


    fun toggleSheetLoadProgressBar(show: Boolean) {
        zsProgressIndicatorState.isSheetLoadProgressBarVisible().postValue(show)
    }


    fun updateAllGridBoundaries(value: Boolean, fetchCellData: Boolean) {
        viewModelScope?.launch { gridChannel.send(GridEvent.UpdateAllGridBoundaries(value, fetchCellData)) }
    }

    // Applies the orientation change on the main thread after a short delay
    fun updateDelayedOrientationChange(orienChange: Boolean) {
        // This scope is built per call rather than taken from viewModelScope, so the 100 ms update
        // runs even when that scope is null.
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            orientationChange = orienChange
        }
    }

    fun updateFormulaBarContent() {
        // Listeners run synchronously on the caller's thread, in the order they were registered.
        for (contentUpdateListener in contentUpdateListeners) {
            contentUpdateListener.updateContent()
        }
    }

    fun updateFreeze() {
        viewModelScope?.launch { gridChannel.send(GridEvent.UpdateFreeze) }

    }

    fun updateGrid(pairValue: Pair<Boolean, IntArray>?, faultyRange: List<Range<Any?>>?, callFetchData: Boolean) {
        viewModelScope?.launch { gridChannel.send(GridEvent.UpdateGrid(pairValue, faultyRange, callFetchData)) }
    }
}
