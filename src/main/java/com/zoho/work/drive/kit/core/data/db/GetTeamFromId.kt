/*
 * Returns the stored team for an id, or null when the id, database or row is missing.
 */
package com.zoho.work.drive.kit.core.data.db

import com.zoho.teamdrive.sdk.model.Team

internal suspend fun getTeamFromId(id: String?): Team? =
    id?.let { DbHandler.workDriveDataBase?.teamDao()?.getTeamFromId(it) }
        ?.run {
            DbHandler.getTeamFromDto(this)
        }
