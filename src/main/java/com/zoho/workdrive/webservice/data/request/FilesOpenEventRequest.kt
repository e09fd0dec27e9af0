/*
 * Builds the body that reports opened resources as a list of "events" entries, each carrying the
 * attributes of its resource.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.EventActionStatus

/**
 * Request structure for a "resource opened" audit event.
 */
data class FilesOpenEventRequest(
    val data: List<Data>
) {
    data class Data(
        val type: String = "events",
        val attributes: Attributes
    )

    /**
     * Gson writes these fields under snake_case keys; actionStatus defaults to the resource-open
     * audit code, written as a string.
     */
    data class Attributes(
        @SerializedName("resource_id") val resourceId: String,
        @SerializedName("action_status") val actionStatus: String = EventActionStatus.RESOURCE_OPEN_AUDIT.code.toString(),
        @SerializedName("opened_time") val openedTime: Long
    )
}
