/*
 * Sends the close-workbook action to the server with the sheet's current view state: freeze
 * counts, active cell, scroll offsets and, when panes are frozen, the frozen pane offsets.
 * subscribe stores the subscription and calls execute at once, so create must have supplied the
 * resource first. execute packs the state as JSON keyed by the sheet id and places it in the value
 * list of the injected request parameters. It then sends an asynchronous POST whose success and
 * error callbacks only log.
 */
package com.zoho.sheet.android.reader.service.web

import android.content.Context

import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.feature.FetchDataUtil
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import kotlin.math.roundToInt

open class CloseWorkbookWebService @Inject constructor() :
    BaseService<CloseWorkbookWebService.CloseWorkbookServiceResource>,
    AbstractBaseService<CloseWorkbookWebService.CloseWorkbookSubscription>() {

    lateinit var resource: CloseWorkbookServiceResource

    @Inject
    lateinit var request: Request<*>

    @Inject
    lateinit var requestParameters: RequestParameters

    @Throws(JSONException::class)
    open fun execute() {
        FetchDataUtil.fetchDataCounter = 0
        val rootJson = JSONObject()
        val sheetJson = JSONObject()
        sheetJson.put("FreezedRow", resource.freezeRows());
        sheetJson.put("FreezedCol", resource.freezeCols());
        sheetJson.put("activeRowIndex", resource.activeRowIndex());
        sheetJson.put("activeColIndex", resource.activeColIndex());
        val valArray = JSONArray();

        // The current range is just the active cell: with active row 4 and column 2, start and end
        // are both row 4, column 2.
        val obj = JSONObject();
        obj.put("startRow", resource.activeRowIndex());
        obj.put("startCol", resource.activeColIndex());
        obj.put("endRow", resource.activeRowIndex());
        obj.put("endCol", resource.activeColIndex());
        valArray.put(obj);

        sheetJson.put("currRanges", valArray);
        // Positions are floats rounded to whole numbers; roundToInt rounds halves up, so 10.5
        // becomes 11.
        sheetJson.put("positionTop", resource.positionTop().roundToInt());
        sheetJson.put("positionLeft", resource.positionLeft().roundToInt());

        // Frozen pane offsets are sent only when at least one row or column is frozen.
        if (resource.freezeRows() > 0 || resource.freezeCols() > 0) {
            sheetJson.put("FreezedPositionLeft", resource.freezedPositionLeft().roundToInt());
            sheetJson.put("FreezedPositionTop", resource.freezedPositionTop().roundToInt());
        }

        rootJson.put(resource.sheetId(), sheetJson);

        // Positional value list: sheet id, the view state JSON as a string, the literal "false", a
        // null slot and the rid.
        val valueAry = listOf(
            resource.sheetId(),
            rootJson.toString(),
            "false",
            null,
            resource.rid()
        )

        // 904: close workbook action
        requestParameters.action = 904
        requestParameters.valueAry = valueAry

        request.setMethod(Request.MethodType.POST)
        // getURL must return a value for the resource context; a null URL throws
        // NullPointerException here, before anything is sent.
        request.setUrl(requestParameters.getURL(resource.context())!!)
        request.setAsync(true)
        request.setParameters(requestParameters.toMap())
        request.setCookie(requestParameters.getCookie())
        request.setOAuthId(requestParameters.getOAuthId())
        // Listener slots 2 and 9 receive the completion and exception callbacks; in both cases the
        // outcome is only logged, and nothing here reports it to the subscriber.
        request.setListener(2, object : Request.OnCompleteListener {
            override fun onComplete(response: String?) {
                ZSLogger.LOGD("CloseWorkbookWebService", "onComplete $response")
            }
        })
        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(e: java.lang.Exception?) {
                ZSLogger.LOGD("CloseWorkbookWebService", "onException $e")
            }
        })
        // The request is sent for the user id taken from the resource.
        request.send(resource.zuid())
    }

    override fun create(data: CloseWorkbookServiceResource): CloseWorkbookWebService {
        resource = data
        return this
    }

    /**
     * A JSONException raised while building the state in execute propagates to the caller of
     * subscribe.
     */
    @Throws(JSONException::class)
    override fun subscribe(subscription: CloseWorkbookSubscription): CloseWorkbookWebService {
        subscriber = subscription
        execute()
        return this
    }

    /**
     * resultCode mirrors the mutable result field, which starts at 0.
     */
    class CloseWorkbookServiceResult : ServiceResult() {
        var result: Int = 0
        override val resultCode: Int get() {
            return result;
        }
    }

    abstract class CloseWorkbookSubscription : Subscription<CloseWorkbookServiceResult>()

    abstract class CloseWorkbookServiceResource : ServiceResource() {
        abstract fun context(): Context
        abstract fun sheetId(): String?
        abstract fun freezeRows(): Int
        abstract fun freezeCols(): Int
        abstract fun rid(): String
        abstract fun activeRowIndex(): Int
        abstract fun activeColIndex(): Int
        abstract fun zuid(): String
        abstract fun positionTop(): Float
        abstract fun positionLeft(): Float
        abstract fun freezedPositionLeft(): Float
        abstract fun freezedPositionTop(): Float
    }
}
