package com.zoho.sheet.android.reader.feature.grid

import android.content.Context
import androidx.lifecycle.u_2
import app.grid.selection2.SelectionBoxProperty
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl
import com.zoho.sheet.android.reader.feature.stateidentifier.DocLoadMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.HeadersEnabled
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.fetchdata.FetchDataTask
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ViewModelScope
open class GridViewViewModel : ZSBaseViewModel() {
    lateinit var fetchDataObserver: TaskObserver<FetchDataTask>

    val eventListeners: ArrayList<GridViewManager.GridViewManagerEvent> = ArrayList()
    lateinit var isEditMode : u_2
    var contentUpdateListeners: List<GridViewPresenter.ContentUpdateListeners> = ArrayList()

    sealed class GridEvent {
        class SelectionBoxCreateAndAddEvent(val selectionBoxProp: SelectionBoxProperty): GridEvent()
        class SelectionBoxCreationEvent(val selectionBoxProp: SelectionBoxProperty): GridEvent()
        object ClearPainting: GridEvent()
        object GetCellData : GridEvent()
    }


    /**
     * Rendezvous channel with no buffer: each send suspends until a collector takes the event, so
     * events stay in order and wait rather than drop when nobody collects yet.
     */
    private val gridChannel: Channel<GridEvent> = Channel()
    /**
     * receiveAsFlow hands each event to one collector only; with several collectors, events are
     * split among them rather than broadcast.
     */
    val gridEventFlow: Flow<GridEvent> = gridChannel.receiveAsFlow()

    var cellEditSelectionBoxProperty: SelectionBoxProperty? = null

    var gridViewSizeList = HashMap<GridResizeView, Int>()

    enum class GridResizeView {
        ADD_COMMENTS,CS_PRESENTER,GOTO,FIND_AND_REPLACE,RENAME,SHEET_TABS,BOTTOM_FORMULA,NAVIGATION_BAR,IME,FB_SYNTAX
    }

    lateinit var gridLayoutMargin: u_2

    lateinit var cellOverLayCheckRange: u_2

    lateinit var cellEditRange: u_2

    @Inject
    lateinit var fetchDataTask: FetchDataTask

    @Inject
    lateinit var editModeViewState: EditModeViewState

    @Inject
    lateinit var gridViewState: GridViewState

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var cellImageViewModel: CellImageViewModel

    @Inject
    lateinit var headersEnabled: HeadersEnabled

    @Inject
    lateinit var formulaEditMode: FormulaEditMode

    @Inject
    lateinit var gridMetaData: GridMetaDataImpl

    @Inject
    lateinit var docLoadMode: DocLoadMode

    lateinit var gotoError : u_2


    fun createAndAddSelectionBoxView(selectionBoxProp : SelectionBoxProperty) {
        // With no viewModelScope the event is silently dropped; the same holds for the other
        // senders.
        viewModelScope?.launch {
            gridChannel.send(GridEvent.SelectionBoxCreateAndAddEvent(selectionBoxProp))
        }
    }
    fun clearPainting () {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.ClearPainting)
        }
    }
    fun clearTemporarySelectionBoxList () {
        // Replaces the stored list with a fresh empty one instead of clearing the existing list in
        // place.
        gridViewState.getSelectionBoxPropList().q(ArrayList())
    }

    fun createSelectionBox(selectionBoxProp : SelectionBoxProperty) {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.SelectionBoxCreationEvent(selectionBoxProp))
        }
    }



    fun dispatchSelectionBoxArrayUpdateToListeners() {
        eventListeners.forEach {
            // A null value counts as not visible; a non-Boolean first element throws
            // ClassCastException.
            val pair = isEditMode.f() as Pair<*, *>?
            val isSelectionViewVisible = pair != null && pair.first as Boolean
            it.onSelectionBoxArrayUpdate(isSelectionViewVisible, formulaEditMode.isFormulaEditMode)
        }
    }
    fun fetchDataAction(isPersist : String, fetchDataCounter : Int, viewportBoundaries : ViewportBoundaries, enableTimer : Boolean = false) {
        val taskData = FetchDataTaskData(viewportBoundaries, this, fetchDataCounter, isPersist, enableTimer)
        // Nothing is dispatched while the observer holds no task.
        val task = fetchDataObserver.value?.prepare(taskData)
        task?.dispatch()
    }

    fun getCellData () {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.GetCellData)
        }
    }

    /**
     * Returns 0 when there is no active sheet or neither rows nor columns are frozen.
     */
    fun getFreezedPane():Int {
        val activeSheet = workbook.activeSheet
        if(activeSheet !=null){
            // Both counts nonzero wins over the single-axis results below.
            if(activeSheet.freezeColumns != 0 && activeSheet.freezeRows !=0){
                return  ZSheetConstants.ROW_COLUMN_FREEZED
            } else {
                if(activeSheet.freezeRows != 0){
                    return ZSheetConstants.ROW_FREEZED
                }
                if(activeSheet.freezeColumns!=0){
                    return ZSheetConstants.COLUMN_FREEZED
                }
            }
        }
        return 0
    }

}
