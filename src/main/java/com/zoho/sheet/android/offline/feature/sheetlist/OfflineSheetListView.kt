/*
 * Switches the visible sheet in the offline reader and first fetches the sheet's data if it has
 * never been loaded. A switch request shows the progress bar and goes through loadSheet, which
 * asks validateSheetSwitchForData whether the data is already available. If it is,
 * onSheetSwitchComplete rebuilds the grid, selection and layout views, reports the switch and
 * hides the progress bar. If not, the view model runs a deferred fetch, and the observer
 * registered at injection finishes the switch once that fetch succeeds.
 */
package com.zoho.sheet.android.offline.feature.sheetlist

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.di.OfflineViewScope
import com.zoho.sheet.android.offline.OfflineReaderActivity
import com.zoho.sheet.android.offline.task.DeferredFetchOfflineTask
import com.zoho.sheet.android.reader.feature.sheetlist.SheetListView
import com.zoho.sheet.android.reader.feature.sheetlist.SheetSwitchListener
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject

@OfflineViewScope
class OfflineSheetListView @Inject constructor(
    activity: OfflineReaderActivity,
    val viewModel: OfflineSheetListViewModel
) : SheetListView(
    activity as LifecycleOwner,
    viewModel

) {

    override fun sendSheetswitchRequest(
        sheetId: String?,
        sheetSwitchListener: SheetSwitchListener?
    ) {
        ZSLogger.LOGD("OfflineSheetListView", "sendSheetswitchRequest : $sheetId")
        spreadsheetLoadingProgressBar!!.setVisibility(View.VISIBLE)
        loadSheet(sheetId)
    }

    fun loadSheet(sheetId: String?) {
        val result = validateSheetSwitchForData(sheetId)
        if (result) {
            ZSLogger.LOGD("OfflineSheetLoadView", "onChanged loadFirstSheet observer called")

            // A null id passes validation without any switch, so only the progress bar is hidden.
            // An empty id, by contrast, still goes through onSheetSwitchComplete.
            if (sheetId != null) {
                onSheetSwitchComplete(sheetId)
            } else {
                spreadsheetLoadingProgressBar!!.setVisibility(View.GONE)
            }
        } else {
            // On this path the progress bar stays visible and is hidden only when the
            // deferred-fetch observer completes the switch.
            viewModel.performDeferredFetchData(activity as Context, true)
        }
    }


    /**
     * Returns true when no fetch is needed: for a null or empty id, for the already-active sheet,
     * or for a sheet visited before. It makes the requested sheet active before the visited check,
     * so an unvisited sheet is already active when the fetch starts.
     */
    private fun validateSheetSwitchForData(sheetId: String?): Boolean {
        if (sheetId == null || sheetId.isEmpty() || viewModel.workbook
                .getActiveSheetId() == sheetId
        ) {
            ZSLogger.LOGD("OfflineSheetLoadView", "dispatch sheetId == null || sheetId.isEmpty() || workbook.activeSheetId == sheetId")
            return true
        }

        viewModel.workbook.setActiveSheet(sheetId)
        if (viewModel.workbook.getIsVisited(sheetId)) {
            val activeSheet: Sheet? = viewModel.workbook.getActiveSheet()
            if (activeSheet != null) {
                // A revisited sheet gets a fresh ViewportBoundaries that replaces its last stored
                // viewport.
                activeSheet.setLastUpdatedViewport(
                    ViewportBoundaries()
                )
            }
            ZSLogger.LOGD(
                "OfflineSheetLoadView",
                "dispatch switching already visited sheet - is not faulty"
            )
            return true
        }

        ZSLogger.LOGD("OfflineSheetLoadView", "dispatch Switching first time any sheet")
        return false
    }

    /**
     * Dagger runs this through method injection. Only a task with taskStatus 1 and service result
     * code 200 completes the switch, using the sheet id carried in the task's data; any other
     * outcome leaves the progress bar as it is.
     */
    @Inject
    fun initTaskObserver() {
        viewModel.deferredFetchOfflineTaskObserver.observe(
            activity as LifecycleOwner,
            { deferredFetchTask: DeferredFetchOfflineTask ->
                if (deferredFetchTask.taskStatus == 1) {
                    if (deferredFetchTask.getResult().serviceResultCode == 200) {
                        ZSLogger.LOGD(
                            "OfflineSheetListView",
                            "onChanged deferred fetch observer called"
                        )
                        onSheetSwitchComplete(deferredFetchTask.data.sheetId())
                    }
                }
            }
        )
    }

    /**
     * The three views are reinitialised before onSheetSwitched is called, and the progress bar is
     * hidden last.
     */
    fun onSheetSwitchComplete(sheetId: String) {
        gridViewPresenter.initViews()
        selectionView.initViews()
        gridLayoutCallbackView.initViews()
        onSheetSwitched(sheetId)
        spreadsheetLoadingProgressBar!!.setVisibility(View.GONE)
    }
}
