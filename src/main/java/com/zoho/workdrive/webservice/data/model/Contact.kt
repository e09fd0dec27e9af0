/*
 * Describes a contact that is both parsed from JSON and stored as a Room row. The id is the
 * primary key. Attributes and Links are embedded, so their fields become columns of the Contact
 * table. The outer type is ignored by Room and exists only on the parsed object.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.Links

/**
 * Because id defaults to an empty string, contacts inserted without an id all share that one key.
 */
@Entity
@Keep
data class Contact(
    @PrimaryKey
    var id: String = "",
    @ColumnInfo
    @SerializedName("org_user_id")
    var orgUserId: String = "",
    @Ignore
    @SerializedName("type")
    var type: String = "contacts",
    @Embedded
    var attributes: Attributes = Attributes(),
    @Embedded
    var links: Links = Links()
) {
    // Constructor without the ignored type column; type falls back to "contacts".
    constructor(id: String, orgUserId: String, attributes: Attributes, links: Links) :
            this(id, orgUserId, "contacts", attributes, links)

    /**
     * Its type is a stored Int defaulting to -1, separate from the ignored outer String type. The
     * display fields are nullable, so a JSON null can replace their empty defaults.
     */
    @Keep
    data class Attributes(
        @ColumnInfo
        @SerializedName("email_id")
        var emailId: String? = "",
        @ColumnInfo
        @SerializedName("avatar_url")
        var avatarUrl: String? = "",
        @ColumnInfo
        @SerializedName("photo_url")
        var photoUrl: String? = "",
        @ColumnInfo
        @SerializedName("display_name")
        var displayName: String? = "",
        @ColumnInfo
        @SerializedName("entity_id")
        var entityId: String = "",
        @ColumnInfo
        @SerializedName("type")
        var type : Int = -1
    )
}
