/*
 * Reads device and app facts from Android system services, package info and the resource
 * configuration. Most lookups fall back to a default (an empty string, -1, 0 or the caller's
 * default) when the service or data is missing, and none of them caches. Manifest integers come
 * through metaData, which swallows any lookup failure.
 */
package com.zoho.apptics.core

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import com.zoho.apptics.core.device.DeviceOrientations
import com.zoho.apptics.core.device.DeviceType
import java.util.Locale

// Stand-in (analytics SDK core, outside code): device and app facts that the modules read.

fun getSharedPref(context: Context, name: String): SharedPreferences =
    context.getSharedPreferences(name.ifEmpty { "apptics_module" }, Context.MODE_PRIVATE)

/** The app's default consent: its manifest meta-data "apptics_tracking_state", else 1 (tracking with PII). */
fun getDefaultTrackingState(context: Context): Int = metaData(context, "apptics_tracking_state", 1)

/** 0: the user is named in what is tracked; other values keep them anonymous. */
fun getAnonymityType(context: Context): Int = metaData(context, "apptics_anonymity_type", 0)

private fun metaData(context: Context, key: String, default: Int): Int = try {
    val info = context.packageManager.getApplicationInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA)
    info.metaData?.getInt(key, default) ?: default
} catch (e: Exception) {
    default
}

@Suppress("DEPRECATION")
fun isConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return manager?.activeNetworkInfo?.isConnected == true
}

fun getShowLog(): Boolean = false

fun getServiceProvider(context: Context): String =
    (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""

fun getEdgeStatus(context: Context): String = ""

fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

fun getAppVersionName(context: Context): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
} catch (e: Exception) {
    ""
}

fun getCountryName(context: Context): String = Locale.getDefault().country

/** 1 connected, 0 not connected. */
fun getNetworkStatus(context: Context): Int = if (isConnected(context)) 1 else 0

fun getOrientation(context: Context): DeviceOrientations =
    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) DeviceOrientations.LANDSCAPE
    else DeviceOrientations.PORTRAIT

fun getDeviceType(context: Context): DeviceType =
    if (context.resources.configuration.smallestScreenWidthDp >= 600) DeviceType.TABLET else DeviceType.MOBILE

fun getBatteryLevel(context: Context): Int =
    (context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)
        ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1

fun getTotalROM(): String = try {
    val stat = StatFs(Environment.getDataDirectory().path)
    (stat.blockCountLong * stat.blockSizeLong).toString()
} catch (e: Exception) {
    ""
}

fun getTotalRAM(context: Context): String {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager ?: return ""
    val info = android.app.ActivityManager.MemoryInfo()
    manager.getMemoryInfo(info)
    return info.totalMem.toString()
}

fun getCurrentTime(): Long = System.currentTimeMillis()

fun isDarkModeEnabled(context: Context): Boolean =
    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
