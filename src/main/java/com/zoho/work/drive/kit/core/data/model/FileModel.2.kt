/*
 * Turns two kinds of remote file records, FileInfo and Files, into FileModel, which is both a Room
 * table row and a Parcelable. Each converter fills absent values with fixed defaults, so every
 * non-null column gets a value. Both converters map the numeric status code to a FileStatus in the
 * same way. The Parcel constructor and writeToParcel must handle the fields in the same order for
 * a FileModel to pass through a Parcel intact.
 */
package com.zoho.work.drive.kit.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.zoho.teamdrive.sdk.model.Files
import com.zoho.workdrive.webservice.FileStatus
import com.zoho.workdrive.webservice.data.model.FileInfo

/**
 * Every attribute is read through the nullable fileAttributes. When it is absent, strings become
 * "", numbers become 0 and flags become false. canDownload is the one exception and defaults to
 * true. Only id comes straight from resourceId.
 */
internal fun FileInfo.toFileModel(): FileModel {
    return FileModel(
        id = resourceId,
        name = fileAttributes?.name ?: "",
        extn = fileAttributes?.extn ?: "",
        type = fileAttributes?.type ?: "",
        createdBy = fileAttributes?.createdBy ?: "",
        modifiedBy = fileAttributes?.modifiedBy ?: "",
        modifiedTime =  fileAttributes?.modifiedTimeInMillisecond ?: 0L,
        permaLink = fileAttributes?.permalink ?: "",
        thumbnailUrl = fileAttributes?.thumbnailUrl ?: "",
        downloadUrl = fileAttributes?.downloadUrl ?: "",
        orgId = fileAttributes?.orgId ?: "",
        libraryId = fileAttributes?.libraryId ?: "",
        parentId = fileAttributes?.parentId ?: "",
        isFolder =  fileAttributes?.folder ?: false,
        isFavorite =  fileAttributes?.favorite ?: false,
        canShare = fileAttributes?.capabilities?.canShare ?: false,
        canDownload =  fileAttributes?.capabilities?.canDownload ?: true,
        canUnread =  fileAttributes?.unread ?: false,
        canEdit = fileAttributes?.capabilities?.canEdit ?: false,
        canAddComment = fileAttributes?.capabilities?.canCreateComment ?: false,
        size = fileAttributes?.storageInfo?.sizeInBytes?: 0,
        fileStatus = when(fileAttributes?.status){
            // Status code 4 becomes Draft, 51 becomes Trash and 61 becomes Delete. A null or any
            // other code falls through to Active, so a status of 0 yields Active.
            4 -> FileStatus.Draft
           51 -> FileStatus.Trash
            61 -> FileStatus.Delete
            else -> FileStatus.Active
        },
        preference =  fileAttributes?.let {
            (it.viewPref?: it.filesViewPref)?.let {
                // viewPref wins over filesViewPref when both are set. If both are null, or
                // fileAttributes is null, preference stays null.
                ViewPreference(
                    sortBy = it.sortBy,
                    sortOrder = it.sortOrder,
                    layout = it.layout,
                    filterBy = it.filteredBy,
                )
            }
        },
        shortcutLink = fileAttributes?.shortcutLink?: ""
    )
}

/**
 * Converts each element in order, so the result has the same size as the input, and an empty list
 * gives an empty list.
 */
internal fun List<FileInfo>.toFileModels(): List<FileModel> {
    return map { it.toFileModel() }
}

/**
 * Same defaults as the FileInfo converter, with these differences: a null resourceId becomes "",
 * canUnread is always false and shortcutLink is always "". preference comes only from
 * filesViewPref.
 */
internal fun Files.toFileModel() : FileModel {
    return FileModel(
        id = resourceId ?: "",
        name = name ?: "",
        extn = extn ?: "",
        type = type ?: "",
        createdBy = createdBy ?: "",
        modifiedBy = modifiedBy ?: "",
        modifiedTime =  modifiedTimeInMillisecond ?: 0,
        permaLink = permalink ?: "",
        thumbnailUrl = thumbnailUrl ?: "",
        downloadUrl = downloadUrl ?: "",
        orgId = orgId ?: "",
        libraryId = libraryId ?: "",
        parentId = parentId ?: "",
        isFolder =  isFolder ?: false,
        isFavorite =  favorite ?: false,
        canShare = capabilities?.canShare ?: false,
        canDownload =  capabilities?.canDownload ?: true,
        canUnread =  false,
        canEdit = capabilities?.canEdit ?: false,
        canAddComment = capabilities?.canCreateComment ?: false,
        size = storageInfo?.sizeInBytes?: 0L,
        fileStatus =   when(status){
            4 -> FileStatus.Draft
           51 -> FileStatus.Trash
           61 -> FileStatus.Delete
            else -> FileStatus.Active
        },
        preference =  filesViewPref?.let{ ViewPreference(sortBy = it.sortBy, sortOrder = it.sortOrder, layout = it.layout,filterBy =  it.filteredBy) },
        shortcutLink = ""
    )
}


@Entity(indices = [Index(value = ["name"])])
data class FileModel(
    @PrimaryKey(true)
    var primaryId: Int = 0,
    var id:String,
    var name: String,
    var extn :String,
    var type :String,
    var createdBy :String,
    var modifiedBy :String,
    var modifiedTime :Long,
    var permaLink :String,
    var thumbnailUrl :String,
    var downloadUrl :String,
    var orgId :String,
    var libraryId :String,
    var parentId :String,
    var isFolder :Boolean,
    var isFavorite :Boolean,
    var canShare :Boolean,
    var canDownload :Boolean,
    var canUnread :Boolean,
    var canEdit :Boolean,
    var canAddComment :Boolean,
    var size :Long,
    var fileStatus : FileStatus,
    var preference : ViewPreference?,
    var shortcutLink : String?,

    ) : Parcelable {

    /**
     * For callers without a database key or shortcut link. It passes primaryId 0, so Room assigns
     * a key on insert, and it leaves shortcutLink null. Unlike the primary constructor, preference
     * must be non-null here.
     */
    constructor(id:String,
                name: String,
                extn :String,
                type :String,
                createdBy :String,
                modifiedBy :String,
                modifiedTime :Long,
                permaLink :String,
                thumbnailUrl :String,
                downloadUrl :String,
                orgId :String,
                libraryId :String,
                parentId :String,
                isFolder :Boolean,
                isFavorite :Boolean,
                canShare :Boolean,
                canDownload :Boolean,
                canUnread :Boolean,
                canEdit :Boolean,
                canAddComment :Boolean,
                size :Long,
                fileStatus : FileStatus,
                preference : ViewPreference
    ):this(0,id,name,extn,type,createdBy,modifiedBy,modifiedTime,permaLink,thumbnailUrl,downloadUrl,orgId,libraryId,parentId,isFolder,isFavorite,canShare,canDownload,canUnread,canEdit,canAddComment,size,fileStatus,preference,null)


    /**
     * The reads must match writeToParcel one for one in order and type. For example, the first
     * readLong is modifiedTime and the second is size. A mismatch silently shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readLong(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        FileStatus.fromInt(parcel.readInt())
        , parcel.readParcelable(ViewPreference::class.java.classLoader),
        parcel.readString(),
        ) {
    }

    /**
     * Adding or moving a field needs the same change in the Parcel constructor, or the two sides
     * fall out of step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(primaryId)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(extn)
        parcel.writeString(type)
        parcel.writeString(createdBy)
        parcel.writeString(modifiedBy)
        parcel.writeLong(modifiedTime)
        parcel.writeString(permaLink)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(downloadUrl)
        parcel.writeString(orgId)
        parcel.writeString(libraryId)
        parcel.writeString(parentId)
        // Each flag is written as one byte, 1 or 0. Reading treats any nonzero byte as true.
        parcel.writeByte(if (isFolder) 1 else 0)
        parcel.writeByte(if (isFavorite) 1 else 0)
        parcel.writeByte(if (canShare) 1 else 0)
        parcel.writeByte(if (canDownload) 1 else 0)
        parcel.writeByte(if (canUnread) 1 else 0)
        parcel.writeByte(if (canEdit) 1 else 0)
        parcel.writeByte(if (canAddComment) 1 else 0)
        parcel.writeLong(size)
        // Stores the enum position rather than its name, so reordering the FileStatus constants
        // changes which status an int stands for.
        parcel.writeInt(fileStatus.ordinal)
        // preference may be null here, and writeParcelable records that null so readParcelable can
        // hand it back as null.
        parcel.writeParcelable(preference,flags)
        parcel.writeString(shortcutLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild
     * FileModel from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FileModel> {
        override fun createFromParcel(parcel: Parcel): FileModel {
            return FileModel(parcel)
        }

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<FileModel?> {
            return arrayOfNulls(size)
        }
    }
}
