/*
 * Carries who shared an item, with whom and when, as Gson maps the snake_case JSON keys onto these
 * properties.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so callers must handle a missing sharer,
 * recipient or time.
 */
@Parcelize
data class ShareData(

    @SerializedName("shared_by")
    val sharedBy: String? = null,

    @SerializedName("shared_time")
    val sharedTime: String? = null,

    @SerializedName("shared_time_i18")
    val sharedTimeI18: String? = null,

    @SerializedName("shared_time_in_millis")
    val sharedTimeInMillis: Long? = null,

    @SerializedName("shared_to")
    val sharedTo: String? = null,

    @SerializedName("shared_by_id")
    val sharedById: String? = null,

    ) : Parcelable
