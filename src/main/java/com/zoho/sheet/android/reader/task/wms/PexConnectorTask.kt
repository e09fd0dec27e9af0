/*
 * Runs a connector request through PexConnectorWebService and records the result code and
 * exception message in one result object. prepare must come first: it fills the lateinit
 * pexConnectionData that dispatch reads, and it resets taskStatus to 0. dispatch sends the request
 * only when isOffline() returns false, passing domain, subdomain, context, authentication flag and
 * user id through an anonymous resource. The completion callback fills in the result and sets
 * taskStatus to 1.
 */
package com.zoho.sheet.android.reader.task.wms

import android.content.Context

import com.zoho.sheet.android.reader.service.web.wms.PexConnectorWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import javax.inject.Inject

class PexConnectorTask @Inject constructor() : AbstractBaseTask<PexConnectorTask.PexConnectorTaskResult>(), BaseTask<PexConnectorTask.PexConnectorTaskData> {

    /**
     * prepare is the only place this is assigned, so calling dispatch before prepare throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pexConnectionData: PexConnectorTaskData
    @Inject
    lateinit var pexConnectionWebService: PexConnectorWebService
    /**
     * Because this is a val, every getResult call returns the same object, and each completion
     * overwrites its fields.
     */
    val pexConnectionResult: PexConnectorTaskResult = PexConnectorTaskResult()


    override fun dispatch() {
        // The true branch is empty: an offline dispatch sends nothing and leaves the result and
        // taskStatus as prepare left them.
        when (pexConnectionData.isOffline()) {
            false -> {
                pexConnectionWebService.create(object : PexConnectorWebService.PexConnectorServiceResource() {
                    override fun domain(): String {
                        return pexConnectionData.domain()
                    }

                    override fun subdomain(): String {
                        return pexConnectionData.subdomain()
                    }

                    override fun context(): Context {
                        return pexConnectionData.context()
                    }

                    override fun isAuthenticated(): Boolean {
                        return pexConnectionData.isAuthenticated()
                    }

                    override fun userId(): String? {
                        return pexConnectionData.userId()
                    }

                }).subscribe(object : PexConnectorWebService.PexConnectorWebSericeSubscription() {
                    override fun onComplete(serviceResult: PexConnectorWebService.PexConnectorServiceResult) {
                        pexConnectionResult.serviceResultCode = serviceResult.resultCode
                        // This stores the service's message string, not an exception object.
                        pexConnectionResult.exception = serviceResult.exceptionMessage
                        taskStatus = 1
                    }

                })
            }

            true -> {
            }
        }

    }

    override fun getResult(): PexConnectorTaskResult {
        return pexConnectionResult
    }


    /**
     * Returns this, so a caller can prepare the task and then dispatch it on the same instance.
     */
    override fun prepare(data: PexConnectorTaskData): PexConnectorTask {
        pexConnectionData = data
        taskStatus = 0
        return this
    }


    class PexConnectorTaskResult() : AbstractBaseTask.PrincipleResult() {
        var serviceResultCode: Int = 0
        var exception: String? = null
    }

    abstract class PexConnectorTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun domain(): String
        abstract fun subdomain(): String
        abstract fun context(): Context
        abstract fun isAuthenticated(): Boolean
        abstract fun isOffline(): Boolean
        abstract fun userId(): String?
    }
}
