package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

/**
 * A response model that is returned as part of the API Response to the list of security policies assigned to
 * the registered user API
 *
 * @property securityPolicyList The security policies assigned to the registered user
 */

class UserSecurityPolicyResponse: CommonResponse() {

    /**
     * The key "securitypolicies" has no underscore. The list stays null when the response omits
     * it.
     */
    @SerializedName("securitypolicies")
    var securityPolicyList: List<UserSecurityPolicy>? = null
}
