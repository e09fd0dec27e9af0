/*
 * Extends the common response with two conflict lists, each read from its own JSON key; either is
 * null when the server omits it.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

class ChangeOwnerResponse : CommonResponse() {
    @SerializedName("additional_addon_to_light_user_conflict")
    val additionalAddonToLightUserConflict: List<LiteUserConflict>? = null

    @SerializedName("light_users_to_normal_users_conflict")
    val lightUsersToNormalUsersConflict: List<LiteUserConflict>? = null
}
