/*
 * Adds the appaccounts list to CommonResponse, parsed as UserAppAccount objects. The list is null
 * when the key is absent.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppAccountPendingUserResponse extends CommonResponse {

    @SerializedName("appaccounts")
    private List<UserAppAccount> appAccounts;

    public List<UserAppAccount> getAppAccounts() {
        return appAccounts;
    }

    public void setAppAccounts(List<UserAppAccount> appAccounts) {
        this.appAccounts = appAccounts;
    }
}
