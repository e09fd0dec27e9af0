/*
 * Sends an asynchronous POST that reloads a workbook and reports the outcome to one subscriber.
 * Call create first to store the resource, then subscribe, which stores the subscriber and starts
 * the request at once. When the request completes, the raw response goes out through onNext. The
 * last executed action id is then copied into that workbook's grid-action response queue, and the
 * response is parsed for a model state. The same result object is then sent through onComplete.
 * Errors and exceptions produce a fresh result that goes straight to onComplete.
 */
package com.zoho.sheet.android.reader.service.web.docload

import android.content.Context
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.network.response.ResponseManager
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.model.ModelState
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger
import java.util.Arrays
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONException
import org.json.JSONObject

class ReloadWorkbookWebService @Inject constructor() : AbstractBaseService<ReloadWorkbookWebService.ReloadWorkbookSubscription>(),
    BaseService<ReloadWorkbookWebService.ReloadWorkbookServiceResource> {
    @Inject
    lateinit var request: Request<*>

    @Inject
    @Named
    lateinit var userZuid: StringBuffer

    @Inject
    lateinit var requestParameters: RequestParameters

    @Inject
    lateinit var responseManager: ResponseManager

    private lateinit var resource: ReloadWorkbookServiceResource

    /**
     * Configures the shared injected requestParameters and request, attaches three listeners, and
     * sends; each call issues a new request.
     */
    private fun reload() {
        val meta = resource.meta()
        val withRemovedSheets = true
        val hasExistingChat = true
        val loadSessionID = true

        // Eight positional values: two nulls, meta, rid, three flags as the strings "true", and
        // the literal string "null" rather than a null.
        val valueArray = Arrays.asList(null, null, meta, resource.rid(), hasExistingChat.toString(), withRemovedSheets.toString(),
            loadSessionID.toString(), "null")


        // action and valueAry must be assigned before getURL and toMap, which read them from the
        // same requestParameters object.
        requestParameters.action = 902
        requestParameters.valueAry = valueArray

        request.setMethod(Request.MethodType.POST)
        val url = requestParameters.getURL(resource.context())
        request.setUrl(url!!)
        request.setAsync(true)
        request.setParameters(requestParameters.toMap())
        request.setCookie(requestParameters.getCookie())
        request.setOAuthId(requestParameters.getOAuthId())

        request.setListener(2, object : Request.OnCompleteListener {
            override fun onComplete(result: String?) {
                ZSLogger.LOGD(TAG, "onComplete result = $result")
                // Code 1 marks the interim onNext emission; on success this same object is updated
                // to 200 and delivered again through onComplete.
                var rworbookResult = ReloadWorkbookServiceResult()
                rworbookResult.serviceResultCode = 1
                rworbookResult.response = result
                subscriber?.onNext(rworbookResult)
                // The manager is reset before this response is parsed below.
                responseManager.resetResponseManager()
                try {
                    val sceneObj = JSONObject(result)
                    // The id is read along the path key "23", then the rid key, then "3", then
                    // "93"; if any level is missing, the update is skipped without error.
                    val resourcesObj = if (sceneObj.has(Integer.toString(23))) sceneObj.getJSONObject(Integer.toString(23)) else null
                    val resourceObj = resourcesObj?.let { if (it.has(resource.rid())) it.getJSONObject(resource.rid()) else null }

                    if (resourceObj != null && resourceObj.has(Integer.toString(3))) {
                        val loadInfo = resourceObj.getJSONObject(Integer.toString(3))
                        if (loadInfo.has(Integer.toString(93))) {
                            val lastActionId = loadInfo.getInt(Integer.toString(93)).toLong()
                            // The queue is keyed by the workbook's remote zuid, falling back to
                            // rid when the workbook or its zuid is null.
                            UserDataContainer.getGridActions(resource.workbook()?.getRemoteZuid()?:resource.rid()).getResponseQueue().lastExecutedActionId= lastActionId
                        }
                    }
                    if (result != null) {
                        val parseResult = responseManager.parseResponse(response = result, skipUIUpdate = false, updateFaulty = false, parseSheetMetaAlone = false, fetchResponseData = null)
                        rworbookResult.modelState = parseResult.modelState
                    }
                    rworbookResult.serviceResultCode = 200
                    subscriber?.onComplete(rworbookResult)
                } catch (e: JSONException) {
                    ZSLogger.LOGD(TAG, "onComplete $e")
                    rworbookResult.exception = e
                    subscriber?.onComplete(rworbookResult)
                }
            }
        })

        request.setListener(6, object : Request.OnErrorListener {
            override fun onError(error: String?) {
                ZSLogger.LOGD(TAG, "onError ")
                // A fresh result keeps resultCode 0, so it carries no response or modelState.
                val errorResult = ReloadWorkbookServiceResult()
                errorResult.errorMsg = error
                subscriber?.onComplete(errorResult)
            }
        })
        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(e: Exception?) {
                ZSLogger.LOGD(TAG, "onException $e")
                val exceptionResult = ReloadWorkbookServiceResult()
                exceptionResult.exception = e
                subscriber?.onComplete(exceptionResult)
            }
        })
        request.send(userZuid.toString())
    }

    /**
     * resource is lateinit, so subscribe before create throws UninitializedPropertyAccessException
     * from reload.
     */
    override fun create(data: ReloadWorkbookServiceResource): ReloadWorkbookWebService {
        this.resource = data
        return this
    }

    override fun subscribe(subscription: ReloadWorkbookSubscription): ReloadWorkbookWebService {
        subscriber = subscription
        reload()
        return this
    }

    abstract class ReloadWorkbookSubscription: AbstractBaseService.Subscription<ReloadWorkbookServiceResult>() {

    }

    abstract class ReloadWorkbookServiceResource: AbstractBaseService.ServiceResource() {
        abstract fun context(): Context?
        abstract fun rid(): String?
        abstract fun meta(): String?
        abstract fun workbook(): Workbook?
    }

    class ReloadWorkbookServiceResult: AbstractBaseService.ServiceResult() {
        var response: String? = null
        var exception: Exception? = null
        var errorMsg: String? = null
        var modelState: ModelState? = null
        var serviceResultCode: Int = 0

        /**
         * Yields 0 for error and exception results, 1 for the interim emission or a JSON failure,
         * and 200 after a full parse.
         */
        override val resultCode: Int get() {
            return serviceResultCode;
        }
    }
    companion object {
        private const val TAG = "ReloadWorkbookWebService"
    }
}
