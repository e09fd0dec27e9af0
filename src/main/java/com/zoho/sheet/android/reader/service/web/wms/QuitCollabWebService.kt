/*
 * Sends one POST request with action 2002 and the value list "refresh" plus the resource id, using
 * the shared injected RequestParameters for the URL, cookie and OAuth id. It logs the response
 * text on completion and prints the stack trace on an exception. create must run before subscribe,
 * because subscribe calls execute right away and execute reads the lateinit resource.
 */
package com.zoho.sheet.android.reader.service.web.wms

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject

@StabilityInferred(parameters = 1)
class QuitCollabWebService @Inject constructor() : AbstractBaseService<QuitCollabWebService.QuitCollabSubscription>(), BaseService<QuitCollabWebService.QuitCollabServiceResource> {

    @Inject
    lateinit var requestParameters: RequestParameters

    /**
     * Assigned only by create; execute reads rid, context and zuid from it each time it runs.
     */
    lateinit var resource: QuitCollabServiceResource

    abstract class QuitCollabSubscription : Subscription<QuitCollabServiceResult>()

    class QuitCollabServiceResult : ServiceResult() {
        var result: Int = 0
        /**
         * The result code is whatever is stored in result, which starts at 0.
         */
        override val resultCode: Int get() {
            return result
        }
    }

    abstract class QuitCollabServiceResource : ServiceResource() {
        abstract fun zuid() : String?
        abstract fun rid() : String
        abstract fun context() : Context
    }

    fun execute() {
        // The value array holds the literal "refresh" first and the resource id second.
        val list: List<String> = listOf("refresh", resource.rid())
        // The injected RequestParameters is mutated here, and getURL and toMap read it on the next
        // line, so action and valueAry must be set before the request is built.
        requestParameters.action = 2002
        requestParameters.valueAry = list
        val request = OkHttpRequest<Any>(Request.MethodType.POST, requestParameters.getURL(resource.context()), true, requestParameters.toMap())
        request.setCookie(requestParameters.getCookie())
        request.setOAuthId(requestParameters.getOAuthId())
        // 2: request completed
        request.setListener(2, object : Request.OnCompleteListener {
            override fun onComplete(response: String?) {
                ZSLogger.LOGD(TAG, "GET_WMS_USER $response")

            }
        })
        // 9: request failed with an exception
        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(e: Exception?) {
                e!!.printStackTrace()
            }

        })
        // The zuid may be null, and it is passed through unchanged.
        request.send(resource.zuid())
    }

    override fun subscribe(subscription: QuitCollabSubscription): QuitCollabWebService {
        subscriber = subscription
        // Each subscribe call stores the subscriber and sends a new request.
        execute()
        return this
    }

    override fun create(data: QuitCollabServiceResource): QuitCollabWebService {
        this.resource = data
        return this
    }

    companion object {
        private val TAG: String = QuitCollabWebService::class.java.simpleName
    }
}
