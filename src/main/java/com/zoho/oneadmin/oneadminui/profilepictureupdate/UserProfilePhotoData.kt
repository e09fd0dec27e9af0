package com.zoho.oneadmin.oneadminui.profilepictureupdate

/**
 * User profile photo data for profile picture screens.
 */
data class UserProfilePhotoData(
    val baseURL: String,
    val orgId: String,
    val zuid: String,
    val header: Map<String, String>,
    val displayName: String = "",
    val profileBaseURL: String = "",
    val isOwnProfileEdit: Boolean = false,
    val canUpdateProfile: Boolean = true,
)
