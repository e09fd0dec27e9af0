package com.zoho.work.drive.kit.share.attachfiles

import com.zoho.teamdrive.sdk.model.Permission
import com.zoho.work.drive.kit.core.data.model.FileModel
import com.zoho.work.drive.kit.core.helper.ApiSdkHelper
import com.zoho.work.drive.kit.core.helper.WorkDriveApiHelper
import com.zoho.work.drive.kit.share.helper.FileShareType
import im.b_2
import jm.j_2
import an.a_2

/**
 * Creates the given permission for the file to attach it as a link.
 */
internal suspend fun AttachFilesFragment.performAttachAsLinkShare(
    fileObject: FileModel,
    permissionObject: Permission, shareLinkType: FileShareType, remainingItem: Int
) {
    val credentials = ApiSdkHelper.getOAuthToken(fileObject.resourceId)
    // The connector is built from the token for this file's resource. The single permission is
    // created through CreatePermissionFunction and reported by AttachLinkShareObserver.
    val workDriveConnector = WorkDriveApiHelper.getWorkDriveConnector(credentials)
    val iot = j_2.e(permissionObject).f(CreatePermissionFunction(workDriveConnector))
    val subscriber = iot.i(a_2.b())
        .g(b_2.d())
    subscriber.b(
        AttachLinkShareObserver(
            this,
            shareLinkType,
            fileObject,
            remainingItem,
            permissionObject
        )
    )
}
