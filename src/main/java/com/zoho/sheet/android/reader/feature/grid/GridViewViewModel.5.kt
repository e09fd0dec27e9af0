package com.zoho.sheet.android.reader.feature.grid

import android.content.Context
import androidx.lifecycle.u_2
import app.grid.selection2.SelectionBoxProperty
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl
import com.zoho.sheet.android.reader.feature.search.SearchViewState
import com.zoho.sheet.android.reader.feature.stateidentifier.DocLoadMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.HeadersEnabled
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.fetchdata.FetchDataTask
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.postValueT
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@ViewModelScope
open class GridViewViewModel : ZSBaseViewModel() {

    //region Instances
    @Inject
    lateinit var docLoadMode: DocLoadMode

    @Inject
    lateinit var formulaEditMode: FormulaEditMode

    @Inject
    lateinit var editModeViewState: EditModeViewState

    @Inject
    lateinit var cellImageViewModel: CellImageViewModel

    @Inject
    lateinit var headersEnabled: HeadersEnabled

    @Inject
    lateinit var searchViewState: SearchViewState

    lateinit var fetchDataObserver: TaskObserver<FetchDataTask>

    @Inject
    lateinit var fetchDataTask: FetchDataTask

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var gridMetaData: GridMetaDataImpl
    //endregion

    //region Observable Parameters
    lateinit var cellOverLayCheckRange: u_2
    lateinit var gotoError: u_2
    lateinit var cellEditRange: u_2

    lateinit var gridLayoutMargin: u_2
    lateinit var isEditMode: u_2
    //endregion

    //region Normal Class Parameters

    var contentUpdateListeners: MutableList<GridViewPresenter.ContentUpdateListeners> =
        mutableListOf()

    lateinit var mainSelectionBoxProperty: SelectionBoxProperty

    private var cellEditSelectionBoxProperty: SelectionBoxProperty? = null

    /**
     * A rendezvous channel with no buffer, so each send suspends until the grid side receives the
     * event.
     */
    internal val gridChannel = Channel<GridEvent>()

    var lastResizedView: GridResizeView? = null
    var gridViewSizeList = HashMap<GridResizeView, Int>()
    var isOrientationChange: Boolean = false
    @Inject
    lateinit var gridViewState: GridViewState
    //endregion

    enum class GridResizeView {
        ADD_COMMENTS, CS_PRESENTER, GOTO, FIND_AND_REPLACE, RENAME, SHEET_TABS, BOTTOM_FORMULA, NAVIGATION_BAR, IME, FB_SYNTAX
    }

    //region selection box operations
    fun removeSelectionBoxView(selectionBoxProp: SelectionBoxProperty) {
        val gridSelectionBoxPropList = gridViewState.selectionBoxPropList
        // The current list is modified in place and posted to the grid state
        val list = (selectionBoxPropList.f() as ArrayList<SelectionBoxProperty>?)?.apply {
            remove(selectionBoxProp)
        }
        gridSelectionBoxPropList.postValueT(list)
    }
    //endregion

    //region Grid Scroll
    fun resetScrollbars() {
        // Sending inside a launched coroutine keeps the caller from suspending. If viewModelScope
        // is null, the event is dropped without an error.
        viewModelScope?.launch {
            gridChannel.send(GridEvent.ResetScrollBarEvent)
        }
    }

    fun scrollPageDown() {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.ScrollPageDown)
        }
    }

    fun scrollPageUp() {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.ScrollPageUp)
        }
    }

    fun scrollToSelectionBox(
        selectionBoxProp: SelectionBoxProperty,
        callUpdateGrid: Boolean,
        callUpdateGridWithDelay: Boolean
    ){
        // Both flags travel unchanged inside the event, so the receiver decides how to apply the
        // grid update and its delay.
        viewModelScope?.launch {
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
        viewModelScope?.launch {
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
     * Passing true locks the box and stops resizing. Passing false unlocks it and allows resizing.
     * Both flags always change together.
     */
    fun setSelectionBoxDragEnabled(enabled: Boolean) {
        if (!enabled) {
            mainSelectionBoxProperty.isResizable = true
            mainSelectionBoxProperty.isLocked = false
        } else {
            mainSelectionBoxProperty.isResizable = false
            mainSelectionBoxProperty.isLocked = true
        }
        // The flags are set before this call and before updateSelectionView, so both receive the
        // new lock and resize state.
        updateSelectionBoxProperty(mainSelectionBoxProperty)
        ZSLogger.LOGD(
            "CustomSelectionBox",
            "updating selection box type 336 : " + mainSelectionBoxProperty.getSelectionBoxType()
        )
        updateSelectionView(mainSelectionBoxProperty)
    }
    //endregion

}
