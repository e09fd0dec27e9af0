/*
 * When the app stops, records the length of the session that just ended for the rating criteria,
 * then persists the progress.
 */
package com.zoho.apptics.rateus

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getCurrentTime
import com.zoho.apptics.core.lifecycle.AppLifeCycleEvents
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener

/**
 *  App lifecycle listener to listen to the app lifecycle events.
 */
class AppticsInAppRatingsAppLifeCycle: AppLifeCycleListener {

    override fun onLifeCycleEvent(event: AppLifeCycleEvents) {
        if(event == AppLifeCycleEvents.ON_STOP){
            DebugLogger.debug("AppticsRatings- The session has been added to the in-app" +
                    " rating listener.")
            // Milliseconds since session start divided by 1000 give whole seconds, e.g. 125400 ms
            // becomes 125, and toInt keeps that truncated count.
            val sessionEndtime = (getCurrentTime() - AppticsModule.sessionStartTime) / 1000
            AppticsInAppRatings.addSession(sessionEndtime.toInt())
            // Written after addSession so the stored progress includes this session.
            AppticsInAppRatings.writeProgress()
        }
    }

}
