/*
 * Holds one notification entry with its id, type, attributes and links.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.model.Notification

data class NotificationResponse(
    val id: String = "",
    val type: String? = null,
    val attributes: Notification? = null,
    val links: Links? = null
) {
    /**
     * Returns a copy of the attributes with notificationId set to this entry's id, or null when
     * attributes is missing.
     */
    fun singleNotification() = attributes?.copy(notificationId = id)
}
