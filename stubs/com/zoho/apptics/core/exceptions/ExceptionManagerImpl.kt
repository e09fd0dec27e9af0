package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

/**
 * Stand-in (analytics SDK core, outside code): the part of the crash and non-fatal sync that the
 * sync steps call back into: the kinds of stored exceptions, and giving rows back another attempt
 * when the server could not be reached.
 */
class ExceptionManagerImpl(private val db: AppticsDB) {

    enum class ExceptionType {
        CRASH, NONFATAL, ANR
    }

    suspend fun resetAttemptsCrashes(rowIds: List<Int>) {
        db.crashDao.resetAttempt(rowIds, System.currentTimeMillis())
    }

    suspend fun resetAttemptsNonFatals(rowIds: List<Int>) {
        db.nonFatalDao.resetAttempt(rowIds, System.currentTimeMillis())
    }
}
