/*
 * Keeps mutable offline state for an item: whether it is offline, its download progress and path,
 * its time and its root parent.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import androidx.room.ColumnInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class Offline (
    @ColumnInfo
    var offline: Boolean? = false,
    var offlineStatus: Int? = null,
    @ColumnInfo
    var offlineParentFolder: Boolean? = false,
    var downloadPath: String? = null,
    var downloadPercentage: Int? = null,
    var offlineTime: Long? = null,
    var rootParentID: String? = null,
    var folderDownloadStatus: String? = null
) : Parcelable
