/*
 * Maps rows of the Domains table to and from Domains objects through a RoomDatabase. The
 * constructor builds the write helpers once: an insert adapter, a delete adapter and a shared
 * delete-all statement. Each write runs its statement inside its own transaction, which is
 * committed only if no exception escapes. Each read binds its arguments into a pooled
 * RoomSQLiteQuery, opens a cursor and looks up every column index by name. It then copies each
 * column into a new Domains and turns stored 0/1 integers back into booleans. Every method first
 * asserts it is not inside a suspending transaction, and every read closes its cursor and releases
 * its query in a finally block.
 */
package com.zoho.welvevel.admin.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.Domains;

import java.util.ArrayList;
import java.util.List;

public final class DomainsDao_Impl implements DomainsDao {
  /**
   * Owns the connection and the transactions; the adapters and the shared statement below are all
   * bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll; it binds the seven columns in the order its INSERT lists them.
   */
  private final EntityInsertionAdapter<Domains> __insertionAdapterOfDomains;

  /**
   * Matches rows on domain_name only, so the other fields of the object passed in have no effect
   * on what is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<Domains> __deletionAdapterOfDomains;

  /**
   * Reused across calls; each acquire must be paired with a release, as deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The SQL of each helper is fixed here, so later calls only rebind values.
   */
  public DomainsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDomains = new EntityInsertionAdapter<Domains>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement with
        // an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `Domains` (`mail_hosting_enabled`,`created_time`,`domain_name`,`is_primary`,`is_verified`,`verification_code`,`mx_configured`) VALUES (?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list above; for example, a domain with mail
      // hosting on, not primary, verified and not MX-configured binds 1, created time, name, 0, 1,
      // verification code, 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, Domains value) {
        final int _tmp;
        _tmp = value.isMailHostingEnabled() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getCreatedTime());
        // A null name is bound as SQL NULL rather than being passed to bindString.
        if (value.getDomainName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDomainName());
        }
        final int _tmp_1;
        _tmp_1 = value.isPrimary() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isVerified() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindLong(6, value.getVerificationCode());
        final int _tmp_3;
        _tmp_3 = value.isMxConfigured() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
      }
    };
    this.__deletionAdapterOfDomains = new EntityDeletionOrUpdateAdapter<Domains>(__db) {
      @Override
      public String createQuery() {
        // A null name binds NULL, and NULL = NULL is never true in SQL, so such a call deletes
        // nothing.
        return "DELETE FROM `Domains` WHERE `domain_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Domains value) {
        if (value.getDomainName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDomainName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM Domains";
        return _query;
      }
    };
  }

  /**
   * Inserts one row in its own transaction; a conflict exception from the adapter propagates, and
   * endTransaction then rolls back.
   */
  @Override
  public void insert(final Domains domains) {
    // Must run before beginTransaction; it throws when called from within a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDomains.insert(domains);
      // Reached only if the insert did not throw; without this call endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths, committing the work or rolling it back.
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in one transaction, so a single failing row rolls back all of them; an
   * empty list commits nothing.
   */
  @Override
  public void insertAll(final List<Domains> domains) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDomains.insert(domains);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose domain_name equals the object's name; the count of removed rows returned
   * by handle is discarded.
   */
  @Override
  public void delete(final Domains domains) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDomains.handle(domains);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it is returned
    // to the pool even if the delete throws.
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

  /**
   * Looks up one domain by exact name and returns it, or null when no row matches.
   */
  @Override
  public Domains getDomain(final String domainName) {
    final String _sql = "SELECT * FROM Domains WHERE domain_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so the method then returns null.
    if (domainName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domainName);
    }
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is used as returned, with no copying into memory and no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name, so the table's column order does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfMailHostingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_hosting_enabled");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfVerificationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "verification_code");
      final int _cursorIndexOfMxConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "mx_configured");
      final Domains _result;
      // Only the first row is read; any further rows with the same name are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Domains();
        final boolean _tmpMailHostingEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMailHostingEnabled);
        // Any nonzero value reads as true, so a stored 2 also yields true; only 0 yields false.
        _tmpMailHostingEnabled = _tmp != 0;
        _result.setMailHostingEnabled(_tmpMailHostingEnabled);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpDomainName;
        _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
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
        final long _tmpVerificationCode;
        _tmpVerificationCode = _cursor.getLong(_cursorIndexOfVerificationCode);
        _result.setVerificationCode(_tmpVerificationCode);
        final boolean _tmpMxConfigured;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMxConfigured);
        _tmpMxConfigured = _tmp_3 != 0;
        _result.setMxConfigured(_tmpMxConfigured);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are returned here, even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose is_primary matches the flag, or null if none does. With false and
   * several non-primary rows, which one comes back is not fixed, because the query has no ORDER
   * BY.
   */
  @Override
  public Domains getPrimary(final boolean isPrimary) {
    final String _sql = "SELECT * FROM Domains WHERE is_primary = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, the same encoding the insert adapter stores.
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
      final int _cursorIndexOfVerificationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "verification_code");
      final int _cursorIndexOfMxConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "mx_configured");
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
        _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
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
        final long _tmpVerificationCode;
        _tmpVerificationCode = _cursor.getLong(_cursorIndexOfVerificationCode);
        _result.setVerificationCode(_tmpVerificationCode);
        final boolean _tmpMxConfigured;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMxConfigured);
        _tmpMxConfigured = _tmp_4 != 0;
        _result.setMxConfigured(_tmpMxConfigured);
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
   * Returns every row; an empty table gives an empty list, never null.
   */
  @Override
  public List<Domains> getDomains() {
    final String _sql = "SELECT * FROM Domains";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMailHostingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_hosting_enabled");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfVerificationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "verification_code");
      final int _cursorIndexOfMxConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "mx_configured");
      // Presized to the row count so that adding the rows never grows the list.
      final List<Domains> _result = new ArrayList<Domains>(_cursor.getCount());
      // Starting before the first row, moveToNext visits each row once in the order the query
      // yields them.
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
        _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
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
        final long _tmpVerificationCode;
        _tmpVerificationCode = _cursor.getLong(_cursorIndexOfVerificationCode);
        _item.setVerificationCode(_tmpVerificationCode);
        final boolean _tmpMxConfigured;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMxConfigured);
        _tmpMxConfigured = _tmp_3 != 0;
        _item.setMxConfigured(_tmpMxConfigured);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows whose is_verified equals the flag; no match gives an empty list.
   */
  @Override
  public List<Domains> getIsVerified(final boolean isVerified) {
    final String _sql = "SELECT * FROM Domains WHERE is_verified = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0 to match the stored integers.
    _tmp = isVerified ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMailHostingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_hosting_enabled");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfVerificationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "verification_code");
      final int _cursorIndexOfMxConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "mx_configured");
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
        _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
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
        final long _tmpVerificationCode;
        _tmpVerificationCode = _cursor.getLong(_cursorIndexOfVerificationCode);
        _item.setVerificationCode(_tmpVerificationCode);
        final boolean _tmpMxConfigured;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMxConfigured);
        _tmpMxConfigured = _tmp_4 != 0;
        _item.setMxConfigured(_tmpMxConfigured);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows matching both flags; for example, true and false bind 1 and 0 and select verified
   * domains with mail hosting off.
   */
  @Override
  public List<Domains> getVerifiedMailhostingDomains(final boolean is_verified,
      final boolean mail_hosting_enabled) {
    final String _sql = "SELECT * FROM Domains WHERE is_verified = ? AND mail_hosting_enabled=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = is_verified ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The second placeholder belongs to mail_hosting_enabled, so the flags must be bound in the
    // same order as the WHERE clause.
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = mail_hosting_enabled ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMailHostingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_hosting_enabled");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfVerificationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "verification_code");
      final int _cursorIndexOfMxConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "mx_configured");
      // Each matching row becomes a new Domains, filled in the same way as in the other list
      // queries.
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
        _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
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
        final long _tmpVerificationCode;
        _tmpVerificationCode = _cursor.getLong(_cursorIndexOfVerificationCode);
        _item.setVerificationCode(_tmpVerificationCode);
        final boolean _tmpMxConfigured;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMxConfigured);
        _tmpMxConfigured = _tmp_5 != 0;
        _item.setMxConfigured(_tmpMxConfigured);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if mapping a row throws partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }
}
