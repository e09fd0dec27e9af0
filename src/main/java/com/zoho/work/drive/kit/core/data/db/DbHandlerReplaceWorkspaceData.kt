package com.zoho.work.drive.kit.core.data.db

import com.zoho.teamdrive.sdk.model.Workspace
import com.zoho.work.drive.kit.core.data.db.dto.WorkspaceDto
import com.zoho.work.drive.kit.core.utils.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * Replace workspace data in the database transactionally
 * This method clears existing workspace data for a specific parent ID and inserts new data atomically
 */
internal suspend fun CoroutineScope.replaceWorkspaceData(parentID: String, workspaces: List<Workspace>): Result<Unit?> {
    return runCatching {
        Logger.print("Replacing workspace data transactionally", this::class.java.simpleName)

        // Only rows under this parentID are deleted, so workspaces cached for other parents stay.
        // An empty list leaves this parent with no rows.
        DbHandler.workDriveDataBase?.runInTransaction {
            // Clear existing workspace data for this parent
            DbHandler.workDriveDataBase?.workSpaceDao()?.deleteWorkspacesByParentId(parentID)

            // Insert new workspace data
            val workspaceDtoList = DbHandler.convertListObjectToListObject<Workspace, WorkspaceDto>(workspaces, WorkspaceDtoListTypeToken().type)
            DbHandler.workDriveDataBase?.workSpaceDao()?.insertWorkSpaceList(workspaceDtoList)

            Logger.print("Workspace data replaced successfully: ${workspaces.size} items for parent $parentID", this::class.java.simpleName)
        }
    }.onFailure { exception ->
        Logger.print("Failed to replace workspace data: ${exception.message}", this::class.java.simpleName)
    }
}
