/*
 * Holds one workspace as a single model that Gson fills from JSON and Room stores as a table row.
 * The @SerializedName annotations map the service's snake_case keys onto the properties, and the
 * remaining properties, such as name, description, status and capabilities, are read under their
 * own names. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and properties missing from the JSON keep those defaults. The @Embedded properties
 * store their fields as extra columns of this same table rather than in separate tables.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.Embedded
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.StorageInfo
import com.zoho.workdrive.webservice.data.ViewPreference

/**
 * The composite key means two rows clash only when both id and zUid match, so the same workspace
 * id can be stored once for each zUid. ViewPreference is embedded five times. viewPref carries no
 * prefix, and each of the other four gets its own column prefix so their columns don't collide
 * with each other or with viewPref's. storageInfo and capabilities are also embedded without a
 * prefix. capabilities starts as a fresh WorkspaceCapabilities rather than null.
 */
@Entity(primaryKeys = ["id", "zUid"])
data class Workspace(
    val id: String = "",
    val zUid: String = "",
    val name: String? = null,
    @SerializedName("is_app_owned")
    val isAppOwned: Boolean? = false,
    @SerializedName("is_public_within_team")
    val isPublicWithinTeam: Boolean? = false,
    @SerializedName("view_pref")
    @Embedded
    val viewPref: ViewPreference? = null,
    @SerializedName("groups_count")
    val groupsCount: Long? = 0,
    @SerializedName("created_time_in_milliseconds")
    val createdTimeInMilliseconds: Long? = null,
    @SerializedName("app_owned_installation_key")
    val appOwnedInstallationKey: String? = null,
    val description: String? = null,
    @SerializedName("is_built_in")
    val isBuiltIn: Boolean? = false,
    @SerializedName("storage_info")
    @Embedded
    val storageInfo: StorageInfo? = null,
    @SerializedName("last_accessed_time_in_milliseconds")
    val lastAccessedTimeInMilliseconds: Long? = null,
    @SerializedName("is_current_user_admin")
    val isCurrentUserAdmin: Boolean? = false,
    @SerializedName("files_view_pref")
    @Embedded(prefix = "files_view_pref_")
    val filesViewPref: ViewPreference? = null,
    @SerializedName("is_pinned")
    val isPinned: Boolean? = false,
    @SerializedName("unread_count")
    val unreadCount: Long? = 0L,
    @SerializedName("role_id")
    val roleId: Int? = null,
    @SerializedName("shared_view_pref")
    @Embedded(prefix = "shared_view_pref_")
    val sharedViewPref: ViewPreference? = null,
    @SerializedName("is_app_associated")
    val isAppAssociated: Boolean? = false,
    @SerializedName("last_accessed_time")
    val lastAccessedTime: String? = null,
    @SerializedName("is_share_allowed")
    val isShareAllowed: Boolean? = false,
    @SerializedName("created_time")
    val createdTime: String? = null,
    @SerializedName("collaborators_count")
    val collaboratorsCount: Long? = null,
    @Embedded
    val capabilities: WorkspaceCapabilities? = WorkspaceCapabilities(),
    @SerializedName("unread_view_pref")
    @Embedded(prefix = "unread_view_pref_")
    val unreadViewPref: ViewPreference? = null,
    @SerializedName("incomingfiles_view_pref")
    @Embedded(prefix = "incoming_files_view_pref_")
    val incomingFilesViewPref: ViewPreference? = null,
    @SerializedName("is_org_team_folder")
    val isOrgTeamFolder: Boolean? = false,
    @SerializedName("on_hold")
    val onHold: Boolean? = false,
    @SerializedName("display_attr_name")
    val displayAttrName: String? = null,
    @SerializedName("is_partof")
    val isPartOf: Boolean? = false,
    @SerializedName("is_default")
    val isDefault: Boolean? = false,
    @SerializedName("created_by")
    val createdBy: String? = null,
    @SerializedName("display_html_name")
    val displayHtmlName: String? = null,
    @SerializedName("created_by_zuid")
    val createdByZuid: String? = null,
    @SerializedName("display_url_name")
    val displayUrlName: String? = null,
    @SerializedName("parent_id")
    val parentId: String? = null,
    @SerializedName("last_accessed_by")
    val lastAccessedBy: String? = null,
    @SerializedName("is_unread")
    val isUnread: Boolean? = false,
    @SerializedName("creator_avatar_url")
    val creatorAvatarUrl: String? = null,
    val status: Long? = null,
    @SerializedName("isPartialLib")
    val isPartialLib: Boolean? = null
)
