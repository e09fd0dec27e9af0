/*
 * Same lookup and conversion as getWorkspace: finds the stored workspace row by id, yielding null
 * when the database, dao or row is absent.
 */
package com.zoho.work.drive.kit.core.data.db

import com.zoho.teamdrive.sdk.model.Workspace

internal suspend fun getWorkspaceObjectFromWorkspaceId(workspaceId: String): Workspace? =
    DbHandler.workDriveDataBase?.workSpaceDao()
        ?.getWorkSpaceFromWorkspaceId(workspaceId)?.run {
            DbHandler.getWorkspaceFromDto(this)
        }
