/*
 * Converts an org's non-null stored folder rows; passes null when no database is set.
 */
package com.zoho.work.drive.kit.core.data.db

internal suspend fun getOrgFoldersList(orgID: String) =
    DbHandler.getWorkspaceList(DbHandler.workDriveDataBase?.workSpaceDao()?.getOrgFoldersList(orgID)?.filterNotNull())
