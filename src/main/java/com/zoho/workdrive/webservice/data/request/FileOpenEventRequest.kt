/*
 * Builds a JSON body that records a resource being opened. Gson nests type and attributes under
 * data, and writes the attribute keys in snake_case from SerializedName.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.EventActionStatus

data class FileOpenEventRequest(val data: Data) {
    /**
     * actionStatus defaults to the open-audit status code, sent as a string.
     */
    data class Attributes(
        @SerializedName("resource_id")
        val resourceId: String,
        @SerializedName("action_status")
        val actionStatus: String = EventActionStatus.RESOURCE_OPEN_AUDIT.code.toString(),
        @SerializedName("opened_time")
        val openedTime: Long
    )

    data class Data(
        val type: String = "events",
        val attributes: Attributes
    )
}
