/*
 * Sends the post-load request for a workbook, giving the web service the workbook and active sheet
 * name taken from the caller's data. prepare stores the data and resets taskStatus to 0. dispatch
 * subscribes to the service, and its completion callback builds a new result holding the data, the
 * error message and the result code, then sets taskStatus to 1. The result object exists only once
 * that callback has run.
 */
package com.zoho.sheet.android.reader.task.docload

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.reader.service.web.docload.PostDocLoadWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import javax.inject.Inject

class PostDocLoadTask @Inject constructor() : AbstractBaseTask<PostDocLoadTask.PostDocLoadTaskResult>(),
    BaseTask<PostDocLoadTask.PostDocLoadTaskData> {

    @Inject
    lateinit var postDocLoadWebService: PostDocLoadWebService

    lateinit var taskResult: PostDocLoadTaskResult

    lateinit var data: PostDocLoadTaskData

    override fun prepare(data: PostDocLoadTaskData) : PostDocLoadTask {
        taskStatus = 0
        this.data = data
        return this
    }

    override fun dispatch() {
        // In the offline case no result object is ever built, so taskResult stays uninitialized.
        if (data.processOffline()) {
            return
        }
        postDocLoadWebService.create(object : PostDocLoadWebService.PostDocLoadServiceResource() {
            override fun workbook(): Workbook {
                return data.workbook()
            }

            override fun activeSheetName(): String {
                return data.activeSheetName()
            }

        }).subscribe(object : PostDocLoadWebService.PostDocLoadSubscription() {
            override fun onComplete(serviceResult: PostDocLoadWebService.PostDocLoadServiceResult) {
                // A new result is built for each completion, so a result already handed to a
                // caller keeps its values.
                taskResult = PostDocLoadTaskResult()
                taskResult.data = data
                taskResult.msg = serviceResult.errorMsg
                taskResult.serviceResultCode = serviceResult.code
                taskStatus = 1
            }
        })
    }

    /**
     * Precondition: the completion callback in dispatch must have run first, because reading the
     * unset lateinit taskResult throws UninitializedPropertyAccessException.
     */
    override fun getResult(): PostDocLoadTaskResult {
        return taskResult
    }

    abstract class PostDocLoadTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun activeSheetName(): String
        abstract fun workbook(): Workbook
        abstract fun processOffline() : Boolean
    }

    class PostDocLoadTaskResult : AbstractBaseTask.PrincipleResult(){
        var serviceResultCode = 0
        var data: PostDocLoadTaskData? = null
        var responseRid: String? = null
        var msg : String? = null
    }
}
