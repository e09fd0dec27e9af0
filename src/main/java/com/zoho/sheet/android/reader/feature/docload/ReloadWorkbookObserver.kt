/*
 * Watches a deferred fetch task for the reader view model. Once the status is 1 it detaches
 * itself, and it refreshes the title and grid view only when the fetched sheet is the workbook's
 * active sheet.
 */
package com.zoho.sheet.android.reader.feature.docload

import androidx.lifecycle.Observer

import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask
import com.zoho.sheet.android.utils.ZSLogger

class ReloadWorkbookObserver  (private val model:ReaderLoadViewModel): Observer<DeferredFetchTask> {
    override fun onChanged(t: DeferredFetchTask) {
        if (t.taskStatus == 1) {
            // Removing itself before the UI work means only the first completed fetch seen by this
            // observer triggers a reload update.
            model.deferredFetchDataTaskObserver.removeObserver(this)
            ZSLogger.LOGD("ReloadBook", "onChanged deferred fetch complete")
            if (t.taskResult.taskData.sheetId() == model.workbook.getActiveSheetId()) {
                model.refreshDocumentTitle()
                ZSLogger.LOGD("ReloadBook", "  updating ui > ")
                model.gridViewViewModel.updateViewOnReload()
            }
        }
    }
}
