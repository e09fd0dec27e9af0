/*
 * Stores, looks up and removes the per-user MICS cache row, one row per ZUID.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface MicsCacheDao {

    /**
     * REPLACE on the ZUID key overwrites a user's existing entry instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MicsCacheEntry micsCacheEntry);

    @Query("DELETE FROM MICSCACHE WHERE ZUID = :zuid")
    void deleteAllOf(String zuid);

    @Query("SELECT * FROM MICSCACHE WHERE ZUID = :zuid")
    MicsCacheEntry find(String zuid);

}
