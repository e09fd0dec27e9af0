/*
 * Gson request body that sets a file's is_marked_final flag under data.attributes.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class MarkAsFinal(
    val data: Data
) {
    data class Data(
        val attributes: Attributes,
        val type: String = "files"
    )

    data class Attributes(
        @SerializedName("is_marked_final")
        val markAsFinal: Boolean = false
    )
}
