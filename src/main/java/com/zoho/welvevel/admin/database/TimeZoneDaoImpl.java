/*
 * Stores TimeZone records in the TimeZone table of a Room database and reads them back by ID or in
 * full. The constructor prepares an insert adapter and a shared delete statement once; each write
 * acquires what it needs and runs in its own transaction. Reads map each cursor row through the
 * four-argument TimeZone constructor, keeping nulls for NULL columns. deleteAll and insertAll
 * commit separately, so replacing the table with the two calls leaves it empty between them unless
 * the caller wraps both in one transaction.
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

import com.zoho.welvevel.admin.models.GeoModels.TimeZone;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps only the database and two prepared writers; every TimeZone value lives in the table, none
 * in this object.
 */
public final class TimeZoneDaoImpl implements TimeZoneDao {
  private final RoomDatabase __db;

  /**
   * Binds DISPLAY_NAME, GMT_TIME_STAMP and ID as text and OFFSET as an integer, in column order.
   */
  private final EntityInsertionAdapter<TimeZone> __insertionAdapterOfTimeZone;

  private final SharedSQLiteStatement __deleteAllStatement;

  public TimeZoneDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeZone = new EntityInsertionAdapter<TimeZone>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key replaces the stored one,
        // so reloading the same zones overwrites rather than fails.
        return "INSERT OR REPLACE INTO `TimeZone` (`DISPLAY_NAME`,`GMT_TIME_STAMP`,`ID`,`OFFSET`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TimeZone value) {
        if (value.getDISPLAY_NAME() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDISPLAY_NAME());
        }
        if (value.getGMT_TIME_STAMP() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getGMT_TIME_STAMP());
        }
        if (value.getID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getID());
        }
        // OFFSET comes back boxed, so a missing offset is stored as NULL instead of failing on
        // unboxing.
        if (value.getOFFSET() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getOFFSET());
        }
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every TimeZone row in one statement with no parameters.
        final String _query = "DELETE FROM TimeZone";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<TimeZone> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All values go in one transaction, so one failing row undoes the whole batch; an empty list
      // commits nothing.
      __insertionAdapterOfTimeZone.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally,
    // after the transaction ends.
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public TimeZone getTimeZone(String timeZoneId) {
    // A null timeZoneId binds NULL, which `=` never matches, so the lookup returns null.
    final String _sql = "SELECT * FROM TimeZone where ID =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (timeZoneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeZoneId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDISPLAYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_NAME");
      final int _cursorIndexOfGMTTIMESTAMP = CursorUtil.getColumnIndexOrThrow(_cursor, "GMT_TIME_STAMP");
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfOFFSET = CursorUtil.getColumnIndexOrThrow(_cursor, "OFFSET");
      final TimeZone _result;
      // Only the first matching row is used, and no match yields null instead of an exception.
      if (_cursor.moveToFirst()) {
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
        final Long _tmpOFFSET;
        if (_cursor.isNull(_cursorIndexOfOFFSET)) {
          _tmpOFFSET = null;
        } else {
          // OFFSET is read as a long and boxed, so NULL stays distinct from zero.
          _tmpOFFSET = _cursor.getLong(_cursorIndexOfOFFSET);
        }
        // Fields are passed positionally, so their order must follow the TimeZone constructor.
        _result = new TimeZone(_tmpDISPLAY_NAME,_tmpGMT_TIME_STAMP,_tmpID,_tmpOFFSET);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TimeZone> getAll() {
    // No ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM TimeZone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDISPLAYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_NAME");
      final int _cursorIndexOfGMTTIMESTAMP = CursorUtil.getColumnIndexOrThrow(_cursor, "GMT_TIME_STAMP");
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfOFFSET = CursorUtil.getColumnIndexOrThrow(_cursor, "OFFSET");
      // getCount presizes the list; an empty table yields an empty list rather than null.
      final List<TimeZone> _result = new ArrayList<TimeZone>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final Long _tmpOFFSET;
        if (_cursor.isNull(_cursorIndexOfOFFSET)) {
          _tmpOFFSET = null;
        } else {
          _tmpOFFSET = _cursor.getLong(_cursorIndexOfOFFSET);
        }
        _item = new TimeZone(_tmpDISPLAY_NAME,_tmpGMT_TIME_STAMP,_tmpID,_tmpOFFSET);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no converter classes are needed, since every column maps to a String or Long
   * directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
