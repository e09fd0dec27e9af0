/*
 * Holds the entries one screen shows, refilled from AppticsLogs with either logs or diagnostics on
 * each processData call.
 */
package com.zoho.apptics.feedback.ui

import androidx.lifecycle.ViewModel
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.apptics.feedback.data.LogData

internal class IZADiagnosticsViewmodel : ViewModel() {

    internal val logsList = ArrayList<LogData>()

    fun processData(isLogs: Boolean) {
        // Clearing first stops repeated calls from stacking duplicate entries.
        logsList.clear()
        if (isLogs) logsList.addAll(AppticsLogs.getLogsList())
        else logsList.addAll(AppticsLogs.getDiagnosticsList())
    }
}
