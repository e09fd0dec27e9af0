/*
 * Holds the FileInfo list sent under the JSON key data, plus the fields inherited from ApiError;
 * it has no conversion method.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.FileInfo

data class UpdateNotificationPreferenceResponseModel (
    @SerializedName("data")
 val data: List<FileInfo>? = emptyList()
) : ApiError()
