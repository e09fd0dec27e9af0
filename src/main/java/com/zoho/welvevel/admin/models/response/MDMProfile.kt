/*
 * Stores a profile as a Room row keyed by profileId, with Gson filling its fields from the named
 * keys. Identity rests on the id alone: equals and hashCode both read only profileId, so sets and
 * maps treat two versions of one profile as a single entry.
 */
package com.zoho.welvevel.admin.models.response

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
public open class MDMProfile {

    @SerializedName("profile_id")
    @PrimaryKey
    public var profileId: String = ""

    @SerializedName("platform_type")
    public var platformType: String? = null

    @SerializedName("profile_version")
    public var profileVersion: Int = 0

    @SerializedName("recent_access_time")
    public var recentAccessTime: String? = null

    @SerializedName("modified_time")
    public var modifiedTime: String = ""

    @SerializedName("profile_name")
    public var profileName: String? = null

    @SerializedName("groups_count")
    public var groupsCount: Int = 0

    @SerializedName("devices_count")
    public var deviceCount: Int = 0

    @SerializedName("user")
    public var user: ActiveDevice.MDMUser? = null

    @SerializedName("profile_status")
    public var profileStatus: Int? = null

    public override fun equals(other: Any?): Boolean {
        if (other !is MDMProfile) return false
        val comparedObject: MDMProfile = other
        return (comparedObject.profileId == profileId)
    }

    public override fun hashCode(): Int {
        return profileId.hashCode()
    }

    // A profile status of 1 marks a draft.
    public fun isDraft(): Boolean {
        // A null status yields false, and so does a status of 2.
        return profileStatus != null && profileStatus == 1
    }

}
