/*
 * Implements SettingAction over global Apptics state. AppticsSettings holds the tracking status,
 * AppticsModule holds the anonymity type and the registered modules, and AppticsCoreGraph holds
 * the remote logs manager and the device tracking state.
 */
package com.zoho.apptics.ui

import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph

internal class SettingActionImpl : SettingAction {
    override fun getConsentState(): AppticsTrackingState = AppticsSettings.trackingStatus

    override fun getAnonymityType(): Int {
        return AppticsModule.anonymityType
    }

    /**
     * A module counts as present when getModuleId returns a non-null id; the crash module check
     * below uses the same rule.
     */
    override fun checkLoggerIsPresent(): Boolean {
        val logger = AppticsModule.getModuleId(AppticsModule.Modules.LOGGER)
        return logger!=null
    }

    override fun checkCrashModuleIsPresent(): Boolean {
        val crashModule = AppticsModule.getModuleId(AppticsModule.Modules.CRASH_TRACKER)
        return crashModule!=null
    }

    override fun setRemoteLoggerEnabled(state: Boolean) {
        AppticsCoreGraph.remoteLogsManager.isEnabled = state
    }

    override fun getRemoteLoggerState(): Boolean {
        return AppticsCoreGraph.remoteLogsManager.isEnabled
    }

    override fun setTrackingStatus(trackingState: AppticsTrackingState) {
        AppticsSettings.trackingStatus = trackingState
    }

    override fun getIsUsageTrackingEnabled(): Boolean {
        return AppticsCoreGraph.appticsDeviceTrackingState.isUsageTrackingEnabled
    }
}
