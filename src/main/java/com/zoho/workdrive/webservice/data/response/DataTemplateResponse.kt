/*
 * Gson model for a single data-template response, which converts to at most one DataTemplates row
 * tagged with a zUid.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.DataTemplates

data class DataTemplateResponse(
    @SerializedName("data")
    val data: DataTemplatesData? = null
) : ApiError() {
    /**
     * Returns a one-item list only when data and its attributes are both present; otherwise it
     * returns an empty list.
     */
    fun toDbList(): List<DataTemplates> {
        val item = if (data != null && data.attributes != null) {
            // The row takes its dlpLabelsID from the record id and its zUid from
            // WorkDriveSdk.authHelper.
            data.attributes.copy(dlpLabelsID = data.id, zUid = WorkDriveSdk.authHelper.getZUid())
        } else null
        return if (item == null) emptyList() else listOf(item)
    }
}
