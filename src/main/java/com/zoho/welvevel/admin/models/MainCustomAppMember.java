/*
 * Gson-mapped record that pairs an app_id with a Permission object and a skip_departments flag. It
 * has only the implicit no-argument constructor. Its members are plain accessors that put no
 * checks on the values.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class MainCustomAppMember
{

    @SerializedName("permission")
    private Permission permission;

    @SerializedName("skip_departments")
    private boolean skipDepartments;

    @SerializedName("app_id")
    private String appId;

    public String getAppId() {
        return appId;
    }

    public Permission getPermission() {
        return permission;
    }

    public boolean isSkipDepartments() {
        return skipDepartments;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public void setSkipDepartments(boolean skipDepartments) {
        this.skipDepartments = skipDepartments;
    }


}
