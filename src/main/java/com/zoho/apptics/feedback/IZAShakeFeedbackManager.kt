/*
 * Starts and stops delivery of accelerometer readings to the shake detector. Registering does
 * nothing unless shake-for-feedback is enabled, and the sensor service is fetched lazily on first
 * use.
 */
package com.zoho.apptics.feedback

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

import com.zoho.apptics.DebugLogger

internal class IZAShakeFeedbackManager(
    val context: Context,
    private val shakeDetector: IZAShakeDetector
) {
    private var sensorManager: SensorManager? = null


    fun registerListener() {
        if (AppticsFeedback.isShakeForFeedbackEnabled) {
            if (sensorManager == null) {
                sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            }
            sensorManager!!.registerListener(
                shakeDetector,
                sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
            DebugLogger.debug("AppticsFeedback - Registered SensorManager.")
        }
    }

    fun unregisterListener() {
        // Before any registration sensorManager is still null, so only the log line runs.
        sensorManager?.unregisterListener(shakeDetector)
        DebugLogger.debug("AppticsFeedback - Unregistered SensorManager.")
    }

}
