/*
 * Gson body for one file id with an is_unread flag under data.attributes.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class MarkAsReadRequest(
    val data: Data
) {
    data class Data(
        val id: String,
        val attributes: Attributes = Attributes(),
        val type: String = "files"
    )

    data class Attributes(
        @SerializedName("is_unread")
        val isUnread: Boolean = false
    )
}
