/*
 * Room access to the cached Country table: replace-on-conflict bulk insert, read all, and wipe.
 */
package com.zoho.welvevel.admin.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.welvevel.admin.models.GeoModels.Country

@Dao
interface CountryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(countries: List<Country>)

    /**
     * There is no ORDER BY, so rows come back in SQLite's order.
     */
    @Query("Select * from Country")
    fun getAll() : List<Country>

    @Query("DELETE FROM Country")
    fun deleteAll()
}
