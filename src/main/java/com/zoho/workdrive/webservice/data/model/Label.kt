/*
 * Label is a label record decoded from JSON by Gson, stored as one Room table row with its
 * attributes, relationships and links flattened in through @Embedded, and passed between Android
 * components as a Parcelable.
 */
package com.zoho.workdrive.webservice.data.model

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.Relationships
import com.zoho.workdrive.webservice.data.attributes.LabelAttributes
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class Label(
    @PrimaryKey
    @SerializedName("id")
    var id: String = "",

    @SerializedName("type")
    var type: String? = "labels",

    @Embedded
    @SerializedName("attributes")
    var labelAttributes: LabelAttributes? = null,

    @Embedded
    @SerializedName("relationships")
    var relationships: Relationships? = null,

    @Embedded
    @SerializedName("links")
    var links: Links? = null,

    @Ignore
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * This constructor leaves out the ignored isSelected, which gives Room a constructor whose
     * parameters match the stored columns. It passes false as isSelected.
     */
    constructor(
        id: String,
        type: String?,
        labelAttributes: LabelAttributes?,
        relationships: Relationships?,
        links: Links?
    ) : this(id, type, labelAttributes, relationships, links, false)
}
