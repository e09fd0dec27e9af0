/*
 * Gson model that maps a response's "data" array to contacts and extends ApiError.
 */
package com.zoho.workdrive.webservice.data.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Contact

@Keep
data class ContactsResponse(
    @SerializedName("data")
    val contacts: List<Contact>? = emptyList()
) : ApiError()
