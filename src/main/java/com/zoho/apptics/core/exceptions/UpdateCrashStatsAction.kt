package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

/**
 * update the crash details in DB
 *
 * @param db [AppticsDB] instance
 * @param crashes list of [CrashStats] to be updated
 */
internal suspend fun updateCrashStatsAction(db: AppticsDB, crashes: List<CrashStats>) {
    // Every item in the list goes to the DAO as given; nothing is filtered or checked here.
    db.crashDao.updateAll(crashes)
}
