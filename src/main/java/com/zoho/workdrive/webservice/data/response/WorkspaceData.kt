/*
 * Describes one workspace resource in a response: only id is required, type defaults to
 * workspaces, and the other fields default to null.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.model.Workspace

data class WorkspaceData(
    val id: String,
    val type: String = "workspaces",
    val attributes: Workspace? = null,
    val relationships: ExternalShareLinkData.Relationships? = null,
    val links: Links? = null
)
