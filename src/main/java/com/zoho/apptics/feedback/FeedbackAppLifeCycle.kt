/*
 * Ties shake detection to the activity lifecycle: the accelerometer listener is registered when an
 * activity starts and unregistered when it stops, and every other event is ignored.
 */
package com.zoho.apptics.feedback

import android.app.Activity

import com.zoho.apptics.core.lifecycle.ActivityLifeCycleEvents
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener

internal class FeedbackAppLifeCycle(private val shakeFeedbackManager: IZAShakeFeedbackManager) :
    ActivityLifeCycleListener {
    override fun onLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity) {
        when (event) {
            ActivityLifeCycleEvents.ON_START -> shakeFeedbackManager.registerListener()
            ActivityLifeCycleEvents.ON_STOP -> shakeFeedbackManager.unregisterListener()
            else -> {}
        }
    }
}
