/*
 * Declares the Room database that caches file id entries, licenses, organizations, private spaces,
 * teams, users and workspaces, and holds one shared instance of it. getDatabase returns null until
 * init has built that instance. With encryption on, init first passes the database file path to
 * the encryptDatabase callback, then opens Room through the factory that decryptDatabase returns.
 * Once an instance exists, further init calls change nothing.
 */
package com.zoho.work.drive.kit.core.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.zoho.work.drive.kit.core.data.db.dao.FileIdEntryDao
import com.zoho.work.drive.kit.core.data.db.dao.LicenseDao
import com.zoho.work.drive.kit.core.data.db.dao.OrganizationDao
import com.zoho.work.drive.kit.core.data.db.dao.PrivateSpaceDao
import com.zoho.work.drive.kit.core.data.db.dao.TeamDao
import com.zoho.work.drive.kit.core.data.db.dao.UserDao
import com.zoho.work.drive.kit.core.data.db.dao.WorkSpaceDao
import com.zoho.work.drive.kit.core.data.db.dto.FileIdEntry
import com.zoho.work.drive.kit.core.data.db.dto.LicenseDto
import com.zoho.work.drive.kit.core.data.db.dto.OrganizationDto
import com.zoho.work.drive.kit.core.data.db.dto.PrivateSpaceDto
import com.zoho.work.drive.kit.core.data.db.dto.TeamDto
import com.zoho.work.drive.kit.core.data.db.dto.UserDto
import com.zoho.work.drive.kit.core.data.db.dto.WorkspaceDto
import com.zoho.work.drive.kit.core.utils.Logger

@TypeConverters
@Database(
    entities = [FileIdEntry::class, LicenseDto::class, OrganizationDto::class, PrivateSpaceDto::class, TeamDto::class, UserDto::class, WorkspaceDto::class],
    version = 1
)
abstract class WorkDriveDataBase : RoomDatabase() {

    abstract fun licenseDao(): LicenseDao?

    abstract fun userDao(): UserDao?

    abstract fun fileIdEntryDao(): FileIdEntryDao?

    abstract fun organizationDao(): OrganizationDao?

    abstract fun privateSpaceDao(): PrivateSpaceDao?

    abstract fun teamDao(): TeamDao?

    abstract fun workSpaceDao(): WorkSpaceDao?

    companion object {
        // Volatile makes the instance written inside the lock visible to threads that read it in
        // getDatabase or in the unlocked check in init.
        @Volatile
        private var INSTANCE: WorkDriveDataBase? = null

        /**
         * Returns the loaded Room database instance.
         *
         * @return [WorkDriveDataBase] if it is loaded; otherwise `null`.
         */
        fun getDatabase(): WorkDriveDataBase? {
            return INSTANCE
        }

        /**
         * Build [WorkDriveDataBase] if it is not loaded yet.
         */
        fun init(
            context: Context,
            isEncrypted: Boolean,
            encryptDatabase: (path: String) -> Unit,
            decryptDatabase: () -> SupportSQLiteOpenHelper.Factory?
        ) {
            // Double-checked locking: this unlocked check skips the lock once the database is
            // built.
            if (INSTANCE == null) {
                synchronized(WorkDriveDataBase::class.java) {
                    // A thread that waited on the lock while another built the database returns
                    // here, so no second instance is created.
                    if (INSTANCE != null) return
                    // Encrypt the database file when encryption is enabled
                    if (isEncrypted) {
                        // If the encryption callback throws, the error is only logged and the
                        // build still goes ahead, using the factory from decryptDatabase.
                        try {
                            val dbPath = context.getDatabasePath("wd_files_kit_db").absolutePath
                            encryptDatabase(dbPath)
                        } catch (exception: Exception) {
                            Logger.print(
                                "buildDatabase: Encryption throws",
                                exception,
                                "WorkDriveDataBase"
                            )
                        }
                    }
                    // With encryption off, a null factory leaves Room's default open helper.
                    // allowMainThreadQueries lets DAO calls run on the UI thread, and
                    // multi-instance invalidation shares table changes between instances opened on
                    // this file.
                    INSTANCE = Room.databaseBuilder(
                        context,
                        WorkDriveDataBase::class.java,
                        "wd_files_kit_db"
                    ).allowMainThreadQueries()
                        .openHelperFactory(if (isEncrypted) decryptDatabase() else null)
                        .enableMultiInstanceInvalidation().build()
                }
            }
        }
    }
}
