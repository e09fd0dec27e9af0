/*
 * Stores SecurityPolicy objects in the SecurityPolicy table of a Room database and records when
 * each policy was last looked up in FrequencyTable. The constructor builds every write statement
 * once: adapters for whole-row inserts and deletes, and shared statements for targeted updates.
 * Each write method acquires its statement, binds the parameters, runs it in its own transaction
 * and releases it. Each read takes a pooled query, opens a cursor and rebuilds every
 * SecurityPolicy column by column. The configured list is stored as one text column and goes
 * through the single DataConverter field in both directions. The position column sets the order of
 * the list, filter and search reads, and updatePolicyPriority shifts it to open a slot.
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

import com.zoho.welvevel.admin.models.SecurityPolicy;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state beyond the database and the statements prepared against it, so all data lives in
 * the two tables and one instance can be shared by its callers.
 */
public final class SecurityPolicyDaoImpl implements SecurityPolicyDao {
  /**
   * Database that every adapter and shared statement is created against; each write below opens
   * and ends its own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Whole-row insert for SecurityPolicy that binds isEnabled, position, displayName, the converted
   * configured text and domainName, in that order.
   */
  private final EntityInsertionAdapter<SecurityPolicy> __insertionAdapterOfSecurityPolicy;

  /**
   * Writes CacheEntry rows into FrequencyTable; the id column it fills is what
   * getRecentlySearchedSecurityPolicy joins against SecurityPolicy.domainName.
   */
  private final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfFrequencyTable;

  /**
   * Deletes by domainName alone, so every other field of the object passed to delete is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SecurityPolicy> __deletionAdapterOfSecurityPolicy;

  /**
   * Shared statements: each holds one compiled SQL string that is reused across calls through
   * acquire and release.
   */
  private final SharedSQLiteStatement __updatePolicyPriorityStatement;

  private final SharedSQLiteStatement __updateConfiguredGroupsStatement;

  private final SharedSQLiteStatement __updateSecurityPolicyNameStatement;

  private final SharedSQLiteStatement __deleteAllStatement;

  private final SharedSQLiteStatement __updateAccessedTimeStampStatement;

  /**
   * One converter serves the insert adapter, updateConfiguredGroups and every read, so the text
   * written for configured is always parsed back by the same code.
   */
  private final DataConverter __dataConverter = new DataConverter();

  public SecurityPolicyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSecurityPolicy = new EntityInsertionAdapter<SecurityPolicy>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing one on a unique or primary key
        // makes SQLite drop the old row first, so insert also serves as an overwrite instead of
        // failing.
        return "INSERT OR REPLACE INTO `SecurityPolicy` (`isEnabled`,`position`,`displayName`,`configured`,`domainName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SecurityPolicy value) {
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the reads below treat any
        // nonzero value as true.
        _tmp = value.isEnabled() ? 1 : 0;
        statement.bindLong(1, _tmp);
        statement.bindLong(2, value.getPosition());
        if (value.getDisplayName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDisplayName());
        }
        final String _tmp_1;
        // The list becomes a single text value; when the converter returns null, the column gets
        // SQL NULL rather than a string.
        _tmp_1 = __dataConverter.fromConfiguredList(value.getConfigured());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (value.getDomainName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDomainName());
        }
      }
    };
    this.__insertionAdapterOfFrequencyTable = new EntityInsertionAdapter<CacheEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FrequencyTable` (`id`,`tag`,`lastAccessedTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CacheEntry value) {
        // CacheEntry fields are read directly; lastAccessedTime is a boxed Long, and the null
        // check binds NULL instead of failing on unboxing.
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.id);
        }
        if (value.tag == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.tag);
        }
        if (value.lastAccessedTime == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.lastAccessedTime);
        }
      }
    };
    this.__deletionAdapterOfSecurityPolicy = new EntityDeletionOrUpdateAdapter<SecurityPolicy>(__db) {
      @Override
      public String createQuery() {
        // A null domainName binds NULL, and `= NULL` is never true in SQL, so such a delete
        // removes nothing.
        return "DELETE FROM `SecurityPolicy` WHERE `domainName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SecurityPolicy value) {
        if (value.getDomainName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDomainName());
        }
      }
    };
    this.__updatePolicyPriorityStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every row at or after the given slot down by one. For example, positions 0, 1, 2
        // with argument 1 become 0, 2, 3, leaving 1 free for a row inserted afterwards, while rows
        // before the slot stay put.
        final String _query = "UPDATE SecurityPolicy  set position = position+1 where position >= ?";
        return _query;
      }
    };
    this.__updateConfiguredGroupsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites only the configured column; if no row has the given domainName, zero rows
        // change and no error is raised.
        final String _query = "UPDATE securitypolicy SET configured=? WHERE domainName = ?";
        return _query;
      }
    };
    this.__updateSecurityPolicyNameStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE securitypolicy SET displayName=? WHERE domainName = ?";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties SecurityPolicy but leaves FrequencyTable untouched; because recent searches use
        // an inner join, the leftover entries simply stop producing results.
        final String _query = "DELETE FROM SecurityPolicy";
        return _query;
      }
    };
    this.__updateAccessedTimeStampStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // id here is matched against the domainName passed to updateAccessedTimeStamp, the same
        // key the recent-search join uses.
        final String _query = "UPDATE FrequencyTable SET lastAccessedTime=? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(SecurityPolicy securityPolicy) {
    // Room's guard that throws when this blocking call is made inside a suspending transaction,
    // before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
    // block then rolls the write back instead of committing it.
    try {
      __insertionAdapterOfSecurityPolicy.insert(securityPolicy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<SecurityPolicy> securityPolicies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any element also undoes the rows
      // already written; an empty list commits without changes.
      __insertionAdapterOfSecurityPolicy.insert(securityPolicies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecentlySearchedSecurityPolicy(CacheEntry frequencyTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR REPLACE, recording an entry whose key already exists replaces that entry,
      // which is how its time is refreshed.
      __insertionAdapterOfFrequencyTable.insert(frequencyTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SecurityPolicy securityPolicy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the domainName and executes the DELETE; the returned count of removed rows is
      // discarded.
      __deletionAdapterOfSecurityPolicy.handle(securityPolicy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePolicyPriority(int displayPosition) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller holds it;
    // the release in finally returns it so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __updatePolicyPriorityStatement.acquire();
    int _argIndex = 1;
    // The statement is reused, so every parameter is rebound on each call, and this happens before
    // the transaction begins.
    _stmt.bindLong(_argIndex, displayPosition);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updatePolicyPriorityStatement.release(_stmt);
    }
  }

  @Override
  public void updateConfiguredGroups(List<String> configured, String domainName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateConfiguredGroupsStatement.acquire();
    int _argIndex = 1;
    final String _tmp;
    // Same conversion as the insert adapter, so the text written here reads back through
    // toConfiguredList exactly like inserted rows.
    _tmp = __dataConverter.fromConfiguredList(configured);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (domainName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, domainName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateConfiguredGroupsStatement.release(_stmt);
    }
  }

  @Override
  public void updateSecurityPolicyName(String displayName, String domainName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateSecurityPolicyNameStatement.acquire();
    int _argIndex = 1;
    // Passing a null displayName sets the column to NULL for the matching row instead of skipping
    // the update.
    if (displayName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, displayName);
    }
    _argIndex = 2;
    if (domainName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, domainName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateSecurityPolicyNameStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // No parameters are bound; every SecurityPolicy row is removed in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void updateAccessedTimeStamp(int lastAccessedTime, String domainName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateAccessedTimeStampStatement.acquire();
    int _argIndex = 1;
    // The int argument is widened to long for binding; the column is written as a long elsewhere,
    // by the FrequencyTable adapter.
    _stmt.bindLong(_argIndex, lastAccessedTime);
    _argIndex = 2;
    if (domainName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, domainName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateAccessedTimeStampStatement.release(_stmt);
    }
  }

  @Override
  public List<SecurityPolicy> getAllSecurityPolicy() {
    final String _sql = "SELECT * FROM SecurityPolicy ORDER BY position  ASC";
    // Takes a pooled query object sized for zero arguments; the release in finally returns it to
    // the pool once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a renamed or missing column
      // makes this throw before any row is read.
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "configured");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
      // getCount presizes the list; an empty table returns an empty list, never null.
      final List<SecurityPolicy> _result = new ArrayList<SecurityPolicy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SecurityPolicy _item;
        _item = new SecurityPolicy();
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        // Any nonzero stored value reads as enabled, matching the 1/0 written by the insert
        // adapter.
        _tmpIsEnabled = _tmp != 0;
        _item.setEnabled(_tmpIsEnabled);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final List<String> _tmpConfigured;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfConfigured)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfConfigured);
        }
        // A NULL column reaches the converter as null, so what configured holds for such rows
        // depends entirely on toConfiguredList.
        _tmpConfigured = __dataConverter.toConfiguredList(_tmp_1);
        _item.setConfigured(_tmpConfigured);
        final String _tmpDomainName;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomainName = null;
        } else {
          _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        _item.setDomainName(_tmpDomainName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SecurityPolicy> filterPolicy(boolean isEnabled) {
    // The flag is bound as 1 or 0, so only rows holding exactly that integer match; rows written
    // by the adapter always hold one of the two.
    final String _sql = "SELECT * FROM SecurityPolicy where isEnabled =?  order by position asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isEnabled ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "configured");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
      final List<SecurityPolicy> _result = new ArrayList<SecurityPolicy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SecurityPolicy _item;
        _item = new SecurityPolicy();
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        _item.setEnabled(_tmpIsEnabled);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final List<String> _tmpConfigured;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfConfigured)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfConfigured);
        }
        _tmpConfigured = __dataConverter.toConfiguredList(_tmp_2);
        _item.setConfigured(_tmpConfigured);
        final String _tmpDomainName;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomainName = null;
        } else {
          _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        _item.setDomainName(_tmpDomainName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SecurityPolicy getSecurityPolicy(String domainName) {
    // A null domainName binds NULL, which matches no row under `=`, so the method then returns
    // null.
    final String _sql = "SELECT * FROM SecurityPolicy WHERE domainName =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (domainName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domainName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "configured");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
      final SecurityPolicy _result;
      // Only the first row is read: if several rows share the domainName the rest are ignored, and
      // when none matches the result is null.
      if (_cursor.moveToFirst()) {
        _result = new SecurityPolicy();
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        _result.setEnabled(_tmpIsEnabled);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final List<String> _tmpConfigured;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfConfigured)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfConfigured);
        }
        _tmpConfigured = __dataConverter.toConfiguredList(_tmp_1);
        _result.setConfigured(_tmpConfigured);
        final String _tmpDomainName;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomainName = null;
        } else {
          _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        _result.setDomainName(_tmpDomainName);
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
  public List<SecurityPolicy> getRecentlySearchedSecurityPolicy() {
    // The inner join keeps only policies that have a FrequencyTable entry under the same key.
    // Entries are sorted newest first and cut to three; for example, times 10, 40, 20, 50 and 30
    // yield the policies stamped 50, 40 and 30. The joined FrequencyTable columns are id, tag and
    // lastAccessedTime, which share no names with the SecurityPolicy columns, so the by-name
    // lookups below stay unambiguous.
    final String _sql = "SELECT * FROM SecurityPolicy as user inner join FrequencyTable on(user.domainName = FrequencyTable.id) ORDER BY lastAccessedTime desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "configured");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
      // The list holds at most three policies and is empty when nothing has been recorded.
      final List<SecurityPolicy> _result = new ArrayList<SecurityPolicy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SecurityPolicy _item;
        _item = new SecurityPolicy();
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        _item.setEnabled(_tmpIsEnabled);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final List<String> _tmpConfigured;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfConfigured)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfConfigured);
        }
        _tmpConfigured = __dataConverter.toConfiguredList(_tmp_1);
        _item.setConfigured(_tmpConfigured);
        final String _tmpDomainName;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomainName = null;
        } else {
          _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        _item.setDomainName(_tmpDomainName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SecurityPolicy> searchSecurityPolicy(String searchText) {
    // searchText is used as the LIKE pattern verbatim, so the caller supplies any wildcards. For
    // example, "%ab%" matches names containing ab, while plain "ab" matches only a whole name
    // equal to it, ignoring ASCII case. A null pattern matches nothing.
    final String _sql = "SELECT * FROM SecurityPolicy where displayName like ? ORDER BY position  ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "configured");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
      final List<SecurityPolicy> _result = new ArrayList<SecurityPolicy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SecurityPolicy _item;
        _item = new SecurityPolicy();
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        _item.setEnabled(_tmpIsEnabled);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final List<String> _tmpConfigured;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfConfigured)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfConfigured);
        }
        _tmpConfigured = __dataConverter.toConfiguredList(_tmp_1);
        _item.setConfigured(_tmpConfigured);
        final String _tmpDomainName;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomainName = null;
        } else {
          _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        _item.setDomainName(_tmpDomainName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SecurityPolicy> searchSecurityPolicy(String searchText, boolean isEnable) {
    // Combines the name pattern with the enabled flag, so a row must pass both; the pattern
    // follows the same rules as the one-argument search.
    final String _sql = "SELECT * FROM SecurityPolicy where displayName like ? and isEnabled =? ORDER BY position  ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isEnable ? 1 : 0;
    // Parameter 2 takes the flag as 1 or 0, the same encoding the insert adapter writes.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "configured");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
      final List<SecurityPolicy> _result = new ArrayList<SecurityPolicy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SecurityPolicy _item;
        _item = new SecurityPolicy();
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        _item.setEnabled(_tmpIsEnabled);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final List<String> _tmpConfigured;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfConfigured)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfConfigured);
        }
        _tmpConfigured = __dataConverter.toConfiguredList(_tmp_2);
        _item.setConfigured(_tmpConfigured);
        final String _tmpDomainName;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomainName = null;
        } else {
          _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        _item.setDomainName(_tmpDomainName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no converter classes need to be supplied from outside; DataConverter is created
   * directly by the field above instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
