/*
 * Wraps a workspace response. toDbModel copies the attributes, sets the resource id and the zUid
 * from WorkDriveSdk.authHelper, and returns null when attributes are absent.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Workspace

data class WorkspaceResponse(
    val data : WorkspaceData
) : ApiError() {
    fun toDbModel(): Workspace? {
        return data.attributes?.copy(id = data.id, zUid = WorkDriveSdk.authHelper.getZUid())
    }
}
