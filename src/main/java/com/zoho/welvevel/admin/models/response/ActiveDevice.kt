/*
 * Model for one managed device as the server returns it, mapped from JSON by Gson and stored as a
 * Room table keyed by device_id. Counts default to 0, flags to false, and the other details to
 * null when absent. Equality and hashing use only deviceId. Two instances with the same id are
 * therefore equal even when other fields differ, so sets and map keys hold one entry per device.
 */
package com.zoho.welvevel.admin.models.response

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.User

@Entity
open class ActiveDevice {
  /**
   * Defaults to an empty string so the non-null Room primary key always has a value.
   */
  @SerializedName("device_id") @PrimaryKey var deviceId = ""
  @SerializedName("apps_count") var appsCount = 0
  @SerializedName("device_capacity") var deviceCapacity: String? = null
  @SerializedName("device_name") var deviceName: String? = null
  @SerializedName("device_type") var deviceType: String? = null
  @SerializedName("device_type_id") var deviceTypeId: String? = null
  @SerializedName("distributed_version") var distributedVersion: String? = null
  @SerializedName("executionStatus") var executionStatus: String? = null
  @SerializedName("groups_count") var groupsCount = 0
  @SerializedName("imei") var imei: String? = null
  @SerializedName("is_activation_lock_enabled") var isActivationLockEnabled = false
  @SerializedName("is_cloud_backup_enabled") var isCloudBackupEnabled = false
  @SerializedName("is_dnd_enabled") var isDNDEnabled = false
  @SerializedName("is_itunes_account_active") var isItunesAccountActive = false
  @SerializedName("is_lost_mode_enabled") var isLostModeEnabled = false
  @SerializedName("is_supervised") var isSupervised = false
  @SerializedName("last_contact_time") var lastContactTime: String? = null
  @SerializedName("model_number") var modelNumber: String? = null
  @SerializedName("os_version") var osVersion: String? = null
  @SerializedName("owned_by") var ownedBy: String? = null
  @SerializedName("platform_type") var platformType: String? = null
  @SerializedName("product_name") var productName: String? = null
  @SerializedName("profiles_count") var profilesCount = 0
  @SerializedName("recent_access_time") var recentAccessTime: String? = null
  @SerializedName("serial_number") var serialNumber: String? = null
  @SerializedName("udid") var udid: String? = null
  @SerializedName("user") var user: MDMUser? = null
  /**
   * Adds the user's primary email to the fields inherited from User.
   */
  class MDMUser : User() {
    @SerializedName("primary_email") var mdmUserMail: String? = null
  }

  override fun equals(other: Any?): Boolean {
    // A null or non-ActiveDevice argument casts to null, and null never equals the non-null
    // deviceId, so the result is false.
    return ((other as? ActiveDevice)?.deviceId == this.deviceId)
  }

  /**
   * Matches equals by hashing only deviceId.
   */
  override fun hashCode(): Int {
    return deviceId.hashCode()
  }
}
