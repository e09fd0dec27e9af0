/*
 * Keeps a spreadsheet grid widget in step with the workbook model. It draws and moves the
 * selection boxes on the grid: main selection, fill series, copy-paste, filter, user presence,
 * sparkline and lock-cell. It scrolls the viewport for goto requests and repaints after boundary
 * changes or server responses. gridViewLayout is looked up from the activity in
 * initStateObservers, which the injector calls as an injected method, so every member that reaches
 * the layout relies on that call having happened first. Most refresh paths end in updateGridView,
 * which either recomputes boxes through refreshAllSelectionBox or asks the presenter to update box
 * views, then either pauses the grid or invalidates it. Listeners in eventListener and in the view
 * model's eventListeners receive formula-bar, selection and selection-array notices, while
 * event-bus clip messages add or remove the copy-paste box using the clip object stored per user
 * key.
 */
package com.zoho.sheet.android.reader.feature.grid

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.grid.android.zgridview.GridViewLayout
import com.zoho.grid.android.zgridview.data.range.GridRangeImpl
import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.sheet.android.base.ZSBaseView
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.type.serverclip.RangeServerClip
import com.zoho.sheet.android.data.workbook.range.type.serverclip.ServerClipUtil
import com.zoho.sheet.android.data.workbook.range.validator.SheetIdValidatorImpl
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.network.response.ResponseManager
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.base.CopyClipEvents
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl
import com.zoho.sheet.android.reader.feature.grid.helper.GridViewHelper
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.SheetSwitchListener
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaBarEnabled
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.base.eventbus.Receiver
import app.grid.selection2.SelectionBoxProperty
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Named

/**
 * One instance per activity scope; the lifecycle owner and view model come through the constructor
 * and everything else is field-injected, so nothing here that reads an injected field may run
 * before injection finishes.
 */
@ActivityScope
class GridViewManager @Inject constructor(var owner: LifecycleOwner, var viewModel: GridViewViewModel) : ZSBaseView<GridViewViewModel>(owner, viewModel) {

    /**
     * Does the actual scrolling, boundary recomputation, cell-data fetching and invalidation that
     * this manager requests.
     */
    @Inject
    lateinit var gridViewPresenter: GridViewPresenter
    /**
     * Held as a StringBuffer; its toString() is the key for UserDataContainer clip lookups
     * whenever the workbook is not published, remote or externally shared, otherwise the
     * workbook's remote zuid is used instead.
     */
    @Inject
    @Named
    lateinit var zuid: StringBuffer
    @Inject
    lateinit var rangeSelectionMode: RangeSelectorMode
    @Inject
    lateinit var formulaEditMode: FormulaEditMode
    @Inject
    lateinit var formulaBarEnabled: FormulaBarEnabled

    /**
     * Assigned only in initStateObservers from the view with id gridview_layout; any access before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var gridViewLayout: GridViewLayout

    @Inject
    lateinit var editMode: EditMode
    @Inject
    lateinit var olePresenterViewModel: ZSOlePresenterViewModel
    @Inject
    lateinit var gridMetaData: GridMetaDataImpl
    @Inject
    lateinit var multiSelectionMode: MultiSelectionMode
    @Inject
    lateinit var activity: AppCompatActivity

    /**
     * Read from the layout on every access, so callers always get the layout's current main box
     * rather than a stored copy.
     */
    val mainSelectionBoxProperty: SelectionBoxProperty
        get() = gridViewLayout.mainSelectionBoxProp

    /**
     * Null when the layout holds no copy-paste box; updateCustomSelectionBoxArray uses that null
     * to choose between adding a new box and moving the existing one.
     */
    val copyPasteBoxProperty: SelectionBoxProperty?
        get() = gridViewLayout.copyPasteBoxProperty
    val workBook: Workbook
        get() = viewModel.workbook

    internal val cellEditSelectionBoxProperty: SelectionBoxProperty?
        get() = gridViewLayout.cellEditSelectionBoxProperty

    /**
     * Local listeners; every notification loop here visits this list first and
     * viewModel.eventListeners second.
     */
    val eventListener : ArrayList<GridViewManagerEvent> = ArrayList()

    /**
     * The clip owner key is the user's own zuid for ordinary workbooks and the remote zuid for
     * published, remote or externally shared ones. Marking a RangeServerClip as having a copy
     * selection is what lets updateCustomSelectionBoxArray recreate the box later. A null range
     * still yields a box, just with a null grid range.
     */
    fun addCopyPasteSelectionBox(range: Range<*>?): SelectionBoxProperty {
        val clipObject = if (!(viewModel.workbook.isPublished() || viewModel.workbook.isRemote() || viewModel.workbook.isExternalShare())) {
            UserDataContainer.getClipObject(zuid.toString())
        } else {
            UserDataContainer.getClipObject(workBook.getRemoteZuid())
        }
        if (clipObject is RangeServerClip) {
            clipObject.setCopySelectionEnabled(true)

        }

        // GridRangeImpl is built here as (startRow, startCol, endRow, endCol), unlike
        // updateSelectionBoxRange, whose parameters are (sr, er, sc, ec).
        val copyPasteBoxProperty = SelectionBoxProperty(if (range != null) GridRangeImpl<Any>(range.startRow, range.startCol, range.endRow, range.endCol) else null, "CopyPaste")
        gridViewLayout.addSelectionBox(copyPasteBoxProperty)
        return copyPasteBoxProperty
    }

    fun addSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        gridViewLayout.addSelectionBox(selectionBoxProperty)
    }

   /**
    * Flattens each range into four ints (startRow, startCol, endRow, endCol) and puts
    * viewportCells first. Example: viewportCells [1,2,3,4] plus one range rows 3..5, cols 2..4
    * gives [1,2,3,4,3,2,5,4]. If only one input has content it is returned as is; null when both
    * are null or empty.
    */
   private fun getRangeArrayFromList(faultyRange: List<Range<Any>>?, viewportCells: IntArray?): IntArray? {
        var inputRanges: IntArray? = null
        if (faultyRange != null && faultyRange.isNotEmpty()) {
            inputRanges = IntArray(4 * faultyRange.size)
            var index = 0
            for (range in faultyRange) {
                inputRanges[index] = range.startRow
                inputRanges[index + 1] = range.startCol
                inputRanges[index + 2] = range.endRow
                inputRanges[index + 3] = range.endCol
                index += 4
            }
        }
        if (viewportCells != null && viewportCells.isNotEmpty()) {
            if (inputRanges == null || inputRanges.isEmpty()) {
                return viewportCells
            }
            val ret = IntArray(viewportCells.size + inputRanges.size )
            System.arraycopy(viewportCells, 0, ret, 0, viewportCells.size)
            System.arraycopy(inputRanges, 0, ret, viewportCells.size, inputRanges.size)
            return ret
        }
        return inputRanges
    }

    private val temporarySelectionBoxPropArray: ArrayList<SelectionBoxProperty>
        get() = gridViewLayout.temporarySelectionBoxPropArray

    /**
     * Used by goToRng when no range is given: it moves to the target sheet's stored active range.
     * A null id does nothing; an id rejected by the validator or a hidden sheet raises an alert
     * and stops.
     */
    private fun goToSheet(sheetId: String?) {
        if (sheetId == null) {
            return
        }

        val sheetProperties = viewModel.workbook.getSheetList()
        // Validation runs only when the sheet list exists; a null list goes straight to the sheet
        // lookup.
        if (sheetProperties != null) {
            val sheetIdValidator = SheetIdValidatorImpl("", sheetProperties)
            if (!sheetIdValidator.validateSheetId(sheetId)) {
                viewModel.showAlertDialog(R.string.invalid_cell_reference)
                return
            }
        }

        val sheet = viewModel.workbook.getSheet(sheetId)

        // The return inside this inline let leaves goToSheet itself, so a hidden sheet never
        // reaches the scroll logic below.
        sheet?.let {
            if (it.isHidden()) {
                viewModel.showAlertDialog(R.string.goto_hidden_cell_msg)
                return
            }
        }

        val gotoSheet = viewModel.workbook.getSheet(sheetId)

        gotoSheet?.let {

            // With an OLE object selected on the target sheet, the only action is switching sheets
            // when the target is not already active; if it is active, nothing happens.
            if (it.getActiveInfo().getSelectedOleObject() != null) {

                if (sheetId != viewModel.workbook.getActiveSheet()!!.getAssociatedName()) {
                    // The callback runs after the switch and sends the target sheet's active range
                    // and the name reported by the switch to the view model's listeners only, not
                    // to eventListener.
                    viewModel.sheetListViewModel.switchSheet(sheetId, object : SheetSwitchListener {
                        override fun onSheetSwitched(status: Boolean, updatedName: String?) {
                            for (event in viewModel.eventListeners){
                                event.updateSelectionEvent(gotoSheet.getActiveInfo().getActiveRange() as Range<Any>?, updatedName)
                            }
                        } })
                }
            } else {

                val activeRange = gotoSheet.getActiveInfo().getActiveRange()
                if (activeRange != null) {

                    // On the active sheet a row or column selection scrolls only along its own
                    // axis and keeps the viewport's start on the other axis. Example: rows 50..52
                    // selected as whole rows, viewport rows 0..30 starting at column 3, gives
                    // scrollToCell(50, 3, false).
                    if (sheetId == viewModel.workbook.getActiveSheet()!!.getAssociatedName()) {

                        if (GridUtils.isRow(viewModel.workbook.getActiveSheet(), activeRange, viewModel.workbook.getMaxPermittedCols())) {
                            if (activeRange.startRow < gotoSheet.getViewportBoundaries().startRow
                                    || activeRange.endRow > gotoSheet.getViewportBoundaries().endRow) {
                                gridViewPresenter.scrollToCell(activeRange.startRow, gotoSheet.getViewportBoundaries().startCol, false)
                                return
                            }
                        }
                        if (GridUtils.isCol(viewModel.workbook.getActiveSheet(), activeRange, viewModel.workbook.getMaxPermittedRows())) {
                            if (activeRange.startCol < gotoSheet.getViewportBoundaries().startCol
                                    || activeRange.endCol > gotoSheet.getViewportBoundaries().endCol) {
                                gridViewPresenter.scrollToCell(gotoSheet.getViewportBoundaries().startRow, activeRange.startCol, false)
                                return
                            }
                        }

                        // For an ordinary block, any edge outside the viewport scrolls to its
                        // top-left cell; a block already fully visible causes no scroll at all.
                        if (!GridUtils.isCol(viewModel.workbook.getActiveSheet(), activeRange, viewModel.workbook.getMaxPermittedRows())
                                && !GridUtils.isRow(viewModel.workbook.getActiveSheet(), activeRange, viewModel.workbook.getMaxPermittedCols())
                                && (activeRange.startRow < gotoSheet.getViewportBoundaries().startRow
                                        || activeRange.endRow > gotoSheet.getViewportBoundaries().endRow
                                        || activeRange.startCol < gotoSheet.getViewportBoundaries().startCol
                                        || activeRange.endCol > gotoSheet.getViewportBoundaries().endCol)) {
                            gridViewPresenter.scrollToCell(activeRange.startRow, activeRange.startCol, false)
                            return
                        }
                    } else {
                        // For another sheet the view model handles the jump, with the hidden-range
                        // check turned off.
                        viewModel.gotoOtherSheetRange(sheetId, activeRange as Range<Any>, false)
                    }
                }
            }
        }

    }

    /**
     * True while the layout reports a pending request; refreshAllSelectionBox then skips the
     * cell-edit box update and the per-box pass.
     */
    private fun isRowColResizing(): Boolean {
        return gridViewLayout.hasPendingRequest()
    }

    /**
     * With isCutOrCopy true the clip's copy-selection flag is cleared, so
     * updateCustomSelectionBoxArray will not bring the box back. With false the flag is kept, so
     * the box can reappear later, for example when the clip's sheet becomes active again. The
     * layout's clearAndRefresh runs in both cases.
     */
    fun removeCopyPasteBox(isCutOrCopy:Boolean) {
        val clipObject = if (!(viewModel.workbook.isPublished() || viewModel.workbook.isRemote() || viewModel.workbook.isExternalShare()))
            UserDataContainer.getClipObject(zuid.toString())
        else
            UserDataContainer.getClipObject(workBook.getRemoteZuid())

        if (isCutOrCopy && clipObject is RangeServerClip){
            clipObject.setCopySelectionEnabled(false)
        }
        gridViewLayout.clearAndRefresh()
    }

    fun removeSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        gridViewLayout.setActiveSelectionBox(selectionBoxProperty)
    }

    /**
     * Syncs the layout's temporary box list to the given list by equality. Example: layout holds A
     * and B, input holds B and C, so C is added and A is passed to removeSelectionBox.
     */
    fun updateSelectionBoxListInGrid(selectionBoxPropList: ArrayList<SelectionBoxProperty>) {
        val xList = temporarySelectionBoxPropArray

        for (selectionBoxProperty in selectionBoxPropList) {
            if (!xList.contains(selectionBoxProperty)) {
                addSelectionBox(selectionBoxProperty)
            }
        }
        for (selectionBoxProperty in xList) {
            if (!selectionBoxPropList.contains(selectionBoxProperty)) {
                removeSelectionBox(selectionBoxProperty)
            }
        }
    }

    fun updateSelectionBoxProperty(property: SelectionBoxProperty) {
        gridViewLayout.refreshSelectionBox(property)
    }

    /**
     * Writes the new bounds into the box's existing range object through safe calls, so a box
     * whose range is null keeps no bounds but is still passed to moveSelectionBox.
     */
    private fun updateSelectionBoxRange(sr: Int, er: Int, sc: Int, ec: Int, property: SelectionBoxProperty) {

        property.range?.startRow = sr
        property.range?.endRow = er
        property.range?.startCol = sc
        property.range?.endCol = ec
        gridViewLayout.moveSelectionBox(property)
    }

    /**
     * Bounds are moved first, then the layout refreshes the box's other properties (type, lock and
     * resize flags) against the new position.
     */
    private fun updateSelectionBoxRangeAndProperty(startRow: Int, endRow: Int, startCol: Int, endCol: Int, selectionBox: SelectionBoxProperty) {
        updateSelectionBoxRange(startRow, endRow, startCol, endCol, selectionBox)
        updateSelectionBoxProperty(selectionBox)
    }

    /**
     * Order on reload: drop current painting, request cell data, refresh for the new boundaries,
     * recompute boundaries, align OLE scrolling with the active sheet's viewport, then a full
     * redraw that also recomputes every selection box.
     */
    fun updateViewOnReload(){
        gridViewPresenter.clearPainting()
        gridViewPresenter.getCellData()
        gridViewPresenter.refreshGridOnBoundaryChange()
        gridViewPresenter.updateGridBoundaries()
        viewModel.workbook.getActiveSheet()?.getViewportBoundaries()?.let { olePresenterViewModel.syncOleScroll(it) }
        updateGridView(true, true)
    }

    /**
     * A null clip does nothing. The box is shown only if the clip belongs to this client (its rsid
     * equals the raw client id for the user key), or the workbook is remote or published with a
     * matching resource id, and only while the clip's sheet is the active one. Any other clip
     * removes an enabled existing box.
     */
    fun addCopyPasteBox(rangeServerClip: RangeServerClip?) {
        ZSLogger.LOGD("COPYPASTE", " activeClientId = " + rangeServerClip?.getRsid() + "  " + rangeServerClip?.getResourceId() + " " + (viewModel.workbook.getResourceId()) + " " + UserDataContainer.getInstance().getRawClientId(if (!(viewModel.workbook.isPublished() || viewModel.workbook.isRemote() || viewModel.workbook.isExternalShare())) zuid.toString() else workBook.getRemoteZuid()))
        if (rangeServerClip != null) {
            if ((rangeServerClip.getRsid() != null && rangeServerClip.getRsid() == UserDataContainer.getInstance().getRawClientId(if (!(viewModel.workbook.isPublished() || viewModel.workbook.isRemote() || viewModel.workbook.isExternalShare())) zuid.toString() else workBook.getRemoteZuid())) || (viewModel.workbook.isRemote() && rangeServerClip.getResourceId().equals(viewModel.workbook.getResourceId()))
                    || (viewModel.workbook.isPublished() && rangeServerClip.getResourceId().equals(viewModel.workbook.getResourceId()))) {
                if ((viewModel.workbook.getActiveSheet()?.getAssociatedName()) == rangeServerClip.getSheetId()) {
                    // Removing first keeps a single copy-paste box. The flag that removal clears
                    // is set again by addCopyPasteSelectionBox, so it ends up true. The box's data
                    // then records the clip's sheet id.
                    removeCopyPasteBox(true)
                    val selectionBoxProperty = addCopyPasteSelectionBox(rangeServerClip.getCombinedRange())
                    selectionBoxProperty.data = rangeServerClip.getSheetId()
                    updateSelectionBoxProperty(selectionBoxProperty)
                }
            } else {
                val copyPasteBox = copyPasteBoxProperty
                if (copyPasteBox != null && copyPasteBox.isEnabled) {
                    removeCopyPasteBox(true)
                }
            }
        }
    }

    fun createAndAddSelectionBox(selectionBoxProperty:SelectionBoxProperty){
        gridViewLayout.addSelectionBox(selectionBoxProperty)
    }

    /**
     * A null property gives null without consulting the layout.
     */
    fun getSelectionBox(selectionBoxProperty: SelectionBoxProperty?): CustomSelectionBox? {
        return if (selectionBoxProperty != null) gridViewLayout.findSelectionBox(selectionBoxProperty) else null
    }

    /**
     * Clamps the caller's range in place to the permitted grid. Example: with maxPermittedRows
     * 1000, endRow 1200 becomes 999, and a startRow of -1 becomes 0. A null range falls through to
     * goToSheet.
     */
    fun goToRng(sheetId: String?, rng: Range<Any>?, doCheckForHiddenRange: Boolean, isUndoRedo: Boolean) {
        ZSLogger.LOGD("NRScrollCheck","goto called range: " + rng)
        if (rng != null) {
            // Hidden status is checked on the bounds as passed in, before any clamping.
            val isHidden = gridViewPresenter.checkForHidden(sheetId, rng)

            if (rng.endRow >= viewModel.workbook.getMaxPermittedRows()) {
                rng.endRow = viewModel.workbook.getMaxPermittedRows() - 1

            }
            if (rng.endCol >= viewModel.workbook.getMaxPermittedCols()) {
                rng.endCol = viewModel.workbook.getMaxPermittedCols() - 1
            }
            if (rng.startRow < 0) {
                rng.startRow = 0
            }
            if (rng.startCol < 0) {
                rng.startCol = 0
            }
            ZSLogger.LOGD("RangeSelectorIssue", "is hidden : $isHidden docheck : $doCheckForHiddenRange range : $rng")
            // A null active-sheet name makes isValid false, so an alert is shown. A null sheet
            // list makes it null, which is not false, so the goto continues without validation.
            if (sheetId != null) {
                val workbook = viewModel.workbook
                val associatedName = workbook.getActiveSheet()?.getAssociatedName()
                val isValid = if (associatedName != null) {
                    val sheetProperties = workbook.getSheetList()
                    if (sheetProperties != null) {
                        val sheetIdValidator = SheetIdValidatorImpl(associatedName, sheetProperties)
                        sheetIdValidator.validateSheetId(sheetId)
                    } else null
                } else false

                if (isValid == false) {
                    viewModel.showAlertDialog(R.string.invalid_cell_reference)
                    return
                }
            }
            // Continues when the range is visible or the hidden check is off; a hidden range with
            // the check on shows an alert, except during undo or redo, which stay silent.
            if (!isHidden || !doCheckForHiddenRange) {
                val activeSheet = viewModel.workbook.getActiveSheet()
                // With no active sheet or no sheet id, the view model resolves the target.
                if (activeSheet == null || sheetId == null) {
                    viewModel.gotoOtherSheetRange(sheetId, rng, doCheckForHiddenRange)
                } else {
                    if (sheetId == viewModel.workbook.getActiveSheet()!!.getAssociatedName()) {


                        // Listeners first receive a null range and later, after any scroll, the
                        // clamped range, each time local listeners before the view model's.
                        for (event in eventListener){
                            event.updateSelectionEvent(null, sheetId)
                        }

                        for (event in viewModel.eventListeners){
                            event.updateSelectionEvent(null, sheetId)
                        }

                        // Same three scroll cases as goToSheet: whole rows move only vertically,
                        // whole columns only horizontally, and a block scrolls to its top-left
                        // cell only when some edge lies outside the viewport.
                        if (GridUtils.isRow(viewModel.workbook.getActiveSheet(), rng, viewModel.workbook.getMaxPermittedCols())
                                && (rng.startRow < activeSheet.getViewportBoundaries().startRow
                                        || rng.endRow > activeSheet.getViewportBoundaries().endRow)) {
                            gridViewPresenter.scrollToCell(rng.startRow, activeSheet.getViewportBoundaries().startCol, false)
                        } else if (GridUtils.isCol(viewModel.workbook.getActiveSheet(), rng, viewModel.workbook.getMaxPermittedRows())
                                && (rng.startCol < activeSheet.getViewportBoundaries().startCol
                                        || rng.endCol > activeSheet.getViewportBoundaries().endCol)) {
                            gridViewPresenter.scrollToCell(activeSheet.getViewportBoundaries().startRow, rng.startCol, false)
                        } else if (!GridUtils.isCol(viewModel.workbook.getActiveSheet(), rng, viewModel.workbook.getMaxPermittedRows())
                                && !GridUtils.isRow(viewModel.workbook.getActiveSheet(), rng, viewModel.workbook.getMaxPermittedCols())
                                && (rng.startRow < activeSheet.getViewportBoundaries().startRow
                                        || rng.endRow > activeSheet.getViewportBoundaries().endRow
                                        || rng.startCol < activeSheet.getViewportBoundaries().startCol
                                        || rng.endCol > activeSheet.getViewportBoundaries().endCol)) {
                            gridViewPresenter.scrollToCell(rng.startRow, rng.startCol, false)
                        }



                        for (event in eventListener){
                            event.updateSelectionEvent(rng, sheetId)
                        }

                        for (event in viewModel.eventListeners){
                            event.updateSelectionEvent(rng, sheetId)
                        }

                    } else {
                        viewModel.gotoOtherSheetRange(sheetId, rng, doCheckForHiddenRange)
                    }
                }

            } else if (!isUndoRedo) {
                viewModel.showAlertDialog(R.string.goto_hidden_cell_msg)
            }
        } else {
            goToSheet(sheetId)
        }
    }


    /**
     * Rebuilds the box set for the active sheet and does nothing when there is none. Order: clear
     * the view model's temporary list, refresh the active range highlight, set up the main box,
     * then the copy-paste box, then add a filter box.
     */
    private fun updateCustomSelectionBoxArray() {
        if (viewModel.workbook.getActiveSheet() == null) {
            return
        }
        viewModel.clearTemporarySelectionBoxList()

        updateActiveRangeSelection()

        var range: Range<Any>? = null
        val selectionBoxProperty = mainSelectionBoxProperty

        // A fill range takes priority: the main box becomes a fill_series box. Its property must
        // be non-null, or the !! throws.
        if (viewModel.workbook.getActiveSheet()?.getActiveInfo()?.getFillRange() != null) {
            val fillRange = viewModel.workbook.getActiveSheet()?.getActiveInfo()?.getFillRange()!!
            selectionBoxProperty.selectionBoxType = "fill_series"
            selectionBoxProperty.rangeId = fillRange.property!!.id
            updateSelectionBoxRangeAndProperty(fillRange.startRow, fillRange.endRow, fillRange.startCol, fillRange.endCol, selectionBoxProperty)

        } else {
            val mainSelectionRange = viewModel.workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()
            if (mainSelectionRange != null) {
                selectionBoxProperty.selectionBoxType = "Selection"
                // Outside edit mode the main box is locked and not resizable; in edit mode these
                // flags are not touched here and keep whatever values they had.
                if (!editMode.isVisible) {
                    selectionBoxProperty.isResizable = false
                    selectionBoxProperty.isLocked = true
                }
                updateSelectionBoxRange(mainSelectionRange.startRow, mainSelectionRange.endRow, mainSelectionRange.startCol, mainSelectionRange.endCol, selectionBoxProperty)

                selectionBoxProperty.rangeId = mainSelectionRange.property!!.id
                // Whole column gives COLUMN_HEADER and whole row gives ROW_HEADER, with the column
                // test winning; when both hold, the next line overrides to SHEET_SELECT. Anything
                // else is CELL_SELECT.
                val With = if (GridUtils.isCol(viewModel.workbook.getActiveSheet(), mainSelectionRange, viewModel.workbook.getMaxPermittedRows())) ZSheetConstants.COLUMN_HEADER else if (GridUtils.isRow(viewModel.workbook.getActiveSheet(), mainSelectionRange, viewModel.workbook.getMaxPermittedCols())) ZSheetConstants.ROW_HEADER else ZSheetConstants.CELL_SELECT
                selectionBoxProperty.selectionType = if (GridUtils.isCol(viewModel.workbook.getActiveSheet(), mainSelectionRange, viewModel.workbook.getMaxPermittedRows()) && GridUtils.isRow(viewModel.workbook.getActiveSheet(), mainSelectionRange, viewModel.workbook.getMaxPermittedCols())) ZSheetConstants.SHEET_SELECT else With
                updateSelectionBoxProperty(selectionBoxProperty)
            }
        }

        val clipObject = if (!(viewModel.workbook.isPublished() || viewModel.workbook.isRemote() || viewModel.workbook.isExternalShare())) UserDataContainer.getClipObject(zuid.toString()) else UserDataContainer.getClipObject(workBook.getRemoteZuid())
        val copyPastSelectionBox = copyPasteBoxProperty
        // The box follows the clip only when the clip's action is not 759, its resource and sheet
        // match the workbook and active sheet, and the clip did not come from the post-load step.
        // Under these conditions the clip is cast unchecked, so it must be a RangeServerClip.
        if (clipObject != null && clipObject.getAction() != 759 && viewModel.workbook.getResourceId() == clipObject.getResourceId() && viewModel.workbook.getActiveSheet()?.getAssociatedName() == clipObject.getSheetId() && !UserDataContainer.getInstance().serverClipUtil.isFromPostDocLoad) {
            val serverClip = clipObject as RangeServerClip
            // With no box yet, one is added only if the clip still has a copy selection; an
            // existing box is moved to the sheet's extended form of the clip's combined range.
            if (copyPastSelectionBox == null) {
                if (serverClip.hasCopySelection()) {
                    addCopyPasteBox(serverClip)
                }
            } else {
                val clip = serverClip.getCombinedRange()
                if (clip != null) {
                    range = viewModel.workbook.getActiveSheet()?.getExtendedRange(clip.startRow, clip.startCol, clip.endRow, clip.endCol)
                }
                if (range != null) {
                    updateSelectionBoxRange(range.startRow, range.endRow, range.startCol, range.endCol, copyPastSelectionBox)
                }
            }
        } else if (copyPastSelectionBox != null) {
            // A clip that no longer matches removes the box with false, keeping the copy-selection
            // flag for later.
            removeCopyPasteBox(false)
        }

        // Each call adds a fresh locked, non-resizable FilterSelection box spanning the extended
        // filtered range.
        viewModel.workbook.getActiveSheet()?.getDataFilter()?.filteredRange?.let { filteredRange ->
            val extendedRange = viewModel.workbook.getActiveSheet()?.getExtendedRange(filteredRange)
            if (extendedRange != null) {
                createAndAddSelectionBox(SelectionBoxProperty(GridRangeImpl<Any>(extendedRange.startRow, extendedRange.startCol, extendedRange.endRow, extendedRange.endCol), "FilterSelection", isLocked = true, isResizable = false))
            }
        }
    }



    /**
     * The injector calls this after construction. It binds the layout, then collects grid events
     * while the owner is at least STARTED; collection is cancelled on stop and restarted on the
     * next start.
     */
    @Inject
    fun initStateObservers(){
        gridViewLayout = activity.findViewById<View>(R.id.gridview_layout) as GridViewLayout
        owner.lifecycleScope.launch{
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
                observeGridEvents(this@GridViewManager)
            }
        }
    }


    /**
     * In range-selector mode only FormulaSelection and Selection boxes are re-laid out, each from
     * its own stored bounds, so they stay where they are.
     */
    fun refreshAllSelectionBox() {
        val selectionBoxProperty1: SelectionBoxProperty? = cellEditSelectionBoxProperty
        val temporarySelectionBoxPropArrayList = temporarySelectionBoxPropArray
        if (rangeSelectionMode.isVisible) {
            for (i in temporarySelectionBoxPropArrayList.indices) {
                val currentSelectionBox = temporarySelectionBoxPropArrayList[i]

                if (currentSelectionBox.selectionBoxType == "FormulaSelection" || (currentSelectionBox.selectionBoxType == "Selection" )) {
                    val range = RangeImpl<Any>(currentSelectionBox.rangeBounds[0], currentSelectionBox.rangeBounds[1], currentSelectionBox.rangeBounds[2], currentSelectionBox.rangeBounds[3])
                    updateSelectionBoxRange(range.startRow, range.endRow, range.startCol, range.endCol, currentSelectionBox)
                }
            }

        } else {
            // Otherwise the cell-edit box follows the active cell range (skipped while the layout
            // has a pending request) and the main box follows the active range.
            if (selectionBoxProperty1 != null && !isRowColResizing()) {
                val activeCellRange = viewModel.workbook.getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
                if (activeCellRange != null) {
                    updateSelectionBoxRange(activeCellRange.startRow, activeCellRange.endRow, activeCellRange.startCol, activeCellRange.endCol, selectionBoxProperty1)
                }
            }
            updateActiveRangeSelection()
            val mainSelectionBoxProperty = mainSelectionBoxProperty
            val mainSelectionRange = viewModel.workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()
            if (mainSelectionRange != null) {
                updateSelectionBoxRange(mainSelectionRange.startRow, mainSelectionRange.endRow, mainSelectionRange.startCol, mainSelectionRange.endCol, mainSelectionBoxProperty)
            }

            // The per-box pass runs only without a pending request and stops as soon as the active
            // sheet is gone. Box types not listed below are left untouched.
            if (!isRowColResizing()) {

                var i = 0
                while (i < temporarySelectionBoxPropArrayList.size) {
                    if (viewModel.workbook.getActiveSheet() == null) {
                        break
                    }
                    val currentSelectionBox = temporarySelectionBoxPropArrayList[i]
                    if (currentSelectionBox.selectionBoxType == "Selection") {
                        // In multi-selection mode each Selection box follows the active info's
                        // range for its rangeId (-1 when it has none), falling back to its own
                        // bounds, and becomes deletable and resizable. Outside that mode every
                        // Selection box snaps to the active range.
                        if (multiSelectionMode.isVisible) {
                            val range = viewModel.workbook.getActiveSheet()?.getActiveInfo()?.getRange(currentSelectionBox.rangeId ?: -1)
                                    ?: RangeImpl<Any>(currentSelectionBox.rangeBounds[0], currentSelectionBox.rangeBounds[1], currentSelectionBox.rangeBounds[2], currentSelectionBox.rangeBounds[3])
                            updateSelectionBoxRange(range.startRow, range.endRow, range.startCol, range.endCol, currentSelectionBox)
                            currentSelectionBox.isDeletable = true
                            currentSelectionBox.isResizable = true
                            updateSelectionBoxProperty(currentSelectionBox)
                        } else {
                            val activeRange = viewModel.workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()
                            ZSLogger.LOGD("movenext","refreshAllSelectionBox $activeRange")
                            if (activeRange != null) {
                                updateSelectionBoxRange(activeRange.startRow, activeRange.endRow, activeRange.startCol, activeRange.endCol, currentSelectionBox)
                            }
                        }
                    } else if (currentSelectionBox.selectionBoxType == "fill_series" || currentSelectionBox.selectionBoxType == "fill_series_pointer") {
                        val fillRange = viewModel.workbook.getActiveSheet()?.getActiveInfo()?.getFillRange()
                        if (fillRange != null) {
                            updateSelectionBoxRange(fillRange.startRow, fillRange.endRow, fillRange.startCol, fillRange.endCol, currentSelectionBox)
                        }
                    } else if (currentSelectionBox.selectionBoxType == "UserPresenceSelection" || currentSelectionBox.selectionBoxType == "UserPresenceEditSelection") {
                        if (currentSelectionBox.rangeBounds.isNotEmpty()) {
                            val currentRange = RangeImpl<Any>(currentSelectionBox.rangeBounds[0], currentSelectionBox.rangeBounds[1], currentSelectionBox.rangeBounds[2], currentSelectionBox.rangeBounds[3])
                            val range = viewModel.workbook.getActiveSheet()?.getExtendedRange(currentRange)
                            updateSelectionBoxRange(range!!.startRow, range.endRow, range.startCol, range.endCol, currentSelectionBox)
                        }

                    } else if (currentSelectionBox.selectionBoxType == "SparklineSelection") {
                        if (currentSelectionBox.rangeBounds.isNotEmpty()) {
                            val currentRange = RangeImpl<Any>(currentSelectionBox.rangeBounds[0], currentSelectionBox.rangeBounds[1], currentSelectionBox.rangeBounds[2], currentSelectionBox.rangeBounds[3])
                            updateSelectionBoxRange(currentRange.startRow, currentRange.endRow, currentRange.startCol, currentRange.endCol, currentSelectionBox)
                        }

                    } else if (currentSelectionBox.selectionBoxType == "LockcellSelection") {
                        if (currentSelectionBox.rangeBounds.isNotEmpty()) {
                            val currentRange = RangeImpl<Any>(currentSelectionBox.rangeBounds[0], currentSelectionBox.rangeBounds[1], currentSelectionBox.rangeBounds[2], currentSelectionBox.rangeBounds[3])
                            updateSelectionBoxRange(currentRange.startRow, currentRange.endRow, currentRange.startCol, currentRange.endCol, currentSelectionBox)
                        }
                    } else if (currentSelectionBox.selectionBoxType == "FilterSelection") {
                        if (currentSelectionBox.rangeBounds.isNotEmpty()) {
                            val filteredRange = workBook.getActiveSheet()?.getDataFilter()?.filteredRange
                            if (filteredRange != null) {
                                val range = workBook.getActiveSheet()?.getExtendedRange(filteredRange)
                                if (range != null) {
                                    updateSelectionBoxRange(range.startRow, range.endRow, range.startCol, range.endCol, currentSelectionBox)
                                }
                            }
                        }
                    }
                    i++
                }

                // The copy-paste box is re-extended from its own current range, so it changes only
                // if the extended form of that range differs.
                val selectionBoxProperty = copyPasteBoxProperty
                if (selectionBoxProperty != null) {
                    val currentRange = selectionBoxProperty.range
                    var range: Range<Any>? = null
                    if (currentRange != null) {
                        range = viewModel.workbook.getActiveSheet()?.getExtendedRange(currentRange.startRow, currentRange.startCol, currentRange.endRow, currentRange.endCol)
                    }
                    if (range != null) {
                        updateSelectionBoxRange(range.startRow, range.endRow, range.startCol, range.endCol, selectionBoxProperty)
                    }
                }
            }
        }
    }

    /**
     * Called by updateActiveRangeSelection when there is no qualifying active range to highlight.
     */
    fun removeActiveRangeSelection() {
        gridViewLayout.clearSelectionBoxes()
    }

    fun setSelectionBoxDragEnabled(enabled:Boolean){
        viewModel.setSelectionBoxDragEnabled(enabled)
    }

    /**
     * Adds a range highlight built from the active cell range only when both ranges exist,
     * range2.isSubset(range1) holds, and edit mode is off. When the subset test fails or either
     * range is null, selection boxes are cleared. In edit mode with the subset test passing,
     * nothing is added or cleared.
     */
    fun updateActiveRangeSelection() {
        val range1 = viewModel.workbook.getActiveSheet()?.getActiveInfo()?.getActiveCellRange()
        val range2 = viewModel.workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()
        ZSLogger.LOGD("GridViewManager","ActiveCellRange : $range1 Active Range : $range2 editmode : ${editMode.isVisible}")
        if (range1 != null && range2 != null && range2.isSubset(range1)) {
            mainSelectionBoxProperty.selectionType

            ZSLogger.LOGD("GridViewManager","activeRangeSelectionAdded : ")
            if (!editMode.isVisible){
                gridViewLayout.addRangeSelection(GridViewHelper.getRangeArray(range1))
            }
        } else {
            removeActiveRangeSelection()
        }
    }

    /**
     * Order: boundaries, redraw without recomputing boxes, header repaint, then an optional
     * cell-data fetch. Any exception is only logged, and the steps after the failing one are
     * skipped.
     */
    fun updateGridBoundaries(value:Boolean, fetchCellData:Boolean) {
        ZSLogger.LOGD("GridViewManager", "updateGridBoundaries : $value")
        try {
        gridViewPresenter.updateGridBoundaries()
        ZSLogger.LOGD("GridViewManager", "updateGridBoundaries !! : $value")
        updateGridView(value, false)
        updateHeaderPaint()
        if (fetchCellData) {
            gridViewPresenter.getCellData()
        }
        } catch (expception:Exception) {
            ZSLogger.LOGD("GridViewManager", "updateGridBoundaries !! exception !!! : $value")
        }
    }

    /**
     * A null pair does nothing. When pairValue.first is true the grid is fully recalculated.
     * Otherwise only the faulty ranges plus the pair's int array are selected for redraw, followed
     * by the active range's overlay cells and the formula bar. Header paint and the fetch (on by
     * default) follow in both cases.
     */
    fun updateGridOnResponse(pairValue: Pair<Boolean, IntArray>?, faultyRange: List<Range<Any>>?,fetchData:Boolean = true) {
        if (pairValue == null){
            return
        }
        gridViewPresenter.updateGridBoundaries()
        if (pairValue.first) {
            updateGridView(true, false)
        }else{
            gridViewPresenter.updateAllSelectionBoxView()
            val rangeToBeRedrawn = getRangeArrayFromList(
                faultyRange,
                pairValue.second
            )
            gridViewLayout.selectRanges(rangeToBeRedrawn)
            gridViewPresenter.redrawCellOverlayCells(viewModel.workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange())
            gridViewPresenter.updateFormularBarContent()
        }
        updateHeaderPaint()
        if (fetchData) {
            gridViewPresenter.getCellData()
        }

    }

    /**
     * recalculateSelectionBox chooses between recomputing every box and letting the presenter
     * redraw boxes as they are; recalculateGrid chooses between pausing the grid with a cell-image
     * refresh and a plain invalidate. The formula bar is always updated last.
     */
    fun updateGridView(recalculateGrid: Boolean, recalculateSelectionBox: Boolean) {
        if (recalculateSelectionBox) {
            refreshAllSelectionBox()
        } else {
            gridViewPresenter.updateAllSelectionBoxView()
        }
        if (recalculateGrid) {
            gridViewLayout.pauseGrid()
            viewModel.cellImageViewModel.refreshData()
        } else {
            gridViewPresenter.invalidateGridView()
        }
        gridViewPresenter.updateFormularBarContent()
    }

    /**
     * Schedules a layout redraw, then asks local and then view-model listeners to refresh
     * formula-bar content.
     */
    fun updateHeaderPaint() {
        gridViewLayout.scheduleRedraw()
        for (event in eventListener){
            event.updateFormulaBarContent()
        }
        for (event in viewModel.eventListeners){
            event.updateFormulaBarContent()
        }
    }

    fun updateHeadersParameter() {
        gridViewLayout.releaseResources()
    }

    /**
     * Acts only in edit mode with a readable main range. A multi-cell range whose (startRow,
     * endCol) cell is not a merge, or any range when there is no active sheet, just refreshes the
     * range highlight. Single cells and merges hide the selection handles unless formula edit mode
     * is on.
     */
    fun updateMainSelectionOnEdit() {
        if (editMode.isVisible) {
            val mainSelection = mainSelectionBoxProperty
            val rangeBounds = mainSelection.rangeBounds
            val range = GridViewHelper.getRangeFromArray(rangeBounds)
            val workbook = viewModel.workbook

            if (range != null) {
                if (!range.isSingleCell()) {
                    val activeSheet = workbook.getActiveSheet()
                    if (activeSheet == null || !activeSheet.isMergeCell(range.startRow, range.endCol)) {
                        updateActiveRangeSelection()
                        return
                    }
                }
                if (!formulaEditMode.isFormulaEditMode) {
                    gridViewLayout.hideSelectionHandles()
                }
            }
        }
        updateActiveRangeSelection()
    }

    /**
     * Adds the box to the layout, like addSelectionBox; changing an existing box goes through
     * updateSelectionBoxProperty instead.
     */
    fun updateSelectionBox(selectionBoxProperty:SelectionBoxProperty) {
        gridViewLayout.addSelectionBox(selectionBoxProperty)
    }

    /**
     * Rebuilds the boxes, then notifies local listeners, always with isInEditMode false and the
     * current formula-edit flag, before the view model dispatches to its own listeners.
     */
    fun updateSelectionBoxArray() {
        updateCustomSelectionBoxArray()
        for (event in eventListener){
            event.onSelectionBoxArrayUpdate(false, formulaEditMode.isFormulaEditMode)
        }
        viewModel.dispatchSelectionBoxArrayUpdateToListeners()
    }

    /**
     * Stops the grid before notifying listeners, local first, to refresh the formula bar.
     */
    fun updateSelectionBoxPaint() {
        gridViewLayout.stopGrid()
        for (event in eventListener){
            event.updateFormulaBarContent()
        }
        for (event in viewModel.eventListeners){
            event.updateFormulaBarContent()
        }
    }

    fun updateZoom() {
        gridViewLayout.applyZoomFromMeta()
    }


    /**
     * Jumps to a validation error's range on its own sheet with the hidden check on and as a
     * non-undo step; events with no range are ignored.
     */
    @Receiver
    fun onDVErrorEventRecieved(event: ResponseManager.DVErrorEvent) {
        if(event.range!=null) {
         viewModel.gotoRange(GotoRange(event.range?.sheetId, event.range, true, false))
        }
    }

    /**
     * Acts only when editing is enabled, isEditable() returns 1, and the event's collab id matches
     * the workbook's resource id or collab id. Removal and paste messages drop the box and clear
     * the copy-selection flag; other actions are ignored.
     */
    @Receiver
    fun receiveServerClipData(event: CopyClipEvents) {

        if (viewModel.workbook.isEditEnabled() && viewModel.workbook.isEditable() == 1 && (event.collabId == viewModel.workbook.getResourceId() || event.collabId == viewModel.workbook.getCollabId())) {
            when (event.action) {

                CopyClipEvents.COLLAB_EVENT_MSG_CLIP_ADDED -> {
                    // When ServerClipUtil reports a drop, the added clip is not drawn.
                    val isClipOverwritten: Boolean = ServerClipUtil.instance.isDrop

                    if (!isClipOverwritten) {
                        // The clip for the user key is cast to RangeServerClip?; a null clip
                        // passes through, and addCopyPasteBox then does nothing.
                        addCopyPasteBox(UserDataContainer.getClipObject(if (!(viewModel.workbook.isPublished() || viewModel.workbook.isRemote() || viewModel.workbook.isExternalShare())) zuid.toString() else workBook.getRemoteZuid()) as RangeServerClip?)
                    }
                }

                CopyClipEvents.COLLAB_EVENT_MSG_CLIP_REMOVED, CopyClipEvents.COLLAB_EVENT_MSG_PASTE -> removeCopyPasteBox(true)
                else -> {
                }
            }
        }
    }

    /**
     * Every callback defaults to a no-op, so a listener overrides only the notices it needs.
     */
    abstract class GridViewManagerEvent {
        open fun updateFormulaBarContent(){}
        open fun onSelectionBoxArrayUpdate(isInEditMode:Boolean, inFormulaEditMode:Boolean){}
        open fun updateSelectionEvent(rng:Range<Any>?,sheetId:String?){}
    }
}
