/*
 * Request body for setting a user's password, with flags for clearing API sessions, notifying the
 * user and marking the password as one-time.
 */
package com.zoho.welvevel.admin.models.request;

import com.google.gson.annotations.SerializedName;

public class ResetPassword {
    /**
     * The three flags are primitive booleans, so they default to false and are always written to
     * the JSON. The password is different: Gson's defaults drop it when null.
     */
    @SerializedName("clear_api_session") private boolean clearApiSession;
    @SerializedName("notify_user") private boolean notifyUser;
    @SerializedName("is_one_time_password") private boolean isOneTimePassword;
    @SerializedName("password") private String password;

    public String getPassword() {
        return password;
    }

    public boolean isClearApiSession() {
        return clearApiSession;
    }

    public boolean isNotifyUser() {
        return notifyUser;
    }

    public boolean isOneTimePassword() {
        return isOneTimePassword;
    }

    public void setClearApiSession(boolean clearApiSession) {
        this.clearApiSession = clearApiSession;
    }

    public void setNotifyUser(boolean notifyUser) {
        this.notifyUser = notifyUser;
    }

    public void setOneTimePassword(boolean oneTimePassword) {
        isOneTimePassword = oneTimePassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
