/*
 * Room access to UserDetailTable keyed by zuid: replacing inserts, updates, deletes, a full clear,
 * and a lookup.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zoho.welvevel.admin.models.UserDetailTable;

@Dao
public interface UserDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserDetailTable userDetailTable);

    @Query("DELETE  FROM UserDetailTable")
    void deleteAll();

    /**
     * Matches by primary key; if the row is missing nothing changes.
     */
    @Update
    void update(UserDetailTable userDetailTable);

    @Delete
    void delete(UserDetailTable userDetailTable);

    /**
     * Null when no detail row exists for this zuid.
     */
    @Query("SELECT * FROM UserDetailTable WHERE zuid = :zuid")
    UserDetailTable getUserDetail(String zuid);

}
