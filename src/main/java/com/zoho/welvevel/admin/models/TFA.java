/*
 * Two-factor authentication settings, parsed by Gson and sent inside TFARequest under "reauthtfa".
 * They hold the backup-recovery flag, factor lifetime, allowed modes and status.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class TFA {

    @SerializedName("allow_backup_recovery")
    private boolean allowBackUpRecovery;
    /**
     * Read from "factor_lifetime" as an int, and 0 when the key is absent.
     */
    @SerializedName("factor_lifetime")
    private int factorLifeTime;
    @SerializedName("allowed_modes")
    private TFAAllowedMode allowedMode;
    @SerializedName("tfa_status")
    public boolean tfaStatus;

    /**
     * Returns allowedMode only if one-auth, smartphone, SMS or YubiKey is enabled, and otherwise
     * returns null. Password-less or touch ID alone does not count. Expects allowedMode to be set.
     */
    public TFAAllowedMode getAllowedMode() {

       if(allowedMode.isOneAuth()||allowedMode.isSmartphone()||allowedMode.isSms()
                ||allowedMode.isSmartphone()||allowedMode.isYubikey()||allowedMode.isSms())
           return allowedMode;
       else
           return null;
    }

    public int getFactorLifeTime() {
        return factorLifeTime;
    }

    public boolean isAllowBackUpRecovery() {
        return allowBackUpRecovery;
    }

    public boolean isTfaStatus() {
        return tfaStatus;
    }

    public void setAllowBackUpRecovery(boolean allowBackUpRecovery) {
        this.allowBackUpRecovery = allowBackUpRecovery;
    }

    public void setAllowedMode(TFAAllowedMode allowedMode) {
        this.allowedMode = allowedMode;
    }

    public void setFactorLifeTime(int factorLifeTime) {
        this.factorLifeTime = factorLifeTime;
    }

    public void setTfaStatus(boolean tfaStatus) {
        this.tfaStatus = tfaStatus;
    }
}
