/*
 * Loads a bitmap from a URL through Graphite at a requested size and hands it to a subscriber
 * wrapped in a result with code 200. The caller must call create with a resource before subscribe,
 * because subscribe reads the URL and flags from it. subscribe stores the subscription and, for
 * network URLs only, builds an auth header map. When validation is required, it builds that map
 * inside an IAM token callback, so the load starts asynchronously. Every path then goes through
 * fetchBitmap, which applies the cache flag and header and delivers the decoded bitmap.
 */
package com.zoho.sheet.android.reader.service.web.imagepicker

import android.content.Context
import android.graphics.Bitmap
import android.webkit.URLUtil

import com.zoho.sheet.android.graphite.Graphite
import com.zoho.sheet.android.graphite.Target
import com.zoho.sheet.android.httpclient.IAMTokenFetchCallback
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.JanalyticsEventUtil

class GraphiteUrlService : AbstractBaseService<GraphiteUrlService.GraphiteUrlServiceSubscription>(),
    BaseService<GraphiteUrlService.GraphiteUrlServiceResource> {

    lateinit var subscription: GraphiteUrlServiceSubscription
    lateinit var resourceUrl: GraphiteUrlServiceResource
    lateinit var urlServiceResult: GraphiteUrlServiceResult

    /**
     * A null header adds no headers. The subscriber is told only when Graphite yields a non-null
     * bitmap.
     */
    private fun fetchBitmap(header: HashMap<String, String>?) {
        val request = Graphite.getInstance(resourceUrl.context())
            .loadFromUrl(resourceUrl.resourceUrl())
        if (resourceUrl.doSkipCache()) {
            request.skipCache()
        }
        header?.let {
            request.header(it)
        }
        // The target size comes from the resource, so a 200 by 100 resource asks Graphite for a
        // 200 by 100 bitmap.
        request.into(resourceUrl.width(), resourceUrl.height(), object : Target<Bitmap>() {
            override fun onLoadFinished(t: Bitmap?) {
                // When the bitmap is null, onComplete is never called.
                if (t != null) {
                    urlServiceResult = object : GraphiteUrlServiceResult() {
                        override val resultCode: Int get() {
                            return 200
                        }
                    }
                    urlServiceResult.bitmap = t
                    subscription.onComplete(urlServiceResult)
                }
            }
        })
    }

    override fun create(data: GraphiteUrlServiceResource): GraphiteUrlService {
        resourceUrl = data
        return this
    }


    override fun subscribe(subscriptionUrl: GraphiteUrlServiceSubscription): GraphiteUrlService {
        subscription = subscriptionUrl
        var header: HashMap<String, String>? = null
        // Only http or https URLs start a load. For any other URL, subscribe returns without
        // fetching or notifying the subscriber.
        if (URLUtil.isNetworkUrl(resourceUrl.resourceUrl())) {
            if (resourceUrl.isValidationRequired()) {
                // The token arrives through a callback, so fetchBitmap runs later from inside it
                // rather than before subscribe returns.
                IAMOAuthController.getInstance().getToken(tokenFetchCallback = object : IAMTokenFetchCallback() {
                    override fun onTokenFetchComplete(iamToken: String?, expiresIn: Long) {
                        super.onTokenFetchComplete(iamToken, expiresIn)

                        header = OkHttpRequest.getAuthTokenHeaderMap(iamOAuthToken = iamToken)

                        fetchBitmap(header)

                    }

                    override fun onTokenFetchFailed(iamErrorCodes: String?, iamErrorTrace: String?) {
                        super.onTokenFetchFailed(iamErrorCodes, iamErrorTrace)
                        var event: HashMap<String, String> = HashMap()
                        // A null error code is recorded as an empty string, so the event map never
                        // holds null.
                        event["TOKEN_FETCH_ERROR_ON_GRAPHITE"] = iamErrorCodes ?: ""
                        JanalyticsEventUtil.addEvent(
                            "GET_IAM_TOKEN_FAILED",
                            "zsandroid_error",
                            event
                        )

                        // After the failure is logged, the load still goes ahead with the header
                        // map built without a token argument.
                        header = OkHttpRequest.getAuthTokenHeaderMap()

                        fetchBitmap(header)

                    }
                })
            } else {
                header = OkHttpRequest.getAuthTokenHeaderMap()

                fetchBitmap(header)

            }
        }

        return this
    }

    abstract class GraphiteUrlServiceResult() : ServiceResult() {
        /**
         * This is assigned in fetchBitmap only after the result object is built, just before it is
         * passed to onComplete.
         */
        lateinit var bitmap: Bitmap
        abstract override val resultCode: Int
    }

    abstract class GraphiteUrlServiceResource : ServiceResource() {
        abstract fun context(): Context
        abstract fun resourceUrl(): String
        abstract fun doSkipCache(): Boolean
        abstract fun width(): Int
        abstract fun height(): Int
        abstract fun isValidationRequired(): Boolean
    }

    abstract class GraphiteUrlServiceSubscription :
        Subscription<GraphiteUrlServiceResult>() {
        abstract override fun onComplete(urlServiceResult: GraphiteUrlServiceResult)
    }
}
