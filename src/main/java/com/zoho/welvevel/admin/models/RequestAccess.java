/*
 * Request body that nests one AppAccountsRequestAccess under the "appaccountsrequestaccess" key.
 * RequestedAppsResponse reads the same key and type, while NotificationResponse reads that key as
 * a list of AppAccountRequestAccess.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class RequestAccess {

    @SerializedName("appaccountsrequestaccess")
    private AppAccountsRequestAccess appAccountsRequestAccess;

    public AppAccountsRequestAccess getAppAccountsRequestAccess() {
        return appAccountsRequestAccess;
    }

    public void setAppAccountsRequestAccess(
        AppAccountsRequestAccess appAccountsRequestAccess) {
        this.appAccountsRequestAccess = appAccountsRequestAccess;
    }
}
