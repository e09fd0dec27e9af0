package com.zoho.apptics.analytics

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementType
import org.json.JSONObject

/** Stand-in (analytics SDK, outside code): told of each event added. */
interface AppticsEventListener {
    fun onAddEvent(event: String, group: String)
}

/**
 * Stand-in (analytics SDK, outside code): records custom events through the core's engagement
 * manager, when the device's consent allows usage tracking and the SDK has been started.
 */
object AppticsEvents {

    const val DEFAULT_GROUP = "default"

    private val listeners = LinkedHashSet<AppticsEventListener>()

    fun addListener(listener: AppticsEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AppticsEventListener) {
        listeners.remove(listener)
    }

    @JvmOverloads
    fun addEvent(eventName: String, groupName: String = DEFAULT_GROUP, properties: HashMap<String, Any>? = null) {
        if (!AppticsCoreGraph.isInitialized() || !AppticsModule.engagementTrackingStatus
            || !AppticsCoreGraph.appticsDeviceTrackingState.isUsageTrackingEnabled
        ) {
            return
        }
        AppticsCoreGraph.appticsEngagementManager.processEngagement(
            EventEngagement(eventName, groupName, properties, AppticsModule.sessionStartTime, System.currentTimeMillis())
        )
        listeners.toList().forEach { it.onAddEvent(eventName, groupName) }
    }

    private class EventEngagement(
        val event: String,
        val group: String,
        val properties: HashMap<String, Any>?,
        val sessionStartTime: Long,
        val happenedAt: Long
    ) : AppticsEngagement {
        override fun asJSON(): JSONObject = JSONObject()
            .put("event", event)
            .put("group", group)
            .put("customprops", properties?.let { JSONObject(it as Map<*, *>) })
            .put("sessionstarttime", sessionStartTime)
            .put("happenedat", happenedAt)

        override fun type(): AppticsEngagementType = AppticsEngagementType.EVENT

        override fun size(): Int = asJSON().toString().length
    }
}
