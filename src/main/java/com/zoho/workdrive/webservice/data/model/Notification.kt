/*
 * Holds one notification as Gson reads it from JSON, using the keys named in @SerializedName, and
 * stores it as a Room row keyed by notificationId. It is passed between Android components through
 * @Parcelize. The events list is not a table column because of @Ignore, and its @Relation joins
 * NotificationEvent rows on matching notificationId values. The secondary constructor takes every
 * stored column except events and always starts events as an empty list.
 */
package com.zoho.workdrive.webservice.data.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.Relation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class Notification(

    @SerializedName("notification_id")
    @PrimaryKey var notificationId: String = "",
    var teamId: String = "",
    @SerializedName("notification_type")
    var notificationType: Long? = null,
    @SerializedName("action_type")
    var actionType: String? = null,
    @SerializedName("action_type_int")
    var actionTypeInt: Int? = null,
    @SerializedName("message_params")
    var messageParams: String? = null,
    @SerializedName("notification_status")
    var notificationStatus: Int? = null,
    @SerializedName("event_by_user_type")
    var eventByUserType: Int? = null,
    @SerializedName("event_by")
    var eventBy: String? = null,
    @SerializedName("is_read")
    @ColumnInfo
    var read: Boolean? = false,
    @SerializedName("user_type")
    var userType: Long? = null,
    @SerializedName("action_time")
    var actionTime: String? = null,
    @SerializedName("extra_info")
    var extraInfo: String? = null,
    @SerializedName("action_time_i18")
    var actionTimeI18: String? = null,
    @SerializedName("event_by_user")
    var eventByUser: String? = null,
    @SerializedName("action_time_in_millisecond")
    var actionTimeInMillisecond: Long? = null,
    @SerializedName("message_key")
    var messageKey: String? = null,
    @SerializedName("space_id")
    var spaceID: String? = null,

    @Ignore
    @Relation(parentColumn = "notificationId", entityColumn = "notificationId")
    var events: List<NotificationEvent>? = listOf()

) : Parcelable {

    // Constructor without the ignored events relation; events start empty
    constructor(
        notificationId: String,
        teamId: String,
        notificationType: Long?,
        actionType: String?,
        actionTypeInt: Int?,
        messageParams: String?,
        notificationStatus: Int?,
        eventByUserType: Int?,
        eventBy: String?,
        read: Boolean?,
        userType: Long?,
        actionTime: String?,
        extraInfo: String?,
        actionTimeI18: String?,
        eventByUser: String?,
        actionTimeInMillisecond: Long?,
        messageKey: String?,
        spaceID: String?
    ) : this(
        notificationId,
        teamId,
        notificationType,
        actionType,
        actionTypeInt,
        messageParams,
        notificationStatus,
        eventByUserType,
        eventBy,
        read,
        userType,
        actionTime,
        extraInfo,
        actionTimeI18,
        eventByUser,
        actionTimeInMillisecond,
        messageKey,
        spaceID,
        listOf()
    )

    /**
     * Replaces the data class's generated toString, so logging or string templates show none of
     * the notification's fields; equals, hashCode and copy still cover every primary-constructor
     * property.
     */
    override fun toString(): String {
        return ""
    }
}
