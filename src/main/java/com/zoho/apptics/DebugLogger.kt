/*
 * Gates every logging call on AppticsModule.showLogState; when that flag is off, error, info and
 * debug return without reading their message or throwable.
 */
package com.zoho.apptics

import com.zoho.apptics.core.AppticsModule

object DebugLogger {

    private val TAG: String = "Apptics Debug"

    fun error(message: String, throwable: Throwable? = null) {
        if (AppticsModule.showLogState) {

        }
    }

    fun info(message: String) {
        if (com.zoho.apptics.core.AppticsModule.showLogState) {

        }
    }

    fun debug(message: String?, throwable: Throwable? = null) {
        if (AppticsModule.showLogState) {

        }
    }
}
