/*
 * Shares files with a list of email recipients by creating one personal permission per recipient
 * for each file, and reports per-file outcomes through a single callback. shareToMultipleUsersApi
 * loads each file on the IO dispatcher, builds its permissions and hands them to
 * shareFilePermissionList. That method submits them through the connector's permission store and
 * records a success or error result through onLinkAPISuccess. Results collect in the object-wide
 * fileShareResults list, and the callback fires once, when the call flagged as last finishes.
 */
package com.zoho.work.drive.kit.share.helper

import app.files.FileRepository
import com.zoho.teamdrive.sdk.client.ZTeamDriveAPIConnector
import com.zoho.teamdrive.sdk.exception.SDKException
import com.zoho.teamdrive.sdk.model.Permission
import com.zoho.work.drive.kit.core.data.model.toFileModel
import com.zoho.work.drive.kit.core.helper.ApiSdkHelper
import com.zoho.work.drive.kit.core.helper.WorkDriveApiHelper
import com.zoho.work.drive.kit.core.utils.DocsUserRoles
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.share.model.FilePermission
import com.zoho.work.drive.kit.share.model.FileShareResult
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.handler.dbhandler.FileDbHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShareHelper {

    /**
     * Shared by every call on this object; callers receive a copy of it, and it is cleared at the
     * start of each multi-user share.
     */
    private val fileShareResults = arrayListOf<FileShareResult>()

    /**
     * Used for failed calls as well as successful ones: appends one file's result and, only when
     * this was the last permission call, passes the callback a copy of all results gathered so
     * far, so a later clear does not alter what the caller received.
     */
    private fun onLinkAPISuccess(
        pickerShareObject: FileShareResult,
        isLastPermissionAPI: Boolean,
        recipientsEmailIds: List<String>,
        callback: (List<FileShareResult>, List<String>) -> Unit
    ) {
        Logger.print(
            "onLinkAPISuccess() called with: pickerShareObject = $pickerShareObject, isLastPermissionAPI = $isLastPermissionAPI, recipientsEmailIds = ${recipientsEmailIds.size}"
        )

        fileShareResults.add(pickerShareObject)

        if (isLastPermissionAPI)
            callback.invoke(fileShareResults.toList(), recipientsEmailIds)
    }

    /**
     * Submits all permissions for one file in a single createAll request and reports exactly one
     * FileShareResult either way, so each file that reaches this point adds one entry.
     */
    internal fun shareFilePermissionList(
        apiConnector: ZTeamDriveAPIConnector,
        fileInfo: FileInfo,
        permissionList: List<Permission>,
        lastPermissionAPI: Boolean,
        recipientsEmailIds: List<String>,
        callback: (List<FileShareResult>, List<String>) -> Unit
    ) {
        Logger.print(
            "shareFilePermissionList() called with: fileInfo = ${fileInfo.fileAttributes?.name}, permissionList = ${permissionList.size}, isLastPermissionAPI = $lastPermissionAPI, recipientsEmailIds = ${recipientsEmailIds.size}"
        )
        runCatching {
            // A missing permission store or missing response becomes an SDKException, so it takes
            // the failure path below instead of being dropped.
            apiConnector
                .permissionStore?.createAll(permissionList)
                ?.response
                ?.filterNotNull()
                ?: throw SDKException("Permission Creation Failed")
        }.onSuccess {
            Logger.print(
                "shareFilePermissionList onSuccess Count:${permissionList.size}:${fileInfo.fileAttributes?.name}",
                ShareHelper::class.java.simpleName
            )
            // The success result carries the submitted permissions and the file's permalink, with
            // no error message.
            onLinkAPISuccess(
                FileShareResult(
                    fileInfo.toFileModel(),
                    FileShareType.EMAIL_ONLY_RECIPIENTS,
                    permissionList,
                    fileInfo.fileAttributes?.permalink,
                    null
                ),
                lastPermissionAPI,
                recipientsEmailIds,
                callback
            )
        }.onFailure {
            Logger.print("shareFilePermissionList onError() called with: eThrowable = $it")
            // The failure result carries no permissions; an SDKException supplies its title as the
            // message, and any other throwable supplies its localized message.
            onLinkAPISuccess(
                FileShareResult(
                    fileInfo.toFileModel(),
                    FileShareType.EMAIL_ONLY_RECIPIENTS,
                    errorMessage = if (it is SDKException) it.title else it.localizedMessage
                ),
                lastPermissionAPI,
                recipientsEmailIds,
                callback
            )
        }

    }

    /**
     * Processes the files one after another, each inside withContext(Dispatchers.IO), so the
     * callback runs in the IO context except on the empty-input path.
     */
    suspend fun shareToMultipleUsersApi(
        filePermissions: List<FilePermission>,
        emailIdList: List<String>,
        message: String = "",
        sendNotificationMail: Boolean = false,
        allowSharingOutside: Boolean = false,
        onFilesShared: (List<FileShareResult>, List<String>) -> Unit
    ) {
        Logger.print(
            "shareToMultipleUsersApi() called with: fileIDList = ${filePermissions.size}, emailIDList = ${emailIdList.size}",
            ShareHelper::class.java.simpleName
        )

        // Empty files or recipients finish at once with no results.
        if (filePermissions.isEmpty() or emailIdList.isEmpty()) {
            onFilesShared.invoke(emptyList(), emailIdList)
            return
        }

        // fileSize starts at the file count and drops for each file that cannot be loaded, while
        // fileCount rises for each loaded file. For three files where the second fails: after file
        // one the values are 1 vs 3, after file two 1 vs 2, and after file three 2 vs 2, so file
        // three's call is the last.
        var fileSize = filePermissions.size
        var fileCount = 0
        fileShareResults.clear()

        filePermissions.forEach { permission ->
            withContext(Dispatchers.IO) {
                runCatching {
                    // Prefers the local database copy and falls back to the repository; a miss in
                    // both becomes an exception handled by onFailure below.
                    FileDbHandler.getFile(permission.fileId)
                        ?: FileRepository.getFile("", permission.fileId)?.file
                        ?: throw NullPointerException("File Not Found")
                }.onSuccess { fileInfo ->
                    runCatching {
                        // Caching the file locally is best effort: a failed insert is ignored and
                        // sharing continues.
                        FileDbHandler.insertFile(fileInfo)
                    }
                    // fileCount is incremented inside this log message, so removing or moving this
                    // call changes which file is treated as last.
                    Logger.print(
                        "shareToMultipleUsersApi File Success ${++fileCount} => ${fileInfo.fileAttributes?.name}",
                        ShareHelper::class.java.simpleName
                    )

                    val permissionList = arrayListOf<Permission>()

                    // Every recipient gets the same role, flags and message for this file; the
                    // role is the FilePermission's role mapped to a TeamDrive role.
                    emailIdList.forEach { email ->
                        val permissionObject = Permission().apply {
                            resourceId = fileInfo.resourceId
                            emailId = email
                            sharedType = "personal"
                            setSendNotificationMail(sendNotificationMail)
                            setAllowSharingOutside(allowSharingOutside)
                            if (message.isNotEmpty())
                                setMessage(message)
                            roleId = DocsUserRoles.toTeamDriveRole(permission.role)
                        }
                        permissionList.add(permissionObject)
                        Logger.print(
                            "shareToMultipleUsersApi onSuccess Email ID:${permissionList.size}:$email",
                            this::class.java.simpleName
                        )
                    }

                    if (permissionList.isEmpty()) throw SDKException("Permission Creation Failed")

                    // Credentials are looked up per file's resourceId. A file without them adds no
                    // result, but if it is the last file the callback still fires with what was
                    // collected.
                    ApiSdkHelper.getOAuthToken(fileInfo.resourceId).run {
                        if (hasCredentials()) {

                            shareFilePermissionList(
                                WorkDriveApiHelper.getWorkDriveConnector(this),
                                fileInfo,
                                permissionList,
                                lastPermissionAPI = fileSize == fileCount,
                                recipientsEmailIds = emailIdList,
                                onFilesShared
                            )
                        } else if (fileSize == fileCount) {
                            onFilesShared.invoke(fileShareResults.toList(), emailIdList)
                        }
                    }
                }.onFailure {
                    Logger.print(
                        "shareToMultipleUsersApi onError:${it.localizedMessage}",
                        ShareHelper::class.java.simpleName,
                        3
                    )
                    // A file that could not be loaded no longer counts towards the last permission call
                    if (--fileSize == fileCount)
                        // Covers the case where the final files fail to load, so the callback
                        // still fires once.
                        onFilesShared.invoke(fileShareResults.toList(), emailIdList)
                }

            }
        }
    }

}
