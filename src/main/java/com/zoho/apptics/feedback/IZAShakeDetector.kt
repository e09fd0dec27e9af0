/*
 * Turns accelerometer readings into a shake gesture and reacts to it. Readings past the configured
 * g-force threshold count as shakes when spaced beyond the slop time, and the tally restarts after
 * a quiet spell. When enough accumulate and the feature is enabled, onShake hands the activity to
 * a custom callback or shows a dialog offering feedback, a screenshot bug report or opting out.
 */
package com.zoho.apptics.feedback

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.LocaleContextWrapper
import com.zoho.apptics.core.getCurrentTime
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.apptics.feedback.ui.IZAFeedbackDiagnosticsActivity
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity

import kotlin.math.sqrt

internal class IZAShakeDetector : SensorEventListener {
    /**
     * Shakes detected within this interval after the previous one are ignored.
     */
    private val SHAKE_SLOP_TIME_MS = 500

    /**
     * The [shakeCount] is reset when no shake was detected within this interval.
     */
    private val SHAKE_COUNT_RESET_TIME_MS = 2000


    /**
     * Time of the last counted shake; it is 0 until the first one, so the first shake passes both
     * time checks.
     */
    private var lastShakeDetectedTime: Long = 0
    private var shakeCount: Int = 0

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            val x: Float = it.values[0]
            val y: Float = it.values[1]
            val z: Float = it.values[2]
            // Dividing by standard gravity expresses each axis in g: a phone lying flat reads
            // about (0, 0, 9.81), so gZ is about 1.
            val gX = x / SensorManager.GRAVITY_EARTH
            val gY = y / SensorManager.GRAVITY_EARTH
            val gZ = z / SensorManager.GRAVITY_EARTH
            // gForce will be close to 1 when there is no movement.
            val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
            if (gForce > AppticsFeedback.shakeThreshold) {
                val now = getCurrentTime()
                // A dropped reading does not update lastShakeDetectedTime: after a shake at 1000
                // ms, one at 1300 ms is ignored because 1500 > 1300.
                if (lastShakeDetectedTime + SHAKE_SLOP_TIME_MS > now) {
                    return
                }
                //reset the shakecount after conditional seconds
                if (lastShakeDetectedTime + SHAKE_COUNT_RESET_TIME_MS < now) {
                    shakeCount = 0
                }

                lastShakeDetectedTime = now

                shakeCount++

                if (shakeCount >= AppticsFeedback.shakeCount) {
                    // The tally clears on reaching the target even while the feature is disabled.
                    shakeCount = 0
                    if (AppticsFeedback.isShakeForFeedbackEnabled) {
                        onShake()
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private fun onShake() {
        val currentActivity = AppticsFeedback.activity
        // No dialog appears without an activity, on the feedback screens themselves, or while a
        // shake dialog is already showing.
        if (currentActivity == null || currentActivity is IZAFeedbackActivity || currentActivity is IZAFeedbackDiagnosticsActivity || currentActivity is IZAImageAnnotationActivity || AppticsFeedback.isShakeDialogVisible
        ) return

        // A registered callback replaces the built-in dialog, and return leaves onShake.
        AppticsFeedback.onShakeCallback?.let { callback ->
            callback.invoke(currentActivity)
            return
        }

        try {
            // A screenshot from shakeDetectionCallBack wins; otherwise one is taken from the
            // activity, and if that is null no dialog is shown.
            var screenshotFile = AppticsFeedback.shakeDetectionCallBack()
            if (screenshotFile == null) {
                screenshotFile = AppticsFeedback.takeScreenshot(currentActivity) ?: return
            }
            // Button strings come from the wrapped context's resources, while the dialog is built
            // on the activity with the module's popup theme.
            val activityContext = LocaleContextWrapper.wrap(currentActivity)
            val builder =
                AlertDialog.Builder(currentActivity, AppticsModule.popupThemeRes)
            builder.setTitle(activityContext.resources.getString(R.string.apptics_shake_alert_title))
            builder.setPositiveButton(activityContext.resources.getString(R.string.apptics_feedback_navbar_title_feedback)) { _, _ ->
                AppticsFeedback.openFeedback(currentActivity, "1")
            }
            builder.setNeutralButton(
                activityContext.resources.getString(
                    R.string.apptics_shake_alert_dont_show_again
                )
            ) { _, _ ->
                AppticsFeedback.setShakeForFeedbackEnabled(false)
                AppticsFeedback.shakeDialogDontShowAgainCallback?.invoke()
            }
            // On a FLAG_SECURE window the screenshot-attaching bug-report button appears only when
            // overrideSecureWindowFlagForReportBug is set.
            if (currentActivity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE
                == WindowManager.LayoutParams.FLAG_SECURE
            ) {
                if (AppticsFeedback.overrideSecureWindowFlagForReportBug) {
                    builder.setNegativeButton(activityContext.resources.getString(R.string.apptics_feedback_navbar_title_reportbug)) { _, _ ->
                        AppticsFeedback.openBugReporter(
                            currentActivity,
                            Uri.fromFile(screenshotFile),
                            "ZohoAppticsReportBug.png"
                        )
                    }
                }
            } else {
                builder.setNegativeButton(activityContext.resources.getString(R.string.apptics_feedback_navbar_title_reportbug)) { _, _ ->
                    AppticsFeedback.openBugReporter(
                        currentActivity,
                        Uri.fromFile(screenshotFile),
                        "ZohoAppticsReportBug.png"
                    )
                }
            }

            val alertDialog = builder.create()
            // Both dismiss and cancel clear the visibility flag so a later shake can show a dialog
            // again.
            alertDialog.setOnDismissListener {
                AppticsFeedback.isShakeDialogVisible = false
            }
            alertDialog.setOnCancelListener {
                AppticsFeedback.isShakeDialogVisible = false
            }
            alertDialog.show()
            AppticsFeedback.isShakeDialogVisible = true
        } catch (e: Throwable) {
            // Any failure while building or showing the dialog is logged and not rethrown into the
            // sensor callback.
            DebugLogger.error("AppticsFeedback: \n" + e.stackTraceToString())
        }
    }
}
