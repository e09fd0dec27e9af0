/*
 * Receives the result of a single permission-create call and forwards it to the fragment's
 * onLinkAPISuccess, along with the share type, file and remainingItem it was built with. Success
 * and error both report through that same callback; an error comes with an empty permission list
 * and a message.
 */
package com.zoho.work.drive.kit.share.attachfiles

import com.zoho.teamdrive.sdk.exception.SDKException
import com.zoho.teamdrive.sdk.model.Permission
import com.zoho.work.drive.kit.core.data.model.FileModel
import com.zoho.work.drive.kit.share.helper.FileShareType
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

internal class AttachLinkShareObserver(
    private val fragment: AttachFilesFragment,
    private val shareLinkType: FileShareType, private val fileObject: FileModel,
    private val remainingItem: Int, private val permissionObject: Permission
) : SingleObserver<Permission> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(newPermissionObject: Permission) {
        fragment.log("[API] Permission created successfully")
        // The callback takes a list, so the one created permission is wrapped in a single-element
        // list.
        val fileSharedPermissionList = listOf(newPermissionObject)
        // The link uses the new permission's permalink and falls back to the file's own permalink
        // when that is null.
        fragment.onLinkAPISuccess(
            shareLinkType,
            fileObject,
            fileSharedPermissionList,
            newPermissionObject.permalink ?: fileObject.permalink,
            errorMessage = null,
            remainingItem
        )
    }

    override fun onError(e: Throwable) {
        fragment.log("[API] Error creating permission", e)
        // On failure the link is the request permission's self href, or the file's permalink if
        // any step of that chain is null. The message is the SDK title for an SDKException,
        // otherwise the throwable's localized message.
        fragment.onLinkAPISuccess(
            shareLinkType, fileObject, listOf(), permissionObject.permissionLinks?.self?.href?: fileObject.permalink,
            errorMessage = (e as? SDKException)?.title ?: e.localizedMessage,
            remainingItem
        )
    }
}
