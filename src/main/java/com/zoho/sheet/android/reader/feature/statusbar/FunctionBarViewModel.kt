/*
 * Drives the quick-function status bar for the spreadsheet grid. It decides whether the bar may
 * show, dispatches a quick-function computation for the active range and publishes the filtered
 * results through the LiveData held in ZSFunctionBarViewState. Listeners registered in
 * initListeners call refreshQuickFunctions, which goes through updateStatusBar to either
 * hideResults or getQuickFunctionResult. The task observer from initializeTaskObserver receives
 * completed results and shows or hides the bar after rechecking both visibility use cases.
 * Reusable use-case input objects are mutated in place before each check, and
 * initializeTaskObserver must have run before any refresh, because getQuickFunctionResult reads
 * that lateinit observer.
 */
package com.zoho.sheet.android.reader.feature.statusbar

import android.content.Context
import android.view.MotionEvent
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import app.grid.selection2.SelectionBoxProperty
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.NetworkConnectionState
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.type.ole.OleObject
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbState
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel
import com.zoho.sheet.android.reader.feature.selection.OnEditListener
import com.zoho.sheet.android.reader.feature.selection.OnTapListener
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormatPainterMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionBarMode
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode
import com.zoho.sheet.android.reader.feature.statusbar.usecase.DataAvailabilityCheckUseCase
import com.zoho.sheet.android.reader.feature.statusbar.usecase.FunctionBarActionStringUseCase
import com.zoho.sheet.android.reader.feature.statusbar.usecase.FunctionBarVisibilityUseCase
import com.zoho.sheet.android.reader.feature.statusbar.usecase.ShowStatusBarUseCase
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState
import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject
import com.zoho.sheet.android.reader.network.useraction.actionObject.ComputeSum
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.statusbar.QuickFunctionComputationTask
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.postValueT
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ViewModelScope
open class FunctionBarViewModel @Inject constructor() : ZSBaseViewModel() {

    @Inject
    lateinit var functionBarViewState: ZSFunctionBarViewState

    @Inject
    lateinit var networkConnectionState: NetworkConnectionState

    @Inject
    lateinit var showStatusBarUseCase: ShowStatusBarUseCase

    @Inject
    lateinit var showResultUseCase: FunctionBarVisibilityUseCase

    @Inject
    lateinit var quickFunctionComputationTask: QuickFunctionComputationTask

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var dateAvailabilityCheckUseCase: DataAvailabilityCheckUseCase

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var actionStringUseCase: FunctionBarActionStringUseCase

    @Inject
    @Named
    lateinit var zuid: StringBuffer

    @Inject
    lateinit var functionBarMode: FunctionBarMode

    @Inject
    lateinit var editMode: EditMode

    @Inject
    lateinit var zsToolbarViewState: ZSToolbarViewState

    @Inject
    lateinit var multiSelectionMode: MultiSelectionMode

    @Inject
    lateinit var formatPainterMode: FormatPainterMode

    @Inject
    lateinit var zsTopFbState: ZSTopFbState

    @Inject
    lateinit var findMode: FindMode

    /**
     * Adapter that answers the data-availability use case from the live workbook. Every getter
     * re-reads the active sheet and range when it is accessed, so answers reflect the selection at
     * check time, not at construction. isOnStop is its only stored value, written by
     * getQuickFunctionResult just before each check.
     */
    private val dateAvailabilityUseCaseInput =
        object : DataAvailabilityCheckUseCase.DataAvailabilityUseCaseInput() {
            override var isOnStop: Boolean = false;

            override val isRow: Boolean get() {
                // The row check receives the column limit, while the column check below receives
                // the row limit and the sheet check receives both.
                return GridUtils.isRow(workbook.getActiveSheet(), workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange(), workbook.getMaxPermittedCols());
            }
            override fun getMergeRange(row: Int, column: Int): Range<Any>? {
                return workbook.getActiveSheet()?.getMergeCell(row, column)
            }

            override val isCol: Boolean get() {
                return GridUtils.isCol(workbook.getActiveSheet(), workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange(), workbook.getMaxPermittedRows());
            }

            override val isSheet: Boolean get() {
                return GridUtils.isSheet(workbook.getActiveSheet(), workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange(), workbook.getMaxPermittedRows(), workbook.getMaxPermittedCols());
            }


            override fun activeRange(): Range<*>? {
                return workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()
            }

            override fun isDataPresent(startRow: Int, startCol: Int, endRow: Int, endCol: Int): Boolean {
                // Comparing with true turns a missing active sheet (null) into false, so no sheet
                // reads as no data.
                return workbook.getActiveSheet()?.isDataAvailable(startRow, startCol, endRow, endCol) == true
            }
        }

    /**
     * The five flags are plain fields that determineStatusBarVisibility overwrites before every
     * call, while activeRange and isEditable read the workbook live.
     */
    private val showStatusBarUseCaseInput =
        object : ShowStatusBarUseCase.ShowStatusBarUseCaseInput() {
            override var isOleSelected: Boolean = false;
            override var isOffline: Boolean = false;
            override var isFindMode: Boolean = false;
            override var isMultiSelectionMode: Boolean = false;
            override var isMergedCell: Boolean = false;

            override fun activeRange(): Range<SelectionProps>? {
                return workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()
            }

            override val isEditable: Boolean get() {
                return workbook.isEditEnabled()
            }


        }

    /**
     * Both fields are written by determineFunctionResultStatus right before validation, so they
     * hold only the most recent call's inputs.
     */
    private val functionsBarVisibilityUseCaseInput =
        object : FunctionBarVisibilityUseCase.FunctionBarVisibilityUseCaseInput() {
            override var activeRange: Range<SelectionProps>? = null
            override var functionResult: Function? = null
        }


    /**
     * Latest completed computation result; cleared to null by hideResults and replaced each time
     * the task completes.
     */
    var functionResult: Function? = null
    /**
     * Loads the result and the current active range into the shared input, then lets the
     * visibility use case judge whether this result should be displayed.
     */
    private fun determineFunctionResultStatus(functionResult: Function): Boolean {
        functionsBarVisibilityUseCaseInput.functionResult = functionResult
        functionsBarVisibilityUseCaseInput.activeRange = workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()

        return showResultUseCase.validateToShowResult(functionsBarVisibilityUseCaseInput)
    }

    /**
     * Collects find mode, multi-selection, OLE selection, merge state and offline state into the
     * shared input and asks the use case whether the bar may show.
     */
    private fun determineStatusBarVisibility(): Boolean {
        showStatusBarUseCaseInput.isFindMode = findMode.isVisible
        showStatusBarUseCaseInput.isMultiSelectionMode = multiSelectionMode.isVisible
        // Reset on every call so a true left by an earlier merged selection does not carry over
        // when the new selection has no merge.
        showStatusBarUseCaseInput.isMergedCell = false
        val selectedOleObject: OleObject? =
            workbook.getActiveSheet()?.getActiveInfo()?.getSelectedOleObject()

        showStatusBarUseCaseInput.isOleSelected = selectedOleObject != null
        workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()?.let {
            val mergeCell =
                workbook.getActiveSheet()?.getMergeCell(it.startRow, it.startCol)
            if (mergeCell != null) {
                // Counts as merged only when the merge equals the whole active range: selecting
                // exactly a merged block gives true, while a larger range that merely starts
                // inside the merge stays false.
                showStatusBarUseCaseInput.isMergedCell = mergeCell.isEquals(it as Range<Any>)
            }
        }
        showStatusBarUseCaseInput.isOffline = workbook.isOffline()
        return showStatusBarUseCase.shouldShowStatusBar(showStatusBarUseCaseInput)
    }

    /**
     * Posts an empty list rather than null, so observers of the result data always receive a list.
     */
    fun hideResults() {
        setShowQuickFunction(false)
        functionResult = null
        functionBarViewState.functionResultData.postValueT(SnapshotStateList())
    }

    /**
     * Format painter mode always wins: with it active, both the mode flag and the posted value are
     * false whatever show is.
     */
    private fun setShowQuickFunction(show: Boolean) {
        functionBarMode.isVisible = show && !formatPainterMode.isVisible
        functionBarViewState.showQuickFunctionData.postValueT(show && !formatPainterMode.isVisible
        )
        // Only an expanded top formula bar is touched. Showing the quick bar posts false and
        // collapses it; hiding it with format painter off posts true, keeping it expanded.
        if (zsTopFbState.isExpanded.value == true) {
            zsTopFbState.isExpanded.postValueT(!show && !formatPainterMode.isVisible)
        }
    }

    /**
     * Overridable hook; the base implementation has no effect.
     */
    protected open fun performAction(activeRange: Range<*>?, type: Int) {
        // Not Implemented
    }

    /**
     * Exposes the view-state LiveData under this view model's own properties and mirrors network
     * connectivity into functionEnabledData. The mirror uses setValue, which Android requires on
     * the main thread.
     */
    @Inject
    fun initStates() {
        functionBarViewState.let {
            showQuickFunctionLiveData = it.showQuickFunctionData
            functionEnabledLiveData = it.functionEnabledData
            functionResultLiveData = it.functionResultData
            isQuickFunctionsDropDownVisible = it.isQuickFunctionsDropDownVisible
        }
        networkConnectionState.isConnected.observeForever {
            functionBarViewState.functionEnabledData.value = it
        }
    }

    /**
     * Goes through setShowQuickFunction, so the format painter override and top formula bar
     * handling apply here too.
     */
    fun setVisibility(visibility: Boolean) {
        setShowQuickFunction(visibility)
    }
    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun setFunctionEnabled(enabled: Boolean) {
        functionBarViewState.functionEnabledData.value = enabled
    }

    /**
     * Wraps the injected computation task; getQuickFunctionResult reads its current value to
     * prepare each new computation.
     */
    lateinit var quickFunctionComputationTaskObserver: TaskObserver<QuickFunctionComputationTask>
    @Inject
    fun initializeTaskObserver() {
        quickFunctionComputationTaskObserver = TaskObserver(quickFunctionComputationTask)
        quickFunctionComputationTaskObserver.observeForever {
            // 1 is the completed task status
            if (it.taskStatus == 1) {

                // Statuses other than completed leave functionResult and the bar untouched.
                functionResult = it.taskResult.getResult()
                functionResult?.also { function ->
                    setFunctionResultData(function)


                    // The result list is stored before this check, so when either check fails,
                    // hideResults then posts an empty list over it. Passing both still needs edit
                    // mode off inside showResults.
                    if (determineFunctionResultStatus(function) && determineStatusBarVisibility()) {
                        showResults()
                    } else {
                        hideResults()
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the observer holds no task. The callback object reads the workbook lazily,
     * so the task sees state at the moment it queries, and dispatch is skipped when prepare
     * returns null.
     */
    private fun getQuickFunctionResult(isOnStop: Boolean) {
        quickFunctionComputationTaskObserver.value?.let { it ->
            val computation =
                it.prepare(object : QuickFunctionComputationTask.QuickFunctionComputationTaskData() {

                    override fun isOffline(): Boolean {
                        return workbook.isOffline()
                    }

                    override fun sheetId(): String? {
                        return workbook.getActiveSheet()?.getAssociatedName()
                    }

                    override fun range(): Range<Any>? {
                        return workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange() as Range<Any>?
                    }

                    override fun isDataAvailable(): Boolean {
                        // The shared input's isOnStop is overwritten here on each query, carrying
                        // this call's flag into the use case.
                        dateAvailabilityUseCaseInput.isOnStop = isOnStop
                        return dateAvailabilityCheckUseCase.checkDataPresence(dateAvailabilityUseCaseInput);
                    }

                    override fun activeInfoMap(): MutableMap<String, ActiveInfo> {
                        return workbook.getActiveInfoMap() as MutableMap<String, ActiveInfo>
                    }

                    override fun rid(): String {
                        return workbook.getResourceId()
                    }

                    override fun zuid(): String? {
                        // Converts the injected buffer's current contents, so later changes to the
                        // buffer are picked up on the next query.
                        return zuid.toString()
                    }

                    override fun context(): Context? {
                        return context
                    }

                })
            computation?.dispatch();
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun toggleQuickFunctionsDropDown(show: Boolean) {
        functionBarViewState.isQuickFunctionsDropDownVisible.value = show
    }


    /**
     * Keeps only results whose funcValue is non-empty; when data is null the published list is
     * empty. For example, sum "10" and average "" publish just the sum.
     */
    private fun setFunctionResultData(function: Function) {
        val results = SnapshotStateList<Function.FunctionResult>()
        function.data?.values?.let {
            it.filter { result ->
                result.funcValue.isNotEmpty()
            }.forEach { result ->
                results.add(result)
            }
        }
        functionBarViewState.functionResultData.value = results
    }

    /**
     * While edit mode is visible nothing changes: the bar is neither shown nor hidden.
     */
    private fun showResults() {
        if (!editMode.isVisible) {
            setShowQuickFunction(true)
        }
    }

    /**
     * Each delayed call launches its own coroutine in a fresh scope not bound to this view model,
     * so several quick calls each run their own refresh after the wait.
     */
    fun refreshQuickFunctions(delayed: Boolean) {
        if (delayed) {
            // The delayed path waits 3000 ms on Dispatchers.Main and then refreshes with
            // isOnStop true. The immediate path passes false.
            CoroutineScope(Dispatchers.Main).launch {
                delay(3000)
                updateStatusBar(true)
            }
        } else {
            updateStatusBar(false)
        }
    }

    /**
     * When visible, this only starts a computation; the bar actually appears later, from the task
     * observer, once the result completes.
     */
    private fun updateStatusBar(isOnStop: Boolean) {
        if (determineStatusBarVisibility()) {
            ZSLogger.LOGD("FunctionBarCheck", "setting visible")
            getQuickFunctionResult(isOnStop)
        } else {
            ZSLogger.LOGD("FunctionBarCheck", "setting invisible")
            hideResults()
        }
    }


    /**
     * Overridable hook; the base implementation ignores the click.
     */
    open fun onQuickFunctionClicked(funcNameResId: Int) {

    }

    /**
     * Builds a ComputeSum over the given range's four corners, using the action string mapped from
     * funcResId. The sheet name is null when no sheet is active.
     */
    fun getComputeSumActionData(
        funcResId: Int,
        activeRange: Range<*>
    ): ActionObject {
        return ComputeSum(
            workbook.getActiveSheet()?.getAssociatedName(),
            activeRange.startRow,
            activeRange.startCol,
            activeRange.endRow,
            activeRange.endCol,
            actionStringUseCase.getActionStringForFunctionType(funcResId),
            workbook.getResourceId(),
            workbook.getActiveInfoMap() as MutableMap<String, ActiveInfo>
        )
    }

    /**
     * Registers five listeners, four on the selection tap listeners and one on the edit listener.
     * Each either refreshes the quick functions immediately or hides them.
     */
    @Inject
    fun initListeners(
        selectionViewModel: SelectionViewModel,
        gridLayoutCallbackViewModel: GridLayoutCallbackViewModel
    ) {

        selectionViewModel.tapListeners.apply {
            add(
                object : OnTapListener.AfterOnStopNew {
                    override fun afterOnStop(
                        x: Float,
                        y: Float,
                        sheet: Sheet,
                        selectionBoxProp: SelectionBoxProperty?,
                        tempRange: Range<SelectionProps>?,
                        inFillSeries: Boolean,
                        motionEvent: MotionEvent?
                    ) {
                        // Recomputes immediately once a drag selection stops.
                        refreshQuickFunctions(false)
                    }
                }
            )


        }

        selectionViewModel.tapListeners.apply {
            add(
                object : OnTapListener.AfterUpdateSelectionRange {
                    override fun afterUpdateSelectionRange(
                        actCell: Range<SelectionProps>?,
                        rng: Range<Any>
                    ) {
                        refreshQuickFunctions(false);
                    }
                }
            )
        }

        selectionViewModel.tapListeners.apply {
            add(
                object : OnTapListener.AfterOnTapNew {
                    override fun afterOnTap(
                        sheet: Sheet,
                        activeCell: Range<SelectionProps>?,
                        xVal: Float,
                        yVal: Float,
                        rangeSelection: Range<Any>?,
                        userGeneratedTap: Boolean,
                        tapType: Int,
                        prevRange: Range<SelectionProps>?,
                        selectionBoxProp: SelectionBoxProperty?,
                        motionEvent: MotionEvent?,
                        onDownEvent: MotionEvent?,
                        isUserGeneratedSingleTap: Boolean
                    ) {
                        // Only user-generated taps outside edit mode refresh; with no active sheet
                        // or active range, nothing happens.
                        if (userGeneratedTap && !editMode.isVisible) {
                            workbook.getActiveSheet()?.also {
                                it.getActiveInfo().getActiveRange()?.let { range ->
                                    it.getMergeCell(range.startRow, range.startCol)?.let { merge ->
                                        if (merge.isEquals(range as Range<Any>)) {
                                            // Returns from afterOnTap itself, so selecting exactly
                                            // a merged cell skips the refresh entirely.
                                            return
                                        }
                                    }
                                    // Reached when the start cell has no merge or the merge
                                    // differs from the active range.
                                    refreshQuickFunctions(false)
                                }
                            }
                        }
                    }
                }
            )
        }

        selectionViewModel.tapListeners.apply {
            add(
                object : OnTapListener.AfterSingleTap {
                    override fun afterSingleTap(isTouchHandledByOle: Boolean) {
                        // Every single tap hides the results, whether or not an OLE object handled
                        // the touch.
                        hideResults()
                    }
                }
            )
        }

        gridLayoutCallbackViewModel.onEditListener.apply {
            add(
                object : OnEditListener.AfterInitView {
                    override fun onInitView(
                        rng: Range<SelectionProps>?,
                        activeCellRange: Range<SelectionProps>?
                    ) {
                        // Refreshes once the grid's edit view initializes with a range.
                        refreshQuickFunctions(false)
                    }

                }
            )
        }

    }

    /**
     * Assigned in initStates to the very instances held by the view state; reading them before
     * initStates runs throws.
     */
    lateinit var showQuickFunctionLiveData: MutableLiveData<Boolean>
    lateinit var functionEnabledLiveData: MutableLiveData<Boolean>
    lateinit var functionResultLiveData: MutableLiveData<SnapshotStateList<Function.FunctionResult>>
    lateinit var isQuickFunctionsDropDownVisible: MutableLiveData<Boolean>
}
