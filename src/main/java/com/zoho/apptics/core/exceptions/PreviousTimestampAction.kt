package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

/**
 * update last attempted time in DB for the given rows
 *
 * @param db [AppticsDB] instance
 * @param crashType [ExceptionManagerImpl.ExceptionType]
 * @param rowIds list of row Ids
 * @param lastAttemptTime timestamp to be updated
 */
internal suspend fun previousTimestampAction(db: AppticsDB, crashType:ExceptionManagerImpl.ExceptionType, rowIds: ArrayList<Int>, lastAttemptTime: Long) {
    // Only crash and non-fatal rows get a sync time. Any other type returns early, so nothing is
    // updated and the log line is skipped.
    when (crashType) {
        ExceptionManagerImpl.ExceptionType.CRASH -> db.crashDao.updatePreviousSyncTime(rowIds, lastAttemptTime)
        ExceptionManagerImpl.ExceptionType.NONFATAL -> db.nonFatalDao.updatePreviousSyncTime(rowIds, lastAttemptTime)
        else -> return
    }
    DebugLogger.debug("AppticsCrashTracker - Updated the last attempt time for rows: $rowIds")
}
