package com.zoho.apptics.pns

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One push notification's delivery or open status, a row of PNStats. */
@Entity
class PNStats(
    @PrimaryKey(autoGenerate = true) var rowId: Int,
    var deviceRowId: Int,
    var isAnon: Boolean,
    var status: Int,
    var timeStamp: Long,
    var notificationId: Long
) {
    var syncFailedCounter: Int = 0
}

/** The PNStats table; PNStatsDao_Impl holds the queries. */
@Dao
interface PNStatsDao {
    suspend fun deleteOlderData(timeInMillisBefore: Long)
    suspend fun deleteStats(rows: List<Int>)
    suspend fun deleteWithSyncFailedThreshold(threshold: Int)
    suspend fun fetchStats(rowIdAfter: Int): List<PNStats>
    suspend fun insert(pnStat: PNStats)
    suspend fun updateSyncFailedCounter(rows: List<Int>)
}
