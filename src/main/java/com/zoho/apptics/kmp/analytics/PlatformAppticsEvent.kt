/*
 * Forwards an event to AppticsEvents, using the overload with custom properties only when a
 * property map is supplied.
 */
package com.zoho.apptics.kmp.analytics

import com.zoho.apptics.analytics.AppticsEvents

class PlatformAppticsEvent {

    fun addEvent(eventName: String, groupName: String, customProperty: HashMap<String, Any>?) {
        if(customProperty != null)
            AppticsEvents.addEvent(eventName, groupName, customProperty)
        else
            AppticsEvents.addEvent(eventName, groupName)
    }
}
