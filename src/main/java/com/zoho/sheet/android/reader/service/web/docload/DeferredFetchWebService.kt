/*
 * Sends an asynchronous POST that fetches data for one sheet of a workbook and reports an outcome
 * code to one subscriber. Call create before subscribe, because subscribe stores the subscriber
 * and calls execute at once, and execute reads the lateinit resource. execute builds the
 * parameters from the resource's flags and ids, then attaches four callbacks to the injected
 * request. On success the response goes to the response handler before the subscriber gets code
 * 200; an error gives -1, and an exception or a timeout gives -2.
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

class DeferredFetchWebService @Inject constructor() :
    AbstractBaseService<DeferredFetchWebService.DeferredFetchSubscription>(),
    BaseService<DeferredFetchWebService.DeferredFetchServiceResource> {

    @Inject
    lateinit var request: Request<*>

    @Inject
    lateinit var requestParameters: RequestParameters

    @Inject
    @Named
    lateinit var zuid: StringBuffer

    @Inject
    lateinit var responseManager: ResponseHandler

    @Inject
    lateinit var context: Context

    /**
     * Assigned only by create; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var resource: DeferredFetchServiceResource

    /**
     * isSheetSwitch is checked before isReloadDocument in execute, so a resource that returns true
     * for both is handled as a sheet switch.
     */
    abstract class DeferredFetchServiceResource : ServiceResource() {
        abstract fun sheetId(): String
        abstract fun workbook(): Workbook
        abstract fun isSheetSwitch(): Boolean
        abstract fun isReloadDocument(): Boolean
        abstract fun isGetDiscussionAction(): Boolean
    }

    /**
     * result stays 0 until one of execute's callbacks sets 200, -1 or -2.
     */
    class DeferredFetchServiceResult : ServiceResult() {
        var responseString: String? = null
        var result: Int = 0
        override val resultCode: Int get() {
            return result
        }
    }

    override fun create(data: DeferredFetchServiceResource): DeferredFetchWebService {
        resource = data
        return this
    }

    override fun subscribe(subscription: DeferredFetchSubscription): DeferredFetchWebService {
        subscriber = subscription
        execute()
        return this
    }

    fun execute() {
        ZSLogger.LOGD("[REQUEST SENDING FAILURE ISSUE ]DeferredFetchWebService >>>>> ", "execute   ")
        // Fetch options differ for sheet switch, document reload, initial load and discussion fetch
        val operationForFetchSheetMap = if (resource.isSheetSwitch()) "{\"23\":4872064,\"77\":536870908,\"78\":0}" else if (resource.isReloadDocument()) "{\"23\":4970432,\"77\":792723452,\"78\":0}" else "{\"23\":221120,\"77\":268427760,\"78\":0}"
        // With the discussion flag set, a second group of strings is chosen in the same order:
        // sheet switch, then reload, then default. Without it, the string chosen above is used
        // unchanged.
        val operationForFetchSheetMapString =
            if (resource.isGetDiscussionAction()) (if (resource.isSheetSwitch()) "{\"23\":4880256,\"77\":536870908,\"78\":0}" else if (resource.isReloadDocument()) "{\"23\":4978624,\"77\":792723452,\"78\":0}" else "{\"23\":229312,\"77\":268427760,\"78\":0}") else operationForFetchSheetMap
        // Positional list: the sheet id, the options string and the workbook resource id sit at
        // indexes 0, 2 and 3. The other slots hold the literal strings "null" and "false", not
        // Kotlin null.
        val sheetFetchReqParamMap = listOf(
            resource.sheetId(), "null", operationForFetchSheetMapString,
            resource.workbook().getResourceId(), "false", "null", "null", "null"
        )
        requestParameters.action = 902
        requestParameters.valueAry = sheetFetchReqParamMap
        request.setParameters(requestParameters.toMap())

        request.setMethod(Request.MethodType.POST)
        request.setAsync(true)


        val url = requestParameters.getURL(context)
        // The !! throws NullPointerException if getURL returns null, before any listener is
        // attached or anything is sent.
        request.setUrl(url!!)
        request.setCookie(requestParameters.getCookie())
        request.setOAuthId(requestParameters.getOAuthId())

        val url2 = requestParameters.getURL(context)!!
        ZSLogger.LOGD("[REQUEST SENDING FAILURE ISSUE ]DeferredFetchWebService >>>>> ", "execute   $url2");

        request.setListener(
            2,
            object : Request.OnCompleteListener {
                override fun onComplete(response: String?) {
                    ZSLogger.LOGD("DeferredFetchWebService", "onComplete ${response?.length}")
                    ZSLogger.LOGD("DeferredFetchWebService", "onComplete $response")
                    // The handler runs before the subscriber is notified, and it gets the raw
                    // response even when that response is null.
                    responseManager.handleFetchDataResponse(
                        response,
                        false,
                        false,
                        false,
                        null
                    )
                    val result = DeferredFetchServiceResult()
                    result.result = 200
                    result.responseString = response
                    subscriber!!.onComplete(result)
                }
            }
        )
        request.setListener(
            6,
            object : Request.OnErrorListener {
                override fun onError(error: String?) {
                    val result = DeferredFetchServiceResult()
                    result.result = -1
                    subscriber!!.onComplete(result)
                }
            }
        )
        request.setListener(
            9,
            object : Request.ExceptionCallback {
                override fun onException(e: Exception?) {
                    val result = DeferredFetchServiceResult()
                    result.result = -2
                    subscriber!!.onComplete(result)
                }
            }
        )
        request.setListener(
            8,
            object : Request.OnTimeoutListener {
                // A timeout reports the same -2 as an exception, so the code alone does not tell
                // the two apart.
                override fun onTimeout() {
                    val result = DeferredFetchServiceResult()
                    result.result = -2
                    subscriber!!.onComplete(result)
                }
            }
        )
        // Sending happens only after all four listeners are attached. The zuid buffer is read as a
        // string at this point.
        request.send(zuid.toString())
    }

    abstract class DeferredFetchSubscription : Subscription<DeferredFetchServiceResult>() {
        abstract override fun onComplete(serviceResult: DeferredFetchServiceResult)
    }
}
