/*
 * Gson-mapped request body holding a list of label entries, each with a type, an id and an
 * attributes object that carries a resource_id; every field is nullable and defaults to null.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class UpdateLabelRequest(
    @SerializedName("data")
    var data: List<UpdateLabel>? = null
) {
    data class UpdateLabel(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("attributes")
        var attributes: Attributes? = null
    ) {
        data class Attributes(
            @SerializedName("resource_id")
            var resourceId: String? = null
        )
    }
}
