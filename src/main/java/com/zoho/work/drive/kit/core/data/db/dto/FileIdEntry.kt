/*
 * Room row keyed by resourceID, with optional parentID and pagingCount starting at zero.
 */
package com.zoho.work.drive.kit.core.data.db.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FileIdEntry(
    @PrimaryKey var resourceID: String,
    var parentID: String? = null,
    var pagingCount: Int = 0
)
