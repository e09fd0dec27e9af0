package com.zoho.sheet.android.reader.feature.grid

import androidx.lifecycle.u_2
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.style.CellStyle
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.feature.grid.helper.GridViewHelper
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState
import com.zoho.sheet.android.reader.feature.search.SearchViewState
import com.zoho.sheet.android.reader.feature.sheetlist.SheetSwitchListener
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewState
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetMenuState
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.grid.selection2.SelectionBoxProperty

@ViewModelScope
open class GridViewViewModel : ZSBaseViewModel() {

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var zsProgressIndicatorState: ZSProgressIndicatorState

    @Inject
    lateinit var sheetListViewModel: ZSSheetListViewModel

    @Inject
    lateinit var sheetListViewState: ZSSheetListViewState

    @Inject
    lateinit var sheetMenuState: ZSSheetMenuState

    @Inject
    lateinit var searchViewState: SearchViewState

    @Inject
    lateinit var zsToolbarViewModel: ZSToolbarViewModel

    lateinit var selectionBoxPropList: u_2<*>
    lateinit var mainSelectionBoxProperty: SelectionBoxProperty
    var lastResizedView: GridResizeView? = null
    private set

    /**
     * Channel() is a rendezvous channel, so send suspends until the grid receives the event. That
     * is why every send here runs inside a launched coroutine.
     */
    internal val gridChannel: Channel<GridEvent> = Channel()
    val viewPresenterCallbacks: List<GridViewPresenter.GridViewPresenterCallbacks> = ArrayList(5)

    enum class GridResizeView {
        ADD_COMMENTS, CS_PRESENTER, GOTO, FIND_AND_REPLACE, RENAME, SHEET_TABS, BOTTOM_FORMULA, NAVIGATION_BAR, IME, FB_SYNTAX
    }

    // Returns the icon's x and y position for the tapped cell and the column it sits in.
    fun getIconBoundaryForOnTap(sheet: Sheet, activeCellRange: Range<SelectionProps>,
                                xValue: Float, yValue: Float,
                                imgSize: Float): Array<Any> {
        // Returns [x, y, column]: x and y are zoomed pixels relative to the visible grid, and
        // column is the column index the icon belongs to.
        val horizontalScroll = sheet.viewportBoundaries.horizontalScroll
        val verticalScroll = sheet.viewportBoundaries.verticalScroll
        var boundary: Pair<Float, Float> = gridMetaData.getFreezePaneWidth(freezedPane) to gridMetaData.getFreezePaneHeight(freezedPane)
        // With frozen columns, the frozen pane width (converted to unzoomed units) is taken off
        // the scroll so that the scrolling area's offset lines up under the pane.
        val leftScroll = if (sheet.freezeColumns > 0) horizontalScroll - GridUtils.divideFactor(boundary.first, sheet.zoom)  else  horizontalScroll
        val topScroll = if (sheet.freezeRows > 0) verticalScroll - GridUtils.divideFactor(boundary.second, sheet.zoom) else verticalScroll
        var topHeaderHeight: Float = GridUtils.multiplyFactor(topScroll, sheet.zoom)
        var leftHeaderWidth: Float = GridUtils.multiplyFactor(leftScroll, sheet.zoom)
        // Cells inside the frozen rows use the freeze scroll, because they do not move with the
        // main vertical scroll.
        if (sheet.freezeRows > 0 && activeCellRange.startRow < sheet.freezeRows) {
            topHeaderHeight = GridUtils.multiplyFactor(sheet.viewportBoundaries.verticalFreezeScroll, sheet.zoom)
        }
        if (sheet.freezeColumns > 0 && activeCellRange.startCol < sheet.freezeColumns) {
            leftHeaderWidth = GridUtils.multiplyFactor(sheet.viewportBoundaries.horizontalFreezeScroll, sheet.zoom)
        }
        val mergeCell = sheet.isMergeCell(activeCellRange.startRow, activeCellRange.startCol)
        var rowPosition: Int
        var colPosition: Int
        // For a merged cell, the row and column come from the tap point rather than the range
        // start.
        if (mergeCell) {
            rowPosition = sheet.getRowHeaderPosition(GridUtils.divideFactor(yValue+topHeaderHeight, sheet.zoom))
            colPosition = sheet.getColHeaderPosition(GridUtils.divideFactor(xValue+leftHeaderWidth, sheet.zoom))
        } else {
            rowPosition = activeCellRange.startRow
            colPosition = activeCellRange.startCol
        }
        var spaceLeftInRow = GridUtils.multiplyFactor(sheet.getRowHeight(rowPosition), sheet.zoom)
        val isCellContentHidden = workbook.activeSheet?.isCellContentHidden(rowPosition, colPosition) ?: false
        val cellStyle: CellStyle? = CellStyleUtil.getCellStyle(workbook, workbook.activeSheet,
            workbook.activeSheet?.getCellContent(rowPosition, colPosition), rowPosition, colPosition)
        val verticalAlign = cellStyle?.verticalAlign
        val horizontalAlign = cellStyle?.horizontalAlign
        val cellAlign = GridUtils.getAlign(verticalAlign, horizontalAlign,
            workbook.activeSheet?.getCellContent(rowPosition, colPosition), isCellContentHidden)
        ZSLogger.LOGD("IconIssue", "allign : $cellAlign")
        // Top-aligned content puts the icon one image size below the row top. Centered content
        // adds half the row height, so a 40px zoomed row with a 10px icon gives 30. Any other
        // alignment keeps the full row height.
        if (cellAlign.contains("top")) {
            spaceLeftInRow = imgSize
        } else if (cellAlign.contains("center") || cellAlign.contains("middle")) {
            spaceLeftInRow = imgSize + (spaceLeftInRow / 2)
        }

        if (mergeCell) {
            rowPosition = sheet.getRowHeaderPosition(GridUtils.divideFactor(yValue+topHeaderHeight, sheet.zoom))
            colPosition = sheet.getColHeaderPosition(GridUtils.divideFactor(xValue+leftHeaderWidth, sheet.zoom))
        } else {
            rowPosition = activeCellRange.startRow
            colPosition = activeCellRange.startCol
        }
        // The right edge of the column in zoomed pixels: its left edge plus its width, each scaled
        // by zoom.
        val finalXPos = GridUtils.multiplyFactor(sheet.getColumnLeft(colPosition), sheet.zoom) + GridUtils.multiplyFactor(sheet.getColumnWidth(colPosition), sheet.zoom)
         // In RTL, the icon is anchored to the column's left edge, shifted by the row header
         // width, instead of the right edge.
         return arrayOf<Any>((if(workbook.activeSheet?.isRtl == true || GridUtils.isDeviceRtl(context)) {
             GridUtils.multiplyFactor(sheet.getColumnLeft(colPosition), sheet.zoom) + gridMetaData.getRowHeaderWidth()
        }
        else {
            finalXPos
        })-leftHeaderWidth, GridUtils.multiplyFactor(sheet.getRowTop(rowPosition), sheet.zoom)+spaceLeftInRow-topHeaderHeight, colPosition)
    }

    /**
     * Returns 0 when there is no active sheet.
     */
    fun getMinHorizontalScroll(): Float {
        workbook.activeSheet?.let {
            return GridViewHelper.getMinHorizontalScroll(it,gridMetaData)
        } ?: return 0F
    }

    fun getMinVerticalScroll(): Float {
        return workbook.activeSheet?.let {
            GridViewHelper.getMinVerticalScroll(it,gridMetaData)
        } ?: 0F
    }

    fun getTemporarySelectionBoxPropArray(): ArrayList<SelectionBoxProperty> {
       // Falls back to a new empty list when the property list yields null.
       return selectionBoxPropList.f() as ArrayList<SelectionBoxProperty>? ?: ArrayList()
    }

    /**
     * After the sheet switch, listeners first get a null selection. The grid then scrolls only if
     * the range lies outside the viewport, and finally the listeners receive the range.
     */
    fun gotoOtherSheetRange(sheetId: String?, rng: Range<Any>, doCheckForHiddenRange : Boolean) {
        sheetListViewModel.switchSheet(sheetId, object: SheetSwitchListener {
            override fun onSheetSwitched(isSwitched: Boolean, message: String?) {
                workbook.activeSheet?.let { activeSheet ->
                    var range = rng
                    eventListeners.forEach {
                        it.updateSelectionEvent(null, message )
                    }
                    // Whole-row ranges only need vertical scrolling, and whole-column ranges only
                    // need horizontal scrolling. Any other range scrolls when any of its edges
                    // falls outside the viewport.
                    if(GridUtils.isRow(activeSheet, range, workbook.maxPermittedCols)
                        && (range.startRow < activeSheet.viewportBoundaries.startRow || range.endRow > activeSheet.viewportBoundaries.endRow)) {
                        // The scroll is launched and not awaited, so the selection update below
                        // can run before the scroll finishes. No scroll happens when
                        // viewModelScope is null.
                        viewModelScope?.launch {
                            scrollToRowRange(range, activeSheet)
                        }
                    } else if (GridUtils.isCol(activeSheet, range, workbook.maxPermittedRows)
                        && (range.startCol < activeSheet.viewportBoundaries.startCol || range.endCol > activeSheet.viewportBoundaries.endCol)) {
                        viewModelScope?.launch {
                            scrollToColRange(activeSheet, range)
                        }
                    } else if(!GridUtils.isCol(activeSheet, range, workbook.maxPermittedRows)
                        && !GridUtils.isRow(activeSheet, range, workbook.maxPermittedCols)) {
                        if(range.startRow < activeSheet.viewportBoundaries.startRow
                            || range.endRow > activeSheet.viewportBoundaries.endRow
                            || range.startCol < activeSheet.viewportBoundaries.startCol
                            || range.endCol > activeSheet.viewportBoundaries.endCol) {
                            viewModelScope?.launch {
                                scrollToRange(range)
                            }
                        }
                    }
                    eventListeners.forEach {
                        it.updateSelectionEvent(range, message)
                    }
                }
            }
        })
    }

    /**
     * The event is handed to the grid via gridChannel. Nothing is sent when viewModelScope is
     * null.
     */
    fun gotoRange(range: GotoRange) {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.GotoEvent(range))
        }
    }

    fun hideResizeImage() {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.HideResizeImage)
        }
    }


}
