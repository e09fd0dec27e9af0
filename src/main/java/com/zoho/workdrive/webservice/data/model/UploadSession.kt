/*
 * Holds the state of a chunked upload read from JSON: its id, chunk size and counts, byte
 * progress, expiry and optional error details. Gson fills each property from the key in its
 * SerializedName annotation, so changing an annotation string breaks the mapping.
 */
package com.zoho.workdrive.webservice.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only xError and xErrorJson are var, so they can be set after parsing, and data class equality
 * compares all fourteen properties.
 */
data class UploadSession(

    @SerializedName("upload_id")
    val uploadId: String?,

    @SerializedName("chunk_size")
    val chunkSize: Int?,

    @SerializedName("expiry_time")
    val expiryTime: String,

    @SerializedName("expiry_time_in_millis")
    val expiryTimeInMillis: Long,

    @SerializedName("file_size")
    val fileSize: Long,

    @SerializedName("next_chunk")
    val nextChunk: String,

    @SerializedName("received_bytes")
    val receivedBytes: Long,

    @SerializedName("remaining_bytes")
    val remainingBytes: Long,

    @SerializedName("remaining_chunks")
    val remainingChunks: Int,

    @SerializedName("status")
    val status: String?,

    @SerializedName("total_chunks")
    val totalChunks: Int?,

    @SerializedName("uploaded_chunks")
    val uploadedChunks: Int?,

    @SerializedName("x-error")
    var xError: String? = null,

    @SerializedName("x-error-json")
    var xErrorJson: XErrorJson? = null
) {

    /**
     * Error payload read from the "x-error-json" key; every field is nullable and defaults to
     * null, so an absent key stays null.
     */
    data class XErrorJson(

        @SerializedName("AUDIT_INFO")
        var aUDITINFO: AUDITINFO? = null,

        @SerializedName("OPERATION")
        var oPERATION: String? = null,

        @SerializedName("RESOURCE_GROUP")
        var rESOURCEGROUP: String? = null,

        @SerializedName("TAB_ID")
        var tABID: String? = null,

        @SerializedName("TEAM_ID")
        var tEAMID: String? = null,

        @SerializedName("WMS_SENT_TIME")
        var wMSSENTTIME: String? = null,

        @SerializedName("ZUID")
        var zUID: String? = null
    ) {
        /**
         * Audit details nested in the error payload; its uploadId is kept apart from the session's
         * own uploadId.
         */
        data class AUDITINFO(

            @SerializedName("status")
            var status: String? = null,

            @SerializedName("statusCode")
            var statusCode: String? = null,

            @SerializedName("uploadId")
            var uploadId: String? = null
        )
    }
}
