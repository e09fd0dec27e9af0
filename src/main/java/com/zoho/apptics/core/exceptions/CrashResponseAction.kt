package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.network.AppticsResponse

/**
 * clear the sent crashes from the DB, or update their sync failed counter if sending failed.
 *
 * @param db DB instance
 * @param response response of the sync request
 * @param processedRows crash rows that are sent and to be deleted
 * @param exceptionManager [ExceptionManagerImpl] instance
 */
internal suspend fun crashResponseAction(
        db: AppticsDB,
        response: AppticsResponse,
        processedRows: ArrayList<Int>,
        exceptionManager: ExceptionManagerImpl
) {
    // Only a success response deletes the sent rows; any other response keeps them stored.
    if (response.isSuccess) {
        with(db) {
            crashDao.deleteCrashes(processedRows)
        }
        DebugLogger.debug("AppticsCrashTracker - Sent crashes have been cleared.")
    } else {
        // The failure counter is bumped for every non-success, before the unknown-host check.
        db.crashDao.updateSyncFailedCounter(processedRows)
        // Only an unknown-host failure also resets the attempts for these rows.
        if (response.statusCode == AppticsResponse.StatusCodes.UNKNOWN_HOST) {
            exceptionManager.resetAttemptsCrashes(processedRows)
        }
        DebugLogger.debug("AppticsCrashTracker - Sync failed counter called. Crash process rows: $processedRows")
    }
}
