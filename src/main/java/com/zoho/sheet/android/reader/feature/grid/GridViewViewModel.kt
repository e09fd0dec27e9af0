package com.zoho.sheet.android.reader.feature.grid

import android.content.Context
import androidx.lifecycle.u_2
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

@ViewModelScope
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

    lateinit var fetchDataObserver: TaskObserver<FetchDataTask>

    @Inject
    lateinit var docLoadMode: DocLoadMode

    @Inject
    lateinit var formulaEditMode: FormulaEditMode

    @Inject
    lateinit var headersEnabled: HeadersEnabled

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


    lateinit var selectionBoxPropList: u_2<ArrayList<SelectionBoxProperty>>
    lateinit var cellEditRange: u_2<Range<*>>
    lateinit var cellOverLayCheckRange: u_2<Range<*>>
    lateinit var isEditMode: u_2<Boolean>
    lateinit var gotoError: u_2<Boolean>
    lateinit var gridLayoutMargin: u_2<Int>
    private var cellEditSelectionBoxProperty: SelectionBoxProperty? = null
    private var lastResizedView: GridResizeView? = null
    private var isOrientationChange = false
    lateinit var mainSelectionBoxProperty: SelectionBoxProperty
    lateinit var isVisible: u_2<Boolean>

    private val eventListeners = ArrayList<GridViewManager.GridViewManagerEvent>()


    // Recomputes the grid's bottom margin from the sizes of the views shown below it.
    private fun updateBottomMargin(view: GridResizeView, sheetTabHt: Int = 0) {
        // IME is never stored as the last resized view, so the IME branch below can add the
        // keyboard height on top of whichever panel was last shown.
        if (view != GridResizeView.IME) {
            lastResizedView = view
        }
        // Views with an empty branch keep size 0, which sets the bottom margin to 0.
        var size = 0
        when (view) {
            GridResizeView.BOTTOM_FORMULA -> {

            }
            // Find/replace sits above the sheet tabs and navigation bar, so all three stack.
            // Example: 60 + 40 + 48 = 148.
            GridResizeView.FIND_AND_REPLACE -> {
                size = (gridViewSizeList[view] ?: 0) + (gridViewSizeList[GridResizeView.SHEET_TABS]
                    ?: 0)
                size += gridViewSizeList[GridResizeView.NAVIGATION_BAR] ?: 0
            }
            GridResizeView.CS_PRESENTER -> {

            }
            GridResizeView.RENAME -> {

            }
            GridResizeView.SHEET_TABS -> {
                size = gridViewSizeList[view] ?: 0
                size += gridViewSizeList[GridResizeView.NAVIGATION_BAR] ?: 0
                // Formula bar height is added only when the first value of the edit-mode pair is
                // true; a null state skips it.
                if ((editModeViewState.editModeState.f() as Pair<Boolean, Boolean>?)?.first == true) {
                    size += gridViewSizeList[GridResizeView.BOTTOM_FORMULA] ?: 0
                }
            }
            GridResizeView.IME -> {
                // With no earlier non-IME view, the lookup key is null, which finds no entry and
                // counts as 0.
                size = gridViewSizeList.get(lastResizedView) ?: 0
                size += gridViewSizeList[view] ?: 0
                // A missing IME entry also passes this check, since null is not 0. Example: find
                // bar 60, sheet tabs 40, keyboard 300 gives 400.
                if (gridViewSizeList[view] != 0 && lastResizedView == GridResizeView.FIND_AND_REPLACE) {
                    size += gridViewSizeList[GridResizeView.SHEET_TABS] ?: 0
                }
            }
            else -> {

            }
        }
        val bottomMargin = size

        updateGridViewBottomMargin(bottomMargin)
    }

    private fun updateSelectionBoxListInGrid(selectionBoxPropList: ArrayList<SelectionBoxProperty>) {
        // If viewModelScope is null, nothing is launched and the event is dropped.
        viewModelScope?.launch {
            gridChannel.send(GridEvent.UpdateSelectionBoxListInGrid(selectionBoxPropList))
        }
    }


    fun addFormatPainterHoverIcon(show: Boolean) {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.UpdateFormatPainterHoverIcon(show))
        }
    }

    fun addCopyPasteBox(clip: RangeServerClip?) {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.AddCopyPasteSelectionBox(clip))
        }
    }

    fun addCopyPasteSelectionBoxForRange(range: Range<*>?) {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.AddCopyPasteSelectionBoxForRange(range))
        }
    }

    /**
     * The current list is changed in place and handed on; when it is null, nothing is added and
     * null is passed on.
     */
    fun addSelectionBoxView(selectionBoxProp: SelectionBoxProperty) {
        val selectionBoxPropList =
            this.selectionBoxPropList.f() as ArrayList<SelectionBoxProperty>?
        selectionBoxPropList?.add(selectionBoxProp)
        gridViewState.selectionBoxPropList.q(selectionBoxPropList)
    }

    private var viewPresenterCallbacks: MutableList<GridViewPresenter.GridViewPresenterCallbacks> = ArrayList(5)
    private var contentUpdateListeners: MutableList<GridViewPresenter.ContentUpdateListeners> = ArrayList()
    /**
     * A rendezvous channel: each send suspends until the grid collector takes the event, which is
     * why senders run inside launch.
     */
    private val gridChannel: Channel<GridEvent> = Channel()
    private val gridEventFlow: Flow<GridEvent> = gridChannel.receiveAsFlow()

    fun changeGridDirection() {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.ChangeGridDirection)
        }
    }

    /**
     * Last known height of each view below the grid; a view with no entry counts as 0.
     */
    private var gridViewSizeList = HashMap<GridResizeView, Int>()

}
