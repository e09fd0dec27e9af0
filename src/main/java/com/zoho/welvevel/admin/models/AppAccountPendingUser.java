/*
 * Gson model for one app entry of a pending user: the app name, whether it is active, whether the
 * user is admin, and the role id.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class AppAccountPendingUser {

    @SerializedName("app_name")
    private String appName;

    /**
     * is_active is held as a String and is_admin as a boxed Boolean, so either is null when its
     * key is absent.
     */
    @SerializedName("is_active")
    private String isActive;

    @SerializedName("is_admin")
    private Boolean isAdmin;

    @SerializedName("role_id")
    private String roleId;

    public Boolean getAdmin() {
        return isAdmin;
    }

    public String getAppName() {
        return appName;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setAdmin(Boolean admin) {
        isAdmin = admin;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIsActive(String active) {
        isActive = active;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
