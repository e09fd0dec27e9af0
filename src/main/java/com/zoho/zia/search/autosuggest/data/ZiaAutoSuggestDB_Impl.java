/*
 * Builds and manages the on-device SQLite store for contacts through Room: a `Contact` table plus
 * an FTS4 full-text index over its name and email columns, kept in step by triggers.
 * `createOpenHelper` supplies a `RoomOpenHelper` delegate that creates, drops and validates the
 * schema and passes open, create and destructive-migration events to any registered callbacks.
 * `createInvalidationTracker` ties the FTS table to `Contact`, so observers of contacts hear about
 * writes to either table. Callers reach the data through `contactDAO`, which lazily builds one
 * shared DAO bound to this database.
 */
package com.zoho.zia.search.autosuggest.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database whose schema strings, the hash in `room_master_table` and the validation
 * tables below must all describe the same schema.
 */
@SuppressWarnings("unchecked")
public final class ZiaAutoSuggestDB_Impl extends ZiaAutoSuggestDB {

    /**
     * Volatile so that a DAO published inside the synchronized block in `contactDAO` is seen fully
     * built by threads that take the unlocked fast path.
     */
    private volatile ContactDAO _contactDAO;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(1);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Registers `ContactFts` as a shadow of `Contact`, so a change recorded on the FTS table
        // is reported to observers as a change of `Contact`.
        shadowTablesMap.put("ContactFts", "Contact");
        return new InvalidationTracker(this, shadowTablesMap, _viewTables, "Contact","ContactFts");
    }

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The two trailing hash strings are checked by `RoomOpenHelper` against
        // `room_master_table` on open; a mismatch sends the open into migration or validation
        // instead of a plain open.
        final SupportSQLiteOpenHelper.Configuration _helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // `primaryKey` is the only key column and `email` the only other NOT NULL column;
                // every other column may hold null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`email` TEXT NOT NULL, `primaryKey` TEXT NOT NULL, `fullName` TEXT, `nickName` TEXT, `zuid` TEXT, `photoURl` TEXT, `contactType` TEXT, `userZuID` TEXT, `isOrg` INTEGER, PRIMARY KEY(`primaryKey`))");
                // External-content FTS4 table: it stores only the index and reads text from
                // `Contact`, with each FTS `docid` equal to the `rowid` of its `Contact` row.
                _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `ContactFts` USING FTS4(`fullName` TEXT, `nickName` TEXT, `email` TEXT, content=`Contact`)");
                // The BEFORE triggers remove the old index entry while the old row values still
                // exist; the AFTER triggers then index the new values, so an update is a delete
                // followed by an insert in the index.
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ContactFts_BEFORE_UPDATE BEFORE UPDATE ON `Contact` BEGIN DELETE FROM `ContactFts` WHERE `docid`=OLD.`rowid`; END");
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ContactFts_BEFORE_DELETE BEFORE DELETE ON `Contact` BEGIN DELETE FROM `ContactFts` WHERE `docid`=OLD.`rowid`; END");
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ContactFts_AFTER_UPDATE AFTER UPDATE ON `Contact` BEGIN INSERT INTO `ContactFts`(`docid`, `fullName`, `nickName`, `email`) VALUES (NEW.`rowid`, NEW.`fullName`, NEW.`nickName`, NEW.`email`); END");
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ContactFts_AFTER_INSERT AFTER INSERT ON `Contact` BEGIN INSERT INTO `ContactFts`(`docid`, `fullName`, `nickName`, `email`) VALUES (NEW.`rowid`, NEW.`fullName`, NEW.`nickName`, NEW.`email`); END");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must match the identity hash passed to `RoomOpenHelper` below, or the
                // next open treats the stored schema as different.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee92bbf1d7a2c9871a74fe67e072ffa8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Dropping `Contact` also drops the sync triggers defined on it, so no separate
                // trigger cleanup is needed.
                _db.execSQL("DROP TABLE IF EXISTS `Contact`");
                _db.execSQL("DROP TABLE IF EXISTS `ContactFts`");
                // Callbacks hear about a destructive migration only after both tables are gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database must be stored before the invalidation tracker is set up, and both
                // must happen before user callbacks run, so callbacks see a working database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // The sync triggers are removed before migration so that migration statements on
                // `Contact` do not write into `ContactFts` midway through a schema change.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Recreates the same four sync triggers that `createAllTables` defines, restoring
                // index sync after any migration.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ContactFts_BEFORE_UPDATE BEFORE UPDATE ON `Contact` BEGIN DELETE FROM `ContactFts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ContactFts_BEFORE_DELETE BEFORE DELETE ON `Contact` BEGIN DELETE FROM `ContactFts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ContactFts_AFTER_UPDATE AFTER UPDATE ON `Contact` BEGIN INSERT INTO `ContactFts`(`docid`, `fullName`, `nickName`, `email`) VALUES (NEW.`rowid`, NEW.`fullName`, NEW.`nickName`, NEW.`email`); END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ContactFts_AFTER_INSERT AFTER INSERT ON `Contact` BEGIN INSERT INTO `ContactFts`(`docid`, `fullName`, `nickName`, `email`) VALUES (NEW.`rowid`, NEW.`fullName`, NEW.`nickName`, NEW.`email`); END");
            }
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected `Contact` columns: name, SQL type, not-null flag and primary-key
                // position; only `primaryKey` has position 1, and `email` and `primaryKey` are the
                // only not-null entries.
                final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(9);
                _columnsContact.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                _columnsContact.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, 1));
                _columnsContact.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
                _columnsContact.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
                _columnsContact.put("zuid", new TableInfo.Column("zuid", "TEXT", false, 0, null, 1));
                _columnsContact.put("photoURl", new TableInfo.Column("photoURl", "TEXT", false, 0, null, 1));
                _columnsContact.put("contactType", new TableInfo.Column("contactType", "TEXT", false, 0, null, 1));
                _columnsContact.put("userZuID", new TableInfo.Column("userZuID", "TEXT", false, 0, null, 1));
                _columnsContact.put("isOrg", new TableInfo.Column("isOrg", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
                // Reads the live table's schema so it can be compared with the expected one.
                final TableInfo _existingContact = TableInfo.read(_db, "Contact");
                // Any difference fails validation, with both the expected and the found
                // description in the message.
                if (! _infoContact.equals(_existingContact)) {
                    return new RoomOpenHelper.ValidationResult(false, "Contact(com.zoho.zia.search.autosuggest.model.Contact).\n"
                            + " Expected:\n" + _infoContact + "\n"
                            + " Found:\n" + _existingContact);
                }
                final HashSet<String> _columnsContactFts = new HashSet<String>(3);
                _columnsContactFts.add("fullName");
                _columnsContactFts.add("nickName");
                _columnsContactFts.add("email");
                // The FTS comparison covers the column set and the creation SQL, so the `CREATE
                // VIRTUAL TABLE` text here must match the one used in `createAllTables`.
                final androidx.room.util.FtsTableInfo _infoContactFts = new androidx.room.util.FtsTableInfo("ContactFts", _columnsContactFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `ContactFts` USING FTS4(`fullName` TEXT, `nickName` TEXT, `email` TEXT, content=`Contact`)");
                final androidx.room.util.FtsTableInfo _existingContactFts = androidx.room.util.FtsTableInfo.read(_db, "ContactFts");
                if (! _infoContactFts.equals(_existingContactFts)) {
                    return new RoomOpenHelper.ValidationResult(false, "ContactFts(com.zoho.zia.search.autosuggest.model.ContactFts).\n"
                            + " Expected:\n" + _infoContactFts + "\n"
                            + " Found:\n" + _existingContactFts);
                }
                // Validation passes only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ee92bbf1d7a2c9871a74fe67e072ffa8", "4aee79f8753c6a16084196104a1aa6e7")).build();
        // The factory supplied in the Room configuration builds the actual helper from this
        // configuration.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_helperConfig);
        return _helper;
    }

    @NonNull
    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the list is empty.
        List<androidx.room.migration.Migration> autoMigrations = Arrays.asList(new androidx.room.migration.Migration[0]);
        return autoMigrations;
    }

    @Override
    public void clearAllTables() {
        // Clearing runs blocking SQL, so it is refused on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both tables are emptied inside one transaction, so they are cleared together or left
            // unchanged together.
            _db.execSQL("DELETE FROM `Contact`");
            _db.execSQL("DELETE FROM `ContactFts`");
            super.setTransactionSuccessful();
        } finally {
            // After the transaction ends, a full WAL checkpoint and then `VACUUM` reclaim disk
            // space; `VACUUM` runs only when no outer transaction is still open, because SQLite
            // rejects it inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps `ContactDAO` to the converter list that `ContactDAO_Impl.getEmptyList` returns.
        _typeConvertersMap.put(ContactDAO.class, ContactDAO_Impl.getEmptyList());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        // No auto-migration specs are required, so the set is empty.
        return _autoMigrationSpecsSet;
    }

    @Override
    public ContactDAO contactDAO() {
        // Double-checked locking: the unlocked read skips synchronization once the DAO exists, and
        // the second check under the lock stops two threads from each creating one.
        if (_contactDAO != null) {
            return _contactDAO;
        } else {
            synchronized(this) {
            	if (_contactDAO == null) {
                    _contactDAO = new ContactDAO_Impl(this);
                }
                return _contactDAO;
            }
        }
    }
}
