/*
 * Drives the "go to" popup that jumps the grid to a typed cell reference, sheet name or named
 * range. All popup state lives in the injected ZSGotoViewState: input text, submit-enabled flag,
 * error flag, suggestion lists and popup offsets. The injection methods alias that state and
 * register observers that close the popup when the search bar, the collaborator presence view or,
 * on narrow screens, edit mode appears. initPopupPosition opens the popup, and setGotoRange runs
 * on every edit and reloads suggestions off the main thread. gotoRange or showRange then asks
 * GridViewViewModel to navigate and close the popup.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.KeyEvent
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpression
import com.zoho.sheet.android.data.workbook.range.validator.RangeValidatorImpl
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState
import com.zoho.sheet.android.reader.feature.grid.GotoRange
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel
import com.zoho.sheet.android.reader.feature.grid.GridViewState
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.search.SearchViewState
import com.zoho.sheet.android.reader.feature.selection.OnEditListener
import com.zoho.sheet.android.reader.feature.stateidentifier.CommandSheetMode
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceState
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ViewModelScope
open class ZSGotoViewModel @Inject constructor() : ZSBaseViewModel(){
    @Inject
    lateinit var gotoViewState :ZSGotoViewState
    @Inject
    lateinit var context:Context
    @Inject
    lateinit var workbook: Workbook
    @Inject
    lateinit var gridViewViewModel:GridViewViewModel
    @Inject
    lateinit var contextMenuState: ContextMenuState
    /**
     * These lateinit aliases are assigned only in injectStates; reading one before injection runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var gotoInputValueLiveData: MutableLiveData<TextFieldValue>
    lateinit var gotoSubmitIconEnabledLiveData: MutableLiveData<Boolean>
    lateinit var nameRangeSuggestionLiveData: SnapshotStateList<NamedExpression>
    lateinit var validRangeErrorLiveData: MutableLiveData<Boolean>
    lateinit var showGotoLiveData: MutableLiveData<Boolean>
    lateinit var suggestionLiveData: SnapshotStateList<Any>
    lateinit var offsetXLiveData: MutableLiveData<Int>
    lateinit var offsetYLiveData: MutableLiveData<Int>
    @Inject
    lateinit var zsToolbarViewModel: ZSToolbarViewModel
    @Inject
    lateinit var gridViewState: GridViewState

    @Inject
    lateinit var commandSheetMode: CommandSheetMode
    /**
     * Stays -1 until initTaskId is called by injection.
     */
    var taskId=-1
    var fromCommandSheet:Boolean = false
    @Inject
    fun initTaskId(@Named  taskId:Int){
        this.taskId = taskId
    }
    @Inject
    fun injectStates() {
        // Each alias refers to the same object held by gotoViewState, so a write through either
        // name is seen through the other.
        showGotoLiveData = gotoViewState.showGotoData
        gotoInputValueLiveData = gotoViewState.gotoInputValueData
        gotoSubmitIconEnabledLiveData = gotoViewState.gotoSubmitIconEnabledData
        nameRangeSuggestionLiveData = gotoViewState.nameRangeSuggestionData
        offsetXLiveData = gotoViewState.offsetXData
        offsetYLiveData = gotoViewState.offsetYData
        suggestionLiveData = gotoViewState.suggestionData
        validRangeErrorLiveData = gotoViewState.validRangeErrorData
    }
    @Inject
    fun injectObservers(gridLayoutCallBackViewModel: GridLayoutCallbackViewModel) {
        // A double tap on the grid closes the popup only while it is visible, passing cancel as
        // true.
        gridLayoutCallBackViewModel.onEditListener.add(object : OnEditListener.OnDoubleTap {
            override fun onDoubleTap() {
                if (gotoViewState.showGotoData.value == true)
                    showGoto(false, true)
            }
        })
    }
    @Inject
    fun initListener(
        searchViewState: SearchViewState,
        collaboratorPresenceState: CollaboratorPresenceState,
        editModeViewState: EditModeViewState
    ) {
        // Closes the popup when the collaborator presence view is shown; a null or false value is
        // ignored.
        collaboratorPresenceState.showUserPresenceViewData.observeForever(object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                if (t == true && isGotoVisible()) {
                    showGoto(false)
                }
            }
        })
        searchViewState.searchViewVisibilityState.observeForever(object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t && isGotoVisible()) {
                    showGoto(false)
                }
            }
        })
        editModeViewState.editModeState.observeForever(object : Observer<Pair<Boolean, Any?>> {
            override fun onChanged(t: Pair<Boolean, Any?>) {
                // Entering edit mode closes the popup only when the smallest_width_600dp boolean
                // resource is false, so on wide layouts the popup and the editor can stay open
                // together.
                if (t.first && isGotoVisible() && !context.resources.getBoolean(R.bool.smallest_width_600dp)) {
                    showGoto(false)
                }
            }

        })
    }
    /**
     * Evaluated on every access, so it follows sheet switches and may be null.
     */
    val activeSheet get() = workbook.getActiveSheet()
    private fun changePopupPosition(x:Int,y:Int){
        gotoViewState.offsetXData.setValue(x)
        gotoViewState.offsetYData.setValue(y)
    }
    /**
     * Converts using the current display density and rounds to the nearest pixel; for example, 352
     * dp at density 2.0 gives 704 px.
     */
    fun dpToPx(dp: Int): Int {
        val r: Resources = context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            r.displayMetrics
        ).roundToInt()
    }
    /**
     * Order matters: it clears empty input, places the popup, loads suggestions, hides the context
     * menu and only then marks the popup visible.
     */
    fun initPopupPosition(){
        //initial name range entered by user in goto
        if(gotoViewState.gotoInputValueData.value !=null && (gotoViewState.gotoInputValueData.value as TextFieldValue?)?.text?.isEmpty()==true )
        {
            setGotoRange(TextFieldValue(""))
        }
        //center the popup horizontally, just below the app bar
        val displayMetrics = context.resources.displayMetrics
        val screenWidth: Int = displayMetrics.widthPixels
        // Centres a 352 dp wide popup; for example, a 1080 px screen at density 2.5 gives (1080 -
        // 880) / 2 = 100 px for x, and y is the app bar height plus 15 px. A screen narrower than
        // the popup gives a negative x.
        changePopupPosition(
            (screenWidth - dpToPx(352)) / 2,
           zsToolbarViewModel.appbarHeightPX + dpToPx(6)
        )
        // Suggestions load here only when the input is empty. The launch is skipped when
        // getViewModelScope returns null.
        if ((gotoViewState.gotoInputValueData.value as TextFieldValue?)?.text?.length!! < 1) {
            getViewModelScope()?.launch {
                getNamedExpressionList().also {
                    nameRangeSuggestionList(it)
                    suggestionList(it)
                }
            }
        }
        contextMenuState.isVisible.setValue(false)
        gotoViewState.showGotoData.setValue(true)
    }
    private suspend fun getNamedExpressionList(): ArrayList<NamedExpression> {
        // The named-expression list is filtered on Dispatchers.Default, and the result is handed
        // back to the caller's coroutine context.
        return withContext(Dispatchers.Default) {
            ArrayList<NamedExpression>().also {
                try {
                    workbook.getNamedRangeManager()?.getNamedExpList()?.forEach { namedExpression ->
                        if (namedExpression != null && namedExpression.isNamedRange() && (namedExpression.getScope()!!.isEmpty() || workbook.getActiveSheetId() == namedExpression.getScope())) {
                            it.add(namedExpression)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including one from the scope assertion, is logged and the
                    // entries collected so far are still returned.
                    ZSLogger.LOGD("GotoException", e.stackTraceToString())
                }
            }
        }
    }
    private fun nameRangeSuggestionList(nameRangeList: List<NamedExpression>) {
        // Clearing and then adding replaces the whole snapshot list, so stale suggestions from an
        // earlier load do not remain.
        gotoViewState.nameRangeSuggestionData.clear()
        gotoViewState.nameRangeSuggestionData.addAll(nameRangeList)
    }
    fun isGotoVisible() = gotoViewState.showGotoData.value == true
    fun gotoCellInDataRegion(keycode: Int) {
        // Home jumps to the sheet's first visible cell and End to the single cell at the maximum
        // used row and column. Other key codes and a null active sheet do nothing.
        when (keycode) {
            KeyEvent.KEYCODE_MOVE_HOME -> {
                val sheet = activeSheet?: return
                val cellPositions = sheet.getFirstVisibleCellInSheet()
                val cellrange =
                    RangeImpl<Any>(
                        cellPositions.first,
                        cellPositions.second,
                        cellPositions.first,
                        cellPositions.second
                    )

                val gotoRange = GotoRange(sheet.getAssociatedName(), cellrange, false, false)
                gridViewViewModel.gotoRange(gotoRange)
            }
            KeyEvent.KEYCODE_MOVE_END -> {
                val sheet = activeSheet?: return
                val cellrange = RangeImpl<Any>(
                    sheet.getMaxUsedRow(),
                    sheet.getMaxUsedCol(),
                    sheet.getMaxUsedRow(),
                    sheet.getMaxUsedCol()
                )

                val gotoRange = GotoRange(sheet.getAssociatedName(), cellrange, false, false)
                gridViewViewModel.gotoRange(gotoRange)
            }
        }
    }
    fun gotoRange(range: String) {
        var rangeString = range
        val sheetList = workbook.getSheetList()

        val dupSheetName = ArrayList<Any>()
        for (data in sheetList!!) {
            // A typed value equal to a sheet name, with or without a trailing dot, counts as a
            // bare sheet reference.
            if ((data as SheetProperties).name == range || data.name + "." == range)
                dupSheetName.add(data)
        }
        // a bare sheet name goes to the first cell of that sheet
        if (dupSheetName.size > 0) {
            // Turns a bare sheet name into its first cell: "Sheet2" becomes "Sheet2.a1", and
            // "Sheet2." becomes "Sheet2.a1".
            rangeString = if (range.endsWith('.')) "${rangeString}a1" else "${rangeString}.a1"
        }
        val sheetMaxRow: Int = workbook.getMaxPermittedRows()
        val sheetMaxColumn: Int = workbook.getMaxPermittedCols()
        var sheetName: String? = null
        var finalRangeString: String? = rangeString
        // Only the first sheet/range pair returned by getSplitRange is used. If the list is empty,
        // the whole string is kept as the range with no sheet name.
        val splitRangelist: List<kotlin.Pair<String?, String?>> = GridUtils.getSplitRange(
            rangeString, sheetMaxRow,
            sheetMaxColumn
        )
        if (splitRangelist.isNotEmpty()) {
            sheetName = splitRangelist[0].first
            finalRangeString = splitRangelist[0].second
        }
        if (!sheetName.isNullOrEmpty()) {
            val sheet: Sheet? = workbook.getSheetByName(sheetName)
            // Rebuilds the reference with the sheet's quoted name in front of the range part.
            finalRangeString = sheet?.getQuotedName() + '.' + finalRangeString.toString()
        }
        // The raw string is validated first. Input that fails disables submit, shows the error and
        // leaves the popup open with its text.
        val isValidRange = RangeValidatorImpl(
            workbook.getActiveSheet()?.getAssociatedName(),
            workbook.getSheetList(),
            rangeString,
            workbook.getMaxPermittedRows(),
            workbook.getMaxPermittedCols()
        ).isValidRange

        if (finalRangeString.isNullOrEmpty() || !isValidRange) {
            setGotoEnabled(false)
            setInvalidRangeError(true)
        }
        else {
            // The rebuilt string is validated again. If this second check fails, the popup still
            // closes and the app bar returns, but no navigation happens.
            val rangeValidator =
                RangeValidatorImpl(
                    workbook.getActiveSheet()?.getAssociatedName(),
                    workbook.getSheetList(),
                    finalRangeString,
                    workbook.getMaxPermittedRows(),
                    workbook.getMaxPermittedCols()
                )
            if (rangeValidator.isValidRange) {
                val rng = rangeValidator.range
                // The selection mode is reset before gotoRange is called, so the jump is applied
                // as a plain cell selection.
                exitMultiRangeSelectionMode()
                updateSelectionProperty()
                rng?.let{
                    val gotoRange = GotoRange(rng.sheetId, rng, true, false)
                    gridViewViewModel.gotoRange(gotoRange)
                }
            }
            showGoto(false)
            zsToolbarViewModel.showAppbar(true)
            commandSheetMode.showToolBar = true
        }
        // The analytics event is recorded on every submit, whether the range was valid or not.
        JanalyticsEventUtil.addEvent("GOTO","zsandroid_view_tab")
    }
    /**
     * Hiding the popup also clears the input, which in turn disables submit, clears the error and
     * reloads suggestions. The cancel flag is not read here.
     */
    open fun showGoto(show: Boolean,cancel:Boolean=false) {
        gotoViewState.showGotoData.setValue(show)
        if(!show)
            setGotoRange(TextFieldValue(""))
    }
    /**
     * Called on each edit: submit is enabled exactly when the text is non-empty, any earlier error
     * is cleared, and suggestions reload asynchronously.
     */
    fun setGotoRange(rng: TextFieldValue) {
        gotoViewState.gotoInputValueData.setValue(rng)
        setGotoEnabled(rng.text.isNotEmpty())
        setInvalidRangeError(false)
        getViewModelScope()?.launch {
            getNamedExpressionList().also {
                nameRangeSuggestionList(it)
                suggestionList(it)
            }
        }
    }
    private fun setInvalidRangeError(isInvalid: Boolean) {
        gotoViewState.validRangeErrorData.setValue(isInvalid)
    }
    /**
     * Navigates to the first range of a named range. The app bar is shown and the popup closed
     * even when the expression is not a named range or has no ranges.
     */
    open fun showRange( namedExpression: NamedExpression) {
        if (namedExpression.isNamedRange() && !namedExpression.getExpRangesList().isNullOrEmpty()) {
            val nameRange = namedExpression.getExpRangesList()?.get(0)
            val sheetId =
                if (nameRange?.sheetId != "null") nameRange?.sheetId else workbook.getActiveSheet()?.getAssociatedName()
            val activeSheetRange =
                workbook.getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
            // The named range is resolved relative to the active cell range, and it stays null
            // when the active info, the active range or the named range is missing.
            val sheetRange =
                if (workbook.getActiveSheet()?.getActiveInfo() != null && activeSheetRange != null && nameRange != null) nameRange.getNamedRange(
                    activeSheetRange
                ) else null
            gridViewViewModel.mainSelectionBoxProperty.isEnabled = true
            gridViewViewModel.gotoRange(GotoRange(sheetId,sheetRange?.orderedRange as Range<Any>,true,false ))
        }
        zsToolbarViewModel.showAppbar(true)
        showGoto(false)
        JanalyticsEventUtil.addEvent("GOTO","zsandroid_view_tab")
    }
    private fun setGotoEnabled(isEnabled: Boolean) {
        gotoViewState.gotoSubmitIconEnabledData.setValue(isEnabled)
    }
    /**
     * Empty hook called by gotoRange before navigation; it is open so subclasses can leave a
     * multi-range selection state there.
     */
    open fun exitMultiRangeSelectionMode(){

    }
    fun suggestionList(nameRangeList: List<NamedExpression>) {
        // Copies the named expressions into a fresh list, then replaces the whole suggestion list
        // with them.
        val list = ArrayList<NamedExpression>()
        list.addAll(nameRangeList)
        gotoViewState.suggestionData.clear()
        gotoViewState.suggestionData.addAll(list)
    }
    fun updateSelectionProperty(){
        // Sets the main selection box to cell selection with the "Selection" box type before a
        // jump.
        gridViewViewModel.mainSelectionBoxProperty.selectionType = ZSheetConstants.CELL_SELECT
        gridViewViewModel.mainSelectionBoxProperty.selectionBoxType = "Selection"
    }
}
