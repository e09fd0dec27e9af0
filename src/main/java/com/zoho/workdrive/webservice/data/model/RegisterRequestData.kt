/*
 * Holds one register request record mapped by Gson, with an id, type, attributes and links that
 * are all nullable and null by default.
 */
package com.zoho.workdrive.webservice.data.model

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.attributes.RegisterRequestAttributes

data class RegisterRequestData(
    @SerializedName("id") var id: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("attributes") var attributes: RegisterRequestAttributes? = null,
    @SerializedName("links") var links: Links? = null
) {
    /**
     * Returns an empty string, so printing or logging an instance shows none of its fields.
     */
    override fun toString(): String = ""
}
