/*
 * Converts a list of permission entries plus meta's resource share info into one
 * PermissionsWithResourceShareInfoList for a given file.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Permission
import com.zoho.workdrive.webservice.data.model.PermissionsWithResourceShareInfoList
import com.zoho.workdrive.webservice.data.model.ResourceShareInfo

data class PermissionsResponse(
    val data: List<PermissionData> = emptyList()
) : ApiError() {

    fun toDbModel(relatedFileId: String): PermissionsWithResourceShareInfoList {
        // Read once, so every item in both lists carries the same zUid.
        val zUid: String = WorkDriveSdk.authHelper.getZUid()
        val permissions: List<Permission> =
            data.mapNotNull { it.attributes?.copy(id = it.id, zUid = zUid) }
        val resourceShareInfoList: List<ResourceShareInfo> =
            (meta?.resourceShareInfo ?: emptyList()).map {
                it.copy(zUid = zUid, relatedFileId = relatedFileId)
            }
        return PermissionsWithResourceShareInfoList(
            permissions = permissions,
            resourceShareInfoList = resourceShareInfoList
        )
    }
}
