/*
 * Extends CommonResponse with the list read from the JSON key "lastemployee", plus a shortcut to
 * its first entry.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LastEmployeeResponse extends CommonResponse {

    @SerializedName("lastemployee")
    private List<LastEmployee> lastEmployee;

    /**
     * Returns the first entry. When the list is null or empty it returns null, because the
     * NullPointerException and IndexOutOfBoundsException are caught rather than checked for
     * beforehand.
     */
    public LastEmployee getEmployee() {
        try {
            return lastEmployee.get(0);
        } catch (IndexOutOfBoundsException e) {
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

    public List<LastEmployee> getLastEmployee() {
        return lastEmployee;
    }

    public void setLastEmployee(List<LastEmployee> lastEmployee) {
        this.lastEmployee = lastEmployee;
    }
}
