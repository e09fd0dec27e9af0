/*
 * Maps a web-service file record into the SDK's file model through a single nullable extension
 * function. A null record gives null, and a record without attributes gives a model that carries
 * only the resource id. Otherwise each attribute is copied only when it is non-null, so any field
 * left absent keeps whatever default the SDK model starts with. Nested parts (view preferences,
 * capabilities, labels and storage details) are rebuilt as new SDK objects rather than passed
 * through, and badge and storage counts change type on the way.
 */
package com.zoho.work.drive.kit.core.data

import com.zoho.teamdrive.sdk.model.Files
import com.zoho.teamdrive.sdk.util.Capabilities
import com.zoho.teamdrive.sdk.util.ViewPreferenceInfo
import com.zoho.workdrive.webservice.data.model.FileInfo

// Converts a web service FileInfo into the SDK Files model, copying only the attributes that are present.
fun FileInfo?.toFiles(): Files? {
    // Calling this on a null reference is allowed because the receiver is nullable; the caller
    // gets null back rather than an empty model.
    if (this == null)
        return null
    val files = Files()
    // The resource id is copied with no null check, so a null id stays null on the result. It is
    // the only value set when the attributes block is missing.
    files.resourceId = this.resourceId
    // When the attributes object is null, the whole block is skipped and the result holds nothing
    // but the resource id.
    if (this.fileAttributes != null) {
        // Every copy below is guarded by a non-null check, so a missing attribute never overwrites
        // the SDK default with null. Attributes are read through safe calls each time because the
        // property cannot be smart-cast, which is why the check and the read repeat.
        if (this.fileAttributes?.name != null) files.name = this.fileAttributes?.name
        if (this.fileAttributes?.type != null) files.type = this.fileAttributes?.type
        if (this.fileAttributes?.extn != null) files.extn = this.fileAttributes?.extn
        if (this.fileAttributes?.parentId != null) files.parentId =
            this.fileAttributes?.parentId
        if (this.fileAttributes?.status != null) files.status = this.fileAttributes?.status
        if (this.fileAttributes?.createdTimeInMillisecond != null) files.createdTimeInMillisecond =
            this.fileAttributes?.createdTimeInMillisecond
        if (this.fileAttributes?.createdBy != null) files.createdBy = this.fileAttributes?.createdBy
        if (this.fileAttributes?.createdTime != null) files.createdTime =
            this.fileAttributes?.createdTime
        if (this.fileAttributes?.modifiedBy != null) files.modifiedBy =
            this.fileAttributes?.modifiedBy
        if (this.fileAttributes?.locked != null) files.isLocked = this.fileAttributes?.locked
        if (this.fileAttributes?.lockStatus != null) files.lockStatus =
            this.fileAttributes?.lockStatus
        if (this.fileAttributes?.iconClass != null) files.iconClass =
            this.fileAttributes?.iconClass
        if (this.fileAttributes?.modifiedTimeInMillisecond != null) files.modifiedTimeInMillisecond =
            this.fileAttributes?.modifiedTimeInMillisecond
        if (this.fileAttributes?.modifiedTime != null) files.modifiedTime =
            this.fileAttributes?.modifiedTime
        if (this.fileAttributes?.openedTimeInMillisecond != null) files.openedTimeInMillisecond =
            this.fileAttributes?.openedTimeInMillisecond
        if (this.fileAttributes?.openedTime != null) files.openedTime =
            this.fileAttributes?.openedTime
        // The service type is stored under the model's sType field.
        if (this.fileAttributes?.serviceType != null) files.sType =
            this.fileAttributes?.serviceType
        if (this.fileAttributes?.description != null) files.description =
            this.fileAttributes?.description
        if (this.fileAttributes?.favorite != null) files.favorite =
            this.fileAttributes?.favorite
        if (this.fileAttributes?.permalink != null) files.permalink =
            this.fileAttributes?.permalink
        if (this.fileAttributes?.downloadUrl != null) files.downloadUrl =
            this.fileAttributes?.downloadUrl
        if (this.fileAttributes?.thumbnailUrl != null) files.thumbnailUrl =
            this.fileAttributes?.thumbnailUrl
        if (this.fileAttributes?.unread != null) files.isUnread = this.fileAttributes?.unread
        if (this.fileAttributes?.newBadgeCount != null) {
            // The count is widened to Long for the SDK field. The ?: 0 fallback only satisfies the
            // type checker, since the guard above has already ruled out null; for example, a count
            // of 3 is stored as 3L.
            val newBadgeCount: Long =
                this.fileAttributes?.newBadgeCount?.toLong() ?: 0
            files.newBadgeCount = newBadgeCount
        }
        // Same widening as the new-item badge: a present edit count such as 7 becomes 7L, and an
        // absent one leaves the model's value untouched.
        if (this.fileAttributes?.editBadgeCount != null) {
            val editBadgeCount: Long =
                this.fileAttributes?.editBadgeCount?.toLong() ?: 0
            files.editBadgeCount = editBadgeCount
        }
        if (this.fileAttributes?.commentBadgeCount != null) {
            val commentBadgeCount: Long =
                this.fileAttributes?.commentBadgeCount?.toLong() ?: 0
            files.commentBadgeCount = commentBadgeCount
        }
        if (this.fileAttributes?.hasFolders != null) {
            // The false default exists only because the re-read value cannot be smart-cast; inside
            // this guard the real flag is always the one used.
            val hasFolders = this.fileAttributes?.hasFolders ?: false
            files.hasFolders = hasFolders
        }
        if (this.fileAttributes?.folder != null) {
            val folder = this.fileAttributes?.folder ?: false
            files.isFolder = folder
        }
        if (this.fileAttributes?.libraryId != null) files.libraryId =
            this.fileAttributes?.libraryId
        // The source field ends in Millisecond while the SDK field ends in Millis; the value
        // itself is copied unchanged.
        if (this.fileAttributes?.userAccessTimeInMillisecond != null) files.userAccessTimeInMillis =
            this.fileAttributes?.userAccessTimeInMillisecond
        if (this.fileAttributes?.resourceType != null) files.resourceType =
            this.fileAttributes?.resourceType
        if (this.fileAttributes?.creator != null) files.creator =
            this.fileAttributes?.creator
        if (this.fileAttributes?.uploadedTimeInMillisecond != null) files.uploadedTimeInMillisecond =
            this.fileAttributes?.uploadedTimeInMillisecond
        if (this.fileAttributes?.uploadedTime != null) files.uploadedTime =
            this.fileAttributes?.uploadedTime


        // A new ViewPreferenceInfo is built, and only the sort, order, filter and layout values
        // that are present are set on it. Missing ones keep that object's own defaults.
        if (this.fileAttributes?.filesViewPref != null) {
            val sdkViewPrefernce = ViewPreferenceInfo()
            if (this.fileAttributes?.filesViewPref?.sortBy != null) sdkViewPrefernce.setSortBy(
                this.fileAttributes?.filesViewPref?.sortBy
            )
            if (this.fileAttributes?.filesViewPref?.sortOrder != null) sdkViewPrefernce.setSortOrder(
                this.fileAttributes?.filesViewPref?.sortOrder
            )
            if (this.fileAttributes?.filesViewPref?.filteredBy != null) sdkViewPrefernce.setFilteredBy(
                this.fileAttributes?.filesViewPref?.filteredBy
            )
            if (this.fileAttributes?.filesViewPref?.layout != null) sdkViewPrefernce.setLayout(
                this.fileAttributes?.filesViewPref?.layout
            )
            files.filesViewPref = sdkViewPrefernce
        }
        if (this.fileAttributes?.viewPref != null) {
            val sdkViewPrefernce = ViewPreferenceInfo()
            if (this.fileAttributes?.viewPref?.sortBy != null) sdkViewPrefernce.setSortBy(
                this.fileAttributes?.viewPref?.sortBy
            )
            if (this.fileAttributes?.viewPref?.sortOrder != null) sdkViewPrefernce.setSortOrder(
                this.fileAttributes?.viewPref?.sortOrder
            )
            if (this.fileAttributes?.viewPref?.filteredBy != null) sdkViewPrefernce.setFilteredBy(
                this.fileAttributes?.viewPref?.filteredBy
            )
            if (this.fileAttributes?.viewPref?.layout != null) sdkViewPrefernce.setLayout(
                this.fileAttributes?.viewPref?.layout
            )
            files.filesViewPref = sdkViewPrefernce
        }

        if (this.fileAttributes?.capabilities != null) {
            // A fresh Capabilities object is filled one permission at a time. A permission that is
            // absent in the response is not set at all, rather than being set to false, so it
            // keeps the Capabilities default. Each ?: false is unreachable inside its guard.
            val capabilities = Capabilities()
            if (this.fileAttributes?.capabilities?.canRead != null) capabilities.setCanRead(
                this.fileAttributes?.capabilities?.canRead ?: false
            )
            if (this.fileAttributes?.capabilities?.canShare != null) capabilities.setCanShare(
                this.fileAttributes?.capabilities?.canShare ?: false
            )
            if (this.fileAttributes?.capabilities?.canLabel != null) capabilities.setCanLabel(
                this.fileAttributes?.capabilities?.canLabel ?: false
            )
            if (this.fileAttributes?.capabilities?.canDelete != null) capabilities.setCanDelete(
                this.fileAttributes?.capabilities?.canDelete ?: false
            )
            if (this.fileAttributes?.capabilities?.canEdit != null) capabilities.setCanEdit(
                this.fileAttributes?.capabilities?.canEdit ?: false
            )
            if (this.fileAttributes?.capabilities?.canCreateFiles != null) capabilities.setCanCreateFiles(
                this.fileAttributes?.capabilities?.canCreateFiles ?: false
            )
            if (this.fileAttributes?.capabilities?.canUploadFiles != null) capabilities.setCanUploadFiles(
                this.fileAttributes?.capabilities?.canUploadFiles ?: false
            )
            if (this.fileAttributes?.capabilities?.canTrash != null) capabilities.setCanTrash(
                this.fileAttributes?.capabilities?.canTrash ?: false
            )
            if (this.fileAttributes?.capabilities?.canRename != null) capabilities.setCanRename(
                this.fileAttributes?.capabilities?.canRename ?: false
            )
            if (this.fileAttributes?.capabilities?.canRestore != null) capabilities.setCanRestore(
                this.fileAttributes?.capabilities?.canRestore ?: false
            )
            if (this.fileAttributes?.capabilities?.canCopy != null) capabilities.setCanCopy(
                this.fileAttributes?.capabilities?.canCopy ?: false
            )
            if (this.fileAttributes?.capabilities?.canMove != null) capabilities.setCanMove(
                this.fileAttributes?.capabilities?.canMove ?: false
            )
            if (this.fileAttributes?.capabilities?.canZip != null) capabilities.setCanZip(
                this.fileAttributes?.capabilities?.canZip ?: false
            )
            if (this.fileAttributes?.capabilities?.canDownload != null) capabilities.setCanDownload(
                this.fileAttributes?.capabilities?.canDownload ?: false
            )
            // The setter here is spelled setCanEmailattach while the source field is
            // canEmailAttach; both refer to the same permission.
            if (this.fileAttributes?.capabilities?.canEmailAttach != null) capabilities.setCanEmailattach(
                this.fileAttributes?.capabilities?.canEmailAttach ?: false
            )
            if (this.fileAttributes?.capabilities?.canCheckout != null) capabilities.setCanCheckout(
                this.fileAttributes?.capabilities?.canCheckout ?: false
            )
            if (this.fileAttributes?.capabilities?.canCancelCheckout != null) capabilities.setCanCancelCheckout(
                this.fileAttributes?.capabilities?.canCancelCheckout ?: false
            )
            // The source field canCheckIn maps to the setter setCanCheckin.
            if (this.fileAttributes?.capabilities?.canCheckIn != null) capabilities.setCanCheckin(
                this.fileAttributes?.capabilities?.canCheckIn ?: false
            )
            if (this.fileAttributes?.capabilities?.canReadComment != null) capabilities.setCanReadComment(
                this.fileAttributes?.capabilities?.canReadComment ?: false
            )
            if (this.fileAttributes?.capabilities?.canCreateComment != null) capabilities.setCanCreateComment(
                this.fileAttributes?.capabilities?.canCreateComment ?: false
            )
            if (this.fileAttributes?.capabilities?.canLabel != null) capabilities.setCanLabel(
                this.fileAttributes?.capabilities?.canLabel ?: false
            )
            if (this.fileAttributes?.capabilities?.canDiscardCheckout != null) capabilities.setCanDiscardCheckout(
                this.fileAttributes?.capabilities?.canDiscardCheckout ?: false
            )
            if (this.fileAttributes?.capabilities?.canPublish != null) capabilities.setCanPublish(
                this.fileAttributes?.capabilities?.canPublish ?: false
            )
            // The Capabilities object is attached whenever the source capabilities block exists,
            // even if none of its flags were present.
            files.capabilities= capabilities


        }

        // Both null and empty label lists skip this block, so the model's labels are only replaced
        // when at least one label arrives.
        if (!this.fileAttributes?.fileLabel.isNullOrEmpty()) {
            val fas = ArrayList<com.zoho.teamdrive.sdk.model.Labels>()
            // The list is read again into a local and checked for null because the earlier check
            // cannot carry a smart cast across the safe-call chain.
            val labelsListResponse = this.fileAttributes?.fileLabel;
            if (labelsListResponse != null) {
                for (labels in labelsListResponse) {
                    // Each response label becomes a new SDK Labels object. Name, colour and index
                    // come from the fields prefixed fileLabel, and the type comes from labelType.
                    // The SDK list keeps the same order as the response.
                    val labels1 = com.zoho.teamdrive.sdk.model.Labels()
                    labels1.id = labels.id
                    labels1.name = labels.fileLabelName
                    labels1.color = labels.fileLabelColor
                    labels1.index = labels.fileLabelIndex
                    labels1.type = labels.labelType
                    labels1.label_id = labels.labelId
                    labels1.team_id = labels.teamId
                    fas.add(labels1)
                }
            }
            files.labels = fas
        }

        if (this.fileAttributes?.storageInfo != null) {
            val storageInfo = this.fileAttributes?.storageInfo

            // A new StorageInfo is created whenever the source storage block exists. It is filled
            // with defaults even if every one of its fields is null.
            val sdkStorageInfo = com.zoho.teamdrive.sdk.util.StorageInfo();
            // The file and folder counts are turned into Strings for the SDK, and a missing count
            // becomes "0". For example, filesCount 12 becomes "12", and a null foldersCount
            // becomes "0".
            sdkStorageInfo.filesCount = (storageInfo?.filesCount ?: 0).toString()
            sdkStorageInfo.foldersCount = (storageInfo?.foldersCount ?: 0).toString()
            // The size stays numeric and falls back to 0L when absent, unlike the two counts
            // above, which are stored as text.
            sdkStorageInfo.sizeInBytes = storageInfo?.sizeInBytes ?: 0L
            files.storageInfo = sdkStorageInfo
        }
    }
    // The same model instance is returned whether it was fully populated or holds only the
    // resource id.
    return files
}
