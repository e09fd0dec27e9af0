/*
 * Room access to MDMProfile rows, which are unique by resourceId: list and single upserts, a
 * timestamp upsert, recent and full listing, lookup by id, a name search within one platform, and
 * deletion of one profile or all.
 */
package com.zoho.welvevel.admin.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.welvevel.admin.models.response.MDMProfile

@Dao
interface MDMProfileDao {

    /**
     * REPLACE overwrites any existing profile with the same key with the incoming object's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(profileList: List<MDMProfile>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(activeDevice: MDMProfile?)

    // Inserts the row if missing, otherwise only refreshes lastAccessedTime
    @Query("INSERT INTO MDMProfile (resourceId, lastAccessedTime) " +
            "VALUES (:profileId, :lastAccessedTime) " +
            "ON CONFLICT(resourceId)" +
            "DO UPDATE SET lastAccessedTime = :lastAccessedTime"
    )
    fun updateUserAccessedTimeStamp(lastAccessedTime: Int, profileId: String?)

    /**
     * A profile counts as recent once its lastAccessedTime is non-null; rows come back unordered.
     */
    @Query("SELECT * FROM MDMProfile WHERE lastAccessedTime IS NOT NULL")
    fun getRecentProfiles(): List<MDMProfile>

    @Query("SELECT * FROM MDMProfile WHERE resourceId IS :profileId")
    fun getProfile(profileId: String): MDMProfile

    /**
     * Returns every profile regardless of platformType.
     */
    @Query("SELECT * FROM MDMProfile")
    fun getProfiles(): List<MDMProfile>?

    @Query("SELECT * FROM MDMProfile WHERE profileName LIKE :profileName AND platformType = :platformType")
    fun searchProfile(profileName:String, platformType:String):List<MDMProfile>

    @Query("DELETE FROM MDMProfile")
    fun deleteAll()

    /**
     * Uses =, so a null profileId matches no row and deletes nothing.
     */
    @Query("DELETE FROM MDMProfile WHERE resourceId = :profileId")
    fun deleteMDMProfile(profileId: String?)
}
