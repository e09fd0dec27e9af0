/*
 * Adds the appaccounts list to CommonResponse, parsed into UserAppAccount objects, the same shape
 * as AppAccountPendingUserResponse.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppAccountResponse extends CommonResponse {

    @SerializedName("appaccounts")
    private List<UserAppAccount> appAccounts;

    public List<UserAppAccount> getAppAccounts() {
        return appAccounts;
    }

    public void setAppAccounts(List<UserAppAccount> appAccounts) {
        this.appAccounts = appAccounts;
    }
}
