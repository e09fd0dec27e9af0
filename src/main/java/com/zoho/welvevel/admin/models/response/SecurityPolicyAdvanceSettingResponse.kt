/*
 * Parses the policies array into name and value string pairs. The list stays null when that key is
 * missing, and each field in an entry starts as an empty string.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

class SecurityPolicyAdvanceSettingResponse : CommonResponse() {

    class AdvanceSettings {
        @SerializedName("policy_name")
        var policyName: String = ""

        @SerializedName("policy_value")
        var policyValue: String = ""
    }

    @SerializedName("policies")
    var advanceSettings: List<AdvanceSettings>? = null
}
