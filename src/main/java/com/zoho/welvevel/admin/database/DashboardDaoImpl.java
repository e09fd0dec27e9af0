/*
 * Stores and reads an admin dashboard's data in a Room database, with one table for each kind of
 * figure: a sign-in summary with trends, the users, locations and apps with the most sign-ins, the
 * most utilized apps, org and user stats, and TfaUsage. Each kind has an insert method backed by
 * an INSERT OR REPLACE adapter, a delete method that empties its whole table, and a read method
 * that rebuilds model objects from a cursor. Object-valued columns pass through the shared
 * converter in both directions: models become strings on write and strings become models on read.
 * Every instance method runs synchronously on the calling thread and first asserts that it is not
 * inside a suspending transaction. Inserts and deletes each run inside a transaction of their own.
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

import com.zoho.welvevel.admin.models.DashboardStats;
import com.zoho.welvevel.admin.models.MostSigninByLocation;
import com.zoho.welvevel.admin.models.MostSigninByUser;
import com.zoho.welvevel.admin.models.MostUsedAppaccount;
import com.zoho.welvevel.admin.models.MostUtilizedAppaccount;
import com.zoho.welvevel.admin.models.SigninSummaryRoot;
import com.zoho.welvevel.admin.models.TfaUsage;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each DAO method blocks until SQLite finishes, so callers must stay off any thread where blocking
 * is not allowed. None of these methods may run inside a coroutine-style suspending transaction,
 * because each one asserts against that first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDaoImpl implements DashboardDao {
  // Database handle passed in by the caller and shared by every adapter, statement and query
  // below. The transactions each method opens are begun and ended on this handle.
  private final RoomDatabase __db;

  // One insertion adapter per entity type. Each pairs a fixed INSERT OR REPLACE statement with a
  // bind routine that copies one model's fields into the statement's numbered placeholders.
  private final EntityInsertionAdapter<SigninSummaryRoot> __insertAdapterOfSigninSummaryRoot;

  private final EntityInsertionAdapter<MostSigninByUser> __insertAdapterOfMostSigninByUser;

  private final EntityInsertionAdapter<MostSigninByLocation> __insertAdapterOfMostSigninByLocation;

  private final EntityInsertionAdapter<MostUsedAppaccount> __insertAdapterOfMostUsedAppaccount;

  private final EntityInsertionAdapter<MostUtilizedAppaccount> __insertAdapterOfMostUtilizedAppaccount;

  private final EntityInsertionAdapter<DashboardStats> __insertAdapterOfDashboardStats;

  private final EntityInsertionAdapter<TfaUsage> __insertAdapterOfTfaUsage;

  // One reusable DELETE statement per table. A method acquires it for a single run and must
  // release it afterwards so that it can be used again.
  private final SharedSQLiteStatement __deleteQuery_DashboardDao_deleteSiginSummary;

  private final SharedSQLiteStatement __deleteQuery_DashboardDao_deleteMostSignIn;

  private final SharedSQLiteStatement __deleteQuery_DashboardDao_deleteSignedInLocation;

  private final SharedSQLiteStatement __deleteQuery_DashboardDao_deleteSignedInApps;

  private final SharedSQLiteStatement __deleteQuery_DashboardDao_deleteMostUtilizedApp;

  private final SharedSQLiteStatement __deleteQuery_DashboardDao_deleteDashboardStats;

  private final SharedSQLiteStatement __deleteQuery_DashboardDao_deleteTfaUsage;

  // Single converter instance used by both the bind routines and the read methods. A value written
  // with a from-method is read back with the matching to-method, so the two must stay inverse to
  // each other.
  private final DataConverter converter = new DataConverter();

  // Only builds the adapters and statements; each one supplies its SQL through createQuery and
  // runs nothing here. Every object created shares the given database handle.
  public DashboardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSigninSummaryRoot = new EntityInsertionAdapter<SigninSummaryRoot>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL and any other id unchanged. For example, id 0 goes
        // in as NULL, while id 7 goes in as 7, and OR REPLACE then deletes any row that clashes
        // with it on a primary or unique key before inserting.
        return "INSERT OR REPLACE INTO `SigninSummaryRoot` (`id`,`summary`,`trends`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SigninSummaryRoot value) {
        // Placeholder 1 is the id. It is bound as a plain long even when zero, because the nullif
        // in the SQL handles the zero case.
        statement.bindLong(1, value.getId());
        // The summary object is turned into a string by the converter. A null result is stored as
        // SQL NULL rather than as a string.
        final String _tmp = converter.fromSignInSummary(value.getSummary());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = converter.fromSignInTrendsList(value.getTrends());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfMostSigninByUser = new EntityInsertionAdapter<MostSigninByUser>(__db) {
      @Override
      public String createQuery() {
        // Here the id is the ninth and last column, so the bind routine must put it at placeholder
        // 9 to match this column order.
        return "INSERT OR REPLACE INTO `MostSigninByUser` (`firstName`,`lastName`,`lastLoginTime`,`fullName`,`primaryEmail`,`totalSiginCount`,`userId`,`zuid`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MostSigninByUser value) {
        // Every text column follows the same pattern: a null field is bound with bindNull, because
        // bindString cannot take a null value.
        if (value.getFirstName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLastName());
        }
        if (value.getLastLoginTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLastLoginTime());
        }
        if (value.getFullName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFullName());
        }
        if (value.getPrimaryEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPrimaryEmail());
        }
        // The sign-in count is held as a string on the model and is stored as text, so no number
        // parsing happens on this path.
        if (value.getTotalSiginCount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTotalSiginCount());
        }
        if (value.getUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getUserId());
        }
        if (value.getZuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getZuid());
        }
        // Bound last, at placeholder 9, to line up with the column list in createQuery. A zero id
        // becomes NULL through nullif.
        statement.bindLong(9, value.getId());
      }
    };
    this.__insertAdapterOfMostSigninByLocation = new EntityInsertionAdapter<MostSigninByLocation>(__db) {
      @Override
      public String createQuery() {
        // The id comes first here, as it does for the summary table, and it also goes through
        // nullif(?, 0).
        return "INSERT OR REPLACE INTO `MostSigninByLocation` (`id`,`locationName`,`totalSigninCount`,`uniqueUsersCount`,`city`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MostSigninByLocation value) {
        statement.bindLong(1, value.getId());
        if (value.getLocationName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLocationName());
        }
        if (value.getTotalSigninCount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTotalSigninCount());
        }
        if (value.getUniqueUsersCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUniqueUsersCount());
        }
        if (value.getCity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCity());
        }
      }
    };
    this.__insertAdapterOfMostUsedAppaccount = new EntityInsertionAdapter<MostUsedAppaccount>(__db) {
      @Override
      public String createQuery() {
        // This statement has no id column and no nullif. Whether OR REPLACE overwrites an earlier
        // row therefore depends only on the keys this table declares for these four text columns.
        return "INSERT OR REPLACE INTO `MostUsedAppaccount` (`appName`,`totalSigninCount`,`uniqueUserAccount`,`appId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MostUsedAppaccount value) {
        // All four columns are nullable strings bound in the order they appear in the statement,
        // from appName through appId.
        if (value.getAppName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAppName());
        }
        if (value.getTotalSigninCount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTotalSigninCount());
        }
        if (value.getUniqueUserAccount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUniqueUserAccount());
        }
        if (value.getAppId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAppId());
        }
      }
    };
    this.__insertAdapterOfMostUtilizedAppaccount = new EntityInsertionAdapter<MostUtilizedAppaccount>(__db) {
      @Override
      public String createQuery() {
        // This statement has seven text columns and no id. The placeholder numbers in bind must
        // follow this column order exactly, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `MostUtilizedAppaccount` (`activeUsersCount`,`usagePercentage`,`externalUsersCount`,`appName`,`totalSigninCount`,`uniqueUserAccount`,`appId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MostUtilizedAppaccount value) {
        if (value.getActiveUsersCount() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getActiveUsersCount());
        }
        if (value.getUsagePercentage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUsagePercentage());
        }
        if (value.getExternalUsersCount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getExternalUsersCount());
        }
        if (value.getAppName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAppName());
        }
        if (value.getTotalSigninCount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTotalSigninCount());
        }
        if (value.getUniqueUserAccount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUniqueUserAccount());
        }
        if (value.getAppId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAppId());
        }
      }
    };
    this.__insertAdapterOfDashboardStats = new EntityInsertionAdapter<DashboardStats>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DashboardStats` (`id`,`orgStats`,`userStats`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DashboardStats value) {
        // The id is read straight from the model's public field rather than through a getter. It
        // still goes through nullif, so a zero id is stored as NULL.
        statement.bindLong(1, value.id);
        // orgStats and userStats are each reduced to one string column by the converter. A null
        // conversion result is stored as NULL.
        final String _tmp = converter.fromOrgStats(value.getOrgStats());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = converter.fromUserStats(value.getUserStats());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfTfaUsage = new EntityInsertionAdapter<TfaUsage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TfaUsage` (`id`,`summary`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TfaUsage value) {
        // Same id handling as DashboardStats: the public field is bound, and a zero value becomes
        // NULL in the SQL.
        statement.bindLong(1, value.id);
        // The TfaUsage summary is flattened into a single text column by the converter.
        final String _tmp = converter.fromTFASummary(value.getSummary());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    // These delete statements have no WHERE clause and no parameters, so each run removes every
    // row of its table.
    this.__deleteQuery_DashboardDao_deleteSiginSummary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SigninSummaryRoot";
        return _query;
      }
    };
    this.__deleteQuery_DashboardDao_deleteMostSignIn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MostSigninByUser";
        return _query;
      }
    };
    this.__deleteQuery_DashboardDao_deleteSignedInLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MostSigninByLocation";
        return _query;
      }
    };
    this.__deleteQuery_DashboardDao_deleteSignedInApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MostUsedAppaccount";
        return _query;
      }
    };
    this.__deleteQuery_DashboardDao_deleteMostUtilizedApp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MostUtilizedAppaccount";
        return _query;
      }
    };
    this.__deleteQuery_DashboardDao_deleteDashboardStats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM DashboardStats";
        return _query;
      }
    };
    this.__deleteQuery_DashboardDao_deleteTfaUsage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM TfaUsage";
        return _query;
      }
    };
  }

  // Inserts one summary row inside its own transaction. If the insert throws, the transaction is
  // never marked successful and endTransaction rolls it back.
  @Override
  public void insertSignedInUsers(SigninSummaryRoot SigninSummaryRoot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfSigninSummaryRoot.insert(SigninSummaryRoot);
      // Marking success must come after the insert. Only a transaction marked successful is
      // committed when endTransaction runs.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is closed even on failure. It commits only if the line
      // above was reached.
      __db.endTransaction();
    }
  }

  // The whole list is written inside one transaction, so either all rows land or none do. An empty
  // list inserts nothing but still commits.
  @Override
  public void insertMostSignedInUser(List<MostSigninByUser> MostSigninByUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list and binds and executes the statement once for each
      // element.
      __insertAdapterOfMostSigninByUser.insert(MostSigninByUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing batch insert as the method above, applied to the location table.
  @Override
  public void insertMostSignedInLocation(List<MostSigninByLocation> MostSigninByLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfMostSigninByLocation.insert(MostSigninByLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch insert for app rows. Rows that clash on a key replace earlier ones, as the adapter's OR
  // REPLACE makes them do.
  @Override
  public void insertMostSignedInApp(List<MostUsedAppaccount> MostUsedAppaccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfMostUsedAppaccount.insert(MostUsedAppaccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch insert for utilized-app rows, with the same single-transaction rule as the other list
  // inserts.
  @Override
  public void insertMostUtilizedApp(List<MostUtilizedAppaccount> MostUtilizedAppaccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfMostUtilizedAppaccount.insert(MostUtilizedAppaccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one stats row in its own transaction.
  @Override
  public void insertDashboardStats(DashboardStats DashboardStats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfDashboardStats.insert(DashboardStats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one TfaUsage row in its own transaction.
  @Override
  public void insertTFAUsage(TfaUsage TfaUsage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfTfaUsage.insert(TfaUsage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the summary table. The shared statement is acquired before the transaction starts and
  // released only after it ends.
  @Override
  public void deleteSiginSummary() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteQuery_DashboardDao_deleteSiginSummary.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is ignored. Emptying an already empty table succeeds
      // and deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside finally. That way the statement is handed back
      // even when the delete throws.
      __deleteQuery_DashboardDao_deleteSiginSummary.release(_stmt);
    }
  }

  // Empties the most-signed-in-user table, using the same acquire, transaction and release order
  // as deleteSiginSummary.
  @Override
  public void deleteMostSignInUser() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteQuery_DashboardDao_deleteMostSignIn.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteQuery_DashboardDao_deleteMostSignIn.release(_stmt);
    }
  }

  // Empties the location table in the same way.
  @Override
  public void deleteMostSignedInLocation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteQuery_DashboardDao_deleteSignedInLocation.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteQuery_DashboardDao_deleteSignedInLocation.release(_stmt);
    }
  }

  // Empties the most-used app table in the same way.
  @Override
  public void deleteMostSignedInApp() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteQuery_DashboardDao_deleteSignedInApps.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteQuery_DashboardDao_deleteSignedInApps.release(_stmt);
    }
  }

  // Empties the most-utilized app table in the same way.
  @Override
  public void deleteMostUtilizedApp() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteQuery_DashboardDao_deleteMostUtilizedApp.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteQuery_DashboardDao_deleteMostUtilizedApp.release(_stmt);
    }
  }

  // Empties the stats table in the same way.
  @Override
  public void deleteDashboardStats() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteQuery_DashboardDao_deleteDashboardStats.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteQuery_DashboardDao_deleteDashboardStats.release(_stmt);
    }
  }

  // Empties the TfaUsage table in the same way.
  @Override
  public void deleteTfaUsage() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteQuery_DashboardDao_deleteTfaUsage.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteQuery_DashboardDao_deleteTfaUsage.release(_stmt);
    }
  }

  // Reads at most one summary row. The query has no ORDER BY, so when the table holds several
  // rows, which one comes first is up to SQLite.
  @Override
  public SigninSummaryRoot getSiginInSummary() {
    final String _sql = "SELECT * FROM SigninSummaryRoot";
    // Acquires a pooled query with zero bind arguments, since the SQL has no placeholders. It must
    // be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query straight on the database and passes no cancellation signal, so the call
    // blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. This keeps the code
      // independent of the column order SELECT * returns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndex(_cursor, "summary");
      final int _cursorIndexOfTrends = CursorUtil.getColumnIndex(_cursor, "trends");
      final SigninSummaryRoot _result;
      // moveToFirst is false on an empty table, so the method returns null. For example, with 0
      // rows the result is null, and with 2 rows only the first row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new SigninSummaryRoot();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmp;
        // isNull is checked first so that a NULL column reaches the converter as a Java null
        // rather than as a value read from the cursor.
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSummary);
        }
        // Turns the stored string back into a summary object with the converter, the inverse of
        // fromSignInSummary used on insert.
        _result.setSummary(converter.toSignInSummary(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTrends)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTrends);
        }
        _result.setTrends(converter.toSignInTrendsList(_tmp_1));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every row of the table into a new list. The list order follows the cursor, because the
  // query has no ORDER BY.
  @Override
  public List<MostSigninByUser> getMostSignedInUserList() {
    final String _sql = "SELECT * FROM MostSigninByUser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastName");
      final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndex(_cursor, "lastLoginTime");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndex(_cursor, "fullName");
      final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndex(_cursor, "primaryEmail");
      final int _cursorIndexOfTotalSiginCount = CursorUtil.getColumnIndex(_cursor, "totalSiginCount");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndex(_cursor, "zuid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      // The list is sized to the row count up front. For example, 3 rows give a capacity of 3, and
      // an empty table gives an empty list, never null.
      final List<MostSigninByUser> _result = new ArrayList<MostSigninByUser>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row once and stops
      // after the last.
      while (_cursor.moveToNext()) {
        final MostSigninByUser _item;
        _item = new MostSigninByUser();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastLoginTime);
        }
        _item.setLastLoginTime(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFullName);
        }
        _item.setFullName(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPrimaryEmail);
        }
        _item.setPrimaryEmail(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTotalSiginCount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTotalSiginCount);
        }
        _item.setTotalSiginCount(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmp_7);
        // The id is read last here, matching where it sits in this entity's column order.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads all location rows. The id is mapped first, then four nullable text columns.
  @Override
  public List<MostSigninByLocation> getMostSignedInLocationList() {
    final String _sql = "SELECT * FROM MostSigninByLocation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndex(_cursor, "locationName");
      final int _cursorIndexOfTotalSigninCount = CursorUtil.getColumnIndex(_cursor, "totalSigninCount");
      final int _cursorIndexOfUniqueUsersCount = CursorUtil.getColumnIndex(_cursor, "uniqueUsersCount");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      // Capacity equals the row count. An empty table yields an empty list.
      final List<MostSigninByLocation> _result = new ArrayList<MostSigninByLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MostSigninByLocation _item;
        _item = new MostSigninByLocation();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationName);
        }
        _item.setLocationName(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTotalSigninCount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTotalSigninCount);
        }
        _item.setTotalSigninCount(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUniqueUsersCount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUniqueUsersCount);
        }
        _item.setUniqueUsersCount(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads all rows of the most-used app table. All four columns are nullable strings.
  @Override
  public List<MostUsedAppaccount> getMostSignedInApp() {
    final String _sql = "SELECT * FROM MostUsedAppaccount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndex(_cursor, "appName");
      final int _cursorIndexOfTotalSigninCount = CursorUtil.getColumnIndex(_cursor, "totalSigninCount");
      final int _cursorIndexOfUniqueUserAccount = CursorUtil.getColumnIndex(_cursor, "uniqueUserAccount");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndex(_cursor, "appId");
      final List<MostUsedAppaccount> _result = new ArrayList<MostUsedAppaccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MostUsedAppaccount _item;
        _item = new MostUsedAppaccount();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTotalSigninCount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTotalSigninCount);
        }
        _item.setTotalSigninCount(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUniqueUserAccount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUniqueUserAccount);
        }
        _item.setUniqueUserAccount(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads all rows of the most-utilized app table into new model objects, mapping seven nullable
  // string columns per row.
  @Override
  public List<MostUtilizedAppaccount> getMostUtilizedAppList() {
    final String _sql = "SELECT * FROM MostUtilizedAppaccount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActiveUsersCount = CursorUtil.getColumnIndex(_cursor, "activeUsersCount");
      final int _cursorIndexOfUsagePercentage = CursorUtil.getColumnIndex(_cursor, "usagePercentage");
      final int _cursorIndexOfExternalUsersCount = CursorUtil.getColumnIndex(_cursor, "externalUsersCount");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndex(_cursor, "appName");
      final int _cursorIndexOfTotalSigninCount = CursorUtil.getColumnIndex(_cursor, "totalSigninCount");
      final int _cursorIndexOfUniqueUserAccount = CursorUtil.getColumnIndex(_cursor, "uniqueUserAccount");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndex(_cursor, "appId");
      // Capacity comes from the cursor's row count. An empty table returns an empty list.
      final List<MostUtilizedAppaccount> _result = new ArrayList<MostUtilizedAppaccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MostUtilizedAppaccount _item;
        _item = new MostUtilizedAppaccount();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfActiveUsersCount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfActiveUsersCount);
        }
        _item.setActiveUsersCount(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUsagePercentage)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUsagePercentage);
        }
        _item.setUsagePercentage(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExternalUsersCount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExternalUsersCount);
        }
        _item.setExternalUsersCount(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTotalSigninCount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTotalSigninCount);
        }
        _item.setTotalSigninCount(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUniqueUserAccount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUniqueUserAccount);
        }
        _item.setUniqueUserAccount(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmp_6);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads at most one stats row. It returns null when the table is empty and maps only the first
  // row otherwise.
  @Override
  public DashboardStats getDashboardStats() {
    final String _sql = "SELECT * FROM DashboardStats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfOrgStats = CursorUtil.getColumnIndex(_cursor, "orgStats");
      final int _cursorIndexOfUserStats = CursorUtil.getColumnIndex(_cursor, "userStats");
      final DashboardStats _result;
      if (_cursor.moveToFirst()) {
        _result = new DashboardStats();
        // The id is written straight into the model's public field, mirroring how bind reads it.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOrgStats)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOrgStats);
        }
        // Both stats columns are rebuilt by the converter's to-methods from their stored strings.
        _result.setOrgStats(converter.toOrgStats(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserStats)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserStats);
        }
        _result.setUserStats(converter.toUserStats(_tmp_1));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads at most one TfaUsage row. It returns null when the table is empty.
  @Override
  public TfaUsage getTFAUsage() {
    // SQLite matches table names without regard to case, so this upper-case name reads the same
    // table the TfaUsage insert writes to.
    final String _sql = "SELECT * FROM TFAUSAGE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndex(_cursor, "summary");
      final TfaUsage _result;
      // Only the first row is mapped. Any further rows are ignored, and with no ORDER BY the row
      // chosen is up to SQLite.
      if (_cursor.moveToFirst()) {
        _result = new TfaUsage();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSummary);
        }
        _result.setSummary(converter.toTFASummary(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Type converters this DAO needs registered up front: none.
  public static List getConverter() {
    // Returns the shared immutable empty list. Any attempt to add to it throws
    // UnsupportedOperationException.
    return Collections.EMPTY_LIST;
  }
}
