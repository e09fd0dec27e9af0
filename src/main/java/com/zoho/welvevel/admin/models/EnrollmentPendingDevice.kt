/*
 * Room entity whose fields map to snake_case JSON keys through Gson's SerializedName annotations,
 * so one class serves both parsing and storage.
 */
package com.zoho.welvevel.admin.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
class EnrollmentPendingDevice {
    @SerializedName("requested_time")
    var requestedTime: String? = null

    @SerializedName("recent_access_time")
    var recentAccessTime: String? = null

    /**
     * Primary key, defaulting to an empty string so the key is never null.
     */
    @PrimaryKey
    @SerializedName("invite_id")
    var inviteId: String = ""

    @SerializedName("is_expired")
    var isExpired: Boolean? = null

    @SerializedName("expires_in_day")
    var expireIndays: Int = 0

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    /**
     * Stays 1 unless another value is assigned.
     */
    @SerializedName("user_type")
    var userType = 1

    @SerializedName("primary_email")
    var primaryEmail: String? = null
}
