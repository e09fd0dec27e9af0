/*
 * Room access to Designation rows: upsert a list, list all by name, filter by full-text query, or
 * clear.
 */
package com.zoho.welvevel.admin.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.welvevel.admin.models.Designation

@Dao
interface DesignationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(designations: List<Designation>)

    /**
     * Joins Designation to the table named FTS4 on id and keeps rows whose content MATCHes the
     * query, sorted by name. The query uses MATCH syntax, not LIKE wildcards.
     */
    @Query("Select * from Designation d inner join FTS4 tbl on (d.id = tbl.Id) where tbl.content MATCH :query Order By d.name ASC")
    fun getDesignations(query:String):List<Designation>

    @Query("Select * from Designation ORDER BY name ASC")
    fun getDesignations():List<Designation>

    @Query("DELETE FROM Designation")
    fun deleteAll()
}
