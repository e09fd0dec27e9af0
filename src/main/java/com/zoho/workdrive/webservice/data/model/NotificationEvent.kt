/*
 * Stores one notification event as a Room row and reads it from JSON through Gson, whose
 * snake_case keys map onto camelCase fields via @SerializedName; Parcelable lets it travel in
 * Android bundles. The fields id and notificationId are var, so they can be set after parsing.
 */
package com.zoho.workdrive.webservice.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * With no tableName, Room names the table NotificationEvent. Because id is the primary key, two
 * events sharing an id collide on insert.
 */
@Entity
@Parcelize
data class NotificationEvent(
    @PrimaryKey
    var id:String = "",
    var notificationId: String = "",
    @SerializedName("event_id")
    val eventID: Double = 0.0,
    @SerializedName("action_type")
    val actionType: Int? = null,
    @SerializedName("event_by")
    val eventBy: String? = null,
    @SerializedName("resource_id")
    val resourceID: String? = null,
    @SerializedName("resource_type")
    val resourceType: Int? = null,
    @SerializedName("resource_name")
    val resourceName: String? = null,
    val time: Long? = null,
    @SerializedName("event_info")
    val eventInfo: String? = null,
    @SerializedName("parent_id")
    val parentID: String? = null,
    @SerializedName("icon_class")
    val iconClass:String? = null,
    @SerializedName("action_id")
    val actionID:String? = null,
    @SerializedName("is_support_accessed")
    val isSupportAccessed:Boolean? = false
) : Parcelable
