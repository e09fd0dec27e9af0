/*
 * Records each started activity as a screen for in-app rating progress: on ON_START it passes the
 * activity's canonical class name to AppticsInAppRatings.addScreen, and it ignores every other
 * event.
 */
package com.zoho.apptics.rateus

import android.app.Activity
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleEvents
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener

/**
 *  Activity lifecycle listener to listen to the starting point of an activity.
 */
class AppticsInAppRatingsActivityLifeCycle: ActivityLifeCycleListener {
    override fun onLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity) {
        if(event == ActivityLifeCycleEvents.ON_START){
            val className = activity.javaClass.canonicalName
            // Anonymous or local classes have no canonical name, so such activities are skipped.
            if(className != null){
                DebugLogger.debug("AppticsRatings- The $className  screen has been added to the in-app rating listener.")
                AppticsInAppRatings.addScreen(className)
            }
        }
    }

}
