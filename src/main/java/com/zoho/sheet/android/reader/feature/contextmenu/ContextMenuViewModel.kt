/*
 * Drives the reader's cell context menu. It listens to tap, drag, scroll, edit-mode and snackbar
 * events, decides when the menu is shown or hidden, and writes the option list and anchor
 * rectangle into the shared ContextMenuState. Showing always goes through contextMenuVisibleState:
 * a true value reaches the observer in injectStateObservers. That observer captures the active
 * range and cell, asks ContextMenuUseCase for options through the shared useCaseInput, and
 * positions the menu over the selection box. Clicks go through onItemClicked, which either emits a
 * share event on uiEvents or runs a handler from clickListeners; copy fills and dispatches a
 * CopyTask whose observer passes the finished result to handleCopyTask. initTaskObserver and copy
 * both read copyTaskObserver, which is only assigned in initObservers, so initObservers has to
 * have run before either.
 */
package com.zoho.sheet.android.reader.feature.contextmenu

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.InputDevice
import android.view.MotionEvent
import androidx.compose.material3.SnackbarDuration
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.parser.SheetMessageParser
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.type.Protect
import com.zoho.sheet.android.data.workbook.range.type.pivot.Pivot
import com.zoho.sheet.android.data.workbook.range.type.serverclip.RangeServerClip
import com.zoho.sheet.android.data.workbook.range.type.serverclip.ServerClipUtil
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.httpclient.Util
import com.zoho.sheet.android.integration.ReaderContainer
import com.zoho.sheet.android.integration.SheetReaderMenu
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarData
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarEvents
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState
import com.zoho.sheet.android.reader.feature.contextmenu.usecase.ContextMenuUseCase
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel
import com.zoho.sheet.android.reader.feature.grid.GridViewState
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.note.NoteViewModel
import com.zoho.sheet.android.reader.feature.selection.OnEditListener
import com.zoho.sheet.android.reader.feature.selection.OnTapListener
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode
import com.zoho.sheet.android.reader.feature.stateidentifier.OcrMode
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.contextmenu.CopyTask
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler
import com.zoho.sheet.android.utils.AppRestrictionUtil
import com.zoho.sheet.android.utils.ClipBoardManagerUtil
import com.zoho.sheet.android.utils.JanalyticsEventConstants
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.isChromebookMode
import com.zoho.sheet.android.utils.postValueT
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.selectionmenu.ZSContextMenuItem
import androidx.compose.ui.geometry.Rect as SourceRect
import app.grid.selection2.SelectionBoxProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

/**
 * Open, and several members are open (addMenuClickListener, initStates, onItemClicked,
 * getProviderAuthority), so a subclass can add menu handlers or change sharing behaviour.
 */
@ViewModelScope
open class ContextMenuViewModel @Inject constructor() : ZSBaseViewModel() {

    //region data members
    protected val _uiEvents = MutableSharedFlow<ContextMenuEvent>()
    /**
     * The flow is created with no replay, so a CMShareEvent emitted while nothing collects
     * uiEvents is dropped; CMShareEvent is the only event this class emits.
     */
    val uiEvents: SharedFlow<ContextMenuEvent> = _uiEvents

    @Inject
    lateinit var contextMenuState: ContextMenuState

    @Inject
    lateinit var snackBarState: ZSSnackBarViewState

    @Inject
    lateinit var copyTask: CopyTask
    /**
     * Not injected: initObservers wraps the injected copyTask in this observer, and both
     * initTaskObserver and copy dereference it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var copyTaskObserver: TaskObserver<CopyTask>

    @Inject
    lateinit var documentState: DocumentState

    @Inject
    lateinit var formulaEditMode: FormulaEditMode

    @Inject
    lateinit var noteViewModel: NoteViewModel

    @Inject
    lateinit var editMode: EditMode

    @Inject
    lateinit var editModeViewState: EditModeViewState

    @Inject
    lateinit var multiSelectorMode: MultiSelectionMode

    @Inject
    lateinit var ocrMode: OcrMode

    @Inject
    lateinit var rangeSelectorMode: RangeSelectorMode

    @Inject
    lateinit var selectionViewModel: SelectionViewModel

    @Inject
    lateinit var gridViewState: GridViewState

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var toolBarViewModel: ZSToolbarViewModel

    @Inject
    lateinit var gridViewViewModel: GridViewViewModel

    @Inject
    lateinit var useCase: ContextMenuUseCase

    /**
     * Property that determines whether to display context menu or not.
     * */
    lateinit var contextMenuVisibleState: MutableLiveData<Boolean>

    /**
     * Property that holds the menu boundary as [SourceRect].
     * */
    lateinit var menuPosition: MutableLiveData<SourceRect>

    /**
     * Property that holds the menu options that are list of [ZSContextMenuItem].
     * */
    lateinit var menuOptions: MutableLiveData<ArrayList<ZSContextMenuItem>?>

    /**
     * Property that determines whether to launch share dialog or not.
     * */
    lateinit var launchActivity: MutableLiveData<Boolean>

    /**
     * Property that determines the margin of grid layout.
     * */
    lateinit var gridLayoutMargin: MutableLiveData<SourceRect>

    /**
     * Property that determines whether layout is rtl or ltr.
     * */
    lateinit var isRtlEnabled: MutableLiveData<Boolean>

    /**
     * copy-paste limt exceeded state and message
     */
    lateinit var copyPasteLimitExceededState: MutableLiveData<*>
    lateinit var copyPasteLimitExceededAlertState: MutableLiveData<*>


    /**
     * A mutable buffer read with toString() at each use, so the current contents are taken at that
     * moment; it is the user id used whenever workbook.getRemoteZuid() returns null, and copy
     * always sends it.
     */
    @Inject
    @Named
    lateinit var zuid: StringBuffer

    /**
     * Handed to every SheetMessageParser that saveClip creates.
     */
    @Inject
    lateinit var sheetMessageParserListener: SheetMessageParser.SheetMessageParserListener

    //region internal properties
    private var count = 0
    /**
     * Set by shareIt or setBitmap and read by onPermissionGranted; it stays null until a share
     * starts.
     */
    private var bitmap: Bitmap? = null
    private var permissionRequested = false
    /**
     * Holds the id passed with the last drag start; it is only stored and returned here.
     */
    private var activeId: Int? = null
    private var isChromeBookMode = false
    /**
     * Tracks whether this view model last showed a snackbar; hideSnackBarAlert and the
     * ZSSnackBarEvents handler act only while it is true.
     */
    private var isSnackBarVisible = false

    /**
     * -1 means no recorded action; copyAction sets 1 and the show-note handler sets 6. The value
     * is passed to the use case as lastClickedMenuItem, and isCopyActionPending treats 0 or 1 as a
     * pending copy.
     */
    private var lastActionPerformed = -1

    /**
     * Keyed by the string resource id of a menu label; onContextMenuOptionClick looks up the
     * clicked item's itemTextResId here.
     */
    private val clickListeners = HashMap<Int, () -> Unit>()

    /**
     * Both are lateinit and assigned by setRangeValues, the drag-start listener and copyAction;
     * onItemClicked reads activeRange for share-as and copy falls back to it, so either throws if
     * read before one of those has run.
     */
    lateinit var activeCell: Range<Any>
    lateinit var activeRange: Range<Any>

    /**
     * A single input object reused for every option query. The determine* methods overwrite its
     * plain var fields before each call, while its getters read the workbook live, so the use case
     * sees the sheet as it is when it asks.
     */
    private val useCaseInput = object : ContextMenuUseCase.ContextMenuUseCaseInput() {

        override var lastClickedMenuItem: Int = -1
        override var documentState: Int = 0
        override var isInMultiSelectionMode: Boolean = false
        override var hasPrimaryClip: Boolean = false
        override var hasRangeServerClip: Boolean = false
        override var maxRows: Int = 0
        override var maxCols: Int = 0
        override var visibleRowsCount : Int = 0
        override var visibleColsCount : Int = 0

        // Null when there is no active sheet or no active info; activeRange below follows the same
        // rule.
        override val activeCell: Range<*>? get() {
            return workbook.getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
        }

        override val activeRange: Range<*>? get() {
            return workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()
        }

        override fun getCellContent(row: Int, col: Int): CellContent? {
            return workbook.getActiveSheet()?.getCellContent(row, col)
        }

        // Each of these visible-index helpers returns idx unchanged when there is no active sheet.
        override fun getNextVisibleColumn(idx: Int): Int {
            return workbook.getActiveSheet()?.getNextVisibleColumn(idx) ?: idx
        }

        override fun getNextVisibleRow(idx: Int): Int {
            return workbook.getActiveSheet()?.getNextVisibleRow(idx) ?: idx
        }

        override fun getPrevVisibleCol(idx: Int): Int {
            return workbook.getActiveSheet()?.getPrevVisibleColumn(idx) ?: idx
        }

        override fun getPrevVisibleRow(idx: Int): Int {
            return workbook.getActiveSheet()?.getPrevVisibleRow(idx) ?: idx
        }


        // 0 when the workbook has no published property.
        override val publishedType: Int get() {
            return workbook.getPublishedProperty()?.publishedType ?: 0
        }



        // Delegates to GridUtils with the active sheet, its active range and the maximum permitted
        // row count; isRow and isSheet below pass the column limit or both limits instead.
        override val isCol: Boolean get() {
            return GridUtils.isCol(
                workbook.getActiveSheet(),
                workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange(),
                workbook.getMaxPermittedRows()
            )
        }

        // The unchecked cast only changes the static type; without an active sheet the answer is
        // false, and isRowHidden behaves the same way.
        override fun isColHidden(range: Range<*>): Boolean {
            return workbook.getActiveSheet()?.isColumnHidden(range as Range<Any>) ?: false
        }

        // The workbook reports an Int here, and only exactly 1 counts as true; isEditable and
        // isShareable follow the same rule.
        override val isCommentable: Boolean get() {
            return workbook.isCommentable() == 1
        }

        // True when the smallest_width_600dp boolean resource is false, so the result follows the
        // resource qualifiers of the current configuration.
        override val isCompact: Boolean get() {
            return !context.resources.getBoolean(R.bool.smallest_width_600dp)
        }

        override val isEditEnabled: Boolean get() {
            return workbook.isEditEnabled()
        }

        override val isEditable: Boolean get() {
            return workbook.isEditable() == 1
        }

        // True only when externalPasteRestricted holds exactly false; a null value gives false.
        override val isExternalPaste: Boolean get() {
            return AppRestrictionUtil.externalPasteRestricted.value == false
        }

        override fun isMergeCell(row: Int, col: Int): Boolean {
            return workbook.getActiveSheet()?.isMergeCell(row, col) ?: false
        }

        override val isOffline: Boolean get() {
            return workbook.isOffline()
        }

        // False when there is no active sheet or it has no pivot ranges; otherwise it asks whether
        // the range intersects any of them, and isProtected does the same with protected ranges.
        override fun isPivotRange(range: Range<*>): Boolean {
            return workbook.getActiveSheet()?.getPivotRanges()?.isIntersects(range as Range<Pivot>) ?: false
        }

        override fun isProtected(range: Range<*>): Boolean {
            return workbook.getActiveSheet()?.getProtectedRanges()?.isIntersects(range as Range<Protect>) ?: false
        }

        override val isPublishedDoc: Boolean get() {
            return workbook.isPublished()
        }

        override val isRemote: Boolean get() {
            return workbook.isRemote()
        }

        override val isRow: Boolean get() {
            return GridUtils.isRow(
                workbook.getActiveSheet(),
                workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange(),
                workbook.getMaxPermittedCols()
            )
        }

        override fun isRowHidden(range: Range<*>): Boolean {
            return workbook.getActiveSheet()?.isRowHidden(range as Range<Any>) ?: false
        }

        override val isShareable: Boolean get() {
            return workbook.isSharable() == 1
        }

        override val isSheet: Boolean get() {
            return GridUtils.isSheet(
                workbook.getActiveSheet(),
                workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange(),
                workbook.getMaxPermittedRows(),
                workbook.getMaxPermittedCols()
            )
        }

        // Each missing link (no active sheet, or a sheet without an associated name)
        // short-circuits to false before the workbook lock lookup.
        override val isSheetLocked: Boolean get() {
            val activeSheet = workbook.getActiveSheet() ?: return false
            val associatedName = activeSheet.getAssociatedName() ?: return false
            return workbook.isLocked(associatedName)
        }

        // Returns null as soon as the active range meets no table on the active sheet. Otherwise,
        // including when there is no active range, it returns the table label only when the main
        // selection box type is 0. For example, a selection inside a table with type 0 yields the
        // label, and the same selection with type 1 yields null.
        override val isTable: String? get() {
            val activeRange = workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()
            if (activeRange != null) {
                val list = workbook.getActiveSheetTableList(
                    workbook.getActiveSheet()?.getAssociatedName() ?: "",
                    activeRange as Range<Any>
                )
                if (list.isEmpty()) return null
            }
            return if(gridViewViewModel.mainSelectionBoxProperty.selectionType == 0) {
                context.resources.getString(R.string.table_label)
            } else null
        }

        // Returns the current LiveData value, which can be null if no permitted options were ever
        // set.
        override fun permittedActions(): ArrayList<SheetReaderMenu>? {
            return contextMenuState.permittedMenuOptions.value
        }

        // True only when shareRestricted holds exactly false; null gives false.
        override fun shareRestricted(): Boolean {
            return AppRestrictionUtil.shareRestricted.value == false
        }

        // A null LiveData value counts as false.
        override fun showContextMenu(): Boolean {
            return contextMenuState.showContextMenu.value == true

        }



    }

    // Marks the clip as a server clip copy when the clipboard changes right after an in-app copy
    private val copyClipChangeListener = ClipboardManager.OnPrimaryClipChangedListener {
        // Compares now with the last copy time stored for this user. A gap under 1000 ms, for
        // example a copy at t and a clipboard change at t+400, stores true; any later clipboard
        // change outside that window stores false again.
        val currentTime = System.currentTimeMillis()
        // The remote user id wins when present; the injected zuid is the fallback.
        var zuid = workbook.getRemoteZuid()
        if (zuid == null) {
            zuid = this.zuid.toString()
        }
        val time = UserDataContainer.getLastCopiedTime(zuid)
        UserDataContainer.setServerClipCopy(Math.abs(currentTime - time.toLong()) < 1000)
    }
    //endregion
    //endregion

    //region init
    @Inject
    fun initTaskObserver() {
        // Runs on every update of the copy task. Only status 1 with a non-null response is
        // handled, and the status is then set to 2, which this check no longer matches, so a
        // repeated delivery of the same task is not handled twice.
        copyTaskObserver.observeForever { copyTask: CopyTask ->
            if (copyTask.taskStatus == 1) {
                if (copyTask.getResult().response != null) {
                    // The copied text goes to the clipboard and the server clip is saved.
                    handleCopyTask(copyTask)
                    copyTask.taskStatus = 2
                }
            }
        }
    }

    /**
     * Only copy and show-note get handlers here. Any other label makes onContextMenuOptionClick
     * dismiss the menu and return false, unless a subclass override adds more entries.
     */
    @Inject
    open fun addMenuClickListener() {
        clickListeners[R.string.copy_label] = {
            copyAction()
        }
        // Records the analytics event and sets the last action to 6, which isCopyActionPending
        // does not count as a copy, before opening the note dialog.
        clickListeners[R.string.show_note_label] = {
            JanalyticsEventUtil.addEvent(
                JanalyticsEventConstants.SHOW_NOTE,
                "zsandroid_editoractions"
            )
            setLastActionPerformed(6)
            noteViewModel.setNoteDialogVisibility(true)
        }
    }

    /**
     * [initTapListeners] is responsible for initializing listeners used to listen to tap events.
     * */
    @Inject
    fun initTapListeners(selectionViewModel: SelectionViewModel) {
        selectionViewModel.tapListeners.add(object : OnTapListener {})

        // Any tap start hides an open menu before the selection moves.
        selectionViewModel.tapListeners.add(object : OnTapListener.BeforeOnStart {
            override fun beforeOnStart() {
                dismissContextMenu()
            }
        })

        // After a tap ends, showAfterOnStop decides whether to show the menu; x, y and tempRange
        // are not used.
        selectionViewModel.tapListeners.add(object : OnTapListener.AfterOnStopNew {
            override fun afterOnStop(
                x: Float,
                y: Float,
                sheet: Sheet,
                selectionBox: SelectionBoxProperty?,
                tempRange: Range<SelectionProps>?,
                inFillSeries: Boolean,
                motionEvent: MotionEvent?
            ) {
                showAfterOnStop(sheet, selectionBox, inFillSeries, motionEvent)
            }
        })
    }

    /**
     * [initEventListener] is responsible for initializing listeners used to listen to different events.
     * */
    @Inject
    fun initEventListener(zsPanelUIEventHandler: ZSPanelUIEventHandler) {
        // Snackbar events are ignored unless this view model believes its snackbar is showing.
        // Event 0 clears the snackbar state through hideSnackBarAlert, event 1 only clears the
        // flag, and any other value does nothing.
        zsPanelUIEventHandler.collectEvent { uiEvent ->
            when (uiEvent) {
                is ZSSnackBarEvents -> {
                    if (isSnackBarVisible()) {
                        when (uiEvent.event) {
                            0 -> {
                                hideSnackBarAlert()
                            }

                            1 -> {
                                setSnackBarVisible(false)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }

        // When the first element of the edit-mode pair turns true, any pending copy is forgotten
        // and the menu is hidden; showContextMenu also refuses to show while that flag is set.
        editModeViewState.editModeState.observeForever {
            if (it.first) {
                removePendingCopy()
                dismissContextMenu()
            }
        }
    }

    @Inject
    fun initEventListener(gridLayoutCallBackViewModel: GridLayoutCallbackViewModel) {

        // Dismisses only when the double-tap chain completed; an incomplete chain leaves the menu
        // as it was.
        gridLayoutCallBackViewModel.onEditListener.add(object: OnEditListener.AfterDoubleTap {
            override fun afterDoubleTap(chainCompleted: Boolean) {
                if (chainCompleted) {
                    dismissContextMenu()
                }
            }
        })

        // range!! throws if a drag starts without a range. The dragged range becomes activeRange,
        // so a later share-as size check or copy fallback uses it.
        gridLayoutCallBackViewModel.onEditListener.add(object: OnEditListener.AfterDragStart {
            override fun onDragStart(range: Range<Any>?, activeId: Int?) {
                dismissContextMenu()
                activeRange = range!!
                setActiveId(activeId)
            }
        })

        // A tap-up hides the menu; the scroll listener below does the same before the grid
        // scrolls.
        gridLayoutCallBackViewModel.onEditListener.add(object: OnEditListener.AfterTapup {
            override fun afterTapup() {
                dismissContextMenu()
            }

        })

        gridLayoutCallBackViewModel.onEditListener.add(object: OnEditListener.ScrollGrid {
            override fun beforeScrollGrid() {
                dismissContextMenu()
            }
        })
    }

    /**
     * [initObservers] is responsible for initializing observers used to listen to data changes.
     * */
    @Inject
    fun initObservers() {
        // Assigns copyTaskObserver, which initTaskObserver and copy need. The clipboard listener
        // registered here stays registered until removeCopyListener is called.
        copyTaskObserver = TaskObserver(copyTask)
        ClipBoardManagerUtil.addPrimaryClipChangedListener(context, copyClipChangeListener)
    }

    /**
     * [initStates] is responsible for initializing property values.
     * */
    @Inject
    open fun initStates() {
        // These fields become aliases of the shared LiveData objects, so posting to
        // contextMenuState.isVisible is the same as posting to contextMenuVisibleState.
        contextMenuVisibleState = contextMenuState.isVisible
        menuPosition = contextMenuState.menuPosition
        menuOptions = contextMenuState.menuOptionList
        launchActivity = contextMenuState.launchActivity
        gridLayoutMargin = gridViewState.gridLayoutMargin
        isRtlEnabled = contextMenuState.isRtlEnabled
        // The Chromebook flag is read once here; after that it changes only through
        // setChromeBookMode.
        isChromeBookMode = context.isChromebookMode
        // Runs last because the observer it registers needs contextMenuVisibleState to be
        // assigned.
        injectStateObservers()
    }
    //endregion

    //region private methods

    @Suppress("UNCHECKED_CAST")
    private fun injectStateObservers() {
        // On true it snapshots the active range and cell; setRangeValues keeps old values for
        // nulls. It rebuilds the options and position only if at least one of them exists, and
        // bumps count on each rebuild. A false value does nothing here.
        contextMenuVisibleState.observeForever { shouldShow ->
            if (shouldShow) {
                val range = workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()
                val cellRange = workbook.getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
                setRangeValues(range as Range<Any>?, cellRange as Range<Any>?)
                if (range != null || cellRange != null) {
                    refreshContextMenuState()
                    setCount(getCount() + 1)
                }
            }
        }
    }


    /**
     * Prepares the same shared input as determineVisibleOptions, but leaves the visible row and
     * column counts at whatever the last determineVisibleOptions call wrote. It then asks the use
     * case for the delete-cell option set selected by menuOption.
     */
    private fun determineInsertDeleteVisibleOptions(
        documentState: Int,
        isInMultiSelectionMode: Boolean,
        hasPrimaryClip: Boolean,
        menuOption: Int
    ): ArrayList<ZSContextMenuItem> {
        useCaseInput.lastClickedMenuItem = lastActionPerformed
        useCaseInput.documentState = documentState
        useCaseInput.isInMultiSelectionMode = isInMultiSelectionMode
        useCaseInput.hasPrimaryClip = hasPrimaryClip
        // True only when three things hold: a clip object exists for the user id (the remote id
        // for remote, externally shared or published workbooks, the injected zuid otherwise); that
        // object is a RangeServerClip; and either the clipboard listener marked a server clip copy
        // or the clip came from post-document-load.
        useCaseInput.hasRangeServerClip = ((UserDataContainer.getClipObject(
            if (workbook.isRemote() || workbook.isExternalShare() || workbook.isPublished()) workbook.getRemoteZuid() else zuid.toString()
        ) != null
                && UserDataContainer.getClipObject(
            if (workbook.isRemote() || workbook.isExternalShare() || workbook.isPublished()) workbook.getRemoteZuid() else zuid.toString()
        ) is RangeServerClip
                && (UserDataContainer.isServerClipCopy()
                || UserDataContainer.getInstance().serverClipUtil.isFromPostDocLoad)))
        useCaseInput.maxRows = workbook.getMaxPermittedRows()
        useCaseInput.maxCols = workbook.getMaxPermittedCols()
        return useCase.determineOptionsForDeleteCell(useCaseInput, menuOption)
    }

    /**
     * [determineVisibleOptions] is responsible to determine option visibility.
     * Result is list of [ZSContextMenuItem].
     * */
    private fun determineVisibleOptions(
        documentState: Int,
        isInMultiSelectionMode: Boolean,
        hasPrimaryClip: Boolean
    ): ArrayList<ZSContextMenuItem> {
        useCaseInput.lastClickedMenuItem = lastActionPerformed
        useCaseInput.documentState = documentState
        useCaseInput.isInMultiSelectionMode = isInMultiSelectionMode
        useCaseInput.hasPrimaryClip = hasPrimaryClip
        // Computed exactly as in determineInsertDeleteVisibleOptions, so both menus agree on
        // whether a server clip paste is possible.
        useCaseInput.hasRangeServerClip = ((UserDataContainer.getClipObject(
            if (workbook.isRemote() || workbook.isExternalShare() || workbook.isPublished()) workbook.getRemoteZuid() else zuid.toString()
        ) != null
                && UserDataContainer.getClipObject(
            if (workbook.isRemote() || workbook.isExternalShare() || workbook.isPublished()) workbook.getRemoteZuid() else zuid.toString()
        ) is RangeServerClip
                && (UserDataContainer.isServerClipCopy()
                || UserDataContainer.getInstance().serverClipUtil.isFromPostDocLoad)))
        useCaseInput.maxRows = workbook.getMaxPermittedRows()
        useCaseInput.maxCols = workbook.getMaxPermittedCols()
        // Counts visible rows and columns between the active range's bounds. A missing sheet or
        // range turns either bound into 0, and with no active sheet the count itself is 0.
        useCaseInput.visibleRowsCount = (workbook.getActiveSheet()?.getVisibleRowsCount(
            workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()?.startRow ?: 0,
            workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()?.endRow ?: 0) ?: 0)
        useCaseInput.visibleColsCount = (workbook.getActiveSheet()?.getVisibleColsCount(
            workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()?.startCol ?: 0,
            workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()?.endCol ?: 0) ?: 0)
        return useCase.determineVisibleOptionsForRange(useCaseInput)
    }

    private fun updateMenuOptionListState(options: List<ZSContextMenuItem>) {
        // Wraps the options in a new ArrayList before posting. setValue delivers synchronously and
        // has to be called on the main thread.
        contextMenuState.menuOptionList.setValue(ArrayList(options))
    }

    private fun showAfterOnStop(
        sheet: Sheet,
        selectionBox: SelectionBoxProperty?,
        inFillSeries: Boolean,
        motionEvent: MotionEvent?
    ) {
        // No menu while editing a formula or during a fill-series drag.
        if (formulaEditMode.isFormulaEditMode || inFillSeries) return
        val range = sheet.getActiveInfo()?.getActiveCellRange()
        val cellContent =
            if (range != null) sheet.getCellContent(range.startRow, range.startCol) else null
        val hLink = cellContent?.getHyperLink()
        val isHyperLink = hLink?.length ?: 0 > 0
        val isMouseEvent: Boolean
        val isRightClicked: Boolean
        val isLeftClicked: Boolean

        if (motionEvent != null) {
            // Source and button state are compared by equality, so a state with two buttons held
            // matches neither the right-click nor the left-click test.
            isMouseEvent = motionEvent.source == InputDevice.SOURCE_MOUSE
            isRightClicked = motionEvent.buttonState == MotionEvent.BUTTON_SECONDARY
            isLeftClicked = motionEvent.buttonState == MotionEvent.BUTTON_PRIMARY
        } else {
            isMouseEvent = false
            isRightClicked = false
            isLeftClicked = false
        }

        // Shows when OCR and the range selector are both off and the device is either not a
        // Chromebook or sends a mouse event without the primary button, or on any mouse
        // right-click. For example, a touch tap on a Chromebook shows nothing, and a right-click
        // shows the menu even in OCR mode.
        if ((!ocrMode.isUnderOcrMode && !rangeSelectorMode.isVisible
                    && (!isChromeBookMode || (isMouseEvent && !isLeftClicked)))
            || (isMouseEvent && isRightClicked)
        ) {
            // On a Chromebook a mouse event that passed the test above without a right-click, such
            // as one with no button state, hides the menu instead, so there only right-click opens
            // it.
            if (isChromeBookMode && isMouseEvent && !isRightClicked) {
                dismissContextMenu()
                return
            }
            showContextMenu()
        }
    }


    //endregion

    //region public methods

    sealed class ContextMenuEvent {
        /**
         * Tells the collector of uiEvents to start share-as-image; onItemClicked emits it only
         * after the size check passes.
         */
        object CMShareEvent: ContextMenuEvent()
        data class CMItemClick(val itemResId: Int): ContextMenuEvent()
    }
    /**
     * [onItemClicked] is responsible to trigger respective event of given item when item clicked.
     * **/
    open fun onItemClicked(item: ZSContextMenuItem) {
        // Share-as counts cells in activeRange as (endRow - startRow + 1) times (endCol - startCol
        // + 1), hidden rows included. Rows 0..39 by columns 0..40 give 40 times 41 = 1640, which
        // exceeds 1600 and shows the limit snackbar; 40 by 40 gives exactly 1600, which passes.
        // This branch does not dismiss the menu.
        if (item.itemTextResId == R.string.share_as_label) {
            if ((activeRange.endRow - activeRange.startRow + 1) * (activeRange.endCol - activeRange.startCol + 1) > 1600) {
                showSnackBarAlert(context.getString(R.string.limit_exceeds_for_share_as_image), context.resources.getString(R.string.dismiss_label), SnackbarDuration.Long)
            } else {
                // If getViewModelScope() returns null, nothing is launched and the share event is
                // not emitted.
                getViewModelScope()?.launch {
                    _uiEvents.emit(ContextMenuEvent.CMShareEvent)
                }
            }
        } else {
            onContextMenuOptionClick(item.itemTextResId)
        }
    }

    /**
     * Dismisses first, even for a label with no handler, and returns whether a handler was found
     * and run.
     */
    fun onContextMenuOptionClick(
        optionLabel: Int
    ): Boolean {
        dismissContextMenu()
        val listener = clickListeners[optionLabel]
        if (listener != null) {
            listener.invoke()
            return true
        }
        return false
    }

    /**
     * A null LiveData value counts as not showing.
     */
    fun isContextMenuShowing(): Boolean {
        return contextMenuVisibleState.value == true
    }
    /**
     * A null argument keeps the previous value, so once assigned the lateinit fields never go back
     * to unassigned.
     */
    fun setRangeValues(sourceRange: Range<Any>?, targetRange: Range<Any>?) {
        if (sourceRange != null) {
            activeRange = sourceRange
        }
        if (targetRange != null) {
            activeCell = targetRange
        }
    }

    /**
     * Unlike refreshContextMenuState, this anchors the menu on the raw selection rectangle with no
     * header adjustment.
     */
    fun showInsertDeleteContextMenuState(menuOption: Int) {
        val documentState: Int = this.documentState.stateValue
        val options = determineInsertDeleteVisibleOptions(
            documentState,
            multiSelectorMode.isVisible, ClipBoardManagerUtil.hasPrimaryClip(context), menuOption
        )
        updateMenuOptionListState(options)

        val rect = GridUtils.getSelectionBoxRect(
            context,
            gridViewViewModel.mainSelectionBoxProperty,
            toolBarViewModel.appbarHeightPX
        )
        updateMenuPositionState(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
    }

    fun refreshContextMenuState() {
        val selectionBox = gridViewViewModel.mainSelectionBoxProperty
        val documentState: Int = this.documentState.stateValue
        val options = determineVisibleOptions(
            documentState,
            multiSelectorMode.isVisible, ClipBoardManagerUtil.hasPrimaryClip(context)
        )
        updateMenuOptionListState(options)

        val rect = GridUtils.getSelectionBoxRect(
            context,
            selectionBox,
            toolBarViewModel.appbarHeightPX
        )
        // For sheet, column-header or row-header selections the anchor becomes a strip at the top
        // of the selection box. If Util.dptopx gives 16 for 8 and 80 for 40, a rect of (100, 50,
        // 300, 900) becomes (116, 50, 316, 130): shifted right 16 and 80 tall.
        if (selectionBox.selectionType == ZSheetConstants.SHEET_SELECT || selectionBox.selectionType == ZSheetConstants.COLUMN_HEADER || selectionBox.selectionType == ZSheetConstants.ROW_HEADER) {
            val top: Float = rect.top.toFloat()
            val left: Float = rect.left + Util.dptopx(context, 8).toFloat()
            val bottom: Float =
                rect.top + Util.dptopx(context, 40).toFloat()
            val right: Float = rect.right + Util.dptopx(context, 8).toFloat()
            updateMenuPositionState(left, top, right, bottom)
        } else {
            updateMenuPositionState(
                rect.left.toFloat(),
                rect.top.toFloat(),
                rect.right.toFloat(),
                rect.bottom.toFloat()
            )
        }
    }

    fun updateMenuPositionState(left: Float = 0f, top: Float = 0f, right: Float = 0f, bottom: Float = 0f) {
        // The RTL flag is refreshed from the active sheet on every position update, and is false
        // when there is no active sheet; both setValue calls have to run on the main thread.
        contextMenuState.isRtlEnabled.setValue(workbook.getActiveSheet()?.isRtl() == true)
        contextMenuState.menuPosition.setValue(SourceRect(left, top, right, bottom))
    }

    fun updateDocumentState(newState: Int) {
        // Dismisses only when the state really changes while the menu is open; newState itself is
        // not stored here.
        if (documentState.stateValue != newState && isContextMenuShowing()) {
            dismissContextMenu()
        }
    }

    fun dismissContextMenu() {
        // Posts only when the current value is true, so calling this while the menu is hidden does
        // nothing.
        if (contextMenuVisibleState.value == true) {
            contextMenuState.isVisible.postValueT(false)
        }
    }

    fun shareIt(bitmap: Bitmap) {
        // Keeps the bitmap for onPermissionGranted and sets launchActivity so the UI can start the
        // share flow.
        this.bitmap = bitmap
        contextMenuState.launchActivity.setValue(true)
    }

    open fun getProviderAuthority(): String {
        // Appends a fixed suffix to the application id; the result has to match a FileProvider
        // authority declared for the app, or FileProvider.getUriForFile throws
        // IllegalArgumentException.
        return ReaderContainer.applicationId + ".ZSheetFileProvider"
    }

    fun getPermissionRequested(): Boolean {
        return permissionRequested
    }

    fun setPermissionRequested(permissionRequested: Boolean) {
        this.permissionRequested = permissionRequested
    }

    fun isSnackBarVisible(): Boolean {
        return isSnackBarVisible
    }

    fun setSnackBarVisible(snackBarVisible: Boolean) {
        isSnackBarVisible = snackBarVisible
    }

    fun showSnackBarAlert(msg: String, action: String = "", duration: SnackbarDuration = SnackbarDuration.Short) {
        // The flag is set before posting, so a ZSSnackBarEvents arriving after this is not
        // ignored.
        isSnackBarVisible = true
        snackBarState.snackBarState.setValue(ZSSnackBarData(msg, action, duration))
    }

    fun hideSnackBarAlert() {
        // Does nothing if the flag is already false; otherwise it replaces the snackbar data with
        // one built from an empty message.
        if(isSnackBarVisible) {
            isSnackBarVisible = false
            snackBarState.snackBarState.setValue(ZSSnackBarData(""))
        }
    }

    fun isChromeBookMode(): Boolean {
        return isChromeBookMode
    }

    fun getActiveId(): Int? {
        return activeId
    }

    fun setChromeBookMode(chromeBookMode: Boolean) {
        isChromeBookMode = chromeBookMode
    }
    /**
     * Counts the visible rows and columns of the range, walking every index, so a full-column
     * selection visits every permitted row. If both counts exceed the used extents the used area
     * is counted; a full-width or full-height selection uses the used extent on that axis. Up to
     * 10000 cells passes.
     */
    fun allowCopy(range: Range<*>, sheet: Sheet): Boolean {

        //check if count of existing row and col is less than visible row & col count
        val maxUsedRows: Int = sheet.getMaxUsedRow()
        val maxUsedCols: Int = sheet.getMaxUsedCol()

        val rows = ArrayList<Int>()
        val cols = ArrayList<Int>()

        for (i in range.startRow..range.endRow) {
            if (!sheet.isRowHidden(i)) {
                rows.add(i)
            }
        }
        for (j in range.startCol..range.endCol) {
            if (!sheet.isColumnHidden(j)) {
                cols.add(j)
            }
        }

        /*
         * Rowcount and colcount  between the seleted cells in rnage
         */
        val rowCount: Int = rows.size
        val colCount: Int = cols.size

        // Rows 0..199 by columns 0..99 with nothing hidden and used extents 50 and 20 give 200 >
        // 50 and 100 > 20, so 50 times 20 = 1000 and copy is allowed. Rows 0..149 by 0..99 with
        // used extents 500 and 20 fall to the last branch, and 15000 is refused.
        val count = if (rowCount > maxUsedRows && colCount > maxUsedCols) {
            maxUsedRows * maxUsedCols
        } else if (colCount == workbook.getMaxPermittedCols()) {
            maxUsedCols * rowCount
        } else if (rowCount == workbook.getMaxPermittedRows()) {
            maxUsedRows * colCount
        } else {
            rowCount * colCount
        }
        ZSLogger.LOGD("Limirtcounrt  ", "count >>>> $rowCount  $colCount")
        return if (count <= 10000) {
            true
        } else false
    }

    fun showContextMenu() {
        val editModeStateValue = editModeViewState.editModeState.value
        // A null edit-mode state does not block showing; only a pair whose first element is true
        // does.
        if (editModeStateValue != null) {
            if (editModeStateValue.first) return
        }
        contextMenuState.isVisible.postValueT(true)
    }

    fun refreshContextMenu() {
        // Acts only while the menu is open and edit mode is not visible. Hiding and then showing
        // again posts true once more, which reaches the observer in injectStateObservers and
        // rebuilds options and position.
        if (!editMode.isVisible && isContextMenuShowing()) {
            dismissContextMenu()
            showContextMenu()
        }
    }

    fun isCopyActionPending(): Boolean {
        // copyAction sets 1; removePendingCopy and the edit-mode observer reset the value to -1.
        return lastActionPerformed == 1 || lastActionPerformed == 0
    }

    fun removePendingCopy() {
        setLastClickedMenuItem(-1)
    }

    fun setLastClickedMenuItem(itemId: Int) {
        lastActionPerformed = itemId
    }


    fun getCount(): Int {
        return count
    }

    fun setCount(count: Int) {
        this.count = count
    }

    fun setActiveId(activeId: Int?) {
        this.activeId = activeId
    }

    fun getLastActionPerformed(): Int {
        return lastActionPerformed
    }

    fun setLastActionPerformed(lastActionPerformed: Int) {
        this.lastActionPerformed = lastActionPerformed
    }

    /**
     * Returns the live map itself, so changes made through it change what onContextMenuOptionClick
     * finds.
     */
    fun getClickListeners(): Map<Int, () -> Unit> {
        return clickListeners
    }

    /**
     * Returns the shared input object, whose fields reflect whatever the last determine* call
     * wrote.
     */
    fun getUseCaseInput(): ContextMenuUseCase.ContextMenuUseCaseInput {
        return useCaseInput
    }

    @Throws(Exception::class)
    fun saveClip(jsonObject: JSONObject) {
        try {
            // Reads the value stored under the key "292" as a string and parses it as a nested
            // JSON object. A missing key or invalid JSON throws JSONException, which is only
            // logged.
            val resultOBJ = jsonObject.getString(292.toString())
            val jsonObject_1 = JSONObject(resultOBJ)
            val messageParser = SheetMessageParser()
            messageParser.listener = sheetMessageParserListener
            // Uses the remote user id when present, otherwise the injected zuid, the same rule as
            // the clipboard listener.
            var zuid = workbook.getRemoteZuid()
            if (zuid == null) {
                zuid = this.zuid.toString()
            }
            // The nested object is serialized back to text for the parser; exceptions thrown by
            // the parser other than JSONException propagate, as the @Throws annotation allows.
            messageParser.parseMessage(jsonObject_1.toString(), false, zuid)
        } catch (ex: JSONException) {
            ZSLogger.LOGD(
                "messagehandler",
                "Exception while Parsing  " + R.string.msg
            )
        }
    }

    fun onPermissionGranted(): Uri? {
        // Without a stored bitmap there is nothing to share, so the result is null.
        if (bitmap == null) {
            ZSLogger.LOGD("ContextMenuReadOnlyView", "onPermissionResult share as image bitmap is null")
            return null
        }
        try {
            // Writes the bitmap to the cache folder and turns the file into a content URI under
            // getProviderAuthority(); an IOException while storing is logged and gives null.
            val file = storeImage(bitmap!!)
            return FileProvider.getUriForFile(context, getProviderAuthority(), file!!)
        } catch (e: IOException) {
            ZSLogger.LOGD("ContextMenuPresenter", "onPermissionResult $e")
        }
        return null
    }

    /**
     * Method to get output media file.
     *
     * @return File
     */
    fun getOutputMediaFile(): File? {

        // Files go under a ZS folder in the app cache directory; the method returns null only when
        // that folder is missing and cannot be created.
        val mediaStorageDir =
            File(context.cacheDir.toString() + File.separator + "ZS/")

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }

        // Create a media file name
        val timeStamp: String =
            SimpleDateFormat("ddMMyyyy_HHmm").format(Date())
        // The name joins the minute-resolution timestamp pattern ZS_ddMMyyyy_HHmm with the current
        // epoch milliseconds and .jpg, so two calls in the same minute still get different names.
        val mediaFile = "ZS_$timeStamp" + System.currentTimeMillis() + ".jpg"
        return File(mediaStorageDir.path + File.separator + mediaFile)
    }

    /**
     * Method to store image file
     *
     * @param image
     * @return File
     */
    @Throws(IOException::class)
    fun storeImage(image: Bitmap): File? {
        // Returns null when no output file can be made or when opening the stream throws
        // FileNotFoundException; other IOExceptions propagate to the caller.
        val pictureFile = getOutputMediaFile()
        if (pictureFile == null) {
            ZSLogger.LOGD(
                "Menuclicklistnere",
                "Error creating media file, check storage permissions: "
            )
            return null

        }
        try {
            // use closes the stream on every path, including the early return of pictureFile from
            // inside the block.
            FileOutputStream(pictureFile).use { fos ->
                val compressSuccess: Boolean =
                    image.compress(Bitmap.CompressFormat.PNG, 90, fos)
                if (compressSuccess) {
                    ZSLogger.LOGD(
                        "Menuclicklistnere",
                        "File : " + pictureFile.absolutePath
                    )
                }
                return pictureFile
            }
        } catch (e: FileNotFoundException) {
            ZSLogger.LOGD(
                "Menuclicklistnere",
                "File not found: " + e.message
            )
        }
        return null
    }
    fun getBitmap(): Bitmap? {
        return bitmap
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun isPermissionGranted(): Boolean {
        // Reports only the current runtime grant state for WRITE_EXTERNAL_STORAGE; it never
        // requests the permission.
        return (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED)
    }
    //endregion

    fun getPlainText(): String {
        // Builds tab-separated text from the active range, cutting its end back to the sheet's max
        // used row and column. With A1:C2 holding a, b, c and d, e, f the result is a TAB b TAB c,
        // a newline, then d TAB e TAB f.
        val sheet = workbook.getActiveSheet()
        val currentRange = sheet?.getActiveInfo()?.getActiveRange()
        var endRow = currentRange?.endRow ?: 0
        var endCol = currentRange?.endCol ?: 0
        val startRow = currentRange?.startRow ?: 0
        val startCol = currentRange?.startCol ?: 0

        // If the start lies past the clipped end, for example start row 10 with max used row 5,
        // the loop 10..5 is empty and the result is an empty string; with no active sheet it is
        // empty as well.
        if (endRow > (sheet?.getMaxUsedRow() ?: 0)) endRow = sheet?.getMaxUsedRow() ?: 0

        if (endCol > (sheet?.getMaxUsedCol() ?: 0)) endCol = sheet?.getMaxUsedCol() ?: 0

        val buffer = StringBuilder()
        if (sheet != null) {
            // Rows are walked in order, so each visible row ends with one newline except the last.
            for (r in startRow..endRow) {
                if (sheet.isRowHidden(r))
                    continue
                for (c in startCol..endCol) {
                    if (!sheet.isColumnHidden(c)) {
                        // A cell with no content or no display value appends nothing, not even its
                        // tab separator.
                        sheet.getCellContent(r, c)?.getDisplayValue()?.let {
                            buffer.append(it)
                            if (c != endCol) {
                                buffer.append("\t")
                            }
                        }
                    }
                }
                if (r != endRow) {
                    buffer.append("\n")
                }
            }
        }

        return buffer.toString()
    }

    fun getCopyClipChangeListener() : ClipboardManager.OnPrimaryClipChangedListener {
        return copyClipChangeListener
    }

    /**
     * Unregisters the clipboard listener that initObservers registered; without this call it stays
     * registered with the clipboard.
     */
    fun removeCopyListener() {
        ClipBoardManagerUtil.removePrimaryClipChangedListener(context, copyClipChangeListener)
    }

    @Suppress("UNCHECKED_CAST")
    fun copyAction() {
        JanalyticsEventUtil.addEvent(
            JanalyticsEventConstants.COPY,
            "zsandroid_editoractions"
        )
        // Clears the shared drag and drop flags so this copy is not treated as part of a drag.
        ServerClipUtil.instance.isDrag = false
        ServerClipUtil.instance.isDrop = false
        // The last action is marked as a copy even when there is no active sheet and nothing is
        // dispatched.
        setLastActionPerformed(1)
        val sheet: Sheet? = workbook.getActiveSheet()
        if (sheet != null) {
            // Refreshes activeRange and activeCell from the sheet; a missing active range keeps
            // the previous activeRange for the size check.
            sheet.getActiveInfo().getActiveRange()?.let { activeRange = it as Range<Any> }
            sheet.getActiveInfo().getActiveCellRange()?.let { activeCell = it as Range<Any> }
            val range: Range<*> = activeRange
            val allowCopy = allowCopy(range, sheet)
            val isExternalCopy = !allowCopy
            // The copy is dispatched with action id 760 either way; when allowCopy refuses the
            // size it still goes out, asking for tab-separated values, and the limit snackbar
            // follows.
            copy(760, isExternalCopy)
            if (!allowCopy) {
                val at1: String = context.getString(R.string.Copy_Paste_Outside_Sheet_Limit)
                showSnackBarAlert(at1, "", SnackbarDuration.Long)
            }
        } else {
            ZSLogger.LOGD("ContextMenuPresenter", "Copy action activesheet null")
        }
    }

    fun copy(id: Int, requestTabSeparatedValues: Boolean = false) {
        // Prefers the active sheet's current range and falls back to activeRange, which throws if
        // it was never assigned.
        var currentRange: Range<*>? = null
        val sheet = workbook.getActiveSheet()
        if (sheet != null) {
            currentRange = sheet.getActiveInfo()?.getActiveRange()
        }
        if (currentRange == null) {
            currentRange = activeRange
        }
        // The range bounds are captured now, but the sheet getters below read the workbook only
        // when the task calls them, and their !! throws if there is then no active sheet, name or
        // associated name.
        val rng: Range<*> = currentRange
        // When the observer holds no task, or prepare returns null, nothing is dispatched.
        copyTaskObserver.value?.prepare(object : CopyTask.CopyTaskData() {
            override fun actionId(): Int {
                return id
            }

            override fun activeSheetInfo(): ActiveInfo {
                return workbook.getActiveSheet()!!.getActiveInfo()
            }

            override fun currentSheetName(): String {
                return workbook.getActiveSheet()!!.name!!
            }

            override fun endCol(): Int {
                return rng.endCol
            }

            override fun endRow(): Int {
                return rng.endRow
            }

            override fun processOffline(): Boolean {
                return workbook.isOffline()
            }

            override fun requestTabSeparatedValues(): Boolean {
                return requestTabSeparatedValues
            }

            override fun resourceId(): String {
                return workbook.getResourceId()
            }

            override fun sheetId(): String {
                return workbook.getActiveSheet()!!.getAssociatedName()!!
            }

            override fun startCol(): Int {
                return rng.startCol
            }

            override fun startRow(): Int {
                return rng.startRow
            }

            // Always sends the injected zuid, unlike saveClip and the clipboard listener, which
            // prefer the remote user id.
            override fun zuid(): String {
                return zuid.toString()
            }

        })?.dispatch()
    }
}
