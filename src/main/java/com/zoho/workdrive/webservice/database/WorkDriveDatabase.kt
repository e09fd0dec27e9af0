/*
 * Declares the Room database that caches the SDK's entities, with one abstract accessor per DAO
 * that Room implements at build time. Callers reach it only through getInstance, which lazily
 * builds one shared instance using double-checked locking over a volatile field. Building needs a
 * context from the SDK's context provider, so that provider must be set before the first call.
 * When the crypto handler reports encryption on, the database file is first passed to
 * encryptDatabase and the open helper factory comes from decryptDatabase; otherwise Room's default
 * helper is used.
 */
package com.zoho.workdrive.webservice.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.network2.Logger2
import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.data.model.Workspace
import com.zoho.workdrive.webservice.data.RemoteKeys
import com.zoho.workdrive.webservice.data.model.Label
import com.zoho.workdrive.webservice.data.model.Settings
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.data.model.OfflineInfo
import com.zoho.workdrive.webservice.data.model.Permission
import com.zoho.workdrive.webservice.data.model.ResourceShareInfo
import com.zoho.workdrive.webservice.data.model.ExternalShareLink
import com.zoho.workdrive.webservice.data.model.PreviewInfo
import com.zoho.workdrive.webservice.data.model.Role
import com.zoho.workdrive.webservice.data.model.Notification
import com.zoho.workdrive.webservice.data.model.NotificationEvent
import com.zoho.workdrive.webservice.data.model.Comment
import com.zoho.workdrive.webservice.data.model.FileAnnotation
import com.zoho.workdrive.webservice.data.model.Events
import com.zoho.workdrive.webservice.data.model.DataTemplates
import com.zoho.workdrive.webservice.data.model.GroupMember
import com.zoho.workdrive.webservice.data.model.Contact
import com.zoho.workdrive.webservice.database.dao.CommentDao
import com.zoho.workdrive.webservice.database.dao.ContactSearchDao
import com.zoho.workdrive.webservice.database.dao.DataTemplatesDao
import com.zoho.workdrive.webservice.database.dao.EventsDao
import com.zoho.workdrive.webservice.database.dao.ExternalShareLinkDao
import com.zoho.workdrive.webservice.database.dao.FileAnnotationDao
import com.zoho.workdrive.webservice.database.dao.FileDao
import com.zoho.workdrive.webservice.database.dao.GroupMemberDao
import com.zoho.workdrive.webservice.database.dao.LabelDao
import com.zoho.workdrive.webservice.database.dao.NotificationDao
import com.zoho.workdrive.webservice.database.dao.NotificationEventDao
import com.zoho.workdrive.webservice.database.dao.OfflineDao
import com.zoho.workdrive.webservice.database.dao.PermissionDao2
import com.zoho.workdrive.webservice.database.dao.PreviewInfoDao
import com.zoho.workdrive.webservice.database.dao.RemoteKeysDao
import com.zoho.workdrive.webservice.database.dao.ResourceShareInfoDao
import com.zoho.workdrive.webservice.database.dao.RoleDao
import com.zoho.workdrive.webservice.database.dao.SettingsDao
import com.zoho.workdrive.webservice.database.dao.WorkspaceDao

/**
 * This is schema version 1 with no exported schema file. Every table needs its entity in this
 * list, and changing the version without a migration lets the builder's destructive fallback drop
 * and recreate all tables, losing the cached rows.
 */
@Database(
    entities = [
        Workspace::class,
        Label::class,
        RemoteKeys::class,
        Settings::class,
        FileInfo::class,
        OfflineInfo::class,
        Permission::class,
        ResourceShareInfo::class,
        ExternalShareLink::class,
        PreviewInfo::class,
        Role::class,
        Notification::class,
        NotificationEvent::class,
        Comment::class,
        FileAnnotation::class,
        Events::class,
        DataTemplates::class,
        GroupMember::class,
        Contact::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Registers StringListTypeConverter for all entities and DAOs of this database, so the field types
 * it handles can be stored in columns.
 */
@TypeConverters(StringListTypeConverter::class)
abstract class WorkDriveDatabase : RoomDatabase() {

    /**
     * @return [FileDao]
     */
    abstract fun fileDao(): FileDao

    /**
     * @return [ExternalShareLinkDao]
     */
    abstract fun externalShareLinkDao(): ExternalShareLinkDao

    /**
     * @return [WorkspaceDao]
     */
    abstract fun workspaceDao(): WorkspaceDao

    /**
     * @return [LabelDao]
     */
    abstract fun labelDao(): LabelDao

    /**
     * @return [RemoteKeysDao]
     */
    abstract fun remoteKeysDao(): RemoteKeysDao

    /**
     * @return [SettingsDao]
     */
    abstract fun settingsDao(): SettingsDao

    /**
     * @return [OfflineDao]
     */
    abstract fun offlineDao(): OfflineDao

    /**
     * @return [PermissionDao2]
     */
    abstract fun permissionDao(): PermissionDao2

    /**
     * @return [ResourceShareInfoDao]
     */
    abstract fun resourceShareInfoDao(): ResourceShareInfoDao


    /**
     * @return [PreviewInfoDao]
     */
    abstract fun previewInfoDao(): PreviewInfoDao

    /**
     * @return [RoleDao]
     */
    abstract fun rolesDao(): RoleDao

    /**
     * @return [NotificationDao]
     */
    abstract fun notificationDao(): NotificationDao

    /**
     * @return [NotificationEventDao]
     */
    abstract fun notificationEventDao(): NotificationEventDao

    /**
     * @return [CommentDao]
     */
    abstract fun commentDao(): CommentDao

    /*
     * @return [FileAnnotationDao]
     */
    abstract fun fileAnnotationDao() : FileAnnotationDao

    /**
     * @return [EventsDao]
     */
    abstract fun eventsDao(): EventsDao

    /**
     * @return [GroupMemberDao]
     */
    abstract fun groupMembersDao(): GroupMemberDao

    /**
     * @return [DataTemplatesDao]
     */
    abstract fun dataTemplatesDao(): DataTemplatesDao

    /**
     * @return [ContactSearchDao]
     */
    abstract fun contactDao(): ContactSearchDao


    companion object {
        /**
         * Volatile makes a write from one thread visible to other threads reading outside the
         * lock, which the unsynchronized first check in getInstance relies on.
         */
        @Volatile
        private var instance: WorkDriveDatabase? = null
        /**
         * A private monitor object means no outside code can contend on the lock used to build the
         * instance.
         */
        private val LOCK = Any()

        /**
         * Returns instance of the [WorkDriveDatabase] for performing the db operation
         *
         * @return [WorkDriveDatabase]
         */
        fun getInstance(): WorkDriveDatabase {
            // The fast path returns the existing instance without locking, so only the first
            // callers enter the synchronized block.
            return instance ?: synchronized(LOCK) {
                // This second check inside the lock stops two threads that both saw null from
                // building two databases, and the first builder stores its result through also. If
                // the context provider returns null, IllegalStateException is thrown and instance
                // stays null, so a later call tries again.
                instance ?: buildDatabase(
                    WorkDriveSdk.getContextProvider().getContext()
                        ?: throw IllegalStateException("Context is not provided")
                ).also { instance = it }
            }
        }

        /**
         * Builds the database file work_drive_sdk.db. isDatabaseEncrypted is read twice: once
         * before the encrypt step and again when choosing the open helper factory.
         */
        private fun buildDatabase(context: Context): WorkDriveDatabase {
            val logger = Logger2
            logger.info(msg = "Building database instance", tag = "WorkDriveDatabase")

            // Handle encryption if enabled
            if (WorkDriveSdk.cryptoHandler.isDatabaseEncrypted()) {
                // An exception from encryptDatabase is only logged, and the build still goes on to
                // open the file with the decryptDatabase factory.
                try {
                    logger.info(msg = "Encrypting database", tag = "WorkDriveDatabase")
                    // The path uses the same file name as the Room builder below, resolved to an
                    // absolute path in the app's database directory.
                    WorkDriveSdk.cryptoHandler.encryptDatabase(context.getDatabasePath("work_drive_sdk.db").absolutePath)
                    logger.info(msg = "Database encryption completed", tag = "WorkDriveDatabase")
                } catch (e: Exception) {
                    logger.info(msg = "Database encryption failed: ${e.message}", tag = "WorkDriveDatabase")
                }
            }

            logger.info(msg = "Configuring Room database builder", tag = "WorkDriveDatabase")
            // A null open helper factory makes Room use its default unencrypted helper.
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
            return Room.databaseBuilder(
                context,
                WorkDriveDatabase::class.java,
                "work_drive_sdk.db"
            )
                .fallbackToDestructiveMigration()
                .openHelperFactory(
                    if (WorkDriveSdk.cryptoHandler.isDatabaseEncrypted()) WorkDriveSdk.cryptoHandler.decryptDatabase() else null
                )
                .allowMainThreadQueries()
                .build()
        }
    }
}
