/*
 * Models the JSON body of a permission update: the permission id plus new role and expiration,
 * with Gson snake_case key names.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class SharePatchRequest(
    val data: Data
){
    data class Data(
            val id: String,
            val attributes: Attributes,
            val type: String = "permissions"
        ) {
            /**
             * expirationDate has no default, so each caller must pass it, even as null.
             */
            data class Attributes(
                @SerializedName("role_id")
                val roleID: String,
                @SerializedName("expiration_date")
                val expirationDate: String?
            )
        }
    }
