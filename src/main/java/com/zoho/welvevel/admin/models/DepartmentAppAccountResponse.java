package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class DepartmentAppAccountResponse extends CommonResponse {

    @SerializedName("app_accounts")
    private String appAccounts;

    public String getAppAccounts() {
        return appAccounts;
    }

    public void setAppAccounts(String appAccounts) {
        this.appAccounts = appAccounts;
    }
}
