/*
 * Room access to the Profile table, keyed by app_id, with inserts, deletes, a full read and a
 * lookup by app id.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.Profile;

import java.util.List;

@Dao
public interface ProfileDao {

    /**
     * insertAll uses the default ABORT while insert uses REPLACE, so a profile already stored
     * makes the list insert throw but is overwritten by the single insert.
     */
    @Insert
    void insertAll(List<Profile> profiles);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Profile profile);

    @Delete
    void delete(Profile profile);

    @Query("DELETE  FROM Profile")
    void deleteAll();

    @Query("SELECT * FROM Profile")
    List<Profile> getAll();

    /**
     * Returns null when no profile has this app id.
     */
    @Query("SELECT * FROM Profile WHERE app_id = :appId LIMIT 1")
    Profile getProfile(String appId);


}
