/*
 * Extends CommonResponse with a list of AllAppUsageByUser entries parsed from the JSON array keyed
 * "mostappusagebydate".
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.AllAppUsageByUser;
import com.zoho.welvevel.admin.models.CommonResponse;

import java.util.List;

public class AllAppUsageByUserResponse extends CommonResponse {

    /**
     * The key string must match the server JSON exactly, and a missing key leaves this list null.
     */
    @SerializedName("mostappusagebydate")
    private List<AllAppUsageByUser> allAppUsageByUsers;

    /**
     * Returns the stored list itself, so a caller's edits to it show up here too.
     */
    public List<AllAppUsageByUser> getAllAppUsageByUsers() {
        return allAppUsageByUsers;
    }

    public void setAllAppUsageByUsers(List<AllAppUsageByUser> allAppUsageByUsers) {
        this.allAppUsageByUsers = allAppUsageByUsers;
    }
}
