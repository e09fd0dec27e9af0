/*
 * Extends MainCustomAppMember with one extra string that Gson reads from the "zarid" key.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class PendingCustomAppMember extends MainCustomAppMember{
    @SerializedName("zarid")
    private String zarId;

    public String getZarId() {
        return zarId;
    }

    public void setZarId(String zarId) {
        this.zarId = zarId;
    }
}
