package com.zoho.apptics.rateus

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.AppticsEventListener

/**
 *  Listener to get the event information and store it in [AppticsInAppRatings.addEvent] .
 */
class AppticsInAppRatingEventListener: AppticsEventListener {

    override fun onAddEvent(event: String, group: String) {
        // EventGroupInfo takes the group first and the event second, the reverse of this method's
        // parameters.
        AppticsInAppRatings.addEvent(EventGroupInfo(group, event))
        DebugLogger.debug("AppticsRatings- The $event has been added to the in-app rating listener.")
    }

}
