package com.zoho.apptics.common

import android.app.Application
import android.content.Context
import com.zoho.apptics.analytics.AnalyticsModuleImpl
import com.zoho.apptics.appupdates.AppUpdateModuleImpl
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.crash.AppticsCrashTracker
import com.zoho.apptics.feedback.AppticsFeedbackModuleImpl
import com.zoho.apptics.rateus.AppticsInAppRatings
import com.zoho.apptics.remoteconfig.RemoteConfigModuleImpl

/**
 * Stand-in (analytics SDK entry, outside code): starts the modules on this device (analytics,
 * crash tracking, feedback, remote config, app updates, in-app ratings) and registers their
 * lifecycle listeners.
 */
object Apptics {

    @JvmStatic
    var resetOnDCSwitch: Boolean = false
        private set

    /** Whether the recorded data is cleared when the user's data centre changes. */
    @JvmStatic
    fun setResetOnDCSwitch(reset: Boolean) {
        resetOnDCSwitch = reset
    }

    fun init(application: Application) {
        init(application as Context)
    }

    fun init(context: Context) {
        val app = context.applicationContext
        // A new application object in the same VM (the host starts one per run): the core follows it.
        if (AppticsCoreGraph.isInitialized() && AppticsCoreGraph.appContext !== app) {
            AppticsCoreGraph.appContext = app
            AppticsCoreGraph.appticsLifeCycleDispatcher.init(null)
        }
        AppticsModule.setContext(app)
        listOf(AnalyticsModuleImpl, AppticsCrashTracker, AppticsFeedbackModuleImpl, RemoteConfigModuleImpl, AppUpdateModuleImpl,
            AppticsInAppRatings)
            .forEach { module ->
                if (AppticsModule.modulesRegistry.add(module)) {
                    module.moduleAppLifeCycle?.let { AppticsModule.addAppLifecyleListener(it) }
                    module.moduleActivityLifeCycle?.let { AppticsModule.addActivityLifecycleListener(it) }
                    module.moduleFragmentLifeCycle?.let { AppticsModule.addFragmentLifeCycleListener(it) }
                    module.initModule()
                }
            }
    }
}
