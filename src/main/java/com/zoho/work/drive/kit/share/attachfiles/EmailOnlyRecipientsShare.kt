/*
 * Shares a file with a list of recipient permissions in one bulk request. When the file's OAuth
 * token has credentials, it shows the loader and runs CreateAllPermissionsFunction on an IO
 * thread, and EmailRecipientsShareObserver handles the result on the main thread. Otherwise it
 * reports an authentication failure directly. Either way, the fragment gets one onLinkAPISuccess
 * call for this file, carrying the given remainingItem.
 */
package com.zoho.work.drive.kit.share.attachfiles

import com.zoho.teamdrive.sdk.model.Permission
import com.zoho.work.drive.kit.core.data.model.FileModel
import com.zoho.work.drive.kit.core.helper.ApiSdkHelper
import com.zoho.work.drive.kit.core.helper.WorkDriveApiHelper
import com.zoho.work.drive.kit.share.helper.FileShareType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Shares the file with the given recipients through the permission store.
 */
internal suspend fun AttachFilesFragment.performEmailOnlyRecipientsShare(
    filesObject: FileModel,
    remainingItem: Int,
    filesPermissionList: ArrayList<Permission>
) {
    val credentials = ApiSdkHelper.getOAuthToken(filesObject.resourceId)
    if (credentials.hasCredentials()) {
        // The loader is shown only on this path; the observer hides it if the request fails.
        showSimpleLoader()
        val workDriveConnector = WorkDriveApiHelper.getWorkDriveConnector(credentials)
        val iot =
            Single.just(filesPermissionList).map(CreateAllPermissionsFunction(workDriveConnector))
        val subscriber = iot.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscriber.subscribe(
            EmailRecipientsShareObserver(
                this,
                filesObject,
                remainingItem
            )
        )
    } else {
        hideSimpleLoader()
        log("[Auth] Invalid credentials for resourceId: ${filesObject.resourceId}")
        // The failure is reported like any other recipients share: EMAIL_ONLY_RECIPIENTS with an
        // empty permission list, a null link and a fixed message.
        onLinkAPISuccess(
            FileShareType.EMAIL_ONLY_RECIPIENTS,
            filesObject,
            listOf(),
            null,
            errorMessage = "Authentication failed",
            remainingItem
        )
    }
}
