/*
 * Holds a list of items whose attributes tie a data template id to a resource id, with custom data
 * kept as a raw Gson JsonArray.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.Links

/**
 * data is nullable despite its empty-list default, so callers must handle both null and empty.
 */
data class AssociateDataTemplateResponse(
    val data: List<Datum>? = emptyList()
) : ApiError() {
    /**
     * When built in Kotlin without a type, it falls back to "custommetadata".
     */
    data class Datum(
        val id: String,
        val type: String? = "custommetadata",
        val attributes: Attributes? = null,
        val links: Links? = null,
    )

    data class Attributes(
        @SerializedName("data_template_id")
        val dataTemplateID: String,
        val name: String? = null,
        val description: String? = null,
        @SerializedName("resource_id")
        val resourceID: String? = null,
        @SerializedName("custom_data")
        val customData: JsonArray? = null,
        @SerializedName("is_associated_without_cf")
        val isAssociatedWithoutCF: Boolean? = null,
        val status: Boolean? = null
    )
}
