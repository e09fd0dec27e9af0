/*
 * Gson-mapped reply carrying a single "devices" object on top of the common response fields.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

class AssignDeviceResponse : CommonResponse() {
    @SerializedName("devices")
    var devices : AssignDeviceResponseObject ?= null
}
