/*
 * Holds shared mutable user photo bytes and data, starting empty.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate

object UserProfileStore {
    var imageBytes: ByteArray? = null
    var userProfileData: UserProfilePhotoData = UserProfilePhotoData("", "", "", emptyMap())
}
