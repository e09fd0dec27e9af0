/*
 * Holds the app-account fields shared by AppAccount and related types, filled either by Gson from
 * the JSON keys or by the full constructor, with Room column annotations for subclasses that are
 * entities. Identity is appId alone: equals and hashCode use nothing else. getAppDisplayName and
 * getAppURL fall back to the catalog App, looked up through AdminRepository by appName, when the
 * account has no value of its own. The type checks compare appAccountType with AppAccount's TYPE_
 * codes. Three of the four role checks turn a null AppMember into false.
 */
package com.zoho.welvevel.admin.models;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.response.UserPermissions;
import com.zoho.welvevel.admin.utils.Util;

import app.admin.AdminRepository;

public class AppAccountCommon {

    @SerializedName("parent_app_id")
    public String parentAppId ;
    /**
     * Room primary key and the only input to equals and hashCode. equals calls appId.equals, so
     * appId must be set before accounts are compared.
     */
    @SerializedName("app_id")
    @NonNull
    @PrimaryKey
    String appId;

    @SerializedName("can_enable_app_during_activation")
    @ColumnInfo
    private boolean canEnableAppDuringActivation;
    @SerializedName("owner")
    private Owner owner;
    @SerializedName("is_custom_app")
    private boolean isCustomApp;
    @ColumnInfo
    @SerializedName("app_name")
    private String appName;
    @SerializedName("owner_user_id")
    @ColumnInfo
    private String ownerUserId;
    /**
     * Defaults to TYPE_ZOHO_APP, so JSON without appaccount_type, or an object built with a no-arg
     * constructor, is treated as a standard app.
     */
    @SerializedName("appaccount_type")
    private int appAccountType = AppAccount.TYPE_ZOHO_APP;
    @SerializedName("custom_icon_name")
    @ColumnInfo
    private String customIconName;
    @SerializedName("custom_icon_color")
    @ColumnInfo
    private String customIconColor;
    /**
     * Boxed Boolean, so null means the JSON had no logo_exists value, which is not the same as
     * false.
     */
    @SerializedName("logo_exists")
    @ColumnInfo
    private Boolean isLogoExists;
    @SerializedName("description")
    @ColumnInfo
    private String description;
    @SerializedName("members_count")
    @ColumnInfo
    private String membersCount;
    @SerializedName("group_count")
    @ColumnInfo
    private String groupCount;
    @SerializedName("customapp_uri")
    @ColumnInfo
    private String customAppUri;
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("app_visibility")
    @ColumnInfo
    private boolean appVisibility;
    @SerializedName("account_status")
    @ColumnInfo
    private int accountStatus;
    @SerializedName("display_name")
    @ColumnInfo
    private String displayName;
    @SerializedName("integrated")
    @ColumnInfo
    private boolean integrated;
    @SerializedName("can_manage_users")
    @ColumnInfo
    private boolean canManageUsers;
    @SerializedName("can_manage_admins")
    @ColumnInfo
    private boolean canManageAdmins;
    @SerializedName("version")
    @ColumnInfo
    private String version;
    @SerializedName("user_permissions")
    @ColumnInfo
    private UserPermissions userPermissions;
    @SerializedName("is_creator_c6")
    private boolean isCreatorc6;

    /**
     * Assigns each argument as given, with no checks. canEnableAppDuringActivation is not a
     * parameter and stays false.
     */
    public AppAccountCommon(String parentAppId, @NonNull String appId, Owner owner, boolean isCustomApp, String appName, String ownerUserId, int appAccountType, String customIconName, String customIconColor, Boolean isLogoExists, String description, String membersCount, String groupCount, String customAppUri, boolean isActive, boolean appVisibility, int accountStatus, String displayName, boolean integrated, boolean canManageUsers, boolean canManageAdmins, String version, UserPermissions userPermissions, boolean isCreatorc6) {
        this.parentAppId = parentAppId;
        this.appId = appId;
        this.owner = owner;
        this.isCustomApp = isCustomApp;
        this.appName = appName;
        this.ownerUserId = ownerUserId;
        this.appAccountType = appAccountType;
        this.customIconName = customIconName;
        this.customIconColor = customIconColor;
        this.isLogoExists = isLogoExists;
        this.description = description;
        this.membersCount = membersCount;
        this.groupCount = groupCount;
        this.customAppUri = customAppUri;
        this.isActive = isActive;
        this.appVisibility = appVisibility;
        this.accountStatus = accountStatus;
        this.displayName = displayName;
        this.integrated = integrated;
        this.canManageUsers = canManageUsers;
        this.canManageAdmins = canManageAdmins;
        this.version = version;
        this.userPermissions = userPermissions;
        this.isCreatorc6 = isCreatorc6;
    }

    @Override
    public boolean equals(Object obj) {

        // Expects another AppAccountCommon: the argument is cast without a type check and its
        // appId compared with this one's. AppAccount overrides this with explicit type checks.
        AppAccountCommon appAccountCommon = (AppAccountCommon) obj;
        return appId.equals(appAccountCommon.getAppId());
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public int getAppAccountType() {
        return appAccountType;
    }

    public String getAppDisplayName(Context context) {
        // Tries the account's displayName first, then the catalog App's display name, then
        // appName. If the repository returns no App, the resulting NullPointerException is caught
        // and an empty string is returned.
        try {
            if (displayName != null)
                return displayName;
            App app = AdminRepository.getInstance().getApp(context, appName);
            if (app.getDisplayName() != null)
                return app.getDisplayName();
            else
                return getAppName();
        } catch (Exception e) {
            return "";
        }
    }

    @NonNull
    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppNameForImage() {
        String appNameForImage;
        // Custom and custom third-party accounts pass displayName to Util.mapAppName. Third-party
        // and TYPE_ZOHO_APP accounts pass appName. Any other type code returns appName without
        // mapping.
        switch (appAccountType) {
            case AppAccount.TYPE_CUSTOM_APP:
                appNameForImage = Util.mapAppName(getDisplayName());
                break;
            case AppAccount.TYPE_CUSTOM_THIRD_PARTY:
                appNameForImage = Util.mapAppName(getDisplayName());
                break;
            case AppAccount.TYPE_THIRD_PARTY_APP:
            case AppAccount.TYPE_ZOHO_APP:
                appNameForImage = Util.mapAppName(getAppName());
                break;
            default:
                appNameForImage = appName;
                break;
        }

        return appNameForImage;
    }

    public String getAppURL(Context context) {

        // Chooses the branch by the isCustomApp flag, not by appAccountType. A custom app returns
        // customAppUri, which may be null. Any other app returns the catalog App's URL, or an
        // empty string when no App is stored under appName.
        if (isCustomApp)
            return customAppUri;
        else {
            App app = AdminRepository.getInstance().getApp(context, getAppName());

            if (app != null)
                return app.getAppUrl();
            else
                return "";
        }
    }

    public boolean getAppVisibility() {
        return appVisibility;
    }

    public String getCustomAppUri() {
        return customAppUri;
    }

    public String getCustomIconColor() {
        return customIconColor;
    }

    public String getCustomIconName() {
        return customIconName;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayAppName() {

        // Unlike getAppDisplayName, this ignores displayName and always maps appName.
        return Util.mapAppName(getAppName());
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGroupCount() {
        // A missing group count reads as "0". getMembersCount, by contrast, returns null as it is.
        if (groupCount != null)
            return groupCount;
        else return "0";
    }

    public Boolean getLogoExists() {
        return isLogoExists;
    }

    public String getMembersCount() {
        return membersCount;
    }

    public Owner getOwner() {
        return owner;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public UserPermissions getUserPermissions() {
        return userPermissions;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares appId only. A null appId hashes to 0.
        return appId != null ? appId.hashCode() : 0;
    }

    public boolean isActive() {
        return isActive;
    }

    // App Acc Member role check admin
    public boolean isAdmin(AppMember appMember) {

        // A null appMember, or a NullPointerException while its flag is read, gives false.
        try {
            return appMember.isAdmin();
        } catch (NullPointerException e) {
            return false;
        }
    }

    // App Acc Member role check Agent
    public boolean isAgent(AppMember appMember) {

        // Same null handling as isAdmin.
        try {
            return appMember.getIsAgent();
        } catch (NullPointerException e) {
            return false;
        }

    }

    public boolean isAssistApp() {

        // Matches ASSIST ignoring case, so "Assist" also counts.
        return App.ASSIST.equalsIgnoreCase(getAppName());
    }

    public boolean isCanEnableAppDuringActivation() {
        return canEnableAppDuringActivation;
    }

    public boolean isCanManageAdmins() {
        return canManageAdmins;
    }

    public boolean isCanManageUsers() {
        return canManageUsers;
    }

    public boolean isCreatorCustomApp() {

        // Checks only the TYPE_CUSTOM_APP code, independent of the isCustomApp flag that getAppURL
        // uses.
        return appAccountType == AppAccount.TYPE_CUSTOM_APP;
    }

    public boolean isCreatorc6() {
        return isCreatorc6;
    }

    public boolean isCustomApp() {
        return isCustomApp;
    }

    public boolean isCustomThirdPartyApp() {

        return AppAccount.TYPE_CUSTOM_THIRD_PARTY == appAccountType;
    }

    public boolean isDeskApp() {

        // The desk app is identified by the SUPPORT key, ignoring case.
        return App.SUPPORT.equalsIgnoreCase(getAppName());
    }

    public boolean isIntegrated() {
        return integrated;
    }

    // App Acc Member role check light user
    public boolean isLightUser(AppMember appMember) {

        // Same null handling as isAdmin.
        try {
            return appMember.isLightUser();
        } catch (NullPointerException e) {
            return false;
        }
    }

    // App Acc Member role check Admin

    public boolean isRoleAdmin(AppMember appMember) {

        // True only when getZarid equals "admin" ignoring case, whether or not the member is
        // pending. Unlike the other role checks, a null appMember is not caught here.
        if (appMember.isPendingUser()) {

            return "admin".equalsIgnoreCase(appMember.getZarid());
        } else if ("admin".equalsIgnoreCase(appMember.getZarid()))
            return true;
        else
            return false;
    }

    public boolean isThirdPartyApp() {

        return AppAccount.TYPE_THIRD_PARTY_APP == appAccountType;
    }

    public boolean isThirdPartyOrCustomThirdPartyApp() {

        // True for TYPE_THIRD_PARTY_APP (2) and TYPE_CUSTOM_THIRD_PARTY (3). Custom apps (1) and
        // TYPE_ZOHO_APP (0) give false.
        return appAccountType == AppAccount.TYPE_THIRD_PARTY_APP || appAccountType == AppAccount.TYPE_CUSTOM_THIRD_PARTY;
    }

    public boolean isZohoApp() {
        return (appAccountType == AppAccount.TYPE_ZOHO_APP);
    }


    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }


    public void setAppAccountType(int appAccountType) {
        this.appAccountType = appAccountType;
    }

    public void setAppId(@NonNull String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVisibility(boolean appVisibility) {
        this.appVisibility = appVisibility;
    }

    public void setCanEnableAppDuringActivation(boolean canEnableAppDuringActivation) {
        this.canEnableAppDuringActivation = canEnableAppDuringActivation;
    }

    public void setCanManageAdmins(boolean canManageAdmins) {
        this.canManageAdmins = canManageAdmins;
    }

    public void setCanManageUsers(boolean canManageUsers) {
        this.canManageUsers = canManageUsers;
    }

    public void setCreatorc6(boolean creatorc6) {
        isCreatorc6 = creatorc6;
    }

    public void setCustomApp(boolean customApp) {
        isCustomApp = customApp;
    }

    public void setCustomAppUri(String customAppUri) {
        this.customAppUri = customAppUri;
    }

    public void setCustomIconColor(String customIconColor) {
        this.customIconColor = customIconColor;
    }

    public void setCustomIconName(String customIconName) {
        this.customIconName = customIconName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGroupCount(String groupCount) {
        this.groupCount = groupCount;
    }

    public void setIntegrated(boolean integrated) {
        this.integrated = integrated;
    }

    public void setIsActive(boolean active) {
        isActive = active;
    }

    public void setLogoExists(Boolean logoExists) {
        isLogoExists = logoExists;
    }

    public void setMembersCount(String membersCount) {
        this.membersCount = membersCount;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }


    public void setUserPermissions(UserPermissions userPermissions) {
        this.userPermissions = userPermissions;
    }


    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Package-private constructors. The no-arg one runs the field initializers, so appAccountType
     * starts as TYPE_ZOHO_APP.
     */
    AppAccountCommon(String appId) {
        this.appId = appId;
    }

    AppAccountCommon() {
    }

    public enum AppType {
        Installed,
        Recommended,
        Other
    }
}
