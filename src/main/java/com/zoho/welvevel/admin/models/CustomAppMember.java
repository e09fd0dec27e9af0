package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

/**
 * A member added to a custom app: the "user_id" key beside the fields inherited from
 * MainCustomAppMember (the pending-user form, PendingCustomAppMember, carries "zarid" instead).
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
