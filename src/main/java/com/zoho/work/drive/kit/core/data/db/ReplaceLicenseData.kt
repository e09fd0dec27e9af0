/*
 * Swaps the stored license for a new one. Old rows are cleared and the converted license is
 * inserted inside one transaction. Any exception is caught into the returned Result and logged.
 */
package com.zoho.work.drive.kit.core.data.db

import com.zoho.teamdrive.sdk.model.License
import com.zoho.work.drive.kit.core.data.db.dto.LicenseDto
import com.zoho.work.drive.kit.core.utils.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces all existing license data with new license data in a transaction
 */
suspend fun replaceLicenseData(license: License, scope: CoroutineScope): Result<Unit?> {
    // The scope is used only for its class name as a log tag.
    return runCatching {
        Logger.print(
            "Replacing license data transactionally",
            scope.javaClass.simpleName
        )
        
        // A null database skips the whole block and yields a success holding null, so a success
        // does not prove a write happened.
        DbHandler.workDriveDataBase?.runInTransaction {
            // Clear all existing licenses
            DbHandler.workDriveDataBase?.licenseDao()?.clearAllLicenses()
            
            // Insert new license
            val licenseDto = DbHandler.convertObjectToObject(license, LicenseDto::class.java)
            DbHandler.workDriveDataBase?.licenseDao()?.insertLicense(licenseDto)
            
            Logger.print(
                "License data replaced successfully",
                scope.javaClass.simpleName
            )
        }
    }.onFailure { exception ->
        Logger.print(
            "Failed to replace license data: ${exception.message}",
            scope.javaClass.simpleName
        )
    }
}
