/*
 * Request body holding one EnableNotification, which Gson writes under the "devicedetails" key
 * rather than under the field's own name.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class NotificationRequest {
    @SerializedName("devicedetails")
    private EnableNotification notificationEnable;

    public EnableNotification getNotificationEnable() {
        return notificationEnable;
    }

    public void setNotificationEnable(EnableNotification notificationEnable) {
        this.notificationEnable = notificationEnable;
    }
}
