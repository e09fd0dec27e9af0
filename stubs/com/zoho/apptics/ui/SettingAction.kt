package com.zoho.apptics.ui

import com.zoho.apptics.common.AppticsTrackingState

/** Stand-in (analytics SDK, outside code): what the analytics settings screen reads and sets. */
internal interface SettingAction {
    fun getConsentState(): AppticsTrackingState
    fun getAnonymityType(): Int
    fun checkLoggerIsPresent(): Boolean
    fun checkCrashModuleIsPresent(): Boolean
    fun setRemoteLoggerEnabled(state: Boolean)
    fun getRemoteLoggerState(): Boolean
    fun setTrackingStatus(trackingState: AppticsTrackingState)
    fun getIsUsageTrackingEnabled(): Boolean
}
