/*
 * Same shape as the single-copy body, except data is a list, so one request carries several
 * resource ids, each typed "files" by default.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class CopyFilesRequest(
    val data: List<Data>
) {
    data class Data(
        val attributes: Attributes,
        val type: String = "files"
    ) {
        data class Attributes(
            @SerializedName("resource_id")
            val resourceId: String
        )
    }
}
