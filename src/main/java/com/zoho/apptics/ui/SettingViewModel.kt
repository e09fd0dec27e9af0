/*
 * Holds the tracking settings screen's switch values and section visibilities as LiveData for a
 * view to observe. init reads the stored consent state through SettingAction and spreads it over
 * the crash, usage and user id switches. Each update method sets one switch, and saveState folds
 * all three back into one AppticsTrackingState, stores it and refreshes the user and logs
 * sections. The logs switch stands apart: setUpLogsControl reads it, and setRemoteLoggerEnabled
 * writes it straight through. Assigning value requires the main thread, so the constructor and
 * update methods must run there.
 */
package com.zoho.apptics.ui

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.apptics.common.AppticsTrackingState

internal class SettingViewModel(
    private val settingAction: SettingAction
) : ViewModel() {
    val crashTrackingSwitchState = MutableLiveData<Boolean>()
    val usageTrackingSwitchState = MutableLiveData<Boolean>()
    val userIdSwitchState = MutableLiveData<Boolean>()
    val logsSwitchState = MutableLiveData<Boolean>()

    /**
     * Each holds View.VISIBLE or View.GONE.
     */
    val crashUIGroupVisibility = MutableLiveData<Int>()
    val logsUIGroupVisibility = MutableLiveData<Int>()
    val userUIGroupVisibility = MutableLiveData<Int>()

    init {
        // Only an UNKNOWN consent state keeps this module-presence value, since setConsentState
        // overwrites the crash switch for every other state.
        crashTrackingSwitchState.value = settingAction.checkCrashModuleIsPresent()
        setConsentState(settingAction.getConsentState())
        crashUIGroupVisibility.value = getCrashVisibilityState()
        // This always gives the user id switch a value, even when setUpUserIdSwitch skipped it for
        // anonymity type 0, so saveState's !! reads cannot fail after init; the usage switch stays
        // unset only for UNKNOWN.
        userIdSwitchState.value = getUserIdState()
        setUpLogsControl()
    }

    /**
     * Depends only on whether the crash module is present, not on consent, so the crash section
     * can show with its switch off.
     */
    private fun getCrashVisibilityState() = if (settingAction.checkCrashModuleIsPresent()) VISIBLE else GONE

    /**
     * True only for the three WITH_PII states; for example, ONLY_CRASH_TRACKING_WITHOUT_PII,
     * NO_TRACKING and UNKNOWN all give false.
     */
    private fun getUserIdState() = when(settingAction.getConsentState()){

        AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII,
        AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII,
        AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII -> true

        AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII,
        AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII,
        AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII,
        AppticsTrackingState.NO_TRACKING,
        AppticsTrackingState.UNKNOWN -> false

    }

    /**
     * Each update method writes one switch, then saveState recomputes the full state from all
     * three, so a single toggle stores a new combined state.
     */
    fun updateCrashTrackingSwitchState(state: Boolean) {
        crashTrackingSwitchState.value = state
        saveState()
    }

    /**
     * Sets the usage switch.
     */
    fun updateTrackingState(state: Boolean) {
        usageTrackingSwitchState.value = state
        saveState()
    }

    fun updateUserIdSwitchState(state: Boolean) {
        userIdSwitchState.value = state
        saveState()
    }

    /**
     * Goes straight to SettingAction without changing logsSwitchState or calling saveState.
     */
    fun setRemoteLoggerEnabled(state: Boolean){
        settingAction.setRemoteLoggerEnabled(state)
    }

    /**
     * The crash and user id switch values must be set before this runs, since each is read with
     * !!; an unset usage switch, as for the UNKNOWN state, counts as off. Example: crash on, usage
     * off, user id on gives ONLY_CRASH_TRACKING_WITH_PII. With both tracking
     * switches off the result is NO_TRACKING, whatever the user id switch says.
     */
    private fun saveState() {
        val state =
            if (crashTrackingSwitchState.value!! && usageTrackingSwitchState.value == true) {
                if (userIdSwitchState.value!!)
                    AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
                else
                    AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
            } else if (crashTrackingSwitchState.value!!) {
                if (userIdSwitchState.value!!)
                    AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII
                else
                    AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
            } else if (usageTrackingSwitchState.value == true) {
                if (userIdSwitchState.value!!)
                    AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
                else
                    AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
            } else {
                AppticsTrackingState.NO_TRACKING
            }
        settingAction.setTrackingStatus(state)
        // Re-reads logger presence and the remote logger state after the new tracking status is
        // stored.
        setUpLogsControl()
        // Every state except NO_TRACKING shows the user group, unless the anonymity type is 0.
        when (state) {
            AppticsTrackingState.NO_TRACKING -> {
                userUIGroupVisibility.value = GONE
            }
            else -> {
                userUIGroupVisibility.value =
                    if (settingAction.getAnonymityType() == 0) GONE else VISIBLE
            }
        }
    }

    /**
     * Maps a stored state onto the crash and usage switches and, for the six tracking states, onto
     * the user id switch via setUpUserIdSwitch; NO_TRACKING hides the user section without
     * touching the user id switch, and UNKNOWN sets nothing.
     */
    private fun setConsentState(consentState: AppticsTrackingState) {
        when (consentState) {
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitchState.value = true
                usageTrackingSwitchState.value = true
                setUpUserIdSwitch(true)
            }
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII -> {
                crashTrackingSwitchState.value = false
                usageTrackingSwitchState.value = true
                setUpUserIdSwitch(true)
            }
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitchState.value = true
                usageTrackingSwitchState.value = false
                setUpUserIdSwitch(true)
            }
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitchState.value = true
                usageTrackingSwitchState.value = true
                setUpUserIdSwitch(false)
            }
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitchState.value = false
                usageTrackingSwitchState.value = true
                setUpUserIdSwitch(false)
            }
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitchState.value = true
                usageTrackingSwitchState.value = false
                setUpUserIdSwitch(false)
            }
            AppticsTrackingState.NO_TRACKING -> {
                crashTrackingSwitchState.value = false
                usageTrackingSwitchState.value = false
                userUIGroupVisibility.value = GONE
            }
            else -> {
            }
        }
    }

    private fun setUpLogsControl(){
        // When the logger is absent, the logs switch keeps whatever value it had and only its
        // section is hidden.
        if (settingAction.checkLoggerIsPresent()){
            logsUIGroupVisibility.value = VISIBLE
            logsSwitchState.value = settingAction.getRemoteLoggerState()
        } else{
            logsUIGroupVisibility.value = GONE
        }
    }

    private fun setUpUserIdSwitch(withPII: Boolean) {
        // Anonymity type 0 hides the user section and leaves the user id switch as it was; any
        // other value shows the section and sets the switch to withPII.
        if (settingAction.getAnonymityType() == 0) {
            userUIGroupVisibility.value = GONE
        } else {
            userUIGroupVisibility.value =
                VISIBLE
            userIdSwitchState.value = withPII
        }
    }
}
