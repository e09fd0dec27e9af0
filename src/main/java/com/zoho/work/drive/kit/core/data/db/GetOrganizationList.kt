/*
 * Converts stored organization rows into Organization objects using the list type token; passes
 * null when the database is unset.
 */
package com.zoho.work.drive.kit.core.data.db

internal suspend fun getOrganizationList() =
    DbHandler.convertListObjectToListObject<com.zoho.work.drive.kit.core.data.db.dto.OrganizationDto, com.zoho.teamdrive.sdk.model.Organization>(
        DbHandler.workDriveDataBase?.organizationDao()?.getAllOrgList(),
        GetOrganizationListType().type
    )
