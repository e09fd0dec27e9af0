/*
 * Holds OS name, build version and device id from snake_case keys, and each stays null when its
 * key is missing.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName

public class OSDetails {

    @SerializedName("os_name")
    public var osName: String? = null

    @SerializedName("build_version")
    public var buildVersion: String? = null

    @SerializedName("device_id")
    public var deviceId: String? = null

}
