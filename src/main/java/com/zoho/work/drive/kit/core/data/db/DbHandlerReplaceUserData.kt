package com.zoho.work.drive.kit.core.data.db

import com.zoho.teamdrive.sdk.model.User
import com.zoho.work.drive.kit.core.data.db.dto.UserDto
import com.zoho.work.drive.kit.core.utils.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * Replace user data in the database transactionally
 * This method clears existing user data and inserts new data atomically
 */
internal suspend fun CoroutineScope.replaceUserData(user: User?): Result<User?> {
    return runCatching {
        Logger.print("Replacing user data transactionally", this::class.java.simpleName)

        // The clear and the insert share one transaction, so a failed insert keeps the old user
        // row.
        DbHandler.workDriveDataBase?.runInTransaction {
            // Clear existing user data
            DbHandler.workDriveDataBase?.userDao()?.clearAllUsers()

            // Insert new user data
            DbHandler.workDriveDataBase?.userDao()?.insertUser(DbHandler.convertObjectToObject(user, UserDto::class.java))

            Logger.print("User data replaced successfully", this::class.java.simpleName)
        }
        // Returns the caller's user object, not a row read back from the table. A null user still
        // clears the table first.
        user
    }.onFailure { exception ->
        Logger.print("Failed to replace user data: ${exception.message}", this::class.java.simpleName)
    }
}
