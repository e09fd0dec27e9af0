/*
 * Builds a JSON body for an upload event. data has type "events", and its attributes serialize as
 * parent_id, action_status (a caller-supplied Int) and action_id.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class FileUploadEventRequest(val data: Data) {
    data class Attributes(
        @SerializedName("parent_id")
        val parentId: String,
        @SerializedName("action_status")
        val actionStatus: Int,
        @SerializedName("action_id")
        val actionId: String
    )

    data class Data(
        val type: String = "events",
        val attributes: Attributes
    )
}
