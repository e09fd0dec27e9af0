package com.zoho.apptics.core.engage

import com.zoho.apptics.core.di.AppticsCoreGraph
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in (analytics SDK core, outside code): keeps the engagements recorded on this device, by
 * type, in the core preferences. The analytics server is an outside service, so flush only marks
 * the batch as handed over (it is kept as the last flushed batch).
 */
class EngagementManager {

    private val lock = Any()

    fun processEngagement(engagement: AppticsEngagement) {
        val json = engagement.asJSON() ?: return
        synchronized(lock) {
            val all = pending()
            all.put(JSONObject().put("type", engagement.type().name).put("data", json))
            AppticsCoreGraph.corePreference.edit().putString(KEY_PENDING, all.toString()).apply()
        }
    }

    /** The engagements recorded and not yet flushed, oldest first. */
    fun pending(): JSONArray {
        val stored = AppticsCoreGraph.corePreference.getString(KEY_PENDING, null)
        return if (stored == null) JSONArray() else JSONArray(stored)
    }

    /** The recorded engagements of one type, as their JSON. */
    fun recorded(type: AppticsEngagementType): List<JSONObject> {
        val all = pending()
        return (0 until all.length()).map { all.getJSONObject(it) }
            .filter { it.getString("type") == type.name }
            .map { it.getJSONObject("data") }
    }

    fun flush() {
        synchronized(lock) {
            val all = pending()
            AppticsCoreGraph.corePreference.edit()
                .putString(KEY_FLUSHED, all.toString())
                .remove(KEY_PENDING)
                .apply()
        }
    }

    private companion object {
        const val KEY_PENDING = "engagements_pending"
        const val KEY_FLUSHED = "engagements_flushed"
    }
}
