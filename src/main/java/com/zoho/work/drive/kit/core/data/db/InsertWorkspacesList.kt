/*
 * Converts SDK workspaces into DTOs using the list type token, then inserts them all through one
 * DAO call. The two logged sizes show whether any items were lost during conversion.
 */
package com.zoho.work.drive.kit.core.data.db

import com.zoho.teamdrive.sdk.model.Workspace
import com.zoho.work.drive.kit.core.data.db.dto.WorkspaceDto
import com.zoho.work.drive.kit.core.utils.Logger

suspend fun insertWorkspacesList(workspaceList: List<Workspace>): Unit? {
    Logger.print(
        "-----Check DbHandler insertWorkspacesList:${workspaceList.size}", "", 1
    )
    val workspaceDtoList: List<WorkspaceDto> = DbHandler.convertListObjectToListObject(
        workspaceList, WorkspaceDtoListToken().type
    )
    Logger.print(
        "-----Check DbHandler insertWorkspacesList:${workspaceList.size}:${workspaceDtoList.size}", "", 1
    )
    // Yields null, with nothing inserted, when no database or DAO is set.
    return DbHandler.workDriveDataBase?.workSpaceDao()?.insertWorkSpaceList(workspaceDtoList)
}
