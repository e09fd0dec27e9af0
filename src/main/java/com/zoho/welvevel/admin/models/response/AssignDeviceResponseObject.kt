/*
 * Holds one device id read by Gson; stays empty when the key is absent.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName

class AssignDeviceResponseObject {
    @SerializedName("device_id")
    var deviceId : String = ""
}
