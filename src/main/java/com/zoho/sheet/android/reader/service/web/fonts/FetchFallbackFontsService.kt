/*
 * Downloads a list of fallback fonts with an unauthenticated asynchronous GET and hands the parsed
 * name-to-name map to the subscriber. subscribe stores the subscription and then builds and sends
 * the request on the injected Request object. On completion, parseFontsList turns the response
 * body into a HashMap, which is delivered in a result with code 200. Errors and exceptions are
 * only logged, so in those cases the subscription receives no callback. create only stores the
 * resource, which the fetch itself does not read.
 */
package com.zoho.sheet.android.reader.service.web.fonts

import android.content.Context
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class FetchFallbackFontsService @Inject constructor() :
    AbstractBaseService<FetchFallbackFontsService.FetchFallbackFontsServiceSubscription>(),
    BaseService<FetchFallbackFontsService.FetchFallbackFontsServiceResource> {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var request: Request<*>

    /**
     * Stored by create but not read by fetchFontList or parseFontsList.
     */
    lateinit var resource: FetchFallbackFontsServiceResource
    lateinit var serviceResult: FetchFallbackFontsServiceResult
    /**
     * Set by subscribe before the request is sent, so the completion listener always finds it
     * initialized.
     */
    lateinit var subscription: FetchFallbackFontsServiceSubscription

    abstract class FetchFallbackFontsServiceResource : ServiceResource()

    abstract class FetchFallbackFontsServiceResult : ServiceResult() {
        lateinit var fallbackFontsList: HashMap<String, String>
    }

    abstract class FetchFallbackFontsServiceSubscription :
        Subscription<FetchFallbackFontsServiceResult>() {
        abstract override fun onComplete(serviceResult: FetchFallbackFontsServiceResult)
    }

    private fun fetchFontList() {
        val fallbackFontsUrl = ReaderNetworkUtil.getFallbackFontsListUrl(context)
        ZSLogger.LOGD(FetchFallbackFontsService::class.java.simpleName, "url : $fallbackFontsUrl")
        // The injected request is fully reconfigured here on every call: method, cleared
        // parameters, async mode, URL and all three listeners.
        request.setMethod(Request.MethodType.GET)
        request.setParameters(null)
        request.setAsync(true)
        request.setUrl(fallbackFontsUrl)
        // Listener ids: 2 = completion, 6 = error, 9 = exception
        request.setListener(2, object : Request.OnCompleteListener {
            override fun onComplete(response: String?) {
                ZSLogger.LOGD(FetchFallbackFontsService::class.java.simpleName, "response : $response")
                val fetchFallbackFontsResult = object : FetchFallbackFontsServiceResult() {
                    override val resultCode: Int
                        get() = 200
                }
                // A null or unparsable response still yields a 200 result, with an empty map.
                fetchFallbackFontsResult.fallbackFontsList = parseFontsList(response)
                subscription.onComplete(fetchFallbackFontsResult)
            }
        })
        request.setListener(6, object : Request.OnErrorListener {
            // Only logged: subscription.onComplete is not called on this path, so callers get no
            // signal of failure.
            override fun onError(error: String?) {
                ZSLogger.LOGD(FetchFallbackFontsService::class.java.simpleName, "onError $error")
            }
        })
        request.setListener(9, object : Request.ExceptionCallback {
            // Like the error path, this only logs and prints the stack trace, and no result
            // reaches the subscription.
            override fun onException(exception: Exception?) {
                ZSLogger.LOGD(FetchFallbackFontsService::class.java.simpleName, "onException $exception")
                exception!!.printStackTrace()
            }
        })
        request.sendUnAuthenticatedRequest()
    }

    /**
     * A null response, one without "fonts_list" or text that is not valid JSON yields an
     * empty map. For
     * example, {"fonts_list":{"A":"B"}} becomes a map holding A → B.
     */
    private fun parseFontsList(response: String?): HashMap<String, String> {
        val itemsList = HashMap<String, String>()
        if (response != null) {
            // The try is used as an expression: on success it gives the parsed object, and on a
            // JSONException the catch returns the still-empty map from the whole function.
            val jsonObject = try {
                JSONObject(response)
            } catch (e: JSONException) {
                ZSLogger.LOGD(FetchFallbackFontsService::class.java.simpleName, "parse error $e")
                return itemsList
            }
            // A missing "fonts_list" key skips the loop and returns the empty map. Only its direct
            // entries are copied, each value read with getString.
            if (jsonObject.has("fonts_list")) {
                val fontsListJSONObject = jsonObject.getJSONObject("fonts_list")
                val iterator = fontsListJSONObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = fontsListJSONObject.getString(key)
                    itemsList[key] = value
                }
            }
        }
        return itemsList
    }

    override fun create(data: FetchFallbackFontsServiceResource): FetchFallbackFontsService {
        resource = data
        return this
    }

    override fun subscribe(subscription: FetchFallbackFontsServiceSubscription): FetchFallbackFontsService {
        this.subscription = subscription
        // The subscription must be assigned before this call, since the listeners that
        // fetchFontList installs read it.
        fetchFontList()
        return this
    }
}
