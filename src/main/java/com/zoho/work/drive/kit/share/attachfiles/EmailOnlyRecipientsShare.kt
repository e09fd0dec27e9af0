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
 * Shares the file with the given recipients through the permission store.
 */
internal suspend fun AttachFilesFragment.performEmailOnlyRecipientsShare(
    filesObject: FileModel,
    remainingItem: Int,
    filesPermissionList: ArrayList<Permission>
) {
    val credentials = ApiSdkHelper.getOAuthToken(filesObject.resourceId)
    // Without credentials no request is made; the fragment still gets a result for this file, with
    // a fixed error message.
    if (credentials.hasCredentials()) {
        // The observer hides this loader on error.
        showSimpleLoader()
        val workDriveConnector = WorkDriveApiHelper.getWorkDriveConnector(credentials)
        // The whole list goes into one createAll call, giving one result for all recipients.
        val iot =
            j_2.e(filesPermissionList).f(CreateAllPermissionsFunction(workDriveConnector))
        val subscriber = iot.i(a_2.b())
            .g(b_2.d())
        subscriber.b(
            EmailRecipientsShareObserver(
                this,
                filesObject,
                remainingItem
            )
        )
    } else {
        hideSimpleLoader()
        log("[Auth] Invalid credentials for resourceId: ${filesObject.resourceId}")
        onLinkAPISuccess(
            FileShareType.EMAIL_ONLY_RECIPIENTS,
            filesObject,
            null,
            null,
            errorMessage = "Authentication failed",
            remainingItem
        )
    }
}
