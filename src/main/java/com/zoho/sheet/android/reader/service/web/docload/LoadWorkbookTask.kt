/*
 * Loads a workbook by passing the prepared task data to an injected web service and copying the
 * service's outcome into one reusable result object. prepare must be called before dispatch,
 * because dispatch reads taskData with non-null assertions. dispatch stops early if the task has
 * already completed and the data asks to execute once, or if the data handles the load offline.
 * Otherwise it builds a service resource that forwards each accessor to taskData and subscribes
 * for completion. retry counts each attempt and runs dispatch again.
 */
package com.zoho.sheet.android.reader.service.web.docload

import android.content.Context

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import javax.inject.Inject

import kotlin.jvm.JvmField

@ViewModelScope
class LoadWorkbookTask @Inject constructor() : AbstractBaseTask<LoadWorkbookTask.LoadWorkbookTaskResult>(), BaseTask<LoadWorkbookTask.LoadWorkbookTaskData> {

    @JvmField
    @Inject
    var webService: LoadWorkbookWebService? = null

    var taskData: LoadWorkbookTaskData? = null
    var taskResult = LoadWorkbookTaskResult()
    var retryCount = 0

    override fun dispatch() {
        // The data is attached before any early return, so the result carries the current data
        // even when no request is made.
        taskResult.taskData = taskData
        // status 1: already completed
        if (taskStatus == 1 && this.taskData!!.executeOnce()) {
            taskStatus = 1
            return
        }
        // When processOffline returns true, no web request is sent and taskStatus is not changed
        // here.
        if (this.taskData!!.processOffline()) {
            return
        }
        // Each accessor reads taskData at the moment the service calls it, so it sees whatever
        // prepare last set. zuid uses a safe call and yields null instead of throwing.
        webService!!.create(object : LoadWorkbookWebService.LoadWorkbookServiceResource() {
            override fun context(): Context {
                return taskData!!.context()
            }

            override val rid: String
                get() = taskData!!.getRid()

            override fun referrer(): String? {
                return taskData!!.referrer()
            }

            override fun documentType(): String? {
                return taskData!!.documentType()
            }

            override fun workbook(): Workbook {
                return taskData!!.workbook()
            }

            override fun zuid(): String? {
                return taskData?.zuid()
            }

        }).subscribe(object : LoadWorkbookWebService.LoadWorkbookSubscription() {
            // All error fields are copied as received, and taskStatus becomes 1 whatever the code
            // is, so callers must check serviceResultCode to tell success from failure.
            override fun onComplete(serviceResult: LoadWorkbookWebService.LoadWorkbookServiceResult) {
                taskResult.serviceResultCode = serviceResult.resultCode
                taskResult.onError = serviceResult.onError
                taskResult.onErrorMsgReceived = serviceResult.onErrorMsgReceived
                taskResult.exception = serviceResult.exception
                taskResult.afterParsingError = serviceResult.afterParsingError
                taskResult.onErrorResponseReceived = serviceResult.onErrorResponseReceived
                // Only a 200 clears the counter. For example, two retries followed by a non-200
                // result leave retryCount at 2.
                if (taskResult.serviceResultCode == 200) {
                    retryCount = 0
                }
                taskStatus = 1
            }
        })
    }

    /**
     * Resetting the status to 0 keeps the executeOnce check in dispatch from skipping this
     * attempt.
     */
    override fun retry() {
        retryCount++
        taskStatus = 0
        dispatch()
    }

    override fun getResult(): LoadWorkbookTaskResult {
        return taskResult
    }

    /**
     * The data is stored as given and this is returned, so prepare(data).dispatch() can be
     * chained.
     */
    override fun prepare(data: LoadWorkbookTaskData): LoadWorkbookTask {
        taskData = data
        return this
    }

    abstract class LoadWorkbookTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun context(): Context
        abstract fun getRid(): String
        abstract fun referrer(): String?
        abstract fun documentType(): String?
        abstract fun workbook(): Workbook
        abstract fun zuid(): String?
        abstract fun executeOnce(): Boolean
        abstract fun processOffline(): Boolean
    }

    /**
     * One instance is reused across dispatches. Fields are overwritten only in onComplete, so
     * after an early return they still hold the previous run's values.
     */
    class LoadWorkbookTaskResult : AbstractBaseTask.PrincipleResult() {
        @JvmField
        var serviceResultCode = 0

        @JvmField
        var onError: String? = null

        @JvmField
        var onErrorMsgReceived: String? = null
        var exception: Exception? = null

        @JvmField
        var afterParsingError: String? = null

        @JvmField
        var onErrorResponseReceived: String? = null

        @JvmField
        var taskData: LoadWorkbookTaskData? = null
    }
}
