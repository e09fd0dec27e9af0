/*
 * Room access to cached Language rows: replace-on-conflict bulk insert, read all, clear, and
 * lookup by code.
 */
package com.zoho.welvevel.admin.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.welvevel.admin.models.GeoModels.Language

@Dao
interface LanguageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(languages: List<Language>)

    @Query("Select * from Language")
    fun getAll() : List<Language>

    @Query("DELETE FROM Language")
    fun deleteAll()

    /**
     * IS compares by equality; returns null when no language has this code.
     */
    @Query("Select * from Language where code is :code")
    fun get(code:String):Language?
}
