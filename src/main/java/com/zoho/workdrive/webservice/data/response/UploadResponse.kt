/*
 * Maps the JSON body returned for an upload onto Kotlin data classes through Gson's SerializedName
 * keys, so each property name is separate from the wire key it reads. The top-level UploadResponse
 * holds one AuditInfo, which in turn holds one Resource, one ParentInfo and one LibraryInfo,
 * following the nesting of the JSON objects. The classes only carry values; they share no state
 * and need no call order.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName

/**
 * Top-level keys are upper snake case except size, which is lower case. Renaming a property is
 * harmless, but changing a SerializedName string changes which key is read.
 */
data class UploadResponse(
    @SerializedName("ORG_ID")
    val orgID: String,
    @SerializedName("RESOURCE_ID")
    val resourceID: String,
    @SerializedName("LIBRARY_ID")
    val libraryID: String,
    @SerializedName("PARENT_MODEL_ID")
    val parentModelID: String,
    @SerializedName("PARENT_ID")
    val parentID: String,
    @SerializedName("RESOURCE_TYPE")
    val resourceType: Long,
    @SerializedName("WMS_SENT_TIME")
    val wmsSentTime: String,
    @SerializedName("TAB_ID")
    val tabID: String,
    @SerializedName("OWNER")
    val owner: String,
    @SerializedName("RESOURCE_GROUP")
    val resourceGroup: String,
    @SerializedName("PARENT_MODEL_NAME")
    val parentModelName: String,
    @SerializedName("size")
    val size: Long,
    @SerializedName("OPERATION")
    val operation: String,
    @SerializedName("EVENT_ID")
    val eventID: String,
    @SerializedName("AUDIT_INFO")
    val auditInfo: AuditInfo,
    @SerializedName("ZUID")
    val zuid: String,
    @SerializedName("TEAM_ID")
    val teamID: String
) {
    /**
     * Nested object under AUDIT_INFO, whose keys switch to lower camel case; statusCode is read as
     * a String rather than a number.
     */
    data class AuditInfo (
        @SerializedName("uploadId")
        val uploadID: String,
        @SerializedName("resource")
        val resource: Resource,
        @SerializedName("parentInfo")
        val parentInfo: ParentInfo,
        @SerializedName("libraryInfo")
        val libraryInfo: LibraryInfo,
        @SerializedName("statusCode")
        val statusCode: String
    ) {
        data class LibraryInfo (
            @SerializedName("libraryName")
            val libraryName: String,
            @SerializedName("libraryId")
            val libraryID: String,
            @SerializedName("libraryType")
            val libraryType: Long
        )

        data class ParentInfo (
            @SerializedName("parentName")
            val parentName: String,
            @SerializedName("parentId")
            val parentID: String,
            @SerializedName("parentType")
            val parentType: Long
        )

        /**
         * Keys here use lower snake case such as created_time, unlike the sibling classes, and
         * createdTime is held as a Long.
         */
        data class Resource (
            @SerializedName("owner")
            val owner: String,
            @SerializedName("created_time")
            val createdTime: Long,
            @SerializedName("creator")
            val creator: String,
            @SerializedName("service_type")
            val serviceType: Long,
            @SerializedName("extension")
            val extension: String,
            @SerializedName("resource_type")
            val resourceType: Long,
            @SerializedName("name")
            val name: String
        )
    }
}
