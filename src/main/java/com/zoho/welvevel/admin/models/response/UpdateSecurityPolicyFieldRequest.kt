package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName

/**
 * A request model to provide details while updating a security policy field
 *
 * @property updateFieldRequest The policy field to be updated
 */
class UpdateSecurityPolicyFieldRequest {

    /**
     * Sent under the plural key "policies" but holds a single policy name and value.
     */
    @SerializedName("policies")
    var updateFieldRequest: UpdatePolicyField? = null

    /**
     * Both properties are nullable, so a request can be built with either one unset.
     */
    class UpdatePolicyField {

        /**
         * The name of the security policy field that is to be updated
         */
        @SerializedName("policy_name")
        var policyName: String? = null

        /**
         * The new value corresponding to the policy field name
         */
        @SerializedName("policy_value")
        var policy_value: String? = null
    }
}
