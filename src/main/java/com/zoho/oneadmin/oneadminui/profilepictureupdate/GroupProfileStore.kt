/*
 * Holds shared mutable group photo bytes and data, starting with empty values.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate

object GroupProfileStore {
    var imageBytes: ByteArray? = null
    var groupProfileData: GroupProfilePhotoData = GroupProfilePhotoData(baseURL = "", orgId = "", groupId = "", header = emptyMap())
}
