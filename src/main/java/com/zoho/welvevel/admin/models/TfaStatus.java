/*
 * Counts of users with two-factor configured and not configured, parsed by Gson.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class TfaStatus {
    private int configured;
    @SerializedName("not_configured")
    private int notConfigured;

    public int getConfigured() {
        return configured;
    }

    public int getNotConfigured() {
        return notConfigured;
    }

    public void setConfigured(int configured) {
        this.configured = configured;
    }

    public void setNotConfigured(int notConfigured) {
        this.notConfigured = notConfigured;
    }
}
