/*
 * Nests Attributes, holding the numeric lock_status, inside Data, whose type defaults to "files".
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class FileCheckInRequest(
    val data: Data
) {
    data class Data(
        val attributes: Attributes,
        val type: String = "files"
    )

    data class Attributes(
        @SerializedName("lock_status") val lockStatus: Int
    )
}
