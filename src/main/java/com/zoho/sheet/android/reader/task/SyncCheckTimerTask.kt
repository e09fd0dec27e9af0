/*
 * Polls a document's sync status on a timer while the document is not processed offline. dispatch
 * puts the prepared data into the result, subscribes to SyncCheckTimerImplService and then starts
 * its waiting timer. Each timer completion sends a DocumentSyncStatusWebService request for the
 * current rid and copies the reply into the shared taskResult. requestFailureCount counts failed
 * replies in a row, and once it passes four, no further requests are sent.
 */
package com.zoho.sheet.android.reader.task

import android.content.Context

import com.zoho.sheet.android.di.PanelScope
import com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService
import com.zoho.sheet.android.reader.service.web.docload.DocumentSyncStatusWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject
import javax.inject.Named

@PanelScope
class SyncCheckTimerTask @Inject constructor() : AbstractBaseTask<SyncCheckTimerTask.SyncCheckTimerTaskResult>(), BaseTask<SyncCheckTimerTask.SyncCheckTimerTaskData> {
    @Inject
    @Named("rid")
    lateinit var rid: StringBuffer

    /**
     * Counts non-200 replies in a row. It is reset to 0 on a 200 and copied into the result after
     * each reply.
     */
    var requestFailureCount = 0
    @Inject
    lateinit var syncAction: DocumentSyncStatusWebService

    @Inject
    lateinit var context: Context

    private lateinit var data: SyncCheckTimerTaskData

    @Inject
    lateinit var syncCheckTimerImplService: SyncCheckTimerImplService
    /**
     * The same result object is reused for every reply, so each reply overwrites the previous
     * lastXaid, lastSavedId and code.
     */
    @JvmField
    var taskResult: SyncCheckTimerTaskResult = SyncCheckTimerTaskResult()


    abstract class SyncCheckTimerTaskData : PrincipleData() {
        abstract fun processOffline(): Boolean
    }

    class SyncCheckTimerTaskResult : PrincipleResult() {
        lateinit var taskData: SyncCheckTimerTaskData
        var lastXaid: Long = 0
        var lastSavedId: Long = 0
        var serviceResultCode = 0
        var requestFailureCount = 0
    }

    override fun getResult(): SyncCheckTimerTaskResult {
        return taskResult
    }

    override fun dispatch() {
        // When processOffline is true, nothing else happens here: no timer is started and
        // taskStatus is not changed.
        taskResult.taskData = data
        if (!data.processOffline()) {
            ZSLogger.LOGD("SyncCheckTimerTask", "dispatch called !data.processOffline()")
            syncCheckTimerImplService.create(object : SyncCheckTimerImplService.SyncCheckTimerResource() {

            }).subscribe(object : SyncCheckTimerImplService.SyncCheckTimerSubscription() {
                override fun onComplete(serviceResult: SyncCheckTimerImplService.SyncCheckTimerResult) {
                    // no sync status request after repeated failures or once the timer is gone
                    if (requestFailureCount > 4 || syncCheckTimerImplService.syncTimer == null) {
                        return
                    }
                    syncAction.create(object: DocumentSyncStatusWebService.DocumentSyncStatusServiceResource(){
                        override fun context(): Context {
                            return context
                        }

                        override fun rid(): String {
                            return rid.toString()
                        }
                    })
                            .subscribe(object : DocumentSyncStatusWebService.DocumentSyncStatusSubscription() {
                                override fun onComplete(serviceResult: DocumentSyncStatusWebService.DocumentSyncWebServiceResult) {
                                    ZSLogger.LOGD("SyncCheckTimerTask", "onComplete ")
                                    // These fields are copied for every reply, not only a 200, so
                                    // a failed reply's values also appear in the result.
                                    taskResult.serviceResultCode = serviceResult.resultCode
                                    taskResult.lastXaid = serviceResult.lastXaid
                                    taskResult.lastSavedId = serviceResult.lastSavedId
                                    if (serviceResult.resultCode == 200) {
                                        requestFailureCount = 0
                                    } else {
                                        // Example: five failures in a row take the count from 0 to
                                        // 5. On the fifth, waiting is cleared, and later timer
                                        // completions return before sending a request.
                                        requestFailureCount++
                                        if (requestFailureCount > 4) {
                                            syncCheckTimerImplService.waiting = null
                                        }
                                    }
                                    taskResult.requestFailureCount = requestFailureCount
                                    taskStatus = 1
                                }
                            })
                }
            })
            // Called only after the timer subscription has been registered.
            syncCheckTimerImplService.setWaitingTimer()
        }
    }

    /**
     * Stores the data only. taskStatus is not reset here, so it keeps whatever value an earlier
     * reply set.
     */
    override fun prepare(data: SyncCheckTimerTaskData): SyncCheckTimerTask {
        this.data = data
        return this
    }
}
