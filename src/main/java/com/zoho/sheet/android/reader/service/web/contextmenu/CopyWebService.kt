/*
 * Asks the server to copy one cell range of one sheet and hands back the copied text with a format
 * label. create stores the resource, and subscribe records the subscriber and immediately builds
 * and sends the request. copy fills the injected requestParameters and request from the resource,
 * and the completion listener parses the JSON reply. The reply is wrapped in a result with code
 * 200 whether or not any text was found. Exceptions are only logged and produce no callback.
 */
package com.zoho.sheet.android.reader.service.web.contextmenu

import android.content.Context
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.network.RequestParamConstructor
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.reader.service.web.contextmenu.CopyWebService.CopyWebServiceResource
import com.zoho.sheet.android.reader.service.web.contextmenu.CopyWebService.CopyWebServiceSubscription
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class CopyWebService @Inject constructor() :
    AbstractBaseService<CopyWebServiceSubscription>(),
    BaseService<CopyWebServiceResource> {

    @Inject lateinit var context: Context
    @Inject lateinit var requestParameters: RequestParameters
    @Inject  lateinit var request: Request<*>

    lateinit var subscription: CopyWebServiceSubscription
    lateinit var resource: CopyWebServiceResource

    /**
     * Builds one-element sheet and range arrays, turns them into parameter strings through
     * RequestParamConstructor, then configures and sends the injected request.
     */
    private fun copy() {

        val sheetIdsArr = JSONArray()
        sheetIdsArr.put(resource.sheetId())

        val rangesArr = JSONArray()
        // RangeImpl takes start row, start column, end row, end column, so the resource getters
        // are passed in that order.
        rangesArr.put(RangeImpl<Any>(resource.startRow(), resource.startCol(), resource.endRow(), resource.endCol()))

        val paramConstructor = RequestParamConstructor(sheetIdsArr)
        val sheetList = paramConstructor.getSheetList().toString()
        val customRangeList = paramConstructor.getCustomRangeList(rangesArr, -1).toString()
        val activeCellInActiveSheet = paramConstructor.activeCellInActiveSheet(resource.activeInfo()).toString()

        // The list is positional, so reordering it changes what each slot carries; the fifth entry
        // mirrors the tab-separated flag as "true" or "false".
        val valueAry = listOf(
            sheetList,
            customRangeList,
            activeCellInActiveSheet,
            "false",
            if (resource.requestTabSeparatedValues()) "true" else "false",
            "",
            resource.resourceId(),
            resource.currentSheetName()
        )

        // Assigned before the URL, parameter map, cookie and OAuth id are read from
        // requestParameters below.
        requestParameters.action = resource.actionId()
        requestParameters.valueAry = valueAry

        // A null URL from getURL throws here through the non-null assertion before anything is
        // sent.
        request.setUrl(requestParameters.getURL(context)!!)
        request.setAsync(true)
        request.setMethod(Request.MethodType.POST)
        request.setParameters(requestParameters.toMap())
        request.setCookie(requestParameters.getCookie())
        request.setOAuthId(requestParameters.getOAuthId())
        // completion listener
        request.setListener(2, object : Request.OnCompleteListener {
            override fun onComplete(response: String?) {
                val copyResult = object : CopyWebServiceResult() {
                    override val resultCode: Int get() {
                        return 200
                    }
                }

                // If parsing yields null, copiedText stays null and copiedTextFormat keeps its
                // default "Text".
                val copiedPair = parseCopyResponse(response, resource.requestTabSeparatedValues())

                copiedPair?.let {
                    copyResult.copiedTextFormat = it.first
                    copyResult.copiedText = it.second
                }

                copyResult.response = response!!
                // The code is 200 for every completed response, including ones with no copied
                // text.
                subscription.onComplete(copyResult)
            }
        })
        // exception callback
        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(e: Exception?) {
                // Only logged; the subscription receives no onComplete.
                ZSLogger.LOGD("CopyWebService", "onException ")
            }
        })
        request.send(resource.zuid())
    }

    /**
     * Returns a pair of format label and text only when the reply is a JSON object whose "68"
     * object holds an "81" string. Any other reply, or any parse or type error, gives null. For
     * example, {"68":{"81":"a\tb"}} with isTsv false gives ("HTML Text", "a\tb"), and with isTsv
     * true gives ("Text", "a\tb").
     */
    private fun parseCopyResponse(response: String?, isTsv: Boolean): Pair<String, String>? {
        if (response == null) return null

        try {
            val jsonObject = JSONObject(response)
            if (jsonObject.has("68")) {
                if (jsonObject.getJSONObject("68").has("81")) {
                    val copiedText = jsonObject.getJSONObject("68").getString("81")
                    if (!isTsv)
                        return Pair("HTML Text", copiedText)
                    else
                        return Pair("Text", copiedText)
                }
            }
        } catch (e: Exception) {}
        return null
    }

    override fun create(data: CopyWebServiceResource): CopyWebService {
        resource = data
        return this
    }

    /**
     * Sending starts here, so create must already have set resource, or copy throws on the
     * lateinit property.
     */
    override fun subscribe(subscription: CopyWebServiceSubscription): CopyWebService {
        this.subscription = subscription
        copy()
        return this
    }

    abstract class CopyWebServiceSubscription : AbstractBaseService.Subscription<CopyWebServiceResult>() {
        abstract override fun onComplete(serviceResult: CopyWebServiceResult)

    }

    /**
     * copiedTextFormat defaults to "Text" and is overwritten only when a copied string was found.
     */
    abstract class CopyWebServiceResult : AbstractBaseService.ServiceResult() {
        abstract override val resultCode: Int
        var copiedText: String? = null
        var response: String? = null
        var copiedTextFormat = "Text"

    }

    /**
     * Row and column bounds form the copied range, and sheetId is the only sheet sent; actionId
     * becomes the request action, and zuid is passed to send.
     */
    abstract class CopyWebServiceResource : AbstractBaseService.ServiceResource() {
        abstract fun sheetId(): String?
        abstract fun startRow(): Int
        abstract fun endRow(): Int
        abstract fun startCol(): Int
        abstract fun endCol(): Int
        abstract fun requestTabSeparatedValues(): Boolean
        abstract fun activeInfo(): ActiveInfo
        abstract fun resourceId(): String
        abstract fun actionId(): Int
        abstract fun zuid(): String?
        abstract fun currentSheetName(): String
    }
}
