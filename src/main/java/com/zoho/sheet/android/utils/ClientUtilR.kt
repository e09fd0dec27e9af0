package com.zoho.sheet.android.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/** Facts about the installed host app. */
object ClientUtilR {
    /** The host app's version code, or 0 when the package manager does not know it. */
    @JvmStatic
    fun getVersionCode(context: Context): Int = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}
