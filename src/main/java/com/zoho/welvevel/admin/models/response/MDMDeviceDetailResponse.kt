/*
 * Device-detail reply holding one MDMDevices object under the "devices" key.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

class MDMDeviceDetailResponse : CommonResponse() {
    @SerializedName("devices")
    var devices : MDMDevices ?= null
}
