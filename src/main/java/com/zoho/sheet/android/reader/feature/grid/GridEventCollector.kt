/*
 * Routes every event from the grid event flow to one call on the GridViewManager, on its
 * gridViewLayout or on its gridViewPresenter. Each branch passes the event's own fields through
 * unchanged, and UpdateGrid also casts its faultyRange. Only SelectionBoxAdditionEvent makes two
 * calls, and only UpdateGridOnFetch holds real logic. That logic decides between redrawing or
 * loading cached cells and also hides the sheet progress bar. Event types with no branch hit the
 * empty else and are dropped without effect.
 */
package com.zoho.sheet.android.reader.feature.grid

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.GridEvent
import com.zoho.sheet.android.reader.feature.grid.helper.GridViewHelper
import com.zoho.sheet.android.reader.service.web.fetchdata.FetchType

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives [GridEvent]s from the ViewModel's grid event flow and
 * routes each event type to the corresponding [GridViewManager] method.
 */
internal class GridEventCollector(
    private val manager: GridViewManager
) : FlowCollector<GridEvent> {

    /**
     * Flow collection calls emit once per emitted value and waits for it to return, so events are
     * handled one at a time, in the order the flow produces them. A slow handler delays every
     * later event.
     */
    override suspend fun emit(event: GridEvent) {
        // Events written without `is` are singleton objects matched by equality and carry no data.
        // Events written with `is` are matched by type, and their properties become the call
        // arguments through smart casts.
        when (event) {
            is GridEvent.SelectionBoxUpdateEvent -> manager.updateSelectionBox(event.selectionBoxProp)
            is GridEvent.SelectionBoxAdditionEvent -> {
                // The box is added before the paint is refreshed, so the refresh sees the new box
                // in the manager's collection.
                manager.addSelectionBox(event.selectionBoxProp)
                // UpdateHeaderAndGridPaintEvent makes this same paint call alone, without adding a
                // box.
                manager.updateSelectionBoxPaint()
            }
            is GridEvent.SelectionBoxRemoveEvent -> manager.removeSelectionBox(event.selectionBoxProp)
            is GridEvent.SelectionBoxCreationEvent -> manager.gridViewLayout.moveSelectionBox(event.selectionBoxProp)
            is GridEvent.SelectionBoxCreateAndAddEvent -> manager.createAndAddSelectionBox(event.selectionBoxProp)
            is GridEvent.UpSelectionBoxUpdateEvent -> manager.gridViewLayout.setSelectionBoxText(event.selectionBoxProp, event.width, event.text)
            is GridEvent.UpdateSelectionViewEvent -> manager.gridViewLayout.refreshSelectionBox(event.selectionBoxProp)
            is GridEvent.UpdateSelectionBoxProperty -> manager.updateSelectionBoxProperty(event.selectionBoxProp)
            // Grid paint is refreshed through the presenter here, while selection-box paint goes
            // through the manager in other branches.
            GridEvent.UpdateGridPaintEvent -> manager.gridViewPresenter.updateGridPaint()
            GridEvent.RefreshAllSelectionBox -> manager.refreshAllSelectionBox()
            is GridEvent.ScrollToSelectionBoxEvent -> manager.gridViewPresenter.scrollToSelectionBox(event.selectionBoxProp, event.callUpdateGrid, event.callUpdateGridWithDelay)
            // The event carries no list; the manager rebuilds the selection box array from its own
            // state.
            GridEvent.SelectionBoxArrayUpdateEvent -> manager.updateSelectionBoxArray()
            // A scroll-bar reset is done by initializing the whole grid layout.
            GridEvent.ResetScrollBarEvent -> manager.gridViewLayout.initializeGrid()
            is GridEvent.ScrollToSelectionBoxEndEvent -> manager.gridViewPresenter.scrollToSelectionBoxEnd(event.selectionBoxProp, event.callUpdateGrid)
            is GridEvent.UpdateHeaderAndGridPaintEvent -> manager.updateSelectionBoxPaint()
            is GridEvent.ScrollPageDown -> manager.gridViewPresenter.scrollPageDown()
            is GridEvent.ScrollPageUp -> manager.gridViewPresenter.scrollPageUp()
            is GridEvent.SetZoomValue -> manager.gridViewLayout.setZoomValue(event.zoomVal)
            is GridEvent.SetZoomAndUpdateGrid -> manager.gridViewLayout.zoomTo(event.zoomVal, event.triggerRequest)
            is GridEvent.UpdateGridView -> manager.updateGridView(event.recalculateGrid, event.recalculateSelectionBox)
            is GridEvent.RemoveCopyPasteSelection -> manager.removeCopyPasteBox(event.remove)
            is GridEvent.AddCopyPasteSelectionBox -> manager.addCopyPasteBox(event.rangeServerClip)
            is GridEvent.UpdateGridArea -> manager.gridViewPresenter.updateGridArea(event.startRow, event.startCol, event.endRow, event.endCol)
            is GridEvent.UpdateMainSelectionOnEdit -> manager.updateMainSelectionOnEdit()
            is GridEvent.HeadersVisibleUpdateEvent -> manager.gridViewPresenter.hideHeaders(event.hideHeaders, event.refresh)
            is GridEvent.RemoveActiveRangeSelection -> manager.removeActiveRangeSelection()
            is GridEvent.AddCopyPasteSelectionBoxForRange -> manager.addCopyPasteSelectionBox(event.range)
            // Views are initialized through the presenter, and the event carries no data.
            GridEvent.InitViewEvent -> manager.gridViewPresenter.initViews()
            is GridEvent.ScrollToCell -> manager.gridViewPresenter.scrollToCell(event.row, event.col, event.callOnTap)
            is GridEvent.SkipGridSizeChange -> manager.gridViewLayout.setSkipGridSize(event.skipGridSizeChange)
            is GridEvent.GotoEvent -> manager.goToRng(event.gotoRange.sheetId, event.gotoRange.rng, event.gotoRange.doCheckForHiddenRange, event.gotoRange.isUndoRedo)
            // Like most presenter calls here, this takes no argument from the event.
            GridEvent.HideResizeImage -> manager.gridViewPresenter.hideResizeImg()
            is GridEvent.ClearPainting -> manager.gridViewPresenter.clearPainting()
            is GridEvent.UpdateViewOnReload -> manager.updateViewOnReload()
            is GridEvent.GetCellData -> manager.gridViewPresenter.getCellData()
            is GridEvent.StopScrolling -> manager.gridViewPresenter.stopScrolling()
            is GridEvent.RefreshGridOnBoundaryChange -> manager.gridViewPresenter.refreshGridOnBoundaryChange()
            is GridEvent.UpdateGridBoundaries -> manager.gridViewPresenter.updateGridBoundaries()
            is GridEvent.UpdateGrid -> manager.updateGridOnResponse(event.pairValue, event.faultyRange as List<Range<Any>>?, event.callFetchData)
            is GridEvent.UpdateFormatPainterHoverIcon -> manager.gridViewLayout.setFormatModeHover(event.show)
            is GridEvent.UpdateSelectionBoxListInGrid -> event.selectionBoxPropList?.let { manager.updateSelectionBoxListInGrid(it) }
            is GridEvent.UpdateAllGridBoundaries -> manager.updateGridBoundaries(event.value, event.fetchCellData)
            is GridEvent.ChangeGridDirection -> manager.gridViewLayout.destroy()
            is GridEvent.UpdateFreeze -> manager.gridViewLayout.clearCanvas()
            is GridEvent.UpdateGridOnFetch -> {
                // The smart-cast event is given a local name for the fetch-result checks below.
                val value = event
                // isFetch is an Int compared with enum ordinals, so the match depends on the
                // declaration order of FetchType entries. Values matching neither ACTIVE nor
                // CACHED do nothing.
                if (value.isFetch == FetchType.ACTIVE.ordinal) {
                    // For an active fetch, the grid is redrawn only when the fetch returned a
                    // result. The progress bar is hidden either way.
                    if (!value.isResultNull) {
                        // The redraw is skipped while the touch handler is active, so an ongoing
                        // gesture is not interrupted. The progress bar is still turned off.
                        if (!manager.gridViewLayout.isTouchHandlerActive()) {
                            manager.gridViewLayout.redraw()
                        }
                        // Hides the progress bar after a successful active fetch.
                        manager.viewModel.toggleSheetLoadProgressBar(false)
                    } else {
                        // A null result still ends loading, so the progress bar does not stay
                        // visible.
                        manager.viewModel.toggleSheetLoadProgressBar(false)
                    }
                } else if (value.isFetch == FetchType.CACHED.ordinal) {
                    // A cached fetch with a null range loads nothing. Otherwise the range is
                    // converted by GridViewHelper.getRangeArray before the layout loads those
                    // cells from cache.
                    value.range?.let { manager.gridViewLayout.loadCacheRange(GridViewHelper.getRangeArray(it)) }
                }
            }
            else -> {}
        }
    }
}
