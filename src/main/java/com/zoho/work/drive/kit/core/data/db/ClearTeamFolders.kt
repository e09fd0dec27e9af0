/*
 * Deletes stored workspaces under a team; returns null when no database is set.
 */
package com.zoho.work.drive.kit.core.data.db

internal suspend fun clearTeamFolders(teamId: String) = DbHandler.workDriveDataBase?.workSpaceDao()?.run {
    deleteWorkspacesByParentId(teamId)
}
