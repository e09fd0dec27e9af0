/*
 * Gathers, behind one interface, the objects the feedback code depends on: managers, a context, an
 * event bus, device info and preferences. Only the current activity is nullable, so callers must
 * handle its absence.
 */
package com.zoho.apptics.feedback

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import com.zoho.apptics.core.feedback.IZAFeedbackManager
import com.zoho.apptics.core.quartz.ScreenRecordingEventBus

internal interface IZAFeedbackModule {
    val feedbackManagerInstance: IZAFeedbackManager
    val feedbackContext: Context
    val shakeFeedbackManager: IZAShakeFeedbackManager
    val feedbackScreenRecordEventBus: ScreenRecordingEventBus
    val deviceMetaInfo: IZADeviceMetaInfo
    val feedbackPreference: SharedPreferences
    val currentActivityInstance: Activity?
}
