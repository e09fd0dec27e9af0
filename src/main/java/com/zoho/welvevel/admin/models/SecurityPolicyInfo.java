package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

/**
 * One security policy in full, as securitypolicies/{domain_name} answers it; the detail screens
 * keep it where they keep a SecurityPolicy.
 */
public class SecurityPolicyInfo extends SecurityPolicy {

    @SerializedName("users")
    private java.util.List<ExcludedUsers> users = new java.util.ArrayList<>();

    public java.util.List<ExcludedUsers> getUsers() {
        return users;
    }
}
