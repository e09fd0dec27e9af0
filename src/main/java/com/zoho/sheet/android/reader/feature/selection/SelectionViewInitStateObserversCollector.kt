/*
 * Routes selection events from the view model to methods on a single SelectionView, with one
 * branch per event type. Init and fill-series events call straight through. Range, row and column
 * events update the selection only when they carry a non-null range. Merge-status changes forward
 * the sheet id and removeMerge flag, and any other event is ignored.
 */
package com.zoho.sheet.android.reader.feature.selection

import com.zoho.sheet.android.common.ZSheetConstants

import kotlinx.coroutines.flow.FlowCollector

internal class SelectionViewInitStateObserversCollector(
    private val view: SelectionView,
) : FlowCollector<SelectionViewModel.SelectionEvent> {
    override suspend fun emit(value: SelectionViewModel.SelectionEvent) {
        when (value) {
            SelectionViewModel.SelectionEvent.InitViewEvent -> {
                view.initViews()
            }

            SelectionViewModel.SelectionEvent.SwitchSelectionToFillSeries -> {
                view.switchSelectionToFillSeries()
            }

            is SelectionViewModel.SelectionEvent.UpdateSelectionRange -> {
                // A null range leaves the selection unchanged.
                value.range?.let {
                    view.updateSelectionRange(it)
                }
            }

            is SelectionViewModel.SelectionEvent.SelectAllEvent -> {
                // Select-all takes no range from the event: it passes the main box property, -1f
                // coordinates, false flags and null events to setTapHeaderView.
                view.setTapHeaderView(view.mainSelectionBoxProperty, -1f, -1f, false, false, false, null, null, false)
            }

            is SelectionViewModel.SelectionEvent.SelectCurrentRowEvent -> {
                // The type is set before the update, so updateSelectionRange sees the row-header
                // type; it is set even when range is null.
                view.mainSelectionBoxProperty.selectionType = ZSheetConstants.ROW_HEADER
                value.range?.let {
                    view.updateSelectionRange(it)
                }
            }

            is SelectionViewModel.SelectionEvent.SelectCurrentColumnEvent -> {
                // Same order as the row case, with the column-header type.
                view.mainSelectionBoxProperty.selectionType = ZSheetConstants.COLUMN_HEADER
                value.range?.let {
                    view.updateSelectionRange(it)
                }
            }

            is SelectionViewModel.SelectionEvent.ExtendSelectionOnMergeCellsStatusChange -> {
                view.extendSelectionOnMergeCellsStatusChange(
                    value.sheetId,
                    value.removeMerge
                )
            }

            // Other events are not handled here
            else -> {}
        }
    }
}
