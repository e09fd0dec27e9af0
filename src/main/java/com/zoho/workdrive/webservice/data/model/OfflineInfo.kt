/*
 * Stores one resource's offline download state as a Room row: parent links, status, percentage,
 * local path and time, child success and failure counts, and StorageInfo fields flattened into
 * extra columns.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.zoho.workdrive.webservice.data.StorageInfo

/**
 * Keyed by resourceId, so each resource holds at most one row; an unset id defaults to an empty
 * string.
 */
@Entity
data class OfflineInfo(
    @ColumnInfo @PrimaryKey var resourceId: String = "",
    @ColumnInfo var organisationId: String? = "",
    @ColumnInfo var libraryId: String? = "",
    @ColumnInfo var parentId: String? = "",
    @ColumnInfo var offlineStatus: Int? = null,
    @ColumnInfo var isOfflineParentFolder: Boolean? = false,
    @ColumnInfo var downloadPath: String? = "",
    @ColumnInfo var downloadPercentage: Int? = null,
    @ColumnInfo var offlineTime: Long? = null,
    @ColumnInfo var rootParentID: String? = null,
    @ColumnInfo var folderDownloadStatus: String? = null,
    @Embedded var storageInfo: StorageInfo? = null,
    @ColumnInfo var childDownloadedCount: Int = 0,
    @ColumnInfo var childDownloadFailedCount: Int = 0,
    @ColumnInfo var isFolder: Boolean = false
)
