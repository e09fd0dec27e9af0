/*
 * Security-policy update payload, sent inside UpdateSecurityPolicyRequest under
 * "securitypolicies". It holds a display name and two string lists.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdateSecurityPolicy {

    @SerializedName("display_name")
    private String displayName;

    /**
     * Serialized as "exclude_array" and "include_array". A list left null is left out of the JSON
     * by Gson's default settings.
     */
    @SerializedName("exclude_array")
    private ArrayList<String> excludeArray;

    @SerializedName("include_array")
    private ArrayList<String> includeArray;

    public String getDisplayName() {
        return displayName;
    }

    public ArrayList<String> getExcludeArray() {
        return excludeArray;
    }

    public ArrayList<String> getIncludeArray() {
        return includeArray;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExcludeArray(ArrayList<String> excludeArray) {
        this.excludeArray = excludeArray;
    }

    public void setIncludeArray(ArrayList<String> includeArray) {
        this.includeArray = includeArray;
    }
}
