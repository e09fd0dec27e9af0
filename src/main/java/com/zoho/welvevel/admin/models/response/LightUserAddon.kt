/*
 * Room entity for one light-user add-on, keyed by addon_id, that tracks its total and used license
 * counts. Equality and hashing look only at the id, so two add-ons with the same id match even
 * when their counts differ.
 */
package com.zoho.welvevel.admin.models.response

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LightUserAddon(
    @PrimaryKey
    val addon_id: String,
    val addon_name: String,
    val addon_display_name: String,
    val is_internal: Boolean,
    val total_addon_value: Int,
    var used_addon_value: Int,
    val light_user_addon_supported_services_details: List<Service>? = null,
    val addon_description: String) {

    override fun equals(other: Any?): Boolean {
        return (other as LightUserAddon).addon_id == this.addon_id
    }

    /**
     * Free licenses are total minus used, so 10 total and 7 used gives 3.
     */
    fun getAvailableLicense(): Int {
        return this.total_addon_value - this.used_addon_value
    }

    // Must agree with equals, which compares only addon_id
    override fun hashCode(): Int {
        return addon_id.hashCode()
    }
}
