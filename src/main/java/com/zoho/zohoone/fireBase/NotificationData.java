/*
 * Holds a push payload that Gson maps from JSON. The keys "_category", "_secret_msg" and
 * "_push_msg" fill the three string fields, and a field stays null when its key is absent. The
 * fields are exposed only through plain getters and setters.
 */
package com.zoho.zohoone.fireBase;

import com.google.gson.annotations.SerializedName;

public class NotificationData {
    @SerializedName("_category")
    private String category;
    @SerializedName("_secret_msg")
    private String secretMessage;
    @SerializedName("_push_msg")
    private String pushMsg;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSecretMessage() {
        return secretMessage;
    }

    public void setSecretMessage(String secretMessage) {
        this.secretMessage = secretMessage;
    }

    public String getPushMsg() {
        return pushMsg;
    }

    public void setPushMsg(String pushMsg) {
        this.pushMsg = pushMsg;
    }
}
