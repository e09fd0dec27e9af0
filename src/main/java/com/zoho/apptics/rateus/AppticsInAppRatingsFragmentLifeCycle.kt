/*
 * Records fragment screens for in-app rating progress: every fragment lifecycle event, with no
 * filter on event type, passes the fragment's canonical class name to addScreen.
 */
package com.zoho.apptics.rateus

import androidx.fragment.app.Fragment
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleEvents
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener

/**
 *  Fragment lifecycle listener that records fragment screens on lifecycle events.
 */
class AppticsInAppRatingsFragmentLifeCycle: FragmentLifeCycleListener {
    override fun onLifeCycleEvent(event: FragmentLifeCycleEvents,fragment: Fragment) {
            val className = fragment.javaClass.canonicalName
            // Anonymous or local fragment classes have no canonical name and are skipped.
            if(className!=null){
                DebugLogger.debug("AppticsRatings- The $className  screen has been added to the in-app rating listener.")
                AppticsInAppRatings.addScreen(className)
            }
    }
}
