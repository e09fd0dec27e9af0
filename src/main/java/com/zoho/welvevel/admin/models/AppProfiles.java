/*
 * Holds one profile of an app as parsed by Gson, tied to its app through a RoleParent from the
 * JSON key parent. Identity rests on profileId alone, so the one-argument constructor can build a
 * bare profile that equals any full profile with the same id, for use in list or set lookups.
 * getAppId reaches through parent, so it works only on profiles that carry one.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class AppProfiles {
    @SerializedName("parent")
    private RoleParent parent;
    @SerializedName("profile_name")
    private String profileName;
    @SerializedName("profile_id")
    private String profileId;
    @SerializedName("has_permission")
    private boolean hasPermission;
    @SerializedName("profile_system_id")
    private String profileSystemId;
    /**
     * Stays 0 when the JSON has no iam_sorg_role key.
     */
    @SerializedName("iam_sorg_role")
    private int iamSorgRole;
    @SerializedName("exclude")
    private boolean exclude;

    /**
     * Sets only profileId and leaves the rest null, false or 0, which is enough for equals:
     * list.contains(new AppProfiles("7")) finds a full profile whose profileId is "7". As the
     * class has no no-argument constructor, Gson builds parsed instances without running this one.
     */
    public AppProfiles(String profileId) {
        this.profileId = profileId;
    }

    /**
     * Reads the app id from parent, so parent must be set; on a profile built only from an id,
     * with no parent, this throws NullPointerException.
     */
    public String getAppId() {
        return parent.getAppId();
    }

    public int getIamSorgRole() {
        return iamSorgRole;
    }

    public RoleParent getParent() {
        return parent;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getProfileSystemId() {
        return profileSystemId;
    }

    public boolean isExclude() {
        return exclude;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    public void setExclude(boolean exclude) {
        this.exclude = exclude;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public void setIamSorgRole(int iamSorgRole) {
        this.iamSorgRole = iamSorgRole;
    }

    public void setParent(RoleParent parent) {
        this.parent = parent;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setProfileSystemId(String profileSystemId) {
        this.profileSystemId = profileSystemId;
    }

    /**
     * Equal when the profileIds match, ignoring name, parent and flags; this profile's profileId
     * must be non-null because equals is called on it.
     */
    @Override
    public boolean equals(Object obj) {
        AppProfiles appProfiles = (AppProfiles)obj;
        return this.profileId.equals(appProfiles.getProfileId());
    }

    /**
     * Hashes profileId alone, 0 when it is null, so profiles that equals matches always share a
     * hash.
     */
    @Override
    public int hashCode() {
        return profileId != null ? profileId.hashCode() : 0;
    }


}
