/*
 * Holds one group member both as a Room table row and as a JSON record mapped by Gson. The
 * capabilities object is embedded, so its five permission flags are stored as columns of the
 * member's own row rather than in a separate table.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A JSON record
 * with no "capabilities" key keeps the default object, whose flags are all false.
 */
@Entity
data class GroupMember(
        @SerializedName("group_member_id") @PrimaryKey var groupMemberID: String = "",
        @SerializedName("member_id") var memberID: Double? = null,
        @SerializedName("email_id") var emailID: String? = null,
        @SerializedName("added_time") var addedTime: String? = null,
        @Embedded @SerializedName("capabilities") var capabilities: GroupMemberCapabilities? = GroupMemberCapabilities(),
        @SerializedName("display_name") var displayName: String? = null,
        @SerializedName("modified_time") var modifiedTime: String? = null,
        @SerializedName("avatar_url") var avatarURL: String? = null,
        @SerializedName("group_id") var groupID: String? = null,
        @SerializedName("role_id") var roleID: Long? = null,
        @SerializedName("added_by") var addedBy: String? = null,
        @SerializedName("modified_by") var modifiedBy: String? = null,
        @SerializedName("member_zuid") var memberZuid: String? = null,
        @SerializedName("status") var status: Long? = null
)
