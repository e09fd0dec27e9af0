/*
 * Holds one team's data as a Room table row keyed by id, and also serves as a target for JSON:API
 * deserialization through the jasminb converter annotations. Plain attributes map to columns. The
 * Links-typed properties collect the resource's own links and the links of each named
 * relationship, such as workspaces, users or license. Because this is a data class, equals,
 * hashCode and copy cover every constructor property, so two instances that differ only in a link
 * compare unequal.
 */
package com.zoho.work.drive.kit.core.data.db.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.github.jasminb.jsonapi.annotations.Links
import com.zoho.teamdrive.sdk.util.Capabilities

/**
 * Room names the table after the class because no tableName is given, and id is the only key
 * column, so two rows can never share an id; what a repeated insert does then depends on the
 * conflict strategy the insert uses. Every other property is nullable and has a default, so a
 * TeamDto can be built from id alone. The Boolean flags then start as false rather than null and
 * become null only when set to null explicitly.
 */
@Entity
data class TeamDto(
    @PrimaryKey
    var id: String,
    var name: String? = null,
    var description: String? = null,
    var color: String? = null,
    var isPreferred: Boolean? = false,
    var createdTime: String? = null,
    var modifiedTime: String? = null,
    var createdTimeInMillisecond: Long? = null,
    var modifiedTimeInMillisecond: Long? = null,
    var sharedStatus: String? = null,
    var capabilities: Capabilities? = null,
    var isCurrentUserAdmin: Boolean? = false,
    var roleId: Int? = null,
    var memberStatus: Int? = null,
    var superadminContact: String? = null,
    var isCurrentUserSuperAdmin: Boolean? = false,
    var isNewNotification: Boolean? = false,
    var notificationCount: Long? = null,
    var planType: Int? = null,
    var license_status: Int? = null,
    var linkStartCharacters: String? = null,
    var createdTimeI18: String? = null,
    var modifiedTimeI18: String? = null,
    var unreadCount: Long? = null,
    var isPartof: Boolean? = false,
    var isDiscoverable: Boolean? = false,
    var userCount: Int? = null,
    var isDirectoryEnabled: Boolean? = false,
    var isUnread: Boolean? = false,
    var invitedBy: String? = null,
    var parentId: String? = null,
    @Links
    var teamLinks: com.github.jasminb.jsonapi.Links? = null,
    @com.github.jasminb.jsonapi.annotations.RelationshipLinks("workspaces")
    var workspacesLinks: com.github.jasminb.jsonapi.Links? = null,
    @com.github.jasminb.jsonapi.annotations.RelationshipLinks("users")
    var usersLinks: com.github.jasminb.jsonapi.Links? = null,
    @com.github.jasminb.jsonapi.annotations.RelationshipLinks("events")
    var eventsLinks: com.github.jasminb.jsonapi.Links? = null,
    @com.github.jasminb.jsonapi.annotations.RelationshipLinks("currentuser")
    var currentuserLinks: com.github.jasminb.jsonapi.Links? = null,
    @com.github.jasminb.jsonapi.annotations.RelationshipLinks("records")
    var recordsLinks: com.github.jasminb.jsonapi.Links? = null,
    @com.github.jasminb.jsonapi.annotations.RelationshipLinks("recordsuggestions")
    var recordsuggestionsLinks: com.github.jasminb.jsonapi.Links? = null,
    var productType: Int? = null,
    var owner: String? = null,
    @com.github.jasminb.jsonapi.annotations.RelationshipLinks("timeline")
    var timelineLinks: com.github.jasminb.jsonapi.Links? = null,
    @com.github.jasminb.jsonapi.annotations.RelationshipLinks("accesschartdata")
    var accessChartDataLinks: com.github.jasminb.jsonapi.Links? = null,
    @com.github.jasminb.jsonapi.annotations.RelationshipLinks("settings")
    var settingsLinks: com.github.jasminb.jsonapi.Links? = null,
    @com.github.jasminb.jsonapi.annotations.RelationshipLinks("groups")
    var groupsLinks: com.github.jasminb.jsonapi.Links? = null,
    @com.github.jasminb.jsonapi.annotations.RelationshipLinks("license")
    var licenseLinks: com.github.jasminb.jsonapi.Links? = null,
    var isGuestUser: Boolean? = false
)
