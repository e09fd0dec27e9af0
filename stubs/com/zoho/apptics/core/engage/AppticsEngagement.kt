package com.zoho.apptics.core.engage

import org.json.JSONObject

/**
 * Stand-in (analytics SDK core, outside code): one engagement record (event, screen, session,
 * update or rating stat) as the core keeps it.
 */
interface AppticsEngagement {
    fun asJSON(): JSONObject?
    fun type(): AppticsEngagementType
    fun size(): Int
}

enum class AppticsEngagementType {
    EVENT, SCREEN, SESSION, API, APP_UPDATE, RATE_US, CROSS_PROMO
}
