/*
 * Adds three nullable strings to MDMProfile, each left null when its JSON key is absent.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName

class ProfileInfoDevice: MDMProfile() {

    @SerializedName("distributed_version")
    var distributedVersion: String? = null

    @SerializedName("execution_status")
    var executionStatus: String? = null

    @SerializedName("latest_version")
    var latestVersion: String? = null
}
