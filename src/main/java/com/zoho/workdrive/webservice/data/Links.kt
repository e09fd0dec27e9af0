/*
 * Holds the self and related link strings from JSON.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Either field is null when not given.
 */
@Parcelize
data class Links(
    @SerializedName("self") val self: String? = null,
    @SerializedName("related") val related: String? = null
) : Parcelable
