package com.zoho.work.drive.kit.core.data.db

import androidx.room.RoomDatabase
import com.zoho.work.drive.kit.core.utils.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * Returns null without clearing anything when neither the handler's database nor the shared
 * instance is available.
 */
internal suspend fun clearAllValues(scope: CoroutineScope): Unit? {
    Logger.print(
        "clearAllValues called filesDataBase is Null: ${DbHandler.workDriveDataBase == null}",
        scope.javaClass.simpleName
    )
    // Fall back to the shared database instance when the handler has none yet
    val database: RoomDatabase? = DbHandler.workDriveDataBase ?: WorkDriveDataBase.getDatabase()
    // Room's clearAllTables empties every table but keeps the schema.
    return database?.run {
        clearAllTables()
    }
}
