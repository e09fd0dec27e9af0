/*
 * Stores and reads UserLocation rows through Room. insert writes a whole list with INSERT OR
 * REPLACE in one transaction, and deleteAll empties the table in one transaction. The two
 * getUserLocation overloads return at most 15 rows sorted by locationName; one of them keeps only
 * names containing the given text. The insertion adapter and the delete statement are built once
 * in the constructor and reused, while both read paths share read, which maps each cursor row onto
 * a new UserLocation through its setters. Each public method first calls
 * assertNotSuspendingTransaction before touching the database.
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

import com.zoho.welvevel.admin.models.UserLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-shaped implementation of UserLocationDao over the UserLocation table of ZohoOneDB_Impl.
 */
public final class UserLocationDaoImpl implements UserLocationDao {
  /**
   * Database shared by every statement below; it owns the transactions that insert and deleteAll
   * open and close.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT statement and binds one UserLocation per row; it is reused on every
   * insert call.
   */
  private final EntityInsertionAdapter<UserLocation> __insertionAdapterOfUserLocation;

  /**
   * Shared DELETE statement; deleteAll acquires it and must release it afterwards so later calls
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserLocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserLocation = new EntityInsertionAdapter<UserLocation>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing unique or primary key replaces the
        // old row instead of failing, so inserting a known location again overwrites it.
        return "INSERT OR REPLACE INTO `UserLocation` (`isPrimary`,`locationId`,`locationName`,`timeZone`,`city`,`country`,`fax`,`language`,`mobile`,`modifiedTime`,`phone`,`postalCode`,`state`,`streetAddress`,`websiteUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserLocation entity) {
        // Placeholders are 1-based and follow the column order of the INSERT above, so any change
        // to that list must shift these indices too; isPrimary is stored as an integer, true as 1
        // and false as 0.
        statement.bindLong(1, entity.isPrimary() ? 1 : 0);
        // Each String column binds SQL NULL when its getter returns null rather than handing null
        // to bindString; the same pattern repeats for placeholders 2 to 15.
        if (entity.getLocationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLocationId());
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLocationName());
        }
        if (entity.getTimeZone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTimeZone());
        }
        if (entity.getCity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCity());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCountry());
        }
        if (entity.getFax() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFax());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLanguage());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMobile());
        }
        if (entity.getModifiedTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getModifiedTime());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPhone());
        }
        if (entity.getPostalCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPostalCode());
        }
        if (entity.getState() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getState());
        }
        if (entity.getStreetAddress() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getStreetAddress());
        }
        if (entity.getWebsiteUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getWebsiteUrl());
        }
      }
    };
    // The SQL text never changes, so one compiled statement can serve every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM UserLocation";
      }
    };
  }

  @Override
  public void insert(final List<? extends UserLocation> location) {
    // The whole list goes in under one transaction: if any row throws, endTransaction runs without
    // setTransactionSuccessful and every row of this call is rolled back; an empty list commits
    // nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserLocation.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserLocation> getUserLocation(final String query) {
    // The term is bound as a parameter and wrapped in % inside the SQL, so "ban" becomes the
    // pattern '%ban%' and matches "Bangalore" and "Urban"; % or _ typed in the query still act as
    // wildcards, and only the first 15 names in ascending order come back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserLocation WHERE locationName LIKE '%' || ? || '%' ORDER BY locationName ASC LIMIT 15", 1);
    // A null query binds NULL, and '%' || NULL is NULL in SQLite, so LIKE matches nothing and the
    // result is an empty list.
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    return read(_statement);
  }

  @Override
  public List<UserLocation> getUserLocation() {
    // Same ordering and 15-row cap without any filter, which is why the statement is acquired with
    // zero arguments.
    return read(RoomSQLiteQuery.acquire("SELECT * FROM UserLocation ORDER BY locationName ASC LIMIT 15", 0));
  }

  /**
   * Runs the query and returns a list presized to the cursor's row count; no rows gives an empty
   * list, never null.
   */
  private List<UserLocation> read(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UserLocation> _result = new ArrayList<UserLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserLocation _item = new UserLocation();
        // Any non-zero stored value reads back as true, matching the 1/0 written by bind;
        // getColumnIndexOrThrow throws if a named column is absent from the result.
        _item.setPrimary(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary")) != 0);
        final int _indexLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        // The isNull check keeps SQL NULL as Java null instead of reading it through getString.
        _item.setLocationId(_cursor.isNull(_indexLocationId) ? null : _cursor.getString(_indexLocationId));
        final int _indexLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
        _item.setLocationName(_cursor.isNull(_indexLocationName) ? null : _cursor.getString(_indexLocationName));
        final int _indexTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
        _item.setTimeZone(_cursor.isNull(_indexTimeZone) ? null : _cursor.getString(_indexTimeZone));
        final int _indexCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        _item.setCity(_cursor.isNull(_indexCity) ? null : _cursor.getString(_indexCity));
        final int _indexCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
        _item.setCountry(_cursor.isNull(_indexCountry) ? null : _cursor.getString(_indexCountry));
        final int _indexFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
        _item.setFax(_cursor.isNull(_indexFax) ? null : _cursor.getString(_indexFax));
        final int _indexLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        _item.setLanguage(_cursor.isNull(_indexLanguage) ? null : _cursor.getString(_indexLanguage));
        final int _indexMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
        _item.setMobile(_cursor.isNull(_indexMobile) ? null : _cursor.getString(_indexMobile));
        final int _indexModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
        _item.setModifiedTime(_cursor.isNull(_indexModifiedTime) ? null : _cursor.getString(_indexModifiedTime));
        final int _indexPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        _item.setPhone(_cursor.isNull(_indexPhone) ? null : _cursor.getString(_indexPhone));
        final int _indexPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
        _item.setPostalCode(_cursor.isNull(_indexPostalCode) ? null : _cursor.getString(_indexPostalCode));
        final int _indexState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        _item.setState(_cursor.isNull(_indexState) ? null : _cursor.getString(_indexState));
        final int _indexStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
        _item.setStreetAddress(_cursor.isNull(_indexStreetAddress) ? null : _cursor.getString(_indexStreetAddress));
        final int _indexWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
        _item.setWebsiteUrl(_cursor.isNull(_indexWebsiteUrl) ? null : _cursor.getString(_indexWebsiteUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run in finally, so even if mapping a row throws, the cursor is closed and the pooled
      // query goes back for reuse; the statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after endTransaction, so the
    // shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Row count returned by the delete is ignored; an already empty table still commits
      // normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns an empty list because every column maps to a boolean or a String, so no converter
   * classes are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
