/*
 * Response type that adds the "securitypolicies" object, parsed into a SecurityPolicyInfo, to what
 * CommonResponse carries.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class SecurityPolicyInfoResponse extends CommonResponse {
    @SerializedName("securitypolicies")
    private SecurityPolicyInfo securityPolicyInfo;

    public SecurityPolicyInfo getSecurityPolicyInfo() {
        return securityPolicyInfo;
    }

    public void setSecurityPolicyInfo(SecurityPolicyInfo securityPolicyInfo) {
        this.securityPolicyInfo = securityPolicyInfo;
    }
}
