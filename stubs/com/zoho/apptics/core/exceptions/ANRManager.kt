package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.di.AppticsCoreGraph
import org.json.JSONObject

/**
 * Stand-in (analytics SDK core, outside code): keeps the last ANR found in the process exit
 * reasons, once per timestamp.
 */
class ANRManager {

    fun recordANR(anrJson: JSONObject, timestamp: Long) {
        val pref = AppticsCoreGraph.corePreference
        if (pref.getLong("last_anr_time", 0L) == timestamp) {
            return
        }
        pref.edit().putLong("last_anr_time", timestamp).putString("last_anr", anrJson.toString()).apply()
    }
}
