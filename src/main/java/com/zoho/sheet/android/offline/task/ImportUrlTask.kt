/*
 * Runs a one-shot import of a document from a URL. prepare stores the caller's data and resets
 * taskStatus to 0. dispatch then passes the context and URL to ImportUrlWebService. Its completion
 * callback copies the document id, error and result code into one result object and sets
 * taskStatus to 1. prepare must run before dispatch, because taskData is lateinit.
 */
package com.zoho.sheet.android.offline.task

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.sheet.android.offline.service.ImportUrlWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ImportUrlTask @Inject constructor() : AbstractBaseTask<ImportUrlTask.ImportUrlTaskResult>(),
    BaseTask<ImportUrlTask.ImportUrlTaskData> {

    lateinit var taskData: ImportUrlTaskData

    /**
     * One result instance is reused across runs and prepare does not reset it, so its fields keep
     * an earlier import's values until onComplete overwrites them.
     */
    private var taskResult =
        ImportUrlTaskResult()

    val service: ImportUrlWebService = ImportUrlWebService()

    override fun dispatch() {
        service.create(object : ImportUrlWebService.ImportUrlWebServiceData() {
            override fun context(): Context {
                return taskData.context()
            }

            override fun url(): String {
                return taskData.url()
            }

            override fun zuid(): String? {
                return null
            }

        }
        ).subscribe(object : ImportUrlWebService.ImportUrlWebServiceSubscription() {
            override fun onComplete(serviceResult: ImportUrlWebService.ImportUrlWebServiceResult) {
                taskResult.docId = serviceResult.docId()
                taskResult.error = serviceResult.error()
                taskResult.resultCode = serviceResult.resultCode
                taskStatus = 1
            }
        })
    }

    override fun getResult(): ImportUrlTaskResult {
        return taskResult
    }

    override fun prepare(data: ImportUrlTaskData): ImportUrlTask {
        this.taskData = data
        taskStatus = 0
        return this;
    }


    abstract class ImportUrlTaskData : AbstractBaseTask.PrincipleData() {

        abstract fun context(): Context

        abstract fun url(): String

    }

    @StabilityInferred(parameters = 0)
    class ImportUrlTaskResult : AbstractBaseTask.PrincipleResult() {
        var docId: String? = null
        var error: String? = null
        /**
         * Stays -1 until the service reports a code.
         */
        var resultCode = -1
    }
}
