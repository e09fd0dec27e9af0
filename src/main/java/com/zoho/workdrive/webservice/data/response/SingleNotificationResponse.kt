/*
 * Turns the notification under the JSON key data into one Notification via singleNotification, or
 * null when absent; unlike its neighbours it does not extend ApiError.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.model.Notification

data class SingleNotificationResponse(
    @SerializedName("data")
    var notification: NotificationResponse? = null
) {
    fun toDbObject() : Notification? {
        return notification?.singleNotification()
    }

}
