/*
 * Asks the server for a document's sync state and passes the last action id and the last saved
 * action id to one subscriber. create must run before subscribe, because subscribe stores the
 * subscriber and calls execute at once, and execute reads the lateinit resource. If no URL can be
 * built, execute reports -1 and returns without sending. Otherwise it posts asynchronously and
 * maps a parsed reply to 200, a server error to -1, and an empty or unparsable reply or an
 * exception to -2.
 */
package com.zoho.sheet.android.reader.service.web.docload

import android.content.Context
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONObject

class DocumentSyncStatusWebService @Inject constructor() :
    AbstractBaseService<DocumentSyncStatusWebService.DocumentSyncStatusSubscription>(),
    BaseService<DocumentSyncStatusWebService.DocumentSyncStatusServiceResource> {

    @Inject
    lateinit var request: Request<*>

    @Inject
    lateinit var requestParameters: RequestParameters

    @Inject
    @Named
    lateinit var zuid: StringBuffer

    lateinit var resource: DocumentSyncStatusServiceResource

    /**
     * Supplies the resource id sent as the first parameter and the Context used to build the URL.
     */
    abstract class DocumentSyncStatusServiceResource : ServiceResource() {
        abstract fun rid(): String
        abstract fun context(): Context
    }

    override fun create(data: DocumentSyncStatusServiceResource): DocumentSyncStatusWebService {
        resource = data
        return this
    }

    override fun subscribe(subscription: DocumentSyncStatusSubscription): DocumentSyncStatusWebService {
        subscriber = subscription
        execute()
        return this
    }

    fun execute() {
        ZSLogger.LOGD("DocumentSyncStatusWebService", "execute called ")
        // Only the first slot varies; the other two hold the literal string "null".
        val paramList = listOf(resource.rid(), "null", "null")
        requestParameters.action = 455
        requestParameters.valueAry = paramList
        val urlPath = requestParameters.getURL(resource.context())
        // In this branch onComplete runs on the caller's thread, inside subscribe, before
        // subscribe returns.
        if (urlPath == null) {
            ZSLogger.LOGD("DocumentSyncStatusWebService", "execute sync status url is null")
            val result = DocumentSyncWebServiceResult()
            result.result = -1
            subscriber!!.onComplete(result)
            return
        }
        request.setMethod(Request.MethodType.POST)
        request.setAsync(true)
        request.setUrl(urlPath)
        // Parameters are set after action and valueAry are assigned above, so the map reflects
        // both.
        request.setParameters(requestParameters.toMap())
        request.setCookie(requestParameters.getCookie())
        request.setOAuthId(requestParameters.getOAuthId())
        request.setListener(
            2,
            object : Request.OnCompleteListener {
                override fun onComplete(result: String?) {
                    ZSLogger.LOGD("doSyncCheck ", "response $result");
                    // A null or empty body is a failure with code -2, the same code used for a
                    // body that fails to parse.
                    if (result != null && result.isNotEmpty()) {
                        try {
                            val obj = JSONObject(result);
                            val serviceResult = DocumentSyncWebServiceResult()
                            // A missing key defaults to -1. For example, {"xaid":42} gives
                            // lastXaid 42, lastSavedId -1 and result 200.
                            val xaid = if (obj.has("xaid")) {
                                obj.getLong("xaid");
                            } else -1L;
                            serviceResult.lastXaid = xaid;
                            val lastSavedId = if (obj.has("lastSavedActionId")) {
                                obj.getLong("lastSavedActionId");
                            } else -1L;
                            serviceResult.lastSavedId = lastSavedId
                            serviceResult.result = 200
                            subscriber!!.onComplete(serviceResult)
                        } catch (e: Exception) {
                            ZSLogger.LOGD("DocumentSyncStatusWebService ", "error while parsing $e");
                            val serviceResult = DocumentSyncWebServiceResult()
                            serviceResult.result = -2
                            subscriber!!.onComplete(serviceResult)
                        }
                    } else {
                        val serviceResult = DocumentSyncWebServiceResult()
                        serviceResult.result = -2
                        subscriber!!.onComplete(serviceResult)
                    }
                }

            });

        request.setListener(
            6,
            object : Request.OnErrorListener {
                override fun onError(error: String?) {
                    val serviceResult = DocumentSyncWebServiceResult()
                    serviceResult.result = -1
                    subscriber!!.onComplete(serviceResult)
                }

            });
        request.setListener(
            9,
            object : Request.ExceptionCallback {
                override fun onException(e: Exception?) {
                    ZSLogger.LOGD("DocumentSyncStatusWebService", "execute $e")
                    val serviceResult = DocumentSyncWebServiceResult()
                    serviceResult.result = -2
                    subscriber!!.onComplete(serviceResult)
                }
            })
        request.send(zuid.toString())
    }

    /**
     * Both ids stay -1 unless a 200 reply carried the matching key; resultCode returns result.
     */
    class DocumentSyncWebServiceResult : ServiceResult() {
        var lastXaid: Long = -1;
        var lastSavedId: Long = -1;
        var result = 0;
        override val resultCode: Int get() {
            return result
        }
    }
    /**
     * Receives every outcome through onComplete, with the code in resultCode.
     */
    abstract class DocumentSyncStatusSubscription : Subscription<DocumentSyncWebServiceResult>()
}
