/*
 * Holds a JSON message that Gson parses, with each SerializedName tying a property to its JSON
 * key, mostly uppercase, and the nested AuditInfo carrying the status, status code and upload id.
 */
package com.zoho.workdrive.webservice.data.model

import com.google.gson.annotations.SerializedName

data class UploadError(
    @SerializedName("AUDIT_INFO")
    val auditInfo: AuditInfo,
    @SerializedName("next_chunk")
    val nextChunk: String,
    @SerializedName("OPERATION")
    val operation: String,
    @SerializedName("RESOURCE_GROUP")
    val resourceGroup: String,
    @SerializedName("TAB_ID")
    val tabId: String,
    @SerializedName("TEAM_ID")
    val teamId: String,
    @SerializedName("WMS_SENT_TIME")
    val wmsSentTime: String,
    @SerializedName("ZUID")
    val zuid: String
) {
    /**
     * Maps the object under the AUDIT_INFO key, where statusCode is read as a String rather than a
     * number.
     */
    data class AuditInfo(
        @SerializedName("status")
        val status: String,
        @SerializedName("statusCode")
        val statusCode: String,
        @SerializedName("uploadId")
        val uploadId: String
    )
}
