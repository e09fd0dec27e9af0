/*
 * Request body that sends an OrgName object under the JSON key "orgs".
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class UpdateOrgNameRequest {
    @SerializedName("orgs")
    private OrgName orgName;

    public OrgName getOrgName() {
        return orgName;
    }

    public void setOrgName(OrgName orgName) {
        this.orgName = orgName;
    }
}
