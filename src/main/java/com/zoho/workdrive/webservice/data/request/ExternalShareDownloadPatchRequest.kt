/*
 * Request body that turns download permission on or off for a shared link, sent as allow_download
 * under data attributes.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class ExternalShareDownloadPatchRequest(
    val data: Data,
) {
    data class Data(
        val attributes: Attributes,
        val type: String = "links",
    ) {
        data class Attributes(
            @SerializedName("allow_download")
            val allowDownload: Boolean,
        )
    }
}
