/*
 * Looks up Android framework resources by name to report the status bar height in pixels and
 * whether a navigation bar is shown, falling back to 0 or false when no resource id is found.
 */
package com.zoho.desksdkui

import android.app.Application

object ZDDeviceConfig {
    fun getStatusBarHeight(application: Application): Int {
        val result: Int
        val resourceId =
            application.resources.getIdentifier("status_bar_height", "dimen", "android")
        result = if (resourceId > 0) {
            application.resources.getDimensionPixelSize(resourceId)
        } else 0
        return result
    }

    fun hasNavBar(application: Application): Boolean {
        val resourceId =
            application.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return resourceId > 0 && application.resources.getBoolean(resourceId)
    }
}
