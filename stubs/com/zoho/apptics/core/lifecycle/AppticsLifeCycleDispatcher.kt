/*
 * Counts started activities. The first start stamps the session start time and sends the app's
 * ON_START before the activity's own event. The last stop sends the app's ON_STOP after the
 * activity's event. Listener lists are copied before each dispatch.
 */
package com.zoho.apptics.core.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import java.lang.ref.WeakReference

/**
 * Stand-in (analytics SDK core, outside code): follows the app's activities and hands their
 * lifecycle to the modules' listeners; keeps the current activity and whether the app is in the
 * foreground.
 */
class AppticsLifeCycleDispatcher : Application.ActivityLifecycleCallbacks {

    var currentActivity: WeakReference<Activity>? = null
        private set

    private var startedActivities = 0

    val isInForeground: Boolean
        get() = startedActivities > 0

    fun init(activity: Activity?) {
        if (activity != null) {
            currentActivity = WeakReference(activity)
        }
        (AppticsCoreGraph.appContext.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    private fun dispatch(event: ActivityLifeCycleEvents, activity: Activity) {
        AppticsModule.activityLifecycleListeners.toList().forEach { it.onLifeCycleEvent(event, activity) }
    }

    private fun dispatchApp(event: AppLifeCycleEvents) {
        AppticsModule.appLifecycleListeners.toList().forEach { it.onLifeCycleEvent(event) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = WeakReference(activity)
        dispatch(ActivityLifeCycleEvents.ON_CREATE, activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) {
            AppticsModule.sessionStartTime = System.currentTimeMillis()
            dispatchApp(AppLifeCycleEvents.ON_START)
        }
        dispatch(ActivityLifeCycleEvents.ON_START, activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
        dispatch(ActivityLifeCycleEvents.ON_RESUME, activity)
    }

    override fun onActivityPaused(activity: Activity) {
        dispatch(ActivityLifeCycleEvents.ON_PAUSE, activity)
    }

    override fun onActivityStopped(activity: Activity) {
        dispatch(ActivityLifeCycleEvents.ON_STOP, activity)
        if (--startedActivities == 0) {
            dispatchApp(AppLifeCycleEvents.ON_STOP)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        dispatch(ActivityLifeCycleEvents.ON_DESTROY, activity)
        if (currentActivity?.get() === activity) {
            currentActivity = null
        }
    }
}
