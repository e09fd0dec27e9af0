/*
 * Gson model for one entry in an app account's departments list. It holds the department's
 * identity, owner, member count, hidden flag, custom app links and icon details, with no logic
 * beyond accessors. AppAccount.getCustomAppDepartment returns the first of these entries.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class AppAccountDepartments {


    @SerializedName("department_id")
    private String departmentId;
    /**
     * Kept as a raw long; nothing here converts it to a date.
     */
    @SerializedName("created_time")
    private long createdTime;
    @SerializedName("department_name")
    private String departmentName;
    @SerializedName("owner_name")
    private String ownerName;
    /**
     * Parsed from owner_zuid and read back through getOwnerUserId, while the setter keeps the
     * setOwnerZuid name.
     */
    @SerializedName("owner_zuid")
    private String ownerZuid;
    /**
     * An int here, while AppAccountCommon keeps its members_count as a String.
     */
    @SerializedName("members_count")
    private int membersCount;
    @SerializedName("is_hidden")
    private boolean isHidden;
    /**
     * Uses the same customapp_uri key as AppAccountCommon.customAppUri. The settings URI and link
     * name below exist only on departments.
     */
    @SerializedName("customapp_uri")
    private String customAppUri;
    @SerializedName("customapp_settings_uri")
    private String customAppSettingUri;
    @SerializedName("customapp_link_name")
    private String customAppLinkName;
    @SerializedName("app_icon_name")
    private String appIconName;
    @SerializedName("app_icon_theme")
    private String appIconTheme;
    /**
     * A raw int code; these models define no constants for it.
     */
    @SerializedName("app_icon_type")
    private int appIconType;

    public String getAppIconName() {
        return appIconName;
    }

    public String getAppIconTheme() {
        return appIconTheme;
    }

    public int getAppIconType() {
        return appIconType;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getCustomAppLinkName() {
        return customAppLinkName;
    }

    public String getCustomAppSettingUri() {
        return customAppSettingUri;
    }

    public String getCustomAppUri() {
        return customAppUri;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public String getOwnerName() {
        return ownerName;
    }

    /**
     * Returns ownerZuid under the name getOwnerUserId.
     */
    public String getOwnerUserId() {
        return ownerZuid;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setAppIconName(String appIconName) {
        this.appIconName = appIconName;
    }

    public void setAppIconTheme(String appIconTheme) {
        this.appIconTheme = appIconTheme;
    }

    public void setAppIconType(int appIconType) {
        this.appIconType = appIconType;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setCustomAppLinkName(String customAppLinkName) {
        this.customAppLinkName = customAppLinkName;
    }

    public void setCustomAppSettingUri(String customAppSettingUri) {
        this.customAppSettingUri = customAppSettingUri;
    }

    public void setCustomAppUri(String customAppUri) {
        this.customAppUri = customAppUri;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerZuid(String ownerZuid) {
        this.ownerZuid = ownerZuid;
    }
}
