/*
 * Request body for editing an app account, with visibility, description and display name nested
 * under the "appaccounts" key. The nested class is distinct from the class of the same name in
 * HideApplicationRequest, so the two cannot be swapped.
 */
package com.zoho.welvevel.admin.models.request;

import com.google.gson.annotations.SerializedName;

public class EditApplicationRequest {

    @SerializedName("appaccounts")
    public AppAccountRequest appAccount;

    public AppAccountRequest getAppAccount() {
        return appAccount;
    }

    public void setAppAccount(AppAccountRequest appAccount) {
        this.appAccount = appAccount;
    }

    /**
     * All three fields use wrapper or reference types, so any left null are dropped by Gson's
     * default serialization and only the set values are sent.
     */
    public static class AppAccountRequest {

        @SerializedName("app_visibility")
        private Boolean appVisibility;

        @SerializedName("description")
        private String description;

        @SerializedName("display_name")
        private String displayName;

        public Boolean getAppVisibility() {
            return appVisibility;
        }

        public String getDescription() {
            return description;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setAppVisibility(Boolean appVisibility) {
            this.appVisibility = appVisibility;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }
}
