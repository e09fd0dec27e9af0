package com.zoho.workdrive.webservice.data.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import kotlinx.parcelize.Parcelize

/**
 * Every property sits in the primary constructor, so Parcelize writes all of them, including
 * externalShareCookie, into the parcel. Each bare ColumnInfo takes its column name from the
 * property, so renaming a property also renames its stored column.
 */
@Parcelize
data class UploadData(
    @ColumnInfo
    var fileUploadID: String? = null,
    @ColumnInfo
    var fileName: String? = null,//display name of the file
    @ColumnInfo
    var filePath: String? = null,//path of the file to be uploaded
    @ColumnInfo
    var fileUri: String? = null,

    @ColumnInfo
    var completedRatio: Int = 0,

    @ColumnInfo
    var uploadStatus: Int = 0,//status
    @ColumnInfo
    var parentId: String? = null,//resourceID where file is to be uploaded
    @ColumnInfo
    var newName: String? = null,//new name if rename required before uploading

    @ColumnInfo
    var eventID: String? = null,
    @ColumnInfo
    var contentLength: String? = null,
    @ColumnInfo
    var contentType: String? = null,
    @ColumnInfo
    var updateExisting: Boolean = false,//update existing
    @ColumnInfo
    var batchId: String? = null,
    @ColumnInfo
    var notificationUniqueId: Int = 0,
    @ColumnInfo
    var retryCount: Int = 0,

    @ColumnInfo
    var externalUploadUrl: String? = null,
    @ColumnInfo
    var externalShareCookie: String? = null,
    @ColumnInfo
    var externalUploadAuditInfoUrl: String? = null,
    @ColumnInfo
    var externalUserId: String? = null,
    @ColumnInfo
    var externalGuestName: String? = null,


    ) : Parcelable
