/*
 * Room table row and Gson JSON mapping for one resource's event: its action status, opened time,
 * parent and user.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.EventActionStatus

/**
 * Only one row per resourceId can exist, since it alone is the primary key.
 */
@Entity
data class Events(
    @PrimaryKey @SerializedName("resource_id") val resourceId: String = "",
    @SerializedName("action_status") val actionStatus: EventActionStatus,
    @SerializedName("opened_time") val openedTime: Long,
    @SerializedName("parent_id") val parentId: String = "",
    @SerializedName("user_id") val userId: String
)
