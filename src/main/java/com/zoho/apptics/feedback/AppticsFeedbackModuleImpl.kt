/*
 * Plugs in-app feedback into the core module system by passing core-held state through the
 * feedback interface: the current activity, context, preferences, feedback manager and
 * screen-recording bus. Only the activity lifecycle listener can be non-null, and only when
 * shake-to-feedback is present; the app and fragment listeners are always null. onInit starts a
 * main-thread collector that hands each completed screen-recording result back to the feedback
 * flow on whichever activity is current at that moment.
 */
package com.zoho.apptics.feedback

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.feedback.IZAFeedbackManager
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener
import com.zoho.apptics.core.quartz.ScreenRecordingEventBus
import com.zoho.apptics.feedback.di.AppticsFeedbackGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

internal object AppticsFeedbackModuleImpl : AppticsModule(), IZAFeedbackModule {

    override val moduleName: Modules
        get() = Modules.IN_APP_FEEDBACK

    override val currentActivityInstance: Activity?
        get() = currentActivity

    /**
     * A new object is built on every read, so each access captures the orientation, network,
     * battery and other values current at that moment.
     */
    override val deviceMetaInfo: IZADeviceMetaInfo
        get() = IZADeviceMetaInfo(
            orientation,
            networkStatus,
            batteryLevel,
            edgeStatus,
            totalRAM,
            sessionStartTime
        )

    override val feedbackContext: Context
        get() = context

    /**
     * The listener comes from the same DI graph as shakeFeedbackManager, and only when
     * shake-to-feedback is present.
     */
    override val moduleActivityLifeCycle: ActivityLifeCycleListener?
        get() = if (AppticsFeedback.isPresentShakeToFeedback) AppticsFeedbackGraph.feedbackLifeCycle else null

    override val moduleAppLifeCycle: Nothing?
        get() = null
    override val moduleFragmentLifeCycle: FragmentLifeCycleListener?
        get() = null

    // Restores the feedback state on the current activity once a screen recording completes.
    override fun onInit() {
        // The scope is not stored anywhere, so once onInit runs this collection keeps going for as
        // long as the bus emits.
        CoroutineScope(Dispatchers.Main).launch {
            screenRecordingEventBus.eventBus.filterIsInstance<ScreenRecordingEventBus.ZAQEvents.RecordingCompleted>()
                .collectLatest {
                    val recordingResult = it.recordingResult
                    // A completion with no result is dropped, and so is one that arrives while no
                    // activity is current.
                    if (recordingResult != null) {
                        currentActivityInstance?.let { activity ->
                            AppticsFeedback.restoreFeedbackState(activity, recordingResult)
                        }
                    }
                }
        }
    }

    override val feedbackManagerInstance: IZAFeedbackManager
        get() = feedbackManager

    override val feedbackPreference: SharedPreferences
        get() = preference

    override val shakeFeedbackManager: IZAShakeFeedbackManager
        get() = AppticsFeedbackGraph.shakeFeedbackManager

    override val feedbackScreenRecordEventBus: ScreenRecordingEventBus
        get() = screenRecordingEventBus

}
