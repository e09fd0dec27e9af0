/*
 * Replaces the stored private space with a new one for the given user. The old rows are cleared
 * and the converted DTO is inserted within one transaction. Exceptions become a failed Result and
 * are logged under the scope's class name.
 */
package com.zoho.work.drive.kit.core.data.db

import com.zoho.teamdrive.sdk.model.PrivateSpace
import com.zoho.work.drive.kit.core.data.db.dto.PrivateSpaceDto
import com.zoho.work.drive.kit.core.utils.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces all existing private space data with new private space data in a transaction
 */
suspend fun replacePrivateSpaceData(
    privateSpace: PrivateSpace,
    zuid: String,
    scope: CoroutineScope
): Result<Unit?> {
    return runCatching {
        Logger.print(
            "Replacing private space data transactionally",
            scope.javaClass.simpleName
        )
        
        // When the database is null nothing runs, and the Result is a success holding null.
        DbHandler.workDriveDataBase?.runInTransaction {
            // Clear all existing private spaces
            DbHandler.workDriveDataBase?.privateSpaceDao()?.clearAllPrivateSpaces()
            
            // Insert new private space
            val privateSpaceDto = DbHandler.convertObjectToObject(
                privateSpace, PrivateSpaceDto::class.java
            )
            // The zuid is set after conversion, so the stored row carries the caller's user id
            // whatever the source object held.
            privateSpaceDto.zuid = zuid
            DbHandler.workDriveDataBase?.privateSpaceDao()?.insertPrivateSpace(privateSpaceDto)
            
            Logger.print(
                "Private space data replaced successfully for user $zuid",
                scope.javaClass.simpleName
            )
        }
    }.onFailure { exception ->
        Logger.print(
            "Failed to replace private space data: ${exception.message}",
            scope.javaClass.simpleName
        )
    }
}
