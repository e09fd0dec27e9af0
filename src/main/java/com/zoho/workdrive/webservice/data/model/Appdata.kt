package com.zoho.workdrive.webservice.data.model

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.attributes.AppdataAttributes

/**
 * One app of the appdata list: JSON:API id and type, with its attributes.
 */
data class Appdata(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("attributes")
    var attributes: AppdataAttributes? = null,
    @SerializedName("links")
    var links: Links? = null
)
