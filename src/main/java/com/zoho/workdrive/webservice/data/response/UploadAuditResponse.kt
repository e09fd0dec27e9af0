/*
 * Maps the JSON of an upload audit event onto nested Gson data classes. The top-level object uses
 * upper-case keys and holds an AUDIT_INFO object, whose resource, parent and library parts each
 * get their own class. Every property is nullable, so a key missing from the JSON leaves null
 * rather than failing the parse.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError

/**
 * Extends ApiError, so one parsed object can carry whatever fields ApiError declares alongside the
 * event data.
 */
data class UploadAuditResponse(
    @SerializedName("RESOURCE_ID") val resourceId: String?,
    @SerializedName("LIBRARY_ID") val libraryId: String?,
    @SerializedName("PARENT_MODEL_ID") val parentModelId: String?,
    @SerializedName("PARENT_ID") val parentId: String?,
    @SerializedName("RESOURCE_TYPE") val resourceType: Int?,
    @SerializedName("WMS_SENT_TIME") val wmsSentTime: String?,
    @SerializedName("OWNER") val owner: String?,
    @SerializedName("RESOURCE_GROUP") val resourceGroup: String?,
    @SerializedName("PARENT_MODEL_NAME") val parentModelName: String?,
    @SerializedName("OPERATION") val operation: String?,
    @SerializedName("EVENT_ID") val eventId: String?,
    @SerializedName("AUDIT_INFO") val auditInfo: AuditInfo?,
    @SerializedName("ZUID") val zuid: String?,
    @SerializedName("TEAM_ID") val teamId: String?
) : ApiError() {

    /**
     * actionId has no SerializedName, so its JSON key comes from the property name under Gson's
     * field naming.
     */
    data class AuditInfo(
        @SerializedName("uploadId") val uploadId: String?,
        @SerializedName("resource") val resource: Resource?,
        @SerializedName("parentInfo") val parentInfo: ParentInfo?,
        @SerializedName("libraryInfo") val libraryInfo: LibraryInfo?,
        @SerializedName("statusCode") val statusCode: String?,
        val actionId: String?
    ) {

        /**
         * Numeric fields are typed Number, so Gson keeps the JSON value without forcing it into
         * Int or Long, and callers convert as needed.
         */
        data class Resource(
            @SerializedName("owner") val owner: String?,
            @SerializedName("created_time") val createdTime: Number?,
            @SerializedName("creator") val creator: String?,
            @SerializedName("service_type") val serviceType: Number?,
            @SerializedName("extension") val extension: String?,
            @SerializedName("resource_type") val resourceType: Number?,
            @SerializedName("name") val name: String?
        )

        data class ParentInfo(
            @SerializedName("parentName") val parentName: String?,
            @SerializedName("parentId") val parentId: String?,
            @SerializedName("parentType") val parentType: Int?
        )

        /**
         * libraryType is Int, so a fractional or out-of-range JSON number there fails the parse.
         */
        data class LibraryInfo(
            @SerializedName("libraryName") val libraryName: String?,
            @SerializedName("libraryId") val libraryId: String?,
            @SerializedName("libraryType") val libraryType: Int?
        )
    }
}
