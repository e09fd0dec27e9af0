/*
 * Saves and loads GroupDetailTable rows keyed by zgId in a Room database. Two of the three columns
 * hold objects that DataConverter turns into strings on insert and back into objects on read, so
 * the table itself stores only text. Inserts replace conflicting rows, the lookup returns one row
 * or null, and deleteAll clears the table. Each write runs inside its own transaction.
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

import com.zoho.welvevel.admin.models.GroupDetailTable;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDetailDaoImpl implements GroupDetailDao {
    // The database handle used for every statement, query and transaction in this class.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<GroupDetailTable> __insertionAdapterOfGroupDetailTable;

    // One converter instance serves both the insertion adapter and getGroupDetail. A value stored
    // by fromGroupDetailResponse or fromGroup is read back by toGroupInfoResponse or toGroup.
    private final DataConverter __converter = new DataConverter();

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public GroupDetailDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGroupDetailTable = new EntityInsertionAdapter<GroupDetailTable>(__db) {
            @Override
            public String createQuery() {
                // group is wrapped in backticks because GROUP is an SQL keyword; without the
                // quotes the statement would not parse.
                return "INSERT OR REPLACE INTO `GroupDetailTable` (`zgId`,`groupInfoResponse`,`group`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GroupDetailTable value) {
                // The entity's fields are read directly rather than through getters; a null zgId
                // is bound as NULL.
                if (value.zgId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.zgId);
                }
                final String _tmp;
                // The response object is turned into a string first, and a null result from the
                // converter is bound as SQL NULL.
                _tmp = __converter.fromGroupDetailResponse(value.groupInfoResponse);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __converter.fromGroup(value.group);
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM GroupDetailTable";
                return _query;
            }
        };
    }

    // Inserts or replaces a single row in one transaction, which is rolled back if binding or
    // either converter throws.
    @Override
    public void insert(final GroupDetailTable groupDetailTable) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGroupDetailTable.insert(groupDetailTable);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the row for the given zgId, or null if none exists. A null id binds NULL, which
    // matches no row.
    @Override
    public GroupDetailTable getGroupDetail(final String id) {
        final String _sql = "SELECT * from GroupDetailTable where zgId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfZgId = CursorUtil.getColumnIndexOrThrow(_cursor, "zgId");
            final int _cursorIndexOfGroupInfoResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "groupInfoResponse");
            // Backticks are not needed here because the column is looked up by name in the cursor,
            // not written in SQL.
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final GroupDetailTable _result;
            if(_cursor.moveToFirst()) {
                _result = new GroupDetailTable();
                if (_cursor.isNull(_cursorIndexOfZgId)) {
                    _result.zgId = null;
                } else {
                    _result.zgId = _cursor.getString(_cursorIndexOfZgId);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfGroupInfoResponse)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfGroupInfoResponse);
                }
                // The converter runs even when the column was NULL, so what a stored NULL becomes
                // depends on toGroupInfoResponse.
                _result.groupInfoResponse = __converter.toGroupInfoResponse(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfGroup)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfGroup);
                }
                // Same rule for the group column: toGroup receives the raw string, or null.
                _result.group = __converter.toGroup(_tmp_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Deletes every row in one transaction and releases the shared statement in finally, even if
    // the delete throws.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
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

    // Returns an empty list; the DataConverter field above is created directly by this class.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
