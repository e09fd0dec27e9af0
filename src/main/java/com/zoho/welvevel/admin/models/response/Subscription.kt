/*
 * Models a service's subscription, read from JSON through Gson field names and annotated for Room
 * storage: plan, expiry, user and light-user counts, capability flags and resource limits.
 * getAvailableLicense derives the number of remaining seats from the user counts.
 */
package com.zoho.welvevel.admin.models.response

import androidx.room.ColumnInfo
import androidx.room.Embedded

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
class Subscription {

    var service_id: String = ""
    var plan: String = ""
    var plan_display_name: String? = null
    var plan_ui_display_name: String = ""
    var expiry_date: Long? = null
    var total_users: Int = 0
    var max_users: Int? = null
    var has_only_internal_light_user_addon: String? = null
    var has_light_user_addon: Boolean = false
    var max_light_user: Int = 0
    var total_light_users: Int? = null
    var light_user_supported_services: List<String>? = null
    var light_user_addons: List<LightUserAddon>? = emptyList()
    var handle_resource_limit: Boolean? = null
    var can_associate_excess_users: Boolean? = null
    var has_excess_light_users: Boolean? = null
    var can_add_security_policies: Boolean = false
    var can_add_fields: Boolean? = null
    var can_show_expiry_date: Boolean? = null
    var can_export: Boolean = false
    var free_plan_id: Long? = null
    var downgrade_time: String? = null

    @SerializedName("is_paused")
    @ColumnInfo
    var isPaused: Boolean = false

    @Embedded
    @SerializedName("subscription_resource_limit")
    var subscriptionLimit: SubscriptionLimit? = null

    @SerializedName("is_trial")
    var trial: Boolean? = null

    @SerializedName("is_expired")
    var expired: Boolean = false

    @SerializedName("is_unexpired")
    var unexpired: Boolean? = null
    var extended_trial_count: Int = 0
    var remaining_days_to_expire: Int = 0
    var payments_url: String = ""

    /**
     * Returns max_users minus total_users, so 10 and 7 give 3. When max_users is null it returns
     * 0, and a total above the maximum gives a negative result.
     */
    fun getAvailableLicense(): Int {
        if (max_users != null) {
            return max_users!! - total_users
        }

        return 0
    }
}
