/*
 * Gson-mapped description of one authentication domain policy: its name, type, allowed values,
 * description and display label, each null when absent.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName

class AuthDomainPolicy {
    @SerializedName("policy_name")
    var policyName : String ?= null

    @SerializedName("policy_type")
    var policy_type : String ?= null

    @SerializedName("supported_values")
    var supportedValues : List<String>? = null

    @SerializedName("desc")
    var desc : String ?= null

    @SerializedName("display_name")
    var display_name : String ?= null


}
