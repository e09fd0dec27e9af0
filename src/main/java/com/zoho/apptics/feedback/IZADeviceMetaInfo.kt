/*
 * Bundles device readings and a session start time into one data class with value equality.
 */
package com.zoho.apptics.feedback

import com.zoho.apptics.core.device.DeviceOrientations

internal data class IZADeviceMetaInfo(
    val orientation: DeviceOrientations,
    val networkStatus: Int,
    val batteryLevel: Int,
    val edgeStatus: String,
    val totalRam: String,
    val sessionStartTime: Long
)
