/*
 * Pairs two strings, read from the "display_name" and "option_value" keys, with plain getters and
 * setters; both stay null when their keys are absent.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class RolePermissionDropDownOptions {
    @SerializedName("display_name")
    private String displayName;

    @SerializedName("option_value")
    private String optionValue;

    public String getDisplayName() {
        return displayName;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
