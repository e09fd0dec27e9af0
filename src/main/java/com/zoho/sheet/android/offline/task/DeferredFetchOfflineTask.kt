/*
 * Runs a deferred document fetch through an injected offline service when the workbook is offline,
 * and otherwise leaves the work to the parent task. The resource handed to the service forwards
 * each query to the task's data at the moment it is read. When the service reports completion, the
 * result code and OLE flag are copied into taskResult and taskStatus is set to 1.
 */
package com.zoho.sheet.android.offline.task

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.offline.service.DeferredFetchOfflineService
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask

import javax.inject.Inject

@StabilityInferred(parameters = 0)
open class DeferredFetchOfflineTask
@Inject
constructor():
    DeferredFetchTask() {

    // Injected rather than constructed, and used only on the offline branch of dispatch.
    @Inject
    lateinit var engineService: DeferredFetchOfflineService

    override fun dispatch() {

        // Online workbooks take the parent's path unchanged, and nothing below runs for them.
        if(!data.workbook().isOffline()) {
            super.dispatch()
            return
        }

        // Each getter forwards to data at call time, so the service sees current values rather
        // than a snapshot taken here.
        val deferredFetchOfflineResource = object : DeferredFetchOfflineService.DeferredFetchOfflineResource() {

            override fun context(): Context? {
                return data.context()
            }

            override fun isReloadDocument(): Boolean {
                return data.isReloadDocument()
            }

            override fun isGetDiscussionAction(): Boolean {
                return data.isGetDiscussionAction()
            }

            override fun isSheetSwitch(): Boolean {
                return data.isSheetSwitch()
            }

            override fun workbook(): Workbook? {
                return data.workbook()
            }

            override fun sheetId(): String? {
                return data.sheetId()
            }
        }

        var deferredFetchOfflineService = engineService
        deferredFetchOfflineService.create(deferredFetchOfflineResource).subscribe(object : DeferredFetchOfflineService.DeferredFetchOfflineSubscription(){
            override fun onComplete(serviceResult: DeferredFetchOfflineService.DeferredFetchOfflineResult) {
                taskResult.serviceResultCode = serviceResult.resultCode
                taskResult.containsOle = serviceResult.containsOle
                // Set only after both result fields are written, so a caller that sees status 1
                // finds them filled.
                taskStatus = 1
            }
        })
    }
}
