/*
 * Adds to CommonResponse the OrgDepartment list that Gson reads from the "orgdepartments" key; the
 * list stays null when the key is absent.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgDepartmentResponse extends CommonResponse {
    @SerializedName("orgdepartments")
    private List<OrgDepartment> orgDepartments;

    public List<OrgDepartment> getOrgDepartments() {
        return orgDepartments;
    }

    public void setOrgDepartments(List<OrgDepartment> orgDepartments) {
        this.orgDepartments = orgDepartments;
    }
}
