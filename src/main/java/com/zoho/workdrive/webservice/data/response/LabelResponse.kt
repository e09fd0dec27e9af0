/*
 * Wraps a response body whose "data" object parses into one Label, which may be null, plus
 * ApiError's fields.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Label

data class LabelResponse(
    @SerializedName("data") val label: Label? = null
) : ApiError()
