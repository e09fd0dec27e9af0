/*
 * Opens a remote workbook over HTTP and reports the outcome to one subscriber through a single
 * reused result object. A caller calls create with a resource that supplies the doc id, workbook
 * and zuid, then subscribe, which stores the subscriber and starts execute. execute builds an
 * asynchronous GET request, registers callbacks for completion, error, exception, error message
 * and timeout, and sends the request signed in or anonymously. A completed response goes through
 * parseRid, which writes the resource id into the shared resourceId buffer, and then through
 * onResponseReceived, which sets up the workbook, registers it in ZSheetContainer and parses the
 * response.
 */
package com.zoho.sheet.android.reader.service.web.docload

import android.content.Context

import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.network.response.ResponseHandler
import com.zoho.sheet.android.network.response.ResponseManager
import com.zoho.sheet.android.reader.data.ZSheetContainer
import com.zoho.sheet.android.reader.model.ModelState
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger

import java.sql.Timestamp

import javax.inject.Inject
import javax.inject.Named

import kotlin.jvm.JvmField

import org.json.JSONException
import org.json.JSONObject

class LoadRemoteWorkbookWebService
@Inject constructor() :
        AbstractBaseService<LoadRemoteWorkbookWebService.LoadRemoteWorkbookSubscription>(),
        BaseService<LoadRemoteWorkbookWebService.RemoteWorkbookWebServiceResource> {

    // Inputs read lazily, during execute and again inside the response callbacks, so the object
    // must stay valid until the request finishes; zuid is passed to both the URL builder and the
    // sign-in checks.
    abstract class RemoteWorkbookWebServiceResource : AbstractBaseService.ServiceResource(){

      abstract fun docId():String
      abstract fun workbook():Workbook
      abstract fun context():Context?
      abstract fun zuid():String?
      abstract fun documentType():String?

    }

    // Every outcome path casts subscriber to this type before calling onComplete, so a subscriber
    // of another type would fail there with a ClassCastException.
    abstract class LoadRemoteWorkbookSubscription : AbstractBaseService.Subscription<RemoteWorkbookWebServiceResult>(){

        abstract override fun onComplete(serviceResult: RemoteWorkbookWebServiceResult)

    }

    // resCode is 200 for a parsed response or a server error response, -1 for an empty body, a
    // missing or unparsable rid, an error, an error message or a timeout, and -2 for exceptions.
    class RemoteWorkbookWebServiceResult : AbstractBaseService.ServiceResult(){

        var resCode : Int = 0
        @JvmField
        var exception : java.lang.Exception? = null
        @JvmField
        var onError : String? = null
        @JvmField
        var onErrorMsgReceived : String? = null
        @JvmField
        var afterParsingError : String? = null

        override val resultCode: Int get() {
           return resCode
        }

    }

    @Inject
    lateinit var request : Request<*>
    lateinit var serviceResource : RemoteWorkbookWebServiceResource

    // The parsed rid replaces this buffer's contents in place, so any holder of the same injected
    // StringBuffer sees the new id.
    @Inject
    @Named
    lateinit var resourceId : StringBuffer
    @Inject
    lateinit var responseHandler : ResponseManager
    // One result object is reused by every callback; fields set by an earlier callback are
    // cleared only when a load succeeds.
    var serviceResult = RemoteWorkbookWebServiceResult()
    @Inject
    lateinit var context : Context
    @Inject
    @Named
    lateinit var userZuid : StringBuffer

    private fun execute(){
        // Set before sending; onResponseReceived sets it again from isScratchDocument, which this
        // class always passes as true.
        serviceResource.workbook().setRemoteMode(true)
        val apiConnector = IAMOAuthController.getInstance()
        val remoteWorkbookUrl = ReaderNetworkUtil.getRemoteWorkbookUrl(context,serviceResource.docId(),serviceResource.zuid())
        ZSLogger.LOGD("LoadRemoteWorkbookTask ","remoteBook >>>>"+remoteWorkbookUrl)

        // Only the analytics event name depends on the URL; whether the request is authenticated
        // is decided separately at the end from the sign-in state.
        if(remoteWorkbookUrl.contains("remoteview") || remoteWorkbookUrl.contains("officeapi"))
            JanalyticsEventUtil.addEvent("UNAUTH_REMOTE_OPEN", "zsandroid_remotedoc")
        else
            JanalyticsEventUtil.addEvent("AUTH_REMOTE_OPEN", "zsandroid_remotedoc")

        request.setMethod(Request.MethodType.GET)
        request.setUrl(remoteWorkbookUrl)
        // Asynchronous, so subscribe returns before any callback runs and results arrive on
        // whatever thread the listeners are called from.
        request.setAsync(true)
        request.setParameters(null)
        request.setListener(2, object : Request.OnCompleteListener{
            override fun onComplete(result: String?) {

                ZSLogger.LOGD("LoadRemoteWorkbookWebService","onComplete $result ${result?.isEmpty()}")
                // The success event is logged on any completion, including an empty body, before
                // the body is checked.
                if(remoteWorkbookUrl.contains("remoteview") || remoteWorkbookUrl.contains("officeapi"))
                    JanalyticsEventUtil.addEvent("UNAUTH_REMOTE_OPEN_SUCCESS", "zsandroid_remotedoc")
                else
                    JanalyticsEventUtil.addEvent("AUTH_REMOTE_OPEN_SUCCESS", "zsandroid_remotedoc")

                try {
                    // Both null and an empty string are reported as "empty response" with -1.
                    if (result != null && result.length > 0) {
                        val rid = parseRid(result)
                        // Null when the JSON has no "23" key; in that case the workbook is never
                        // registered or parsed.
                        if (rid == null) {
                            serviceResult.resCode = -1
                            serviceResult.onError = "error on parsing rid"
                            (subscriber as LoadRemoteWorkbookSubscription).onComplete(serviceResult)
                            return
                        }
                        // Clearing and appending keeps the same buffer object rather than
                        // replacing it, which is what shares the rid with other holders.
                        resourceId.delete(0, resourceId.length)
                        resourceId.append(rid)
                        onResponseReceived(serviceResource.docId(),rid,result,true)
                    } else {
                        serviceResult.resCode = -1
                        serviceResult.onError = "empty response"
                        (subscriber as LoadRemoteWorkbookSubscription).onComplete(serviceResult)
                    }
                } catch (e: JSONException) {
                    // A body that is not a JSON object ends here and is reported with the same
                    // message as a missing rid.
                    serviceResult.resCode = -1
                    serviceResult.onError = "error on parsing rid"
                    (subscriber as LoadRemoteWorkbookSubscription).onComplete(serviceResult)
                    ZSLogger.LOGD("DocLoadView", "run " + e)
                }
            }

    })
        request.setListener(6, object : Request.OnErrorListener{
            override fun onError(error: String?) {
                var eventProperty = HashMap<String,String>()
                eventProperty["RID"] = serviceResource.docId()
                eventProperty["TIMESTAMP"] = Timestamp(System.currentTimeMillis()).toString()
                // A null error is stored in the analytics map as an empty string, because the map
                // holds non-null values only.
                eventProperty["ERROR_CODE"] = error ?: ""
                JanalyticsEventUtil.addEvent("DOCUMENT_LOAD_ERROR","zsandroid_doclisting",eventProperty)
                serviceResult.resCode = -1
                serviceResult.onError = error
                (subscriber as LoadRemoteWorkbookSubscription).onComplete(serviceResult)
            }

        })
        request.setListener(9, object : Request.ExceptionCallback{
            override fun onException(exception: Exception?) {
                ZSLogger.LOGD("LoadRemoteWorkbookWebService","onException $exception")
                var eventProperty = HashMap<String,String>()
                eventProperty["RID"] = serviceResource.docId()
                eventProperty["TIMESTAMP"] = Timestamp(System.currentTimeMillis()).toString()
                eventProperty["EXCEPTION"] = exception.toString()
                JanalyticsEventUtil.addEvent("DOCUMENT_LOAD_ERROR","zsandroid_doclisting",eventProperty)
                serviceResult.exception = exception
                // -2 marks failures thrown by the request itself, as opposed to the -1 failures
                // the server or the parser reports.
                serviceResult.resCode = -2
                (subscriber as LoadRemoteWorkbookSubscription).onComplete(serviceResult)
            }

        })
        request.setListener(10, object : Request.ErrorMessageListener{
            override fun onErrorMessageReceived(errorMsg: String?) {
                ZSLogger.LOGD("LoadRemoteWorkbookWebService","onErrorMessageReceived $errorMsg")
                // Only onErrorMsgReceived is set; onError keeps whatever an earlier callback left
                // in it.
                serviceResult.onErrorMsgReceived = errorMsg
                serviceResult.resCode = -1
                (subscriber as LoadRemoteWorkbookSubscription).onComplete(serviceResult)
            }

        })
        request.setListener(8, object : Request.OnTimeoutListener{
            override fun onTimeout() {
                var eventProperty = HashMap<String,String>()
                eventProperty.put("RID",serviceResource.docId())
                JanalyticsEventUtil.addEvent("LOAD_WORKBOOK_TIME_OUT","zsandroid_doclisting",eventProperty)
                serviceResult.resCode = -1
                // Cleared so that a timeout reaches the subscriber as -1 with no error text.
                serviceResult.onError = null
                (subscriber as LoadRemoteWorkbookSubscription).onComplete(serviceResult)
            }

        })
        // The same zuid check also picks AUTH_REMOTE or REMOTE access in onResponseReceived.
        if(apiConnector.isUserSignedIn(serviceResource.zuid())){
            request.send(serviceResource.zuid())
        }else
            request.sendUnAuthenticatedRequest()
    }

    // Returns the string stored under key "25", or null if it is absent; a body that is not a JSON
    // object throws JSONException.
    private fun getResponseKey(response: String):String?{
        val jsonObject = JSONObject(response)
        if(jsonObject.has(Integer.toString(25)))
            return jsonObject.getString(Integer.toString(25))
        return null
    }
    // Every path ends in exactly one onComplete call, because each early exit returns right after
    // calling it and any exception is caught below.
    internal fun onResponseReceived(docId:String, rid: String?, result: String, isScratchDocument:Boolean){
        var modelState: ModelState? = null
        try {
            val responseKey = getResponseKey(result)
            val workbook=serviceResource.workbook()
            workbook.enableClientFirstOperation(true)
            workbook.setDocId(docId)
            if(responseKey != null)
                workbook.setResponseKey(responseKey)
            workbook.setRemoteMode(isScratchDocument)
            workbook.setIsOpen(true)
            // A task registered under the doc id is moved to the rid: it is added under the new
            // key before the old entry is removed, so later lookups by rid find it.
            val taskId = ZSheetContainer.getTaskId(docId)
            if(taskId!=null) {
                ZSheetContainer.addTask(rid, taskId)
                ZSheetContainer.removeTask(docId)
            }
            // Registered under the rid before parsing, so the workbook is in the container even if
            // parsing later fails.
            ZSheetContainer.addWorkbook(rid, workbook)
            modelState = responseHandler.parseResponse(workbook, result, true,false,false).modelState
            if(modelState?.getUserZuid() != null) {
                modelState.isUserZuidModified()
            }

            // This check runs after parsing, so the access type is set on the workbook even when
            // the response turns out to be an error.
            if (IAMOAuthController.getInstance().isUserSignedIn(serviceResource.zuid()))
                workbook.setAccessType(ZSheetConstants.AUTH_REMOTE)
            else
                workbook.setAccessType(ZSheetConstants.REMOTE)
            // An error response yields a single onComplete with 200 and the raw result in
            // afterParsingError, which the load screen shows as an error.
            if (ResponseHandler.isErrorResponse(JSONObject(result))) {
                serviceResult.resCode = 200
                serviceResult.afterParsingError=result
                (subscriber as LoadRemoteWorkbookSubscription).onComplete(serviceResult)
                return
            }
            // A parse failure recorded in the model state is not thrown; it is reported as -2 with
            // that exception.
            if(modelState?.parsingException() != null){
                serviceResult.resCode = -2
                serviceResult.exception = modelState?.parsingException()
            } else {
                serviceResult.resCode = 200
                serviceResult.exception = null
                serviceResult.onError = null
                serviceResult.onErrorMsgReceived = null
                serviceResult.afterParsingError = null
            }
            (subscriber as LoadRemoteWorkbookSubscription).onComplete(serviceResult)
        }catch (e:Exception) {
            ZSLogger.LOGD("LoadRemoteWorkbookWebService","onResponseReceived $e")
            serviceResult.resCode = -2
            serviceResult.exception = e
            (subscriber as LoadRemoteWorkbookSubscription).onComplete(serviceResult)
        }
    }

    // Returns the first key of the object stored under "23"; for example, {"23":{"r1":{}}} gives
    // "r1".
    internal fun parseRid(response:String): String? {
        val json = JSONObject(response)
        if (json.has(Integer.toString(23))) {
            val userInfo = json.getJSONObject(Integer.toString(23))
            return userInfo.keys().next()
        }
        return null
    }

    // Stores the subscriber before execute so the callbacks have a target; create must be called
    // first, or execute touches an uninitialized serviceResource.
    override fun subscribe(subscription: LoadRemoteWorkbookSubscription): LoadRemoteWorkbookWebService {
       this.subscriber = subscription
       execute()
       return this
    }

    // Only stores the resource; nothing is sent until subscribe is called.
    override fun create(data: RemoteWorkbookWebServiceResource): LoadRemoteWorkbookWebService {
        this.serviceResource = data
        return this
    }
}
