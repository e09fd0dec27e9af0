/*
 * Routes analytics events to one handler that the app installs with setZSAppticsHandler. Until a
 * handler is set, or when the name or group is null, addEvent drops the event silently.
 */
package com.zoho.sheet.android.utils

import java.util.HashMap

object JanalyticsEventUtil {

    /**
     * Held in the singleton, so one handler serves every caller; setting it again replaces it.
     */
    private var appticsHandler: ZSAppticsEventHandler? = null
    @JvmStatic
    fun startTimedEvent(event: String?) {
    }

    @JvmStatic
    fun stopTimedEvent(event: String?, eventGroup: String?, customProps: HashMap<String, String>) {
    }

    @JvmStatic
    fun addEvent(eventName: String?, eventGroup: String?) {
        if (eventGroup != null && eventName != null) {
            appticsHandler?.addEvent(eventName, eventGroup)
        }
    }

    fun setZSAppticsHandler(handler: ZSAppticsEventHandler) {
        appticsHandler = handler
    }

    @JvmStatic
    fun addEvent(eventName: String?, eventGroup: String?, hashMap: HashMap<String, String>) {
        if (eventGroup != null && eventName != null) {
            appticsHandler?.addEvent(eventName, eventGroup, hashMap)
        }
    }
}
