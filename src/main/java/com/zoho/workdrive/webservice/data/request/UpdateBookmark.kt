/*
 * Describes a bookmark update body, nested under data with type "files".
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class UpdateBookmark(val data: Data) {
    data class Data(
        val attributes: Attributes,
        val type: String = "files"
    )
    /**
     * Both fields are nullable, so either one can be left null.
     */
    data class Attributes(
        @SerializedName("url_link")
        val urlLink: String?,
        @SerializedName("name")
        val name: String?
    )
}
