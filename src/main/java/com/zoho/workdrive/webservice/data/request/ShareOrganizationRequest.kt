/*
 * Models the JSON body of a permission request that shares a resource, with Gson mapping the
 * Kotlin fields to snake_case keys under a nested data object typed "permissions".
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.constants.ShareType

data class ShareOrganizationRequest(
    val data: ShareOrganizationRequestData
) {
    data class ShareOrganizationRequestData(
        val attributes: Attributes,
        val type: String = "permissions"
    ) {
        /**
         * Defaults let callers pass only roleID, sharing with ShareType.Everyone's key and
         * expiration "never".
         */
        data class Attributes(
            @SerializedName("resource_id")
            val resourceID: String? = null,
            @SerializedName("shared_type")
            val sharedType: String = ShareType.Everyone.key,
            @SerializedName("role_id")
            val roleID: String,
            @SerializedName("expiration_date")
            val expirationDate: String = "never"
        )
    }
}
