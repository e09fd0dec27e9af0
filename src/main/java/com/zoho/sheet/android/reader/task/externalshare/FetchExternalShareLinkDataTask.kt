/*
 * Passes the caller's FetchExternalShareLinkTaskData to FetchExternalShareLinkDataWebService and
 * gathers its reply into a FetchExternalShareLinkTaskResult. prepare must run before dispatch,
 * because the service resource reads the lateinit taskData through it. On completion, the
 * subscription copies the response, result code and cookie into taskResult and sets status 1.
 * retry dispatches again until a limit, then sets status RETRY_EXCEED.
 */
package com.zoho.sheet.android.reader.task.externalshare

import android.content.Context
import com.zoho.sheet.android.reader.service.web.externalshare.FetchExternalShareLinkDataWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask
import org.json.JSONObject

/**
 * Fetches the data behind an external share link.
 */
class FetchExternalShareLinkDataTask : AbstractBaseTask<FetchExternalShareLinkDataTask.FetchExternalShareLinkTaskResult>(), BaseTask<FetchExternalShareLinkDataTask.FetchExternalShareLinkTaskData> {
    var retryCount = 0
    /**
     * Set only by prepare; any resource getter used before prepare throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var taskData: FetchExternalShareLinkTaskData
    /**
     * One instance is kept across retries, so each completion overwrites the fields left by the
     * earlier one.
     */
    var taskResult = FetchExternalShareLinkTaskResult()
    private val service = FetchExternalShareLinkDataWebService()
    val RETRY_EXCEED = 3

    override fun dispatch() {
        // Each override forwards to taskData when the service calls it, so it reads whatever data
        // the last prepare supplied.
        service.create(object : FetchExternalShareLinkDataWebService.FetchExternalShareLinkDataServiceResource() {
            override fun context(): Context {
                return taskData.context()
            }

            override fun cookie(): String? {
                return taskData.cookie()
            }

            override fun externalShareLink(): String {
                return taskData.externalShareLink()
            }

            override fun isFromUserdata(): Boolean {
                return taskData.isFromUserdata()
            }

            override fun methodType(): String {
                return taskData.methodType()
            }

            override fun params(): JSONObject? {
                return taskData.params()
            }

        }).subscribe(object : FetchExternalShareLinkDataWebService.FetchExternalShareLinkDataServiceSubscription() {
            override fun onComplete(serviceResult: FetchExternalShareLinkDataWebService.FetchExternalShareLinkDataServiceResult) {
                taskResult.response = serviceResult.response()
                taskResult.resultCode = serviceResult.resultCode
                taskResult.cookie = serviceResult.cookie()
                // 1: task completed
                taskStatus = 1
            }

        })

    }

    override fun retry() {
        // The count rises before the check: calls one to three dispatch again, and the fourth call
        // sets status 3 (RETRY_EXCEED) without dispatching.
        retryCount++
        if (retryCount < 4) {
            // 0: task initialized
            taskStatus = 0
            dispatch()
        } else {
            taskStatus = RETRY_EXCEED
        }
    }

    override fun getResult(): FetchExternalShareLinkTaskResult {
        return taskResult
    }

    override fun prepare(data: FetchExternalShareLinkTaskData): BaseTask<*> {
        taskData = data
        taskStatus = 0
        return this
    }

    abstract class FetchExternalShareLinkTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun context(): Context
        abstract fun params(): JSONObject?
        abstract fun externalShareLink(): String
        abstract fun isFromUserdata(): Boolean
        abstract fun methodType(): String
        abstract fun cookie(): String?
    }

    class FetchExternalShareLinkTaskResult : AbstractBaseTask.PrincipleResult() {
        var response: String? = null
        /**
         * Stays -1 until a completion copies the service's code.
         */
        var resultCode: Int = -1
        var cookie: String? = null
    }
}
