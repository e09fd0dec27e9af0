/*
 * Extends ActiveDevice with build, maker, model, supported actions and OS details, each filled by
 * Gson from the JSON key named in its annotation.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName

public class MDMDevices : ActiveDevice() {

    @SerializedName("build_version")
    public var buildVersion: String? = null

    @SerializedName("manufacturer")
    public var manufacturer: String? = null

    @SerializedName("model_name")
    public var modelName: String? = null

    @SerializedName("supportedActions")
    public var supportedActions: List<SupportedActions>? = null

    @SerializedName("osDetails")
    public var osDetails: OSDetails? = null

}
