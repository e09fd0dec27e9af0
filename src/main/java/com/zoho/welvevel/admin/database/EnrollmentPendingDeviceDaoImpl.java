/*
 * Persists EnrollmentPendingDevice rows in a Room database and maps them back into objects. Writes
 * go through one insertion adapter and three reusable statements: delete all, delete by invite id,
 * and set access time. Each write runs inside its own transaction, which commits only when
 * setTransactionSuccessful is reached and rolls back otherwise. Reads bind their arguments into a
 * pooled query, open a cursor through DBUtil, resolve column indexes by name and copy each row
 * field by field. Every read closes the cursor and releases the query in a finally block, and
 * every public method first asserts that it is not inside a suspending transaction.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.EnrollmentPendingDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EnrollmentPendingDeviceDaoImpl implements EnrollmentPendingDeviceDao {
    // The database handle shared by the adapter, the shared statements and the queries; every
    // transaction in this class begins and ends on it.
    private final RoomDatabase __db;

    // Builds and binds the INSERT OR REPLACE statement. A row that clashes with an existing row on
    // a unique or primary key replaces it instead of raising a constraint error, so inserting a
    // device again overwrites the stored one.
    private final EntityInsertionAdapter<EnrollmentPendingDevice> __insertionAdapterOfEnrollmentPendingDevice;

    // Handed out by acquire and taken back by release, so repeated deleteAll calls reuse one
    // statement instead of preparing the SQL each time.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Reusable delete keyed on inviteId; its single placeholder is bound again on each
    // deleteInvite call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteInvite;

    // Reusable update with two placeholders: the new access time first and the invite id second.
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserAccessedTimeStamp;

    // Wires the adapter and the three shared statements to the given database; the SQL text of
    // each is supplied through its createQuery override.
    public EnrollmentPendingDeviceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEnrollmentPendingDevice = new EntityInsertionAdapter<EnrollmentPendingDevice>(__db) {
            @Override
            public String createQuery() {
                // The ten column names line up with bind indexes 1 to 10 below, so adding or
                // reordering a column means changing both this list and every index in bind.
                return "INSERT OR REPLACE INTO `EnrollmentPendingDevice` (`inviteId`,`requestedTime`,`isExpired`,`expireIndays`,`firstName`,`lastName`,`primaryEmail`,`userId`,`userType`,`recentAccessTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EnrollmentPendingDevice value) {
                // Each nullable string is bound as SQL NULL when absent; bindString is only
                // reached with a non-null value.
                if (value.getInviteId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getInviteId());
                }
                if (value.getRequestedTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRequestedTime());
                }
                final Integer _tmp;
                // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null
                // stays null. A device whose expiry flag is unset is therefore written as NULL
                // rather than as false.
                _tmp = value.isExpired() == null ? null : ((value.isExpired()) ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                // Bound straight through bindLong with no null branch, unlike the string fields;
                // the read side mirrors this by using getInt into an int.
                stmt.bindLong(4, value.getExpireIndays());
                if (value.getFirstName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLastName());
                }
                if (value.getPrimaryEmail() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPrimaryEmail());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUserId());
                }
                // Handled the same way as expireIndays: always written as a number at index 9.
                stmt.bindLong(9, value.getUserType());
                if (value.getRecentAccessTime() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRecentAccessTime());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                final String _query = "DELETE FROM EnrollmentPendingDevice";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteInvite = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With a NULL argument the comparison inviteId=NULL is never true in SQL, so
                // deleteInvite(null) removes nothing.
                final String _query = "DELETE FROM EnrollmentPendingDevice where inviteId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUserAccessedTimeStamp = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the time and placeholder 2 is the invite id, matching the bind
                // order in updateUserAccessedTimeStamp.
                final String _query = "UPDATE EnrollmentPendingDevice SET recentAccessTime=? WHERE inviteId= ?";
                return _query;
            }
        };
    }

    // Inserts or replaces one device inside its own transaction. If binding or executing throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    @Override
    public void insert(final EnrollmentPendingDevice enrollmentPendingDevice) {
        // Throws if the caller is already inside a suspending transaction; every method in this
        // class starts with this check.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEnrollmentPendingDevice.insert(enrollmentPendingDevice);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Writes the whole list in one transaction, so either every element is stored or, if one
    // fails, none are. An empty list commits a transaction that changes nothing.
    @Override
    public void insert(final List<EnrollmentPendingDevice> enrollmentPendingDevice) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEnrollmentPendingDevice.insert(enrollmentPendingDevice);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every row. The statement is acquired before the transaction starts and released in
    // finally after it ends, so it goes back to the shared slot even when the delete throws.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete reports how many rows were affected, but this method discards
            // the count and returns nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Deletes the rows whose inviteId equals the argument. An id that matches nothing leaves the
    // table unchanged and raises no error.
    @Override
    public void deleteInvite(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvite.acquire();
        // The argument is bound on the acquired statement before beginTransaction; the only
        // placeholder is index 1.
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released on every path, success or failure, so the next caller can acquire the
            // statement again.
            __preparedStmtOfDeleteInvite.release(_stmt);
        }
    }

    // Sets recentAccessTime on the row with the given invite id. The int time is widened to long
    // by bindLong, so 1700 is bound as 1700L. With a null or unknown invite id no row matches, and
    // the transaction still commits with zero rows changed.
    @Override
    public void updateUserAccessedTimeStamp(final int time, final String inviteId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserAccessedTimeStamp.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        if (inviteId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, inviteId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUserAccessedTimeStamp.release(_stmt);
        }
    }

    // Returns every stored device. The query has no ORDER BY, so rows come back in whatever order
    // SQLite yields. An empty table gives an empty list, never null.
    @Override
    public List<EnrollmentPendingDevice> getDevices() {
        final String _sql = "SELECT * FROM EnrollmentPendingDevice";
        // Takes a pooled query object sized for zero arguments; it is handed back with release in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query directly on the database; false and the null signal mean the cursor is
        // neither copied nor cancellable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by column name once, before the loop. getColumnIndexOrThrow
            // throws if a column is absent, so a table missing one of these ten columns fails here
            // rather than partway through a row.
            final int _cursorIndexOfInviteId = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteId");
            final int _cursorIndexOfRequestedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedTime");
            final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
            final int _cursorIndexOfExpireIndays = CursorUtil.getColumnIndexOrThrow(_cursor, "expireIndays");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryEmail");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfRecentAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentAccessTime");
            // Pre-sized to the cursor's row count, so the list does not grow while rows are added.
            final List<EnrollmentPendingDevice> _result = new ArrayList<EnrollmentPendingDevice>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row.
            while(_cursor.moveToNext()) {
                final EnrollmentPendingDevice _item;
                // Fields are filled through setters on a no-argument instance, one column at a
                // time.
                _item = new EnrollmentPendingDevice();
                final String _tmpInviteId;
                if (_cursor.isNull(_cursorIndexOfInviteId)) {
                    _tmpInviteId = null;
                } else {
                    _tmpInviteId = _cursor.getString(_cursorIndexOfInviteId);
                }
                _item.setInviteId(_tmpInviteId);
                final String _tmpRequestedTime;
                if (_cursor.isNull(_cursorIndexOfRequestedTime)) {
                    _tmpRequestedTime = null;
                } else {
                    _tmpRequestedTime = _cursor.getString(_cursorIndexOfRequestedTime);
                }
                _item.setRequestedTime(_tmpRequestedTime);
                final Boolean _tmpIsExpired;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsExpired);
                }
                // Reverses the write mapping: 0 reads as false, any other integer reads as true (2
                // would also give true), and NULL stays null.
                _tmpIsExpired = _tmp == null ? null : _tmp != 0;
                _item.setExpired(_tmpIsExpired);
                final int _tmpExpireIndays;
                // Read with getInt and no isNull check, matching the way the column is written
                // without a null branch.
                _tmpExpireIndays = _cursor.getInt(_cursorIndexOfExpireIndays);
                _item.setExpireIndays(_tmpExpireIndays);
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                _item.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                _item.setLastName(_tmpLastName);
                final String _tmpPrimaryEmail;
                if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
                    _tmpPrimaryEmail = null;
                } else {
                    _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
                }
                _item.setPrimaryEmail(_tmpPrimaryEmail);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final int _tmpUserType;
                _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                _item.setUserType(_tmpUserType);
                final String _tmpRecentAccessTime;
                if (_cursor.isNull(_cursorIndexOfRecentAccessTime)) {
                    _tmpRecentAccessTime = null;
                } else {
                    _tmpRecentAccessTime = _cursor.getString(_cursorIndexOfRecentAccessTime);
                }
                _item.setRecentAccessTime(_tmpRecentAccessTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor before releasing the query, on success and on exception alike.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns at most three devices, highest recentAccessTime first, and returns all of them when
    // fewer are stored. SQLite sorts NULL as the lowest value, so under DESC rows with no access
    // time come last.
    @Override
    public List<EnrollmentPendingDevice> getRecentDevices() {
        // LIMIT 3 caps the result in SQLite itself, so rows beyond the third are never read into
        // memory.
        final String _sql = "SELECT * FROM EnrollmentPendingDevice order by recentAccessTime desc limit 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfInviteId = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteId");
            final int _cursorIndexOfRequestedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedTime");
            final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
            final int _cursorIndexOfExpireIndays = CursorUtil.getColumnIndexOrThrow(_cursor, "expireIndays");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryEmail");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfRecentAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentAccessTime");
            // Capacity comes from the limited result, so it is at most three.
            final List<EnrollmentPendingDevice> _result = new ArrayList<EnrollmentPendingDevice>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final EnrollmentPendingDevice _item;
                _item = new EnrollmentPendingDevice();
                final String _tmpInviteId;
                if (_cursor.isNull(_cursorIndexOfInviteId)) {
                    _tmpInviteId = null;
                } else {
                    _tmpInviteId = _cursor.getString(_cursorIndexOfInviteId);
                }
                _item.setInviteId(_tmpInviteId);
                final String _tmpRequestedTime;
                if (_cursor.isNull(_cursorIndexOfRequestedTime)) {
                    _tmpRequestedTime = null;
                } else {
                    _tmpRequestedTime = _cursor.getString(_cursorIndexOfRequestedTime);
                }
                _item.setRequestedTime(_tmpRequestedTime);
                final Boolean _tmpIsExpired;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsExpired);
                }
                // Same 0, non-zero and NULL mapping as in getDevices.
                _tmpIsExpired = _tmp == null ? null : _tmp != 0;
                _item.setExpired(_tmpIsExpired);
                final int _tmpExpireIndays;
                _tmpExpireIndays = _cursor.getInt(_cursorIndexOfExpireIndays);
                _item.setExpireIndays(_tmpExpireIndays);
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                _item.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                _item.setLastName(_tmpLastName);
                final String _tmpPrimaryEmail;
                if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
                    _tmpPrimaryEmail = null;
                } else {
                    _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
                }
                _item.setPrimaryEmail(_tmpPrimaryEmail);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final int _tmpUserType;
                _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                _item.setUserType(_tmpUserType);
                final String _tmpRecentAccessTime;
                if (_cursor.isNull(_cursorIndexOfRecentAccessTime)) {
                    _tmpRecentAccessTime = null;
                } else {
                    _tmpRecentAccessTime = _cursor.getString(_cursorIndexOfRecentAccessTime);
                }
                _item.setRecentAccessTime(_tmpRecentAccessTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up one device by invite id and returns null when nothing matches.
    @Override
    public EnrollmentPendingDevice getDevice(final String inviteId) {
        final String _sql = "SELECT * FROM EnrollmentPendingDevice where inviteId=?";
        // Pooled query sized for one argument, which is bound just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null invite id is bound as NULL, and inviteId=NULL matches no row, so getDevice(null)
        // returns null.
        if (inviteId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, inviteId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfInviteId = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteId");
            final int _cursorIndexOfRequestedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedTime");
            final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
            final int _cursorIndexOfExpireIndays = CursorUtil.getColumnIndexOrThrow(_cursor, "expireIndays");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryEmail");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfRecentAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentAccessTime");
            final EnrollmentPendingDevice _result;
            // Only the first row is read; if several rows shared an invite id, the others would be
            // ignored.
            if(_cursor.moveToFirst()) {
                _result = new EnrollmentPendingDevice();
                final String _tmpInviteId;
                if (_cursor.isNull(_cursorIndexOfInviteId)) {
                    _tmpInviteId = null;
                } else {
                    _tmpInviteId = _cursor.getString(_cursorIndexOfInviteId);
                }
                _result.setInviteId(_tmpInviteId);
                final String _tmpRequestedTime;
                if (_cursor.isNull(_cursorIndexOfRequestedTime)) {
                    _tmpRequestedTime = null;
                } else {
                    _tmpRequestedTime = _cursor.getString(_cursorIndexOfRequestedTime);
                }
                _result.setRequestedTime(_tmpRequestedTime);
                final Boolean _tmpIsExpired;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsExpired);
                }
                _tmpIsExpired = _tmp == null ? null : _tmp != 0;
                _result.setExpired(_tmpIsExpired);
                final int _tmpExpireIndays;
                _tmpExpireIndays = _cursor.getInt(_cursorIndexOfExpireIndays);
                _result.setExpireIndays(_tmpExpireIndays);
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                _result.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                _result.setLastName(_tmpLastName);
                final String _tmpPrimaryEmail;
                if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
                    _tmpPrimaryEmail = null;
                } else {
                    _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
                }
                _result.setPrimaryEmail(_tmpPrimaryEmail);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final int _tmpUserType;
                _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                _result.setUserType(_tmpUserType);
                final String _tmpRecentAccessTime;
                if (_cursor.isNull(_cursorIndexOfRecentAccessTime)) {
                    _tmpRecentAccessTime = null;
                } else {
                    _tmpRecentAccessTime = _cursor.getString(_cursorIndexOfRecentAccessTime);
                }
                _result.setRecentAccessTime(_tmpRecentAccessTime);
            } else {
                // A missing row yields null rather than an empty object, so callers must check the
                // result before using it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Finds devices whose first or last name matches a LIKE pattern. The same string is bound to
    // both placeholders and no wildcards are added, so the caller has to supply them. For example,
    // "an%" matches names starting with "an", while "an" alone matches only names equal to "an".
    // SQLite LIKE ignores case for ASCII letters by default.
    @Override
    public List<EnrollmentPendingDevice> searchDevice(final String search) {
        final String _sql = "SELECT * FROM EnrollmentPendingDevice where firstName like ? or lastName like ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null search binds NULL to both placeholders; LIKE NULL never evaluates to true, so the
        // result is an empty list.
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        // The second placeholder, for lastName, gets the same value as the first.
        _argIndex = 2;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfInviteId = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteId");
            final int _cursorIndexOfRequestedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedTime");
            final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
            final int _cursorIndexOfExpireIndays = CursorUtil.getColumnIndexOrThrow(_cursor, "expireIndays");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryEmail");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfRecentAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentAccessTime");
            final List<EnrollmentPendingDevice> _result = new ArrayList<EnrollmentPendingDevice>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final EnrollmentPendingDevice _item;
                _item = new EnrollmentPendingDevice();
                final String _tmpInviteId;
                if (_cursor.isNull(_cursorIndexOfInviteId)) {
                    _tmpInviteId = null;
                } else {
                    _tmpInviteId = _cursor.getString(_cursorIndexOfInviteId);
                }
                _item.setInviteId(_tmpInviteId);
                final String _tmpRequestedTime;
                if (_cursor.isNull(_cursorIndexOfRequestedTime)) {
                    _tmpRequestedTime = null;
                } else {
                    _tmpRequestedTime = _cursor.getString(_cursorIndexOfRequestedTime);
                }
                _item.setRequestedTime(_tmpRequestedTime);
                final Boolean _tmpIsExpired;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsExpired);
                }
                _tmpIsExpired = _tmp == null ? null : _tmp != 0;
                _item.setExpired(_tmpIsExpired);
                final int _tmpExpireIndays;
                _tmpExpireIndays = _cursor.getInt(_cursorIndexOfExpireIndays);
                _item.setExpireIndays(_tmpExpireIndays);
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                _item.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                _item.setLastName(_tmpLastName);
                final String _tmpPrimaryEmail;
                if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
                    _tmpPrimaryEmail = null;
                } else {
                    _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
                }
                _item.setPrimaryEmail(_tmpPrimaryEmail);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final int _tmpUserType;
                _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                _item.setUserType(_tmpUserType);
                final String _tmpRecentAccessTime;
                if (_cursor.isNull(_cursorIndexOfRecentAccessTime)) {
                    _tmpRecentAccessTime = null;
                } else {
                    _tmpRecentAccessTime = _cursor.getString(_cursorIndexOfRecentAccessTime);
                }
                _item.setRecentAccessTime(_tmpRecentAccessTime);
                _result.add(_item);
            }
            // A row whose first and last names both match appears once, because the two tests are
            // joined with OR in a single WHERE clause.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reports that this DAO needs no type converters by returning an empty, immutable list.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
