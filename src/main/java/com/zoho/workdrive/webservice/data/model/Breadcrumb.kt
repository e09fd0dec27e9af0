package com.zoho.workdrive.webservice.data.model

import com.google.gson.annotations.SerializedName

/**
 * One parent folder of a file, as listed in the breadcrumbs response; linkType is copied from the
 * file it belongs to.
 */
data class Breadcrumb(
    @SerializedName("resource_id")
    val resourceId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("res_type")
    val resType: Int? = null,
    var linkType: String? = null
)
