/*
 * Keeps the Country table as a reloadable set of rows: insertAll upserts a batch, deleteAll clears
 * the table, and getAll rebuilds every row through the four-argument Country constructor. Writes
 * run inside a transaction on the shared RoomDatabase. The read takes a pooled query and closes
 * its cursor and releases the query in a finally block.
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

import com.zoho.welvevel.admin.models.GeoModels.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CountryDaoImpl implements CountryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CountryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // REPLACE removes any existing row that conflicts on a unique key and then writes the new
        // one, so loading the same countries again does not throw.
        return "INSERT OR REPLACE INTO `Country` (`DISPLAY_NAME`,`ISO2_CODE`,`DIALING_CODE`,`ISO3_CODE`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Country entity) {
        if (entity.getDISPLAY_NAME() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDISPLAY_NAME());
        }
        if (entity.getISO2_CODE() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getISO2_CODE());
        }
        // DIALING_CODE is a nullable Integer: null stays SQL NULL, and any other value is widened
        // to long for bindLong.
        if (entity.getDIALING_CODE() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDIALING_CODE());
        }
        if (entity.getISO3_CODE() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getISO3_CODE());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Country";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Country> countryList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction; if any insert throws, none of the batch is kept.
      __insertionAdapterOfCountry.insert(countryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls and released in the finally, even if the delete
    // throws.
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
  public List<Country> getAll() {
    final String _sql = "SELECT * FROM Country";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDISPLAYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_NAME");
      final int _cursorIndexOfISO2CODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ISO2_CODE");
      // Indexes are looked up by name before any row is read; a missing column throws.
      final int _cursorIndexOfDIALINGCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "DIALING_CODE");
      final int _cursorIndexOfISO3CODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ISO3_CODE");
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Country _item;
        final String _tmpDISPLAY_NAME;
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _tmpDISPLAY_NAME = null;
        } else {
          _tmpDISPLAY_NAME = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        final String _tmpISO2_CODE;
        if (_cursor.isNull(_cursorIndexOfISO2CODE)) {
          _tmpISO2_CODE = null;
        } else {
          _tmpISO2_CODE = _cursor.getString(_cursorIndexOfISO2CODE);
        }
        final Integer _tmpDIALING_CODE;
        // The isNull check keeps a NULL dialing code as null instead of the 0 that getInt would
        // return.
        if (_cursor.isNull(_cursorIndexOfDIALINGCODE)) {
          _tmpDIALING_CODE = null;
        } else {
          _tmpDIALING_CODE = _cursor.getInt(_cursorIndexOfDIALINGCODE);
        }
        final String _tmpISO3_CODE;
        if (_cursor.isNull(_cursorIndexOfISO3CODE)) {
          _tmpISO3_CODE = null;
        } else {
          _tmpISO3_CODE = _cursor.getString(_cursorIndexOfISO3CODE);
        }
        // The fields are collected first and passed in constructor order: display name, ISO2,
        // dialing code, ISO3.
        _item = new Country(_tmpDISPLAY_NAME,_tmpISO2_CODE,_tmpDIALING_CODE,_tmpISO3_CODE);
        _result.add(_item);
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
