/*
 * Joins a collaboration session through HJoinCollabWebService and copies the reply's result code,
 * collab id, message key, xaid and response JSON into one reusable result. prepare only stores the
 * input, and it must run before dispatch because dispatch reads the lateinit data. dispatch first
 * attaches that input to the result. Then, only when the data is not offline, it passes zuid, rid,
 * context and active sheet id to the service through a resource object. Its completion callback
 * fills in the result and sets taskStatus to 1.
 */
package com.zoho.sheet.android.reader.task.wms

import android.content.Context

import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject
import com.zoho.sheet.android.reader.service.web.wms.HJoinCollabWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject

import org.json.JSONObject

class HJoinCollabTask @Inject constructor() : AbstractBaseTask<HJoinCollabTask.JoinCollabTaskResult>(), BaseTask<HJoinCollabTask.JoinCollabTaskData> {

    @Inject
    lateinit var HJoinCollabWebService: HJoinCollabWebService
    private lateinit var data: JoinCollabTaskData
    /**
     * getResult hands out this same instance, and each completion overwrites its fields.
     */
    private var taskResult: JoinCollabTaskResult = JoinCollabTaskResult()

    override fun dispatch() {

        // This is assigned before the offline check, so taskData can be read even after an offline
        // dispatch. Reading it before any dispatch would throw
        // UninitializedPropertyAccessException.
        taskResult.taskData = data
        when (data.processOffline()) {
            false -> {
                // Each resource method delegates to data when the service calls it, rather than
                // copying the values when the object is built.
                HJoinCollabWebService.create(object : HJoinCollabWebService.HJoinCollabWebServiceResource() {
                    override fun zuid(): String? {
                        return data.zuid()
                    }

                    override fun rid(): String {
                        return data.rid()
                    }

                    override fun context(): Context {
                        return data.context()
                    }

                    override fun activeSheetId(): String? {
                        return data.activeSheetId()
                    }
                }).subscribe(object : HJoinCollabWebService.JoinCollabWebServiceSubscription() {


                    override fun onComplete(serviceResultH: HJoinCollabWebService.JoinCollabWebServiceResult) {
                        ZSLogger.LOGD("HJoinCollabTask", "onComplete msgKey=" + serviceResultH.msgKey)
                        taskResult.serviceResultCode = serviceResultH.resultCode
                        taskResult.collabId = serviceResultH.collabId
                        taskResult.msgKey = serviceResultH.msgKey
                        taskResult.xaid = serviceResultH.xaid
                        taskResult.responseObj = serviceResultH.responseObj
                        // This is set last, after all five fields have been taken from the service
                        // result.
                        taskStatus = 1
                    }
                })
            }

            true -> {

            }
        }

    }

    override fun getResult(): HJoinCollabTask.JoinCollabTaskResult {
        return taskResult
    }


    override fun prepare(data: JoinCollabTaskData): HJoinCollabTask {
        this.data = data
        return this
    }


    class JoinCollabTaskResult : AbstractBaseTask.PrincipleResult() {
        /**
         * Only dispatch assigns this field, so reading it on a result whose task was never
         * dispatched throws an exception.
         */
        lateinit var taskData: JoinCollabTaskData
        var serviceResultCode: Int = 0
        var collabId: String? = null
        var xaid: Long? = null
        var responseObj: JSONObject? = null
        var msgKey: String? = null

    }

    abstract class JoinCollabTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun rid(): String
        abstract fun processOffline(): Boolean
        abstract fun zuid(): String?
        abstract fun actionObject(): ActionObject?
        abstract fun context(): Context
        abstract fun activeSheetId(): String?
    }
}
