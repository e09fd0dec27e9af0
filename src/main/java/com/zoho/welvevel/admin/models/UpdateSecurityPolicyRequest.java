/*
 * Request body that sends an UpdateSecurityPolicy under the JSON key "securitypolicies".
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class UpdateSecurityPolicyRequest {
    @SerializedName("securitypolicies")
    private UpdateSecurityPolicy securityPolicy;

    public UpdateSecurityPolicy getSecurityPolicy() {
        return securityPolicy;
    }

    public void setSecurityPolicy(UpdateSecurityPolicy securityPolicy) {
        this.securityPolicy = securityPolicy;
    }
}
