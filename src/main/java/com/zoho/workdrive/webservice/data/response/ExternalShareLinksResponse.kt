/*
 * Wraps a list of share link entries on top of ApiError; data defaults to an empty list.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.ExternalShareLink

data class ExternalShareLinksResponse(
    val data: List<ExternalShareLinkData> = emptyList()
):ApiError() {
    fun toDbModel(): List<ExternalShareLink> {
        // Entries without attributes are dropped, so three entries with one null attribute give
        // two models; getZUid runs once per kept entry.
        return data.mapNotNull { externalShareLinkData ->
            externalShareLinkData.attributes?.copy(
                id = externalShareLinkData.id,
                zUid = WorkDriveSdk.authHelper.getZUid()
            )
        }
    }
}
