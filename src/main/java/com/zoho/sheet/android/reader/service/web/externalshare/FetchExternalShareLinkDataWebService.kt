/*
 * Sends one HTTP request described by a resource object and hands the outcome to a subscriber
 * asynchronously. create stores the resource and subscribe stores the subscription and then builds
 * and enqueues the request, so create must run first or the lateinit resource throws. GET requests
 * carry no body, while POST requests send the parameters either as JSON text or as a form-encoded
 * body, chosen by the resource's flag. Auth headers derived from the cookie and an Accept header
 * are added, and OkHttp's callback turns a transport failure into result code -1 and any received
 * response into code 200 with its body and Set-Cookie header.
 */
package com.zoho.sheet.android.reader.service.web.externalshare

import android.content.Context

import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.httpclient.NetworkClient
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger

import java.io.IOException
import java.net.URLEncoder

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class FetchExternalShareLinkDataWebService : AbstractBaseService<FetchExternalShareLinkDataWebService.FetchExternalShareLinkDataServiceSubscription>(),
    BaseService<FetchExternalShareLinkDataWebService.FetchExternalShareLinkDataServiceResource> {


    /**
     * Replaced by each call to execute with the newly enqueued call.
     */
    private var requestcall: Call? = null
    private lateinit var res: FetchExternalShareLinkDataServiceResource
    private lateinit var subscription: FetchExternalShareLinkDataServiceSubscription

    /**
     * methodtype is matched case-sensitively against "get" and "post"; any other value, or a link
     * OkHttp cannot parse, leaves requestBuilder null, so no headers are set and the later
     * request!! throws a NullPointerException before anything is enqueued.
     */
    private fun execute(links: String?, methodtype: String?, cookie: String?, parameters: JSONObject?, bool: Boolean) {
        // toHttpUrlOrNull yields null for a null link or one that is not a valid http or https
        // URL, which makes httpurl null too.
        val httpBuilder: HttpUrl.Builder? = links?.toHttpUrlOrNull()?.newBuilder()
        val httpurl = httpBuilder?.build()
        var requestBuilder: Request.Builder? = null

        if (methodtype == "get") {

            if (httpurl != null) {
                requestBuilder = Request.Builder().url(httpurl).get()
            }
        } else if (methodtype == "post") {
            if (httpurl != null) {
                // bool carries the resource's isFromUserdata flag; when true the JSONObject is
                // sent verbatim as JSON text, for example {"a":"1"}, and a null parameters object
                // becomes the text "null".
                if (bool) {
                    val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
                    val body: RequestBody = RequestBody.create(JSON, parameters.toString())
                    requestBuilder = Request.Builder().url(httpurl).post(body)
                }else{
                    val FORM = "application/x-www-form-urlencoded".toMediaType()
                    ZSLogger.LOGD(TAG, "parameters"+parameters?.keys())
                    try {
                        var requestBody: RequestBody? = null
                        // With null parameters requestBody stays null and requestBody!! throws a
                        // NullPointerException, which the JSONException handler does not catch.
                        if (parameters != null) {
                            // Joins the parameters as key=value pairs separated by '&'
                            val keys: Iterator<String> = parameters.keys()
                            var parametersString = ""
                            while (keys.hasNext()) {
                                val key = keys.next()
                                ZSLogger.LOGD(TAG, "parameters 1   $key")
                                // Keys and values are URL encoded as UTF-8. Example:
                                // {"a":"1","b":"2"} builds "a=1&b=2&" and the trailing separator
                                // is then trimmed to "a=1&b=2".
                                parametersString = "$parametersString${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(parameters.getString(key), "UTF-8")}&"
                            }
                            // With no keys the string stays empty, lastIndexOf returns -1, and an
                            // empty form body is posted.
                            val lastSeparator = parametersString.lastIndexOf("&")
                            if (lastSeparator >= 0) {
                                parametersString =
                                    parametersString.substring(0, lastSeparator)
                            }
                            requestBody = RequestBody.create(FORM, parametersString)
                        }
                        requestBuilder =
                            Request.Builder().url(httpurl).post(requestBody!!)

                    } catch (e: JSONException) {
                        // After a JSONException from getString requestBuilder stays null, so the
                        // request fails later at request!!.
                        ZSLogger.LOGD(TAG, "JSONException parameter setting  $parameters")
                    }
                }

            }
        }
         // header() replaces any earlier value of the same name, so the Accept header set next
         // wins over any Accept entry in this map.
         val headers = OkHttpRequest.getAuthTokenHeaderMap(cookie = cookie)
                for (entry in headers.entries) {
                    requestBuilder?.header(entry.key, entry.value)
                }
        requestBuilder?.header("Accept", ZSheetConstants.WD_REQUEST_HEADER_ACCEPT)
        val request: Request? = requestBuilder?.build()
        var client: OkHttpClient? = null
        // The client is obtained with the resource's Context.
        client = NetworkClient.getOkHttpClient(res.context(), null)
        requestcall = client?.newCall(request!!)
        // OkHttp invokes these callbacks on its own worker thread, so subscription.onComplete is
        // never called on the caller's thread.
        requestcall?.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                ZSLogger.LOGD(TAG, "Fetching Link ID and RID failed $e")
                subscription.onComplete(object : FetchExternalShareLinkDataServiceResult() {
                    override fun cookie(): String? {
                        return null
                    }

                    override fun response(): String? {
                        return null
                    }

                    // -1 marks that no HTTP response was received.
                    override val resultCode: Int get() {
                        return -1
                    }

                })
            }

            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body into memory and closes it, so the body is read
                // once here and captured for response().
                val respStr: String = response.body!!.string()
                ZSLogger.LOGD(TAG, "Fetching resp : $respStr")
                try {

                    subscription.onComplete(object : FetchExternalShareLinkDataServiceResult() {
                        override fun cookie(): String? {
                            // Response.header returns only the last Set-Cookie value when the
                            // server sends several.
                            return response.header("Set-Cookie")
                        }

                        override fun response(): String? {
                            return respStr
                        }

                        // 200 is reported for every received response whatever its HTTP status, so
                        // a 404 or 500 also arrives as 200 and only the response text shows the
                        // difference.
                        override val resultCode: Int get() {
                            return 200
                        }

                    })
                } catch (e: JSONException) {
                    ZSLogger.LOGD(TAG, "Fetching Link ID and RID Exception Parsing Response $e")
                    subscription.onComplete(object : FetchExternalShareLinkDataServiceResult() {
                        override fun cookie(): String? {
                            return null
                        }

                        override fun response(): String? {
                            return null
                        }

                        override val resultCode: Int get() {
                            return -1
                        }

                    })
                }

            }
        })
    }

    /**
     * Only stores the resource and returns this, so a caller can chain create(...).subscribe(...).
     */
    override fun create(data: FetchExternalShareLinkDataServiceResource): FetchExternalShareLinkDataWebService {
        res = data
        return this
    }

    /**
     * The subscription is stored before execute because the enqueued callbacks read it.
     */
    override fun subscribe(subscription: FetchExternalShareLinkDataServiceSubscription): AbstractBaseService<*> {
        this.subscription = subscription
        execute(
            res.externalShareLink(),
            res.methodType(),
            res.cookie(),
            res.params(),
            res.isFromUserdata()
        )
        return this
    }

    /**
     * Supplies everything execute needs: the URL, "get" or "post", the cookie for auth headers,
     * the body format flag and the parameters.
     */
    abstract class FetchExternalShareLinkDataServiceResource : ServiceResource() {
        abstract fun context(): Context
        abstract fun externalShareLink(): String
        abstract fun methodType(): String
        abstract fun cookie(): String?
        abstract fun isFromUserdata(): Boolean
        /**
         * Sent as JSON or form fields depending on isFromUserdata; ignored for GET.
         */
        abstract fun params(): JSONObject?

    }

    /**
     * Carries the raw response text and Set-Cookie value, both null when the request failed.
     */
    abstract class FetchExternalShareLinkDataServiceResult : ServiceResult() {
        abstract fun response(): String?
        abstract fun cookie(): String?
    }

    abstract class FetchExternalShareLinkDataServiceSubscription :
        Subscription<FetchExternalShareLinkDataServiceResult>() {
        abstract override fun onComplete(serviceResult: FetchExternalShareLinkDataServiceResult)
    }
    companion object {
        /**
         * Log tag for every debug message written by this service.
         */
        private const val TAG = "FetchExternalShareLinkDataWebService"
    }
}
