/*
 * Sends the current user's selection and state to the server as action 166 and tells a subscriber
 * once the call completes. The caller passes a resource to create and then a subscription to
 * subscribe, which builds and sends the request immediately. The web path turns the resource's
 * sheet id, active range and active sheet info into strings through RequestParamConstructor. It
 * then puts these, with the display name, an id, the colour, the edit flag, rid and sheet name,
 * into the shared RequestParameters. The injected Request is configured from those parameters, and
 * its completion listener reports code 200 to the subscriber.
 */
package com.zoho.sheet.android.reader.service.web.userpresence

import android.content.Context
import com.zoho.messenger.api.ChatMessageApi
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.pex.SheetPEXEventHandler
import com.zoho.sheet.android.reader.network.RequestParamConstructor
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.wms.common.pex.PEXBaseTask
import com.zoho.wms.common.pex.PEXError
import com.zoho.wms.common.pex.PEXResponse
import com.zoho.wms.common.pex.PexException
import exceptions.ConfigException
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SendPresenceWebService @Inject constructor() : AbstractBaseService<SendPresenceWebService.SendPresenceWebServiceSubscription>(), BaseService<SendPresenceWebService.SendPresenceWebServiceResource> {

    @Inject
    lateinit var requestParameters: RequestParameters

    @Inject
    lateinit var request: Request<*>

    /**
     * The request is sent with this injected buffer's text, read when send is called, and not with
     * the resource's getUserZuid.
     */
    @Inject
    @Named
    lateinit var zuid: StringBuffer

    override fun create(data: SendPresenceWebServiceResource): SendPresenceWebService {
        resource = data
        return this
    }

    /**
     * The subscriber is assigned before sending, because the completion listener reads it when the
     * response arrives.
     */
    override fun subscribe(subscription: SendPresenceWebServiceSubscription): SendPresenceWebService {
        subscriber = subscription
        sendOurPresenceWebAction()
        return this
    }

    /**
     * Set by create; subscribe must come after create, or reading this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resource: SendPresenceWebServiceResource


    /**
     * The web path reads every getter here except getRawClientId, getTabId and getCollabId.
     * getActiveSheetInfo is dereferenced with !!, so it must return a non-null value.
     */
    abstract class SendPresenceWebServiceResource : ServiceResource() {
        abstract fun isInEditMode(): Boolean
        abstract fun getRawClientId(): String?
        abstract fun getSheetName(): String?
        abstract fun getActiveRange(): Range<*>?
        abstract fun getDisplayName(): String?
        abstract fun getUserZuid(): String?
        abstract fun getUserColor(): String?
        abstract fun getTabId(): String?
        abstract fun getSheetId(): String?
        abstract fun getRid(): String?
        abstract fun getCollabId(): String?
        abstract fun getActiveSheetInfo(): ActiveInfo?
        abstract fun getContext(): Context?
    }

    abstract class SendPresenceWebServiceSubscription : Subscription<SendPresenceWebServiceResult>() {
        abstract override fun onComplete(serviceResult: SendPresenceWebServiceResult)
    }

    abstract class SendPresenceWebServiceResult : AbstractBaseService.ServiceResult()


    private fun sendOurPresenceAction() {
        val payload = JSONObject()
        val hd = JSONObject()
        val colData = JSONArray()

        try {
            colData.put(resource.getRawClientId()) // 0
            colData.put(resource.getSheetName()) // 1
            colData.put(resource.getActiveRange()?.startRow.toString()) // 2
            colData.put(resource.getActiveRange()?.startCol.toString()) // 3
            colData.put(resource.getActiveRange()?.endRow.toString()) //4
            colData.put(resource.getActiveRange()?.endCol.toString()) //5
            colData.put(resource.getDisplayName()) //6
            colData.put(resource.getUserZuid()) //7
            colData.put(resource.getUserColor()) //8
            colData.put(resource.isInEditMode().toString()) //9
            colData.put(resource.getTabId()) //10
            colData.put(resource.getSheetId()) //11

            hd.put("166", colData)
            payload.put("a", hd)
            ZSLogger.LOGD("USER_PRESENCE", "send our user presence " + payload)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            ChatMessageApi.send(resource.getUserZuid(), resource.getCollabId(), resource.getDisplayName(), payload.toString(), null, object : SheetPEXEventHandler {
                override fun onComplete(pexResponse: PEXResponse?, status: Boolean) {
                    subscriber!!.onComplete(object : SendPresenceWebServiceResult() {
                        override val resultCode: Int get() {
                            return 200
                        }
                    })
                }

                override fun getMessage(): String? {
                    return null
                }

                override fun getRemoteMessage(): String? {
                    return null
                }

                override fun isCompleted(): Boolean {
                    return false
                }

                override fun onBeforeSend(pexEvent: PEXBaseTask) {
                }

                override fun onFailure(pexError: PEXError) {
                }

                override fun onProgress(pexResponse: PEXResponse) {
                }

                override fun onSuccess(pexResponse: PEXResponse) {
                }

                override fun onTimeOut(pexEvent: PEXBaseTask) {
                }
            })
        } catch (e: PexException) {
            e.printStackTrace()
        } catch (e: ConfigException) {
            e.printStackTrace()
        }
    }

    private fun sendOurPresenceWebAction() {
        // The constructor gets a one-element array, so the sheet list covers only the resource's
        // own sheet.
        val sheetId = JSONArray()
        sheetId.put(resource.getSheetId())

        val rangeArray = JSONArray()
        val range = resource.getActiveRange()
        // With no active range, rangeArray stays empty and the custom range list is built from
        // nothing. Otherwise its four bounds are copied into a RangeImpl with the same
        // coordinates.
        if(range!=null) {
            val customRange = RangeImpl<Any>(range.startRow, range.startCol, range.endRow, range.endCol)
            rangeArray.put(customRange)
        }

        val requestParamConstructor = RequestParamConstructor(sheetId)
        val sheetValue = requestParamConstructor.getSheetList().toString()
        val customRanges = requestParamConstructor.getCustomRangeList(rangeArray, -1).toString()
        val sbActiveCell = requestParamConstructor.activeCellInActiveSheet(resource.getActiveSheetInfo()!!)
        val rightPanelValue = resource.getDisplayName()
        // A missing display name replaces the id with "-1". For example, name "A" and zuid "123"
        // give "123", and a null name gives "-1". When a name is present, the zuid may itself
        // still be null.
        val emailId = if (resource.getDisplayName() == null) "-1" else resource.getUserZuid()
        val inEditModeValue = resource.isInEditMode().toString()

        // Values are positional, nine in all: sheet list, custom ranges, active cell, display
        // name, id, colour, edit flag as "true" or "false", rid, sheet name.
        val valuesArray = listOf(sheetValue, customRanges, sbActiveCell.toString(), rightPanelValue, emailId, resource.getUserColor(), inEditModeValue, resource.getRid(), resource.getSheetName())

        // Action and values must be written before toMap on the next lines, which reads them into
        // the form parameters.
        requestParameters.action = 166
        requestParameters.valueAry = valuesArray
        request.setAsync(true)
        request.setParameters(requestParameters.toMap())
        request.setMethod(Request.MethodType.POST)
        val url = requestParameters.getURL(resource.getContext())!!
        request.setUrl(url)
        request.setCookie(requestParameters.getCookie())
        request.setOAuthId(requestParameters.getOAuthId())
        // Only listener id 2 is set here, so the subscriber hears back only through this
        // completion path, always with 200.
        request.setListener(2,object : Request.OnCompleteListener {
            override fun onComplete(response: String?) {
                ZSLogger.LOGD("USER_PRESENCE", "ON_COMPLETE = $response")
                subscriber!!.onComplete(object : SendPresenceWebServiceResult() {
                    override val resultCode: Int get() {
                        return 200
                    }
                })
            }
        })
        request.send(zuid.toString())
    }
}
