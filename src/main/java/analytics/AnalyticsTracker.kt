/*
 * Passes an event name, a group name and an optional attribute map straight to the Apptics event
 * API.
 */
package analytics

import com.zoho.apptics.kmp.analytics.AppticsKMPEvent

object AnalyticsTracker {
    fun trackEvent(eventName: String, groupName: String, map: HashMap<String, Any>? = null) {
        AppticsKMPEvent.addEvent(eventName, groupName, map)
    }
}
