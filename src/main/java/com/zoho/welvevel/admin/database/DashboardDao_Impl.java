/*
 * Caches the admin dashboard's data in a Room database and reads it back: a sign-in summary,
 * ranked lists of users, locations and apps, app utilization, organization and user stats, and a
 * two-factor usage summary. Each of the seven tables has three operations. Inserts use an
 * insert-or-replace adapter. Deletes clear the whole table through a pooled, argument-free
 * statement. Reads run a `SELECT *` and map cursor rows back into model objects. Nested fields are
 * turned into strings by one shared DataConverter on write and rebuilt by it on read. No method
 * here pairs a delete with an insert, so a caller wanting a fresh snapshot must call the delete
 * and then the insert itself.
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

import com.zoho.welvevel.admin.models.DashboardStats;
import com.zoho.welvevel.admin.models.MostSigninByLocation;
import com.zoho.welvevel.admin.models.MostSigninByUser;
import com.zoho.welvevel.admin.models.MostUsedAppaccount;
import com.zoho.welvevel.admin.models.MostUtilizedAppaccount;
import com.zoho.welvevel.admin.models.SigninSummaryRoot;
import com.zoho.welvevel.admin.models.TfaUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DashboardDao by holding one prebuilt insertion adapter and one shared delete
 * statement per table. All of them are bound to the same database handle, so every operation
 * shares that database's transaction state.
 */
@SuppressWarnings("unchecked")
public final class DashboardDao_Impl implements DashboardDao {
  /**
   * The database every adapter, statement and query runs against; its
   * beginTransaction/endTransaction pair frames each write below.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter keeps its INSERT text and a bind method that copies one model object
   * into the statement's numbered placeholders. The adapter can then be reused for single objects
   * and whole lists.
   */
  private final EntityInsertionAdapter<SigninSummaryRoot> __insertionAdapterOfSigninSummaryRoot;

  private final EntityInsertionAdapter<MostSigninByUser> __insertionAdapterOfMostSigninByUser;

  private final EntityInsertionAdapter<MostSigninByLocation> __insertionAdapterOfMostSigninByLocation;

  private final EntityInsertionAdapter<MostUsedAppaccount> __insertionAdapterOfMostUsedAppaccount;

  private final EntityInsertionAdapter<MostUtilizedAppaccount> __insertionAdapterOfMostUtilizedAppaccount;

  private final EntityInsertionAdapter<DashboardStats> __insertionAdapterOfDashboardStats;

  private final EntityInsertionAdapter<TfaUsage> __insertionAdapterOfTfaUsage;

  /**
   * Each shared statement holds a DELETE without a WHERE clause or bind arguments. One compiled
   * instance per table is handed out by acquire and must come back through release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSiginSummary;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMostSignInUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMostSignedInLocation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMostSignedInApp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMostUtilizedApp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDashboardStats;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTfaUsage;

  /**
   * One converter instance serves both directions: from* methods flatten objects to strings for
   * binding, and to* methods rebuild them from cursor text. A change to one side must be mirrored
   * on the other, or stored rows stop round-tripping.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Wires every adapter and delete statement to the same __db; none depends on another, so their
   * construction order carries no meaning.
   */
  public DashboardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSigninSummaryRoot = new EntityInsertionAdapter<SigninSummaryRoot>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL and passes any other id through unchanged.
        // With OR REPLACE, a nonzero id that matches an existing key overwrites that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `SigninSummaryRoot` (`id`,`summary`,`trends`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigninSummaryRoot value) {
        // The int id is widened to long for bindLong; an object whose id was never set to anything
        // but 0 reaches nullif as 0.
        stmt.bindLong(1, (long) value.getId());
        final String _tmp;
        // The summary object is stored as whatever string the converter returns; a null return is
        // written as SQL NULL rather than passed to bindString.
        _tmp = __dataConverter.fromSignInSummary(value.getSummary());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataConverter.fromSignInTrendsList(value.getTrends());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfMostSigninByUser = new EntityInsertionAdapter<MostSigninByUser>(__db) {
      @Override
      public String createQuery() {
        // This table's insert lists no id column, and all seven values are bound as text in the
        // order the column list gives. Adding or reordering a column means renumbering every bind
        // index below.
        return "INSERT OR REPLACE INTO `MostSigninByUser` (`firstName`,`lastName`,`lastLoginTime`,`fullName`,`primaryEmail`,`totalSiginCount`,`zuid`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MostSigninByUser value) {
        // Each nullable string is checked first because Android's bindString rejects a null
        // argument; null values are written with bindNull instead.
        if (value.getFirstName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastName());
        }
        if (value.getLastLoginTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastLoginTime());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getPrimaryEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryEmail());
        }
        if (value.getTotalSiginCount() == null) {
          stmt.bindNull(6);
        } else {
          // The sign-in count is bound as a string, so it is stored and later read back as text
          // rather than as a number.
          stmt.bindString(6, value.getTotalSiginCount());
        }
        if (value.getZuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZuid());
        }
      }
    };
    this.__insertionAdapterOfMostSigninByLocation = new EntityInsertionAdapter<MostSigninByLocation>(__db) {
      @Override
      public String createQuery() {
        // Same nullif pattern as the summary table: an id of 0 becomes NULL, and the four
        // remaining text columns follow in positions 2 to 5.
        return "INSERT OR REPLACE INTO `MostSigninByLocation` (`id`,`locationName`,`totalSigninCount`,`uniqueUsersCount`,`city`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MostSigninByLocation value) {
        // Only the id is bound as a number; the location counts below are bound as strings, like
        // every other count in this class.
        stmt.bindLong(1, (long) value.getId());
        if (value.getLocationName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocationName());
        }
        if (value.getTotalSigninCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTotalSigninCount());
        }
        if (value.getUniqueUsersCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUniqueUsersCount());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
      }
    };
    this.__insertionAdapterOfMostUsedAppaccount = new EntityInsertionAdapter<MostUsedAppaccount>(__db) {
      @Override
      public String createQuery() {
        // Four text columns with no id; positions 1 to 4 in bind must stay in the same order as
        // this column list.
        return "INSERT OR REPLACE INTO `MostUsedAppaccount` (`appName`,`totalSigninCount`,`uniqueUserAccount`,`zaaid`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MostUsedAppaccount value) {
        if (value.getAppName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppName());
        }
        if (value.getTotalSigninCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTotalSigninCount());
        }
        if (value.getUniqueUserAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueUserAccount());
        }
        if (value.getZaaid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZaaid());
        }
      }
    };
    this.__insertionAdapterOfMostUtilizedAppaccount = new EntityInsertionAdapter<MostUtilizedAppaccount>(__db) {
      @Override
      public String createQuery() {
        // Seven text columns. The last four repeat the used-app table's columns, and bind
        // positions 4 to 7 follow that shared order.
        return "INSERT OR REPLACE INTO `MostUtilizedAppaccount` (`activeUsersCount`,`usagePercentage`,`externalUsersCount`,`appName`,`totalSigninCount`,`uniqueUserAccount`,`zaaid`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MostUtilizedAppaccount value) {
        // The null check on each getter is repeated for all seven fields for the same reason as
        // above: bindString cannot take null.
        if (value.getActiveUsersCount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActiveUsersCount());
        }
        if (value.getUsagePercentage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsagePercentage());
        }
        if (value.getExternalUsersCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalUsersCount());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppName());
        }
        if (value.getTotalSigninCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTotalSigninCount());
        }
        if (value.getUniqueUserAccount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUniqueUserAccount());
        }
        if (value.getZaaid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZaaid());
        }
      }
    };
    this.__insertionAdapterOfDashboardStats = new EntityInsertionAdapter<DashboardStats>(__db) {
      @Override
      public String createQuery() {
        // Same id handling as the other id tables: 0 becomes NULL through nullif, and org and user
        // stats are stored as converted strings.
        return "INSERT OR REPLACE INTO `DashboardStats` (`id`,`orgStats`,`userStats`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardStats value) {
        // The id is read from the public field directly, unlike the summary and location adapters,
        // which go through getId.
        stmt.bindLong(1, (long) value.id);
        final String _tmp;
        // Org stats and user stats are converted separately. Either may be stored as NULL when its
        // converter returns null, independent of the other.
        _tmp = __dataConverter.fromOrgStats(value.getOrgStats());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataConverter.fromUserStats(value.getUserStats());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfTfaUsage = new EntityInsertionAdapter<TfaUsage>(__db) {
      @Override
      public String createQuery() {
        // Two columns only: the nullif-wrapped id and the converted two-factor summary.
        return "INSERT OR REPLACE INTO `TfaUsage` (`id`,`summary`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TfaUsage value) {
        stmt.bindLong(1, (long) value.id);
        final String _tmp;
        // The two-factor summary goes through the same string conversion and null check as the
        // other nested fields.
        _tmp = __dataConverter.fromTFASummary(value.getSummary());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteSiginSummary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row of the table; the statement takes no parameters, so acquire needs no
        // binding before execution.
        final String _query = "DELETE FROM SigninSummaryRoot";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMostSignInUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MostSigninByUser";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMostSignedInLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MostSigninByLocation";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMostSignedInApp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MostUsedAppaccount";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMostUtilizedApp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MostUtilizedAppaccount";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDashboardStats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The double space is ignored by SQLite; this still deletes every DashboardStats row.
        final String _query = "DELETE  FROM DashboardStats";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTfaUsage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same unconditional table-wide delete, applied to the two-factor usage table.
        final String _query = "DELETE  FROM TfaUsage";
        return _query;
      }
    };
  }

  @Override
  public void insertSignedInUsers(final SigninSummaryRoot signedInSummary) {
    // Refuses to run as a blocking call inside one of Room's suspending transactions before
    // opening its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
      // block rolls the write back.
      __insertionAdapterOfSigninSummaryRoot.insert(signedInSummary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMostSignedInUser(final List<MostSigninByUser> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so either every row lands or none do.
      // An empty list commits with no rows written.
      __insertionAdapterOfMostSigninByUser.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMostSignedInLocation(final List<MostSigninByLocation> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing list insert, applied to location rows.
      __insertionAdapterOfMostSigninByLocation.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMostSignedInApp(final List<MostUsedAppaccount> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern for used-app rows: a failure partway through the list leaves the table as it
      // was before the call.
      __insertionAdapterOfMostUsedAppaccount.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMostUtilizedApp(final List<MostUtilizedAppaccount> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern for utilized-app rows.
      __insertionAdapterOfMostUtilizedAppaccount.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDashboardStats(final DashboardStats dashboardStats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-object insert framed in its own transaction, like the summary insert.
      __insertionAdapterOfDashboardStats.insert(dashboardStats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTFAUsage(final TfaUsage tfaUsage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-object transaction, for the two-factor usage row.
      __insertionAdapterOfTfaUsage.insert(tfaUsage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSiginSummary() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is taken before the transaction opens and returned only after it
    // closes, so it is never handed to another caller mid-delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSiginSummary.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but that count is dropped, so
      // callers cannot tell an empty table from a cleared one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in the finally block so the shared statement returns to its pool even when
      // the delete or the commit throws.
      __preparedStmtOfDeleteSiginSummary.release(_stmt);
    }
  }

  @Override
  public void deleteMostSignInUser() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMostSignInUser.acquire();
    __db.beginTransaction();
    try {
      // Same acquire, delete, commit and release order as deleteSiginSummary.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMostSignInUser.release(_stmt);
    }
  }

  @Override
  public void deleteMostSignedInLocation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMostSignedInLocation.acquire();
    __db.beginTransaction();
    try {
      // Same pattern, clearing every location row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMostSignedInLocation.release(_stmt);
    }
  }

  @Override
  public void deleteMostSignedInApp() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMostSignedInApp.acquire();
    __db.beginTransaction();
    try {
      // Same pattern, clearing every used-app row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMostSignedInApp.release(_stmt);
    }
  }

  @Override
  public void deleteMostUtilizedApp() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMostUtilizedApp.acquire();
    __db.beginTransaction();
    try {
      // Same pattern, clearing every utilized-app row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMostUtilizedApp.release(_stmt);
    }
  }

  @Override
  public void deleteDashboardStats() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDashboardStats.acquire();
    __db.beginTransaction();
    try {
      // Same pattern, clearing every dashboard stats row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDashboardStats.release(_stmt);
    }
  }

  @Override
  public void deleteTfaUsage() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTfaUsage.acquire();
    __db.beginTransaction();
    try {
      // Same pattern, clearing every two-factor usage row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTfaUsage.release(_stmt);
    }
  }

  @Override
  public SigninSummaryRoot getSiginInSummary() {
    final String _sql = "SELECT * FROM SigninSummaryRoot";
    // The pooled query is acquired with 0 bind arguments because the SQL has no placeholders; it
    // must be released once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal, so the
    // query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before any row is read. A missing column throws here
      // instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfTrends = CursorUtil.getColumnIndexOrThrow(_cursor, "trends");
      final SigninSummaryRoot _result;
      // Only the first row the cursor yields is mapped, even if the table holds several. An empty
      // table makes this method return null, so callers must handle null.
      if(_cursor.moveToFirst()) {
        _result = new SigninSummaryRoot();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSummary);
        // Stored text is rebuilt by the matching to* converter; how a NULL column maps back is up
        // to that converter.
        _result.setSummary(__dataConverter.toSignInSummary(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTrends);
        _result.setTrends(__dataConverter.toSignInTrendsList(_tmp_1));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, on both the normal return
      // and an exception thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MostSigninByUser> getMostSignedInUserList() {
    final String _sql = "SELECT * FROM MostSigninByUser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryEmail");
      final int _cursorIndexOfTotalSiginCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSiginCount");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      // The list is sized from the row count up front; an empty table yields an empty list, never
      // null.
      final List<MostSigninByUser> _result = new ArrayList<MostSigninByUser>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once in the
      // order SQLite returns them.
      while(_cursor.moveToNext()) {
        final MostSigninByUser _item;
        _item = new MostSigninByUser();
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpLastLoginTime;
        _tmpLastLoginTime = _cursor.getString(_cursorIndexOfLastLoginTime);
        _item.setLastLoginTime(_tmpLastLoginTime);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpPrimaryEmail;
        _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        _item.setPrimaryEmail(_tmpPrimaryEmail);
        final String _tmpTotalSiginCount;
        _tmpTotalSiginCount = _cursor.getString(_cursorIndexOfTotalSiginCount);
        // The count comes back as the same string that was bound on insert; no numeric parsing
        // happens here.
        _item.setTotalSiginCount(_tmpTotalSiginCount);
        final String _tmpZuid;
        _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmpZuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MostSigninByLocation> getMostSignedInLocationList() {
    final String _sql = "SELECT * FROM MostSigninByLocation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _cursorIndexOfTotalSigninCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSigninCount");
      final int _cursorIndexOfUniqueUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueUsersCount");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final List<MostSigninByLocation> _result = new ArrayList<MostSigninByLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MostSigninByLocation _item;
        _item = new MostSigninByLocation();
        final int _tmpId;
        // The id is read with getInt, matching the int id the insert adapter widens to long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        _item.setLocationName(_tmpLocationName);
        final String _tmpTotalSigninCount;
        _tmpTotalSigninCount = _cursor.getString(_cursorIndexOfTotalSigninCount);
        _item.setTotalSigninCount(_tmpTotalSigninCount);
        final String _tmpUniqueUsersCount;
        _tmpUniqueUsersCount = _cursor.getString(_cursorIndexOfUniqueUsersCount);
        _item.setUniqueUsersCount(_tmpUniqueUsersCount);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MostUsedAppaccount> getMostSignedInApp() {
    final String _sql = "SELECT * FROM MostUsedAppaccount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfTotalSigninCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSigninCount");
      final int _cursorIndexOfUniqueUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueUserAccount");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      // Same presized-list mapping as the user list. Every column is read as a string and set
      // through its setter in column order.
      final List<MostUsedAppaccount> _result = new ArrayList<MostUsedAppaccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MostUsedAppaccount _item;
        _item = new MostUsedAppaccount();
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final String _tmpTotalSigninCount;
        _tmpTotalSigninCount = _cursor.getString(_cursorIndexOfTotalSigninCount);
        _item.setTotalSigninCount(_tmpTotalSigninCount);
        final String _tmpUniqueUserAccount;
        _tmpUniqueUserAccount = _cursor.getString(_cursorIndexOfUniqueUserAccount);
        _item.setUniqueUserAccount(_tmpUniqueUserAccount);
        final String _tmpZaaid;
        _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        _item.setZaaid(_tmpZaaid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MostUtilizedAppaccount> getMostUtilizedAppList() {
    final String _sql = "SELECT * FROM MostUtilizedAppaccount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActiveUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "activeUsersCount");
      final int _cursorIndexOfUsagePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "usagePercentage");
      final int _cursorIndexOfExternalUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUsersCount");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfTotalSigninCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSigninCount");
      final int _cursorIndexOfUniqueUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueUserAccount");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      // Seven columns are mapped per row, the last four in the same order as the used-app read.
      final List<MostUtilizedAppaccount> _result = new ArrayList<MostUtilizedAppaccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MostUtilizedAppaccount _item;
        _item = new MostUtilizedAppaccount();
        final String _tmpActiveUsersCount;
        _tmpActiveUsersCount = _cursor.getString(_cursorIndexOfActiveUsersCount);
        _item.setActiveUsersCount(_tmpActiveUsersCount);
        final String _tmpUsagePercentage;
        _tmpUsagePercentage = _cursor.getString(_cursorIndexOfUsagePercentage);
        _item.setUsagePercentage(_tmpUsagePercentage);
        final String _tmpExternalUsersCount;
        _tmpExternalUsersCount = _cursor.getString(_cursorIndexOfExternalUsersCount);
        _item.setExternalUsersCount(_tmpExternalUsersCount);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final String _tmpTotalSigninCount;
        _tmpTotalSigninCount = _cursor.getString(_cursorIndexOfTotalSigninCount);
        _item.setTotalSigninCount(_tmpTotalSigninCount);
        final String _tmpUniqueUserAccount;
        _tmpUniqueUserAccount = _cursor.getString(_cursorIndexOfUniqueUserAccount);
        _item.setUniqueUserAccount(_tmpUniqueUserAccount);
        final String _tmpZaaid;
        _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        _item.setZaaid(_tmpZaaid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DashboardStats getDashboardStats() {
    final String _sql = "SELECT * FROM DashboardStats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrgStats = CursorUtil.getColumnIndexOrThrow(_cursor, "orgStats");
      final int _cursorIndexOfUserStats = CursorUtil.getColumnIndexOrThrow(_cursor, "userStats");
      final DashboardStats _result;
      // Like the summary read, this maps only the first row and returns null for an empty table.
      if(_cursor.moveToFirst()) {
        _result = new DashboardStats();
        // The id is written straight into the public field, mirroring how the insert adapter reads
        // it.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfOrgStats);
        // Org and user stats are rebuilt independently from their stored strings.
        _result.setOrgStats(__dataConverter.toOrgStats(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserStats);
        _result.setUserStats(__dataConverter.toUserStats(_tmp_1));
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
  public TfaUsage getTFAUsage() {
    // SQLite matches table names without regard to case, so TFAUSAGE reads the same TfaUsage table
    // the insert and delete statements use.
    final String _sql = "SELECT * FROM TFAUSAGE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final TfaUsage _result;
      // First row only; an empty table gives null, the same as the other single-object reads.
      if(_cursor.moveToFirst()) {
        _result = new TfaUsage();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSummary);
        // The stored summary string is turned back into an object by the converter paired with
        // fromTFASummary.
        _result.setSummary(__dataConverter.toTFASummary(_tmp));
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
