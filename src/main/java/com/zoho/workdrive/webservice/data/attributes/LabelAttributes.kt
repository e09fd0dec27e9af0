/*
 * Holds one label's fields, read and written by Gson under snake_case JSON keys, and can be passed
 * between Android components as a Parcelable, with userId left out of Room storage by @Ignore.
 */
package com.zoho.workdrive.webservice.data.attributes

import android.os.Parcelable
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LabelAttributes constructor(
    @SerializedName("user_id")
    @Ignore
    var userId: String? = null,

    @SerializedName("label_id")
    var labelId: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("team_id")
    var teamId: String? = null,

    @SerializedName("index")
    var index: Int? = null,

    @SerializedName("color")
    var color: String? = null,

    @SerializedName("type")
    var type: Int? = null
) : Parcelable {

    /**
     * Builds a label from every field except userId, which is set to null, giving Room a
     * constructor without the ignored field.
     */
    constructor(
        labelId: String?,
        name: String?,
        teamId: String?,
        index: Int?,
        color: String?,
        type: Int?
    ) : this(
        userId = null, labelId = labelId,
        name = name, teamId = teamId,
        index = index, color = color,
        type = type
    )
}
