/*
 * Gson request body that sets the expiration date on one permission, found by its id.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class ChangeExpirationRequest(
    val data: Data
) {
    data class Data(
        val id: String,
        val attributes: Attributes,
        val type:String="permissions"
    ) {
        data class Attributes(
            @SerializedName(value = "expiration_date")
            val expirationDate: String?
        )
    }
}
