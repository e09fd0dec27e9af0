/*
 * Wraps the last_employee_id string that Gson reads from each entry of the lastemployee list in
 * LastEmployeeResponse.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class LastEmployee {
    @SerializedName("last_employee_id")
    private String lastEmployeeId;

    public LastEmployee() {

    }

    public String getLastEmployeeId() {
        return lastEmployeeId;
    }

    public void setLastEmployeeId(String lastEmployeeId) {
        this.lastEmployeeId = lastEmployeeId;
    }
}
