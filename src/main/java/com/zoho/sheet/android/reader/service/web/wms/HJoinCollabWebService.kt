/*
 * Joins a collaboration session for a workbook by sending one asynchronous POST with action 903.
 * It then turns every outcome into a JoinCollabWebServiceResult for the subscriber. The caller
 * calls create, then subscribe, which sets the subscriber and sends the request right away. A
 * successful response reports joined or failed, depending on whether it has a cid. If it also
 * carries an xaid, the response is checked against the response queue's last executed action id,
 * which may add a reload message, and then that id is overwritten. Results always carry code 200,
 * so msgKey is what tells the outcomes apart.
 */
package com.zoho.sheet.android.reader.service.web.wms

import android.content.Context

import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.base.JoinCollabEvents
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger

import java.util.Arrays

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class HJoinCollabWebService @Inject constructor() :
    AbstractBaseService<HJoinCollabWebService.JoinCollabWebServiceSubscription>(),
    BaseService<HJoinCollabWebService.HJoinCollabWebServiceResource> {

    @Inject
    lateinit var requestParameters: RequestParameters
    @Inject
    lateinit var request :Request<*>
    private lateinit var resource:HJoinCollabWebServiceResource


    /**
     * Every outcome goes through here; the non-null assertion on subscriber holds because
     * subscribe assigns it before execute runs.
     */
    private fun sendResult(
        collabId: String?,
        msgKey:String?,
        jsonObject: JSONObject?,
        xaid: Long?,
        result: Int
    ) {
        ZSLogger.LOGD("HJoinCollabWebService", "sendResult " + msgKey + " " + xaid)
        val webServiceResult = JoinCollabWebServiceResult()
        webServiceResult.result = result
        webServiceResult.collabId = collabId
        webServiceResult.msgKey = msgKey
        webServiceResult.responseObj = jsonObject
        webServiceResult.xaid = xaid
        subscriber!!.onComplete(webServiceResult)
    }


    override fun create(data: HJoinCollabWebServiceResource): HJoinCollabWebService {
        resource = data
        return this
    }

    override fun subscribe(subscription: JoinCollabWebServiceSubscription): HJoinCollabWebService {
        subscriber = subscription
        execute()
        return this
    }

    /**
     * The injected requestParameters object is changed in place (action and valueAry), so its
     * earlier state does not carry over into this request.
     */
    fun execute() {
        ZSLogger.LOGD("JoinCollabWebService", "doJoinCollab called")

        // The JSON is passed unchanged as the last element of the value array.
        val joinParams = "{\"23\":1,\"77\":1,\"78\":1023}"
        val activeSheetId = resource.activeSheetId()
        // The client id is looked up by the workbook's remote zuid.
        val clientId = UserDataContainer.getInstance().getClientId(requestParameters.workbook.getRemoteZuid())
        // The positions in this list are fixed, and the nulls keep slots two and four empty.
        val params = Arrays.asList(activeSheetId, null, clientId, null, resource.rid(), joinParams)

        ZSLogger.LOGD("JoinCollabWebService",requestParameters.toString())
        requestParameters.action = 903
        requestParameters.valueAry = params
        request.setMethod(Request.MethodType.POST)
        request.setUrl(requestParameters.getURL(resource.context())!!)
        request.setAsync(true)
        request.setParameters(requestParameters.toMap())
        request.setCookie(requestParameters.getCookie())
        request.setOAuthId(requestParameters.getOAuthId())

        request.setListener(2, object : Request.OnCompleteListener {
            @Override
            override fun onComplete(result:String?) {
                ZSLogger.LOGD(
                    "JoinCollabWebService",
                    "onComplete joinCollabRequest for <resid=" + resource.rid() + "> " + result
                )
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject(result)
                    // A parsed response with no cid is still reported, as a join failure, together
                    // with the JSON.
                    if (jsonObject.has("cid")) {
                        val collabId = jsonObject.getString("cid")
                        sendResult(collabId, JoinCollabEvents.COLLAB_EVENT_MSG_COLLAB_JOINED, jsonObject, null, 200)
                    } else {
                        sendResult(null, JoinCollabEvents.COLLAB_EVENT_MSG_JOIN_REQUEST_FAILED, jsonObject, null, 200)
                    }
                    // This runs after the joined or failed result, so one response can produce two
                    // results for the subscriber.
                    if (jsonObject.has("xaid")) {
                        val joinXaid = jsonObject.getLong("xaid")
                        // When the workbook has no remote zuid, the resource id keys the grid
                        // actions instead; the same fallback is repeated each time the queue is
                        // accessed below.
                        var remoteZUID = requestParameters!!.workbook.getRemoteZuid()
                        if (remoteZUID == null) {
                            remoteZUID = resource.rid()
                        }
                        // A last executed id of -1 skips the reload check; the queue is then only
                        // seeded with the join xaid.
                        if (UserDataContainer.getGridActions(remoteZUID).getResponseQueue()
                                .lastExecutedActionId != -1L
                        ) {
                            var remoteZUID1 = requestParameters!!.workbook.getRemoteZuid()
                            if (remoteZUID1 == null) {
                                remoteZUID1 = resource.rid()
                            }
                            // For example, if the last id is 40 and the join xaid is 42, a reload
                            // message carrying 42 is sent. Equal ids send nothing extra.
                            if (joinXaid != UserDataContainer.getGridActions(remoteZUID1).getResponseQueue()
                                    .lastExecutedActionId
                            ) {
                                ZSLogger.LOGD(
                                    "HJoinCollabWebService",
                                    "joinCollaboration COLLAB_EVENT_MSG_RELOAD_DOCUMENT do Reload document"
                                )
                                sendResult(
                                    null,
                                    JoinCollabEvents.COLLAB_EVENT_MSG_RELOAD_DOCUMENT,
                                    null,
                                    joinXaid,
                                    200
                                )
                            }
                        }
                        ZSLogger.LOGD("HJoinCollabWebService", "joinCollaboration setting xaid $joinXaid")
                        var remoteZUID1 = requestParameters.workbook.getRemoteZuid()
                        if (remoteZUID1 == null) {
                            remoteZUID1 = resource.rid()
                        }
                        // The id is stored on every response that has an xaid, whether or not a
                        // reload was sent.
                        UserDataContainer.getGridActions(remoteZUID1).getResponseQueue()
                            .lastExecutedActionId = joinXaid
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // When parsing fails, the subscriber receives a join failure with no JSON.
                    sendResult(null, JoinCollabEvents.COLLAB_EVENT_MSG_JOIN_REQUEST_FAILED, null, null, 200)
                }
            }
        })

        request.setListener(8, object : Request.OnTimeoutListener {
            @Override
            override fun onTimeout() {
                // A timeout gets its own message key, separate from the join failure.
                sendResult(null, JoinCollabEvents.COLLAB_EVENT_MSG_COLLAB_TIMEOUT, null, null, 200)
            }
        })

        request.setListener(6, object : Request.OnErrorListener {
            @Override
            override fun onError(error: String?) {
                // The error strings "999" and "408" produce no result, so the subscriber gets
                // nothing for them.
                if ("999" != error && "408" != error) {
                    sendResult(null, JoinCollabEvents.COLLAB_EVENT_MSG_JOIN_REQUEST_FAILED, null, null, 200)
                }
            }
        })

        request!!.setListener(9, object : Request.ExceptionCallback {
            @Override
            override fun onException(e: java.lang.Exception?) {
                e?.printStackTrace()
                sendResult(null, JoinCollabEvents.COLLAB_EVENT_MSG_JOIN_REQUEST_FAILED, null, null, 200)
            }

        })
        // The resource zuid is passed to send, while the URL and cookie come from
        // requestParameters.
        request!!.send(resource.zuid())
    }

    abstract class JoinCollabWebServiceSubscription : AbstractBaseService.Subscription<JoinCollabWebServiceResult>()

    /**
     * The collabId field is set only on the joined path, and xaid only on the reload path.
     */
    class JoinCollabWebServiceResult : AbstractBaseService.ServiceResult() {
        var collabId: String? = null
        var responseObj: JSONObject? = null
        var msgKey:String?=null
        var xaid: Long?=null
        var result: Int = 0
        override val resultCode: Int get() {
           return result
        }

    }

    /**
     * The rid is non-null because it is the fallback key whenever the workbook has no remote zuid.
     */
    abstract class HJoinCollabWebServiceResource : AbstractBaseService.ServiceResource() {
        abstract fun activeSheetId(): String?
        abstract fun rid(): String
        abstract fun context(): Context
        abstract fun zuid(): String?

    }

}
