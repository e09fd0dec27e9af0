package com.zoho.workdrive.webservice.data.model

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.attributes.CollaboratorAttributes

/**
 * One collaborator of the collaborators list: JSON:API id and type, with its attributes.
 */
data class Collaborator(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("attributes")
    var attributes: CollaboratorAttributes? = null,
    @SerializedName("links")
    var links: Links? = null
)
