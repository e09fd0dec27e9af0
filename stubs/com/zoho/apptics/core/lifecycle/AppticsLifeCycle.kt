/*
 * Event kinds and listener callbacks for app, activity and fragment lifecycles.
 */
package com.zoho.apptics.core.lifecycle

import android.app.Activity
import androidx.fragment.app.Fragment

// Stand-in (analytics SDK core, outside code): the lifecycle events that modules listen to.

enum class AppLifeCycleEvents { ON_START, ON_STOP }

enum class ActivityLifeCycleEvents { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

enum class FragmentLifeCycleEvents { ON_ATTACH, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DETACH }

interface AppLifeCycleListener {
    fun onLifeCycleEvent(event: AppLifeCycleEvents)
}

interface ActivityLifeCycleListener {
    fun onLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity)
}

interface FragmentLifeCycleListener {
    fun onLifeCycleEvent(event: FragmentLifeCycleEvents, fragment: Fragment)
}
