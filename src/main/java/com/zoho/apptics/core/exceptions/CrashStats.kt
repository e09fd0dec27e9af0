/*
 * Room entity for one crash. Device and user rows are given at construction; the JSON, counters
 * and attempt times start empty or 0, and Room generates rowId.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One recorded crash (its JSON), a row of CrashStats. */
@Entity
class CrashStats(var deviceRowId: Int, var userRowId: Int) {
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0
    var crashJson: String = ""
    var syncFailedCounter: Int = 0
    var sessionStartTime: Long = 0
    var retryCount: Int = 0
    var firstAttemptTimestamp: Long = 0
    var lastAttemptTimestamp: Long = 0
}
