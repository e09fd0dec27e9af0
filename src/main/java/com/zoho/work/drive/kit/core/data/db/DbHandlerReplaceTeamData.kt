package com.zoho.work.drive.kit.core.data.db

import com.google.gson.reflect.TypeToken
import com.zoho.teamdrive.sdk.model.Team
import com.zoho.work.drive.kit.core.data.db.dto.TeamDto
import com.zoho.work.drive.kit.core.utils.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * Replace team data in the database transactionally
 * This method clears existing team data and inserts new data atomically
 */
internal suspend fun CoroutineScope.replaceTeamData(teams: List<Team>): Result<Unit?> {
    return runCatching {
        Logger.print("Replacing team data transactionally", this::class.java.simpleName)

        // When no database is loaded, the block is skipped and the result is still a success, with
        // a null value.
        DbHandler.workDriveDataBase?.runInTransaction {
            // Clear existing team data
            DbHandler.workDriveDataBase?.teamDao()?.clearAllTeams()

            // Insert new team data
            val teamDtoList = DbHandler.convertListObjectToListObject<Team, TeamDto>(teams, object : TypeToken<List<TeamDto>>() {}.type)
            // Clearing and inserting in one transaction means readers never see an empty team
            // table. If the insert throws, the clear is rolled back and runCatching returns the
            // failure.
            DbHandler.workDriveDataBase?.teamDao()?.insertTeamList(teamDtoList.toMutableList())

            Logger.print("Team data replaced successfully: ${teams.size} items", this::class.java.simpleName)
        }
    }.onFailure { exception ->
        Logger.print("Failed to replace team data: ${exception.message}", this::class.java.simpleName)
    }
}
