/*
 * Room query result that pairs a Notification with every NotificationEvent whose notificationId
 * matches its own, and is Parcelable for Android bundles.
 */
package com.zoho.workdrive.webservice.data.model

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationWithEvents(
    @Embedded
    val notification: Notification,
    @Relation(parentColumn = "notificationId", entityColumn = "notificationId")
    var events: MutableList<NotificationEvent>
):Parcelable
