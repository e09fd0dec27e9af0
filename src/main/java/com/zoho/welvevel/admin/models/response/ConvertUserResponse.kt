/*
 * Response adding the light-user-to-apps conflict list to the common fields; it stays null if the
 * key is missing.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

class ConvertUserResponse : CommonResponse() {
    @SerializedName("light_user_to_apps_conflict")
    var lightUserToAppsConflict : ArrayList<LiteUserConflict>? = null
}
