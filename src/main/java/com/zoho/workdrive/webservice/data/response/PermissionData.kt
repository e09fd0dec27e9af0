/*
 * Holds one permission entry with its id, attributes and links; type defaults to "permissions".
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.model.Permission

data class PermissionData(
    val id: String,
    val type: String = "permissions",
    val attributes: Permission? = null,
    val links: Links? = null
)
