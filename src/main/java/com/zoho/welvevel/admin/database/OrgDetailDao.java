/*
 * Room access to OrgsDetail: replacing inserts, the row marked current, and a lookup by org id.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.OrgsDetail;

@Dao
public interface OrgDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(OrgsDetail orgsDetail);

    /**
     * The row with is_current set to 1; LIMIT 1 means that if several carry the flag, one of them
     * is returned, and null if none do.
     */
    @Query("SELECT * FROM OrgsDetail WHERE is_current = 1 LIMIT 1")
    OrgsDetail getOrgDetail();

    @Query("SELECT * FROM OrgsDetail WHERE org_id = :orgId")
    OrgsDetail getOrgDetailFromOrgId(String orgId);
}
