/*
 * Room access for FILEID_TABLE, which links a resource ID to an ID. Inserting a row whose key
 * already exists replaces it.
 */
package com.zoho.work.drive.kit.core.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.work.drive.kit.core.data.db.dto.FileIdEntry

@Dao
interface FileIdEntryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fileIdEntry: FileIdEntry)

    /**
     * Selects only the ID and RESOURCE_ID columns of the row whose resource ID matches.
     */
    @Query("SELECT ID, RESOURCE_ID FROM FILEID_TABLE WHERE RESOURCE_ID = :resourceID")
    fun checkFileIdExists(resourceID: String): FileIdEntry
}
