/*
 * Gson model with two string fields, an app id and a next_to value, written as "app_id" and
 * "next_to"; AppReorderRequest wraps it.
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;

public class AppReorder {


    @SerializedName("app_id")
    private String appId;

    /**
     * Kept as a String like appId, and serialized unchanged.
     */
    @SerializedName("next_to")
    private String nextTo;

    public String getAppId() {
        return appId;
    }

    public String getNextTo() {
        return nextTo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNextTo(String nextTo) {
        this.nextTo = nextTo;
    }
}
