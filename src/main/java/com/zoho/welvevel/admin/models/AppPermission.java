/*
 * Holds an app's permission settings as parsed by Gson: a RoleParent link, a nested
 * CreatorAppPermission block and five boolean flags, each flag read from the JSON key named in its
 * @SerializedName. A flag whose key is absent stays false.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class AppPermission {

    private RoleParent parent;

    private CreatorAppPermission permissions;

    @SerializedName("can_update_status")
    private boolean canUpdateStatus;

    @SerializedName("remote_support")
    private boolean remoteSupport;

    @SerializedName("unattended_access")
    private boolean unattendedAccess;

    /**
     * Keeps the snake_case spelling of its JSON key in the field name, which is why its accessors
     * are isCan_update_permission and setCan_update_permission.
     */
    @SerializedName("can_update_permission")
    private boolean can_update_permission;

    @SerializedName("exclude_subscription_permission")
    private boolean excludeSubscriptionPermission;

    public boolean isCanUpdateStatus() {
        return canUpdateStatus;
    }

    public boolean isRemoteSupport() {
        return remoteSupport;
    }

    public boolean isUnattendedAccess() {
        return unattendedAccess;
    }

    public boolean isCan_update_permission() {
        return can_update_permission;
    }

    public boolean isExcludeSubscriptionPermission() {
        return excludeSubscriptionPermission;
    }

    public RoleParent getParent() {
        return parent;
    }

    public CreatorAppPermission getPermissions() {
        return permissions;
    }

    public void setCanUpdateStatus(boolean canUpdateStatus) {
        this.canUpdateStatus = canUpdateStatus;
    }

    public void setCan_update_permission(boolean can_update_permission) {
        this.can_update_permission = can_update_permission;
    }

    public void setExcludeSubscriptionPermission(boolean excludeSubscriptionPermission) {
        this.excludeSubscriptionPermission = excludeSubscriptionPermission;
    }

    public void setParent(RoleParent parent) {
        this.parent = parent;
    }

    public void setPermissions(CreatorAppPermission permissions) {
        this.permissions = permissions;
    }

    public void setRemoteSupport(boolean remoteSupport) {
        this.remoteSupport = remoteSupport;
    }

    public void setUnattendedAccess(boolean unattendedAccess) {
        this.unattendedAccess = unattendedAccess;
    }

    /**
     * Text labels with spaces and capitals, unlike the snake_case JSON keys remote_support and
     * unattended_access of the matching flags.
     */
    public static final String REMOTE_SUPPORT ="Remote Support";
    public static final String UNATTENDED_ACCESS ="Unattended Access";
}
