/*
 * Describes one user record that serves both as a Room table row keyed by `id` and as a model
 * filled from JSON responses. Gson's `@SerializedName` maps JSON keys that start with "is" onto
 * properties without that prefix. The jsonapi-converter annotations fill `userLinks` from the
 * resource's own links and each `@RelationshipLinks` property from the links of the relationship
 * it names. Apart from `id`, every property has a default, so a payload may leave any of them out.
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
data class UserDto(
    var status: String? = null,
    @PrimaryKey
    var id: String,
    var preferredView: String? = null,
    var edition: String? = null,
    @ColumnInfo
    @SerializedName("isPersonalExist")
    var personalExist: String? = null,
    var zuid: String? = null,
    var emailId: String? = null,
    var displayName: String? = null,
    var preferredTeamId: String? = null,
    var roleId: Int? = null,
    var sharedTo: String? = null,
    var avatarUrl: String? = null,
    var enterpriseZsoid: String? = null,
    var categoryId: String? = null,
    @ColumnInfo
    @SerializedName("isUnreadMyspace")
    var unreadMyspace: Boolean? = false,
    var unreadCountMyspace: Long = 0,
    var userType: Int? = null,
    @ColumnInfo
    @SerializedName("isNewuiEnable")
    var newuiEnable: Boolean? = false,
    var lastLoginTimeInMillisecond: Long = 0,
    var lastLoginTime: String? = null,
    var reinvite: Boolean? = false,
    var notify: Boolean? = false,
    var capability: Capabilities? = null,
    @Links
    var userLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("teams")
    var teamLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("enterprise")
    var enterpriseLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("currentuser")
    var currentusersLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("contacts")
    var contactsLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("favoritedfiles")
    var favoritedLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("unreadfiles")
    var unreadLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("collaborators")
    var collaboratorsLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("records")
    var recordsLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("recentfiles")
    var recentLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("privatespace")
    var privateSpaceLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("recordsuggestions")
    var recordsuggestionsLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("groups")
    var groupsLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("notifications")
    var notificationLinks: com.github.jasminb.jsonapi.Links? = null,
    @ColumnInfo
    @SerializedName("isSyncEnabled")
    var syncEnabled: Boolean? = false,
    @ColumnInfo
    @SerializedName("isMobileEnabled")
    var mobileEnabled: Boolean? = false,
    var connectedDevices: Int? = null,
    var filesViewPref: ViewPreferenceInfo? = null,
    var favoritedfilesViewPref: ViewPreferenceInfo? = null,
    var incomingfilesViewPref: ViewPreferenceInfo? = null,
    var outgoingfilesViewPref: ViewPreferenceInfo? = null,
    var trashedfilesViewPref: ViewPreferenceInfo? = null,
    @RelationshipLinks("devices")
    var devicesLinks: com.github.jasminb.jsonapi.Links? = null,
    var invitedTime: Long? = null,
    var memberType: Int? = null,
    var expiryDateInMillis: Long? = null,
    var hasMyfolder: Boolean? = false,
    @ColumnInfo
    @SerializedName("isForceAdd")
    var forceAdd: Boolean? = false,
    var viewPref: ViewPreferenceInfo? = null,
    @RelationshipLinks("labeledfiles")
    var labeledFilesLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("labels")
    var labelsLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("license")
    var licenseLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("workspaces")
    var workspacesLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("incomingfiles")
    var incomingfilesLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("incomingfolders")
    var incomingFolderLinks: com.github.jasminb.jsonapi.Links? = null,
    @RelationshipLinks("organization")
    var organizationLink: com.github.jasminb.jsonapi.Links? = null
)
