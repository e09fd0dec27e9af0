/*
 * Request body that sends only an app account's visibility flag under "appaccounts", using its own
 * nested class that carries no other field.
 */
package com.zoho.welvevel.admin.models.request;

import com.google.gson.annotations.SerializedName;

public class HideApplicationRequest {

    @SerializedName("appaccounts")
    public AppAccountRequest appAccount;

    public AppAccountRequest getAppAccount() {
        return appAccount;
    }

    public void setAppAccount(AppAccountRequest appAccount) {
        this.appAccount = appAccount;
    }

    public static class AppAccountRequest {

        /**
         * A boxed Boolean; if it is left null, Gson omits it by default.
         */
        @SerializedName("app_visibility")
        private Boolean appVisibility;

        public Boolean getAppVisibility() {
            return appVisibility;
        }

        public void setAppVisibility(Boolean appVisibility) {
            this.appVisibility = appVisibility;
        }
    }
}
