/*
 * Wraps the JSON "links" object for Gson and Parcel transport.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Link(
    @SerializedName("links")
    @Embedded
    val links: Links? = null
) : Parcelable
