package com.zoho.apptics.core.engage

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One recorded engagement batch (events, screens, sessions as JSON), a row of EngagementStats. */
@Entity
class EngagementStats(var deviceRowId: Int, var userRowId: Int) {
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0
    var sessionStartTime: Long = 0
    var statsJson: String = ""
    var syncFailedCounter: Int = 0
    var retryCount: Int = 0
    var firstAttemptTimestamp: Long = 0
    var lastAttemptTimestamp: Long = 0
}
