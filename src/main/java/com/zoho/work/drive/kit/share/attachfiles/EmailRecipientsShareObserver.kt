/*
 * Receives the result of the bulk recipient-share request and reports it to the fragment's
 * onLinkAPISuccess as an EMAIL_ONLY_RECIPIENTS share. Success passes the created permissions and
 * the file's permalink. Failure passes an empty list, a null link and an error message, then hides
 * the loader.
 */
package com.zoho.work.drive.kit.share.attachfiles

import com.zoho.teamdrive.sdk.exception.SDKException
import com.zoho.teamdrive.sdk.model.Permission
import com.zoho.work.drive.kit.core.data.model.FileModel
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.share.helper.FileShareType
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

internal class EmailRecipientsShareObserver(
    private val fragment: AttachFilesFragment,
    private val filesObject: FileModel, private val remainingItem: Int,
) : SingleObserver<List<Permission>> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(fileSharedPermissionList: List<Permission>) {
        // The count is the number of permissions returned by createAll.
        fragment.log("[API] Successfully shared with ${fileSharedPermissionList.size} recipients")
        fragment.onLinkAPISuccess(
            FileShareType.EMAIL_ONLY_RECIPIENTS, filesObject,
            fileSharedPermissionList, filesObject.permalink, errorMessage = null, remainingItem
        )
    }

    override fun onError(e: Throwable) {
        fragment.log("[API] Error sharing file with recipients", e)
        // An SDK error's title is both the reported message and a toast; other throwables report
        // only their localized message, with no toast.
        if (e is SDKException) {
            fragment.onLinkAPISuccess(
                FileShareType.EMAIL_ONLY_RECIPIENTS, filesObject, listOf(), null, errorMessage = e.title,
                remainingItem
            )
            Toasty.show(e.title)

        } else {
            fragment.onLinkAPISuccess(
                FileShareType.EMAIL_ONLY_RECIPIENTS, filesObject, listOf(), null, errorMessage = e.localizedMessage,
                remainingItem
            )
        }
        // The loader is hidden only on the error path.
        fragment.hideSimpleLoader()
    }
}
