/*
 * Requests a WMS domain through FetchWMSDomainService and keeps the response JSON and result code
 * on a result object that is reused across dispatches. Call prepare first: dispatch reads the
 * lateinit data that prepare stores, and prepare also resets taskStatus to 0. When the data asks
 * for offline processing, dispatch sends no request, so taskStatus stays at 0.
 */
package com.zoho.sheet.android.reader.task.wms

import android.content.Context

import com.zoho.sheet.android.reader.service.web.wms.FetchWMSDomainService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject

import org.json.JSONObject

class FetchWMSDomainTask @Inject constructor() : AbstractBaseTask<FetchWMSDomainTask.FetchWMSDomainTaskResult>(), BaseTask<FetchWMSDomainTask.FetchWMSDomainTaskData> {

    @Inject
    lateinit var fetchWMSDomainService: FetchWMSDomainService
    private lateinit var data: FetchWMSDomainTaskData
    /**
     * The same instance is returned by getResult, and each completed request overwrites its
     * fields.
     */
    var taskResult: FetchWMSDomainTaskResult = FetchWMSDomainTaskResult()


    override fun dispatch() {

        ZSLogger.LOGD("FetchWMSDomainService ", "fetching WMS domain task --------  ${data.processOffline()}")

        // Only the false branch calls the service. The empty true branch leaves taskResult and
        // taskStatus untouched.
        when (data.processOffline()) {
            false -> {
                // These resource methods read the data property only when the service calls them,
                // so they see the data stored by the latest prepare.
                fetchWMSDomainService.create(object : FetchWMSDomainService.FetchWMSDomainServiceResource() {
                    override fun domain(): String? {
                        return data.domain()
                    }

                    override fun zuid(): String? {
                        return data.zuid()
                    }

                    override fun context(): Context {
                        return data.context()
                    }

                    override fun rmName(): String? {
                        return data.rmName()
                    }

                }).subscribe(object : FetchWMSDomainService.FetchWMSDomainServiceSubscription() {

                    override fun onComplete(serviceResult: FetchWMSDomainService.FetchWMSDomainWebServiceResult) {

                        taskResult.responseObj = serviceResult.responseObj
                        taskResult.serviceResultCode = serviceResult.resultCode
                        // This is set only after both result fields are copied from the service
                        // result.
                        taskStatus = 1

                    }

                })
            }

            true -> {
            }
        }
    }

    override fun getResult(): FetchWMSDomainTaskResult {
        return taskResult
    }

    /**
     * Returns this, so a caller can prepare the task and then dispatch it on the same instance.
     */
    override fun prepare(data: FetchWMSDomainTaskData): FetchWMSDomainTask {
        this.data = data
        taskStatus = 0
        return this
    }


    class FetchWMSDomainTaskResult : AbstractBaseTask.PrincipleResult() {
        var responseObj: JSONObject? = null
        var serviceResultCode: Int = 0
    }


    abstract class FetchWMSDomainTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun zuid(): String?
        abstract fun domain(): String?
        abstract fun context(): Context
        abstract fun processOffline(): Boolean
        abstract fun rmName(): String?
    }

}
