/*
 * Describes a label-creation body as data, then attributes and type. Every field is mutable and
 * nullable with a null default, so callers set only what they need.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class CreateLabelRequest(
    @SerializedName("data")
    var data: CreateLabel? = null
) {
    /**
     * Unlike the copy and create bodies, type has no default here, so the caller must set it.
     */
    data class CreateLabel(
        @SerializedName("attributes")
        var attributes: Attributes? = null,
        @SerializedName("type")
        var type: String? = null
    ) {
        data class Attributes(
            @SerializedName("color")
            var color: String? = null,
            @SerializedName("index")
            var index: Int? = null,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("user_id")
            var userId: String? = null
        )
    }
}
