/*
 * Keeps a table of Domains rows. The four flags are stored as 1 or 0, created_time as an integer,
 * and the name and id as strings. Each write (insert one, insert many, delete one by domain_name,
 * delete all) runs in its own transaction on the shared database. Reads find rows by name, by the
 * primary flag, by the verified flag, or by the verified and mail-hosting flags together, and
 * every read builds Domains objects from cursor rows in the same column-by-column way. Single-row
 * lookups return the first matching row or null; list lookups return an empty list when nothing
 * matches.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.Domains;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DomainsDaoImpl implements DomainsDao {
  private final RoomDatabase __db;

  /**
   * A single INSERT OR ABORT adapter serves both insert and insertAll, so in both a constraint
   * violation throws instead of being skipped or replacing.
   */
  private final EntityInsertionAdapter<Domains> __insertionAdapterOfDomains;

  /**
   * Matches on domain_name, not domain_id, so two rows sharing a name are both removed by one
   * delete.
   */
  private final EntityDeletionOrUpdateAdapter<Domains> __deletionAdapterOfDomains;

  /**
   * A single compiled DELETE reused across deleteAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DomainsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDomains = new EntityInsertionAdapter<Domains>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders are bound by position in this column order. Moving a column in the
        // list means renumbering its bind below.
        return "INSERT OR ABORT INTO `Domains` (`mail_hosting_enabled`,`created_time`,`domain_name`,`is_primary`,`is_verified`,`is_email_verified`,`domain_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Domains entity) {
        // SQLite has no boolean type, so each flag is written as 1 for true and 0 for false. The
        // read methods turn any nonzero value back into true.
        final int _tmp;
        _tmp = entity.isMailHostingEnabled() ? 1 : 0;
        statement.bindLong(1, _tmp);
        // created_time is bound as an integer with no NULL branch, unlike the string columns.
        statement.bindLong(2, entity.getCreatedTime());
        if (entity.getDomainName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDomainName());
        }
        final int _tmp_1;
        _tmp_1 = entity.isPrimary() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isVerified() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isEmailVerified() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        // A null domain id is stored as SQL NULL.
        if (entity.getDomainId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDomainId());
        }
      }
    };
    this.__deletionAdapterOfDomains = new EntityDeletionOrUpdateAdapter<Domains>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Domains` WHERE `domain_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Domains entity) {
        // A null domain name binds NULL, and `domain_name` = NULL never holds, so no row is
        // deleted.
        if (entity.getDomainName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDomainName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Domains";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Domains domain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a constraint violation the adapter throws, setTransactionSuccessful is skipped, and
      // endTransaction rolls back.
      __insertionAdapterOfDomains.insert(domain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Domains> domain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the insert once per element inside one transaction. Example: if the third of five
      // rows violates a constraint, the first two are undone as well and the table is left as it
      // was.
      __insertionAdapterOfDomains.insert(domain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Domains mDominList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is not used, so a delete that matches nothing completes
      // without any sign of it.
      __deletionAdapterOfDomains.handle(mDominList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, after endTransaction, so the shared
    // statement is returned even if the delete throws.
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
  public Domains getDomain(final String name) {
    // Exact equality. Under the default BINARY collation, "Example.com" does not match
    // "example.com" unless the column declares another collation.
    final String _sql = "SELECT * FROM Domains WHERE domain_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds NULL; `domain_name = NULL` matches nothing, so null is returned.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before mapping. Any missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfMailHostingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_hosting_enabled");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_verified");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_id");
      final Domains _result;
      // Only the first row is mapped; further rows with the same name are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Domains();
        final boolean _tmpMailHostingEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMailHostingEnabled);
        // Any nonzero stored value reads as true; for example, 2 becomes true, as does the 1 the
        // insert binder writes.
        _tmpMailHostingEnabled = _tmp != 0;
        _result.setMailHostingEnabled(_tmpMailHostingEnabled);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpDomainName;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomainName = null;
        } else {
          _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        _result.setDomainName(_tmpDomainName);
        final boolean _tmpIsPrimary;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmp_1 != 0;
        _result.setPrimary(_tmpIsPrimary);
        final boolean _tmpIsVerified;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_2 != 0;
        _result.setVerified(_tmpIsVerified);
        final boolean _tmpIsEmailVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
        _tmpIsEmailVerified = _tmp_3 != 0;
        _result.setEmailVerified(_tmpIsEmailVerified);
        final String _tmpDomainId;
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _tmpDomainId = null;
        } else {
          _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        }
        _result.setDomainId(_tmpDomainId);
      } else {
        // No matching row gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Domains getPrimary(final boolean isPrimary) {
    // There is no ORDER BY, so when several rows have the same is_primary value, which one comes
    // back depends on the order SQLite returns them.
    final String _sql = "SELECT * FROM Domains WHERE is_primary = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0 to match how the insert binder stores it. `is_primary = 1`
    // matches only rows holding exactly 1.
    _tmp = isPrimary ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMailHostingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_hosting_enabled");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_verified");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_id");
      final Domains _result;
      if (_cursor.moveToFirst()) {
        _result = new Domains();
        final boolean _tmpMailHostingEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMailHostingEnabled);
        _tmpMailHostingEnabled = _tmp_1 != 0;
        _result.setMailHostingEnabled(_tmpMailHostingEnabled);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpDomainName;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomainName = null;
        } else {
          _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        _result.setDomainName(_tmpDomainName);
        final boolean _tmpIsPrimary;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmp_2 != 0;
        _result.setPrimary(_tmpIsPrimary);
        final boolean _tmpIsVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_3 != 0;
        _result.setVerified(_tmpIsVerified);
        final boolean _tmpIsEmailVerified;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
        _tmpIsEmailVerified = _tmp_4 != 0;
        _result.setEmailVerified(_tmpIsEmailVerified);
        final String _tmpDomainId;
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _tmpDomainId = null;
        } else {
          _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        }
        _result.setDomainId(_tmpDomainId);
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
  public List<Domains> getDomains() {
    // No ORDER BY, so the list follows whatever order SQLite returns.
    final String _sql = "SELECT * FROM Domains";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMailHostingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_hosting_enabled");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_verified");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_id");
      // getCount only presizes the list; each moveToNext adds one Domains.
      final List<Domains> _result = new ArrayList<Domains>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Domains _item;
        _item = new Domains();
        final boolean _tmpMailHostingEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMailHostingEnabled);
        _tmpMailHostingEnabled = _tmp != 0;
        _item.setMailHostingEnabled(_tmpMailHostingEnabled);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpDomainName;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomainName = null;
        } else {
          _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        _item.setDomainName(_tmpDomainName);
        final boolean _tmpIsPrimary;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmp_1 != 0;
        _item.setPrimary(_tmpIsPrimary);
        final boolean _tmpIsVerified;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_2 != 0;
        _item.setVerified(_tmpIsVerified);
        final boolean _tmpIsEmailVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
        _tmpIsEmailVerified = _tmp_3 != 0;
        _item.setEmailVerified(_tmpIsEmailVerified);
        final String _tmpDomainId;
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _tmpDomainId = null;
        } else {
          _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        }
        _item.setDomainId(_tmpDomainId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Domains> getIsVerified(final boolean isPrimary) {
    // The argument, although named isPrimary, is compared against is_verified, not is_primary.
    final String _sql = "SELECT * FROM Domains WHERE is_verified = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, so false returns rows stored with 0 in is_verified.
    _tmp = isPrimary ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMailHostingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_hosting_enabled");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_verified");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_id");
      // An empty result gives an empty list, never null.
      final List<Domains> _result = new ArrayList<Domains>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Domains _item;
        _item = new Domains();
        final boolean _tmpMailHostingEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMailHostingEnabled);
        _tmpMailHostingEnabled = _tmp_1 != 0;
        _item.setMailHostingEnabled(_tmpMailHostingEnabled);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpDomainName;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomainName = null;
        } else {
          _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        _item.setDomainName(_tmpDomainName);
        final boolean _tmpIsPrimary;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmp_2 != 0;
        _item.setPrimary(_tmpIsPrimary);
        final boolean _tmpIsVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_3 != 0;
        _item.setVerified(_tmpIsVerified);
        final boolean _tmpIsEmailVerified;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
        _tmpIsEmailVerified = _tmp_4 != 0;
        _item.setEmailVerified(_tmpIsEmailVerified);
        final String _tmpDomainId;
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _tmpDomainId = null;
        } else {
          _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        }
        _item.setDomainId(_tmpDomainId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Domains> getVerifiedMailhostingDomains(final boolean status,
      final boolean mailHostingEnabled) {
    // Both conditions must hold. Example: status true and mailHostingEnabled false returns
    // verified rows that have mail hosting off.
    final String _sql = "SELECT * FROM Domains WHERE is_verified = ? AND mail_hosting_enabled=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = status ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // _argIndex follows the order of the ? marks, so is_verified is bound first and
    // mail_hosting_enabled second.
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = mailHostingEnabled ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMailHostingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_hosting_enabled");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_verified");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_id");
      // The row mapping is the same as in the other three read methods, so a schema change must be
      // made in all four.
      final List<Domains> _result = new ArrayList<Domains>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Domains _item;
        _item = new Domains();
        final boolean _tmpMailHostingEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMailHostingEnabled);
        _tmpMailHostingEnabled = _tmp_2 != 0;
        _item.setMailHostingEnabled(_tmpMailHostingEnabled);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpDomainName;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomainName = null;
        } else {
          _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        _item.setDomainName(_tmpDomainName);
        final boolean _tmpIsPrimary;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmp_3 != 0;
        _item.setPrimary(_tmpIsPrimary);
        final boolean _tmpIsVerified;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_4 != 0;
        _item.setVerified(_tmpIsVerified);
        final boolean _tmpIsEmailVerified;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
        _tmpIsEmailVerified = _tmp_5 != 0;
        _item.setEmailVerified(_tmpIsEmailVerified);
        final String _tmpDomainId;
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _tmpDomainId = null;
        } else {
          _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        }
        _item.setDomainId(_tmpDomainId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes, since every column here is stored as a plain integer or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
