/*
 * Set of boolean flags, parsed by Gson, saying which two-factor modes are allowed.
 * TFA.getAllowedMode uses them to decide whether to expose the set at all.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class TFAAllowedMode {

    /**
     * Flags whose keys are absent keep their default of false.
     */
    @SerializedName("oneauth")
    private boolean oneAuth ;
    /**
     * Password-less and touch ID are not among the flags that TFA.getAllowedMode checks.
     */
    @SerializedName("password_less")
    private boolean passwordLess ;
    @SerializedName("smartphone")
    private boolean smartphone ;
    @SerializedName("sms")
    private boolean sms ;
    @SerializedName("touch_id")
    private boolean touchId ;
    @SerializedName("yubikey")
    private boolean yubikey ;

    public boolean isOneAuth() {
        return oneAuth;
    }

    public boolean isPasswordLess() {
        return passwordLess;
    }

    public boolean isSmartphone() {
        return smartphone;
    }

    public boolean isSms() {
        return sms;
    }

    public boolean isTouchId() {
        return touchId;
    }

    public boolean isYubikey() {
        return yubikey;
    }

    public void setOneAuth(boolean oneAuth) {
        this.oneAuth = oneAuth;
    }

    public void setPasswordLess(boolean passwordLess) {
        this.passwordLess = passwordLess;
    }

    public void setSmartphone(boolean smartphone) {
        this.smartphone = smartphone;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    public void setTouchId(boolean touchId) {
        this.touchId = touchId;
    }

    public void setYubikey(boolean yubikey) {
        this.yubikey = yubikey;
    }
}
