/*
 * Holds the type code of a shortcut's source file, which Gson reads from source_file_type.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShortcutInfo(
    @SerializedName("source_file_type")
    val sourceFileType: Int? = null
) : Parcelable
