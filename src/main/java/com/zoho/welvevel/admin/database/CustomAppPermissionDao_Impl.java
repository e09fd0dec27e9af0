/*
 * Implements CustomAppPermissionDao on Room, keeping one CustomAppPermissionTable per orgId row
 * with its appMemberResponse stored as a string made by the shared DataConverter. Writes go
 * through an insertion adapter or a reusable delete-all statement, each run inside a transaction.
 * The single reader rebuilds the object from the first matching row.
 */
package com.zoho.welvevel.admin.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.CustomAppPermissionTable;

@SuppressWarnings("unchecked")
public final class CustomAppPermissionDao_Impl implements CustomAppPermissionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CustomAppPermissionTable> __insertionAdapterOfCustomAppPermissionTable;

    private final DataConverter __dataConverter = new DataConverter();

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CustomAppPermissionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Uses OR REPLACE, so inserting a row that conflicts with an existing one removes the old
        // row and writes the new one instead of failing.
        this.__insertionAdapterOfCustomAppPermissionTable = new EntityInsertionAdapter<CustomAppPermissionTable>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CustomAppPermissionTable` (`orgId`,`appMemberResponse`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomAppPermissionTable value) {
                if (value.orgId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.orgId);
                }
                final String _tmp;
                // The response is serialized to a string; a null result is stored as NULL in the
                // second column.
                _tmp = __dataConverter.fromCustomAppPermissionResponse(value.appMemberResponse);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CustomAppPermissionTable";
                return _query;
            }
        };
    }

    @Override
    public void insert(final CustomAppPermissionTable customAppPermission) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs in its own transaction, so a failure leaves the table unchanged because
            // setTransactionSuccessful is never reached.
            __insertionAdapterOfCustomAppPermissionTable.insert(customAppPermission);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is released in the finally after the transaction ends, so Room gets
        // it back even if the delete throws.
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
    public CustomAppPermissionTable getCustomAppPermissionTable(String orgId) {
        final String _sql = "SELECT  * FROM CustomAppPermissionTable WHERE orgId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null orgId makes the condition orgId = NULL, which matches no row, so the method then
        // returns null.
        if (orgId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Both column positions are resolved by name before reading, and a missing column
            // throws.
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfAppMemberResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "appMemberResponse");
            final CustomAppPermissionTable _result;
            // Only the first row is read; an empty cursor gives null.
            if (_cursor.moveToFirst()) {
                _result = new CustomAppPermissionTable();
                _result.orgId = _cursor.getString(_cursorIndexOfOrgId);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAppMemberResponse);
                // The stored string is turned back into the response object through the converter.
                _result.appMemberResponse = __dataConverter.toCustomAppMemberResponse(_tmp);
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
