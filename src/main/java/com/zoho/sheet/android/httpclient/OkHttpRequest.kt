/*
 * Builds one HTTP request on OkHttp, sends it with or without an OAuth token, and reports the
 * outcome to listeners the caller registers by number. A send call first picks an OkHttpClient
 * keyed by the document id found in the url or params. It then either uses the token it was given,
 * fetches one from IAMOAuthController, or falls back to sendUnAuthenticatedRequest when the user
 * is not signed in. The built okhttp3.Request is kept so that retries can make a new Call from it.
 * Responses with 200, 201 or 204 go to the completion listeners, and every other status goes
 * through handleError. statusValue records which kind of callback fired last, using the same
 * numbers that setListener takes.
 */
package com.zoho.sheet.android.httpclient

import format.CellFormat

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.zoho.sheet.android.analytics.ZSAppLog
import com.zoho.sheet.android.httpclient.Request.ErrorMessageListener
import com.zoho.sheet.android.httpclient.Request.ErrorResponseListener
import com.zoho.sheet.android.httpclient.Request.MethodType
import com.zoho.sheet.android.httpclient.Request.OnCompleteRawResponseListener
import com.zoho.sheet.android.httpclient.Request.OnTimeoutListener
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.reader.base.IAMErrorEvent
import com.zoho.sheet.android.reader.base.ReOpenDocEvent
import com.zoho.sheet.android.uievent.ZSUIEvent
import com.zoho.sheet.android.utils.AppticsUtilReader
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.zscomponents.base.UiChannel

import java.io.IOException
import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

/**
 * X is the type of the caller's own value carried with the request through setCustomProperty and
 * getCustomProperty. Listeners, url, method, body and headers are all set before send, and the
 * instance keeps that state across its retries.
 */
class OkHttpRequest<X> : Request<X> {

    /**
     * Becomes true the first time the 999 path clears a cookie jar. Later 999 failures that have
     * used up their retries then take the reopen-document path instead of clearing cookies again.
     */
    var cookieCleared : Boolean = false
    /**
     * Set in the 999 reopen path when params has proxyURL equal to cookbook. It stops that path
     * from running again and makes onError receive "9991" instead of "999".
     */
    var maxFailureReached : Boolean = false
    class AuthorizationError(val zuid: String?) : ZSUIEvent() {}
    /**
     * Stores the context in the companion's shared field, so the last injection or setContext call
     * decides the context for every instance. The two explicit constructors below leave it
     * unchanged.
     */
    @Inject constructor(c: Context?){
        context = c
    }

    /**
     * Caps the resends for 408 and 999, compared against requestCounter, which starts at 0. With
     * the default 3, counters 0, 1 and 2 each trigger a resend, so a request can be sent four
     * times before the error listeners run.
     */
    private var max_retry : Int = 3
    private var url: String? = null
    /**
     * When non-empty, it is sent as the Accept header. It is added with addHeader, so an Accept
     * entry already in headermap is sent as well rather than replaced.
     */
    var typeString : String? = null
    /**
     * Any non-null value, even an empty one, suppresses the Authorization header on the token
     * path. The value is only sent as a Cookie header when it is non-empty.
     */
    private var cookie: String? = null
    private var method: MethodType? = null
    /**
     * Selects enQueue with callback (true) or the blocking doExecute (false) once the request is
     * built.
     */
    private var async: Boolean = false
    /**
     * Holds the body text of the last successful response. The async path rewrites this buffer in
     * place, while doExecute replaces it with the object returned by Util.getStringFromResponse.
     */
    var responseBuffer = StringBuffer()
    /**
     * Holds the text of the last error callback. Each setErrorBuffer call replaces the content, so
     * when both onError and errorMessageListener fire, the buffer ends up holding
     * response.message.
     */
    var errorBuffer = StringBuffer()
    /**
     * Starts as true, so every request carries a no-cache CacheControl unless a caller assigns
     * false to this field directly.
     */
    var skipCache: Boolean = true
    var exceptionObj: Exception? = null
    /**
     * Used as query parameters for GET and as the form body for the other methods when jsonParams
     * is null. Its rid or docId entry also selects the client and the id written to logs.
     */
    var params: Map<String, String>? = null
    /**
     * When non-null, this object is serialized as the JSON body for POST, PATCH and DELETE instead
     * of the form body from params. GET ignores it.
     */
    var jsonParams: JSONObject? = null
    private var oauthId : String? =  null
    var customPropertyObj: X? = null
    /**
     * Holds the setListener number of the last listener that fired: 1 onProcess, 2 onComplete, 3
     * onAfterComplete, 4 onDisconnect, 5 onServerError, 6 onError, 7 raw response, 8 onTimeout, 9
     * exception, 10 error message. It is set only when that listener is registered; onBeforeSend
     * never sets it.
     */
    var statusValue: Int = 0
    /**
     * Holds the HTTP code of the last response received. It stays 0 until a response arrives, and
     * failures that reach onFailure leave it unchanged.
     */
    override var statusCode: Int = 0
        private set
    /**
     * The last built request. The 999 resend and retry() create a new Call from it, so it must
     * have been built by an earlier send.
     */
    private var request: okhttp3.Request? = null
    protected var call: Call? = null
        private set

    private val headermap = HashMap<String, String>()

    /**
     * Each listener below is assigned through setListener by its number. A null listener is
     * skipped wherever it would fire; some of those skips write a CALLBACK_MISS log line.
     */
    private var onBeforeSendListener: Request.OnBeforeSendListener? = null
    private var onProcessListener: Request.OnProcessListener? = null
    private var onCompleteListener: Request.OnCompleteListener? = null
    private var onAfterCompleteListener: Request.OnAfterCompleteListener? = null
    private var onDisconnectListener: Request.OnDisconnectListener? = null
    private var onServerErrorListener: Request.OnServerErrorListener? = null
    private var onErrorListener: Request.OnErrorListener? = null
    private var onCompleteRawResponseListener: OnCompleteRawResponseListener? = null
    private var onTimeoutListener: OnTimeoutListener? = null
    private var exceptionCallback: Request.ExceptionCallback? = null
    private var errorMessageListener: ErrorMessageListener? = null
    private var errorResponseListener: ErrorResponseListener? = null
    /**
     * Set by buildRequest on each send. It feeds the signed-in checks, the 401 handling and the
     * formatted user id in every log entry.
     */
    internal var zuid: String? = null

    /**
     * Chosen per resource id by buildClient. The 999 path may replace it with a fresh client after
     * clearing that client's cookies.
     */
    private var client: OkHttpClient? = null


    /**
     * Counts resends made for 408 and 999 responses. Only retry() resets it, to 0, which restores
     * the full resend budget.
     */
    private var requestCounter: Int = 0

    /**
     * tokenFetchEndTime stays 0 unless onTokenFetchComplete ran. Log lines add the token fetch
     * time only when it is non-zero, so unauthenticated sends never show it.
     */
    private var tokenFetchStartTime : Long = 0
    private var tokenFetchEndTime : Long = 0
    /**
     * Set right before execute or enqueue. It is passed to AppticsUtilReader.computeNetworkSpeed
     * when the response or failure arrives.
     */
    private var requestStartTime : Long = 0

    /**
     * The key for NetworkClient is the doc query value when url contains "?doc=", else the rid
     * param, else the docId param. For example, a url ending "?doc=abc" selects the client for
     * "abc". When no key is found and client is still unset, the client for a null key is used; an
     * earlier client is otherwise kept.
     */
    private fun buildClient() {
        if (url != null && url!!.contains("?doc=")) {
            val urlBuild = Util.getHttpUrl(url, params)
            client = NetworkClient.getOkHttpClient(context, urlBuild!!.queryParameter("doc"))
        } else {
            if (params != null) {
                if (params!!.containsKey("rid")) {
                    client = NetworkClient.getOkHttpClient(context, params!!["rid"])
                } else if (params!!.containsKey("docId")) {
                    client = NetworkClient.getOkHttpClient(context, params!!["docId"])
                }
            }
        }

        if (client == null) {
            client = NetworkClient.getOkHttpClient(context, null)
        }
    }


    /**
     * A token passed in skips the fetch, and the request is built and sent on the caller's thread.
     * Without one, getToken calls authenticatedRequestBuilder later. A user who is not signed in
     * gets sendUnAuthenticatedRequest.
     */
    private fun buildRequest(zuid: String?, iamOAuthToken: String?) {
        tokenFetchStartTime = System.currentTimeMillis()
        this.zuid = zuid
        if (IAMOAuthController.getInstance().isUserSignedIn(this.zuid)) {
            if (iamOAuthToken != null) {
                onTokenFetchComplete(iamOAuthToken)
            } else {
                IAMOAuthController.getInstance().getToken(zuid, authenticatedRequestBuilder)
            }
        } else sendUnAuthenticatedRequest()
    }

    /**
     * Bridges IAMOAuthController's token callbacks to this request. A fetched token goes to
     * onTokenFetchComplete on whatever thread the callback uses.
     */
    private val authenticatedRequestBuilder = object : IAMTokenFetchCallback() {
        override fun onTokenFetchComplete(iamToken: String?, expiresIn: Long) {
            super.onTokenFetchComplete(iamToken, expiresIn)
            this@OkHttpRequest.onTokenFetchComplete(iamToken)

        }

        // On a failed token fetch, none of this request's listeners is notified. Instead, an
        // analytics event and an IAMErrorEvent are issued on the main thread; the error fields are
        // filled only when iamErrorCodes is non-empty, and a null trace is sent as an empty
        // string.
        override fun onTokenFetchFailed(iamErrorCodes: String?, iamErrorTrace: String?) {
            super.onTokenFetchFailed(iamErrorCodes, iamErrorTrace)
            Handler(Looper.getMainLooper()).post {
                val errorMap = HashMap<String, String>()
                if (iamErrorCodes != null && iamErrorCodes.isNotEmpty()) {
                    errorMap["error_message"] = iamErrorCodes
                    errorMap["error_trace"] = iamErrorTrace ?: ""
                }
                JanalyticsEventUtil.addEvent(
                        "GET_IAM_TOKEN_FAILED",
                        "zsandroid_error",
                        errorMap
                )

                val iamErrorEvent = IAMErrorEvent()
                iamErrorEvent.errorCode = iamErrorCodes
                UiChannel.postEvent(iamErrorEvent)
            }
        }
    }

    /**
     * Returns true only when url contains one of the two external publish domains and also a
     * publish path or publish url. In that case onTokenFetchComplete leaves out the Authorization
     * header.
     */
    private fun checkForExternalPublish(url: String?): Boolean {
        var checkForExternalPublish = false
        if (url != null && url.isNotEmpty() &&
                (url.contains(ZSheetConstants.LOCAL_EXTERNAL_PUBLISH_DOMAIN) || url.contains(ZSheetConstants.IDC_EXTERNAL_PUBLISH_DOMAIN)) && (url.contains(ZSheetConstants.PUBLISH_URL_PATH) || url.contains(ZSheetConstants.PUBLISH_URL))) {
            checkForExternalPublish = true
        } else {
            checkForExternalPublish = false
        }
        return checkForExternalPublish
    }

    /**
     * Header setters store into headermap, which every build path copies into the request. The
     * fluent ones return this so calls can be chained before send.
     */
    override fun addFileScopeHeader(): Request<*> {
        headermap.put("oauth-scope", "files")
        return this
    }

    /**
     * A null key throws through the !! operator. A null value is stored as an empty string, and a
     * repeated key keeps only the last value.
     */
    override fun addHeader(key: String?, value: String?) {
        headermap.put(key!!, value ?: "")
    }

    /**
     * Null or empty values are skipped, so no empty Referer header is ever added.
     */
    override fun addReferrerHeader(value: String?): Request<*> {
        if(!TextUtils.isEmpty(value))
            headermap.put("Referer", value!!)
        return this
    }

    override fun addZohoPcHeader(): Request<*> {
        headermap.put("oauth-service", "ZohoPC")
        return this
    }

    /**
     * Affects only the Call made by the latest send. Before any send call is null and nothing
     * happens; in async mode OkHttp then reports the cancellation to callback.onFailure.
     */
    override fun cancel() {
        call?.cancel()
    }

    /**
     * Throws if setCustomProperty was never called, because of the !! on a null field.
     */
    override fun getCustomProperty(): X {
        return customPropertyObj!!
    }

    override fun setCustomProperty(property: X) {
        customPropertyObj = property
    }

    override fun getErrorMessage(): String {

        return errorBuffer.toString()
    }

    override fun getException(): Exception? {
        return exceptionObj
    }

    /**
     * Caches the MDM header map per instance on the first call. When the companion lookup returns
     * null, the cache stays null and the lookup repeats on the next call; this method then returns
     * an empty map.
     */
    private fun getMDMHeader(): Map<String, String> {
        if(mdmHeaders == null) {
            mdmHeaders = getMDMHeader(zuid)
        }
        return mdmHeaders ?: mapOf()
    }

    override fun getResponseString(): String {
        return responseBuffer.toString()
    }

    /**
     * The SupervisorJob keeps one failed child from cancelling later ones. Having no dispatcher,
     * launched work runs on Dispatchers.Default, away from the thread that handled the 401.
     */
    val coroutineScope = CoroutineScope(SupervisorJob())

    // Resource id of the request, for error tracking and logging
    private fun handleErrorTask(sdk: IAMOAuthController, request: WeakReference<OkHttpRequest<X>>, errorHandled: BooleanArray) {
        // Holds only a weak reference to the request. If the request has already been collected,
        // HandleErrorCheck is skipped; otherwise it gets the controller, the request and the
        // shared handled flag from the 401 branch.
        request.get()?.let { HandleErrorCheck(sdk, it, errorHandled)() }
    }

    /**
     * Uses the same lookup order as buildClient but only returns the id for log entries. url must
     * be non-null here, because it is read with !!.
     */
    private fun getResId(): String? {
        if (url!!.contains("?doc=")) {
            val urlBuild = Util.getHttpUrl(url, params)
            return urlBuild!!.queryParameter("doc")
        } else {
            if (params != null) {
                if (params!!.containsKey("rid")) {
                    return params!!["rid"]
                } else if (params!!.containsKey("docId")) {
                    return params!!["docId"]
                }
            }
        }
        return null
    }

    /**
     * OkHttp calls this on its own worker thread, so every listener reached from here runs off the
     * main thread.
     */
    var callback : Callback = object : Callback {
        // Network errors, timeouts and cancellation arrive here as IOException and reach only
        // exceptionCallback, with status 9. onTimeoutListener is not involved, and without
        // exceptionCallback the failure is only logged.
        override fun onFailure(call: Call, e: IOException) {
            AppticsUtilReader.computeNetworkSpeed(context, requestStartTime)
            log("Asynchronous callback failure")
            if (exceptionCallback != null){
                statusValue = 9
                exceptionObj = e
                exceptionCallback!!.onException(e)
                // Token time divides by a Double, so 1500 ms logs as 1.5s. The error logs further
                // down divide Long values, so 1500 ms logs there as 1s.
                ZSAppLog.writeIntoFile("ON_EXCEPTION : " + e.message + " " + if (tokenFetchEndTime != 0.toLong()) " \nTime taken for Token Fetch : ${(tokenFetchEndTime - tokenFetchStartTime) / 1000.toDouble()}s" else "", getResId(), null, CellFormat.formatZuid(zuid), AppticsUtilReader.networkSpeed)
            } else {
                log("onFailure no exceptionCallback  >>CALLBACK_MISS");
            }
        }

        // On success, a registered raw listener takes precedence over onComplete and
        // onAfterComplete, which then do not fire. The response is closed right after the raw
        // listener returns, so it must read the body before returning.
        override fun onResponse(call: Call, response: Response) {
            AppticsUtilReader.computeNetworkSpeed(context, requestStartTime)
            val status: Int = response.code
            setResponseStatusCode(status)
            log("$TAG onResponse: " + response.code + " " + url)
            if (status == 200 || status == 201 || status == 204) {
                log("Triggering onCompleteRaw")
                if (onCompleteRawResponseListener != null) {
                    statusValue = 7
                    onCompleteRawResponseListener!!.onResponse(response)
                } else {
                    if (onCompleteListener == null) {
                        log("onResponse no onCompleteListener  >>CALLBACK_MISS");
                    } else {
                        try {
                            statusValue = 2
                            // A null body becomes the text "null" through toString(), so
                            // onComplete then receives "null" rather than an empty string.
                            setResponseBuffer(response.body?.string().toString())
                            onCompleteListener!!.onComplete(getResponseString())
                            log("Triggering onComplete $responseBuffer")
                        } catch (e: Exception) {
                            log("onResponse: " + e.message)
                            if (exceptionCallback != null){
                                statusValue = 9
                                exceptionObj = e
                                exceptionCallback!!.onException(e)
                                ZSAppLog.writeIntoFile("ON_EXCEPTION : " + e.message + " " + if (tokenFetchEndTime != 0.toLong()) " \nTime taken for Token Fetch : ${(tokenFetchEndTime - tokenFetchStartTime).toDouble() / 1000}s" else "", getResId(), null, CellFormat.formatZuid(zuid), AppticsUtilReader.networkSpeed)
                            }
                        }
                        if (onAfterCompleteListener != null) {
                            statusValue = 3
                            onAfterCompleteListener!!.onAfterComplete()
                        }
                    }
                }
                response.close()
            }
            else {
                // handleError returns true for every status it lists, so this fallback runs only
                // for unlisted codes such as 301 or 429. onError then gets a message like "429
                // Error could not be handled by handleError <SendAsync>", and errorMessageListener
                // overwrites the buffer with response.message.
                val handled = handleError(status,response)
                response.close()
                if (!handled) {
                    response.body?.close()
                    if (onErrorListener != null) {
                        statusValue = 6
                        val mes = ("$status Error could not be handled by handleError <SendAsync>")
                        setErrorBuffer(mes)
                        onErrorListener!!.onError(mes)
                        ZSAppLog.writeIntoFile("ON_ERROR : ${status} ${ if (tokenFetchEndTime != 0.toLong()) " \nTime taken for Token Fetch : ${(tokenFetchEndTime - tokenFetchStartTime) / 1000}s" else ""}", getResId(), null, CellFormat.formatZuid(zuid), AppticsUtilReader.networkSpeed)
                    }
                    if (errorMessageListener != null) {
                        statusValue = 10
                        setErrorBuffer(response.message)
                        errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                        ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status + " " +  if (tokenFetchEndTime != 0.toLong()) " \nTime taken for Token Fetch : ${(tokenFetchEndTime - tokenFetchStartTime) / 1000}s" else "", getResId(), null, CellFormat.formatZuid(zuid), AppticsUtilReader.networkSpeed)
                    }
                }
            }
        }
    }

    /**
     * Fires onBeforeSend and then onProcess on the caller's thread before the network call starts.
     * It returns immediately; results arrive later through the callback passed in.
     */
    private fun enQueue(asyncHttpResponseCallback: okhttp3.Callback) {
        log("Triggering onBeforeSend")
        if (onBeforeSendListener == null) log("onBeforeSend empty")
        else onBeforeSendListener!!.onBeforeSend()
        log("Triggering OnProcess")
        if (onProcessListener == null) log("OnProcess empty")
        else {
            statusValue = 1
            onProcessListener!!.onProcess()
        }
        requestStartTime = System.currentTimeMillis()
        call!!.enqueue(asyncHttpResponseCallback)
    }

    /**
     * Blocks the calling thread until the response arrives, so it cannot run on Android's main
     * thread. An IOException from execute propagates to the catch in the method that called it,
     * which reports it to exceptionCallback.
     */
    private fun doExecute(call: Call) {
        log("Triggering onBeforeSend")
        if (onBeforeSendListener == null) log("onBeforeSend empty")
        else onBeforeSendListener!!.onBeforeSend()
        log("Triggering OnProcess")
        if (onProcessListener == null) log("OnProcess empty")
        else {
            statusValue = 1
            onProcessListener!!.onProcess()
        }
        requestStartTime = System.currentTimeMillis()
        val response = call.execute()
        AppticsUtilReader.computeNetworkSpeed(context, requestStartTime)
        val status = response.code
        setResponseStatusCode(status)
        // 200, 201 and 204 count as success here. Any other code goes through handleError.
        if (status == 200 || status == 201 || status == 204) {
            // This path has no raw-response listener. The body is read only when
            // onCompleteListener is registered, and onAfterComplete fires only in that same case.
            log("Triggering onComplete")
            if (onCompleteListener == null) {
                log("OnComplete empty")
            } else {
                statusValue = 2
                // Replaces the buffer object itself, unlike setResponseBuffer, which the async
                // path uses to rewrite the existing buffer.
                responseBuffer = Util.getStringFromResponse(response)
                onCompleteListener!!.onComplete(getResponseString())
                if (onAfterCompleteListener != null) {
                    statusValue = 3
                    onAfterCompleteListener!!.onAfterComplete()
                }
            }
        } else {
            // Unlisted codes get the fallback message "<status> Could not handle error <Send
            // Sync>". As in the async path, errorMessageListener then overwrites it with
            // response.message.
            if (!handleError(status,response)) {
                if (onErrorListener != null) {
                    statusValue = 6
                    val mes = ("$status Could not handle error <Send Sync>")
                    setErrorBuffer(mes)
                    onErrorListener!!.onError(mes)
                    ZSAppLog.writeIntoFile("ON_ERROR : ${status} ${ if (tokenFetchEndTime != 0.toLong()) " \nTime taken for Token Fetch : ${(tokenFetchEndTime - tokenFetchStartTime) / 1000}s" else ""}", getResId(), null, CellFormat.formatZuid(zuid), AppticsUtilReader.networkSpeed)
                }
                if (errorMessageListener != null) {
                    statusValue = 10
                    setErrorBuffer(response.message)
                    errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                    ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status + " " +  if (tokenFetchEndTime != 0.toLong()) " \nTime taken for Token Fetch : ${(tokenFetchEndTime - tokenFetchStartTime) / 1000}s" else "", getResId(), null, CellFormat.formatZuid(zuid), AppticsUtilReader.networkSpeed)
                }
            }
        }
        // Closes the response on every branch. This runs after the listeners and any nested resend
        // made from handleError have returned.
        response.close()
    }

    /**
     * First records a REQUEST_ERROR analytics event with status, message, url and params. Null and
     * empty values get distinct markers, and a whitespace-only url counts as empty. Each listed
     * status group then notifies onError with a group label such as "402-404", followed by
     * errorMessageListener with response.message.
     */
    private fun handleError(status: Int, response: Response): Boolean {
        // Request details for error reporting; null and empty values are reported apart
        val map = HashMap<String, String>()
        map["STATUS_CODE"] = status.toString()
        if (response.message != null) {
            if (response.message!!.isEmpty()) {
                map["MESSAGE"] = "empty message"
            } else {
                map["MESSAGE"] = response.message.toString()
            }
        } else {
            map["MESSAGE"] = "null"
        }
        if (url != null) {
            if (url != null && url!!.trim().isEmpty()) {
                map["URL"] = "empty"
            } else {
                map["URL"] = java.lang.String.valueOf(url)
            }
        } else {
            map["URL"] = "null"
        }
        if (params != null) {
            if (params!!.isEmpty()) {
                map["PARAMS"] = "empty map"
            } else {
                map["PARAMS"] = java.lang.String.valueOf(params)
            }
        } else {
            map["PARAMS"] = "null"
        }
        JanalyticsEventUtil.addEvent("REQUEST_ERROR", "ZSAndroid_ERROR", map)
        if(onErrorListener == null){
            log("handleError no onErrorListener  >>CALLBACK_MISS");
        }
        // Every branch below returns true. The 401, 408 and 999 branches add re-authentication or
        // resend steps to the usual error notifications.
        when (status) {
            400 -> { //Bad Request
                log("Bad Request fetchAllSpreadsheets to server")
                if (onErrorListener != null) {
                    statusValue = 6
                    setErrorBuffer("400")
                    onErrorListener!!.onError(("400"))
                    ZSAppLog.writeIntoFile("ON_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (errorMessageListener != null) {
                    statusValue = 10
                    setErrorBuffer(response.message)
                    errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                    ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                return true
            }
            408 -> { //Request Timeout
                log("Request Timeout")
                // While requestCounter is below max_retry, the timeout listener fires and the
                // request goes out again through send(zuid). In sync mode that resend runs nested
                // inside the current call before this method returns. With max_retry 3, the fourth
                // 408 reaches the else branch and onError receives "408".
                if(requestCounter < max_retry)
                {
                    if(onTimeoutListener != null){
                        statusValue = 8
                        onTimeoutListener!!.onTimeout()
                        ZSAppLog.writeIntoFile("ON_TIMEOUT : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                    }
                    requestCounter++;
                    send(zuid)
                }
                else {
                    if (onErrorListener != null) {
                        statusValue = 6
                        setErrorBuffer("408")
                        onErrorListener!!.onError(("408"))
                        ZSAppLog.writeIntoFile("ON_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                    }
                    if (errorMessageListener != null) {
                        statusValue = 10
                        setErrorBuffer(response.message)
                        errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                        ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                    }
                }
                return true
            }
            // The one-element array is a mutable holder. It lets errorResponseListener's result
            // reach the coroutine launched below after this method has returned.
            401 -> {
                log("Error.operationNotPermissable")
                val callbackHandled = booleanArrayOf(false)
                if(onErrorListener != null) {
                    statusValue = 6
                    setErrorBuffer("401")
                    onErrorListener!!.onError(("401"))
                    ZSAppLog.writeIntoFile("ON_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (errorMessageListener != null) {
                    statusValue = 10
                    setErrorBuffer(response.message)
                    errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                    ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (errorResponseListener != null) {
                    // The listener receives the body as text and returns whether it handled the
                    // 401. If reading the body throws an IOException, the body is closed and the
                    // flag stays false.
                    try {
                        callbackHandled[0] = errorResponseListener!!.onErrorResponseReceived("401", response.body?.string())
                    } catch (e: IOException) {
                        response.body?.close()
                    }

                    ZSAppLog.writeIntoFile("ON_ERROR_RESPONSE_RECEIVED : " + status + " \nError Handled : " + callbackHandled[0], getResId(), null, CellFormat.formatZuid(zuid))

                }

                // The follow-up check runs only for a signed-in user, and asynchronously.
                // handleError returns true without waiting for it.
                val iamOAuthController = IAMOAuthController.getInstance()
                if (iamOAuthController.isUserSignedIn(zuid)) {
                    coroutineScope.launch {
                        handleErrorTask(iamOAuthController, WeakReference(this@OkHttpRequest), callbackHandled)
                    }
                }
                return true
            }
            // Statuses 402, 403 and 404 share the label "402-404", so onError cannot tell them
            // apart; statusCode still holds the exact code.
            402, 403, 404 //Payment error Forbidden Not found
            -> {                log("Payment error, Forbidden or Not found")
                if (onErrorListener != null) {
                    statusValue = 6
                    setErrorBuffer("402-404")
                    onErrorListener!!.onError(("402-404"))
                    ZSAppLog.writeIntoFile("ON_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (errorMessageListener != null) {
                    statusValue = 10
                    setErrorBuffer(response.message)
                    errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                    ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                return true
            }
            // Statuses 405, 406 and 407 share the label "405-407".
            405, 406, 407 //Method not allowed, Not acceptable, Proxy Authentication Required
            -> {
                log("Method not allowed, Not acceptable, Proxy Authentication Required")
                if (onErrorListener != null) {
                    statusValue = 6
                    setErrorBuffer("405-407")
                    onErrorListener!!.onError(("405-407"))
                    ZSAppLog.writeIntoFile("ON_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (errorMessageListener != null) {
                    statusValue = 10
                    setErrorBuffer(response.message)
                    errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                    ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                return true
            }
            // Statuses 409 and 410 share the label "409, 410".
            409, // Conflict
            410 // Gone
            -> {                log("Conflict, Gone")
                if (onErrorListener != null) {
                    statusValue = 6
                    setErrorBuffer("409, 410")
                    onErrorListener!!.onError(("409, 410"))
                    ZSAppLog.writeIntoFile("ON_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (errorMessageListener != null) {
                    statusValue = 10
                    setErrorBuffer(response.message)
                    errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                    ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                return true
            }
            // The 411, 412 and 413 groups below each pass their own code as the onError text.
            411 //Length Required
            -> {
                log("Length Required")
                if (onErrorListener != null) {
                    statusValue = 6
                    setErrorBuffer("411")
                    onErrorListener!!.onError(("411"))
                    ZSAppLog.writeIntoFile("ON_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (errorMessageListener != null) {
                    statusValue = 10
                    setErrorBuffer(response.message)
                    errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                    ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                return true
            }
            412 //Precondition failed
            -> {
                log("Precondition failed")
                if (onErrorListener != null) {
                    statusValue = 6
                    setErrorBuffer("412")
                    onErrorListener!!.onError(("412"))
                    ZSAppLog.writeIntoFile("ON_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (errorMessageListener != null) {
                    statusValue = 10
                    setErrorBuffer(response.message)
                    errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                    ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                return true
            }
            413 //Request entity too large
            -> {
                log("request entity too large")
                if (onErrorListener != null) {
                    statusValue = 6
                    setErrorBuffer("413")
                    onErrorListener!!.onError(("413"))
                    ZSAppLog.writeIntoFile("ON_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (errorMessageListener != null) {
                    statusValue = 10
                    setErrorBuffer(response.message)
                    errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                    ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                return true
            }
            // Statuses 414 to 417 share the label "414-417".
            414, //Request URI too long
            415, //Unsupported Media Type
            416, // Request Range not satisfiable
            417 // Expectation Failed
            -> {
                log("Request URI too long, Unsupported Media Type, Request Range not satisfiable, Expectation Failed")
                if (onErrorListener != null) {
                    statusValue = 6
                    setErrorBuffer("414-417")
                    onErrorListener!!.onError(("414-417"))
                    ZSAppLog.writeIntoFile("ON_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (errorMessageListener != null) {
                    statusValue = 10
                    setErrorBuffer(response.message)
                    errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                    ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                return true
            }
            // onServerError gets a fixed description with status 5. onError then gets the body
            // text, or "500-505" when the body is null or empty, because a null makes isEmpty() !=
            // false true. An empty 502 body therefore yields "500-505".
            500,  //Internal server error
            501,  //Not Implemented
            502,  //Bad Gateway
            503,  //Service Unavailable
            504,  //Gateway timeout
            505 //HTTP version not supported
            -> {
                log("Internal Server Error, Not Implemented, Bad Gateway, Service Unavailable, Gateway timeout, HTTP version not supported")
                if (onServerErrorListener != null) {
                    statusValue = 5
                    val error = "Internal Server Error, Not Implemented, Bad Gateway, Service Unavailable, Gateway timeout, HTTP version not supported"
                    setErrorBuffer(error)
                    onServerErrorListener!!.onServerError(error)
                    ZSAppLog.writeIntoFile("ON_SERVER_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (onErrorListener != null) {
                    statusValue = 6
                    val errorString = response.body?.string()
                    if (errorString?.isEmpty() != false) {
                        setErrorBuffer("500-505")
                        onErrorListener!!.onError(("500-505"))

                    } else {
                        setErrorBuffer(errorString)
                        onErrorListener!!.onError(errorString)
                    }
                    ZSAppLog.writeIntoFile("ON_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (errorMessageListener != null) {
                    statusValue = 10
                    setErrorBuffer(response.message)
                    errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                    ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                return true
            }
            // For status 0, onDisconnect fires first with status 4, then onError with "0". When
            // onError is registered, statusValue ends at 6.
            0 -> {        //Server down, Network connection lost
                log("Server down, Network connection lost")
                if (onDisconnectListener != null) {
                    statusValue = 4
                    onDisconnectListener!!.onDisconnect()
                    ZSAppLog.writeIntoFile("ON_DISCONNECT : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (onErrorListener != null) {
                    statusValue = 6
                    setErrorBuffer("0")
                    onErrorListener!!.onError(("0"))
                    ZSAppLog.writeIntoFile("ON_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                if (errorMessageListener != null) {
                    statusValue = 10
                    setErrorBuffer(response.message)
                    errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                    ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                }
                return true
            }
            // 999: retry first, then clear cookies or ask the UI to reopen the document
            999 -> {
                // The resource id, taken from rid and then docId, whose client will have its
                // cookies cleared once the resends run out.
                var id : String? = null

                log("MAYDAY MAYDAY " + status)
                // While requestCounter is below max_retry, this builds a new Call from the saved
                // request and sends again through send(zuid).
                if(requestCounter < max_retry)
                {
                    call =  client!!.newCall(request!!)
                    requestCounter++;
                    send(zuid)
                }
                else {
                    // After resends run out, the cookies are cleared once. With an id, that id's
                    // SimpleCookieJar is cleared and the cached client is dropped and rebuilt;
                    // without one, the default client's jar is cleared and the client is kept.
                    // retry() then resets the counter unless params has proxyURL cookbook, and
                    // onError still fires with "999" afterwards.
                    if(!cookieCleared){
                        if(params != null){
                            if(params!!.containsKey("rid")){
                                id = params!!.get("rid")
                                JanalyticsEventUtil.addEvent("rid is rid", "999")
                            } else {
                                if(params!!.containsKey("docId")){
                                    id = params!!.get("docId")
                                    JanalyticsEventUtil.addEvent("rid is docId", "999")
                                }
                            }
                        }

                        if(context != null ) {
                            if (id != null) {
                                val client = NetworkClient.getOkHttpClient(context!!, id)
                                if (client!!.cookieJar is SimpleCookieJar) {
                                    val cookieJarNew = client!!.cookieJar as SimpleCookieJar
                                    cookieJarNew.clearCookies()
                                    cookieCleared = true
                                    NetworkClient.removeOkhttpClient(id)
                                    this@OkHttpRequest.client = NetworkClient.getOkHttpClient(context!!, id)
                                    JanalyticsEventUtil.addEvent("creating new network client", "999 Trial 2")
                                }
                                if(params != null) {
                                    // Null params also skip the retry here, so a request without
                                    // params gets the cookie clear and the error callbacks but no
                                    // resend.
                                    if(!"cookbook".equals(params?.get("proxyURL"), ignoreCase = true)) {
                                        JanalyticsEventUtil.addEvent("retrying request for proxyURL also rid was null so cookie was cleared for unique client","999")
                                        retry()
                                    }
                                }
                            } else {
                                val client = NetworkClient.getDefaultHttpClient(context!!)
                                if(client != null) {
                                    if (client!!.cookieJar is SimpleCookieJar) {
                                        val cookieJarNew = client!!.cookieJar as SimpleCookieJar
                                        cookieJarNew.clearCookies()
                                        cookieCleared = true
                                        if(params != null) {
                                            if(!"cookbook".equals(params?.get("proxyURL"), ignoreCase = true)) {
                                                JanalyticsEventUtil.addEvent("retrying request for proxyURL also rid was null so cookie was cleared for default client","999")
                                                retry()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // With cookies already cleared, the first HASH_URL_LIMITERS entry found in
                        // url splits it as a regex, and the last piece becomes the collab id. For
                        // an entry "/edit/" and a url ending "/edit/abc", the id is "abc". The
                        // loop stops at the first entry whose params carry a proxyURL key.
                        if(!maxFailureReached) {
                            for (entry in CustomCookieJar.HASH_URL_LIMITERS) {
                                if (url!!.contains(entry!!)) {
                                    val urlSplit = url!!.split(Regex(entry))
                                    var rid = urlSplit[urlSplit.size - 1]
                                    if (params != null) {
                                        if (params!!.containsKey("proxyURL")) {
                                            // proxyURL cookbook ends the loop without a reopen
                                            // event and marks maxFailureReached. Any other
                                            // proxyURL value posts a ReOpenDocEvent for the id,
                                            // but only when the shared context is non-null.
                                            if (params!!.get("proxyURL").equals("cookbook", ignoreCase = true)) {
                                                JanalyticsEventUtil.addEvent("maxfailurereached", "999")
                                                maxFailureReached = true;
                                                break;
                                            }
                                            val reOpenDocEvent = ReOpenDocEvent()
                                            reOpenDocEvent.action = ReOpenDocEvent.BROADCAST_ACTION_REOPEN_DOCUMENT
                                            reOpenDocEvent.collabId = rid
                                            if(context != null) {
                                                UiChannel.postEvent(reOpenDocEvent)
                                                JanalyticsEventUtil.addEvent("triggering reload document", "999")
                                            } else {
                                                JanalyticsEventUtil.addEvent("triggering reload document -- but appContext null", "999")
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                        }



                    }
                    // The error text is "9991" once maxFailureReached is set and "999" otherwise.
                    // This is how the caller can tell the cookbook case apart.
                    if (onErrorListener != null) {
                        statusValue = 6
                        val error = if(maxFailureReached) "9991" else "999"
                        setErrorBuffer(error)
                        onErrorListener!!.onError(error)
                        ZSAppLog.writeIntoFile("ON_ERROR : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                    }
                    if (errorMessageListener != null) {
                        statusValue = 10
                        setErrorBuffer(response.message)
                        errorMessageListener!!.onErrorMessageReceived(getErrorMessage())
                        ZSAppLog.writeIntoFile("ON_ERROR_MESSAGE_RECEIVED : " + status, getResId(), null, CellFormat.formatZuid(zuid))
                    }
                }
                return true
            }
        }
        // Reached only for codes not matched above. Both callers then send their generic fallback
        // error.
        return false
    }

    /**
     * Each message goes to the debug log twice, under two different tags.
     */
    private fun log(msg: String) {
        ZSLogger.LOGD("[REQUEST SENDING FAILURE ISSUE ]NetworkRequest >>>>> ", msg)
        ZSLogger.LOGD(" NetworkRequest ", msg)
    }

    /**
     * Marks the end of the token fetch, then builds the request for the method. GET puts params
     * into the url with no body. POST, PATCH and DELETE send url unchanged with a JSON or form
     * body. Headers are added in this order: headermap (with Authorization), Accept, Cookie,
     * x-auth-id, then MDM headers.
     */
    private fun onTokenFetchComplete(token: String?) {
        tokenFetchEndTime = System.currentTimeMillis()
        val checkForExternalPublish = checkForExternalPublish(url)
        if (method == MethodType.GET) {
            val urlBuild: HttpUrl? = Util.getHttpUrl(url, params)
            val build = okhttp3.Request.Builder()

            if (skipCache) {
                val cacheControl = CacheControl.Builder().noCache().build()
                build.cacheControl(cacheControl)
            }
            build.url(urlBuild!!)
            // No Authorization header when a cookie is set or for external publish URLs
            if(cookie == null && !checkForExternalPublish) {
                // Stored in headermap rather than only on the builder, so each rebuild replaces
                // the old token with the new one under the same key.
                headermap.put(AUTHORIZATION, OATUH_PREFIX + token)
            }
            for (key in headermap.keys) {
                build.addHeader(key, headermap.get(key)!!)

            }
            if (!TextUtils.isEmpty(typeString)) build.addHeader("Accept", typeString!!)
            if (!TextUtils.isEmpty(cookie)) build.addHeader(COOKIE, cookie!!)
            if (oauthId != null && !TextUtils.isEmpty(oauthId)) build.addHeader(OATUH_ID,oauthId!!)
            // getMDMHeader() fills the mdmHeaders cache first. A non-empty result implies the
            // cache is non-null, which makes the !! reads in the loop hold.
            if(!getMDMHeader().isEmpty()) {
                for (key in mdmHeaders!!.keys) {
                    build.addHeader(key, mdmHeaders!![key]!!)
                }
            }
            request = build.build()
        } else if (method == MethodType.POST || method == MethodType.PATCH || method == MethodType.DELETE) {
            val build = okhttp3.Request.Builder()
            if(cookie == null && !checkForExternalPublish) {
                headermap.put(AUTHORIZATION, OATUH_PREFIX + token)
            }
            for (key in headermap.keys) {
                build.addHeader(key, headermap.get(key)!!)
            }
            var body: RequestBody? = null
            //if jsonParams are there create a json body
            if (jsonParams != null) {
                // The body is the JSONObject's string form, sent with the UTF-8 JSON media type.
                // params is ignored in this case.
                body = jsonParams.toString().toRequestBody(JSON)
                ZSLogger.LOGD("OkHttpRequest", "onTokenFetchComplete json body" + jsonParams)
                build.url(url.toString())
                if (method == MethodType.POST) {
                    build.post(body)
                } else if (method == MethodType.PATCH) {
                    build.patch(body)
                } else if (method == MethodType.DELETE) {
                    build.delete(body)
                }
            } else {
                ZSLogger.LOGD("OkHttpRequest", "onTokenFetchComplete formbody")
                // Util.getFormBody builds the body from params. Unlike the GET branch, params is
                // not added to the url here.
                var formBody = Util.getFormBody(params)
                build.url(url.toString())
                if (method == MethodType.POST) {
                    build.post(formBody)
                } else if (method == MethodType.PATCH) {
                    build.patch(formBody)
                } else if (method == MethodType.DELETE) {
                    build.delete(formBody)
                }
            }
            if (!TextUtils.isEmpty(typeString)) build.addHeader("Accept", typeString!!)
            if (skipCache) {
                val cacheControl = CacheControl.Builder().noCache().build()
                build.cacheControl(cacheControl)
            }

            if (!TextUtils.isEmpty(cookie)) build.addHeader(COOKIE, cookie!!)
            if (oauthId != null && !TextUtils.isEmpty(oauthId)) build.addHeader(OATUH_ID,oauthId!!)
            if(!getMDMHeader().isEmpty()) {
                for (key in mdmHeaders!!.keys) {
                    build.addHeader(key, mdmHeaders!![key]!!)
                }
            }
            request = build.build()
        }
        // client was set by buildClient during send, and request must come from one of the
        // branches above. Any exception thrown while enqueueing or executing, including one from a
        // listener on the sync path, goes to exceptionCallback with status 9.
        call = client!!.newCall(request!!)
        try {
            if (async) {
                enQueue(callback)
            } else {
                doExecute(call!!)
            }
        } catch (e: Exception) {
            log(TAG + " onTokenFetchComplete " + e.message)
            if (exceptionCallback != null) {
                statusValue = 9
                exceptionObj = e
                exceptionCallback!!.onException(e)
                ZSAppLog.writeIntoFile("ON_EXCEPTION : " + e.message, getResId() , null, CellFormat.formatZuid(zuid))

            }
        }
    }

    /**
     * Sends the request without an OAuth token.
     */
    override fun sendUnAuthenticatedRequest() {
        // Picks the client itself because this is also reachable directly, not only through send.
        // No token is read here, so tokenFetchEndTime stays 0 and the logs omit the token time.
        buildClient()
        if (method == MethodType.GET) {
            val urlBuild = Util.getHttpUrl(url, params)
            val build = okhttp3.Request.Builder()
            for (key in headermap.keys) {
                build.addHeader(key, headermap.get(key)!!)
            }
            // Apart from the missing Authorization header, the headers, cache control and body
            // rules match onTokenFetchComplete. Here Accept is added before the body is set.
            if (!TextUtils.isEmpty(typeString)) build.addHeader("Accept", typeString!!)

            if (skipCache) {
                val cacheControl = CacheControl.Builder().noCache().build()
                build.cacheControl(cacheControl)
            }

            if (!TextUtils.isEmpty(cookie)) build.addHeader(COOKIE, cookie!!)
            if (oauthId != null && !TextUtils.isEmpty(oauthId)) build.addHeader(OATUH_ID,oauthId!!)
            if(!getMDMHeader().isEmpty()) {
                for (key in mdmHeaders!!.keys) {
                    build.addHeader(key, mdmHeaders!![key]!!)
                }
            }
            request = build.url(urlBuild!!).build()
        } else if (method == MethodType.POST || method == MethodType.PATCH || method == MethodType.DELETE) {
            val build = okhttp3.Request.Builder()
            for (key in headermap.keys) {
                build.addHeader(key, headermap.get(key)!!)
            }
            if (!TextUtils.isEmpty(typeString)) build.addHeader("Accept", typeString!!)
            var formBody: FormBody? = null
            var body: RequestBody? = null
            //if jsonParams are there create a json body
            if (jsonParams != null) {
                // As on the token path, a non-null jsonParams wins over params for the body.
                body = jsonParams.toString().toRequestBody(JSON)
                build.url(url.toString())
                if (method == MethodType.POST) {
                    build.post(body)
                } else if (method == MethodType.PATCH) {
                    build.patch(body)
                } else if (method == MethodType.DELETE) {
                    build.delete(body)
                }
            } else {
                formBody = Util.getFormBody(params)
                build.url(url.toString())
                if (method == MethodType.POST) {
                    build.post(formBody)
                } else if (method == MethodType.PATCH) {
                    build.patch(formBody)
                } else if (method == MethodType.DELETE) {
                    build.delete(formBody)
                }
            }

            if (skipCache) {
                val cacheControl = CacheControl.Builder().noCache().build()
                build.cacheControl(cacheControl)
            }

            if (!TextUtils.isEmpty(cookie)) build.addHeader(COOKIE, cookie!!)
            if (oauthId != null && !TextUtils.isEmpty(oauthId)) build.addHeader(OATUH_ID,oauthId!!)
            if(!getMDMHeader().isEmpty()) {
                for (key in mdmHeaders!!.keys) {
                    build.addHeader(key, mdmHeaders!![key]!!)
                }
            }
            request = build.build()
        }
        // Failures from enqueue or execute are reported the same way as in onTokenFetchComplete,
        // through exceptionCallback with status 9.
        call = client!!.newCall(request!!)
        try {
            if (async) {
                enQueue(callback)
            } else doExecute(call!!)
        } catch (e: Exception) {
            log(TAG + " sendUnAuthenticatedRequest: " + e.message)
            if (exceptionCallback != null) {
                statusValue = 9
                exceptionObj = e
                exceptionCallback!!.onException(e)
                ZSAppLog.writeIntoFile("ON_EXCEPTION : " + e.message, getResId(), null,CellFormat.formatZuid(zuid))
            }
        }
    }

    /**
     * Resets the resend counter so 408 and 999 get the full max_retry budget again. It then
     * creates a new Call from the last built request and sends once more, so request must already
     * exist.
     */
    override fun retry() {
        requestCounter = 0
        call =  client!!.newCall(request!!)
        send(zuid)
    }

    /**
     * The client must be chosen before buildRequest, because the build step reads client with !!
     * once the token is known.
     */
    override fun send(zuid: String?, token: String?) {
        buildClient()
        buildRequest(zuid, token)
    }

    override fun setCookie(cookie: String?): Request<X> {
        this.cookie = cookie
        return this
    }

    /**
     * Numbers 0 to 11 map to the listener fields, and any other number is ignored. A listener of
     * the wrong type for its number throws ClassCastException at the cast.
     */
    override fun <T> setListener(type: Int, listener: T) {
        when (type) {
            3 -> onAfterCompleteListener = listener as Request.OnAfterCompleteListener
            0 -> onBeforeSendListener = listener as Request.OnBeforeSendListener
            2 -> onCompleteListener = listener as Request.OnCompleteListener
            4 -> onDisconnectListener = listener as Request.OnDisconnectListener
            6 -> onErrorListener = listener as Request.OnErrorListener
            1 -> onProcessListener = listener as Request.OnProcessListener
            5 -> onServerErrorListener = listener as Request.OnServerErrorListener
            7 -> onCompleteRawResponseListener = listener as OnCompleteRawResponseListener
            8 -> onTimeoutListener = listener as OnTimeoutListener
            9 -> exceptionCallback = listener as Request.ExceptionCallback
            10 -> errorMessageListener = listener as ErrorMessageListener
            11 -> errorResponseListener = listener as ErrorResponseListener
        }
    }

    /**
     * A value of 0 disables resends, so a 408 goes straight to the error listeners. For a 999, the
     * cookie-clear step then runs after the first response.
     */
    override fun setMaxRetry(maxretry: Int) {
        this.max_retry = maxretry
    }

    override fun setOAuthId(token: String?): Request<X> {
        this.oauthId = token
        return this
    }

    override fun setType(type: String?) { this.typeString = type }


    /**
     * skipCache already starts as true, so this call only matters after the field was set to
     * false.
     */
    override fun skipCache(): Request<*> {
        this.skipCache = true
        return this
    }

    override fun getStatus(): Int {
        return statusValue
    }

    /**
     * A null argument is appended as the four characters "null". For example, setErrorBuffer(null)
     * makes getErrorMessage() return "null".
     */
    private fun setErrorBuffer(responseBuffer: String?) {
        errorBuffer.delete(0, errorBuffer.length)
        errorBuffer.append(responseBuffer)
    }


    private fun setResponseBuffer(responseStr: String?) {
        responseBuffer.delete(0, responseBuffer.length)
        responseBuffer.append(responseStr)
    }

    private fun setResponseStatusCode(code: Int) {
        statusCode = code
    }

    /**
     * Builds a request whose body or query comes from the string map.
     */
    constructor(method: MethodType?, urlstring: String?, async: Boolean, params: Map<String, String>?) {
        this.method = method
        this.url = urlstring
        this.async = async
        this.params = params
    }
    /**
     * Builds a request with a JSON body. The Boolean only distinguishes this overload from the
     * map-based one.
     */
    constructor(method: MethodType?, urlstring: String?, async: Boolean, params: JSONObject?,dummy: Boolean) {
        this.method = method
        this.url = urlstring
        this.async = async
        this.jsonParams = params
    }

    override fun setAsync(async: Boolean): OkHttpRequest<X> {
        this.async = async
        return this
    }

    /**
     * Setting a JSON body makes POST, PATCH and DELETE send JSON instead of form fields from
     * params.
     */
    override fun setJsonBody(jsonParams: JSONObject): OkHttpRequest<X> {
        this.jsonParams = jsonParams
        return this
    }

    override fun setMethod(method: MethodType): OkHttpRequest<X> {
        this.method = method
        return this
    }

    override fun setParameters(params: Map<String, String>?): OkHttpRequest<X> {
        this.params = params
        return this
    }

    override fun setUrl(urlString: String): OkHttpRequest<X> {
        this.url = urlString
        return this
    }

    /**
     * Per-instance cache filled by getMDMHeader() on first use and reused on later rebuilds.
     */
    private var mdmHeaders : Map<String,String>? = null
    /**
     * Members here are shared by all instances. context in particular is one value for the whole
     * process.
     */
    companion object {
        private var context : Context?=null
        private const val AUTHORIZATION: String = "Authorization"
        const val MDM_TOKEN : String = "X-MDM-Token"
        private const val COOKIE: String = "Cookie"
        private val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        private const val OATUH_PREFIX: String = "Zoho-oauthtoken "
        private const val OATUH_ID : String = "x-auth-id"
        val TAG: String = OkHttpRequest::class.java.simpleName

        /**
         * Builds the same auth-related headers for callers that make their own requests.
         * Authorization is OATUH_PREFIX followed by the token, added only when a token is given
         * and cookie is null. MDM headers, Cookie and x-auth-id are added when present, and there
         * is no external-publish check here.
         */
        fun getAuthTokenHeaderMap(zuid : String? = null, iamOAuthToken: String? = null, cookie : String? = null, oauthId : String? = null) : HashMap<String,String> {
            val headerMap = HashMap<String,String>()
            if(iamOAuthToken != null && cookie == null) // Only send Auth headers when a token is given and cookie is null
                headerMap.put(AUTHORIZATION, OATUH_PREFIX + iamOAuthToken)
            val mdmHeader = getMDMHeader(zuid)
            if(mdmHeader != null)
                headerMap.putAll(mdmHeader)
            if(cookie != null)
                headerMap.put(COOKIE, cookie)
            if(oauthId != null && !TextUtils.isEmpty(oauthId))
                headerMap.put(OATUH_ID, oauthId)
            return headerMap;
        }

        /**
         * Returns the device MDM header map only when it has an X-Device-Id whose value is not
         * NOT_CONFIGURED. Otherwise it returns null, which callers treat as no MDM headers.
         */
        private fun getMDMHeader(zuid : String?):Map<String,String>?{
            val mdmHeader = IAMOAuthController.getInstance().getDeviceIDMDMHeader()
            return if(mdmHeader?.containsKey("X-Device-Id") == true && (mdmHeader!!.get("X-Device-Id") != "NOT_CONFIGURED") ) mdmHeader else null
        }

        /**
         * Keeps the application context rather than the one passed in, so the shared field does
         * not hold on to an activity.
         */
        fun setContext(applicationContext : Context){
            context = applicationContext.applicationContext
        }
    }
}
