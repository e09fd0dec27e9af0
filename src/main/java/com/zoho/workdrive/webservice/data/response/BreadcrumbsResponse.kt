/*
 * Flattens the parent entries of every item's Breadcrumbs into one list of Breadcrumb models.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.model.Breadcrumb
import com.zoho.workdrive.webservice.data.model.Breadcrumbs

data class BreadcrumbsResponse(
    val data: List<Datum> = emptyList()
) {
    // Flattens the parent breadcrumbs of every item, tagging each with its item's link type.
    fun toDbModel(): List<Breadcrumb> {
        return arrayListOf<Breadcrumb>().apply {
            for (datum in data) {
                // apply sets linkType on the existing Breadcrumb objects, so the result shares
                // instances with this response. For example, items with 2 and 3 parents give 5
                // entries.
                addAll(datum.attributes.parentIDS.map { it.apply { it.linkType = datum.attributes.linkType } })
            }
        }
    }

    data class Datum(
        val id: String,
        val type: String,
        val attributes: Breadcrumbs,
        val links: Links
    )
}
