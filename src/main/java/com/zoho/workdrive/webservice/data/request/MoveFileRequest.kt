/*
 * Gson body giving one move's target parent_id under data.attributes.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class MoveFileRequest(
    val data: Data
) {

    /**
     * The body itself names no file, only its destination.
     */
    data class Data(
        val attributes: Attributes,
        val type: String = "files"

    ) {

        data class Attributes(
            @SerializedName(value = "parent_id")
            val parentId: String,
        )
    }
}
