/*
 * Room access to cached TimeZone rows: replace-on-conflict bulk insert, full read, lookup by ID,
 * and clear.
 */
package com.zoho.welvevel.admin.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.welvevel.admin.models.GeoModels.TimeZone

@Dao
interface TimeZoneDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(timeZones: List<TimeZone>)

    /**
     * There is no ORDER BY, so callers get SQLite's row order.
     */
    @Query("Select * from TimeZone")
    fun getAll() : List<TimeZone>

    /**
     * = compares the ID column with the given id.
     */
    @Query("Select * from TimeZone where ID = :timeZoneId")
    fun getTimeZone(timeZoneId:String) : TimeZone


    @Query("DELETE FROM TimeZone")
    fun deleteAll()
}
