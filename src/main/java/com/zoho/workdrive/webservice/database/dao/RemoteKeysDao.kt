/*
 * Keeps RemoteKeys rows keyed by id. It offers a REPLACE insert, a lookup by id, and deletion of
 * every row, one row, or all rows but one.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zoho.workdrive.webservice.data.RemoteKeys

@Dao
interface RemoteKeysDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(remoteKey: RemoteKeys)

    @Query("SELECT * FROM remotekeys WHERE id = :resourceId")
    suspend fun remoteKeysFromId(resourceId: String): RemoteKeys?

    @Query("DELETE FROM remotekeys")
    fun clearRemoteKeys()

    @Query("DELETE FROM remotekeys where id = :resourceId")
    fun deleteRemoteKey(resourceId: String)

    /**
     * Keeps only the row with resourceId. A row with a NULL id also survives, because != against
     * NULL is never true.
     */
    @Query("DELETE FROM remotekeys where id != :resourceId")
    fun deleteOtherRemoteKeys(resourceId: String)
}
