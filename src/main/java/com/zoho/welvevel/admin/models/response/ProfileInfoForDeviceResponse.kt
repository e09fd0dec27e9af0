/*
 * Holds the profiles list of ProfileInfoDevice items, which is null when the reply has no
 * profiles.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

class ProfileInfoForDeviceResponse : CommonResponse() {

    @SerializedName("profiles")
    var profiles: List<ProfileInfoDevice>? = null

}
