package com.zoho.apptics.analytics.internal.di

import android.app.Activity
import androidx.fragment.app.Fragment
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementType
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleEvents
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleEvents
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleEvents
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in (analytics SDK internals, outside code): the analytics module's automatic tracking:
 * sessions, screens and tracked API calls, recorded as engagements when usage tracking is allowed.
 */
internal object ZAnalyticsGraph {

    private class Engagement(val kind: AppticsEngagementType, val json: JSONObject) : AppticsEngagement {
        override fun asJSON(): JSONObject = json
        override fun type(): AppticsEngagementType = kind
        override fun size(): Int = json.toString().length
    }

    private fun record(kind: AppticsEngagementType, json: JSONObject) {
        if (AppticsCoreGraph.appticsDeviceTrackingState.isUsageTrackingEnabled && AppticsModule.engagementTrackingStatus) {
            AppticsCoreGraph.appticsEngagementManager.processEngagement(Engagement(kind, json))
        }
    }

    val appLifeCycle: AppLifeCycleListener = object : AppLifeCycleListener {
        override fun onLifeCycleEvent(event: AppLifeCycleEvents) {
            if (event == AppLifeCycleEvents.ON_STOP) {
                record(
                    AppticsEngagementType.SESSION,
                    JSONObject().put("starttime", AppticsModule.sessionStartTime).put("endtime", System.currentTimeMillis())
                )
            }
        }
    }

    private val screenStart = ConcurrentHashMap<String, Long>()

    private fun screen(name: String, started: Boolean) {
        if (started) {
            screenStart[name] = System.currentTimeMillis()
        } else {
            val start = screenStart.remove(name) ?: return
            record(
                AppticsEngagementType.SCREEN,
                JSONObject().put("screen", name).put("starttime", start).put("endtime", System.currentTimeMillis())
            )
        }
    }

    val activityLifeCycle: ActivityLifeCycleListener = object : ActivityLifeCycleListener {
        override fun onLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity) {
            when (event) {
                ActivityLifeCycleEvents.ON_RESUME -> screen(activity.javaClass.name, true)
                ActivityLifeCycleEvents.ON_PAUSE -> screen(activity.javaClass.name, false)
                else -> Unit
            }
        }
    }

    val fragmentLifeCycle: FragmentLifeCycleListener = object : FragmentLifeCycleListener {
        override fun onLifeCycleEvent(event: FragmentLifeCycleEvents, fragment: Fragment) {
            when (event) {
                FragmentLifeCycleEvents.ON_RESUME -> screen(fragment.javaClass.name, true)
                FragmentLifeCycleEvents.ON_PAUSE -> screen(fragment.javaClass.name, false)
                else -> Unit
            }
        }
    }

    /** Times API calls between startApi and stopApi. */
    class ApiTracker {
        private val nextId = AtomicInteger(1)
        private val started = ConcurrentHashMap<Int, Pair<Long, Pair<String, Long>>>()

        fun startApi(apiId: Long, requestMethod: String): Int {
            val id = nextId.getAndIncrement()
            started[id] = Pair(apiId, Pair(requestMethod, System.currentTimeMillis()))
            return id
        }

        fun stopApi(trackingId: Int, responseCode: Int) {
            val (apiId, call) = started.remove(trackingId) ?: return
            record(
                AppticsEngagementType.API,
                JSONObject().put("apiid", apiId).put("method", call.first).put("responsecode", responseCode)
                    .put("starttime", call.second).put("endtime", System.currentTimeMillis())
            )
        }
    }

    val apiTracker = ApiTracker()
}
