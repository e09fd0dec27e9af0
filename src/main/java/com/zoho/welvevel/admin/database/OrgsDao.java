/*
 * Room access to the OrgsDB table of organisations: replacing inserts, a full read, a lookup by
 * org_id, and a full clear.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.Orgs;

import java.util.List;

@Dao
public interface OrgsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Orgs> orgs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Orgs orgs);

    @Query("SELECT * FROM OrgsDB")
    List<Orgs> getAllOrgs();

    /**
     * LIMIT 1 guarantees one row at most; null when org_id is unknown.
     */
    @Query("SELECT * FROM OrgsDB WHERE org_id = :orgId LIMIT 1")
    Orgs getOrg(String orgId);

    @Query("DELETE  FROM OrgsDB")
    void deleteAll();
}
