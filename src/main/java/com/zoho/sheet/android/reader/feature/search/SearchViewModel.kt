/*
 * Drives the spreadsheet find bar and its advanced options sheet: UI events update LiveData held
 * in an injected SearchViewState, and the ViewModel reads those values back when a search runs.
 * findAction(Boolean) stores the direction. findUtil then gathers the text, match options,
 * traverse mode and the main selection box's start cell, and the full findAction prepares and
 * dispatches a FindActionTask through findTaskObserver. When the task reports success,
 * findActionObserver moves the grid to the found cell via changeSelection and publishes the match
 * count and index. initTaskObserver must run before anything else, since it creates
 * findTaskObserver and points every LiveData field at the shared state.
 */
package com.zoho.sheet.android.reader.feature.search

import android.content.Context
import android.widget.Toast

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.NetworkConnectionState
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.type.Protect
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState
import com.zoho.sheet.android.reader.feature.grid.GotoRange
import com.zoho.sheet.android.reader.feature.grid.GridViewState
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.note.ZSNoteViewState
import com.zoho.sheet.android.reader.feature.search.usecase.EndOfSearchUseCase
import com.zoho.sheet.android.reader.feature.search.usecase.FindInputUseCase
import com.zoho.sheet.android.reader.feature.search.usecase.RefreshFindViewUseCase
import com.zoho.sheet.android.reader.feature.search.usecase.SelecteTraversalModeUseCase
import com.zoho.sheet.android.reader.feature.selection.OnTapListener
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode
import com.zoho.sheet.android.reader.feature.stateidentifier.HardKeyboardMode
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.search.FindActionTask
import com.zoho.sheet.android.utils.JanalyticsEventConstants
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import app.grid.selection2.SelectionBoxProperty

/**
 * Declared open, and findAction, findUtil, resetData, searchMode and
 * addMultiSelectionOnSearchResult are open too, so subclasses can replace those steps; the base
 * addMultiSelectionOnSearchResult does nothing.
 */
@ViewModelScope
open class SearchViewModel @Inject constructor() : ZSBaseViewModel() {

    /**
     * Starts true and is set to true again in changeSelection whenever a search reports no
     * occurrence.
     */
    var isNoOccurrenceDialog = true
    /**
     * Passed to the find task as its noOfMatch flag. Each setter of the find text or a match
     * option turns it true when the new value differs from the stored one, so a changed query asks
     * for a fresh count.
     */
    var getMatchCount = true

    /**
     * Created in initTaskObserver around the injected findActionTask; findAction attaches
     * findActionObserver to it and prepares the task through its value.
     */
    lateinit var findTaskObserver: TaskObserver<FindActionTask>

    /**
     * The buffer is turned into a String each time the task asks for zuid, so its contents at that
     * moment are what the task gets.
     */
    @Inject
    @Named
    lateinit var zuid: StringBuffer

    @Inject
    lateinit var searchViewState: SearchViewState

    @Inject
    lateinit var applicationContext: Context

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var findInputUseCase: FindInputUseCase

    @Inject
    lateinit var findActionTask: FindActionTask

    /**
     * These LiveData fields are read-only views that initTaskObserver points at the matching
     * MutableLiveData in searchViewState; reading one before that throws, as the lateinit is still
     * unset.
     */
    lateinit var searchViewVisibilityLiveData : LiveData<Boolean>

    lateinit var findTextLiveData : LiveData<TextFieldValue>
    lateinit var matchCaseLiveData : LiveData<Boolean>
    lateinit var matchCellLiveData : LiveData<Boolean>
    lateinit var includeFormulasLiveData : LiveData<Boolean>
    lateinit var alertDialogVisibilityLiveData : LiveData<Boolean>
    lateinit var findActionLiveData : LiveData<Int>
    lateinit var selectedTraverseModeLiveData : LiveData<Int>
    lateinit var replaceOptionVisibilityLiveData : LiveData<Boolean>
    lateinit var isAdvancedSearchViewVisible : LiveData<Boolean>
    lateinit var endOfSearchIconVisibilityLiveData : LiveData<Boolean>
    lateinit var noOfMatchTextStateLiveData : LiveData<Int>
    lateinit var searchIndexLiveData : LiveData<Int>
    lateinit var enableLiveData : LiveData<Boolean>
    lateinit var selectedTypeLiveData : LiveData<Int>
    lateinit var isNextLiveData : LiveData<Boolean>

    @Inject
    lateinit var selectionViewModel: SelectionViewModel

    @Inject
    lateinit var selecteTraversalModeUseCase: SelecteTraversalModeUseCase

    @Inject
    lateinit var networkConnectivityState: NetworkConnectionState

    @Inject
    lateinit var endOfSearchUseCase: EndOfSearchUseCase

    @Inject
    lateinit var editModeViewState: EditModeViewState

    @Inject
    lateinit var refreshFindViewUseCase: RefreshFindViewUseCase

    @Inject
    lateinit var zsToolbarViewModel: ZSToolbarViewModel

    @Inject
    lateinit var zsNoteViewState: ZSNoteViewState

    @Inject
    lateinit var gridViewViewModel: GridViewViewModel

    @Inject
    lateinit var gridViewState: GridViewState

    @Inject
    lateinit var hardKeyboardMode: HardKeyboardMode

    @Inject
    lateinit var multiRangeSelectorMode: MultiSelectionMode

    /**
     * Order matters: setSelectedType stores the index of a label id in this list and traverseMode
     * maps that index, so index 0 gives 250 and the last entry, index 4, falls through to 290.
     */
    val typeList = listOf(
        R.string.find_options_section_2_spreadsheet_label,
        R.string.find_options_section_2_this_sheet_label,
        R.string.find_options_section_2_this_row_label,
        R.string.find_options_section_2_this_column_label,
        R.string.find_options_section_2_this_range_label
    )

    /**
     * UP and DOWN are direction values; the ACTION_ constants are action codes, and of these only
     * ACTION_FIND leads to a search in findUtil.
     */
    companion object {
        const val UP = 0
        const val DOWN = 1
        const val ACTION_FIND = 1
        const val ACTION_REPLACE = -1
        const val ACTION_REPLACE_ALL = -2
    }

    /**
     * The use case inputs below are single shared instances: each call overwrites their fields
     * before handing them on, so they only hold the latest call's arguments.
     */
    private val refreshFindViewUseCaseInput = object : RefreshFindViewUseCase.RefreshFindViewUseCaseInput() {
        override var initState = false
        override var textChanged = ""
    }

    private val selectedTraversalModeUseCaseInput = object : SelecteTraversalModeUseCase.SelectedTraversalModeUseCaseInput() {
        override var id = 0
    }

    @Inject
    lateinit var zsToolbarViewState : ZSToolbarViewState

    @Inject
    lateinit var findMode: FindMode

    /**
     * Filled by getAction; its matchCase and matchCell come from the LiveData, not from the
     * matchCase and matchCell fields of this class.
     */
    private val findInputUseCaseInput = object : FindInputUseCase.ValidFindInputUseCaseInput() {
        override var findText: String? = null
        override var replaceText: String? = null
        override var action = 0
        override var matchCase = false
        override var matchCell = false
        override var range: Range<*>? = null
        override var isLockedSheet = false
        override var isLockedRange = false
        override var activeCellData: String? = null
    }

    /**
     * Filled by isEndOfSearch with the active cell, the candidate cell and both sheet ids.
     */
    private val endOfSearchUseCaseInput = object : EndOfSearchUseCase.EndOfSearchUseCaseInput() {
        override var actRow = 0
        override var actCol = 0
        override var row = 0
        override var col = 0
        override var sheetId: String? = null
        override var activeSheetId: String? = null
        override var isNext = false
    }

    var matchCase = false
    var matchCell = false

    /**
     * Starts at the value traverseMode returns for index 1; findUtil reads the mode from
     * selectedTraverseModeLiveData.
     */
    var selectedTraverseMode = 251

    init {
        ZSLogger.LOGD("SearchViewModel", "SearchViewModel ")
    }

    /**
     * Null when the state holds no TextFieldValue; findUtil turns that into an empty string.
     */
    private fun getCurrentFindText() : String? {
        return searchViewState.findTextState.value?.text
    }


    /**
     * Null when the workbook has no active sheet.
     */
    fun getActiveSheet() : Sheet? {
        return workbook.getActiveSheet()
    }

    /**
     * Copies the view id into the shared input and lets the use case pick the mode; the overload
     * without arguments returns the state LiveData itself, not a value.
     */
    fun getSelectedTraversalMode(viewId: Int) : Int {
        selectedTraversalModeUseCaseInput.id = viewId
        return selecteTraversalModeUseCase.getSelectedTraversalMode(selectedTraversalModeUseCaseInput)
    }

    fun getSelectedTraversalMode(): MutableLiveData<Int> {
        return searchViewState.selectedTraverseModeState
    }

    /**
     * Null when there is no active sheet or it has no active info.
     */
    fun getActiveRange() : Range<SelectionProps>? {
        val currentSheet = workbook.getActiveSheet()
        return currentSheet?.getActiveInfo()?.getActiveRange()
    }

    /**
     * Hands the active cell and a found cell to the use case, which decides whether the search has
     * reached its end; isDown is passed as isNext, and the active sheet id is read from the
     * workbook at call time.
     */
    private fun isEndOfSearch(isDown : Boolean, activeRow : Int, activeCol : Int, newRow : Int, newCol: Int, newSheetId : String) : Boolean {
        endOfSearchUseCaseInput.isNext = isDown
        endOfSearchUseCaseInput.actRow = activeRow
        endOfSearchUseCaseInput.actCol = activeCol
        endOfSearchUseCaseInput.row = newRow
        endOfSearchUseCaseInput.col = newCol
        endOfSearchUseCaseInput.sheetId = newSheetId
        endOfSearchUseCaseInput.activeSheetId = workbook.getActiveSheetId()

        return endOfSearchUseCase.isEndOfSearch(endOfSearchUseCaseInput)
    }

    /**
     * Lets findInputUseCase choose the action from the texts, the target range and the lock state.
     * Both lock flags are recomputed on every call, so protection changed since the last call is
     * taken into account.
     */
    fun getAction(findText: String?, replaceText: String, activeCellData: String?, rng: Range<SelectionProps>, action: Int): Int {
        findInputUseCaseInput.findText = findText
        findInputUseCaseInput.replaceText = replaceText
        findInputUseCaseInput.activeCellData = activeCellData
        findInputUseCaseInput.action = action
        findInputUseCaseInput.range = rng
        // the target range is locked when it intersects a protected range of the active sheet
        findInputUseCaseInput.isLockedRange = getActiveSheet()?.getProtectedRanges()?.isIntersects(rng as Range<Protect>) == true
        findInputUseCaseInput.isLockedSheet = isLocked()
        findInputUseCaseInput.matchCase = matchCaseLiveData.value == true
        findInputUseCaseInput.matchCell = matchCellLiveData.value == true
        return findInputUseCase.getAction(findInputUseCaseInput)
    }

    /**
     * False when there is no active sheet or it has no associated name; otherwise the workbook
     * decides by that name.
     */
    fun isLocked(): Boolean {
        val associatedName = workbook.getActiveSheet()?.getAssociatedName()
        return associatedName != null && workbook.isLocked(associatedName)
    }

    /**
     * Writes the bounds into the given property and then pushes it to the grid; if the property
     * has no range, the bounds are skipped but the property is still pushed.
     */
    fun updateSelectionBox(startRow: Int, endRow: Int, startCol: Int, endCol: Int, mainSelectionBoxProperty: SelectionBoxProperty) {
        mainSelectionBoxProperty.range?.startRow = startRow
        mainSelectionBoxProperty.range?.startCol = startCol
        mainSelectionBoxProperty.range?.endRow = endRow
        mainSelectionBoxProperty.range?.endCol = endCol
        gridViewViewModel.updateSelectionBox(mainSelectionBoxProperty)
    }

    /**
     * Hiding the sheet brings the find bar back, so closing advanced options returns to the bar
     * rather than ending search.
     */
    fun onBottomSheetStateChange(isVisible : Boolean) {
        onBottomSheetStateChanged(isVisible)
        if (!isVisible) {
            setFindViewVisibilityState(true)
        }
    }

    fun onBottomSheetStateChanged(isVisible: Boolean) {
        searchViewState.isAdvancedSearchViewVisible.setValue(isVisible)
    }


    /**
     * The bar is hidden first so that only the advanced sheet shows.
     */
    fun onAdvancedSearchIconClicked() {
        setFindViewVisibilityState(false)
        showAdvancedSearchView()
    }

    /**
     * Hides the bar, then clears text, counts, direction and focus through resetData.
     */
    fun  onCloseIconClicked() {
        setFindViewVisibilityState(false)
        resetData()
    }

    /**
     * Typing closes the advanced sheet; setFindTextState also flags a new match count if the value
     * changed.
     */
    fun onFindTextStateChange(value : TextFieldValue) {
        setFindTextState(value)
        closeAdvancedSearchView()
    }


    fun showAdvancedSearchView() {
        searchViewState.isAdvancedSearchViewVisible.setValue(true)
    }

    /**
     * Returns to the bar with the direction reset to forward.
     */
    fun moreOptionClicked() {
        closeAdvancedSearchView()
        setSearchDirection(true)
        setFindViewVisibilityState(true)
    }

    open fun addMultiSelectionOnSearchResult() {
    }

    fun updateSelectionProperty(mainSelectionBoxProperty: SelectionBoxProperty) {
        gridViewViewModel.updateSelectionBoxProperty(mainSelectionBoxProperty)
    }

    /**
     * Passes both values through the shared input and returns the use case's map unchanged.
     */
    fun refreshFindView(initState : Boolean, textChanged : String) : HashMap<Int, Boolean> {
        refreshFindViewUseCaseInput.initState = initState
        refreshFindViewUseCaseInput.textChanged = textChanged
        return refreshFindViewUseCase.refreshFindViews(refreshFindViewUseCaseInput)
    }

    fun closeAdvancedSearchView() {
        searchViewState.isAdvancedSearchViewVisible.setValue(false)
    }

    /**
     * Acts only while the find bar is visible, clearing search data before hiding the bar.
     */
    fun handleBackPress() {
        if (searchViewVisibilityLiveData.value == true) {
            resetData()
            setFindViewVisibilityState(false)
        }
    }

    fun isAdvancedSearchViewShown() : Boolean {
        return isAdvancedSearchViewVisible.value == true
    }

    /**
     * hideBottomSheet closes the sheet and shows the find bar again.
     */
    fun advanceSearchHandleBackPress() {
        if (isAdvancedSearchViewShown()) {
            hideBottomSheet()
        }
    }

    /**
     * Always searches forward.
     */
    fun findActionPerformed() {
        closeAdvancedSearchView()
        findAction(true)
    }

    /**
     * setSelectedType already sets a traverse mode derived from the type; the explicit
     * traverseMode set afterwards replaces it, so the caller's value wins.
     */
    fun findOptionChromeBookDropDown(selectedType : Int, traverseMode : Int){
        closeAdvancedSearchView()
        setSelectedType(selectedType)
        setSelectedTraversalMode(traverseMode)
    }

    /**
     * Maps a position in typeList to a traverse mode: 0 to 250, 1 to 251, 2 to 252, 3 to 253, and
     * every other value, including the range entry at 4 and the -1 from an unknown label, to 290.
     */
    fun traverseMode(searchType: Int): Int {
        when(searchType) {
            0 -> return 250
            1 -> return 251
            2 -> return 252
            3 -> return 253
            else -> return 290
        }
    }

    /**
     * Registers the result observer, then prepares the task with a data object and dispatches it;
     * if the observer holds no task, or prepare returns null, nothing is dispatched.
     */
    open fun findAction(textToFind : String, isNext : Boolean, caseSensitive : Boolean, exactMatch: Boolean, includeFormulas : Boolean, traverseMode : Int, startRow: Int, startCol: Int, getNoOfMatch : Boolean) {

        findTaskObserver.observeForever(findActionObserver)

        // Each member below is a getter, so workbook values such as the offline flag, resource id,
        // active sheet and active info are read when the task asks for them, not when findAction
        // is called; activeInfo needs an active sheet, or the !! throws.
        findTaskObserver.value?.prepare(object: FindActionTask.FindActionTaskData() {
            override val context: Context get() {
                return applicationContext
            }

            override val textToFind: String get() {
                return textToFind
            }

            override val startRow: Int get() {
                return startRow
            }

            override val startCol: Int get() {
                return startCol
            }

            override val isNext: Boolean get() {
                return isNext
            }

            override val isCaseSensitive: Boolean get() {
                return caseSensitive
            }

            override val isExactMatch: Boolean get() {
                return exactMatch
            }

            override fun includeFormulas(): Boolean {
                return includeFormulas
            }

            override val traverseMode: Int get() {
                return traverseMode
            }

            override val noOfMatch: Boolean get() {
                return getNoOfMatch
            }

            override fun supportOffline(): Boolean {
                return workbook.isOffline()
            }

            override fun zuid(): String? {
                return zuid.toString()
            }

            override val resourceId: String get() {
                return workbook.getResourceId()
            }

            override val activeSheetId: String? get() {
                return workbook.getActiveSheet()?.getAssociatedName()
            }

            override val activeInfo: ActiveInfo get() {
                return workbook.getActiveSheet()!!.getActiveInfo()
            }

            override val activeInfoMap: MutableMap<String, ActiveInfo> get() {
                return workbook.getActiveInfoMap() as MutableMap<String, ActiveInfo>
            }

        })?.dispatch()
    }


    @Inject
    fun initTaskObserver() {
        findTaskObserver = TaskObserver(findActionTask)

        searchViewVisibilityLiveData = searchViewState.searchViewVisibilityState
        findTextLiveData = searchViewState.findTextState
        matchCaseLiveData = searchViewState.matchCaseState
        matchCellLiveData = searchViewState.matchCellState
        includeFormulasLiveData = searchViewState.includeFormulasState
        alertDialogVisibilityLiveData = searchViewState.alertDialogVisibilityState
        findActionLiveData = searchViewState.findActionState
        selectedTraverseModeLiveData = searchViewState.selectedTraverseModeState
        replaceOptionVisibilityLiveData = searchViewState.replaceOptionsVisibilityState
        isAdvancedSearchViewVisible = searchViewState.isAdvancedSearchViewVisible
        endOfSearchIconVisibilityLiveData = searchViewState.endOfSearchIconVisibilityState
        noOfMatchTextStateLiveData = searchViewState.noOfMatchTextState
        searchIndexLiveData = searchViewState.searchIndexState
        enableLiveData = searchViewState.enable
        selectedTypeLiveData = searchViewState.selectedType
        isNextLiveData = searchViewState.isNext


        // Search is enabled only while the network reports a connection.
        networkConnectivityState.isConnected.observeForever {
            searchViewState.enable.setValue(it)
        }

        // A single tap on the grid takes focus away from the search field if it had it.
        selectionViewModel.tapListeners.add(object : OnTapListener.AfterSingleTap {
            override fun afterSingleTap(isTouchHandledByOle: Boolean) {
                if (searchViewState.searchViewFocusState.value == true) {
                    searchViewState.searchViewFocusState.setValue(false)
                }
            }
        })

        // Opening a note while the find bar is visible hides the bar; a null value throws at the
        // !!.
        zsNoteViewState.noteVisibilityData.observeForever {
            if (it!! && searchViewVisibilityLiveData.value == true) {
                setFindAndReplaceViewVisibility(false)
            }
        }

        // Keeps the app bar opposite to the find bar: hidden while the bar shows, shown when it
        // closes. With a hardware keyboard connected on a device where the smallest-width 600dp
        // flag is true, the app bar is left alone.
        searchViewState.searchViewVisibilityState.observeForever {
            val smallestWidth =
                applicationContext.resources.getBoolean(R.bool.smallest_width_600dp)

            if (hardKeyboardMode.isConnected){
                if (smallestWidth) return@observeForever
            }

            if (it!!) {
              zsToolbarViewModel.hideAppBar(true)
            } else {
                zsToolbarViewModel.showAppbar(true)
            }
        }
    }

    /**
     * Updates findMode.isVisible together with the visibility state so the two stay equal.
     */
    fun setFindViewVisibilityState(visible: Boolean) {
        findMode.isVisible = visible
        searchViewState.searchViewVisibilityState.setValue(visible)
    }

    fun setFindAndReplaceViewVisibility(visible: Boolean) {
        findMode.isVisible = visible
        searchViewState.searchViewVisibilityState.setValue(visible)
    }

    fun hideBottomSheet() {
        closeAdvancedSearchView()
        setFindViewVisibilityState(true)
    }
    
    /**
     * TextFieldValue equality also covers selection and composition, so moving the cursor without
     * changing the text still flags a new match count.
     */
    fun setFindTextState(findText: TextFieldValue?) {
        if (findText != searchViewState.findTextState.value) {
            getMatchCount = true
        }
        searchViewState.findTextState.setValue(findText)
    }
    
    /**
     * Same pattern as setFindTextState: a value differing from the stored one, including a null
     * stored value, flags a new count before it is stored.
     */
    fun setMatchCaseState(matchCase: Boolean) {
        if (matchCase != searchViewState.matchCaseState.value) {
            getMatchCount = true
        }
        searchViewState.matchCaseState.setValue(matchCase)
    }
    
    fun setMatchCellState(matchCell: Boolean) {
        if (matchCell != searchViewState.matchCellState.value) {
            getMatchCount = true
        }
        searchViewState.matchCellState.setValue(matchCell)
    }
    
    fun setIncludeFormulasState(includeFormulas: Boolean) {
        if (includeFormulas != searchViewState.includeFormulasState.value) {
            getMatchCount = true
        }
        searchViewState.includeFormulasState.setValue(includeFormulas)
    }
    
    fun setNoOccurrenceState(noOccurrenceState: Boolean) {
        searchViewState.alertDialogVisibilityState.setValue(noOccurrenceState)
    }
    
    /**
     * Sets focus first, then publishes the action.
     */
    fun setFindActionState(i: Int) {
        searchViewState.focusState.setValue(true)
        searchViewState.findActionState.setValue(i)
    }
    
    fun setReplaceOptionsVisibilityState(visibility: Boolean) {
        searchViewState.replaceOptionsVisibilityState.setValue(visibility)
    }
    
    fun setSearchDirection(isNext: Boolean) {
        searchViewState.isNext.setValue(isNext)
    }
    
    fun setSelectedTraversalMode(traverseMode: Int) {
        searchViewState.selectedTraverseModeState.setValue(traverseMode)
    }

    /**
     * A selected icon closes the advanced sheet; an unselected one opens it.
     */
    fun settingsIconClicked(isSelected: Boolean) {
        if (isSelected) {
            closeAdvancedSearchView()
        } else {
            showAdvancedSearchView()
        }
    }

    fun isFindViewVisible ():Boolean {
        return (searchViewState.searchViewVisibilityState.value == true)
    }

    /**
     * Goes through setFindTextState, so clearing a non-empty text flags a new count, then zeroes
     * the count and index.
     */
    fun clearFindText() {
        setFindTextState(TextFieldValue(""))
        searchViewState.noOfMatchTextState.setValue(0)
        searchViewState.searchIndexState.setValue(0)
    }
    
    /**
     * Writes the states directly, so getMatchCount is left as is; it also clears the replace text,
     * sets the direction back to forward and sets focus.
     */
    open fun resetData() {
        searchViewState.findTextState.setValue(TextFieldValue(""))
        searchViewState.replaceTextState.setValue(TextFieldValue(""))
        searchViewState.noOfMatchTextState.setValue(0)
        searchViewState.searchIndexState.setValue(0)
        searchViewState.isNext.setValue(true)
        searchViewState.focusState.setValue(true)
    }

    /**
     * The direction is stored first because findUtil reads it back from isNextLiveData.
     */
    open fun findAction(isNext: Boolean) {
        searchViewState.isNext.setValue(isNext)
        findUtil(
            ACTION_FIND
        )
    }


    /**
     * Runs a search for ACTION_FIND and the codes 2 and 3; any other code, including
     * ACTION_REPLACE and ACTION_REPLACE_ALL, does nothing here.
     */
    open fun findUtil(action: Int) {
        if (action == ACTION_FIND ||
            action == 2 ||
            action == 3) {
            JanalyticsEventUtil.addEvent(JanalyticsEventConstants.FIND_ACTION,
                "zsandroid_find_and_replace")
            // The search starts from the top-left cell of the main selection box; without a range
            // it returns, after the analytics event has already been logged.
            val sBox: SelectionBoxProperty = gridViewViewModel.mainSelectionBoxProperty
            val range = sBox.range ?: return
            val findText: String = getCurrentFindText().orEmpty()
            val isNext = isNextLiveData.value == true
            val matchCase: Boolean = matchCaseLiveData.value == true
            val matchCell: Boolean = matchCellLiveData.value == true
            val includeFormulas: Boolean = includeFormulasLiveData.value == true
            // Requires the traverse mode state to be set; a null value throws here.
            val selectedTraverseMode: Int = selectedTraverseModeLiveData.value!!
            findAction(findText, isNext, matchCase, matchCell, includeFormulas, selectedTraverseMode, range.startRow, range.startCol, getMatchCount)
        }
    }

    /**
     * indexOf gives -1 for an id not in typeList. Example: the this-row label gives index 2 and
     * traverseMode(2) gives 252; an unknown id stores -1 and the mode becomes 290.
     */
    fun setSelectedType(selectedType: Int) {
        searchViewState.selectedType.setValue(typeList.indexOf(selectedType))

        setSelectedTraversalMode(
            traverseMode(
            searchViewState.selectedType.value as Int
        )
        )
    }

    /**
     * Pairs a label with an action code; the base class offers only find.
     */
    open val searchMode: List<Pair<Int, Int>> get() = listOf(R.string.find_label to ACTION_FIND)

    /**
     * Only a task with taskStatus 1 and requestCode 200 is handled; other results are ignored. The
     * selection moves first, and the index and count are published after, so changeSelection works
     * from the values passed in rather than the stored state.
     */
    private val findActionObserver = Observer<FindActionTask> {
        if(it.taskStatus == 1) {
            when(it.getResult().requestCode) {
                200 -> {
                    changeSelection(
                        it.getResult().sheetName ?: "",
                        it.getResult().newRow,
                        it.getResult().newCol,
                        it.getResult().isNext,
                        it.getResult().noOfMatch,
                        it.getResult().searchIndex
                    )
                    searchViewState.searchIndexState.setValue(
                        it.getResult().searchIndex
                    )
                    searchViewState.noOfMatchTextState.setValue(it.getResult().noOfMatch)
                }
            }
        }
    }

    /**
     * Row and col both -1 mean no match and open the no-occurrence dialog; only one of them -1
     * does nothing. With a valid cell, nothing happens unless the active sheet has an active cell
     * range, and the grid only moves if the sheet name resolves to an id.
     */
    fun changeSelection(sheetName : String, row : Int, col : Int, isNext: Boolean, noOfMatch: Int, searchIndex : Int) {
        if (row != -1 && col != -1) {
            val newActiveSheetId = workbook.getSheetId(sheetName)

            // A single-cell range at the found cell on the found sheet; null when the sheet name
            // has no id.
            val newActiveRow = newActiveSheetId?.let { WRangeImpl<Any>(it, row, col, row, col) }

            val activeRange = getActiveSheet()?.getActiveInfo()?.getActiveCellRange()

            if (activeRange != null) {
                val startRow = activeRange.startRow
                val startCol = activeRange.endCol

                // Example: with 5 matches, reaching index 5 shows the end icon and a toast, while
                // index 3 does not.
                if (noOfMatch == searchIndex) {
                    searchViewState.endOfSearchIconVisibilityState.setValue(true)
                    Toast.makeText(applicationContext, R.string.search_reached_end_of_sheet, Toast.LENGTH_SHORT).show()
                }

                // Runs before the grid moves, while the multi-selection mode is visible; the base
                // hook does nothing.
                if (multiRangeSelectorMode.isVisible) {
                    addMultiSelectionOnSearchResult()
                }

                if (newActiveRow != null) {
                    gridViewViewModel.gotoRange(GotoRange(newActiveSheetId, newActiveRow, true, false))
                }
            }

        } else if (row == -1 && col == -1) {
            isNoOccurrenceDialog = true
            setNoOccurrenceState(true)
        }
    }

}
