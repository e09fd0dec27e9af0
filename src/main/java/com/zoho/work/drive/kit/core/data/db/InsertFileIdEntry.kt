/*
 * Inserts one file id entry, storing a null id as an empty string.
 */
package com.zoho.work.drive.kit.core.data.db

import com.zoho.work.drive.kit.core.data.db.dto.FileIdEntry

suspend fun insertFileIdEntry(id: String?, parentID: String?, pagingCount: Int):Unit? =
    DbHandler.workDriveDataBase?.fileIdEntryDao()
        ?.insert(FileIdEntry(id?:"",parentID,pagingCount))
