/*
 * Room access to two tables: PersonalizeOrgDB, read as a single row, and LightUserAddonDB, a list
 * of add-ons with counts that can be updated by addon id.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.PersonalizeOrg;
import com.zoho.welvevel.admin.models.response.LightUserAddon;

import java.util.List;

@Dao
public interface PersonalizeOrgDao {

    /**
     * REPLACE only overwrites a row with the same key; an org with a different key adds a second
     * row, and getPersonalizeOrg then returns one of them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PersonalizeOrg personalizeOrg);

    @Query("DELETE FROM PersonalizeOrgDB")
    void deleteAll();

    /**
     * Reads at most one row, null when the table is empty.
     */
    @Query("SELECT * FROM PersonalizeOrgDB LIMIT 1")
    PersonalizeOrg getPersonalizeOrg();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<LightUserAddon> lightUserAddon);

    @Query("SELECT * FROM LightUserAddonDB ORDER BY Current_status ASC")
    List<LightUserAddon> getAddOns();

    @Query("DELETE FROM LightUserAddonDB")
    void deleteAllLightUserAddon();

    /**
     * Sets the available count of the one add-on matching addon_id; an unknown id changes nothing.
     */
    @Query("UPDATE LightUserAddonDB SET available = :addonCount WHERE addon_id = :addonId")
    void updateAddOn(int addonCount, String addonId);

    /**
     * No WHERE clause, so addonlimit is set on every row of PersonalizeOrgDB.
     */
    @Query("UPDATE PersonalizeOrgDB SET addonlimit = :addonLimit")
    public void updateLicenseCount(int addonLimit);

    @Query("SELECT * FROM LightUserAddonDB WHERE addon_id = :addonId")
    public LightUserAddon getLightUserAddOn(String addonId);


}
