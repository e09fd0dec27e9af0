/*
 * Models a resource object whose id and type default to an empty-trash action, with a parent_id
 * attribute and a self link.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: String = "emptytrash",
    @SerializedName("type")
    val type: String = "actions",
    @SerializedName("attributes")
    val attributes: Attributes,
    @SerializedName("links")
    val links: Links
) {
    data class Attributes(
        @SerializedName("parent_id")
        val parentId: String
    )

    /**
     * This is separate from the shared webservice Links type and holds only the self link.
     */
    data class Links(
        @SerializedName("self")
        val self: String
    )
}
