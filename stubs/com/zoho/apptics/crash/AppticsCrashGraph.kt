package com.zoho.apptics.crash

import android.app.Activity
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.exceptions.AppticsCrashCallback
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleEvents
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener

/** Stand-in (crash SDK, outside code): follows activities for the crash module. */
class AppticsActivityLifeCycle : ActivityLifeCycleListener {
    override fun onLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity) {
    }
}

/**
 * Stand-in (crash SDK, outside code): the crash module's objects; its crash tracker keeps an
 * uncaught exception as the last crash, for the prompt on the next start.
 */
internal object AppticsCrashGraph {

    val crashTracker: AppticsCrashCallback = object : AppticsCrashCallback {
        override fun onCrash(thread: Thread, throwable: Throwable) {
            if (AppticsCoreGraph.appticsDeviceTrackingState.isCrashTrackingEnabled) {
                AppticsCoreGraph.appticsExceptionManager.setLastCrashInfo(
                    StackTrace.buildCrash(thread, throwable, AppticsCrashTracker.getCurrentActivityName())
                )
            }
        }
    }

    val activityLifeCycle = AppticsActivityLifeCycle()
}
