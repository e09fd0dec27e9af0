package com.zoho.apptics.core.engage

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Stand-in (analytics SDK core, outside code): keeps each engagement recorded on this device as
 * a row of the SDK's EngagementStats table (its type and JSON). The analytics server is an
 * outside service, so flush only hands the rows over: they leave the table.
 */
class EngagementManager {

    private val dao: EngagementDao
        get() = AppticsCoreGraph.appticsDB.engagementDao

    fun processEngagement(engagement: AppticsEngagement) {
        val json = engagement.asJSON() ?: return
        val row = EngagementStats(0, 0)
        row.sessionStartTime = AppticsModule.sessionStartTime
        row.statsJson = JSONObject().put("type", engagement.type().name).put("data", json).toString()
        runBlocking { dao.insert(row) }
    }

    /** The engagements recorded and not yet flushed, oldest first, as their rows' JSON. */
    fun pending(): List<JSONObject> = runBlocking {
        val rows = ArrayList<JSONObject>()
        // fetchEngagement() gives the newest row, fetchEngagement(rowId) the one before it.
        var row = dao.fetchEngagement()
        while (row != null) {
            rows.add(JSONObject(row.statsJson))
            row = dao.fetchEngagement(row.rowId)
        }
        rows.reverse()
        rows
    }

    /** The recorded engagements of one type, as their JSON. */
    fun recorded(type: AppticsEngagementType): List<JSONObject> =
        pending().filter { it.getString("type") == type.name }.map { it.getJSONObject("data") }

    fun flush() {
        runBlocking {
            var row = dao.fetchEngagement()
            while (row != null) {
                dao.deleteEngagement(row.rowId)
                row = dao.fetchEngagement(row.rowId)
            }
        }
    }
}
