/*
 * Gson request body for a share link on a resource: the outer object pairs the attributes with a
 * type that defaults to "links", and SerializedName maps each Kotlin property to its snake_case
 * JSON key.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class ExternalShareDownloadRequestData(
    val attributes: Attributes,
    val type: String = "links"
) {

    data class Attributes(
        @SerializedName("resource_id")
        val resourceID: String,
        @SerializedName("link_name")
        val linkName: String,
        @SerializedName("link_type")
        val linkType: String,
        @SerializedName("request_user_data")
        val requestUserData: Boolean,
        @SerializedName("allow_download")
        val allowDownload: Boolean,
        @SerializedName("expiration_date")
        val expirationDate: String,
        @SerializedName("download_link")
        val downloadLink: DownloadLink
    ) {
        /**
         * Sits in its own download_link object, and the limit is sent as a JSON string, not a
         * number.
         */
        data class DownloadLink(
            @SerializedName("download_limit")
            val downloadLimit: String,
        )
    }
}
