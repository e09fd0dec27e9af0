/*
 * Password rules that Gson maps between snake_case JSON keys and typed fields;
 * PasswordPolicyRequest wraps this type as a request body.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class PasswordPolicy {
    /**
     * These fields match PersonalizeDefaultPasswordPolicy but use different JSON keys, such as
     * "min_len" against "min_length", so JSON of one shape fills only the matching class.
     */
    @SerializedName("max_len")
    private int maxLength;

    @SerializedName("min_len")
    private int minLength;

    /**
     * Every int field here stays 0 when its key is missing, so a 0 may mean either an explicit
     * zero or an absent value.
     */
    @SerializedName("min_numeric_chars")
    private int minNumericChars;

    @SerializedName("min_special_chars")
    private int minSpecialChars;

    @SerializedName("mixed_case")
    private boolean mixedCase;

    /**
     * Expiry and history are stored and returned as given; nothing in this class interprets them.
     */
    @SerializedName("pass_expiry")
    private int passwordExpiry;

    @SerializedName("password_history")
    private int passwordHistory;

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMinNumericChars() {
        return minNumericChars;
    }

    public int getMinSpecialChars() {
        return minSpecialChars;
    }

    public int getPasswordExpiry() {
        return passwordExpiry;
    }

    public int getPasswordHistory() {
        return passwordHistory;
    }

    public boolean isMixedCase() {
        return mixedCase;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setMinNumericChars(int minNumericChars) {
        this.minNumericChars = minNumericChars;
    }

    public void setMinSpecialChars(int minSpecialChars) {
        this.minSpecialChars = minSpecialChars;
    }

    public void setMixedCase(boolean mixedCase) {
        this.mixedCase = mixedCase;
    }

    public void setPasswordExpiry(int passwordExpiry) {
        this.passwordExpiry = passwordExpiry;
    }

    public void setPasswordHistory(int passwordHistory) {
        this.passwordHistory = passwordHistory;
    }
}
