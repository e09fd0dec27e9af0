package com.zoho.work.drive.kit.core.data.model

import android.os.Parcelable
import com.zoho.workdrive.webservice.FileStatus
import com.zoho.workdrive.webservice.data.model.FileInfo
import kotlinx.parcelize.Parcelize

/**
 * A model class representing a file or folder.
 *
 * @property resourceId Identifier of the file/folder resource.
 * @property name Name of the file/folder.
 * @property extension File extension.
 * @property type Type of the resource.
 * @property createdBy Who created the file/folder.
 * @property lastModifiedBy Who last modified the file/folder.
 * @property modifiedTimeInMillis Last modification timestamp in milliseconds.
 * @property permalink Permalink for the file/folder.
 * @property thumbnailUrl URL for the thumbnail image.
 * @property downloadUrl URL for downloading the file content.
 * @property organizationId Organization identifier.
 * @property libraryId Library identifier where the file/folder exists.
 * @property parentId Resource ID of the parent folder.
 * @property isFolder True if the resource is a folder, false if it's a file.
 * @property isFavorite True if marked as favorite.
 * @property isShareable True if the file/folder can be shared.
 * @property isDownloadable True if the file/folder can be downloaded.
 * @property unread True if the resource is unread.
 * @property canEdit True if this resource can be edited.
 * @property canComment True if this resource can be commented on.
 * @property sizeInBytes Size of the file in bytes.
 * @property status Current status of the file.
 * @property viewPreference View preference for this file.
 * @property shortcutLink Shortcut link of the resource.
 */
@Parcelize
data class FileModel(
    val resourceId: String,
    val name: String,
    val extension: String,
    val type: String = "",
    val createdBy: String,
    val lastModifiedBy: String,
    val modifiedTimeInMillis: Long,
    val permalink: String,
    val thumbnailUrl: String,
    val downloadUrl: String = "",
    val organizationId: String = "",
    val libraryId: String = "",
    val parentId: String = "",
    val isFolder: Boolean = false,
    val isFavorite: Boolean = false,
    val isShareable: Boolean = false,
    val isDownloadable: Boolean = true,
    val unread: Boolean = false,
    val canEdit: Boolean = false,
    val canComment: Boolean = false,
    val sizeInBytes: Long = 0L,
    val status: FileStatus = FileStatus.Active,
    val viewPreference: ViewPreference? = null,
    val shortcutLink: String = ""
) : Parcelable

/**
 * Missing attributes become empty strings, 0 or false, except isDownloadable, which defaults to
 * true when capabilities are absent. Status codes 4, 51 and 61 are draft, trash and delete; any
 * other code, or none, is active.
 */
internal fun FileInfo.toFileModel(): FileModel = FileModel(
    resourceId = resourceId,
    name = fileAttributes?.name ?: "",
    extension = fileAttributes?.extn ?: "",
    type = fileAttributes?.type ?: "",
    createdBy = fileAttributes?.createdBy ?: "",
    lastModifiedBy = fileAttributes?.modifiedBy ?: "",
    modifiedTimeInMillis = fileAttributes?.modifiedTimeInMillisecond ?: 0L,
    permalink = fileAttributes?.permalink ?: "",
    thumbnailUrl = fileAttributes?.thumbnailUrl ?: "",
    downloadUrl = fileAttributes?.downloadUrl ?: "",
    organizationId = fileAttributes?.orgId ?: "",
    libraryId = fileAttributes?.libraryId ?: "",
    parentId = fileAttributes?.parentId ?: "",
    isFolder = fileAttributes?.folder ?: false,
    isFavorite = fileAttributes?.favorite ?: false,
    isShareable = fileAttributes?.capabilities?.canShare ?: false,
    isDownloadable = fileAttributes?.capabilities?.canDownload ?: true,
    unread = fileAttributes?.unread ?: false,
    canEdit = fileAttributes?.capabilities?.canEdit ?: false,
    canComment = fileAttributes?.capabilities?.canCreateComment ?: false,
    sizeInBytes = fileAttributes?.storageInfo?.sizeInBytes ?: 0,
    status = when (fileAttributes?.status) {
        4 -> FileStatus.Draft
        51 -> FileStatus.Trash
        61 -> FileStatus.Delete
        else -> FileStatus.Active
    },
    viewPreference = fileAttributes?.let {
        (it.viewPref ?: it.filesViewPref)?.let { pref ->
            ViewPreference(sortBy = pref.sortBy, sortOrder = pref.sortOrder, layout = pref.layout, filteredBy = pref.filteredBy)
        }
    },
    shortcutLink = fileAttributes?.shortcutLink ?: ""
)
