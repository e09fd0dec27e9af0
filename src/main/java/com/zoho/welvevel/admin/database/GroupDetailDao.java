/*
 * Room access to GroupDetailTable: replacing inserts, a full clear, and a lookup by zgId.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.GroupDetailTable;

@Dao
public interface GroupDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GroupDetailTable groupDetailTable);

    @Query("DELETE  FROM GroupDetailTable")
    void deleteAll();

    /**
     * Returns null when no row has this zgId.
     */
    @Query("SELECT * FROM GroupDetailTable WHERE zgId = :gId")
    GroupDetailTable getGroupDetail(String gId);
}
