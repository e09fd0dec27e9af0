package com.zoho.sheet.android.reader.feature.grid

import androidx.lifecycle.u_2
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetMenuOption
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.reader.task.base.TaskObserver
import app.grid.selection2.SelectionBoxProperty
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@ViewModelScope
open class GridViewViewModel : ZSBaseViewModel() {
    /**
     * Default rendezvous channel: each send suspends until the grid receives it. Every send runs
     * in its own launch, so callers never block.
     */
    internal val gridChannel = Channel<GridEvent>()
    lateinit var isEditMode: u_2<Pair<Boolean, Sheet>>
    private var isOrientationChange: Boolean = false

    enum class GridResizeView {
        ADD_COMMENTS,
        CS_PRESENTER,
        GOTO,
        FIND_AND_REPLACE,
        RENAME,
        SHEET_TABS, BOTTOM_FORMULA,
        NAVIGATION_BAR,
        IME,
        FB_SYNTAX,
    }

    var gridViewSizeList = HashMap<GridResizeView, Int>()

    lateinit var isVisible: u_2<Boolean>

    @Inject
    open fun iniObservers() {
        getSearchViewState().searchViewVisibilityState.k {
            if (!it) {
                // Hiding search zeroes its entry, so the bottom margin falls back to the sheet
                // tabs height, or 0 if none is recorded.
                gridViewSizeList[GridResizeView.FIND_AND_REPLACE] = 0
                updateBottomMargin(GridResizeView.FIND_AND_REPLACE, gridViewSizeList[GridResizeView.SHEET_TABS] ?: 0)
            }
        }
        // Picking COPY from the sheet menu sends a RemoveCopyPasteSelection(false) event.
        getSheetMenuState().latestSheetMenuAction.k {
            if (it == ZSSheetMenuOption.COPY) {
                removeCopyPasteSelection(false)
            }
        }
        getEditModeViewState().editModeState.k {
            if (it.first) {
                updateMainSelectionOnEdit()
            }
        }
        getSelectionBoxPropList().k {
            updateSelectionBoxListInGrid(it)
        }
    }

    @Inject
    fun initEventListener() {
        getZsToolbarViewModel().eventListener.add(object : ZSToolbarViewModel.ToolbarEventListener {
            override fun onToolBarAnimationEnded(height: Int, updateGrid: Boolean, appBarHt: Int) {
                // Only a fully collapsed (0) or fully expanded (appBarHt) toolbar ends the
                // animation, and only when the grid is not being resized with it.
                if (!updateGrid && (height == 0 || height == appBarHt)) {
                    // Animation-end handling is dispatched to the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        toolBarAnimationEnded()
                    }
                }
            }

            override fun onToolBarSizeChanged(height: Int?, updateGrid: Boolean, appBarHt: Int?) {
                // Missing sizes are handled as if height fit within the app bar. A height above
                // appBarHt changes nothing.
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
        getSheetListViewModel().eventListeners.add(object : ZSSheetListViewModel.EventListener {
            override fun onPreSwitchRequest() {
                viewModelScope?.launch {
                    preSwitchRequest()
                }
            }

            override fun onSwitchRequestComplete(sheetId: String?, isSheetSwitched: Boolean) {
                // Completion work runs only after an actual switch. sheetId is not used.
                if (isSheetSwitched) {
                    viewModelScope?.launch {
                        switchRequestComplete()
                    }
                }
            }
        })
    }

    @Inject
    fun initObserver() {
        setFetchDataObserver(TaskObserver(getFetchDataTask()))
    }

    @Inject
    fun initStates() {
        setGotoError(getGridViewState().gotoError)
        // lateinit fields are set here. Reading isEditMode or isVisible before this runs throws
        // UninitializedPropertyAccessException.
        isEditMode = getEditModeViewState().editModeState
        setCellEditRange(getEditModeViewState().cellEditRange)
        setCellOverLayCheckRange(getGridViewState().cellOverlayCheckRange)
        isVisible = getEditModeViewState().isVisible
        setGridLayoutMargin(getGridViewState().gridLayoutMargin)
        setSelectionBoxPropList(getGridViewState().selectionBoxPropList)
    }

    fun isOrientationChange(): Boolean {
        return isOrientationChange
    }

    fun isSheetLoading(): Boolean {
        return !getDocLoadMode().onDocLoadingFinished
    }

    fun isTemporarySelectionBoxPropAdded(csbProp: SelectionBoxProperty): Boolean {
        // A null list counts as not added.
        return getSelectionBoxPropList().f()?.contains(csbProp) == true
    }

    fun onAppBarSizeChanged(height: Int?) {
        // appBarHt is passed as null, so listeners always take the branch that ignores the
        // measured height.
        getZsToolbarViewModel().eventListener.forEach { listener ->
            listener.onToolBarSizeChanged(height, getZsToolbarViewModel().updateGrid, null)
        }
    }

    fun onGotoErrorAlertAction() {
        // Writes -1 to gotoError once the alert has been acted on.
        getGridViewState().gotoError.q(-1)
    }

    fun refreshAllSelectionBox() {
        // When viewModelScope is null, launch is skipped and the event is dropped.
        viewModelScope?.launch {
            gridChannel.send(GridEvent.RefreshAllSelectionBox)
        }
    }

    fun refreshGridOnBoundaryChange() {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.RefreshGridOnBoundaryChange)
        }
    }

    fun removeActiveRangeSelection() {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.RemoveActiveRangeSelection)
        }
    }

    fun removeCopyPasteSelection(remove: Boolean) {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.RemoveCopyPasteSelection(remove))
        }
    }

    fun removeSelectionBox(selectionBoxProp: SelectionBoxProperty) {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.SelectionBoxRemoveEvent(selectionBoxProp))
        }
    }
}
