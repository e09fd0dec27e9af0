/*
 * Models a file label read from JSON by Gson: name, color, team, position index and numeric type,
 * Parcelable for passing between components.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The name, color, index and type properties are renamed from their JSON keys, and every field
 * stays null when its key is missing.
 */
@Parcelize
data class FileLabel(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var fileLabelName: String? = null,
    @SerializedName("color")
    var fileLabelColor: String? = null,
    @SerializedName("label_id")
    var labelId: String? = null,
    @SerializedName("team_id")
    var teamId: String? = null,
    @SerializedName("index")
    var fileLabelIndex: Int? = null,
    @SerializedName("type")
    var labelType: Int? = null
) : Parcelable
