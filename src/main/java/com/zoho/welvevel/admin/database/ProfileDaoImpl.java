/*
 * Implements every ProfileDao method directly on Room's low-level statements for a Profile table
 * with the columns app_id and profiles. Writes bind Profile fields into prepared statements inside
 * a transaction, and reads walk a cursor and rebuild Profile objects. The profiles field passes
 * through DataConverter in both directions. Each pooled statement or query is acquired before use
 * and released in a finally block.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each write runs inside its own transaction; each read takes a pooled RoomSQLiteQuery and returns
 * it when done.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDaoImpl implements ProfileDao {
    // Database that all statements here run on and whose transactions they use.
    private final RoomDatabase __db;

    // REPLACE adapter, used by insert.
    private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

    // ABORT adapter, used by insertAll.
    private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile_1;

    // Deletes by app_id only; the profiles value of the argument is not used.
    private final EntityDeletionOrUpdateAdapter<Profile> __deletionAdapterOfProfile;

    // Compiled once and reused for every deleteAll call through acquire and release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Converts the profiles list to one string column and back, for both the write adapters and
    // the read methods.
    private final DataConverter __dataConverter = new DataConverter();

    public ProfileDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
            @Override
            public String createQuery() {
                // If app_id already exists the old row is removed and the new values are written.
                return "INSERT OR REPLACE INTO `Profile` (`app_id`,`profiles`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Profile value) {
                // A null app id is bound as SQL NULL, since bindString does not take null.
                if (value.getAppId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAppId());
                }
                // The profiles list becomes one string through DataConverter; a null result is
                // stored as NULL.
                final String _tmp = __dataConverter.fromProfiles(value.getProfiles());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
        this.__insertionAdapterOfProfile_1 = new EntityInsertionAdapter<Profile>(__db) {
            @Override
            public String createQuery() {
                // If app_id already exists the statement fails with a constraint error instead of
                // replacing.
                return "INSERT OR ABORT INTO `Profile` (`app_id`,`profiles`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Profile value) {
                if (value.getAppId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAppId());
                }
                final String _tmp = __dataConverter.fromProfiles(value.getProfiles());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
        this.__deletionAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
            @Override
            public String createQuery() {
                // Matches on the key column alone.
                return "DELETE FROM `Profile` WHERE `app_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Profile value) {
                if (value.getAppId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAppId());
                }
            }
        };
        // The DELETE is compiled once and shared instead of being rebuilt on each call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM Profile";
                return _query;
            }
        };
    }

    // Returns an empty list: the one converter is created in the field above, so Room has no
    // converter instances to supply from outside.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void insertAll(final List<Profile> profiles) {
        // Throws if this thread is inside a suspending transaction, where blocking calls like this
        // one are not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every row is inserted in the same transaction. For example, with three profiles
            // where the second repeats a stored app_id, ABORT throws, setTransactionSuccessful is
            // skipped, and the first row is rolled back too.
            __insertionAdapterOfProfile_1.insert(profiles);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so a failed insert still closes the transaction, and
            // without the success flag it rolls back.
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final Profile profile) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfProfile.insert(profile);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Profile profile) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the count of rows deleted, which is ignored, so deleting a profile
            // that is not stored does nothing and raises no error.
            __deletionAdapterOfProfile.handle(profile);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and given back in finally after
        // endTransaction, so it returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Profile> getAll() {
        final String _sql = "SELECT * FROM Profile";
        // Pooled query with zero bound arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once before the loop; a missing column throws instead
            // of reading wrong data.
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
            final int _cursorIndexOfProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "profiles");
            // The list is sized to the cursor's row count before it is filled.
            final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Profile _item;
                _item = new Profile();
                final String _tmpAppId;
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _tmpAppId = null;
                } else {
                    _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                }
                _item.setAppId(_tmpAppId);
                final String _tmp;
                // A NULL profiles column is passed to toProfiles as null, and what comes back is
                // up to DataConverter.
                if (_cursor.isNull(_cursorIndexOfProfiles)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfProfiles);
                }
                _item.setProfiles(__dataConverter.toProfiles(_tmp));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Profile getProfile(final String id) {
        final String _sql = "SELECT * FROM Profile WHERE app_id = ?";
        // One argument slot, for the app id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL, and app_id = NULL is never true, so a null id always gives a
        // null result.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
            final int _cursorIndexOfProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "profiles");
            final Profile _result;
            // Only the first matching row is mapped; with no match the result is null.
            if (_cursor.moveToFirst()) {
                _result = new Profile();
                final String _tmpAppId;
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _tmpAppId = null;
                } else {
                    _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                }
                _result.setAppId(_tmpAppId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfProfiles)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfProfiles);
                }
                _result.setProfiles(__dataConverter.toProfiles(_tmp));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
