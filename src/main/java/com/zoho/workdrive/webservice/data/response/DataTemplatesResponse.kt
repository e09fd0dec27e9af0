/*
 * Builds DataTemplates records from the parsed "data" array, stamping each with its item id and
 * the zUid from WorkDriveSdk.authHelper.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.DataTemplates

data class DataTemplatesResponse(

    @SerializedName("data")
    val data: List<DataTemplatesData>? = null,

    ) : ApiError() {
    fun toDbList(): List<DataTemplates> {
        // A null data gives an empty list, and items with null attributes are dropped, so three
        // items with one null attributes yield two records.
        return data?.mapNotNull { item ->
            item.attributes?.copy(dlpLabelsID = item.id, zUid = WorkDriveSdk.authHelper.getZUid())
        } ?: emptyList()
    }

}
