/*
 * Gson-mapped record of one user in a light-user conflict: its identifier, display name, whether
 * it is already a light user, and the add-ons involved.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName

data class LiteUserConflict  (@SerializedName(value = "identifier")
                               val identifier: String,
                               @SerializedName(value = "is_light_user")
                               val isLightUser: Boolean,
                               @SerializedName(value = "identifier_name")
                               val identifierName: String,
                               @SerializedName(value = "light_user_addon_details")
                               val addonDetails: List<LightUserAddon>
)
