/*
 * Room access for PRIVATE_SPACE_TABLE: list spaces by owner, fetch one by workspace ID, upsert, or
 * clear all.
 */
package com.zoho.work.drive.kit.core.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.work.drive.kit.core.data.db.dto.PrivateSpaceDto

@Dao
interface PrivateSpaceDao {
    /**
     * Returns a list because one owner ID can match several rows.
     */
    @Query("SELECT * FROM PRIVATE_SPACE_TABLE WHERE OWNER_ID = :zuid")
    fun getPrivateSpace(zuid: String?): List<PrivateSpaceDto>


    /**
     * The nullable result is null when no space with this workspace ID is stored.
     */
    @Query("SELECT * FROM PRIVATE_SPACE_TABLE WHERE WORKSPACE_ID = :id")
    fun getPrivateSpaceFromId(id: String): PrivateSpaceDto?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPrivateSpace(privateSpaceDto: PrivateSpaceDto)

    @Query("DELETE FROM PRIVATE_SPACE_TABLE")
    fun clearAllPrivateSpaces()
}
