/*
 * Adds to CommonResponse the OrgDesignation list read from the "orgdesignations" key; the field
 * drops the "org" prefix the key carries.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgDesignationResponse extends CommonResponse {
    @SerializedName("orgdesignations")
    private List<OrgDesignation> designations;

    public List<OrgDesignation> getDesignations() {
        return designations;
    }

    public void setDesignations(List<OrgDesignation> designations) {
        this.designations = designations;
    }
}
