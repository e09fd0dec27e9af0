package com.zoho.workdrive.webservice.data.model

import com.google.gson.annotations.SerializedName

/**
 * Attributes of a breadcrumbs item: the parents of a file, nearest last, and the file's link type.
 */
data class Breadcrumbs(
    @SerializedName("parent_ids")
    val parentIDS: List<Breadcrumb> = emptyList(),
    @SerializedName("link_type")
    val linkType: String? = null
)
