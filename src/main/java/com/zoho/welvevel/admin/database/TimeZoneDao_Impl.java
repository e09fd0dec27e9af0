/*
 * Stores and reads TimeZone rows in a Room database through the TimeZoneDao interface. Batch
 * inserts replace colliding rows inside one transaction, and deleteAll clears the table with a
 * reusable statement. getAll maps every row into a TimeZone built through its four-argument
 * constructor. Every column is treated as nullable, both when writing and when reading.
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

import com.zoho.welvevel.admin.models.GeoModels.TimeZone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeZoneDao_Impl implements TimeZoneDao {
  private final RoomDatabase __db;

  // Writes TimeZone objects with INSERT OR REPLACE, binding four placeholders in column order.
  private final EntityInsertionAdapter<TimeZone> __insertionAdapterOfTimeZone;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TimeZoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeZone = new EntityInsertionAdapter<TimeZone>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 follow DISPLAY_NAME, GMT_TIME_STAMP, ID and OFFSET. bind uses the
        // same numbering, so the two must change together.
        return "INSERT OR REPLACE INTO `TimeZone` (`DISPLAY_NAME`,`GMT_TIME_STAMP`,`ID`,`OFFSET`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeZone value) {
        if (value.getDISPLAY_NAME() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDISPLAY_NAME());
        }
        if (value.getGMT_TIME_STAMP() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGMT_TIME_STAMP());
        }
        if (value.getID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getID());
        }
        // OFFSET is the only numeric column; it is bound as a long, or as NULL when absent.
        if (value.getOFFSET() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOFFSET());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TimeZone";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<TimeZone> timeZoneList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeZone.insert(timeZoneList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is handed back in finally, after the transaction ends, so it
    // stays reusable even if the delete throws.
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
  public List<TimeZone> getAll() {
    final String _sql = "SELECT * FROM TimeZone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDISPLAYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_NAME");
      final int _cursorIndexOfGMTTIMESTAMP = CursorUtil.getColumnIndexOrThrow(_cursor, "GMT_TIME_STAMP");
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfOFFSET = CursorUtil.getColumnIndexOrThrow(_cursor, "OFFSET");
      final List<TimeZone> _result = new ArrayList<TimeZone>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeZone _item;
        final String _tmpDISPLAY_NAME;
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _tmpDISPLAY_NAME = null;
        } else {
          _tmpDISPLAY_NAME = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        final String _tmpGMT_TIME_STAMP;
        if (_cursor.isNull(_cursorIndexOfGMTTIMESTAMP)) {
          _tmpGMT_TIME_STAMP = null;
        } else {
          _tmpGMT_TIME_STAMP = _cursor.getString(_cursorIndexOfGMTTIMESTAMP);
        }
        final String _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        // A boxed Long keeps a NULL offset as null instead of turning it into 0.
        final Long _tmpOFFSET;
        if (_cursor.isNull(_cursorIndexOfOFFSET)) {
          _tmpOFFSET = null;
        } else {
          _tmpOFFSET = _cursor.getLong(_cursorIndexOfOFFSET);
        }
        // All four values are read first and then passed to the constructor in column order. Here
        // TimeZone is built in one step, rather than filled through setters as MDMProfile is.
        _item = new TimeZone(_tmpDISPLAY_NAME,_tmpGMT_TIME_STAMP,_tmpID,_tmpOFFSET);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both run even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
