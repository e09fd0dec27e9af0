/*
 * Looks up the platform's status_bar_height and config_showNavigationBar resources by name,
 * returning 0 or false when a lookup finds nothing.
 */
package com.zoho.desksdkui

import android.app.Application

object SystemBarUtils {

    fun getStatusBarHeight(application: Application): Int {
        val resourceId = application.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 for a missing resource, hence the zero fallback.
        return if (resourceId > 0) {
            application.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    fun hasNavigationBar(application: Application): Boolean {
        val id = application.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && application.resources.getBoolean(id)
    }
}
