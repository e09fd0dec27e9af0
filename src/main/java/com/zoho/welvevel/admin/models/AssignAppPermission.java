/*
 * Five independent permission flags that Gson reads from the keys account_setup,
 * create_application, remote_support, subscription and unattended_access; a missing key leaves its
 * flag false.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class AssignAppPermission {
    @SerializedName("account_setup")
    private boolean accountSetup;
    @SerializedName("create_application")
    private boolean createApplication;
    @SerializedName("remote_support")
    private boolean remoteSupport;
    @SerializedName("subscription")
    private boolean subscription;
    @SerializedName("unattended_access")
    private boolean unattendedAccess;

    /**
     * Each getter returns the parsed value, where false covers both an explicit false and an
     * absent key.
     */
    public boolean isAccountSetup() {
        return accountSetup;
    }

    public boolean isCreateApplication() {
        return createApplication;
    }

    public boolean isRemoteSupport() {
        return remoteSupport;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public boolean isUnattendedAccess() {
        return unattendedAccess;
    }

    /**
     * Setters only assign; Gson writes the fields directly when parsing and does not call them.
     */
    public void setAccountSetup(boolean accountSetup) {
        this.accountSetup = accountSetup;
    }

    public void setCreateApplication(boolean createApplication) {
        this.createApplication = createApplication;
    }

    public void setRemoteSupport(boolean remoteSupport) {
        this.remoteSupport = remoteSupport;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public void setUnattendedAccess(boolean unattendedAccess) {
        this.unattendedAccess = unattendedAccess;
    }
}
