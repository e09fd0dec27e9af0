package com.zoho.apptics.core.remotelogging

import com.zoho.apptics.core.di.AppticsCoreGraph

/**
 * Stand-in (analytics SDK core, outside code): the switch for sending logs to the (outside)
 * log server; kept, nothing is sent.
 */
class RemoteLogsManager {
    var isEnabled: Boolean
        get() = AppticsCoreGraph.corePreference.getBoolean("remote_logs_enabled", false)
        set(value) {
            AppticsCoreGraph.corePreference.edit().putBoolean("remote_logs_enabled", value).apply()
        }
}
