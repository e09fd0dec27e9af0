/*
 * Room entity for one ANR. Device row, user row and timestamp are given at construction; the JSON,
 * counters and attempt times start empty or 0, and Room generates rowId.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One recorded ANR (its JSON), a row of ANRStats. */
@Entity
class ANRStats(var deviceRowId: Int, var userRowId: Int, var timeStamp: Long) {
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0
    var anrJson: String = ""
    var syncFailedCounter: Int = 0
    var sessionStartTime: Long = 0
    var retryCount: Int = 0
    var firstAttemptTimestamp: Long = 0
    var lastAttemptTimestamp: Long = 0
}
