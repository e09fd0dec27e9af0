/*
 * Carries watch, email-notify and bell-notify flags as nullable Booleans that default to false,
 * with each JSON key set by SerializedName.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WatchPreference (
    @SerializedName("watch")
    var watch : Boolean? = false,
    @SerializedName("notifyemail")
    var notifyemail : Boolean? = false,
    @SerializedName("notifybell")
    var notifybell : Boolean? = false
): Parcelable
