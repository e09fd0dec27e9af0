/*
 * Mirrors one share link entry of a response: id and type, which defaults to "links", sit outside
 * the attributes, so converters copy the id into the model.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.data.Link
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.model.ExternalShareLink

data class ExternalShareLinkData(
    val id: String,
    val type: String = "links",
    val attributes: ExternalShareLink? = null,
    val relationships: Relationships? = null,
    val links: Links? = null
) {
    /**
     * Each related link is optional and may be null.
     */
    data class Relationships(
        val password: Link? = null,
        val report: Link? = null,
        val timeline: Link? = null,
        val register: Link? = null
    )
}
