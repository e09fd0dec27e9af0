/*
 * Adds a list of departments to the shared app-account fields and is stored by Room, keyed by the
 * appId primary key it inherits. Two accounts are equal when their appIds match, and a
 * UserAppAccount with the same appId also counts as equal. getCustomAppDepartment returns the
 * first department, or null when the list is missing or empty.
 */
package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.response.UserPermissions;

import java.util.List;

@Entity
public class AppAccount extends AppAccountCommon {


    // AppAccount Active = 101, InActive = 102
    public static final int FILTER_ALL_APPS = 100;
    public static final int FILTER_ACTIVE_APPS = 101;
    public static final int FILTER_INACTIVE_APPS = 102;
    public static final int FILTER_HIDDEN_APPS = 103;


    // App Account Type Zoho_App = 0, Custom_App = 1 , Third_Party_App = 2, Custom_Third_Party = 3
    public static final int TYPE_ZOHO_APP = 0;
    public static final int TYPE_CUSTOM_APP = 1;
    public static final int TYPE_THIRD_PARTY_APP = 2;
    public static final int TYPE_CUSTOM_THIRD_PARTY = 3;

    /**
     * Parsed from the departments key. Only the first element is read, through
     * getCustomAppDepartment.
     */
    @SerializedName("departments")
    private List<AppAccountDepartments> departments;


    /**
     * Passes every shared field to AppAccountCommon in the same order, then keeps a reference to
     * the given department list without copying it.
     */
    public AppAccount(String parentAppId, @NonNull String appId, Owner owner, boolean isCustomApp, String appName, String ownerUserId, int appAccountType, String customIconName, String customIconColor, Boolean isLogoExists, String description, String membersCount, String groupCount, String customAppUri, boolean isActive, boolean appVisibility, int accountStatus, String displayName, boolean integrated, boolean canManageUsers, boolean canManageAdmins, String version, UserPermissions userPermissions, boolean isCreatorc6, List<AppAccountDepartments> departments) {
        super(parentAppId, appId, owner, isCustomApp, appName, ownerUserId, appAccountType, customIconName, customIconColor, isLogoExists, description, membersCount, groupCount, customAppUri, isActive, appVisibility, accountStatus, displayName, integrated, canManageUsers, canManageAdmins, version, userPermissions, isCreatorc6);
        this.departments = departments;
    }

    public AppAccount() {
    }

    public static int getTypeCustomApp() {
        return TYPE_CUSTOM_APP;
    }

    public static int getTypeThirdPartyApp() {
        return TYPE_THIRD_PARTY_APP;
    }

    public static int getTypeZohoApp() {
        return TYPE_ZOHO_APP;
    }

    @Override
    public boolean equals(Object obj) {
        // Matches AppAccount and UserAppAccount by appId. null or any other type gives false, and
        // the inherited hashCode also uses only appId, so equal accounts hash the same.
        if (obj instanceof AppAccount) {
            return ((AppAccount) obj).getAppId().equals(getAppId());
        }
        else if (obj instanceof UserAppAccount) {
            return ((UserAppAccount) obj).getAppId().equals(getAppId());
        } else
            return false;
    }

    public AppAccountDepartments getCustomAppDepartment() {
        try {
            // A null list throws NullPointerException and an empty list throws
            // IndexOutOfBoundsException. Both are caught below and turned into null.
            AppAccountDepartments accountDepartments = getDepartments().get(0);

            return accountDepartments;
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            return null;
        }

    }


    public List<AppAccountDepartments> getDepartments() {
        return departments;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setDepartments(List<AppAccountDepartments> departments) {
        this.departments = departments;
    }

}
