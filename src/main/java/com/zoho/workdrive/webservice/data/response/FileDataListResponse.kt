/*
 * Reads the "data" array into files through SerializedName, empty by default, on top of ApiError.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.FileInfo

data class FileDataListResponse(
    @SerializedName("data")
    val files: List<FileInfo> = emptyList()
) : ApiError()
