package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

/**
 * The user that adding a user creates: its id, the email it signs in with and, when the server
 * generated it, the password to hand on.
 */
public class UserResponse {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("email_id")
    private String mailId;

    @SerializedName("password")
    private String password;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
