/*
 * Suspend operations over engagement batches: insert and update, per-row failure counting, attempt
 * resets and sync times, reads by row id, and a row count. Deletes go by row, failure threshold,
 * age or exceeded attempts.
 */
package com.zoho.apptics.core.engage

import androidx.room.Dao

/** The EngagementStats table; EngagementDao_Impl holds the queries. */
@Dao
interface EngagementDao {
    suspend fun insert(engagementStats: EngagementStats)
    suspend fun update(engagementStats: EngagementStats)
    suspend fun updateSyncFailedCounter(rowId: Int)
    suspend fun deleteEngagement(rowId: Int)
    suspend fun deleteWithSyncFailedThreshold(syncFails: Int)
    suspend fun deleteOlderData(purgeDate: Long)
    suspend fun deleteAttemptsExceed()
    suspend fun resetAttempt(rowId: Int, lastSyncTime: Long)
    suspend fun updatePreviousSyncTime(rowId: Int, lastSyncTime: Long)
    /**
     * Overloaded: one form takes a row id and one takes none, and both may return null.
     */
    suspend fun fetchEngagement(rowId: Int): EngagementStats?
    suspend fun fetchEngagement(): EngagementStats?
    suspend fun getEngagement(rowId: Int): EngagementStats?
    suspend fun count(): Int
}
