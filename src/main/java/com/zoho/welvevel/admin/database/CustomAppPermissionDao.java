/*
 * Room DAO that saves CustomAppPermissionTable rows, replacing any with the same primary key, and
 * reads one back by orgId.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.CustomAppPermissionTable;

@Dao
public interface CustomAppPermissionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CustomAppPermissionTable value);

    /**
     * Returns null when no row has this orgId.
     */
    @Query("Select * from CustomAppPermissionTable where orgId = :key")
    CustomAppPermissionTable getCustomAppPermissionTable(String key);

    @Query("delete from cacheentry")
    void deleteAll();

}
