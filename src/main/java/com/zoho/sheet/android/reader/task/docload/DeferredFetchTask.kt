/*
 * Runs a deferred fetch for an open workbook as a task that is prepared first and then dispatched.
 * prepare stores the caller's data, replaces the result and sets taskStatus to 0. dispatch passes
 * the web service a resource whose every query is forwarded to that data, then subscribes to the
 * service. On completion the service result code is copied into the current result and taskStatus
 * becomes 1. If the data reports offline processing, dispatch returns at once and taskStatus stays
 * 0.
 */
package com.zoho.sheet.android.reader.task.docload

import android.content.Context

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.reader.service.web.docload.DeferredFetchWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject

open class DeferredFetchTask @Inject constructor() : AbstractBaseTask<DeferredFetchTask.DeferredFetchTaskResult>(),
    BaseTask<DeferredFetchTask.DeferredFetchTaskData> {

    lateinit var data: DeferredFetchTaskData

    @Inject
    lateinit var webService: DeferredFetchWebService

    /**
     * Starts as an empty result, so getResult has something to return before prepare runs; prepare
     * swaps in a fresh one for each run.
     */
    var taskResult = DeferredFetchTaskResult()

    override fun prepare(data: DeferredFetchTaskData) : DeferredFetchTask {
        this.data = data
        taskResult = DeferredFetchTaskResult()
        taskResult.taskData = data
        taskStatus = 0
        return this
    }

    override fun dispatch() {
        // Offline handling belongs to the data object: no service call is made, and the status and
        // result stay as prepare left them.
        if (data.processOffline()) {
            return
        }
        webService.create(object : DeferredFetchWebService.DeferredFetchServiceResource() {

            override fun isGetDiscussionAction(): Boolean {
                return data.isGetDiscussionAction()
            }

            override fun isReloadDocument(): Boolean {
                return data.isReloadDocument()
            }

            override fun isSheetSwitch(): Boolean {
                return data.isSheetSwitch()
            }

            override fun workbook(): Workbook {
                return data.workbook()
            }

            override fun sheetId(): String {
                return data.sheetId()
            }
        }).subscribe(object : DeferredFetchWebService.DeferredFetchSubscription() {
            override fun onComplete(serviceResult: DeferredFetchWebService.DeferredFetchServiceResult) {
                onServiceComplete(serviceResult.resultCode,serviceResult.responseString)
            }
        })
    }

    override fun getResult(): DeferredFetchTaskResult {
        return taskResult
    }

    /**
     * The response string is only logged through the call site, never stored; only the result code
     * reaches the task result before taskStatus becomes 1.
     */
    private fun onServiceComplete(resultCode : Int,responseString : String?){
        ZSLogger.LOGD("DeferredFetchTask","onServiceComplete $resultCode ")
        taskResult.serviceResultCode = resultCode
        taskStatus = 1
    }

    abstract class DeferredFetchTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun isGetDiscussionAction(): Boolean
        abstract fun isSheetSwitch(): Boolean
        abstract fun isReloadDocument(): Boolean
        abstract fun workbook(): Workbook
        abstract fun sheetId(): String
        abstract fun processOffline() : Boolean
        abstract fun context(): Context
    }

    class DeferredFetchTaskResult : AbstractBaseTask.PrincipleResult(){
        lateinit var taskData: DeferredFetchTaskData
        var serviceResultCode = 0
        var containsOle = false
    }

}
