/*
 * Models one application role read from JSON by Gson, with permission flags, a numeric IAM role
 * value, a parent that supplies the app id, and the role identifiers. Identity rests on roleId
 * alone: equals and hashCode both use it, so two instances with the same roleId count as one in
 * sets and as one key in maps, whatever their other fields hold.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class AppRoles {
    @SerializedName("role_name")
    private String roleName;
    @SerializedName("has_permission")
    private boolean hasPermission;
    @SerializedName("is_default")
    private boolean isDefault;
    @SerializedName("monitor_user_selected")
    private boolean monitorUserSelected;
    @SerializedName("all_departments_selected")
    private boolean allDepartmentsSelected;
    @SerializedName("exclude")
    private boolean exclude;
    @SerializedName("iam_sorg_role")
    private int iamSorgRole;
    /**
     * getAppId reads through this parent, so it must be set before that call.
     */
    @SerializedName("parent")
    private RoleParent parent;
    @SerializedName("role_system_id")
    private String roleSystemId;

    @SerializedName("role_id")
    private String roleId;

    /**
     * Only roleId is set; flags start false, iamSorgRole 0 and other references null, so new
     * AppRoles("r1") serves as a lookup key for a fully loaded role with that id.
     */
    public AppRoles(String roleId) {
        this.roleId = roleId;
    }

    /**
     * Compares roleId only, so a copy with a different roleName or flags still counts as equal.
     */
    @Override
    public boolean equals(Object obj) {
        AppRoles other = (AppRoles) obj;
        return roleId.equals(other.getRoleId());
    }

    public String getAppId() {
        return parent.getAppId();
    }

    public int getIamSorgRole() {
        return iamSorgRole;
    }

    public RoleParent getParent() {
        return parent;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleSystemId() {
        return roleSystemId;
    }

    @Override
    public int hashCode() {
        // A null roleId hashes to 0; otherwise equal roleIds give equal hashes, matching equals.
        return roleId == null ? 0 : roleId.hashCode();
    }

    public boolean isAllDepartmentsSelected() {
        return allDepartmentsSelected;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isExclude() {
        return exclude;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    public boolean isMonitorUserSelected() {
        return monitorUserSelected;
    }

    public void setAllDepartmentsSelected(boolean allDepartmentsSelected) {
        this.allDepartmentsSelected = allDepartmentsSelected;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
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

    public void setMonitorUserSelected(boolean monitorUserSelected) {
        this.monitorUserSelected = monitorUserSelected;
    }

    public void setParent(RoleParent parent) {
        this.parent = parent;
    }

    /**
     * Changing roleId on an object already in a HashSet or used as a HashMap key strands it under
     * its old hash; remove it, change it, then re-add.
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleSystemId(String roleSystemId) {
        this.roleSystemId = roleSystemId;
    }
}
