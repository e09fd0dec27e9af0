/*
 * Wraps the "data" object of a register response as RegisterRequestData, alongside ApiError's
 * inherited fields.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.RegisterRequestData

data class RegisterResponse(
    @SerializedName("data") var data: RegisterRequestData? = null
) : ApiError()
