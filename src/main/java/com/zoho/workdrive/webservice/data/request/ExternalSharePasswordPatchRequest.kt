/*
 * Gson body that sets a link's password state, wrapped under data whose type defaults to "links".
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class ExternalSharePasswordPatchRequest(
    val data: Data
) {

    data class Data(
        val attributes: Attributes,
        val type: String = "links"
    ) {
        /**
         * Both fields are non-null, so Gson writes each one whether protection is being turned on
         * or off.
         */
        data class Attributes(
            @SerializedName("is_password_protected")
            val isPasswordProtected: Boolean,
            @SerializedName("password_text")
            val passwordText: String
        )
    }
}
