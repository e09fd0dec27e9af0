/*
 * Room access to the PendingDevice table, whose rows map to EnrollmentPendingDevice and are unique
 * by resourceId, which the parameters here call inviteId. It supports list and single upserts, a
 * timestamp upsert, lookups, a search over email or displayName, and deletion of one invite or of
 * all rows.
 */
package com.zoho.welvevel.admin.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.welvevel.admin.models.EnrollmentPendingDevice

@Dao
interface EnrollmentPendingDeviceDao {

    /**
     * REPLACE overwrites any existing row with the same key with the incoming object's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(enrollmentPendingDevice: List<EnrollmentPendingDevice>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(enrollmentPendingDevice: EnrollmentPendingDevice?)

    // Inserts the row if missing, otherwise only refreshes lastAccessedTime
    @Query("INSERT INTO PendingDevice (resourceId, lastAccessedTime) " +
            "VALUES (:inviteId, :lastAccessedTime) " +
            "ON CONFLICT(resourceId)" +
            "DO UPDATE SET lastAccessedTime = :lastAccessedTime"
    )
    fun updateUserAccessedTimeStamp(lastAccessedTime: Int, inviteId: String?)

    /**
     * A device counts as recent once its lastAccessedTime is non-null; rows come back unordered.
     */
    @Query("SELECT * FROM PendingDevice WHERE lastAccessedTime IS NOT NULL")
    fun getRecentDevices(): List<EnrollmentPendingDevice>

    /**
     * Returns null when no row has this invite id.
     */
    @Query("SELECT * FROM PendingDevice WHERE resourceId IS :inviteId")
    fun getDevice(inviteId: String): EnrollmentPendingDevice?

    @Query("SELECT * FROM PendingDevice")
    fun getDevices(): List<EnrollmentPendingDevice>?

    @Query("SELECT * FROM PendingDevice AD WHERE email LIKE :name OR displayName LIKE :name ORDER BY displayName ASC")
    fun searchDevice(name: String): List<EnrollmentPendingDevice>?

    @Query("DELETE FROM PendingDevice")
    fun deleteAll()

    /**
     * Uses =, so a null inviteId matches no row and deletes nothing.
     */
    @Query("DELETE FROM PendingDevice WHERE resourceId = :inviteId")
    fun deleteInvite(inviteId: String?)

}
