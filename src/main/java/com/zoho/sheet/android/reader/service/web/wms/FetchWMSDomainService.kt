/*
 * Fetches the WMS domain for a user with one asynchronous POST and passes the parsed JSON response
 * to a single subscriber. The caller must call create with a resource first, because subscribe
 * starts the request at once and reads that resource. The user name comes from rmName when it is
 * set and otherwise from the zuid. When that name is null, empty or excluded, nothing is sent and
 * the subscriber never hears back. Each outcome is also recorded as an analytics event, built from
 * one map that all the callbacks share.
 */
package com.zoho.sheet.android.reader.service.web.wms

import util.CellFormat

import android.content.Context

import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class FetchWMSDomainService @Inject constructor() : AbstractBaseService<FetchWMSDomainService.FetchWMSDomainServiceSubscription>(), BaseService<FetchWMSDomainService.FetchWMSDomainServiceResource>{
    private lateinit var resource: FetchWMSDomainServiceResource
    @Inject
    lateinit var request :Request<*>

    /**
     * Only stores the resource; execute reads it later, so calling subscribe before create fails
     * on the uninitialized lateinit field.
     */
    override fun create(data: FetchWMSDomainServiceResource): FetchWMSDomainService {
        resource = data
        return this
    }

    /**
     * The subscriber is set before execute, so the completion callback has someone to notify.
     */
    override fun subscribe(subscription: FetchWMSDomainServiceSubscription): FetchWMSDomainService {
        subscriber = subscription
        execute(resource.zuid())
        return this
    }

    /**
     * The URL is built from resource.zuid(), while the zuid argument is used only as the fallback
     * user name and as the argument to send.
     */
    fun execute(zuid: String?) {
        val context:Context = resource.context()
        val fetchUrl = ReaderNetworkUtil.getWMSDomainFetchUrl(context,resource.domain(),resource.zuid())
        // For example, rmName "abc" gives "abc", and a null rmName with zuid "123" gives "123".
        val userName:String? = if (resource.rmName() == null) zuid else resource.rmName()!!
        // One map is captured by all three callbacks, so any key an earlier callback added stays
        // in the map for later events.
        val map:HashMap<String,String> = HashMap()
        if (userName != null && userName.isNotEmpty() && !CellFormat.isExcluded(userName)) {
            ZSLogger.LOGD("FetchWMSDomainService ","fetching WMS domain --------  $fetchUrl   ${resource.rmName()}")
            val reqParams = java.util.HashMap<String, String>()

            if (resource.rmName() != null && resource.rmName()!!.isNotEmpty()) {
                reqParams["rmUserName"] = resource.rmName()!!
            }

            request.setMethod(Request.MethodType.POST)
            // The parameters are set to null unless rmUserName was added, so a fetch driven only
            // by zuid sends no body parameters.
            request.setParameters(if (reqParams.isNotEmpty() && reqParams.containsKey("rmUserName")) reqParams else null)
            request.setAsync(true)
            request.setUrl(fetchUrl)
            request.setListener(2, object : Request.OnCompleteListener {
                override fun onComplete(result: String?) {
                    // The result code is fixed at 200 whether or not the response parses.
                    val webServiceResult = object :FetchWMSDomainWebServiceResult(){
                        override val resultCode: Int get() {
                            return 200
                        }
                    }
                    try {
                        // A null result becomes "", which JSONObject rejects; that path lands in
                        // the catch with responseObj still null.
                        webServiceResult.responseObj = JSONObject(result ?: "")
                        map["response"] = result ?: "empty_response"
                        JanalyticsEventUtil.addEvent("FETCH_DOMAIN_SUCCESS", "zsandroid_pex",map)
                    } catch (e: JSONException) {
                        map["parsing_issue"] = "empty_response"
                        JanalyticsEventUtil.addEvent("FETCH_DOMAIN_FAILURE", "zsandroid_pex",map)

                    }
                    // Runs after both the success and the parse-failure branches, so the
                    // subscriber must check responseObj for null.
                    subscriber?.onComplete(webServiceResult)
                }
            })

            request.setListener(6, object : Request.OnErrorListener {
                // Error and exception callbacks only log and record analytics; the subscriber is
                // not notified in these cases.
                override fun onError(result: String?) {
                    map["onError"] = result ?: "empty_response"
                    ZSLogger.LOGD("FetchWMSDomainService","WMS domain fetch error $result")
                    JanalyticsEventUtil.addEvent("FETCH_DOMAIN_FAILURE", "zsandroid_pex",map)
                }
            })

            request.setListener(9, object : Request.ExceptionCallback {
                override fun onException(e: Exception?) {
                    map["onException"] = e?.message ?: "empty_response"
                    JanalyticsEventUtil.addEvent("FETCH_DOMAIN_FAILURE", "zsandroid_pex",map)
                    ZSLogger.LOGD("FetchWMSDomainService","WMS Domain fetch exception $e")
                }
            })

            request.send(zuid)
        }
    }

    abstract class FetchWMSDomainServiceSubscription:AbstractBaseService.Subscription<FetchWMSDomainWebServiceResult>()
    abstract class FetchWMSDomainWebServiceResult :AbstractBaseService.ServiceResult(){
        var responseObj:JSONObject? = null
        var result = 0
        override val resultCode: Int get() {
            return result
        }

    }
    /**
     * Supplies the inputs that execute reads: the domain and zuid for the URL, the context, and
     * the optional rmName.
     */
    abstract class FetchWMSDomainServiceResource:AbstractBaseService.ServiceResource(){
        abstract fun domain():String?
        abstract fun zuid():String?
        abstract fun context():Context
        abstract fun rmName():String?

    }

}
