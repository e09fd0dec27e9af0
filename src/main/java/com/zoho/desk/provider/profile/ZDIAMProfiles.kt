/*
 * Wraps one ZDIAMProfile, which is null if the profile key is missing, with a status code and a
 * resource name.
 */
package com.zoho.desk.provider.profile

import com.google.gson.annotations.SerializedName

@Suppress("unused")
open class ZDIAMProfiles {
    @SerializedName("profile")
    var profile:ZDIAMProfile?=null
    @SerializedName("status_code")
    var status_code:Int=0
    @SerializedName("resource_name")
    var resource_name:String=""
}
