/*
 * Describes the JSON shape of a user account record so Gson can map it onto immutable Kotlin
 * values. Each @SerializedName annotation binds a snake_case key to a camelCase property, and
 * properties without one, such as zid, status, edition and font, are matched by their own names.
 * Nested objects for device counts and notification settings are modelled as inner data classes,
 * and seven view preference fields reuse the imported ViewPreference type. The classes only carry
 * data: equality, hashing and copy come from the data class declarations.
 */
package com.zoho.workdrive.webservice.data.model

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ViewPreference

/**
 * Only teamViewType is nullable and has a default, so every other property must be passed when
 * this class is built from Kotlin code. appNames is kept as Gson's raw JsonArray tree, so callers
 * must read and convert its elements themselves. Time values such as lastLoginTimeInMillisecond
 * and invitedTime are held as Long, while invitedTimeI18 carries a separate string form of the
 * invited time.
 */
data class User(
    @SerializedName("zuid")
    val zUid: String,

    @SerializedName("email_id")
    val emailID: String,

    @SerializedName("theme_color")
    val themeColor: String,

    @SerializedName("getting_started")
    val gettingStarted: Long,

    @SerializedName("favoritedfiles_view_pref")
    val favoritedFilesViewPref: ViewPreference,

    @SerializedName("last_login_time_in_millisecond")
    val lastLoginTimeInMillisecond: Long,

    @SerializedName("invited_time")
    val invitedTime: Long,

    @SerializedName("user_type")
    val userType: Long,

    val zid: String,

    @SerializedName("role_id")
    val roleID: Int,

    @SerializedName("preferred_view")
    val preferredView: String,

    @SerializedName("is_mobile_enabled")
    val isMobileEnabled: Boolean,

    @SerializedName("last_accessed_folder")
    val lastAccessedFolder: String,

    @SerializedName("enable_myspace_restriction_all")
    val enableMyspaceRestrictionAll: Boolean,

    @SerializedName("outgoingfiles_view_pref")
    val outgoingFilesViewPref: ViewPreference,

    @SerializedName("app_names")
    val appNames: JsonArray,

    @SerializedName("is_personal_exist")
    val isPersonalExist: Boolean,

    @SerializedName("preferred_team_id")
    val preferredTeamID: String,

    @SerializedName("display_name")
    val displayName: String,

    @SerializedName("trashedfiles_view_pref")
    val trashedFilesViewPref: ViewPreference,

    @SerializedName("allowed_myspace_storage")
    val allowedMyspaceStorage: Long,

    @SerializedName("org_id")
    val orgID: String,

    @SerializedName("is_unread_myspace")
    val isUnreadMyspace: Boolean,

    @SerializedName("invited_time_i18")
    val invitedTimeI18: String,

    val status: String,

    @SerializedName("member_type")
    val memberType: Long,

    @SerializedName("is_org_template_admin")
    val isOrgTemplateAdmin: Boolean,

    @SerializedName("view_pref")
    val viewPref: ViewPreference,

    @SerializedName("default_view_type")
    val defaultViewType: Long,

    val edition: String,

    @SerializedName("unread_count_myspace")
    val unreadCountMyspace: Long,

    @SerializedName("mig_status")
    val migStatus: Long,

    @SerializedName("files_view_pref")
    val filesViewPref: ViewPreference,

    @SerializedName("leftpanel_theme")
    val leftPanelTheme: String,

    @SerializedName("labeledfiles_view_pref")
    val labeledFilesViewPref: ViewPreference,

    @SerializedName("left_panel_team_folders_view")
    val leftPanelTeamFoldersView: Long,

    @SerializedName("devices_status_list")
    val devicesStatusList: DevicesStatusList,

    @SerializedName("is_sync_enabled")
    val isSyncEnabled: Boolean,

    @SerializedName("whats_new_onboard")
    val whatsNewOnboard: String,

    @SerializedName("has_myfolder")
    val hasMyFolder: Boolean,

    @SerializedName("last_accessed_library")
    val lastAccessedLibrary: String,

    @SerializedName("connected_devices")
    val connectedDevices: Long,

    @SerializedName("can_create_team")
    val canCreateTeam: Boolean,

    @SerializedName("is_external_share_enabled_for_my_folders")
    val isExternalShareEnabledForMyFolders: Boolean,

    @SerializedName("incomingfiles_view_pref")
    val incomingFilesViewPref: ViewPreference,

    @SerializedName("avatar_url")
    val avatarURL: String,

    @SerializedName("can_wipe_devices")
    val canWipeDevices: Boolean,

    @SerializedName("notification_user_preference")
    val notificationUserPreference: NotificationUserPreference,

    @SerializedName("zid_type")
    val zidType: Long,

    val font: String,

    @SerializedName("team_view_type")
    val teamViewType: String? = null,
) {
    // Holds one on/off flag for each delivery channel: mobile, email and web. Because every
    // parameter has a default, Kotlin also emits a no-argument constructor. Gson uses that
    // constructor, so when the JSON leaves out a channel, that flag stays true.
    data class CommentMention(
        val mobile: Boolean = true,
        val email: Boolean = true,
        val web: Boolean = true
    )

    // Neither property has @SerializedName, so under Gson's default naming the JSON keys must read
    // exactly activeDevices and scheduledDevices. Both parameters have defaults, which also gives
    // a no-argument constructor, so a count missing from the JSON stays at 0.
    data class DevicesStatusList(
        val activeDevices: Long = 0,
        val scheduledDevices: Long = 0
    )

    // Groups seven notification events, and each one reuses CommentMention as its set of
    // per-channel switches. Every event therefore has its own flags; for example, share.email and
    // reqAccess.email are separate values. Only share has no @SerializedName, so it is matched by
    // its property name.
    data class NotificationUserPreference(
        @SerializedName("comment_mention")
        val commentMention: CommentMention,
        val share: CommentMention,
        @SerializedName("group_share")
        val groupShare: CommentMention,
        @SerializedName("req_access")
        val reqAccess: CommentMention,
        @SerializedName("tf_created")
        val tfCreated: CommentMention,
        @SerializedName("tf_user_add")
        val tfUserAdd: CommentMention,
        @SerializedName("tf_user_role_update")
        val tfUserRoleUpdate: CommentMention
    )
}
