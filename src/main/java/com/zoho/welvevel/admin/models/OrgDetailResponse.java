/*
 * Carries one OrgsDetail read from the "orgs" key, where the value is a single object, not a list.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class OrgDetailResponse extends CommonResponse {

    @SerializedName("orgs")
    private OrgsDetail orgsDetail;

    public OrgsDetail getOrgsDetail() {
        return orgsDetail;
    }

    public void setOrgsDetail(OrgsDetail orgs) {
        this.orgsDetail = orgs;
    }
}
