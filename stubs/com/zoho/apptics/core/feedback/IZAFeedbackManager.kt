/*
 * Keeps feedback as JSON arrays in the core preferences. addFeedback appends a row to the pending
 * list under an increasing row id. The worker path copies a pending row to the sent list and then
 * removes it from pending, or fails if that id is absent. The instant path appends straight to
 * sent and always reports success. Writes run under one lock, while reads of either list do not
 * take it.
 */
package com.zoho.apptics.core.feedback

import android.content.Context
import androidx.work.ListenableWorker
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import org.json.JSONArray
import org.json.JSONObject

/** Stand-in (analytics SDK core, outside code): outcome of sending one feedback. */
sealed class FeedbackSyncStatus

class FeedbackSyncSuccess : FeedbackSyncStatus()

class FeedbackSyncFailure(val reason: String = "") : FeedbackSyncStatus() {
    override fun toString(): String = "FeedbackSyncFailure($reason)"
}

/**
 * Stand-in (analytics SDK core, outside code): keeps feedback rows on this device. The feedback
 * server is an outside service: "sending" a row moves it to the sent list, where it stays.
 */
class IZAFeedbackManager {

    private val lock = Any()

    fun appticsCoreInitializer(context: Context) {
        AppticsModule.setContext(context.applicationContext)
    }

    fun addFeedback(
        feedbackJson: String,
        userId: String?,
        orgId: String?,
        guestMam: String?,
        sysLogs: StringBuilder?,
        diagnostics: StringBuilder?,
        attachments: List<String>
    ): Long {
        synchronized(lock) {
            val nextId = AppticsCoreGraph.corePreference.getLong(KEY_NEXT_ID, 1L)
            val row = row(feedbackJson, userId, orgId, guestMam, sysLogs, diagnostics, attachments).put("rowid", nextId)
            val pending = read(KEY_PENDING).put(row)
            AppticsCoreGraph.corePreference.edit()
                .putLong(KEY_NEXT_ID, nextId + 1)
                .putString(KEY_PENDING, pending.toString())
                .commit()
            return nextId
        }
    }

    fun getPendingFeedbacks(): List<JSONObject> {
        val pending = read(KEY_PENDING)
        return (0 until pending.length()).map { pending.getJSONObject(it) }
    }

    fun sentFeedbacks(): List<JSONObject> {
        val sent = read(KEY_SENT)
        return (0 until sent.length()).map { sent.getJSONObject(it) }
    }

    fun clearFeedback(rowId: Int) {
        synchronized(lock) {
            val pending = read(KEY_PENDING)
            val kept = JSONArray()
            for (i in 0 until pending.length()) {
                val row = pending.getJSONObject(i)
                if (row.getLong("rowid") != rowId.toLong()) kept.put(row)
            }
            AppticsCoreGraph.corePreference.edit().putString(KEY_PENDING, kept.toString()).commit()
        }
    }

    fun sendFeedbackInstantlyWithoutRetry(
        feedbackJson: String,
        userId: String?,
        orgId: String?,
        guestMam: String?,
        sysLogs: StringBuilder?,
        diagnostics: StringBuilder?,
        attachments: List<String>
    ): FeedbackSyncStatus {
        deliver(row(feedbackJson, userId, orgId, guestMam, sysLogs, diagnostics, attachments))
        return FeedbackSyncSuccess()
    }

    /** The worker's send of a stored row. */
    fun sendFeedbackViaWorkManager(rowId: Int): ListenableWorker.Result {
        val row = getPendingFeedbacks().find { it.getLong("rowid") == rowId.toLong() }
            ?: return ListenableWorker.Result.failure()
        deliver(row)
        clearFeedback(rowId)
        return ListenableWorker.Result.success()
    }

    private fun deliver(row: JSONObject) {
        synchronized(lock) {
            val sent = read(KEY_SENT).put(row)
            AppticsCoreGraph.corePreference.edit().putString(KEY_SENT, sent.toString()).commit()
        }
    }

    private fun row(
        feedbackJson: String, userId: String?, orgId: String?, guestMam: String?,
        sysLogs: StringBuilder?, diagnostics: StringBuilder?, attachments: List<String>
    ): JSONObject = JSONObject()
        .put("feedback", JSONObject(feedbackJson))
        .put("userid", userId)
        .put("orgid", orgId)
        .put("guestmam", guestMam)
        .put("logs", sysLogs?.toString())
        .put("diagnostics", diagnostics?.toString())
        .put("attachments", JSONArray(attachments))

    private fun read(key: String): JSONArray {
        val stored = AppticsCoreGraph.corePreference.getString(key, null)
        return if (stored == null) JSONArray() else JSONArray(stored)
    }

    private companion object {
        const val KEY_NEXT_ID = "feedback_next_id"
        const val KEY_PENDING = "feedback_pending"
        const val KEY_SENT = "feedback_sent"
    }
}
