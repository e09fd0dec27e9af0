/*
 * Holds storage figures parsed by Gson, giving each size both as a string and as a byte count.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Counts and byte sizes default to zero rather than null, so absent keys read as zero.
 */
@Parcelize
data class StorageInfo(

    @SerializedName("size")
    val size: String? = null,

    @SerializedName("storage_used")
    val storageUsed: String? = null,

    @SerializedName("files_count")
    val filesCount: Int = 0,

    @SerializedName("folders_count")
    val foldersCount: Int = 0,

    @SerializedName("size_in_bytes")
    val sizeInBytes: Long = 0,

    @SerializedName("storage_used_in_bytes")
    val storageUsedInBytes: Long = 0

) : Parcelable
