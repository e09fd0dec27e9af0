package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

/**
 * get non fatals by row Ids
 *
 * @param db [AppticsDB] instance
 * @param rowIds row Ids of the non fatals to be fetched
 * @return list of [NonFatalStats] for the given rows
 */
internal suspend fun getNonFatalsAction(db: AppticsDB, rowIds: ArrayList<Int>): List<NonFatalStats> {
    // Row ids pass to the DAO unchanged, without deduplication or range checks.
    return db.nonFatalDao.getNonFatals(rowIds)
}
