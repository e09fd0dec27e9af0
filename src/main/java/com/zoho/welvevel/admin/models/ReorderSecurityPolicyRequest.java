/*
 * Request body that places one ReorderSecurityPolicy under the "reordersecuritypolicies" key; the
 * key is plural even though the field holds a single object.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class ReorderSecurityPolicyRequest {
    @SerializedName("reordersecuritypolicies")
    private ReorderSecurityPolicy reorderSecurityPolicy;

    public ReorderSecurityPolicy getReorderSecurityPolicy() {
        return reorderSecurityPolicy;
    }

    public void setReorderSecurityPolicy(ReorderSecurityPolicy reorderSecurityPolicy) {
        this.reorderSecurityPolicy = reorderSecurityPolicy;
    }
}
