/*
 * Extends CommonResponse with the "devices" list, which stays null if the JSON omits it.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

class ActiveDeviceResponse : CommonResponse() {
    @SerializedName("devices") var activeDevices: List<ActiveDevice>? = null

}
