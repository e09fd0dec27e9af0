package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

/**
 * A member added to a custom app: the app, permission and department choice of
 * MainCustomAppMember for the user with user_id.
 */
public class CustomAppMember extends MainCustomAppMember {

    @SerializedName("user_id")
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
