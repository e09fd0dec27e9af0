/*
 * Reads one AppAccountsRequestAccess from the "appaccountsrequestaccess" key on top of
 * CommonResponse; RequestAccess sends the same shape as a request body.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class RequestedAppsResponse extends CommonResponse {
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
