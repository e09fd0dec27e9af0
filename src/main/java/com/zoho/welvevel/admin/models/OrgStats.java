/*
 * Plain holder for four organisation counts that Gson reads from snake_case keys; each stays 0
 * when its key is missing.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class OrgStats {
    /**
     * Counts are int, so a JSON value above Integer.MAX_VALUE makes Gson fail the parse.
     */
    @SerializedName("active_users_count")
    private int activeUsersCount;

    @SerializedName("admins_count")
    private int adminsCount;

    @SerializedName("associated_apps_count")
    private int associatedAppsCount;

    /**
     * The "groups_count" key maps to groupCount, which is singular unlike the key.
     */
    @SerializedName("groups_count")
    private int groupCount;

    public int getActiveUsersCount() {
        return activeUsersCount;
    }

    public int getAdminsCount() {
        return adminsCount;
    }

    public int getAssociatedAppsCount() {
        return associatedAppsCount;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setActiveUsersCount(int activeUsersCount) {
        this.activeUsersCount = activeUsersCount;
    }

    public void setAdminsCount(int adminsCount) {
        this.adminsCount = adminsCount;
    }

    public void setAssociatedAppsCount(int associatedAppsCount) {
        this.associatedAppsCount = associatedAppsCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }
}
