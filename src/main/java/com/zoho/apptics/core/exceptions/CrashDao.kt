/*
 * Suspend operations over stored crashes: insert, batch update, reads and updates by row-id lists,
 * deletes by ids, failure threshold, age or exceeded attempts, and a count. ExceptionGroups come
 * back keyed by device, user and first-attempt time.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.Dao

/** The CrashStats table; CrashDao_Impl holds the queries. */
@Dao
interface CrashDao {
    suspend fun insert(crash: CrashStats): Long
    suspend fun updateAll(crashes: List<CrashStats>)
    /**
     * Looks up one crash by device row, user row, row id and first-attempt time, and may return
     * null.
     */
    suspend fun getCrash(deviceRowId: Int, userRowId: Int, rowId: Int, firstAttemptTimestamp: Long): CrashStats?
    suspend fun getCrashes(crashRowIds: List<Int>): List<CrashStats>
    suspend fun updatePreviousSyncTime(crashList: List<Int>, lastAttemptTime: Long)
    suspend fun resetAttempt(rowIds: List<Int>, lastAttemptTime: Long)
    suspend fun updateSyncFailedCounter(crashList: List<Int>)
    suspend fun deleteCrashes(ids: List<Int>)
    suspend fun deleteCrashesWithSyncFailedThresold(threshold: Int)
    suspend fun deleteOlderCrash(timeInMillisBefore: Long)
    suspend fun deleteAttemptsExceed()
    suspend fun count(): Int
    suspend fun getCrashGroups(): List<ExceptionGroups>
}
