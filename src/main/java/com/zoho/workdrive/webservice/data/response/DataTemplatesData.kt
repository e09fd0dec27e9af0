/*
 * A single "data" record of a data-template response, with an id, a type defaulting to
 * datatemplates, and optional attributes and links.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.model.DataTemplates

data class DataTemplatesData(
    val id: String,
    val type: String = "datatemplates",
    val attributes: DataTemplates? = null,
    val links: Links? = null
)
