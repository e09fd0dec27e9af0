/*
 * Request body that nests a PasswordPolicy under the "passwordpolicy" key, so the policy fields
 * sit one level below the top-level JSON object.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class PasswordPolicyRequest {
    @SerializedName("passwordpolicy")
    private PasswordPolicy passwordPolicy;

    public PasswordPolicy getPasswordPolicy() {
        return passwordPolicy;
    }

    public void setPasswordPolicy(PasswordPolicy passwordPolicy) {
        this.passwordPolicy = passwordPolicy;
    }
}
