package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.di.AppticsCoreGraph
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in (analytics SDK core, outside code): keeps the crashes and non-fatal exceptions recorded
 * on this device in the core preferences (the crash server is an outside service), and the last
 * crash for the "last session crashed" prompt.
 */
class ExceptionManager {

    private val lock = Any()

    fun recordNonFatal(nonFatalJson: JSONObject) {
        append(KEY_NON_FATALS, nonFatalJson)
    }

    fun nonFatals(): List<JSONObject> = read(KEY_NON_FATALS)

    fun crashes(): List<JSONObject> = read(KEY_CRASHES)

    suspend fun recordCrash(crashJsonObject: JSONObject, isCrashConfirmed: Boolean, isNdkCrash: Boolean, isInstant: Boolean) {
        addCrash(crashJsonObject)
    }

    fun addCrash(crashJsonObject: JSONObject) {
        append(KEY_CRASHES, crashJsonObject)
    }

    /** Kept at crash time, read on the next start. */
    fun setLastCrashInfo(crashJson: JSONObject) {
        AppticsCoreGraph.corePreference.edit()
            .putString(KEY_LAST_CRASH, crashJson.toString())
            .putBoolean(KEY_LAST_CRASH_TRACKED, false)
            .commit()
    }

    fun getLastCrashInfo(): String? = AppticsCoreGraph.corePreference.getString(KEY_LAST_CRASH, null)

    val isLastCrashTracked: Boolean
        get() = AppticsCoreGraph.corePreference.getBoolean(KEY_LAST_CRASH_TRACKED, false)

    fun setLastCrashTracked(tracked: Boolean) {
        AppticsCoreGraph.corePreference.edit().putBoolean(KEY_LAST_CRASH_TRACKED, tracked).apply()
    }

    private fun append(key: String, json: JSONObject) {
        synchronized(lock) {
            val stored = AppticsCoreGraph.corePreference.getString(key, null)
            val all = if (stored == null) JSONArray() else JSONArray(stored)
            all.put(json)
            AppticsCoreGraph.corePreference.edit().putString(key, all.toString()).apply()
        }
    }

    private fun read(key: String): List<JSONObject> {
        val stored = AppticsCoreGraph.corePreference.getString(key, null) ?: return emptyList()
        val all = JSONArray(stored)
        return (0 until all.length()).map { all.getJSONObject(it) }
    }

    private companion object {
        const val KEY_NON_FATALS = "non_fatals"
        const val KEY_CRASHES = "crashes"
        const val KEY_LAST_CRASH = "last_crash"
        const val KEY_LAST_CRASH_TRACKED = "last_crash_tracked"
    }
}
