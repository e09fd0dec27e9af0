/*
 * Fills activeDevices from the stageddevices key, and the list stays null when the reply does not
 * have that key.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

class StagedDeviceResponse : CommonResponse() {
    @SerializedName("stageddevices")
    var activeDevices: List<ActiveDevice>? = null
}
