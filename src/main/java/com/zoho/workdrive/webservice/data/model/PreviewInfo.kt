/*
 * Describes a file's preview as one object that Gson can fill from JSON, Room can store as a table
 * row and Android can pass between components as a Parcelable. Room embeds the attributes and
 * links, so their columns sit flat in the PreviewInfo table.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.Links

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Any field missing from the parsed data then keeps its default value.
 */
@Parcelize
@Entity
data class PreviewInfo (
    @PrimaryKey
    val id: String = "",
    val type: String? = null,
    @Embedded
    val attributes: Attributes? = null,
    @Embedded
    val links: Links? = null): Parcelable {
    /**
     * SerializedName sets only the JSON keys. Room columns take the Kotlin property names, so
     * these must not clash with the embedded Links columns.
     */
    @Parcelize
    data class Attributes(
        @SerializedName("is_download_server_file")
        val isDownloadServerFile: Boolean? = false,
        @SerializedName("preview_data_original_url")
        val previewDataOriginalUrl: String? = null,
        @SerializedName("isdeveloper_file")
        val isdeveloperFile: Boolean? = false,
        @SerializedName("preview_status")
        val previewStatus: Long? = null,
        @SerializedName("print_url")
        val printUrl: String? = null,
        val size: String? = null,
        @SerializedName("preview_data_url")
        val previewDataUrl: String? = null,
        @SerializedName("preview_url")
        val previewUrl: String? = null,
        @SerializedName("size_in_bytes")
        val sizeInBytes: String? = null,
        @SerializedName("resource_type_modified")
        val resourceTypeModified: Boolean? = false,
        @SerializedName("conversion_size_limit")
        val conversionSizeLimit: String? = null
    ) : Parcelable
}
