/*
 * Three boolean flags that Gson reads from snake_case keys; each stays false when its key is
 * missing or null in the JSON.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class Permission {

    @SerializedName("account_setup")
    private boolean accountSetup;

    @SerializedName("create_application")
    private boolean createApplication;

    @SerializedName("subscription")
    private boolean subscription;

    public boolean isAccountSetup() {
        return accountSetup;
    }

    public boolean isCreateApplication() {
        return createApplication;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setAccountSetup(boolean accountSetup) {
        this.accountSetup = accountSetup;
    }

    public void setCreateApplication(boolean createApplication) {
        this.createApplication = createApplication;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }
}
