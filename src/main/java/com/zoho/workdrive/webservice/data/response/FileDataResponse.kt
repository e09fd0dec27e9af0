/*
 * Maps the "data" object to file, which is null when absent, on top of ApiError.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.FileInfo

data class FileDataResponse(
    @SerializedName("data")
    val file: FileInfo?=null
):ApiError()
