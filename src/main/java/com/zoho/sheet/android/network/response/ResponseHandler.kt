/*
 * Routes server responses into ResponseManager's queue and turns error replies into snackbar
 * messages. Fetch-data strings go straight to the queue. WMS push messages are decoded and given
 * to the presence parser, then passed to updateSyncResponse, which shows any error and queues the
 * operation payload. The companion functions map a reply's mt and mk keys to a string resource id.
 * After each queueing path, the debug banner receives the current queue size.
 */
package com.zoho.sheet.android.network.response

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.compose.material3.SnackbarDuration

import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.network.UserPresenceParser
import com.zoho.sheet.android.reader.feature.collaboration.CollabHandlerSnackBarEvent
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarData
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState
import com.zoho.sheet.android.reader.network.ReaderNetworkController
import com.zoho.sheet.android.reader.service.web.fetchdata.FetchDataResponse
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.debugBanner.DebuggerViewState
import com.zoho.sheet.android.viewer.R

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

@ViewModelScope
class ResponseHandler @Inject constructor() {


    /**
     * Every injected field is lateinit, so injection must finish before any method runs; reading a
     * field earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var debuggerViewState: DebuggerViewState

    @Inject
    lateinit var userPresenceParser: UserPresenceParser

    @Inject
    lateinit var responseManager: ResponseManager

    @Inject
    lateinit var networkController: ReaderNetworkController

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var snackBarViewModel: ZSSnackBarViewModel

    @Inject
    lateinit var snackBarState: ZSSnackBarViewState

    /**
     * Copies the banner state with only the queue size changed. postValue lets this run off the
     * main thread. If the banner has no value yet, null is posted.
     */
    private fun updateDebuggerResponseQSize() {
        val debuggingBannerValues = debuggerViewState.debuggingBannerValues
        debuggingBannerValues.postValue(
            debuggerViewState.debuggingBannerValues.value?.copy(responseQueueSize = responseManager.getResponseQueueSize())
        )
    }

    companion object {
        /**
         * A reply counts as an error when mt is ERROR or WARNING, in any letter case. The mk key
         * names a string resource and is cut at the first '#', so "Error_X#5" becomes "Error_X".
         * An unknown or missing key makes getIdentifier return 0, and defaultErrorId is used
         * instead. A non-error reply gives ("", 0).
         */
        @Throws(JSONException::class)
        fun handleError(
            context: Context,
            responseObj: JSONObject,
            defaultErrorId: Int = R.string.Error_Internal_Server
        ): Pair<String, Int> {
            if (isErrorResponse(responseObj)) {
                var errorId = ""
                if (responseObj.has("mk")) {
                    errorId = responseObj.getString("mk")
                    if (errorId.contains("#")) {
                        errorId = errorId.substring(0, errorId.indexOf("#"))
                    }
                }
                val strId =
                    context.resources.getIdentifier(errorId, "string", context.packageName)
                return Pair(errorId, if (strId != 0) strId else defaultErrorId)
            }

            return Pair("", 0)
        }

        /**
         * This check is narrower than handleError. Only mt ERROR (not WARNING) together with an
         * errorInfo key counts. The resource id is returned exactly as looked up, so an unknown
         * key gives 0 rather than a default.
         */
        @Throws(JSONException::class)
        fun getErrorInfo(context: Context, responseObj: JSONObject): Int {
            if (responseObj.has("mt") && responseObj.getString("mt")
                    .equals("ERROR", ignoreCase = true)
            ) {
                if (responseObj.has("errorInfo")) {
                    var errorId = ""
                    if (responseObj.has("mk")) {
                        errorId = responseObj.getString("mk")
                        if (errorId.contains("#")) {
                            errorId = errorId.substring(0, errorId.indexOf("#"))
                        }
                    }
                    return context.resources.getIdentifier(
                        errorId,
                        "string",
                        context.packageName
                    )
                }
            }
            return 0
        }

        @Throws(JSONException::class)
        fun isErrorResponse(responseObj: JSONObject): Boolean {
            return responseObj.has("mt") && (responseObj.getString("mt")
                .equals("ERROR", ignoreCase = true) || responseObj.getString("mt")
                .equals("WARNING", ignoreCase = true))
        }
    }

    /**
     * Because the companion falls back to a default message, every ERROR or WARNING reply gives a
     * positive id. That id is shown as a long snackbar with a dismiss action, after snackBarEvents
     * has been replaced with a new CollabHandlerSnackBarEvent.
     */
    @Throws(JSONException::class)
    fun handleError(
        responseObj: JSONObject
    ): Int {
        val (_, errorId) = handleError(context, responseObj)
        if (errorId > 0) {
            snackBarViewModel.snackBarEvents = CollabHandlerSnackBarEvent()
            snackBarState.snackBarState.postValue(
                ZSSnackBarData(context.getString(errorId), context.getString(R.string.dismiss_label), SnackbarDuration.Long)
            )
        }
        return errorId
    }

    fun handleFetchDataResponse(
        responseObj: String?,
        skipUIUpdate: Boolean,
        parseSheetMetaAlone: Boolean = false,
        toQueue: Boolean = true,
        fetchResponseData: FetchDataResponse? = null
    ) {
        ZSLogger.LOGD("ResponseQueueManager", "handleFetchDataResponse>> $toQueue      $responseObj")
        // Strings of two characters or fewer, such as "{}" or "[]", are not queued, but the banner
        // is still refreshed.
        if (responseObj != null && responseObj.length > 2) {
            responseManager.enqueueResponse(responseObj, skipUIUpdate, parseSheetMetaAlone, toQueue, fetchResponseData)
        }
        updateDebuggerResponseQSize()

    }

    // returns true if error.
    fun handleWMSMessage(msg: String?, resourceId: String?): Boolean {
        var msg = msg
        if (msg != null) {
            try {
                // The &quot; entities are turned back into quotes before JSON parsing. Invalid
                // JSON is swallowed, and the method returns false.
                msg = msg.replace("&quot;".toRegex(), "\"")
                if (msg != null) {
                    ZSLogger.LOGD("ClientFirstCheck", "WMS RESPONSE :- $msg")
                    if (resourceId != null) {
                        // The waiting timer is posted to the main thread before parsing, so it is
                        // scheduled even when the message then fails to parse. It is skipped when
                        // resourceId is null.
                        val handler = Handler(Looper.getMainLooper())
                        val runnable =
                            Runnable { networkController.setWaitingTimer() }
                        handler.post(runnable)
                    }
                    val obj = JSONObject(msg)
                    userPresenceParser.parseUserPresenceResp(obj)
                    return updateSyncResponse(obj)
                }
            } catch (ignored: JSONException) {
            }
        }
        return false
    }

    // returns true if error.
    fun updateSyncResponse(response: JSONObject): Boolean {
        ZSLogger.LOGD("ResponseQueueManager", "updateSyncResponse received $response")
        var isError = false
        // An error reply still has its payload queued. When key "230" is present, its nested
        // operation is queued on its own. Otherwise the whole reply is queued only when it has
        // both "43" and "23". A JSONException stops processing but keeps any error flag already
        // set.
        try {
            val responseObj = response
            val errorCode = handleError(responseObj)
            if (errorCode > 0 ) {
                isError = true
            }
            if (responseObj.has("230")) {
                val operation = responseObj.getJSONObject("230")
                responseManager.enqueueResponse(operation)
            } else if (responseObj.has("43") && responseObj.has("23")) {
                responseManager.enqueueResponse(responseObj)
            }
        } catch (ignored: JSONException) {
        }
        // The banner is refreshed on every call, including failed parses and replies that queued
        // nothing.
        updateDebuggerResponseQSize()
        return isError

    }
}
