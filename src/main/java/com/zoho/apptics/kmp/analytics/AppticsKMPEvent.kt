package com.zoho.apptics.kmp.analytics

/**
 * Entry point for adding events from Multiplatform Projects
 */
object AppticsKMPEvent {

    private val platformAppticsEvent = PlatformAppticsEvent()

    /**
     * To add an event to the listener.
     * @param eventName Name of the event eg:- Savings screen Clicked
     * @param groupName Group name to which the event belongs to eg:- Dashboard
     * @param customProperty Optional custom properties of the event
     */
    fun addEvent(eventName: String, groupName: String, customProperty: HashMap<String, Any>? = null){
        // Delegates to one shared PlatformAppticsEvent, created once when this object is first
        // used; a null customProperty records the event without properties.
        platformAppticsEvent.addEvent(eventName, groupName, customProperty)
    }
}
