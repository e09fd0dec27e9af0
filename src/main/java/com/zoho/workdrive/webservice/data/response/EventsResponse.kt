/*
 * Same event shape as EventsListResponse, but "data" holds exactly one event object rather than an
 * array, so a reply carrying an array under that key does not fit this type.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.Links

data class EventsResponse(
    @SerializedName("data")
    val `data`: Data
) : ApiError() {

    /**
     * The single event; id, type, attributes and links are all declared non-null.
     */
    data class Data(
        @SerializedName("id")
        val id: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("links")
        val links: Links
    )

    /**
     * Only openedTime, resourceId, actionId and parentId have defaults, 0L and empty strings, when
     * built in Kotlin.
     */
    data class Attributes(
        @SerializedName("is_support_accessed")
        val isSupportAccessed: Boolean,
        @SerializedName("opened_time")
        val openedTime: Long = 0L,
        @SerializedName("resource_id")
        val resourceId: String = "",
        @SerializedName("action_id")
        val actionId: String = "",
        @SerializedName("parent_id")
        val parentId: String = "",
        @SerializedName("action_status")
        val actionStatus: Long
    )
}
