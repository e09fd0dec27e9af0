/*
 * Converts stored team rows; a missing database or dao passes an empty list.
 */
package com.zoho.work.drive.kit.core.data.db

internal suspend fun getEnterpriseTeamsList() =
    DbHandler.getEnterpriseTeamsDtoList(DbHandler.workDriveDataBase?.teamDao()?.getTeamList().orEmpty())
