/*
 * Room access to UserLocation rows: replace-on-conflict list insert, two capped reads sorted by
 * address, and clear.
 */
package com.zoho.welvevel.admin.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.welvevel.admin.models.UserLocation

@Dao
interface UserLocationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(location: List<UserLocation>)

    /**
     * Joins to the table named FTS4 on id, keeps rows whose content MATCHes the query, sorts them
     * by address and returns at most 15.
     */
    @Query("SELECT * FROM UserLocation AD INNER JOIN FTS4 tbl on (AD.id = tbl.Id) WHERE tbl.content MATCH :query ORDER BY AD.address ASC LIMIT 15")
    fun getUserLocation(query:String):List<UserLocation>

    /**
     * Without a query, returns the first 15 locations by address.
     */
    @Query("SELECT * FROM UserLocation AD ORDER BY AD.address ASC LIMIT 15")
    fun getUserLocation():List<UserLocation>

    @Query("DELETE FROM UserLocation")
    fun deleteAll()
}
