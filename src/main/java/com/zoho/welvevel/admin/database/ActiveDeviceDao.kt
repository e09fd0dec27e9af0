/*
 * Room data-access interface for the ActiveDevice table: list and single upserts, a timestamp
 * upsert, lookups, a LIKE search and a full clear. Room generates the implementation, and these
 * functions are not suspending, so each runs on the calling thread.
 */
package com.zoho.welvevel.admin.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.welvevel.admin.models.response.ActiveDevice

@Dao
interface ActiveDeviceDao {

    /**
     * REPLACE removes any row with a clashing key and inserts the new one whole, so stored columns
     * are overwritten by the incoming object's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(activeDeviceList: List<ActiveDevice>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(activeDevice: ActiveDevice?)

    // Inserts the row if missing, otherwise only refreshes lastAccessedTime
    @Query("INSERT INTO ActiveDevice (resourceId, lastAccessedTime) " +
            "VALUES (:deviceId, :lastAccessedTime) " +
            "ON CONFLICT(resourceId)" +
            "DO UPDATE SET lastAccessedTime = :lastAccessedTime"
    )
    fun updateUserAccessedTimeStamp(lastAccessedTime: Int, deviceId: String?)

    /**
     * A device counts as recent once its lastAccessedTime has been set, for example by
     * updateUserAccessedTimeStamp; no ordering is applied.
     */
    @Query("SELECT * FROM ActiveDevice WHERE lastAccessedTime IS NOT NULL")
    fun getRecentDevices(): List<ActiveDevice>

    /**
     * IS compares by equality like =, but also matches NULL to NULL; returns null when no row
     * matches.
     */
    @Query("SELECT * FROM ActiveDevice WHERE resourceId IS :deviceId")
    fun getDevice(deviceId: String): ActiveDevice?

    @Query("SELECT * FROM ActiveDevice")
    fun getDevices(): List<ActiveDevice>?

    @Query("SELECT * FROM ActiveDevice AD WHERE AD.displayName LIKE :deviceName ORDER BY AD.displayName ASC")
    fun searchActiveDevice(deviceName: String): List<ActiveDevice>?

    @Query("DELETE FROM ActiveDevice")
    fun deleteAll()

}
