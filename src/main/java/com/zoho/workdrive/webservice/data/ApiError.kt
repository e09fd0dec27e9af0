/*
 * Models an API error body read by Gson: a list of errors, plus optional meta carrying a search
 * result count, failed per-item events, an action id and resource share info.
 */
package com.zoho.workdrive.webservice.data

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.model.ResourceShareInfo

open class ApiError {

    @SerializedName("errors")
    var errors: List<ErrorList>? = null

    /**
     * failedEvents defaults to an empty list, and the other fields default to null.
     */
    data class Meta(
        @SerializedName("search_result_count")
        val searchResultCount: Long? = null,
        @SerializedName("failed_events")
        val failedEvents: List<FailedEvent>? = listOf(),
        @SerializedName("action_id")
        var actionId: String? = null,
        @SerializedName("resource_share_info")
        val resourceShareInfo: List<ResourceShareInfo>? = null
    )

    /**
     * One failed item: its id, an error code and a description, each optional.
     */
    data class FailedEvent(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("error_code")
        val errorCode: String? = null,
        @SerializedName("error_description")
        val errorDescription: String? = null
    )

    @SerializedName("meta")
    var meta: Meta? = null

}
