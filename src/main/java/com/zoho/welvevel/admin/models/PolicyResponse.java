/*
 * Adds to CommonResponse a list of AppPolicy entries, read from the "policies" key by field name.
 */
package com.zoho.welvevel.admin.models;

import java.util.List;

public class PolicyResponse extends CommonResponse {

    private List<AppPolicy> policies;

    public List<AppPolicy> getPolicies() {
        return policies;
    }

    public void setPolicies(List<AppPolicy> policies) {
        this.policies = policies;
    }

}
