/*
 * Room DAO over two tables: adminListTable rows are inserted, read back as User objects and
 * cleared, while cacheentry rows are inserted, read and have their last-access time updated by
 * name.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.AdminListTable;
import com.zoho.welvevel.admin.models.User;

import java.util.List;

@Dao
public interface AdminListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AdminListTable value);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentlySearchedAdmins(CacheEntry cacheEntries);

    @Query("Select * from cacheentry")
    AdminListTable getAdminListTable(String key);

    @Query("Select * from adminListTable")
    List<User> getRecentlySearchedAdmins();

    @Query("delete from adminListTable")
    void deleteAll();

    /**
     * Changes only rows whose Name equals name; with no match nothing is updated.
     */
    @Query("UPDATE cacheentry SET cached_last_accessed =:timeStamp WHERE Name =:name")
    void updateAccessedTimeStamp(int timeStamp, String name);
}
