/*
 * Suspend operations over stored non-fatals, all implemented by NonFatalDao_Impl: insert and batch
 * update, and reads by row-id list or of all rows. Row-list updates change the sync time, attempts
 * and failure counts, and row-list deletes and a count complete the set.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.Dao

/** The NonFatalStats table; NonFatalDao_Impl holds the queries. */
@Dao
interface NonFatalDao {
    /**
     * Returns the id of the inserted row, as insertAndReturnId reports it.
     */
    suspend fun insert(nonFatal: NonFatalStats): Long
    suspend fun updateAll(nonFatals: List<NonFatalStats>)
    suspend fun getNonFatals(rowIds: List<Int>): List<NonFatalStats>
    suspend fun getAll(): List<NonFatalStats>
    suspend fun updatePreviousSyncTime(rowIds: List<Int>, lastAttemptTime: Long)
    suspend fun resetAttempt(rowIds: List<Int>, lastAttemptTime: Long)
    suspend fun updateSyncFailedCounter(rowIds: List<Int>)
    suspend fun deleteNonFatals(rowIds: List<Int>)
    suspend fun count(): Int
}
