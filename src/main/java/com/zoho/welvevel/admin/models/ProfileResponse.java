/*
 * Adds to CommonResponse the AppProfiles list from the "profiles" key; Profile holds the same
 * element type for storage under an app id.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileResponse extends CommonResponse {
    @SerializedName("profiles")
    private List<AppProfiles> profiles;

    public List<AppProfiles> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<AppProfiles> profiles) {
        this.profiles = profiles;
    }
}
