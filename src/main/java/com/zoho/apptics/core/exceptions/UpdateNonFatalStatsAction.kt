package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

/**
 * update the non fatal details in DB
 *
 * @param db [AppticsDB] instance
 * @param nonFatals list of [NonFatalStats] to be updated
 */
internal suspend fun updateNonFatalStatsAction(db: AppticsDB, nonFatals: List<NonFatalStats>) {
    // Every item in the list goes to the DAO as given; nothing is filtered or checked here.
    db.nonFatalDao.updateAll(nonFatals)
}
