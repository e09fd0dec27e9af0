/*
 * Default password rules nested in Personalize, read by Gson and marked as a Room entity. They
 * carry the same kinds of limits as PasswordPolicy but under different JSON keys, such as
 * "min_length" and "min_numeric_characters", so JSON of one shape fills only the matching class.
 */
package com.zoho.welvevel.admin.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

@Entity
class PersonalizeDefaultPasswordPolicy {

    @SerializedName("max_len")
    @ColumnInfo
    private int maxLen;

    /**
     * Int fields fall back to 0 and mixedCase to false when a key is missing, so a 0 here may mean
     * either an explicit zero or an absent value.
     */
    @SerializedName("min_length")
    @ColumnInfo
    private int minLength;

    @SerializedName("min_numeric_characters")
    @ColumnInfo
    private int minNumericCharacters;

    @SerializedName("min_special_characters")
    @ColumnInfo
    private int minSpecialCharacters;

    @SerializedName("mixed_case")
    @ColumnInfo
    private boolean mixedCase;

    @SerializedName("pass_expiry")
    @ColumnInfo
    private int passExpiry;

    @SerializedName("password_history")
    @ColumnInfo
    private int passwordHistory;

    public int getMaxLen() {
        return maxLen;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMinNumericCharacters() {
        return minNumericCharacters;
    }

    public int getMinSpecialCharacters() {
        return minSpecialCharacters;
    }

    public int getPassExpiry() {
        return passExpiry;
    }

    public int getPasswordHistory() {
        return passwordHistory;
    }

    public boolean isMixedCase() {
        return mixedCase;
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setMinNumericCharacters(int minNumericCharacters) {
        this.minNumericCharacters = minNumericCharacters;
    }

    public void setMinSpecialCharacters(int minSpecialCharacters) {
        this.minSpecialCharacters = minSpecialCharacters;
    }

    public void setMixedCase(boolean mixedCase) {
        this.mixedCase = mixedCase;
    }

    public void setPassExpiry(int passExpiry) {
        this.passExpiry = passExpiry;
    }

    public void setPasswordHistory(int passwordHistory) {
        this.passwordHistory = passwordHistory;
    }
}
