/*
 * Request body for renaming or recoloring a label, wrapped as data holding id, type and
 * attributes.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class EditLabelRequest(
    @SerializedName("data")
    var data : EditLabel? = null
) {
    /**
     * Type has no default here, so the caller must set it along with id.
     */
    data class EditLabel(
        @SerializedName("attributes")
        var attributes : Attributes? = null,
        @SerializedName("id")
        var id : String? = null,
        @SerializedName("type")
        var type : String? = null
    ) {
        data class Attributes(
            @SerializedName("color")
            var color : String? = null,
            @SerializedName("name")
            var name : String? = null
        )
    }
}
