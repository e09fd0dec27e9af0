/*
 * OkHttp interceptor that tracks only Retrofit calls whose service method carries TrackAPIWith. It
 * finds the annotation through the request's Invocation tag, starts tracking with the annotation's
 * apiId and the HTTP method, then stops tracking with the response code.
 */
package com.zoho.apptics.analytics

import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class AppticsApiTrackingInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        request.tag()
        // This is null when Retrofit did not create the request or the method lacks the
        // annotation; such requests proceed untracked.
        val annotation =
            request.tag(Invocation::class.java)?.method()?.getAnnotation(TrackAPIWith::class.java)
        return annotation?.let {
            val startApi = ZAnalyticsGraph.apiTracker.startApi(it.apiId, request.method)
            val response = chain.proceed(request)
            // The id returned by startApi pairs this stop with its start, so concurrent calls do
            // not mix up.
            ZAnalyticsGraph.apiTracker.stopApi(startApi,response.code)
            response
        } ?: chain.proceed(request)
    }

}
