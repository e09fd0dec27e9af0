/*
 * Wraps a single permission entry and converts it into a Permission model carrying the entry id
 * and the zUid from WorkDriveSdk.authHelper.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Permission

data class PermissionResponse(
    val data: PermissionData
) : ApiError() {

    /**
     * Returns null when data has no attributes; otherwise returns a copy with both ids filled in.
     */
    fun toDbModel(): Permission? {
        return data.attributes?.copy(
            id = data.id,
            zUid = WorkDriveSdk.authHelper.getZUid()
        )
    }
}
