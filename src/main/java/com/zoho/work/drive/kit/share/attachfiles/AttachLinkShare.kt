/*
 * Creates one permission on the server for a file being attached as a link, then reports the
 * outcome to the fragment. It fetches an OAuth token for the file's resource, builds a connector
 * and runs CreatePermissionFunction on an IO thread. AttachLinkShareObserver receives the result
 * on the main thread and calls onLinkAPISuccess on both success and failure.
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
 * Creates the given permission for the file to attach it as a link.
 */
internal suspend fun AttachFilesFragment.performAttachAsLinkShare(
    fileObject: FileModel,
    permissionObject: Permission, shareLinkType: FileShareType, remainingItem: Int
) {
    val credentials = ApiSdkHelper.getOAuthToken(fileObject.resourceId)
    val workDriveConnector = WorkDriveApiHelper.getWorkDriveConnector(credentials)
    // Single.just holds the permission as it is now; the network create runs only on subscription,
    // inside map.
    val iot = Single.just(permissionObject).map(CreatePermissionFunction(workDriveConnector))
    val subscriber = iot.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    // Subscribing starts the request and returns at once, so this suspend function does not wait
    // for the result, which arrives later through the observer.
    subscriber.subscribe(
        AttachLinkShareObserver(
            this,
            shareLinkType,
            fileObject,
            remainingItem,
            permissionObject
        )
    )
}
