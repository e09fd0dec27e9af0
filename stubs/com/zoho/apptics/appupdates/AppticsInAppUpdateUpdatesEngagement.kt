package com.zoho.apptics.appupdates

import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementType
import org.json.JSONObject

/** Stand-in (app-update SDK, outside code): one update-alert action as an engagement. */
internal class AppticsInAppUpdateUpdatesEngagement(
    val action: Int,
    val sessionStartTime: Long,
    val happenedAt: Long,
    val updateId: String
) : AppticsEngagement {
    var networkStatus = -1
    var edge = ""

    override fun asJSON(): JSONObject = JSONObject()
        .put("action", action)
        .put("sessionstarttime", sessionStartTime)
        .put("happenedat", happenedAt)
        .put("updateid", updateId)
        .put("networkstatus", networkStatus)
        .put("edge", edge)

    override fun type(): AppticsEngagementType = AppticsEngagementType.APP_UPDATE

    override fun size(): Int = asJSON().toString().length
}
