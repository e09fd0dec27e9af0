/*
 * Extends the remote workbook load so that offline workbooks go through
 * LoadRemoteWorkbookOfflineService instead of the parent's dispatch. dispatch links the task data
 * into the result first. It then hands online workbooks to the parent, or returns early when a run
 * already finished and executeOnce is set. Otherwise it builds a resource that forwards each
 * taskData field to the service. The subscription copies the result code, error flag, exception
 * and OLE flag into the shared result on each progress event (taskStatus 2) and on completion
 * (taskStatus 1).
 */
package com.zoho.sheet.android.offline.task

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.offline.service.LoadRemoteWorkbookOfflineService
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookTask
import javax.inject.Inject

@StabilityInferred(parameters = 0)
open class LoadRemoteWorkbookOfflineTask @Inject constructor() : LoadRemoteWorkbookTask() {

    /**
     * Field-injected, so it must be injected before dispatch runs on an offline workbook.
     */
    @Inject
    lateinit var offlineService: LoadRemoteWorkbookOfflineService

    override fun dispatch() {
        // Set before the branch so the result carries taskData on the online path, the skipped
        // path and the offline path.
        getResult().taskData = taskData
        if(!taskData.workbook().isOffline()) {
            super.dispatch()
            return
        }
        // Already completed and only meant to run once
        if (taskStatus == 1 && taskData.executeOnce()) {
            taskStatus = 1
            return
        }
        offlineService.create(object :
            LoadRemoteWorkbookOfflineService.RemoteWorkbookOfflineServiceResource() {
            override fun context(): Context? {
                return taskData.context()
            }

            override fun docId(): String {
                return taskData.docId()
            }

            override fun documentType(): String? {
                return taskData.documentType()
            }

            override fun extn(): String? {
                return taskData.extension()
            }

            override fun fileName(): String? {
                return taskData.fileName()
            }

            override fun filePath(): String? {
                return taskData.filePath()
            }

            override fun uri(): String? {
                return taskData.uri()
            }

            override fun workbook(): Workbook {
                return taskData.workbook()
            }
        }).subscribe(object : LoadRemoteWorkbookOfflineService.LoadRemoteWorkbookOfflineSubscription() {
            override fun onComplete(serviceResult: LoadRemoteWorkbookOfflineService.RemoteWorkbookOfflineServiceResult) {
                this@LoadRemoteWorkbookOfflineTask.getResult().serviceResultCode = serviceResult.resultCode
                this@LoadRemoteWorkbookOfflineTask.getResult().onError = serviceResult.onError
                this@LoadRemoteWorkbookOfflineTask.getResult().exception = serviceResult.exception
                this@LoadRemoteWorkbookOfflineTask.getResult().containsOle = serviceResult.containsOLE
                taskStatus = 1
            }

            // Progress results overwrite the same fields that completion does, so a reader of the
            // result sees the latest values. Status 2 tells these apart from completion, and the
            // return value comes from the parent subscription.
            override fun onNext(serviceResult: LoadRemoteWorkbookOfflineService.RemoteWorkbookOfflineServiceResult): Boolean {
                this@LoadRemoteWorkbookOfflineTask.getResult().serviceResultCode = serviceResult.resultCode
                this@LoadRemoteWorkbookOfflineTask.getResult().onError = serviceResult.onError
                this@LoadRemoteWorkbookOfflineTask.getResult().exception = serviceResult.exception
                this@LoadRemoteWorkbookOfflineTask.getResult().containsOle = serviceResult.containsOLE
                taskStatus = 2
                return super.onNext(serviceResult)
            }
        })
    }
}
