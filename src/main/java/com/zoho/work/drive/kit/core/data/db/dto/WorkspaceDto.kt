/*
 * Describes one workspace as both a Room table row and a target for deserializing JSON payloads.
 * Gson's @SerializedName binds keys such as "isDefault" or "isShareAllowed" to properties without
 * the "is" prefix. The JSON:API @Links and @RelationshipLinks annotations gather the resource's
 * own links and the links of each named relationship, such as "files", "trashedfiles" or
 * "settings". workspaceId is the table's primary key, so it alone identifies a stored row. Every
 * constructor parameter has a default, so Kotlin emits a no-arg constructor, and a deserializer
 * can build an instance and then set only the keys present in the payload.
 */
package com.zoho.work.drive.kit.core.data.db.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.github.jasminb.jsonapi.annotations.Links
import com.github.jasminb.jsonapi.annotations.RelationshipLinks
import com.google.gson.annotations.SerializedName
import com.zoho.teamdrive.sdk.util.Capabilities
import com.zoho.teamdrive.sdk.util.ViewPreferenceInfo

@Entity
data class WorkspaceDto(

    var name: String? = null,
    @ColumnInfo
    @SerializedName("isPublicWithinTeam")
    var publicWithinTeam: Boolean? = false,
    var description: String? = null,
    @ColumnInfo
    @SerializedName("isPartof")
    var partOf: Boolean? = false,
    @PrimaryKey
    var workspaceId: String = "",
    var parentId: String? = null,
    var createdBy: String? = null,
    var createdByZuid: String? = null,
    var createdTime: String? = null,
    var createdTimeInMilliseconds: Long? = null,
    @ColumnInfo
    @SerializedName("isBuiltIn")
    var builtIn: Boolean? = false,
    var lastAccessedTime: String? = null,
    var lastAccessedTimeInMilliseconds: Long? = null,
    var lastAccessedBy: String? = null,
    var collaboratorsCount: Int? = null,
    @ColumnInfo
    @SerializedName("isUnread")
    var unread: Boolean? = false,
    var roleId: Int? = null,
    var unreadCount: String? = null,
    @ColumnInfo
    @SerializedName("isDefault")
    var default: Boolean? = false,
    var capabilities: Capabilities? = null,
    @ColumnInfo
    @SerializedName("isCurrentUserAdmin")
    var currentUserAdmin: Boolean? = false,
    @ColumnInfo
    @SerializedName("isShareAllowed")
    var shareAllowed: Boolean? = false,
    var status: Int = 0,

    var groupsCount: Long = 0L,
    @Links
    var workspaceLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("permissions")
    var permissionsLinks: com.github.jasminb.jsonapi.Links? = null,

    @RelationshipLinks("files")
    var filesLinks: com.github.jasminb.jsonapi.Links? = null,

    @RelationshipLinks("trashedfiles")
    var trashedfilesLinks: com.github.jasminb.jsonapi.Links? = null,

    @RelationshipLinks("incomingfolders")
    var incomingfoldersLinks: com.github.jasminb.jsonapi.Links? = null,

    @RelationshipLinks("mydrafts")
    var mydraftsLinks: com.github.jasminb.jsonapi.Links? = null,

    @RelationshipLinks("unreadfiles")
    var unreadfilesLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("folders")
    var foldersLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("timeline")
    var timelineLinks: com.github.jasminb.jsonapi.Links? = null,

    @RelationshipLinks("incomingfiles")
    var incomingfileslinks: com.github.jasminb.jsonapi.Links? = null,

    @RelationshipLinks("outgoingfiles")
    var outgoingfileslinks: com.github.jasminb.jsonapi.Links? = null,

    @RelationshipLinks("settings")
    var settingsLinks: com.github.jasminb.jsonapi.Links? = null,

    @RelationshipLinks("deletedfiles")
    var deletedFilesLinks: com.github.jasminb.jsonapi.Links? = null,

    @RelationshipLinks("copy")
    var copyLinks: com.github.jasminb.jsonapi.Links? = null,

    @ColumnInfo
    @SerializedName("isOrgTeamFolder")
    var orgTeamFolder: Boolean? = false,
    var resourceId: String? = null,
    var filesViewPref: ViewPreferenceInfo? = null,
    var sharedViewPref: ViewPreferenceInfo? = null,
    var unreadViewPref: ViewPreferenceInfo? = null,
    var incomingfilesViewPref: ViewPreferenceInfo? = null,
    @RelationshipLinks("links")
    var linksoflinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("entity")
    var appEntityLinks: com.github.jasminb.jsonapi.Links? = null
)
