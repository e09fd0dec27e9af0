/*
 * Has no @SerializedName, so JSON keys must match these snake_case property names.
 */
package com.zoho.welvevel.admin.models.response

data class Service(
    val app_name: String,
    val role_system_id: List<String> = emptyList(),
    val profile_system_id: List<String> = emptyList()
)
