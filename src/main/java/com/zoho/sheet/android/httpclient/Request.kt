/*
 * Defines a configurable HTTP request along with the listener interfaces and integer listener-type
 * codes used to hook into its lifecycle. The setters return a Request, so calls can be chained.
 * Callers set the URL, method, body or parameters and headers, register listeners through
 * setListener with one of the ON_ constants, and then call send. X is a caller-chosen property
 * carried with the request through setCustomProperty and getCustomProperty.
 */
package com.zoho.sheet.android.httpclient

import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

interface Request<X> {
    fun cancel()
    /**
     * Both arguments default to null. HandleErrorCheck calls send(token = ...) to resend with a
     * freshly issued token.
     */
    fun send(zuid: String? = null, token: String? = null)

    fun setUrl(urlString: String): Request<X>?
    fun setMethod(method: MethodType): Request<X>?
    fun setCookie(cookie: String?): Request<X>?
    fun setJsonBody(jsonParams: JSONObject): Request<X>?
    fun setParameters(params: Map<String, String>?): Request<X>?

    fun addHeader(key: String?, value: String?)
    fun setType(type: String?)
    fun addReferrerHeader(value: String?): Request<*>?
    fun setAsync(async: Boolean): Request<X>?
    fun skipCache(): Request<*>?
    fun addFileScopeHeader(): Request<*>?
    fun setOAuthId(token: String?): Request<X>
    fun addZohoPcHeader(): Request<*>?
    fun setMaxRetry(maxRetry: Int)
    fun getStatus(): Int

    /**
     * IntDef limits setListener's type argument to the constants below. With SOURCE retention, the
     * check exists only for lint and the annotation is absent at runtime.
     */
    @androidx.annotation.IntDef(
        ON_BEFORE_SEND,
        ON_PROGRESS,
        ON_COMPLETE,
        ON_AFTER_COMPLETE,
        ON_DISCONNECT,
        ON_SERVER_ERROR,
        ON_ERROR,
        ON_COMPLETE_RAW_RESPONSE,
        ON_TIMEOUT,
        ON_EXCEPTION,
        ON_ERROR_MESSAGE_RECEIVED,
        ON_ERROR_RESPONSE_RECEIVED
    )
    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class ListenerType
    /**
     * The listener is an unconstrained T, so the compiler does not check that it implements the
     * interface that matches the type code.
     */
    fun <T : Any?> setListener( @ListenerType type: Int, listener: T)
    enum class MethodType {
        POST, GET, PATCH, DELETE
    }
    fun getResponseString(): String?
    fun retry()
    fun setCustomProperty(property: X)
    fun getCustomProperty(): X
    val statusCode: Int
    fun sendUnAuthenticatedRequest()
    fun getException(): Exception?
    fun getErrorMessage(): String?

    interface OnProcessListener {
        fun onProcess()
    }

    interface OnErrorListener {
        fun onError(error: String?)
    }

    interface OnServerErrorListener {
        fun onServerError(error: String?)
    }

    interface OnBeforeSendListener {
        fun onBeforeSend()
    }

    interface OnDisconnectListener {
        fun onDisconnect()
    }

    interface OnTimeoutListener {
        fun onTimeout()
    }

    interface ExceptionCallback {
        fun onException(e: Exception?)
    }

    interface OnAfterCompleteListener {
        fun onAfterComplete()
    }

    interface OnCompleteListener {
        @Throws(JSONException::class)
        fun onComplete(response: String?)
    }

    interface OnCompleteRawResponseListener {
        @Throws(IOException::class)
        fun onResponse(response: Response?)
    }
    interface ErrorMessageListener {
        fun onErrorMessageReceived(errorMessage: String?)
    }

    interface ErrorResponseListener {
        fun onErrorResponseReceived(errorCode: String?, errorResponse: String?): Boolean
    }

    /**
     * The codes run from 0 to 11 with no gaps or duplicates, and they are the values accepted by
     * ListenerType.
     */
    companion object {
        const val ON_BEFORE_SEND = 0
        const val ON_PROGRESS = 1
        const val ON_COMPLETE = 2
        const val ON_AFTER_COMPLETE = 3
        const val ON_DISCONNECT = 4
        const val ON_SERVER_ERROR = 5
        const val ON_ERROR = 6
        const val ON_COMPLETE_RAW_RESPONSE = 7
        const val ON_TIMEOUT = 8
        const val ON_EXCEPTION = 9
        const val ON_ERROR_MESSAGE_RECEIVED = 10
        const val ON_ERROR_RESPONSE_RECEIVED = 11
    }

}
