/*
 * Gson-mapped response whose data array is read into a nullable list of Appdata.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.model.Appdata

data class AppdataResponse(
    @SerializedName("data")
    var appData: List<Appdata>? = null
)
