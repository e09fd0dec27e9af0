/*
 * Carries an optional embed URL read from JSON, Parcelable and read-only once built.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmbedProps(
    @SerializedName("embed_url")
    val embedUrl: String? = null
) : Parcelable
