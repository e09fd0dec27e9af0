/*
 * Converts a nullable SDK Files model into a webservice FileInfo, or returns null when the
 * receiver is null. It first creates the FileInfo with the resource id, then fills a separate
 * FileAttributes object. Each nullable source field is copied only when present, so the target's
 * own defaults remain for absent values. While filling the attributes, it also writes type and
 * relationships onto the outer FileInfo. Nested view preferences, capabilities, storage info and
 * offline data are rebuilt field by field as new webservice objects. The attributes and offline
 * data are attached last.
 */
package com.zoho.work.drive.kit.core.data

import com.zoho.teamdrive.sdk.model.Files
import com.zoho.workdrive.webservice.data.Link
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.Offline
import com.zoho.workdrive.webservice.data.Relationships
import com.zoho.workdrive.webservice.data.StorageInfo
import com.zoho.workdrive.webservice.data.ViewPreference
import com.zoho.workdrive.webservice.data.attributes.FileAttributes
import com.zoho.workdrive.webservice.data.model.FileInfo

fun Files?.toFileInfo(): FileInfo? {

    // A null receiver short-circuits, so callers can chain on a nullable Files and get null back.
    if (this == null) return null

    val fileInfo = FileInfo().apply {
        // The resource id is copied as it is, without the presence check that the attribute fields
        // get.
        resourceId = this@toFileInfo.resourceId
    }
    
    val fileAttributes = FileAttributes().apply {

        // A missing name becomes an empty string rather than leaving the target's default.
        name = this@toFileInfo.name ?: ""

        // Type is the one field written to both the attributes and the outer FileInfo.
        this@toFileInfo.type?.let {
            type = it
            fileInfo.type = it
        }

        this@toFileInfo.extn?.let { extn = it }

        this@toFileInfo.parentId?.let { parentId = it }

        this@toFileInfo.status?.let { status = it }

        this@toFileInfo.createdTimeInMillisecond?.let { createdTimeInMillisecond =
            it
        }

        this@toFileInfo.createdBy?.let { createdBy = it }

        this@toFileInfo.createdTime?.let { createdTime = it }

        this@toFileInfo.modifiedBy?.let { modifiedBy = it }

        this@toFileInfo.isLocked?.let { isLocked = it }

        this@toFileInfo.lockStatus?.let { lockStatus = it }

        this@toFileInfo.iconClass?.let { iconClass = it }

        this@toFileInfo.modifiedTimeInMillisecond?.let {
            modifiedTimeInMillisecond =
            it
        }

        this@toFileInfo.modifiedTime?.let { modifiedTime = it }

        this@toFileInfo.openedTimeInMillisecond?.let {
            openedTimeInMillisecond =
            it
        }

        this@toFileInfo.openedTime?.let { openedTimeI18 = it }

        this@toFileInfo.sType?.let { serviceType = it }

        this@toFileInfo.description?.let { description = it }

        this@toFileInfo.favorite?.let { favorite = it }

        this@toFileInfo.permalink?.let { permalink = it }

        this@toFileInfo.downloadUrl?.let { downloadUrl = it }

        this@toFileInfo.thumbnailUrl?.let { thumbnailUrl = it }

        this@toFileInfo.isUnread?.let { unread = it }

        // Math.toIntExact throws ArithmeticException when the long falls outside Int range, so a
        // value such as 3000000000 fails the whole conversion instead of wrapping. The same
        // applies to the edit and comment badge counts below.
        this@toFileInfo.newBadgeCount?.let { newBadgeCount = Math.toIntExact(it.toLong()) }

        this@toFileInfo.editBadgeCount?.let { editBadgeCount = Math.toIntExact(it.toLong()) }

        this@toFileInfo.commentBadgeCount?.let { commentBadgeCount = Math.toIntExact(it.toLong()) }

        this@toFileInfo.hasFolders?.let { hasFolders = it }

        this@toFileInfo.isFolder?.let { folder = it }

        this@toFileInfo.libraryId?.let { libraryId = it }

        this@toFileInfo.userAccessTimeInMillis?.let {
            userAccessTimeInMillisecond =
            it
        }

        this@toFileInfo.resourceType?.let { resourceType = it }

        this@toFileInfo.creator?.let { creator = it }

        this@toFileInfo.uploadedTimeInMillisecond?.let {
            uploadedTimeInMillisecond =
            it
        }

        this@toFileInfo.uploadedTime?.let { uploadedTime = it }

        this@toFileInfo.filesViewPref?.let {
            // A fresh ViewPreference is built from the four source fields. filesViewPref and
            // viewPref are mapped independently, so either one can be set without the other.
            filesViewPref = ViewPreference(
                sortBy = it.sortBy,
                sortOrder = it.sortOrder,
                filteredBy = it.filteredBy,
                layout = it.layout
            )
        }

        this@toFileInfo.viewPref?.let {
            viewPref = ViewPreference(
                sortBy = it.sortBy,
                sortOrder = it.sortOrder,
                filteredBy = it.filteredBy,
                layout = it.layout
            )
        }

        // Missing capability flags are treated as not granted
        this@toFileInfo.capabilities?.let {
            // Two source names differ in case from their targets: canEmailattach feeds
            // canEmailAttach and canCheckin feeds canCheckIn.
            capabilities = com.zoho.workdrive.webservice.data.Capabilities(
                canRead = it.canRead ?: false,
                canShare = it.canShare ?: false,
                canCreateFiles = it.canCreateFiles ?: false,
                canCreateComment = it.canCreateComment ?: false,
                canReadComment = it.canReadComment ?: false,
                canDownload = it.canDownload ?: false,
                canEmailAttach = it.canEmailattach ?: false,
                canPublish = it.canPublish ?: false,
                canLabel = it.canLabel ?: false,
                canCheckout = it.canCheckout ?: false,
                canCancelCheckout = it.canCancelCheckout ?: false,
                canDiscardCheckout = it.canDiscardCheckout ?: false,
                canCheckIn = it.canCheckin ?: false,
                canMove = it.canMove ?: false,
                canZip = it.canZip ?: false,
                canCopy = it.canCopy ?: false,
                canDelete = it.canDelete ?: false,
                canEdit = it.canEdit ?: false,
                canUploadFiles = it.canUploadFiles ?: false,
                canTrash = it.canTrash ?: false,
                canRename = it.canRename ?: false,
                canRestore = it.canRestore ?: false
            )
        }

        this@toFileInfo.filesLinks?.let {
            // Only the related href is carried over, wrapped as Relationships holding a Link
            // holding Links.
            val links = Links(
                related = it.related.href
            )
            // This is assigned to the outer fileInfo captured by the lambda, not to the attributes
            // being built.
            fileInfo.relationships = Relationships(
                links = Link(
                    links = links
                )
            )
        }

        this@toFileInfo.storageInfo?.let {
            // Size and usage values pass through unchanged, while the string counts are parsed.
            storageInfo = StorageInfo(
                size = it.size,
                storageUsed = it.storageUsed,
                filesCount = it.filesCount.toIntOrNull() ?: 0,
                foldersCount = it.foldersCount.toIntOrNull() ?: 0,
                sizeInBytes = it.sizeInBytes,
                storageUsedInBytes = it.storageUsedInBytes
            )
        }
    }

    // The attributes are attached only after the apply block finishes, by which point the type and
    // relationships set inside it are already on fileInfo.
    fileInfo.fileAttributes = fileAttributes
    this@toFileInfo.offlineData?.let {
        // Offline data belongs to FileInfo itself rather than to the attributes, and all eight
        // fields are copied without defaults.
        fileInfo.offlineData = Offline(
            offline = it.offline,
            offlineStatus = it.offlineStatus,
            offlineParentFolder = it.offlineParentFolder,
            downloadPath = it.downloadPath,
            downloadPercentage = it.downloadPercentage,
            offlineTime = it.offlineTime,
            rootParentID = it.rootParentID,
            folderDownloadStatus = it.folderDownloadStatus
        )
    }

    return fileInfo
}
