/*
 * Extends CommonResponse with the list Gson reads from the "appaccountsrequestaccess" key; the
 * field has no access modifier, so classes in this package can reach it without the accessors.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse extends CommonResponse {

    @SerializedName("appaccountsrequestaccess")
    List<AppAccountRequestAccess> appAccountRequestAccesses;

    public List<AppAccountRequestAccess> getAppAccountRequestAccesses() {
        return appAccountRequestAccesses;
    }

    public void setAppAccountRequestAccesses(
        List<AppAccountRequestAccess> appAccountRequestAccesses) {
        this.appAccountRequestAccesses = appAccountRequestAccesses;
    }
}
