/*
 * Holds an array of event entries parsed by Gson under "data", each carrying id, type, links and
 * an Attributes block of access, timing, resource, action and status values.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.Links

data class EventsListResponse(
    @SerializedName("data")
    val `data`: List<Data>
): ApiError() {

    /**
     * Each array element; its attributes and links are declared non-null.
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
     * The openedTime default is 0L and the ids default to empty strings, while isSupportAccessed
     * and actionStatus have no default and must be supplied whenever it is built in Kotlin.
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
