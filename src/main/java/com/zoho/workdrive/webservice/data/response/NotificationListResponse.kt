/*
 * Holds the notification entries found under "data" and turns them into Notification models.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Notification

data class NotificationListResponse(
    @SerializedName("data") var notification: List<NotificationResponse>? = emptyList()
) : ApiError() {
    /**
     * A null list counts as empty, and entries without attributes are dropped, so three entries
     * with one missing yield two models.
     */
    fun toDbList(): List<Notification> = notification.orEmpty().mapNotNull { it.singleNotification() }
}
