package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Stand-in (analytics SDK core, outside code): keeps the crashes and non-fatal exceptions recorded
 * on this device as rows of the SDK's CrashStats and NonFatalStats tables (the crash server is an
 * outside service), and the last crash for the "last session crashed" prompt in the core
 * preferences.
 */
class ExceptionManager {

    private val db
        get() = AppticsCoreGraph.appticsDB

    fun recordNonFatal(nonFatalJson: JSONObject) {
        val row = NonFatalStats(0, 0, 0)
        row.nonFatalJson = nonFatalJson.toString()
        row.sessionStartTime = AppticsModule.sessionStartTime
        runBlocking { db.nonFatalDao.insert(row) }
    }

    fun nonFatals(): List<JSONObject> = runBlocking { db.nonFatalDao.getAll().map { JSONObject(it.nonFatalJson) } }

    suspend fun recordCrash(crashJsonObject: JSONObject, isCrashConfirmed: Boolean, isNdkCrash: Boolean, isInstant: Boolean) {
        addCrash(crashJsonObject)
    }

    fun addCrash(crashJsonObject: JSONObject) {
        val row = CrashStats(0, 0)
        row.crashJson = crashJsonObject.toString()
        row.sessionStartTime = AppticsModule.sessionStartTime
        runBlocking { db.crashDao.insert(row) }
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

    private companion object {
        const val KEY_LAST_CRASH = "last_crash"
        const val KEY_LAST_CRASH_TRACKED = "last_crash_tracked"
    }
}
