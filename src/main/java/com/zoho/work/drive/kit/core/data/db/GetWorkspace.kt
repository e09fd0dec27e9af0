/*
 * Loads a stored workspace by id and converts it; null if the database, dao or row is missing.
 */
package com.zoho.work.drive.kit.core.data.db

import com.zoho.teamdrive.sdk.model.Workspace

internal suspend fun getWorkspace(workspaceId: String): Workspace? =
    DbHandler.workDriveDataBase?.workSpaceDao()?.getWorkSpaceFromWorkspaceId(workspaceId)?.run {
        DbHandler.getWorkspaceFromDto(this)
    }
