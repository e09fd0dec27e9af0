/*
 * Posts one asynchronous request with action code 2002 and the values "init" plus a resource id,
 * then reports the outcome to a subscriber. The caller passes a resource to create and then a
 * subscription to subscribe, which sends the request at once. The injected RequestParameters
 * supplies the URL, form map, cookie and OAuth id for the injected Request. On success the
 * subscriber gets the response text and code 200; on an exception it gets no text and code -2.
 */
package com.zoho.sheet.android.reader.service.web.userpresence

import android.content.Context
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import java.util.Arrays
import javax.inject.Inject

class GetWMSUsersWebService @Inject constructor() : AbstractBaseService<GetWMSUsersWebService.GetWMSUsersWebServiceSubscription>(), BaseService<GetWMSUsersWebService.GetWMSUsersWebServiceResource> {

    /**
     * Shared injected state: each request overwrites its action and valueAry before toMap and
     * getURL read them.
     */
    @Inject
    lateinit var requestParameters: RequestParameters

    @Inject
    lateinit var request: Request<*>

    override fun create(data: GetWMSUsersWebServiceResource): GetWMSUsersWebService {
        serviceResource = data
        return this
    }

    /**
     * The subscriber is stored before the request is built, so the listeners find it set when they
     * fire later.
     */
    override fun subscribe(subscription: GetWMSUsersWebServiceSubscription): GetWMSUsersWebService {
        subscriber = subscription
        joinCollaboratorAction()
        return this
    }

    /**
     * Set only by create; if subscribe runs first, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceResource: GetWMSUsersWebServiceResource

    abstract class GetWMSUsersWebServiceResource : ServiceResource() {
        abstract fun zuid(): String?
        abstract fun getContext(): Context?
        abstract fun getResourceId(): String
    }

    abstract class GetWMSUsersWebServiceSubscription : Subscription<GetWMSUsersWebServiceResult>() {
        abstract override fun onComplete(serviceResult: GetWMSUsersWebServiceResult)
    }

    abstract class GetWMSUsersWebServiceResult : ServiceResult() {
        abstract fun getResponse(): String?
    }

    private fun joinCollaboratorAction(){
        // Always two values, in order: the literal "init", then the id, e.g. ["init", "abc"].
        val valueArray = Arrays.asList("init", serviceResource.getResourceId())
        requestParameters.action = 2002
        requestParameters.valueAry = valueArray
        val url=requestParameters.getURL(serviceResource.getContext())
        if(url!=null && url.isNotEmpty()) {
            request.setMethod(Request.MethodType.POST)
            request.setParameters(requestParameters.toMap())
            request.setUrl(url)
            request.setAsync(true)
            request.setCookie(requestParameters.getCookie())
            request.setOAuthId(requestParameters.getOAuthId())
            // Listener id 2 passes the raw body through and reports 200 whatever the body holds.
            request.setListener(2, object : Request.OnCompleteListener {
                override fun onComplete(result: String?) {
                    subscriber!!.onComplete(object : GetWMSUsersWebService.GetWMSUsersWebServiceResult() {
                        override fun getResponse(): String? {
                            return result
                        }

                        override val resultCode: Int get() {
                            return 200
                        }
                    })
                }
            })
            // Listener id 9 reports a null response with code -2, so subscribers tell failure
            // apart by resultCode.
            request.setListener(9,object : Request.ExceptionCallback {
                override fun onException(exception: Exception?) {
                    ZSLogger.LOGD(GetWMSUsersWebService::class.java.simpleName, "Exception = " + exception)
                    subscriber!!.onComplete(object : GetWMSUsersWebServiceResult() {
                        override fun getResponse(): String? {
                            return null
                        }

                        override val resultCode: Int get() {
                            return -2
                        }
                    })
                }
            })
            request.send(serviceResource.zuid())
        }else{
            // No request is sent here and no listener runs, so the subscriber never gets
            // onComplete. The event records the URL, an empty string as "", or "url is null".
            val map = HashMap<String, String>()
            map.put("url",url?:"url is null")
            JanalyticsEventUtil.addEvent("zsandroid_url_error", "join_collaborator_request", map)

        }
    }
}
