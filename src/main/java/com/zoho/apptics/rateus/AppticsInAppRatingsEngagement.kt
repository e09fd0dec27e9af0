/*
 * Carries one rate-us engagement record: the criteria id and session start, plus device-context
 * fields that are filled in after construction. It is serialized to JSON under fixed lowercase
 * keys.
 */
package com.zoho.apptics.rateus

import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementType
import org.json.JSONObject

/**
 * Rate-us engagement for a criteria.
 * @property criteriaId Id of the criteria
 * @property sessionStartTime Start time of the session
 */
internal data class AppticsInAppRatingsEngagement(val criteriaId: Long = 0, val sessionStartTime: Long): AppticsEngagement {

    var networkBandwidth = 0
    var orientation = 0
    var screenName = ""
    /**
     * The defaults, -1 for networkStatus and battery and empty strings for the text fields, are
     * what gets serialized when a field is never set.
     */
    var networkStatus = -1
    var serviceProvider = ""
    var battery = -1
    var ram = ""

    override fun asJSON(): JSONObject? {
        val json = JSONObject()
        json.put("criteriaid", criteriaId)
        json.put("sessionstarttime", sessionStartTime)
        json.put("screen", screenName)
        json.put("networkstatus", networkStatus)
        json.put("networkbandwidth", networkBandwidth)
        json.put("serviceprovider", serviceProvider)
        json.put("orientation", orientation)
        json.put("battery", battery)
        json.put("ram", ram)

        return json
    }

    override fun type(): AppticsEngagementType {
        return AppticsEngagementType.RATE_US
    }

    override fun size(): Int {
        // Size is the character length of the serialized JSON text, or 0 if asJSON returns null.
        return this.asJSON()?.toString()?.length ?: 0
    }

}
