/*
 * Gson request body holding a list of custommetadata items, each tying a resource id to a data
 * template id.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class AssociateDataTemplateRequest(
    val data: List<Datum>
) {
    data class Datum(
        val type: String = "custommetadata",
        val attributes: Attributes
    )

    data class Attributes(
        @SerializedName(value = "resource_id")
        val resourceID: String,
        @SerializedName(value = "data_template_id")
        val dataTemplateID: String,
        @SerializedName(value = "custom_data")
        val customData: List<Any> = emptyList()
    )
}
