/*
 * Retrofit callback base that turns HTTP outcomes into two abstract hooks. onResponse sends
 * successful responses to onSuccess wrapped in a ZDResult. A 401 goes to DomainConfig's login
 * error listener and does not reach onFailure. Other statuses go to getError, which parses the
 * error body, and transport failures pass through onFailure(Call, Throwable); both end in
 * onFailure with a ZDBaseException.
 */
package com.zoho.desk.provider.callbacks

import com.zoho.desk.provider.exceptions.CALL_FAILED
import com.zoho.desk.provider.exceptions.UNKNOWN_ERROR
import com.zoho.desk.provider.exceptions.ZDBaseException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import deskconfig.DomainConfig

abstract class ZDCallback: Callback<Any?> {
    /**
     * Rebuilds the exception so that empty details or deskErrorCode fall back to CALL_FAILED while
     * errorCode and cause carry over. Any other throwable gets status 0 and becomes the cause.
     */
    override fun onFailure(call: Call<Any?>?, t: Throwable?) {
        if (t is ZDBaseException) {
            onFailure(
                call, ZDBaseException(
                    t.details.takeIf { it.isNotEmpty() }
                        ?: CALL_FAILED.capitalize(),
                    t.errorCode,
                    t.deskErrorCode.takeIf { it.isNotEmpty() } ?: CALL_FAILED,
                    t.cause
                )
            )
        } else {
            onFailure(
                call, ZDBaseException(
                    CALL_FAILED.capitalize(),
                    0,
                    CALL_FAILED,
                    t
                )
            )
        }
    }
    private fun getError(call: Call<Any?>?, response: Response<Any?>) {
        try {
            val errorJson = response.errorBody()?.string()
            val errorObject = JSONObject(errorJson)
            // message is read from "message", then "errorMessage", and code from "errorCode", then
            // "code", each falling back to UNKNOWN_ERROR. For example, the body
            // {"code":"E1","errorMessage":"Bad"} with HTTP 422 yields ZDBaseException("Bad", 422,
            // "E1", ...).
            val message = if (errorObject.has("message")) {
                errorObject.getString("message")
            } else if (errorObject.has("errorMessage")) {
                errorObject.getString("errorMessage")
            } else UNKNOWN_ERROR
            val code = if (errorObject.has("errorCode")) {
                errorObject.getString("errorCode")
            } else if (errorObject.has("code")) {
                errorObject.getString("code")
            } else UNKNOWN_ERROR
            onFailure(
                call, ZDBaseException(
                    message,
                    response.code(),
                    code,
                    Throwable(message)
                )
            )
        } catch (ex: Exception) {
            onFailure(
                call, ZDBaseException(
                    UNKNOWN_ERROR,
                    response.code(),
                    UNKNOWN_ERROR,
                    Throwable(UNKNOWN_ERROR.capitalize())
                )
            )
        }
    }

    override fun onResponse(call: Call<Any?>?, response: Response<Any?>) {
        if (response.isSuccessful) {
            onSuccess(
                ZDResult(
                    response.body(),
                    response
                )
            )
        }else if(response.code() == 401)
            // Unauthorized: hand off to the registered login error listener
            DomainConfig.Companion.getInstance().getLoginErrorListener()?.onLoginError(response.code(), response.message())
        else {
            getError(call, response)
        }
    }

    abstract fun onSuccess(result: ZDResult)

    abstract fun onFailure(call: Call<Any?>?, exception: ZDBaseException)
}
