/*
 * Wraps a RegisterDataEntry under the JSON key "fields" for Gson mapping.
 */
package com.zoho.workdrive.webservice.data

import com.google.gson.annotations.SerializedName

data class DataEntry(
    @SerializedName("fields")
    var fields: RegisterDataEntry? = null
)
