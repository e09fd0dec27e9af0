/*
 * Saves and loads CustomAppPermissionTable rows that are looked up by orgId, with the
 * appMemberResponse object stored as a string through DataConverter. insert upserts a row inside a
 * transaction, and deleteAll clears the table through a reused statement.
 * getCustomAppPermissionTable reads back the first row that matches an orgId, using the same
 * converter to turn the stored string back into a response.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.CustomAppPermissionTable;

import java.util.Collections;
import java.util.List;

public final class CustomAppPermissionDaoImpl implements CustomAppPermissionDao {
  private final RoomDatabase __db;

  private final DataConverter converter = new DataConverter();

  private final EntityInsertionAdapter<CustomAppPermissionTable> __insertionAdapterOfCustomAppPermissionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CustomAppPermissionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomAppPermissionTable = new EntityInsertionAdapter<CustomAppPermissionTable>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes any row that conflicts on a unique key before inserting, so saving a
        // matching row again overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `CustomAppPermissionTable` (`orgId`,`appMemberResponse`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CustomAppPermissionTable entity) {
        // The entity's fields are read directly, not through getters.
        if (entity.orgId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.orgId);
        }
        final String _tmp;
        // The response object is turned into a string by the converter; a null result is stored as
        // SQL NULL.
        _tmp = converter.fromAppMemberResponse(entity.appMemberResponse);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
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
      // Commits only if the insert returns normally; a failure leaves the table unchanged.
      __insertionAdapterOfCustomAppPermissionTable.insert(customAppPermission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally, so the
    // statement is returned on both success and failure.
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
  public CustomAppPermissionTable getCustomAppPermissionTable(final String orgId) {
    final String _sql = "SELECT  * FROM CustomAppPermissionTable WHERE orgId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orgId binds NULL, which orgId = ? never matches, so the lookup returns null.
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfAppMemberResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "appMemberResponse");
      final CustomAppPermissionTable _result;
      // Only the first matching row is used; no match yields null.
      if (_cursor.moveToFirst()) {
        _result = new CustomAppPermissionTable();
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _result.orgId = null;
        } else {
          _result.orgId = _cursor.getString(_cursorIndexOfOrgId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAppMemberResponse)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAppMemberResponse);
        }
        // The stored string, or null for a NULL column, is turned back into the response object by
        // the same converter that wrote it.
        _result.appMemberResponse = converter.toAppMemberResponse(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the shared immutable empty list as a raw List; any attempt to modify it throws.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }
}
