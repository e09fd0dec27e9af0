/*
 * Fetches version information with an unauthenticated, asynchronous GET and passes the raw
 * response text to a subscriber in a result with code 200. The injected context and request must
 * be in place before subscribe runs. subscribe stores the subscription and then starts the request
 * at once. Error and exception callbacks only write logs, so in those cases the subscriber
 * receives nothing.
 */
package com.zoho.sheet.android.reader.service.web.newurl

import android.content.Context

import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject

class ForcedUpdateCheckService @Inject constructor() :
    AbstractBaseService<ForcedUpdateCheckService.ForcedUpdateCheckServiceSubscription>(),
    BaseService<ForcedUpdateCheckService.ForcedUpdateCheckServiceResource> {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var request: Request<*>

    lateinit var subscription: ForcedUpdateCheckServiceSubscription
    lateinit var resource: ForcedUpdateCheckServiceResource
    lateinit var serviceResult: ForcedUpdateCheckServiceResult

    private fun checkForcedUpdate() {
        var url: String

        // The version-info URL is built from the injected context, with null passed as the second
        // argument.
        url = ReaderNetworkUtil.getVersionInfoUrl(context, null)

        ZSLogger.LOGD("CheckWalk", "url : $url")
        // The request object is injected and shared, so these setters overwrite any method,
        // parameters, URL or listeners set earlier.
        request.setMethod(Request.MethodType.GET)
        request.setParameters(null)
        request.setAsync(true)
        request.setUrl(url)

        // listener types: 2 = complete, 6 = error, 9 = exception
        request.setListener(2, object :
            Request.OnCompleteListener {
            override fun onComplete(response: String?) {
                ZSLogger.LOGD(ForcedUpdateCheckService::class.java.simpleName, "response : $response")
                val serviceResult = object : ForcedUpdateCheckServiceResult() {
                    override val resultCode: Int get() {
                        return 200
                    }
                }
                // The response text is passed on unchanged, with no parsing here.
                serviceResult.response = response!!

                subscription.onComplete(serviceResult)
            }
        })

        request.setListener(6, object :
            Request.OnErrorListener {
            // Errors are only logged, and onComplete is not called for them.
            override fun onError(error: String?) {
                ZSLogger.LOGD(
                    ForcedUpdateCheckService::class.java.simpleName,
                    "onError $error"
                )
            }
        })

        request.setListener(9, object :
            Request.ExceptionCallback {
            override fun onException(e: Exception?) {
                ZSLogger.LOGD(
                    ForcedUpdateCheckService::class.java.simpleName,
                    "onException $e"
                )
                e!!.printStackTrace()
            }
        })
        // The request is sent without an auth token.
        request.sendUnAuthenticatedRequest()
    }

    override fun create(data: ForcedUpdateCheckServiceResource): ForcedUpdateCheckService {
        resource = data
        return this
    }

    override fun subscribe(subscription: ForcedUpdateCheckServiceSubscription): ForcedUpdateCheckService {
        this.subscription = subscription
        // The subscription is stored first, so the completion listener can reach it however
        // quickly the response returns.
        checkForcedUpdate()
        return this
    }

    abstract class ForcedUpdateCheckServiceResource : ServiceResource()

    abstract class ForcedUpdateCheckServiceResult : ServiceResult() {
        lateinit var response: String
    }

    abstract class ForcedUpdateCheckServiceSubscription :
        Subscription<ForcedUpdateCheckServiceResult>() {

        abstract override fun onComplete(serviceResult: ForcedUpdateCheckServiceResult)
    }
}
