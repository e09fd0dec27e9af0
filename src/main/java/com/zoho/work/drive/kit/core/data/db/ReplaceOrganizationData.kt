/*
 * Replaces every stored organization with a new list. Inside one transaction the table is cleared,
 * then the list is converted to DTOs through the list token and inserted in one call. Failures are
 * caught by runCatching, logged under the scope's class name, and returned as a failed Result.
 */
package com.zoho.work.drive.kit.core.data.db

import com.zoho.teamdrive.sdk.model.Organization
import com.zoho.work.drive.kit.core.data.db.dto.OrganizationDto
import com.zoho.work.drive.kit.core.utils.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces all existing organization data with new organization list in a transaction
 */
suspend fun replaceOrganizationData(
    organizations: List<Organization>?, 
    scope: CoroutineScope
): Result<Unit?> {
    return runCatching {
        Logger.print(
            "Replacing organization data transactionally",
            scope.javaClass.simpleName
        )
        
        // Clearing before inserting, within the same transaction, keeps stale organizations from
        // mixing with the new list.
        DbHandler.workDriveDataBase?.runInTransaction {
            // Clear all existing organizations
            DbHandler.workDriveDataBase?.organizationDao()?.clearAllOrganizations()
            
            // Insert new organizations
            val organizationList: List<OrganizationDto> = DbHandler.convertListObjectToListObject(
                organizations, OrganizationDtoListToken().type
            )
            DbHandler.workDriveDataBase?.organizationDao()?.insertAllOrgList(organizationList)
            
            // A null input list is logged with its size shown as null.
            Logger.print(
                "Organization data replaced successfully: ${organizations?.size} items",
                scope.javaClass.simpleName
            )
        }
    }.onFailure { exception ->
        Logger.print(
            "Failed to replace organization data: ${exception.message}",
            scope.javaClass.simpleName
        )
    }
}
