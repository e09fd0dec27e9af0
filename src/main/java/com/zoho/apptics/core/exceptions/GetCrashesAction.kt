package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

/**
 * get the crashes by row Ids
 *
 * @param db [AppticsDB] instance
 * @param rowIds row Ids of the crashes to be fetched
 * @return list of [CrashStats] for the given rows
 */
internal suspend fun getCrashesAction(db: AppticsDB, rowIds: ArrayList<Int>): List<CrashStats> {
    // Row ids pass to the DAO unchanged, without deduplication or range checks.
    return db.crashDao.getCrashes(rowIds)
}
