/*
 * Package-private model of per-mode two-factor counts, parsed by Gson. It holds integer values for
 * Google Authenticator, touch ID, push notification, QR code, SMS and TOTP, and is reached through
 * TfaSummary.getMode.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

class TfaMode {
    /**
     * Each mode is read as an int and stays 0 when its key is absent.
     */
    @SerializedName("google_authenticator")
    private int googleAuthenticator;
    @SerializedName("touch_id")
    private int touchId;
    @SerializedName("push_notification")
    private int pushNotification;
    @SerializedName("qr_code")
    private int qrCode;
    @SerializedName("sms")
    private int sms;
    @SerializedName("totp")
    private int totp;

    public int getGoogleAuthenticator() {
        return googleAuthenticator;
    }

    /**
     * getOuchId and setOuchId read and write the value serialized as "touch_id".
     */
    public int getOuchId() {
        return touchId;
    }

    public int getPushNotification() {
        return pushNotification;
    }

    public int getQrCode() {
        return qrCode;
    }

    public int getSms() {
        return sms;
    }

    public int getTotp() {
        return totp;
    }

    public void setGoogleAuthenticator(int googleAuthenticator) {
        this.googleAuthenticator = googleAuthenticator;
    }

    public void setOuchId(int ouchId) {
        this.touchId = ouchId;
    }

    public void setPushNotification(int pushNotification) {
        this.pushNotification = pushNotification;
    }

    public void setQrCode(int qrCode) {
        this.qrCode = qrCode;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    public void setTotp(int totp) {
        this.totp = totp;
    }
}
