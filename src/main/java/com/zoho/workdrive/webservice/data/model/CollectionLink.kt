/*
 * Maps a JSON object describing a collection link onto Kotlin properties through Gson, with each
 * property bound to its upper-case key by @SerializedName and the REQUEST_FIELDS entries parsed
 * into nested objects.
 */
package com.zoho.workdrive.webservice.data.model

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can use it,
 * leaving absent keys at these defaults, though an explicit JSON null still yields null. Property
 * names may change, but the annotation strings must match the server's keys exactly.
 */
data class CollectionLink(
    @SerializedName("COLLECTION_NAME")
    val collectionName: String? = null,
    @SerializedName("REQUEST_USER_DATA")
    val requestUserData: Boolean? = false,
    @SerializedName("UPLOAD_FILE_SIZE_LIMIT_IN_BYTES")
    val uploadFileSizeLimitInBytes: Long? = 0,
    @SerializedName("IS_EXPIRED")
    val isExpired: Boolean? = false,
    @SerializedName("RESOURCE_ID")
    val resourceId: String? = null,
    @SerializedName("NOTIFY_UPLOAD")
    val notifyUpload: Boolean? = false,
    @SerializedName("OVERRIDE_NAME_EXSIST")
    val overrideNameExsist: Boolean? = false,
    @SerializedName("USER_ID")
    val userId: String? = null,
    @SerializedName("IS_EXTERNAL")
    val isExternal: Boolean? = false,
    @SerializedName("USER_NAME")
    val userName: String? = null,
    @SerializedName("RESOURCE_TYPE")
    val resourceType: Long? = null,
    @SerializedName("REQUEST_FIELDS")
    val requestFields: List<RequestField>? = listOf(),
    @SerializedName("STATUS")
    val status: Long? = 0,
    @SerializedName("EXPANDED_URL")
    val expandedUrl: String? = null,
    @SerializedName("CREATOR")
    val creator: String? = null,
    @SerializedName("UPLOAD_LIMIT_PER_USER")
    val uploadLimitPerUser: Long? = 0,
    @SerializedName("UPLOAD_FILE_SIZE_LIMIT")
    val uploadFileSizeLimit: String? = null,
    @SerializedName("LINK_ID")
    val linkId: String? = null,
    @SerializedName("ID")
    val id: String? = null,
    @SerializedName("UPLOADER_NOTE")
    val uploaderNote: String? = null
): ApiError() {

    // One entry of REQUEST_FIELDS, holding a field's type and name as plain strings, each null
    // when its key is missing.
    data class RequestField(
        @SerializedName("FIELD_TYPE")
        val fieldType: String? = null,
        @SerializedName("FIELD_NAME")
        val fieldName: String? = null
    )
}
