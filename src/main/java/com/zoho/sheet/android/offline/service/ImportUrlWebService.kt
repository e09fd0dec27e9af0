/*
 * Posts a web address to the server's import endpoint and reports the outcome to one subscriber. A
 * caller passes the URL, Android context and optional zuid to create, then calls subscribe, which
 * stores the subscription and sends the request at once. Every reply arrives through listeners
 * registered on the request. A JSON reply containing "doc" becomes a result with code 200 and that
 * document id. Every other outcome goes through handleError, which reports code -1 with a message
 * and no document id.
 */
package com.zoho.sheet.android.offline.service

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import org.json.JSONObject

@StabilityInferred(parameters = 0)
class ImportUrlWebService : AbstractBaseService<ImportUrlWebService.ImportUrlWebServiceSubscription>(),
    BaseService<ImportUrlWebService.ImportUrlWebServiceData> {


    /**
     * Assigned by subscribe just before execute runs; every success and error callback delivers
     * through it.
     */
    lateinit var subscription: ImportUrlWebServiceSubscription
    /**
     * Assigned by create and read throughout execute, so create must be called before subscribe or
     * this lateinit access throws.
     */
    lateinit var resource: ImportUrlWebServiceData

    /**
     * The inputs execute reads: the address to import, the context for building and sending the
     * request, and a zuid that may be null, passed both to the URL builder and to send.
     */
    @StabilityInferred(parameters = 0)
    abstract class ImportUrlWebServiceData: AbstractBaseService.ServiceResource() {

        abstract fun url(): String
        abstract fun context(): Context
        abstract fun zuid(): String?
    }

    /**
     * On success resultCode is 200, docId is set and error is null. On failure resultCode is -1,
     * error carries the message, which may be null, and docId is null.
     */
    @StabilityInferred(parameters = 0)
    abstract class ImportUrlWebServiceResult: AbstractBaseService.ServiceResult() {

        abstract fun docId(): String?
        abstract fun error(): String?
    }

    @StabilityInferred(parameters = 0)
    abstract class ImportUrlWebServiceSubscription: AbstractBaseService.Subscription<ImportUrlWebServiceResult>() {

        abstract override fun onComplete(serviceResult: ImportUrlWebServiceResult)
    }

    fun execute() {
        var url = resource.url()
        try {
            url = URLEncoder.encode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            ZSLogger.LOGD("ImportUrlWebService","init: " )
        }
        val urlPath = ReaderNetworkUtil.getUrlImportUrl(resource.context(), url, resource.zuid())

        var request: Request<Any> =
            OkHttpRequest<Any>(Request.MethodType.POST, java.lang.String.valueOf(urlPath), true, null)
        // The context is set on OkHttpRequest itself rather than on this request, and this happens
        // before send.
        OkHttpRequest.setContext(resource.context())
        // listener slots: 2 complete, 6 error, 9 exception, 5 server error, 8 timeout
        request.setListener(2,
            object : Request.OnCompleteListener {
                override fun onComplete(response: String?) {
                    ZSLogger.LOGD(
                        "import",
                        "service onComplete >>>  : " + response + "  "
                    )
                    // Only a non-null empty body is rejected here. A null response falls through
                    // to the JSON parse inside the try below.
                    if (response != null && response.length == 0) {

                        handleError("response empty")
                        return
                    }

                    try {
                        val responseObj = JSONObject(response)
                        // Success depends only on the presence of the "doc" key. Any other keys in
                        // the reply are ignored.
                        if (responseObj.has("doc")) {
                            subscription.onComplete(object : ImportUrlWebServiceResult() {
                                override val resultCode: Int get() {
                                    return 200
                                }

                                override fun error(): String? {
                                    return null
                                }

                                override fun docId(): String? {
                                    // Read from the captured JSON object each time docId is
                                    // called, not copied when the result is built.
                                    return responseObj.getString("doc")
                                }


                            })

                        } else {
                            handleError("response structure mismatch")
                        }
                    } catch (ex: Exception) {
                        // This catch also covers an exception thrown by the subscriber's own
                        // onComplete above. Such a subscriber then receives a second onComplete,
                        // this time with code -1.
                        handleError(ex.message)
                    }
                }
            })

        // The error, exception, server-error and timeout listeners all collapse into the same -1
        // result and differ only in the message passed along.
        request.setListener(6,
            object : Request.OnErrorListener {
                override fun onError(error: String?) {

                    handleError(error)
                }
            })
        request.setListener(9, object : Request.ExceptionCallback{
            override fun onException(e: Exception?) {

                // A null exception, or one without a message, produces an error result whose
                // message is null.
                handleError(e?.message)
            }
        })
        request.setListener(5, object :
            Request.OnServerErrorListener {
            override fun onServerError(error: String?) {

                handleError(error)
            }
        })
        request.setListener(8, object : Request.OnTimeoutListener {
            override fun onTimeout() {

                handleError("timeout")
            }
        })
        // All listeners are registered before this call, so no reply can arrive without a handler.
        request.send(resource.zuid())
    }

    /**
     * Builds the single failure shape used by every error path. The message is passed through
     * unchanged, and null is allowed.
     */
    fun handleError(exception: String?) {
        ZSLogger.LOGD("import", "service handleError  : " + exception + "  ")
        subscription.onComplete(object : ImportUrlWebServiceResult() {
            override val resultCode: Int get() {
                return -1
            }

            override fun error(): String? {
                return exception
            }

            override fun docId(): String? {
                return null
            }
        })
    }

    /**
     * Only stores the inputs; nothing is sent until subscribe is called.
     */
    override fun create(data: ImportUrlWebServiceData): ImportUrlWebService {
        resource = data
       return this
    }

    /**
     * Sending starts inside this call. The result arrives later through the listeners, not through
     * the returned service.
     */
    override fun subscribe(subscription: ImportUrlWebServiceSubscription): ImportUrlWebService {
        this.subscription = subscription
        execute()
        return this
    }

}
