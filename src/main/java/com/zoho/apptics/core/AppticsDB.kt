/*
 * Brings the SDK's SQLite schema from version 1 up to version 10 through one Room Migration per
 * step, and declares the abstract Room database that exposes a DAO for each stored record type.
 * Each step runs raw SQL against the database it is given. Most steps add columns with ALTER
 * TABLE. Where a column cannot simply be added, the step rebuilds the table by renaming it,
 * creating the new shape and copying rows across. When the steps are registered with a builder,
 * Room runs them in order from the stored version, so a step may rely on the columns and tables
 * that earlier steps created.
 */
package com.zoho.apptics.core

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomDatabase
import androidx.room.migration.Migration as AutoMigrationStep
import com.zoho.apptics.core.device.DeviceDao
import com.zoho.apptics.core.engage.EngagementDao
import com.zoho.apptics.core.exceptions.ANRDao
import com.zoho.apptics.core.exceptions.CrashDao
import com.zoho.apptics.core.exceptions.NonFatalDao
import com.zoho.apptics.core.feedback.AttachmentDao
import com.zoho.apptics.core.feedback.FeedbackDao
import com.zoho.apptics.core.jwt.JwtDao
import com.zoho.apptics.core.user.UserDao
import com.zoho.apptics.pns.PNStatsDao

internal val MIGRATION_1_2 = object :AutoMigrationStep(1,2){
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite only accepts a NOT NULL added column when it has a default, so every existing
        // user row gets fromOldSDK = 0.
        database.execSQL("ALTER TABLE AppticsUserInfo ADD COLUMN fromOldSDK INTEGER NOT NULL DEFAULT 0")
    }
}

internal val MIGRATION_2_3 = object :AutoMigrationStep(2,3){
    override fun migrate(database: SupportSQLiteDatabase) {
        // The same sessionStartTime column is added to all three tables, and existing rows get 0.
        database.execSQL("ALTER TABLE EngagementStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE CrashStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE NonFatalStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0")
    }
}

internal val MIGRATION_3_4 = object :AutoMigrationStep(3,4){
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows get the empty string for both ids. In the 6→7 step, the unique index on
        // (userId, orgId) then treats every pre-version-4 row for the same userId as one key.
        database.execSQL("ALTER TABLE AppticsUserInfo ADD COLUMN orgId TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE AppticsUserInfo ADD COLUMN appticsOrgId TEXT NOT NULL DEFAULT ''")
    }
}

internal val MIGRATION_4_5 = object :AutoMigrationStep(4,5){
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE CrashStats ADD COLUMN isJsCrash INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE NonFatalStats ADD COLUMN isJsException INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Both stats tables are rebuilt rather than altered. The new CrashStats has no isJsCrash column
 * and the new NonFatalStats has no isJsException, so the columns added in 4→5 are not carried
 * forward. rowId is copied explicitly, so existing ids, and the AUTOINCREMENT sequence that
 * follows them, are kept. Both renames run before the CREATE statements so the original table
 * names are free. ANRStats is created here with sessionStartTime already included.
 */
internal val MIGRATION_5_6 = object :AutoMigrationStep(5,6){
    override fun migrate(database: SupportSQLiteDatabase) {

        // Original CrashStats Table,
        // Temporarily renamed, to create new table with same name with new column
        // data members.
        database.execSQL("ALTER TABLE CrashStats RENAME TO temp_CrashStats")

        // Original NonFatalStats Table,
        // Temporarily renamed, to create new table with same name with new column
        // data members.
        database.execSQL("ALTER TABLE NonFatalStats RENAME TO temp_NonFatalStats")


        // CrashStats Table with new column added
        database.execSQL("CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)")

        // NonFatalStats Table with new column added
        database.execSQL("CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)")

        // Existing data copied from older CrashStats table to new CrashStats table
        database.execSQL("INSERT INTO `CrashStats` (`deviceRowId`, `userRowId`, `rowId`, `crashJson`, `syncFailedCounter`, `sessionStartTime`) SELECT `deviceRowId`, `userRowId`, `rowId`, `crashJson`, `syncFailedCounter`, `sessionStartTime` FROM temp_CrashStats")

        // Existing data copied from older NonFatalStats table to new NonFatalStats table
        database.execSQL("INSERT INTO `NonFatalStats`(`deviceRowId`,`userRowId`,`sessionId`,`rowId`, `nonFatalJson`, `syncFailedCounter`, `sessionStartTime`) SELECT `deviceRowId`,`userRowId`,`sessionId`, `rowId`, `nonFatalJson`, `syncFailedCounter`,`sessionStartTime` FROM temp_NonFatalStats")

        // Temporary CrashStats table is dropped now.
        database.execSQL("DROP TABLE temp_CrashStats")

        // Temporary NonFatalsStats table is also dropped now.
        database.execSQL("DROP TABLE temp_NonFatalStats")

        // Anr Db support added
        database.execSQL("CREATE TABLE IF NOT EXISTS `ANRStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anrJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)")
    }
}

internal val MIGRATION_6_7 = object :AutoMigrationStep(6,7){
    override fun migrate(database: SupportSQLiteDatabase) {
        // PNStats is new at version 7, so it is created without any copy step.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PNStats` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceRowId` INTEGER NOT NULL, `isAnon` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")

        // Step 1: Backup the old table
        database.execSQL("ALTER TABLE AppticsUserInfo RENAME TO temp_AppticsUserInfo")

        // Step 2: Create new table in the current schema
        database.execSQL("CREATE TABLE IF NOT EXISTS `AppticsUserInfo` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `appticsUserId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `appticsOrgId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL, `isCustomerTracked` INTEGER NOT NULL)")
        // The unique index is created before the copy, so INSERT OR IGNORE drops later rows that
        // share a (userId, orgId). For example, two old rows with userId "u1" and orgId "" become
        // one row. If the index were created after the copy, creating it over duplicates would
        // fail. Every copied row gets isCustomerTracked = 1 because the old table has no such
        // column.
        database.execSQL("CREATE UNIQUE INDEX index_AppticsUserInfo_userId_orgId ON `AppticsUserInfo` (`userId`, `orgId`)")
        // Step 3: Copy data from old table to new table
        database.execSQL("INSERT OR IGNORE INTO `AppticsUserInfo` (`rowId`, `userId`, `appVersionId`, `isCurrent`, `appticsUserId`, `orgId`, `appticsOrgId`, `fromOldSDK`, `isCustomerTracked`) SELECT `rowId`, `userId`, `appVersionId`, `isCurrent`, `appticsUserId`, `orgId`, `appticsOrgId`, `fromOldSDK`, 1 FROM temp_AppticsUserInfo")

        // Step 4: Drop old table
        database.execSQL("DROP TABLE temp_AppticsUserInfo")
    }

}

internal val MIGRATION_7_8 = object :AutoMigrationStep(7,8){
    override fun migrate(database: SupportSQLiteDatabase) {
        // This column is nullable with no default, so existing rows read NULL until they are
        // written again.
        database.execSQL("ALTER TABLE AppticsUserInfo ADD COLUMN userProperties TEXT")
    }
}

internal val MIGRATION_8_9 = object :AutoMigrationStep(8,9){
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each of the four stats tables gets the same three retry-tracking columns, and every
        // existing row starts at 0 for each of them.
        database.execSQL("ALTER TABLE EngagementStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE EngagementStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE EngagementStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE ANRStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE ANRStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE ANRStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE CrashStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE CrashStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE CrashStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE NonFatalStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE NonFatalStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE NonFatalStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0")
    }
}

internal val MIGRATION_9_10 = object :AutoMigrationStep(9,10){
    override fun migrate(database: SupportSQLiteDatabase) {
        // Step 1: Backup the old table
        database.execSQL("DROP INDEX IF EXISTS index_AppticsUserInfo_userId_orgId")
        // SQLite index names are global and stay attached to a renamed table. The index is
        // therefore dropped first. Otherwise temp_AppticsUserInfo would still own
        // index_AppticsUserInfo_userId_orgId, and creating that index on the new table would fail.
        database.execSQL("ALTER TABLE AppticsUserInfo RENAME TO temp_AppticsUserInfo")

        // Step 2: Create new table in the current schema
        database.execSQL("CREATE TABLE IF NOT EXISTS `AppticsUserInfo` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `appticsUserId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `appticsOrgId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL, `isCustomerTracked` INTEGER NOT NULL, `userProperties` TEXT)")
        // As in 6→7, duplicate (userId, orgId) rows collapse to one during the copy.
        // isCustomerTracked and userProperties are copied as is.
        database.execSQL("CREATE UNIQUE INDEX index_AppticsUserInfo_userId_orgId ON `AppticsUserInfo` (`userId`, `orgId`)")
        // Step 3: Copy data from old table to new table
        database.execSQL("INSERT OR IGNORE INTO `AppticsUserInfo` (`rowId`, `userId`, `appVersionId`, `isCurrent`, `appticsUserId`, `orgId`, `appticsOrgId`, `fromOldSDK`, `isCustomerTracked`, `userProperties`) SELECT `rowId`, `userId`, `appVersionId`, `isCurrent`, `appticsUserId`, `orgId`, `appticsOrgId`, `fromOldSDK`, `isCustomerTracked`, `userProperties` FROM temp_AppticsUserInfo")

        // Step 4: Drop old table
        database.execSQL("DROP TABLE temp_AppticsUserInfo")
    }
}

/** The SDK's Room database (version 10); AppticsDB_Impl is its generated implementation. */
abstract class AppticsDB : RoomDatabase() {
    /**
     * Room's generated subclass supplies each of these abstract DAO properties, and all of them
     * work against this one database instance.
     */
    abstract val deviceDao: DeviceDao
    abstract val userDao: UserDao
    abstract val jwtDao: JwtDao
    abstract val engagementDao: EngagementDao
    abstract val nonFatalDao: NonFatalDao
    abstract val crashDao: CrashDao
    abstract val feedbackDao: FeedbackDao
    abstract val attachmentDao: AttachmentDao
    abstract val aNRDao: ANRDao
    abstract val pNStatsDao: PNStatsDao
}
