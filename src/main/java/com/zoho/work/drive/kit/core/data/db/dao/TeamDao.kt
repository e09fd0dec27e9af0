/*
 * Room access for TEAM_TABLE: list all teams, fetch by ID or by the CURRENT_TEAM flag, set one
 * team's preferred flag, bulk upsert, and clear.
 */
package com.zoho.work.drive.kit.core.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.work.drive.kit.core.data.db.dto.TeamDto

@Dao
interface TeamDao {
    @Query("SELECT * FROM TEAM_TABLE")
    fun getTeamList(): List<TeamDto>

    @Query("SELECT * FROM TEAM_TABLE WHERE TEAM_ID = :id")
    fun getTeamFromId(id: String): TeamDto

    /**
     * Changes only the row with this team ID; other teams keep whatever IS_PREVIOUS_PREFERRED
     * value they already hold.
     */
    @Query("UPDATE TEAM_TABLE SET IS_PREVIOUS_PREFERRED = :isPreferred WHERE TEAM_ID = :teamId")
    fun setPreferredTeam(
        teamId: String,
        isPreferred: Boolean
    )

    /**
     * REPLACE overwrites any stored team with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTeamList(teamDTOList: MutableList<TeamDto>)


    @Query("DELETE FROM TEAM_TABLE")
    fun clearAllTeams()

    /**
     * Selects the row with CURRENT_TEAM set to 1; Room returns the first match if more than one
     * row has it.
     */
    @Query("SELECT * FROM TEAM_TABLE WHERE CURRENT_TEAM=1")
    fun getCurrentTeam(): TeamDto
}
