/*
 * Wraps a response body whose "data" array parses into a nullable list of labels, alongside
 * ApiError's inherited fields.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Label

data class LabelListResponse(
    @SerializedName("data") val labels: List<Label>? = emptyList()
) : ApiError()
