/*
 * Response listing the devices tied to a profile, read by Gson from the "devices" array.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

class DeviceResponseForProfile : CommonResponse() {
    @SerializedName("devices")
    var devices : List<ActiveDevice> ?= null
}
