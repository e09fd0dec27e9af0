/*
 * Room query result that pairs a FileInfo with the OfflineInfo whose parentId equals its
 * resourceId, or null if none matches.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.Embedded
import androidx.room.Relation

data class FileData(
    @Embedded val fileInfo: FileInfo,
    @Relation(
        entityColumn = "parentId", parentColumn = "resourceId"
    )
    val offlineInfo: OfflineInfo?
)
