/*
 * Gson model for a list response that maps the "data" array to collaborators and extends ApiError.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Collaborator

data class CollaboratorListResponse(
    @SerializedName("data")
    var collaborators: List<Collaborator>? = null
) : ApiError()
