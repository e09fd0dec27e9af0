/*
 * Holds a subscription's plan, user counts, limits and expiry flags as parsed by Gson. Fields
 * without annotations depend on their snake_case names matching the JSON keys under Gson's default
 * naming, while the is_ keys are renamed to trial, unexpired and expired.
 */
package com.zoho.welvevel.admin.models.response

import androidx.room.Embedded
import com.google.gson.annotations.SerializedName

public class PersonalizeSubscription {

    public var service_id: String = ""
    public var plan: String = ""
    public var plan_display_name: String? = null
    public var plan_ui_display_name: String = ""
    public var plain_id: Int = 0
    /**
     * Nullable fields stay null when their key is absent, which keeps that case apart from a real
     * zero or false, whereas non-null fields fall back to their defaults.
     */
    public var max_users: Int? = null
    public var total_users: Int = 0
    public var can_add_security_policies: Boolean = false
    public var can_export: Boolean = false
    public var can_show_expiry_date: Boolean? = null
    public var payments_url: String = ""
    public var expiry_date: Long? = null
    public var extended_trial_count: Int = 0
    public var can_associate_excess_users: Boolean? = null
    public var can_add_fields: Boolean? = null
    public var handle_resource_limit: Boolean? = null
    public var has_light_user_addon: Boolean? = null
    public var max_light_user: Int = 0
    public var total_light_users: Int? = null
    /**
     * Room stores the fields of SubscriptionLimit as columns of the record holding this object.
     */
    @Embedded
    public var subscriptionLimit: SubscriptionLimit? = null
    public var has_excess_light_users: Boolean? = null
    public var remaining_days_to_expire: Int = 0
    public var free_plan_id: Long? = null
    public var downgrade_time: Int? = null
    @SerializedName("is_trial")
    public var trial: Boolean? = null

    @SerializedName("is_unexpired")
    public var unexpired: Boolean? = null

    @SerializedName("is_expired")
    public var expired: Boolean = false


    public class SubscriptionLimit {

        /**
         * This limit is a number, while REPORTS and WORKFLOW arrive as text.
         */
        public var THIRDPARTY_APPLICATIONS: Int = 0
        public var REPORTS: String = ""
        public var WORKFLOW: String = ""

    }

}
