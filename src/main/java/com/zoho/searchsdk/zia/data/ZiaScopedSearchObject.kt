/*
 * Holds a service name and an optional account for a scoped search, and turns them into a JSON
 * object.
 */
package com.zoho.searchsdk.zia.data

import org.json.JSONException
import org.json.JSONObject

/**
 * Scoped search parameters: the service and an optional account.
 */
data class ZiaScopedSearchObject(
    val service: String,
    val account: String? = null
) {
    /**
     * An account of "0" counts the same as a null account.
     */
    fun hasNonServiceFields(): Boolean = account != null && account != "0"

    @Throws(JSONException::class)
    fun toJSON(): JSONObject {
        return JSONObject().apply {
            put("service", service)
            account?.let { put("account", it) }
        }
    }
}
