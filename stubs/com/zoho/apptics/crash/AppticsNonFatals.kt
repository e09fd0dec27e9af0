package com.zoho.apptics.crash

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import org.json.JSONObject

/**
 * Stand-in (crash SDK, outside code): records a caught exception through the core's exception
 * manager, when the SDK has been started and error tracking and the device's consent allow it.
 */
object AppticsNonFatals {

    @JvmStatic
    @JvmOverloads
    fun recordException(throwable: Throwable, customProperties: JSONObject? = null) {
        if (!AppticsCoreGraph.isInitialized() || !AppticsModule.errorTrackingStatus
            || !AppticsCoreGraph.appticsDeviceTrackingState.isCrashTrackingEnabled
        ) {
            return
        }
        AppticsCoreGraph.appticsExceptionManager.recordNonFatal(
            StackTrace.buildNonFatal(throwable, customProperties, AppticsCrashTracker.getCurrentActivityName())
        )
    }
}
