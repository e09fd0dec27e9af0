/*
 * Loads a sheet in offline mode and reacts when the deferred offline fetch finishes. loadSheetData
 * can start that fetch through the view model, or report a sheet switch as complete. When the
 * workbook has no active sheet name, it instead selects the top-left cell of the first sheet and
 * loads that sheet. The task observer, registered at injection, refreshes the grid and hides the
 * progress indicator once the fetch succeeds.
 */
package com.zoho.sheet.android.offline.feature.sheetload

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zoho.sheet.android.base.ZSBaseView
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.IDGenerator
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView
import com.zoho.sheet.android.reader.feature.grid.GridViewManager
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject

@ActivityScope
class OfflineSheetLoadView @Inject constructor(val activity: AppCompatActivity, lifecycleOwner: LifecycleOwner,  val viewModel: OfflineSheetLoadViewModel) : ZSBaseView<OfflineSheetLoadViewModel>(lifecycleOwner, viewModel) {


    @Inject
    lateinit var gridViewManager: GridViewManager

    @Inject
    lateinit var gridLayoutCallbackView: GridLayoutCallbackView

    @Inject
    lateinit var olePresenterViewModel: ZSOlePresenterViewModel
    /**
     * Injection calls this method after the fields above are set, so the observer can use
     * gridViewManager, gridLayoutCallbackView and olePresenterViewModel.
     */
    @Inject
    fun initTaskObserver() {
        viewModel.deferredFetchOfflineTaskObserver.observe(activity, Observer {
            ZSLogger.LOGD("OfflineSheetLoadView", "onChanged >>>>> ")
            // Only an update with task status 1 and a service result code of 200 triggers the
            // refresh; every other update is only logged.
            if(it.taskStatus == 1 && it.getResult().serviceResultCode == 200) {
                ZSLogger.LOGD("OfflineSheetLoadView", "onChanged deferred fetch observer called")
                // Zoom is updated first, then the grid view, then the views are initialised, and
                // only then is the progress indicator hidden.
                gridViewManager.updateZoom()
                gridViewManager.updateGridView(true,false)
                gridLayoutCallbackView.initViews()
                viewModel.toggleSheetLoadProgressIndicator(false)

                // A result containing OLE objects still completes the load above, and the OLE
                // error is shown afterwards.
                if (it.getResult().containsOle) {
                    olePresenterViewModel.showOleObjectError()
                }
            }
        })
    }

    /**
     * Example: if the active sheet has a non-empty associated name and task status 0, the deferred
     * fetch is started. The same sheet with any other status is reported to the sheet list as a
     * completed switch, using that name.
     */
    fun loadSheetData() {
        val workbook = viewModel.workbook
        ZSLogger.LOGD("OfflineSheetLoadView: ", "performPostCompleteRequests called ")
        if (!TextUtils.isEmpty(workbook.getActiveSheet()?.getAssociatedName())) {
            ZSLogger.LOGD("OfflineSheetLoadView", "loadSheetData active sheet id present")
            // Status 0 is the only status for which performDeferredFetchData prepares and
            // dispatches the task, so this branch matches its own check.
            if (viewModel.deferredFetchOfflineTaskObserver.value!!.taskStatus == 0)
                viewModel.performDeferredFetchData()
            else
                viewModel.sheetListViewModel.onSheetSwitchComplete(workbook.getActiveSheet()?.getAssociatedName()!!)
        } else {
            // No active sheet: select A1 on the first sheet and load it
            workbook.getSheetList()?.let {
                // An empty sheet list leaves nothing to select or load, so the method then does
                // nothing.
                if (workbook.getSheetList()?.size!! > 0) {
                    val id = workbook.getSheetList()?.get(0)!!.id
                    // All four bounds at 0 give the single top-left cell, which becomes both the
                    // selection and the active cell before the sheet is loaded.
                    val range = RangeImpl<SelectionProps>(0, 0, 0, 0)
                    workbook.getSheet(id)?.getActiveInfo()?.addSelection(range, IDGenerator.get(), "")
                    workbook.getSheet(id)?.setActiveCell(range)
                    ZSLogger.LOGD(
                        "OfflineSheetLoadView",
                        "updateResponse sheet does not exist in response as well switching to sheet #0 ${workbook.getSheetList()?.size}"
                    )
                    // Posting to the main looper runs the event and loadSheet in a later message,
                    // after loadSheetData returns; the sheet list is read again at that point.
                    Handler(Looper.getMainLooper()).post {
                        JanalyticsEventUtil.addEvent(
                            "FATAL_SHEET_DOES_NOT_EXIST_SWITCHING_TO_SHEET_ZERO",
                            "zsandroid_reload_document"
                        )
                        viewModel.sheetListViewModel.loadSheet(
                            viewModel.workbook.getSheetList()?.get(
                                0
                            )!!.id!!
                        )
                    }
                }
            }
        }

    }
}
