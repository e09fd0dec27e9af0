/*
 * Holds the JSON body for creating an external share link. The outer object carries a type that
 * defaults to "links" and an Attributes block. Gson writes each attribute under the snake_case key
 * given by @SerializedName.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class ExternalShareRequestData(
    val attributes: Attributes,
    val type: String = "links"
) {
    data class Attributes(
        @SerializedName("resource_id") val resourceID: String,
        @SerializedName("link_name") val linkName: String,
        @SerializedName("password_text") val passwordText: String,
        @SerializedName("expiration_date") val expirationDate: String,
        @SerializedName("request_user_data") val requestUserData : Boolean,
        @SerializedName("allow_download") val allowDownload : Boolean,
        @SerializedName("role_id") val roleID: String,
        @SerializedName("input_fields") val inputFields: List<InputField>
    ) {
        /**
         * Describes one field the link asks visitors to fill in. isNameField is null unless set,
         * and Gson's default settings leave null out of the JSON.
         */
        data class InputField(
            @SerializedName("field_name") val fieldName: String,
            @SerializedName("field_type") val fieldType: String,
            @SerializedName("is_name_field") val isNameField: Boolean? = null
        )
    }
}
