/*
 * Suspend operations over stored ANRs: insert, batch update, reads and updates by row-id lists,
 * and deletes by ids, failure threshold, age or exceeded attempts. ANRGroups come back keyed by
 * device, user and first-attempt time.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.Dao

/** The ANRStats table; ANRDao_Impl holds the queries. */
@Dao
interface ANRDao {
    suspend fun count(): Int
    suspend fun deleteANR(rowIds: List<Int>)
    suspend fun deleteANRWithSyncFailedThreshold(maxSyncFailedLimit: Int)
    suspend fun deleteAttemptsExceed()
    suspend fun deleteOldANR(timeInMillisBefore: Long)
    /**
     * Besides device and user, getANR takes a failure limit and a millisecond difference, and it
     * may return null.
     */
    suspend fun getANR(deviceRowId: Int, userRowId: Int, maxSyncFailedLimit: Int, timeInMillisecondDiff: Long): ANRStats?
    suspend fun getANRGroups(): List<ANRGroups>
    suspend fun getANRs(rowIds: List<Int>): List<ANRStats>
    suspend fun insert(anrStats: ANRStats): Long
    suspend fun resetAttempt(rowIds: List<Int>, lastAttemptTimestamp: Long)
    suspend fun updateAll(anrStats: List<ANRStats>)
    suspend fun updatePreviousSyncTime(rowIds: List<Int>, lastAttemptTime: Long)
    suspend fun updateSyncFailedCounter(rowIds: List<Int>)
}
