/*
 * Describes a support share request body. The outer data wrapper nests the attributes and the type
 * under a "data" key in the JSON.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.constants.ShareType

data class ShareSupportRequest(val data: Data) {
    data class Data(val attributes: Attributes, val type: String = "permissions") {
        /**
         * The role and the message are required, and the shared type defaults to the support key.
         */
        data class Attributes(
            @SerializedName("resource_id")
            val resourceID: String? = null,
            @SerializedName("shared_type")
            val sharedType: String = ShareType.Support.key,
            @SerializedName("role_id")
            val roleID: String,
            @SerializedName("message")
            val message: String
        )
    }
}
