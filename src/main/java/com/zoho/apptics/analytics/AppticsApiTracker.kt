/*
 * Manual counterpart to the interceptor. startTrackApi returns a tracking id from
 * ZAnalyticsGraph.apiTracker, and that id must be passed to endTrackApi with the response code to
 * close the same call.
 */
package com.zoho.apptics.analytics

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph

object AppticsApiTracker {

  fun startTrackApi(apiId: Long, requestMethod: String): Int {
    DebugLogger.debug("Network call initiated - apiId: $apiId")
    return ZAnalyticsGraph.apiTracker.startApi(apiId, requestMethod)
  }

  fun endTrackApi(trackingId: Int, responseCode: Int) {
    DebugLogger.debug("Network call ended - apiId: $trackingId")
    ZAnalyticsGraph.apiTracker.stopApi(trackingId, responseCode)
  }
}
