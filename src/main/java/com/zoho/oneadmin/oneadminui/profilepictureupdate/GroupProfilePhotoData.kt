package com.zoho.oneadmin.oneadminui.profilepictureupdate

/**
 * Group profile photo data for group profile picture screens.
 */
data class GroupProfilePhotoData(
    val baseURL: String,
    val orgId: String,
    val groupId: String,
    val header: Map<String, String>,
    val displayName: String = "",
    val profileBaseURL: String = "",
    val isUnifiedGroup: Boolean = false,
    val canUpdateProfile: Boolean = true,
)
