/*
 * Room access for cached organizations in ORGANIZATION_TABLE: single and bulk upserts, lookups by
 * ID, all rows, the last-viewed row, and a full wipe.
 */
package com.zoho.work.drive.kit.core.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.work.drive.kit.core.data.db.dto.OrganizationDto

@Dao
interface OrganizationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrg(organizationDto: OrganizationDto)

    /**
     * Each list item is inserted with REPLACE, so existing rows with the same key are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllOrgList(organizationList: List<OrganizationDto>)

    @Query("SELECT * FROM ORGANIZATION_TABLE WHERE ORG_ID =:id")
    fun getOrganizationFromId(id: String): OrganizationDto

    @Query("SELECT * FROM ORGANIZATION_TABLE ")
    fun getAllOrgList(): List<OrganizationDto>

    @Query("DELETE FROM ORGANIZATION_TABLE")
    fun clearAllOrganizations()

    /**
     * Picks the row whose LAST_VIEWED_ORG flag is 1; Room returns the first match if more than one
     * row has it.
     */
    @Query("SELECT * FROM ORGANIZATION_TABLE WHERE LAST_VIEWED_ORG = 1")
    fun getLastViewedOrganization(): OrganizationDto
}
