/*
 * Sends the post-document-load action for a workbook as an asynchronous POST and reports the
 * outcome to one subscriber. create stores the resource, and subscribe stores the subscriber and
 * immediately calls execute, so create must come first because resource is lateinit. execute fills
 * the injected requestParameters and request in place, registers completion, exception and error
 * listeners, and sends with the zuid. A completed response goes to responseManager and is reported
 * with code 200. An exception is reported as -2 with the exception, and an error as -1 with its
 * message.
 */
package com.zoho.sheet.android.reader.service.web.docload

import android.content.Context

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.network.response.ResponseHandler
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject
import javax.inject.Named

class PostDocLoadWebService @Inject constructor() : AbstractBaseService<PostDocLoadWebService.PostDocLoadSubscription>(), BaseService<PostDocLoadWebService.PostDocLoadServiceResource> {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit  var responseManager: ResponseHandler

    @Inject
    lateinit var requestParameters: RequestParameters

    @Inject
    @Named
    lateinit var zuid: StringBuffer

    @Inject
    lateinit var request: Request<*>

    lateinit var resource : PostDocLoadServiceResource

    lateinit var serviceResult : PostDocLoadServiceResult

    /**
     * A fresh result is made on each call, so each callback fills only the result of the current
     * request.
     */
    private fun execute() {
        serviceResult = PostDocLoadServiceResult()
        // The values are positional. Slot 0 holds the active sheet name, slot 3 holds the string
        // "false", slot 5 holds the workbook's resource id, and slots 1, 2 and 4 stay null.
        val vals = ArrayList<String?>()
        vals.add(resource.activeSheetName())
        vals.add(null)
        vals.add(null)
        vals.add("false")
        vals.add(null)
        vals.add(resource.workbook().getResourceId())
        // These values overwrite the action and value list on the shared injected parameters,
        // which getURL and toMap then read.
        requestParameters.action = 177
        requestParameters.valueAry = vals
        request.setMethod(Request.MethodType.POST)
        // The URL is asserted non-null, so a null URL throws before any listener is set or
        // anything is sent.
        request.setUrl(requestParameters.getURL(context)!!)
        request.setAsync(true)
        request.setParameters(requestParameters.toMap())
        request.setCookie(requestParameters.getCookie())
        request.setOAuthId(requestParameters.getOAuthId())

        // listener type 2: completion callback
        request.setListener(2, object : Request.OnCompleteListener {
            override fun onComplete(result: String?) {
                ZSLogger.LOGD("PostDocLoadWebService ", "Response $result")
                // The response is handled before the code is set, and 200 is reported without
                // checking the response content.
                responseManager.handleFetchDataResponse(result, false, false, false, null)
                serviceResult.code = 200
                subscriber!!.onComplete(serviceResult)
            }
        })

        // listener type 9: exception callback
        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(e: Exception?) {
                ZSLogger.LOGD("PostDocLoadWebService", "execute $e")
                serviceResult.code = -2
                serviceResult.exception = e
                // subscriber is set in subscribe before execute runs, so it is present on this
                // path.
                subscriber!!.onComplete(serviceResult)
            }
        })

        // listener type 6: error callback
        request.setListener(6, object : Request.OnErrorListener {
            override fun onError(error: String?) {
                ZSLogger.LOGD("PostDocLoadWebService", "execute $error")
                serviceResult.code = -1
                // A null error message leaves the empty default, and the subscriber is still called.
                serviceResult.errorMsg = error ?: ""
                subscriber!!.onComplete(serviceResult)
            }
        })
        request.send(zuid.toString())
    }

    override fun create(data: PostDocLoadServiceResource): PostDocLoadWebService {
        resource = data
        return this
    }

    /**
     * Each call sends a new request, because execute runs inside subscribe rather than on a
     * separate call.
     */
    override fun subscribe(subscription: PostDocLoadSubscription): PostDocLoadWebService {
        subscriber = subscription
        execute()
        return this
    }

    abstract class PostDocLoadServiceResource : AbstractBaseService.ServiceResource() {
        abstract fun workbook(): Workbook
        abstract fun activeSheetName(): String
    }

    abstract class PostDocLoadSubscription : AbstractBaseService.Subscription<PostDocLoadServiceResult>()

    /**
     * resultCode mirrors code, which stays 0 until a callback sets it to 200, -1 or -2.
     */
    class PostDocLoadServiceResult : AbstractBaseService.ServiceResult() {
        var code = 0
        var errorMsg = ""
        override val resultCode: Int
            get() = code
        var exception: Exception? = null
    }
}
