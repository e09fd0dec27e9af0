/*
 * Loads a workbook from the server by passing the caller's document details to an injected web
 * service and storing what comes back in a single result object. A caller must call prepare with
 * the data before dispatch, because dispatch reads the late-initialised task data. Dispatch skips
 * the call only when the task has already completed and the data asks to run once. It also makes
 * no call when the data asks for offline processing. The service completion callback copies the
 * outcome into the result and sets the task status to 1, which later dispatches check.
 */
package com.zoho.sheet.android.reader.service.web.docload

import android.content.Context
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject

@ViewModelScope
open class LoadRemoteWorkbookTask  @Inject constructor() : AbstractBaseTask<LoadRemoteWorkbookTask.RemoteWorkbookTaskResult>(), BaseTask<LoadRemoteWorkbookTask.RemoteWorkbookTaskData> {
    private val TAG: String = "LoadRemoteWorkbookTask"
    /**
     * Set only by prepare; reading it before prepare has run throws an uninitialised-property
     * exception.
     */
    lateinit var taskData: RemoteWorkbookTaskData
    /**
     * The same instance serves every dispatch and is never cleared, so after a retry it keeps the
     * earlier run's values until onComplete overwrites them.
     */
    private var taskResult: RemoteWorkbookTaskResult = RemoteWorkbookTaskResult()

    @Inject
    lateinit var webService: LoadRemoteWorkbookWebService

    override fun dispatch() {
        taskResult.taskData = taskData
        ZSLogger.LOGD(TAG, "dispatch task : in task ")
        // With status 1 and executeOnce true the call returns at once; with executeOnce false a
        // completed task runs again.
        if (this.taskStatus == 1 && taskData.executeOnce()) {
            ZSLogger.LOGD(TAG, "dispatch task already completed returning")
            this.taskStatus = 1
            return
        }
        ZSLogger.LOGD(TAG, "dispatch task : " + taskData.processOffline() + " ")

        // When processOffline is true, dispatch only records the task data, leaving the service
        // uncalled and the status unchanged.
        if (!taskData.processOffline()) {
            // Each getter reads from taskData when the service calls it, so it returns whatever
            // data prepare set last.
            webService.create(object : LoadRemoteWorkbookWebService.RemoteWorkbookWebServiceResource() {
                override fun context(): Context? {
                    return taskData.context()
                }

                override fun docId(): String {
                    return taskData.docId()
                }

                override fun documentType(): String? {
                    return taskData.documentType()
                }

                override fun workbook(): Workbook {
                    return taskData.workbook()
                }

                override fun zuid(): String? {
                    return taskData.zuid()
                }
            })
                    .subscribe(object : LoadRemoteWorkbookWebService.LoadRemoteWorkbookSubscription() {
                        // Setting status 1 here is what lets the run-once guard in dispatch skip
                        // later calls.
                        override fun onComplete(serviceResult: LoadRemoteWorkbookWebService.RemoteWorkbookWebServiceResult) {
                            ZSLogger.LOGD("LoadRemoteWorkbookTask ", "onComplete >>> ")
                            taskResult.serviceResultCode = serviceResult.resultCode
                            taskResult.onError = serviceResult.onError
                            taskResult.onErrorMsgReceived = serviceResult.onErrorMsgReceived
                            taskResult.exception = serviceResult.exception
                            taskResult.afterParsingError = serviceResult.afterParsingError
                            this@LoadRemoteWorkbookTask.taskStatus = 1
                        }
                    })
        }
    }

    /**
     * Resetting the status to 0 first stops the run-once guard from skipping this dispatch.
     */
    override fun retry() {
        this.taskStatus = 0
        dispatch()
    }

    /**
     * Fields stay at their defaults until the service's onComplete has run.
     */
    override fun getResult(): RemoteWorkbookTaskResult {
        return taskResult
    }

    /**
     * Returns this so a caller can chain prepare(data).dispatch().
     */
    override fun prepare(data: RemoteWorkbookTaskData): LoadRemoteWorkbookTask {
        this.taskData = data
        return this
    }

    abstract class RemoteWorkbookTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun workbook(): Workbook
        abstract fun context(): Context?
        abstract fun processOffline(): Boolean

        abstract fun zuid(): String?
        abstract fun filePath(): String?
        abstract fun fileName(): String?
        abstract fun uri(): String?
        abstract fun extension(): String?
        abstract fun docId(): String

        abstract fun documentType(): String?
        abstract fun executeOnce(): Boolean
    }

    class RemoteWorkbookTaskResult : AbstractBaseTask.PrincipleResult() {
        var taskData: RemoteWorkbookTaskData? = null
        var isOffline: Boolean = false
        var containsOle: Boolean = false

        /**
         * Stays 0 until onComplete copies in the service's code.
         */
        var serviceResultCode: Int = 0
        var onError: String? = null
        var onErrorMsgReceived: String? = null
        var exception: Exception? = null
        var afterParsingError: String? = null
    }

}
