/*
 * Room DAO for the App table with lookup by appId, a fixed-name listing, replace-on-conflict
 * inserts and key-based update and delete.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zoho.welvevel.admin.models.App;

import java.util.List;

@Dao
interface AppDao {

    @Query("Select * from App where appId= :appId")
    App            getApp(String appId);

    /**
     * Returns only rows whose appName equals the literal exactly, since = compares
     * case-sensitively in SQLite by default.
     */
    @Query("Select * from App where appName = 'ZohoDesk'")
    List<App>      getApps();

    @Query("DELETE FROM App")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(App appUser);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<App> appUsers);

    @Update
    void update(App appUser);

    @Delete
    void delete(App appUser);
}
